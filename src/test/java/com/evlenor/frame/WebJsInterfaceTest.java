package com.evlenor.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.evlenor.tmh.MessageCenterActivityFxTest;
import com.evlenor.tmh.MyWalletActivity;
import com.evlenor.tmh.RecommendClientsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** 网页经 JavaScript 桥调用应用：打开应用页面、拨号、复制、分享。Robolectric 不跑网页脚本，这里按网页的调用方式直接调桥 */
@RunWith(RobolectricTestRunner.class)
public class WebJsInterfaceTest {

    private AndroidSelfWebViewActivity activity;
    private WebJsInterface bridge;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void openPage() throws Exception {
        StubServer.reset();
        MessageCenterActivityFxTest.login();
        Intent intent = new Intent(MyApplication.ctx, AndroidSelfWebViewActivity.class);
        intent.putExtra("URL", StubServer.base() + "page/map-find-room.html");
        intent.putExtra("Title", "地图找房");
        activity = Robolectric.buildActivity(AndroidSelfWebViewActivity.class, intent).setup().get();
        bridge = new WebJsInterface(activity, null);
    }

    @Test
    public void opensAppPages() {
        bridge.callJavaMethod("{\"funName\":\"gotoTjCst\"}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommendClientsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("recommend", next.getStringExtra("state"));
        bridge.callJavaMethod("{\"funName\":\"gotoWallet\"}");
        assertEquals(MyWalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callsAndCopies() {
        bridge.callJavaMethod("{\"funName\":\"tel\",\"phone\":\"02088888888\"}");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088888888", dial.getDataString());
        bridge.callJavaMethod("{\"funName\":\"copy\",\"content\":\"示例文字\"}");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例文字", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharesAProject() {
        bridge.callJavaMethod("{\"funName\":\"share\",\"type\":\"lp\",\"AreaId\":\"P1\",\"ShowAreaName\":\"天河示例花园\",\"city\":\"广州市\",\"AveragePrice\":\"30000\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }
}
