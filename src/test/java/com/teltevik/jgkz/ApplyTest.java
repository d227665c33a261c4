/*
 * Robolectric tests that drive the job seeker's screens: a job's detail, applying to it, paying
 * for it, and the seeker's list of applications. They run against an in-process backend reached
 * through AppDriver. Helpers publish positions as an employer, log a seeker in and save a resume
 * through the same service calls the app uses. Tests then launch activities with intents, tap
 * views by id name, let queued work run with settle, and check both the rendered texts and the
 * records in the server's maps. The account used by each call is whoever logged in last, so the
 * order of the login calls matters. Tests read the next started intent from the activity shadow
 * and launch the target activity themselves when a flow continues there.
 */
package com.teltevik.jgkz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.ui.chat.ChatActivity;
import com.teltevik.jgkz.ui.person.SignResumeActivity;
import com.teltevik.jgkz.ui.position.ApplySuccessActivity;
import com.teltevik.jgkz.ui.position.EvaluateActivity;
import com.teltevik.jgkz.ui.position.PositionDetailActivity;
import com.teltevik.jgkz.ui.position.PositionListActivity;
import com.teltevik.jgkz.ui.position.SignDetailActivity;
import com.teltevik.jgkz.ui.position.SimilarPositionActivity;
import com.teltevik.jgkz.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Applies;
import server.BackendServer;

