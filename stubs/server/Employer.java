// Part of the backend stand-in (see BackendServer): the employer's account: dashboard, packages and membership, verification, contacts, password, uploads.
//
// Kept in User.info (names shared with Publish, see its top): "realNamed", "realCmped", "packageExpire",
// "pkgName", "pubLimit"; and here "pkgId" (the package bought last), "refreshTimes", "identity" (personal verification: status 0 none,
// 1 face started, 2 passed, 3 failed; fails, lastFail), "company" (licence, documents, status, subStatus
// 1 审核中 / 3 认证失败 / 4 请补充认证), "concats" (code -> {code, fvalue, fpublic}).
package server;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class Employer {

    static final long DAY = 24L * 3600 * 1000;
    /** Waits after the 1st and 2nd failed face check, as the app's messages say; 3 failures end it. */
    static final long[] FACE_WAIT = {60_000L, 180_000L};
    static final int FACE_TRIES = 3;

    final BackendServer server;
    /** Orders by number: orderNo, userId, pkgId, amount, paid. */
    final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();

    Employer(BackendServer server) {
        this.server = server;
        server.routes.put("/user/getCenterData", this::centerData);
        server.routes.put("/user/pkg/getMemberUrl", call -> server.baseUrl() + "h5/member.html?uid=" + call.needUser().userId);
        server.routes.put("/accout/chargeMember", this::chargeMember);
        server.routes.put("/pay/alipay/notify", this::payNotify);
        server.routes.put("/user/identity/getUserIdentity", call -> identity(call.needUser()));
        server.routes.put("/user/identity/startFace", this::startFace);
        server.routes.put("/user/identity/cmpFace", this::cmpFace);
        server.routes.put("/user/identity/getCmpIdentity", call -> {
            BackendServer.User u = call.needUser();
            Map<String, Object> m = new LinkedHashMap<>(company(u));
            m.put("realNamed", Publish.intInfo(u, "realNamed"));
            return m;
        });
        server.routes.put("/user/identity/getBusiness", this::getBusiness);
        server.routes.put("/user/identity/verifyLp", this::verifyLp);
        server.routes.put("/user/identity/submitCmp", this::submitCmp);
        server.routes.put("/user/queryUserConfig", this::userConfig);
        server.routes.put("/user/saveConcat", this::saveConcat);
        server.routes.putIfAbsent("/user/updatePwd", this::updatePwd);
    }

    private Object centerData(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Publish publish = server.part(Publish.class);
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> id = identity(u);
        m.put("id", String.valueOf(u.userId));
        m.put("truename", Integer.valueOf(2).equals(id.get("status")) ? id.get("name") : u.displayName);
        m.put("ico", u.info.getOrDefault("ico", ""));
        m.put("realNamed", Publish.intInfo(u, "realNamed"));
        m.put("realCmped", Publish.intInfo(u, "realCmped"));
        m.put("subStatus", company(u).getOrDefault("subStatus", 0));
        m.put("userConfigDto", publish.userConfigDto(u));
        m.put("userPointDto", publish.pointDto(u));
        // Applications to this employer's positions, today and yesterday.
        long today = System.currentTimeMillis() / DAY * DAY;
        int todayForms = 0;
        int yesterdayForms = 0;
        for (Map<String, Object> a : server.applications.values()) {
            Object t = a.get("applyTime");
            if (Long.valueOf(u.userId).equals(a.get("employerId")) && t instanceof Number) {
                long time = ((Number) t).longValue();
                todayForms += time >= today ? 1 : 0;
                yesterdayForms += time >= today - DAY && time < today ? 1 : 0;
            }
        }
        Map<String, Object> forms = new LinkedHashMap<>();
        forms.put("todayForms", todayForms);
        forms.put("yesterdayForms", yesterdayForms);
        forms.put("balForms", Math.max(0, Publish.intInfo(u, "pubLimit") - Publish.intInfo(u, "pubCount")));
        m.put("formDto", forms);
        long live = server.positions.values().stream()
                .filter(p -> Long.valueOf(u.userId).equals(p.get("userId")) && Integer.valueOf(5).equals(p.get("status")))
                .count();
        m.put("jobs", String.valueOf(live));
        m.put("refreshTimes", String.valueOf(Publish.intInfo(u, "refreshTimes")));
        return m;
    }

    // ---- packages, orders and the payment notification

    /** {pkgId}: a new unpaid order. */
    private Object chargeMember(BackendServer.Call call) {
        return order(call.needUser(), call.num("pkgId", 0));
    }

    /** A new unpaid order of the package for the user; payString is the order string the Alipay SDK takes. */
    Map<String, Object> order(BackendServer.User u, int pkgId) {
        Map<String, Object> pkg = pkg(pkgId);
        String orderNo = "M" + server.newId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", orderNo);
        order.put("userId", u.userId);
        order.put("pkgId", pkgId);
        order.put("amount", intOf(pkg, "price"));
        order.put("paid", false);
        orders.put(orderNo, order);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", "1");
        m.put("serNo", orderNo);
        m.put("productId", String.valueOf(pkgId));
        m.put("payString", "out_trade_no=" + orderNo + "&total_amount=" + String.format("%.2f", intOf(pkg, "price") / 100.0)
                + "&subject=" + pkg.get("name"));
        return m;
    }

    /** The packages the member page sells (the operator's "packages"): id, name, days, positions, refreshes, price and refreshFee in cents. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> packages(BackendServer server) {
        return (List<Map<String, Object>>) server.operator.get("packages");
    }

    static int intOf(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    Map<String, Object> pkg(int id) {
        for (Map<String, Object> p : packages(server)) {
            if (intOf(p, "id") == id) {
                return p;
            }
        }
        throw new BackendServer.ApiError(500, "套餐不存在");
    }

    /** What a refresh past the free ones costs the employer (cents): the fee of the package bought last, 0 before any. */
    int refreshFee(BackendServer.User u) {
        return u.info.get("pkgId") == null ? 0 : intOf(pkg(Publish.intInfo(u, "pkgId")), "refreshFee");
    }

    /** Alipay's notification: {out_trade_no, trade_status}. A paid order starts (or extends) its package. */
    private Object payNotify(BackendServer.Call call) {
        Map<String, Object> order = orders.get(call.str("out_trade_no"));
        if (order == null || !"TRADE_SUCCESS".equals(call.str("trade_status"))) {
            throw new BackendServer.ApiError(500, "fail");
        }
        if (!Boolean.TRUE.equals(order.get("paid"))) {
            order.put("paid", true);
            BackendServer.User u = server.users.get((Long) order.get("userId"));
            Map<String, Object> pkg = pkg((Integer) order.get("pkgId"));
            long now = System.currentTimeMillis();
            boolean running = Publish.packageExpire(u) > now;
            u.info.put("packageExpire", (running ? Publish.packageExpire(u) : now) + intOf(pkg, "days") * DAY);
            u.info.put("pkgName", pkg.get("name"));
            u.info.put("pkgId", intOf(pkg, "id"));
            u.info.put("pubLimit", (running ? Publish.intInfo(u, "pubLimit") : 0) + intOf(pkg, "positions"));
            if (!running) {
                u.info.put("pubCount", 0);
            }
            u.info.put("refreshTimes", Publish.intInfo(u, "refreshTimes") + intOf(pkg, "refreshes"));
            server.log("order " + order.get("orderNo") + " paid: " + pkg.get("name") + " for user " + u.userId);
        }
        return "success";
    }

    // ---- personal verification

    @SuppressWarnings("unchecked")
    static Map<String, Object> identity(BackendServer.User u) {
        return (Map<String, Object>) u.info.computeIfAbsent("identity", k -> {
            Map<String, Object> m = new ConcurrentHashMap<>();
            m.put("status", 0);
            m.put("fails", 0);
            m.put("lastFail", 0L);
            return m;
        });
    }

    private Object startFace(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> id = identity(u);
        if (Integer.valueOf(2).equals(id.get("status")) && !"company".equals(company(u).get("step"))) {
            throw new BackendServer.ApiError(500, "您已完成实名认证");
        }
        int fails = (Integer) id.get("fails");
        if (fails >= FACE_TRIES) {
            throw new BackendServer.ApiError(500, "认证次数已用完，请联系客服。");
        }
        long wait = fails == 0 ? 0 : FACE_WAIT[fails - 1] - (System.currentTimeMillis() - (Long) id.get("lastFail"));
        if (wait > 0) {
            throw new BackendServer.ApiError(500, "请" + (wait + 999) / 1000 + "秒之后再试");
        }
        String name = call.str("name");
        String idNo = call.str("idNo");
        if (name == null || name.isEmpty() || !validIdNo(idNo)) {
            throw new BackendServer.ApiError(500, "姓名或身份证号码不正确");
        }
        if (call.str("metaInfo") == null || call.str("metaInfo").isEmpty()) {
            throw new BackendServer.ApiError(500, "缺少设备信息");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        id.put("name", name);
        id.put("idNo", idNo);
        id.put("mobile", call.str("mobile"));
        id.put("faceToken", token);
        if (!Integer.valueOf(2).equals(id.get("status"))) {
            id.put("status", 1);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("faceToken", token);
        return m;
    }

    /** The 18-digit resident ID: 17 digits, then the ISO 7064 check character. */
    static boolean validIdNo(String idNo) {
        if (idNo == null || !idNo.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
    }

    /** {faceToken, res, message?}: the face check's result for the last started check. */
    private Object cmpFace(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> id = identity(u);
        if (call.str("faceToken") == null || !call.str("faceToken").equals(id.get("faceToken"))) {
            throw new BackendServer.ApiError(500, "人脸识别已失效，请重新认证");
        }
        id.remove("faceToken");
        Map<String, Object> cmp = company(u);
        if (call.num("res", 0) != 1) {
            id.put("fails", (Integer) id.get("fails") + 1);
            id.put("lastFail", System.currentTimeMillis());
            if (!Integer.valueOf(2).equals(id.get("status"))) {
                id.put("status", 3);
            }
            server.log("face check failed for " + u.userId + ": " + call.str("message"));
            return null;
        }
        id.put("status", 2);
        id.put("fails", 0);
        u.info.put("realNamed", 1);
        u.displayName = (String) id.get("name");
        // The admin's check after a recognised licence: the legal person verifies the company;
        // anyone else has to hand in the documents.
        if ("company".equals(cmp.get("step"))) {
            cmp.remove("step");
            if (String.valueOf(cmp.get("legalPerson")).equals(id.get("name"))) {
                cmp.put("subStatus", 2);
                u.info.put("realCmped", 1);
            } else {
                cmp.put("subStatus", 4);
            }
        }
        return null;
    }

    // ---- company verification

    @SuppressWarnings("unchecked")
    static Map<String, Object> company(BackendServer.User u) {
        return (Map<String, Object>) u.info.computeIfAbsent("company", k -> {
            Map<String, Object> m = new ConcurrentHashMap<>();
            m.put("status", 0);
            m.put("subStatus", 0);
            return m;
        });
    }

    /**
     * {url, cmplogo?}: reads the licence picture that was uploaded here. A licence carries a QR code
     * with its register entry (uniscid = credit number, name, lp = legal person); that is what is read.
     */
    private Object getBusiness(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        byte[] file = server.part(Oss.class).file(call.str("url"));
        if (file == null) {
            throw new BackendServer.ApiError(500, "营业执照图片不存在，请重新上传");
        }
        Map<String, String> entry = readLicence(file);
        if (entry.get("uniscid") == null || entry.get("name") == null) {
            throw new BackendServer.ApiError(500, "营业执照识别失败，请上传清晰的营业执照");
        }
        Map<String, Object> cmp = company(u);
        cmp.put("status", 1);
        cmp.put("imgUrl", call.str("url"));
        cmp.put("companyName", entry.get("name"));
        cmp.put("creditNo", entry.get("uniscid"));
        cmp.put("legalPerson", entry.getOrDefault("lp", ""));
        if (call.str("cmplogo") != null) {
            cmp.put("cmplogo", call.str("cmplogo"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("enterprise_name_ch", entry.get("name"));
        m.put("enterpriseId", entry.get("uniscid"));
        m.put("legalPerson", entry.getOrDefault("lp", ""));
        m.put("success", true);
        return m;
    }

    static Map<String, String> readLicence(byte[] picture) {
        Map<String, String> out = new HashMap<>();
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(picture));
            if (img == null) {
                return out;
            }
            int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(img.getWidth(), img.getHeight(), px)))).getText();
            String query = URI.create(text).getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                out.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        } catch (Exception e) {
            // no readable code: nothing recognised
        }
        return out;
    }

    /** {cmplogo?, simpleName?}: the recognised licence is taken; the admin's face check follows. */
    private Object verifyLp(BackendServer.Call call) {
        Map<String, Object> cmp = company(call.needUser());
        if (!Integer.valueOf(1).equals(cmp.get("status")) && !Integer.valueOf(2).equals(cmp.get("status"))) {
            throw new BackendServer.ApiError(500, "请上传营业执照");
        }
        cmp.put("status", 2);
        cmp.put("step", "company");
        putIfSet(cmp, "cmplogo", call.str("cmplogo"));
        putIfSet(cmp, "simpleName", call.str("simpleName"));
        return null;
    }

    /** The documents of a manual verification; review is by staff, so it stays 审核中 (1). */
    private Object submitCmp(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> cmp = company(u);
        Oss oss = server.part(Oss.class);
        for (String k : new String[]{"imgUrl", "certificateUrl", "lpIdurl", "adminUrl"}) {
            if (oss.file(call.str(k)) == null) {
                throw new BackendServer.ApiError(500, "请上传完整的认证材料");
            }
        }
        if (call.str("mobile") == null || !call.str("mobile").matches("1\\d{10}") || !validIdNo(call.str("idNo"))) {
            throw new BackendServer.ApiError(500, "法人手机号码或身份证号码不正确");
        }
        cmp.put("imgUrl", call.str("imgUrl"));
        cmp.put("certificateUrl", call.str("certificateUrl"));
        cmp.put("lpIdurl", call.str("lpIdurl"));
        cmp.put("adminUrl", call.str("adminUrl"));
        cmp.put("lpMobile", call.str("mobile"));
        cmp.put("lpIdNo", call.str("idNo"));
        putIfSet(cmp, "logoUrl", call.str("logoUrl"));
        putIfSet(cmp, "simpleName", call.str("simpleName"));
        cmp.put("subStatus", 1);
        cmp.remove("failreason");
        server.log("company documents of " + u.userId + " submitted for review");
        return null;
    }

    private static void putIfSet(Map<String, Object> m, String k, String v) {
        if (v != null && !v.isEmpty()) {
            m.put(k, v);
        }
    }

    // ---- contacts and password

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> concats(BackendServer.User u) {
        return (Map<String, Map<String, Object>>) u.info.computeIfAbsent("concats", k -> new ConcurrentHashMap<>());
    }

    private Object userConfig(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ico", u.info.getOrDefault("ico", ""));
        List<Map<String, Object>> list = new ArrayList<>(concats(u).values());
        m.put("userConcats", list);
        return m;
    }

    /** {code mobile|wx|backvx, fvalue, fpublic}. */
    private Object saveConcat(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        String code = call.str("code");
        String value = call.str("fvalue") == null ? "" : call.str("fvalue").trim();
        if (!"mobile".equals(code) && !"wx".equals(code) && !"backvx".equals(code)) {
            throw new BackendServer.ApiError(500, "联系方式类型不正确");
        }
        if (value.isEmpty() || "mobile".equals(code) && !value.matches("1\\d{10}")) {
            throw new BackendServer.ApiError(500, "mobile".equals(code) ? "请输入正确的手机号码" : "请输入微信号");
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("code", code);
        c.put("fvalue", value);
        c.put("fpublic", call.num("fpublic", 0));
        concats(u).put(code, c);
        return null;
    }

    /** {newPwd, verifyCode, userId}: the code is the last SMS code sent to the account's mobile. */
    private Object updatePwd(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        if (!String.valueOf(u.userId).equals(call.str("userId"))) {
            throw new BackendServer.ApiError(500, "用户不一致");
        }
        String pwd = call.str("newPwd");
        if (pwd == null || pwd.length() < 6 || pwd.length() > 16) {
            throw new BackendServer.ApiError(500, "密码至少6～16位");
        }
        if (!server.part(Accounts.class).checkSmsCode(u.mobile, call.str("verifyCode"))) {
            throw new BackendServer.ApiError(500, "验证码错误");
        }
        u.password = pwd;
        return null;
    }
}
