/*
 * Exercises the seeker's account screens under Robolectric against the backend that AppDriver
 * runs: login, settings, account removal, consent withdrawal, the update check, customer service,
 * the Me tab, the resume steps, and the collection, footprint and follow lists. Tests set up state
 * either through the UI or straight through ApiBase calls (publish, op, getDetail). They then
 * check three places: the saved login and prefs in CommonUtils and ShareDataStore, the server's
 * users, tokens and positions, and what the screen shows, as texts, toasts or the next intent
 * started. Tests that change the server's operator config put the old entry back in finally.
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
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.bean.LoginBean;
import com.teltevik.jgkz.ui.CommonWebActivity;
import com.teltevik.jgkz.ui.MeFragment;
import com.teltevik.jgkz.ui.login.LoginActivity;
import com.teltevik.jgkz.ui.login.PhoneLoginActivity;
import com.teltevik.jgkz.ui.person.AboutActivity;
import com.teltevik.jgkz.ui.person.CancelXYActivity;
import com.teltevik.jgkz.ui.person.CollectionActivity;
import com.teltevik.jgkz.ui.person.FollowActivity;
import com.teltevik.jgkz.ui.person.FootPrintActivity;
import com.teltevik.jgkz.ui.person.PersonSetActivity;
import com.teltevik.jgkz.ui.position.ChangeRoleActivity;
import com.teltevik.jgkz.ui.vita.VitaStepFourActivity;
import com.teltevik.jgkz.ui.vita.VitaStepOneActivity;
import com.teltevik.jgkz.ui.vita.VitaStepThreeActivity;
import com.teltevik.jgkz.ui.vita.VitaStepTwoActivity;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.ShareDataStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Accounts;
import server.BackendServer;

/** Seeker side: log in, settings, Me tab, resume and my lists (J02-J10, J42-J47). */
@RunWith(RobolectricTestRunner.class)
public class SeekerAccountTest {

    @After
    public void noDevicePhone() {
        // j02 sets the device number as a system property. Clearing it after each test keeps later
        // tests, such as the SMS fallback, from seeing one.
        System.clearProperty(PhoneNumberAuthHelper.PHONE_PROPERTY);
    }

    /** Types into the field with that id name, in the dialog on top if it has one, else in the activity. */
    private static void type(Activity a, String id, String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so fields inside input dialogs, such as et_input in
        // the cancel step, are found. If the dialog lacks the id, the activity is searched.
        View v = d != null && d.isShowing() ? AppDriver.find(d.getWindow().getDecorView(), id) : null;
        ((TextView) (v != null ? v : AppDriver.find(a.getWindow().getDecorView(), id))).setText(text);
    }

    private static String toast() {
        // Returns only the latest toast; a test that must see no toast resets ShadowToast first.
        return ShadowToast.getTextOfLatestToast();
    }

    private static BackendServer.User user(LoginBean b) {
        // Looks the user up by the id the login returned; after the account is cancelled, the
        // entry is gone.
        return AppDriver.server().users.get(b.getUserId());
    }

    /** A verified employer publishes an online position through /job/pub/saveJobInfo; returns its id. */
    private static long publish(String mobile, String title) {
        // Makes the mobile an employer first. The body describes an online position (typeId "2")
        // paid 8000, with no place or city.
        AppDriver.employer(mobile);
        Map<String, Object> p = new HashMap<>();
        p.put("title", title);
        p.put("remarker", "按要求完成即可，日结。");
        p.put("persons", "3");
        p.put("salary", 8000);
        p.put("salaryMethod", 0);
        p.put("salaryunit", "小时");
        p.put("settles", "日结");
        p.put("genders", "-1");
        p.put("typeId", "2");
        p.put("jobType", "0");
        p.put("applytype", 0);
        AppDriver.call("/job/pub/saveJobInfo", p, (s, a, b) -> ApiBase.getHttpService().saveJobInfo(s, a, b));
        // Returns the id of the first stored position with that title, so each caller uses a title
        // no other test publishes. When nothing matches, it throws instead of returning.
        for (Map<String, Object> job : AppDriver.server().positions.values()) {
            if (title.equals(job.get("title"))) {
                // The id must be stored as a Long, or this cast throws ClassCastException.
                return (Long) job.get("id");
            }
        }
        throw new AssertionError("not published: " + title);
    }

