// Part of the backend stand-in (see BackendServer): H5 pages and their configuration, push binding and the daily top message,
// the member page and the customer service page.
// The daily top message (/sys/dailyPush/getMsg) is answered by Im from the live positions.
// The member page lists the operator's packages; its buttons order one (member-order, as the employer
// the page was given for) and hand the order string to the app (native.sendPayString). The customer
// service page asks the app for the user's token (native.getDeviceMsg), then shows the user's
// conversation with the store's staff, which marks the staff's answers read, and takes the user's
// messages; the staff answer through the operator's console (custAnswer).
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Web {

    final BackendServer server;

    /** Vendor push tokens (Huawei, OPPO) bound by /im/push/bind, by user id. */
    final Map<Long, String> pushTokens = new ConcurrentHashMap<>();
    /** H5 pages served under /h5/<name>: their HTML, by name. The config pages' names are the /sys/getConfig names. */
    final Map<String, String> pages = new ConcurrentHashMap<>();
    /** Customer service conversations, by user id, oldest first: {from ("user" | "staff"), content, time}. */
    final Map<Long, List<Map<String, Object>>> custMsgs = new ConcurrentHashMap<>();
    /** The time up to which each user has read the staff's answers, by user id. */
    final Map<Long, Long> custRead = new ConcurrentHashMap<>();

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
        // the pages the app asks for by call (types 1-5, 8)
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
        server.routes.put("/im/getCustUnread", call -> {
            long me = call.needUser().userId;
            long read = custRead.getOrDefault(me, 0L);
            return (int) conversation(me).stream().filter(m -> "staff".equals(m.get("from")) && (Long) m.get("time") > read).count();
        });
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

    /** The operator's staff answer a user in the customer service conversation. */
    public void custAnswer(long userId, String content) {
        custMessage(userId, "staff", content);
    }

    private List<Map<String, Object>> conversation(long userId) {
        return custMsgs.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private void custMessage(long userId, String from, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", from);
        m.put("content", content);
        m.put("time", System.currentTimeMillis());
        conversation(userId).add(m);
        server.log("customer service " + from + " " + userId + ": " + content);
    }

    private static StringBuilder head(String title) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("</h3>");
    }

    private static final String GET = "function get(u){var x=new XMLHttpRequest();x.open('GET',u,false);x.send();return x.responseText;}";

    /** The operator's packages, each with a button that orders it and hands the order to the app. */
    private String memberPage(long uid) {
        StringBuilder b = head("会员套餐").append("<script>").append(GET).append("</script>");
        for (Map<String, Object> p : Employer.packages(server)) {
            b.append("<p>").append(p.get("name")).append("：").append(Employer.intOf(p, "days")).append("天，发布")
                    .append(Employer.intOf(p, "positions")).append("个职位，刷新").append(Employer.intOf(p, "refreshes")).append("次，")
                    .append(String.format("%.2f", Employer.intOf(p, "price") / 100.0)).append("元</p>")
                    .append("<button onclick=\"native.sendPayString(1, get('member-order?uid=").append(uid).append("&pkgId=")
                    .append(Employer.intOf(p, "id")).append("'))\">购买</button>");
        }
        return b.append("</body></html>").toString();
    }

    private static final String CUST_PAGE = head("在线客服").append("<div id=\"msgs\"></div><input id=\"text\">")
            .append("<button onclick=\"send()\">发送</button><script>var token='';").append(GET)
            .append("function nativeThen(d){token=d.data.Token;load();}")
            .append("function load(){document.getElementById('msgs').innerHTML=JSON.parse(get('customer-service/messages?token='+token))")
            .append(".map(function(m){return '<p>'+(m.from=='staff'?'客服：':'我：')+m.content.replace(/</g,'&lt;')+'</p>';}).join('');}")
            .append("function send(){get('customer-service/send?token='+token+'&content='+encodeURIComponent(document.getElementById('text').value));load();}")
            .append("native.getDeviceMsg();</script></body></html>").toString();

    /** The member and customer service pages and their calls; null for a name held in pages. */
    private String dynamic(String name, Map<String, String> q) {
        BackendServer.User u = server.tokens.get(String.valueOf(q.get("token")));
        switch (name) {
            case "member.html":
                return memberPage(Im.parse(q.get("uid")));
            case "member-order":
                BackendServer.User employer = server.users.get(Im.parse(q.get("uid")));
                return employer == null ? null : String.valueOf(server.part(Employer.class).order(employer, (int) Im.parse(q.get("pkgId"))).get("payString"));
            case "customer-service":
                return CUST_PAGE;
            case "customer-service/messages":
                if (u == null) {
                    return null;
                }
                custRead.put(u.userId, System.currentTimeMillis());
                synchronized (conversation(u.userId)) {
                    return server.gson.toJson(conversation(u.userId));
                }
            case "customer-service/send":
                String content = q.getOrDefault("content", "").trim();
                if (u == null || content.isEmpty()) {
                    return null;
                }
                custMessage(u.userId, "user", content);
                return "ok";
            default:
                return pages.get(name);
        }
    }

    private void hold(String name, String title, String... bridgeCalls) {
        StringBuilder b = head(title);
        for (String js : bridgeCalls) {
            b.append("<button onclick=\"").append(js.replace("\"", "&quot;")).append("\">").append(js).append("</button>");
        }
        pages.put(name, b.append("</body></html>").toString());
    }

    public String url(String name) {
        return server.baseUrl() + "h5/" + name;
    }

    /** Serves /h5/<name>: the page held under that name (or made for the request), or 404. */
    void page(HttpExchange ex) throws IOException {
        String html;
        try {
            html = dynamic(ex.getRequestURI().getPath().substring("/h5/".length()), BackendServer.query(ex.getRequestURI().getRawQuery()));
        } catch (BackendServer.ApiError e) {
            html = null;
        }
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
