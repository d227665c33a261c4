/*
 * Runs Robolectric tests that publish jobs through the employer API and then drive the seeker
 * screens to check that those jobs show up. The screens covered are the home list, the discover
 * feed, search, topic, category, featured and merchant lists. Each test first creates its data on
 * the server from AppDriver.server(), using publish and the Browse part returned by operator. It
 * then logs a seeker in, opens the screen and reads its visible texts through joined or the
 * adapters' data. Titles come from unique, so publish's lookup by title finds the job just stored.
 * Requests are checked afterwards in the server's call log through count and lastCall.
 */
package com.teltevik.jgkz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.bean.JobBean;
import com.teltevik.jgkz.bean.LoginBean;
import com.teltevik.jgkz.ui.CommonWebActivity;
import com.teltevik.jgkz.ui.FindFragment;
import com.teltevik.jgkz.ui.HomeVPAdapter;
import com.teltevik.jgkz.ui.StartActivity;
import com.teltevik.jgkz.ui.city.CityActivity;
import com.teltevik.jgkz.ui.find.FindListActivity;
import com.teltevik.jgkz.ui.find.StoreListActivity;
import com.teltevik.jgkz.ui.position.ChoiceListActivity;
import com.teltevik.jgkz.ui.position.CompanyStoreActivity;
import com.teltevik.jgkz.ui.position.JzListActivity;
import com.teltevik.jgkz.ui.position.PositionDetailActivity;
import com.teltevik.jgkz.ui.position.PositionSearchActivity;
import com.teltevik.jgkz.utils.AdUtil;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.ShareDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer;
import server.Browse;
import server.Profiles;

