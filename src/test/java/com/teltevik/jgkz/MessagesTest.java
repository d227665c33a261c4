/*
 * Robolectric tests drive the job app's messaging, chat, notice, complaint, block and quick-phrase
 * screens for both the job seeker and the employer, all on one emulated device backed by the
 * in-process server that AppDriver exposes. Each test builds a fresh Pair with its own number
 * suffix, so its accounts and its position title stay apart from every other test's data. The two
 * sides take turns by rewriting the saved login and role flag before each screen opens. Assertions
 * read visible texts, toasts, started intents, the server's call list and its log. Waits that need
 * the IM connection use waitFor, because that work runs off the main looper.
 */
package com.teltevik.jgkz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.bean.LoginBean;
import com.teltevik.jgkz.store.StorePageActivity;
import com.teltevik.jgkz.ui.chat.ChatActivity;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J33-J41, E21-E26: messages, chat and complaints, the seeker's and the employer's side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessagesTest {

    /** The raw id of the bottom bar's messages tab (firstRelativeLayout) on both home pages. */
    static final int MSG_TAB = 0x7f090305;

    // ---- the two sides on this one device ----

    static Map<String, Object> params(Object... kv) {
        // Reads the arguments as alternating key and value, so params("a", 1, "b", 2) gives {a=1,
        // b=2}. A non-String key fails the cast. An odd count of arguments runs past the end of
        // the array on the last key.
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** An employer and a seeker with one position of the employer's between them. */
    static class Pair {
        /**
         * The login result the employer side saves before any of its screens opens.
         */
        LoginBean employer;
        /**
         * The login result for the seeker. It is saved by asSeeker whenever the seeker's screens
         * are driven.
         */
        LoginBean seeker;
        /**
         * The position id, as text, that both chat screens receive in their intent. It stays null
         * if the server holds no position with the expected title.
         */
        String jobId;

        /**
         * Both phone numbers are built from the suffix: with n = "331", the employer's number ends
         * in 3311 and the seeker's in 3312. Each test passes a different suffix, so accounts never
         * collide. The employer logs in with role "41", passes real-name checks and posts the job
         * before the seeker logs in as "42".
         */
        Pair(String n) {
            employer = AppDriver.login("1391000" + n + "1", "41");
            AppDriver.realName("1391000" + n + "1");
            // Posts the job through the signed API call. The test j33 shows a salary of 15000 with
            // method 2 rendered as 150 per day, so salaries are kept in hundredths.
            AppDriver.call("/job/pub/saveJobInfo", params("title", "周末超市理货员" + n, "persons", 2, "jobType", 0, "typeId", "2",
                    "salaryMethod", 2, "salary", 15000, "salaryunit", "2", "remarker", "整理货架，按时到岗"),
                    (s, a, b) -> ApiBase.getHttpService().saveJobInfo(s, a, b));
            // Finds the new position by its suffixed title in the server's position map. If
            // several positions match, the last one met wins.
            for (Map<String, Object> job : AppDriver.server().positions.values()) {
                if (("周末超市理货员" + n).equals(job.get("title"))) {
                    jobId = String.valueOf(job.get("id"));
                }
            }
            seeker = AppDriver.login("1391000" + n + "2", "42");
        }

        /**
         * Makes the employer the current user by saving its login and role flag. Every employer
         * screen must be opened after this call, since the tests switch sides back and forth.
         */
        void asEmployer() {
            CommonUtils.saveLogin(employer, RuntimeEnvironment.getApplication());
            CommonUtils.saveFlag("41");
        }

        /**
         * The seeker counterpart of asEmployer. After this call, API calls and screens act as the
         * seeker until the next switch.
         */
        void asSeeker() {
            CommonUtils.saveLogin(seeker, RuntimeEnvironment.getApplication());
            CommonUtils.saveFlag("42");
        }

        /** The seeker's chat over the position, opened as the job detail's chat button opens it. */
        ActivityController<ChatActivity> seekerChat() {
            // Only the position id goes in the intent. The seeker's chat works out the employer
            // from the position, unlike employerChat, which also names the seeker.
            asSeeker();
            Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
            i.putExtra(Constants.intentJobId, jobId);
            return open(ChatActivity.class, i);
        }

        /** The employer's chat with the seeker, opened as the applicant row's chat icon opens it. */
        ActivityController<com.teltevik.jgkz.store.chat.ChatActivity> employerChat() {
            asEmployer();
            Intent i = new Intent(RuntimeEnvironment.getApplication(), com.teltevik.jgkz.store.chat.ChatActivity.class);
            i.putExtra(Constants.intentJobId, jobId);
            // The employer's chat needs both the position and the seeker, because one position can
            // have many applicants. The seeker's id is passed as a decimal string.
            i.putExtra(Constants.intentUserId, String.valueOf(id(seeker)));
            return open(com.teltevik.jgkz.store.chat.ChatActivity.class, i);
        }

        /** The employer's home, connected to the IM server as the login screen asks it to, on the messages tab. */
        StorePageActivity employerMessages() {
            asEmployer();
            Intent i = new Intent(RuntimeEnvironment.getApplication(), StorePageActivity.class);
            i.putExtra(Constants.intentConnectIm, true);
            // The intentConnectIm extra asks the home page to open the IM connection. The code
            // then waits until the server sees the employer online, so pushes sent later in the
            // test can reach it.
            StorePageActivity home = AppDriver.launch(StorePageActivity.class, i);
            waitFor(() -> AppDriver.server().part(server.Im.class).imServer.isOnline(id(employer)));
            home.findViewById(MSG_TAB).performClick();
            AppDriver.settle(500);
            return home;
        }
    }

    /**
     * Runs the activity through create, start and resume, then lets queued work settle for 300 ms,
     * so screens that load their data on start already show it.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent i) {
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        AppDriver.settle(300);
        return c;
    }

    /** The user leaves the screen: it is paused, stopped and destroyed. */
    static void close(ActivityController<?> c) {
        // Tests close a chat before opening the other side's screen, so that a later open reloads
        // from the server and does not reuse the old activity.
        c.pause().stop().destroy();
    }

    /**
     * Goes through String.valueOf, so a user id held as a number or as text both parse. A
     * non-numeric id throws NumberFormatException.
     */
    static long id(LoginBean b) {
        return Long.parseLong(String.valueOf(b.getUserId()));
    }

    interface Cond {
        /**
         * The condition that waitFor polls. It is read at least once per iteration and once more
         * for the final assertion.
         */
        boolean ok();
    }

    /** Waits in real time (the main looper not running) until the condition holds. */
    static void waitFor(Cond c) {
        // The loop runs at most 200 times with 20 ms sleeps, so the wait gives up after about four
        // seconds. After each sleep it idles the main looper, so callbacks posted by background
        // threads get to run.
        for (int i = 0; i < 200 && !c.ok(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interrupt into an unchecked failure, so callers don't need to declare
                // InterruptedException.
                throw new IllegalStateException(e);
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        // Checks the condition once more after the loop. A condition that only turned true on the
        // last pass still passes, and a timeout fails with "timed out".
        assertTrue("timed out", c.ok());
    }

    /** Types the text and taps send. */
    static void say(Activity a, String input, String send, String text) {
        // The input and the send control are given by resource name, because the two chat screens
        // use different names for them: message_input with tv_send, or et_content with bt_send.
        EditText et = (EditText) AppDriver.find(a.getWindow().getDecorView(), input);
        et.setText(text);
        AppDriver.tap(a, send);
        // The 500 ms settle lets the send request and the list refresh finish before the caller
        // checks toasts or texts.
        AppDriver.settle(500);
    }

    static boolean shows(Activity a, String text) {
        // Does a substring match over every text AppDriver collects from the screen, so a partial
        // text such as a price prefix is enough.
        for (String t : AppDriver.texts(a)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the list row that shows the text. */
    static void tapRow(Activity a, String text) {
        // Rows are the attached children of RecyclerViews. Items scrolled out of view are not in
        // the list, and that is one reason the class config asks for a very tall screen.
        List<View> rows = new ArrayList<>();
        collectRows(a.getWindow().getDecorView(), rows);
        for (View row : rows) {
            List<String> t = new ArrayList<>();
            collectTexts(row, t);
            // The texts are joined with "|", so a search text without that character can only
            // match inside one TextView, never across two.
            if (String.join("|", t).contains(text)) {
                row.performClick();
                AppDriver.settle(300);
                return;
            }
        }
        // Fails the test when no row matches, rather than tapping nothing and letting a later
        // assertion fail for an unclear reason.
        throw new AssertionError("no row shows " + text);
    }

    static void collectRows(View v, List<View> out) {
        // Stops at the first RecyclerView on each branch and takes its direct children as rows. A
        // RecyclerView nested inside a row is not searched again.
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) {
                out.add(rv.getChildAt(i));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectRows(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static void collectTexts(View v, List<String> out) {
        // Only visible TextViews count, and since EditText extends TextView, typed input counts
        // too. A hidden ViewGroup is still walked, because visibility is checked only on
        // TextViews.
        if (v instanceof android.widget.TextView && v.getVisibility() == View.VISIBLE) {
            out.add(String.valueOf(((android.widget.TextView) v).getText()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    // ---- the jobs ----

    static final String SEEKER_CHAT_INPUT = "message_input";

    /** The seeker's home on the messages tab. */
    static Activity seekerMessages(Pair p) {
        // Opens the seeker's home freshly as the seeker and switches it to the messages tab. The
        // list loads after the tab is clicked, which is why the settle follows.
        p.asSeeker();
        Activity main = AppDriver.launch(MainActivity.class, new Intent());
        main.findViewById(MSG_TAB).performClick();
        AppDriver.settle(500);
        return main;
    }

    static void apply(Pair p, String name) {
        p.asSeeker();
        // Files an application for the pair's position as the seeker, with a short profile. Tests
        // on system notices and complaints rely on this so that the application steps exist on the
        // server.
        AppDriver.call("/job/sub/applyJob", params("jobId", p.jobId, "simpleInfo", params("name", name, "gender", "1", "birthDay", "2001-05-01")),
                (s, a, b) -> ApiBase.getHttpService().applyJob(s, a, b));
    }

    @Test
    public void j33_messageListShowsTheEmployersMessageAndOpensTheChat() {
        // The employer writes first, then the seeker's message list must show that message and the
        // position's title with its per-day salary. Tapping the row opens the seeker's chat with
        // the same text.
        Pair p = new Pair("331");
        ActivityController<?> emp = p.employerChat();
        say(emp.get(), "et_content", "bt_send", "你好，明天下午能来面试吗？");
        close(emp);

        Activity main = seekerMessages(p);
        assertTrue(shows(main, "你好，明天下午能来面试吗？"));
        assertTrue(shows(main, "周末超市理货员331（150元/天）"));
        // Tapping by message text opens the chat row, whichever position the row holds in the
        // list.
        tapRow(main, "你好，明天下午能来面试吗？");
        Activity chat = AppDriver.next(main);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(shows(chat, "你好，明天下午能来面试吗？"));
    }

    @Test
    public void j34_systemNoticesShowTheApplicationSteps() {
        // After an application, the seeker's system notices must include the application-received
        // step for the suffixed position.
        Pair p = new Pair("341");
        apply(p, "李小明");
        Activity main = seekerMessages(p);
        AppDriver.tap(main, "ll_notification");
        Activity sys = AppDriver.next(main);
        assertTrue(shows(sys, "「周末超市理货员341」报名成功，等待商家录取"));
    }

    @Test
    public void j35_seekerChatsWithTheEmployer() {
        Pair p = new Pair("351");
        ActivityController<ChatActivity> c = p.seekerChat();
        // Notes how many server calls exist now, so the later check only looks at calls made after
        // this point.
        int calls = AppDriver.server().calls().size();
        AppDriver.tap(c.get(), "tv_send");
        // An empty send must stop in the app with a toast and never reach /im/sendMsg.
        assertEquals("请输入发送的文字", ShadowToast.getTextOfLatestToast());
        assertFalse(AppDriver.server().calls().subList(calls, AppDriver.server().calls().size()).contains("/im/sendMsg"));
        say(c.get(), SEEKER_CHAT_INPUT, "tv_send", "我有健康证，可以长期做吗？");
        close(c);

        // Each side reopens its chat to read the other's reply, so the exchange is checked through
        // the stored message list.
        ActivityController<?> emp = p.employerChat();
        assertTrue(shows(emp.get(), "我有健康证，可以长期做吗？"));
        say(emp.get(), "et_content", "bt_send", "可以，做满一个月加薪");
        close(emp);

        c = p.seekerChat();
        assertTrue(shows(c.get(), "我有健康证，可以长期做吗？"));
        assertTrue(shows(c.get(), "可以，做满一个月加薪"));
    }

    @Test
    public void j34_rewardNoticesOpenTheSignAndTheAc2Pages() {
        Pair p = new Pair("342");
        // These two calls create one reward notice of each kind for the seeker. The ids carry the
        // test suffix, so the records stay apart.
        AppDriver.call("/user/signnew/cmpJobView", params("id", "s342"), (s, a, b) -> ApiBase.getHttpService().cmpJobView(s, a, b));
        AppDriver.call("/user/ac2/cmpView", params("detailId", "v342", "jobId", p.jobId), (s, a, b) -> ApiBase.getHttpService().cmpView(s, a, b));
        Activity main = seekerMessages(p);
        AppDriver.tap(main, "ll_notification");
        Activity sys = AppDriver.next(main);
        tapRow(sys, "签到任务：浏览任务的奖励已到账");
        // Each reward notice opens its page with its own INTENT_TYPE value. Reading the next
        // started intent checks that value without launching the page.
        assertEquals(5, shadowOf(sys).getNextStartedActivity().getIntExtra(Constants.INTENT_TYPE, 0));
        tapRow(sys, "浏览「周末超市理货员342」任务的奖励已到账");
        assertEquals(8, shadowOf(sys).getNextStartedActivity().getIntExtra(Constants.INTENT_TYPE, 0));
    }

    @Test
    public void j35_theAiSenderSendsThePositionsWechatToAWaitingSeeker() {
        Pair p = new Pair("352");
        p.asEmployer();
        // Stores a contact value on the position with status 1, for the automatic sender to hand
        // to a seeker who has applied.
        AppDriver.call("/job/pub/saveConcatWX", params("jobId", p.jobId, "value", "shop_wx_352", "status", 1, "remarker", ""),
                (s, a, b) -> ApiBase.getHttpService().saveConcatWX(s, a, b));
        apply(p, "周小明");
        // Turns on the automatic sender in the server's shared operator settings. The finally
        // block sets it back to 0 even when the chat fails, so other tests that share the server
        // aren't affected.
        AppDriver.server().operator.put("openAi", 1);
        try {
            ActivityController<ChatActivity> c = p.seekerChat();
            // The automatic sender's message comes after a delay, so the chat is held open for
            // 9000 ms of settling.
            AppDriver.settle(9000);
            close(c);
        } finally {
            AppDriver.server().operator.put("openAi", 0);
        }
        // Confirms the app asked the server for the automatic message, then reopens the chat to
        // see the stored result.
        assertTrue(AppDriver.server().calls().contains("/file/aisender/sendAI"));
        ActivityController<ChatActivity> c = p.seekerChat();
        assertTrue(shows(c.get(), "我的微信号：shop_wx_352，加我微信详细沟通"));
    }

    @Test
    public void j36_aJobPushedInChatIsDeclined() {
        Pair p = new Pair("361");
        // Changes the stored position in place to a salary range. With the hundredths rule, 10000
        // to 20000 shows as 100 to 200, which the price check below expects.
        Map<String, Object> job = AppDriver.server().positions.get(Long.valueOf(p.jobId));
        job.putAll(params("salaryMethod", 1, "minSalary", 10000, "maxSalary", 20000));
        p.asSeeker();
        // the daily recommendation the app asks for after login (SessionManager), a GET signed without a body
        String agent = CommonUtils.buildAgentString();
        // Fetches the daily recommendation the way the app does after login. It is signed over a
        // null body because the request is a GET, and blockingFirst waits for the answer before
        // the chat opens.
        ApiBase.getHttpService().getTopMsg(CommonUtils.buildSignature(null, "/sys/dailyPush/getMsg", agent), agent).blockingFirst();
        ActivityController<ChatActivity> c = p.seekerChat();
        assertTrue(shows(c.get(), "为你推荐一个兼职，感兴趣可以直接报名"));
        assertTrue(shows(c.get(), "¥100~200/"));
        // The decline button on the pushed job card must answer with the declined toast.
        AppDriver.tap(c.get(), "noBtn");
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j37_quickPhraseIsAddedAndSent() {
        Pair p = new Pair("371");
        ActivityController<ChatActivity> c = p.seekerChat();
        // Opens the seeker's quick-phrase list from the chat. A blank phrase is refused by toast
        // before the text is typed into the dialog.
        AppDriver.tap(c.get(), "tv_word_edit");
        Activity list = AppDriver.next(c.get());
        AppDriver.tap(list, "btn_add");
        AppDriver.tap(list, "tv_confirm");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "et_content"))
                .setText("您好，请问还招人吗？");
        AppDriver.tap(list, "tv_confirm");
        AppDriver.tap(c.get(), "iv_emoji");
        tapRow(c.get(), "您好，请问还招人吗？");
        AppDriver.settle(500);
        // The server log line for a chat message ends with its type and text, so type 1 with the
        // phrase proves that tapping the phrase sent it as a plain message.
        assertTrue(AppDriver.server().log().stream().anyMatch(l -> l.startsWith("msg ") && l.endsWith("type 1: 您好，请问还招人吗？")));
    }

    @Test
    public void j38_blockingTheEmployerStopsTheirMessages() {
        Pair p = new Pair("381");
        ActivityController<ChatActivity> c = p.seekerChat();
        // Sends a message first, so the conversation exists before the block switch is turned on
        // from the chat's more page.
        say(c.get(), SEEKER_CHAT_INPUT, "tv_send", "你好");
        AppDriver.tap(c.get(), "iv_more");
        Activity more = AppDriver.next(c.get());
        AppDriver.tap(more, "switch_view");
        close(c);

        ActivityController<?> emp = p.employerChat();
        say(emp.get(), "et_content", "bt_send", "在吗？");
        // The employer's send must be refused with the blocked toast from the server's answer.
        assertEquals("对方已将你拉黑，无法发送消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j39_j40_complaintIsFiledAndReadBack() throws Exception {
        // Applies first so the seeker can file a complaint about the position. Then the complaint
        // reason list opens from the chat's label.
        Pair p = new Pair("391");
        apply(p, "王小红");
        ActivityController<ChatActivity> c = p.seekerChat();
        AppDriver.tap(c.get(), "label_text");
        Activity reasons = AppDriver.next(c.get());
        tapRow(reasons, "拖欠工资");
        Activity form = AppDriver.next(reasons);
        ((EditText) AppDriver.find(form.getWindow().getDecorView(), "et_reason")).setText("短");
        AppDriver.tap(form, "btn_commit");
        assertEquals("投诉理由至少10字", ShadowToast.getTextOfLatestToast());
        ((EditText) AppDriver.find(form.getWindow().getDecorView(), "et_reason")).setText("上周六做了一天理货，工资至今没有结算");
        AppDriver.tap(form, "btn_commit");
        assertEquals("请添加投诉图片", ShadowToast.getTextOfLatestToast());
        pickPicture(form, "rv_pics");
        AppDriver.tap(form, "btn_commit");
        // The commit opens the complaint's thread page. awaitNext is used here, presumably because
        // the thread page starts only after the upload and submit finish.
        Activity thread = AppDriver.awaitNext(form);
        AppDriver.settle(500);
        assertTrue(shows(thread, "上周六做了一天理货，工资至今没有结算"));

        Activity main = seekerMessages(p);
        AppDriver.tap(main, "ll_complaints");
        Activity mine = AppDriver.next(main);
        // The seeker's complaint list can show either the reason label or the complaint tag, and
        // the test accepts either one.
        assertTrue(shows(mine, "拖欠工资") || shows(mine, "【投诉】"));
    }

    /** Picks one picture in the photo picker that the "add" tile of the list opens, as the picker answers. */
    static void pickPicture(Activity form, String list) throws Exception {
        // Grants the storage, camera and media permissions ahead of time, so the add tile goes
        // straight to the picker with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
        RecyclerView pics = (RecyclerView) AppDriver.find(form.getWindow().getDecorView(), list);
        // Records the item count before picking, so the final wait can tell that the new picture
        // has been added.
        int before = pics.getAdapter().getItemCount();
        // The first child is taken to be the add tile, since the list has no pictures yet when
        // this runs.
        pics.getChildAt(0).performClick();
        AppDriver.settle(300);
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertNotNull(picker);
        java.io.File f = java.io.File.createTempFile("complaint", ".png");
        // Writes only the four-byte PNG signature, enough for the file to exist and have a path.
        // It is not a full image.
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        ArrayList<com.luck.picture.lib.entity.LocalMedia> l = new ArrayList<>();
        l.add(m);
        // Returns the picked media under the picker library's result key, as its activity result
        // would deliver it.
        Intent data = new Intent().putParcelableArrayListExtra("extra_result_media", l);
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, data);
        // Settles on each poll, because the adapter updates after the result passes through the
        // main looper.
        waitFor(() -> {
            AppDriver.settle(100);
            return shows(form, "") && pics.getAdapter().getItemCount() > before;
        });
    }

    @Test
    public void j41_meAdIsLikedComplainedAboutAndClosedFromItsMoreMenu() {
        // Registers an ad through the browse test's operator helper. The channel is set both in
        // CommonUtils' cache and in AdUtil, so the ad code sees the same channel either way.
        SeekerBrowseTest.operator().addAd("10039", 5, "驾校报名", "outh5", "https://ad.example/jx", "");
        CommonUtils.channelCache = "Huawei";
        com.teltevik.jgkz.utils.AdUtil.Companion.setChannel("Huawei");
        AppDriver.login("13910004101", "42");
        com.teltevik.jgkz.MainActivity main = SeekerBrowseTest.startMain();
        // The ad banner is on the second tab of the seeker's home. The 1500 ms settle lets the ad
        // load and the banner become visible.
        AppDriver.tap(main, "second_relative_layout");
        AppDriver.settle(1500);
        View banner = main.findViewById(R.id.banner_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());

        AppDriver.tap(main, "ad_more_button");
        // Each action opens the more menu again, because each tap in the popup closes it. The item
        // is found inside the latest popup's content view.
        AppDriver.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "tv_ad_like").performClick();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(main, "ad_more_button");
        AppDriver.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "tv_ad_complaint").performClick();
        // The complaint entry opens the ad complaint page. An empty submission there is refused
        // with the describe-your-reason toast.
        Activity a = SeekerBrowseTest.opened(main, com.teltevik.jgkz.ui.ADComplaintActivity.class);
        AppDriver.tap(a, "btn_sub");
        assertEquals("请输入文字详细描述投诉理由", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(main, "ad_more_button");
        AppDriver.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "tv_ad_close").performClick();
        // Closing the ad from its menu hides the banner entirely (GONE), not just leaves it blank.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void e21_employerMessageListShowsTheSeekersMessage() {
        // The seeker writes first. The employer's home must then list the message once its IM
        // connection is up.
        Pair p = new Pair("211");
        ActivityController<ChatActivity> c = p.seekerChat();
        say(c.get(), SEEKER_CHAT_INPUT, "tv_send", "老板好，我想报名");
        close(c);
        StorePageActivity home = p.employerMessages();
        assertTrue(shows(home, "老板好，我想报名"));
        // This check passes if any visible text contains the digit 1.
        assertTrue(shows(home, "1"));
    }

    @Test
    public void e22_employerSystemNoticesShowNewApplications() {
        Pair p = new Pair("221");
        // The employer's system notice must name the applicant and the suffixed position.
        apply(p, "赵小刚");
        StorePageActivity home = p.employerMessages();
        tapRow(home, "系统消息");
        Activity sys = AppDriver.next(home);
        assertTrue(shows(sys, "赵小刚报名了您发布的「周末超市理货员221」"));
    }

    @Test
    public void e23_employerAndSeekerChatAndThePushArrivesAtOnce() {
        Pair p = new Pair("231");
        ActivityController<ChatActivity> seeker = p.seekerChat();
        // The seeker's own message must show in the chat right after sending, before any reopen.
        say(seeker.get(), SEEKER_CHAT_INPUT, "tv_send", "你好，请问周六周日都要上班吗？");
        assertTrue(shows(seeker.get(), "你好，请问周六周日都要上班吗？"));
        close(seeker);

        StorePageActivity home = p.employerMessages();
        // The employer reaches the chat from the message list row, which tests the list's
        // row-to-chat wiring.
        tapRow(home, "你好，请问周六周日都要上班吗？");
        Activity chat = AppDriver.next(home);
        assertTrue(chat instanceof com.teltevik.jgkz.store.chat.ChatActivity);
        assertTrue(shows(chat, "你好，请问周六周日都要上班吗？"));
        say(chat, "et_content", "bt_send", "两天都要，早上九点到岗，中午管饭");
        assertTrue(shows(chat, "两天都要，早上九点到岗，中午管饭"));

        // The seeker, on the other phone, answers while the employer's chat is open: the answer
        // comes by the IM push, with no poll of the message list in between.
        seeker = p.seekerChat();
        assertTrue(shows(seeker.get(), "两天都要，早上九点到岗，中午管饭"));
        ((EditText) AppDriver.find(seeker.get().getWindow().getDecorView(), SEEKER_CHAT_INPUT)).setText("好的，那我周六准时到");
        AppDriver.find(seeker.get().getWindow().getDecorView(), "tv_send").performClick();
        // Waits until the server logs a push of the message to the employer's user id, so the send
        // has gone through before the chat closes.
        waitFor(() -> AppDriver.server().log().stream().anyMatch(l -> l.startsWith("im push msg to " + id(p.employer) + " (1")));
        close(seeker);
        // Switches the saved login back to the employer, because seekerChat switched it to the
        // seeker while the employer's chat stayed open.
        p.asEmployer();
        int calls = AppDriver.server().calls().size();
        AppDriver.settle(300);
        assertTrue(shows(chat, "好的，那我周六准时到"));
        // Only calls made after the push are checked, to show the open chat got the reply by push
        // and did not fetch the message list.
        assertFalse(AppDriver.server().calls().subList(calls, AppDriver.server().calls().size()).contains("/im/queryMsgList"));

        say(chat, "et_content", "bt_send", "收到，到了找前台王姐");
        seeker = p.seekerChat();
        // Reopening the seeker's chat proves the employer's last message was stored on the server.
        assertTrue(shows(seeker.get(), "收到，到了找前台王姐"));
    }

    @Test
    public void e23_aRemarkOnTheChatShowsInTheEmployersMessageList() {
        Pair p = new Pair("232");
        ActivityController<ChatActivity> c = p.seekerChat();
        say(c.get(), SEEKER_CHAT_INPUT, "tv_send", "你好，我想报名");
        close(c);
        ActivityController<?> emp = p.employerChat();
        AppDriver.tap(emp.get(), "iv_online_hide");
        ((EditText) AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "et_input"))
                .setText("周六能来");
        AppDriver.tap(emp.get(), "tv_input_sure");
        assertEquals("备注成功", ShadowToast.getTextOfLatestToast());
        close(emp);
        assertTrue(shows(p.employerMessages(), "-周六能来"));
    }

    @Test
    public void e23_afterARestartWithTheSavedLoginTheSeekersMessageArrivesByPush() {
        Pair p = new Pair("233");
        // Connects the employer to IM first. Stopping the push manager then stands in for the
        // process ending, and the wait confirms the server sees the employer offline.
        p.employerMessages();
        // the app's process ends: its IM connection goes with it
        com.teltevik.jgkz.cim.CIMPushManager.stop(RuntimeEnvironment.getApplication());
        waitFor(() -> !AppDriver.server().part(server.Im.class).imServer.isOnline(id(p.employer)));

        Activity start = AppDriver.launch(com.teltevik.jgkz.ui.StartActivity.class, new Intent(Intent.ACTION_MAIN));
        // The start screen goes on to the employer home with the saved login after its delay, and
        // that home reconnects to IM by itself.
        AppDriver.settle(6000);
        assertTrue(AppDriver.next(start) instanceof StorePageActivity);
        waitFor(() -> AppDriver.server().part(server.Im.class).imServer.isOnline(id(p.employer)));
        ActivityController<?> chat = p.employerChat();

        ActivityController<ChatActivity> seeker = p.seekerChat();
        say(seeker.get(), SEEKER_CHAT_INPUT, "tv_send", "我到门口了");
        // The log must report exactly one connection, so the reconnect left no second session
        // behind.
        waitFor(() -> AppDriver.server().log().contains("im push msg to " + id(p.employer) + " (1 connections)"));
        close(seeker);
        p.asEmployer();
        int calls = AppDriver.server().calls().size();
        AppDriver.settle(300);
        assertTrue(shows(chat.get(), "我到门口了"));
        // The message must reach the open chat by push alone, with no /im/queryMsgList call after
        // the seeker's send.
        assertFalse(AppDriver.server().calls().subList(calls, AppDriver.server().calls().size()).contains("/im/queryMsgList"));
    }

    @Test
    public void e24_phoneIsExchangedAndCalledThroughAVirtualNumber() {
        Pair p = new Pair("241");
        ActivityController<?> emp = p.employerChat();
        // The employer asks for the seeker's phone number. The seeker sees the request in chat and
        // accepts it through the enquiry button and confirm.
        AppDriver.tap(emp.get(), "iv_phone");
        close(emp);
        ActivityController<ChatActivity> c = p.seekerChat();
        assertTrue(shows(c.get(), "对方想添加您的电话，便于沟通工作细节"));
        AppDriver.tap(c.get(), "tv_btn_enquiry");
        AppDriver.tap(c.get(), "tv_confirm");
        close(c);
        emp = p.employerChat();
        // After acceptance, the employer's chat shows the seeker's number, which is the login
        // number built from suffix 241.
        assertTrue(shows(emp.get(), "13910002412"));
        AppDriver.tap(emp.get(), "txt_btn_again");
        Intent dial = shadowOf(emp.get()).getNextStartedActivity();
        assertNotNull(dial);
        // Calling again dials a tel: URI whose prefix differs from the seeker's own number, so the
        // call goes through the virtual number the server hands out.
        assertTrue(String.valueOf(dial.getData()).startsWith("tel:170"));
    }

    @Test
    public void e25_employerQuickPhraseIsAddedAndShown() {
        Pair p = new Pair("251");
        ActivityController<?> emp = p.employerChat();
        AppDriver.tap(emp.get(), "tv_option_word");
        Activity list = AppDriver.next(emp.get());
        AppDriver.tap(list, "add_tv");
        ((EditText) AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "et_content"))
                .setText("明天早上九点到店面试");
        // On this page the txt_del control is the one that confirms the new phrase. The 1500 ms
        // settle covers the save and the list reload.
        AppDriver.tap(list, "txt_del");
        AppDriver.settle(1500);
        assertTrue(shows(list, "明天早上九点到店面试"));
    }

    @Test
    public void e25_employerQuickPhraseIsDeletedAndEdited() {
        Pair p = new Pair("252");
        p.asEmployer();
        List<Map<String, Object>> words = new ArrayList<>();
        words.add(params("label", "请带好身份证", "indexNo", "0"));
        words.add(params("label", "下午两点到", "indexNo", "1"));
        // Seeds two phrases directly through the API with opType 1 and typeId 10, so the
        // employer's phrase list opens with two rows.
        AppDriver.call("/sys/saveUserCommons", params("opType", 1, "typeId", 10, "commonWords", words),
                (s, a, b) -> ApiBase.getHttpService().saveUserCommons(s, a, b));
        ActivityController<?> emp = p.employerChat();
        AppDriver.tap(emp.get(), "tv_option_word");
        Activity list = AppDriver.next(emp.get());
        // After row 0 is deleted and the list saved, the former second phrase moves to row 0, so
        // the edit below changes it.
        ApplyTest.tapRow(list, "recycler_view", 0, "iv_del");
        AppDriver.tap(list, "save_tv");
        ApplyTest.tapRow(list, "recycler_view", 0, "iv_edit");
        ((EditText) AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "et_content"))
                .setText("下午三点到");
        AppDriver.tap(list, "tv_confirm");
        AppDriver.settle(1000);

        // A new launch of the list page reads from the server again. It must show only the edited
        // phrase, with neither of the seeded ones.
        Activity again = AppDriver.launch(com.teltevik.jgkz.store.chat.EditWordListActivity.class, new Intent());
        AppDriver.settle(1000);
        assertTrue(shows(again, "下午三点到"));
        assertFalse(shows(again, "下午两点到"));
        assertFalse(shows(again, "请带好身份证"));
    }

    @Test
    public void e26_employerBlocksTheSeekerAndReports() throws Exception {
        Pair p = new Pair("261");
        ActivityController<?> emp = p.employerChat();
        say(emp.get(), "et_content", "bt_send", "你好");
        AppDriver.tap(emp.get(), "iv_more");
        Activity more = AppDriver.next(emp.get());
        // On the employer's more page, the switch blocks the seeker and the label opens the report
        // form.
        AppDriver.tap(more, "switch_view");
        AppDriver.tap(more, "label_text");
        Activity report = AppDriver.next(more);
        // a picked picture is taken off the report again by its close mark
        pickPicture(report, "recycler_view");
        RecyclerView pics = (RecyclerView) AppDriver.find(report.getWindow().getDecorView(), "recycler_view");
        // The close mark on the picked picture takes it off the list again, and the list goes back
        // to one item.
        AppDriver.find(pics.getChildAt(0), "btn_close").performClick();
        assertEquals(1, pics.getAdapter().getItemCount());
        close(emp);
        ActivityController<ChatActivity> c = p.seekerChat();
        // Once blocked, the seeker's send is refused with the same blocked toast the employer got
        // in j38.
        say(c.get(), SEEKER_CHAT_INPUT, "tv_send", "还在吗");
        assertEquals("对方已将你拉黑，无法发送消息", ShadowToast.getTextOfLatestToast());
    }
}
