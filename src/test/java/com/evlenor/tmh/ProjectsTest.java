/*
 * Covers the project screens against the stub server: list paging and filtering, city choice,
 * search and its history, building detail, room detail, and the main-tab cooperation filters.
 * Before each test, loginU1 resets the stub data and writes the saved user, account flag and
 * config into shared preferences. After each test, the main tabs are destroyed and the chosen city
 * is cleared, so every test starts from the same state. Most steps are asynchronous, so the tests
 * poll with waitFor, which advances the paused main looper and also sleeps so background threads
 * can deliver. Views are found by text with withText, and intents recorded by Robolectric are
 * turned into the next activity by hand.
 */
package com.evlenor.tmh;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.Constant;
import com.evlenor.model.Area;
import com.evlenor.model.ConfessToRaise;
import com.evlenor.model.MyLocation;
import com.evlenor.model.House;
import com.evlenor.model.User;
import com.evlenor.tmh.net.service.DES;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.HWebView;
import com.evlenor.view.PosterViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;
import wg.lcy.http.RetrofitUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 楼盘：列表筛选、搜索、从列表进楼盘详情、房间详情交给在线认购；对着服务端替身跑
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    /**
     * The stub server starts once per class; each test resets only its data, through loginU1 or
     * its own calls.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    /** 按应用保存用户的方式登录网电账号 U1，楼盘详情地址来自配置；接口加解密如启动页所设 */
    @Before
    public void login() throws Exception {
        loginU1();
    }

    /**
     * Runs after every test. Leftover main tabs and a remembered city would otherwise change what
     * the next test's lists and filters show.
     */
    @After
    public void closeMainTabs() {
        StartTest.destroyMainTabs();
        MyLocation.setMyLocation(null); // 下一个测试从没选过城市开始
    }

    /**
     * The order matters here. The stub data is reset first, then the preferences are written, and
     * User.userClear runs last, so the next user lookup reads the freshly saved record instead of
     * a cached one.
     */
    static void loginU1() throws Exception {
        StubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The user record is stored as a JSON string under the user key, with role A, and isFx 0
        // marks the account as not a distribution account.
        SharedPreferenceUtils.setPrefString(app, "user", "{\"UserID\":\"U1\",\"ID\":\"U1\",\"CompanyID\":\"91440101MA59EXAMPL\",\"Name\":\"李店长\",\"Handtel\":\"13800000001\",\"Role\":\"A\"}");
        SharedPreferenceUtils.setPrefString(app, "isFx", "0");
        // The detail page address in the config points at the stub server, so the building detail
        // web page loads from it.
        SharedPreferenceUtils.setPrefString(app, "config", "{\"LpDetails\":\"" + StubServer.base() + "AppH5/LpDetails.html\"}");
        User.userClear();
        RetrofitUtils.defaultDES = DES.class.getCanonicalName();
    }

    /**
     * Polls for at most 150 rounds. Each round advances the main looper by 100 ms of simulated
     * time and sleeps 20 ms of real time, so the wait covers about 15 simulated seconds and 3 real
     * seconds. For example, a condition that turns true in round 4 exits the loop early and passes
     * the final check.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a wait that runs out fails here
        // with an assertion error instead of returning silently.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void projectListFiltersByKeyword() throws Exception {
        ProjectListActivity a = Robolectric.buildActivity(ProjectListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.listView);
        // The first page is 10 projects, so a count of 10 means the first response has been bound.
        waitFor(() -> list.getAdapter().getItemCount() == 10); // 第一页
        ((EditText) a.findViewById(R.id.keyword)).setText("顺德");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** 登录 U1 从启动到主页，点菜单"楼盘"进楼盘列表，等两页载完（还没选城市：全部 12 个楼盘） */
    static ProjectListActivityWD projectListFromHome() throws InterruptedException {
        StartTest.savedUser("U1", "李店长", "13800000001", "123456", false);
        MainTab main = StartTest.startToMainTabs();
        // menuTile returns the intent that the menu tile started, and the list activity is built
        // from it.
        ProjectListActivityWD projects = Robolectric.buildActivity(ProjectListActivityWD.class, StartTest.menuTile(main, "楼盘")).setup().get();
        RecyclerView list = projects.findViewById(R.id.listView);
        // The stub server holds 12 projects in all, so a count of 12 means both pages have
        // arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        return projects;
    }

    /** 首页菜单"楼盘"进楼盘列表，换选佛山市：城市与列表换成佛山的 */
    @Test
    public void choosingACityListsItsProjects() throws Exception {
        ProjectListActivityWD projects = projectListFromHome();
        RecyclerView list = projects.findViewById(R.id.listView);
        projects.findViewById(R.id.city).performClick();
        // The city click only records an intent; the city list is built from it so the choice can
        // reach the project list.
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, shadowOf(projects).getNextStartedActivity()).setup().get();
        ListView lv = cities.findViewById(R.id.city_list);
        waitFor(() -> withText(lv, "佛山市") != null);
        View row = withText(lv, "佛山市");
        while (row.getParent() != lv) row = (View) row.getParent();
        lv.performItemClick(row, lv.getPositionForView(row), 0);
        // This is checked with no wait, so the city label is set as soon as the item click is
        // handled.
        assertEquals("佛山市", ((TextView) projects.findViewById(R.id.city)).getText().toString());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("顺德示例湾", projects.list2.get(0).getShowAreaName());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(projects); // 楼盘列表不再收后面测试的事件
    }

    /** 城市列表右边的字母条：按在 F 上弹出 F，抬手收起，再按下滑到 G 弹出 G */
    @Test
    public void letterBarShowsTheLetterUnderTheFinger() throws Exception {
        ProjectListActivityWD projects = projectListFromHome();
        projects.findViewById(R.id.city).performClick();
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, shadowOf(projects).getNextStartedActivity()).setup().get();
        // Idling lets layout run, so the letter bar has a real height before touch positions are
        // derived from it.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = cities.findViewById(R.id.city_loactionbar);
        TextView letter = cities.findViewById(R.id.city_dialog);
        // Each letter gets 1/27 of the height, and a touch is placed at the middle of its cell. F
        // is cell 6, after # and A to E, so its middle is at 6.5/27; G is at 7.5/27. With a height
        // of 270 px, f is 65 and g is 75.
        float f = bar.getHeight() * 6.5f / 27, g = bar.getHeight() * 7.5f / 27; // 27 格：# A…Z
        long t = SystemClock.uptimeMillis();
        // Every event uses the same time stamps and x = 5, which is inside the bar. Only the
        // action and the y position change.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, f, 0));
        assertEquals("F", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, f, 0));
        assertEquals(View.GONE, letter.getVisibility());
        // A fresh DOWN on F comes before the MOVE, because the earlier UP ended that gesture and a
        // MOVE on its own would start none.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, g, 0));
        assertEquals("G", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(projects);
    }

    /** 首页菜单"楼盘"进列表，翻完页后搜“白云”：搜的是已载入的全部楼盘，不只最后一页 */
    @Test
    public void searchCoversEveryLoadedPage() throws Exception {
        ProjectListActivityWD projects = projectListFromHome();
        RecyclerView list = projects.findViewById(R.id.listView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // 末页（空页）也已取回
        projects.findViewById(R.id.keyword_tv).performClick();
        EditText keyword = projects.findViewById(R.id.keyword);
        keyword.setText("白云");
        // The assertions below run with no wait, so the search filters the projects already loaded
        // in the activity rather than sending a new request.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("白云示例公馆", projects.list2.get(0).getShowAreaName());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(projects);
    }

    @Test
    public void searchShowsMatchesAndKeepsHistory() throws Exception {
        // The history is preset to two words, with the word to search last. After the search it
        // must come first and appear only once.
        SharedPreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), Constant.HISTORY_SEARCH, "佛山,天河");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText keyword = a.findViewById(R.id.keyword);
        keyword.setText("天河");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // 搜过的词移到最前，不重复
        assertEquals("天河,佛山", SharedPreferenceUtils.getPrefString(a, Constant.HISTORY_SEARCH));
    }

    /** 搜索后上拉两次：第二次要第三页，不再把第二页重复加进来（替身的 12 个楼盘不满搜索的一页 20 个：另备一份 32 个楼盘的数据） */
    @Test
    public void searchLoadMoreAsksTheNextPage() throws Exception {
        // The stub data file is read relative to the working directory. OrderedField keeps key
        // order, so the copy written back matches the original layout.
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8), Feature.OrderedField);
        JSONArray areas = data.getJSONArray("areas");
        // This adds 20 copies taken from the 12 existing projects in turn (i % 12), each with a
        // new id S0 to S19. That gives 32 projects: a full first page of 20 and a second page of
        // 12.
        for (int i = 0; i < 20; i++) {
            JSONObject copy = (JSONObject) areas.getJSONObject(i % 12).clone();
            copy.put("Areaid", "S" + i);
            areas.add(copy);
        }
        File file = File.createTempFile("search-data", ".json");
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The stub server reads this system property for its data file, and the reset below makes
        // it load the enlarged data.
        System.setProperty("stub.server.data", file.getPath());
        try {
            StubServer.reset();
            // The keyword is left empty, so the search returns every project, 20 on the first
            // page.
            SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
            ((EditText) a.findViewById(R.id.keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH); // 不填关键词：全部楼盘
            RecyclerView rv = a.findViewById(R.id.rv);
            SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
            waitFor(() -> rv.getAdapter().getItemCount() == 20);
            pullUp(rv, refresh);
            waitFor(() -> rv.getAdapter().getItemCount() == 32);
            pullUp(rv, refresh);
            // The second pull finds no third page. The test waits for the refresh layout to settle
            // back to None and then checks that nothing was appended twice.
            waitFor(() -> refresh.getState() == RefreshState.None);
            assertEquals(32, rv.getAdapter().getItemCount());
        } finally {
            System.clearProperty("stub.server.data");
            StubServer.reset();
            file.delete();
        }
    }

    /** 本账号又在别的手机上登录了，这台再搜索：服务端回的包是空的，下拉刷新照样收起 */
    @Test
    public void searchEndsTheRefreshWhenTheAnswerHasNoPackage() throws Exception {
        // Logs the same account in straight against the stub server with another device id. A ret
        // of 0 confirms that login was accepted, which makes the next app request answer with no
        // package.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.base() + "WDTM/Login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("UserId=13800000001&Password=123456&DeviceUnique=another-phone".getBytes(StandardCharsets.UTF_8));
        assertEquals(0, JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getIntValue("ret"));
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        shadowOf(Looper.getMainLooper()).idle(); // 刷新开始，请求发出
        // Passing needs only the refresh state to return to None, which shows that the refresh is
        // closed even when the answer carries no data.
        waitFor(() -> refresh.getState() == RefreshState.None);
    }

    /** 没存过 fx_type（按 "3" 算）：合作楼盘列表上方显示佣金点提示 */
    @Test
    public void projectListShowsTheCommissionTip() throws Exception {
        ProjectListActivity a = Robolectric.buildActivity(ProjectListActivity.class).setup().get();
        // withText searches the whole decor view, so the tip is found wherever it sits in the
        // layout. isShown also requires every ancestor to be visible.
        View tip = withText(a.getWindow().getDecorView(), a.getString(R.string.yjd_tips2));
        assertTrue(tip != null && tip.isShown());
    }

    /** 列表滚到底，在刷新布局上往上拉一把 */
    static void pullUp(RecyclerView list, View refresh) {
        // Scrolling to the last item puts the list at its end, so the upward drag below counts as
        // a load-more pull and not a scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling applies the scroll before the touch events are sent.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // This is a DOWN at y = 400, then a MOVE and an UP at y = 100, all at x = 100 with the
        // same time stamp: a 300 px upward drag on the refresh layout.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}})
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
    }

    /** 楼盘详情的两页：楼盘网页与项目信息；项目信息进专属楼栋，两个报名入口时“我要告白”先让人选，换到没有入口的楼盘就收起 */
    @Test
    public void listItemOpensBuildingDetailWithItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The detail screen is started from the application context, so its intent is read from
        // the application's shadow and not from an activity.
        SystemUtils.goToBuilDetail(app, "P1", "", 15);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BuildingDetailActivity.class.getName(), started.getComponent().getClassName());
        BuildingDetailActivity a = Robolectric.buildActivity(BuildingDetailActivity.class, started).setup().get();
        TextView title = a.findViewById(R.id.v_title);
        waitFor(() -> "天河示例花园".equals(title.getText().toString()));
        ViewPager pager = a.findViewById(R.id.vPager);
        // 有楼盘动态，网页之外还有项目信息页
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // 第一页是楼盘详情网页（HWebViewFragment）
        android.webkit.WebView web = (android.webkit.WebView) ((HWebView) a.findViewById(R.id.webView)).getView();
        // The web page gets the project id as areaid, followed by further query parameters; only
        // the part up to q= is compared.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(Constant.DETAIL_URL + "?areaid=P1&q="));
        // 项目信息页的专属楼栋：楼盘开着线上登记与 VIP卡申请两个入口，“我要告白”让人在两者间选
        View exclusive = a.findViewById(R.id.exclude_buildings);
        waitFor(() -> exclusive.isShown());
        exclusive.performClick();
        ExclusiveBuildingActivity e = LoginTest.open(ExclusiveBuildingActivity.class, shadowOf(app).getNextStartedActivity());
        TextView project = e.findViewById(R.id.keyword_tv);
        View confess = e.findViewById(R.id.confess_to_raise);
        StartTest.waitFor("我要告白 of the project's entries", () -> "天河示例花园".equals(project.getText().toString()) // 入口随这个楼盘取来
                && confess.getVisibility() == View.VISIBLE);
        confess.performClick();
        assertEquals(ChooseDialogActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        // 换选没有报名入口的白云示例公馆：“我要告白”收起
        e.findViewById(R.id.keyword_tv).performClick();
        // The project picker is started for a result. Robolectric does not carry results between
        // activities built by hand, so the result is fed back with receiveResult below.
        ShadowActivity.IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        ChooseAreaActivity areas = LoginTest.open(ChooseAreaActivity.class, pick.intent);
        ListView lv = areas.findViewById(R.id.list);
        waitFor(() -> withText(lv, "白云示例公馆") != null);
        View row = withText(lv, "白云示例公馆");
        while (row.getParent() != lv) row = (View) row.getParent();
        lv.performItemClick(row, lv.getPositionForView(row), 0);
        // The picker's own result code and intent are passed on, so the building page handles the
        // choice as if the picker had returned it.
        shadowOf(e).receiveResult(pick.intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        StartTest.waitFor("我要告白 hidden for the other project", () -> "白云示例公馆".equals(project.getText().toString())
                && confess.getVisibility() == View.GONE);
    }

    /** 楼盘详情点分享：海报排进分享框，第三张海报的地址就是楼盘地址 */
    @Test
    public void sharePostersShowTheProjectAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemUtils.goToBuilDetail(app, "P1", "", 15);
        BuildingDetailActivity a = Robolectric.buildActivity(BuildingDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        a.findViewById(R.id.wechat_share).performClick();
        PosterViewPager posters = ShadowDialog.getLatestDialog().findViewById(R.id.cycle_view);
        // The share dialog fills five posters. The third one, index 2, is checked once its name
        // shows the project, so its address has been filled by then.
        waitFor(() -> posters.mViews.size() == 5
                && "天河示例花园".equals(((TextView) posters.mViews.get(2).findViewById(R.id.name)).getText().toString()));
        assertEquals("广州市天河区示例路1号", ((TextView) posters.mViews.get(2).findViewById(R.id.address)).getText().toString());
    }

    /** 项目信息页打电话：确认后先开拨号盘；记下这通电话的回答到来前，系统收回了楼盘详情页：回答到时不再拨号，应用不崩 */
    @Test
    public void callLogAnsweredAfterTheDetailIsGone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemUtils.goToBuilDetail(app, "P1", "", 15);
        ActivityController<BuildingDetailActivity> detail = Robolectric.buildActivity(BuildingDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> detail.get().findViewById(R.id.phone_counseling) != null && detail.get().findViewById(R.id.phone_counseling).isShown()); // 项目信息页随楼盘详情的应答铺上
        View phone = detail.get().findViewById(R.id.phone_counseling);
        // This is a wall-clock wait rather than a condition. waitFor keeps idling the looper and
        // sleeping until a second has passed, giving the project information responses time to
        // arrive.
        long loaded = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > loaded); // 项目信息都已取来
        phone.performClick();
        // tap climbs from the OK text to the nearest clickable ancestor, as a finger on that spot
        // would.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.pub_ok)));
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
        // The lifecycle is driven in the system's order: pause, then stop, then destroy. The
        // activity is gone before the call-log answer arrives.
        detail.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end); // 记录电话的回答到来
        // No further started activity means the late answer did not open the dialer again.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** 意向推广楼盘里选一个保存，意向列表里就只剩它 */
    @Test
    public void choosingAnIntendedProjectNarrowsTheIntentList() throws Exception {
        IntentPromoteBuildingActivity a = Robolectric.buildActivity(IntentPromoteBuildingActivity.class).setup().get();
        waitFor(() -> withText(a.getWindow().getDecorView(), "天河示例花园") != null);
        View row = withText(a.getWindow().getDecorView(), "天河示例花园");
        while (row.getId() != R.id.root) row = (View) row.getParent();
        row.performClick();
        a.findViewById(R.id.save).performClick();
        // Saving asks for confirmation first, and the save request goes out only after OK in that
        // dialog.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.pub_ok)).performClick();
        waitFor(() -> a.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
        AttentionProjectActivity b = Robolectric.buildActivity(AttentionProjectActivity.class).setup().get();
        RecyclerView list = b.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** 分销经纪人从启动页经分销短信登录，首页点合作楼盘进合作楼盘列表：一页 10 个，拉到底上拉再取第二页 */
    @Test
    public void fxAgentsCooperationProjectsPage() throws Exception {
        // The user is logged out before the main tabs start, so the me tab leads to the login
        // screen.
        User.logoutNoPost();
        MainTab main = StartTest.startToMainTabs();
        main.findViewById(R.id.layout5).performClick();
        LoginActivity login = LoginTest.open(LoginActivity.class, StartTest.nextStarted());
        login.findViewById(R.id.tv_distributor).performClick();
        FxChoiseLoginActivity choose = LoginTest.open(FxChoiseLoginActivity.class, shadowOf(login).getNextStartedActivity());
        choose.findViewById(R.id.fx).performClick();
        FXCodeLoginActivity fx = LoginTest.open(FXCodeLoginActivity.class, shadowOf(choose).getNextStartedActivity());
        LoginTest.type(fx, R.id.et_phone, "13800000003");
        fx.findViewById(R.id.tv_policy_notify2).performClick();
        fx.findViewById(R.id.tv_next).performClick();
        // The code request is asynchronous, so the test waits until the next screen has been
        // started before reading it.
        waitFor(() -> shadowOf(fx).peekNextStartedActivity() != null);
        FXInputCodeLoginActivity code = LoginTest.open(FXInputCodeLoginActivity.class, shadowOf(fx).getNextStartedActivity());
        // StubServer.code gives the code it issued for this phone. Filling the input is enough to
        // move on, with no extra button click.
        LoginTest.codeInput(code).setText(StubServer.code("13800000003"));
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        MainTab home = StartTest.buildMainTabs(shadowOf(code).getNextStartedActivity());
        Intent next = cooperate(home);
        assertEquals(ProjectListActivity.class.getName(), next.getComponent().getClassName());
        ProjectListActivity a = Robolectric.buildActivity(ProjectListActivity.class, next).setup().get();
        RecyclerView list = a.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Position 9 is the last of the 10 items on the first page.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = a.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        // This is the same 300 px upward drag that pullUp makes, dispatched to the refresh layout.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}})
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        // The 12 projects split into 10 on the first page and 2 on the second, so 12 shows that
        // the second page was requested and appended.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        StartTest.destroyMainTabs();
        // 下次打开应用：启动页用短信登录存下的用户资料再登录，仍是分销账号
        User.userClear();
        assertTrue(StartTest.is(cooperate(StartTest.buildMainTabs(StartTest.launch())), ProjectListActivity.class));
    }

    /** 点首页的合作楼盘（菜单格子里的同名 id 不算），返回它开出的页面 */
    static Intent cooperate(MainTab home) throws InterruptedException {
        RecyclerView menu = home.findViewById(R.id.menuGride);
        // The wait ensures the menu grid has its data, because the cooperation tile is looked up
        // next to it only after loading.
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        ViewGroup tiles = (ViewGroup) menu.getParent();
        // Only direct children of the grid's parent are checked, so a view with the same id inside
        // the grid is never clicked.
        for (int i = 0; i < tiles.getChildCount(); i++) if (tiles.getChildAt(i).getId() == R.id.cooperate_project) tiles.getChildAt(i).performClick();
        return StartTest.nextStarted();
    }

    /** 合作项目页签按参考总价筛：选 150~200万，只剩总价在这一档的两个楼盘 */
    @Test
    public void priceRangeNarrowsTheProjectsTab() throws Exception {
        MainTab main = StartTest.startToMainTabs();
        ProjectListFragmentWD tab = StartTest.tab(main, R.id.layout2, ProjectListFragmentWD.class);
        // The count of 10 leaves out the hot-sale entries, so the wait tracks the first page of
        // real projects.
        waitFor(() -> projects(tab).size() == 10);
        tab.getView().findViewById(R.id.price).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        withText(popup, "150~200万").performClick();
        popup.findViewById(R.id.confirm).performClick();
        // List equality also checks order, so the two projects must come back in this exact order.
        waitFor(() -> projects(tab).equals(java.util.Arrays.asList("顺德示例湾", "南沙示例海岸")));
    }

    /** 合作项目页签的“区域”：区域还没取回就切到价格再切回，每个区域仍只列一次 */
    @Test
    public void regionsListOnceWhenTheAreaTabIsReopenedEarly() throws Exception {
        MyLocation city = new MyLocation();
        city.setProvince("广东省");
        city.setCity("广州市");
        // A city is set before the tabs start, so the region filter has regions to load for it.
        MyLocation.setMyLocation(city);
        MainTab main = StartTest.startToMainTabs();
        View tab = StartTest.tab(main, R.id.layout2, ProjectListFragmentWD.class).getView();
        tab.findViewById(R.id.region).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Switching to price and back to area before the regions arrive issues a second region
        // load while the first may still be pending.
        popup.findViewById(R.id.priceRadio).performClick();
        popup.findViewById(R.id.areRadio).performClick();
        waitFor(() -> withText(popup, "天河区") != null);
        // Two more simulated seconds let any late or repeated region response land before the rows
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup regions = popup.findViewById(R.id.linear);
        int n = 0;
        // The loop counts top-level rows that contain the district name anywhere inside them;
        // exactly one row must.
        for (int i = 0; i < regions.getChildCount(); i++) if (withText(regions.getChildAt(i), "天河区") != null) n++;
        assertEquals(1, n);
    }

    /** 合作项目页签的“更多”：选 200m2以上 确定后再打开仍选着它；改选 50-70m2，200m2以上 就不再选着 */
    @Test
    public void moreFilterShowsTheAreaPickedBeforeAndOnlyOne() throws Exception {
        MainTab main = StartTest.startToMainTabs();
        ProjectListFragmentWD tab = StartTest.tab(main, R.id.layout2, ProjectListFragmentWD.class);
        waitFor(() -> projects(tab).size() == 10);
        tab.getView().findViewById(R.id.more2).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        withText(popup, "200m2以上").performClick();
        popup.findViewById(R.id.confirm).performClick();
        tab.getView().findViewById(R.id.more2).performClick();
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The option is a CompoundButton, so its checked state can be read directly, and it is
        // read again after the other size is picked.
        android.widget.CompoundButton top = (android.widget.CompoundButton) withText(again, "200m2以上");
        assertTrue(top.isChecked());
        withText(again, "50-70m2").performClick();
        assertFalse(top.isChecked());
    }

    /** 合作项目页签列出的楼盘（不算顶上的热销楼盘） */
    static java.util.List<String> projects(ProjectListFragmentWD tab) {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (Area a : tab.list2) if (a.getViewType() != 1002) l.add(a.getAreaname());
        return l;
    }

    /**
     * Walks depth-first in child order and returns the first view whose text equals the argument
     * exactly, or null if there is none. Callers wrap it in waitFor when the text arrives later.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** 点屏上这一处：由接得住点击的最近一层处理，如同手指点下 */
    static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        // If no ancestor is clickable, the climb reaches a view without a View parent and the cast
        // throws.
        v.performClick();
    }

    @Test
    public void roomDetailHandsTheRoomToOnlineSubscription() throws Exception {
        Area area = new Area();
        area.setAreaid("P1");
        House house = new House();
        house.setRoom("101");
        // The room intent carries an area with id P1, an empty ConfessToRaise under subscribeUrl,
        // and a house whose room is 101, which room_tv must show.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailRoomActivity.class)
                .putExtra("roomId", "P1-B1-101").putExtra("areaName", "天河示例花园").putExtra("intentArea", area)
                .putExtra("subscribeUrl", new ConfessToRaise()).putExtra("House", house);
        DetailRoomActivity a = Robolectric.buildActivity(DetailRoomActivity.class, i).setup().get();
        waitFor(() -> a.findViewById(R.id.room_tv) != null && "101".equals(((TextView) a.findViewById(R.id.room_tv)).getText().toString()));
        // no_date being visible shows the client list has loaded and is empty before online
        // subscription is tapped.
        waitFor(() -> a.findViewById(R.id.no_date).getVisibility() == android.view.View.VISIBLE);
        a.findViewById(R.id.subscribe_online).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SRoomChooseClientActivity.class.getName(), next.getComponent().getClassName());
        // The room id must reach the client chooser unchanged.
        assertEquals("P1-B1-101", next.getStringExtra("roomId"));
    }

    /** 房间详情里添加意向客户：勾选客户绑定到专房，回到房间详情即列出 */
    @Test
    public void bindingAClientToTheRoomListsItOnTheRoom() throws Exception {
        Area area = new Area();
        area.setAreaid("P1");
        // This intent carries only the room id and the area, which is enough to load the bound
        // clients.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailRoomActivity.class).putExtra("roomId", "P1-B1-101").putExtra("intentArea", area);
        DetailRoomActivity room = Robolectric.buildActivity(DetailRoomActivity.class, i).setup().get();
        waitFor(() -> room.findViewById(R.id.no_date) != null && room.findViewById(R.id.no_date).getVisibility() == View.VISIBLE);
        room.findViewById(R.id.add).performClick();
        Intent add = shadowOf(room).getNextStartedActivity();
        AddBindClientsActivity b = Robolectric.buildActivity(AddBindClientsActivity.class, add).setup().get();
        waitFor(() -> withText(b.getWindow().getDecorView(), "意向客户甲") != null);
        // 新增意向客户：只填第一位，列表只多这一位
        android.widget.ListView list = b.findViewById(R.id.list);
        // The row count is taken before adding, so the check below can demand exactly one more
        // row.
        int rows = list.getAdapter().getCount();
        withText(b.getWindow().getDecorView(), "添加").performClick();
        Intent more = shadowOf(b).getNextStartedActivity();
        AddClientInfoActivity c = Robolectric.buildActivity(AddClientInfoActivity.class, more).setup().get();
        waitFor(() -> c.findViewById(R.id.name_ed1) != null);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) c.findViewById(R.id.name_ed1)).setText("意向客户乙");
        ((EditText) c.findViewById(R.id.id_card_ed1)).setText("440101199001011234");
        ((EditText) c.findViewById(R.id.tel_ed1)).setText("13900000009");
        withText(c.getWindow().getDecorView(), c.getString(R.string.ok)).performClick();
        waitFor(c::isFinishing);
        // The add screen's finish does not reach the client list by itself, so result code 1 is
        // fed back, which triggers a reload.
        shadowOf(b).receiveResult(more, 1, new Intent());
        waitFor(() -> list.getAdapter().getCount() > rows);
        assertEquals(rows + 1, list.getAdapter().getCount());
        View row = withText(b.getWindow().getDecorView(), "意向客户甲");
        while (row.getId() != R.id.root) row = (View) row.getParent();
        row.performClick();
        b.findViewById(R.id.ok).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), b.getString(R.string.pub_ok)).performClick();
        waitFor(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), b.getString(R.string.bind_success)) != null);
        // The same result code 1 is fed back to the room screen. no_date turning GONE shows it
        // reloaded and now lists the bound client.
        shadowOf(room).receiveResult(add, 1, new Intent());
        waitFor(() -> room.findViewById(R.id.no_date).getVisibility() == View.GONE);
    }

    /** 合作项目页签：点“区域”弹出本城的区域；列表滚到底时要下一页 */
    @Test
    public void cooperationTabShowsRegionsAndAsksTheNextPageAtTheEnd() throws Exception {
        MyLocation city = new MyLocation(); // 上次选定的城市
        city.setProvince("广东省");
        city.setCity("广州市");
        MyLocation.setMyLocation(city);
        MainTab main = StartTest.startToMainTabs();
        View tab = StartTest.tab(main, R.id.layout2, ProjectListFragmentWD.class).getView();
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        tab.findViewById(R.id.region).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> withText(filter.getContentView(), "天河区") != null && withText(filter.getContentView(), "白云区") != null);
        // The popup is dismissed so the scroll below acts on the tab and not on the filter.
        filter.dismiss();
        // 替身的第一页不满 10 个，第二页是空的：看应用每收到一页楼盘记下的一行 list2 size
        int pages = pagesAnswered();
        NestedScrollView scroll = tab.findViewById(R.id.scroll);
        // Scrolling to the full height of the content reaches the bottom, which is where the tab
        // asks for the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // Each answered page adds a log line, so a higher count proves a new page request was
        // answered even though that page is empty.
        waitFor(() -> pagesAnswered() > pages);
        MyLocation.setMyLocation(null);
    }

    static int pagesAnswered() {
        int n = 0;
        // ShadowLog keeps every log entry of the test, so this counts all list2 size lines logged
        // since it began.
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) if (l.msg.startsWith("list2 size:")) n++;
        return n;
    }

    /** 从启动进首页，点「专属楼盘」入口（字所在的那块）进专属楼盘页 */
    @Test
    public void homeTileOpensExclusiveBuildings() {
        StartTest.savedUser("U1", "李店长", "13800000001", "123456", false);
        MainTab main = StartTest.startToMainTabs();
        View tile = withText(StartTest.fragment(main, HomeFragment.class).getView(), "专属楼盘");
        while (!tile.isClickable()) tile = (View) tile.getParent();
        tile.performClick();
        assertTrue(StartTest.is(StartTest.nextStarted(), SpecialRoomActivity.class));
    }

    /** 首页「学院」→「我的课程」：课程页的页签下划线随页签摆好，页面照常排版 */
    @Test
    public void academyOpensMyCourses() throws Exception {
        StartTest.savedUser("U1", "李店长", "13800000001", "123456", false);
        MainTab main = StartTest.startToMainTabs();
        XYActivity xy = Robolectric.buildActivity(XYActivity.class, StartTest.menuTile(main, "学院")).setup().get();
        withText(xy.getWindow().getDecorView(), "我的课程").performClick();
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, StartTest.nextStarted()).setup().get();
        // Idling lets the course page lay out, so view bounds are real before they are compared.
        shadowOf(Looper.getMainLooper()).idle();
        // The tab underline's bottom edge must sit exactly at the height of the tab frame.
        assertTrue(course.findViewById(R.id.line).getBottom() == course.findViewById(R.id.frameLayout).getHeight());
    }
}
