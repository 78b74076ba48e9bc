/*
 * Searches companies by the text in the search field and pages the results into a RecyclerView
 * inside a SmartRefresh layout. A search key press clears the adapter and triggers autoRefresh;
 * onRefresh resets pageIndex to 1 and calls getCompanyList, onLoadMore calls it with the current
 * pageIndex, and the response callback finishes the refresh or load, toggles the empty-state views
 * and advances pageIndex. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, which first runs the AopActivityEvent advice. A "CLOSE_ACTIVITY" string event
 * finishes the screen, and a clickable tail on the prompt text leads to
 * CorporateCertificationActivity.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.StringUtil;
import com.evlenor.adapter.FindCompanyAdapter;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.model.User;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityFindCompanyBinding;
import com.evlenor.tmh.net.service.Api;
import com.lidroid.xutils.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 查找公司
 */
public class FindCompanyActivity extends BaseToolbarActivity implements OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Static descriptor of the onDestroy join point, filled by ajc$preClinit in the static
     * initializer before any instance exists; onDestroy reads it to build its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    ActivityFindCompanyBinding binding;
    private Context ctx = this;
    /**
     * One-based page number sent with each request: reset to 1 on refresh and raised only after a
     * non-empty page arrives, so an empty or failed load more asks for the same page next time.
     */
    private int pageIndex = 1;
    /**
     * The page size goes to the API as a string.
     */
    private String pageSize = "20";
    private FindCompanyAdapter adapter;

    static {
        ajc$preClinit();
    }

    // 织入 onDestroy 切面所需的连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("FindCompanyActivity.java", FindCompanyActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.FindCompanyActivity", "", "", "", "void"), 97);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // binding must be set before anything else, since every later step and getCompanyList
        // reach the views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_company);
        binding.setClick(new Click());

        //注册事件
        EventBus.getDefault().register(this);

        LogUtils.i("zzzzzgetJoinStatus4=" + User.getUser().getJoinStatus());
        // 输入框提示文字变色
        span(binding.please);

        adapter = new FindCompanyAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The empty-state views start hidden and are shown only when a refresh returns no rows.
        ifNoDateShow(View.GONE);
        binding.refresh.setOnLoadMoreListener(this);
        binding.refresh.setOnRefreshListener(this);
        binding.searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query and is consumed with true; other
                // actions return false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Old rows are dropped before autoRefresh, which leads to onRefresh and so to
                    // a request for page 1.
                    if (adapter != null) adapter.clearData();
                    binding.refresh.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Teardown is not done here: the call is wrapped in a JoinPoint and passed to
        // onDestroyAdvice, which ends in onDestroyBody.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        onDestroyAdvice(this, joinPoint, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Runs the superclass onDestroy through super$onDestroy, then undoes the EventBus registration
     * made in onCreate.
     */
    private static final void onDestroyBody(FindCompanyActivity findCompanyActivity, JoinPoint joinPoint) {
        findCompanyActivity.super$onDestroy();
        EventBus.getDefault().unregister(findCompanyActivity);
    }

    //请求数据
    public void getCompanyList() {
        // Sends the trimmed search text, pageIndex and pageSize; the callback works out whether
        // this was a refresh or a load more from the layout's current state.
        request(getService(Api.class).getCompanyDataList(binding.searchEd.getText().toString().trim(), pageIndex, pageSize), true, null,
                (result, u) -> {
                    JSON.toJSONString(result);

                    // 没有结果来判断 刷新和加载
                    if (binding.refresh.getState() == RefreshState.Refreshing) {
                        // On a refresh, an empty result hides the list and shows the empty-state
                        // views, and a non-empty one shows the list.
                        binding.refresh.finishRefresh();
                        if (result == null || result.size() <= 0) {
                            binding.recyclerView.setVisibility(View.INVISIBLE);
                            ifNoDateShow(View.VISIBLE);
                        } else {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                    } else if (binding.refresh.getState() == RefreshState.Loading) {
                        // On a load more only the footer is finished; an empty page leaves the
                        // list and pageIndex as they were.
                        binding.refresh.finishLoadMore();
                    }

                    // For either kind, a non-empty page hides the empty views, advances pageIndex
                    // and hands the rows and search text to the adapter; e.g. a refresh sets
                    // pageIndex to 1, a 20-row reply makes it 2, so the next load more asks for
                    // page 2.
                    if (result != null && result.size() > 0) {
                        ifNoDateShow(View.GONE);
                        pageIndex++;
                        adapter.setData(result, binding.searchEd.getText().toString().trim());
                    }
                });
    }

    /**
     * Removes the first entry of the aspect's shared lasts list if there is one, then removes the
     * entry equal to the target's hashCode from the aspect's parameters, and only then runs
     * onDestroyBody; any Throwable, including one from the teardown, is printed and swallowed.
     */
    private static final void onDestroyAdvice(FindCompanyActivity findCompanyActivity, JoinPoint joinPoint,
                                              AopActivityEvent aopActivityEvent, ProceedingJoinPoint joinPoint2) {
        try {
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().remove(0);
            }

            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent) != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent)
                        .remove(Integer.valueOf(joinPoint2.getTarget().hashCode()));
            }

            onDestroyBody(findCompanyActivity, joinPoint2);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 输入郑品字体变色
     *
     * @param tv
     */
    public void span(TextView tv) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The text is the prompt followed by the sign-up label, and the span covers exactly the
        // label: from the prompt's length to the sum of both lengths, e.g. a 10-character prompt
        // and 4-character label give 10 to 14.
        ssb.append(getString(R.string.please_signing_and_join_in) + getString(R.string.sign_up_to_join_in));
        ssb.setSpan(new ClickableSpan() {
            //改变文字单击部分的属性
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set and super is not called, so the span is drawn without the
                // default underline.
                ds.setColor(getResources().getColor(R.color.sc_blue));
            }

            @Override
            public void onClick(@NonNull View widget) {
                LogUtils.i("zzzzzzwidget2");
                // Certification opens only when User.checkLogin passes for this context.
                if (User.checkLogin(ctx)) {
                    Intent intent = new Intent(FindCompanyActivity.this, CorporateCertificationActivity.class);
                    startActivity(intent);
                }

            }
        }, getString(R.string.please_signing_and_join_in).length(), getString(R.string.please_signing_and_join_in).length()  //开始结束位置
                + getString(R.string.sign_up_to_join_in).length(), 18);  //特殊标记 即假超链
        // LinkMovementMethod is what lets the span receive clicks; the transparent highlight hides
        // the press tint.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(getResources().getColor(R.color.transparent));
        tv.setText(ssb);
    }

    /**
     * 查不到数据显示
     *
     * @param visibility
     */
    public void ifNoDateShow(int visibility) {
        // All four empty-state views always share one visibility.
        binding.emptyImg.setVisibility(visibility);
        binding.pubNodata.setVisibility(visibility);
        binding.ifCanNotFindYourStore.setVisibility(visibility);
        binding.signUpToJoinIn.setVisibility(visibility);
    }


    @Override
    public void onBackPressed() {
        // After normal back handling MainTab is started with SINGLE_TOP, so a MainTab already on
        // top is reused instead of stacked again.
        super.onBackPressed();
        Intent intent = new Intent(FindCompanyActivity.this, MainTab.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getCompanyList();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With blank search text a refresh only stops the spinner: no request is sent and the list
        // stays as it is.
        if (StringUtil.isNotNullOrEmpty(binding.searchEd.getText().toString().trim())) {
            pageIndex = 1;
            getCompanyList();
        } else {
            binding.refresh.finishRefresh();
        }

    }

    /**
     * Handler object bound into the layout through setClick; its methods are the layout's click
     * targets.
     */
    public class Click {


        public void finish(View view) {

            Intent intent = new Intent(FindCompanyActivity.this, MainTab.class);
            // CLEAR_TOP with SINGLE_TOP returns to an existing MainTab and removes activities
            // above it, then this screen finishes.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            FindCompanyActivity.this.finish();
        }


        public void toSignUp(View view) {

            startActivity(new Intent(FindCompanyActivity.this, CorporateCertificationActivity.class));
        }
    }

    /**
     * EventBus delivers String events here on the main thread; only "CLOSE_ACTIVITY" acts.
     */
    public void onEventMainThread(String event) {
        if ("CLOSE_ACTIVITY".equals(event)) {
            finish();
        }

    }

    /**
     * Gives the static onDestroyBody a way to reach the superclass onDestroy.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }

}
