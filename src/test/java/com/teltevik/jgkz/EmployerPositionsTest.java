/*
 * Exercises the employer shell and the my-positions screens. Helpers log in an already verified
 * employer and publish positions by sending the save call directly with a fixed payload. They
 * change status through the op call and read status back from the server's positions map. UI
 * checks go through the shell's positions tab: the outer pager's page 1 holds a tab strip and an
 * inner pager indexed by status tab, and list rows are found by their title text. Each test uses
 * its own mobile number, so records from different tests do not collide.
 */
package com.teltevik.jgkz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.store.StorePageActivity;
import com.teltevik.jgkz.store.position.LookHistoryActivity;
import com.teltevik.jgkz.store.position.PositionDetailActivity;
import com.teltevik.jgkz.store.position.SearchPositionActivity;
import com.teltevik.jgkz.store.ModifyPositionContactActivity;
import com.teltevik.jgkz.store.pb.PbStepOneActivity;
import com.teltevik.jgkz.ui.StartActivity;
import com.teltevik.jgkz.ui.position.ChangeRoleActivity;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer;

/** E1-E10: the employer shell and my positions, driven from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmployerPositionsTest {

    // ---- helpers -------------------------------------------------------------------------------

    /** Logs in as an employer whose real-name verification (E30, another part) has passed. */
    private static BackendServer.User employer(String mobile) {
        AppDriver.employer(mobile);
        return user(mobile);
    }

    private static BackendServer.User user(String mobile) {
        // Returns the first user with that mobile. get throws if no such user has logged in yet.
        return AppDriver.server().users.values().stream().filter(x -> mobile.equals(x.mobile)).findFirst().get();
    }

    /** Publishes an online position as step 3 of the employer app sends it; returns its id. */
    private static long publish(BackendServer.User u, String title, String description) {
        // Every published position shares this payload. The list and detail screens show it as
        // 150元/天 and 文字录入/日结/5人, as the list and detail tests check.
        Map<String, Object> p = new HashMap<>();
        p.put("title", title);
        p.put("remarker", description);
        p.put("persons", "5");
        p.put("jobType", 0);
        p.put("typeId", "2");
        p.put("jobenId", "121");
        p.put("salaryMethod", 0);
        p.put("salary", 15000);
        p.put("salaryunit", "2");
        p.put("settles", "1");
        p.put("mobile", "13912345678");
        p.put("wx", "");
        p.put("applytype", 0);
        p.put("version", 1);
        // Sent through the same signing path the app uses, so the server sees an ordinary
        // step-three save.
        AppDriver.call("/job/pub/saveJobInfo", p, (s, a, b) -> ApiBase.getHttpService().saveJobInfo(s, a, b));
        // The id is read back from the server: positions of this user with this title, taking the
        // largest id, so the newest one wins when a title is reused.
        return AppDriver.server().positions.values().stream()
                .filter(j -> Long.valueOf(u.userId).equals(j.get("userId")) && title.equals(j.get("title")))
                .mapToLong(j -> (Long) j.get("id")).max().getAsLong();
    }

    private static void op(long id, int status) {
        Map<String, Object> p = new HashMap<>();
        // The id goes as a string and the status as an int. For example, op(id, 6) ends a
        // position, and the list test then finds it under the offline tab.
        p.put("id", String.valueOf(id));
        p.put("status", status);
        AppDriver.call("/job/pub/opJob", p, (s, a, b) -> ApiBase.getHttpService().opJob(s, a, b));
    }

    private static int status(long id) {
        // Read through Number so that whatever numeric type the map holds converts to an int.
        return ((Number) AppDriver.server().positions.get(id).get("status")).intValue();
    }

    /** The confirm dialog's 确定, then time for the call it sends. */
    private static void sure(Activity a) {
        AppDriver.tap(a, "tv_sure");
        AppDriver.settle(700);
    }

    private static StorePageActivity shell() {
        return AppDriver.launch(StorePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), StorePageActivity.class));
    }

    /** The 职位 tab, then the status tab (0 招聘中, 1 待发布, 2 已下线); returns that page's view. */
    private static View positionsTab(StorePageActivity shell, int statusTab) {
        AppDriver.tap(shell, "second_linear_layout_2dc");
        ViewPager outer = (ViewPager) AppDriver.find(shell.getWindow().getDecorView(), "view_pager");
        // Takes the adapter's item 1, the positions page. getView must be non-null here, so the
        // fragment returned has to be the one already shown.
        View home = ((androidx.fragment.app.FragmentStatePagerAdapter) outer.getAdapter()).getItem(1).getView();
        // Child 0 of the tab layout is the strip whose children are the tabs in order, so
        // statusTab picks the tab by index.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) AppDriver.find(home, "tab_layout")).getChildAt(0);
        tabs.getChildAt(statusTab).performClick();
        // Lets the selected tab's list load before its page view is returned.
        AppDriver.settle(600);
        ViewPager inner = (ViewPager) AppDriver.find(home, "view_pager");
        Fragment page = ((androidx.fragment.app.FragmentStatePagerAdapter) inner.getAdapter()).getItem(statusTab);
        return page.getView();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view's whole subtree is skipped, so hidden buttons and titles never appear. The
        // list test relies on this to show a rejected title is absent from the live tab.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the list holds only readable strings.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the view with that id in the list row whose title is the given one. */
    private static void tapInRow(View page, String title, String idName) {
        RecyclerView list = (RecyclerView) AppDriver.find(page, "recycler_view");
        // Only rows the RecyclerView has laid out are children, so the target row must be on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = (TextView) AppDriver.find(row, "tv_item_title");
            if (t != null && title.equals(t.getText().toString())) {
                AppDriver.find(row, idName).performClick();
                AppDriver.settle(600);
                return;
            }
        }
        // The failure message lists the page's visible texts, to show which rows were actually
        // present.
        throw new AssertionError("no row " + title + " in " + texts(page));
    }

    // ---- jobs ----------------------------------------------------------------------------------

    @Test
    public void e1_registerAsEmployerLeadsToTheStoreShellWithFiveTabs() {
        Activity start = AppDriver.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        AppDriver.tap(start, "tv_privacy_agree");
        // The long settle covers the start screen's delay before register can be tapped.
        // Registering sets the flag to 41.
        AppDriver.settle(6000);
        AppDriver.tap(start, "tv_register");
        assertEquals("41", CommonUtils.getFlag());
        assertNotNull(AppDriver.next(start));

        // After an employer login, a fresh start skips registration and lands in the shell, with
        // all five tab labels showing.
        employer("13940000001");
        Activity again = AppDriver.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        AppDriver.settle(6000);
        Activity shell = AppDriver.next(again);
        assertTrue(shell instanceof StorePageActivity);
        assertTrue(AppDriver.texts(shell).containsAll(java.util.Arrays.asList("候选人", "职位", "发布", "消息", "我的")));
    }

    @Test
    public void e2_switchRoleFromEmployerToSeekerAndBack() {
        BackendServer.User u = employer("13940000002");
        StorePageActivity shell = shell();
        AppDriver.tap(shell, "second_relative_layout");
        AppDriver.tap(shell, "rl_role_change");
        Activity change = AppDriver.next(shell);
        assertTrue(change instanceof ChangeRoleActivity);
        AppDriver.tap(change, "tv_business");
        // Choosing the other role finishes both the shell and the chooser. It sets flag 42 locally
        // and on the server record, and opens MainActivity; choosing back restores 41 and the
        // shell.
        assertTrue(shell.isFinishing() && change.isFinishing());
        assertEquals("42", CommonUtils.getFlag());
        assertEquals("42", u.appId);
        assertEquals(MainActivity.class.getName(), org.robolectric.Shadows.shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        Activity back = AppDriver.launch(ChangeRoleActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChangeRoleActivity.class));
        AppDriver.tap(back, "tv_freelance");
        assertEquals("41", CommonUtils.getFlag());
        assertEquals("41", u.appId);
        assertTrue(AppDriver.next(back) instanceof StorePageActivity);
    }

    @Test
    public void e3_positionsAreListedUnderTheirStatusTabs() {
        BackendServer.User u = employer("13940000003");
        publish(u, "餐厅服务员", "负责点餐传菜，周末两天，工作认真即可，包一顿午饭。");
        // This description mentions a contact method. The position is rejected, so it shows only
        // under the pending tab with the rejected label and the view-reason button.
        publish(u, "文字录入员", "在家录入文字，有意者加微信 abc 详谈，按件结算。");
        long ended = publish(u, "展会协助", "协助布置展会现场，引导来宾签到，工作两天。");
        // Ending the third position moves it to the offline tab, where re-publish and delete are
        // offered.
        op(ended, 6);
        StorePageActivity shell = shell();

        List<String> live = texts(positionsTab(shell, 0));
        assertTrue(live.toString(), live.containsAll(java.util.Arrays.asList("餐厅服务员", "150元/天", "文字录入/日结/5人", "刷新", "暂停招聘", "结束招聘")));
        assertFalse(live.contains("文字录入员"));
        List<String> pending = texts(positionsTab(shell, 1));
        assertTrue(pending.toString(), pending.containsAll(java.util.Arrays.asList("文字录入员", "被驳回", "修改", "删除", "查看原因")));
        List<String> offline = texts(positionsTab(shell, 2));
        assertTrue(offline.toString(), offline.containsAll(java.util.Arrays.asList("展会协助", "重新发布", "删除")));
    }

    @Test
    public void e4_searchMyPositionsWithAndWithoutHits() {
        BackendServer.User u = employer("13940000004");
        publish(u, "超市理货员", "整理货架，补货上架，每天四小时，工作轻松。");
        StorePageActivity shell = shell();
        AppDriver.tap(shell, "second_linear_layout_2dc");
        AppDriver.tap(shell, "search_bar");
        Activity search = AppDriver.next(shell);
        assertTrue(search instanceof SearchPositionActivity);
        EditText input = (EditText) AppDriver.find(search.getWindow().getDecorView(), "search_input");
        input.setText("理货");
        AppDriver.settle(600);
        assertTrue(AppDriver.texts(search).contains("超市理货员"));
        input.setText("不存在的职位");
        AppDriver.settle(600);
        assertTrue(AppDriver.texts(search).contains("未搜索到相关信息"));
        assertFalse(AppDriver.texts(search).contains("超市理货员"));
    }

    @Test
    public void e5_myPositionDetailShowsWhatWasPublished() {
        BackendServer.User u = employer("13940000005");
        publish(u, "奶茶店店员", "制作饮品，收银，周末班次，有经验优先。");
        StorePageActivity shell = shell();
        tapInRow(positionsTab(shell, 0), "奶茶店店员", "cl_content");
        Activity detail = AppDriver.next(shell);
        assertTrue(detail instanceof PositionDetailActivity);
        List<String> shown = AppDriver.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("奶茶店店员", "150元/天",
                "职位详述：文字录入/日结/5人", "线上兼职", "13912345678", "制作饮品，收银，周末班次，有经验优先。", "已录取 0 / 招 5 人")));
        AppDriver.tap(detail, "iv_weixin");
        assertTrue(AppDriver.texts(detail).containsAll(java.util.Arrays.asList("暂停", "结束招聘")));
    }

    @Test
    public void e6_pauseResumeEndAndDeleteFromTheList() {
        BackendServer.User u = employer("13940000006");
        long id = publish(u, "快递分拣员", "分拣包裹，夜班，按小时计薪，需能吃苦。");
        StorePageActivity shell = shell();
        // Pause, confirmed, reads status 4, and the live row then offers a start button. Start
        // gives 5, end gives 6, and delete from the offline tab gives 10 and removes the row.
        tapInRow(positionsTab(shell, 0), "快递分拣员", "btn_right");
        assertTrue(AppDriver.texts(shell).contains("暂停招聘后，兼职将停止招聘，是否确认暂停？"));
        sure(shell);
        assertEquals(4, status(id));
        View live = positionsTab(shell, 0);
        assertTrue(texts(live).contains("开始招聘"));
        tapInRow(live, "快递分拣员", "btn_left");
        assertEquals(5, status(id));
        tapInRow(positionsTab(shell, 0), "快递分拣员", "btn_left_above");
        sure(shell);
        assertEquals(6, status(id));
        tapInRow(positionsTab(shell, 2), "快递分拣员", "btn_right");
        assertTrue(AppDriver.texts(shell).contains("删除招聘后，职位将无法恢复，确认是否删除？"));
        sure(shell);
        assertEquals(10, status(id));
        assertFalse(texts(positionsTab(shell, 2)).contains("快递分拣员"));
    }

    @Test
    public void e7_refreshWithinTheDailyQuotaThenPastIt() {
        BackendServer.User u = employer("13940000007");
        long id = publish(u, "活动礼仪", "商场活动礼仪接待，身高一六五以上，半天。");
        StorePageActivity shell = shell();
        View page = positionsTab(shell, 0);
        // The confirm dialog counts down the remaining refreshes: 3, then 2, then 1. Each
        // confirmed refresh raises the success toast.
        for (int left = 3; left > 0; left--) {
            tapInRow(page, "活动礼仪", "btn_left");
            assertTrue(AppDriver.texts(shell).contains("是否确认刷新此岗位？\n当前剩余刷新次数：" + left));
            sure(shell);
            assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        }
        // The fourth tap shows the exhausted-quota dialog after the server's /job/refresh/confirm
        // call. The position's status stays 5.
        tapInRow(page, "活动礼仪", "btn_left");
        assertTrue(AppDriver.texts(shell).contains("你的刷新次数已用完，需要购买才能刷新此职位。联系客服？"));
        assertTrue(AppDriver.server().calls().contains("/job/refresh/confirm"));
        assertEquals(5, status(id));
    }

    @Test
    public void e8_rejectedPositionShowsTheReasonAndOpensItsEdit() {
        BackendServer.User u = employer("13940000008");
        // A phone number in the description makes the save come back with status 3, and the
        // position appears in the pending tab.
        long id = publish(u, "问卷调查员", "线上填写问卷，联系电话 13800001111，日结。");
        assertEquals(3, status(id));
        StorePageActivity shell = shell();
        tapInRow(positionsTab(shell, 1), "问卷调查员", "btn_left_above");
        assertTrue(AppDriver.texts(shell).containsAll(java.util.Arrays.asList("职位被驳回",
                "职位标题或描述中不能含有联系方式，请填写在联系方式中")));
        sure(shell);
        // Confirming the rejection dialog opens step one in edit mode: the intent carries the job
        // id as a string and pb type 1.
        Intent edit = org.robolectric.Shadows.shadowOf(shell).getNextStartedActivity();
        assertEquals(PbStepOneActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(id), edit.getStringExtra(Constants.intentJobId));
        assertEquals(1, edit.getIntExtra(Constants.intentPbType, 0));

        // Saved again without the number (step 3 sends the id in edit mode): the review lets it live.
        Map<String, Object> p = new HashMap<>(AppDriver.server().positions.get(id));
        // The id is included as a string, as step three sends it in edit mode. Without the number
        // the position becomes 5.
        p.put("id", String.valueOf(id));
        p.put("remarker", "线上填写问卷，联系方式见职位联系方式，日结。");
        AppDriver.call("/job/pub/saveJobInfo", p, (s, a, b) -> ApiBase.getHttpService().saveJobInfo(s, a, b));
        assertEquals(5, status(id));
    }

    @Test
    public void e9_editThePositionsContactMethods() {
        BackendServer.User u = employer("13940000009");
        long id = publish(u, "家教老师", "小学数学辅导，每周两次，每次两小时。");
        StorePageActivity shell = shell();
        tapInRow(positionsTab(shell, 0), "家教老师", "bbjg_fp_pos_cl_editContact");
        Activity contact = AppDriver.next(shell);
        assertTrue(contact instanceof ModifyPositionContactActivity);
        assertTrue(AppDriver.texts(contact).contains("13912345678"));
        // QQ tab, add a number through the dialog, then submit all.
        RecyclerView tabs = (RecyclerView) AppDriver.find(contact.getWindow().getDecorView(), "tab_rv");
        // At least three tabs must be laid out before index 2 is tapped.
        assertTrue(tabs.getChildCount() > 2);
        tabs.getChildAt(2).performClick();
        AppDriver.settle(300);
        AppDriver.tap(contact, "qqTxtAddTxt");
        ((EditText) AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "et_content")).setText("123456");
        // submit confirms the dialog and submitTxt sends all contacts. The QQ number is stored and
        // the mobile is kept.
        AppDriver.tap(contact, "submit");
        AppDriver.tap(contact, "submitTxt");
        assertEquals("123456", AppDriver.server().positions.get(id).get("qq"));
        assertEquals("13912345678", AppDriver.server().positions.get(id).get("mobile"));
        assertTrue(contact.isFinishing());
    }

    @Test
    public void e10_viewersOfAPositionAreListed() {
        String seekerMobile = "13940000110";
        // The viewer logs in under flag 42 and saves a resume first, so the view record has a name
        // and label to show.
        AppDriver.login(seekerMobile, "42");
        Map<String, Object> resume = new HashMap<>();
        resume.put("step", 10);
        resume.put("truename", "陈小雨");
        resume.put("gender", 1);
        resume.put("label", "学生");
        AppDriver.call("/user/base/saveInfo", resume, (s, a, b) -> ApiBase.getHttpService().saveInfo(s, a, b));
        BackendServer.User seeker = user(seekerMobile);
        BackendServer.User u = employer("13940000010");
        long id = publish(u, "图书馆助理", "整理图书，登记借阅，每周三个下午。");
        // Records one view of the position by that user. The row then shows a view count of 1 and
        // exposure 1, and the history lists the viewer as not applied.
        AppDriver.server().part(server.MyJobs.class).viewed(id, seeker);
        StorePageActivity shell = shell();
        View page = positionsTab(shell, 0);
        assertTrue(texts(page).contains("1"));
        assertTrue(texts(page).contains("曝光数1"));
        tapInRow(page, "图书馆助理", "tv_view_num");
        Activity views = AppDriver.next(shell);
        assertTrue(views instanceof LookHistoryActivity);
        List<String> shown = AppDriver.texts(views);
        assertTrue(shown.toString(), shown.contains("浏览数") && shown.contains("未报名"));
        assertTrue(shown.toString(), shown.contains("陈小雨") && shown.contains("男·学生"));
    }

    // ---- rules ---------------------------------------------------------------------------------

    @Test
    public void opJobRefusesAStepTheStatusDoesNotOffer() {
        BackendServer.User u = employer("13940000011");
        long id = publish(u, "保洁阿姨", "写字楼日常保洁，早班，工作稳定。");
        op(id, 6);
        // If the op call succeeds, the IllegalStateException thrown here is itself a
        // RuntimeException and is caught below. Its message lacks the refusal text, so the
        // assertion fails. The status stays 6 either way.
        try {
            op(id, 4);
            throw new IllegalStateException("pausing an ended position passed");
        } catch (RuntimeException | AssertionError e) {
            assertTrue(e.getMessage().contains("当前职位状态不能进行此操作"));
        }
        assertEquals(6, status(id));
    }
}
