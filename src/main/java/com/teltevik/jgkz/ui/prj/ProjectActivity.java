/*
 * Hosts a full-screen WebView that loads a page whose URL is fetched from the server, and exposes
 * a "native" JavaScript bridge. Through the bridge the page asks the app for device details, image
 * picking and upload, image saving, dialing, payment, clipboard copy, and opening other apps or
 * URLs. Bridge methods run on a WebView background thread, so most hand their work to the UI
 * thread through small runOnUiThread wrappers before touching views or starting activities.
 * Results go back to the page by loading "javascript:" URLs that call getDeviceMsgThen or
 * nativeThen with a Gson-serialized BaseHtmlData. Image upload spans several steps: the page opens
 * the picker, onActivityResult collects the paths, upLoadPic uploads them on an io thread, and the
 * URLs return through nativeThen.
 */
package com.teltevik.jgkz.ui.prj;


import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.teltevik.jgkz.listener.OssInitCallback;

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
import com.teltevik.jgkz.databinding.BbjgAcProjectBinding;
import com.teltevik.jgkz.utils.MediaUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.teltevik.jgkz.utils.HostSwitcher;
import com.teltevik.jgkz.utils.StoragePathUtil;
import com.teltevik.jgkz.utils.LogUtils;
import com.teltevik.jgkz.utils.OssUploader;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;



