/*
 * Hosts a WebView that loads either a URL from the intent or one fetched from the config endpoint
 * by name, and exposes a JavaScript bridge named "native" to the page. Bridge methods are called
 * on a WebView background thread, so most of them hop to the UI thread with runOnUiThread before
 * touching views or starting activities. Results go back to the page by loading
 * javascript:nativeThen(json), and device info is also sent through
 * javascript:getDeviceMsgThen(json). Picked images and videos come back through onActivityResult,
 * are uploaded with OssUploader, and their URLs are returned through nativeThen. Payments go to
 * zfbPay for type 1 or to WxPayManager otherwise.
 */
package com.teltevik.jgkz.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.oss.OSS;
import com.alipay.sdk.app.PayTask;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.BaseHtmlData;
import com.teltevik.jgkz.bean.Credentials;
import com.teltevik.jgkz.bean.DeviceMsgInfo;
import com.teltevik.jgkz.bean.PayResult;
import com.teltevik.jgkz.bean.ShareBean;
import com.teltevik.jgkz.bean.WxPayBean;
import com.teltevik.jgkz.databinding.BbjgAcCommonCustomWebviewBinding;
import com.teltevik.jgkz.ui.position.PositionDetailActivity;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.teltevik.jgkz.utils.HostSwitcher;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.MediaUtils;
import com.teltevik.jgkz.utils.OssUploader;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.teltevik.jgkz.utils.StoragePathUtil;
import com.teltevik.jgkz.utils.WxPayManager;
import com.teltevik.jgkz.utils.WxShareHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import com.teltevik.jgkz.listener.OssInitCallback;
import com.teltevik.jgkz.listener.UploadCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import io.reactivex.Observable;
import io.reactivex.Observer;

