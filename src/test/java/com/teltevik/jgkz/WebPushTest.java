package com.teltevik.jgkz;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.HashMap;
import java.util.Map;

/** J48-J50 (H5 pages), push binding and the daily top message. */
@RunWith(RobolectricTestRunner.class)
public class WebPushTest {

    static final String MOBILE = "1391100";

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
        String url = shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A call of the page's script to the screen's native bridge. */
    static void bridge(Activity a, String method, Object... args) throws Exception {
        Object js = shadowOf(web(a.getWindow().getDecorView())).getJavascriptInterface("native");
        for (Method m : js.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(js, args);
            }
        }
        AppDriver.settle(500);
    }

    @Test
    public void j48_signPageLoadsAndGetsTheDeviceMessage() throws Exception {
        AppDriver.login(MOBILE + "0481", "42");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        i.putExtra(Constants.INTENT_TYPE, 5);
        i.putExtra(Constants.INTENT_WEB_MODE, 1);
        Activity a = AppDriver.launch(CommonWebActivity.class, i);
        assertTrue(page(a).contains("签到领奖励"));
        bridge(a, "getDeviceMsg");
        String back = shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(back.startsWith("javascript:nativeThen("));
        assertTrue(back.contains(CommonUtils.getToken()));
    }

    @Test
    public void j49_customPageFromConfigSendsAnSmsCode() throws Exception {
        AppDriver.server().part(server.Web.class).addPage("summer.h5", "暑期兼职季", "native.sendMsg('13911000491','1')");
        AppDriver.login(MOBILE + "0491", "42");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommonCustomWebActivity.class);
        i.putExtra(Constants.INTENT_URL, "");
        i.putExtra("web_intent_params", "summer.h5");
        Activity a = AppDriver.launch(CommonCustomWebActivity.class, i);
        assertTrue(page(a).contains("暑期兼职季"));
        bridge(a, "sendMsg", MOBILE + "0491", "1");
        assertNotNull(AppDriver.server().part(server.Accounts.class).lastSmsCode(MOBILE + "0491"));
    }

    @Test
    public void j50_promoterPageLoadsAndCopiesText() throws Exception {
        AppDriver.login(MOBILE + "0501", "42");
        Activity a = AppDriver.launch(ProjectActivity.class, new Intent());
        assertTrue(page(a).contains("推广员"));
        bridge(a, "copyText", "邀请码A50");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topMessageAfterLoginShowsOnTheScreenOnTop() {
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
        assertEquals("商场促销员11", ((TextView) AppDriver.find(top.getContentView(), "tv_top_msg_content")).getText().toString());
        assertTrue(((TextView) AppDriver.find(top.getContentView(), "tv_top_msg_name")).getText().toString().endsWith("为你推荐一个兼职"));
    }

    @Test
    public void pushHuaweiTokenIsBoundAtLogin() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        PushHelper.init(RuntimeEnvironment.getApplication());
        String token = null;
        for (int i = 0; i < 50 && (token == null || token.isEmpty()); i++) {
            Thread.sleep(50);
            token = ShareDataStore.getStringPref(PushHelper.HW_TOKEN_VALUE, "");
        }
        LoginBean seeker = AppDriver.login(MOBILE + "0021", "42");
        AppDriver.settle(500);
        assertEquals(token, AppDriver.server().part(server.Web.class).pushToken(seeker.getUserId()));
    }

    @Test
    public void pushAliasIsBoundAtLoginAndRemovedAtLogout() {
        LoginBean seeker = AppDriver.login(MOBILE + "0031", "42");
        AppDriver.settle(300);
        PushAgent agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("tm" + seeker.getUserId(), agent.getAlias(com.teltevik.jgkz.utils.Constants.userIdKey));
        Activity set = AppDriver.launch(PersonSetActivity.class, new Intent());
        AppDriver.tap(set, "tv_logout");
        AppDriver.tap(set, "tv_sure");
        AppDriver.settle(1000);
        assertNull(agent.getAlias(com.teltevik.jgkz.utils.Constants.userIdKey));
    }
}
