/*
 * Drives the app's login-related screens under Robolectric against a local StubServer that is
 * started once per class: password and SMS-code login, code registration, WeChat login and
 * binding, password reset and change, profile editing, logout, and login after quitting the
 * company. Before each test the server data is reset, the cached user is cleared and a "config"
 * preference pointing at the server is written. The static helpers open an activity, fill its
 * EditTexts and click its views, then return at once. Callers then poll with waitFor until the
 * server's reply has been handled on the main looper. After each test, any main tabs that were
 * opened are handed to StartTest.destroyMainTabs.
 */
package com.evlenor.tmh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.view.HDialog;
import com.evlenor.model.User;
import com.evlenor.tmh.register.FxRegisterActivity;
import com.evlenor.tmh.wxapi.WXEntryActivity;
import com.evlenor.view.RefuseLoginDialog2;
import com.evlenor.view.VerifyCodeView;
import com.evlenor.view.WechatLoginDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** 登录（密码、短信）、被拒、找回密码、退出公司后再登录，对着服务端替身 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs once for the whole class, so all tests share one server process and rely on reset() to
     * isolate their data.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Stops the shared server after the last test in the class.
     */
    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Before
    public void reset() throws Exception {
        // Restores the server data each time, because several tests change accounts on it: the
        // reset test sets 13800000002's password to abc12345, and the quit test stops that
        // account.
        StubServer.reset();
        // Drops any user left by the previous test, so the waits on User.getUser() != null can
        // only be satisfied by this test's own login.
        User.logoutNoPost();
        // 配置按启动页保存的样子
        SharedPreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "config", "{\"LpDetails\":\"" + StubServer.base() + "AppH5/LpDetails.html\"}");
    }

    /**
     * Runs after every test, including those that never opened MainTab.
     */
    @After
    public void closeMainTabs() {
        StartTest.destroyMainTabs();
    }

    /**
     * Polls up to 200 rounds. Each round advances the main looper clock by 50 ms and sleeps 25 ms
     * of real time, so the worst case is about 5 s of wall time and 10 s of looper time. It never
     * throws on timeout; the assertion that follows the call reports the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Advancing the looper clock lets delayed runnables, such as timers and animations,
            // fire without waiting for them in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives the HTTP threads time to get the stub server's reply and post
            // it to the main looper.
            Thread.sleep(25);
        }
        // One last idle runs anything posted after the final check, so the caller sees a settled
        // UI even when the condition was already true on entry.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 打开页面；工具栏页面的 onView 在显示后 0.5 秒才跑 */
    static <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before the clock is
        // advanced.
        T a = Robolectric.buildActivity(c, intent).setup().get();
        // 600 ms is more than the 500 ms delay, so views filled in by onView are ready when the
        // caller starts typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return a;
    }

    /**
     * Throws ClassCastException if the id is not an EditText; setText fires the field's text
     * watchers as typing would.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** 按登录页的做法用密码登录，返回登录页 */
    static LoginByPwdActivity loginByPwd(String account, String pwd) throws InterruptedException {
        // Builds an explicit intent with no extras, as opposed to the intent a login page passes
        // when it opens this page.
        return loginByPwd(new Intent(RuntimeEnvironment.getApplication(), LoginByPwdActivity.class), account, pwd);
    }

    /** 同上，在登录页点“密码登录”开出的那一页上 */
    static LoginByPwdActivity loginByPwd(Intent intent, String account, String pwd) throws InterruptedException {
        // The intent is used as given, so any extras from the page that started it reach the
        // password page.
        LoginByPwdActivity a = open(LoginByPwdActivity.class, intent);
        type(a, R.id.et_phone, account);
        type(a, R.id.et_pwd, pwd);
        // The policy view is tapped after the fields are filled and before next, which is the same
        // order loginByCode uses to agree to the policy.
        a.findViewById(R.id.tv_policy_notify2).performClick();
        // Only sends the request; the result arrives later, so every caller follows with a
        // waitFor.
        a.findViewById(R.id.tv_next).performClick();
        return a;
    }

    @Test
    public void passwordLoginSavesTheUserAndOpensTheTabs() throws Exception {
        // Account 13800000002 with 123456 is the pair that later tests also expect to map to the
        // same display name.
        LoginByPwdActivity a = loginByPwd("13800000002", "123456");
        // The user is saved before the page finishes, so the test waits for the user first and for
        // isFinishing second.
        waitFor(() -> User.getUser() != null);
        assertEquals("王经纪", User.getUser().getName());
        waitFor(a::isFinishing);
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        assertEquals(MainTab.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        // Only the last digits differ from the correct password, so the refusal must come from the
        // server's check.
        loginByPwd("13800000002", "654321");
        // Waits on the exact toast text, which comes from the server's error message.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login must not leave a cached user behind.
        assertNull(User.getUser());
    }

    /** 登录页按短信登录：同意政策、填号码、下一步，在验证码页填上发来的码 */
    static LoginByCodeActivity loginByCode(String phone) throws InterruptedException {
        // Starts on the main login page rather than the code page, so the phone number travels
        // through the real intent.
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.tv_policy_notify2).performClick();
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.tv_next).performClick();
        // A one-slot array lets the lambda keep the intent it read. Because getNextStartedActivity
        // consumes the queue, the first non-null value has to be stored on that same read.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(LoginByCodeActivity.class.getName(), next[0].getComponent().getClassName());

        // Opens the code page with the captured intent, so whatever the login page put in it
        // reaches the code page.
        LoginByCodeActivity code = open(LoginByCodeActivity.class, next[0]);
        // No button is clicked. The callers only wait after this, so writing the server's issued
        // code into the first EditText of the code view is what moves the page on.
        codeInput(code).setText(StubServer.code(phone));
        return code;
    }

    @Test
    public void codeLoginSendsTheCodeThenLogsIn() throws Exception {
        // 13800000001 is an existing account, so entering the code logs in instead of opening
        // registration.
        loginByCode("13800000001");
        // The name check keeps the wait going until the server's user, not just any user, is
        // stored.
        waitFor(() -> User.getUser() != null && "李店长".equals(User.getUser().getName()));
        assertEquals("李店长", User.getUser().getName());
    }

    /** 门店短信注册：新号码填姓名点确定，到注册完成页，点申请加入去找公司 */
    @Test
    public void codeRegistrationOfANewNumberGoesOnToFindACompany() throws Exception {
        // 13900000010 has no account on the server, so after the code is entered the code page
        // starts a registration page instead of logging in.
        LoginByCodeActivity code = loginByCode("13900000010");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(code).getNextStartedActivity()) != null);
        // The registration page is opened with the intent that the code page started.
        RegisterCardIdInfoActivity card = open(RegisterCardIdInfoActivity.class, next[0]);
        type(card, R.id.name_ed, "孙新人");
        // The confirm button is found by its visible text, the ok string, and not by an id.
        ProjectsTest.tap(ProjectsTest.withText(card.getWindow().getDecorView(), card.getString(R.string.ok)));
        waitFor(() -> (next[0] = shadowOf(card).getNextStartedActivity()) != null);
        // The finish page is built from the intent the name page started after the server accepted
        // the name.
        WdRegistFinishActivity done = open(WdRegistFinishActivity.class, next[0]);
        ProjectsTest.tap(ProjectsTest.withText(done.getWindow().getDecorView(), done.getString(R.string.apply_to_join_the_company)));
        // The apply-to-join button leads to the company search page without a server round trip,
        // so the test asserts at once.
        assertEquals(FindCompanyActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** 分销短信登录：未注册的号码转去注册，带着号码 */
    @Test
    public void fxCodeLoginOfANewNumberOpensRegistration() throws Exception {
        // Phone is typed before the policy tap here; this order is the reverse of loginByCode's.
        FXCodeLoginActivity login = open(FXCodeLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), FXCodeLoginActivity.class));
        type(login, R.id.et_phone, "13900000009");
        login.findViewById(R.id.tv_policy_notify2).performClick();
        login.findViewById(R.id.tv_next).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // The next page must be the distributor code-input page, which is a different class from
        // LoginByCodeActivity.
        assertEquals(FXInputCodeLoginActivity.class.getName(), next[0].getComponent().getClassName());

        FXInputCodeLoginActivity code = open(FXInputCodeLoginActivity.class, next[0]);
        // Same first-EditText entry as codeInput(), with the code the server issued for this
        // number.
        codeInput(code).setText(StubServer.code("13900000009"));
        Intent[] reg = new Intent[1];
        waitFor(() -> (reg[0] = shadowOf(code).getNextStartedActivity()) != null);
        // For an unknown number the code page must start registration; it does not log in.
        assertEquals(com.evlenor.tmh.register.FxRegisterActivity.class.getName(), reg[0].getComponent().getClassName());
        // The phone number is handed on under "phoneNum", the same extra that
        // fxRegistrationFindsTheCompanyByIdAndLogsIn passes by hand.
        assertEquals("13900000009", reg[0].getStringExtra("phoneNum"));
    }

    /** 在登录页点微信登录：本机微信（stubs/wechat）同意授权，开出应用的 WXEntryActivity，它向微信换资料再向服务端微信登录 */
    static WXEntryActivity weChatLogin(LoginActivity login) {
        // Tapping the WeChat icon must start WXEntryActivity, which the next line asserts.
        login.findViewById(R.id.iv_wechat).performClick();
        Intent next = StartTest.nextStarted();
        assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
        // Built directly instead of through open(), so no 600 ms idle runs; callers wait for the
        // dialog themselves.
        return Robolectric.buildActivity(WXEntryActivity.class, next).setup().get();
    }

    /** 微信登录：本机微信还没绑账号，先暂不绑定；再点 → 绑定已有账号 → 密码登录，账号绑上本机微信；退出登录后点微信登录直接进主页签 */
    @Test
    public void weChatLoginBindsAnAccountThenLogsIn() throws Exception {
        // The permission is granted before the main tabs start, so the app's permission check
        // passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // Starting from the main tabs with no user means that tapping the me tab leads to the
        // login page.
        MainTab main = StartTest.startToMainTabs();
        main.findViewById(R.id.layout5).performClick();
        // The login page is opened from the intent the me tab started.
        LoginActivity login = open(LoginActivity.class, StartTest.nextStarted());
        WXEntryActivity wx = weChatLogin(login);
        StartTest.waitFor("the binding dialog", () -> StartTest.shown(WechatLoginDialog.class) != null);
        // Choosing not to bind closes the WeChat page and logs nobody in, which the two asserts
        // that follow check.
        StartTest.shown(WechatLoginDialog.class).findViewById(R.id.not_bind).performClick();
        assertTrue(wx.isFinishing());
        assertNull(User.getUser());

        Thread.sleep(1000); // 隔一会儿再点：一秒内的连点不算（UtilTools.isFastClick 按真实时间）
        // The second attempt reuses the same login page, and its return value is not needed.
        weChatLogin(login);
        StartTest.waitFor("the binding dialog", () -> StartTest.shown(WechatLoginDialog.class) != null);
        // Binding to an existing account starts another LoginActivity, and from there the password
        // page opens.
        StartTest.shown(WechatLoginDialog.class).findViewById(R.id.bind_account).performClick();
        LoginActivity bind = open(LoginActivity.class, StartTest.nextStarted());
        bind.findViewById(R.id.tv_login_by_pwd).performClick();
        // Logs in on the page opened by the bind flow, so the password login also binds the WeChat
        // account.
        LoginByPwdActivity pwd = loginByPwd(StartTest.nextStarted(), "13800000001", "123456");
        StartTest.waitFor("the login", pwd::isFinishing);
        // The old main tabs are destroyed by hand because a successful login starts a new MainTab,
        // which is built on the next line.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        main = StartTest.buildMainTabs(StartTest.nextStarted());

        // The settings entry is found by its text inside the me tab's fragment view.
        View system = ProjectsTest.withText(StartTest.tab(main, R.id.layout5, PersonFragment.class).getView(), "系统设置");
        // The click listener is attached some time after the view appears, so clicking too early
        // would do nothing.
        waitFor(system::hasOnClickListeners);
        system.performClick();
        SystemSettingActivity s = open(SystemSettingActivity.class, StartTest.nextStarted());
        s.findViewById(R.id.logout).performClick();
        // Idling shows the confirm dialog that the logout click posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's buttons have no ids, so the ok button is matched by its text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s.getString(R.string.pub_ok));
        StartTest.waitFor("the logout", () -> User.getUser() == null);
        // The account is now bound, so this WeChat login goes straight in without the binding
        // dialog.
        weChatLogin(open(LoginActivity.class, StartTest.nextStarted()));
        StartTest.waitFor("the WeChat login", () -> User.getUser() != null);
        assertEquals("李店长", User.getUser().getName());
        // A direct login ends by starting MainTab.
        assertEquals(MainTab.class.getName(), StartTest.nextStarted().getComponent().getClassName());
    }

    /** 点对话框里写着 text 的那个按钮 */
    static boolean clickText(View v, String text) {
        // A view whose text matches returns what performClick returns. A match with no listener
        // returns false, and the search then goes on to later siblings.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        // Searches depth-first through the children in index order and stops at the first click
        // that returns true.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        // Returned both when no view has the text and when no matching view handled the click;
        // callers here ignore it.
        return false;
    }

    /**
     * Returns the first direct EditText child of the verify-code view, or null if it has none.
     * Deeper descendants are not searched.
     */
    static EditText codeInput(Activity a) {
        VerifyCodeView v = a.findViewById(R.id.verify_code_view);
        for (int i = 0; i < v.getChildCount(); i++) if (v.getChildAt(i) instanceof EditText) return (EditText) v.getChildAt(i);
        return null;
    }

    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        // Opened directly with no extras, as the forgotten-password page would be opened from the
        // login page.
        ForgetPwdActivity2 f = open(ForgetPwdActivity2.class, new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity2.class));
        type(f, R.id.tel, "13800000002");
        f.findViewById(R.id.getverificationcode).performClick();
        // The server issues a code only when the get-code request arrives, so waiting for a
        // non-null code also confirms that the request was sent.
        waitFor(() -> StubServer.code("13800000002") != null);
        type(f, R.id.code, StubServer.code("13800000002"));
        type(f, R.id.set_pwd, "abc12345");
        type(f, R.id.confirm_pwd, "abc12345");
        // The new password is typed twice to match; ok sends the code and password to the server.
        f.findViewById(R.id.ok).performClick();
        // The page finishes only after the server accepts the reset.
        waitFor(f::isFinishing);
        assertTrue(f.isFinishing());

        // The login with abc12345 succeeds only if the server really changed the password.
        loginByPwd("13800000002", "abc12345");
        waitFor(() -> User.getUser() != null);
        assertEquals("王经纪", User.getUser().getName());
    }


    /** 分销注册：按公司号找到门店，填姓名身份证，注册后即登录 */
    @Test
    public void fxRegistrationFindsTheCompanyByIdAndLogsIn() throws Exception {
        // The phone number is passed under the same "phoneNum" extra the distributor code page
        // uses.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FxRegisterActivity.class).putExtra("phoneNum", "13900000008");
        FxRegisterActivity reg = open(FxRegisterActivity.class, i);
        reg.findViewById(R.id.fill_in_company_account).performClick();
        // The pick is started for a result, so the shadow keeps both the intent and the request
        // code for receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(reg).getNextStartedActivityForResult();
        CompanyIdSearchActivity search = open(CompanyIdSearchActivity.class, pick.intent);
        // The search keyword is a company ID, the same one the server data gives U1 and U2.
        type(search, R.id.keyword, "91440101MA59EXAMPL");
        search.findViewById(R.id.search).performClick();
        RecyclerView rv = search.findViewById(R.id.rv);
        // Waits for the server's search result to fill the adapter.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Robolectric does not lay out this RecyclerView by itself. Without measure and layout,
        // findViewHolderForAdapterPosition(0) would return null, so a 1080x1920 pass is forced.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Clicking the name in the first row sets the search page's result.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name).performClick();
        // Robolectric does not route results between activities, so the search page's result is
        // delivered to the registration page by hand.
        shadowOf(reg).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The picked company shows up as the ID text in the field that started the search.
        assertEquals("91440101MA59EXAMPL", ((TextView) reg.findViewById(R.id.fill_in_company_account)).getText().toString());

        type(reg, R.id.fill_in_customer_name, "钱新人");
        type(reg, R.id.please_input_id_card, "110101199505050053");
        ((CompoundButton) reg.findViewById(R.id.tmh_user_agreement_tip)).setChecked(true);
        // Confirm is found by its text; the request both registers and logs in.
        ProjectsTest.tap(ProjectsTest.withText(reg.getWindow().getDecorView(), reg.getString(R.string.ok)));
        waitFor(() -> User.getUser() != null);
        assertEquals("钱新人", User.getUser().getName());
        // Registration through this page stores "isFx" as "1".
        assertEquals("1", SharedPreferenceUtils.getPrefString(reg, "isFx"));
    }

    /** 改密码：原密码错被拒，对了就用新密码登录 */
    @Test
    public void passwordIsChangedWithTheOldOne() throws Exception {
        // Changing the password needs a logged-in user, so the test waits for login first.
        loginByPwd("13800000001", "123456");
        waitFor(() -> User.getUser() != null);
        AlterPwdActivity alter = open(AlterPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlterPwdActivity.class));
        // "000000" is a wrong old password, so the server refuses the change.
        type(alter, R.id.old_pwd, "000000");
        type(alter, R.id.fill_in_new_pwd, "new123456");
        type(alter, R.id.fill_in_new_pwd_again, "new123456");
        alter.findViewById(R.id.ok).performClick();
        // The refusal is shown in an HDialog, not as a toast.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HDialog);
        // The page stays open after a refusal so that the user can retry.
        assertTrue(!alter.isFinishing());
        // Only the old-password field is retyped; the new-password fields keep their values from
        // the first try.
        type(alter, R.id.old_pwd, "123456");
        alter.findViewById(R.id.ok).performClick();
        waitFor(alter::isFinishing);
        assertTrue(alter.isFinishing());

        // Clears the local user only, so the next login goes through the server with the new
        // password.
        User.logoutNoPost();
        loginByPwd("13800000001", "new123456");
        waitFor(() -> User.getUser() != null);
        assertEquals("李店长", User.getUser().getName());
    }

    /** 我的资料：改姓名和身份证号，服务端记下后资料页显示新名字 */
    @Test
    public void myInformationIsEdited() throws Exception {
        // Editing the profile needs a logged-in user.
        loginByPwd("13800000002", "123456");
        waitFor(() -> User.getUser() != null);
        MyInfoActivity info = open(MyInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class));
        // Tapping the name row opens the edit page, which the next line captures.
        info.findViewById(R.id.name_ll).performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(AlterMyInfoActivity.class.getName(), edit.getComponent().getClassName());
        AlterMyInfoActivity alter = open(AlterMyInfoActivity.class, edit);
        type(alter, R.id.name, "王经纪人");
        type(alter, R.id.id_card, "110101199002020020");
        alter.findViewById(R.id.ok).performClick();
        // Waits for the cached user's name to change, which happens once the server accepts the
        // edit.
        waitFor(() -> "王经纪人".equals(User.getUser().getName()));
        assertEquals("王经纪人", User.getUser().getName());
    }

    /** 我的 → 系统设置 → 退出登录：确认后本机不再有用户，设置页关上，主页签回到首页并开出登录页 */
    @Test
    public void logOutFromTheSettings() throws Exception {
        // Saves U1 in the form the app reads at startup, so the main tabs open already logged in.
        StartTest.savedUser("U1", "李店长", "13800000001", "123456", false);
        MainTab main = StartTest.startToMainTabs();
        View system = ProjectsTest.withText(StartTest.tab(main, R.id.layout5, PersonFragment.class).getView(), "系统设置");
        // Same wait for the click listener as in the WeChat test.
        waitFor(system::hasOnClickListeners);
        system.performClick();
        SystemSettingActivity s = open(SystemSettingActivity.class, StartTest.nextStarted());
        s.findViewById(R.id.logout).performClick();
        // Shows the confirm dialog before its ok button is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s.getString(R.string.pub_ok));
        // The settings page finishes after the logout is confirmed.
        waitFor(s::isFinishing);
        assertNull(User.getUser());
        // Logging out from settings starts the login page.
        assertEquals(LoginActivity.class.getName(), StartTest.nextStarted().getComponent().getClassName());
        // The main tabs' pager is back on its first page.
        assertEquals(0, main.getViewPager().getCurrentItem());
    }

    @Test
    public void afterQuittingTheCompanyTheLoginIsRefusedInADialog() throws Exception {
        // The account must be logged in before it can quit its company.
        loginByPwd("13800000002", "123456");
        waitFor(() -> User.getUser() != null);
        SystemSettingActivity s = open(SystemSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));
        s.findViewById(R.id.exit_the_account).performClick();
        // The quit dialog is shown right away, with no server wait.
        Dialog quit = ShadowDialog.getLatestDialog();
        // Quitting logs the user out once the server has handled it.
        quit.findViewById(R.id.quit_anyway).performClick();
        waitFor(() -> User.getUser() == null);
        assertNull(User.getUser());

        // The same correct password as before; the server now refuses it because the account has
        // left the company.
        loginByPwd("13800000002", "123456");
        // The refusal is a RefuseLoginDialog2 and not a toast, which is what separates it from the
        // wrong-password case.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RefuseLoginDialog2);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof RefuseLoginDialog2);
        // The dialog shows the server's message in its name view.
        assertEquals("该账号已被停用，请联系门店管理员", ((TextView) refused.findViewById(R.id.name)).getText().toString());
    }
}
