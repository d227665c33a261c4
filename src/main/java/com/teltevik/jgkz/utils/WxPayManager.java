/*
 * Builds a WeChat PayReq from the order the server prepared and sends it through the WeChat SDK.
 * Before sending, it registers the order's app id and checks that WeChat is installed. A single
 * shared instance comes from getInstance.
 */
package com.teltevik.jgkz.utils;

import android.app.Activity;

import com.teltevik.jgkz.bean.WxPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment from the order the server prepared. The result comes back to the
 * WXPayEntryActivity, which posts a WxResultBean.
 */
public class WxPayManager {

    private static WxPayManager instance;

    public static synchronized WxPayManager getInstance() {
        if (instance == null) {
            instance = new WxPayManager();
        }
        return instance;
    }

    public void pay(Activity activity, WxPayBean bean) {
        if (activity == null || bean == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppId());
        // The app id comes from the order itself, so registration happens on every payment, before
        // the installed check and the request.
        api.registerApp(bean.getAppId());
        if (!api.isWXAppInstalled()) {
            CommonUtils.showToast("请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.packageValue = bean.getPkg();
        // Every field is copied as the server sent it; none is computed here, the signature
        // included.
        req.sign = bean.getPaySign();
        api.sendReq(req);
    }
}
