/*
 * Hosts an H5 page in a WebView and gives it native features through a JavaScript bridge
 * registered as "native": media picking and upload, image and video saving, Alipay and WeChat
 * payment, sharing, WeChat jumps and opening other screens. The launching Intent either supplies a
 * URL directly or a pageType that triggers a signed server request whose returned URL is then
 * loaded. Bridge methods are called by WebView on a background thread, so most of them hop to the
 * UI thread with runOnUiThread before touching views or starting activities. Results flow back to
 * the page by evaluating javascript:nativeThen(json), or finishJobPreview / applyJobSuccess, from
 * onActivityResult, the payment callbacks and EventBus events. EventBus is registered in
 * initAllMembersView and unregistered in onDestroy, so the two subscriber methods only fire while
 * the screen is alive.
 */
package com.teltevik.jgkz.ui;


import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.OSS;
import com.alipay.sdk.app.PayTask;
import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.AgreementBean;
import com.teltevik.jgkz.bean.BaseHtmlData;
import com.teltevik.jgkz.bean.ClosePage;
import com.teltevik.jgkz.bean.Credentials;
import com.teltevik.jgkz.bean.DeviceMsgInfo;
import com.teltevik.jgkz.bean.JobSignBean;
import com.teltevik.jgkz.bean.PayResult;
import com.teltevik.jgkz.bean.ShareBean;
import com.teltevik.jgkz.bean.UpdateBean;
import com.teltevik.jgkz.bean.WxPayBean;
import com.teltevik.jgkz.bean.WxResultBean;
import com.teltevik.jgkz.databinding.BbjgAcCommonWebBinding;
import com.teltevik.jgkz.store.pb.PbPositionTypeActivity;
import com.teltevik.jgkz.ui.chat.PlayChatVideoActivity;
import com.teltevik.jgkz.ui.find.FindListActivity;
import com.teltevik.jgkz.ui.position.JzListActivity;
import com.teltevik.jgkz.ui.position.PositionDetailActivity;
import com.teltevik.jgkz.ui.vita.VitaStepOneActivity;
import com.teltevik.jgkz.utils.ApplyPhotoPermissionUtil;
import com.teltevik.jgkz.utils.ShowApplyCoinUtil;
import com.teltevik.jgkz.utils.MediaUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.WxShareHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.teltevik.jgkz.utils.HostSwitcher;
import com.teltevik.jgkz.utils.StoragePathUtil;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.LogUtils;
import com.teltevik.jgkz.utils.OssUploader;
import com.teltevik.jgkz.utils.WxPayManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;




import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.greenrobot.eventbus.ThreadMode;

import com.teltevik.jgkz.listener.ProgressListener;
import com.teltevik.jgkz.listener.OssInitCallback;
import com.teltevik.jgkz.listener.UploadCallback;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Implements OnClickListener only for the title bar's left arrow, which is wired up in
 * initAllMembersView.
 */
public class CommonWebActivity extends BaseActivity<BbjgAcCommonWebBinding> implements View.OnClickListener {

    /**
     * Created in code rather than inflated, then added to binding.webContainer; onDestroy destroys
     * it and sets it to null, which is why the JS-sending helpers check for null first.
     */
    WebView webView;
    /**
     * Read from the Constants.webTopType extra: 1 hides the title bar and sets immersionBartype, 2
     * hides it and makes the root layout fit system windows, any other value keeps the bar;
     * applyBarMode forces 1 when the URL contains "top=notop".
     */
    int barMode;
    /**
     * Only consulted when no URL extra is given: it picks which server endpoint supplies the URL
     * (see initAllMembersView), and for values 2 to 4 also which field of AgreementBean is loaded.
     */
    int pageType;
    String url;
    /**
     * Passed in through Constants.intentPosition and only used by loadMemberUrl, which appends it
     * to the member page URL as a tab parameter.
     */
    int tabIndex = 0;

    /**
     * Created lazily on the first pick request and kept so onRequestPermissionsResult can hand
     * permission results back to the same instance.
     */
    ApplyPhotoPermissionUtil photoPermissionUtil;


    /**
     * Pending WebView file-chooser callback, set in onShowFileChooser; onActivityResult must call
     * it once, with a Uri or null, and then clear it, otherwise the page's file input stays
     * waiting.
     */
    private ValueCallback<Uri[]> uploadCallbackArray;
    /**
     * Single-Uri variant of the chooser callback; onActivityResult delivers to it and clears it
     * with the same rules as uploadCallbackArray.
     */
    private ValueCallback<Uri> uploadCallback;

