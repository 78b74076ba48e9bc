/*
 * Tests the JavaScript bridge of the in-app web pages by calling WebJsInterface.callJavaMethod
 * with the JSON a page would send, a funName plus its arguments, and then checking the started
 * activity, the shown dialog, the clipboard or the built WeChat request. Before each test,
 * StubServer is reset, MessageCenterActivityFxTest.login is called, and an
 * AndroidSelfWebViewActivity is set up on a server page; the bridge is then built over that
 * activity. Some tests instead take the interfaces the WebView registered through its Robolectric
 * shadow. One test sets up LWebViewActivity, which carries its own bridge class. The server runs
 * once for the whole class.
 */
package com.evlenor.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlenor.model.Area;
import com.evlenor.model.House;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.tmh.ClientPoolActivity;
import com.evlenor.tmh.CorporateCertificationActivity;
import com.evlenor.tmh.DetailRoomActivity;
import com.evlenor.tmh.FXCodeLoginActivity;
import com.evlenor.tmh.FindCompanyActivity;
import com.evlenor.tmh.MainTab;
import com.evlenor.tmh.MessageCenterActivityFxTest;
import com.evlenor.tmh.MyWalletActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.RecommendClientsActivity;
import com.evlenor.tmh.SRoomDetailActivity;
import com.evlenor.tmh.upload.DownloadService;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Method;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** 网页经 JavaScript 桥调用应用：打开应用页面、拨号、复制、分享。Robolectric 不跑网页脚本，这里按网页的调用方式直接调桥 */
@RunWith(RobolectricTestRunner.class)
public class WebJsInterfaceTest {

    /**
     * Shell page built fresh for each test in openPage; the bridge and every shadow lookup act on
     * it.
     */
    private AndroidSelfWebViewActivity activity;
    /**
     * Built directly rather than taken from the WebView, with null as the second constructor
     * argument.
     */
    private WebJsInterface bridge;

