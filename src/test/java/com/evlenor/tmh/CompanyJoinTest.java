/*
 * Tests joining a store against StubServer. A new broker finds a company by search, opens its
 * detail and applies; the app then returns to MainTab with the user's join status "1" and the
 * store stored under the "companyId" preference. cancelTheApplication and
 * managerApprovesTheApplication each run joinACompany in full to reach that applied state. The
 * first then cancels; the second logs in as store manager U1 and approves the applicant in the
 * broker list, located by row. StubServer.reset at the start of joinACompany and myCompany clears
 * the stub's data from earlier tests.
 */
package com.evlenor.tmh;

import static com.evlenor.tmh.MessageCenterActivityFxTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** 找门店、看门店详情、申请加入：申请后本地用户记为待审核，门店保存在 "companyId" */
@RunWith(RobolectricTestRunner.class)
public class CompanyJoinTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void joinACompany() throws Exception {
        StubServer.reset();
        User.logoutNoPost(); // 清掉上一个测试缓存的用户
        User u = new User();
        u.setUserID("U9");
        u.setName("新经纪");
        u.setHandTel("13900000009");
        u.setRole("C");
        // Join status "0" is the not-joined state in which the detail page offers to apply, as
        // asserted below.
        u.setJoinStatus("0");
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "isFx", "0");
        // The user is written to preferences as JSON under "user", alongside isFx "0". appStart
        // then starts the app from that saved state.
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(u));
        MessageCenterActivityFxTest.appStart();

        FindCompanyActivity find = Robolectric.buildActivity(FindCompanyActivity.class).setup().get();
        EditText search = find.findViewById(R.id.search_ed);
        search.setText("示例");
        // The search is triggered through the editor's search action instead of a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = find.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Creates a holder and binds position 0 into it directly, then clicks its root. This way
        // the click reaches the first result without depending on the RecyclerView's own layout.
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.root).performClick();
        Intent toDetail = shadowOf(find).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class, toDetail).setup().get();
        TextView save = detail.findViewById(R.id.save);
        assertEquals(detail.getString(R.string.apply_to_join_the_company), save.getText().toString());
        TextView name = detail.findViewById(R.id.store_name_tv);
        // The store name arrives asynchronously, so the wait comes before checking it and before
        // clicking save.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("示例房产经纪有限公司", name.getText().toString());
        save.performClick();
        Intent toApply = shadowOf(detail).getNextStartedActivity();
        // The company id from the detail reply is handed to the apply screen under the CompanyId
        // extra.
        assertEquals("91440101MA59EXAMPL", toApply.getStringExtra("CompanyId"));

        ApplyJoinCompanyActivity apply = Robolectric.buildActivity(ApplyJoinCompanyActivity.class, toApply).setup().get();
        apply.findViewById(R.id.save).performClick();
        // Applying is complete once a next activity is started. By then the stored join status
        // must be "1" and the companyId preference set.
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals(MainTab.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", User.getUser().getJoinStatus());
        assertEquals("91440101MA59EXAMPL", SharedPreferenceUtils.getPrefString(MyApplication.ctx, "companyId"));
    }

    /** 已申请的用户再看门店详情：按钮变为取消申请，取消后回到未加入 */
    @Test
    public void cancelTheApplication() throws Exception {
        // Runs the whole join first, so the save button on the detail page reads as cancel.
        joinACompany();
        Intent intent = new Intent(MyApplication.ctx, CompanyDetailActivity.class);
        intent.putExtra("CompanyID", "91440101MA59EXAMPL");
        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
        TextView save = detail.findViewById(R.id.save);
        assertEquals(detail.getString(R.string.want_to_cancel_application), save.getText().toString());
        TextView name = detail.findViewById(R.id.store_name_tv);
        waitFor(() -> name.getText().length() > 0); // 取消用的是应答里的门店号
        save.performClick();
        waitFor(detail::isFinishing);
        // The detail page finishes with result code 100, and the stored join status goes back to
        // "0".
        assertEquals(100, shadowOf(detail).getResultCode());
        assertEquals("0", User.getUser().getJoinStatus());
    }

    /** 店长审核入店申请：我的 → 经纪人管理，没选人点审核加入只得提示；选中申请人点审核加入并同意，列表里他变为已审核 */
    @Test
    public void managerApprovesTheApplication() throws Exception {
        joinACompany(); // 新经纪申请加入示例门店
        // Logs out U9 so that the saved U1 manager takes its place.
        User.logoutNoPost();
        StartTest.savedUser("U1", "李店长", "13800000001", "123456", false);
        MainTab main = StartTest.startToMainTabs();
        StartTest.tab(main, R.id.layout5, PersonFragment.class).getView().findViewById(R.id.broker_manage).performClick();
        FxAccountManagerActivity m = LoginTest.open(FxAccountManagerActivity.class, StartTest.nextStarted());
        ListView list = m.findViewById(R.id.list);
        ListAdapter agents = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // A one-element array lets the lambda in the wait store the row it found.
        int[] at = {-1};
        waitFor(() -> (at[0] = row(agents, list, "门店审核中")) >= 0); // 申请人
        assertTrue(at[0] >= 0);
        // Nothing is selected yet, so auditing only toasts the choose-agent tip.
        m.findViewById(R.id.audit_to_join_store).performClick(); // 一个都没选：提示请选择经纪人
        assertEquals(m.getString(R.string.choose_agent), ShadowToast.getTextOfLatestToast());
        // getView with a null convertView builds a fresh row for that position. Clicking its root
        // selects the applicant.
        agents.getView(at[0], null, list).findViewById(R.id.root).performClick();
        m.findViewById(R.id.audit_to_join_store).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_contact).performClick(); // 同意加入
        // Confirms the agreement with the ok button, found by its text in the latest dialog.
        ProjectsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), m.getString(R.string.pub_ok)).performClick();
        // Waits until the list still reaches that position and no row reads pending. The same
        // position must then read 已审核.
        waitFor(() -> agents.getCount() > at[0] && row(agents, list, "门店审核中") < 0);
        assertEquals("已审核", ((TextView) agents.getView(at[0], null, list).findViewById(R.id.audit_status)).getText().toString());
        // Destroys the main tabs opened for the manager.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
    }

    /** 审核状态为 status 的第一行，没有为 -1 */
    static int row(ListAdapter agents, ListView list, String status) {
        // Builds each row afresh with no recycled view and compares its audit_status text. For
        // example, statuses 已审核 then 门店审核中 return 1, and a status found nowhere returns -1.
        for (int i = 0; i < agents.getCount(); i++)
            if (status.equals(((TextView) agents.getView(i, null, list).findViewById(R.id.audit_status)).getText().toString())) return i;
        return -1;
    }

    /** 店长看我的公司：红色标题栏的页面打开，佣金合计取自服务端 */
    @Test
    public void myCompany() throws Exception {
        StubServer.reset();
        MessageCenterActivityFxTest.login();
        MyComActivity com = Robolectric.buildActivity(MyComActivity.class).setup().get();
        TextView count = com.findViewById(R.id.signed);
        waitFor(() -> count.getText().length() > 0);
        assertEquals("0", count.getText().toString()); // 门店尚无佣金单
        // The commission total is read from the com field and must show two decimals, 0.00.
        assertEquals("0.00", ((TextView) com.findViewById(R.id.com)).getText().toString());
    }
}
