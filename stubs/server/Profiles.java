// Part of the backend stand-in (see BackendServer): the seeker's own data: the Me tab's
// figures, the resume (/user/base/getInfo, saveInfo in steps), collections, browsing footprints,
// follows, and the config values the Me tab reads (customer service, the newest version; the operator's).
//
// Other parts read from here: isCollected/isFollowed (job detail, shop page) and recordView (a
// seeker opening a job detail; done here by wrapping /job/sub/getDetail when that route exists).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Profiles {

    /** Education levels (value, label) the resume offers; 0 and 1 have no major. */
    static final String[][] EDUCATION = {{"0", "初中及以下"}, {"1", "高中/中专"}, {"2", "大专"}, {"3", "本科"}, {"4", "硕士及以上"}};
    /** Occupations (value, label) the resume offers. */
    static final String[][] LABELS = {{"1", "学生"}, {"2", "上班族"}, {"3", "自由职业"}, {"4", "宝妈"}, {"5", "待业"}};

    final BackendServer server;
    /** Per user id: job ids collected / viewed, and employer ids followed, newest last. */
    final Map<Long, Set<Long>> collects = new ConcurrentHashMap<>();
    final Map<Long, Set<Long>> views = new ConcurrentHashMap<>();
    final Map<Long, Set<Long>> follows = new ConcurrentHashMap<>();

    Profiles(BackendServer server) {
        this.server = server;
        server.routes.put("/user/base/getCenterData", this::centerData);
        server.routes.put("/user/base/getCenterData2", call -> {
            long id = call.needUser().userId;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("collects", set(collects, id).size());
            m.put("logs", set(views, id).size());
            m.put("follows", set(follows, id).size());
            return m;
        });
        server.routes.put("/user/base/getInfo", call -> resume(call.needUser()));
        server.routes.put("/user/base/saveInfo", this::saveInfo);
        server.routes.put("/user/updateInfo", call -> {
            call.needUser().info.put("ico", call.str("ico") == null ? "" : call.str("ico"));
            return null;
        });
        server.routes.put("/sys/querySchoolsList", this::schools);
        server.routes.put("/job/rels/queryCollects", call -> page(call, set(collects, call.needUser().userId)));
        server.routes.put("/job/rels/queryViewlogs", call -> page(call, set(views, call.needUser().userId)));
        server.routes.put("/job/rels/queryFollowList", this::followList);
        // Shared paths: keep another part's handler for what is not ours.
        BackendServer.Handler op = server.routes.get("/job/rels/op");
        server.routes.put("/job/rels/op", call -> {
            int type = call.num("opType", 0);
            if (type != 1 && type != 2) {
                if (op == null) {
                    throw new BackendServer.ApiError(404, "no such endpoint: /job/rels/op");
                }
                return op.handle(call);
            }
            BackendServer.User u = call.needUser();
            long item = Long.parseLong(call.str("itemId"));
            Set<Long> s = set(type == 1 ? collects : follows, u.userId);
            if (call.num("flag", 1) == 1) {
                s.add(item);
            } else {
                s.remove(item);
            }
            return null;
        });
        BackendServer.Handler detail = server.routes.get("/job/sub/getDetail");
        if (detail != null) {
            server.routes.put("/job/sub/getDetail", call -> {
                Object out = detail.handle(call);
                if (call.user != null && call.str("jobId") != null) {
                    recordView(call.user.userId, Long.parseLong(call.str("jobId")));
                }
                return out;
            });
        }
        // The newest release the store has and the customer service address (cust.url2): the operator's.
        server.routes.put("/sys/appVersion", call -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("appType", 1);
            ((Map<?, ?>) server.operator.get("appVersion")).forEach((k, x) -> v.put(String.valueOf(k), MyJobs.plain(x)));
            return v;
        });
        BackendServer.Handler config = server.routes.get("/sys/getConfig");
        server.routes.put("/sys/getConfig", call -> !"cust.url2".equals(call.str("name")) && config != null
                ? config.handle(call) : "cust.url2".equals(call.str("name")) ? server.address((String) server.operator.get("custUrl2")) : null);
    }

    static Set<Long> set(Map<Long, Set<Long>> m, long userId) {
        return m.computeIfAbsent(userId, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    public boolean isCollected(long userId, long jobId) {
        return set(collects, userId).contains(jobId);
    }

    public boolean isFollowed(long userId, long pubId) {
        return set(follows, userId).contains(pubId);
    }

    /** A seeker looked at a job: it goes to the end of the footprints. */
    public void recordView(long userId, long jobId) {
        Set<Long> s = set(views, userId);
        s.remove(jobId);
        s.add(jobId);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> resumeOf(BackendServer.User u) {
        return (Map<String, Object>) u.info.computeIfAbsent("resume", k -> new ConcurrentHashMap<String, Object>());
    }

    /** Completeness: basic data 30, education and expected job 20, self description 10, more 10. */
    static int stepStatus(Map<String, Object> r) {
        int s = 0;
        if (r.containsKey("truename")) {
            s += 30;
        }
        if (r.containsKey("userEduInfos") && r.containsKey("expectJob") && !"".equals(r.get("expectJob"))) {
            s += 20;
        }
        if (r.get("simpleInfo") != null && !"".equals(r.get("simpleInfo"))) {
            s += 10;
        }
        if (r.containsKey("skillCerts") || r.containsKey("schlogs") || r.containsKey("worklogs")) {
            s += 10;
        }
        return s;
    }

    private Object centerData(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> r = resumeOf(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(u.userId));
        m.put("ico", u.info.getOrDefault("ico", ""));
        m.put("truename", r.getOrDefault("truename", u.displayName));
        m.put("realNamed", Publish.intInfo(u, "realNamed"));
        m.put("realCmped", Publish.intInfo(u, "realCmped"));
        m.put("applyCount", server.applications.values().stream().filter(a -> Long.valueOf(u.userId).equals(a.get("userId"))).count());
        m.put("stepStatus", stepStatus(r));
        return m;
    }

    private Object resume(BackendServer.User u) {
        Map<String, Object> r = resumeOf(u);
        Map<String, Object> m = new LinkedHashMap<>(r);
        m.put("stepStatus", stepStatus(r));
        m.putIfAbsent("truename", "");
        m.put("ico", u.info.getOrDefault("ico", ""));
        m.putIfAbsent("schlogs", new ArrayList<>());
        m.putIfAbsent("worklogs", new ArrayList<>());
        m.putIfAbsent("opened", 1);
        m.put("education", options(EDUCATION));
        m.put("lableList", options(LABELS));
        return m;
    }

    static List<Map<String, Object>> options(String[][] table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] t : table) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("value", t[0]);
            m.put("label", t[1]);
            out.add(m);
        }
        return out;
    }

    /** step 10: the whole first page; 2: education and expected job; 3: self description; 4: the rest. */
    private Object saveInfo(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        String[] keys;
        switch (call.num("step", 0)) {
            case 10:
                if (call.str("truename") == null || call.str("truename").trim().isEmpty()) {
                    throw new BackendServer.ApiError(500, "请填写姓名");
                }
                keys = new String[]{"truename", "gender", "birthDay", "labelId", "label", "simpleInfo", "userEduInfos", "expectJob"};
                break;
            case 2:
                keys = new String[]{"userEduInfos", "expectJob"};
                break;
            case 3:
                keys = new String[]{"simpleInfo"};
                break;
            case 4:
                keys = new String[]{"skillCerts", "opened", "schlogs", "worklogs"};
                break;
            default:
                throw new BackendServer.ApiError(500, "参数错误");
        }
        Map<String, Object> r = resumeOf(u);
        for (String k : keys) {
            Object v = call.params.get(k);
            if ("gender".equals(k) || "opened".equals(k)) {
                v = v == null ? null : call.num(k, 0);
            }
            if (v != null) {
                r.put(k, v);
            } else if ("schlogs".equals(k) || "worklogs".equals(k)) {
                r.put(k, new ArrayList<>());
            }
        }
        server.log("resume of " + u.userId + " saved (step " + call.str("step") + ")");
        return null;
    }

    /** Schools named in stored resumes, by name. */
    @SuppressWarnings("unchecked")
    private Object schools(BackendServer.Call call) {
        call.needUser();
        String q = call.str("schName");
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (BackendServer.User u : server.users.values()) {
            Object edu = resumeOf(u).get("userEduInfos");
            if (!(edu instanceof List)) {
                continue;
            }
            for (Object e : (List<Object>) edu) {
                Object name = e instanceof Map ? ((Map<String, Object>) e).get("schoolName") : null;
                if (name instanceof String && !((String) name).isEmpty() && (q == null || ((String) name).contains(q)) && seen.add((String) name)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(Math.abs(name.hashCode())));
                    m.put("name", name);
                    out.add(m);
                }
            }
        }
        return out;
    }

    /** One page, newest first, as {total, records} of CollectionBean. */
    private Object page(BackendServer.Call call, Set<Long> ids) {
        List<Long> list;
        synchronized (ids) {
            list = new ArrayList<>(ids);
        }
        Collections.reverse(list);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Long id : list) {
            Map<String, Object> p = server.positions.get(id);
            if (p != null) {
                rows.add(jobRow(p));
            }
        }
        return paged(call, rows);
    }

    Map<String, Object> paged(BackendServer.Call call, List<Map<String, Object>> rows) {
        int page = Math.max(1, call.num("page", 1));
        int size = Math.max(1, call.num("pageSize", 20));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", rows.size());
        m.put("records", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        return m;
    }

    private Map<String, Object> jobRow(Map<String, Object> p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(p.get("id")));
        for (String k : new String[]{"title", "salaryunit", "settles", "welfarelist", "genders", "regionid", "longtimemethod"}) {
            if (p.get(k) != null) {
                m.put(k, String.valueOf(p.get(k)));
            }
        }
        for (String k : new String[]{"salary", "minSalary", "maxSalary", "salaryMethod", "typeId", "status"}) {
            Object v = p.get(k);
            if (v != null && !String.valueOf(v).isEmpty()) {
                m.put(k, (long) Double.parseDouble(String.valueOf(v)));
            }
        }
        if (p.get("salaryunit") != null) {
            m.put("salaryunit", Publish.unitLabel(p.get("salaryunit")));
        }
        m.put("address", p.get("addInfo") == null ? "" : String.valueOf(p.get("addInfo")));
        m.put("collected", 1);
        BackendServer.User e = server.users.get((Long) p.get("userId"));
        m.put("userId", String.valueOf(p.get("userId")));
        m.put("truename", e == null ? "" : e.displayName);
        m.put("ico", e == null ? "" : e.info.getOrDefault("ico", ""));
        m.put("realCmped", e == null ? 0 : Publish.intInfo(e, "realCmped"));
        return m;
    }

    private Object followList(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        List<Long> list;
        Set<Long> ids = set(follows, u.userId);
        synchronized (ids) {
            list = new ArrayList<>(ids);
        }
        Collections.reverse(list);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Long id : list) {
            BackendServer.User e = server.users.get(id);
            if (e == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(e.userId));
            m.put("cmpId", e.userId);
            m.put("truename", e.displayName);
            m.put("ico", e.info.getOrDefault("ico", ""));
            m.put("realCmped", Publish.intInfo(e, "realCmped"));
            m.put("realNamed", Publish.intInfo(e, "realNamed"));
            m.put("pubJobs", String.valueOf(server.positions.values().stream()
                    .filter(p -> id.equals(p.get("userId")) && Integer.valueOf(5).equals(p.get("status"))).count()));
            rows.add(m);
        }
        return paged(call, rows);
    }
}
