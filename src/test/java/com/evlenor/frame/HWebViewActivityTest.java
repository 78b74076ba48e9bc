/*
 * Robolectric tests of the app's WebView screens against a stub server started once per class,
 * with a logged-in user set up before each test. Each test builds an activity with a URL extra and
 * reaches its system WebView, through getView for the X5-wrapped ones. It then drives the page
 * through the shadow's clients and JavaScript interfaces: file chooser, bridge calls, app.* links,
 * location prompts, error reload and sharing. Started activities are read back from the shadow
 * activity, dialogs through ShadowDialog, and buttons are found by their visible text with
 * findText. fakeWeChat replaces the global MyApplication.api, so callers save and restore it
 * around its use.
 */
package com.evlenor.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.model.User;
import com.evlenor.service.JavaScriptinterface;
import com.evlenor.tmh.ApplyForCarActivity;
import com.evlenor.tmh.ClientPoolActivity;
import com.evlenor.tmh.CountActivity;
import com.evlenor.tmh.FindCompanyActivity;
import com.evlenor.tmh.MainTab;
import com.evlenor.tmh.MessageCenterActivityFxTest;
import com.evlenor.tmh.R;
import com.evlenor.tmh.SigningUpActivity;
import com.evlenor.tmh.SpecialRoomActivity;

import com.evlenor.model.WebViewConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** 网页打开服务端替身的地址；网页的文件输入经选择框从相册取文件，结果交回网页 */
@RunWith(RobolectricTestRunner.class)
public class HWebViewActivityTest {

