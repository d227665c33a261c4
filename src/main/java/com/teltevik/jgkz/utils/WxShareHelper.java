/*
 * Shares a link card to WeChat, either to a chat or to the timeline. shareWebpage checks the bean
 * and that the WeChat package is installed, then registers a new IWXAPI. It builds a webpage
 * message from the bean's link, title and text with a 120×120 thumbnail and sends it. share only
 * forwards to shareWebpage.
 */
package com.teltevik.jgkz.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WxShareHelper {

    private WeakReference<Context> contextRef;
    private IWXAPI wxApi;

    public WxShareHelper(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void share(Activity activity, boolean isFriend, ShareBean bean, Bitmap ico) {
        shareWebpage(activity, isFriend, bean, ico);
    }

    /**
     * 微信分享链接
     *
     * @param isFriend 是否分享朋友圈 true 是 false分享好友
     * @param bean     分享内容
     */
    public void shareWebpage(Activity activity, boolean isFriend, ShareBean bean, Bitmap ico) {
        if (bean == null) {
            CommonUtils.showToast("你的分享信息为空，分享失败");
            return;
        }
        if (!CommonUtils.isAppInstalled(activity, "com.tencent.mm")) {
            CommonUtils.showToast("你的手机尚未安装微信客户端,请先安装微信客户端");
            return;
        }

        // Created and registered on every share, replacing the previous instance in wxApi.
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        //链接
        webpage.webpageUrl = bean.getLinkUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //标题
        msg.title = bean.getTitle();
        //内容
        msg.description = bean.getMsg();
        //图标

        Bitmap thumbBmp;

        // The caller's bitmap is used only when the bean also names an icon. Otherwise the bundled
        // default drawable is used.
        if (!TextUtils.isEmpty(bean.getIco()) && ico != null) {
            thumbBmp = ico;
        } else {
            thumbBmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_default);
        }
        thumbBmp = Bitmap.createScaledBitmap(thumbBmp, 120, 120, true);
        msg.setThumbImage(thumbBmp);

        // Recycles only a bitmap made here, so the caller's ico stays usable when scaling hands it
        // back unchanged.
        if (thumbBmp != ico) {
            thumbBmp.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current milliseconds serve as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //是否分享微信朋友圈
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }
}
