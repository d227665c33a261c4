// Part of the backend stand-in (see BackendServer): publishing a position: the publish
// gates, /job/pub/saveJobInfo, packages.
//
// The employer's state that the gates read, kept in User.info (other parts write it at the same time):
//   "realNamed"     Integer 1 = personal real-name verification passed (written by Employer)
//   "realCmped"     Integer 1 = company verification passed (written by Employer)
//   "packageExpire" Long, millis: end of the bought publish package; absent = never bought
//   "pkgName"       String, name of that package
//   "pubLimit"      Integer: offline positions (typeId "1") the package lets the employer publish
//                   (the three are written when a payment for a package is recorded)
//   "pubCount"      Integer: offline positions published under the package (written here)
//   "points"        Integer: 报名点数 balance (a 报名帖 costs POST_COST; some categories need 1000)
//   "welfare"       List<Map>: the employer's own welfare labels (/sys/updateListType, /sys/delSelect)
// /user/getCenterData answers from these keys; a fuller dashboard part may replace the route and
// use userConfigDto(user)/pointDto(user) for the package part of its answer.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Publish {

    /** Points a 报名帖 (applytype 1) costs. */
    static final int POST_COST = 100;

    final BackendServer server;

    /** The position categories: {id, parentId (null for a parent), jobType, name, fpattern, rule}. */
    static final String[][] TYPES = {
            {"100", null, "0", "餐饮服务", "1", ""},
            {"101", "100", "0", "服务员", "1", ""},
            {"102", "100", "0", "传菜员", "1", ""},
            {"110", null, "0", "促销推广", "1", ""},
            {"111", "110", "0", "传单派发", "1", ""},
            {"112", "110", "0", "促销员", "1", ""},
            {"120", null, "0", "线上兼职", "2", ""},
            {"121", "120", "0", "文字录入", "2", ""},
            {"122", "120", "0", "问卷调查", "2", "points1000"},
            {"123", "120", "0", "直播带货", "1", "consult"},
            {"200", null, "1", "生产制造", "1", ""},
            {"201", "200", "1", "普工", "1", ""},
            {"210", null, "1", "销售", "1", ""},
            {"211", "210", "1", "销售代表", "1", ""},
            {"300", null, "2", "办公文职", "1", ""},
            {"301", "300", "2", "行政助理", "1", ""},
            {"310", null, "2", "技术", "1", ""},
            {"311", "310", "2", "软件开发实习", "1", ""},
    };

    /** The pay units (value, label) every category offers. */
    static final String[] SALARY_UNITS = {"1", "小时", "2", "天", "3", "月", "4", "次", "5", "件"};

    /** The label of a stored pay unit code, as the app shows it after the pay; a stored label stays. */
    static String unitLabel(Object code) {
        String c = MyJobs.plain(code) == null ? "" : String.valueOf(MyJobs.plain(code));
        for (int i = 0; i < SALARY_UNITS.length; i += 2) {
            if (SALARY_UNITS[i].equals(c)) {
                return SALARY_UNITS[i + 1];
            }
        }
        return c;
    }

    /** Words a title or description may not contain. */
    static final List<String> SENSITIVE = Arrays.asList("赌博", "刷单", "传销", "裸聊", "套现");

    Publish(BackendServer server) {
        this.server = server;
        server.routes.put("/job/pub/saveJobInfo", this::saveJobInfo);
        server.routes.put("/job/pub/typeList", this::typeList);
        server.routes.put("/job/pub/searchTypeList", this::searchTypeList);
        server.routes.put("/job/pub/checkCanPub", call -> {
            checkCanPub(call.needUser(), call.str("typeId"), call.num("applytype", 0), null);
            return null;
        });
        server.routes.put("/job/pub/getTplDetail", this::template);
        server.routes.put("/job/pub/checkSensitiveWords", this::checkSensitiveWords);
        server.routes.put("/sys/updateListType", this::addWelfare);
        server.routes.put("/sys/delSelect", this::delWelfare);
        server.routes.put("/user/getCenterData", this::centerData);
        // The SMS codes are the Accounts part's; this checks one against them.
        server.routes.putIfAbsent("/sys/sms/verifyCode", call -> {
            if (!server.part(Accounts.class).checkSmsCode(call.str("mobile"), call.str("code"))) {
                throw new BackendServer.ApiError(500, "验证码错误");
            }
            return null;
        });
    }

    static int intInfo(BackendServer.User u, String key) {
        Object v = u.info.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    static long packageExpire(BackendServer.User u) {
        Object v = u.info.get("packageExpire");
        return v instanceof Number ? ((Number) v).longValue() : -1;
    }

    /** The package part of /user/getCenterData (UserMealBean). */
    public Map<String, Object> userConfigDto(BackendServer.User u) {
        long expire = packageExpire(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pkged", expire > System.currentTimeMillis() ? 1 : 0);
        m.put("pkgName", u.info.getOrDefault("pkgName", "发布套餐"));
        m.put("pkgExpired", expire);
        m.put("mobile", u.mobile);
        return m;
    }

    /** The points part of /user/getCenterData (UserPointBean). */
    public Map<String, Object> pointDto(BackendServer.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", String.valueOf(intInfo(u, "points")));
        return m;
    }

    private Object centerData(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(u.userId));
        m.put("truename", u.displayName);
        m.put("ico", "");
        m.put("realNamed", intInfo(u, "realNamed"));
        m.put("realCmped", intInfo(u, "realCmped"));
        m.put("userConfigDto", userConfigDto(u));
        m.put("userPointDto", pointDto(u));
        long live = server.positions.values().stream()
                .filter(p -> Long.valueOf(u.userId).equals(p.get("userId")) && Integer.valueOf(5).equals(p.get("status")))
                .count();
        m.put("jobs", String.valueOf(live));
        return m;
    }

    private static Map<String, Object> typeBean(String[] t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t[0]);
        m.put("name", t[3]);
        m.put("fpattern", Integer.parseInt(t[4]));
        if (t[1] != null) {
            m.put("pname", type(t[1])[3]);
        }
        return m;
    }

    static String[] type(String id) {
        for (String[] t : TYPES) {
            if (t[0].equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** {jobType} the parents; {jobType, id} the children of that parent. */
    private Object typeList(BackendServer.Call call) {
        String jobType = String.valueOf(call.num("jobType", 0));
        String parent = call.str("id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] t : TYPES) {
            if (t[2].equals(jobType) && (parent == null ? t[1] == null : parent.equals(t[1]))) {
                out.add(typeBean(t));
            }
        }
        return out;
    }

    /** The categories (children) of the job type whose name holds q. */
    private Object searchTypeList(BackendServer.Call call) {
        String jobType = String.valueOf(call.num("jobType", 0));
        String q = call.str("q") == null ? "" : call.str("q").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] t : TYPES) {
            if (t[2].equals(jobType) && t[1] != null && !q.isEmpty() && t[3].contains(q)) {
                out.add(typeBean(t));
            }
        }
        return out;
    }

    /**
     * The publish gate for one position: typeId "1" (offline) needs a current package with room
     * left (1002 otherwise); a 报名帖 needs POST_COST points (600); a category marked points1000
     * needs 1000 points (601); a category marked consult, or an unknown kind, goes through customer
     * service (600).
     */
    void checkCanPub(BackendServer.User u, String typeId, int applyType, String jobenId) {
        String[] category = jobenId == null ? null : type(jobenId);
        if (jobenId != null && (category == null || category[1] == null)) {
            throw new BackendServer.ApiError(500, "请选择职位类别");
        }
        if (!"1".equals(typeId) && !"2".equals(typeId)) {
            throw new BackendServer.ApiError(500, "当前类目的发布需要咨询客服", 600);
        }
        if (category != null && "consult".equals(category[5])) {
            throw new BackendServer.ApiError(500, "当前类目的发布需要咨询客服", 600);
        }
        int points = intInfo(u, "points");
        if (applyType == 1 && points < POST_COST) {
            throw new BackendServer.ApiError(500, "点数余额不足", 600);
        }
        if (category != null && "points1000".equals(category[5]) && points < 1000) {
            throw new BackendServer.ApiError(500, "点数余额不足", 601);
        }
        if ("1".equals(typeId)) {
            if (packageExpire(u) < System.currentTimeMillis()) {
                throw new BackendServer.ApiError(500, "发布套餐已到期", 1002);
            }
            if (intInfo(u, "pubCount") >= intInfo(u, "pubLimit")) {
                throw new BackendServer.ApiError(500, "发布职位数超过限制", 1002);
            }
        }
    }

    private static TemplateItem[] items(String typeId, String... valueLabel) {
        TemplateItem[] out = new TemplateItem[valueLabel.length / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = new TemplateItem(typeId + "-" + valueLabel[2 * i], valueLabel[2 * i], valueLabel[2 * i + 1], typeId);
        }
        return out;
    }

    static final class TemplateItem {
        final Map<String, Object> m = new LinkedHashMap<>();

        TemplateItem(String id, String value, String label, String typeId) {
            m.put("id", id);
            m.put("value", value);
            m.put("label", label);
            m.put("typeId", typeId);
        }
    }

    private static List<Map<String, Object>> list(TemplateItem... items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (TemplateItem i : items) {
            out.add(i.m);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> ownWelfare(BackendServer.User u) {
        return (List<Map<String, Object>>) u.info.computeIfAbsent("welfare", k -> new ArrayList<Map<String, Object>>());
    }

    /** TemplateBean of a category {id: jobenId}: description templates and the option lists. */
    private Object template(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        String[] t = type(call.str("id"));
        if (t == null) {
            throw new BackendServer.ApiError(500, "职位类别不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("jobTypetpls", list(
                new TemplateItem("tpl1", "1", "招聘" + t[3] + "若干名，要求工作认真负责、守时，有相关经验者优先，岗位职责入职时详细说明。", "1"),
                new TemplateItem("tpl2", "2", t[3] + "：工作轻松，时间灵活，无经验可培训上岗，薪资按时结算，欢迎踏实肯干的同学报名。", "1")));
        m.put("salaryunit", list(items("2", SALARY_UNITS)));
        m.put("settles", list(items("3", "1", "日结", "2", "周结", "3", "月结", "4", "完工结")));
        List<Map<String, Object>> welfare = list(items("5", "1", "包吃", "2", "包住", "3", "交通补贴", "4", "有提成"));
        synchronized (u.info) {
            welfare.addAll(ownWelfare(u));
        }
        m.put("welfarelist", welfare);
        m.put("salaryCall", list(items("7", "1", "按人提成(元)", "2", "按单提成(元)")));
        m.put("education", list(items("8", "0", "不限", "1", "初中", "2", "高中", "3", "大专", "4", "本科")));
        m.put("personItems", list(items("6", "1", "人数")));
        m.put("longtimemethod", list(items("9", "1", "长期周末", "2", "长期工作日", "3", "长期每天")));
        return m;
    }

    private Object checkSensitiveWords(BackendServer.Call call) {
        List<String> words = new ArrayList<>();
        String text = call.str("title") + " " + call.str("remarker");
        for (String w : SENSITIVE) {
            if (text.contains(w)) {
                words.add(w);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("words", words);
        return m;
    }

    /** A welfare label of the employer's own {label, typeId}: answered as the new TemplateCommonBean. */
    private Object addWelfare(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        String label = call.str("label") == null ? "" : call.str("label").trim();
        if (label.isEmpty() || label.length() > 4) {
            throw new BackendServer.ApiError(500, "福利内容为1-4个字");
        }
        String id = String.valueOf(server.newId());
        Map<String, Object> m = new TemplateItem(id, id, label, call.str("typeId")).m;
        m.put("userId", String.valueOf(u.userId));
        synchronized (u.info) {
            ownWelfare(u).add(m);
        }
        return m;
    }

    private Object delWelfare(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        boolean removed;
        synchronized (u.info) {
            removed = ownWelfare(u).removeIf(m -> m.get("id").equals(call.str("id")));
        }
        if (!removed) {
            throw new BackendServer.ApiError(500, "只能删除自己添加的福利");
        }
        return null;
    }

    /**
     * Stores the position as sent (a new one, or the employer's own one under "id"), live at once.
     * A new one passes the verification and the publish gate again, and counts against the package.
     */
    private Object saveJobInfo(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        long now = System.currentTimeMillis();
        Map<String, Object> job = null;
        String id = call.str("id");
        if (id != null && !id.isEmpty() && !"0".equals(id)) {
            job = server.positions.get(Long.parseLong(id));
            if (job == null || !Long.valueOf(u.userId).equals(job.get("userId"))) {
                throw new BackendServer.ApiError(500, "职位不存在");
            }
        }
        for (String[] required : new String[][]{{"title", "请输入职位标题"}, {"remarker", "请输入职位描述"},
                {"persons", "请输入招聘人数"}, {"salaryunit", "请输入薪资"}}) {
            String v = call.str(required[0]);
            if (v == null || v.trim().isEmpty()) {
                throw new BackendServer.ApiError(500, required[1]);
            }
        }
        String typeId = call.str("typeId");
        if ("1".equals(typeId) && (call.str("addInfo") == null || call.str("cityName") == null)) {
            throw new BackendServer.ApiError(500, "请选择工作地点");
        }
        if (job == null) {
            int jobType = call.num("jobType", 0);
            boolean certified = intInfo(u, "realNamed") == 1 && (jobType == 0 || intInfo(u, "realCmped") == 1);
            if (!certified) {
                throw new BackendServer.ApiError(500, "请先完成认证");
            }
            synchronized (u.info) {
                checkCanPub(u, typeId, call.num("applytype", 0), call.str("jobenId"));
                if ("1".equals(typeId)) {
                    u.info.put("pubCount", intInfo(u, "pubCount") + 1);
                }
                if (call.num("applytype", 0) == 1) {
                    u.info.put("points", intInfo(u, "points") - POST_COST);
                }
            }
            job = new HashMap<>();
            job.put("id", server.newId());
            job.put("userId", u.userId);
            job.put("createTime", now);
        }
        Object jobId = job.get("id");
        job.putAll(call.params);
        job.put("id", jobId);
        job.put("userId", u.userId);
        job.put("status", 5);
        job.put("refreshTime", now);
        server.positions.put((Long) job.get("id"), job);
        server.log("position " + job.get("id") + " saved: " + job.get("title"));
        return null;
    }
}
