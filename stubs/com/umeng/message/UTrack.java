// Stand-in for Umeng push's UTrack (com.umeng.umsdk:push 6.6), which can't be had here (not served).
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
