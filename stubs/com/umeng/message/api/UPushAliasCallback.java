// Stand-in for Umeng push's UPushAliasCallback (com.umeng.umsdk:push 6.6), which can't be had here (only push 6.0.1 is served, without this package).
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
