/*
 * Robolectric tests of the employer's applicants tab in StorePageActivity. Each test first builds
 * its data through AppDriver calls that go through the app's own ApiBase. That data is an employer
 * with published positions and seekers with resumes who apply to them, and sometimes the
 * employer's steps are sent directly. The test then opens the store, finds the visible
 * CandidateContentFragment, and reads and taps its RecyclerView rows by id name or shown text. It
 * checks both the screen and the application maps the BackendServer stores. Login is held per
 * device, so each helper logs in the user it acts as, and the latest login decides who the next
 * call is sent as.
 */
package com.teltevik.jgkz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.bean.LoginBean;
import com.teltevik.jgkz.bean.PositionSignBean;
import com.teltevik.jgkz.bean.PositionSignPBean;
import com.teltevik.jgkz.store.candidate.EvaluatePeopleActivity;
import com.teltevik.jgkz.store.person.ResumeDetailActivity;
import com.teltevik.jgkz.store.position.PayWorkActivity;
import com.teltevik.jgkz.store.CandidateContentFragment;
import com.teltevik.jgkz.store.CandidateHomeFragment;
import com.teltevik.jgkz.store.StorePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer;

/** E16-E20: the employer's applicants, from the store's first tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ApplicantsTest {

    // ---- setup through the stand-in's endpoints, as the app's own ApiBase sends them ----

    static Map<String, Object> params(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Arguments are read as key/value pairs. Every key must be a String, and an odd count runs
        // past the end of kv on the last key.
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Logs the employer in on this device and publishes the positions; returns their ids. */
    static List<String> employer(String mobile, String... titles) {
        // Logs the employer in with real-name verification and one package bought, so publishing
        // is accepted.
        LoginBean me = AppDriver.employer(mobile);
        List<String> ids = new ArrayList<>();
        for (String title : titles) {
            // Buys another package whenever a multiple of ten positions exists. With 21 titles,
            // extra packages are bought before the 11th and the 21st.
            if (!ids.isEmpty() && ids.size() % 10 == 0) {
                AppDriver.buyPackage();
            }
            AppDriver.call("/job/pub/saveJobInfo", params("title", title, "persons", 3, "jobType", 0, "typeId", "1",
                    "salaryMethod", 1, "salary", 15000, "salaryunit", "天", "remarker", "负责门店日常工作，按时到岗",
                    "addInfo", "中山路88号", "cityName", "杭州市"),
                    (s, a, b) -> ApiBase.getHttpService().saveJobInfo(s, a, b));
            // Each new position's id is found by scanning the server's positions for this title
            // and this employer. The ids are compared as strings because the stored values may
            // differ in type. Titles must be unique per employer so the ids line up with the
            // titles.
            for (Map<String, Object> job : AppDriver.server().positions.values()) {
                if (title.equals(job.get("title")) && String.valueOf(me.getUserId()).equals(String.valueOf(job.get("userId")))) {
                    ids.add(String.valueOf(job.get("id")));
                }
            }
        }
        return ids;
    }

    /** A seeker with a resume (name, gender "1"/"0", occupation) who applies to the given positions. */
    static long seeker(String mobile, String name, int gender, String label, String... jobIds) {
        // Seekers log in with flag "42" and employers with "41", and the role shown on the device
        // follows the flag saved by the latest login.
        LoginBean me = AppDriver.login(mobile, "42");
        // labelId is "1" for the label 学生 and "2" for any other label.
        AppDriver.call("/user/base/saveInfo", params("step", 10, "truename", name, "gender", gender, "birthDay", "2002-03-01",
                "label", label, "labelId", "学生".equals(label) ? "1" : "2", "simpleInfo", "做事认真，周末有空"),
                (s, a, b) -> ApiBase.getHttpService().saveInfo(s, a, b));
        // Each application is sent while this seeker is still the logged-in user.
        for (String jobId : jobIds) {
            AppDriver.call("/job/sub/applyJob", params("jobId", jobId), (s, a, b) -> ApiBase.getHttpService().applyJob(s, a, b));
        }
        // The user id comes back from the login in an unknown numeric form, so it is parsed
        // through its string.
        return Long.parseLong(String.valueOf(me.getUserId()));
    }

    static Map<String, Object> application(long seekerId, String jobId) {
        // Scans every stored application for this seeker and position and fails the test if none
        // matches.
        for (Map<String, Object> a : AppDriver.server().applications.values()) {
            if (String.valueOf(seekerId).equals(String.valueOf(a.get("userId"))) && jobId.equals(String.valueOf(a.get("jobId")))) {
                return a;
            }
        }
        throw new AssertionError("no application of " + seekerId + " to " + jobId);
    }

    static int status(long seekerId, String jobId) {
        // The stored status may be any Number type, so it is read through intValue.
        return ((Number) application(seekerId, jobId).get("status")).intValue();
    }

    /** The employer's own step on an application, sent as the list's buttons send it. */
    static void step(long seekerId, String jobId, Object... more) {
        // The caller must be logged in as the employer first, as the tests do before calling step.
        // The applyId is taken from the stored application.
        Map<String, Object> p = params(more);
        p.put("applyId", String.valueOf(application(seekerId, jobId).get("id")));
        AppDriver.call("/job/pub/admissionApply", p, (s, a, b) -> ApiBase.getHttpService().admissionApply(s, a, b));
    }

    /** The seeker's "my applications" (J28), as the seeker's list asks for them. */
    static List<PositionSignBean> myApplications(String seekerMobile) {
        // Switches the device login to the seeker. A later store call logs the employer in again.
        AppDriver.login(seekerMobile, "42");
        // Only the first page of 20 is read, which is enough for these tests' one or two
        // applications.
        return AppDriver.<PositionSignPBean>call("/job/sub/queryApplyList", params("page", 1, "pageSize", 20),
                (s, a, b) -> ApiBase.getHttpService().queryApplyList(s, a, b)).getData().getRecords();
    }

    // ---- reading and tapping the store's applicants tab ----

    static StorePageActivity store(String employerMobile) {
        // The login comes before the launch because the store reads the saved login when it
        // starts.
        AppDriver.login(employerMobile, "41");
        return AppDriver.launch(StorePageActivity.class, new Intent());
    }

    /** The stage page the applicants tab shows now. */
    static CandidateContentFragment page(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CandidateHomeFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // The stage tabs keep several pages alive, and the one shown has its
                    // user-visible hint set.
                    if (c instanceof CandidateContentFragment && c.getUserVisibleHint()) {
                        return (CandidateContentFragment) c;
                    }
                }
            }
        }
        throw new AssertionError("no applicants page");
    }

    static void tab(FragmentActivity a, String title) {
        // Tab titles are looked up over the whole activity window.
        clickText(a.getWindow().getDecorView(), title);
        AppDriver.settle(1500);
    }

    /** The rows of the list, each as its texts. */
    static List<List<String>> rows(View page) {
        // Only attached child views are read. The tall screen set by the class's Config qualifiers
        // keeps every row on screen.
        RecyclerView rv = (RecyclerView) AppDriver.find(page, "recycler_view");
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rv.getChildAt(i), texts);
            out.add(texts);
        }
        return out;
    }

    static List<String> names(View page) {
        List<String> out = new ArrayList<>();
        // A row without tv_name is skipped.
        for (int i = 0; i < ((RecyclerView) AppDriver.find(page, "recycler_view")).getChildCount(); i++) {
            View row = ((RecyclerView) AppDriver.find(page, "recycler_view")).getChildAt(i);
            View name = AppDriver.find(row, "tv_name");
            if (name != null) {
                out.add(((TextView) name).getText().toString());
            }
        }
        return out;
    }

    /** Taps the view with that id name in the row showing the applicant's name. */
    static void tapInRow(View page, String name, String idName) {
        RecyclerView rv = (RecyclerView) AppDriver.find(page, "recycler_view");
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            View n = AppDriver.find(row, "tv_name");
            // The first row with this name wins. An applicant with two applications is matched on
            // the upper row.
            if (n != null && name.equals(((TextView) n).getText().toString())) {
                View v = AppDriver.find(row, idName);
                // A hidden button fails here with its id instead of being clicked silently.
                assertEquals(idName + " shown", View.VISIBLE, v.getVisibility());
                v.performClick();
                AppDriver.settle(1500);
                return;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    static void type(String idName, String text) {
        ((EditText) AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), idName)).setText(text);
    }

    /** Confirms the dialog on top and waits for the request and the list reload it starts. */
    static void sure(Activity a) {
        // tap already settles briefly, and the extra wait covers the request and the list reload.
        AppDriver.tap(a, "tv_sure");
        AppDriver.settle(1200);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The popup window on top (filters drop down in one). */
    static View popup(Activity a) {
        // The window manager lists windows in the order they were added, so the last one is the
        // newest popup.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** Taps the TextView showing that text (or the list row holding it). */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no text " + text);
        }
        View target = v;
        // Climbs from the text to the nearest ancestor with a click listener. It stops below the
        // RecyclerView so that a row is clicked, not the list.
        while (target.getParent() instanceof View && !(target.getParent() instanceof RecyclerView) && !target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
        AppDriver.settle(1500);
    }

    static View findText(View v, String text) {
        // isShown needs every ancestor visible. The search is depth-first and returns the first
        // match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    static void collect(View v, List<String> out) {
        // A hidden view hides its whole subtree, so nothing below it is collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing, so the lists hold only shown words.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    // ---- the jobs ----

    @Test
    public void e16_applicantsListByStageWithJobSortAndConditionFilters() {
        // Three applications result: 李小红 to the first position, and 王大明 to both.
        List<String> jobs = employer("13970000001", "超市理货员E16", "奶茶店员E16");
        seeker("13970000011", "李小红", 0, "学生", jobs.get(0));
        seeker("13970000012", "王大明", 1, "上班族", jobs.get(0), jobs.get(1));

        StorePageActivity store = store("13970000001");
        View page = page(store).getView();
        // The default sort is oldest first, so the order of applying gives 李小红 followed by 王大明
        // twice.
        assertEquals(List.of("李小红", "王大明", "王大明"), names(page));
        // Gender 0 with label 学生 is shown as 女·学生 in the first row.
        assertTrue(rows(page).get(0).containsAll(List.of("女·学生", "超市理货员E16", "录取", "拒绝")));

        // Sort: newest applications first.
        clickText(page, "最早报名");
        clickText(popup(store), "最新报名");
        assertEquals("最新报名", ((TextView) AppDriver.find(page, "sort_text")).getText().toString());
        // Newest first reverses the order: 王大明's two applications come ahead of 李小红's.
        assertEquals(List.of("王大明", "王大明", "李小红"), names(page));

        // Position filter: the employer's positions with their applicant counts; one picked.
        clickText(page, "全部兼职");
        View popup = popup(store);
        // The counts follow from the setup: 2 applicants on the first position and 1 on the
        // second.
        assertTrue(texts(popup).containsAll(List.of("全部兼职", "超市理货员E16", "2人", "奶茶店员E16", "1人")));
        clickText(popup, "奶茶店员E16");
        assertEquals(List.of("王大明"), names(page));
        assertTrue(texts(page).contains("已筛选"));

        // Conditions: women only, which none of this position's applicants is; then all positions.
        clickText(page, "筛选");
        popup = popup(store);
        clickText(popup, "女");
        clickText(popup, "确定");
        // 王大明 is gender 1, so the women filter together with the second position leaves the list
        // empty.
        assertEquals(List.of(), names(page));
        assertTrue(texts(page).contains("没有待录取的应聘者"));
        clickText(page, "已筛选");
        // The women filter stays on after the position goes back to all, leaving only 李小红.
        clickText(popup(store), "全部兼职");
        assertEquals(List.of("李小红"), names(page));
    }

    @Test
    public void e17_admitRejectAndCancelAdmissionShowOnTheSeekersSide() {
        String job = employer("13970000002", "超市理货员E17").get(0);
        long red = seeker("13970000021", "李小红", 0, "学生", job);
        long ming = seeker("13970000022", "王大明", 1, "上班族", job);

        StorePageActivity store = store("13970000002");
        View page = page(store).getView();
        // After admission the application's stored status is 4 and the row leaves this stage's
        // list.
        tapInRow(page, "李小红", "tv_confirm");
        assertTrue(AppDriver.texts(store).contains("确定录取该应聘者吗？"));
        sure(store);
        assertEquals(4, status(red, job));
        assertEquals(List.of("王大明"), names(page));

        // A rejection needs a reason typed in the dialog. It stores status 3, and the reason
        // reaches the seeker's side.
        tapInRow(page, "王大明", "tv_refuse");
        type("et_reason", "人数已招满");
        sure(store);
        assertEquals(3, status(ming, job));
        assertTrue(texts(page).contains("没有待录取的应聘者"));

        // The admitted applicant moves to this tab, which offers cancelling the admission or
        // finishing the work.
        tab(store, "待结算");
        page = page(store).getView();
        assertEquals(List.of("李小红"), names(page));
        assertTrue(rows(page).get(0).containsAll(List.of("取消录取", "工作完结")));
        tapInRow(page, "李小红", "tv_cancel_confirm");
        assertTrue(AppDriver.texts(store).contains("确定取消录取吗？"));
        sure(store);
        // Cancelling the admission stores status 5 and empties the tab.
        assertEquals(5, status(red, job));
        assertTrue(texts(page).contains("没有待结算的应聘者"));

        // myApplications logs in as each seeker in turn and checks that the employer's steps show
        // on the seeker's list.
        PositionSignBean rejected = myApplications("13970000022").get(0);
        assertEquals(3, rejected.getStatus());
        assertEquals("人数已招满", rejected.getCancelReson());
        assertEquals(5, myApplications("13970000021").get(0).getStatus());
    }

    @Test
    public void e18_rateAFinishedWorker() {
        String job = employer("13970000003", "超市理货员E18").get(0);
        long red = seeker("13970000031", "李小红", 0, "学生", job);
        AppDriver.login("13970000003", "41");
        // opType 4 and then 6 with a salary are sent the way the list's buttons send them, which
        // puts the application under 已完成.
        step(red, job, "opType", 4);
        step(red, job, "opType", 6, "salary", "12000", "remarkder", "现金结清");

        StorePageActivity store = store("13970000003");
        tab(store, "已完成");
        View page = page(store).getView();
        assertTrue(rows(page).get(0).containsAll(List.of("李小红", "评论TA")));
        tapInRow(page, "李小红", "btn_email");
        // The rating screen is started for a result, so it is launched here from the captured
        // intent.
        ShadowActivity.IntentForResult started = shadowOf(store).getNextStartedActivityForResult();
        EvaluatePeopleActivity rate = AppDriver.launch(EvaluatePeopleActivity.class, started.intent);
        AppDriver.settle(1500);
        List<String> shown = AppDriver.texts(rate);
        assertTrue(shown.toString(), shown.containsAll(List.of("评价TA", "李小红", "女·学生", "工作认真", "准时到岗")));

        AppDriver.tap(rate, "btn_submit");
        // Submitting without text is refused with a toast, and nothing is sent.
        assertEquals("请输入评价的内容", toast());
        clickText(rate.getWindow().getDecorView(), "准时到岗");
        EditText edit = (EditText) AppDriver.find(rate.getWindow().getDecorView(), "edit");
        // A quick tag is appended with a trailing 、-style separector 「，」 so that typed text
        // follows it.
        assertEquals("准时到岗，", edit.getText().toString());
        edit.append("干活利索");
        AppDriver.tap(rate, "btn_submit");
        AppDriver.settle(1000);
        assertEquals("评价成功", toast());
        assertTrue(rate.isFinishing());
        Map<String, Object> a = application(red, job);
        assertEquals(1, a.get("evaluated"));
        // The score is 5 although the test never touched it, which is what the screen submits by
        // default.
        assertEquals(5, a.get("userScore"));
        assertEquals("准时到岗，干活利索", a.get("userEvContent"));

        // Passing the rating screen's result back makes the store reload, so the row then shows
        // 已评论.
        shadowOf(store).receiveResult(started.intent, shadowOf(rate).getResultCode(), null);
        AppDriver.settle(1500);
        assertTrue(rows(page).get(0).contains("已评论"));
    }

    @Test
    public void e19_resumeOfAnApplicantAndTheEmployersTag() {
        String job = employer("13970000004", "超市理货员E19").get(0);
        long red = seeker("13970000041", "李小红", 0, "学生", job);
        seeker("13970000042", "王大明", 1, "上班族", job);

        StorePageActivity store = store("13970000004");
        View page = page(store).getView();
        // Tapping the row body opens the resume screen, started as a plain activity.
        tapInRow(page, "李小红", "cl_content");
        ResumeDetailActivity resume = (ResumeDetailActivity) AppDriver.next(store);
        AppDriver.settle(1500);
        List<String> shown = AppDriver.texts(resume);
        assertTrue(shown.toString(), shown.containsAll(List.of("简历详情", "李小红", "女·学生", "自我描述：做事认真，周末有空",
                "0次", "标记", "放弃TA", "录取TA")));
        // The age depends on the current date and the stored birthday, so only its form is
        // checked.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("\\d+岁")));

        AppDriver.tap(resume, "btn_sign");
        type("et_input", "踏实肯干");
        AppDriver.tap(resume, "tv_input_sure");
        // After a tag is saved, the tag area shows and the tag button is hidden.
        assertEquals(View.VISIBLE, AppDriver.find(resume.getWindow().getDecorView(), "sign_layout").getVisibility());
        assertFalse(AppDriver.find(resume.getWindow().getDecorView(), "btn_sign").isShown());
        assertTrue(AppDriver.texts(resume).contains("踏实肯干"));
        // The employer is looked up through the application's employerId, and the server's stored
        // tag is checked for that employer and this seeker.
        BackendServer.User me = AppDriver.server().users.get(
                Long.parseLong(String.valueOf(application(red, job).get("employerId"))));
        assertEquals("踏实肯干", AppDriver.server().part(server.Applicants.class).tagOf(me, AppDriver.server().users.get(red)));

        // Back on the list: only the tagged applicant is 已标记.
        clickText(page, "筛选");
        View popup = popup(store);
        // 已标记 keeps only applicants this employer has tagged, so 王大明 drops out.
        clickText(popup, "已标记");
        clickText(popup, "确定");
        assertEquals(List.of("李小红"), names(page));
    }

    @Test
    public void e20_finishWorkConfirmsTheWagePaidOffline() {
        String job = employer("13970000005", "超市理货员E20").get(0);
        long red = seeker("13970000051", "李小红", 0, "学生", job);
        AppDriver.login("13970000005", "41");
        step(red, job, "opType", 4);

        StorePageActivity store = store("13970000005");
        tab(store, "待结算");
        View page = page(store).getView();
        // Confirming that the work is finished opens PayWorkActivity for a result.
        tapInRow(page, "李小红", "tv_finish");
        assertTrue(AppDriver.texts(store).contains("确认兼职工作已经全部完成，如有问题，求职者可发起投诉。"));
        sure(store);
        ShadowActivity.IntentForResult started = shadowOf(store).getNextStartedActivityForResult();
        PayWorkActivity pay = AppDriver.launch(PayWorkActivity.class, started.intent);
        assertTrue(AppDriver.texts(pay).containsAll(List.of("支付工资", "李小红", "女·学生", "超市理货员E20")));

        // The fields are checked in order, money first and then the remark, each with its own
        // toast.
        AppDriver.tap(pay, "btn_confirm");
        assertEquals("请输入支付金额", toast());
        ((EditText) AppDriver.find(pay.getWindow().getDecorView(), "et_money")).setText("120");
        AppDriver.tap(pay, "btn_confirm");
        assertEquals("请输入备注信息", toast());
        ((EditText) AppDriver.find(pay.getWindow().getDecorView(), "et_remark")).setText("现金已结清");
        AppDriver.tap(pay, "btn_confirm");
        assertTrue(AppDriver.texts(pay).contains("确认线下已支付用户工资？如未支付，求职者可向客服投诉。"));
        sure(pay);
        AppDriver.settle(1000);
        assertEquals("支付成功", toast());
        assertTrue(pay.isFinishing());
        Map<String, Object> a = application(red, job);
        assertEquals(6, a.get("status"));
        // The typed 120 is stored as 12000, a factor of 100 applied by the app or the server.
        assertEquals(12000L, ((Number) a.get("paySalary")).longValue());
        assertEquals("现金已结清", a.get("payRemarker"));

        // After the pay screen's result, the store reloads and the 待结算 tab is empty.
        shadowOf(store).receiveResult(started.intent, shadowOf(pay).getResultCode(), null);
        AppDriver.settle(1500);
        assertTrue(texts(page).contains("没有待结算的应聘者"));
        assertEquals(6, myApplications("13970000051").get(0).getStatus());
    }

    @Test
    public void applicantListLoadsThePageAfterTheFirstTwenty() {
        // One seeker applies to 21 positions, giving 21 applications where the list's first page
        // holds 20.
        String[] titles = new String[21];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = "分拣员P" + i;
        }
        List<String> jobs = employer("13970000006", titles);
        // employer bought extra packages at the 10th and 20th position, so all 21 positions are
        // published.
        seeker("13970000061", "李小红", 0, "学生", jobs.toArray(new String[0]));

        StorePageActivity store = store("13970000006");
        CandidateContentFragment list = page(store);
        RecyclerView rv = (RecyclerView) AppDriver.find(list.getView(), "recycler_view");
        assertEquals(20, rv.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last row, which makes the list request its second
        // page.
        rv.scrollBy(0, 100000);
        AppDriver.settle(3000);
        assertEquals(21, rv.getAdapter().getItemCount());
    }
}
