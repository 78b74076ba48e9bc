/*
 * Drives the client screens under Robolectric against StubServer. The flows covered are promoting
 * a client from a project, hidden-number promotion and later completion, the promoted list, the
 * follow log, booking a car, the client pool and the client-management page. The stub server
 * starts once for the class, and each test first logs in as U1 through ProjectsTest.loginU1, so
 * tests that switch accounts do it after that. The helpers openPromote, promoteScreen, recommended
 * and addPoolClient build each screen from the intent the app itself starts. Text is typed with
 * the main looper idled, and waitFor polls until an asynchronous reply is visible, mostly checked
 * through rows or onScreen.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.databinding.Observable;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlenor.model.Area;
import com.evlenor.model.ClientPromote;
import com.evlenor.model.ClientPoolViewModel;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.view.DialogInputCstVerification;
import com.evlenor.view.FollowLogDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

import static com.evlenor.tmh.ProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 客户：推介客户后在已推介列表里看到；缺姓名、手机号不对时拒绝推介；客户池新增、编辑、在推介页引用；预约到访后读跟进记录；申请看房专车。对着服务端替身跑
 */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started before any test. clientCountFailingAfterTheTabIsGone stops and restarts it
        // partway through the class, so it must be running again afterwards.
        StubServer.start();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    /** 按应用保存用户的方式登录网电账号 U1，配置按启动时保存的样子 */
    @Before
    public void login() throws Exception {
        ProjectsTest.loginU1();
    }

    /** 从楼盘推介（应用里“推介客户”按钮的调用），打开推介页 */
    static ClientPoolActivity openPromote() throws InterruptedException {
        // Defaults to project P1. promotionOffersTheSpecialCar later expects P1 as the projectId
        // in the booking URL.
        return openPromote("P1", "天河示例花园");
    }

    static ClientPoolActivity openPromote(String id, String name) throws InterruptedException {
        return promoteScreen(id, name).get();
    }

    /**
     * Starts the promote screen the way the app does. startPromoteWithArea fires an intent on the
     * application, that intent is read back from the application shadow, and it is built into a
     * controller whose setup runs create, start and resume. The controller itself is returned so a
     * caller can recreate the activity.
     */
    static ActivityController<ClientPoolActivity> promoteScreen(String id, String name) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Area area = new Area();
        area.setAreaid(id);
        area.setAreaname(name);
        ClientPoolActivity.Companion.startPromoteWithArea(app, area);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ClientPoolActivity> c = Robolectric.buildActivity(ClientPoolActivity.class, intent).setup();
        // 意向楼盘由 GetClassIntentArea 的结果导入
        waitFor(() -> id.equals(c.get().getMClientViewModel().getIntentionProjectId()));
        return c;
    }

    /**
     * Idles the main looper after setting the text. This lets listeners and bindings react before
     * the caller reads state such as whether the save button is enabled.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 推介一个客户，再打开“已推介客户”列表 */
    static RecommendClientsActivity promoteAndList(String name, String tel) throws InterruptedException {
        ClientPoolActivity a = openPromote();
        type(a, R.id.v_client_name, name);
        type(a, R.id.v_tel, tel);
        a.findViewById(R.id.v_save).performClick();
        // The success toast is the only sign that the promote request finished. Opening the list
        // before it could find no row.
        waitFor(() -> getString(R.string.promote_success).equals(ShadowToast.getTextOfLatestToast()));
        return recommended();
    }

    /** “已推介客户”列表，等它列出一位 */
    static RecommendClientsActivity recommended() throws InterruptedException {
        // The list is opened with the extras state=recommend and Count=1. The wait then needs
        // exactly one data row, so a missing or duplicated promotion keeps the condition false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendClientsActivity.class)
                .putExtra("state", "recommend").putExtra("Count", "1");
        RecommendClientsActivity list = Robolectric.buildActivity(RecommendClientsActivity.class, intent).setup().get();
        ListView lv = list.findViewById(R.id.listview);
        waitFor(() -> rows(lv) == 1);
        return list;
    }

    /** 在越秀示例雅苑隐号推介：填前三 139、后四 5678 与客户身份证号，点保存 */
    private static void promoteHiddenNumber() throws Exception {
        ClientPoolActivity a = openPromote("P4", "越秀示例雅苑");
        // Switches the form to hidden-number entry first, so that the prefix and suffix fields are
        // the ones being filled.
        a.findViewById(R.id.v_hidden_tel).performClick();
        type(a, R.id.v_client_name, "隐号客户");
        type(a, R.id.v_tel_header, "139");
        type(a, R.id.v_tel_footer, "5678");
        type(a, R.id.idCardCompleteEdit, "110101199001011237");
        a.findViewById(R.id.v_save).performClick();
    }

    /** 隐号推介：楼盘许隐号，填前三后四与客户身份证号推介；客户到访后在列表里补全号码：填中间四位，再填客户收到的验证码 */
    @Test
    public void hiddenNumberIsPromotedThenCompleted() throws Exception {
        promoteHiddenNumber();
        waitFor(() -> getString(R.string.promote_success).equals(ShadowToast.getTextOfLatestToast()));
        // Searches the stub's customer list by the masked number the promotion stored. The Id of
        // the first match is used to record the visit.
        String id = JSON.parseArray(MoneyTest.call("GetCustomerList", "UserId=U1&Keyword=139****5678")).getJSONObject(0).getString("Id");
        MoneyTest.call("AdvanceRecommend", "Id=" + id + "&State=到访"); // 售楼处登记到访
        ListView lv = recommended().findViewById(R.id.listview);
        // Data rows start at index getHeaderViewsCount. The first data row must still show the
        // masked number.
        TextView tel = lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.tel);
        assertEquals("139****5678", tel.getText().toString());
        lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.completion).performClick();
        Dialog complete = ShadowDialog.getLatestDialog();
        ((TextView) complete.findViewById(R.id.verificationCodeInput)).setText("1234");
        complete.findViewById(R.id.submit_the_report).performClick();
        StartTest.waitFor("the client's code", () -> ShadowDialog.getLatestDialog() instanceof DialogInputCstVerification); // 验证码发给客户
        Dialog verify = ShadowDialog.getLatestDialog();
        ((TextView) verify.findViewById(R.id.verificationCodeInput)).setText(StubServer.code("13912345678"));
        verify.findViewById(R.id.submit_the_report).performClick();
        waitFor(() -> getString(R.string.complete_number_success).equals(ShadowToast.getTextOfLatestToast()));
        // Idles again so the list rebinds the row before its phone text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13912345678", ((TextView) lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.tel)).getText().toString());
    }

    /** 隐号推介查重：号码已由别家报备时弹出补号框；逐位补到整号仍重复，补号框照常提示重复 */
    @Test
    public void hiddenNumberStaysRepeatedToTheLastDigit() throws Exception {
        // U2 first promotes the full number at P4, so the hidden-number promotion below collides
        // with an existing report.
        MoneyTest.call("TuiJie", "UserId=U2&AreaId=P4&CstName=别家客户&CstTel=13912345678");
        promoteHiddenNumber();
        // Waits for the dialog that contains the v_tel_fix field, which is the duplicate check's
        // digit-by-digit prompt.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.v_tel_fix) != null);
        Dialog check = ShadowDialog.getLatestDialog();
        TextView footer = check.findViewById(R.id.v_tel_footer);
        // Each commit puts the typed digit in front of the known suffix. Starting from 5678
        // (length 4) the footer becomes 45678, 345678, 2345678 and finally 12345678, and every
        // step must still toast the repeat tip.
        for (String digit : new String[]{"4", "3", "2", "1"}) {
            ((TextView) check.findViewById(R.id.v_tel_fix)).setText(digit);
            shadowOf(Looper.getMainLooper()).idle();
            // The length is taken before committing so the wait can tell that this digit was
            // accepted.
            int before = footer.getText().length();
            check.findViewById(R.id.v_commit).performClick();
            waitFor(() -> footer.getText().length() == before + 1);
            assertEquals(getString(R.string.number_repeat_tips), ShadowToast.getTextOfLatestToast());
        }
        assertEquals("12345678", footer.getText().toString());
    }

    @Test
    public void promotedClientIsListed() throws Exception {
        RecommendClientsActivity list = promoteAndList("王测试", "13912345678");
        ListView lv = list.findViewById(R.id.listview);
        // Reads the name from the first data row, which sits right after the header views.
        assertEquals("王测试", ((TextView) lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.CstName)).getText().toString());
    }

    /** 客户详情：预约到访留下一条跟进，跟进记录里读到推介和预约两条 */
    @Test
    public void willVisitLeavesFollowLog() throws Exception {
        RecommendClientsActivity list = promoteAndList("赵跟进", "13912340000");
        ListView lv = list.findViewById(R.id.listview);
        // Clicking the first data row's root starts the client detail screen, which is built from
        // that intent once it appears.
        lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.root).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        ClientInfoActivity info = Robolectric.buildActivity(ClientInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> "赵跟进".equals(((TextView) info.findViewById(R.id.cstname)).getText().toString()));

        info.findViewById(R.id.will_visit).performClick();
        Dialog visit = ShadowDialog.getLatestDialog();
        visit.findViewById(R.id.ok).performClick();
        // Waits for the visit dialog to close, which follows the request sent by the ok button.
        waitFor(() -> !visit.isShowing());
        // Advances the main looper clock by 500 ms, so work posted with a delay after the visit is
        // saved runs before the log is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        info.findViewById(R.id.follow_log).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FollowLogDialog);
        ListView logs = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Two log rows are expected: one for the promotion and one for the planned visit.
        waitFor(() -> rows(logs) == 2);
    }

    /** 我的客户页取客户数量失败时，它所在的页已被系统收回（碎片已脱离）：不再提示，应用不崩 */
    @Test
    public void clientCountFailingAfterTheTabIsGone() throws Exception {
        StubServer.stop(); // 取数量的请求将失败
        try {
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            // commitNow attaches the fragment immediately, so its count request goes out while the
            // server is stopped.
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyClientsFragment(host.get())).commitNow();
            // Destroying the host detaches the fragment before the failed reply can come back.
            host.pause().stop().destroy();
            long end = System.currentTimeMillis() + 1500;
            // Spins for 1.5 s of wall time so the failure lands after destruction. The test has no
            // assertion and passes as long as nothing throws.
            waitFor(() -> System.currentTimeMillis() > end); // 失败的回答到来
        } finally {
            // Restarted in finally, so later tests still have a server even if this one throws.
            StubServer.start();
        }
    }

    /** 申请看房专车：选楼盘、选已推介客户、填上车点和时间，提交后到申请成功页 */
    @Test
    public void applyForCar() throws Exception {
        // A promoted client is needed first, because the client picker below must list exactly
        // one.
        promoteAndList("钱看房", "13912347777");
        ApplyForCarActivity apply = Robolectric.buildActivity(ApplyForCarActivity.class).setup().get();
        // Advances 600 ms so that delayed setup on the apply screen has run before its buttons are
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        apply.findViewById(R.id.choose_destination_building).performClick();
        // The picker is started for a result. Its intent is built into the real picker, and the
        // picker's result intent is handed back to the apply screen with RESULT_OK.
        Intent pickArea = shadowOf(apply).getNextStartedActivityForResult().intent;
        ChooseAreaWithCarActivity areas = Robolectric.buildActivity(ChooseAreaWithCarActivity.class, pickArea).setup().get();
        ListView al = areas.findViewById(R.id.list);
        waitFor(() -> rows(al) > 0);
        // Clicks list position 1, passing the laid-out child at index 1.
        al.performItemClick(al.getChildAt(1), 1, 0);
        shadowOf(apply).receiveResult(pickArea, Activity.RESULT_OK, shadowOf(areas).getResultIntent());

        apply.findViewById(R.id.choose_client).performClick();
        Intent pickClient = shadowOf(apply).getNextStartedActivityForResult().intent;
        ChooseClientActivity clients = Robolectric.buildActivity(ChooseClientActivity.class, pickClient).setup().get();
        // 这页的界面在 onView 里才铺上（首次显示后延迟调用）
        waitFor(() -> clients.findViewById(R.id.listview) != null && rows(clients.findViewById(R.id.listview)) == 1);
        ListView cl = clients.findViewById(R.id.listview);
        cl.performItemClick(cl.getChildAt(1), 1, 0);
        shadowOf(apply).receiveResult(pickClient, Activity.RESULT_OK, shadowOf(clients).getResultIntent());

        type(apply, R.id.enter_starting_address, "天河路1号");
        // The boarding time is now plus 86400000 ms, i.e. 24 hours ahead, formatted as yyyy-MM-dd
        // HH:mm. A run at 14:05 gives 14:05 on the next day.
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        type(apply, R.id.select_expected_boarding_time, time);
        apply.findViewById(R.id.ok).performClick();
        // Success is judged only by the next started activity being ApplyCarSuccessActivity. peek
        // leaves that activity queued.
        waitFor(() -> {
            Intent next = shadowOf(apply).peekNextStartedActivity();
            return next != null && ApplyCarSuccessActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** 全号推介到开通专车的楼盘：弹“推荐成功”框，点去预约打开约专车页；框开着时页面被系统重建也不崩，框自行关掉 */
    @Test
    public void promotionOffersTheSpecialCar() throws Exception {
        // Loads WebViewConfig and waits for it, so the booking page address exists before
        // promoting.
        WebViewConfig.refreshConfig(RuntimeEnvironment.getApplication(), false); // 约专车页的地址
        waitFor(() -> WebViewConfig.getConfig() != null);
        ClientPoolActivity a = openPromote();
        type(a, R.id.v_client_name, "专车客户");
        type(a, R.id.v_tel, "13912346666");
        a.findViewById(R.id.v_save).performClick();
        // The success box is a framework DialogFragment tagged CustomSuccessDialog. Its need
        // button starts the booking page.
        waitFor(() -> a.getFragmentManager().findFragmentByTag("CustomSuccessDialog") != null);
        ((android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("CustomSuccessDialog")).getDialog().findViewById(R.id.need).performClick();
        String id = JSON.parseArray(MoneyTest.call("GetCustomerList", "UserId=U1&Keyword=13912346666")).getJSONObject(0).getString("Id");
        String url = shadowOf(a).getNextStartedActivity().getStringExtra("URL");
        // The URL must carry projectId P1 and the cstId the stub gave the number just promoted.
        // The URL itself serves as the assertion message.
        assertTrue(url, url.contains("call-special-car.html?projectId=P1&") && url.contains("&cstId=" + id + "&"));
        // The promote screen must finish once it hands off to the booking page.
        assertTrue(a.isFinishing());

        // The second promotion keeps the controller so the activity can be recreated while the
        // success box is showing.
        ActivityController<ClientPoolActivity> c = promoteScreen("P1", "天河示例花园");
        type(c.get(), R.id.v_client_name, "专车客户二");
        type(c.get(), R.id.v_tel, "13912346667");
        c.get().findViewById(R.id.v_save).performClick();
        waitFor(() -> c.get().getFragmentManager().findFragmentByTag("CustomSuccessDialog") != null);
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, no fragment with that tag remains. The box was dismissed rather than
        // restored.
        assertEquals(null, c.get().getFragmentManager().findFragmentByTag("CustomSuccessDialog"));
    }

    /** 推介页：没填姓名时保存键不可点；全号少于9位数字时不发请求，提示格式不对 */
    @Test
    public void promoteRefusesMissingNameAndShortPhone() throws Exception {
        ClientPoolActivity a = openPromote();
        type(a, R.id.v_tel, "13912345678");
        // With a phone number but no name, the save button stays disabled.
        assertFalse(a.findViewById(R.id.v_save).isEnabled());

        type(a, R.id.v_client_name, "王测试");
        // 1391234 has 7 digits, fewer than 9. Saving must only toast the format error and leave
        // the screen open.
        type(a, R.id.v_tel, "1391234");
        assertTrue(a.findViewById(R.id.v_save).isEnabled());
        a.findViewById(R.id.v_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(getString(R.string.wrong_format_of_phone_number), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /** 在客户池新增一个客户 */
    static void addPoolClient(String name, String tel) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // startAddAsync is run with exec, and the intent it starts is taken back from the
        // application shadow.
        ClientPoolActivity.Companion.startAddAsync(app).exec();
        ClientPoolActivity add = Robolectric.buildActivity(ClientPoolActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // This screen is not opened from a project, so the intention project is set on the view
        // model directly.
        add.getMClientViewModel().setIntentionProjectId("P1");
        type(add, R.id.v_client_name, name);
        type(add, R.id.v_tel, tel);
        add.findViewById(R.id.v_save).performClick();
        // The screen finishing is the sign that the save succeeded.
        waitFor(add::isFinishing);
    }

    /** 客户管理：客户池的客户显示在屏幕上；点客户动态，下划线移到它下面，列出访客 */
    @Test
    public void clientResourceShowsThePoolAndSwitchesToDynamics() throws Exception {
        StartTest.savedUser("U2", "王经纪", "13800000002", "123456", false); // 替身里有访客动态的经纪人
        User.userClear();
        addPoolClient("池客户", "13700001111");
        ClientResourceActivity a = Robolectric.buildActivity(ClientResourceActivity.class).setup().get();
        // Waits until the new pool client's name is actually visible, not merely present in the
        // view tree.
        waitFor(() -> onScreen(a, "池客户"));
        a.findViewById(R.id.client_dynamic).performClick();
        waitFor(() -> onScreen(a, "访客甲"));
        // Compares horizontal centres, left plus half the width. The underline's centre must equal
        // the dynamics tab's centre.
        assertEquals(a.findViewById(R.id.client_dynamic).getLeft() + a.findViewById(R.id.client_dynamic).getWidth() / 2,
                a.findViewById(R.id.bottom_line).getLeft() + a.findViewById(R.id.bottom_line).getWidth() / 2);
    }

    /** 分销经纪人在推荐客户页（PromoteClientActivity2）点“导入客户”：打开客户管理，列出客户池的客户 */
    @Test
    public void loadClientOpensTheClientList() throws Exception {
        StartTest.savedUser("U3", "赵分销", "13800000003", "123456", true);
        User.userClear();
        addPoolClient("池客户", "13700001111");
        PromoteClientActivity2 promote = Robolectric.buildActivity(PromoteClientActivity2.class).setup().get();
        promote.findViewById(R.id.load_client).performClick();
        Intent next = shadowOf(promote).getNextStartedActivity();
        assertTrue(StartTest.is(next, ClientResourceActivity.class));
        ClientResourceActivity a = Robolectric.buildActivity(ClientResourceActivity.class, next).setup().get();
        waitFor(() -> onScreen(a, "池客户"));
    }

    /** 写着 text 的字在屏幕上看得见 */
    static boolean onScreen(Activity a, String text) {
        // Finds a view with exactly this text under the decor view. It counts only if the view is
        // shown and getGlobalVisibleRect reports a visible area, so a view that is hidden or fully
        // clipped gives false.
        View v = ProjectsTest.withText(a.getWindow().getDecorView(), text);
        return v != null && v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** 客户池：新增一个客户，列表里能看到；点开这一行改名；推介页从客户池引用它 */
    @Test
    public void poolClientAddedEditedAndQuoted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        addPoolClient("池客户", "13700001111");

        ClientPoolListActivity.Companion.startPool(app);
        ClientPoolListActivity list = Robolectric.buildActivity(ClientPoolListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView lv = list.findViewById(R.id.v_list);
        waitFor(() -> rows(lv) == 1);
        // Tapping the row by its text opens the edit screen for that client.
        ProjectsTest.tap(ProjectsTest.withText(lv, "池客户"));
        ClientPoolActivity edit = Robolectric.buildActivity(ClientPoolActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(edit, R.id.v_client_name, "池客户改");
        edit.findViewById(R.id.v_save).performClick();
        waitFor(edit::isFinishing);
        // The list activity stays alive while the edit screen finishes, so it is refreshed by
        // hand. The wait then reads the first data item's name through getItemAtPosition.
        list.refreshData();
        waitFor(() -> rows(lv) == 1 && "池客户改".equals(((ClientPoolViewModel) lv.getItemAtPosition(lv.getHeaderViewsCount())).getName()));

        // 推介页“引用客户” -> 客户池（引用模式）点一行，姓名手机号带回推介页
        ClientPoolActivity promote = openPromote();
        promote.findViewById(R.id.v_quote).performClick();
        // The quote button opens a choice dialog. Its wechat_contact button is the one that leads
        // to the pool list in quote mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_contact).performClick();
        ClientPoolListActivity quote = Robolectric.buildActivity(ClientPoolListActivity.class, shadowOf(promote).getNextStartedActivity()).setup().get();
        ListView ql = quote.findViewById(R.id.v_list);
        waitFor(() -> rows(ql) == 1);
        // Clicking the row body picks that client, and its name and phone are then carried back
        // into the promote screen's view model.
        ql.getChildAt(ql.getHeaderViewsCount()).findViewById(R.id.ll_body).performClick();
        waitFor(() -> "池客户改".equals(promote.getMClientViewModel().getName()));
        assertEquals("13700001111", promote.getMClientViewModel().getTel());
    }

    /** 推介对象改推荐人 id，观察者收到的是 tjrId（不是楼盘名） */
    @Test
    public void promoteReportsTheReferrerIdItChanged() {
        List<Integer> changed = new ArrayList<>();
        ClientPromote promote = new ClientPromote();
        // Records every property id the object reports, in order.
        promote.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        });
        promote.setTjrId("C1");
        // The list must be exactly [BR.tjrId]. An extra notification or a different id fails the
        // comparison.
        assertEquals(Arrays.asList(BR.tjrId), changed);
    }

    /** 列表的数据行数（不算上拉下拉的头尾） */
    static int rows(ListView lv) {
        // Counts data rows only, and gives 0 when no adapter is set. For example, getCount 5 with
        // 1 header and 1 footer gives 3.
        return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