    /**
     * Runs on the main thread for UpdateBean events; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusData(UpdateBean bean) {
        // Type 1 wraps the bean and hands it to finishJobPreview, type 2 sends an empty result to
        // nativeThen, type 3 calls applyJobSuccess with the job id pasted into the script text as
        // is, so an id of 123 produces javascript:applyJobSuccess(123).
        if (bean.getType() == 1) {
            BaseHtmlData data = new BaseHtmlData();
            data.setData(bean);
            sendJobPreviewResult(data);
        } else if (bean.getType() == 2) {
            sendResultToJs(new BaseHtmlData());
        } else if (bean.getType() == 3) {
            webView.loadUrl("javascript:applyJobSuccess(" + bean.getJobId() + ")");
        }
    }

    /**
     * True selects a video through selVideo, false requests the photo permission and picker
     * through getPermission(this, 1, true); both reuse the same helper instance.
     */
    private void pickMedia(Boolean isVdo) {
        if (photoPermissionUtil == null) {
            photoPermissionUtil = new ApplyPhotoPermissionUtil();
        }
        if (isVdo) {
            photoPermissionUtil.selVideo(this);
        } else {
            photoPermissionUtil.getPermission(this, 1, true);
        }
    }

    /**
     * 选择视频
     */
    private void pickVideo() {
        pickMedia(true);
    }

    /**
     * Posted to the UI thread because the bridge calls it from a background thread and
     * closeAndGoHome finishes the activity.
     */
    private void toHomePage2() {
        runOnUiThread(() -> {
            closeAndGoHome();
        });
    }

    /**
     * Guards against null or empty server data, so a failed or blank URL lookup leaves the current
     * page untouched instead of loading an empty string.
     */
    private void loadUrlIfNotEmpty(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        webView.loadUrl(path);
    }

    /**
     * Defers to openByType on the UI thread, since it may start an activity or load into the
     * WebView.
     */
    private void openBrowser2(String path, int type) {
        runOnUiThread(() -> {
            openByType(type, path);
        });
    }