    /**
     * The stub server must be up before any activity loads a page; StubServer.base() is the prefix
     * every test URL is built from.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** 已登录的分销店长；配置先取到（Constant 的静态字段读配置） */
    @Before
    public void login() throws Exception {
        MessageCenterActivityFxTest.login();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string, or null
     * if none; contentEquals accepts the CharSequence that getText returns.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Runs the activity through setup, that is create, start and resume, with the page address
     * under the URL extra.
     */
    private static HWebViewActivity open(String url) {
        Intent intent = new Intent(MyApplication.ctx, HWebViewActivity.class);
        intent.putExtra("URL", url);
        return Robolectric.buildActivity(HWebViewActivity.class, intent).setup().get();
    }

    /**
     * Only for screens whose view at that id is the X5 wrapper; tests of screens holding a plain
     * WebView use findViewById directly.
     */
    private static WebView web(Activity a, int id) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(id)).getView(); // X5 外壳里的系统 WebView
    }

    /**
     * Takes the next started activity off the shadow's queue, so each call consumes one start and
     * consecutive checks see starts in order.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pagePicksAFile() {
        String url = StubServer.base() + "page/tax.html";
        HWebViewActivity activity = open(url);
        WebView web = web(activity, R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        AtomicReference<Uri[]> picked = new AtomicReference<>();
        // Calls the chrome client as the page would; picked::set is the ValueCallback that
        // receives the chosen URIs, and the params are null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::set, null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        findText(sheet.getWindow().getDecorView(), "打开相册").performClick();
        // The album entry starts a chooser for result; the RESULT_OK answer carrying a content URI
        // must reach the page's callback as the first array element.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals("content://media/1", picked.get()[0].toString());
    }

    /** 网页经桥（android.callJavaMethod）打开应用页面：推介、签约入驻、专享房源、约车；百万榜单页的推荐同样 */
    @Test
    public void bridgeOpensAppPages() throws Exception {
        HWebViewActivity a = open(StubServer.base() + "page/daily.html");
        // The bridge is registered under the name android and is cast to JavaScriptinterface to
        // call it directly.
        JavaScriptinterface bridge = (JavaScriptinterface) shadowOf(web(a, R.id.webView)).getJavascriptInterface("android");
        bridge.callJavaMethod("{\"funName\":\"appGoToTuiJie\"}");
        assertEquals(ClientPoolActivity.class.getName(), started(a));
        bridge.callJavaMethod("{\"funName\":\"appGoToCreditJoinAndSign\"}");
        assertEquals(SigningUpActivity.class.getName(), started(a));
        // app() with the same JSON shape is also accepted and dispatches by funName, here to the
        // special-room page.
        bridge.app("{\"funName\":\"appGoToZsfy\"}");
        assertEquals(SpecialRoomActivity.class.getName(), started(a));
        bridge.callJavaMethod("{\"funName\":\"appGoToTaxiBook\"}");
        assertEquals(ApplyForCarActivity.class.getName(), started(a));
        bridge.callJavaMethod("{\"funName\":\"appGoToAIService\"}");
        // appGoToAIService opens another HWebViewActivity whose URL extra is the configured AI
        // service address.
        Intent ai = shadowOf(a).getNextStartedActivity();
        assertEquals(HWebViewActivity.class.getName(), ai.getComponent().getClassName());
        assertEquals(WebViewConfig.getConfig().getTMHAIServiceUrl(), ai.getStringExtra("URL"));

        // 网页要求带上积分商城令牌重载（app.reLoad）
        Object app = shadowOf(web(a, R.id.webView)).getJavascriptInterface("app");
        // The app interface is typed Object here, so reLoad is found and invoked by reflection.
        Method reLoad = app.getClass().getMethod("reLoad", String.class);
        reLoad.setAccessible(true);
        reLoad.invoke(app, StubServer.base() + "page/mall.html");
        // The reloaded address is the given page plus ?u= and a URL-encoded token; split separates
        // the page part from the token.
        String[] loaded = shadowOf(web(a, R.id.webView)).getLastLoadedUrl().split("\\?u=");
        assertEquals(StubServer.base() + "page/mall.html", loaded[0]);
        // After URL decoding, the token is decrypted with the DESede key and IV from Url and must
        // begin with the fixed prefix.
        String token = java.net.URLDecoder.decode(loaded[1], "UTF-8");
        assertTrue(StringUtil.getDESedeDecode(token, Url.DESkey, Url.DESIV).startsWith("91440101MA59EXAMPL&U1&")); // 公司、用户与时间

        // The million-list screen uses the id webview rather than webView, and its bridge's
        // gotoRecommand opens the client pool page.
        Intent intent = new Intent(MyApplication.ctx, HWebViewActivityMillonList.class);
        intent.putExtra("URL", StubServer.base() + "page/million.html?q=");
        HWebViewActivityMillonList m = Robolectric.buildActivity(HWebViewActivityMillonList.class, intent).setup().get();
        assertEquals(StubServer.base() + "page/million.html?q=", shadowOf(web(m, R.id.webview)).getLastLoadedUrl());
        ((JavaScriptinterface) shadowOf(web(m, R.id.webview)).getJavascriptInterface("android")).callJavaMethod("{\"funName\":\"gotoRecommand\"}");
        assertEquals(ClientPoolActivity.class.getName(), started(m));
    }

    /** 网页经链接与桥（app.reLoad）重载别的主机的地址：照常载入，不带积分商城令牌（同主机的带上，见上） */
    static void reloadsAnotherHostWithoutToken(WebView web) throws Exception {
        // The link is the stub base followed by app.reLoad with a quoted address; that address
        // must be loaded unchanged once the main looper has run.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StubServer.base() + "app.reLoad('http://a.example/mall.html?p=1')");
        // idle runs work posted to the main looper, so the load has happened before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://a.example/mall.html?p=1", shadowOf(web).getLastLoadedUrl());
        Object app = shadowOf(web).getJavascriptInterface("app");
        Method reLoad = app.getClass().getMethod("reLoad", String.class);
        reLoad.setAccessible(true);
        // Through the bridge too, an address on another host is loaded unchanged, with no ?u=
        // token appended.
        reLoad.invoke(app, "http://b.example/mall.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://b.example/mall.html", shadowOf(web).getLastLoadedUrl());
    }

    /** 网页要位置：先问用户，点取消不给，点确定才给 */
    static void asksBeforeGivingLocation(WebView web) {
        // A one-slot array lets the lambda record the answer; null means the callback has not been
        // called yet.
        Boolean[] allowed = new Boolean[1];
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> allowed[0] = allow;
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        chrome.onGeolocationPermissionsShowPrompt("http://a.example/", callback);
        // Showing the prompt alone must not answer the callback.
        assertNull(allowed[0]);
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog text is the origin followed by the location message, matched exactly.
        assertNotNull(findText(ask, "http://a.example/需要获取位置信息"));
        // The cancel label comes from resources; clicking it must answer false.
        findText(ask, web.getContext().getString(R.string.pub_cancle)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, allowed[0]);
        // The same callback is reused, so a second prompt answered with OK must overwrite the
        // record with true.
        chrome.onGeolocationPermissionsShowPrompt("http://a.example/", callback);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), web.getContext().getString(R.string.pub_ok)).performClick();
        assertEquals(true, allowed[0]);
    }

    /** 网页、百万榜单页与线上空间页：别的主机的重载不带令牌；这三页与测试网页（TestWebViewActivity）要位置先问用户 */
    @Test
    public void reloadOfAnotherHostGetsNoTokenAndLocationIsAsked() throws Exception {
        HWebViewActivity a = open(StubServer.base() + "page/daily.html");
        asksBeforeGivingLocation(web(a, R.id.webView));
        reloadsAnotherHostWithoutToken(web(a, R.id.webView));

        Intent intent = new Intent(MyApplication.ctx, HWebViewActivityMillonList.class);
        intent.putExtra("URL", StubServer.base() + "page/million.html?q=");
        HWebViewActivityMillonList m = Robolectric.buildActivity(HWebViewActivityMillonList.class, intent).setup().get();
        asksBeforeGivingLocation(web(m, R.id.webview));
        reloadsAnotherHostWithoutToken(web(m, R.id.webview));

        intent = new Intent(MyApplication.ctx, HWebViewActivityForXSKJ.class);
        // The online-space screen opens the configured caliber address with uid and cid parameters
        // appended.
        intent.putExtra("URL", WebViewConfig.getConfig().getCaliberUrl() + "&uid=U1&cid=91440101MA59EXAMPL");
        HWebViewActivityForXSKJ x = Robolectric.buildActivity(HWebViewActivityForXSKJ.class, intent).setup().get();
        asksBeforeGivingLocation(web(x, R.id.webview));
        reloadsAnotherHostWithoutToken(web(x, R.id.webview));

        intent = new Intent(MyApplication.ctx, TestWebViewActivity.class);
        intent.putExtra("URL", StubServer.base() + "page/daily.html");
        // This screen's WebView is not wrapped, so findViewById returns it directly, and only the
        // location check runs here.
        asksBeforeGivingLocation(Robolectric.buildActivity(TestWebViewActivity.class, intent).setup().get().findViewById(R.id.webview));
    }

    /** 网页载入图片后加载失败：点“重新加载”重载网页本身，不是最后那张图片；百万榜单页同样 */
    @Test
    public void reloadAfterAnErrorLoadsThePage() {
        String url = StubServer.base() + "page/daily.html";
        HWebViewActivity a = open(url);
        WebView web = web(a, R.id.webView);
        // An image load is reported after the page and before the error; the reload must still use
        // the page address, not this most recent resource.
        shadowOf(web).getWebViewClient().onLoadResource(web, StubServer.base() + "img/banner.png");
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_RESET", url);
        ((View) a.findViewById(R.id.webView)).findViewById(R.id.reload).performClick();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        String list = StubServer.base() + "page/million.html?q=";
        Intent intent = new Intent(MyApplication.ctx, HWebViewActivityMillonList.class);
        intent.putExtra("URL", list);
        HWebViewActivityMillonList m = Robolectric.buildActivity(HWebViewActivityMillonList.class, intent).setup().get();
        WebView mweb = web(m, R.id.webview);
        shadowOf(mweb).getWebViewClient().onLoadResource(mweb, StubServer.base() + "img/banner.png");
        shadowOf(mweb).getWebViewClient().onReceivedError(mweb, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_RESET", list);
        ((View) m.findViewById(R.id.webview)).findViewById(R.id.web_content).performClick();
        assertEquals(list, shadowOf(mweb).getLastLoadedUrl());
    }

    /** 游客提示：确认后未申请过的去找公司；保存等级图片存进相册 */
    @Test
    public void touristJoinsACompanyAndSavesTheLevelPicture() {
        // Join status "0" makes the user a tourist who has not applied, so confirming the tips
        // opens the find-company page.
        User.getUser().setJoinStatus("0");
        HWebViewActivity a = open(StubServer.base() + "page/daily.html");
        JavaScriptinterface bridge = (JavaScriptinterface) shadowOf(web(a, R.id.webView)).getJavascriptInterface("android");
        bridge.callJavaMethod("{\"funName\":\"ShowTouristTips\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.confrim).performClick();
        assertEquals(FindCompanyActivity.class.getName(), started(a));

        // CreditLevelValue selects the level picture; a successful save shows the save-success
        // toast.
        bridge.callJavaMethod("{\"funName\":\"appSaveLevelImg\",\"CreditLevelValue\":\"3\"}");
        assertEquals(a.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The saved file is announced with a media-scanner broadcast whose data path must point to
        // a non-empty file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    /** 网页里的链接：电话先确认再拨，微信支付交给微信，按揭试算开计算器，app.close 关页 */
    @Test
    public void pageLinksDialPayCountAndClose() {
        HWebViewActivity a = open(StubServer.base() + "page/project-P1.html");
        WebView web = web(a, R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A tel link first shows a confirm dialog; only its OK starts an ACTION_DIAL intent with
        // the same URI.
        client.shouldOverrideUrlLoading(web, "tel:02088888888");
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.pub_ok)).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088888888", dial.getDataString());
        // weixin scheme links go straight to the system as ACTION_VIEW, with no dialog.
        client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx1");
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=wx1", pay.getDataString());
        // app.mortgage opens CountActivity with fromWeb set to "1".
        client.shouldOverrideUrlLoading(web, StubServer.base() + "app.mortgage");
        Intent count = shadowOf(a).getNextStartedActivity();
        assertEquals(CountActivity.class.getName(), count.getComponent().getClassName());
        assertEquals("1", count.getStringExtra("fromWeb"));
        // app.close finishes the page through posted work, hence the idle before checking.
        client.shouldOverrideUrlLoading(web, StubServer.base() + "app.close");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    /** 阳光公约：读完（app.sunAgentFinished）后未同意不许返回；同意（app.agree）后记下并进主页 */
    @Test
    public void sunshineConventionMustBeAgreed() {
        // Both preferences are cleared first so an agreement stored by an earlier test does not
        // carry over.
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "sunshineConventionIsAgree", "");
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "sunAgentFinished", "");
        String url = StubServer.base() + "page/sun-agent.html";
        Intent intent = new Intent(MyApplication.ctx, HWebViewActivityForYGGY.class);
        intent.putExtra("URL", url);
        HWebViewActivityForYGGY a = Robolectric.buildActivity(HWebViewActivityForYGGY.class, intent).setup().get();
        WebView web = a.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The markers arrive in the URL fragment; once reading is finished, back is refused with a
        // toast until the user agrees.
        client.shouldOverrideUrlLoading(web, url + "#app.sunAgentFinished");
        a.findViewById(R.id.backBtn).performClick();
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.please_agree_sunshine_convention), ShadowToast.getTextOfLatestToast());
        // Agreeing stores "1" under sunshineConventionIsAgree, starts MainTab and finishes this
        // screen.
        client.shouldOverrideUrlLoading(web, url + "#app.agree");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", SharedPreferenceUtils.getPrefString(MyApplication.ctx, "sunshineConventionIsAgree"));
        assertEquals(MainTab.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    /** 要读分享发出的内容：换上记下发给微信的请求的接口（用后还原 MyApplication.api） */
    public static SendMessageToWX.Req[] fakeWeChat() {
        // One-slot array the proxy fills with the last sendReq request, read by the caller after
        // sharing.
        SendMessageToWX.Req[] sent = new SendMessageToWX.Req[1];
        // Dynamic proxy implementing IWXAPI: every call returns a value chosen by return type,
        // Integer.MAX_VALUE for int, true for boolean and null otherwise.
        MyApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, args) -> {
                    if ("sendReq".equals(m.getName())) sent[0] = (SendMessageToWX.Req) args[0];
                    return m.getReturnType() == int.class ? Integer.MAX_VALUE : m.getReturnType() == boolean.class ? (Object) true : null; // 已装、版本够新
                });
        return sent;
    }

    /** 点分享向网页要标题：evaluateJavascript 交回 JSON，没有该函数时是 null，不分享；字符串去掉引号后作分享内容 */
    static void sharesTheDecodedTitle(Activity a, WebView web, SendMessageToWX.Req[] sent, String url) {
        // Clicking the share icon evaluates getGuideTitle in the page; the test takes the callback
        // from the shadow and feeds it values by hand.
        a.findViewById(R.id.right_icon).performClick();
        assertEquals("javascript:getGuideTitle()", shadowOf(web).getLastEvaluatedJavascript());
        // JSON null means the page has no such function, so nothing is sent.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertNull(sent[0]);
        // A JSON string arrives quoted; the shared description must be the unquoted title, and the
        // link the current address.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"新手必看\"");
        assertEquals("新手必看", sent[0].message.description);
        assertEquals(url, ((WXWebpageObject) sent[0].message.mediaObject).webpageUrl);
    }

    /** 测试网页（TestWebViewActivity）：网页标题进标题栏，点返回图标（无历史）关页，分享同操作指引页 */
    @Test
    public void testWebViewShowsTitleGoesBackAndShares() {
        // The real api is saved before fakeWeChat replaces it and is restored once sharing is
        // checked.
        IWXAPI api = MyApplication.api;
        SendMessageToWX.Req[] sent = fakeWeChat();
        String url = StubServer.base() + "page/guide1.html?hasNav=0&id=G1";
        Intent intent = new Intent(MyApplication.ctx, TestWebViewActivity.class);
        intent.putExtra("URL", url);
        TestWebViewActivity a = Robolectric.buildActivity(TestWebViewActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.webview);
        // onReceivedTitle must copy the page title into the title bar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "新手必看");
        assertEquals("新手必看", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // onPageFinished is called by hand before sharing is tried.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        sharesTheDecodedTitle(a, web, sent, url);
        MyApplication.api = api;
        // With no history, the back icon finishes the activity instead of going back inside the
        // WebView.
        a.findViewById(R.id.back_icon).performClick();
        assertTrue(a.isFinishing());
    }

    /** 操作指引页：分享时向网页要标题，以之分享当前页到微信；智能客服按钮开客服网页 */
    @Test
    public void operationGuideSharesToWeChatAndOpensAIService() {
        IWXAPI api = MyApplication.api;
        SendMessageToWX.Req[] sent = fakeWeChat();
        String url = StubServer.base() + "page/guide1.html?hasNav=0&id=G1";
        Intent intent = new Intent(MyApplication.ctx, HWebViewActivityForOperationguid.class);
        intent.putExtra("URL", url);
        HWebViewActivityForOperationguid a = Robolectric.buildActivity(HWebViewActivityForOperationguid.class, intent).setup().get();
        WebView web = a.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        sharesTheDecodedTitle(a, web, sent, url);
        MyApplication.api = api;

        // The AI service button opens LWebViewActivity, not HWebViewActivity, with the configured
        // AI service address.
        a.findViewById(R.id.tmhAiServiceContainer).performClick();
        Intent ai = shadowOf(a).getNextStartedActivity();
        assertEquals(LWebViewActivity.class.getName(), ai.getComponent().getClassName());
        assertEquals(WebViewConfig.getConfig().getTMHAIServiceUrl(), ai.getStringExtra("URL"));
    }

    /** 线上空间（口径）页：网页的分享链接 app.share=口径appFlag标题appFlag内容appFlag链接，选微信好友后发出 */
    @Test
    public void onlineSpaceSharesACaliber() throws Exception {
        String url = WebViewConfig.getConfig().getCaliberUrl() + "&uid=U1&cid=91440101MA59EXAMPL"; // 首页“线上空间”所开
        Intent intent = new Intent(MyApplication.ctx, HWebViewActivityForXSKJ.class);
        intent.putExtra("URL", url);
        HWebViewActivityForXSKJ a = Robolectric.buildActivity(HWebViewActivityForXSKJ.class, intent).setup().get();
        WebView web = web(a, R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        IWXAPI api = MyApplication.api;
        SendMessageToWX.Req[] sent = fakeWeChat();
        // The share link is split on appFlag into an id, a percent-encoded title, an encoded
        // description and a link; title and description must arrive decoded in the message.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "#app.share=C1appFlag%E5%8F%A3%E5%BE%84appFlag%E4%BD%A3%E9%87%91%E8%AF%B4%E6%98%8EappFlag"
                + StubServer.base() + "page/caliber-share.html?id=");
        // Picking the WeChat friend entry in the dialog starts the send.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.weChat)).performClick();
        // The request is sent asynchronously, so the test waits until the proxy has recorded it.
        MessageCenterActivityFxTest.waitFor(() -> sent[0] != null); // 先取应用图标做缩略图
        assertEquals("口径", sent[0].message.title);
        assertEquals("佣金说明", sent[0].message.description);
        // startsWith leaves room for whatever the screen appends after id=.
        assertTrue(((WXWebpageObject) sent[0].message.mediaObject).webpageUrl.startsWith(StubServer.base() + "page/caliber-share.html?id="));
        MyApplication.api = api;
    }
}