import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ProjectActivity extends BaseActivity<BbjgAcProjectBinding> {
    /**
     * Created in code rather than in the layout, and set to null in onDestroy; the null checks in
     * sendNativeResult and sendDeviceMsg rely on that to drop bridge results that arrive after
     * teardown.
     */
    WebView webView;
    /**
     * Status bar height in dp plus 10, reported to the page; it stays 0 until initAllMembersView
     * runs, in which case getDeviceMsg reports 25 instead.
     */
    int barHeight = 0;
    /**
     * The initial 1 is overwritten in initAllMembersView by the intent extra, which defaults to 3
     * when absent.
     */
    int fromType = 1;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        immersionBartype = 1091;
        webView = new WebView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);

        binding.webContainer.addView(webView);
        // Worked example: if pxToDp turns the pixel height into 24, barHeight becomes 34.
        barHeight = ImmersionBar.getStatusBarHeight(this);
        barHeight = 10 + DeviceUtils.pxToDp(barHeight);
        // Settings and the "native" interface must be in place before loadProjectPage starts a
        // load, otherwise the first page would run without the bridge.
        initWebView();
        fromType = getIntent().getIntExtra(Constants.intentType, 3);
        loadProjectPage();
    }

    private void loadProjectPage() {
        // The agent string is both signed together with the page URL constant and sent along with
        // the signature, so the server can check them against each other.
        String toSign = CommonUtils.buildAgentString();
        String sign = CommonUtils.buildSignature(null, ApiUrl.USER_PRJ_PAGE_URL, toSign);
        ApiBase.getHttpService().getPrjPageUrl(sign, toSign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<String>>() {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // On failure only a message is shown; the WebView stays blank and nothing
                        // retries.
                        showMessage("加载失败");
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> stringData) {
                        // Because of observeOn(mainThread) this runs on the UI thread, as
                        // WebView.loadUrl requires.
                        String url = stringData.data;
                        LogUtils.logEvent("loadUrl", "loadUrl====" + url);
                        webView.loadUrl(url);
                    }
                });
    }

    private void initWebView() {
        //獲取相关配置管理类
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);//Js支持
        ws.setDefaultTextEncodingName("UTF-8");
        // Every load goes to the network, so page updates on the server show up without stale
        // cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setBuiltInZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(false);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setDomStorageEnabled(true);
        ws.setLoadsImagesAutomatically(true);//自动加载图片
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        JsToAndroidHelper jsToAndroidHelper = new JsToAndroidHelper(this);
        // The page reaches each @JavascriptInterface method of the helper as
        // window.native.methodName(...).
        webView.addJavascriptInterface(jsToAndroidHelper, "native");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //点击网页里面的链接还是在当前的webView里跳转
                if (!TextUtils.isEmpty(url) && webView != null && url.startsWith("http")) {
                    webView.loadUrl(url);
                }
                return true;
            }
        });
    }

    private void dial(String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        startActivity(intent);
    }

    private void pay(int payCode, String orderStr) {
        // Only payCode 1 goes to zfbPay; any other code just shows a message and the page gets no
        // callback.
        if (payCode == 1) {
            zfbPay(orderStr);
        } else {
            // 目前不支持
            showMessage("暂不支持");
        }
    }

    private void handleUploadedImages(List<String> imgurls) {
        // Closes the loading indicator opened in upLoadPic; a null or empty list sends nothing
        // back, so the page gets no result in that case.
        dismiss();
        if (imgurls != null && imgurls.size() > 0) {
            BaseHtmlData<List<String>> baseHtmlData = new BaseHtmlData<>();
            baseHtmlData.setData(imgurls);
            sendNativeResult(baseHtmlData);
        }
    }

    private void loadDeviceMsgToJs(BaseHtmlData deviceMsg) {
        try {
            Gson gsonHelper = new Gson();
            String data = gsonHelper.toJson(deviceMsg);
            // The JSON text is inserted directly as a JavaScript object literal argument, so the
            // page's getDeviceMsgThen receives a parsed object, not a string.
            String judgeCurrentJs = "javascript:getDeviceMsgThen(" + data + ")";
            webView.loadUrl(judgeCurrentJs);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void saveImageIfGranted(String url, Boolean granted) throws Exception {
        if (granted) {
            MediaUtils.saveImageFromUrl(ProjectActivity.this, url);
        }
    }

    private void saveImageWithPermission(String url) {
        // The permission request emits a single Boolean; saving runs only when it is true, and a
        // denial ends silently with no message or page callback.
        try {
            new RxPermissions(this)
                    .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> saveImageIfGranted(url, aBoolean));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void callNativeThen(BaseHtmlData nativeResult) {
        try {
            Gson gsonHelper = new Gson();
            String data = gsonHelper.toJson(nativeResult);
            // Same mechanism as loadDeviceMsgToJs, but calls the page's general nativeThen
            // callback used for upload and payment results.
            String judgeCurrentJs = "javascript:nativeThen(" + data + ")";
            webView.loadUrl(judgeCurrentJs);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void launchApp(String packageName) {
        try {
            // Skips launching while the activity is closing, since starting another app then would
            // serve no screen of this one.
            if (this.isFinishing()) {
                return;
            }
            PackageManager packageManager = this.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity; both cases show the same message.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent == null) {
                showMessage("未安装该应用");
                return;
            }
            // A fresh MAIN/LAUNCHER intent with the target's component and NEW_TASK opens the
            // other app in its own task rather than on top of this activity's stack.
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            resolveIntent.setComponent(intent.getComponent());
            ProjectActivity.this.startActivity(resolveIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the callback-based OSS init and upload into emitter events: init success starts the
     * upload, upload success emits the URL list once, and either failure emits an error.
     * onComplete is not called here, so the subscriber ends with either onNext or onError.
     */
    private void uploadImages(List<String> images, ObservableEmitter<List<String>> emitter) throws Exception {
        OssUploader.initOss(ProjectActivity.this, new OssInitCallback() {
            @Override
            public void initOssSuccess(OSS oss, Credentials credentials) {
                OssUploader.upload(images, oss, credentials, new OssUploader.UploadCallback() {
                    @Override
                    public void uploadSuccess(List<String> urls) {
                        if (emitter != null) {
                            emitter.onNext(urls);
                        }
                    }

                    @Override
                    public void uploadFail() {
                        if (emitter != null) {
                            emitter.onError(new Throwable());
                        }
                    }
                });
            }

            @Override
            public void initOssFail() {
                if (emitter != null) {
                    emitter.onError(new Throwable());
                }
            }
        });
    }

    private void sendNativeResult(BaseHtmlData nativeResult) {
        // A null webView means onDestroy has already run, so late results are dropped instead of
        // touching a destroyed view.
        if (nativeResult == null || webView == null) {
            return;
        }

        runOnUiThread(() -> {
            callNativeThen(nativeResult);
        });
    }

    private void sendDeviceMsg(BaseHtmlData deviceMsg) {
        if (deviceMsg == null || webView == null) {
            return;
        }

        // WebView methods such as getUrl and loadUrl must run on the UI thread, while this method
        // is reached from the bridge thread.
        runOnUiThread(() -> {
            // Passes the currently loaded URL and the device info to HostSwitcher before the data
            // is handed to the page.
            HostSwitcher.withholdIdsFromOtherPages(webView.getUrl(), (DeviceMsgInfo) deviceMsg.getData());
            loadDeviceMsgToJs(deviceMsg);
        });
    }

    private void onImagesUploaded(List<String> urls) {
        // Called from onNext, which already runs on the main thread; runOnUiThread then runs the
        // task at once.
        runOnUiThread(() -> {
            handleUploadedImages(urls);
        });
    }

    private void saveImage(String url) {
        runOnUiThread(() -> {
            saveImageWithPermission(url);
        });
    }

    private void dialPhone(String tel) {
        runOnUiThread(() -> {
            dial(tel);
        });
    }

    private void payOnUiThread(int payCode, String orderStr) {
        runOnUiThread(() -> {
            ProjectActivity.this.pay(payCode, orderStr);
        });
    }

    private void openApp(String packageName) {
        runOnUiThread(() -> {
            launchApp(packageName);
        });
    }

    //webview 与js通讯交互挂载点
    private class JsToAndroidHelper {
        /**
         * Used only by pickImgToUpload; the other bridge methods call the outer activity directly.
         */
        private ProjectActivity projectActivity;

        public JsToAndroidHelper(ProjectActivity projectActivity) {
            this.projectActivity = projectActivity;
        }

        /**
         * Runs on the WebView's JavaScript thread; it gathers IDs, build info and channel, sends
         * empty strings for appid and token, and replaces a non-positive barHeight with 25 before
         * handing off to sendDeviceMsg.
         */
        @JavascriptInterface
        public void getDeviceMsg() {
            String deviceId = DeviceUtils.getDeviceId();
            String OAID = ShareDataStore.getStringPref("dv_oi", "");
            BaseHtmlData deviceMsg = new BaseHtmlData();
            DeviceMsgInfo deviceMsgInfo = new DeviceMsgInfo();
            deviceMsgInfo.setDeviceId(deviceId);
            deviceMsgInfo.setOaid(OAID);
            deviceMsgInfo.setMobileModel(Build.MODEL);
            deviceMsgInfo.setSysVer(Build.VERSION.RELEASE);
            deviceMsgInfo.setDeviceBrand(Build.BRAND);
            deviceMsgInfo.setAppid("");
            deviceMsgInfo.setToken("");
            int height = barHeight;
            if (height <= 0) {
                height = 25;
            }
            deviceMsgInfo.setBarHeight(height);
            deviceMsgInfo.setChannel(CommonUtils.getChannel());
            deviceMsg.setData(deviceMsgInfo);
            sendDeviceMsg(deviceMsg);
        }

        /**
         * Starts a VIEW intent straight from the bridge thread; if no app can handle the URI the
         * exception is caught and the page is not told.
         */
        @JavascriptInterface
        public void openUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri u = Uri.parse(url);
            intent.setData(u);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void pickImgToUpload(int maxNums) {
            projectActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MediaUtils.openImagePicker(ProjectActivity.this, maxNums);
                }
            });
        }

        @JavascriptInterface
        public void saveImg(String url) {
            saveImage(url);
        }

        @JavascriptInterface
        public void makeTelephone(String tel) {
            dialPhone(tel);
        }

        @JavascriptInterface
        public void exit() {
            finish();
        }

        @JavascriptInterface
        public void sendPayString(int payCode, String mainInfo, String ext) {
            payOnUiThread(payCode, mainInfo);
        }

        @JavascriptInterface
        public void copyText(String text) {
            runOnUiThread(() -> {
                CommonUtils.copyTextShowSuccess(text);
            });
        }

        @JavascriptInterface
        public void startQQConversation() {
            openApp("com.tencent.mobileqq");
        }

        @JavascriptInterface
        public void openDingding() {
            openApp("com.alibaba.android.rimet");
        }

        @JavascriptInterface
        public void openWXApp() {
            openApp("com.tencent.mm");
        }

        @JavascriptInterface
        public void GotoWithOpenURL(String url) {
            openUrl2(url);
        }
    }

    private void openUrl2(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri u = Uri.parse(url);
        intent.setData(u);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void upLoadPic(List<String> paths) {
        // The loading indicator shown here is closed either in handleUploadedImages or in onError.
        showLoading();

        Observable.<List<String>>create(emitter -> {
            uploadImages(paths, emitter);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<String> strings) {
                onImagesUploaded(strings);
            }

            @Override
            public void onError(Throwable e) {
                // An upload failure only shows a message; the page receives no nativeThen call.
                dismiss();
                showMessage("上传失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry a request code other than 188, are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    ArrayList<String> paths = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        // Each picked item is turned into a file path through StoragePathUtil; the
                        // upload starts only if at least one path was collected.
                        paths.add(StoragePathUtil.getMediaPath(localMedia));
                    }
                    if (paths.size() > 0) {
                        upLoadPic(paths);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.stopLoading();
                // Disabling JavaScript before destroy stops the page from calling the bridge
                // during teardown; nulling the field afterwards makes later callbacks return
                // early.
                webView.getSettings().setJavaScriptEnabled(false);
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
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back first walks the WebView's own history; at the first page it finishes the
            // activity, and the event still falls through to super.onKeyDown.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void zfbPay(String orderInfo) {
        // PayTask.payV2 blocks until the payment flow ends, which is why it runs on the io thread
        // through subscribeOn.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                PayTask payTask = new PayTask(ProjectActivity.this);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // Only result status "9000" counts as success; any other status goes to onError
                // and shows the failure message.
                if (TextUtils.equals(resultStatus, "9000")) {
                    emitter.onNext("支付成功");
                } else {
                    emitter.onError(null);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Success is reported to the page as an empty BaseHtmlData through nativeThen,
                // with no payment details attached.
                BaseHtmlData baseHtmlData = new BaseHtmlData();
                sendNativeResult(baseHtmlData);
            }

            @Override
            public void onError(Throwable e) {
                showMessage("支付失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
