/*
 * Drives the employer's account screens end to end under Robolectric, against the backend server
 * reached through AppDriver. Each test logs in under its own mobile number, launches an activity
 * or taps into one, and lets asynchronous work settle. It then checks the latest toast, view
 * texts, the intents that were started, and the server's user record. Helpers build PNG pictures
 * that can carry a QR code, and feed them back through the picker's activity result. They also
 * read the center data through a signed API call, and choose the face-check outcome through the
 * zim.result system property.
 */
package com.teltevik.jgkz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.bean.UserCenterBean;
import com.teltevik.jgkz.store.StorePageActivity;
import com.teltevik.jgkz.store.identy.ArtificialIndentyActivity;
import com.teltevik.jgkz.store.identy.CompanyIndentyActivity;
import com.teltevik.jgkz.store.identy.IdentyModeActivity;
import com.teltevik.jgkz.store.identy.PersonRealActivity;
import com.teltevik.jgkz.store.person.PersonSetActivity;
import com.teltevik.jgkz.store.person.SetBackWxActivity;
import com.teltevik.jgkz.store.person.SetPswActivity;
import com.teltevik.jgkz.store.person.SetWxInfoActivity;
import com.teltevik.jgkz.ui.CommonWebActivity;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.ShareDataStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import server.Accounts;
import server.BackendServer;

/** E27-E37: the employer's Me tab, packages, verification, settings. */
@RunWith(RobolectricTestRunner.class)
public class EmployerAccountTest {

    @After
    public void clearFaceResult() {
        // System properties live for the whole JVM, so a passing answer set by one test would
        // carry into the next. With the property cleared, the face check fails, which the
        // form-check test relies on.
        System.clearProperty("zim.result");
    }

    // ---- helpers

    private static BackendServer.User employer(String mobile) {
        // The flag 41 is the one under which the app opens the employer shell, as the role-switch
        // test in the positions suite shows.
        AppDriver.login(mobile, "41");
        // Returns the server-side record, so tests can assert on its info map and password
        // directly rather than only through the UI.
        return AppDriver.server().part(Accounts.class).byMobile(mobile);
    }

    private static String toast() {
        // Only the most recent toast is visible, so each check must follow the action that raised
        // it. An older toast stays readable until a new one replaces it, and the download test's
        // polling loop depends on that.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, String idName, String text) {
        ((EditText) AppDriver.find(a.getWindow().getDecorView(), idName)).setText(text);
    }

    private static String text(Activity a, String idName) {
        return ((TextView) AppDriver.find(a.getWindow().getDecorView(), idName)).getText().toString();
    }

    private static UserCenterBean center() {
        // Mirrors how the app asks for center data: it builds the agent string, signs the path
        // with null parameters plus that agent, then blocks for the first emission. Nothing is
        // cached, so tests call it again after each change they want to observe.
        String agent = CommonUtils.buildAgentString();
        String sign = CommonUtils.buildSignature(null, "/user/getCenterData", agent);
        return ApiBase.getHttpService().getStoreCenterData(sign, agent).blockingFirst().getData();
    }

    /** The Me tab of the employer's home screen. */
    private static StorePageActivity meTab() throws Exception {
        StorePageActivity home = AppDriver.launch(StorePageActivity.class, new Intent());
        // Switches the shell to the Me tab. The settle gives the center-data request time to fill
        // the views before texts are read.
        AppDriver.tap(home, "second_relative_layout");
        AppDriver.settle(1500);
        return home;
    }

