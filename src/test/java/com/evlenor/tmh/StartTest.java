/*
 * Drives the app's start-up under Robolectric against a local stub server: the splash activity is
 * built, the main looper is advanced until it starts the next activity, and each following page
 * (privacy policy, the convention web page, the main tabs) is built from the intent the page
 * before it started. The stub server is started once for the class and reset before each test
 * together with the saved user, while the static mainTabs list records every main-tab controller
 * so the teardown can destroy them. Tests then click tabs, dialogs and menu tiles, wait on
 * conditions and read results from the next started intent, toasts, shown dialogs and preferences.
 * Helpers such as tab and menuTile read fragments of a MainTab that launch and startToMainTabs
 * must already have built.
 */
package com.evlenor.tmh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.HWebViewActivityForYGGY;
import com.evlenor.model.User;
import com.evlenor.tmh.upload.UpdateDialog;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.view.AdPopUpDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * 启动：闪屏 → 隐私政策同意 → 再次打开 → 主页签，首页显示服务端替身的轮播与菜单；各页签的内容；
 * 启动所依的分支（没有保存的用户、登录被拒、没有网络）。
 * README 的启动命令运行 startReachesMainTabs：打印屏幕上的文字，写出 target/start-screen.png。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Starts the stub server once for the whole class; every request the app makes during these
     * tests goes to it until stop runs after the last test.
     */
    @BeforeClass
    public static void server() throws IOException {
        StubServer.start();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Before
    public void fresh() throws IOException {
        StubServer.reset();
        User.userClear();
        // The user and this flag are static, so they outlive a test; both are cleared here so one
        // test's login or shown ad does not leak into the next.
        BaseConstance.isShowTP = false; // 新进程里还没弹过广告
    }

    /** 测试里建过的主页签（重建后控制器的 get() 是新的那个） */
    static final List<ActivityController<MainTab>> mainTabs = new ArrayList<>();

    /**
     * Registers the controller before handing out the activity, so destroyMainTabs can later find
     * and destroy it; get() on the newest entry is the activity just set up.
     */
    static MainTab buildMainTabs(Intent next) {
        mainTabs.add(Robolectric.buildActivity(MainTab.class, next).setup());
        return mainTabs.get(mainTabs.size() - 1).get();
    }

    @After
    public void closeMainTabs() {
        destroyMainTabs();
    }

    /** 测试结束时销毁还活着的主页签，它们不再收后面测试的事件（每个建主页签的测试类在 @After 里调用） */
    static void destroyMainTabs() {
        for (ActivityController<MainTab> c : mainTabs) {
            // Skips activities already destroyed, such as a main tab a test destroyed by hand
            // after login, so onDestroy is never called twice on one instance.
            if (!c.get().isDestroyed()) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(c.get());
        }
        mainTabs.clear();
    }

    /** 推进主线程（含延时消息），直到条件成立 */
    static void waitFor(String what, BooleanSupplier done) {
        // Wall-clock deadline of 20 seconds; each round moves the main looper 50 ms of virtual
        // time, running delayed messages that fall due, then sleeps 20 ms of real time so other
        // threads can make progress. A 3-second countdown therefore needs about 60 rounds.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** 打开启动页，等它开出下一页；关掉的启动页如系统所做销毁（不再收事件） */
    static Intent launch() {
        // setup runs create, start and resume; window focus is delivered afterwards, as a shown
        // window would receive it.
        ActivityController<StartUpActivity> start = Robolectric.buildActivity(StartUpActivity.class).setup().windowFocusChanged(true);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so the lambda keeps
        // it in the array instead of calling it a second time.
        waitFor("the splash to move on", () -> (next[0] = nextStarted()) != null);
        // Only a splash that finished itself is torn down; if it is still open it is left as is.
        if (start.get().isFinishing()) start.pause().stop().destroy();
        return next[0];
    }

    static boolean is(Intent i, Class<?> c) {
        // A null intent or one without an explicit component yields false instead of throwing, so
        // assertion messages can print whatever was started.
        return i != null && i.getComponent() != null && c.getName().equals(i.getComponent().getClassName());
    }

    /** 第一次打开：同意隐私政策，接着读阳光公约（没有公约时再次打开），同意后进入主页签 */
    static MainTab startToMainTabs() {
        Intent next = launch();
        // On a first run the splash opens the policy page; ticking the box and tapping agree must
        // close it.
        if (is(next, PrivatePolicyActivity.class)) {
            PrivatePolicyActivity policy = Robolectric.buildActivity(PrivatePolicyActivity.class, next).setup().get();
            policy.findViewById(R.id.policySelect).performClick();
            policy.findViewById(R.id.agree).performClick();
            waitFor("the policy page to close", policy::isFinishing);
            next = nextStarted();
            // If agreeing only finished the page without starting anything, the app is opened
            // again, as a user would reopen it.
            if (next == null) next = launch();
        }
        // The convention page may appear either straight after the splash or after the policy
        // page, so it is checked on whichever intent came last.
        if (is(next, HWebViewActivityForYGGY.class)) next = agreeSunshine(next);
        assertTrue("main tabs expected, got " + next, is(next, MainTab.class));
        return buildMainTabs(next);
    }

    /** 阳光公约页：页面里的同意链接（app.agree）交给它的 WebViewClient，如用户点同意 */
    static Intent agreeSunshine(Intent page) {
        HWebViewActivityForYGGY yggy = Robolectric.buildActivity(HWebViewActivityForYGGY.class, page).setup().get();
        WebView web = yggy.findViewById(R.id.webView);
        // The web view must have loaded exactly the URL passed in the "URL" extra.
        assertEquals(page.getStringExtra("URL"), shadowOf(web).getLastLoadedUrl());
        // Feeding the agree link to the page's WebViewClient stands in for a tap inside the page;
        // the page must finish at once and the intent it started is returned.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StubServer.base() + "app.agree");
        assertTrue(yggy.isFinishing());
        return nextStarted();
    }

    /** 以前登录过的用户：上次登录存下的用户资料（含密码），启动时用它自动登录 */
    static void savedUser(String id, String name, String tel, String password, boolean fx) {
        // isFx is stored as "1" or "0"; the cooperation test passes true and then waits for the
        // cooperation tab to appear.
        SharedPreferenceUtils.setPrefString(app(), "isFx", fx ? "1" : "0");
        // The JSON is built by concatenation without escaping, so arguments must not contain
        // quotes or backslashes.
        SharedPreferenceUtils.setPrefString(app(), "user", "{\"UserID\":\"" + id + "\",\"ID\":\"" + id + "\",\"Name\":\"" + name
                + "\",\"Handtel\":\"" + tel + "\",\"CompanyID\":\"91440101MA59EXAMPL\",\"CompanyName\":\"示例房产经纪有限公司\",\"Role\":\"A\""
                + ",\"isShowPub\":\"1\",\"Password\":\"" + password + "\"}");
    }

    /**
     * Returns the first attached fragment of the class, or null when none is attached yet; callers
     * poll it through waitFor.
     */
    static <T extends Fragment> T fragment(MainTab main, Class<T> c) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        return null;
    }

    /** 点底部页签，等这一页的内容 */
    static <T extends Fragment> T tab(MainTab main, int layoutId, Class<T> c) {
        main.findViewById(layoutId).performClick();
        Object[] f = new Object[1];
        // Waits for both the fragment and its view, since the click alone does not guarantee
        // either exists before the looper runs.
        waitFor(c.getSimpleName(), () -> (f[0] = fragment(main, c)) != null && ((Fragment) f[0]).getView() != null);
        return c.cast(f[0]);
    }

    /** 正显示着的某类对话框 */
    static <T extends android.app.Dialog> T shown(Class<T> c) {
        // getShownDialogs keeps dialogs that were later dismissed, so isShowing filters them out.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) return c.cast(d);
        return null;
    }

    static void texts(View v, List<String> out) {
        // Depth-first walk that skips a view that is not VISIBLE together with its whole subtree;
        // the list is in pre-order, which is the order the test prints.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    @Test
    public void startReachesMainTabs() throws Exception {
        MainTab main = startToMainTabs();
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView menu = home.getView().findViewById(R.id.menuGride);
        waitFor("the home menus", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        View slides = home.getView().findViewById(R.id.cycle_view);
        waitFor("the home slides", () -> slides.getVisibility() == View.VISIBLE);
        View root = main.getWindow().getDecorView();
        List<String> shown = texts(root);
        System.out.println("== screen texts ==");
        for (String s : shown) System.out.println(s);
        // The decor view must already be laid out: createBitmap rejects a zero width or height.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
        // The home tab label must be among the collected texts.
        assertTrue(shown.contains(main.getString(R.string.home)));

        // 我的 → 登录页 → 密码登录；登录后主页签带 CLEAR_TOP 重开在首页
        main.findViewById(R.id.layout5).performClick();
        // The login page is built without registering it in mainTabs, since only main tabs are
        // tracked for teardown.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        login.findViewById(R.id.tv_login_by_pwd).performClick();
        LoginByPwdActivity pwd = LoginTest.loginByPwd(nextStarted(), "13800000002", "123456");
        waitFor("the login", pwd::isFinishing);
        // The old main tab is destroyed before building the one restarted with CLEAR_TOP, so two
        // main tabs are never both receiving events.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        main = buildMainTabs(nextStarted());
        // 首页弹出广告（首次安装时不弹，再进首页时弹），图片铺开后关掉它
        AdPopUpDialog[] ad = new AdPopUpDialog[1];
        // Waits until the ad dialog shows, its image has a drawable and its image view has been
        // laid out wider than 64 pixels, before closing it.
        waitFor("the pop-up ad", () -> (ad[0] = shown(AdPopUpDialog.class)) != null && ad[0].iv.getDrawable() != null && ad[0].iv.getWidth() > 64);
        ad[0].close.performClick();
        // 点“楼盘”这一格，进它所指的页面
        Intent next = menuTile(main, "楼盘");
        assertTrue("projects expected, got " + next, is(next, ProjectListActivityWD.class));
        // Building the projects page is the check here: setup must finish without an exception.
        Robolectric.buildActivity(ProjectListActivityWD.class, next).setup();
    }

    /** 同意隐私政策后读服务端配置的阳光公约（agreeSunshine 核对页面地址），同意后进主页签；再打开先放开屏广告，倒数完进主页签 */
    @Test
    public void sunshineConventionThenTheOpeningAd() {
        startToMainTabs();
        // The second launch, after the convention was agreed, opens the opening ad instead of the
        // main tabs.
        Intent ad = launch();
        assertTrue("opening ad expected, got " + ad, is(ad, MillionPopupActivity.class));
        Robolectric.buildActivity(MillionPopupActivity.class, ad).setup();
        Intent[] next = new Intent[1];
        // Nothing is clicked: the ad starts the main tabs by itself once its countdown elapses on
        // the advanced looper.
        waitFor("the ad to count down", () -> (next[0] = nextStarted()) != null);
        assertTrue("main tabs expected, got " + next[0], is(next[0], MainTab.class));
    }

    /** 以前用过本应用（同意过隐私政策）、服务端还没有本机的协议记录：首页弹框请同意两份协议，各以自己的名字列出 */
    @Test
    public void homeAsksToAgreeToBothProtocolsByName() {
        // A stored lookAgreement value makes the app behave as after an earlier install in which
        // the policy was agreed.
        SharedPreferenceUtils.setPrefString(app(), "lookAgreement", StubServer.base() + "page/privacy-v1.html");
        MainTab main = startToMainTabs();
        android.app.DialogFragment[] d = new android.app.DialogFragment[1];
        // The dialog is looked up by tag in the framework FragmentManager, not the support one,
        // and its Dialog must already exist before its content is read.
        waitFor("the agreement dialog", () -> (d[0] = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("NewPrivacyAgreementDialog")) != null
                && d[0].getDialog() != null);
        String text = ((TextView) d[0].getDialog().findViewById(R.id.content)).getText().toString();
        // Both protocol names, in the current locale's strings, must appear in the dialog text.
        assertTrue(text, text.contains(main.getString(R.string.PrivacyPolicy_tmh)) && text.contains(main.getString(R.string.UserPolicy)));
    }

    /** 首页菜单（服务端的）：排行榜进排行页，操作指引进指引列表 */
    @Test
    public void homeMenuOpensRankingsAndTheGuide() {
        MainTab main = startToMainTabs();
        // Pairs of tile title and the activity class that tile must start.
        Object[][] items = {{"排行榜", PlayerRankingActivity.class}, {"操作指引", OperaGuideActivity.class}};
        for (Object[] item : items) {
            Intent next = menuTile(main, (String) item[0]);
            assertTrue(item[0] + " opened " + next, is(next, (Class<?>) item[1]));
        }
    }

    /** 点首页菜单里写着 title 的那一格（用户按的整格），返回它开的页面 */
    static Intent menuTile(MainTab main, String title) {
        RecyclerView grid = fragment(main, HomeFragment.class).getView().findViewById(R.id.menuGride);
        waitFor("the menu tile " + title, () -> ProjectsTest.withText(grid, title) != null);
        View tile = ProjectsTest.withText(grid, title);
        while (tile.getParent() != grid) tile = (View) tile.getParent();
        tile.performClick();
        return nextStarted();
    }

    @Test
    public void projectsTabListsProjects() {
        MainTab main = startToMainTabs();
        ProjectListFragmentWD projects = tab(main, R.id.layout2, ProjectListFragmentWD.class);
        RecyclerView list = projects.getView().findViewById(R.id.listView);
        waitFor("the projects", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // 筛选“更多”里勾公寓，确定：只剩公寓
        projects.getView().findViewById(R.id.more2).performClick();
        // The filter popup is the view most recently added to the window manager, so the last
        // entry is taken.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
        View popup = windows.get(windows.size() - 1);
        ProjectsTest.tap(ProjectsTest.withText(popup, "公寓"));
        ProjectsTest.tap(ProjectsTest.withText(popup, "确定"));
        // After confirming, the list must shrink to exactly one project, the stub's only
        // apartment.
        waitFor("the apartments", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void clientsTabShowsTheAgent() {
        savedUser("U1", "李店长", "13800000001", "123456", false);
        MainTab main = startToMainTabs();
        MyClientsFragment clients = tab(main, R.id.layout3, MyClientsFragment.class);
        TextView name = clients.getView().findViewById(R.id.name);
        waitFor("the agent's name", () -> "李店长".equals(name.getText().toString()));
        // 替身里这位经纪人还没有推荐过客户：数量 0，列表显示空
        TextView count = clients.getView().findViewById(R.id.signed_success_number);
        waitFor("the client count", () -> "0".equals(count.getText().toString()));
        waitFor("the empty list", () -> clients.getView().findViewById(R.id.no_date).getVisibility() == View.VISIBLE);
        // 点“已推荐”这一格，进推荐客户列表
        ProjectsTest.tap(ProjectsTest.withText(clients.getView(), main.getString(R.string.promoted)));
        Intent next = nextStarted();
        assertTrue("recommended clients expected, got " + next, is(next, RecommendClientsActivity.class));
        Robolectric.buildActivity(RecommendClientsActivity.class, next).setup();
    }

    @Test
    public void cooperationTabListsTheReplies() {
        savedUser("U3", "赵分销", "13800000003", "123456", true);
        MainTab main = startToMainTabs();
        // The cooperation tab only becomes visible for a user saved with fx set, and only after
        // the looper has run.
        waitFor("the cooperation tab", () -> main.findViewById(R.id.layout4).getVisibility() == View.VISIBLE);
        CooperationPublicFragment coop = tab(main, R.id.layout4, CooperationPublicFragment.class);
        // 替身的公示：顺德示例湾，还没回复，可一键合作
        waitFor("the bid awaiting a reply", () -> texts(coop.getView()).contains("顺德示例湾"));
    }

    /** 我的：显示用户的电话，点"我的钱包"进钱包 */
    @Test
    public void meTabShowsTheUser() {
        savedUser("U1", "李店长", "13800000001", "123456", false);
        MainTab main = startToMainTabs();
        PersonFragment me = tab(main, R.id.layout5, PersonFragment.class);
        TextView tel = me.getView().findViewById(R.id.tel);
        waitFor("the user's phone", () -> "13800000001".equals(tel.getText().toString()));
        View wallet = me.getView().findViewById(R.id.mywallet);
        waitFor("the me tab's bindings", wallet::hasOnClickListeners);
        ProjectsTest.tap(ProjectsTest.withText(wallet, "我的钱包"));
        assertTrue(is(nextStarted(), MyWalletActivity.class));
    }

    /** 装的是旧版本：首页的更新检查先要存储权限，用户准许后弹出更新 */
    @Test
    public void grantingStorageShowsTheUpdate() {
        // Sets the installed version name before start, so the home update check compares it with
        // the stub server's version.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "7.5.0";
        MainTab main = startToMainTabs();
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        ShadowActivity.PermissionsRequest[] asked = new ShadowActivity.PermissionsRequest[1];
        waitFor("the storage request", () -> (asked[0] = shadowOf(main).getLastRequestedPermission()) != null
                && Arrays.asList(asked[0].requestedPermissions).contains(storage));
        // The shadow grant makes permission checks pass; the result callback is then invoked by
        // hand, since no real permission dialog answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        main.onRequestPermissionsResult(asked[0].requestCode, asked[0].requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The update dialog must already be showing right after the callback, without advancing
        // the looper.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog && d.isShowing()));
    }

    /** 没有入店的用户登录后点"所属公司"：去找公司 */
    @Test
    public void myStoreWithoutAStoreFindsOne() throws InterruptedException {
        MainTab main = startToMainTabs();
        main.findViewById(R.id.layout5).performClick();
        assertTrue(is(nextStarted(), LoginActivity.class));
        LoginByPwdActivity login = LoginTest.loginByPwd("13800000004", "123456");
        waitFor("the login", login::isFinishing);
        // Login restarts the main tabs; the new instance is registered like the first one.
        MainTab again = buildMainTabs(nextStarted());
        PersonFragment me = tab(again, R.id.layout5, PersonFragment.class);
        View myStore = me.getView().findViewById(R.id.belong_to_the_company);
        // Clicking before listeners are bound would do nothing, so the test waits for them.
        waitFor("the me tab's bindings", myStore::hasOnClickListeners);
        myStore.performClick();
        assertTrue(is(nextStarted(), FindCompanyActivity.class));
    }

    /** 我的 → 语言设置 → 英文：主页签重建成英文（底部页签、我的页），再进系统设置：各行是英文，版本号是应用的版本 */
    @Test
    public void englishSettingsShowTheVersion() {
        savedUser("U1", "李店长", "13800000001", "123456", false);
        MainTab main = startToMainTabs();
        PersonFragment me = tab(main, R.id.layout5, PersonFragment.class);
        View language = ProjectsTest.withText(me.getView(), "语言设置");
        waitFor("the me tab's bindings", language::hasOnClickListeners);
        language.performClick();
        LoginTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "英文");
        // Changing language recreates the main tab; the first controller then returns a new
        // instance, which is how the recreation is detected.
        waitFor("the main tabs recreated", () -> mainTabs.get(0).get() != main);
        MainTab english = mainTabs.get(0).get();
        // Both the Home and Me labels must appear in English in the tab bar.
        waitFor("the English tab bar", () -> texts(english.findViewById(R.id.tab)).containsAll(List.of("Home", "Me")));
        View system = ProjectsTest.withText(tab(english, R.id.layout5, PersonFragment.class).getView(), "System settings");
        waitFor("the English me tab's bindings", system::hasOnClickListeners);
        system.performClick();
        Intent next = nextStarted();
        assertTrue(is(next, SystemSettingActivity.class));
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class, next).setup().get();
        waitFor("the settings rows", () -> settings.findViewById(R.id.app_version) != null);
        List<String> shown = texts(settings.getWindow().getDecorView());
        // The settings rows must be in English and the version row must show the app's version.
        assertTrue(shown.toString(), shown.containsAll(List.of("Change password", "Log out", "Version:V7.5.7")));
    }

    @Test
    public void withoutSavedUserTheMeTabAsksForLogin() {
        MainTab main = startToMainTabs();
        main.findViewById(R.id.layout5).performClick();
        Intent next = nextStarted();
        assertTrue(is(next, LoginActivity.class));
        // Besides opening login, the me tab shows the please-login-first toast.
        assertEquals(main.getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedLoginForgetsTheSavedUser() {
        savedUser("U1", "李店长", "13800000001", "wrong", false);
        startToMainTabs();
        launch(); // 同意阳光公约那次直接进主页签，下次打开才用保存的用户登录
        // A refused auto-login must clear the in-memory user and reset the saved user preference
        // to an empty string.
        assertNull(User.getUser());
        assertEquals("", SharedPreferenceUtils.getPrefString(app(), "user"));
    }

    @Test
    public void withoutNetworkTheSplashSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network and no server, so both the connectivity check and any request would
        // fail.
        shadowOf(cm).setActiveNetworkInfo(null);
        StubServer.stop();
        try {
            ActivityController<StartUpActivity> start = Robolectric.buildActivity(StartUpActivity.class).setup().windowFocusChanged(true);
            String noNetwork = start.get().getString(R.string.no_network);
            waitFor("the no-network notice", () -> noNetwork.equals(ShadowToast.getTextOfLatestToast()));
            // Without a network the splash must stay put and start nothing.
            assertNull(nextStarted());
            start.pause().stop().destroy(); // 用户离开启动页，它不再收后面测试的事件
        } finally {
            try {
                // Restarted in finally so later tests and the class teardown find a running server
                // even if an assertion above failed.
                StubServer.start();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }
}
