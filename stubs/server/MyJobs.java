// Part of the backend stand-in (see BackendServer): the employer's own positions: lists by status, search, detail, pause/resume/end/delete, refresh quota, contacts, viewers.
//
// Position status: 0/1 审核中, 3 被驳回 (failReason), 4 暂停, 5 招聘中, 6 已结束, 10 删除 (kept, shown nowhere).
// The list tabs ask for status 1 招聘中 = {5, 4}, 2 待发布 = {0, 1, 3}, 3 已下线 = {6}; no status = all (search).
// Review: every save of /job/pub/saveJobInfo is reviewed here at once: a title or description that
// carries a contact (a run of 7+ digits, 微信/vx/QQ) is rejected (status 3), since contacts go in
// the contact fields. opJob allows 5->4, 4->5, 4/5->6, 3/6->10.
// Refresh: DAILY_REFRESH refreshes per employer and day, only for live positions.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class MyJobs {

    static final int DAILY_REFRESH = 3;
    static final String CONTACT_REJECT = "职位标题或描述中不能含有联系方式，请填写在联系方式中";
    private static final Pattern CONTACT = Pattern.compile("\\d{7,}|微信|vx|VX|[Qq][Qq]");

    final BackendServer server;
    /** Refreshes used per employer: userId -> {epochDay, used}. */
    private final Map<Long, long[]> refreshes = new ConcurrentHashMap<>();
    /** Viewers per position: jobId -> (viewer userId -> last view time). */
    private final Map<Long, Map<Long, Long>> views = new ConcurrentHashMap<>();
    /** Views per position, every look counted: jobId -> views. */
    private final Map<Long, Integer> viewCounts = new ConcurrentHashMap<>();
    /** WeChat contacts per position: jobId -> list of {id, jobId, value, remarker, status, indexNo}. */
    private final Map<Long, List<Map<String, Object>>> wx = new ConcurrentHashMap<>();

    MyJobs(BackendServer server) {
        this.server = server;
        server.routes.put("/job/pub/queryJobList", this::queryJobList);
        server.routes.put("/job/pub/getDetail", this::detail);
        server.routes.put("/job/pub/opJob", this::opJob);
        server.routes.put("/job/refresh/getData", this::refreshData);
        server.routes.put("/job/refresh/confirm", this::refreshConfirm);
        server.routes.put("/job/back/getConcatInfo", this::concatInfo);
        server.routes.put("/job/pub/updateConcatInfo", this::updateConcat);
        server.routes.put("/job/pub/queryJobWxList", call -> wxList(own(call, "id")));
        server.routes.put("/job/pub/saveConcatWX", this::saveWx);
        server.routes.put("/job/pub/delConcatWX", this::delWx);
        server.routes.put("/job/pub/queryJobViews", this::queryJobViews);
        // The review runs right after the publish part stored a position. A seeker's look at a
        // position's detail (/job/sub/getDetail, the Applies part) is counted by viewed().
        BackendServer.Handler save = server.routes.get("/job/pub/saveJobInfo");
        if (save != null) {
            server.routes.put("/job/pub/saveJobInfo", call -> {
                Object out = save.handle(call);
                review(call.needUser().userId);
                return out;
            });
        }
    }

    static int status(Map<String, Object> job) {
        Object s = job.get("status");
        return s instanceof Number ? ((Number) s).intValue() : 0;
    }

    /** The stand-in's review of the employer's live positions (see the top). */
    void review(long userId) {
        for (Map<String, Object> job : server.positions.values()) {
            if (Long.valueOf(userId).equals(job.get("userId")) && status(job) == 5) {
                String text = job.get("title") + " " + job.get("remarker");
                if (CONTACT.matcher(text).find()) {
                    job.put("status", 3);
                    job.put("failReason", CONTACT_REJECT);
                    server.log("position " + job.get("id") + " rejected: contact in text");
                } else {
                    job.remove("failReason");
                }
            }
        }
    }

    /** Records that a seeker looked at a position. */
    public void viewed(long jobId, BackendServer.User viewer) {
        Map<String, Object> job = server.positions.get(jobId);
        if (job != null && !Long.valueOf(viewer.userId).equals(job.get("userId"))) {
            views.computeIfAbsent(jobId, k -> new ConcurrentHashMap<>()).put(viewer.userId, System.currentTimeMillis());
            viewCounts.merge(jobId, 1, Integer::sum);
        }
    }

    /** Refreshes left today for the employer. */
    public int refreshLeft(BackendServer.User u) {
        long[] used = refreshes.get(u.userId);
        long today = LocalDate.now().toEpochDay();
        return used == null || used[0] != today ? DAILY_REFRESH : (int) Math.max(0, DAILY_REFRESH - used[1]);
    }

    /** The caller's own position under the given key, or the error the screens toast. */
    private Map<String, Object> own(BackendServer.Call call, String key) {
        BackendServer.User u = call.needUser();
        String id = call.str(key);
        Map<String, Object> job = id == null || !id.matches("\\d+") ? null : server.positions.get(Long.parseLong(id));
        if (job == null || status(job) == 10 || !Long.valueOf(u.userId).equals(job.get("userId"))) {
            throw new BackendServer.ApiError(500, "职位不存在");
        }
        return job;
    }

    /** Whole numbers as the app's beans read them (JSON numbers arrive as doubles). */
    static Object plain(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return ((Double) v).longValue();
        }
        return v;
    }

    private static String str(Map<String, Object> job, String key) {
        Object v = plain(job.get(key));
        return v == null ? "" : String.valueOf(v);
    }

    private Map<String, Object> template(Map<String, Object> job) {
        BackendServer.Handler tpl = server.routes.get("/job/pub/getTplDetail");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", str(job, "jobenId"));
        BackendServer.User owner = server.users.get((Long) job.get("userId"));
        try {
            Object t = tpl == null ? null : tpl.handle(new BackendServer.Call("/job/pub/getTplDetail", new LinkedHashMap<>(), p, owner));
            return t == null ? null : server.gson.fromJson(server.gson.toJson(t), Map.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The label of a code in a template list ({value, label}); the code itself if none. */
    @SuppressWarnings("unchecked")
    private static String label(Map<String, Object> tpl, String list, String code) {
        if (tpl != null && tpl.get(list) instanceof List) {
            for (Map<String, Object> item : (List<Map<String, Object>>) tpl.get(list)) {
                if (String.valueOf(item.get("value")).equals(code)) {
                    return String.valueOf(item.get("label"));
                }
            }
        }
        return code;
    }

    private static String typeName(Map<String, Object> job) {
        String[] t = Publish.type(str(job, "jobenId"));
        return t == null ? "" : t[3];
    }

    private int countApplies(Object jobId, int... statuses) {
        int n = 0;
        for (Map<String, Object> a : server.applications.values()) {
            if (String.valueOf(plain(jobId)).equals(String.valueOf(plain(a.get("jobId"))))) {
                Object s = plain(a.get("status"));
                int st = s instanceof Number ? ((Number) s).intValue() : -1;
                boolean match = statuses.length == 0;
                for (int want : statuses) {
                    match |= st == want;
                }
                n += match ? 1 : 0;
            }
        }
        return n;
    }

    /** One row of the list (JobBean). */
    private Map<String, Object> row(Map<String, Object> job) {
        Map<String, Object> tpl = template(job);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(job, "id"));
        m.put("title", job.get("title"));
        m.put("status", status(job));
        m.put("failReason", job.get("failReason"));
        m.put("salaryMethod", plain(job.get("salaryMethod")));
        m.put("salary", plain(job.get("salary")));
        m.put("minSalary", plain(job.get("minSalary")));
        m.put("maxSalary", plain(job.get("maxSalary")));
        m.put("salaryUnit", label(tpl, "salaryunit", str(job, "salaryunit")));
        m.put("jobTypeName", typeName(job));
        m.put("settles", label(tpl, "settles", str(job, "settles")));
        m.put("persons", str(job, "persons"));
        m.put("fviews", viewCounts.getOrDefault((Long) job.get("id"), 0));
        Map<Long, Long> v = views.get((Long) job.get("id"));
        m.put("freads", String.valueOf(v == null ? 0 : v.size()));
        m.put("fapplys", String.valueOf(countApplies(job.get("id"))));
        m.put("admissions", String.valueOf(countApplies(job.get("id"), 2)));
        m.put("cmpCount", String.valueOf(countApplies(job.get("id"), 6)));
        return m;
    }

    private static boolean inTab(int tab, int status) {
        switch (tab) {
            case 1:
                return status == 5 || status == 4;
            case 2:
                return status == 0 || status == 1 || status == 3;
            case 3:
                return status == 6;
            default:
                return status != 10;
        }
    }

    /** {status (tab), q, page, pageSize} -> {total, records}, newest refresh first. */
    private Object queryJobList(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        int tab = call.num("status", 0);
        String q = call.str("q") == null ? "" : call.str("q").trim();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> job : server.positions.values()) {
            if (Long.valueOf(u.userId).equals(job.get("userId")) && inTab(tab, status(job))
                    && (q.isEmpty() || String.valueOf(job.get("title")).contains(q))) {
                mine.add(job);
            }
        }
        mine.sort(Comparator.comparingLong((Map<String, Object> j) -> ((Number) j.get("refreshTime")).longValue()).reversed());
        int page = Math.max(1, call.num("page", 1));
        int size = Math.max(1, call.num("pageSize", 20));
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            records.add(row(mine.get(i)));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", mine.size());
        out.put("records", records);
        return out;
    }

    /** {id} -> JobDetailBean: jobInfo as stored, the category's template, counts. */
    private Object detail(BackendServer.Call call) {
        Map<String, Object> job = own(call, "id");
        Map<String, Object> info = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : job.entrySet()) {
            if (!(e.getValue() instanceof Map) && !(e.getValue() instanceof List)) {
                Object v = plain(e.getValue());
                info.put(e.getKey(), v instanceof Number && !e.getKey().matches("status|salary|minSalary|maxSalary|salaryMethod|wmethod|applytype|lat|lng")
                        ? String.valueOf(v) : v);
            }
        }
        info.put("id", str(job, "id"));
        info.put("jobTypeName", typeName(job));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("jobInfo", info);
        m.put("jobInfoTplDetail", template(job));
        m.put("jobTypeName", typeName(job));
        m.put("schoolsList", new ArrayList<>());
        m.put("fapplys", countApplies(job.get("id")));
        m.put("admissions", countApplies(job.get("id"), 2));
        m.put("cmpCount", countApplies(job.get("id"), 6));
        return m;
    }

    /** {id, status}: pause 4, resume 5, end 6, delete 10, from the states the screens offer them in. */
    private Object opJob(BackendServer.Call call) {
        Map<String, Object> job = own(call, "id");
        int from = status(job);
        int to = call.num("status", -1);
        boolean ok = (to == 4 && from == 5) || (to == 5 && from == 4) || (to == 6 && (from == 4 || from == 5))
                || (to == 10 && (from == 3 || from == 6));
        if (!ok) {
            throw new BackendServer.ApiError(500, "当前职位状态不能进行此操作");
        }
        job.put("status", to);
        server.log("position " + job.get("id") + " status " + from + " -> " + to);
        return null;
    }

    private Object refreshData(BackendServer.Call call) {
        own(call, "jobId");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dailyTimes", refreshLeft(call.user));
        m.put("times", DAILY_REFRESH);
        m.put("refreshFee", server.part(Employer.class).refreshFee(call.user));
        return m;
    }

    private Object refreshConfirm(BackendServer.Call call) {
        Map<String, Object> job = own(call, "jobId");
        if (status(job) != 5) {
            throw new BackendServer.ApiError(500, "只有招聘中的职位可以刷新");
        }
        synchronized (refreshes) {
            if (refreshLeft(call.user) <= 0) {
                throw new BackendServer.ApiError(500, "今日刷新次数已用完");
            }
            long today = LocalDate.now().toEpochDay();
            long[] used = refreshes.get(call.user.userId);
            refreshes.put(call.user.userId, used == null || used[0] != today ? new long[]{today, 1} : new long[]{today, used[1] + 1});
        }
        job.put("refreshTime", System.currentTimeMillis());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dailyTimes", refreshLeft(call.user));
        return m;
    }

    private static final String[] CONTACT_KEYS = {"mobile", "qq", "wcpno", "ddno", "telno", "otherno"};

    private Object concatInfo(BackendServer.Call call) {
        Map<String, Object> job = own(call, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(job, "id"));
        for (String k : CONTACT_KEYS) {
            m.put(k, str(job, k));
        }
        m.put("wxList", wxList(job));
        return m;
    }

    private Object updateConcat(BackendServer.Call call) {
        Map<String, Object> job = own(call, "id");
        for (String k : CONTACT_KEYS) {
            job.put(k, call.str(k) == null ? "" : call.str(k).trim());
        }
        boolean none = wxList(job).isEmpty();
        for (String k : CONTACT_KEYS) {
            none &= str(job, k).isEmpty();
        }
        if (none) {
            throw new BackendServer.ApiError(500, "请输入联系方式");
        }
        return null;
    }

    /** The position's WeChat list; the single "wx" sent at publishing is its first entry. */
    private List<Map<String, Object>> wxList(Map<String, Object> job) {
        return wx.computeIfAbsent((Long) job.get("id"), id -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (!str(job, "wx").isEmpty()) {
                list.add(wxItem(job, server.newId(), str(job, "wx"), "", 1));
            }
            return list;
        });
    }

    private static Map<String, Object> wxItem(Map<String, Object> job, long id, String value, String remarker, int status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("jobId", str(job, "id"));
        m.put("value", value);
        m.put("remarker", remarker);
        m.put("status", status);
        return m;
    }

    /** {jobId, value, remarker, status, id}: a new entry (no id or -1) or a change of one. */
    private Object saveWx(BackendServer.Call call) {
        Map<String, Object> job = own(call, "jobId");
        String value = call.str("value") == null ? "" : call.str("value").trim();
        if (value.isEmpty()) {
            throw new BackendServer.ApiError(500, "请输入微信号");
        }
        List<Map<String, Object>> list = wxList(job);
        synchronized (list) {
            String id = call.str("id");
            Map<String, Object> item = null;
            for (Map<String, Object> m : list) {
                if (String.valueOf(m.get("id")).equals(id)) {
                    item = m;
                }
            }
            if (item == null) {
                list.add(wxItem(job, server.newId(), value, str(call.params, "remarker"), call.num("status", 1)));
            } else {
                item.put("value", value);
                item.put("remarker", str(call.params, "remarker"));
                item.put("status", call.num("status", 1));
            }
            syncWx(job, list);
        }
        return null;
    }

    /** The position's "wx" is its first online WeChat. */
    private static void syncWx(Map<String, Object> job, List<Map<String, Object>> list) {
        job.put("wx", list.stream().filter(m -> Integer.valueOf(1).equals(m.get("status")))
                .map(m -> String.valueOf(m.get("value"))).findFirst().orElse(""));
    }

    private Object delWx(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        for (Map.Entry<Long, List<Map<String, Object>>> e : wx.entrySet()) {
            Map<String, Object> job = server.positions.get(e.getKey());
            if (job != null && Long.valueOf(u.userId).equals(job.get("userId"))
                    && e.getValue().removeIf(m -> String.valueOf(m.get("id")).equals(call.str("id")))) {
                synchronized (e.getValue()) {
                    syncWx(job, e.getValue());
                }
                return null;
            }
        }
        throw new BackendServer.ApiError(500, "微信不存在");
    }

    /** {jobId, lastViewTime?}: viewers, latest first, 20 a page older than lastViewTime. */
    private Object queryJobViews(BackendServer.Call call) {
        Map<String, Object> job = own(call, "jobId");
        String before = call.str("lastViewTime");
        long limit = before == null || before.isEmpty() ? Long.MAX_VALUE : Long.parseLong(before);
        List<Map<String, Object>> out = new ArrayList<>();
        Map<Long, Long> v = views.getOrDefault((Long) job.get("id"), new ConcurrentHashMap<>());
        v.entrySet().stream().filter(e -> e.getValue() < limit)
                .sorted(Map.Entry.<Long, Long>comparingByValue().reversed()).limit(20).forEach(e -> {
                    BackendServer.User viewer = server.users.get(e.getKey());
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("subId", String.valueOf(e.getKey()));
                    m.put("name", Applicants.nameOf(viewer));
                    m.put("ico", Applicants.info(viewer, "ico"));
                    m.put("gender", Applicants.num(Applicants.infoValue(viewer, "gender")));
                    m.put("userlabel", Applicants.info(viewer, "label"));
                    m.put("lastviewTime", e.getValue());
                    m.put("status", applyStatus(job.get("id"), e.getKey()));
                    out.add(m);
                });
        return out;
    }

    /** The viewer's application to the position: its status, or -1 未报名. */
    private int applyStatus(Object jobId, long userId) {
        for (Map<String, Object> a : server.applications.values()) {
            if (String.valueOf(plain(jobId)).equals(String.valueOf(plain(a.get("jobId"))))
                    && String.valueOf(userId).equals(String.valueOf(plain(a.get("userId"))))) {
                Object s = plain(a.get("status"));
                return s instanceof Number ? ((Number) s).intValue() : 1;
            }
        }
        return -1;
    }
}
