// Part of the backend stand-in (see BackendServer): uploads. /file/getCredentials hands out temporary
// (STS-like) credentials for an OSS endpoint on this machine; that endpoint is this part's own small
// HTTP server, which takes the Aliyun OSS SDK's PutObject (PUT /bucket/key, signed with the handed-out
// key and token) and keeps the files in memory; GET /key serves them back. The public base URL of the
// files is the system property "jgkz.imageBaseUrl" (read by utils/OssUploader).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Oss {

    public static final String IMAGE_BASE_URL_PROPERTY = "jgkz.imageBaseUrl";
    static final String BUCKET = "jgkz-img";

    final BackendServer server;
    /** Uploaded files by object key ("userId/millis.jpg"). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Handed-out access key id -> {token, userId}. */
    private final Map<String, String[]> keys = new ConcurrentHashMap<>();
    private final HttpServer http;

    Oss(BackendServer server) {
        this.server = server;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.setProperty(IMAGE_BASE_URL_PROPERTY, baseUrl());
        server.routes.put("/file/getCredentials", this::credentials);
    }

    String endpoint() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String baseUrl() {
        return endpoint() + "/";
    }

    private Object credentials(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String token = UUID.randomUUID().toString();
        keys.put(id, new String[]{token, String.valueOf(u.userId)});
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessKeyId", id);
        m.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        m.put("securityToken", token);
        m.put("endpoint", endpoint());
        m.put("region", "cn-hangzhou");
        m.put("bucketName", BUCKET);
        return m;
    }

    /** The stored file behind a URL under the public base URL, or null. */
    public byte[] file(String url) {
        if (url == null || !url.startsWith(baseUrl())) {
            return null;
        }
        return files.get(url.substring(baseUrl().length()));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String key = path.startsWith("/" + BUCKET + "/") ? path.substring(BUCKET.length() + 2) : path.substring(1);
        int status;
        byte[] out = new byte[0];
        if ("PUT".equals(ex.getRequestMethod())) {
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
            String[] granted = null;
            for (Map.Entry<String, String[]> e : keys.entrySet()) {
                if (auth.contains(e.getKey())) {
                    granted = e.getValue();
                }
            }
            if (granted == null || !granted[0].equals(token) || !key.startsWith(granted[1] + "/")) {
                status = 403;
                out = "<Error><Code>AccessDenied</Code></Error>".getBytes();
                ex.getResponseHeaders().add("Content-Type", "application/xml");
            } else {
                files.put(key, BackendServer.readAll(ex.getRequestBody()));
                server.log("oss put " + key + " (" + files.get(key).length + " bytes)");
                status = 200;
                ex.getResponseHeaders().add("ETag", "\"" + BackendServer.md5(key).toUpperCase() + "\"");
            }
        } else if (files.containsKey(key)) {
            status = 200;
            out = files.get(key);
            ex.getResponseHeaders().add("Content-Type", key.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        } else {
            status = 404;
        }
        ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