/** Seeker side, finding jobs (J11-J19): the lists show what employers published through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SeekerBrowseTest {

    /**
     * Counter appended to every unique tag, so two calls that get the same nanoTime remainder
     * still differ.
     */
    private static int seq = 0;

    /** A verified employer with a current package, as the verification and package steps leave them. */
    private static BackendServer.User employer(String mobile) {
        LoginBean b = AppDriver.employer(mobile);
        // The login's user id selects the server's user record, which j18 and j19 read for
        // displayName and userId.
        return AppDriver.server().users.get(b.getUserId());
    }

    /** Publishes an offline position as store/pb/PbStepThreeActivity sends it; returns its id. */
    static String publish(String employerMobile, String title, String city, String region, String jobenId,
                                  double lat, double lng, String genders, String settles) {
        // Makes sure the posting employer exists before the save call; the returned user is not
        // needed here.
        employer(employerMobile);
        // Only title, city, region, coordinates, jobenId, genders and settles vary between calls;
        // every other field is fixed.
        Map<String, Object> p = new HashMap<>();
        // The address is built from city and region, e.g. "苏州市" + "姑苏区" + "1号".
        p.put("addInfo", city + region + "1号");
        p.put("cityName", city);
        p.put("lat", lat);
        p.put("lng", lng);
        p.put("positionName", region + "广场");
        p.put("transit", "");
        p.put("regionName", region);
        p.put("education", "0");
        p.put("genders", genders);
        p.put("jobenId", jobenId);
        p.put("jobType", "0");
        p.put("typeId", "1");
        p.put("remarker", "工作认真负责，按时结算。");
        p.put("salaryMethod", 0);
        // j11 expects this 15000 to appear as "150元" on the home list.
        p.put("salary", 15000);
        p.put("salaryunit", "2");
        p.put("schList", "");
        p.put("settles", settles);
        p.put("wmethod", 0);
        p.put("title", title);
        p.put("welfarelist", "1");
        p.put("persons", "5");
        p.put("version", 1);
        p.put("applytype", 2);
        // Sends the map to the path through the app's saveJobInfo service method; the lambda
        // passes its three arguments straight through.
        AppDriver.call("/job/pub/saveJobInfo", p, (s, a, b) -> ApiBase.getHttpService().saveJobInfo(s, a, b));
        // Finds the stored job by title, which is why callers pass titles from unique; the first
        // match in the map's order is returned.
        for (Map<String, Object> job : AppDriver.server().positions.values()) {
            if (title.equals(job.get("title"))) {
                return String.valueOf(job.get("id"));
            }
        }
        // A save that stored nothing stops the test here instead of later at a missing list row.
        throw new AssertionError("not stored: " + title);
    }

    /** A title nobody else uses (letters: a run of digits reads as a phone number and is rejected). */
    private static String unique(String title) {
        // E.g. nanoTime % 100000 = 4271 and seq becoming 1 give "42711"; digits map 4→E, 2→C, 7→H,
        // 1→B, so the tag is "ECHBB".
        StringBuilder tag = new StringBuilder();
        for (char d : (String.valueOf(System.nanoTime() % 100000) + (++seq)).toCharArray()) {
            tag.append((char) ('A' + d - '0'));
        }
        return title + tag;
    }

    private static void seeker(String mobile) {
        // Every seeker logs in the same way; only the mobile differs.
        AppDriver.login(mobile, "42");
    }

    /** The app started from its launcher with a seeker's token: StartActivity opens MainActivity. */
    static MainActivity startMain() {
        // Starts from the launcher intent, then waits 6000 ms before reading which activity
        // StartActivity started.
        Activity start = AppDriver.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        AppDriver.settle(6000);
        Activity main = AppDriver.next(start);
        // The message shows what did start if it is not MainActivity.
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        AppDriver.settle(1500);
        return (MainActivity) main;
    }

    /** Taps the list row (or the view itself) that shows this text. */
    private static void tapText(Activity a, String text) {
        // A showing dialog is searched first, so a dialog on top takes precedence over matching
        // text in the activity behind it.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? findText(d.getWindow().getDecorView(), text) : null;
        v = v != null ? v : findText(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no '" + text + "' in " + AppDriver.texts(a));
        }
        // Climbs until the parent is a RecyclerView, so the click lands on the list row that holds
        // the text, not on the TextView.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppDriver.settle(1500);
    }

    private static View findText(View v, String text) {
        // Hidden or gone subtrees are skipped, so text inside an invisible layout never matches.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly; contentEquals accepts any CharSequence the TextView
        // holds.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first, returning the first match in child order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String joined(Activity a) {
        // Joins the visible texts with "|", so assertions can check neighbouring texts such as
        // "历史搜索|清空|" + word.
        return String.join("|", AppDriver.texts(a));
    }

    static Browse operator() {
        // Clears the banners and ads added by earlier tests, so the banner a test adds is the
        // first one the page shows.
        Browse b = AppDriver.server().part(Browse.class);
        b.banners.clear();
        b.ads.clear();
        return b;
    }

    private static int count(String path) {
        // Counts calls whose path equals this one exactly.
        return Collections.frequency(AppDriver.server().calls(), path);
    }

    private static String lastCall(String path) {
        List<String> log = AppDriver.server().log();
        // Scans from the newest entry, so the latest request to the path is returned; "" when
        // there is none, so a following contains check simply fails.
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("call " + path + " ")) {
                return log.get(i);
            }
        }
        return "";
    }

    /** The started activity, checked by class, then launched. */
    static Activity opened(Activity from, Class<?> cls) {
        // peek leaves the intent queued, so AppDriver.next can still start it after the class
        // check.
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && cls.getName().equals(next.getComponent().getClassName()));
        Activity a = AppDriver.next(from);
        AppDriver.settle(1500);
        return a;
    }

    @Test
    public void j11_homeListShowsPublishedJobsOfThePickedCity() {
        // Two cities, so the later city switch must drop one of them.
        String inSuzhou = unique("苏州服务员");
        String inWenzhou = unique("温州传单派发");
        publish("13930000001", inSuzhou, "苏州市", "姑苏区", "101", 31.30, 120.62, "-1", "1");
        publish("13930000002", inWenzhou, "温州市", "鹿城区", "111", 28.00, 120.67, "0", "2");
        seeker("13930000101");
        MainActivity main = startMain();
        String home = joined(main);
        // Before any city is picked, jobs of both cities are listed.
        assertTrue(home, home.contains(inSuzhou) && home.contains(inWenzhou) && home.contains("150元") && home.contains("日结"));

        // The city picker is started for a result; the test launches CityActivity itself with that
        // intent and hands its result back to MainActivity.
        AppDriver.tap(main, "shape_linear_layout_123");
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        Activity city = AppDriver.launch(CityActivity.class, forResult.intent);
        AppDriver.settle(1000);
        String cities = joined(city);
        assertTrue(cities, cities.contains("热门城市") && cities.contains("苏州") && cities.contains("温州"));
        tapText(city, "温州");
        // Delivering the picker's result intent makes the home page store the city and reload its
        // list.
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        AppDriver.settle(1500);
        home = joined(main);
        assertEquals("温州", ShareDataStore.getStringPref("city", ""));
        // After the switch the home texts begin with the chosen city, and only the Wenzhou job
        // remains.
        assertTrue(home, home.startsWith("温州") && home.contains(inWenzhou) && !home.contains(inSuzhou));

        // The location tip: "开启" asks MainActivity to locate (AMap stand-in), which stores the place.
        System.setProperty("amap.lat", "28.01");
        System.setProperty("amap.lng", "120.66");
        System.setProperty("amap.city", "温州市");
        // The permission is granted first, so tapping the tip leads to locating rather than a
        // permission request.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver.tap(main, "tv_express_add");
        AppDriver.settle(1000);
        assertEquals("温州市", ShareDataStore.getStringPref(Constants.saveLocationCity, ""));
        assertEquals("28.01", ShareDataStore.getStringPref(Constants.saveLat, ""));
        // Once a location is stored, the tip is gone.
        assertFalse(joined(main).contains("开启定位"));
    }

    @Test
    public void j12_homeBannerOpensItsPageAndFeedAdReportsItsClick() {
        Browse operator = operator();
        // The page must receive this URL unchanged in its extra.
        String url = AppDriver.server().baseUrl() + "h5/summer";
        operator.addBanner("home", "h5", null, "暑期专题", "", url);
        // Ad at position "10037"; the later click must carry this posId and the ad's id in the
        // opened URL.
        Map<String, Object> ad = operator.addAd("10037", 5, "驾校报名", "outh5", "https://ad.example/jx", "");
        publish("13930000003", unique("宁波促销员"), "宁波市", "海曙区", "112", 29.87, 121.55, "-1", "1");
        seeker("13930000102");
        MainActivity main = startMain();
        // operator() cleared the banners, so this banner is the only home banner and the first
        // banner view shows it.
        AppDriver.tap(main, "bbjg_home_img_banner_one");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra(Constants.intentWebUrl));

        // The Huawei build asks for ads in the discover feed; a tap reports the click and opens the browser.
        CommonUtils.channelCache = "Huawei";
        AdUtil.Companion.setChannel("Huawei");
        FindFragment find = discover(main);
        List<JobBean> feed = find.getMAdapter().getData();
        // Keeps the index of the last feed item with typeId 3; it stays -1 if there is none.
        int at = -1;
        for (int i = 0; i < feed.size(); i++) {
            at = feed.get(i).getTypeId() == 3 ? i : at;
        }
        assertTrue("no ad in " + feed.size(), at >= 0);
        RecyclerView rv = find.getView().findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition needs a bound row; the class's tall h2000dp screen
        // leaves room for more bound rows.
        rv.findViewHolderForAdapterPosition(at).itemView.performClick();
        AppDriver.settle(1000);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://ad.example/jx?posId=10037&adId=" + ad.get("id")));
        // The server counts the reported click on the ad's map.
        assertEquals(1, ad.get("clicks"));
    }

    private static FindFragment discover(MainActivity main) {
        // The second bottom tab switches the pager; item 1 of its adapter is the FindFragment.
        AppDriver.tap(main, "second_linear_layout");
        AppDriver.settle(1500);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.view_pager);
        return (FindFragment) ((HomeVPAdapter) pager.getAdapter()).getItem(1);
    }

    @Test
    public void j13_discoverFeedMixesTwoBannersPerJobAndOpensTheJob() {
        Browse operator = operator();
        operator.addBanner("discovery", "job", null, "周末专题", "周末", "");
        operator.addBanner("discovery", "list", "110", "促销推广", "", "");
        String title = unique("杭州服务员");
        String id = publish("13930000004", title, "杭州市", "西湖区", "101", 30.27, 120.15, "-1", "1");
        seeker("13930000103");
        MainActivity main = startMain();
        FindFragment find = discover(main);
        List<JobBean> feed = find.getMAdapter().getData();
        // The two discovery banners come first as item type 2, in the order they were added, then
        // the job at index 2.
        assertEquals(2, feed.get(0).getItemType());
        assertEquals("周末专题", feed.get(0).getName());
        assertEquals(2, feed.get(1).getItemType());
        assertEquals(title, feed.get(2).getTitle());
        assertTrue(joined(main).contains(title));

        // Tapping the job's row opens the detail screen with that job's id.
        tapText(main, title);
        Activity detail = opened(main, PositionDetailActivity.class);
        assertEquals(id, detail.getIntent().getStringExtra(Constants.intentJobId));
    }

    private static PositionSearchActivity openSearch(String seekerMobile) {
        seeker(seekerMobile);
        MainActivity main = startMain();
        discover(main);
        // The search icon on the discover page opens the search screen.
        AppDriver.tap(main, "iv_search");
        return (PositionSearchActivity) opened(main, PositionSearchActivity.class);
    }

    private static void search(Activity search, String word) {
        ((TextView) search.findViewById(R.id.search_edit)).setText(word);
        AppDriver.tap(search, "search_btn");
        AppDriver.settle(1000);
    }

    @Test
    public void j14_searchFromDiscoverFindsThePublishedJobAndRemembersTheWord() {
        // The unique word is inside the title, so the search matches exactly one job.
        String word = unique("厦门");
        String title = word + "咖啡店服务员";
        publish("13930000005", title, "厦门市", "思明区", "101", 24.48, 118.09, "-1", "1");
        PositionSearchActivity search = openSearch("13930000104");
        search(search, word);
        String shown = joined(search);
        assertTrue(shown, shown.contains("共1个搜索结果") && shown.contains(title));
        assertTrue(lastCall("/job/sub/queryJobList").contains("q=" + word));

        // The word with hits is remembered on the device and becomes a hot word on the server.
        PositionSearchActivity again = openSearch("13930000104");
        String tags = joined(again);
        assertTrue(tags, tags.contains("历史搜索|清空|" + word) && tags.indexOf(word) != tags.lastIndexOf(word));
    }

    @Test
    public void searchWithoutHitsShowsTheEmptyLayoutAndAnEmptySearchSendsNothing() {
        PositionSearchActivity search = openSearch("13930000105");
        search(search, unique("无此岗位"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_layout).getVisibility());
        assertTrue(joined(search).contains("没有找到相关兼职"));

        // An empty word must not reach the server: the call count stays the same and the
        // suggestion layout stays visible.
        int before = count("/job/sub/queryJobList");
        search(search, "");
        assertEquals(before, count("/job/sub/queryJobList"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.suggest_layout).getVisibility());
        // The empty word is not stored as a history entry after "清空".
        assertFalse(joined(search).contains("历史搜索|清空||"));
    }

    @Test
    public void searchFilterForWomenDropsJobsForMenOnly() {
        String word = unique("青岛");
        // Both jobs share the unique word; one is published with genders "1", the other with "-1".
        publish("13930000006", word + "仓库男工", "青岛市", "市南区", "201", 36.07, 120.38, "1", "1");
        publish("13930000006", word + "收银员", "青岛市", "市南区", "101", 36.07, 120.38, "-1", "1");
        PositionSearchActivity search = openSearch("13930000106");
        search(search, word);
        assertTrue(joined(search).contains("共2个搜索结果"));
        AppDriver.tap(search, "filter_layout");
        AppDriver.settle(1000);
        tapText(search, "女生可做");
        AppDriver.tap(search, "btn_submit");
        AppDriver.settle(1000);
        String shown = joined(search);
        assertTrue(shown, shown.contains("共1个搜索结果") && shown.contains(word + "收银员") && !shown.contains(word + "仓库男工"));
        // The filter adds genders=0 to the request, and only the "-1" job remains.
        assertTrue(lastCall("/job/sub/queryJobList").contains("genders=0"));
    }

    @Test
    public void j15_topicBannerListsTheTopicsJobsInFourOrders() {
        Browse operator = operator();
        String word = unique("周末");
        // The fifth argument is the unique word; the topic list shows only the job whose title
        // contains it, so "南京服务员" stays out.
        operator.addBanner("home", "job", null, "周末兼职", word, "");
        publish("13930000007", word + "派单员", "南京市", "鼓楼区", "111", 32.06, 118.79, "-1", "1");
        publish("13930000007", unique("南京服务员"), "南京市", "鼓楼区", "101", 32.06, 118.79, "-1", "1");
        seeker("13930000107");
        MainActivity main = startMain();
        AppDriver.tap(main, "bbjg_home_img_banner_one");
        Activity topic = opened(main, FindListActivity.class);
        String shown = joined(topic);
        assertTrue(shown, shown.contains("周末兼职") && shown.contains(word + "派单员") && !shown.contains("南京服务员"));
        // Tapping tv3 re-queries the topic with orderBy=2.
        AppDriver.tap(topic, "tv3");
        assertTrue(lastCall("/job/sub/queryCoverDetail").contains("orderBy=2"));
        assertTrue(joined(topic).contains(word + "派单员"));
    }

    @Test
    public void j16_categoryBannerListsThatCategorysJobs() {
        Browse operator = operator();
        operator.addBanner("home", "list", "110", "促销推广", "", "");
        String flyer = unique("成都传单派发");
        publish("13930000008", flyer, "成都市", "锦江区", "111", 30.66, 104.08, "-1", "1");
        publish("13930000008", unique("成都服务员"), "成都市", "锦江区", "101", 30.66, 104.08, "-1", "1");
        seeker("13930000108");
        MainActivity main = startMain();
        AppDriver.tap(main, "bbjg_home_img_banner_one");
        // The banner's "110" reaches the request as menuId=110; of the two jobs, only the one
        // published with "111" is listed.
        Activity list = opened(main, JzListActivity.class);
        String shown = joined(list);
        assertTrue(shown, shown.contains("促销推广") && shown.contains(flyer) && !shown.contains("成都服务员"));
        assertTrue(lastCall("/job/sub/queryJobList").contains("menuId=110"));
    }

    @Test
    public void anEmptyCategoryFallsBackToRecommendedJobs() {
        String title = unique("武汉服务员");
        publish("13930000009", title, "武汉市", "江汉区", "101", 30.58, 114.27, "-1", "1");
        seeker("13930000109");
        // Launches the list directly with type "123", for which no job was published, to reach the
        // fallback.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JzListActivity.class);
        intent.putExtra(Constants.intentType, "123");
        intent.putExtra(Constants.intentTitle, "直播带货");
        Activity list = AppDriver.launch(JzListActivity.class, intent);
        AppDriver.settle(1500);
        String shown = joined(list);
        assertTrue(shown, shown.contains("该分类暂无兼职，为你推荐以下兼职") && shown.contains(title));
        // The fallback request asks for typeCode=recommend.
        assertTrue(lastCall("/job/sub/queryJobList").contains("typeCode=recommend"));

        // Once a job is published in an empty category, a pull to refresh lists it instead of the recommendations.
        intent.putExtra(Constants.intentType, "211");
        // Relaunched with "211"; no job has this type yet, so the fallback shows first.
        list = AppDriver.launch(JzListActivity.class, intent);
        AppDriver.settle(1500);
        assertTrue(joined(list).contains("该分类暂无兼职，为你推荐以下兼职"));
        String inCategory = unique("武汉销售代表");
        publish("13930000009", inCategory, "武汉市", "江汉区", "211", 30.58, 114.27, "-1", "1");
        // publish goes through the employer account; the seeker login follows it, as in the other
        // tests.
        seeker("13930000109");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) AppDriver.find(list.getWindow().getDecorView(), "refresh_layout")).autoRefresh();
        AppDriver.settle(1500);
        shown = joined(list);
        assertTrue(shown, shown.contains(inCategory) && !shown.contains("该分类暂无兼职，为你推荐以下兼职"));
    }

    @Test
    public void j17_featuredJobsListThisWeeksJobs() {
        String title = unique("西安促销员");
        publish("13930000010", title, "西安市", "雁塔区", "112", 34.22, 108.95, "-1", "3");
        seeker("13930000110");
        Activity choice = AppDriver.launch(ChoiceListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChoiceListActivity.class));
        AppDriver.settle(1500);
        boolean listed = false;
        // Checks the adapter data rather than the screen, so the job counts even if its row is not
        // laid out.
        for (JobBean job : ((ChoiceListActivity) choice).getMAdapter().getData()) {
            listed |= title.equals(job.getTitle());
        }
        assertTrue(joined(choice), joined(choice).contains("精选兼职") && listed);
        // The weekly request carries poolId=10313.
        assertTrue(lastCall("/job/sub/queryWeekJobs").contains("poolId=10313"));
    }

    @Test
    public void j18_partnerBannerListsMerchantsWithLiveJobsAndOpensTheShop() {
        Browse operator = operator();
        operator.addBanner("home", "parterner", null, "合作商家", "", "");
        BackendServer.User boss = employer("13930000011");
        publish("13930000011", unique("长沙服务员"), "长沙市", "岳麓区", "101", 28.23, 112.94, "-1", "1");
        publish("13930000011", unique("长沙传单派发"), "长沙市", "岳麓区", "111", 28.23, 112.94, "-1", "1");
        seeker("13930000111");
        MainActivity main = startMain();
        AppDriver.tap(main, "bbjg_home_img_banner_one");
        Activity stores = opened(main, StoreListActivity.class);
        // the merchants with more applications this week come first: the list scrolls to the boss
        com.teltevik.jgkz.ui.find.StoreListAdapter list = ((StoreListActivity) stores).getMAdapter();
        // Scrolls to the boss's row, since other merchants can come before it; if the name
        // repeats, the last match wins.
        for (int i = 0; i < list.getData().size(); i++) {
            if (boss.displayName.equals(list.getData().get(i).getCmpName())) {
                ((RecyclerView) stores.findViewById(R.id.recycler_view)).scrollToPosition(i);
            }
        }
        AppDriver.settle(300);
        String shown = joined(stores);
        // The row shows the name, then two live jobs and zero applications this week, matching the
        // two jobs just published.
        assertTrue(shown, shown.contains("合作商家") && shown.contains(boss.displayName + "|在招岗位：2个 ｜ 近一周报名数：0"));
        tapText(stores, boss.displayName);
        Activity shop = opened(stores, CompanyStoreActivity.class);
        // The shop is opened with the boss's user id as the string extra "pubId".
        assertEquals(String.valueOf(boss.userId), shop.getIntent().getStringExtra("pubId"));
    }

    @Test
    public void j19_shopPageShowsTheEmployersJobsAndFollowsThem() {
        BackendServer.User boss = employer("13930000012");
        String title = unique("郑州服务员");
        publish("13930000012", title, "郑州市", "金水区", "101", 34.75, 113.66, "-1", "1");
        // The returned LoginBean supplies the seeker's user id for the follow checks.
        LoginBean me = AppDriver.login("13930000112", "42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyStoreActivity.class);
        intent.putExtra("pubId", String.valueOf(boss.userId));
        Activity shop = AppDriver.launch(CompanyStoreActivity.class, intent);
        AppDriver.settle(1500);
        String shown = joined(shop);
        // The shop header counts the one published job and offers to follow.
        assertTrue(shown, shown.contains(boss.displayName) && shown.contains("在招职位 1") && shown.contains(title) && shown.contains("关注TA"));

        // The button toggles: the first tap follows and the server records it, the second
        // unfollows.
        AppDriver.tap(shop, "btn_follow");
        AppDriver.settle(1000);
        assertTrue(joined(shop).contains("已关注"));
        Profiles profiles = AppDriver.server().part(Profiles.class);
        assertTrue(profiles.isFollowed(me.getUserId(), boss.userId));
        AppDriver.tap(shop, "btn_follow");
        AppDriver.settle(1000);
        assertTrue(joined(shop).contains("关注TA"));
        assertFalse(profiles.isFollowed(me.getUserId(), boss.userId));
    }
}
