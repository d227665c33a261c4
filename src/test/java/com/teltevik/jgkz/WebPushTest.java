/*
 * Tests that drive the app under Robolectric through AppDriver and its backend server:
 * banner-opened H5 pages, the pages' native bridge, payment answers, the daily top message and
 * push binding. A test logs in first, then starts a screen, either through the home banner or by
 * launching it directly. The page's script is played by bridge, which calls the WebView's "native"
 * interface by reflection. The app answers by loading a javascript: URL into the same WebView, so
 * a test reads the answer from the last loaded URL.
 */
package com.teltevik.jgkz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.bean.LoginBean;
import com.teltevik.jgkz.push.PushHelper;
import com.teltevik.jgkz.ui.CommonCustomWebActivity;
import com.teltevik.jgkz.ui.CommonWebActivity;
import com.teltevik.jgkz.ui.prj.ProjectActivity;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.ui.person.AboutActivity;
import com.teltevik.jgkz.ui.person.PersonSetActivity;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J48-J50 (H5 pages), push binding and the daily top message. */
@RunWith(RobolectricTestRunner.class)
public class WebPushTest {

    /**
     * Each test appends four digits to get its own account; for example MOBILE + "0491" gives
     * 13911000491, which is the number the summer.h5 page script sends.
     */
    static final String MOBILE = "1391100";

