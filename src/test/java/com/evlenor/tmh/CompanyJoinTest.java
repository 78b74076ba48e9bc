package com.evlenor.tmh;

import static com.evlenor.tmh.MessageCenterActivityFxTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
        u.setJoinStatus("0");
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "isFx", "0");
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(u));
        MessageCenterActivityFxTest.appStart();

        FindCompanyActivity find = Robolectric.buildActivity(FindCompanyActivity.class).setup().get();
        EditText search = find.findViewById(R.id.search_ed);
        search.setText("示例");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = find.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.root).performClick();
        Intent toDetail = shadowOf(find).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class, toDetail).setup().get();
        TextView save = detail.findViewById(R.id.save);
        assertEquals(detail.getString(R.string.apply_to_join_the_company), save.getText().toString());
        TextView name = detail.findViewById(R.id.store_name_tv);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("示例房产经纪有限公司", name.getText().toString());
        save.performClick();
        Intent toApply = shadowOf(detail).getNextStartedActivity();
        assertEquals("91440101MA59EXAMPL", toApply.getStringExtra("CompanyId"));

        ApplyJoinCompanyActivity apply = Robolectric.buildActivity(ApplyJoinCompanyActivity.class, toApply).setup().get();
        apply.findViewById(R.id.save).performClick();
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals(MainTab.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", User.getUser().getJoinStatus());
        assertEquals("91440101MA59EXAMPL", SharedPreferenceUtils.getPrefString(MyApplication.ctx, "companyId"));
    }

    /** 已申请的用户再看门店详情：按钮变为取消申请，取消后回到未加入 */
    @Test
    public void cancelTheApplication() throws Exception {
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
        assertEquals(100, shadowOf(detail).getResultCode());
        assertEquals("0", User.getUser().getJoinStatus());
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
        assertEquals("0.00", ((TextView) com.findViewById(R.id.com)).getText().toString());
    }
}