    /** A picture file; with text, it carries that text as a QR code (as a licence does). */
    static File picture(String qrText) throws Exception {
        // The background is filled white first. Without text the picture holds nothing decodable,
        // which the licence test uses to reach the recognition-failure toast.
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, 0xFFFFFF);
            }
        }
        if (qrText != null) {
            // The 200x200 matrix is drawn at an offset of 20, leaving a 20-pixel white border
            // inside the 240 canvas. For example, module (0,0) lands on pixel (20,20) and module
            // (199,199) on (219,219); dark modules are written black.
            BitMatrix m = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 200, 200);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    img.setRGB(x + 20, y + 20, m.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
        }
        // Created in the app's cache directory so the activity under test can open the path it is
        // handed.
        File f = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(img, "png", f);
        return f;
    }

    private static String licence(String name, String creditNo, String legalPerson) throws Exception {
        // The credit number goes in raw, while the company name and legal person are URL-encoded
        // as UTF-8 so their Chinese characters survive inside the query string.
        return "https://www.gsxt.gov.cn/licence?uniscid=" + creditNo + "&name=" + URLEncoder.encode(name, "UTF-8")
                + "&lp=" + URLEncoder.encode(legalPerson, "UTF-8");
    }

    /** The picker's answer (request 188) with one picture, as PictureSelector hands it back; then the upload runs. */
    static void pick(Activity a, File f) throws Exception {
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        // Path and real path point at the same file, so whichever one the activity reads reaches
        // the PNG.
        media.setRealPath(f.getPath());
        media.setMimeType("image/png");
        Intent data = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        // onActivityResult is protected, so it is reached through reflection on Activity. Virtual
        // dispatch still runs the subclass's override.
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, 188, Activity.RESULT_OK, data);
        // Three seconds cover the upload round trip that the result triggers.
        AppDriver.settle(3000);
    }

    private static Map<String, Object> company(BackendServer.User u) {
        // The company entry is stored in the info map untyped, so it is cast here. The result is
        // null if no company has been recorded for the user.
        @SuppressWarnings("unchecked")
        Map<String, Object> c = (Map<String, Object>) u.info.get("company");
        return c;
    }

    /** Fills the real-name form and taps submit; the face stand-in answers what zim.result says. */
    private static PersonRealActivity faceCheck(Intent intent, String name, String idNo, String mobile) {
        PersonRealActivity a = AppDriver.launch(PersonRealActivity.class, intent);
        // Camera permission is granted before the form is filled and submitted, so the submit path
        // runs with it already held.
        shadowOf(a.getApplication()).grantPermissions("android.permission.CAMERA");
        type(a, "et_name", name);
        type(a, "et_id_no", idNo);
        type(a, "et_phone", mobile);
        // After submit, the settle lets the face-check answer and the server call finish before
        // callers read toasts or the server record.
        AppDriver.tap(a, "btn_submit");
        AppDriver.settle(1500);
        return a;
    }

    // ---- E27

    @Test
    public void e27_meTabShowsTheCenterDataAndOpensItsEntries() throws Exception {
        employer("13990000001");
        StorePageActivity home = meTab();
        assertTrue(AppDriver.texts(home).contains("用户0001"));
        assertEquals(View.GONE, AppDriver.find(home.getWindow().getDecorView(), "linear_layout2").getVisibility());

        AppDriver.tap(home, "rl_identy_auth");
        // getNextStartedActivity pops the queue of started intents, so each tap must be checked
        // before the next tap adds its own.
        assertEquals(IdentyModeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tap(home, "ll_person_set");
        assertEquals(PersonSetActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tap(home, "rl_protsit_pay");
        Intent pay = shadowOf(home).getNextStartedActivity();
        // The pay entry opens the web page with type 7, the same type the package test launches
        // directly.
        assertEquals(7, pay.getIntExtra(Constants.INTENT_TYPE, 0));
    }

    // ---- E28

    @Test
    public void e28_aPackageIsCurrentOnlyAfterItsOrderIsPaid() throws Exception {
        BackendServer.User u = employer("13990000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        intent.putExtra(Constants.INTENT_TYPE, 7);
        intent.putExtra(Constants.INTENT_TITLE, "会员套餐");
        CommonWebActivity page = AppDriver.launch(CommonWebActivity.class, intent);
        AppDriver.settle(1000);
        WebView web = (WebView) findWeb(page.getWindow().getDecorView());
        // Only the prefix up to the tab parameter is checked: the user id must be in the URL, but
        // the tab value may vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(AppDriver.server().baseUrl() + "h5/member.html?uid=" + u.userId + "&tab="));

        // The page lists the packages; its button orders one and hands the order string to the app (native.sendPayString).
        String html = WebPushTest.page(page);
        assertTrue(html, html.contains("月度发布套餐：30天，发布10个职位，刷新20次，99.00元"));
        // The bridge object registered under the name native is fetched from the WebView shadow.
        // Its class is not visible to the test, so sendPayString is looked up reflectively.
        Object js = shadowOf(web).getJavascriptInterface("native");
        Method sendPayString = js.getClass().getMethod("sendPayString", int.class, String.class);
        sendPayString.setAccessible(true);
        // Fetches the same order string the page's button produces for package 1.
        String payString = WebPushTest.fetch(AppDriver.server().baseUrl() + "h5/member-order?uid=" + u.userId + "&pkgId=1");
        sendPayString.invoke(js, 1, payString);
        AppDriver.settle(1500);
        // Without an armed paid answer the payment fails, and the package stays not current.
        assertEquals("支付失败", toast());
        assertEquals(0, center().getUserConfigDto().getPkged());

        // Arms the pay task to report success for one call only, so the second send below is the
        // paid one.
        com.alipay.sdk.app.PayTask.answerPaidOnce();
        sendPayString.invoke(js, 1, payString);
        AppDriver.settle(1500);
        // The order string begins with the out_trade_no field, whose value runs to the first '&'.
        // For example, "out_trade_no=ABC&x=1" gives "ABC".
        String orderNo = payString.substring("out_trade_no=".length(), payString.indexOf('&'));
        // The app-side success alone does not make the package current; pkged reads 1 only after
        // the server's payment notify reports TRADE_SUCCESS for this order number.
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().baseUrl()
                + "pay/alipay/notify?trade_status=TRADE_SUCCESS&out_trade_no=" + orderNo).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());

        assertEquals(1, center().getUserConfigDto().getPkged());
        assertEquals("月度发布套餐", center().getUserConfigDto().getPkgName());
        StorePageActivity home = meTab();
        // The Me tab shows 20, the same refresh count that the package's listing text names.
        assertEquals("20", text(home, "text_bold_style3"));
    }

    /**
     * Depth-first search over the view tree. It returns the first WebView found, or null if the
     * tree holds none.
     */
    private static View findWeb(View v) {
        if (v instanceof WebView) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View w = findWeb(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    // ---- E29, E30

    @Test
    public void e29_modeScreenShowsTheStatusAndOpensTheVerifications() {
        BackendServer.User u = employer("13990000003");
        IdentyModeActivity a = AppDriver.launch(IdentyModeActivity.class, new Intent());
        // This is the status text before verification. After AppDriver.realName the screen is
        // launched again, and the new instance shows the verified text.
        assertEquals("去认证", text(a, "second_text"));
        AppDriver.tap(a, "secondShadowLayout");
        assertEquals(PersonRealActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tap(a, "f_firstShadowLayout");
        assertEquals(CompanyIndentyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        AppDriver.realName("13990000003");
        IdentyModeActivity again = AppDriver.launch(IdentyModeActivity.class, new Intent());
        assertEquals("已认证", text(again, "second_text"));
    }

    @Test
    public void e30_aPassingFaceCheckMakesTheUserRealNamed() {
        BackendServer.User u = employer("13990000004");
        // A zim.result of 1000 is the value under which the face check passes in these tests.
        System.setProperty("zim.result", "1000");
        PersonRealActivity a = faceCheck(new Intent(), "张伟", "11010519491231002X", "13990000004");
        assertEquals("认证通过", toast());
        assertTrue(a.isFinishing());
        // Verification is checked on both sides: the server record's flag, and the center data the
        // app reads back, including the stored true name.
        assertEquals(1, u.info.get("realNamed"));
        assertEquals(Integer.valueOf(1), center().getRealNamed());
        assertEquals("张伟", center().getTruename());
    }

    @Test
    public void e30_theFormsChecksAndFailedChecksStopFurtherTries() {
        BackendServer.User u = employer("13990000005");
        // A ten-digit ID number is refused with the invalid-ID toast.
        faceCheck(new Intent(), "李娜", "1101051949", "13990000005");
        assertEquals("身份证不合法", toast());

        // Face check not passed (the stand-in answers failure): counted, then a wait.
        PersonRealActivity a = faceCheck(new Intent(), "李娜", "11010519491231002X", "13990000005");
        // The first failure is counted on the server under identity.fails and reported with the
        // number of tries remaining.
        assertTrue(AppDriver.texts(a).contains("认证失败，请1分钟后再认证，还剩2次认证机会"));
        assertEquals(1, ((Map<?, ?>) u.info.get("identity")).get("fails"));
        PersonRealActivity again = faceCheck(new Intent(), "李娜", "11010519491231002X", "13990000005");
        // A retry inside the waiting period shows a seconds countdown instead of running another
        // check, and the user never becomes real-named.
        assertTrue(AppDriver.texts(again).stream().anyMatch(t -> t.endsWith("秒之后再试")));
        assertEquals(0, u.info.getOrDefault("realNamed", 0));
    }

    // ---- E31, E32

    private static CompanyIndentyActivity uploadLicence(File pic) throws Exception {
        CompanyIndentyActivity a = AppDriver.launch(CompanyIndentyActivity.class, new Intent());
        pick(a, pic);
        return a;
    }

    @Test
    public void e31_theLicenceIsReadFromTheUploadedPictureThenTheAdminIsChecked() throws Exception {
        BackendServer.User u = employer("13990000006");
        CompanyIndentyActivity a = AppDriver.launch(CompanyIndentyActivity.class, new Intent());
        // Tapping the admin entry before any licence has been uploaded is refused with a toast
        // asking for the licence.
        AppDriver.tap(a, "ll_lp");
        assertEquals("请上传营业执照", toast());

        // A blank picture fails recognition. The next picture carries the licence QR, whose name
        // and credit number fill the form.
        pick(a, picture(null));
        assertEquals("营业执照识别失败，请上传清晰的营业执照", toast());
        pick(a, picture(licence("杭州青禾餐饮有限公司", "91330106MA2B0XYZ1K", "王芳")));
        assertEquals("杭州青禾餐饮有限公司", text(a, "tv_company_name"));
        assertEquals("91330106MA2B0XYZ1K", text(a, "tv_credit_no"));
        // The uploaded licence is stored under the company's imgUrl, and the storage part can
        // return that file.
        assertNotNull(AppDriver.server().part(server.Oss.class).file((String) company(u).get("imgUrl")));

        AppDriver.tap(a, "ll_lp");
        Intent admin = shadowOf(a).getNextStartedActivity();
        // The admin verification opens with intent type 1. Because the face-checked name matches
        // the licence's legal person, realCmped becomes 1.
        assertEquals(1, admin.getIntExtra(Constants.intentType, 0));
        System.setProperty("zim.result", "1000");
        faceCheck(admin, "王芳", "330106198501010028", "13990000006");
        assertEquals(Integer.valueOf(1), center().getRealCmped());
    }

    @Test
    public void e32_whenTheAdminIsNotTheLegalPersonTheDocumentsAreHandedIn() throws Exception {
        BackendServer.User u = employer("13990000007");
        CompanyIndentyActivity c = uploadLicence(picture(licence("杭州绿叶超市有限公司", "91330106MA2C1ABC2D", "赵强")));
        AppDriver.tap(c, "ll_lp");
        System.setProperty("zim.result", "1000");
        // The face-checked name differs from the licence's legal person. The company therefore
        // ends at subStatus 4 instead of being verified, and the documents route follows.
        faceCheck(shadowOf(c).getNextStartedActivity(), "陈静", "11010519491231002X", "13990000007");
        assertEquals(4, center().getSubStatus());

        IdentyModeActivity mode = AppDriver.launch(IdentyModeActivity.class, new Intent());
        AppDriver.tap(mode, "f_firstShadowLayout");
        ArtificialIndentyActivity a = (ArtificialIndentyActivity) AppDriver.next(mode);
        // Submitting before any upload is refused with the toast asking for the authorisation
        // letter.
        AppDriver.tap(a, "btn_submit");
        assertEquals("请上传授权书", toast());
        // Each upload button is tapped first so that the following picker result is attached to
        // that document slot.
        for (String button : new String[]{"btn_upload_grant", "btn_upload_legal", "btn_upload_admin"}) {
            AppDriver.tap(a, button);
            pick(a, picture(null));
        }
        type(a, "et_mobile", "13990000077");
        type(a, "et_id_no", "330106198501010028");
        AppDriver.tap(a, "btn_submit");
        AppDriver.settle(1000);
        assertEquals("提交成功", toast());
        // After a complete submit, subStatus moves to 1 and the certificate file is stored under
        // certificateUrl.
        assertEquals(1, company(u).get("subStatus"));
        assertNotNull(AppDriver.server().part(server.Oss.class).file((String) company(u).get("certificateUrl")));
    }

    @Test
    @org.robolectric.annotation.Config(shadows = AppDriver.FileImageDecoder.class)
    public void e32_theLetterTemplateIsDownloadedToTheAlbum() throws Exception {
        employer("13990000008");
        byte[] template = java.nio.file.Files.readAllBytes(picture("授权书").toPath());
        // Registers the template's bytes at the download path the button fetches.
        AppDriver.downloads("public/sqs.png", template);
        ArtificialIndentyActivity a = AppDriver.launch(ArtificialIndentyActivity.class, new Intent());
        AppDriver.tap(a, "btn_download");
        File album = new File(a.getExternalFilesDir(null), "camera");
        // Polls for up to 50 settles of 100 ms each, about five seconds, until the save toast
        // appears.
        for (int i = 0; i < 50 && !"图片保存到相册".equals(toast()); i++) {
            AppDriver.settle(100);
        }
        assertEquals("图片保存到相册", toast());
        File[] saved = album.listFiles();
        assertEquals(1, saved.length);
        // Exactly one file is saved under the external camera directory, and it is byte-for-byte
        // the template.
        assertTrue(java.util.Arrays.equals(template, java.nio.file.Files.readAllBytes(saved[0].toPath())));
    }

    // ---- E33-E36

    @Test
    public void e33_settingsUploadTheAvatarAndOpenAbout() throws Exception {
        BackendServer.User u = employer("13990000008");
        PersonSetActivity a = AppDriver.launch(PersonSetActivity.class, new Intent());
        pick(a, picture(null));
        String ico = (String) u.info.get("ico");
        // The avatar URL must start with the jgkz.imageBaseUrl property, then the user id and a
        // slash. The stored object must exist.
        assertTrue(ico.startsWith(System.getProperty("jgkz.imageBaseUrl") + u.userId + "/"));
        assertNotNull(AppDriver.server().part(server.Oss.class).file(ico));
        AppDriver.tap(a, "about_version");
        assertEquals(com.teltevik.jgkz.ui.person.AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void e34_contactsAreSavedAndAnEmptyFieldIsRefused() {
        BackendServer.User u = employer("13990000009");
        PersonSetActivity set = AppDriver.launch(PersonSetActivity.class, new Intent());
        AppDriver.tap(set, "ll_set_my_wx");
        SetWxInfoActivity wx = (SetWxInfoActivity) AppDriver.next(set);
        // Saving with the field empty is refused before any call is made.
        AppDriver.tap(wx, "btn_sub_save");
        assertEquals("请输入微信号", toast());
        type(wx, "et_wx", "qinghe_hr");
        AppDriver.tap(wx, "btn_sub_save");
        AppDriver.settle(800);
        assertTrue(wx.isFinishing());

        AppDriver.tap(set, "ll_set_hide_wx");
        SetBackWxActivity back = (SetBackWxActivity) AppDriver.next(set);
        AppDriver.tap(back, "tv_modify_wx");
        ((EditText) AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "et_wx")).setText("qinghe_back");
        AppDriver.tap(back, "tv_sure");
        AppDriver.settle(800);
        assertEquals("微信号：qinghe_back", text(back, "tv_wx"));

        // A fresh settings screen reads the saved contacts back from the server. The backup ID
        // itself sits nested under concats, backvx, fvalue.
        PersonSetActivity again = AppDriver.launch(PersonSetActivity.class, new Intent());
        AppDriver.settle(800);
        assertEquals("qinghe_hr", text(again, "tv_wx"));
        assertEquals("已设置", text(again, "tv_back_wx"));
        assertEquals("qinghe_back", ((Map<?, ?>) ((Map<?, ?>) u.info.get("concats")).get("backvx")).get("fvalue"));
    }

    @Test
    public void e35_thePasswordIsSetOnlyWithTheRightSmsCode() {
        // Only the middle four digits are masked, even where they also stand at the start.
        employer("13913913900");
        assertEquals("139****3900", text(AppDriver.launch(SetPswActivity.class, new Intent()), "tv_phone"));
        BackendServer.User u = employer("13990000010");
        SetPswActivity a = AppDriver.launch(SetPswActivity.class, new Intent());
        assertEquals("139****0010", text(a, "tv_phone"));
        AppDriver.tap(a, "bbjg_ac_psw_code");
        AppDriver.settle(800);
        String code = AppDriver.server().part(Accounts.class).lastSmsCode("13990000010");
        assertNotNull(code);
        // Picks a code that is certain to differ from the real one: if the real code is 000000,
        // 111111 is typed instead.
        type(a, "et_code", code.equals("000000") ? "111111" : "000000");
        type(a, "et_psw", "qh2024pw");
        type(a, "et_psw_again", "qh2024px");
        AppDriver.tap(a, "bbjg_ac_psw_save");
        // The mismatched password is caught before the code is sent, so no server check happens
        // yet.
        assertEquals("密码不一致", toast());
        type(a, "et_psw_again", "qh2024pw");
        AppDriver.tap(a, "bbjg_ac_psw_save");
        AppDriver.settle(800);
        assertEquals("验证码错误", toast());
        // A wrong code leaves the password unset. Only the right code then stores it.
        assertNull(u.password);

        type(a, "et_code", code);
        AppDriver.tap(a, "bbjg_ac_psw_save");
        AppDriver.settle(800);
        assertEquals("设置成功", toast());
        assertEquals("qh2024pw", u.password);
    }

    @Test
    public void e36_logOutEndsTheSession() {
        employer("13990000011");
        PersonSetActivity a = AppDriver.launch(PersonSetActivity.class, new Intent());
        AppDriver.tap(a, "ll_set_log_out");
        assertTrue(AppDriver.texts(a).contains("您确定退出该账号吗?"));
        AppDriver.tap(a, "tv_sure");
        AppDriver.settle(800);
        // The default "x" distinguishes a token that was cleared from a key that is missing.
        assertEquals("", ShareDataStore.getStringPref(Constants.tokenKey, "x"));
        assertTrue(a.isFinishing());
    }

    // ---- E37

    @Test
    public void e37_helpAndReportOpenTheirPages() throws Exception {
        employer("13990000012");
        StorePageActivity home = meTab();
        AppDriver.tap(home, "ll_help_center");
        Intent help = shadowOf(home).getNextStartedActivity();
        // The help entry passes its page title in the intent. The customer-service tap opens a
        // page whose contents are then read.
        assertEquals("帮助中心", help.getStringExtra(Constants.intentTitle));
        AppDriver.tap(home, "btn_phone");
        AppDriver.settle(1000);
        Activity service = AppDriver.next(home);
        assertTrue(WebPushTest.page(service).contains("在线客服"));
        // the page asks for its conversation with the token under the name the app sends it
        assertEquals(CommonUtils.getToken(), WebPushTest.deviceField(service));
        AppDriver.tap(home, "ll_my_complain");
        Intent report = shadowOf(home).getNextStartedActivity();
        // The report entry passes a fixed external URL for the web page to open.
        assertEquals("https://www.12377.cn/", report.getStringExtra(Constants.INTENT_URL));
    }
}
