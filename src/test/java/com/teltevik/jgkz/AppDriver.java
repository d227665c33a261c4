package com.teltevik.jgkz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.FaceResultBean;
import com.teltevik.jgkz.bean.LoginBean;
import com.teltevik.jgkz.bean.PayResultBean;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.ShareDataStore;

import io.reactivex.Observable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import server.BackendServer;

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.sun.net.httpserver.HttpServer;

/** Drives the app as a user would under Robolectric: starts screens, taps views, reads what they show. */
public final class AppDriver {

    private AppDriver() {
    }

    public static BackendServer server() {
        return BackendServer.shared();
    }

    /**
     * Logs in on this device as the login screens do: the role flag, an SMS code from the stand-in,
     * /user/login through the app's own ApiBase, then CommonUtils.saveLogin. Returns the login.
     */
    public static LoginBean login(String mobile, String appId) {
        server();
        CommonUtils.saveFlag(appId);
        ShareDataStore.putIntPref(Constants.isPrivateKey, 1);
        Map<String, Object> sms = new HashMap<>();
        sms.put("mobile", mobile);
        sms.put("purpose", 1);
        call("/sys/sms/send", sms, (sign, agent, body) -> ApiBase.getHttpService().sendSmsCode(sign, agent, body));
        Map<String, Object> params = new HashMap<>();
        params.put("loginType", 0);
        params.put("mobile", mobile);
        params.put("verifyCode", server().part(server.Accounts.class).lastSmsCode(mobile));
        LoginBean bean = AppDriver.<LoginBean>call("/user/login", params,
                (sign, agent, body) -> ApiBase.getHttpService().toLogin(sign, agent, body)).getData();
        CommonUtils.saveLogin(bean, RuntimeEnvironment.getApplication());
        return bean;
    }

    /**
     * An employer who has passed real-name verification (the face check's result being this test's
     * own answer, as the ZIM stand-in gives it only to tests) and bought the month package through an
     * order and the payment's notification. Leaves the employer logged in on this device.
     */
    public static LoginBean employer(String mobile) {
        LoginBean bean = login(mobile, "41");
        realName(mobile);
        buyPackage();
        return bean;
    }

    /** The logged-in user's real-name check, passed; the face result is this test's own answer. */
    public static void realName(String mobile) {
        if (Integer.valueOf(1).equals(server().part(server.Accounts.class).byMobile(mobile).info.get("realNamed"))) {
            return;
        }
        Map<String, Object> face = new HashMap<>();
        face.put("name", "张" + mobile);
        face.put("idNo", "11010519491231002X");
        face.put("mobile", mobile);
        face.put("metaInfo", "{}");
        String faceToken = AppDriver.<FaceResultBean>call("/user/identity/startFace", face,
                (sign, agent, body) -> ApiBase.getHttpService().startFace(sign, agent, body)).getData().getFaceToken();
        Map<String, Object> result = new HashMap<>();
        result.put("faceToken", faceToken);
        result.put("res", 1);
        call("/user/identity/cmpFace", result, (sign, agent, body) -> ApiBase.getHttpService().cmpFace(sign, agent, body));
    }

