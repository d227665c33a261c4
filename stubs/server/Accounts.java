// Part of the backend stand-in (see BackendServer): SMS codes, log-in (SMS code, password, one-tap
// token), tokens and the role switch.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Accounts {

    final BackendServer server;
    /** The last SMS code sent to each mobile number. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    Accounts(BackendServer server) {
        this.server = server;
        server.routes.put("/sys/sms/send", this::sendSms);
        server.routes.put("/user/login", this::login);
        server.routes.put("/user/changeRolelogin", call -> {
            BackendServer.User u = call.needUser();
            u.appId = call.str("appId");
            return loginBean(u, issueToken(u));
        });
        server.routes.put("/user/logout", call -> {
            revokeTokens(call.needUser());
            return null;
        });
        server.routes.put("/user/cancleAccout", this::cancelAccount);
    }

    /** {smobile: DES(phone), userId}: the number must be the account's; the account and its tokens go. */
    private Object cancelAccount(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        String phone = call.str("smobile") == null ? null : BackendServer.desDecrypt(call.str("smobile"));
        if (!u.mobile.equals(phone)) {
            throw new BackendServer.ApiError(500, "手机号码与当前账号不一致");
        }
        revokeTokens(u);
        server.users.remove(u.userId);
        server.log("account " + u.userId + " cancelled");
        return null;
    }

    private Object sendSms(BackendServer.Call call) {
        String mobile = call.str("mobile");
        if (mobile == null && call.str("smobile") != null) {
            mobile = BackendServer.desDecrypt(call.str("smobile"));
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new BackendServer.ApiError(500, "手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        // Nothing can deliver an SMS here: the code is printed in the log.
        server.log("sms code for " + mobile + " (purpose " + call.str("purpose") + "): " + code);
        return null;
    }

    /** The last code sent to the number, as the user would read it from the SMS. */
    public String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True when code is the last one sent to mobile; a code is used once. */
    public boolean checkSmsCode(String mobile, String code) {
        return code != null && mobile != null && smsCodes.remove(mobile, code);
    }

    private Object login(BackendServer.Call call) {
        String mobile;
        switch (call.num("loginType", -1)) {
            case 0:
                mobile = call.str("mobile");
                if (!checkSmsCode(mobile, call.str("verifyCode"))) {
                    throw new BackendServer.ApiError(500, "验证码错误");
                }
                break;
            case 1:
                mobile = oneTapPhone(call.str("accessToken"));
                if (mobile == null) {
                    throw new BackendServer.ApiError(500, "一键登录失败，请使用验证码登录");
                }
                break;
            case 2:
                mobile = call.str("mobile");
                BackendServer.User known = byMobile(mobile);
                if (known == null || known.password == null || !known.password.equals(call.str("pwd"))) {
                    throw new BackendServer.ApiError(500, "手机号或密码错误");
                }
                break;
            default:
                throw new BackendServer.ApiError(500, "不支持的登录方式");
        }
        BackendServer.User u = byMobile(mobile);
        if (u == null) {
            u = new BackendServer.User();
            u.userId = server.newId();
            u.mobile = mobile;
            u.displayName = "用户" + mobile.substring(mobile.length() - 4);
            server.users.put(u.userId, u);
        }
        String appId = call.headers.get("appid");
        if (appId != null && !appId.isEmpty()) {
            u.appId = appId;
        }
        return loginBean(u, issueToken(u));
    }

    /** The one-tap stand-in's token: "pnv1." + base64url(phone number), see PhoneNumberAuthHelper. */
    static String oneTapPhone(String token) {
        if (token == null || !token.startsWith("pnv1.")) {
            return null;
        }
        try {
            String phone = new String(Base64.getUrlDecoder().decode(token.substring(5)), StandardCharsets.UTF_8);
            return phone.matches("1\\d{10}") ? phone : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public BackendServer.User byMobile(String mobile) {
        for (BackendServer.User u : server.users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** A new token for the user; the user's earlier tokens stop working. */
    String issueToken(BackendServer.User u) {
        revokeTokens(u);
        String token = UUID.randomUUID().toString().replace("-", "");
        server.tokens.put(token, u);
        return token;
    }

    public void revokeTokens(BackendServer.User u) {
        server.tokens.values().removeIf(x -> x == u);
    }

    Map<String, Object> loginBean(BackendServer.User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("userId", u.userId);
        m.put("loginId", u.mobile);
        m.put("displayName", u.displayName);
        m.put("ico", "");
        m.put("level", "1");
        m.put("logined", "1");
        m.put("userNo", String.valueOf(u.userId));
        m.put("userVersion", "1");
        return m;
    }
}