    /**
     * Depth-first search that checks v itself first, then its children in order. It returns the
     * first WebView it finds, or null when the tree has none.
     */
    static WebView web(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The page as the stand-in serves it at the address the screen loaded. */
    static String page(Activity a) throws Exception {
        // Works only while the last loaded URL is the page itself; once a bridge answer has been
        // loaded it is a javascript: URL, which new URL rejects.
        return fetch(shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** What the stand-in answers at that address, as text. */
    static String fetch(String url) throws Exception {
        // Reads the whole body as UTF-8; try-with-resources closes the stream even when reading
        // fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A call of the page's script to the screen's native bridge. */
    static void bridge(Activity a, String method, Object... args) throws Exception {
        // Every public method, inherited ones included, whose name and parameter count match is
        // invoked. Argument types are not checked, so overloads with the same count all run, and a
        // type mismatch throws from invoke.
        Object js = shadowOf(web(a.getWindow().getDecorView())).getJavascriptInterface("native");
        for (Method m : js.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(js, args);
            }
        }
        // Lets the work the bridge method posted run before the caller reads the answer.
        AppDriver.settle(500);
    }

    /** What the page's script takes from the app's getDeviceMsg answer under the name it reads (d.data.X). */
    static Object deviceField(Activity a) throws Exception {
        // The page text is fetched before the bridge call because afterwards the last loaded URL
        // is the answer. For example "d.data.deviceId" in the script gives group 1 "deviceId".
        Matcher read = Pattern.compile("d\\.data\\.(\\w+)").matcher(page(a));
        bridge(a, "getDeviceMsg");
        String sent = shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl();
        // Strips everything up to the first '(' and the final character:
        // "javascript:nativeThen({...})" becomes the JSON object, and its "data" member is kept as
        // a map.
        Map<?, ?> device = (Map<?, ?>) new Gson().fromJson(sent.substring(sent.indexOf('(') + 1, sent.length() - 1), Map.class).get("data");
        // find() must succeed before group(1) can be read; a page that reads no d.data field fails
        // here.
        assertTrue(read.find());
        return device.get(read.group(1));
    }

    /** A seeker starts the app and taps the home banner that the operator put up with this code. */
    static Activity fromHomeBanner(String mobile, String code, String params, Class<?> page) {
        // The banner's code decides which screen the tap opens; params carries extra data, such as
        // the page name for "newh5".
        SeekerBrowseTest.operator().addBanner("home", code, null, "活动", params, "");
        // Logs in before the main screen starts, so it opens signed in.
        AppDriver.login(mobile, "42");
        MainActivity main = SeekerBrowseTest.startMain();
        AppDriver.tap(main, "bbjg_home_img_banner_one");
        return SeekerBrowseTest.opened(main, page);
    }

    @Test
    public void j48_signBannerOpensTheSignPageThatGetsTheDeviceMessage() throws Exception {
        Activity a = fromHomeBanner(MOBILE + "0481", "sign", "", CommonWebActivity.class);
        assertTrue(page(a).contains("签到领奖励"));
        bridge(a, "getDeviceMsg");
        String back = shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl();
        // The answer reaches the page as a call of nativeThen and carries the signed-in user's
        // token.
        assertTrue(back.startsWith("javascript:nativeThen("));
        assertTrue(back.contains(CommonUtils.getToken()));
        // a page of another host gets the answer without the user's token
        web(a.getWindow().getDecorView()).loadUrl("https://pages.other.example/sign.html");
        bridge(a, "getDeviceMsg");
        back = shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(back.startsWith("javascript:nativeThen("));
        assertFalse(back.contains(CommonUtils.getToken()));
    }

    @Test
    public void j48_shareJobTaskGetsTheShareCardAndRewardsOnce() throws Exception {
        // publish returns the new position's id, which the task JSON refers to and the server's
        // reward log names.
        String job = SeekerBrowseTest.publish(MOBILE + "0482", "分享任务派单员", "上海市", "徐汇区", "111", 31.18, 121.43, "-1", "1");
        AppDriver.login(MOBILE + "0483", "42");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        i.putExtra(Constants.INTENT_TYPE, 5);
        Activity a = AppDriver.launch(CommonWebActivity.class, i);
        // detailId t483 is the task id that the server's reward log line and its duplicate check
        // use.
        String task = "{\"jobId\":\"" + job + "\",\"detailId\":\"t483\",\"golds\":20,\"type\":2,\"accoutType\":1}";
        bridge(a, "toNewJobDetail", task);
        // no WeChat on this device: the share stops there, the task still completes
        assertEquals("你的手机尚未安装微信客户端,请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The share card is still fetched from the server even though the share itself stops at
        // the toast.
        assertTrue(AppDriver.server().calls().contains("/job/sub/getShareInfo"));
        AppDriver.settle(1500);
        assertTrue(shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl().startsWith("javascript:nativeThen("));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppDriver.server().log().contains("reward t483 to user " + CommonUtils.getUserId() + " for position " + job));
        // the task rewards once
        bridge(a, "toNewJobDetail", task);
        AppDriver.settle(1500);
        assertTrue(AppDriver.server().log().contains("error /user/signNew/cmpSignTask 500 该奖励已领取"));
    }

    @Test
    public void j48_pickedPictureIsUploadedAndItsAddressGoesToThePage() throws Exception {
        AppDriver.login(MOBILE + "0484", "42");
        // Storage permissions are granted before the bridge call; the test then expects the
        // picture picker as the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        i.putExtra(Constants.INTENT_TYPE, 5);
        Activity a = AppDriver.launch(CommonWebActivity.class, i);
        bridge(a, "pickImgToUpload");
        assertEquals(com.luck.picture.lib.PictureSelectorActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        java.io.File f = EmployerAccountTest.picture(null);
        // Hands the file back as the picker's result; the upload and the answer to the page follow
        // from that.
        EmployerAccountTest.pick(a, f);
        String back = shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(back, back.startsWith("javascript:nativeThen({\"data\":\"http"));
        String uploaded = back.substring(back.indexOf("http"), back.lastIndexOf('"'));
        try (InputStream in = new URL(uploaded).openStream()) {
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(f.toPath()), in.readAllBytes()));
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = AppDriver.FileImageDecoder.class)
    public void j48_aPictureOfThePageIsSavedToTheAlbum() throws Exception {
        AppDriver.login(MOBILE + "0485", "42");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] poster = java.nio.file.Files.readAllBytes(EmployerAccountTest.picture("邀请海报").toPath());
        // Makes the server serve these bytes under AppDriver.SITE + "public/poster.png", the
        // address passed to saveImg.
        AppDriver.downloads("public/poster.png", poster);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        i.putExtra(Constants.INTENT_TYPE, 5);
        Activity a = AppDriver.launch(CommonWebActivity.class, i);
        bridge(a, "saveImg", AppDriver.SITE + "public/poster.png");
        // The save finishes later, so this polls up to 50 × 100 ms of settled time for its toast.
        for (int n = 0; n < 50 && !"图片保存到相册".equals(ShadowToast.getTextOfLatestToast()); n++) {
            AppDriver.settle(100);
        }
        assertEquals("图片保存到相册", ShadowToast.getTextOfLatestToast());
        // Exactly one file is expected under the external files "camera" folder, with the poster's
        // exact bytes.
        java.io.File[] saved = new java.io.File(a.getExternalFilesDir(null), "camera").listFiles();
        assertEquals(1, saved.length);
        assertTrue(java.util.Arrays.equals(poster, java.nio.file.Files.readAllBytes(saved[0].toPath())));
    }

    @Test
    public void j49_newh5BannerOpensTheCustomPageThatSendsAnSmsCode() throws Exception {
        // The page's script calls sendMsg with the same number the test passes to bridge.
        AppDriver.server().part(server.Web.class).addPage("summer.h5", "暑期兼职季", "native.sendMsg('13911000491','1')");
        Activity a = fromHomeBanner(MOBILE + "0491", "newh5", "summer.h5", CommonCustomWebActivity.class);
        assertTrue(page(a).contains("暑期兼职季"));
        bridge(a, "getDeviceMsg");
        assertTrue(shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl().contains(CommonUtils.getToken()));
        // The server records an SMS code for the number, which the next line checks.
        bridge(a, "sendMsg", MOBILE + "0491", "1");
        assertNotNull(AppDriver.server().part(server.Accounts.class).lastSmsCode(MOBILE + "0491"));
        web(a.getWindow().getDecorView()).loadUrl("https://pages.other.example/summer.html");
        bridge(a, "getDeviceMsg");
        assertFalse(shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl().contains(CommonUtils.getToken()));
    }

    @Test
    public void j50_tweeterBannerOpensThePromoterPageThatCopiesText() throws Exception {
        Activity a = fromHomeBanner(MOBILE + "0501", "tweeter", "", ProjectActivity.class);
        assertTrue(page(a).contains("推广员"));
        bridge(a, "copyText", "邀请码A50");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // a page of another host gets the device message without the device's id
        web(a.getWindow().getDecorView()).loadUrl("https://pages.other.example/tweeter.html");
        bridge(a, "getDeviceMsg");
        String back = shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl();
        // This screen answers through getDeviceMsgThen, not nativeThen, and leaves out the device
        // id for a page from another host.
        assertTrue(back.startsWith("javascript:getDeviceMsgThen("));
        assertFalse(back.contains(com.teltevik.jgkz.utils.DeviceUtils.getDeviceId()));
    }

    @Test
    public void paymentThroughEachPageAnswersUnpaidUnlessPaid() throws Exception {
        AppDriver.login(MOBILE + "0511", "42");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        i.putExtra(Constants.INTENT_TYPE, 5);
        Activity web = AppDriver.launch(CommonWebActivity.class, i);
        // Alipay answers unpaid by default (status 6001), so the first order fails with a toast.
        bridge(web, "sendPayString", 1, "order=511");
        AppDriver.settle(500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Makes only the next payV2 answer paid (9000); the answer then goes back to the page as a
        // nativeThen call.
        com.alipay.sdk.app.PayTask.answerPaidOnce();
        bridge(web, "sendPayString", 1, "order=512");
        AppDriver.settle(500);
        assertTrue(shadowOf(web(web.getWindow().getDecorView())).getLastLoadedUrl().startsWith("javascript:nativeThen("));

        Intent c = new Intent(RuntimeEnvironment.getApplication(), CommonCustomWebActivity.class);
        c.putExtra(Constants.INTENT_URL, AppDriver.server().part(server.Web.class).url("help"));
        Activity custom = AppDriver.launch(CommonCustomWebActivity.class, c);
        // This screen's sendPayString takes three arguments, so bridge matches it by that count.
        bridge(custom, "sendPayString", 1, "order=513", "");
        AppDriver.settle(500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        Activity prj = AppDriver.launch(ProjectActivity.class, new Intent());
        // Payment type 2 is refused at once with 暂不支持.
        bridge(prj, "sendPayString", 2, "order=514", "");
        assertEquals("暂不支持", ShadowToast.getTextOfLatestToast());
        // The paid answer was used up by order=512, so this order fails again.
        bridge(prj, "sendPayString", 1, "order=515", "");
        AppDriver.settle(500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topMessageAfterLoginShowsOnTheScreenOnTop() {
        // The "41" account publishes a position that the "42" seeker's top message later shows;
        // realName comes before saveJobInfo.
        AppDriver.login(MOBILE + "0011", "41");
        AppDriver.realName(MOBILE + "0011");
        Map<String, Object> job = new HashMap<>();
        job.put("title", "商场促销员11");
        job.put("persons", 2);
        job.put("jobType", 0);
        job.put("typeId", "2");
        job.put("salaryMethod", 2);
        job.put("salary", 15000);
        job.put("salaryunit", "天");
        job.put("remarker", "周末促销，站岗讲解");
        AppDriver.call("/job/pub/saveJobInfo", job, (s, a, b) -> ApiBase.getHttpService().saveJobInfo(s, a, b));
        AppDriver.login(MOBILE + "0012", "42");
        AppDriver.launch(AboutActivity.class, new Intent());
        // the pull runs 30 s after the login (SessionManager.start)
        AppDriver.settle(31000);
        assertTrue(AppDriver.server().calls().contains("/sys/dailyPush/getMsg"));
        PopupWindow top = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(top);
        assertTrue(top.isShowing());
        // The popup shows the published position's title.
        assertEquals("商场促销员11", ((TextView) AppDriver.find(top.getContentView(), "tv_top_msg_content")).getText().toString());
        assertTrue(((TextView) AppDriver.find(top.getContentView(), "tv_top_msg_name")).getText().toString().endsWith("为你推荐一个兼职"));
    }

    @Test
    public void topMessagePullWithNothingLeftEndsTheDaysPulls() {
        AppDriver.login(MOBILE + "0013", "42");
        // every live position has been recommended to this seeker already, one pull each
        for (int i = 0; i < 1000; i++) {
            String agent = CommonUtils.buildAgentString();
            if (ApiBase.getHttpService().getTopMsg(CommonUtils.buildSignature(null, "/sys/dailyPush/getMsg", agent), agent)
                    .blockingFirst().data.getEnded() == 1) {
                break;
            }
        }
        AppDriver.launch(AboutActivity.class, new Intent());
        AppDriver.settle(31000);
        // The app's own pull then meets an ended answer and records it under is_pull_null.
        assertEquals(1, ShareDataStore.getIntPref("is_pull_null", 0));
    }

    @Test
    public void pushHuaweiTokenIsBoundAtLogin() throws Exception {
        // With the manufacturer set to HUAWEI, PushHelper.init takes the Huawei push path, which
        // stores a token.
        ShadowBuild.setManufacturer("HUAWEI");
        PushHelper.init(RuntimeEnvironment.getApplication());
        String token = null;
        // The token is written asynchronously, so this polls with real sleeps for up to 50 × 50
        // ms.
        for (int i = 0; i < 50 && (token == null || token.isEmpty()); i++) {
            Thread.sleep(50);
            token = ShareDataStore.getStringPref(PushHelper.HW_TOKEN_VALUE, "");
        }
        LoginBean seeker = AppDriver.login(MOBILE + "0021", "42");
        AppDriver.settle(500);
        // Login sends the stored token to the server, which keeps it for the user's id.
        assertEquals(token, AppDriver.server().part(server.Web.class).pushToken(seeker.getUserId()));
    }

    @Test
    public void pushAliasIsBoundAtLoginAndRemovedAtLogout() {
        LoginBean seeker = AppDriver.login(MOBILE + "0031", "42");
        AppDriver.settle(300);
        PushAgent agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        // The alias is "tm" followed by the user id, set under Constants.userIdKey.
        assertEquals("tm" + seeker.getUserId(), agent.getAlias(com.teltevik.jgkz.utils.Constants.userIdKey));
        Activity set = AppDriver.launch(PersonSetActivity.class, new Intent());
        // Logout needs the confirm tap; afterwards the alias is removed.
        AppDriver.tap(set, "tv_logout");
        AppDriver.tap(set, "tv_sure");
        AppDriver.settle(1000);
        assertNull(agent.getAlias(com.teltevik.jgkz.utils.Constants.userIdKey));
    }
}
