// Stand-in for Alipay face verification's ZIMResponse (Aliyun real-person SDK), which can't be had here (offline vendor AAR only).
package com.alipay.face.api;

/** The outcome of a verification: code 1000 is a pass. */
public class ZIMResponse {
    public int code;
    public String reason;
}