    /**
     * The type is read before posting; type 2 means share the job and complete the sign task, and
     * any other type opens PositionDetailActivity with the job and reward extras, marked with
     * isNoOpenBx and isRecordApply.
     */
    private void toNewJobDetail2(JobSignBean bean) {
        int type = bean.getType();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 2) {
                    shareJob(bean.getJobId(), bean.getDetailId(), bean.getGolds(), bean.getAccoutType());
                } else {
                    Intent jobIntent = new Intent(CommonWebActivity.this, PositionDetailActivity.class);
                    jobIntent.putExtra(Constants.intentJobId, bean.getJobId());
                    jobIntent.putExtra(Constants.intentRewardId, bean.getDetailId());
                    jobIntent.putExtra(Constants.intentRewardCoin, bean.getGolds());
                    jobIntent.putExtra(Constants.intentRewardType, type);
                    jobIntent.putExtra(Constants.intentAccountType, bean.getAccoutType());
                    jobIntent.putExtra(Constants.intentRewardVersion, bean.getVersion());
                    jobIntent.putExtra("isNoOpenBx", true);
                    jobIntent.putExtra("isRecordApply", true);
                    startActivity(jobIntent);
                }
            }
        });
    }

    /**
     * Posts ClosePage(1) before finishing so other EventBus subscribers get the request to close
     * as well.
     */
    private void closeAndGoHome() {
        EventBus.getDefault().post(new ClosePage(1));
        finish();
    }

    /**
     * Configures the WebView once, before any URL is loaded, and installs the JS bridge, the
     * navigation client and the file-chooser client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//开启javascript支持
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//无缓存，始终从网络上下载内容;
        settings.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode makes pages that declare a wide layout fit the
        // screen width; zoom is turned off both by gesture and by controls.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        //加载图片
        settings.setLoadsImagesAutomatically(true);
        //自动播放设置
        settings.setMediaPlaybackRequiresUserGesture(false);
        // An https page will not load any http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Every public @JavascriptInterface method on this object is callable from page script as
        // native.methodName(...); they run on WebView's background thread, which is why most of
        // them forward to helpers that post to the UI thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void playVideo(String url) {
                playVideo2(url);
            }

            @JavascriptInterface
            public void perfectResume() {
                perfectResume2();
            }

            @JavascriptInterface
            public void saveVideo(String url) {
                saveVideo2(url);
            }

            // The index argument is not forwarded; every call just closes this screen and asks for
            // the home page.
            @JavascriptInterface
            public void toHomePage(int index) {
                toHomePage2();
            }


            // Expects a JSON string describing a JobSignBean; an empty string is ignored, and Gson
            // throws on malformed JSON before any navigation happens.
            @JavascriptInterface
            public void toNewJobDetail(String jobSignBean) {
                if (TextUtils.isEmpty(jobSignBean)) {
                    return;
                }
                Gson gsonHelper = new Gson();
                JobSignBean bean = gsonHelper.fromJson(jobSignBean, JobSignBean.class);
                toNewJobDetail2(bean);
            }

            @JavascriptInterface
            public void openBrowser(String path, int type) {
                openBrowser2(path, type);
            }

            // Collects device id, the stored dv_id (sent as oaid), model, OS release, brand, app
            // flag, token, channel and status bar height, then returns them through nativeThen.
            @JavascriptInterface
            public void getDeviceMsg() {
                String deviceId = DeviceUtils.getDeviceId();
                String dv_id = ShareDataStore.getStringPref("dv_id", "");
                BaseHtmlData data = new BaseHtmlData();
                DeviceMsgInfo info = new DeviceMsgInfo();
                info.setDeviceId(deviceId);

                info.setOaid(dv_id);
                info.setMobileModel(Build.MODEL);
                info.setSysVer(Build.VERSION.RELEASE);
                info.setDeviceBrand(Build.BRAND);

                info.setAppid(CommonUtils.getFlag());
                // 状态栏高度，取不到时默认 25
                int barHeight = DeviceUtils.getStatusBarHeight();
                // Example: if pxToDp turns the status bar height into 24, the page receives 18; a
                // height of zero or less skips the conversion.
                if (barHeight <= 0) {
                    barHeight = 25;
                } else {
                    barHeight = DeviceUtils.pxToDp(barHeight) - 6;
                }
                info.setToken(CommonUtils.getToken());
                info.setBarHeight(barHeight);
                info.setChannel(CommonUtils.getChannel());
                data.setData(info);
                // webView.getUrl has to run on the UI thread; HostSwitcher receives the current
                // page URL and the same info object before it is serialized, so any change it
                // makes to info is what the page receives.
                runOnUiThread(() -> {
                    HostSwitcher.withholdIdsFromOtherPages(webView.getUrl(), info);
                    sendResultToJs(data);
                });
            }

            // Type 1 pays through Alipay with param as the order string; any other type parses
            // param as WeChat pay JSON.
            @JavascriptInterface
            public void sendPayString(int type, String param) {
                sendPay(type, param);
            }

            // Closes the screen without calling setResult, unlike the back key and the title bar
            // arrow.
            @JavascriptInterface
            public void back() {
                finish();
            }

            @JavascriptInterface
            public void saveImg(String url) {
                saveImage(url);
            }

            // Same flow as getImg: pick one image, upload it to OSS, and send the uploaded URL to
            // nativeThen.
            @JavascriptInterface
            public void pickImgToUpload() {
                launchImagePicker();
            }

            @JavascriptInterface
            public void copyText(String text) {
                // The toast shown after copying must be posted to the UI thread.
                runOnUiThread(() -> copyToClipboard(text));
            }


            private void copyToClipboard(String text) {
                CommonUtils.copyTextShowSuccess(text);
            }

            @JavascriptInterface
            public void exit() {
                finish();
            }

            @JavascriptInterface
            public void openWxProgram(String blipId, String content) {
                openWxProgram2(blipId, content);
            }

            // Saves the given image URL to the gallery, after asking for storage permission, and
            // then switches to WeChat.
            @JavascriptInterface
            public void goWxScan(String urlPath) {
                openWxScanner(urlPath);
            }


            // Answers with an empty BaseHtmlData, so the page only gets a signal that the call
            // finished.
            @JavascriptInterface
            public void getDeviceToken() {
                sendResultToJs(new BaseHtmlData());
            }

            // Picks one video; after upload its URL comes back through nativeThen, the same way
            // images do.
            @JavascriptInterface
            public void getVideo() {
                launchVideoPicker();
            }

            @JavascriptInterface
            public void toJobBannerList(String type, String typeName) {
                toJobBannerList2(type, typeName);
            }

            @JavascriptInterface
            public void toJobList(String type, String typeName) {
                toJobList2(type, typeName);
            }

            @JavascriptInterface
            public void getImg() {
                launchImagePicker();
            }

            // Runs directly on the bridge thread; an empty URL is ignored, otherwise the system
            // picks an app for ACTION_VIEW on the parsed Uri.
            @JavascriptInterface
            public void openUrl(String url) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }

            @JavascriptInterface
            public void toPublish(String type) {
                toPublishPage(type);
            }
        }, "native");
        // Navigation handling: the client claims every link, so WebView never navigates on its
        // own.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            // Returns true for every URL; links starting with "http" are loaded again into this
            // same WebView, and any other scheme is swallowed without opening anything.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    if (webView != null) {
                        if (url.startsWith("http")) {
                            webView.loadUrl(url);
                        }

                    }
                }

                return true;
            }
        });

        // Serves HTML file inputs through the system image chooser.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            //For Android 5.0+
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Keeps the callback until onActivityResult answers request code 0 or a cancel;
                // returning true tells WebView that the callback will be called later.
                uploadCallbackArray = filePathCallback;
                openImageChooser();
                return true;
            }
        });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so the create block runs on the io
     * scheduler (subscribeOn applies wherever it sits in the chain), while the result is handled
     * on the main thread.
     */
    public void zfbPay(String orderInfo) {
        Observable.<String>create(e -> {
            PayTask alipay = new PayTask(CommonWebActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            PayResult payResult = new PayResult(result);
            String resultInfo = payResult.getResultStatus();
            // A result status of "9000" is the Alipay success code; success sends an empty
            // nativeThen result and any other status surfaces as the "支付失败" message.
            if (TextUtils.equals(resultInfo, "9000")) {
                e.onNext("支付成功");
            } else {
                //支付失败
                e.onError(null);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        sendResultToJs(new BaseHtmlData<>());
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

    /**
     * Maps pageType 2 to the privacy URL, 3 to the member URL and 4 to the help URL; with a null
     * bean or any other pageType the URL stays empty and nothing is loaded.
     */
    private void loadAgreementUrl(AgreementBean data) {
        String agreementUrl = "";
        if (data != null) {
            if (pageType == 2) {
                agreementUrl = data.getPrivateUrl();
            } else if (pageType == 3) {
                agreementUrl = data.getMemberUrl();
            } else if (pageType == 4) {
                agreementUrl = data.getHelpUrl();
            }
        }
        loadUrlIfNotEmpty(agreementUrl);
    }


    /**
     * Payment must start on the UI thread because both SDK paths start activities from this one.
     */
    private void sendPay(int type, String jsonString) {
        runOnUiThread(() -> {
            payByType(type, jsonString);
        });
    }

    /**
     * Called after initWebView and before the first load, and it reads url, so url has to be set
     * first.
     */
    private void applyBarMode() {
        if (!TextUtils.isEmpty(url)) {
            // Example: a URL such as "...?top=notop" forces barMode to 1 even when the Intent
            // asked for 2.
            if (url.indexOf("top=notop") != -1) {
                barMode = 1;
            }
        }
        if (barMode == 1) {
            binding.titleBar.setVisibility(View.GONE);
            immersionBartype = 1091;
        } else if (barMode == 2) {
            binding.titleBar.setVisibility(View.GONE);
            binding.rootLayout.setFitsSystemWindows(true);
        }
    }

    /**
     * 发送到JS
     *
     * @param data
     */
    private void sendJobPreviewResult(BaseHtmlData data) {
        // Works like sendResultToJs, but calls finishJobPreview instead of nativeThen and logs the
        // JSON before sending it.
        if (data == null || webView == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String dataMsg = new Gson().toJson(data);

                    LogUtils.logEvent("upJson", "upJson===" + dataMsg);
                    webView.loadUrl("javascript:finishJobPreview(" + dataMsg + ")");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the config endpoint for a named value and loads it as a URL; parameters are encrypted
     * with DesParamCrypto and then signed together with the endpoint path and the user-agent
     * string.
     */
    private void loadConfigUrl(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        String ua = CommonUtils.buildAgentString();
        Map<String, String> stringStringMap = DesParamCrypto.buildEncryptedParams(params);
        String sign_ = CommonUtils.buildSignature(stringStringMap, ApiUrl.GET_CONFIG, ua);
        ApiBase.getHttpService().getConfig(sign_, ua, stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<String>>() {
                    // Errors are swallowed here, so a failed lookup just leaves the WebView empty.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription in the activity's disposables container
                        // ties it to that container.
                        disposables.add(d);
                    }


                    @Override
                    public void onNext(ResponseTemplate<String> responseTemplate) {
                        String data = responseTemplate.getData();
                        loadUrlIfNotEmpty(data);
                    }
                });
    }

    /**
     * 点击选择图片
     */
    private void openImageChooser() {
        // Request code 0 is what onActivityResult uses to route the chosen image back to the
        // pending file-chooser callback.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "test"), 0);
    }


    /**
     * Saving starts first, through the permission request, and WeChat is opened in the same
     * UI-thread run.
     */
    private void openWxScanner(String imgUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                saveImage(imgUrl);
                AppJumpHelper.openWeChat(CommonWebActivity.this);
            }
        });
    }

    private void openWxProgram2(String blipId, String content) {
        runOnUiThread(() -> {
            openWxMiniProgram(blipId, content);
        });
    }

    /**
     * The argument is passed on as the Constants.acId extra of the publish screen.
     */
    private void toPublishPage(String aid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(CommonWebActivity.this, PbPositionTypeActivity.class);
                intent.putExtra(Constants.acId, aid);
                startActivity(intent);
            }
        });
    }

    /**
     * Hops to the UI thread because the permission request shows a dialog.
     */
    private void saveImage(String imgUrl) {
        runOnUiThread(() -> {
            requestStoragePermission(imgUrl);
        });
    }

    /**
     * Only the loading indicator is posted to the UI thread; the download itself starts on the
     * calling thread, and onFinish hides the indicator while progress updates are ignored.
     */
    private void saveVideo2(String url) {
        runOnUiThread(() -> {
            showLoadingIndicator();
        });

        MediaUtils.downloadVideo(this, url, new ProgressListener() {
            @Override
            public void onFinish() {
                dismiss();
            }

            @Override
            public void onProgress(int i, int total) {

            }
        });
    }

    private void launchImagePicker() {
        runOnUiThread(() -> {
            pickImage();
        });
    }

    private void launchVideoPicker() {
        runOnUiThread(() -> {
            pickVideo();
        });
    }

    /**
     * Opens FindListActivity with the given id passed as the job-id extra and the title as its
     * title.
     */
    private void toJobBannerList2(String aid, String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent jobIntent = new Intent(CommonWebActivity.this, FindListActivity.class);
                jobIntent.putExtra(Constants.intentJobId, aid);
                jobIntent.putExtra(Constants.intentTitle, title);
                startActivity(jobIntent);
            }
        });
    }

    /**
     * Reports the sign task as complete; on success it schedules the coin popup and sends an empty
     * nativeThen result, and errors are ignored.
     */
    private void submitSignTask(String jobId, String detailid, int golds, int accoutType) {
        Map<String, Object> params = new HashMap<>();
        params.put("jobId", jobId);
        params.put("detailid", detailid);
        String ua = CommonUtils.buildAgentString();
        Map<String, String> stringStringMap = DesParamCrypto.buildEncryptedParams(params);
        String sign_ = CommonUtils.buildSignature(stringStringMap, "/user/signNew/cmpSignTask", ua);
        ApiBase.getHttpService().cmpSignTask(sign_, ua, stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseTemplate responseTemplate) {
                        showCoinDelayed(golds, accoutType);
                        sendResultToJs(new BaseHtmlData());
                    }
                });
    }

    /**
     * Waits 1000 ms, then shows the reward popup only if the activity is not finishing by then.
     * new Handler() binds to the current thread's looper, which is the main thread here because
     * onNext is observed there.
     */
    private void showCoinDelayed(int golds, int accoutType) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    ShowApplyCoinUtil.Companion.showCoin(CommonWebActivity.this, 2, golds, accoutType);
                }
            }
        }, 1000);
    }

    /**
     * Starts two independent requests: it fetches share info, then opens the WeChat share, and at
     * the same time calls submitSignTask, so the sign task is reported without waiting for the
     * share to finish.
     */
    private void shareJob(String jobId, String detailid, int golds, int accoutType) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", jobId);
        String ua = CommonUtils.buildAgentString();
        Map<String, String> stringStringMap = DesParamCrypto.buildEncryptedParams(params);
        String sign_ = CommonUtils.buildSignature(stringStringMap, ApiUrl.JOB_SUB_SHARE_INFO, ua);
        ApiBase.getHttpService().getShareInfo(sign_, ua, stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<ShareBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Network and server errors also have to close the loading dialog opened
                        // at the top of shareJob.
                        dismiss();

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseTemplate<ShareBean> responseTemplate) {
                        dismiss();

                        ShareBean data = responseTemplate.getData();
                        WxShareHelper helper = new WxShareHelper(CommonWebActivity.this);
                        helper.share(CommonWebActivity.this, false, data, null);

                    }
                });
        submitSignTask(jobId, detailid, golds, accoutType);
    }

    private void openWxMiniProgram(String blipId, String content) {
        AppJumpHelper.openWxMiniProgramByPath(this, blipId, content);
    }

    /**
     * Declared to throw Exception so it can be called from the RxPermissions subscriber lambda;
     * when permission is denied nothing is saved and nothing is reported.
     */
    private void saveImageIfGranted(String imgUrl, Boolean granted) throws Exception {
        if (granted) {
            MediaUtils.saveImageFromUrl(CommonWebActivity.this, imgUrl);
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE each time and saves only when the result is granted; an
     * IllegalStateException thrown while setting up the request is logged and the save is dropped.
     */
    @SuppressLint("CheckResult")
    private void requestStoragePermission(String imgUrl) {
        try {
            new RxPermissions(CommonWebActivity.this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        saveImageIfGranted(imgUrl, granted);
                    });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void showLoadingIndicator() {
        showLoading();
    }

    private void pickImage() {
        pickMedia(false);
    }

    /**
     * Main return path to the page: the BaseHtmlData is turned into JSON with Gson and passed as a
     * literal to nativeThen. The null checks run before posting, and loadUrl runs on the UI thread
     * because callers include bridge methods.
     */
    private void sendResultToJs(BaseHtmlData data) {
        if (data == null || webView == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String dataMsg = new Gson().toJson(data);
                    webView.loadUrl("javascript:nativeThen(" + dataMsg + ")");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Used for both image and video uploads: the uploaded URL goes into data and is returned
     * through nativeThen.
     */
    private void dealImg(String path) {
        BaseHtmlData data = new BaseHtmlData();
        data.setData(path);
        sendResultToJs(data);
    }

    /**
     * Signs a request with no parameters, using the SYS_CONFIG path, and hands the returned
     * AgreementBean to loadAgreementUrl, which picks the URL by pageType.
     */
    public void loadAgreement() {
        String ua = CommonUtils.buildAgentString();
        String sign_ = CommonUtils.buildSignature(null, ApiUrl.SYS_CONFIG, ua);
        ApiBase.getHttpService().getAgreement(sign_, ua)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<AgreementBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }


                    @Override
                    public void onNext(ResponseTemplate<AgreementBean> responseTemplate) {
                        AgreementBean data = responseTemplate.getData();
                        loadAgreementUrl(data);
                    }
                });
    }

    /**
     * Used for pageType 1; the returned string is loaded directly, without the empty check the
     * other loaders go through.
     */
    public void loadCustInfoUrl() {
        String ua = CommonUtils.buildAgentString();
        String sign_ = CommonUtils.buildSignature(null, ApiUrl.USER_CUST_INFOURL, ua);
        ApiBase.getHttpService().getCustInfoUrl(sign_, ua)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }


                    @Override
                    public void onNext(ResponseTemplate<String> responseTemplate) {
                        String data = responseTemplate.getData();

                        webView.loadUrl(data);
                    }
                });
    }

    /**
     * Used for pageType 7; the tab index is appended to the returned URL. Example: a URL ending in
     * "?a=1" with tabIndex 2 becomes "...?a=1&tab=2".
     */
    private void loadMemberUrl() {
        String ua = CommonUtils.buildAgentString();
        String sign_ = CommonUtils.buildSignature(null, "/user/pkg/getMemberUrl", ua);
        ApiBase.getHttpService().getMemberUrl(sign_, ua)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }


                    @Override
                    public void onNext(ResponseTemplate<String> responseTemplate) {
                        String data = responseTemplate.getData();
                        if (!TextUtils.isEmpty(data)) {
                            data = data + "&tab=" + tabIndex;

                        }
                        loadUrlIfNotEmpty(data);
                    }
                });
    }

    /**
     * Used for pageType 8; the returned sign URL is logged and loaded when it is not empty.
     */
    private void loadVdSignUrl() {
        String ua = CommonUtils.buildAgentString();
        String sign_ = CommonUtils.buildSignature(null, "/user/ac2/getSignUrl", ua);
        ApiBase.getHttpService().getVdSignUrl(sign_, ua)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }


                    @Override
                    public void onNext(ResponseTemplate<String> responseTemplate) {
                        String data = responseTemplate.getData();
                        LogUtils.logEvent("urlPath", "urlPath==responseTemplate=" + data);
                        loadUrlIfNotEmpty(data);

                    }
                });
    }


    /**
     * Used for pageType 5; same flow as loadVdSignUrl but with a different signed path.
     */
    private void loadSignUrl() {
        String ua = CommonUtils.buildAgentString();
        String sign_ = CommonUtils.buildSignature(null, "/user/signNew/getSignUrl", ua);
        ApiBase.getHttpService().getSignUrl(sign_, ua)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }


                    @Override
                    public void onNext(ResponseTemplate<String> responseTemplate) {
                        String data = responseTemplate.getData();
                        LogUtils.logEvent("urlPath", "urlPath==responseTemplate=" + data);
                        loadUrlIfNotEmpty(data);

                    }
                });
    }

    /**
     * Starting PlayChatVideoActivity has to happen on the UI thread, so the bridge call is posted
     * there.
     */
    private void playVideo2(String url) {
        runOnUiThread(() -> {
            playChatVideo(url);

        });
    }

    /**
     * Type 1 selects Alipay; every other value, including 0, selects WeChat.
     */
    private void payByType(int type, String jsonString) {
        if (type == 1) {
            zfbPay(jsonString);
        } else {
            wxPay(jsonString);
        }
    }

    /**
     * Only starts the payment; the outcome comes back later as a WxResultBean through EventBus.
     */
    private void wxPay(String jsonString) {
        Gson gsonHelper = new Gson();
        WxPayBean bean = gsonHelper.fromJson(jsonString, WxPayBean.class);
        WxPayManager.getInstance().pay(this, bean);

    }

    /**
     * Type 1 opens the path in a new instance of this activity, 2 hands it to an external browser,
     * 3 loads it in this WebView, and any other type does nothing.
     */
    private void openByType(int type, String path) {
        if (type == 1) {
            Intent intent = new Intent(CommonWebActivity.this, CommonWebActivity.class);
            intent.putExtra(Constants.intentWebUrl, path);
            startActivity(intent);
        } else if (type == 2) {
            AppJumpHelper.openUrlInBrowser(CommonWebActivity.this, path);
        } else if (type == 3) {
            webView.loadUrl(path);
        }
    }

    /**
     * Request code 2001 makes onActivityResult send an empty nativeThen result when the resume
     * step returns RESULT_OK.
     */
    private void startVitaStep() {
        Intent intent = new Intent(this, VitaStepOneActivity.class);
        startActivityForResult(intent, 2001);
    }

    private void perfectResume2() {
        runOnUiThread(() -> {
            startVitaStep();
        });
    }

    private void playChatVideo(String url) {
        Intent intent = new Intent(this, PlayChatVideoActivity.class);
        intent.putExtra(Constants.intentWebUrl, url);
        startActivity(intent);
    }

    private void toJobList2(String type, String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent jobIntent = new Intent(CommonWebActivity.this, JzListActivity.class);
                jobIntent.putExtra(Constants.intentType, type);
                jobIntent.putExtra(Constants.intentTitle, title);
                startActivity(jobIntent);
            }
        });
    }

    /**
     * EventBus is registered first, then the title and Intent extras are read, the WebView is
     * built and configured, and only then is a page loaded.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ImageView img = (ImageView) findViewById(R.id.img_right);
        img.setImageResource(R.drawable.ic_zm_kf);
        findViewById(R.id.img_left).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.txt_title);
        String title = getIntent().getStringExtra(Constants.intentTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        barMode = getIntent().getIntExtra(Constants.webTopType, 0);
        pageType = getIntent().getIntExtra(Constants.intentType, 0);
        // A non-empty URL extra takes precedence; pageType is only used to fetch a URL when this
        // is empty.
        url = getIntent().getStringExtra(Constants.intentWebUrl);
        tabIndex = getIntent().getIntExtra(Constants.intentPosition, 0);
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        binding.webContainer.addView(webView);
        initWebView();
        applyBarMode();
        // Each pageType from 1 to 8 has its own loader; 2, 3 and 4 share loadAgreement, and any
        // other value leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            if (pageType == 1) {
                loadCustInfoUrl();
            } else if (pageType == 2 || pageType == 3 || pageType == 4) {
                loadAgreement();
            } else if (pageType == 5) {
                loadSignUrl();
            } else if (pageType == 6) {
                loadConfigUrl("safetips.url");
            } else if (pageType == 8) {
                loadVdSignUrl();
            } else if (pageType == 7) {
                loadMemberUrl();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 273 为选择视频，188 为选择图片
        if (resultCode == Activity.RESULT_OK && (requestCode == 188 || requestCode == 273)) {
            // Only the first selected item is used; its local path is uploaded as a video for
            // request 273 and as an image for 188, and an empty result list does nothing.
            List<LocalMedia> photos = PictureSelector.obtainMultipleResult(intent);
            if (photos != null && photos.size() > 0) {
                LocalMedia localMedia = photos.get(0);
                String path = StoragePathUtil.getMediaPath(localMedia);
                if (requestCode == 273) {
                    upLoadVideo(path);

                } else {
                    upLoadPic(path);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            // Sends the resume-completed signal to the page.
            sendResultToJs(new BaseHtmlData());
        } else if (resultCode == Activity.RESULT_OK) {
            // Request code 0 is the file chooser opened by openImageChooser; other RESULT_OK
            // request codes fall through without action.
            if (requestCode == 0) {

                if (null != uploadCallback) {
                    Uri result = null;
                    if (intent != null && resultCode == RESULT_OK) {
                        result = intent.getData();
                    }
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }

                if (null != uploadCallbackArray) {
                    Uri result = null;
                    if (intent != null && resultCode == RESULT_OK) {
                        result = intent.getData();
                    }
                    // When the chooser returns no data, the page receives an array holding a
                    // single null entry rather than a null array.
                    uploadCallbackArray.onReceiveValue(new Uri[]{result});
                    uploadCallbackArray = null;
                }
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel with any request code answers the pending chooser callbacks with null and
            // clears them, so the page's file input is released.
            if (null != uploadCallback) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
            if (null != uploadCallbackArray) {
                uploadCallbackArray.onReceiveValue(null);
                uploadCallbackArray = null;
            }
        }

    }

    /**
     * Two stages: initOss obtains an OSS client and credentials, then uploadImage sends the file;
     * the loading dialog is closed on every failure and success path, and on success the URL is
     * returned through dealImg.
     */
    private void upLoadPic(String path) {
        showLoading();
        OssUploader.initOss(this, new OssInitCallback() {
            @Override
            public void initOssFail() {
                showMessage("图片配置获取失败");
                dismiss();
            }

            @Override
            public void initOssSuccess(OSS oss, Credentials credentials) {
                OssUploader.uploadImage(path, oss, credentials, new UploadCallback() {
                    @Override
                    public void fail(String msg) {
                        dismiss();
                        showMessage("上传失败");
                    }

                    @Override
                    public void uploadSuccess(String uploadUrl) {
                        dismiss();

                        dealImg(uploadUrl);

                    }
                });
            }
        });
    }

    /**
     * Same two-stage flow as upLoadPic but calls uploadVideo; the failure messages are the same
     * text as for images.
     */
    private void upLoadVideo(String filePath) {
        showLoading();
        OssUploader.initOss(this, new OssInitCallback() {
            @Override
            public void initOssFail() {
                showMessage("图片配置获取失败");
                dismiss();


            }

            @Override
            public void initOssSuccess(OSS oss, Credentials credentials) {

                OssUploader.uploadVideo(filePath, oss, credentials, new UploadCallback() {
                    @Override
                    public void fail(String msg) {
                        dismiss();
                        showMessage("上传失败");

                    }

                    @Override
                    public void uploadSuccess(String uploadUrl) {
                        dismiss();
                        dealImg(uploadUrl);

                    }
                });

            }
        });
    }


    /**
     * 微信支付结果回调 JS
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusData(WxResultBean event) {
        // Code 0 counts as success and also sends nativeThen; any other code only shows a toast,
        // so the page receives no callback on failure.
        if (event == null) {
            return;
        }
        if (event.getCode() == 0) {
            CommonUtils.showToast("支付成功");
            sendResultToJs(new BaseHtmlData());
        } else {
            CommonUtils.showToast("支付失败");
        }
    }

    /**
     * The left title arrow steps back through WebView history first, and only finishes with
     * RESULT_OK when there is no history left.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_left) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Stops loading, turns off JavaScript so no further bridge calls arrive, clears history and
     * destroys the WebView; setting the field to null makes the later null checks in
     * sendResultToJs and sendJobPreviewResult skip their work.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the register call in initAllMembersView, so the subscriber methods stop
        // receiving events once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back first pops WebView history and consumes the key; with no history it sets RESULT_OK,
     * finishes and still passes the key on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards results to the lazily created photo helper, if it exists, so the permission request
     * it started can continue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoPermissionUtil != null) {
            photoPermissionUtil.dealRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