public class CommonCustomWebActivity extends BaseActivity<BbjgAcCommonCustomWebviewBinding> {
    /**
     * Page address taken from the Constants.intentWebUrl extra; when it is empty, params is used
     * instead.
     */
    String url = "";
    /**
     * Config name from the "web_intent_params" extra. loadConfigUrl sends it to the server to get
     * the URL to load.
     */
    String params = "";
    /**
     * Written by getDeviceMsg as the status-bar height plus 10 before it is reported to the page.
     */
    int barHeight = 0;
    /**
     * Created in code and added to webContainer. onDestroy destroys it and sets it to null, and
     * sendDataToWeb and invokeDeviceMsgOnUiThread check for null before posting work.
     */
    WebView webView;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        immersionBartype = 1091;
        webView = new WebView(this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params2);
        binding.webContainer.addView(webView);
        WebSettings settings = webView.getSettings();
        // JavaScript is needed both for the "native" bridge and for the javascript: URLs this
        // class loads to call back into the page.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes every load come from the network instead of the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        settings.setBuiltInZoomControls(false);//设置显示缩放按钮
        // Together with setLoadWithOverviewMode, a wide viewport fits the page width to the
        // screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);//支持DOM存储
        // 图片自动加载
        settings.setLoadsImagesAutomatically(true);
        // With MIXED_CONTENT_NEVER_ALLOW, an https page cannot load http sub-resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // The page reaches these methods as window.native.name(...). Only the public methods
        // marked @JavascriptInterface are callable from script; the private helpers are not.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void sendInvitationLink(final String url, String title, String desc, final int type) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A type of 2 makes the boolean passed to shareWebpage true; any other
                        // type passes false.
                        shareInvitation(title, desc, url, type);
                    }
                });
            }

            private void shareInvitation(String title, String desc, String url, int type) {
                // ShareBean takes its arguments in the order desc, url, title, which differs from
                // the order of this method's parameters.
                ShareBean shareBean = new ShareBean(desc, url, title);
                boolean typeB = type == 2;
                WxShareHelper wxShareHelper = new WxShareHelper(CommonCustomWebActivity.this);
                wxShareHelper.shareWebpage(CommonCustomWebActivity.this, typeB, shareBean, null);
            }


            @JavascriptInterface
            public void sendPayString(final int type, final String content, final String id) {
                // The id argument is not used; only the type and payment content reach
                // dispatchPay.
                payOnUiThread(type, content);
            }

            @JavascriptInterface
            public void sendMsg(final String phoneNum, final String type) {
                // Called directly on the bridge thread. The request inside sendSmsCode2 subscribes
                // on the io scheduler and delivers results on the main thread.
                sendSmsCode2(phoneNum, type);
            }

            @JavascriptInterface
            public void exit() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closePage();
                    }
                });
            }

            private void closePage() {
                finish();
            }


            @JavascriptInterface
            public void GotoWithOpenURL(String url) {
                // Hands the URL to the system ACTION_VIEW handler outside this WebView, unlike
                // openInnerBrowser, which opens CommonWebActivity.
                openUrlOnUiThread(url);
            }

            @JavascriptInterface
            public void copyText(final String meg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        copyToClipboard(meg);
                    }
                });
            }

            private void copyToClipboard(String meg) {
                CommonUtils.copyTextShowSuccess(meg);
            }


            @JavascriptInterface
            public void pickImgToUpload(final int type) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pickImage(type);
                    }
                });
            }

            private void pickImage(int type) {
                MediaUtils.openImagePicker(CommonCustomWebActivity.this, type);
            }

            @JavascriptInterface
            public void pickVideoToUpload() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pickVideo();
                    }
                });
            }


            private void pickVideo() {
                // pickVideoToUpload shows MediaUtils' upload-limit dialog instead of opening a
                // picker from here.
                MediaUtils.showUploadLimitDialog(CommonCustomWebActivity.this);
            }

            /**
             **  获取设备信息
             */

            @JavascriptInterface
            public void getDeviceMsg() {
                // The device values are collected on the bridge thread. Only the WebView calls are
                // moved to the UI thread below.
                String deviceToken = DeviceUtils.getDeviceId();

                String oaid = ShareDataStore.getStringPref("dv_oi", "");
                BaseHtmlData<DeviceMsgInfo> baseHtmlData = new BaseHtmlData<>();
                DeviceMsgInfo deviceMsgInfo = new DeviceMsgInfo();
                deviceMsgInfo.setDeviceId(deviceToken);
                deviceMsgInfo.setOaid(oaid);
                deviceMsgInfo.setMobileModel(Build.MODEL);
                deviceMsgInfo.setSysVer(Build.VERSION.RELEASE);
                deviceMsgInfo.setDeviceBrand(Build.BRAND);
                deviceMsgInfo.setAppid(CommonUtils.getFlag());
                // Status-bar height in pixels plus 10. It is stored in barHeight and reported to
                // the page, with 25 used when the sum is not positive.
                barHeight = ImmersionBar.getStatusBarHeight(CommonCustomWebActivity.this) + 10;
                int height = barHeight <= 0 ? 25 : barHeight;
                deviceMsgInfo.setToken(CommonUtils.getToken());
                deviceMsgInfo.setBarHeight(height);
                baseHtmlData.setData(deviceMsgInfo);
                // webView.getUrl must run on the UI thread. HostSwitcher gets the current page URL
                // and the info object before either send, so both deliveries see the object after
                // that call. The page receives the info twice: through nativeThen and through
                // getDeviceMsgThen.
                runOnUiThread(() -> {
                    HostSwitcher.withholdIdsFromOtherPages(webView.getUrl(), deviceMsgInfo);
                    sendDataToWeb(baseHtmlData);
                    invokeDeviceMsgOnUiThread(baseHtmlData);
                });
            }

            @JavascriptInterface
            public void makeTelephone(final String phone) {
                dialPhoneOnUiThread(phone);
            }

            @JavascriptInterface
            public void weChatScan(String path) {
                saveImageOnUiThread(path);
                // The image save runs later, after a permission prompt on the UI thread, while
                // openWeChat runs right away on the bridge thread without waiting for the save.
                AppJumpHelper.openWeChat(CommonCustomWebActivity.this);
            }

            @JavascriptInterface
            public void shareImg(String url, int backColorType, int backColorValue) {
            }

            @JavascriptInterface
            public void readQrImg(String url) {
            }

            @JavascriptInterface
            public void saveImg(String res) {
                saveImageOnUiThread(res);
            }

            @JavascriptInterface
            public void saveBase64Img(String res) {
            }

            @JavascriptInterface
            public void contactCustomerService() {
                contactServiceOnUiThread();
            }

            @JavascriptInterface
            public void bindWeCat() {
            }

            @JavascriptInterface
            public void openInnerBrowser(String url) {
                openInnerBrowserOnUiThread(url);
            }

            @JavascriptInterface
            public void openThirdApp(String appid) {
                openThirdAppOnUiThread(appid);
            }

            @JavascriptInterface
            public void changeBarColor(String mark) {
            }


            @JavascriptInterface
            public void openDetail(String path) {
                openDetailOnUiThread(path);
            }

            @JavascriptInterface
            public void openWxApp(String originID, String path, String type) {
                // The argument order is swapped here: path goes first, and originID fills the
                // parameter named type. The page's type argument is not used.
                openWxAppOnUiThread(path, originID);
            }

        }, "native");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returns true on every path, so the WebView never navigates by itself. http and
                // https links are reloaded in this same WebView, and any other scheme such as tel:
                // is dropped.
                if (!TextUtils.isEmpty(s) && CommonCustomWebActivity.this.webView != null) {
                    if (s.startsWith("http"))
                        CommonCustomWebActivity.this.webView.loadUrl(s);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
            }
        });
        // A URL from the intent takes precedence; the config lookup runs only when no URL was
        // given. If both are empty, the page stays blank.
        url = getIntent().getStringExtra(Constants.intentWebUrl);
        params = getIntent().getStringExtra("web_intent_params");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(params)) {
            loadConfigUrl();
        }
    }


    /*
     * 对wap页面发起请求
     * */

    private void loadConfigUrl() {
        // The config name is encrypted and signed like the other API calls, and the data field of
        // the response is loaded as the page URL. A failure only shows the error message.
        Map<String, Object> mapJson = new HashMap<>();
        mapJson.put("name", params);
        String version = CommonUtils.buildAgentString();
        Map<String, String> map = DesParamCrypto.buildEncryptedParams(mapJson);
        String sign = CommonUtils.buildSignature(map, ApiUrl.GET_CONFIG, version);
        ApiBase.getHttpService().getConfig(sign, version, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        showMessage(e.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The request is tracked in the activity's disposables along with the
                        // other subscriptions.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> t) {
                        String url = t.data;
                        CommonCustomWebActivity.this.webView.loadUrl(url);

                    }
                });
    }

    private void openThirdAppOnUiThread(String appid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launchThirdApp(appid);
            }
        });
    }

    private void launchThirdApp(String appid) {
        AppJumpHelper.launchApp(this, appid);
    }

    private void openInnerBrowserOnUiThread(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startInnerBrowser(url);
            }
        });
    }

    private void startInnerBrowser(String url) {
        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra(Constants.intentWebUrl, url);
        startActivity(intent);
    }

    private void openUrlOnUiThread(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openExternalUrl(url);
            }
        });
    }

    /**
     * If no installed app can handle the URI, ActivityNotFoundException is caught and only logged,
     * so a bad link from the page does nothing visible.
     */
    private void openExternalUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void contactServiceOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openCustomerService();
            }
        });
    }

    private void openCustomerService() {
        AppJumpHelper.openCustomerService(this);
    }

    private void openPositionDetail(String path) {
        Intent intent = new Intent(CommonCustomWebActivity.this, PositionDetailActivity.class);
        // The path from the page is passed as the job id extra that PositionDetailActivity reads.
        intent.putExtra(Constants.intentJobId, path);
        startActivity(intent);
    }

    private void openDetailOnUiThread(String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openPositionDetail(path);

            }
        });
    }

    private void openWxAppOnUiThread(String path, String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launchWxApp(path, type);
            }
        });
    }

    private void launchWxApp(String path, String type) {
        AppJumpHelper.openWxMiniProgramByPath(this, path, type);
    }

    private void invokeDeviceMsgOnUiThread(BaseHtmlData<DeviceMsgInfo> baseHtmlData) {
        // Returning early once onDestroy has cleared webView avoids posting a callback to a
        // destroyed view.
        if (baseHtmlData == null || webView == null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                invokeDeviceMsgCallback(baseHtmlData);
            }
        });
    }

    private void invokeDeviceMsgCallback(BaseHtmlData<DeviceMsgInfo> baseHtmlData) {
        try {
            String json = new Gson().toJson(baseHtmlData);
            // The Gson output is inserted directly as the call's argument, so a serialized object
            // {...} becomes javascript:getDeviceMsgThen({...}). The NullPointerException catch
            // covers webView becoming null between posting and running.
            webView.loadUrl("javascript:getDeviceMsgThen(" + json + ")");
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }


    private void saveImageOnUiThread(String res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestSaveImage(res);
            }
        });
    }

    private void requestSaveImage(String res) {
        try {
            RxPermissions rxPermission = new RxPermissions(this);
            // The image is saved only when the user grants storage permission; a denial does
            // nothing and sends nothing back to the page.
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> saveImageIfGranted(res, granted));
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    private void saveImageIfGranted(String res, Boolean granted) throws Exception {
        if (granted) {
            MediaUtils.saveImageFromUrl(this, res);
        }
    }

    private void dialPhoneOnUiThread(String phone) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialTelephone(phone);
            }
        });
    }

    private void dialTelephone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void payOnUiThread(int type, String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchPay(type, content);
            }
        });
    }

    private void dispatchPay(int type, String content) {
        // Type 1 goes to zfbPay; any other value is treated as WeChat pay JSON.
        if (type == 1) {
            zfbPay(content);
        } else {//微信
            startWxPay(content);
        }
    }


    private void sendPicListOnUiThread(List<String> imageStream) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendPicListToWeb(imageStream);
            }
        });
    }

    //上传图片到OSS
    private void upLoadPic(List<String> imageStream) {
        // Each outcome closes the loading indicator: OSS init failure, upload failure, and success
        // through sendPicListToWeb.
        showLoading();
        OssUploader.initOss(this, new OssInitCallback() {
            @Override
            public void initOssFail() {
                showMessage("图片配置获取失败");
                dismiss();
            }

            @Override
            public void initOssSuccess(OSS oss, Credentials credential) {
                OssUploader.uploadImages(imageStream, oss, credential, new OssUploader.UploadCallback() {
                    @Override
                    public void uploadFail() {
                        // Wrapped in runOnUiThread so the dismiss and toast run on the UI thread
                        // whatever thread the upload callback uses.
                        runOnUiThread(() -> {
                            dismiss();
                            showMessage("图片上传失败");
                        });
                    }

                    @Override
                    public void uploadSuccess(List<String> InternetUrlList) {
                        sendPicListOnUiThread(InternetUrlList);
                    }
                });
            }
        });
    }

    private void sendPicListToWeb(List<String> iranetUrlList) {

        dismiss();
        // dismiss runs before the empty check, so the loading indicator closes even when no URLs
        // come back; in that case the page gets no callback.
        if (iranetUrlList == null || iranetUrlList.size() <= 0)
            return;
        BaseHtmlData<List<String>> baseHtmlData = new BaseHtmlData<>();
        baseHtmlData.setData(iranetUrlList);
        sendDataToWeb(baseHtmlData);
    }

    /**
     * Accepts any BaseHtmlData payload and posts the nativeThen call. Activity.runOnUiThread runs
     * the call immediately when the caller is already on the UI thread.
     */
    private void sendDataToWeb(BaseHtmlData baseHtmlData) {
        if (baseHtmlData == null || webView == null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callNativeThenJs(baseHtmlData);
            }
        });
    }

    private void callNativeThenJs(BaseHtmlData baseHtmlData) {
        try {
            String json = new Gson().toJson(baseHtmlData);
            webView.loadUrl("javascript:nativeThen(" + json + ")");
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }


    private void upLoadVideo(String videoPath) {
        showLoading();
        OssUploader.initOss(this, new OssInitCallback() {
            @Override
            public void initOssFail() {
                showMessage("图片配置获取失败");
                dismiss();
            }

            @Override
            public void initOssSuccess(OSS oss, Credentials credential) {
                OssUploader.uploadVideo(videoPath, oss, credential, new UploadCallback() {
                    @Override
                    public void fail(String massage) {
                        dismiss();
                        showMessage("上传失败");
                    }

                    @Override
                    public void uploadSuccess(String videoUrl) {
                        // The uploaded video's URL is wrapped in a BaseHtmlData and returned
                        // through nativeThen, the same channel used for image URLs.
                        dismiss();
                        BaseHtmlData<String> baseHtmlData = new BaseHtmlData<>();
                        baseHtmlData.setData(videoUrl);
                        sendDataToWeb(baseHtmlData);
                    }
                });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so a cancelled picker does nothing. For request code
        // 188, every selected item's path is collected and uploaded together; for request code
        // 273, only the first selected item is uploaded as a video.
        if (resultCode == RESULT_OK && requestCode == 188) {//图片的回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                ArrayList<String> imageList = new ArrayList<>();
                for (LocalMedia selectPic : selectList) {
                    imageList.add(StoragePathUtil.getMediaPath(selectPic));
                }
                if (imageList.size() > 0) {
                    upLoadPic(imageList);
                }

            }
        } else if (resultCode == RESULT_OK && requestCode == 273) {//视频的回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                upLoadVideo(StoragePathUtil.getMediaPath(selectList.get(0)));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The teardown order is: stop loading, turn off JavaScript so no further bridge calls or
        // javascript: callbacks run, clear history, then destroy. Setting the field to null lets
        // the callbacks' null checks see the teardown, and any exception here is logged and
        // ignored.
        super.onDestroy();
        /**生命周期摧毁时，销毁*/
        try {
            if (webView != null) {
                webView.stopLoading();
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and consumes the key. With no history
        // left, it sets RESULT_OK and finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 支付宝支付
     */
    public void zfbPay(final String payInfo) {
        // PayTask.payV2 blocks until the payment flow returns, so it runs inside Observable.create
        // on the io scheduler, and the result is handled on the main thread.
        Observable.<String>create(emitter -> {
                    PayTask alipay = new PayTask(CommonCustomWebActivity.this);
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        emitter.onNext("支付成功");
                    } else {
                        //支付失败的处理
                        emitter.onError(null);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String msg) {
                        // On success the page receives an empty BaseHtmlData through nativeThen as
                        // its signal; the "支付成功" text itself is not forwarded.
                        BaseHtmlData<String> htmlData = new BaseHtmlData<>();
                        sendDataToWeb(htmlData);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any status other than success shows only a toast; the page gets no
                        // callback.
                        showMessage("支付失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    private void startWxPay(String content) {
        Gson jsonParser = new Gson();
        // The page's content string is parsed as JSON into a WxPayBean and handed, with this
        // activity, to the WxPayManager singleton.
        WxPayBean wxPayBean = jsonParser.fromJson(content, WxPayBean.class);
        WxPayManager.getInstance().pay(this, wxPayBean);
    }

    private void sendSmsCode2(String phoneNum, String type) {
        Map<String, Object> mapJson = new HashMap<>();
        // The phone number is encrypted on its own with DesParamCrypto.encryptDes, then the whole
        // map is encrypted again by buildEncryptedParams. The purpose value is sent as given.
        mapJson.put("smobile", DesParamCrypto.encryptDes(phoneNum));
        mapJson.put("purpose", type);
        String version = CommonUtils.buildAgentString();
        Map<String, String> map = DesParamCrypto.buildEncryptedParams(mapJson);
        String sign = CommonUtils.buildSignature(map, ApiUrl.SYS_SMS_SEND, version);
        ApiBase.getHttpService().sendSmsCode(sign, version, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        showMessage(e.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate t) {
                    }
                });
    }

}
