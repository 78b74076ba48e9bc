/*
 * Two flows run against the stub server, with main tabs torn down after each test. The first test
 * sends a customer recommendation for project P1 through the app's own request path. It then opens
 * the ranking screen, checks that the title shows the first project, and reads the first company
 * row of the top-ten fragment's list. The second test starts with a saved user, goes through the
 * main tabs to the me tab, and follows the exclusive rights link to the credit system pager.
 */
package com.evlenor.tmh;

import static com.evlenor.tmh.MessageCenterActivityFxTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.CompanyRanking;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** 排行榜：推荐一位客户后，首个楼盘的门店排行列出本门店 */
@RunWith(RobolectricTestRunner.class)
public class PlayerRankingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @After
    public void closeMainTabs() {
        // This runs after every test, so a MainTab left open by one test does not receive events
        // from the next.
        StartTest.destroyMainTabs();
    }

    @Test
    public void seeTheRankings() throws Exception {
        StubServer.reset();
        MessageCenterActivityFxTest.login();
        // 经应用自己的请求代码向第一个楼盘推荐一位客户
        Map<String, String> map = new HashMap<>();
        map.put("AreaId", "P1");
        map.put("CstName", "排行客户");
        map.put("CstTel", "13700000001");
        // Both the success and the error callback set the flag. The wait below therefore only
        // proves the request finished; whether it succeeded is shown by the ranking checks.
        AtomicBoolean sent = new AtomicBoolean();
        // The map goes through getNetMap just as the app's own calls do, so the stub server
        // receives the same request shape.
        BGYVolley.startRequest(MyApplication.ctx, false, Url.saleInterface + "/TuiJie",
                UtilTools.getNetMap(MyApplication.ctx, map, true), r -> sent.set(true), e -> sent.set(true));
        waitFor(sent::get);

        PlayerRankingActivity activity = Robolectric.buildActivity(PlayerRankingActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("天河示例花园", title.getText().toString());

        // The loop keeps the last matching fragment. If none is attached, top stays null and the
        // next line throws NullPointerException.
        TopTenDelearsFragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof TopTenDelearsFragment) top = (TopTenDelearsFragment) f;
        ListView list = top.getView().findViewById(R.id.listview);
        // The ListView has header views, so its adapter is a HeaderViewListAdapter. The wrapped
        // adapter holds only data rows, which makes item 0 the first company rather than a header.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        waitFor(() -> adapter.getWrappedAdapter().getCount() > 0);
        CompanyRanking first = (CompanyRanking) adapter.getWrappedAdapter().getItem(0);
        assertEquals("示例房产经纪有限公司", first.getName());
        assertEquals("1", first.getNumber());
    }

    /** 我的 → 查看专属权益：信用体系页列出两页权益 */
    @Test
    public void creditSystemFromTheMeTab() throws Exception {
        StubServer.reset();
        // The cached user is cleared before savedUser writes a new one, so the next read picks up
        // the saved record.
        User.userClear();
        StartTest.savedUser("U1", "李店长", "13800000001", "123456", false);
        MainTab main = StartTest.startToMainTabs();
        PersonFragment me = StartTest.tab(main, R.id.layout5, PersonFragment.class);
        me.getView().findViewById(R.id.look_exclusive_rights).performClick();
        // nextStarted yields the intent that the rights link started, and the credit screen is
        // built from it.
        CreditSystemActivity credit = Robolectric.buildActivity(CreditSystemActivity.class, StartTest.nextStarted()).setup().get();
        ViewPager pages = credit.findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());
        // findViewById on the pager searches the views of its pages, so this passes once any page
        // containing that background has been inflated.
        assertNotNull(pages.findViewById(R.id.look_house_by_car_background));
    }
}
