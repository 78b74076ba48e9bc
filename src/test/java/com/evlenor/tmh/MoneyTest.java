/*
 * Exercises the money features against StubServer: the mortgage calculator, the wallet, commission
 * confirm, appeal, log and reject-then-resubmit, settlement, withdrawal to WeChat, and bank-card
 * binding. Before each test the server data is reset, store agent U2 is saved in preferences as a
 * non-distributor, the DES class is set and the configuration is fetched. The static helpers call
 * and signedClient post form requests to the server's HTTP API. Tests use them to build the server
 * state the screens then show and to read back what the app submitted. Waiting is done with
 * ProjectsTest.waitFor.
 */
package com.evlenor.tmh;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.Constant;
import com.evlenor.frame.MyApplication;
import com.evlenor.service.HouseService2;
import com.evlenor.tmh.fragment.PaymentAccActivity;
import com.evlenor.model.Commission;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.tmh.net.service.DES;
import com.evlenor.tmh.wxapi.WXEntryActivity;
import com.evlenor.view.CommissionConfirmDialog;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import stubs.server.StubServer;
import wg.lcy.http.RetrofitUtils;

import static com.evlenor.tmh.ProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 佣金、钱包、发票与计算器：对着服务端替身跑
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * One server serves the whole class; login() resets its data before each test.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Stops the server after the last test.
     */
    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    /** 按应用保存用户的方式登录网电经纪人 U2（数据文件里有一笔 200 元的推荐奖励 W1） */
    @Before
    public void login() throws Exception {
        // Clears commissions, wallet records and bound cards left by earlier tests.
        StubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The user is stored as the JSON the app keeps under "user": U2, role "B", in the same
        // company that the bank-card test queries.
        SharedPreferenceUtils.setPrefString(app, "user", "{\"UserID\":\"U2\",\"ID\":\"U2\",\"CompanyID\":\"91440101MA59EXAMPL\",\"Name\":\"王经纪\",\"Handtel\":\"13800000002\",\"Role\":\"B\"}");
        // "0" marks U2 as a non-distributor account; the distributor test later switches to U3.
        SharedPreferenceUtils.setPrefString(app, "isFx", "0");
        // Clears the cached user right after the preference is written.
        User.userClear();
        // 启动页（StartUpActivity）为 Retrofit 接口设的解密类
        RetrofitUtils.defaultDES = DES.class.getCanonicalName();
        // 以及它取来存下的配置（Constant 初始化要读）
        WebViewConfig.refreshConfig(app, false);
        // The config request is asynchronous, and activities that read Constant need it stored
        // first.
        waitFor(() -> WebViewConfig.getConfig() != null);
    }

    /** 房贷计算器：默认利率（基准 3.95%）与选定的公积金利率下，100 万等额本息，5 年按 4-5 年利率、30 年按 5 年以上利率；金额只输小数点按 0 算 */
    @Test
    public void calculatorComputesMonthlyPayments() throws Exception {
        // Built with no intent; the default rate is loaded asynchronously.
        CountActivity a = Robolectric.buildActivity(CountActivity.class).setup().get();
        TextView way = a.findViewById(R.id.currentway);
        // The amount is typed only after the default rate label appears, so the first result uses
        // that rate.
        waitFor(() -> "基准利率".equals(way.getText().toString()));
        ((EditText) a.findViewById(R.id.moneyEditText)).setText("1000000");
        ListView list = a.findViewById(R.id.repaylistView);
        // Six rows are expected, one for each loan term.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        // Each value must be an Integer to equal the boxed int, so the rows hold whole-number
        // monthly payments; the first row is the 5-year term and the sixth the 30-year term.
        assertEquals(18393, ((Map<?, ?>) list.getAdapter().getItem(0)).get("repayMoney"));
        assertEquals(4745, ((Map<?, ?>) list.getAdapter().getItem(5)).get("repayMoney"));
        // 选利率页按关键字筛出公积金利率，选中后按它重算
        a.findViewById(R.id.selectbutton).performClick();
        // The rate chooser is started for a result, which is delivered by hand further down.
        Intent choose = shadowOf(a).getNextStartedActivity();
        ChooseRateActivity c = Robolectric.buildActivity(ChooseRateActivity.class, choose).setup().get();
        // Lets the chooser's delayed setup run before the keyword is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) c.findViewById(R.id.keyword)).setText("公积金");
        ListView rates = c.findViewById(R.id.list);
        // Waits until the filter leaves exactly one rate in the wrapped adapter.
        waitFor(() -> ((HeaderViewListAdapter) rates.getAdapter()).getWrappedAdapter().getCount() == 1);
        // Position getHeaderViewsCount() is the first data row after any header rows.
        rates.performItemClick(null, rates.getHeaderViewsCount(), 0);
        // Hands the chooser's result code and intent back to the calculator, since Robolectric
        // does not route them.
        shadowOf(a).receiveResult(choose, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        waitFor(() -> "公积金利率".equals(way.getText().toString()));
        // With the new rate the 5-year payment drops from 18393 to 18012, and the 30-year payment
        // from 4745 to 4270.
        assertEquals(18012, ((Map<?, ?>) list.getAdapter().getItem(0)).get("repayMoney"));
        assertEquals(4270, ((Map<?, ?>) list.getAdapter().getItem(5)).get("repayMoney"));
        // 金额只输了个小数点：按 0 算，月供都是 0
        ((EditText) a.findViewById(R.id.moneyEditText)).setText(".");
        // No wait is needed: the list is recalculated as soon as the text changes.
        assertEquals(0, ((Map<?, ?>) list.getAdapter().getItem(0)).get("repayMoney"));
    }

    /** 钱包：余额与记录来自替身存的钱包流水；点记录状态进入详情，显示该笔的单号与金额 */
    @Test
    public void walletShowsBalanceAndRecordDetail() throws Exception {
        // The wallet loads its balance and records from the server; U2's data holds the one 200
        // reward.
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView amount = a.findViewById(R.id.amount);
        // The balance is shown as the text of a double, hence "200.0".
        waitFor(() -> "200.0".equals(amount.getText().toString()));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waits for a bound row that has the state view, so the click has a target.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.itemname_state) != null);
        list.getChildAt(0).findViewById(R.id.itemname_state).performClick();
        // The detail page is built from the intent that the state click started.
        Intent next = shadowOf(a).getNextStartedActivity();
        DillingDetailActivity d = Robolectric.buildActivity(DillingDetailActivity.class, next).setup().get();
        // Waits until the detail page shows the record's order number.
        waitFor(() -> d.findViewById(R.id.order_number2) != null && "JL20261201".equals(((TextView) d.findViewById(R.id.order_number2)).getText().toString()));
        assertEquals("200", ((TextView) d.findViewById(R.id.red_envelope2)).getText().toString());
    }

    /** 替身一方：U2 推荐客户，售楼处推进到签约并定佣金；返回客户 Id */
    static String signedClient(String tel, String amount) throws Exception {
        // Defaults to store agent U2.
        return signedClient("U2", tel, amount);
    }

    /**
     * Makes three server calls in order. It recommends a client on area P1, looks the client up by
     * phone to get its Id, then advances it to signed on room P1-B1-101 with the given commission
     * amount.
     */
    static String signedClient(String user, String tel, String amount) throws Exception {
        call("TuiJie", "UserId=" + user + "&AreaId=P1&CstName=张三&CstTel=" + tel);
        // Takes the first client matching the phone, so each test uses a phone no other client
        // has. An empty result throws here.
        String id = JSON.parseArray(call("GetCustomerList", "UserId=" + user + "&Keyword=" + tel)).getJSONObject(0).getString("Id");
        call("AdvanceRecommend", "Id=" + id + "&State=签约&RoomId=P1-B1-101&Amount=" + amount);
        return id;
    }

    /**
     * setDoOutput(true) turns the request into a POST. The form is written as raw UTF-8 with no
     * URL encoding, so Chinese values such as the client name go over as they are.
     */
    static String call(String name, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.base() + "tmhApi/WDTM/" + name).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // The whole reply body goes through HouseService2.getPackage, and callers parse its result
        // as JSON.
        return HouseService2.getPackage(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** 客户详情打开的佣金列表（新签约客户的一笔佣金），点开其详情；返回列表 */
    static RecyclerView openCommission(String tel) throws Exception {
        // Creates a fresh signed client with a 5000 commission, so the list holds exactly one
        // commission waiting for confirmation.
        String cst = signedClient(tel, "5000");
        Application app = RuntimeEnvironment.getApplication();
        // Started from the application context with mode 0, and the started intent is then taken
        // from the application's shadow.
        CommissionListActivity.start(app, cst, "P1-B1-101", 0);
        CommissionListActivity a = Robolectric.buildActivity(CommissionListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_state) != null);
        // A new commission is first in the waiting-for-confirmation state.
        assertEquals("待确认", state(list));
        // Tapping the row opens a detail dialog that has a confirm button.
        list.getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        return list;
    }

    static String state(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_state)).getText().toString();
    }

    /** 佣金：看详情并确认，列表刷新为已完成、可上传发票 */
    @Test
    public void commissionIsSeenAndConfirmed() throws Exception {
        // The helper returns with the detail dialog already shown.
        RecyclerView list = openCommission("13900001111");
        // The first confirm opens a second dialog, and idling shows it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button of the newly shown dialog sends the confirmation to the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The list refreshes to the completed state, and its button offers an invoice upload.
        waitFor(() -> "已完成".equals(state(list)));
        assertEquals("上传发票", ((TextView) list.getChildAt(0).findViewById(R.id.tv_btn)).getText().toString());
    }

    /** 佣金确认框在旋转后由系统重建：金额照旧显示，不崩 */
    @Test
    public void commissionConfirmIsRecreated() throws Exception {
        // A plain Activity hosts the dialog, so only the dialog's own save and restore is tested.
        ActivityController<android.app.Activity> c = Robolectric.buildActivity(android.app.Activity.class).setup();
        Commission commission = new Commission();
        commission.setCommissionAmount("5000");
        // Opened through the Kotlin companion with a commission that has only its amount set.
        CommissionConfirmDialog.Companion.start(c.get().getFragmentManager(), commission);
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity makes the framework rebuild the dialog fragment from saved
        // state.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored dialog still formats 5000 with grouping and two decimals.
        assertEquals("5,000.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount)).getText().toString());
    }

    /** 佣金申诉：不填原因被拒；填了提交后列表为申诉中 */
    @Test
    public void commissionAppealNeedsReason() throws Exception {
        RecyclerView list = openCommission("13900003333");
        // The appeal button opens the reason dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_appeal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // An empty reason is refused locally with a toast, with no server call, so no wait is
        // needed.
        d.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入申诉原因", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_reason)).setText("面积与合同不符");
        // With a reason, the appeal reaches the server and the list row changes state.
        d.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "申诉中".equals(state(list)));
    }

    /** 佣金日志：申诉成功后日志刷新出申诉一条，按钮仍为再次申诉 */
    @Test
    public void commissionLogKeepsAppealAgainAfterRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Mode 1 is passed where openCommission passes 0; with 1, a row tap opens the log dialog,
        // which has rv_list.
        CommissionListActivity.start(app, signedClient("13900004444", "5000"), "P1-B1-101", 1);
        CommissionListActivity a = Robolectric.buildActivity(CommissionListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_state) != null);
        list.getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        // The log dialog is kept, because the appeal dialog will become the latest dialog.
        android.app.Dialog log = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // 先到的日志（新佣金还没有）
        // Appealing from the log opens the same reason dialog.
        log.findViewById(R.id.btn_appeal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_reason)).setText("面积与合同不符");
        d.findViewById(R.id.btn_submit).performClick();
        // The log list is in the first dialog, which refreshes after the appeal.
        RecyclerView logs = log.findViewById(R.id.rv_list);
        waitFor(() -> logs.getChildCount() > 0 && logs.getChildAt(0).findViewById(R.id.tv_type) != null
                && "申诉".equals(((TextView) logs.getChildAt(0).findViewById(R.id.tv_type)).getText().toString()));
        // After the refresh the button still reads appeal-again.
        assertEquals(a.getString(R.string.dialog_commission_log_appeal_again), ((TextView) log.findViewById(R.id.btn_appeal)).getText().toString());
    }

    /** 结佣：选免发票方式，填收款账户（漏填开户行被拒），提交后到申请成功页；替身记下账户，佣金转为待结佣 */
    @Test
    public void settlementWithoutInvoiceIsSubmitted() throws Exception {
        // Signs a 10000 client on the server and reads back its commission record.
        JSONObject c = JSON.parseArray(call("GetCommissionsList", "UserId=U2&Cstid=" + signedClient("13900002222", "10000"))).getJSONObject(0);
        // Confirming on the server lets the commission move on to settlement.
        call("CommissionsConfirm", "UserId=U2&RecordId=" + c.getString("RecordId"));
        // The extras carry the record id, amount and type that the method page needs.
        SelectComMethodActivity s = Robolectric.buildActivity(SelectComMethodActivity.class, new Intent().putExtra("RecordId", c.getString("RecordId"))
                .putExtra("CommissionAmountString", c.getString("CommissionAmount")).putExtra("JyType", c.getString("JyType"))).setup().get();
        TextView real = s.findViewById(R.id.real_com);
        // Under the default method a 10000 commission shows 9,000.00 to be received.
        waitFor(() -> real.getText().toString().startsWith("￥9,000.00"));
        // Completing the default method leads to the account form page.
        s.findViewById(R.id.complete).performClick();
        SubmitComInfoActivity sub = Robolectric.buildActivity(SubmitComInfoActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        // Waits for the pending amount to load before editing the account.
        waitFor(() -> ((TextView) sub.findViewById(R.id.to_be_settled_commission)).getText().length() > 0);
        sub.findViewById(R.id.modify).performClick();
        // The account page is started for a result, so its intent is kept for receiveResult.
        Intent payIntent = shadowOf(sub).getNextStartedActivity();
        PaymentAccActivity p = Robolectric.buildActivity(PaymentAccActivity.class, payIntent).setup().get();
        EditText bank = p.findViewById(R.id.edit_bank);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // onView 延后填入带来的账户
        ((EditText) p.findViewById(R.id.edit_account)).setText("6222020200001234567");
        ((EditText) p.findViewById(R.id.edit_name)).setText("王经纪");
        // The bank field is left empty, so the page refuses and shows the field's hint as the
        // toast.
        p.findViewById(R.id.next).performClick();
        assertEquals(bank.getHint().toString(), ShadowToast.getTextOfLatestToast());
        bank.setText("工商银行天河支行");
        // With all three fields filled, the page finishes and sets its result.
        p.findViewById(R.id.next).performClick();
        waitFor(p::isFinishing);
        // Hands the account back to the submit page, since Robolectric does not route results.
        shadowOf(sub).receiveResult(payIntent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        sub.findViewById(R.id.submit).performClick();
        // peek leaves the intent in the queue, so the next line can still take it.
        waitFor(() -> shadowOf(sub).peekNextStartedActivity() != null);
        assertEquals(ApplyInvoiceSuccessActivity.class.getName(), shadowOf(sub).getNextStartedActivity().getComponent().getClassName());
        // Reads the record back from the server to check what the app submitted.
        JSONObject after = JSON.parseObject(call("GetCommissionsInfo", "UserId=U2&KeyId=" + c.getString("RecordId")));
        assertEquals("6222020200001234567", after.getString("AccountNumber"));
        // The server now records state 3 for this commission.
        assertEquals(3, after.getIntValue("CommissionState"));
    }

    /** 提现：钱包进提现页，先要签电子协议：传身份证正反面、勾选公约签约，回来再提；再去绑定本机微信（绑定成功，显示微信昵称）；
     * 不足 1 元被拒；提现 50 元后结果页显示受理，替身余额减为 150 */
    @Test
    public void withdrawToWechat() throws Exception {
        MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false); // 启动页建的微信接口
        // The permission is granted before the wallet and WeChat pages run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The withdrawal starts from the full 200 balance.
        waitFor(() -> "200.0".equals(((TextView) w.findViewById(R.id.amount)).getText().toString()));
        w.findViewById(R.id.withdrawal).performClick();
        // The withdrawal page is started only after a server reply, hence the wait.
        waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        // The controller is kept so the page can be paused and resumed after binding.
        ActivityController<WithdrawalActivity> withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, shadowOf(w).getNextStartedActivity()).setup();
        WithdrawalActivity a = withdrawal.get();
        // With no signed agreement, ok shows a dialog that asks for signing.
        a.findViewById(R.id.ok).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.need) != null);
        android.app.Dialog toSign = ShadowDialog.getLatestDialog();
        toSign.findViewById(R.id.need).performClick(); // 去签约
        // Opened through LoginTest.open, so delayed view setup has run.
        SignAgreementActivity sign = LoginTest.open(SignAgreementActivity.class, shadowOf(a).getNextStartedActivity());
        // Front and back photos are each picked from the album in turn.
        for (int side : new int[]{R.id.the_front, R.id.reverse_side}) {
            sign.findViewById(side).performClick();
            CertificationTest.fromAlbum(sign, side);
        }
        ((android.widget.CheckBox) sign.findViewById(R.id.read_and_agree)).setChecked(true);
        StartTest.waitFor("the signing", () -> { // 照片还没传完时点签约只提示先传照片，过会儿再点
            if (!sign.isFinishing()) sign.findViewById(R.id.ok).performClick();
            return sign.isFinishing();
        });
        // After signing, ok shows the next requirement, binding WeChat.
        a.findViewById(R.id.ok).performClick();
        // The inequality makes the wait hold out for a new dialog and not the old signing one.
        waitFor(() -> ShadowDialog.getLatestDialog() != toSign && ShadowDialog.getLatestDialog().findViewById(R.id.need) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.need).performClick(); // 去绑定
        // The bind button starts WXEntryActivity, which gets the WeChat profile and binds it on
        // the server.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, StartTest.nextStarted()).setup().get();
        StartTest.waitFor("the WeChat binding", wx::isFinishing);
        assertEquals(a.getString(R.string.wechart_bin_success), ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the page load its state again, so the bound nickname can
        // appear.
        withdrawal.pause().resume();
        waitFor(() -> "小明".equals(((TextView) a.findViewById(R.id.have_not_bind_wechat)).getText().toString()));
        EditText money = a.findViewById(R.id.money);
        // 0.5 is below the 1 minimum and is refused with a toast.
        money.setText("0.5");
        a.findViewById(R.id.ok).performClick();
        waitFor(() -> "请输入大于1的金额".equals(ShadowToast.getTextOfLatestToast()));
        money.setText("50");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 50 passes the check and is submitted to the server.
        a.findViewById(R.id.ok).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        DillingResultDetailsActivity r = Robolectric.buildActivity(DillingResultDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The result page shows the accepted message once it loads.
        waitFor(() -> r.findViewById(R.id.bank_process) != null && "预计24小时内到账".equals(((TextView) r.findViewById(R.id.bank_process)).getText().toString()));
        // 200 - 50 = 150 is left on the server.
        assertEquals(150.0, JSON.parseObject(call("GetWalletList", "UserId=U2")).getDoubleValue("TotalAmount"), 0);
    }

    /** 绑卡：钱包进绑卡页，手机号格式错被拒；取验证码、填卡号开户行后绑定，替身记下门店的提现卡 */
    @Test
    public void bindBankCard() throws Exception {
        // The wallet is idled one second before the bind button is clicked.
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        w.findViewById(R.id.bind_bank_card).performClick();
        BindBankCardActivity a = Robolectric.buildActivity(BindBankCardActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
        // The card holder line starts with the company account's name, which is not U2's own name.
        waitFor(() -> a.findViewById(R.id.info1_iv) != null && ((TextView) a.findViewById(R.id.info1_iv)).getText().toString().startsWith("李店长"));
        EditText phone = a.findViewById(R.id.phone_number);
        // A 7-digit phone fails the format check before any request is sent.
        phone.setText("1380000");
        a.findViewById(R.id.get_verification_code).performClick();
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.get_verification_code).performClick();
        // Waits for the server to issue a code to the now valid number.
        waitFor(() -> StubServer.code("13800000002") != null);
        ((EditText) a.findViewById(R.id.payment_account)).setText("6222020200001234567");
        ((EditText) a.findViewById(R.id.payment_name)).setText("工商银行天河支行");
        ((EditText) a.findViewById(R.id.verification_Code)).setText(StubServer.code("13800000002"));
        // Binding needs the account, bank name and code; the page then finishes.
        a.findViewById(R.id.ok).performClick();
        waitFor(a::isFinishing);
        // The card is stored under the company ID, not under the user.
        JSONObject card = JSON.parseObject(call("GetWithdrawCashBank", "CompanyId=91440101MA59EXAMPL"));
        // The server's card account number matches what was typed into the form.
        assertEquals("6222020200001234567", card.getString("AccountNo"));
        assertEquals("李店长", card.getString("AccountName"));
    }

    /** 佣金进度：我的佣金按状态汇总（待对佣 1 套、待确认 1 套，共 8,000.00）；点待对佣进入列表，点一笔进入对佣详情 */
    @Test
    public void commissionProgressByState() throws Exception {
        // One commission (5000) stays unconfirmed and one (3000) is confirmed on the server: 5000
        // + 3000 = 8,000.00 in total, one of each state.
        signedClient("13900004444", "5000");
        String b = signedClient("13900005555", "3000");
        call("CommissionsConfirm", "UserId=U2&CstId=" + b);
        MyComActivity m = Robolectric.buildActivity(MyComActivity.class).setup().get();
        waitFor(() -> "8,000.00".equals(((TextView) m.findViewById(R.id.com)).getText().toString()));
        View ddy = m.findViewById(R.id.ddy);
        // The count for each state is shown with the unit suffix.
        assertEquals("1套", ((TextView) ddy.findViewById(R.id.count)).getText().toString());
        assertEquals("1套", ((TextView) m.findViewById(R.id.dqy).findViewById(R.id.count)).getText().toString());
        // Tapping the state row opens its list page.
        ddy.performClick();
        DdyActivity d = Robolectric.buildActivity(DdyActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        // 提示行加上空列表的占位行也是两行：等到末行是可点的记录行
        waitFor(() -> {
            RecyclerView r = d.findViewById(R.id.recycler);
            return r != null && r.getChildCount() > 1 && r.getChildAt(r.getChildCount() - 1).hasOnClickListeners();
        });
        // The last child is the clickable record row; an earlier row is the hint.
        RecyclerView l = d.findViewById(R.id.recycler);
        l.getChildAt(l.getChildCount() - 1).performClick();
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent detail = shadowOf(d).getNextStartedActivity();
        // A record opens its detail page, which loads the client name.
        assertEquals(DyDetailsActivity.class.getName(), detail.getComponent().getClassName());
        DyDetailsActivity dd = Robolectric.buildActivity(DyDetailsActivity.class, detail).setup().get();
        waitFor(() -> dd.findViewById(R.id.username) != null && "张三".equals(((TextView) dd.findViewById(R.id.username)).getText().toString()));
    }

    /** 纸质专票：默认是极速结佣；没传发票不能下一步；扫快递单号后按单号认出快递公司；开票信息发给微信好友 */
    @Test
    public void paperInvoiceNeedsPictureAndNamesCourier() throws Exception {
        // Record "Y1" with 10000 and type "1" are given straight in the extras, with no server
        // setup.
        SelectComMethodActivity s = Robolectric.buildActivity(SelectComMethodActivity.class, new Intent().putExtra("RecordId", "Y1")
                .putExtra("CommissionAmountString", "10000").putExtra("JyType", "1")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The default method is the fast one that needs no invoice.
        assertTrue(((TextView) s.findViewById(R.id.select_com_method)).getText().toString().startsWith("极速结佣(无需发票)，2个工作日"));
        s.findViewById(R.id.select_com_method).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing ordinary in the method dialog pays the full amount, so the shown amount becomes
        // 10,000.00.
        ShadowDialog.getLatestDialog().findViewById(R.id.ordinary).performClick();
        assertEquals("￥10,000.00", ((TextView) s.findViewById(R.id.real_com)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With an invoice method chosen, complete leads to the invoice page instead of the account
        // form.
        s.findViewById(R.id.complete).performClick();
        InvoiceInfoActivity a = Robolectric.buildActivity(InvoiceInfoActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Next without an invoice picture is refused with a toast.
        a.findViewById(R.id.next).performClick();
        assertEquals("请上传发票", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.scan).performClick();
        // Scanning opens the camera page, whose result is handed back by hand.
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(com.evlenor.tmh.qr_code.CameraActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(a).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra("qrCode", "SF1234567890"));
        // The courier company is named from the scanned number's prefix.
        waitFor(() -> "顺丰速运".equals(((TextView) a.findViewById(R.id.company)).getText().toString()));
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm"; // 本机装着微信
        // Registers the package so the page finds WeChat installed and offers sharing.
        shadowOf(a.getPackageManager()).installPackage(weChat);
        a.findViewById(R.id.save_details).performClick();
        // The share option has no id, so it is chosen by its text.
        LoginTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "将开票信息发给微信好友");
        String shared = shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // Passing the shared text as the message shows the full text if the prefix does not match.
        assertTrue(shared, shared.startsWith("1、开票信息\n实际结佣金额：￥10,000.00\n发票类型：6%，增值税专用发票\n\n2、注意事项"));
    }

    /** 被驳回的佣金：列表与佣金日志的按钮为已驳回，点开看到驳回原因，重新提交回到结佣方式页 */
    @Test
    public void rejectedCommissionIsResubmitted() throws Exception {
        // Signs a client, confirms its commission and then rejects payment with a reason, all on
        // the server.
        String cst = signedClient("13900006666", "5000");
        JSONObject c = JSON.parseArray(call("GetCommissionsList", "UserId=U2&Cstid=" + cst)).getJSONObject(0);
        call("CommissionsConfirm", "UserId=U2&RecordId=" + c.getString("RecordId"));
        call("PayCommission", "RecordId=" + c.getString("RecordId") + "&RejectReason=发票抬头有误");
        Application app = RuntimeEnvironment.getApplication();
        // Mode 1, the same as the log test, so tapping a row opens the log dialog.
        CommissionListActivity.start(app, cst, "P1-B1-101", 1);
        CommissionListActivity a = Robolectric.buildActivity(CommissionListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        // Waits for a row whose button has been bound.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_btn) != null);
        TextView btn = list.getChildAt(0).findViewById(R.id.tv_btn);
        assertEquals("已驳回", btn.getText().toString());
        // 点这一笔打开佣金日志：列出这笔的确认记录，日志底下的已驳回按钮打开驳回原因
        list.getChildAt(0).performClick();
        // Scans every shown dialog for the log whose list has exactly one row, and keeps the
        // button of the last such dialog.
        TextView[] logBtn = new TextView[1];
        waitFor(() -> {
            for (android.app.Dialog log : ShadowDialog.getShownDialogs())
                if (log.isShowing() && log.findViewById(R.id.rv_list) != null && ((RecyclerView) log.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1)
                    logBtn[0] = log.findViewById(R.id.tv_btn);
            return logBtn[0] != null;
        });
        assertEquals("已驳回", logBtn[0].getText().toString());
        // The rejected button opens a dialog that shows the server's reason.
        logBtn[0].performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发票抬头有误", ((TextView) d.findViewById(R.id.reject_reason)).getText().toString());
        // Confirming starts the method page from the application context, so the intent is read
        // from the application's shadow.
        d.findViewById(R.id.btn_confirm).performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectComMethodActivity.class.getName(), again.getComponent().getClassName());
        // The same record id is sent back for resubmission.
        assertEquals(c.getString("RecordId"), again.getStringExtra("RecordId"));
    }

    /** 分销账号的我的佣金：已完成页签里有被驳回的一笔，点开看驳回原因，重新提交回到结佣方式页 */
    @Test
    public void fxRejectedCommissionIsResubmittedFromTheCompletedTab() throws Exception {
        // The client is created for distributor U3, so only U3's list shows it.
        String cst = signedClient("U3", "13900007777", "5000");
        JSONObject c = JSON.parseArray(call("GetCommissionsList", "UserId=U3&Cstid=" + cst)).getJSONObject(0);
        call("CommissionsConfirm", "UserId=U3&RecordId=" + c.getString("RecordId"));
        call("PayCommission", "RecordId=" + c.getString("RecordId") + "&RejectReason=合同信息不符");
        // Switches the saved user to U3; the last argument is true here, where U1 above uses
        // false.
        StartTest.savedUser("U3", "赵分销", "13800000003", "123456", true);
        // Clears the cached user so the activity picks up U3.
        User.userClear();
        MyComActivity m = Robolectric.buildActivity(MyComActivity.class).setup().get();
        // Waits for the completed tab label, found by its text.
        waitFor(() -> ProjectsTest.withText(m.getWindow().getDecorView(), m.getString(R.string.commission_state_complete)) != null);
        ProjectsTest.withText(m.getWindow().getDecorView(), m.getString(R.string.commission_state_complete)).performClick();
        // The rejected commission is listed under completed, by its project name.
        StartTest.waitFor("the completed tab's commission", () -> ProjectsTest.withText(m.getWindow().getDecorView(), "天河示例花园") != null);
        // 停在已完成页时列表重新加载（如开票成功页发的刷新）：加载完列的仍是已完成页
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // The refresh event is posted while the completed tab is shown.
        de.greenrobot.event.EventBus.getDefault().post("COMMISSION_REFRESH_QY");
        // The reload shows a new progress dialog and hides it when done; waiting on both means the
        // list has been reloaded.
        StartTest.waitFor("the reload", () -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
        // The row is found again after the reload, then walked up to the RecyclerView child that
        // holds it.
        View row = ProjectsTest.withText(m.getWindow().getDecorView(), "天河示例花园");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Tapping a rejected row opens the reason dialog directly, with no log dialog in between.
        row.performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("合同信息不符", ((TextView) d.findViewById(R.id.reject_reason)).getText().toString());
        d.findViewById(R.id.btn_confirm).performClick();
        // Here the resubmit intent is read from the activity's shadow, not the application's.
        Intent again = shadowOf(m).getNextStartedActivity();
        assertEquals(SelectComMethodActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(c.getString("RecordId"), again.getStringExtra("RecordId"));
    }
}