/** J20-J32: the seeker's job detail, applying, paying, and the seeker's applications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ApplyTest {

    /**
     * Builds a map from alternating key and value arguments. Keys must be Strings and the argument
     * count must be even, or the cast or the index throws. A repeated key keeps its last value, so
     * params("a", 1, "a", 2) gives a=2.
     */
    static Map<String, Object> params(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Walks every user the server holds and returns the first whose mobile matches. An unknown
     * mobile throws AssertionError, so the test fails at the lookup instead of with a
     * NullPointerException later.
     */
    static BackendServer.User user(String mobile) {
        for (BackendServer.User u : AppDriver.server().users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        throw new AssertionError("no user " + mobile);
    }

    /**
     * The employer publishes a position as the publish steps send it (an offline job, 120 元/天);
     * its verification and publish package are what the employer's verification and a bought
     * package record. Returns the position's id.
     */
    static String position(String employer, String title, Object... more) {
        // Logging in as the employer first makes the save call below run under that account. The
        // lookup that follows gives the owner id used to find the new position.
        AppDriver.employer(employer);
        BackendServer.User e = user(employer);
        // The salary of 12000 with unit 天 is what the detail later shows as 120元/天, so amounts are
        // sent in hundredths of a yuan.
        Map<String, Object> p = params("title", title, "remarker", "门店日常接待与整理货架，按时到岗", "persons", 5, "jobType", 0,
                "typeId", "1", "salaryMethod", 0, "salary", 12000, "salaryunit", "天", "settles", "日结",
                "addInfo", "人民路88号", "positionName", "西湖店", "cityName", "杭州市", "wmethod", 0,
                "fromDate", "不限", "endDate", "不限", "fromTime", "09:00", "endTime", "18:00");
        // The caller's extras go in after the defaults and replace them. For example, "cityName",
        // "宁波市" overrides 杭州市.
        p.putAll(params(more));
        AppDriver.call("/job/pub/saveJobInfo", p, (s, a, b) -> ApiBase.getHttpService().saveJobInfo(s, a, b));
        // The save call returns no id, so the position is found by title and owner. Two positions
        // with the same title for one employer would be ambiguous. The owner is compared as a
        // Long, so a stored Integer would never match.
        for (Map<String, Object> job : AppDriver.server().positions.values()) {
            if (title.equals(job.get("title")) && Long.valueOf(e.userId).equals(job.get("userId"))) {
                return String.valueOf(job.get("id"));
            }
        }
        throw new AssertionError("not published: " + title);
    }

    /** A seeker logged in on this device; with a name, the resume's basic data saved as its first step does. */
    static BackendServer.User seeker(String mobile, String name) {
        // After this login, every later call runs as the seeker until another login.
        AppDriver.login(mobile, "42");
        // A null name skips the resume, which leaves the profile incomplete for the form-first
        // apply path.
        if (name != null) {
            AppDriver.call("/user/base/saveInfo", params("step", 10, "truename", name, "gender", 1, "birthDay", "2001-05-01"),
                    (s, a, b) -> ApiBase.getHttpService().saveInfo(s, a, b));
        }
        return user(mobile);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> resume(BackendServer.User u) {
        // Returns the map held in the user's info, not a copy made here. Putting or removing keys
        // changes what the server sees, and the profile-gate test relies on this to drop the
        // birthday.
        return (Map<String, Object>) u.info.get("resume");
    }

    /**
     * Extras come as key and value pairs. Integer values become int extras, and any other value is
     * cast to String, so another type throws ClassCastException. The 1500 ms settle lets the
     * detail's requests finish before tests read its texts.
     */
    static Activity detail(String jobId, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivity.class);
        i.putExtra(Constants.intentJobId, jobId);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) {
                i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            } else {
                i.putExtra((String) extras[k], (String) extras[k + 1]);
            }
        }
        Activity a = AppDriver.launch(PositionDetailActivity.class, i);
        AppDriver.settle(1500);
        return a;
    }

    /**
     * Returns null when the user has not applied, which tests assert after a refused or failed
     * apply. The job id is compared through String.valueOf, so it matches whether it is stored as
     * a number or as a string.
     */
    static Map<String, Object> application(BackendServer.User u, String jobId) {
        for (Map<String, Object> a : AppDriver.server().applications.values()) {
            if (Long.valueOf(u.userId).equals(a.get("userId")) && jobId.equals(String.valueOf(a.get("jobId")))) {
                return a;
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException when there is no application. The tests expect 1 right after
     * applying, 4 once admitted, 2 after giving up, and 4 again after the employer settles.
     */
    static int status(BackendServer.User u, String jobId) {
        return ((Number) application(u, jobId).get("status")).intValue();
    }

    static Intent started(Activity a) {
        // getNextStartedActivity consumes the intent, so a second call returns the next one or
        // null.
        return shadowOf(a).getNextStartedActivity();
    }

    static void tapRow(Activity a, String list, int row, String idName) {
        // With a null idName the row view itself is clicked; otherwise the named view inside the
        // row is clicked. The row index counts attached children of the RecyclerView, not adapter
        // positions.
        RecyclerView rv = (RecyclerView) AppDriver.find(a.getWindow().getDecorView(), list);
        View v = idName == null ? rv.getChildAt(row) : AppDriver.find(rv.getChildAt(row), idName);
        v.performClick();
        AppDriver.settle(500);
    }

    /** Applies through the detail's button and the sign dialog's confirm; returns the detail. */
    static Activity applyFromDetail(String jobId) {
        // statusText opens the sign dialog and confirm_btn sends the application. Callers then
        // read started on the returned detail to see whether the flow went to chat, the form or
        // the success page.
        Activity d = detail(jobId);
        AppDriver.tap(d, "statusText");
        AppDriver.tap(d, "confirm_btn");
        AppDriver.settle(1500);
        return d;
    }

    @Test
    public void j20_detailShowsThePublishedPositionAndItsEmployer() {
        // The defaults carry no jobPayinfo, so the free 免费报名 button is expected. The times 09:00
        // and 18:00 are joined as 09:00~18:00.
        String job = position("13960000001", "超市理货员");
        seeker("13960000101", "林一");
        List<String> texts = AppDriver.texts(detail(job));
        assertTrue(texts.toString(), texts.contains("超市理货员"));
        assertTrue(texts.contains("120元/天"));
        assertTrue(texts.contains("免费报名"));
        assertTrue(texts.contains("日结"));
        assertTrue(texts.contains("09:00~18:00"));
        assertTrue(texts.contains("已完成个人实名认证"));
    }

    @Test
    public void j20_theAddressOpensTheMapWithTheAddressAsItsQuery() {
        // The map intent's part is "lat,lng?query": coordinates before '?', then the zoom and the
        // addInfo address. The list comparison also fixes their order, z before q.
        String job = position("13960000011", "便利店夜班", "lat", 30.25, "lng", 120.16);
        seeker("13960000111", "林十一");
        Activity d = detail(job);
        AppDriver.tap(d, "llRout");
        String map = started(d).getData().getSchemeSpecificPart();
        assertEquals("30.25,120.16", map.substring(0, map.indexOf('?')));
        assertEquals(Arrays.asList("z=18", "q=人民路88号"), Arrays.asList(map.substring(map.indexOf('?') + 1).split("&")));
    }

    @Test
    public void j21_collectThenUncollect() {
        String job = position("13960000002", "奶茶店店员");
        BackendServer.User u = seeker("13960000102", "林二");
        Activity d = detail(job);
        // The same view toggles the favourite. Each tap is checked both by its toast and by the
        // server's Profiles record for this user and job.
        AppDriver.tap(d, "secondImage");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.server().part(server.Profiles.class).isCollected(u.userId, Long.parseLong(job)));
        AppDriver.tap(d, "secondImage");
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(AppDriver.server().part(server.Profiles.class).isCollected(u.userId, Long.parseLong(job)));
    }

    @Test
    public void j22_applyWithACompleteProfileOpensTheChat() {
        String job = position("13960000003", "展会引导员");
        BackendServer.User u = seeker("13960000103", "林三");
        Activity d = detail(job);
        // The sign dialog shows the positionName before confirming.
        AppDriver.tap(d, "statusText");
        assertTrue(AppDriver.texts(d).contains("西湖店"));
        AppDriver.tap(d, "confirm_btn");
        AppDriver.settle(1500);
        // A complete profile applies at once. The chat gets the new application's id as its sub
        // id, and the detail finishes itself.
        assertEquals(1, status(u, job));
        Intent chat = started(d);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(application(u, job).get("id")), chat.getStringExtra(Constants.intentSubId));
        assertTrue(d.isFinishing());
    }

    @Test
    public void j23_applyWithAnIncompleteProfileFillsTheFormFirst() {
        String job = position("13960000004", "餐厅服务员");
        // A seeker with no saved resume makes the apply stop with errorCode 1000 and no
        // application.
        BackendServer.User u = seeker("13960000104", null);
        Activity d = applyFromDetail(job);
        assertNull(application(u, job));
        Intent form = started(d);
        assertEquals(SignResumeActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1000, form.getIntExtra("errorCode", 0));

        Activity f = AppDriver.launch(SignResumeActivity.class, form);
        // The form checks the name first, then the gender, and each tvSure tap stops at the first
        // missing field with a toast.
        AppDriver.tap(f, "tvSure");
        assertEquals("请输入你的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) AppDriver.find(f.getWindow().getDecorView(), "etName")).setText("林四");
        AppDriver.tap(f, "tvSure");
        assertEquals("请选择你的性别", ShadowToast.getTextOfLatestToast());
        // tvGender opens a picker, and submitting its default choice shows 男, which is saved as
        // gender 1.
        AppDriver.tap(f, "tvGender");
        AppDriver.tap(f, "btn_submit");
        assertTrue(AppDriver.texts(f).contains("男"));
        AppDriver.tap(f, "tvSure");
        AppDriver.settle(1500);

        // Saving the form finishes it and completes the pending apply, so the chat intent comes
        // from the detail d, not from the form.
        assertTrue(f.isFinishing());
        assertEquals("林四", resume(u).get("truename"));
        assertEquals(1, resume(u).get("gender"));
        assertEquals(1, status(u, job));
        assertEquals(ChatActivity.class.getName(), started(d).getComponent().getClassName());
    }

    @Test
    public void j24_paidJobAsksForPaymentAndAppliesOnlyOncePaid() {
        // The amount of 990 is shown as 9.9元, hundredths again, and the button takes its label
        // from btnName.
        String job = position("13960000005", "烘焙体验课助教", "jobPayinfo", params("amount", 990, "btnName", "支付报名"));
        BackendServer.User u = seeker("13960000105", "林五");
        Activity d = detail(job);
        assertTrue(AppDriver.texts(d).contains("支付报名"));
        AppDriver.tap(d, "statusText");
        assertTrue(AppDriver.texts(d).toString(), AppDriver.texts(d).contains("确认支付9.9元购买该套餐？"));
        // rl_ali_pay picks Alipay and bt_sign_wx_pay confirms. With no paid answer arranged, the
        // test expects the failure toast and no application.
        AppDriver.tap(d, "rl_ali_pay");
        AppDriver.tap(d, "bt_sign_wx_pay");
        AppDriver.settle(1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(application(u, job));

        // Paid: Alipay notifies the payment (the order is recorded paid), then answers 9000.
        Applies applies = AppDriver.server().part(Applies.class);
        // The callback runs once. It marks this user's last order for the job as paid on the
        // server before the payment answers, so the apply that follows is accepted.
        PayTask.answerPaidOnce(() -> applies.notifyPaid(applies.lastOrder(u.userId, Long.parseLong(job))));
        AppDriver.tap(d, "statusText");
        AppDriver.tap(d, "rl_ali_pay");
        // The confirm button is looked up by resource name inside the latest dialog and clicked
        // there.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(
                d.getResources().getIdentifier("bt_sign_wx_pay", "id", d.getPackageName())).performClick();
        AppDriver.settle(1500);
        assertEquals(1, status(u, job));
        Intent chat = started(d);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(application(u, job).get("id")), chat.getStringExtra(Constants.intentSubId));
    }

    @Test
    public void j25_insuranceOfferOnTheDetailOpensTheAlipayPage() {
        // openInsure 1 makes the detail offer insurance. The extra settle gives the offer time to
        // load after the detail's own settle.
        String job = position("13960000006", "仓库分拣员", "openInsure", 1);
        seeker("13960000106", "林六");
        Activity d = detail(job);
        AppDriver.settle(1000);
        List<String> texts = AppDriver.texts(d);
        assertTrue(texts.toString(), texts.contains("免费领取保障"));
        AppDriver.tap(d, "ll_sure");
        AppDriver.settle(500);
        Intent browser = started(d);
        // The offer opens a VIEW intent whose URL carries the job id as its jobId parameter.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("insure/alipay?jobId=" + job));
    }

    @Test
    public void j26_applyToAJobWithAWechatContactShowsTheContactPage() {
        // A wx contact makes the apply end on ApplySuccessActivity instead of the chat, though the
        // application is still made with status 1.
        String job = position("13960000007", "活动签到员", "wx", "shop_wx_hz");
        BackendServer.User u = seeker("13960000107", "林七");
        Intent success = started(applyFromDetail(job));
        assertEquals(ApplySuccessActivity.class.getName(), success.getComponent().getClassName());
        Activity s = AppDriver.launch(ApplySuccessActivity.class, success);
        assertTrue(AppDriver.texts(s).contains("点击复制商家微信号"));
        AppDriver.tap(s, "copy_address_btn_id");
        ClipboardManager cm = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the stored wx id on the clipboard, shows a toast, and makes the server log
        // an opTypelog 14 entry for the job.
        assertEquals("shop_wx_hz", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("商家微信号复制成功，即将打开微信", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.server().log().toString().contains("opTypelog 14 job " + job));
        assertEquals(1, status(u, job));
    }

    @Test
    public void j27_browsingFifteenSecondsEarnsTheVoucherReward() {
        String job = position("13960000008", "书店导购");
        BackendServer.User u = seeker("13960000108", "林八");
        // The reward id goes in as a String and the other three as Integers, so detail puts them
        // as int extras.
        Activity d = detail(job, Constants.intentRewardId, "8801", Constants.intentRewardType, 3,
                Constants.intentRewardCoin, 50, Constants.intentAccountType, 1);
        assertTrue(AppDriver.texts(d).toString().contains("浏览"));
        // 17 seconds covers the fifteen-second browse time with a margin. After that the server
        // records the reward under id 8801 and the detail shows the prize text.
        AppDriver.settle(17000);
        assertTrue(AppDriver.server().part(Applies.class).rewarded(u.userId, "8801"));
        assertTrue(AppDriver.texts(d).toString(), AppDriver.texts(d).contains("恭喜您获得奖励"));
    }

    /** Two applications of one seeker: one admitted, one not yet. */
    static BackendServer.User twoApplications(String employer, String seekerMobile, String name, String[] jobs) {
        // The caller's array is filled in place, so it needs at least two slots: jobs[0] is the
        // job that gets admitted, jobs[1] the one left waiting. The leaflet job's jobenId 111 is
        // reused in j32 for a similar job.
        jobs[0] = position(employer, name + "的促销员", "jobenId", "112");
        jobs[1] = position(employer, name + "的传单派发", "jobenId", "111");
        BackendServer.User u = seeker(seekerMobile, name);
        for (String job : jobs) {
            AppDriver.call("/job/sub/applyJob", params("jobId", job), (s, a, b) -> ApiBase.getHttpService().applyJob(s, a, b));
        }
        // The employer logs back in to admit jobs[0] with opType 4, and then the seeker logs in
        // again, so callers continue as the seeker.
        AppDriver.login(employer, "41");
        AppDriver.call("/job/pub/admissionApply", params("applyId", String.valueOf(application(u, jobs[0]).get("id")), "opType", 4),
                (s, a, b) -> ApiBase.getHttpService().admissionApply(s, a, b));
        AppDriver.login(seekerMobile, "42");
        return u;
    }

    @Test
    public void j28_myApplicationsListsThemByStatus() {
        String[] jobs = new String[2];
        twoApplications("13960000009", "13960000109", "林九", jobs);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PositionListActivity.class);
        Activity list = AppDriver.launch(PositionListActivity.class, i);
        AppDriver.settle(1500);
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("林九的促销员"));
        assertTrue(texts.contains("已录取"));
        assertTrue(texts.contains("待录取"));
        // The row's chat button opens the chat with the employer.
        tapRow(list, "rv_sign", 0, "tvPsNo");
        Intent chat = started(list);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(jobs[1], chat.getStringExtra(Constants.intentJobId));
    }

    @Test
    public void j29_applicationDetailShowsProgressAndTheContact() {
        String[] jobs = new String[2];
        BackendServer.User u = twoApplications("13960000010", "13960000110", "林十", jobs);
        // The application detail needs both the application id and the job id.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SignDetailActivity.class);
        i.putExtra(Constants.intentSubId, String.valueOf(application(u, jobs[0]).get("id")));
        i.putExtra(Constants.intentJobId, jobs[0]);
        Activity d = AppDriver.launch(SignDetailActivity.class, i);
        AppDriver.settle(1000);
        List<String> texts = AppDriver.texts(d);
        assertTrue(texts.toString(), texts.contains("林十的促销员"));
        assertTrue(texts.contains("已录取"));
        assertTrue(texts.contains("报名成功，等待商家录取"));
        // tv_button3 is visible for an admitted application. btn_detail opens the job with its id.
        assertEquals(View.VISIBLE, AppDriver.find(d.getWindow().getDecorView(), "tv_button3").getVisibility());
        AppDriver.tap(d, "btn_detail");
        assertEquals(jobs[0], started(d).getStringExtra(Constants.intentJobId));
    }

    @Test
    public void j30_giveUpOneOfTwoApplications() {
        String[] jobs = new String[2];
        BackendServer.User u = twoApplications("13960000011", "13960000111", "林十一", jobs);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SignDetailActivity.class);
        i.putExtra(Constants.intentSubId, String.valueOf(application(u, jobs[1]).get("id")));
        i.putExtra(Constants.intentJobId, jobs[1]);
        Activity d = AppDriver.launch(SignDetailActivity.class, i);
        AppDriver.settle(1000);
        // tv_button2 starts the give-up dialog. The reason at child index 1 is 找到其他兼职, and that
        // text is saved as the reason.
        AppDriver.tap(d, "tv_button2");
        AppDriver.settle(500);
        assertTrue(AppDriver.texts(d).toString(), AppDriver.texts(d).contains("找到其他兼职"));
        RecyclerView reasons = (RecyclerView) AppDriver.find(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "recycler_view");
        reasons.getChildAt(1).performClick();
        AppDriver.tap(d, "confirm_btn");
        AppDriver.settle(1000);
        // Only the chosen application changes, to 2. The admitted one stays at 4, and the give-up
        // button is hidden afterwards.
        assertEquals(2, status(u, jobs[1]));
        assertEquals("找到其他兼职", application(u, jobs[1]).get("reason"));
        assertEquals(4, status(u, jobs[0]));
        assertTrue(AppDriver.texts(d).contains("已放弃"));
        assertEquals(View.GONE, AppDriver.find(d.getWindow().getDecorView(), "tv_button2").getVisibility());
    }

    @Test
    public void j31_evaluateAFinishedJobFromTheList() {
        String[] jobs = new String[2];
        BackendServer.User u = twoApplications("13960000012", "13960000112", "林十二", jobs);
        AppDriver.login("13960000012", "41");
        // opType 6 with a salary settles jobs[0]. Type 3 opens the list on a tab that shows it as
        // 已结算.
        AppDriver.call("/job/pub/admissionApply", params("applyId", String.valueOf(application(u, jobs[0]).get("id")),
                "opType", 6, "remarkder", "未", "salary", 100), (s, a, b) -> ApiBase.getHttpService().admissionApply(s, a, b));
        AppDriver.login("13960000112", "42");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PositionListActivity.class);
        i.putExtra(Constants.intentType, 3);
        Activity list = AppDriver.launch(PositionListActivity.class, i);
        AppDriver.settle(1500);
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("已结算"));
        // tvPsOk on the settled row opens the evaluation. An empty text is refused with a toast,
        // and a saved one sets evpub to 1 and stores the content.
        tapRow(list, "rv_sign", 0, "tvPsOk");
        Activity ev = AppDriver.next(list);
        assertTrue(ev instanceof EvaluateActivity);
        AppDriver.settle(1000);
        AppDriver.tap(ev, "tvNext");
        assertEquals("请输入评价的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) AppDriver.find(ev.getWindow().getDecorView(), "et_content")).setText("商家很好");
        AppDriver.tap(ev, "tvNext");
        AppDriver.settle(1000);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Number) application(u, jobs[0]).get("evpub")).intValue());
        assertEquals("商家很好", AppDriver.server().part(Applies.class).evaluations().get(0).get("content"));
    }

    @Test
    public void j32_similarJobsFromAGivenUpApplication() {
        String[] jobs = new String[2];
        twoApplications("13960000013", "13960000113", "林十三", jobs);
        // The extra job shares jobenId 111 with the given-up one. Publishing it logs the employer
        // in, so the seeker must log in again.
        position("13960000013", "周末传单派发", "jobenId", "111");
        AppDriver.login("13960000113", "42");
        Activity d = AppDriver.next(applyListRow(0));
        AppDriver.tap(d, "tv_button2");
        ((RecyclerView) AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "recycler_view")).getChildAt(0).performClick();
        AppDriver.tap(d, "confirm_btn");
        // The list is launched again after giving up. The similar jobs must show the new job but
        // neither of the seeker's own two.
        Activity list = applyListRow(-1);
        tapRow(list, "rv_sign", 0, "tvPsSign");
        Activity similar = AppDriver.next(list);
        assertTrue(similar instanceof SimilarPositionActivity);
        AppDriver.settle(1000);
        List<String> texts = AppDriver.texts(similar);
        assertTrue(texts.toString(), texts.contains("周末传单派发"));
        assertFalse(texts.contains("林十三的传单派发"));
        assertFalse(texts.contains("林十三的促销员"));
    }

    /** My applications (tab 全部); taps the row at that index unless it is -1. */
    static Activity applyListRow(int row) {
        // No type extra is put, so the list opens on its default tab. Each call launches a new
        // list.
        Activity list = AppDriver.launch(PositionListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PositionListActivity.class));
        AppDriver.settle(1000);
        if (row >= 0) {
            tapRow(list, "rv_sign", row, null);
        }
        return list;
    }

    @Test
    public void profileGateAsksOnlyForWhatIsMissingAndRecommendsAnotherJobWhenItStops() {
        // This job takes men only, aged 18 to 40, in 宁波市. The second job in the same city is the
        // one recommended later.
        String forMen = position("13960000014", "搬家助理", "genders", "1", "minAge", "18", "maxAge", "40", "cityName", "宁波市");
        position("13960000014", "宁波仓储文员", "cityName", "宁波市");
        BackendServer.User u = seeker("13960000114", "林十四");
        // With the name saved but the birthday removed, the apply returns errorCode 1001, and the
        // form hides the name row and asks only for the birthday.
        resume(u).remove("birthDay");
        Activity d = applyFromDetail(forMen);
        Intent form = started(d);
        assertEquals(1001, form.getIntExtra("errorCode", 0));
        Activity f = AppDriver.launch(SignResumeActivity.class, form);
        assertEquals(View.GONE, AppDriver.find(f.getWindow().getDecorView(), "ll_name").getVisibility());
        AppDriver.tap(f, "tvSure");
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());

        // A woman's profile: the job takes men only, so the form asks for the gender alone, and
        // when the server still refuses, the detail recommends another job with the message.
        resume(u).put("birthDay", "2000-01-01");
        resume(u).put("gender", 0);
        d = applyFromDetail(forMen);
        form = started(d);
        // With a woman's profile, errorCode 1002 makes the form show the restriction and the
        // current gender, 女.
        assertEquals(1002, form.getIntExtra("errorCode", 0));
        f = AppDriver.launch(SignResumeActivity.class, form);
        AppDriver.settle(500);
        assertTrue(AppDriver.texts(f).contains("该兼职仅限男生报名"));
        assertTrue(AppDriver.texts(f).contains("女"));
        AppDriver.tap(f, "tvSure");
        AppDriver.settle(500);
        // The form's result is handed to the detail by hand. receiveResult matches the form intent
        // to its request so that the detail retries the apply.
        shadowOf(d).receiveResult(form, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        AppDriver.settle(1000);
        assertEquals("该兼职仅限男生报名", ShadowToast.getTextOfLatestToast());
        // The server refuses again, so the detail toasts the message, lists the other job and
        // makes no application.
        assertTrue(AppDriver.texts(d).toString(), AppDriver.texts(d).contains("宁波仓储文员"));
        assertNull(application(u, forMen));
    }

    @Test
    public void appliedJobOffersItsApplicationAndNoSecondApply() {
        String job = position("13960000015", "图书馆整理员");
        BackendServer.User u = seeker("13960000115", "林十五");
        applyFromDetail(job);
        Activity d = detail(job);
        // Once applied, the detail's button shows 查看报名 and opens the application's detail instead
        // of applying again.
        assertTrue(AppDriver.texts(d).contains("查看报名"));
        AppDriver.tap(d, "statusText");
        Intent sign = started(d);
        assertEquals(SignDetailActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(String.valueOf(application(u, job).get("id")), sign.getStringExtra(Constants.intentSubId));
        try {
            AppDriver.call("/job/sub/applyJob", params("jobId", job), (s, a, b) -> ApiBase.getHttpService().applyJob(s, a, b));
            // This IllegalStateException is itself a RuntimeException, so the catch below takes
            // it. The message check then fails, which still fails the test if the second apply
            // went through.
            throw new IllegalStateException("applied twice");
        } catch (RuntimeException e) {
            assertEquals("您已报名该职位", e.getMessage());
        }
    }

    @Test
    public void noApplicationsShowsTheEmptyPageWithItsWayBack() {
        seeker("13960000116", "林十六");
        Activity list = applyListRow(-1);
        // With no applications the list shows the empty page, whose text contains a line break,
        // and its back button finishes the list.
        assertTrue(AppDriver.texts(list).contains("你还没有相关岗位，\n一键报名，开始兼职吧！"));
        AppDriver.tap(list, "btn_back");
        assertTrue(list.isFinishing());
    }
}
