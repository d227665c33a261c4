// Part of the backend stand-in (see BackendServer): the seeker's job lists, search, topics, categories,
// cities and regions, partner merchants and shop pages.
//
// Every list comes from the live positions (status 5) that employers stored through /job/pub/saveJobInfo:
// cities and regions are the ones those positions name (each gets a stable id here), hot words are the
// keywords seekers searched with hits, merchants are the employers with live positions.
// Banners, topics and ads are the operator's content; the app has no endpoint that makes them: the
// operator's data (BackendServer.operator, "banners" and "ads") puts them here at start, and the
// operator's console adds more (addBanner, addAd).
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Browse {

    final BackendServer server;
    /** Operator banners: {place ("home" | "discovery"), code, id, name, ico, params, linkUrl}. */
    public final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();
    /** Operator ads: {posId, typeId (5 image, 6 image and title), id, title, rdType, param, linkUrl, examPic, clicks}. */
    public final List<Map<String, Object>> ads = new CopyOnWriteArrayList<>();
    private final Map<String, String> cityIds = new ConcurrentHashMap<>();
    private final Map<String, String> regionIds = new ConcurrentHashMap<>();
    /** Keywords searched with hits, and how often. */
    private final Map<String, Integer> searches = new ConcurrentHashMap<>();

    Browse(BackendServer server) {
        this.server = server;
        server.routes.put("/job/sub/first", this::first);
        server.routes.put("/job/sub/queryJobList", call -> jobList(call, true));
        server.routes.put("/job/sub/queryWeekJobs", call -> jobList(call, false));
        server.routes.put("/job/sub/queryDiscovery", call -> {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : banners("discovery")) {
                Map<String, Object> j = new LinkedHashMap<>(b);
                j.put("typeId", 2);
                list.add(j);
            }
            m.put("jobBannerList", list);
            return m;
        });
        server.routes.put("/job/sub/getButtonUrl", call -> {
            Map<String, Object> b = banner(call.str("btnId"));
            if (b == null) {
                throw new BackendServer.ApiError(500, "活动已结束");
            }
            return server.address(String.valueOf(b.get("linkUrl")));
        });
        server.routes.put("/job/sub/queryCoverDetail", this::coverDetail);
        server.routes.put("/job/sub/getSearchList", call -> {
            List<Map.Entry<String, Integer>> words = new ArrayList<>(searches.entrySet());
            words.sort((a, b) -> b.getValue() - a.getValue());
            List<String> out = new ArrayList<>();
            for (int i = 0; i < words.size() && i < 10; i++) {
                out.add(words.get(i).getKey());
            }
            return out;
        });
        server.routes.put("/sys/queryAllCity", call -> cities(Integer.MAX_VALUE));
        server.routes.put("/sys/queryHotCitys", call -> cities(6));
        server.routes.put("/sys/queryRegionList", call -> {
            String city = city(call.str("name"));
            List<Map<String, Object>> out = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (Map<String, Object> p : live()) {
                String region = str(p, "regionName");
                if (!region.isEmpty() && city(str(p, "cityName")).equals(city) && seen.add(region)) {
                    out.add(named(regionId(p), region));
                }
            }
            return out;
        });
        server.routes.put("/job/sub/popMerchants", call -> merchants());
        server.routes.put("/job/sub/getShopInfo", this::shopInfo);
        server.routes.put("/user/adPosition/queryAdList", call -> {
            List<String> pos = Arrays.asList(String.valueOf(call.str("id")).split(","));
            int size = call.num("size", 2);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> ad : ads) {
                if (pos.contains(String.valueOf(ad.get("posId"))) && out.size() < size) {
                    Map<String, Object> m = new LinkedHashMap<>(ad);
                    m.put("linkUrl", server.address(String.valueOf(ad.get("linkUrl"))));
                    out.add(m);
                }
            }
            return out;
        });
        // The search filter asks for template 0: the option lists every category shares (settles,
        // work hours), for any caller; other ids stay with the publish part's handler.
        BackendServer.Handler tpl = server.routes.get("/job/pub/getTplDetail");
        if (tpl != null) {
            server.routes.put("/job/pub/getTplDetail", call -> {
                if (!"0".equals(call.str("id"))) {
                    return tpl.handle(call);
                }
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("id", Publish.TYPES[1][0]);
                Map<?, ?> all = server.gson.fromJson(server.gson.toJson(tpl.handle(new BackendServer.Call(call.path,
                        call.headers, params, new BackendServer.User()))), Map.class);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("settles", all.get("settles"));
                m.put("longtimemethod", all.get("longtimemethod"));
                return m;
            });
        }
        server.routes.put("/user/adPosition/activeData", call -> {
            for (Map<String, Object> ad : ads) {
                if (String.valueOf(ad.get("id")).equals(call.str("adId")) && call.num("acType", 0) == 2) {
                    synchronized (ad) {
                        ad.put("clicks", ((Number) ad.get("clicks")).intValue() + 1);
                    }
                }
            }
            return null;
        });
        for (Map<String, Object> b : operatorList("banners")) {
            addBanner(str(b, "place"), str(b, "code"), null, str(b, "name"), str(b, "params"), str(b, "linkUrl"));
        }
        for (Map<String, Object> ad : operatorList("ads")) {
            addAd(str(ad, "posId"), (int) num(str(ad, "typeId")), str(ad, "title"), str(ad, "rdType"), str(ad, "linkUrl"), str(ad, "param"));
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> operatorList(String key) {
        Object v = server.operator.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : Collections.emptyList();
    }

    /** The operator puts a banner up; a null id gets a new one ("list" banners carry a category id). */
    public Map<String, Object> addBanner(String place, String code, String id, String name, String params, String linkUrl) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("place", place);
        b.put("code", code);
        b.put("id", id == null ? String.valueOf(server.newId()) : id);
        b.put("name", name);
        b.put("ico", "");
        b.put("params", params == null ? "" : params);
        b.put("linkUrl", linkUrl == null ? "" : linkUrl);
        banners.add(b);
        return b;
    }

    /** The operator puts an ad on an ad position. */
    public Map<String, Object> addAd(String posId, int typeId, String title, String rdType, String linkUrl, String param) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("posId", posId);
        ad.put("typeId", typeId);
        ad.put("id", String.valueOf(server.newId()));
        ad.put("title", title);
        ad.put("rdType", rdType);
        ad.put("param", param == null ? "" : param);
        ad.put("linkUrl", linkUrl == null ? "" : linkUrl);
        ad.put("examPic", "");
        ad.put("clicks", 0);
        ads.add(ad);
        return ad;
    }

    private List<Map<String, Object>> banners(String place) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : banners) {
            if (place.equals(b.get("place"))) {
                out.add(b);
            }
        }
        return out;
    }

    private Map<String, Object> banner(String id) {
        for (Map<String, Object> b : banners) {
            if (String.valueOf(b.get("id")).equals(id)) {
                return b;
            }
        }
        return null;
    }

    /** Home: the first three home banners (FirstPageInfo). */
    private Object first(BackendServer.Call call) {
        List<Map<String, Object>> home = banners("home");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bannerList", home.subList(0, Math.min(3, home.size())));
        return m;
    }

    static String str(Map<String, Object> p, String key) {
        Object v = MyJobs.plain(p.get(key));
        return v == null ? "" : String.valueOf(v).trim();
    }

    /** A city name as the lists compare it: without a trailing "市". */
    static String city(String name) {
        String n = name == null ? "" : name.trim();
        return n.endsWith("市") ? n.substring(0, n.length() - 1) : n;
    }

    private String cityId(String name) {
        return cityIds.computeIfAbsent(city(name), k -> String.valueOf(server.newId()));
    }

    private String regionId(Map<String, Object> p) {
        return regionIds.computeIfAbsent(city(str(p, "cityName")) + "/" + str(p, "regionName"), k -> String.valueOf(server.newId()));
    }

    private static Map<String, Object> named(String id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    List<Map<String, Object>> live() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : server.positions.values()) {
            if ("5".equals(str(p, "status"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** The cities that live positions name, most positions first. */
    private Object cities(int max) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Map<String, Object> p : live()) {
            String c = city(str(p, "cityName"));
            if (!c.isEmpty()) {
                count.merge(c, 1, Integer::sum);
            }
        }
        List<String> names = new ArrayList<>(count.keySet());
        names.sort((a, b) -> count.get(b) - count.get(a));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String c : names.subList(0, Math.min(max, names.size()))) {
            out.add(named(cityId(c), c));
        }
        return out;
    }

    private static Set<String> csv(String s) {
        Set<String> out = new HashSet<>();
        if (s != null) {
            for (String v : s.split(",")) {
                if (!v.trim().isEmpty()) {
                    out.add(v.trim());
                }
            }
        }
        return out;
    }

    private static double num(String s) {
        try {
            return s == null || s.isEmpty() ? Double.NaN : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Kilometres from the caller's lat/lng to the position's, or 0 when either is unknown. */
    private static double distance(BackendServer.Call call, Map<String, Object> p) {
        double lat1 = num(call.str("lat")), lng1 = num(call.str("lng")), lat2 = num(str(p, "lat")), lng2 = num(str(p, "lng"));
        if (Double.isNaN(lat1) || Double.isNaN(lng1) || Double.isNaN(lat2) || Double.isNaN(lng2)) {
            return 0;
        }
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Whether the position lies in the city the request names (by cityId, else by a cityName other than 全国). */
    private boolean inCity(BackendServer.Call call, Map<String, Object> p) {
        String id = call.str("cityId");
        if (id != null && !id.isEmpty()) {
            return id.equals(cityId(str(p, "cityName")));
        }
        String name = city(call.str("cityName"));
        return name.isEmpty() || "全国".equals(name) || name.equals(city(str(p, "cityName")));
    }

    /** Whether the position belongs to the category: its own category or that category's parent. */
    private static boolean inCategory(Map<String, Object> p, String menuId) {
        String own = str(p, "jobenId");
        String[] t = Publish.type(own);
        return menuId.equals(own) || (t != null && menuId.equals(t[1]));
    }

    private boolean matches(BackendServer.Call call, Map<String, Object> p, String q) {
        if (!inCity(call, p)) {
            return false;
        }
        if (q != null && !q.isEmpty()) {
            String[] t = Publish.type(str(p, "jobenId"));
            String text = str(p, "title") + " " + str(p, "positionName") + " " + str(p, "regionName") + " "
                    + (t == null ? "" : t[3]) + " " + company(server.users.get((Long) p.get("userId")));
            if (!text.contains(q)) {
                return false;
            }
        }
        String menuId = call.str("menuId");
        if (menuId != null && !menuId.isEmpty() && !inCategory(p, menuId)) {
            return false;
        }
        String genders = call.str("genders");
        if (genders != null && !genders.isEmpty() && !"-1".equals(genders)) {
            String g = str(p, "genders");
            if (!g.isEmpty() && !"-1".equals(g) && !g.equals(genders)) {
                return false;
            }
        }
        Set<String> settles = csv(call.str("settles"));
        if (!settles.isEmpty() && !settles.contains(str(p, "settles"))) {
            return false;
        }
        Set<String> times = csv(call.str("longtimemethods"));
        if (!times.isEmpty() && !times.contains(str(p, "longtimemethod"))) {
            return false;
        }
        Set<String> regions = csv(call.str("reginIds"));
        if (!regions.isEmpty() && !regions.contains(regionId(p))) {
            return false;
        }
        Set<String> schools = csv(call.str("schList"));
        if (!schools.isEmpty() && Collections.disjoint(schools, csv(str(p, "schList")))) {
            return false;
        }
        return true;
    }

    private int applies(Object jobId) {
        int n = 0;
        for (Map<String, Object> a : server.applications.values()) {
            n += str(a, "jobId").equals(String.valueOf(MyJobs.plain(jobId))) ? 1 : 0;
        }
        return n;
    }

    /**
     * Sorts by orderBy: 2 nearest first (when the caller's place is known), 3 highest pay first,
     * 4 most applied; otherwise the most recently refreshed first.
     */
    private void sort(List<Map<String, Object>> list, BackendServer.Call call, int orderBy) {
        Comparator<Map<String, Object>> latest = Comparator.comparingDouble(p -> -num(str(p, "refreshTime")));
        Comparator<Map<String, Object>> c = latest;
        if (orderBy == 2 && !Double.isNaN(num(call.str("lat")))) {
            c = Comparator.<Map<String, Object>>comparingDouble(p -> distance(call, p)).thenComparing(latest);
        } else if (orderBy == 3) {
            c = Comparator.<Map<String, Object>>comparingDouble(p -> -Math.max(num(str(p, "salary")) > 0 ? num(str(p, "salary")) : 0,
                    num(str(p, "maxSalary")) > 0 ? num(str(p, "maxSalary")) : 0)).thenComparing(latest);
        } else if (orderBy == 4) {
            c = Comparator.<Map<String, Object>>comparingInt(p -> -applies(p.get("id"))).thenComparing(latest);
        }
        list.sort(c);
    }

    /**
     * queryJobList (paged, filtered as the request asks; jobId: the jobs of the same category as that
     * one; poolId 10313 with queryWeekJobs: those refreshed in the last seven days) as JobHomeBean.
     */
    private Object jobList(BackendServer.Call call, boolean paged) {
        String q = call.str("q") == null ? null : call.str("q").trim();
        String jobId = call.str("jobId");
        Map<String, Object> related = jobId == null ? null : server.positions.get((long) num(jobId));
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : live()) {
            if (related != null) {
                if (p != related && str(p, "jobenId").equals(str(related, "jobenId"))) {
                    list.add(p);
                }
            } else if (matches(call, p, q) && (paged || num(str(p, "refreshTime")) >= weekAgo)) {
                list.add(p);
            }
        }
        sort(list, call, paged ? call.num("orderBy", 0) : 4);
        if (q != null && !q.isEmpty() && !list.isEmpty()) {
            searches.merge(q, 1, Integer::sum);
        }
        int size = paged ? call.num("pageSize", 20) : list.size();
        int from = paged ? (Math.max(1, call.num("page", 1)) - 1) * size : 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = from; i < list.size() && i < from + size; i++) {
            items.add(row(list.get(i), call));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", list.size());
        m.put("items", items);
        return m;
    }

    /** The employer's name as the lists show it: the verified company, else the display name. */
    static String company(BackendServer.User e) {
        if (e == null) {
            return "";
        }
        Object cmp = e.info.get("cmpName");
        return Publish.intInfo(e, "realCmped") == 1 && cmp != null && !String.valueOf(cmp).isEmpty() ? String.valueOf(cmp) : e.displayName;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> template(Map<String, Object> p) {
        BackendServer.Handler tpl = server.routes.get("/job/pub/getTplDetail");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", str(p, "jobenId"));
        try {
            Object t = tpl == null ? null : tpl.handle(new BackendServer.Call("/job/pub/getTplDetail", new LinkedHashMap<>(),
                    params, server.users.get((Long) p.get("userId"))));
            return t == null ? null : server.gson.fromJson(server.gson.toJson(t), Map.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The labels of comma-separated codes in a template list, comma-joined (the code itself if unknown). */
    @SuppressWarnings("unchecked")
    private static String labels(Map<String, Object> tpl, String list, String codes) {
        List<String> out = new ArrayList<>();
        for (String code : codes.split(",")) {
            if (code.trim().isEmpty()) {
                continue;
            }
            String label = code.trim();
            if (tpl != null && tpl.get(list) instanceof List) {
                for (Map<String, Object> item : (List<Map<String, Object>>) tpl.get(list)) {
                    if (String.valueOf(item.get("value")).equals(code.trim())) {
                        label = String.valueOf(item.get("label"));
                    }
                }
            }
            out.add(label);
        }
        return String.join(",", out);
    }

    /** One list row (JobBean): typeId 1 marks a job in the discover feed, typeid is its category kind. */
    private Map<String, Object> row(Map<String, Object> p, BackendServer.Call call) {
        Map<String, Object> tpl = template(p);
        BackendServer.User e = server.users.get((Long) p.get("userId"));
        String[] type = Publish.type(str(p, "jobenId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(p, "id"));
        m.put("typeId", 1);
        m.put("typeid", (int) (Double.isNaN(num(str(p, "typeId"))) ? 0 : num(str(p, "typeId"))));
        m.put("title", str(p, "title"));
        m.put("salaryMethod", (int) (Double.isNaN(num(str(p, "salaryMethod"))) ? 0 : num(str(p, "salaryMethod"))));
        m.put("salary", (long) (Double.isNaN(num(str(p, "salary"))) ? 0 : num(str(p, "salary"))));
        m.put("minsalary", (long) (Double.isNaN(num(str(p, "minSalary"))) ? 0 : num(str(p, "minSalary"))));
        m.put("maxsalary", (long) (Double.isNaN(num(str(p, "maxSalary"))) ? 0 : num(str(p, "maxSalary"))));
        m.put("salaryunit", labels(tpl, "salaryunit", str(p, "salaryunit")));
        m.put("settles", labels(tpl, "settles", str(p, "settles")));
        m.put("welfarelistname", labels(tpl, "welfarelist", str(p, "welfarelist")));
        m.put("longtimemethod", labels(tpl, "longtimemethod", str(p, "longtimemethod")));
        m.put("regionName", str(p, "regionName"));
        m.put("cityname", city(str(p, "cityName")));
        m.put("cityid", str(p, "cityName").isEmpty() ? "" : cityId(str(p, "cityName")));
        m.put("distance", distance(call, p));
        m.put("genders", str(p, "genders").isEmpty() ? "-1" : str(p, "genders"));
        m.put("jobtypename", type == null ? "" : type[3]);
        m.put("cmpname", company(e));
        m.put("cmpIco", e == null ? "" : e.info.getOrDefault("ico", ""));
        m.put("cmpId", e != null && Publish.intInfo(e, "realCmped") == 1 ? e.userId : 0);
        m.put("userId", String.valueOf(p.get("userId")));
        m.put("applyCount", applies(p.get("id")));
        m.put("lat", str(p, "lat"));
        m.put("lng", str(p, "lng"));
        return m;
    }

    /** A topic (a "job" banner, btnId): its banner image and the live jobs whose text holds its keyword (params). */
    private Object coverDetail(BackendServer.Call call) {
        Map<String, Object> b = banner(call.str("btnId"));
        if (b == null) {
            throw new BackendServer.ApiError(500, "专题不存在");
        }
        String q = str(b, "params");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : live()) {
            if (matches(call, p, q)) {
                list.add(p);
            }
        }
        // The four tabs: 0 推荐 (latest), 1 附近, 2 高薪, 3 热门.
        int orderBy = call.num("orderBy", 0);
        sort(list, call, orderBy == 0 ? 0 : orderBy + 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> p : list) {
            items.add(row(p, call));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("banner", b.get("ico"));
        m.put("jobList", items);
        return m;
    }

    /** Employers with live positions (StoreDataBean), most applications in the last week first. */
    private Object merchants() {
        Map<Long, Integer> jobs = new LinkedHashMap<>();
        for (Map<String, Object> p : live()) {
            jobs.merge((Long) p.get("userId"), 1, Integer::sum);
        }
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        Map<Long, Integer> week = new LinkedHashMap<>();
        for (Map<String, Object> a : server.applications.values()) {
            Map<String, Object> p = server.positions.get((long) num(str(a, "jobId")));
            double t = num(str(a, "applyTime"));
            if (p != null && (Double.isNaN(t) || t >= weekAgo)) {
                week.merge((Long) p.get("userId"), 1, Integer::sum);
            }
        }
        List<Long> ids = new ArrayList<>(jobs.keySet());
        Map<Long, Double> latest = new LinkedHashMap<>();
        for (Map<String, Object> p : live()) {
            latest.merge((Long) p.get("userId"), num(str(p, "refreshTime")), Math::max);
        }
        ids.sort(Comparator.<Long>comparingInt(x -> -week.getOrDefault(x, 0)).thenComparingDouble(x -> -latest.get(x)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long id : ids) {
            BackendServer.User e = server.users.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(id));
            m.put("logo", e == null ? "" : e.info.getOrDefault("ico", ""));
            m.put("cmpName", company(e));
            m.put("jobs", String.valueOf(jobs.get(id)));
            m.put("applyCount", String.valueOf(week.getOrDefault(id, 0)));
            out.add(m);
        }
        return out;
    }

    /** An employer's shop (ShopBean): who they are, whether the caller follows them, their live jobs. */
    @SuppressWarnings("unchecked")
    private Object shopInfo(BackendServer.Call call) {
        double pubId = num(call.str("pubId"));
        BackendServer.User e = Double.isNaN(pubId) ? null : server.users.get((long) pubId);
        if (e == null) {
            throw new BackendServer.ApiError(500, "店铺不存在");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(e.userId));
        user.put("ico", e.info.getOrDefault("ico", ""));
        user.put("truename", e.displayName);
        user.put("cmpName", company(e));
        user.put("realNamed", Publish.intInfo(e, "realNamed"));
        user.put("realCmped", Publish.intInfo(e, "realCmped"));
        Map<String, Object> cmp = new LinkedHashMap<>();
        cmp.put("companyName", company(e));
        if (e.info.get("company") instanceof Map) {
            cmp.putAll((Map<String, Object>) e.info.get("company"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : live()) {
            if (Long.valueOf(e.userId).equals(p.get("userId"))) {
                list.add(p);
            }
        }
        sort(list, call, 0);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> p : list) {
            items.add(row(p, call));
        }
        Map<String, Object> jobs = new LinkedHashMap<>();
        jobs.put("total", items.size());
        jobs.put("items", items);
        Profiles profiles = server.part(Profiles.class);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userItem", user);
        m.put("cmpDto", cmp);
        m.put("followed", call.user != null && profiles != null && profiles.isFollowed(call.user.userId, e.userId) ? 1 : 0);
        m.put("jobResult", jobs);
        m.put("bkgUrl", "");
        return m;
    }
}