    /** The month package for the logged-in employer: an order, then the payment's notification that it is paid. */
    public static void buyPackage() {
        Map<String, Object> order = new HashMap<>();
        order.put("pkgId", 1);
        String pay = AppDriver.<PayResultBean>call("/accout/chargeMember", order,
                (sign, agent, body) -> ApiBase.getHttpService().chargeMember(sign, agent, body)).getData().getPayString();
        String orderNo = pay.substring("out_trade_no=".length(), pay.indexOf('&'));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl()
                    + "pay/alipay/notify?trade_status=TRADE_SUCCESS&out_trade_no=" + orderNo).openConnection();
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) {
                throw new AssertionError("payment notification refused");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("rawtypes")
    public interface Request {
        Observable<? extends ResponseTemplate> send(String sign, String agent, Map<String, String> body);
    }

    /** One call through the app's own ApiBase, signed and encrypted as its screens do it; blocks for the answer. */
    @SuppressWarnings("unchecked")
    public static <T> ResponseTemplate<T> call(String path, Map<String, Object> params, Request request) {
        String agent = CommonUtils.buildAgentString();
        Map<String, String> body = DesParamCrypto.buildEncryptedParams(params);
        String sign = CommonUtils.buildSignature(body, path, agent);
        ResponseTemplate<T> r = (ResponseTemplate<T>) request.send(sign, agent, body).blockingFirst();
        if (r.getCode() != 200) {
            throw new AssertionError(path + " answered " + r.getCode() + " " + r.getMsg());
        }
        return r;
    }

    /** Lets the main looper run for the given time of app clock, giving background calls real time to answer. */
    public static void settle(long appMillis) {
        long step = 100;
        for (long t = 0; t <= appMillis; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle(200);
        return a;
    }

    /** The activity that {@code from} started last, created and resumed; null if it started none. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like next, for a screen that is started once a background call has answered: waits for it a while. */
    public static Activity awaitNext(Activity from) {
        for (int i = 0; i < 50; i++) {
            Activity a = next(from);
            if (a != null) {
                return a;
            }
            settle(200);
        }
        return null;
    }

    /** The company's public site, which this host can't reach: a small server here with the files a test puts up. */
    private static HttpServer site;
    private static final Map<String, byte[]> siteFiles = new java.util.concurrent.ConcurrentHashMap<>();
    static final String SITE = "https://www.store.example/";

    /**
     * Plays Android's part for FileDownloader, which Robolectric leaves out: its download service,
     * created as the system would create it, answers the app's bind; and puts a file on the public
     * site, whose address the downloads reach at the server here.
     */
    public static synchronized void downloads(String sitePath, byte[] file) throws IOException {
        if (site == null) {
            site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            site.createContext("/", ex -> {
                byte[] b = siteFiles.get(ex.getRequestURI().getPath().substring(1));
                ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
                if (b != null) {
                    ex.getResponseBody().write(b);
                }
                ex.close();
            });
            site.start();
        }
        siteFiles.put(sitePath, file);
        // a service an earlier test bound went with that test's app: the app's side is told so
        if (com.liulishuo.filedownloader.FileDownloader.getImpl().isServiceConnected()) {
            ((android.content.ServiceConnection) ReflectionHelpers.getField(
                    com.liulishuo.filedownloader.FileDownloadServiceProxy.getImpl(), "handler")).onServiceDisconnected(null);
        }
        String local = "http://127.0.0.1:" + site.getAddress().getPort() + "/";
        CustomComponentHolder.getImpl().setInitCustomMaker(new DownloadMgrInitialParams.InitCustomMaker()
                .connectionCreator(url -> new FileDownloadUrlConnection(url.replace(SITE, local))));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        // On a phone the service runs in its own process; here its onCreate would put its context
        // and message receiver into the statics the app's side holds, so the app's own are put back.
        android.content.Context appSetup = FileDownloadHelper.getAppContext();
        MessageSnapshotFlow.MessageReceiver appReceiver = ReflectionHelpers.getField(MessageSnapshotFlow.getImpl(), "receiver");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(i.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, i).create().get().onBind(i));
        FileDownloadHelper.holdContext(appSetup);
        if (appReceiver != null) {
            MessageSnapshotFlow.getImpl().setReceiver(appReceiver);
        }
    }

    /**
     * Robolectric's ImageDecoder shadow can't read a file descriptor, the form that MediaStore's
     * insertImage reads the saved picture through on Android 12 and later; here it reads it as a stream.
     */
    @org.robolectric.annotation.Implements(android.graphics.ImageDecoder.class)
    public static class FileImageDecoder extends org.robolectric.shadows.ShadowImageDecoder {
        @org.robolectric.annotation.Implementation(minSdk = 31)
        protected static android.graphics.ImageDecoder nCreate(java.io.FileDescriptor fd, long length, boolean preferAnimation,
                android.graphics.ImageDecoder.Source src) throws IOException {
            return nCreate(new java.io.FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
        }
    }

    public static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /** Taps the view with that id name, in the dialog on top if one shows, else in the activity. */
    public static void tap(Activity a, String idName) {
        View v = null;
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            v = find(d.getWindow().getDecorView(), idName);
        }
        if (v == null) {
            v = find(a.getWindow().getDecorView(), idName);
        }
        if (v == null) {
            throw new AssertionError("no view " + idName + " on " + a.getClass().getSimpleName());
        }
        v.performClick();
        settle(300);
    }

    /** The texts of the visible TextViews in the activity and, first, in the dialog on top. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            collect(d.getWindow().getDecorView(), out);
        }
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
