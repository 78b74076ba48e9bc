/*
 * Checks the message center against StubServer: the unread counts on the home screen, on the me
 * tab and on the person page all come from the server. Opening an unread message that has no link
 * marks it read on the server and opens its detail page, after which every count drops by one.
 * Each test starts from reset server data and a cleared cached user. The static helpers appStart,
 * login and waitFor set up the decrypt class, configuration and a saved user the way the start
 * page does, and poll the main looper until async work lands.
 */
package com.evlenor.tmh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.evlenor.adapter.MsgListAdapterFx;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.Msg;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.tmh.net.service.DES;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import wg.lcy.http.RetrofitUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** 消息中心：列表取自服务端，点开无链接的消息标记已读并显示详情 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityFxTest {

    /**
     * The server starts once for the class; setUp resets its data before each test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Stops the server after the last test.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** 启动页 init() 所做：默认加解密类与服务端配置（Constant 的静态字段读配置） */
    public static void appStart() throws InterruptedException {
        UIUtil.dismissProgressDialog(); // 上一个测试未等完的请求留下的加载框
        // Stored by class name, so the Retrofit layer uses the app's DES class to decrypt replies.
        RetrofitUtils.defaultDES = DES.class.getCanonicalName();
        // Fetches the server configuration; Constant reads it, so this must finish before screens
        // that use Constant open.
        WebViewConfig.refreshConfigNoIMEI(MyApplication.ctx, false);
        // The config request is asynchronous, so the helper blocks until it has been stored.
        waitFor(() -> WebViewConfig.getConfig() != null);
    }

    /** 以分销店长 U1 登录：按应用的方式保存 "user" 与 "isFx" */
    public static void login() throws InterruptedException {
        User.logoutNoPost(); // 清掉上一个测试缓存的用户
        // Builds U1 as a distributor store manager with role "A", joined status "2" and the shared
        // company ID.
        User u = new User();
        u.setUserID("U1");
        u.setName("李店长");
        u.setHandTel("13800000001");
        u.setRole("A");
        u.setCompanyID("91440101MA59EXAMPL");
        u.setJoinStatus("2");
        // "isFx" is written before "user", and both are written before appStart, so the app sees a
        // complete distributor login.
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "isFx", "1");
        // The user is stored as fastjson JSON under "user", the same key MoneyTest writes by hand.
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(u));
        // Runs the start-page setup last, after the user is saved.
        appStart();
    }

    /**
     * Up to 250 rounds of 20 ms looper time plus 20 ms real sleep, so the worst case is about 5 s
     * of each. It never throws; the caller's assertion reports a timeout.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // 下拉刷新等动画按时钟走
            Thread.sleep(20);
        }
        // A final idle runs whatever was posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        // Resets the server data so read flags set by one test do not carry over to the next.
        StubServer.reset();
        User.userClear(); // 启动时用保存的用户（含密码）自动登录
    }

    @After
    public void closeMainTabs() {
        StartTest.destroyMainTabs();
    }

    /** 首页、"我的"页签与我的消息的未读数取自服务端；从首页消息条进消息中心点开一条，读后未读数减一 */
    @Test
    public void readAMessage() throws Exception {
        // The saved user is U1, whose server data holds two unread messages.
        StartTest.savedUser("U1", "李店长", "13800000001", "123456", false);
        MainTab main = StartTest.startToMainTabs();
        // The home fragment holds both the unread badge and the message strip.
        View home = StartTest.fragment(main, HomeFragment.class).getView();
        TextView homeUnread = home.findViewById(R.id.unread);
        // The me tab's badge sits inside layout5, so the two badges can be checked apart.
        TextView meUnread = main.findViewById(R.id.layout5).findViewById(R.id.unread);
        // The home count fills only after the server replies; the me badge is then checked without
        // another wait.
        waitFor(() -> "2".equals(homeUnread.getText().toString()));
        assertEquals("2", meUnread.getText().toString());
        TextView first = home.findViewById(R.id.msg_tv1); // 首页消息条：未读的排在前面
        // Waits until the strip's first line has text, so it has a message to open.
        waitFor(() -> first.getText().length() > 0);
        first.performClick();
        Intent toCenter = StartTest.nextStarted();
        // The message center is built from the intent that the strip click started.
        MessageCenterActivityFx activity = Robolectric.buildActivity(MessageCenterActivityFx.class, toCenter).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        ListAdapter wrapped = listView.getAdapter();
        // A ListView with headers or footers wraps its adapter in a HeaderViewListAdapter, so the
        // test unwraps it to reach the message adapter.
        MsgListAdapterFx adapter = (MsgListAdapterFx) (wrapped instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) wrapped).getWrappedAdapter() : wrapped);
        // The list fills from the server asynchronously.
        waitFor(() -> adapter.getCount() > 0);
        // Keeps the last index with no link and not yet read. If no such message exists, pos stays
        // -1 and getItem fails the test.
        int pos = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            Msg m = (Msg) adapter.getItem(i);
            if ((m.getLink() == null || m.getLink().isEmpty()) && !"1".equals(m.getIsView())) pos = i;
        }
        // The no-data view stays hidden once the list has items.
        assertEquals(View.GONE, activity.findViewById(R.id.no_date).getVisibility());
        Msg msg = (Msg) adapter.getItem(pos);

        // Rows are not laid out, so the test builds one through the adapter and clicks it.
        View row = adapter.getView(pos, null, listView);
        row.findViewById(R.id.root).performClick();
        // A message with no link opens the detail page, not a web page.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        // The title is passed to the detail page as an extra.
        assertEquals(msg.getTitle(), next.getStringExtra("title"));
        // 首次点开发出已读请求，应答后本条记为已读
        waitFor(() -> "1".equals(msg.getIsView()));
        assertEquals("1", msg.getIsView());

        // The detail page shows the content of the same message object the adapter holds.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        assertEquals(msg.getContent(), ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // The back view finishes the detail page.
        detail.findViewById(R.id.v_back).performClick();
        assertTrue(detail.isFinishing());
        // After the read, the home badge goes from 2 to 1; the me badge follows.
        waitFor(() -> "1".equals(homeUnread.getText().toString()));
        assertEquals("1", meUnread.getText().toString());
        // The person page under the me tab has its own count, which also drops to 1.
        TextView myMessages = StartTest.tab(main, R.id.layout5, PersonFragment.class).getView().findViewById(R.id.unread);
        waitFor(() -> "1".equals(myMessages.getText().toString()));
        assertEquals("1", myMessages.getText().toString());
    }
}
