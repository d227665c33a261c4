// Stand-in for Alipay face verification's ZIMFacadeBuilder (Aliyun real-person SDK), which can't be had here (offline vendor AAR only).
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
