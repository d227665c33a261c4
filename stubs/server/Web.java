// Part of the backend stand-in (see BackendServer): H5 pages and their configuration, push binding and the daily top message (J48-J50).
// The daily top message (/sys/dailyPush/getMsg) is answered by Im from the live positions.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Web {

    final BackendServer server;

    /** Vendor push tokens (Huawei, OPPO) bound by /im/push/bind, by user id. */
    final Map<Long, String> pushTokens = new ConcurrentHashMap<>();
    /** H5 pages served under /h5/<name>: their HTML, by name. The config pages' names are the /sys/getConfig names. */
    final Map<String, String> pages = new ConcurrentHashMap<>();

    Web(BackendServer server) {
        this.server = server;
        server.routes.put("/im/push/bind", call -> {
            long me = call.needUser().userId;
            String token = call.str("token");
            if (token == null || token.isEmpty()) {
                throw new BackendServer.ApiError(500, "token不能为空");
            }
            pushTokens.put(me, token);
            server.log("push bind " + me + " channel=" + call.str("channel") + " token=" + token);
            return null;
        });
        // the pages the app asks for by call (J48 types 1-5, 8; J50)
        hold("prj", "推广员", "native.getDeviceMsg()", "native.copyText('邀请码')");
        hold("sign", "签到领奖励", "native.getDeviceMsg()");
        hold("vdsign", "看视频领奖励", "native.getDeviceMsg()");
        hold("cust", "我的客服", "native.makeTelephone('4000000000')");
        hold("privacy", "隐私政策");
        hold("member-agreement", "会员服务协议");
        hold("help", "帮助中心");
        hold("agreement", "用户协议");
        hold("safetips.url", "安全小贴士");
        server.routes.put("/sys/getPrjUrl", call -> url("prj") + "?uid=" + call.needUser().userId);
        server.routes.put("/user/signNew/getSignUrl", call -> url("sign") + "?uid=" + call.needUser().userId);
        server.routes.put("/user/ac2/getSignUrl", call -> url("vdsign") + "?uid=" + call.needUser().userId);
        server.routes.put("/user/getCustInfoUrl", call -> url("cust") + "?uid=" + call.needUser().userId);
        server.routes.put("/sys/config", call -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("host", server.baseUrl());
            m.put("memberUrl", url("member-agreement"));
            m.put("agreementUrl", url("agreement"));
            m.put("helpUrl", url("help"));
            m.put("privateUrl", url("privacy"));
            m.put("downloadUrl", "");
            return m;
        });
        // a config name of a page held here answers its address; other names go to the parts before
        BackendServer.Handler before = server.routes.get("/sys/getConfig");
        server.routes.put("/sys/getConfig", call -> pages.containsKey(String.valueOf(call.str("name"))) ? url(call.str("name"))
                : before == null ? null : before.handle(call));
    }

    /**
     * The operator's console puts a page here (e.g. a campaign that a "newh5" banner names in its
     * params): a title and buttons, each calling the page's native bridge with the given script.
     */
    public String addPage(String name, String title, String... bridgeCalls) {
        hold(name, title, bridgeCalls);
        return url(name);
    }

    private void hold(String name, String title, String... bridgeCalls) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("</h3>");
        for (String js : bridgeCalls) {
            b.append("<button onclick=\"").append(js.replace("\"", "&quot;")).append("\">").append(js).append("</button>");
        }
        pages.put(name, b.append("</body></html>").toString());
    }

    public String url(String name) {
        return server.baseUrl() + "h5/" + name;
    }

    /** Serves /h5/<name>: the page held under that name, or 404. */
    void page(HttpExchange ex) throws IOException {
        String html = pages.get(ex.getRequestURI().getPath().substring("/h5/".length()));
        byte[] out = (html == null ? "<html><body>404</body></html>" : html).getBytes(StandardCharsets.UTF_8);
        server.log("page " + ex.getRequestURI().getPath() + (html == null ? " 404" : ""));
        ex.getResponseHeaders().add("Content-Type", "text/html;charset=utf-8");
        ex.sendResponseHeaders(html == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The push token bound for a user, or null. */
    public String pushToken(long userId) {
        return pushTokens.get(userId);
    }
}
