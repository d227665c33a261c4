/*
 * Static helpers that turn taps into Android navigation: explicit intents to in-app screens,
 * implicit intents to other apps (maps, dialer, browser, settings), and WeChat OpenSDK requests
 * that launch mini programs. Some paths first call the backend. Banner buttons and the
 * customer-service setting are fetched with parameters encrypted by DesParamCrypto and signed, and
 * each result is handed, on the main thread, to openAdLink or handleCustomerService. Ad clicks are
 * reported before they are routed. The delayed launches of other apps all post to the shared
 * mainHandler and check again, when they run, that the activity is still alive.
 */
package com.teltevik.jgkz.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.teltevik.jgkz.MainActivity;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.AdBean;
import com.teltevik.jgkz.bean.AdMiniParamBean;
import com.teltevik.jgkz.bean.BannerBean;
import com.teltevik.jgkz.bean.MiniParamBean;
import com.teltevik.jgkz.store.identy.PersonRealActivity;
import com.teltevik.jgkz.store.pb.PbStepOneActivity;
import com.teltevik.jgkz.ui.CommonCustomWebActivity;
import com.teltevik.jgkz.ui.CommonWebActivity;
import com.teltevik.jgkz.ui.find.FindListActivity;
import com.teltevik.jgkz.ui.find.StoreListActivity;
import com.teltevik.jgkz.ui.login.LoginActivity;
import com.teltevik.jgkz.ui.position.JzListActivity;
import com.teltevik.jgkz.ui.position.PositionDetailActivity;
import com.teltevik.jgkz.ui.prj.ProjectActivity;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.google.gson.Gson;
import com.teltevik.jgkz.listener.ConfirmListener;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * App内部页面跳转
 */

public class AppJumpHelper {

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class. Every
     * delayed launch posts here, so its Runnable runs on that thread and keeps its Activity
     * reachable until the delay ends.
     */
    public static Handler mainHandler = new Handler();

    /*启动小程序*/
    public static void openWxMiniProgram(Activity activity, MiniParamBean miniParamBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        // If the client is missing, the method shows a toast and returns, so neither the delayed
        // launch nor the mini-program request is made.
        if (!api.isWXAppInstalled()) {
            CommonUtils.showToast("您还未安装微信客户端");
            return;
        }
        // The app launch is posted 300 ms ahead, but the request below is sent at once. The
        // request therefore goes out before the delayed launcher intent brings the app to the
        // front.
        openWeChatDelayed(activity, 300);
        // A null bean or an empty path sends no request. The launch above is already scheduled, so
        // the app still opens, on its normal start screen.
        if (miniParamBean != null && !TextUtils.isEmpty(miniParamBean.getPath())) {
            WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
            launchMiniProgramReq.userName = miniParamBean.getOriginId(); //拉起的小程序的originId
            if (!TextUtils.isEmpty(miniParamBean.getPath())) {
                launchMiniProgramReq.path = miniParamBean.getPath();
            }
            launchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            api.sendReq(launchMiniProgramReq);
        }

    }

