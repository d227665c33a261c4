// Part of the backend stand-in (see BackendServer): messages, sessions, chat, quick phrases, blocks and complaints, and the IM push server.
//
// A session (sessionType 2 chat, 3 complaint, 1 the user's system notices) joins a seeker and an
// employer over a position (server.positions), with the seeker's application (server.applications)
// when there is one. Messages are stored per session; each one sent is pushed through ImServer to
// the other side as a Message (action "msg", the MsgReceivedBean JSON in extra); reading pushes
// "read" and recalling pushes "cancel" (extra {"content": JSON text of the ids}).
// System notices are not stored: they are the steps of the user's applications (seeker), the
// applications to the user's positions (employer), read from server.applications, and the user's
// task rewards (Applies.rewardNotices), whose tplType names the page they belong to.
// Each side may put a remark on a chat (/im/markerSession); its message list shows it.
// The AI sender runs where the operator turned it on (openAi, with the waits of aiConfig): once the
// seeker has waited that long in a chat without adding the position's WeChat, the employer's
// WeChat is sent to them in the employer's name (msgType 15), once per chat.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class Im {

    /** Complaint reasons (/im/queryComplaintTypes): id, name. */
    static final String[][] COMPLAINT_TYPES = {{"1", "虚假招聘"}, {"2", "收取费用"}, {"3", "拖欠工资"}, {"4", "工作内容不符"}, {"5", "言语辱骂"}, {"6", "其他"}};
    /** A message can be recalled this long after it was sent. */
    static final long RECALL_MS = 2 * 60 * 1000;

    static class Session {
        long id;
        int type;
        long jobId;
        long applyId;
        long seekerId;
        long employerId;
        /** Who opened it: the seeker (startType 1) or the employer (2); the complainant for type 3. */
        long starterId;
        long createTime;
        /** Remarks on the chat, by the user who made them. */
        final Map<Long, String> markers = new ConcurrentHashMap<>();
        /** Complaints: 0 open, 10 closed (by the employer). */
        volatile int status;
        String reason = "";
        String complaintTypeId = "";
        /** The user whose notices a type 1 session holds, and the time up to which they were read. */
        long ownerId;
        volatile long readUpTo;
        final List<Msg> msgs = Collections.synchronizedList(new ArrayList<>());

        long other(long userId) {
            return userId == seekerId ? employerId : seekerId;
        }

        boolean has(long userId) {
            return userId == seekerId || userId == employerId;
        }
    }

    static class Msg {
        long id;
        long sessionId;
        long senderId;
        int msgType;
        String content = "";
        String replyText = "";
        long sendTime;
        volatile int agreed;
        final Set<Long> readBy = ConcurrentHashMap.newKeySet();
    }

    final BackendServer server;
    public final ImServer imServer;
    final Map<Long, Session> sessions = new ConcurrentHashMap<>();
    /** Quick phrases, by user id + ":" + typeId, in their order: id, label, indexNo. */
    final Map<String, List<Map<String, Object>>> phrases = new ConcurrentHashMap<>();
    /** Blocks: user id -> the user ids that user blocked. */
    final Map<Long, Set<Long>> blocks = new ConcurrentHashMap<>();
    /** Chats the AI sender has sent the WeChat in. */
    final Set<Long> aiSent = ConcurrentHashMap.newKeySet();

    Im(BackendServer server) {
        this.server = server;
        this.imServer = new ImServer(server);
        server.routes.put("/im/queryImserverList", call -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("host", imServer.host());
            m.put("port", imServer.port());
            return Collections.singletonList(m);
        });
        server.routes.put("/im/sessionResult", this::sessionResult);
        server.routes.put("/im/queryMsgList", this::queryMsgList);
        server.routes.put("/im/sendMsg", this::sendMsg);
        server.routes.put("/im/markMsgRead", call -> {
            markRead(call.needUser().userId, session(call), ids(call.params.get("msgIdList")));
            return null;
        });
        server.routes.put("/im/updateRead", call -> {
            markRead(call.needUser().userId, session(call), null);
            return null;
        });
        server.routes.put("/im/clearUnRead", call -> {
            long me = call.needUser().userId;
            for (Session s : visible(me)) {
                markRead(me, s, null);
            }
            return null;
        });
        server.routes.put("/im/querySessions", call -> sessionList(call.needUser().userId));
        server.routes.put("/im/getUnreadMsgCount", call -> {
            long me = call.needUser().userId;
            int n = 0;
            for (Map<String, Object> row : sessionList(me)) {
                n += (Integer) row.get("unRead");
            }
            return n;
        });
        server.routes.put("/im/cancleMsg", this::cancelMsg);
        server.routes.put("/im/agreeRequet", this::agree);
        server.routes.put("/im/getRelStatus", call -> {
            long me = call.needUser().userId;
            Session s = session(call);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("toUserId", String.valueOf(s.other(me)));
            m.put("blacked", blocked(me, s.other(me)) ? 1 : 0);
            return m;
        });
        // /job/rels/op is shared: opType 3 (block a chat partner) is ours.
        BackendServer.Handler op = server.routes.get("/job/rels/op");
        server.routes.put("/job/rels/op", call -> {
            if (call.num("opType", 0) != 3) {
                if (op == null) {
                    throw new BackendServer.ApiError(404, "no such endpoint: /job/rels/op");
                }
                return op.handle(call);
            }
            long me = call.needUser().userId;
            long other = Long.parseLong(call.str("itemId"));
            Set<Long> mine = blocks.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet());
            if (call.num("flag", 1) == 1) {
                mine.add(other);
            } else {
                mine.remove(other);
            }
            server.log("block " + me + " -> " + other + " " + mine.contains(other));
            return null;
        });
        server.routes.put("/sys/queryUserCommons", call -> phraseList(call.needUser().userId, call.str("typeId")));
        server.routes.put("/sys/saveUserCommons", this::savePhrases);
        server.routes.put("/im/queryComplaintTypes", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] t : COMPLAINT_TYPES) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t[0]);
                m.put("name", t[1]);
                out.add(m);
            }
            return out;
        });
        server.routes.put("/im/queryTsIdBySessionId", call -> {
            long me = call.needUser().userId;
            Session chat = session(call);
            Session ts = complaintOf(chat, me);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tsId", ts == null ? "-1" : String.valueOf(ts.id));
            m.put("jobId", String.valueOf(chat.jobId));
            m.put("applyId", chat.applyId == 0 ? "" : String.valueOf(chat.applyId));
            m.put("toId", String.valueOf(chat.other(me)));
            return m;
        });
        server.routes.put("/im/querySessionByType", call -> {
            long me = call.needUser().userId;
            int type = call.num("sessionType", 3);
            int status = call.num("status", -1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Session s : sorted(me)) {
                if (s.type == type && (status < 0 || s.status == status)) {
                    out.add(row(s, me));
                }
            }
            return out;
        });
        server.routes.put("/im/checkCanTalk", call -> {
            long me = call.needUser().userId;
            Session s = session(call);
            if (blocked(s.other(me), me)) {
                throw new BackendServer.ApiError(500, "对方已将你拉黑，无法发送消息");
            }
            return null;
        });
        server.routes.put("/im/closeSession", call -> {
            long me = call.needUser().userId;
            Session s = session(call);
            if (s.type != 3 || me != s.employerId) {
                throw new BackendServer.ApiError(500, "只有被投诉的商家可以关闭投诉");
            }
            s.status = 10;
            server.log("complaint " + s.id + " closed");
            return null;
        });
        server.routes.put("/im/querySessionUsers", call -> {
            Session s = session(call);
            List<Map<String, Object>> out = new ArrayList<>();
            for (long id : new long[]{s.seekerId, s.employerId}) {
                BackendServer.User u = server.users.get(id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", id == s.seekerId ? 1 : 2);
                m.put("id", String.valueOf(id));
                m.put("ico", icon(u));
                m.put("truename", name(u));
                m.put("cmpName", u == null ? "" : Applicants.info(u, "cmpName"));
                m.put("realNamed", u == null ? 0 : num(u.info.get("realNamed")));
                m.put("realCmped", u == null ? 0 : num(u.info.get("realCmped")));
                out.add(m);
            }
            return out;
        });
        server.routes.put("/im/querySysList", this::querySysList);
        // The call through a virtual number: a number bound to the message's sender for this call.
        server.routes.put("/user/phoneBinds/getNo", call -> {
            long me = call.needUser().userId;
            BackendServer.User to = server.users.get(parse(call.str("senderId")));
            if (to == null || to.userId == me) {
                throw new BackendServer.ApiError(500, "暂时无法拨打");
            }
            String no = String.format("170%08d", server.newId() % 100000000L);
            server.log("virtual number " + no + " -> " + to.mobile + " for " + me + " (msg " + call.str("bizId") + ")");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("secretNo", no);
            return m;
        });
        server.routes.put("/im/markerSession", call -> {
            Session s = session(call);
            s.markers.put(call.user.userId, str(call.str("marker")).trim());
            return null;
        });
        server.routes.put("/file/aiConfig/list", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            ((Map<?, ?>) server.operator.get("aiConfig")).forEach((code, values) -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", code);
                m.put("values", num(values));
                out.add(m);
            });
            return out;
        });
        server.routes.put("/file/aisender/getWxStatus", call -> {
            Map<String, Object> params = new LinkedHashMap<>(call.params);
            params.put("sessionId", call.str("id"));
            String wx = wx(session(new BackendServer.Call(call.path, call.headers, params, call.user)));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", wx.isEmpty() ? 0 : 1);
            m.put("wx", wx);
            return m;
        });
        server.routes.put("/file/aisender/sendAI", call -> {
            Session s = session(call);
            String wx = wx(s);
            if (call.user.userId != s.seekerId || wx.isEmpty()) {
                throw new BackendServer.ApiError(500, "该会话没有可发送的微信");
            }
            if (aiSent.add(s.id)) {
                server.log("ai sender " + s.id + " reqType " + call.str("reqType"));
                send(s, s.employerId, 15, "我的微信号：" + wx + "，加我微信详细沟通", wx);
            }
            return null;
        });
        server.routes.put("/sys/dailyPush/getMsg", this::dailyPush);
        server.routes.put("/sys/dailyPush/reject", call -> {
            call.needUser();
            Map<String, Object> log = pushLogs.get(parse(call.str("id")));
            if (log == null) {
                throw new BackendServer.ApiError(500, "推荐不存在");
            }
            log.put("status", 2);
            return null;
        });
    }

    /** Jobs recommended to seekers in chat, by push log id: id, jobId, userId, status (0 open, 2 rejected). */
    final Map<Long, Map<String, Object>> pushLogs = new ConcurrentHashMap<>();

    /**
     * The daily recommendation: a live position the seeker has neither applied to nor been
     * recommended, sent by its employer as a job card (msgType 90) in their chat.
     */
    private Object dailyPush(BackendServer.Call call) {
        long me = call.needUser().userId;
        Map<String, Object> pick = null;
        for (Map<String, Object> job : server.positions.values()) {
            long jobId = num(job.get("id"));
            boolean pushed = pushLogs.values().stream().anyMatch(l -> num(l.get("jobId")) == jobId && num(l.get("userId")) == me);
            if (num(job.get("status")) == 5 && num(job.get("userId")) != me && !pushed && applicationOf(jobId, me) == null
                    && (pick == null || num(job.get("refreshTime")) > num(pick.get("refreshTime")))) {
                pick = job;
            }
        }
        if (pick == null) {
            Map<String, Object> ended = new LinkedHashMap<>();
            ended.put("ended", 1);
            return ended;
        }
        long jobId = num(pick.get("id"));
        long employer = num(pick.get("userId"));
        Session s = null;
        for (Session x : sessions.values()) {
            if (x.type == 2 && x.jobId == jobId && x.seekerId == me) {
                s = x;
            }
        }
        if (s == null) {
            s = open(2, jobId, 0, me, employer, employer);
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("id", server.newId());
        log.put("jobId", jobId);
        log.put("userId", me);
        log.put("status", 0);
        pushLogs.put((Long) log.get("id"), log);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", String.valueOf(employer));
        info.put("title", str(pick.get("title")));
        info.put("remarker", str(pick.get("remarker")));
        info.put("salary", num(pick.get("salary")));
        info.put("minSalary", num(pick.get("minSalary")));
        info.put("maxSalary", num(pick.get("maxSalary")));
        info.put("salaryMethod", num(pick.get("salaryMethod")));
        info.put("salaryUnit", Publish.unitLabel(pick.get("salaryunit")));
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("title", "为你推荐一个兼职，感兴趣可以直接报名");
        card.put("jobId", String.valueOf(jobId));
        card.put("pushLogId", String.valueOf(log.get("id")));
        card.put("applyStatus", 0);
        card.put("jobPushInfo", info);
        send(s, employer, 90, server.gson.toJson(card), "");
        BackendServer.User emp = server.users.get(employer);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("jobId", String.valueOf(jobId));
        m.put("sessionId", String.valueOf(s.id));
        m.put("msg", str(pick.get("title")));
        m.put("cmpName", name(emp));
        m.put("name", "为你推荐一个兼职");
        m.put("ended", 0);
        return m;
    }

    // ---- sessions ----

    Session session(BackendServer.Call call) {
        long me = call.needUser().userId;
        String id = call.str("sessionId");
        Session s = id == null || id.isEmpty() ? null : sessions.get(parse(id));
        if (s == null || (s.type == 1 ? s.ownerId != me : !s.has(me))) {
            throw new BackendServer.ApiError(500, "会话不存在");
        }
        return s;
    }

    /** Opens a session: an existing one by id, a new complaint (sessionType 3), or the chat over a position. */
    private Object sessionResult(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        long me = u.userId;
        Session s;
        String sid = call.str("sessionId");
        if (sid != null && !sid.isEmpty() && !"null".equals(sid)) {
            s = session(call);
        } else {
            Map<String, Object> apply = call.str("applyId") == null || call.str("applyId").isEmpty() ? null
                    : server.applications.get(parse(call.str("applyId")));
            long jobId = parse(call.str("jobId"));
            if (jobId == 0 && apply != null) {
                jobId = parse(String.valueOf(apply.get("jobId")));
            }
            Map<String, Object> job = server.positions.get(jobId);
            if (job == null) {
                throw new BackendServer.ApiError(500, "职位不存在");
            }
            long employer = parse(String.valueOf(job.get("userId")));
            long toId = parse(call.str("toId"));
            long seeker = me == employer ? (toId != 0 ? toId : apply == null ? 0 : parse(String.valueOf(apply.get("userId")))) : me;
            if (seeker == 0 || seeker == employer || server.users.get(seeker) == null) {
                throw new BackendServer.ApiError(500, "无法发起会话");
            }
            if (apply == null) {
                apply = applicationOf(jobId, seeker);
            }
            long applyId = apply == null ? 0 : parse(String.valueOf(apply.get("id")));
            if (call.num("sessionType", 2) == 3) {
                s = open(3, jobId, applyId, seeker, employer, me);
                s.reason = str(call.str("reason"));
                s.complaintTypeId = str(call.str("complaintTypeId"));
                server.log("complaint " + s.id + " by " + me + " on job " + jobId + ": " + s.reason);
            } else {
                s = null;
                for (Session x : sessions.values()) {
                    if (x.type == 2 && x.jobId == jobId && x.seekerId == seeker) {
                        s = x;
                    }
                }
                if (s == null) {
                    s = open(2, jobId, applyId, seeker, employer, me);
                }
                if (s.applyId == 0) {
                    s.applyId = applyId;
                }
            }
        }
        BackendServer.User other = server.users.get(s.other(me));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sessionId", String.valueOf(s.id));
        m.put("jobId", String.valueOf(s.jobId));
        m.put("applyId", s.applyId == 0 ? "" : String.valueOf(s.applyId));
        m.put("toUserId", String.valueOf(s.other(me)));
        m.put("title", name(other));
        m.put("reason", s.reason);
        m.put("startType", s.starterId == s.seekerId ? 1 : 2);
        m.put("startTime", s.createTime);
        m.put("openAi", server.operatorInt("openAi"));
        m.put("signText", "");
        m.put("msgItemDtos", page(s, me, -1, 0, 20));
        return m;
    }

    private Session open(int type, long jobId, long applyId, long seeker, long employer, long starter) {
        Session s = new Session();
        s.id = server.newId();
        s.type = type;
        s.jobId = jobId;
        s.applyId = applyId;
        s.seekerId = seeker;
        s.employerId = employer;
        s.starterId = starter;
        s.createTime = System.currentTimeMillis();
        sessions.put(s.id, s);
        server.log("session " + s.id + " type " + type + " job " + jobId + " seeker " + seeker + " employer " + employer);
        return s;
    }

    Map<String, Object> applicationOf(long jobId, long seeker) {
        for (Map<String, Object> a : server.applications.values()) {
            if (parse(String.valueOf(a.get("jobId"))) == jobId && parse(String.valueOf(a.get("userId"))) == seeker) {
                return a;
            }
        }
        return null;
    }

    /** The latest complaint on the chat's job between its two sides, or null. */
    private Session complaintOf(Session chat, long me) {
        Session found = null;
        for (Session s : sessions.values()) {
            if (s.type == 3 && s.jobId == chat.jobId && s.seekerId == chat.seekerId && s.employerId == chat.employerId
                    && s.starterId == me && (found == null || s.id > found.id)) {
                found = s;
            }
        }
        return found;
    }

    /** The user's chats with messages and complaints, newest first. */
    private List<Session> sorted(long me) {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.type != 1 && s.has(me) && (s.type == 3 || !s.msgs.isEmpty())) {
                out.add(s);
            }
        }
        out.sort(Comparator.comparingLong((Session s) -> lastTime(s)).reversed());
        return out;
    }

    private List<Session> visible(long me) {
        List<Session> out = sorted(me);
        out.add(systemSession(me));
        return out;
    }

    private long lastTime(Session s) {
        synchronized (s.msgs) {
            return s.msgs.isEmpty() ? s.createTime : s.msgs.get(s.msgs.size() - 1).sendTime;
        }
    }

    /** GET /im/querySessions: the user's chats (type 2) and, when there are notices, the system session (type 1). */
    private List<Map<String, Object>> sessionList(long me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Session s : sorted(me)) {
            if (s.type == 2) {
                out.add(row(s, me));
            }
        }
        Session sys = systemSession(me);
        List<Map<String, Object>> notices = notices(me);
        if (!notices.isEmpty()) {
            Map<String, Object> newest = notices.get(0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(sys.id));
            m.put("sessionType", 1);
            m.put("truename", "系统消息");
            m.put("lastContent", newest.get("content"));
            m.put("lastTime", newest.get("sendTime"));
            m.put("unRead", (int) notices.stream().filter(n -> (Long) n.get("sendTime") > sys.readUpTo).count());
            m.put("ico", "");
            out.add(0, m);
        }
        return out;
    }

    /** One row as UserMsgBean reads it. */
    private Map<String, Object> row(Session s, long me) {
        BackendServer.User other = server.users.get(s.other(me));
        Map<String, Object> job = server.positions.get(s.jobId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(s.id));
        m.put("sessionType", s.type);
        m.put("status", s.status);
        m.put("userId", String.valueOf(s.other(me)));
        m.put("relId", String.valueOf(s.other(me)));
        m.put("truename", name(other));
        m.put("ico", icon(other));
        m.put("marker", s.markers.getOrDefault(me, ""));
        Msg last;
        synchronized (s.msgs) {
            last = s.msgs.isEmpty() ? null : s.msgs.get(s.msgs.size() - 1);
        }
        m.put("lastContent", last == null ? s.reason : preview(last));
        m.put("lastTime", lastTime(s));
        int unread = 0;
        synchronized (s.msgs) {
            for (Msg x : s.msgs) {
                if (x.senderId != me && !x.readBy.contains(me)) {
                    unread++;
                }
            }
        }
        m.put("unRead", unread);
        if (job != null) {
            m.put("jobTitle", str(job.get("title")));
            m.put("salary", num(job.get("salary")));
            m.put("minSalary", num(job.containsKey("minSalary") ? job.get("minSalary") : job.get("minsalary")));
            m.put("maxSalary", num(job.containsKey("maxSalary") ? job.get("maxSalary") : job.get("maxsalary")));
            m.put("salaryMethod", num(job.get("salaryMethod")));
            m.put("salaryunit", Publish.unitLabel(job.get("salaryunit")));
        }
        return m;
    }

    private static String preview(Msg m) {
        switch (m.msgType) {
            case 2:
                return "【图片】";
            case 6:
                return "【视频】";
            case 20:
                return "【投诉】";
            default:
                return m.content;
        }
    }

    private Session systemSession(long me) {
        for (Session s : sessions.values()) {
            if (s.type == 1 && s.ownerId == me) {
                return s;
            }
        }
        synchronized (this) {
            for (Session s : sessions.values()) {
                if (s.type == 1 && s.ownerId == me) {
                    return s;
                }
            }
            Session s = new Session();
            s.id = server.newId();
            s.type = 1;
            s.ownerId = me;
            s.createTime = System.currentTimeMillis();
            sessions.put(s.id, s);
            return s;
        }
    }

    // ---- messages ----

    /** /im/queryMsgList: newer than lastSendTime (direction 1), older (direction 0), or the newest page; oldest first. */
    private Object queryMsgList(BackendServer.Call call) {
        long me = call.needUser().userId;
        Session s = session(call);
        String last = call.str("lastSendTime");
        int direction = last == null || last.isEmpty() ? -1 : call.num("direction", 1);
        return page(s, me, direction, last == null || last.isEmpty() ? 0 : Long.parseLong(last), call.num("size", 20));
    }

    private List<Map<String, Object>> page(Session s, long me, int direction, long anchor, int size) {
        List<Msg> all;
        synchronized (s.msgs) {
            all = new ArrayList<>(s.msgs);
        }
        List<Msg> picked;
        if (direction == 1) {
            picked = all.stream().filter(m -> m.sendTime > anchor).collect(Collectors.toList());
        } else {
            List<Msg> older = direction == 0 ? all.stream().filter(m -> m.sendTime < anchor).collect(Collectors.toList()) : all;
            picked = older.subList(Math.max(0, older.size() - size), older.size());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Msg m : picked) {
            out.add(bean(m, me));
        }
        return out;
    }

    /** A message as MsgBean reads it; readed: for one's own message, whether the other side read it. */
    private Map<String, Object> bean(Msg m, long me) {
        BackendServer.User sender = server.users.get(m.senderId);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", String.valueOf(m.id));
        b.put("senderId", String.valueOf(m.senderId));
        b.put("sendTime", m.sendTime);
        b.put("msgType", m.msgType);
        b.put("content", m.content);
        b.put("replyText", m.replyText);
        b.put("truename", name(sender));
        b.put("ico", icon(sender));
        b.put("agreed", m.agreed);
        b.put("readed", m.senderId == me ? (m.readBy.size() > 1 ? 1 : 0) : (m.readBy.contains(me) ? 1 : 0));
        return b;
    }

    /** /im/sendMsg: stores the message and pushes it to the other side. */
    private Object sendMsg(BackendServer.Call call) {
        long me = call.needUser().userId;
        Session s = session(call);
        long to = s.other(me);
        if (blocked(to, me)) {
            throw new BackendServer.ApiError(500, "对方已将你拉黑，无法发送消息");
        }
        Object content = call.params.get("content");
        String text = content == null ? "" : content instanceof String ? (String) content : server.gson.toJson(content);
        if (text.trim().isEmpty()) {
            throw new BackendServer.ApiError(500, "消息内容不能为空");
        }
        return send(s, me, call.num("msgType", 1), text, str(call.str("replyText")));
    }

    Msg send(Session s, long from, int msgType, String content, String replyText) {
        Msg m = new Msg();
        m.id = server.newId();
        m.sessionId = s.id;
        m.senderId = from;
        m.msgType = msgType;
        m.content = content;
        m.replyText = replyText;
        synchronized (s.msgs) {
            long last = s.msgs.isEmpty() ? 0 : s.msgs.get(s.msgs.size() - 1).sendTime;
            m.sendTime = Math.max(System.currentTimeMillis(), last + 1);
            m.readBy.add(from);
            s.msgs.add(m);
        }
        if (s.type == 3 && from == s.starterId) {
            s.status = 0;
        }
        server.log("msg " + m.id + " in " + s.id + " from " + from + " type " + msgType + ": " + content);
        BackendServer.User sender = server.users.get(from);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("msgId", String.valueOf(m.id));
        r.put("sessionId", String.valueOf(s.id));
        r.put("sessionType", s.type);
        r.put("action", "msg");
        r.put("userId", String.valueOf(from));
        r.put("toUserId", String.valueOf(s.other(from)));
        r.put("senderName", name(sender));
        r.put("sendIco", icon(sender));
        r.put("msgType", msgType);
        r.put("content", content);
        r.put("replyText", replyText);
        r.put("lastContent", preview(m));
        r.put("sendTime", m.sendTime);
        r.put("jobId", String.valueOf(s.jobId));
        r.put("agreed", 0);
        imServer.push(s.other(from), "msg", "", server.gson.toJson(r));
        return null;
    }

    /** Marks the given messages (all when ids is null) read by the user and tells the senders. */
    void markRead(long me, Session s, List<String> ids) {
        if (s.type == 1) {
            s.readUpTo = System.currentTimeMillis();
            return;
        }
        List<String> newly = new ArrayList<>();
        synchronized (s.msgs) {
            for (Msg m : s.msgs) {
                if (m.senderId != me && (ids == null || ids.contains(String.valueOf(m.id))) && m.readBy.add(me)) {
                    newly.add(String.valueOf(m.id));
                }
            }
        }
        if (!newly.isEmpty()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("sessionId", String.valueOf(s.id));
            c.put("userId", String.valueOf(me));
            c.put("msgIdList", newly);
            imServer.push(s.other(me), "read", "", wrapped(c));
        }
    }

    /** The extra of "read" and "cancel": {"content": the ids as JSON text}. */
    private String wrapped(Map<String, Object> content) {
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("content", server.gson.toJson(content));
        return server.gson.toJson(extra);
    }

    private Object cancelMsg(BackendServer.Call call) {
        long me = call.needUser().userId;
        long id = parse(call.str("msgId"));
        for (Session s : sessions.values()) {
            synchronized (s.msgs) {
                for (Msg m : s.msgs) {
                    if (m.id != id) {
                        continue;
                    }
                    if (m.senderId != me) {
                        throw new BackendServer.ApiError(500, "只能撤回自己的消息");
                    }
                    if (System.currentTimeMillis() - m.sendTime > RECALL_MS) {
                        throw new BackendServer.ApiError(500, "发送超过2分钟的消息不能撤回");
                    }
                    s.msgs.remove(m);
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("sessionId", String.valueOf(s.id));
                    c.put("userId", String.valueOf(me));
                    c.put("msgId", String.valueOf(id));
                    imServer.push(s.other(me), "cancel", "", wrapped(c));
                    return null;
                }
            }
        }
        throw new BackendServer.ApiError(500, "消息不存在");
    }

    /** Agreeing to a phone (10) or WeChat (11) request answers the agreeing user's number or WeChat id. */
    private Object agree(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        long id = parse(call.str("msgId"));
        for (Session s : sessions.values()) {
            synchronized (s.msgs) {
                for (Msg m : s.msgs) {
                    if (m.id == id && s.has(u.userId) && m.senderId != u.userId) {
                        m.agreed = call.num("agree", 1);
                        Map<String, Object> out = new LinkedHashMap<>();
                        out.put("value", m.msgType == 10 ? u.mobile : Applicants.info(u, "wx"));
                        return out;
                    }
                }
            }
        }
        throw new BackendServer.ApiError(500, "消息不存在");
    }

    boolean blocked(long blocker, long who) {
        Set<Long> s = blocks.get(blocker);
        return s != null && s.contains(who);
    }

    // ---- quick phrases ----

    private List<Map<String, Object>> phraseList(long me, String typeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : phrases.getOrDefault(me + ":" + typeId, Collections.emptyList())) {
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("userId", String.valueOf(me));
            m.put("typeId", typeId);
            m.put("value", p.get("label"));
            out.add(m);
        }
        return out;
    }

    /** opType 2 adds the words in front; opType 1 replaces the list with the words, in their indexNo order. */
    @SuppressWarnings("unchecked")
    private Object savePhrases(BackendServer.Call call) {
        long me = call.needUser().userId;
        String key = me + ":" + call.str("typeId");
        List<Map<String, Object>> words = new ArrayList<>();
        Object sent = call.params.get("commonWords");
        if (sent instanceof List) {
            for (Object o : (List<Object>) sent) {
                Map<String, Object> w = (Map<String, Object>) o;
                String label = str(w.get("label")).trim();
                if (label.isEmpty()) {
                    throw new BackendServer.ApiError(500, "常用语不能为空");
                }
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", w.get("id") == null || "".equals(w.get("id")) ? String.valueOf(server.newId()) : str(w.get("id")));
                p.put("label", label);
                p.put("indexNo", str(w.get("indexNo")));
                words.add(p);
            }
        }
        synchronized (phrases) {
            List<Map<String, Object>> list = new ArrayList<>(phrases.getOrDefault(key, Collections.emptyList()));
            if (call.num("opType", 2) == 2) {
                list.addAll(0, words);
            } else {
                words.sort(Comparator.comparingInt(w -> (int) num(w.get("indexNo"))));
                list = words;
            }
            for (int i = 0; i < list.size(); i++) {
                list.get(i).put("indexNo", String.valueOf(i));
            }
            phrases.put(key, list);
        }
        return null;
    }

    // ---- system notices ----

    /** The user's notices, newest first: sendTime, msgTitle, content, tplType, bizId. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> notices(long me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : server.applications.values()) {
            Map<String, Object> job = server.positions.get(parse(String.valueOf(a.get("jobId"))));
            String title = job == null ? "" : str(job.get("title"));
            String applyId = String.valueOf(a.get("id"));
            if (parse(String.valueOf(a.get("userId"))) == me && a.get("logs") instanceof List) {
                for (Map<String, Object> log : new ArrayList<>((List<Map<String, Object>>) a.get("logs"))) {
                    out.add(notice(num(log.get("addTime")), "报名进度", "「" + title + "」" + str(log.get("remarker")), applyId));
                }
            } else if (parse(String.valueOf(a.get("employerId"))) == me) {
                BackendServer.User seeker = server.users.get(parse(String.valueOf(a.get("userId"))));
                out.add(notice(num(a.get("applyTime")), "新的报名", name(seeker) + "报名了您发布的「" + title + "」", applyId));
            }
        }
        for (Map<String, Object> r : server.part(Applies.class).rewardNotices) {
            Map<String, Object> job = server.positions.get(num(r.get("jobId")));
            if (num(r.get("userId")) == me) {
                int type = (Integer) r.get("tplType");
                String what = (type == 61 ? "分享" : "浏览") + (job == null ? "" : "「" + str(job.get("title")) + "」") + "任务的奖励已到账";
                Map<String, Object> n = notice(num(r.get("addTime")), "奖励到账", type == 71 ? what : "签到任务：" + what, "");
                n.put("tplType", type);
                out.add(n);
            }
        }
        out.sort(Comparator.comparingLong((Map<String, Object> n) -> (Long) n.get("sendTime")).reversed());
        return out;
    }

    private static Map<String, Object> notice(long time, String title, String content, String bizId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sendTime", time);
        m.put("msgTitle", title);
        m.put("content", content);
        m.put("tplType", 0);
        m.put("bizId", bizId);
        return m;
    }

    /** The WeChat of the chat's position (its first online one), or "". */
    private String wx(Session s) {
        Map<String, Object> job = server.positions.get(s.jobId);
        return job == null ? "" : str(job.get("wx"));
    }

    /** Pages back from lastSendTime (exclusive), size at a time. */
    private Object querySysList(BackendServer.Call call) {
        long me = call.needUser().userId;
        String last = call.str("lastSendTime");
        long before = last == null || last.isEmpty() ? Long.MAX_VALUE : Long.parseLong(last);
        return notices(me).stream().filter(n -> (Long) n.get("sendTime") < before)
                .limit(call.num("size", 20)).collect(Collectors.toList());
    }

    // ---- helpers ----

    String name(BackendServer.User u) {
        if (u == null) {
            return "";
        }
        String cmp = "41".equals(u.appId) ? Applicants.info(u, "cmpName") : "";
        return cmp.isEmpty() ? Applicants.nameOf(u) : cmp;
    }

    static String icon(BackendServer.User u) {
        return u == null ? "" : Applicants.info(u, "ico");
    }

    @SuppressWarnings("unchecked")
    static List<String> ids(Object o) {
        List<String> out = new ArrayList<>();
        if (o instanceof List) {
            for (Object x : (List<Object>) o) {
                out.add(x instanceof Double ? String.valueOf(((Double) x).longValue()) : String.valueOf(x));
            }
        }
        return out;
    }

    static long parse(String s) {
        if (s == null || s.isEmpty() || "null".equals(s)) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : parse(o == null ? null : String.valueOf(o));
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
