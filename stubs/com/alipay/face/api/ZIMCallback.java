// Stand-in for Alipay face verification's ZIMCallback (Aliyun real-person SDK), which can't be had here (offline vendor AAR only).
package com.alipay.face.api;

public interface ZIMCallback {
    /** Returns true when the response was handled. */
    boolean response(ZIMResponse response);
}