    /**
     * Started once for all tests; openPage only resets the server's data before each test.
     */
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
        // Reset first so each test starts from the server's initial data, whatever earlier tests
        // changed.
        StubServer.reset();
        MessageCenterActivityFxTest.login();
        Intent intent = new Intent(MyApplication.ctx, AndroidSelfWebViewActivity.class);
        // The URL is built on StubServer.base(), so later URL assertions compare against the same
        // base.
        intent.putExtra("URL", StubServer.base() + "page/map-find-room.html");
        intent.putExtra("Title", "地图找房");
        // setup() drives the activity through create, start and resume, so its views exist before
        // the bridge is used.
        activity = Robolectric.buildActivity(AndroidSelfWebViewActivity.class, intent).setup().get();
        bridge = new WebJsInterface(activity, null);
    }

    @Test
    public void opensAppPages() {
        // getNextStartedActivity takes a started intent off the shadow's list and removes it, so
        // each check consumes the page that the call before it started.
        bridge.callJavaMethod("{\"funName\":\"gotoTjCst\"}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommendClientsActivity.class.getName(), next.getComponent().getClassName());
        // gotoTjCst tells the next page what to show through the state extra, here recommend.
        assertEquals("recommend", next.getStringExtra("state"));
        bridge.callJavaMethod("{\"funName\":\"gotoWallet\"}");
        assertEquals(MyWalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callsAndCopies() {
        // ACTION_DIAL only opens the dialer with the number filled in from phone, as a tel: URI;
        // no call is placed.
        bridge.callJavaMethod("{\"funName\":\"tel\",\"phone\":\"02088888888\"}");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088888888", dial.getDataString());
        bridge.callJavaMethod("{\"funName\":\"copy\",\"content\":\"示例文字\"}");
        // copy puts content on the system clipboard as the first item of the primary clip.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例文字", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharesAProject() {
        bridge.callJavaMethod("{\"funName\":\"share\",\"type\":\"lp\",\"AreaId\":\"P1\",\"ShowAreaName\":\"天河示例花园\",\"city\":\"广州市\",\"AveragePrice\":\"30000\"}");
        // Idling the main looper runs the posted work that builds and shows the share dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void opensClientPoolAndCompanyPages() {
        // gotoRecommand packs the project fields into one string extra under
        // ClientPoolActivity.EXTRA_PARAMS; only the presence of the project name is checked.
        bridge.callJavaMethod("{\"funName\":\"gotoRecommand\",\"AreaId\":\"P1\",\"ShowAreaName\":\"天河示例花园\",\"city\":\"广州市\"}");
        Intent pool = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClientPoolActivity.class.getName(), pool.getComponent().getClassName());
        assertTrue(pool.getStringExtra(ClientPoolActivity.EXTRA_PARAMS).contains("天河示例花园"));
        // 游客（C）点入驻门店：先问加入公司还是申请入驻
        User.getUser().setRole("C");
        bridge.callJavaMethod("{\"funName\":\"onJoinStore\"}");
        // need leads to FindCompanyActivity and not_need to CorporateCertificationActivity; each
        // choice needs its own onJoinStore call to show the dialog again.
        ShadowDialog.getLatestDialog().findViewById(R.id.need).performClick();
        assertEquals(FindCompanyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bridge.callJavaMethod("{\"funName\":\"onJoinStore\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.not_need).performClick();
        assertEquals(CorporateCertificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensARoomFromTheServer() throws Exception {
        // The room's record comes from the server before DetailRoomActivity starts, so the start
        // arrives later and the test polls for it.
        bridge.callJavaMethod("{\"funName\":\"goRoomDetails\",\"AreaId\":\"P1\",\"RoomId\":\"P1-B1-101\",\"ShowAreaName\":\"天河示例花园\"}");
        // A one-slot array lets the polling lambda keep the intent it removed, because a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        MessageCenterActivityFxTest.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(DetailRoomActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("P1-B1-101", next[0].getStringExtra("roomId"));
        // The total price is not in the page's JSON, so it shows the House was filled from the
        // server's room record.
        assertEquals("5668000", ((House) next[0].getSerializableExtra("House")).getZqTotal());
    }

    @Test
    public void leavesAndLogsIn() {
        bridge.callJavaMethod("{\"funName\":\"login\"}");
        assertEquals(FXCodeLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // exit starts MainTab and also finishes the shell page; page_id and even_id travel in the
        // same JSON.
        bridge.callJavaMethod("{\"funName\":\"exit\",\"page_id\":\"P1\",\"even_id\":\"E1\"}");
        assertEquals(MainTab.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** 网页取应用信息：设备、位置与登录用户 */
    @Test
    public void givesThePageTheClientInfo() throws Exception {
        MessageCenterActivityFxTest.waitFor(() -> activity.findViewById(R.id.webview) != null); // 带工具栏的页面稍后才建网页
        WebView web = activity.findViewById(R.id.webview);
        // The object the WebView registered as getAndroid is found through the shadow, and its
        // method is called by reflection; setAccessible lets the call work even when that class is
        // not public.
        Object info = shadowOf(web).getJavascriptInterface("getAndroid");
        Method m = info.getClass().getMethod("getClientInfo");
        m.setAccessible(true);
        // getClientInfo returns a JSON string holding the logged-in user's id and phone and a
        // device id ending in tmh.
        JSONObject json = JSON.parseObject((String) m.invoke(info));
        assertEquals("U1", json.getString("user_id"));
        assertEquals("13800000001", json.getString("phone"));
        assertTrue(json.getString("device_id").endsWith("tmh"));
    }

    /** 本页的网页壳：别的主机的重载不带令牌；网页要位置先问用户 */
    @Test
    public void selfWebReloadsAnotherHostWithoutTokenAndAsksForLocation() throws Exception {
        MessageCenterActivityFxTest.waitFor(() -> activity.findViewById(R.id.webview) != null);
        WebView web = activity.findViewById(R.id.webview);
        // Both checks are shared with HWebViewActivityTest and run here on this shell's WebView.
        HWebViewActivityTest.asksBeforeGivingLocation(web);
        HWebViewActivityTest.reloadsAnotherHostWithoutToken(web);
    }

    /** 另一个网页壳 LWebViewActivity 有自己的一份桥：地图找房开新页，去合作回到项目列表 */
    @Test
    public void lWebPageOpensMapAndProjects() throws Exception {
        Intent intent = new Intent(MyApplication.ctx, LWebViewActivity.class);
        intent.putExtra("URL", StubServer.base() + "page/project-P1.html");
        LWebViewActivity page = Robolectric.buildActivity(LWebViewActivity.class, intent).setup().get();
        MessageCenterActivityFxTest.waitFor(() -> page.findViewById(R.id.webview) != null);
        // In this page the webview id holds an HWebView, whose getView gives the platform WebView
        // that the shadow can inspect.
        WebView web = (WebView) ((com.evlenor.view.HWebView) page.findViewById(R.id.webview)).getView();
        assertEquals(StubServer.base() + "page/project-P1.html", shadowOf(web).getLastLoadedUrl());
        // The interface registered as android is LWebViewActivity's nested WebJsInterface,
        // separate from the bridge built in openPage.
        LWebViewActivity.WebJsInterface lBridge = (LWebViewActivity.WebJsInterface) shadowOf(web).getJavascriptInterface("android");
        lBridge.callJavaMethod("{\"funName\":\"gotoMapFind\"}");
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(LWebViewActivity.class.getName(), map.getComponent().getClassName());
        // Only the prefix is compared, leaving anything after the configured map URL unchecked.
        assertTrue(map.getStringExtra("URL").startsWith(WebViewConfig.getConfig().getMapFindRoomUrl()));
        lBridge.callJavaMethod("{\"funName\":\"gotoCooperate\"}");
        Intent main = shadowOf(page).getNextStartedActivity();
        // gotoCooperate hands pos TOPROJECTLIST to the next page and finishes this one.
        assertEquals("TOPROJECTLIST", main.getStringExtra("pos"));
        assertTrue(page.isFinishing());
    }

    /** 分享 PDF：下载服务从服务端取文件，下完发给微信好友 */
    @Test
    public void sharesAPdfToWeChat() throws Exception {
        // The service is created directly and its binder registered with the shadow application,
        // so a bindService call for that component gets this instance.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.setComponentNameAndServiceForBindService(new ComponentName(activity, DownloadService.class), service.onBind(null));
        app.setUnbindServiceCallsOnServiceDisconnected(false); // 同 Android：解绑不回调断开
        // The app's WeChat API is saved here and put back at the end of the test.
        IWXAPI api = MyApplication.api;
        // The request sent to WeChat is read from the first slot of the array fakeWeChat returns.
        SendMessageToWX.Req[] sent = HWebViewActivityTest.fakeWeChat();
        bridge.callJavaMethod("{\"funName\":\"sharePdf\",\"name\":\"letter-P3\",\"fileId\":\"letter-P3.pdf\"}");
        // The download finishes off the calling thread, so the test polls until a request lands in
        // the slot.
        MessageCenterActivityFxTest.waitFor(() -> sent[0] != null);
        WXFileObject file = (WXFileObject) sent[0].message.mediaObject;
        assertTrue(file.filePath.endsWith("letter-P3.pdf"));
        // The file bytes start with the PDF signature, so the served file was downloaded and
        // attached, not just named.
        assertTrue(new String(file.fileData, "US-ASCII").startsWith("%PDF"));
        MyApplication.api = api;
    }

    /** 网页里看专享房源、VR 与地图找房，各开一页 */
    @Test
    public void opensRoomsVrAndMapFind() {
        // goSpecially wraps the project into an Area passed as the data extra; only its area id is
        // checked.
        bridge.callJavaMethod("{\"funName\":\"goSpecially\",\"AreaId\":\"P1\",\"ShowAreaName\":\"天河示例花园\",\"averagePrice\":\"30000\",\"city\":\"广州市\"}");
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(SRoomDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("P1", ((Area) room.getSerializableExtra("data")).getAreaid());
        // openVr passes link through unchanged as the URL extra of the next page.
        bridge.callJavaMethod("{\"funName\":\"openVr\",\"link\":\"" + StubServer.base() + "page/vr-P1.html\"}");
        assertEquals(StubServer.base() + "page/vr-P1.html", shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
        bridge.callJavaMethod("{\"funName\":\"gotoMapFind\"}");
        Intent map = shadowOf(activity).getNextStartedActivity();
        // From this shell gotoMapFind opens another AndroidSelfWebViewActivity, while
        // LWebViewActivity's bridge opens an LWebViewActivity for the same call.
        assertEquals(AndroidSelfWebViewActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getStringExtra("URL").startsWith(WebViewConfig.getConfig().getMapFindRoomUrl()));
    }

    /** 导航交给装着的地图应用；网页选的城市成为当前位置 */
    @Test
    public void navigatesAndSwitchesCity() {
        // Installing a package with this name makes the map app count as present, so goMap with
        // type bmap builds a baidumap intent.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(activity.getPackageManager()).installPackage(baidu);
        bridge.callJavaMethod("{\"funName\":\"goMap\",\"type\":\"bmap\",\"lat\":23.12,\"lng\":113.32,\"address\":\"天河路1号\"}");
        Uri nav = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("baidumap", nav.getScheme());
        // The URI is decoded before matching because the address and coordinates are encoded in
        // it; the destination reads address|latlng:lat,lng, here 天河路1号|latlng:23.12,113.32.
        assertTrue(Uri.decode(nav.toString()).contains("天河路1号|latlng:23.12,113.32"));
        bridge.callJavaMethod("{\"funName\":\"updateLocation\",\"province\":\"广东省\",\"city\":\"佛山市\"}");
        // updateLocation writes the city into the shared MyLocation, so the switch lasts beyond
        // the call.
        assertEquals("佛山市", MyLocation.getMyLocation().getCity());
    }

    /** 课程分享：网页给出标题、内容与链接，发给微信好友 */
    @Test
    public void sharesACourseToWeChat() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IWXAPI api = MyApplication.api;
        SendMessageToWX.Req[] sent = HWebViewActivityTest.fakeWeChat();
        // Unlike sharePdf, this request is sent before callJavaMethod returns, so it is checked at
        // once without polling.
        bridge.callJavaMethod("{\"funName\":\"shareWX\",\"shareTitle\":\"新人课程\",\"shareContent\":\"十分钟学会报备\",\"sharePic\":\"\",\"shareUrl\":\""
                + StubServer.base() + "page/course1.html\",\"courseId\":\"C1\"}");
        assertEquals("新人课程", sent[0].message.title);
        assertEquals("十分钟学会报备", sent[0].message.description);
        // The shared link is shareUrl with hasNav=0 and the JSON's courseId appended as a query.
        assertEquals(StubServer.base() + "page/course1.html?hasNav=0&courseId=C1", ((WXWebpageObject) sent[0].message.mediaObject).webpageUrl);
        MyApplication.api = api;
    }

    /** 专享房源海报：网页给的房源排进海报，在分享框里 */
    @Test
    public void sharesARoomPoster() {
        // Each roomList entry is drawn into the poster; zqTotal is shown with the 原价: prefix, here
        // 原价:5668000.
        bridge.callJavaMethod("{\"funName\":\"shareSpecially\",\"AreaId\":\"P1\",\"ShowAreaName\":\"天河示例花园\",\"AveragePrice\":\"30000\",\"logo\":\"\","
                + "\"roomList\":[{\"roomAddress\":\"1栋101\",\"zqTotal\":\"5668000\",\"roomStatus\":\"1\",\"discountType\":\"2\",\"discount\":\"9.5折\"}]}");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // 海报页排进翻页
        // Texts are searched in the dialog's whole decor view because the poster sits inside the
        // share sheet's pages.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(HWebViewActivityTest.findText(sheet, "1栋101"));
        assertNotNull(HWebViewActivityTest.findText(sheet, "原价:5668000"));
        assertNotNull(HWebViewActivityTest.findText(sheet, "9.5折"));
    }

    /** 网页转到楼盘详情（AppH5/LpDetails）：不要外面的标题栏，记下楼盘供埋点 */
    @Test
    public void projectDetailPageHidesTheToolbar() throws Exception {
        MessageCenterActivityFxTest.waitFor(() -> activity.findViewById(R.id.webview) != null);
        WebView web = activity.findViewById(R.id.webview);
        // The LpDetails address with areaid=P2 in its query plays a navigation to a project detail
        // page.
        String detail = WebViewConfig.getConfig().getLpDetails() + "?areaid=P2&q=x&t=0";
        // Calling the client's onPageFinished directly plays a finished load of that URL without
        // loading anything.
        shadowOf(web).getWebViewClient().onPageFinished(web, detail);
        // After that load the toolbar is hidden, the area id is read from areaid and isLPXQURL
        // turns true.
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        assertEquals("P2", activity.getMAreaId());
        assertTrue(activity.isLPXQURL());
    }
}
