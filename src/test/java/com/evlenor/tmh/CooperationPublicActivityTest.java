/*
 * Exercises the cooperation notice page against StubServer with a logged-in user. The page's
 * ViewPager holds three list pages, read by index through MyPgerAdapter.mListViews (0 unanswered,
 * 1 answered, 2 refused). shownList instead finds whichever attached page currently shows items.
 * respondToACooperation answers one notice, reopens the page to refuse the one left, then reopens
 * again to check that each sits on its own page. openAProjectPageAndShareIt opens a notice's web
 * page and shares it to a WeChat chat, putting MyApplication.api back at the end.
 */
package com.evlenor.tmh;

import static com.evlenor.tmh.MessageCenterActivityFxTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evlenor.frame.HWebViewActivityTest;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.CooperatePublic;
import com.evlenor.model.MyLocation;
import com.evlenor.view.HWebView;
import com.evlenor.view.ResponseSuccessDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** 合作公示：未响应的楼盘一键合作，填联系人后提交，弹出响应成功，点“知道了”离开 */
@RunWith(RobolectricTestRunner.class)
public class CooperationPublicActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static ListView shownList(ViewPager pager) {
        // Walks the pager's attached children, not the adapter's pages. Returns the first visible
        // list whose unwrapped adapter has items, or null, which the waits treat as not loaded
        // yet.
        for (int k = 0; k < pager.getChildCount(); k++) {
            ListView l = pager.getChildAt(k).findViewById(R.id.listview);
            if (l.getVisibility() == View.VISIBLE && ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter().getCount() > 0) return l;
        }
        return null;
    }

    /** 一页（0 未回复，1 已回复，2 已驳回）列出的公示 */
    private static ListAdapter page(ViewPager pager, int i) {
        // Reads the page by index from the adapter's list whether or not the pager has it
        // attached. It unwraps the header adapter, so counts leave out headers and footers.
        ListView l = ((CooperationPublicActivity.MyPgerAdapter) pager.getAdapter()).mListViews.get(i).findViewById(R.id.listview);
        return ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter();
    }

    /** 一条一键合作，另一条一键拒绝并填原因：已回复页只列合作的那条，已驳回页只列拒绝的那条 */
    @Test
    public void respondToACooperation() throws Exception {
        MyLocation.setMyLocation(null); // 前面测试留下的定位城市会筛掉另一城市的公示
        StubServer.reset();
        MessageCenterActivityFxTest.login();
        CooperationPublicActivity activity = Robolectric.buildActivity(CooperationPublicActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vPager);
        waitFor(() -> shownList(pager) != null); // 未响应页列出公示，已响应与已拒绝页为空
        ListView list = shownList(pager);
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The first listed notice must have response status "0" before its cooperate button is
        // clicked.
        CooperatePublic item = (CooperatePublic) adapter.getItem(0);
        assertEquals("0", item.getResponseStatus());
        adapter.getView(0, null, list).findViewById(R.id.a_key_cooperation).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResposeStatusActivity.class.getName(), next.getComponent().getClassName());

        ResposeStatusActivity status = Robolectric.buildActivity(ResposeStatusActivity.class, next).setup().get();
        ((EditText) status.findViewById(R.id.name1)).setText("李店长");
        ((EditText) status.findViewById(R.id.phone_number1)).setText("13800000001");
        status.findViewById(R.id.ok).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ResponseSuccessDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 点成功框的“知道了”（字所在的按钮）关掉它和这一页
        View word = ProjectsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), status.getString(R.string.ok2));
        ((View) word.getParent()).performClick();
        // The button holding the ok2 text closes both the box and this screen.
        assertTrue(status.isFinishing());

        CooperationPublicActivity again = Robolectric.buildActivity(CooperationPublicActivity.class).setup().get();
        ViewPager pages = again.findViewById(R.id.vPager);
        // One notice must remain unanswered and the answered page must be non-empty before the
        // refusal.
        StartTest.waitFor("the bid left to answer", () -> page(pages, 0).getCount() == 1 && page(pages, 1).getCount() > 0);
        ListView left = ((CooperationPublicActivity.MyPgerAdapter) pages.getAdapter()).mListViews.get(0).findViewById(R.id.listview);
        page(pages, 0).getView(0, null, left).findViewById(R.id.a_key_rejection).performClick();
        // The refuse button starts the reason screen, which is built from that intent.
        DialogInputRejsctReason refuse = Robolectric.buildActivity(DialogInputRejsctReason.class, shadowOf(again).getNextStartedActivity()).setup().get();
        ((EditText) refuse.findViewById(R.id.reason)).setText("佣金点位偏低");
        refuse.findViewById(R.id.ok).performClick();
        waitFor(refuse::isFinishing);
        ViewPager done = Robolectric.buildActivity(CooperationPublicActivity.class).setup().get().findViewById(R.id.vPager); // 再进公示页
        StartTest.waitFor("the answered and the refused bid", () -> page(done, 1).getCount() > 0 && page(done, 2).getCount() > 0);
        // Each of the answered and refused pages holds exactly one notice, told apart by project
        // name.
        assertEquals(1, page(done, 1).getCount());
        assertEquals("顺德示例湾", ((CooperatePublic) page(done, 1).getItem(0)).getAreaname());
        assertEquals(1, page(done, 2).getCount());
        assertEquals("白云示例公馆", ((CooperatePublic) page(done, 2).getItem(0)).getAreaname());
    }

    /** 点一条公示开楼盘网页（LWebViewActivity 带楼盘详情逻辑），工具栏的分享发给微信好友 */
    @Test
    public void openAProjectPageAndShareIt() throws Exception {
        StubServer.reset();
        MessageCenterActivityFxTest.login();
        CooperationPublicActivity activity = Robolectric.buildActivity(CooperationPublicActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vPager);
        waitFor(() -> shownList(pager) != null);
        ListView list = shownList(pager);
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        CooperatePublic item = (CooperatePublic) adapter.getItem(0);
        adapter.getView(0, null, list).findViewById(R.id.root).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LWebViewActivity.class.getName(), next.getComponent().getClassName());

        LWebViewActivity page = Robolectric.buildActivity(LWebViewActivity.class, next).setup().get();
        waitFor(() -> page.findViewById(R.id.webview) != null);
        // HWebView wraps a WebView. The shadow's last loaded URL must be the notice's detail URL.
        WebView web = (WebView) ((HWebView) page.findViewById(R.id.webview)).getView();
        assertEquals(item.getDetailUrl(), shadowOf(web).getLastLoadedUrl());
        // Keeps the app's WeChat API so it can be put back at the end. fakeWeChat supplies the
        // array whose first slot receives the request that is sent.
        IWXAPI api = MyApplication.api;
        SendMessageToWX.Req[] sent = HWebViewActivityTest.fakeWeChat();
        // Runs the toolbar's item action to open the share dialog. Clicking the WeChat text there
        // sends to a friend.
        page.toolbar.getMenu().performIdentifierAction(R.id.item, 0);
        LoginTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.weChat));
        waitFor(() -> sent[0] != null); // 先取楼盘图做缩略图
        // The title is the introduce text followed by the show area name in Chinese quotes. The
        // scene must be a chat session.
        assertEquals(page.getString(R.string.introduce_to_you) + "“" + item.getShowAreaName() + "”", sent[0].message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent[0].scene);
        MyApplication.api = api;
    }
}