    private static void op(long itemId, int flag, int opType) {
        // itemId goes as a string. Flag 1 adds and 0 removes; opType 1 acts on a job as a
        // collection and 2 on a user as a follow, as j45 and j47 use them.
        Map<String, Object> p = new HashMap<>();
        p.put("itemId", String.valueOf(itemId));
        p.put("flag", flag);
        p.put("opType", opType);
        AppDriver.call("/job/rels/op", p, (s, a, b) -> ApiBase.getHttpService().option(s, a, b));
    }

    /** The Me tab of the main screen, as the bottom bar's fourth tab shows it. */
    private static View meTab(Activity main) {
        // second_relative_layout selects the Me tab, and the 1500 ms settle lets the fragment
        // attach and load the user's figures.
        AppDriver.tap(main, "second_relative_layout");
        AppDriver.settle(1500);
        // The fragment is found by type, and its view is the root the tests search.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** Taps the button with that text in the dialog on top (the date picker's buttons have no id). */
    private static void tapText(String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, and
        // the first match is clicked. With no dialog or no match, this throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AppDriver.settle(300);
    }

    private static String text(View root, String id) {
        return ((TextView) AppDriver.find(root, id)).getText().toString();
    }

    @Test
    public void j02_oneTapLoginWithTheDeviceNumberSavesTheLoginAndOpensMain() {
        AppDriver.server();
        // The saved flag "42", the isFirstStarKey extra and the device number in the property are
        // all set before launch, for the one-tap login to use.
        CommonUtils.saveFlag("42");
        System.setProperty(PhoneNumberAuthHelper.PHONE_PROPERTY, "13980000201");
        Activity login = AppDriver.launch(LoginActivity.class, new Intent().putExtra(Constants.isFirstStarKey, true));
        AppDriver.settle(1000);
        Accounts accounts = AppDriver.server().part(Accounts.class);
        BackendServer.User u = accounts.byMobile("13980000201");
        assertNotNull(u);
        // The saved user id and token must belong to the account the server created for the
        // number; the token lookup compares by identity.
        assertEquals(u.userId, CommonUtils.getUserId());
        assertTrue(AppDriver.server().tokens.get(CommonUtils.getToken()) == u);
        assertTrue(login.isFinishing());
        // On success the login screen finishes and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j02_withoutADeviceNumberOneTapFallsBackToSmsLogin() {
        AppDriver.server();
        // No property is set, so one-tap has no number, and PhoneLoginActivity is started instead.
        Activity login = AppDriver.launch(LoginActivity.class, new Intent());
        AppDriver.settle(500);
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j03_smsLoginChecksThePhoneThenRefusesAWrongCodeAndTakesTheRightOne() {
        AppDriver.server();
        CommonUtils.saveFlag("42");
        Activity a = AppDriver.launch(PhoneLoginActivity.class, new Intent().putExtra(Constants.isFirstStarKey, true));
        // The code request checks in order: an empty number, a seven-digit one, then a valid one.
        AppDriver.tap(a, "tv_get_auth_code");
        assertEquals("请输入手机号码", toast());
        type(a, "et_shouji", "1398000");
        AppDriver.tap(a, "tv_get_auth_code");
        assertEquals("请输入正确的手机号码", toast());

        type(a, "et_shouji", "13980000301");
        AppDriver.tap(a, "tv_get_auth_code");
        // After sending, the server's last code for the number is read, and the button shows a
        // countdown ending in s重新获取.
        AppDriver.settle(1000);
        String code = AppDriver.server().part(Accounts.class).lastSmsCode("13980000301");
        assertNotNull(code);
        assertTrue(text(a.getWindow().getDecorView(), "tv_get_auth_code").endsWith("s重新获取"));

        // Agreement not ticked: the tip dialog asks, and its accept goes on with the login.
        type(a, "et_auth_code", code.equals("000000") ? "111111" : "000000");
        AppDriver.tap(a, "tv_login");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppDriver.tap(a, "tv_tip_sure");
        AppDriver.settle(1000);
        // A wrong code shows a toast and saves no token.
        assertEquals("验证码错误", toast());
        assertFalse(CommonUtils.hasToken());

        // The right code logs in, saves the mobile as the login id and starts MainActivity.
        type(a, "et_auth_code", code);
        AppDriver.tap(a, "tv_login");
        AppDriver.settle(1000);
        assertTrue(CommonUtils.hasToken());
        assertEquals("13980000301", CommonUtils.getLoginId());
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j04_meTabRoleSwitchOpensTheRoleScreen() {
        AppDriver.login("13980000401", "42");
        Activity main = AppDriver.launch(MainActivity.class, new Intent());
        meTab(main);
        // rl_role_change lives in the Me tab, so meTab must run first.
        AppDriver.tap(main, "rl_role_change");
        assertEquals(ChangeRoleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j05_j06_settingsPushSwitchThenLogoutRevokesTheToken() {
        AppDriver.login("13980000501", "42");
        String token = CommonUtils.getToken();
        Activity set = AppDriver.launch(PersonSetActivity.class, new Intent());
        AppDriver.tap(set, "switch_push");
        // The read defaults to 1, so a 0 can only come from the switch writing the pref.
        assertEquals(0, ShareDataStore.getIntPref("is_push", 1));
        // Logout asks to confirm. tv_sure then clears the saved token and user id, removes the
        // token on the server, and finishes the screen.
        AppDriver.tap(set, "tv_logout");
        assertTrue(AppDriver.texts(set).contains("您确定退出该账号吗?"));
        AppDriver.tap(set, "tv_sure");
        AppDriver.settle(1000);
        assertFalse(CommonUtils.hasToken());
        assertEquals(0, CommonUtils.getUserId());
        assertNull(AppDriver.server().tokens.get(token));
        assertTrue(set.isFinishing());
    }

    @Test
    public void j05_settingsWithoutLoginHideLogoutAndCancel() {
        AppDriver.server();
        Activity set = AppDriver.launch(PersonSetActivity.class, new Intent());
        // Without a login, both account actions are hidden.
        assertEquals(View.GONE, AppDriver.find(set.getWindow().getDecorView(), "tv_logout").getVisibility());
        assertEquals(View.GONE, AppDriver.find(set.getWindow().getDecorView(), "tv_cancel").getVisibility());
    }

    @Test
    public void j07_cancelAccountNeedsTheAccountsNumberThenRemovesTheAccount() {
        LoginBean b = AppDriver.login("13980000701", "42");
        Activity set = AppDriver.launch(PersonSetActivity.class, new Intent());
        AppDriver.tap(set, "tv_cancel");
        // An empty number is refused before any request. A number that differs from the account's
        // is refused after the request, and the login stays.
        AppDriver.tap(set, "tv_input_sure");
        assertEquals("请输入手机号码", toast());
        type(set, "et_input", "13980000799");
        AppDriver.tap(set, "tv_input_sure");
        AppDriver.settle(1000);
        assertEquals("手机号码与当前账号不一致", toast());
        assertTrue(CommonUtils.hasToken());

        AppDriver.tap(set, "tv_cancel");
        // With the account's own number, the account is removed on the server and the local login
        // is cleared.
        type(set, "et_input", "13980000701");
        AppDriver.tap(set, "tv_input_sure");
        AppDriver.settle(1000);
        assertEquals("注销成功", toast());
        assertFalse(CommonUtils.hasToken());
        assertNull(AppDriver.server().users.get(b.getUserId()));
    }

    @Test
    public void j08_withdrawConsentLogsOutAndAsksConsentAgain() {
        AppDriver.login("13980000801", "42");
        String token = CommonUtils.getToken();
        Activity a = AppDriver.launch(CancelXYActivity.class, new Intent());
        // Withdrawing consent sets isPrivateKey to 0 (the read defaults to 1), revokes the token
        // and returns RESULT_OK to the caller.
        AppDriver.tap(a, "bt_cancel_account");
        AppDriver.settle(1000);
        assertEquals(0, ShareDataStore.getIntPref(Constants.isPrivateKey, 1));
        assertFalse(CommonUtils.hasToken());
        assertNull(AppDriver.server().tokens.get(token));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void j09_aboutShowsTheVersionAndTheUpdateCheckFindsNothingNewer() {
        AppDriver.server();
        Activity a = AppDriver.launch(AboutActivity.class, new Intent());
        // The installed version shows as v1.4.3. On this screen tv_logout runs the update check,
        // and the server's current appVersion entry offers nothing newer.
        assertTrue(AppDriver.texts(a).contains("v1.4.3"));
        AppDriver.tap(a, "tv_logout");
        AppDriver.settle(1000);
        assertEquals("已是最新版本", toast());
        // The agreement row opens CommonWebActivity titled 协议.
        AppDriver.tap(a, "rl_agreement");
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("协议", web.getStringExtra(Constants.intentTitle));
    }

    @Test
    public void j09_aNewerVersionIsShownWithItsNotesAndAForcedOneHasNoCancel() {
        // Keeps the operator's appVersion entry so finally can put it back even when an assertion
        // fails.
        Object mine = AppDriver.server().operator.get("appVersion");
        Map<String, Object> newer = new HashMap<>();
        // The check treats this entry as newer, as the dialog asserted below shows.
        newer.put("numVersion", 44);
        newer.put("version", "1.4.4");
        newer.put("remarker", "修复已知问题");
        newer.put("url", "https://example.com/jgkz-1.4.4.apk");
        AppDriver.server().operator.put("appVersion", newer);
        try {
            Activity a = AppDriver.launch(AboutActivity.class, new Intent());
            // The reset means a null toast proves the check showed a dialog instead of the
            // up-to-date message.
            ShadowToast.reset();
            AppDriver.tap(a, "tv_logout");
            AppDriver.settle(1000);
            assertNull(toast());
            assertTrue(AppDriver.texts(a).containsAll(Arrays.asList("发现新版本 v1.4.4", "修复已知问题", "取消")));
            // Confirming starts an intent whose data is the entry's url.
            AppDriver.tap(a, "tv_sure");
            assertEquals(Uri.parse("https://example.com/jgkz-1.4.4.apk"), shadowOf(a).getNextStartedActivity().getData());

            // Changes the map already placed in operator, so the next check sees forceUpdate
            // without another put. The dialog then has no cancel button and cannot be cancelled.
            newer.put("forceUpdate", 1);
            AppDriver.tap(a, "tv_logout");
            AppDriver.settle(1000);
            assertFalse(AppDriver.texts(a).contains("取消"));
            assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        } finally {
            AppDriver.server().operator.put("appVersion", mine);
        }
    }

    @Test
    public void j10_aWechatOrQqCustomerServiceIsCopiedAndItsUnreadAnswersCounted() {
        LoginBean b = AppDriver.login("13980001002", "42");
        // One answer from customer service leaves one unread message, shown as 1 on the Me tab
        // badge.
        AppDriver.server().part(server.Web.class).custAnswer(b.getUserId(), "您好，请问有什么可以帮您？");
        Object web = AppDriver.server().operator.get("custUrl2");
        try {
            Activity main = AppDriver.launch(MainActivity.class, new Intent());
            View me = meTab(main);
            assertEquals("1", ((TextView) AppDriver.find(me, "unread_badge")).getText().toString());
            // With a custUrl2 prefixed vx:, confirming the customer-service button copies a WeChat
            // id; with the qq: prefix below, a QQ number.
            AppDriver.server().operator.put("custUrl2", "vx:jgkz_kf");
            AppDriver.tap(main, "btn_phone");
            AppDriver.settle(1000);
            AppDriver.tap(main, "tv_sure");
            assertEquals("微信号复制成功，即将打开微信", toast());
            AppDriver.server().operator.put("custUrl2", "qq:800012345");
            AppDriver.tap(main, "btn_phone");
            AppDriver.settle(1000);
            AppDriver.tap(main, "tv_sure");
            assertEquals("QQ号复制成功，即将打开QQ", toast());
        } finally {
            AppDriver.server().operator.put("custUrl2", web);
        }
    }

    @Test
    public void j10_customerServiceOpensTheConfiguredPageAndHelpTheHelpCentre() throws Exception {
        LoginBean b = AppDriver.login("13980001001", "42");
        AppDriver.server().part(server.Web.class).custAnswer(b.getUserId(), "您好，请问有什么可以帮您？");
        Activity main = AppDriver.launch(MainActivity.class, new Intent());
        // With the default custUrl2, the button starts CommonWebActivity titled 客服 on the server's
        // h5/customer-service page.
        assertEquals(View.VISIBLE, AppDriver.find(meTab(main), "unread_badge").getVisibility());
        AppDriver.tap(main, "btn_phone");
        AppDriver.settle(1000);
        Intent kf = shadowOf(main).getNextStartedActivity();
        assertEquals("客服", kf.getStringExtra(Constants.intentTitle));
        assertEquals(AppDriver.server().baseUrl() + "h5/customer-service", kf.getStringExtra(Constants.intentWebUrl));
        // the page loads the conversation as its script does, with what the app hands it
        Activity service = AppDriver.launch(CommonWebActivity.class, kf);
        // The messages request uses the token the web screen holds, read through
        // WebPushTest.deviceField, and must contain the answer.
        String url = AppDriver.server().baseUrl() + "h5/customer-service/messages?token=" + WebPushTest.deviceField(service);
        assertTrue(WebPushTest.fetch(url).contains("您好，请问有什么可以帮您？"));
        // Fetching the messages marks them read, so a new main screen hides the badge.
        main = AppDriver.launch(MainActivity.class, new Intent());
        assertEquals(View.GONE, AppDriver.find(meTab(main), "unread_badge").getVisibility());
        // help_button starts a web screen titled 帮助中心.
        AppDriver.tap(main, "help_button");
        assertEquals("帮助中心", shadowOf(main).getNextStartedActivity().getStringExtra(Constants.intentTitle));
    }

    @Test
    public void j42_meTabShowsTheLoggedOutStateThenTheUsersFigures() {
        AppDriver.server();
        Activity main = AppDriver.launch(MainActivity.class, new Intent());
        View me = meTab(main);
        // Logged out, the Me tab shows a placeholder name and the resume hint, and tapping the
        // collection count asks for a login.
        assertEquals("立即登录", text(me, "tv_user_name"));
        assertEquals("请尽快完善简历", text(me, "vita_hint"));
        AppDriver.tap(main, "collect_count");
        assertEquals("你尚未登录，请先登录", toast());

        // An employer publishes, then a second account logs in and collects the job through
        // op(job, 1, 1).
        long job = publish("13980004200", "超市理货员");
        LoginBean b = AppDriver.login("13980004201", "42");
        op(job, 1, 1);
        main = AppDriver.launch(MainActivity.class, new Intent());
        me = meTab(main);
        // The default name 用户4201 matches the last four digits of 13980004201. The figures are one
        // collection, no follows and resume progress 0.
        assertEquals("用户4201", text(me, "tv_user_name"));
        assertEquals("1", text(me, "collect_count"));
        assertEquals("0", text(me, "follow_count"));
        assertEquals(0, ((ProgressBar) AppDriver.find(me, "vita_progress")).getProgress());
        // Tapping the name opens resume step one, and the saved user id is the login's.
        AppDriver.find(me, "tv_user_name").performClick();
        assertEquals(VitaStepOneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals((long) b.getUserId(), CommonUtils.getUserId());
    }

    @Test
    public void j43_j44_resumeFilledInOverTwoStepsIsStoredAndShown() {
        LoginBean b = AppDriver.login("13980004301", "42");
        Activity one = AppDriver.launch(VitaStepOneActivity.class, new Intent());
        // Step one checks name, gender, birth date and job, in that order. Each picker is
        // confirmed with its default choice (btn_submit, or the date dialog's 确定), giving 男 and
        // the label 学生.
        AppDriver.tap(one, "tv_save");
        assertEquals("请填写姓名", toast());
        type(one, "tv_name", "李小明");
        AppDriver.tap(one, "tv_save");
        assertEquals("请选择性别", toast());
        AppDriver.tap(one, "tv_sex_name");
        AppDriver.tap(one, "btn_submit");
        assertEquals("男", text(one.getWindow().getDecorView(), "tv_sex_name"));
        AppDriver.tap(one, "tv_save");
        assertEquals("请选择出生日期", toast());
        AppDriver.tap(one, "tv_birth");
        tapText("确定");
        AppDriver.tap(one, "tv_save");
        assertEquals("请选择职业", toast());
        AppDriver.tap(one, "tv_jobName");
        AppDriver.tap(one, "btn_submit");
        AppDriver.tap(one, "tv_save");
        // Saving finishes step one and writes truename and label into the user's resume map on the
        // server.
        AppDriver.settle(1000);
        assertTrue(one.isFinishing());
        Map<?, ?> resume = (Map<?, ?>) user(b).info.get("resume");
        assertEquals("李小明", resume.get("truename"));
        assertEquals("学生", resume.get("label"));

        // Step two from step one's "continue": education and expected job, then step three and four.
        one = AppDriver.launch(VitaStepOneActivity.class, new Intent());
        // A new step one loads the saved name, and tv_op_now goes on to step two.
        assertEquals("李小明", text(one.getWindow().getDecorView(), "tv_name"));
        AppDriver.tap(one, "tv_op_now");
        Activity two = AppDriver.next(one);
        assertTrue(two instanceof VitaStepTwoActivity);
        // Step two checks education first, then the expected job.
        AppDriver.tap(two, "bt_save");
        assertEquals("请选择学历", toast());
        AppDriver.tap(two, "ll_edu");
        AppDriver.tap(two, "btn_submit");
        AppDriver.tap(two, "bt_save");
        assertEquals("请输入期望职位", toast());
        type(two, "et_expect_job", "收银员");
        AppDriver.tap(two, "bt_save");
        AppDriver.settle(1000);
        // resume is the map read earlier and now holds the expected job, so the server updates
        // that map in place rather than replacing it.
        assertEquals("收银员", resume.get("expectJob"));
        Activity three = AppDriver.next(two);
        assertTrue(three instanceof VitaStepThreeActivity);
        type(three, "et_desc", "做事认真，周末有空。");
        // Step three saves the description with 保存成功 and finishes steps one to three together.
        AppDriver.tap(three, "bt_save");
        AppDriver.settle(1000);
        assertEquals("保存成功", toast());
        assertTrue(one.isFinishing() && two.isFinishing() && three.isFinishing());
        Activity four = AppDriver.next(three);
        assertTrue(four instanceof VitaStepFourActivity);
        // Step four shows 60% completeness; its next button saves an empty skillCerts and finishes
        // the screen.
        assertTrue(AppDriver.texts(four).contains("简历完善度60%"));
        AppDriver.tap(four, "bt_next");
        AppDriver.settle(1000);
        assertEquals("", resume.get("skillCerts"));
        assertTrue(four.isFinishing());
    }

    @Test
    public void j43_aResumeStartedAtStepTwoStillAsksForTheGender() {
        AppDriver.login("13980004302", "42");
        Activity one = AppDriver.launch(VitaStepOneActivity.class, new Intent());
        // Skips step one, going straight to step two, and saves there.
        AppDriver.tap(one, "tv_op_now");
        Activity two = AppDriver.next(one);
        AppDriver.tap(two, "ll_edu");
        AppDriver.tap(two, "btn_submit");
        type(two, "et_expect_job", "收银员");
        AppDriver.tap(two, "bt_save");
        AppDriver.settle(1000);

        // Reopened, step one shows an empty gender, and saving with only a name still asks for it.
        one = AppDriver.launch(VitaStepOneActivity.class, new Intent());
        assertEquals("", text(one.getWindow().getDecorView(), "tv_sex_name"));
        type(one, "tv_name", "王小红");
        AppDriver.tap(one, "tv_save");
        assertEquals("请选择性别", toast());
    }

    @Test
    public void j45_collectionsListTheCollectedJobsLessTheRemovedOne() {
        long kept = publish("13980004500", "奶茶店店员");
        long removed = publish("13980004500", "发传单");
        AppDriver.login("13980004501", "42");
        // kept is collected, while removed is collected and then removed with flag 0.
        op(kept, 1, 1);
        op(removed, 1, 1);
        op(removed, 0, 1);
        Activity a = AppDriver.launch(CollectionActivity.class, new Intent());
        AppDriver.settle(1000);
        // The list shows the kept title only.
        List<String> texts = AppDriver.texts(a);
        assertTrue(texts.contains("我的收藏"));
        assertTrue(texts.contains("奶茶店店员"));
        assertFalse(texts.contains("发传单"));
    }

    @Test
    public void j45_noCollectionsShowsTheEmptyPage() {
        AppDriver.login("13980004502", "42");
        Activity a = AppDriver.launch(CollectionActivity.class, new Intent());
        AppDriver.settle(1000);
        assertTrue(AppDriver.texts(a).contains("你还没有收藏任何岗位，\n一键收藏，报名更方便！"));
    }

    @Test
    public void j46_footprintsListTheJobsTheSeekerOpened() {
        long job = publish("13980004600", "餐厅服务员");
        AppDriver.login("13980004601", "42");
        Map<String, Object> p = new HashMap<>();
        p.put("jobId", String.valueOf(job));
        // Opening the detail through getDetail leaves a footprint, which the footprint list then
        // shows.
        AppDriver.call("/job/sub/getDetail", p, (s, a, b) -> ApiBase.getHttpService().getDetail(s, a, b));
        Activity a = AppDriver.launch(FootPrintActivity.class, new Intent());
        AppDriver.settle(1000);
        assertTrue(AppDriver.texts(a).contains("餐厅服务员"));
    }

    @Test
    public void j47_followsListTheFollowedEmployerAndUnfollowRemovesIt() {
        publish("13980004700", "仓库分拣");
        // Takes the employer's id from Accounts; op with opType 2 follows that user.
        long employer = AppDriver.server().part(Accounts.class).byMobile("13980004700").userId;
        AppDriver.login("13980004701", "42");
        op(employer, 1, 2);
        Activity a = AppDriver.launch(FollowActivity.class, new Intent());
        AppDriver.settle(1000);
        // The row shows the employer's one open position. Unfollowing asks to confirm, then
        // removes the row and the follow on the server.
        assertTrue(AppDriver.texts(a).contains("在招岗位1个"));
        AppDriver.tap(a, "ivFollow");
        assertTrue(AppDriver.texts(a).contains("确定取消关注此用户？"));
        AppDriver.tap(a, "tv_sure");
        AppDriver.settle(1000);
        assertFalse(AppDriver.texts(a).contains("在招岗位1个"));
        assertFalse(AppDriver.server().part(server.Profiles.class).isFollowed(CommonUtils.getUserId(), employer));
    }

    @Test
    public void code400FromTheServerEndsTheSession() {
        AppDriver.login("13980000901", "42");
        // Revokes the tokens on the server while the app keeps its own. The Me tab's next request
        // is rejected, after which the app clears its token and shows the expired-login toast.
        AppDriver.server().part(Accounts.class).revokeTokens(AppDriver.server().part(Accounts.class).byMobile("13980000901"));
        Activity main = AppDriver.launch(MainActivity.class, new Intent());
        meTab(main);
        AppDriver.settle(1000);
        assertFalse(CommonUtils.hasToken());
        assertEquals("登录已失效，请重新登录", toast());
    }
}
