// Stand-in for Umeng push's UPushRegisterCallback (com.umeng.umsdk:push 6.6), which can't be had here (only push 6.0.1 is served, without this package).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
