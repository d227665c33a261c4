/*
 * Drives the employer's publish flow end to end under Robolectric against the backend that
 * AppDriver exposes, and checks both what the screens show and what positions the server stored.
 * employerHome brings a fresh employer to the publish tab, with real-name verification and a
 * package when asked. pickCategory, toStepThree and the view helpers then walk the three step
 * screens. Draft data moves between steps through ShareDataStore.getJobDetail(), which the tests
 * read to see what each step wrote. Each test uses its own mobile number, so positionsOf counts
 * only that test's positions.
 */
package com.teltevik.jgkz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.bean.JobDataBean;
import com.teltevik.jgkz.bean.JobHomeBean;
import com.teltevik.jgkz.bean.JobListBean;
import com.teltevik.jgkz.store.pb.PbStepOneActivity;
import com.teltevik.jgkz.store.pb.PbStepThreeActivity;
import com.teltevik.jgkz.store.pb.PbStepTwoActivity;
import com.teltevik.jgkz.store.position.DetailPreviewActivity;
import com.teltevik.jgkz.ui.StartActivity;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.teltevik.jgkz.widget.dialog.PrivacyTipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.Accounts;
import server.BackendServer;

/** E11-E15: an employer publishes a position in three steps, through the publish gates. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * From the start: consent, log in as an employer, start again into the employer home and open
     * the publish tab. The verification is recorded in the employer's state as the verification
     * part records it (server.Publish's keys); a package is bought through an order and Alipay's
     * notification.
     */
    private static Activity employerHome(String mobile, boolean verified, boolean withPackage) throws Exception {
        AppDriver.server();
        // On this first launch there is no stored consent, so the privacy dialog may be up. It is
        // tapped only when it is the PrivacyTipDialog and still showing, so the helper also works
        // when no dialog appears.
        Activity start = AppDriver.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy instanceof PrivacyTipDialog && privacy.isShowing()) {
            AppDriver.tap(start, "tv_privacy_agree");
        }
        // Gives the start screen 6000 ms to finish before the login is saved.
        AppDriver.settle(6000);
        // Logs in with flag "41", where the seeker tests use "42". After the second start, the
        // assertion below expects the employer home StorePageActivity.
        AppDriver.login(mobile, "41");
        // Verification and the package are recorded before the second start, so the home screen
        // and the later gates read them from the server.
        if (verified) {
            AppDriver.realName(mobile);
        }
        if (withPackage) {
            AppDriver.buyPackage();
        }
        // The second start finds a saved login and moves on by itself; next(again) takes the
        // screen it opened.
        Activity again = AppDriver.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        AppDriver.settle(6000);
        Activity home = AppDriver.next(again);
        assertEquals("StorePageActivity", home.getClass().getSimpleName());
        // Opens the publish tab, whose ll_type_parttime button pickCategory taps.
        AppDriver.tap(home, "third_linear_layout_30f");
        return home;
    }


    /** One list request through the app's ApiBase; answers its raw data. */
    private static Object list(String path, Map<String, Object> params, AppDriver.Request request) {
        // Writes the paging keys into the caller's map, so the map passed in is changed. Only the
        // first page of 20 records is fetched.
        params.put("page", 1);
        params.put("pageSize", 20);
        // The data comes back untyped; callers cast it to the bean their request returns.
        return AppDriver.call(path, params, request).getData();
    }

    private static BackendServer.User user(String mobile) {
        // Looks the user up in the Accounts part by mobile, for the id and the info map the tests
        // check.
        return AppDriver.server().part(Accounts.class).byMobile(mobile);
    }

    private static List<Map<String, Object>> positionsOf(String mobile) {
        long id = user(mobile).userId;
        // Scans every stored position and keeps those whose userId equals the user's id as a Long.
        return AppDriver.server().positions.values().stream()
                .filter(p -> Long.valueOf(id).equals(p.get("userId"))).collect(Collectors.toList());
    }

    /** E11 on the publish tab: 兼职, a category, its kind or apply type; the screen it opens. */
    private static Activity pickCategory(Activity home, String parent, String child, boolean online) {
        // The verification gate decides whether this tap opens the select screen; when it stops
        // the tap, next returns null and the assertion below fails with its message.
        AppDriver.tap(home, "ll_type_parttime");
        Activity select = AppDriver.next(home);
        assertNotNull("the verification gate stopped", select);
        // Parent, then child. tapText searches the dialog on top first, so the picks work inside a
        // category dialog too.
        tapText(select, parent);
        tapText(select, child);
        // Online categories need the 线上兼职 choice and confirm through btn_submit; offline ones
        // confirm through tv_confirm.
        if (online) {
            tapText(select, "线上兼职");
            AppDriver.tap(select, "btn_submit");
        } else {
            AppDriver.tap(select, "tv_confirm");
        }
        // The 500 ms settle lets the publish check answer before the next screen is read.
        AppDriver.settle(500);
        return AppDriver.next(select);
    }

    /** E12 and E13 with valid input: the template's description, a pay of 150 per unit, 包吃. */
    private static Activity toStepThree(Activity stepOne) {
        // Step one's template title and description are left as they are, and they pass its
        // checks.
        AppDriver.tap(stepOne, "next");
        Activity stepTwo = AppDriver.next(stepOne);
        // Step two stores pay in cents, so the 150 typed here is saved as 15000 (150 × 100), as
        // e14 checks.
        type(stepTwo, "et_salary", "150");
        tapText(stepTwo, "包吃");
        AppDriver.tap(stepTwo, "tvNext");
        return AppDriver.next(stepTwo);
    }

    /**
     * Sets the text directly on the view, with no key events; only text-change listeners see it.
     */
    private static void type(Activity a, String id, String text) {
        ((TextView) AppDriver.find(a.getWindow().getDecorView(), id)).setText(text);
    }

    private static String text(Activity a, String id) {
        return ((TextView) AppDriver.find(a.getWindow().getDecorView(), id)).getText().toString();
    }

    /** Taps the visible text (in the dialog on top first), through the nearest view that listens. */
    private static void tapText(Activity a, String text) {
        View v = null;
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            v = findText(d.getWindow().getDecorView(), text);
        }
        if (v == null) {
            v = findText(a.getWindow().getDecorView(), text);
        }
        assertNotNull("no text " + text + " in " + AppDriver.texts(a), v);
        // Walks up from the matched label to the first ancestor that has a click listener. If none
        // has one, the topmost View reached is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // The 300 ms settle lets any dialog or screen the click opens appear before the next
        // lookup.
        AppDriver.settle(300);
    }

    private static View findText(View v, String text) {
        // A hidden view skips its whole subtree, so text in GONE or INVISIBLE branches never
        // matches.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // EditText is excluded so typed input never counts as a label. contentEquals compares the
        // full text, not a prefix.
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // The search is depth-first in child order, so the first match wins when the same text
            // appears twice.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps a button whose tap is click-throttled (600 ms) and answers the toast it shows. */
    private static String tapForToast(Activity a, String id) throws InterruptedException {
        // 650 ms is past the 600 ms throttle, so the previous tap cannot swallow this one.
        Thread.sleep(650);
        // The reset drops earlier toasts, so a tap that shows none returns null rather than an
        // older message.
        ShadowToast.reset();
        AppDriver.tap(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void e11_pickCategoryPassesTheGatesAndOpensStepOne() throws Exception {
        // Verified and with a package, so both gates let the pick through.
        Activity home = employerHome("13950000001", true, true);
        Activity stepOne = pickCategory(home, "餐饮服务", "服务员", false);

        assertTrue(stepOne instanceof PbStepOneActivity);
        assertEquals("服务员", text(stepOne, "postname"));
        assertEquals("招聘服务员", text(stepOne, "title"));
        // The publish check request must have reached the server on the way to step one.
        assertTrue(AppDriver.server().calls().contains("/job/pub/checkCanPub"));
        JobDataBean draft = ShareDataStore.getJobDetail().getJobInfo();
        // The draft carries the picked category's ids as strings, not its label.
        assertEquals("101", draft.getJobenId());
        assertEquals("1", draft.getTypeId());
    }

    @Test
    public void e12_stepOneChecksTitleAndDescriptionThenOpensStepTwo() throws Exception {
        Activity stepOne = pickCategory(employerHome("13950000002", true, true), "促销推广", "传单派发", false);
        // The template fills in a description of at least 20 characters, so clear must empty it
        // before the first check can be reached.
        assertTrue(text(stepOne, "desc").length() >= 20);
        AppDriver.tap(stepOne, "clear");
        // The checks fire in turn: empty description, description under 20 characters, empty
        // title, then a sensitive word. Each failure shows a toast and opens nothing.
        assertEquals("请输入职位描述", tapForToast(stepOne, "next"));
        type(stepOne, "desc", "周末发传单");
        assertEquals("职位描述不能少于20个字", tapForToast(stepOne, "next"));
        type(stepOne, "title", "");
        assertEquals("请输入职位标题", tapForToast(stepOne, "next"));
        type(stepOne, "title", "周末传单派发");
        type(stepOne, "desc", "商场门口派发传单，顺便帮忙刷单，每天四小时，日结工资，欢迎学生报名。");
        // The toast lists each sensitive word found, followed by 、.
        assertEquals("内容中有敏感词:刷单、", tapForToast(stepOne, "next"));
        assertNull(AppDriver.next(stepOne));

        // The same text without the flagged word passes, and step two opens.
        type(stepOne, "desc", "商场门口派发传单，每天四小时，日结工资，欢迎学生报名参加。");
        AppDriver.tap(stepOne, "next");
        assertTrue(AppDriver.next(stepOne) instanceof PbStepTwoActivity);
        // The title typed on step one is written into the shared draft.
        assertEquals("周末传单派发", ShareDataStore.getJobDetail().getJobInfo().getTitle());
    }

    @Test
    public void e13_stepTwoNeedsAPayThenStoresItInCentsWithWelfare() throws Exception {
        Activity stepOne = pickCategory(employerHome("13950000003", true, true), "餐饮服务", "传菜员", false);
        AppDriver.tap(stepOne, "next");
        Activity stepTwo = AppDriver.next(stepOne);
        // For this category the unit reads per hour.
        assertEquals("元/小时", text(stepTwo, "tv_salary_unit"));
        // An empty fixed pay is refused.
        assertEquals("请输入薪资", tapForToast(stepTwo, "tvNext"));
        // Range pay needs both bounds: with only the minimum typed, the same toast shows.
        AppDriver.tap(stepTwo, "tvRangeSalary");
        type(stepTwo, "et_min_salary", "120");
        assertEquals("请输入薪资", tapForToast(stepTwo, "tvNext"));
        type(stepTwo, "et_max_salary", "180.5");
        tapText(stepTwo, "包住");
        tapText(stepTwo, "周结");
        AppDriver.tap(stepTwo, "tvNext");

        assertTrue(AppDriver.next(stepTwo) instanceof PbStepThreeActivity);
        JobDataBean draft = ShareDataStore.getJobDetail().getJobInfo();
        // Range mode stores salaryMethod 1, and pay is kept in cents: 120 becomes 12000 and 180.5
        // becomes 18050 (180.5 × 100).
        assertEquals(1, draft.getSalaryMethod());
        assertEquals(12000, draft.getMinSalary());
        assertEquals(18050, draft.getMaxSalary());
        // The welfare and settlement picks are each stored as their option's code string.
        assertEquals("2", draft.getWelfarelist());
        assertEquals("2", draft.getSettles());
    }

    @Test
    public void e14_stepThreeChecksThenPublishesAnOfflineJobWithTheSmsCode() throws Exception {
        String mobile = "13950000004";
        Activity stepThree = toStepThree(pickCategory(employerHome(mobile, true, true), "餐饮服务", "服务员", false));
        // No place has been chosen yet, so the place check fires first.
        assertEquals("请选择工作地点", tapForToast(stepThree, "tvNext"));
        // The 定位 pick in the map picker reports the location set in these properties; the shown
        // address and the stored cityName below come from them.
        System.setProperty("amap.lat", "22.54");
        System.setProperty("amap.lng", "114.05");
        System.setProperty("amap.city", "深圳市");
        System.setProperty("amap.poi", "海岸城");
        System.setProperty("amap.address", "南山区文心五路33号");
        AppDriver.tap(stepThree, "tvPbWorkPlace");
        tapText(stepThree, "定位");
        tapText(stepThree, "确定");
        assertEquals("海岸城", text(stepThree, "tv_address"));
        // The remaining checks fire in order: person count, contact number, SMS code.
        assertEquals("请输入招聘人数", tapForToast(stepThree, "tvNext"));
        type(stepThree, "tv_pb_person_count", "3");
        assertEquals("请输入联系方式", tapForToast(stepThree, "tvNext"));
        type(stepThree, "tv_phone_code", mobile);
        assertEquals("请输入验证码", tapForToast(stepThree, "tvNext"));
        // Sends the code, then reads it from the server's Accounts part, so the test types exactly
        // what the server issued.
        AppDriver.tap(stepThree, "tvSendCode");
        AppDriver.settle(500);
        type(stepThree, "et_other_code", AppDriver.server().part(Accounts.class).lastSmsCode(mobile));
        // The toast is not checked here; the call is used for its throttle wait before the
        // publishing tap.
        tapForToast(stepThree, "tvNext");
        AppDriver.settle(1000);

        // The success text confirms the publish, and 返回首页 finishes step three.
        assertTrue(AppDriver.texts(stepThree).contains("恭喜您，发布成功"));
        tapText(stepThree, "返回首页");
        assertTrue(stepThree.isFinishing());
        List<Map<String, Object>> jobs = positionsOf(mobile);
        assertEquals(1, jobs.size());
        Map<String, Object> job = jobs.get(0);
        assertEquals("招聘服务员", job.get("title"));
        assertEquals("101", job.get("jobenId"));
        assertEquals("深圳市", job.get("cityName"));
        assertEquals("3", job.get("persons"));
        // The pay of 150 from toStepThree is stored as 15000.0, a double. The status is 5, and the
        // employer's pubCount rises to 1.
        assertEquals(15000.0, job.get("salary"));
        assertEquals(5, job.get("status"));
        assertEquals(1, user(mobile).info.get("pubCount"));

        // The new position is on the employer's list and on the seeker's job list of its city.
        Map<String, Object> mine = new HashMap<>();
        // The employer's own list, queried with status 1, shows the new position first.
        mine.put("status", 1);
        JobListBean own = (JobListBean) list("/job/pub/queryJobList", mine,
                (sign, agent, body) -> ApiBase.getHttpService().queryPositionJobList(sign, agent, body));
        assertEquals("招聘服务员", own.getRecords().get(0).getTitle());
        // A different user, logged in with flag "42", queries the seeker list for the city. The
        // position is found by its server id, compared as a string.
        AppDriver.login("13950000014", "42");
        Map<String, Object> seek = new HashMap<>();
        seek.put("cityName", "深圳市");
        seek.put("q", "服务员");
        JobHomeBean found = (JobHomeBean) list("/job/sub/queryJobList", seek,
                (sign, agent, body) -> ApiBase.getHttpService().queryJobList(sign, agent, body));
        assertTrue(found.getItems().stream().anyMatch(j -> String.valueOf(job.get("id")).equals(j.getId())));
    }

    @Test
    public void e14_anOnlineJobOfAnotherCategoryNeedsNoPackageAndNoPlace() throws Exception {
        String mobile = "13950000005";
        // No package this time, yet publishing succeeds.
        Activity stepThree = toStepThree(pickCategory(employerHome(mobile, true, false), "线上兼职", "文字录入", true));
        // The place row is hidden for online jobs.
        assertEquals(View.GONE, AppDriver.find(stepThree.getWindow().getDecorView(), "ll_place").getVisibility());
        type(stepThree, "tv_pb_person_count", "10");
        // Chooses 微信号 as the contact instead of the phone; the id typed is stored in the wx field.
        tapText(stepThree, "微信号");
        type(stepThree, "ed_wx", "wx_luru01");
        tapForToast(stepThree, "tvNext");
        AppDriver.settle(1000);

        assertTrue(AppDriver.texts(stepThree).contains("恭喜您，发布成功"));
        Map<String, Object> job = positionsOf(mobile).get(0);
        assertEquals("121", job.get("jobenId"));
        assertEquals("2", job.get("typeId"));
        assertEquals("wx_luru01", job.get("wx"));
        // No place was picked, so no cityName is stored.
        assertNull(job.get("cityName"));
    }

    @Test
    public void e15_previewShowsTheDraftAfterTheStepThreeChecks() throws Exception {
        Activity stepThree = toStepThree(pickCategory(employerHome("13950000006", true, false), "线上兼职", "文字录入", true));
        // wcPlace opens the preview, but step three's checks run first, so a missing person count
        // stops it.
        assertEquals("请输入招聘人数", tapForToast(stepThree, "wcPlace"));
        type(stepThree, "tv_pb_person_count", "2");
        type(stepThree, "tv_phone_code", "13950000006");
        AppDriver.tap(stepThree, "wcPlace");

        Activity preview = AppDriver.next(stepThree);
        assertTrue(preview instanceof DetailPreviewActivity);
        // The preview shows the draft: the template title, the pay of 150 with its unit, and the
        // welfare from step two.
        List<String> shown = AppDriver.texts(preview);
        assertTrue(shown.toString(), shown.contains("预览"));
        assertTrue(shown.contains("招聘文字录入"));
        assertTrue(shown.contains("150小时"));
        assertTrue(shown.contains("职位福利：包吃"));
        assertTrue(shown.contains("13950000006"));
        // Previewing stores no position.
        assertTrue(positionsOf("13950000006").isEmpty());
    }

    @Test
    public void gatesStopAnUnverifiedEmployerOneWithoutAPackageAndOneWhosePackageIsUsedUp() throws Exception {
        String mobile = "13950000007";
        Activity home = employerHome(mobile, false, false);
        AppDriver.tap(home, "ll_type_parttime");
        // The verification gate shows its dialog on the home screen and opens nothing; tv_cancel
        // closes it.
        assertTrue(AppDriver.texts(home).contains("发布职位前需要先完成实名认证"));
        assertNull(AppDriver.next(home));
        AppDriver.tap(home, "tv_cancel");

        // Once verified, the select screen opens, but picking a category raises the package
        // dialog.
        AppDriver.realName(mobile);
        AppDriver.tap(home, "ll_type_parttime");
        Activity select = AppDriver.next(home);
        AppDriver.settle(1000);
        tapText(select, "服务员");
        assertTrue(AppDriver.texts(select).contains("开通发布套餐"));
        AppDriver.tap(select, "tv_cancel");

        // With a package bought, ten positions are saved straight through the API. The pick that
        // follows is refused: the limit dialog shows and no screen opens.
        AppDriver.buyPackage();
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> job = new HashMap<>();
            // Each save is a complete offline position in one fixed category, with a distinct
            // numbered title.
            job.put("jobenId", "102");
            job.put("jobType", 0);
            job.put("typeId", "1");
            job.put("title", "传菜员" + i);
            job.put("remarker", "午市晚市传菜，负责菜品准时送达各桌，工作认真即可。");
            job.put("persons", "1");
            job.put("salaryunit", "1");
            job.put("salary", 2000);
            job.put("addInfo", "南山区文心五路33号");
            job.put("cityName", "深圳市");
            AppDriver.call("/job/pub/saveJobInfo", job, (sign, agent, body) -> ApiBase.getHttpService().saveJobInfo(sign, agent, body));
        }
        tapText(select, "服务员");
        AppDriver.tap(select, "tv_confirm");
        assertTrue(AppDriver.texts(select).contains("发布职位数超过限制，购买发布霸王餐，随心所欲享发布。"));
        assertNull(AppDriver.next(select));
        // Only the ten API saves exist; the refused pick stored nothing.
        assertEquals(10, positionsOf(mobile).size());
    }
}
