// Stand-in for the app's backend, which can't be had here: a small working server on 127.0.0.1 at a
// free port (JDK com.sun.net.httpserver), data held in memory. It reads requests as ApiBase sends them
// (headers, the {"d": DES(json)} body, the sign header) and answers in the envelope that api/gson reads.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teltevik.jgkz.utils.DesParamCrypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    /** The salt that CommonUtils.buildSignature appends. */
    static final String SIGN_SALT = "&YOUR_SIGN_SALT";

    /** One call as the server saw it: path, headers, decrypted params and the caller's user (or null). */
    public static class Call {
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, Object> params;
        public final User user;

        Call(String path, Map<String, String> headers, Map<String, Object> params, User user) {
            this.path = path;
            this.headers = headers;
            this.params = params;
            this.user = user;
        }

        public String str(String key) {
            Object v = params.get(key);
            if (v == null) {
                return null;
            }
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return String.valueOf(v);
        }

        public int num(String key, int def) {
            String s = str(key);
            if (s == null || s.isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user, or the session-ended answer (code 400) that ExceptionHandle logs out on. */
        public User needUser() {
            if (user == null) {
                throw new ApiError(400, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    /** A business error: the envelope's code, msg and optional errorCode. */
    public static class ApiError extends RuntimeException {
        final int code;
        final Integer errorCode;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        public ApiError(int code, String msg, Integer errorCode) {
            super(msg);
            this.code = code;
            this.errorCode = errorCode;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    /** A user of either role; the role of a login is its appId ("42" seeker, "41" employer). */
    public static class User {
        public long userId;
        public String mobile;
        public String displayName;
        public String appId = "42";
        public String password;
        /** Everything else the parts keep about the user (profile, resume, verification ...), by name. */
        public final Map<String, Object> info = new ConcurrentHashMap<>();
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Map<String, Handler> routes = new ConcurrentHashMap<>();
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    /**
     * Positions, by id: the fields that /job/pub/saveJobInfo sends, plus id, userId (the employer),
     * status, createTime, refreshTime (millis).
     */
    public final Map<Long, Map<String, Object>> positions = new ConcurrentHashMap<>();
    /** Applications, by id: id, jobId, userId (the seeker), employerId, status, applyTime and the rest. */
    public final Map<Long, Map<String, Object>> applications = new ConcurrentHashMap<>();
    /**
     * The operator's choices (what the store's staff set up on the real backend), read at start from
     * stubs/server/operator.json (or the file the setting jgkz.operator names). A test may change a
     * value here for its own run.
     */
    public final Map<String, Object> operator = readOperator();
    private final Map<Class<?>, Object> parts = new HashMap<>();
    final List<String> log = new ArrayList<>();
    private HttpServer http;
    private final AtomicLong ids = new AtomicLong(10000);

    public BackendServer() {
        // The start call: counts the launch; its answer is not read by the app.
        routes.put("/sys/startApp", call -> {
            log("startApp times=" + call.str("times"));
            return null;
        });
        // Each part registers the endpoints of its jobs.
        parts.put(Accounts.class, new Accounts(this));
        parts.put(Publish.class, new Publish(this));
        parts.put(Browse.class, new Browse(this));
        parts.put(MyJobs.class, new MyJobs(this));
        parts.put(Applies.class, new Applies(this));
        parts.put(Applicants.class, new Applicants(this));
        parts.put(Employer.class, new Employer(this));
        parts.put(Im.class, new Im(this));
        parts.put(Web.class, new Web(this));
        parts.put(Oss.class, new Oss(this));
        parts.put(Profiles.class, new Profiles(this));
    }

    /** The part of the given class, for parts that read another part's data. */
    public <T> T part(Class<T> cls) {
        return cls.cast(parts.get(cls));
    }

    /** A new id, unique across everything this server stores. */
    public long newId() {
        return ids.incrementAndGet();
    }

    private static BackendServer shared;

    /** The one server of this class loader, started on first use (tests and the start command share it). */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            shared = start();
        }
        System.setProperty("jgkz.baseUrl", shared.baseUrl());
        return shared;
    }

    /** Starts on 127.0.0.1 at a free port and points the app (HostSwitcher's setting) at it. */
    public static BackendServer start() {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.start();
        System.setProperty("jgkz.baseUrl", s.baseUrl());
        s.log("backend stand-in listening on " + s.baseUrl());
        return s;
    }

    private Map<String, Object> readOperator() {
        try {
            String json = new String(Files.readAllBytes(Paths.get(System.getProperty("jgkz.operator", "stubs/server/operator.json"))),
                    StandardCharsets.UTF_8);
            return new ConcurrentHashMap<>(gson.<Map<String, Object>>fromJson(json, new TypeToken<Map<String, Object>>() {}.getType()));
        } catch (IOException e) {
            throw new IllegalStateException("operator data not readable", e);
        }
    }

    /** An operator's value as a whole number (0 when unset). */
    public int operatorInt(String key) {
        Object v = operator.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /** An address from the operator's data: one without a scheme is a page of this server. */
    public String address(String value) {
        return value == null || value.isEmpty() || value.matches("[A-Za-z][A-Za-z0-9+.-]*:.*") ? value : baseUrl() + value;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** Paths that were called, in order. */
    public List<String> calls() {
        List<String> out = new ArrayList<>();
        for (String l : log()) {
            if (l.startsWith("call ")) {
                out.add(l.substring(5).split(" ")[0]);
            }
        }
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/h5/")) {
            part(Web.class).page(ex);
            return;
        }
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, Object> params = new HashMap<>(query(ex.getRequestURI().getRawQuery()));
            String token = headers.get("token");
            if (headers.containsKey("sign") && !signatureOk(token, raw, path, headers.get("sign"), headers.get("useragent"))) {
                throw new ApiError(401, "签名错误");
            }
            if (!raw.isEmpty()) {
                params.putAll(decodeBody(raw));
            }
            User user = token == null ? null : tokens.get(token);
            log("call " + path + " " + params);
            Handler h = routes.get(path);
            if (h == null) {
                throw new ApiError(404, "no such endpoint: " + path);
            }
            Object data = h.handle(new Call(path, headers, params, user));
            env.put("code", 200);
            env.put("msg", "ok");
            env.put("data", data);
        } catch (ApiError e) {
            env.put("code", e.code);
            env.put("msg", e.getMessage());
            if (e.errorCode != null) {
                env.put("errorCode", e.errorCode);
            }
            env.put("data", null);
            log("error " + path + " " + e.code + " " + e.getMessage());
        } catch (RuntimeException e) {
            env.put("code", 500);
            env.put("msg", String.valueOf(e));
            log("failure " + path + " " + e);
        }
        byte[] out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The parameters of a URL's query. */
    static Map<String, String> query(String rawQuery) {
        Map<String, String> out = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    /** The body is {"d": base64(DES(json))} (or plain JSON from callers that build it by hand). */
    Map<String, Object> decodeBody(String raw) {
        JsonObject o = JsonParser.parseString(raw).getAsJsonObject();
        String json = raw;
        if (o.size() == 1 && o.has("d")) {
            String d = o.get("d").getAsString();
            json = d.isEmpty() ? "{}" : desDecrypt(d);
        }
        Map<String, Object> m = gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        return m == null ? new HashMap<>() : m;
    }

    static String desDecrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DesParamCrypto.desKey.getBytes(), "DES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(402, "参数解密失败");
        }
    }

    /**
     * sign = md5(token + json(body) + path + userAgent + salt). The body's JSON may have been written
     * with or without Gson's HTML escaping ("=" as \u003d), so both forms are accepted.
     */
    static boolean signatureOk(String token, String raw, String path, String sign, String userAgent) {
        String t = token == null ? "" : token;
        String ua = userAgent == null ? "" : userAgent;
        for (String body : new String[]{raw, raw.replace("=", "\\u003d"), raw.replace("\\u003d", "=")}) {
            if (md5(t + body + path + ua + SIGN_SALT).equalsIgnoreCase(sign)) {
                return true;
            }
        }
        return false;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
