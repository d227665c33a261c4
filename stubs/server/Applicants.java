// Part of the backend stand-in (see BackendServer): the employer's applicants: lists by stage with filters, admit/reject/finish, rating, resume and tags, wage confirmation.
//
// It works on the shared server.applications (written by Applies when a seeker applies). The
// status an employer sets is the one the seeker's "my applications" shows: 1 待录取, 4 已录取
// (the employer's 待结算), 3 rejected and 5 admission cancelled (未录取), 6 finished (已结算).
// Fields this part adds to an application: admitTime, cancelReson (the reject reason), finishTime,
// paySalary (cents), payRemarker, evaluated (1 once the employer rated the worker), userScore,
// userEvContent; and one entry per step in "logs" ({remarker, addTime}).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Applicants {

    final BackendServer server;
    /** The employers' tags on seekers' resumes: employerId + ":" + seekerId -> tag text. */
    final Map<String, String> tags = new ConcurrentHashMap<>();

    Applicants(BackendServer server) {
        this.server = server;
        server.routes.put("/job/pub/queryJobSubList", this::queryJobSubList);
        server.routes.put("/job/pub/queryTypeCountList", this::queryTypeCountList);
        server.routes.put("/job/pub/admissionApply", this::admissionApply);
        server.routes.put("/job/pub/getResume", this::getResume);
        server.routes.put("/job/pub/signUserResume", this::signUserResume);
        // Shared paths: this part answers the employer's kind, the part registered before answers the rest.
        BackendServer.Handler evalBefore = server.routes.get("/user/eval/evalUser");
        server.routes.put("/user/eval/evalUser", call -> call.num("evType", 0) == 1 || evalBefore == null
                ? evalUser(call) : evalBefore.handle(call));
        BackendServer.Handler selectsBefore = server.routes.get("/sys/selects");
        server.routes.put("/sys/selects", call -> call.num("id", 0) == 22 || selectsBefore == null
                ? selects(call) : selectsBefore.handle(call));
    }

    /** The employer's applicants in one stage, filtered, sorted and paged as asked: {total, records}. */
    private Object queryJobSubList(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        int status = call.num("status", 1);
        String jobId = call.str("jobId");
        String gender = call.str("gender");
        String student = call.str("labelId");
        String signed = call.str("signed");
        int orderBy = call.num("orderby", status == 1 ? 1 : 3);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> a : server.applications.values()) {
            if (!isEmployers(u, a) || num(a.get("status")) != status) {
                continue;
            }
            if (jobId != null && !jobId.isEmpty() && !jobId.equals(str(a.get("jobId")))) {
                continue;
            }
            BackendServer.User seeker = server.users.get(num(a.get("userId")));
            if (gender != null && !gender.isEmpty() && !gender.equals(genderOf(seeker))) {
                continue;
            }
            if (student != null && !student.isEmpty() && !student.equals(isStudent(seeker) ? "1" : "0")) {
                continue;
            }
            if (signed != null && !signed.isEmpty() && !signed.equals(tagOf(u, seeker) == null ? "0" : "1")) {
                continue;
            }
            hits.add(a);
        }
        String timeKey = orderBy == 1 || orderBy == 2 ? "applyTime" : "admitTime";
        Comparator<Map<String, Object>> byTime = Comparator.comparingLong(a -> num(a.get(timeKey)));
        byTime = byTime.thenComparingLong(a -> num(a.get("id")));
        hits.sort(orderBy == 1 || orderBy == 3 ? byTime : byTime.reversed());
        int page = Math.max(1, call.num("page", 1));
        int size = Math.max(1, call.num("pageSize", 20));
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < hits.size() && i < page * size; i++) {
            records.add(row(u, hits.get(i)));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", hits.size());
        out.put("records", records);
        return out;
    }

    /** One CandidateBean: the application with the seeker's name, gender, label, avatar and the position's title. */
    private Map<String, Object> row(BackendServer.User employer, Map<String, Object> a) {
        BackendServer.User seeker = server.users.get(num(a.get("userId")));
        Map<String, Object> job = server.positions.get(num(a.get("jobId")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", str(a.get("id")));
        r.put("userId", str(a.get("userId")));
        r.put("jobId", str(a.get("jobId")));
        r.put("name", nameOf(seeker));
        r.put("gender", genderOf(seeker));
        r.put("userlabel", info(seeker, "label"));
        r.put("lable", tagOf(employer, seeker) == null ? "" : tagOf(employer, seeker));
        r.put("title", job == null ? "" : str(job.get("title")));
        r.put("applyTime", num(a.get("applyTime")));
        r.put("status", num(a.get("status")));
        r.put("evaluated", num(a.get("evaluated")));
        r.put("ico", info(seeker, "ico"));
        return r;
    }

    /** The employer's positions with how many applied to each: [{name, jobId, fcount}], newest first. */
    private Object queryTypeCountList(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        List<Map<String, Object>> jobs = new ArrayList<>();
        for (Map<String, Object> job : server.positions.values()) {
            if (num(job.get("userId")) == u.userId && num(job.get("status")) != 10) {
                jobs.add(job);
            }
        }
        jobs.sort(Comparator.comparingLong((Map<String, Object> j) -> num(j.get("createTime")))
                .thenComparingLong(j -> num(j.get("id"))).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> job : jobs) {
            int count = 0;
            for (Map<String, Object> a : server.applications.values()) {
                if (num(a.get("jobId")) == num(job.get("id"))) {
                    count++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", str(job.get("title")));
            m.put("jobId", str(job.get("id")));
            m.put("fcount", count);
            out.add(m);
        }
        return out;
    }

    /**
     * The employer's step on one application: opType 4 admit and 3 reject (with reason) a waiting
     * one, 5 cancel the admission and 6 finish (paid salary in cents, remark) an admitted one.
     */
    private Object admissionApply(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> a = employersApplication(u, call.str("applyId"));
        int opType = call.num("opType", 0);
        long status = num(a.get("status"));
        long now = System.currentTimeMillis();
        String log;
        synchronized (a) {
            if ((opType == 3 || opType == 4) && status != 1) {
                throw new BackendServer.ApiError(500, "该报名不是待录取状态");
            }
            if ((opType == 5 || opType == 6) && status != 4) {
                throw new BackendServer.ApiError(500, "该报名不是已录取状态");
            }
            switch (opType) {
                case 4:
                    a.put("admitTime", now);
                    log = "商家已录取";
                    break;
                case 3:
                    String reason = call.str("reason");
                    a.put("cancelReson", reason == null ? "" : reason);
                    log = "商家未录取" + (reason == null || reason.isEmpty() ? "" : "：" + reason);
                    break;
                case 5:
                    log = "商家已取消录取";
                    break;
                case 6:
                    long cents = call.num("salary", -1);
                    if (cents <= 0) {
                        throw new BackendServer.ApiError(500, "请输入支付金额");
                    }
                    a.put("paySalary", cents);
                    a.put("payRemarker", call.str("remarkder") == null ? "" : call.str("remarkder"));
                    a.put("finishTime", now);
                    log = "工作完结，商家已线下支付工资" + String.format("%.2f", cents / 100.0) + "元";
                    break;
                default:
                    throw new BackendServer.ApiError(500, "不支持的操作");
            }
            a.put("status", opType);
            addLog(a, log, now);
        }
        server.log("application " + a.get("id") + " opType " + opType + " -> status " + a.get("status"));
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void addLog(Map<String, Object> a, String remarker, long time) {
        List<Map<String, Object>> logs = (List<Map<String, Object>>) a.computeIfAbsent("logs", k -> new ArrayList<>());
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("remarker", remarker);
        entry.put("addTime", time);
        logs.add(entry);
    }

    /** The employer rates a worker whose work is finished (evType 1), once per application. */
    private Object evalUser(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> a = employersApplication(u, call.str("applyId"));
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new BackendServer.ApiError(500, "请输入评价的内容");
        }
        synchronized (a) {
            if (num(a.get("status")) != 6) {
                throw new BackendServer.ApiError(500, "工作完结后才能评价");
            }
            if (num(a.get("evaluated")) == 1) {
                throw new BackendServer.ApiError(500, "已评价过了");
            }
            a.put("userScore", Math.max(1, Math.min(5, call.num("score", 5))));
            a.put("userEvContent", content.trim());
            a.put("evaluated", 1);
        }
        server.log("application " + a.get("id") + " rated " + a.get("userScore"));
        return null;
    }

    /** The label list with id 22: the tags an employer may add to a worker's rating. */
    private Object selects(BackendServer.Call call) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[] labels = {"工作认真", "准时到岗", "沟通顺畅", "吃苦耐劳"};
        for (int i = 0; i < labels.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("label", labels[i]);
            m.put("value", String.valueOf(i + 1));
            out.add(m);
        }
        return out;
    }

    /**
     * A seeker's resume for the employer (VitaInfoBean): status of the latest application to this
     * employer, the employer's tag as label, and userBaseInfo from the seeker's stored profile.
     */
    private Object getResume(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        BackendServer.User seeker = server.users.get(num(call.str("userId")));
        if (seeker == null) {
            throw new BackendServer.ApiError(500, "用户不存在");
        }
        Map<String, Object> latest = null;
        int scores = 0;
        int rated = 0;
        int unpromise = 0;
        for (Map<String, Object> a : server.applications.values()) {
            if (num(a.get("userId")) != seeker.userId) {
                continue;
            }
            if (num(a.get("evaluated")) == 1) {
                scores += num(a.get("userScore"));
                rated++;
            }
            // A seeker who gives up after being admitted breaks a promise.
            if (num(a.get("status")) == 2 && a.get("admitTime") != null) {
                unpromise++;
            }
            if (isEmployers(u, a) && (latest == null || num(a.get("applyTime")) >= num(latest.get("applyTime")))) {
                latest = a;
            }
        }
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("id", String.valueOf(seeker.userId));
        base.put("truename", nameOf(seeker));
        base.put("gender", genderOf(seeker));
        for (String key : new String[]{"label", "ico", "birthDay", "skillCerts", "simpleInfo", "dispositions", "skills", "appearances"}) {
            base.put(key, info(seeker, key));
        }
        for (String key : new String[]{"userEduInfos", "worklogs", "schlogs"}) {
            base.put(key, infoValue(seeker, key));
        }
        base.put("unpromise", String.valueOf(unpromise));
        base.put("score", rated == 0 ? "0" : String.valueOf(Math.round(scores * 10.0 / rated) / 10.0));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", latest == null ? 0 : num(latest.get("status")));
        out.put("label", tagOf(u, seeker));
        out.put("userBaseInfo", base);
        return out;
    }

    /** The employer's tag on a seeker's resume. */
    private Object signUserResume(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        BackendServer.User seeker = server.users.get(num(call.str("userId")));
        String text = call.str("signText");
        if (seeker == null) {
            throw new BackendServer.ApiError(500, "用户不存在");
        }
        if (text == null || text.trim().isEmpty()) {
            throw new BackendServer.ApiError(500, "请输入标记内容");
        }
        tags.put(u.userId + ":" + seeker.userId, text.trim());
        return null;
    }

    /** The application with that id on one of the employer's positions, or a business error. */
    private Map<String, Object> employersApplication(BackendServer.User u, String applyId) {
        Map<String, Object> a = server.applications.get(num(applyId));
        if (a == null || !isEmployers(u, a)) {
            throw new BackendServer.ApiError(500, "报名记录不存在");
        }
        return a;
    }

    private boolean isEmployers(BackendServer.User u, Map<String, Object> a) {
        if (a.get("employerId") != null) {
            return num(a.get("employerId")) == u.userId;
        }
        Map<String, Object> job = server.positions.get(num(a.get("jobId")));
        return job != null && num(job.get("userId")) == u.userId;
    }

    public String tagOf(BackendServer.User employer, BackendServer.User seeker) {
        return seeker == null ? null : tags.get(employer.userId + ":" + seeker.userId);
    }

    /** The seeker's gender as the app codes it ("1" man, "0" woman), "-1" when unknown. */
    static String genderOf(BackendServer.User seeker) {
        String g = info(seeker, "gender");
        return g.isEmpty() ? "-1" : g;
    }

    /** A student is a seeker whose occupation (label) is 学生, or labelId "1". */
    static boolean isStudent(BackendServer.User seeker) {
        return "1".equals(info(seeker, "labelId")) || info(seeker, "label").contains("学生");
    }

    static String nameOf(BackendServer.User seeker) {
        if (seeker == null) {
            return "";
        }
        String n = info(seeker, "truename");
        return n.isEmpty() ? seeker.displayName : n;
    }

    /** A field of the user's resume (kept by Profiles under info "resume"), else of the user's info. */
    static String info(BackendServer.User user, String key) {
        Object v = infoValue(user, key);
        return v == null ? "" : str(v);
    }

    static Object infoValue(BackendServer.User user, String key) {
        if (user == null) {
            return null;
        }
        Object resume = user.info.get("resume");
        Object v = resume instanceof Map ? ((Map<?, ?>) resume).get(key) : null;
        return v != null ? v : user.info.get(key);
    }

    static String str(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    static long num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return v == null ? 0 : (long) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
