// Part of the backend stand-in (see BackendServer): the seeker's side of a position: job
// detail, applying with the profile gate, paying for a paid position, the insurance offer, browse
// rewards, my applications, an application's detail, giving up, evaluating.
//
// An application (server.applications, by id; the applicants part reads and moves it at the same time):
//   id, jobId, userId (the seeker), employerId (the position's owner), applyTime (millis),
//   status: 1 待录取 (applied), 4 已录取 (admitted; the employer's 待结算), 3 未录取 (rejected),
//           5 未录取 (admission cancelled), 2 已放弃 (the seeker gave up), 6 已结算 (work finished);
//           those are the codes the seeker's and the employer's screens show (queryJobViews
//           shows another coding: 2 已录取, 3 已驳回, 10 已放弃, 6 已完成),
//   evpub (1 once the seeker evaluated the job), reason/reasonCode (why the seeker gave up),
//   detailId (the voucher used), jobPushLogId, orderNo (the paid order, for a paid position),
//   logs: one {remarker, addTime} per step, newest last.
// The profile gate reads the seeker's basic data from the resume (info "resume", kept by the Me
// part), else from info truename, gender ("1" man, "0" woman) and birthDay ("yyyy-MM-dd"). An apply
// form's simpleInfo {name, gender, birthDay} is kept in both places.
// A position is paid when it was saved with jobPayinfo {amount (cents), btnName, pic0}: the
// platform's paid listings, which the employer screens don't send. It applies through a paid order:
// /accout/jobPay makes the order, and the payment notification (notifyPaid) applies the seeker.
// openInsure 1 on a position makes the insurance offer open for it.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Applies {

    /** Give-up reasons (/sys/selects id 20) and evaluation tags (id 21): value, label. */
    static final String[][] GIVE_UP = {{"1", "时间冲突"}, {"2", "找到其他兼职"}, {"3", "薪资不合适"}, {"4", "距离太远"}, {"5", "其他原因"}};
    static final String[][] EVAL_TAGS = {{"1", "商家守时"}, {"2", "结算及时"}, {"3", "工作环境好"}, {"-1", "与描述不符"}};

    final BackendServer server;
    /** Orders of paid positions, by order number: orderNo, jobId, userId, amount, payMethod, paid. */
    final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** Evaluations of jobs by seekers: applyId, jobId, userId, employerId, content, score, addTime. */
    final List<Map<String, Object>> evaluations = new ArrayList<>();
    /** Browse rewards claimed: userId + ":" + (detailId or the voucher id). */
    final Map<String, Long> rewards = new ConcurrentHashMap<>();
    /**
     * The rewards as the user's system notices tell them (Im): userId, jobId, addTime and tplType, the
     * page the reward belongs to: 60 the sign page's browse task, 61 its share task, 71 the ac2 page's browse reward.
     */
    final List<Map<String, Object>> rewardNotices = new java.util.concurrent.CopyOnWriteArrayList<>();
    private volatile boolean configShared;

    Applies(BackendServer server) {
        this.server = server;
        server.routes.put("/job/sub/getDetail", this::detail);
        server.routes.put("/job/sub/applyJob", this::applyJob);
        server.routes.put("/accout/jobPay", this::jobPay);
        server.routes.put("/file/insure/getInsureOpen", this::insureOpen);
        server.routes.put("/file/insure/geAlipaytUrl", call -> {
            job(call.str("jobId"));
            return server.baseUrl() + "insure/alipay?jobId=" + call.str("jobId") + "&type=" + call.str("type");
        });
        server.routes.put("/job/sub/queryExtendsJobs", this::extendsJobs);
        server.routes.put("/user/ac2/cmpView", call -> reward(call, call.str("detailId"), 71));
        server.routes.put("/user/signnew/cmpJobView", call -> reward(call, call.str("id"), 60));
        // the sign-in page's "share a job" task: the job's share card, then the task's reward
        server.routes.put("/job/sub/getShareInfo", this::shareInfo);
        server.routes.put("/user/signNew/cmpSignTask", call -> reward(call, call.str("detailid"), 61));
        server.routes.put("/job/sub/queryApplyList", this::applyList);
        server.routes.put("/job/sub/getApplyDetail", this::applyDetail);
        server.routes.put("/job/sub/getMiniParam", call -> {
            job(call.str("jobId"));
            throw new BackendServer.ApiError(500, "该兼职未开通小程序");
        });
        server.routes.put("/job/sub/giveUpApply", this::giveUp);
        // Shared paths: this part answers its own kinds, the handler registered before the rest.
        share("/job/opTypelogs/postDatas", call -> call.num("opType", 0) == 14, call -> {
            server.log("opTypelog 14 job " + call.str("jobId") + " " + call.params.get("values"));
            return null;
        });
        share("/sys/selects", call -> call.num("id", 0) == 20 || call.num("id", 0) == 21,
                call -> options(call.num("id", 0) == 20 ? GIVE_UP : EVAL_TAGS));
        share("/user/eval/evalUser", call -> call.num("evType", 0) == 2, this::evaluate);
    }

    /** Registers a handler for the calls it takes and keeps the one registered before for the rest. */
    void share(String path, java.util.function.Predicate<BackendServer.Call> ours, BackendServer.Handler h) {
        BackendServer.Handler before = server.routes.get(path);
        server.routes.put(path, call -> ours.test(call) || before == null ? h.handle(call) : before.handle(call));
    }

    static List<Map<String, Object>> options(String[][] table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] row : table) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("value", row[0]);
            m.put("label", row[1]);
            out.add(m);
        }
        return out;
    }

    static String str(Object v) {
        return Applicants.str(v);
    }

    static long num(Object v) {
        return Applicants.num(v);
    }

    Map<String, Object> job(String jobId) {
        Map<String, Object> job = server.positions.get(num(jobId));
        if (job == null || num(job.get("status")) != 5) {
            throw new BackendServer.ApiError(500, "该职位已停止招聘");
        }
        return job;
    }

    /** The seeker's open (1 or 4) or latest application to the position, or null. */
    Map<String, Object> applicationOf(long userId, Object jobId) {
        Map<String, Object> found = null;
        for (Map<String, Object> a : server.applications.values()) {
            if (num(a.get("userId")) == userId && num(a.get("jobId")) == num(jobId)) {
                long s = num(a.get("status"));
                if (s == 1 || s == 4) {
                    return a;
                }
                if (found == null || num(a.get("id")) > num(found.get("id"))) {
                    found = a;
                }
            }
        }
        return found;
    }

    Map<String, Object> own(BackendServer.Call call, String key) {
        BackendServer.User u = call.needUser();
        Map<String, Object> a = server.applications.get(num(call.str(key)));
        if (a == null || num(a.get("userId")) != u.userId) {
            throw new BackendServer.ApiError(500, "报名记录不存在");
        }
        return a;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> payInfo(Map<String, Object> job) {
        Object p = job.get("jobPayinfo");
        return p instanceof Map ? (Map<String, Object>) p : null;
    }

    /** A position as the lists' JobBean reads it. */
    Map<String, Object> row(Map<String, Object> job) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", str(job.get("id")));
        r.put("title", str(job.get("title")));
        r.put("salaryMethod", num(job.get("salaryMethod")));
        r.put("minsalary", num(job.get("minSalary")));
        r.put("maxsalary", num(job.get("maxSalary")));
        r.put("salary", num(job.get("salary")));
        r.put("salaryunit", Publish.unitLabel(job.get("salaryunit")));
        r.put("settles", str(job.get("settles")));
        r.put("welfarelistname", str(job.get("welfarelist")));
        r.put("regionName", str(job.get("regionName")));
        r.put("genders", job.get("genders") == null ? "-1" : str(job.get("genders")));
        BackendServer.User pub = server.users.get(num(job.get("userId")));
        r.put("cmpname", pub == null ? "" : Applicants.info(pub, "cmpName"));
        r.put("typeid", num(job.get("typeId")));
        return r;
    }

    /** getDetail {jobId}: the position as JobDetailBean, with the caller's application and collect state. */
    private Object detail(BackendServer.Call call) {
        Map<String, Object> job = job(call.str("jobId"));
        if (call.user != null) {
            server.part(MyJobs.class).viewed((Long) job.get("id"), call.user);
        }
        Map<String, Object> d = new LinkedHashMap<>(row(job));
        String[] same = {"education", "remarker", "positionName", "wmethod", "longtimemethod", "fromDate", "endDate",
                "fromTime", "endTime", "fratio", "persons", "lat", "lng", "videoUrl", "tplData", "transit"};
        for (String k : same) {
            if (job.get(k) != null) {
                d.put(k, k.equals("wmethod") ? (Object) num(job.get(k)) : str(job.get(k)));
            }
        }
        d.put("addinfo", str(job.get("addInfo")));
        d.put("minAge", job.get("minAge") == null ? "-1" : str(job.get("minAge")));
        d.put("maxAge", job.get("maxAge") == null ? "-1" : str(job.get("maxAge")));
        d.put("salarycall", str(job.get("salaryCall")));
        d.put("jobtypename", str(job.get("jobTypeName")));
        d.put("openInsure", num(job.get("openInsure")));
        BackendServer.User pub = server.users.get(num(job.get("userId")));
        Map<String, Object> pubInfo = new LinkedHashMap<>();
        pubInfo.put("id", str(job.get("userId")));
        pubInfo.put("truename", pub == null ? "" : Applicants.nameOf(pub));
        pubInfo.put("cmpName", pub == null ? "" : Applicants.info(pub, "cmpName"));
        pubInfo.put("realNamed", pub == null ? 0 : num(pub.info.get("realNamed")));
        pubInfo.put("realCmped", pub == null ? 0 : num(pub.info.get("realCmped")));
        d.put("pubInfo", pubInfo);
        int applied = 0;
        for (Map<String, Object> a : server.applications.values()) {
            if (num(a.get("jobId")) == num(job.get("id")) && num(a.get("status")) != 2) {
                applied++;
            }
        }
        d.put("applyCount", applied);
        Map<String, Object> pay = payInfo(job);
        if (pay != null) {
            Map<String, Object> p = new LinkedHashMap<>(pay);
            p.put("id", num(job.get("id")));
            p.put("jobId", str(job.get("id")));
            p.put("amount", num(pay.get("amount")));
            d.put("jobPayinfo", p);
        }
        d.put("applyStatus", -1);
        d.put("applyId", "");
        d.put("collected", 0);
        if (call.user != null) {
            Map<String, Object> a = applicationOf(call.user.userId, job.get("id"));
            if (a != null && num(a.get("status")) != 2) {
                d.put("applyStatus", num(a.get("status")));
                d.put("applyId", str(a.get("id")));
            }
            Profiles profiles = server.part(Profiles.class);
            if (profiles != null && profiles.isCollected(call.user.userId, num(job.get("id")))) {
                d.put("collected", 1);
            }
        }
        return d;
    }

    /**
     * applyJob {jobId, simpleInfo?, detailId?, jobPushLogId?}. The profile gate: no name or gender
     * 1000; an age-limited position without a birthday 1001; a gender the position doesn't take
     * 1002; an age outside its range 1003; no place left 1004.
     */
    private Object applyJob(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> job = job(call.str("jobId"));
        Object info = call.params.get("simpleInfo");
        if (info instanceof Map) {
            Profiles profiles = server.part(Profiles.class);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) info).entrySet()) {
                String k = "name".equals(e.getKey()) ? "truename" : String.valueOf(e.getKey());
                if (Arrays.asList("truename", "gender", "birthDay").contains(k) && e.getValue() != null) {
                    u.info.put(k, str(e.getValue()));
                    if (profiles != null) {
                        profiles.resumeOf(u).put(k, k.equals("gender") ? (Object) (int) num(e.getValue()) : str(e.getValue()));
                    }
                }
            }
        }
        Map<String, Object> pay = payInfo(job);
        if (pay != null && num(pay.get("amount")) > 0) {
            throw new BackendServer.ApiError(500, "该兼职需先支付报名费");
        }
        String name = profile(u, "truename");
        String gender = profile(u, "gender");
        String birth = profile(u, "birthDay");
        long minAge = job.get("minAge") == null ? -1 : num(job.get("minAge"));
        long maxAge = job.get("maxAge") == null ? -1 : num(job.get("maxAge"));
        String genders = job.get("genders") == null ? "-1" : str(job.get("genders"));
        if (name.isEmpty() || gender.isEmpty()) {
            throw new BackendServer.ApiError(500, "请先填写报名信息", 1000);
        }
        if ((minAge > 0 || maxAge > 0) && birth.isEmpty()) {
            throw new BackendServer.ApiError(500, "该兼职有年龄要求，请填写你的生日", 1001);
        }
        if (!"-1".equals(genders) && !genders.isEmpty() && !genders.equals(gender)) {
            throw new BackendServer.ApiError(500, "该兼职仅限" + ("1".equals(genders) ? "男生" : "女生") + "报名", 1002);
        }
        if (minAge > 0 || maxAge > 0) {
            int age = age(birth);
            if ((minAge > 0 && age < minAge) || (maxAge > 0 && age > maxAge)) {
                throw new BackendServer.ApiError(500, "你的年龄不符合该兼职的要求", 1003);
            }
        }
        Map<String, Object> a = apply(u, job, call.str("detailId"), call.str("jobPushLogId"), null);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("subId", str(a.get("id")));
        String wx = str(job.get("wx"));
        out.put("fv", wx.isEmpty() ? 1 : 2);
        out.put("concatWx", wx);
        return out;
    }

    /** The seeker's basic data: the resume's, else what an apply form sent. */
    static String profile(BackendServer.User u, String key) {
        Object r = u.info.get("resume");
        Object v = r instanceof Map ? ((Map<?, ?>) r).get(key) : null;
        return v == null || str(v).isEmpty() ? Applicants.info(u, key) : str(v);
    }

    static int age(String birthDay) {
        try {
            String[] p = birthDay.split("-");
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - Integer.parseInt(p[0]);
            return now.get(Calendar.MONTH) + 1 < Integer.parseInt(p[1]) ? age - 1 : age;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Stores a new application (status 1), once while an earlier one to the position is open. */
    Map<String, Object> apply(BackendServer.User u, Map<String, Object> job, String detailId, String pushLogId, String orderNo) {
        synchronized (server.applications) {
            Map<String, Object> open = applicationOf(u.userId, job.get("id"));
            if (open != null && (num(open.get("status")) == 1 || num(open.get("status")) == 4)) {
                throw new BackendServer.ApiError(500, "您已报名该职位");
            }
            long persons = num(job.get("persons"));
            int taken = 0;
            for (Map<String, Object> o : server.applications.values()) {
                if (num(o.get("jobId")) == num(job.get("id")) && num(o.get("status")) == 4) {
                    taken++;
                }
            }
            if (persons > 0 && taken >= persons) {
                throw new BackendServer.ApiError(500, "该兼职已招满", 1004);
            }
            Map<String, Object> a = new ConcurrentHashMap<>();
            long id = server.newId();
            long now = System.currentTimeMillis();
            a.put("id", id);
            a.put("jobId", job.get("id"));
            a.put("userId", u.userId);
            a.put("employerId", job.get("userId"));
            a.put("status", 1);
            a.put("evpub", 0);
            a.put("applyTime", now);
            if (detailId != null) {
                a.put("detailId", detailId);
            }
            if (pushLogId != null) {
                a.put("jobPushLogId", pushLogId);
            }
            if (orderNo != null) {
                a.put("orderNo", orderNo);
            }
            addLog(a, "报名成功，等待商家录取", now);
            server.applications.put(id, a);
            server.log("application " + id + ": user " + u.userId + " applied to position " + job.get("id"));
            return a;
        }
    }

    @SuppressWarnings("unchecked")
    static void addLog(Map<String, Object> a, String remarker, long time) {
        List<Map<String, Object>> logs = (List<Map<String, Object>>) a.computeIfAbsent("logs", k -> new ArrayList<>());
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("remarker", remarker);
        entry.put("addTime", time);
        logs.add(entry);
    }

    /** jobPay {payMethod 1 Alipay | 2 WeChat, jobId, type 1}: an unpaid order, as the pay SDK's order string. */
    private Object jobPay(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> job = job(call.str("jobId"));
        Map<String, Object> pay = payInfo(job);
        if (pay == null || num(pay.get("amount")) <= 0) {
            throw new BackendServer.ApiError(500, "该兼职无需支付");
        }
        Map<String, Object> open = applicationOf(u.userId, job.get("id"));
        if (open != null && (num(open.get("status")) == 1 || num(open.get("status")) == 4)) {
            throw new BackendServer.ApiError(500, "您已报名该职位");
        }
        String orderNo = "JP" + server.newId();
        Map<String, Object> o = new ConcurrentHashMap<>();
        o.put("orderNo", orderNo);
        o.put("jobId", job.get("id"));
        o.put("userId", u.userId);
        o.put("amount", num(pay.get("amount")));
        o.put("payMethod", call.num("payMethod", 1));
        o.put("paid", false);
        orders.put(orderNo, o);
        server.log("order " + orderNo + " for position " + job.get("id") + ": " + o.get("amount") + " cents");
        Map<String, Object> out = new LinkedHashMap<>();
        if (call.num("payMethod", 1) == 2) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appId", "wx-standin");
            wx.put("partnerId", "standin");
            wx.put("prepayId", orderNo);
            wx.put("nonceStr", Long.toHexString(server.newId()));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("pkg", "Sign=WXPay");
            wx.put("paySign", BackendServer.md5(orderNo));
            out.put("payString", server.gson.toJson(wx));
        } else {
            out.put("payString", "out_trade_no=" + orderNo + "&total_amount=" + o.get("amount") + "&subject=" + str(job.get("title")));
        }
        out.put("serNo", orderNo);
        out.put("success", "true");
        return out;
    }

    public boolean rewarded(long userId, String detailId) {
        return rewards.containsKey(userId + ":" + detailId);
    }

    /** The newest order of the seeker for the position, or null. */
    public String lastOrder(long userId, long jobId) {
        String no = null;
        for (Map<String, Object> o : orders.values()) {
            if (num(o.get("userId")) == userId && num(o.get("jobId")) == jobId
                    && (no == null || no.compareTo(str(o.get("orderNo"))) < 0)) {
                no = str(o.get("orderNo"));
            }
        }
        return no;
    }

    /** The payment notification: the order is paid, and the seeker is applied to the position. */
    public synchronized void notifyPaid(String orderNo) {
        Map<String, Object> o = orders.get(orderNo);
        if (o == null || Boolean.TRUE.equals(o.get("paid"))) {
            return;
        }
        o.put("paid", true);
        BackendServer.User u = server.users.get(num(o.get("userId")));
        Map<String, Object> a = apply(u, server.positions.get(num(o.get("jobId"))), null, null, orderNo);
        server.log("order " + orderNo + " paid: application " + a.get("id"));
    }

    /** getInsureOpen {deviceId, jobId, type}: open 1 when the position offers the insurance. */
    private Object insureOpen(BackendServer.Call call) {
        Map<String, Object> job = job(call.str("jobId"));
        shareConfig();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("open", num(job.get("openInsure")) == 1 ? 1 : 0);
        return out;
    }

    /**
     * The insurance dialogs' button texts (getConfig l.btnTxt / a.btnTxt: {"1": sure, "2": cancel},
     * as BxBtnBean reads them). The Me part registers
     * /sys/getConfig only when nobody did, after this part, so it is shared when the offer opens.
     */
    private synchronized void shareConfig() {
        if (configShared) {
            return;
        }
        configShared = true;
        share("/sys/getConfig", call -> "l.btnTxt".equals(call.str("name")) || "a.btnTxt".equals(call.str("name")), call -> {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("1", "l.btnTxt".equals(call.str("name")) ? "免费领取保障" : "立即领取");
            b.put("2", "暂不需要");
            return server.gson.toJson(b);
        });
    }

    /** queryExtendsJobs {id}: other live positions of the same city the seeker hasn't applied to. */
    private Object extendsJobs(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> job = server.positions.get(num(call.str("id")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> p : server.positions.values()) {
            if (num(p.get("status")) != 5 || job == null || num(p.get("id")) == num(job.get("id"))
                    || !str(p.get("cityName")).equals(str(job.get("cityName"))) || applicationOf(u.userId, p.get("id")) != null) {
                continue;
            }
            items.add(row(p));
        }
        items.sort(Comparator.comparingLong(r -> -num(r.get("id"))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", items.size());
        out.put("items", items);
        return out;
    }

    /** The browse reward of a voucher, once per seeker and voucher. */
    private Object reward(BackendServer.Call call, String detailId, int tplType) {
        BackendServer.User u = call.needUser();
        if (detailId == null || detailId.isEmpty()) {
            throw new BackendServer.ApiError(500, "奖励不存在");
        }
        if (rewards.putIfAbsent(u.userId + ":" + detailId, System.currentTimeMillis()) != null) {
            throw new BackendServer.ApiError(500, "该奖励已领取");
        }
        server.log("reward " + detailId + " to user " + u.userId + " for position " + call.str("jobId"));
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("userId", u.userId);
        n.put("jobId", num(call.str("jobId")));
        n.put("addTime", System.currentTimeMillis());
        n.put("tplType", tplType);
        rewardNotices.add(n);
        return null;
    }

    /** getShareInfo {id}: a live position's share card (ShareBean: title, msg, linkUrl, jobId). */
    private Object shareInfo(BackendServer.Call call) {
        Map<String, Object> job = job(call.str("id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", job.get("title"));
        m.put("msg", job.get("remarker"));
        m.put("linkUrl", server.baseUrl() + "h5/job?id=" + job.get("id"));
        m.put("jobId", String.valueOf(job.get("id")));
        return m;
    }

    /** queryApplyList {page, pageSize, status?}: the seeker's applications, newest first: {total, records}. */
    private Object applyList(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        String status = call.str("status");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> a : server.applications.values()) {
            if (num(a.get("userId")) == u.userId && (status == null || status.isEmpty() || num(status) == num(a.get("status")))) {
                hits.add(a);
            }
        }
        hits.sort(Comparator.comparingLong((Map<String, Object> a) -> num(a.get("applyTime"))).thenComparingLong(a -> num(a.get("id"))).reversed());
        int page = Math.max(1, call.num("page", 1));
        int size = Math.max(1, call.num("pageSize", 20));
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < hits.size() && i < page * size; i++) {
            Map<String, Object> a = hits.get(i);
            Map<String, Object> job = server.positions.getOrDefault(num(a.get("jobId")), new LinkedHashMap<>());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("applyId", str(a.get("id")));
            r.put("jobId", str(a.get("jobId")));
            r.put("pubId", str(a.get("employerId")));
            r.put("title", str(job.get("title")));
            r.put("salaryMethod", num(job.get("salaryMethod")));
            r.put("salary", num(job.get("salary")));
            r.put("minSalary", num(job.get("minSalary")));
            r.put("maxSalary", num(job.get("maxSalary")));
            r.put("salaryunit", Publish.unitLabel(job.get("salaryunit")));
            r.put("address", job.get("regionName") == null ? str(job.get("addInfo")) : str(job.get("regionName")));
            r.put("typeId", num(job.get("typeId")));
            r.put("status", num(a.get("status")));
            r.put("evpub", num(a.get("evpub")));
            r.put("cancelReson", str(a.get("cancelReson")));
            records.add(r);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", hits.size());
        out.put("records", records);
        return out;
    }

    /** getApplyDetail {id, needConcat}: SignDetailBean; the employer's contacts once admitted. */
    @SuppressWarnings("unchecked")
    private Object applyDetail(BackendServer.Call call) {
        Map<String, Object> a = own(call, "id");
        Map<String, Object> job = server.positions.getOrDefault(num(a.get("jobId")), new LinkedHashMap<>());
        BackendServer.User pub = server.users.get(num(a.get("employerId")));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", str(a.get("id")));
        d.put("jobId", str(a.get("jobId")));
        d.put("pubId", str(a.get("employerId")));
        d.put("title", str(job.get("title")));
        d.put("salaryMethod", num(job.get("salaryMethod")));
        d.put("salary", num(job.get("salary")));
        d.put("minSalary", num(job.get("minSalary")));
        d.put("maxSalary", num(job.get("maxSalary")));
        d.put("salaryunit", Publish.unitLabel(job.get("salaryunit")));
        d.put("ico", pub == null ? "" : Applicants.info(pub, "ico"));
        String shop = pub == null ? "" : Applicants.info(pub, "cmpName");
        d.put("shopName", shop.isEmpty() && pub != null ? Applicants.nameOf(pub) : shop);
        d.put("status", num(a.get("status")));
        d.put("evpub", num(a.get("evpub")));
        d.put("tsSessionId", str(a.get("tsSessionId")));
        List<Map<String, Object>> logs = new ArrayList<>();
        Object l = a.get("logs");
        if (l instanceof List) {
            for (Object e : (List<?>) l) {
                logs.add(0, new LinkedHashMap<>((Map<String, Object>) e));
            }
        }
        d.put("jobApplylogList", logs);
        if (call.num("needConcat", 0) == 1) {
            Map<String, Object> c = new LinkedHashMap<>();
            long s = num(a.get("status"));
            c.put("showInfo", s == 4 || s == 6 ? 1 : 0);
            for (String k : new String[]{"wx", "mobile", "qq", "wcpno", "ddno", "telno", "otherno"}) {
                c.put(k, s == 4 || s == 6 ? str(job.get(k)) : "");
            }
            c.put("subId", str(a.get("id")));
            d.put("jobSubResult", c);
        }
        return d;
    }

    /** giveUpApply {applyId, reason, reasonCode}: an open application becomes 已放弃 (2). */
    private Object giveUp(BackendServer.Call call) {
        Map<String, Object> a = own(call, "applyId");
        synchronized (a) {
            long s = num(a.get("status"));
            if (s != 1 && s != 4) {
                throw new BackendServer.ApiError(500, "该报名不能放弃");
            }
            String reason = call.str("reason") == null ? "" : call.str("reason");
            a.put("status", 2);
            a.put("reason", reason);
            a.put("reasonCode", call.str("reasonCode") == null ? "" : call.str("reasonCode"));
            addLog(a, "已放弃" + (reason.isEmpty() ? "" : "：" + reason), System.currentTimeMillis());
        }
        server.log("application " + a.get("id") + " given up");
        return null;
    }

    /** evalUser {applyId, content, evType 2, score}: the seeker evaluates an admitted or finished job, once. */
    private Object evaluate(BackendServer.Call call) {
        Map<String, Object> a = own(call, "applyId");
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new BackendServer.ApiError(500, "请输入评价的内容");
        }
        synchronized (a) {
            if (num(a.get("status")) != 4 && num(a.get("status")) != 6) {
                throw new BackendServer.ApiError(500, "录取后才能评价");
            }
            if (num(a.get("evpub")) == 1) {
                throw new BackendServer.ApiError(500, "您已评价过该兼职");
            }
            a.put("evpub", 1);
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("applyId", a.get("id"));
        e.put("jobId", a.get("jobId"));
        e.put("userId", a.get("userId"));
        e.put("employerId", a.get("employerId"));
        e.put("content", content);
        e.put("score", call.num("score", 5));
        e.put("addTime", System.currentTimeMillis());
        synchronized (evaluations) {
            evaluations.add(e);
        }
        return null;
    }

    public List<Map<String, Object>> evaluations() {
        synchronized (evaluations) {
            return new ArrayList<>(evaluations);
        }
    }
}