    /* 启动微信小程序 根据路径 */
    public static void openWxMiniProgramByPath(Activity activity, String path, String oriId) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            CommonUtils.showToast("您还未安装微信客户端");
            return;
        }
        // This path waits 1500 ms instead of 300 ms. An empty path skips the request but not the
        // launch, and any exception from building or sending the request is printed and swallowed.
        openWeChat(activity);
        try {
            if (!TextUtils.isEmpty(path)) {
                WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
                launchMiniProgramReq.userName = oriId; //拉起的小程序的originId
                launchMiniProgramReq.path = path;
                launchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                api.sendReq(launchMiniProgramReq);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到App设置页
     *
     * @param ctx 上下文
     * @param pkg 包名
     */
    public static void openAppSettings(Context ctx, String pkg) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI names the app whose details screen opens. FLAG_ACTIVITY_NEW_TASK
            // lets a non-Activity Context start it. Any failure is printed and dropped.
            Uri uri = Uri.parse("package:" + pkg);
            intent.setData(uri);
            ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开第三方地图
     */
    public static void openMap(Context context, String lat, String longitude, String label) {
        try {
            // For example, lat "30.5", longitude "114.3" and label "Office" give
            // geo:30.5,114.3?z=18&q=Office. The zoom is always 18, and the label is appended as
            // given.
            Uri uri = Uri.parse(new StringBuffer().append("geo:")
                    .append(lat)
                    .append(",")
                    .append(longitude)
                    .append("?")
                    .append("z=")
                    .append(18)
                    .append("&")
                    .append("q=")
                    .append(label)
                    .toString());
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * launch app的包名
     */
    public static void launchApp(Activity activity, String packName) {
        // A null or empty package name only shows a toast.
        if (TextUtils.isEmpty(packName)) {
            CommonUtils.showToast("包名为空");
            return;
        }
        Intent intent;
        try {
            CommonUtils.showToast("即将打开应用...");
            // getLaunchIntentForPackage returns null when the package is absent or has no launcher
            // entry. setFlags then throws a NullPointerException, which the catch below turns into
            // the "app does not exist" toast, shown after the "opening" toast.
            intent = activity.getPackageManager().getLaunchIntentForPackage(packName);
            // NEW_TASK together with RESET_TASK_IF_NEEDED starts the target in its own task, or
            // brings that task forward as the home launcher would.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast("该应用不存在！请稍后再试");
        }
    }

    //跳转到dingding
    public static void openDingTalk(Activity activity) {
        try {
            // Only the component is taken from the package's launch intent and put on a fresh
            // MAIN/LAUNCHER intent. If the package is not installed, launchIntent is null and the
            // NullPointerException lands in the generic catch.
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.alibaba.android.rimet");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(launchIntent.getComponent());
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*qq*/
    public static void openQq(Activity activity) {
        try {
            // The 1500 ms wait runs on mainHandler. Inside the Runnable the activity is checked
            // again, because it may have finished in the meantime. The outer try only guards the
            // posting; a missing package throws inside the Runnable and is caught there.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (activity != null && !activity.isFinishing()) {
                            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(launchIntent.getComponent());
                            activity.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*打开qq对话会话页面*/
    public static void openQqChat(Activity activity, String qNumber) {
        try {
            // The number is appended as-is to the mqqwpa chat URI. If no app claims that scheme,
            // the ActivityNotFoundException is caught.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qNumber;
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 打开微信*/
    public static void openWeChat(Activity activity) {
        try {
            // This follows the same pattern as openQq, aimed at package com.tencent.mm with a
            // fixed 1500 ms delay.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (activity != null && !activity.isFinishing()) {
                            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(launchIntent.getComponent());
                            activity.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as openWeChat, except that the caller picks the delay in milliseconds;
     * openWxMiniProgram passes 300.
     */
    public static void openWeChatDelayed(Activity activity, int time) {
        try {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (activity != null && !activity.isFinishing()) {
                            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(launchIntent.getComponent());
                            activity.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到PbStepOne页面（按项目id）
     */
    public static void openPbStepOne(Context context, String projectId) {
        Intent i = new Intent(context, PbStepOneActivity.class);
        i.putExtra(Constants.INTENT_PB_MODE, Constants.PB_STEP_ONE);
        i.putExtra(Constants.INTENT_ID, projectId);
        context.startActivity(i);
    }

    /**
     * Opens the same PbStepOneActivity as openPbStepOne. Here the mode extra is PB_STEP_TWO and
     * INTENT_ID carries the given publish id instead of a project id.
     */
    public static void openPbStepTwo(Context context, String pbId) {
        Intent i = new Intent(context, PbStepOneActivity.class);
        i.putExtra(Constants.INTENT_PB_MODE, Constants.PB_STEP_TWO);
        i.putExtra(Constants.INTENT_ID, pbId);
        context.startActivity(i);
    }

    /***
     * 跳转到职位详情
     */
    public static void openPositionDetail(Context context, String jobId) {
        Intent detailPage = new Intent(context, PositionDetailActivity.class);
        detailPage.putExtra(Constants.INTENT_ID, jobId);
        context.startActivity(detailPage);
    }

    /**
     * 跳转到第三方SDK列表
     */
    public static void openSdkList(Context context) {
        // Fixed document page shown in the in-app web screen, with the URL and title passed as
        // extras.
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(Constants.INTENT_URL, "https://www.docs.example/xy/user_tripartite_sdk_list.html");
        intent.putExtra(Constants.INTENT_TITLE, "第三方SDK列表");
        context.startActivity(intent);
    }

    /**
     * 跳转到个人信息收集清单
     */
    public static void openInfoCollectList(Context context) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(Constants.INTENT_URL, "https://www.docs.example/xy/user_info_collect_list.html");
        intent.putExtra(Constants.INTENT_TITLE, "个人信息收集清单");
        context.startActivity(intent);
    }

    /**
     * 打开uv协议
     */
    public static void openUvAgreement(Context context) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(Constants.INTENT_TITLE, "协议");
        intent.putExtra(Constants.INTENT_URL, "https://www.portal.example/public/app_uv.html");
        context.startActivity(intent);
    }

    /**
     * 打开隐私政策协议
     */
    public static void openUserAgreement(Context context) {
        // The URL comes from getPvUrl, so it changes with the build channel.
        String pvUrl = getPvUrl();
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(Constants.INTENT_TITLE, "协议");
        intent.putExtra(Constants.INTENT_URL, pvUrl);
        context.startActivity(intent);
    }

    /**
     * 打开协议页面
     */
    public static void openAgreement(Context context) {
        String pvUrl = "https://www.portal.example/public/buy.html";
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(Constants.INTENT_TITLE, "协议");
        intent.putExtra(Constants.INTENT_URL, pvUrl);
        context.startActivity(intent);
    }

    //获取隐私政策的url
    public static String getPvUrl() {
        String pvUrl;
        // Calling equals on the literal means a null channel falls into the default branch instead
        // of throwing. Only the exact value "gs" gets its own policy page.
        boolean isGs = "gs".equals(CommonUtils.getChannel());
        if (isGs) {
            pvUrl = "https://www.portal.example/public/app_pv_gs.html";
        } else {
            pvUrl = "https://www.portal.example/public/app_pv.html";
        }
        return pvUrl;
    }

    /**
     * 跳转到  登录界面
     */
    public static void startLoginIfAllowed(Context context) {
        // When CommonUtils.isClickAllowed() returns false, the call does nothing at all.
        if (CommonUtils.isClickAllowed()) {
            Intent notLoginIntent = new Intent(context, LoginActivity.class);
            context.startActivity(notLoginIntent);
        }
    }

    /**
     * 打开主Tab页
     */
    public static void openMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed so that callers holding only an application Context can start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*跳转到会员套餐页面*/
    public static void openMemberPackage(Context context, int type) {
        // No URL extra is passed. The web screen receives page type 7 together with the member
        // type and works out its page from those.
        Intent intent = new Intent(context, CommonWebActivity.class);//会员套餐页面
        intent.putExtra(Constants.INTENT_MEMBER_TYPE, type);
        intent.putExtra(Constants.INTENT_TYPE, 7);
        intent.putExtra(Constants.INTENT_TITLE, "会员套餐");
        context.startActivity(intent);
    }

    /*跳转到互联网信息举报*/
    public static void openReportPage(Context context) {
        String url = "https://www.12377.cn/";
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(Constants.INTENT_URL, url);
        intent.putExtra(Constants.INTENT_TITLE, "互联网违法和不良信息举报");
        context.startActivity(intent);
    }

    /*跳转到 实名界面*/
    public static void openPersonRealName(Context context, int type) {
        Intent intent = new Intent(context, PersonRealActivity.class);
        intent.putExtra(Constants.INTENT_TYPE, type);
        context.startActivity(intent);
    }

    /*原url跳转  处理浏览器未安装问题  */
    public static void openUrlInBrowser(Context context, String clickUrl) {
        // If no app handles the URI, the exception is swallowed, so the tap has no visible effect.
        try {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(clickUrl);
            it.setData(uri);
            context.startActivity(it);
        } catch (ActivityNotFoundException ex) {
        }
    }

    public static void openIdentityPage(Context context) {
        // The Context is cast to Activity for the login check. If the user is not logged in,
        // nothing opens here.
        if (CommonUtils.checkLogin((Activity) context)) {
            Intent intent = new Intent(context, CommonWebActivity.class);
            intent.putExtra(Constants.INTENT_TYPE, 8);
            intent.putExtra(Constants.INTENT_WEB_MODE, 1);
            context.startActivity(intent);
        }
    }

    public static void openSignPage(Context context) {
        if (CommonUtils.checkLogin((Activity) context)) {
            Intent intent = new Intent(context, CommonWebActivity.class);
            // Same flow as openIdentityPage, but with page type 5 instead of 8 and the same web
            // mode 1.
            intent.putExtra(Constants.INTENT_TYPE, 5);
            intent.putExtra(Constants.INTENT_WEB_MODE, 1);
            context.startActivity(intent);
        }
    }

    // "vx:"开头为微信号，"qq:"开头为QQ号，其他按网页打开
    private static void handleCustomerService(Context context, String configUrl) {
        // A null context or an empty setting does nothing, for example when the server returns no
        // data.
        if (context == null || TextUtils.isEmpty(configUrl)) {
            return;
        }
        int code = 0;
        String qCode;
        // Examples: "vx:abc123" gives qCode "abc123" with code 1, "qq:10001" gives "10001" with
        // code 2, and any other text gives code 0 and goes to the web branch. replace removes
        // every occurrence of the prefix, not only the leading one.
        if (configUrl.startsWith("vx:")) {
            qCode = configUrl.replace("vx:", "");
            code = 1;
        } else if (configUrl.startsWith("qq:")) {
            qCode = configUrl.replace("qq:", "");
            code = 2;
        } else {
            qCode = "";
        }
        // Copies kept for the anonymous listener, because code and qCode are reassigned above and
        // so cannot be captured directly.
        int finalCode = code;
        String finalQCode = qCode;
        if (code == 1 || code == 2) {
            // The dialog text shows the raw setting, prefix included. Cancel does nothing.
            new ConfirmDialog(context).setContent("添加客服" + configUrl + "。")
                    .setSureText("添加客服")
                    .setHeading("联系客服")
                    .setListener(new ConfirmListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure() {
                            // On confirm, the bare id without its prefix is copied with a toast.
                            // The matching app is then opened through the 1500 ms delayed launch,
                            // which requires the Context to be an Activity.
                            if (finalCode == 1) {
                                CommonUtils.copyText(finalQCode, "微信号复制成功，即将打开微信");
                                openWeChat((Activity) context);
                            } else {
                                CommonUtils.copyText(finalQCode, "QQ号复制成功，即将打开QQ");
                                openQq((Activity) context);
                            }
                        }
                    }).show();
        } else {
            // Anything that is not a vx:/qq: value is treated as a URL and opened in the in-app
            // web screen with web mode 2. The start goes through a cast to FragmentActivity.
            Intent intent = new Intent(context, CommonWebActivity.class);
            intent.putExtra(Constants.INTENT_URL, configUrl);
            intent.putExtra(Constants.INTENT_TITLE, "客服");
            intent.putExtra(Constants.INTENT_WEB_MODE, 2);
            ((FragmentActivity) context).startActivity(intent);
        }
    }

    /**
     * Targets an explicit activity component in the com.tencent.mm package with a boolean extra
     * and the VIEW action, after the given delay. If that component does not exist, the
     * ActivityNotFoundException is caught inside the Runnable.
     */
    public static void openWeChatScanner(Activity activity, int time) {
        try {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (activity != null && !activity.isFinishing()) {
                            Intent intent = new Intent();
                            ComponentName cn = new ComponentName("com.tencent.mm",
                                    "com.tencent.mm.ui.LauncherUI");
                            intent.setComponent(cn);
                            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.intent.action.VIEW");
                            activity.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends {"name":"cust.url2"} to the config endpoint. The request runs on the IO scheduler and
     * its result is delivered on the main thread, where the returned string decides the action in
     * handleCustomerService. A failure only shows a toast.
     */
    private static void fetchCustomerServiceConfig(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "cust.url2");
        String agentStr = CommonUtils.buildAgentString();
        Map<String, String> cryptMap = DesParamCrypto.buildEncryptedParams(map);
        // The signature covers the encrypted map, the endpoint path and the agent string. The same
        // cryptMap and agentStr are then sent with it.
        String authorization = CommonUtils.buildSignature(cryptMap, ApiUrl.GET_CONFIG, agentStr);

        ApiBase.getHttpService().getConfig(authorization, agentStr, cryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        CommonUtils.showToast("获取客服信息失败，请稍后再试");
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> datas) {
                        handleCustomerService(context, datas.getData());
                    }
                });
    }

    /**
     * openServicePage and openContact also land here. Nothing is shown until the config response
     * arrives.
     */
    public static void openCustomerService(Context context) {
        fetchCustomerServiceConfig(context);
    }

    public static void openServicePage(Activity activity) {
        openCustomerService(activity);
    }

    public static void openContact(Context context) {
        openCustomerService(context);
    }

    /**
     * 帮助页面: CommonWebActivity page type 4 loads the help URL from /sys/config.
     */
    public static void openHelp(Context context) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(Constants.INTENT_TYPE, 4);
        intent.putExtra(Constants.INTENT_TITLE, "帮助");
        context.startActivity(intent);
    }

    public static void openLink(Context context, String url) {
        openUrlInBrowser(context, url);
    }

    public static void openQQ(Activity activity) {
        openQq(activity);
    }

    /**
     * Alias of handleAdClick. The Activity type only matters on its wechat branch, where the
     * context is cast.
     */
    public static void openAd(Activity activity, AdBean adBean) {
        handleAdClick(activity, adBean);
    }

    public static void openJobDetail(Activity activity, String jobId) {
        openPositionDetail(activity, jobId);
    }

    /**
     * 重新发布: the publish steps filled from the job, submitted as a new job.
     */
    public static void openJobPage(Activity activity, String jobId) {
        // The job id reaches openPbStepTwo, where it becomes INTENT_ID in step-two mode.
        openPbStepTwo(activity, jobId);
    }

    /**
     * An empty URL does nothing. Only the exact, case-sensitive "h5" opens the in-app web screen,
     * without a title; every other type, including "outh5", goes to an external browser.
     */
    public static void openAdLink(Context context, String rdType, String url) {
        if (!TextUtils.isEmpty(url)) {
            if ("h5".equals(rdType)) {
                Intent intent = new Intent(context, CommonWebActivity.class);
                intent.putExtra(Constants.INTENT_URL, url);
                context.startActivity(intent);
            } else {
                openUrlInBrowser(context, url);
            }
        }
    }

    /**
     * 点击Banner广告
     */
    public static void handleBannerClick(Context mContext, BannerBean banner) {
        if (banner != null) {
            String acType = banner.getCode();
            // Codes are matched case-sensitively; for example, "JobDetail" must match exactly.
            // Unknown codes fall through to default and do nothing.
            switch (acType) {
                case "h5":
                case "outh5":
                    // These two codes need a server round trip. The banner id is sent as btnId,
                    // and the returned URL is routed by openAdLink using the same code.
                    fetchButtonUrl(mContext, acType, banner.getId());
                    break;
                case "tweeter":
                    // Opening the project screen requires login; otherwise checkLogin handles the
                    // user and nothing opens here.
                    if (CommonUtils.checkLogin((Activity) mContext)) {
                        Intent intent = new Intent(mContext, ProjectActivity.class);
                        mContext.startActivity(intent);
                    }
                    break;
                case "sign":
                    if (CommonUtils.checkLogin((Activity) mContext)) {
                        openSignPage(mContext);
                    }
                    break;
                case "job": {
                    // "job" passes the banner id and name to the list screen. "JobDetail" below
                    // reads the job id from params instead and skips an empty value.
                    String jobId = banner.getId();
                    Intent intent = new Intent(mContext, FindListActivity.class);
                    intent.putExtra(Constants.INTENT_ID, jobId);
                    intent.putExtra(Constants.INTENT_TITLE, banner.getName());
                    mContext.startActivity(intent);
                    break;
                }
                case "JobDetail": {
                    String jobId = banner.getParams();
                    if (!TextUtils.isEmpty(jobId)){
                        Intent intent = new Intent(mContext, PositionDetailActivity.class);
                        intent.putExtra(Constants.INTENT_ID, jobId);
                        mContext.startActivity(intent);
                    }
                    break;
                }
                case "list": {
                    // The banner id, a String, is passed under INTENT_TYPE, not INTENT_ID.
                    String jzId = banner.getId();
                    Intent intent = new Intent(mContext, JzListActivity.class);
                    intent.putExtra(Constants.INTENT_TYPE, jzId);
                    intent.putExtra(Constants.INTENT_TITLE, banner.getName());
                    mContext.startActivity(intent);
                    break;
                }
                case "parterner": {
                    Intent intent = new Intent(mContext, StoreListActivity.class);
                    mContext.startActivity(intent);
                    break;
                }
                case "newh5":
                    // After the login check, the link URL and the raw params string go to the
                    // custom web screen under the "web_intent_params" key.
                    if (CommonUtils.checkLogin((Activity) mContext)) {
                        Intent intent = new Intent(mContext, CommonCustomWebActivity.class);
                        intent.putExtra(Constants.INTENT_URL, banner.getLinkUrl());
                        intent.putExtra("web_intent_params", banner.getParams());
                        mContext.startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 请求各种跳转到url
     */
    public static void fetchButtonUrl(Context context, String acType, String id) {
        // Same encrypt-then-sign request pattern as fetchCustomerServiceConfig, keyed by btnId.
        // Errors are silent. The returned URL is passed with acType to openAdLink, which ignores
        // an empty URL.
        Map<String, Object> map = new HashMap<>();
        map.put("btnId", id);
        String agentStr = CommonUtils.buildAgentString();
        Map<String, String> cryptMap = DesParamCrypto.buildEncryptedParams(map);
        String authorization = CommonUtils.buildSignature(cryptMap, ApiUrl.JOB_SUB_GETBUTTONURL, agentStr);
        ApiBase.getHttpService().getButtonUrl(authorization, agentStr, cryptMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> datas) {
                        String clickUrl = datas.getData();
                        openAdLink(context, acType, clickUrl);
                    }
                });
    }


    /**
     * 通过电话直接拨号
     */
    public static void dialPhone(Context mContext, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in. The user still has to place the
        // call.
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + phone));
        mContext.startActivity(i);
    }

    /**
     * 点击广告，打开广告链接 分三种情况：
     * 1. 小程序 （跳转微信 小程序）
     * 2. 外链接 （调用第三方浏览器打开）
     * 3. 网站跳转 （webview打开）
     */
    public static void handleAdClick(Context mContext, AdBean adBean) {
        //上报广告点击
        reportAdActive(adBean);
        // The click is reported first and asynchronously, so the report is sent whether or not
        // anything opens afterwards.
        String rdType = adBean.getRdType();
        String clickUrl = adBean.getLinkUrl();
        if (!TextUtils.isEmpty(clickUrl)) {
            // For example, with a link ending in "/p?x=1", posId 3 and id 9, the link becomes
            // "/p?x=1&posId=3&adId=9&deviceId=…". A link with no "?" gets "?posId=3…" instead.
            String params = "posId=" + adBean.getPosId() + "&adId=" + adBean.getId() + "&deviceId=" + DeviceUtils.getDeviceId();
            int pos = clickUrl.indexOf("?");
            if (pos > -1) {
                clickUrl += "&" + params;
            } else {
                clickUrl += "?" + params;
            }
        }
        // Types are compared ignoring case here, unlike in openAdLink. The wechat branch ignores
        // the link and reads the mini-program path and user name from the JSON in param. Malformed
        // JSON is caught.
        if ("wechat".equalsIgnoreCase(rdType)) {
            try {
                if (!TextUtils.isEmpty(adBean.getParam())) {
                    AdMiniParamBean miniParamBean = new Gson().fromJson(adBean.getParam(), AdMiniParamBean.class);
                    openWxMiniProgramByPath((Activity) mContext, miniParamBean.getPath(), miniParamBean.getUserName());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if ("outh5".equalsIgnoreCase(rdType)) {
            //针对外链接
            openUrlInBrowser(mContext, clickUrl);
        } else if ("h5".equalsIgnoreCase(rdType)) {
            // "h5" opens the link in the in-app web screen without a title. Any other type does
            // nothing after the report.
            Intent intent = new Intent(mContext, CommonWebActivity.class);
            intent.putExtra(Constants.INTENT_URL, clickUrl);
            mContext.startActivity(intent);
        }
    }

    /**
     * 广告点击上报
     */
    public static void reportAdActive(AdBean adBean) {
        // acType 2 marks a click. The response body and any errors are ignored.
        Map map = new HashMap<>();
        map.put("acType", 2);//点击数据上报
        map.put("adId", adBean.getId());
        map.put("posId", adBean.getPosId());//广告位ID
        // This request is sent as a plain map, without the encryption and signature used by the
        // other calls.
        ApiBase.getHttpService().activeData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseTemplate datas) {
                    }
                });
    }

    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            // From API 26 the package goes in the framework's APP_PACKAGE extra. Older releases
            // read "app_package" and "app_uid" under the same action. Any failure is swallowed.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            } else {
                // android 8.0以下
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
