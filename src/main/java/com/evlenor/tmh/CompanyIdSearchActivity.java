/*
 * Keyword search for companies: results come in pages of 20 from the GetCompanyList endpoint and
 * are shown in a RecyclerView inside a SmartRefreshLayout, and tapping a row returns that
 * FxSCompanyModel to the caller and closes the screen. A search from the keyboard or the search
 * button hides the keyboard and calls autoRefresh, so onRefresh resets paging and clears the
 * adapter. onLoadMore asks for the next page, and both go through getSearchList. Its response
 * handlers decide from the layout's current state whether to close the refresh header or the
 * load-more footer. onClick and onPause run their bodies through AspectJ advice, using join-point
 * descriptors built once when the class loads.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.FxSearchCompanyRVAdapter;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.FxSCompanyModel;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ContentView(R.layout.activity_companyidsearch)
public class CompanyIdSearchActivity extends BaseActivityForWhite implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra key under which the chosen FxSCompanyModel is returned with RESULT_OK, so the
     * calling screen must read the result with this same key.
     */
    public static final String COMPANY_DATA = "companyData";
    // AspectJ join points for onPause and onClick
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.cancel)
    private TextView cancel;
    @ViewInject(R.id.rv)
    private RecyclerView rv;
    @ViewInject(R.id.keyword)
    private HEditText keyword;
    private Context ctx = this;
    /**
     * Page number the next request sends: it is reset to 1 on refresh and raised only after a page
     * with at least one row, so an empty page leaves it as is and the next load-more asks for that
     * page again.
     */
    private int pageIndex = 1;
    @ViewInject(R.id.refresh)
    private SmartRefreshLayout refresh;
    private FxSearchCompanyRVAdapter adapter;
    @ViewInject(R.id.toolbar)
    private RelativeLayout toolbar;
    @ViewInject(R.id.empty)
    private TextView empty;

    static {
        ajc$preClinit();
    }

    /**
     * Called from the static block at class load, so ajc$tjp_0 and ajc$tjp_1 are set before
     * onPause or onClick can build a join point from them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CompanyIdSearchActivity.java", CompanyIdSearchActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.evlenor.tmh.CompanyIdSearchActivity", "", "", "", "void"), 142);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.CompanyIdSearchActivity", "android.view.View",
                        "view", "", "void"), 156);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
        title.setText(getString(R.string.search_company_license));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new FxSearchCompanyRVAdapter(this);
        rv.setAdapter(adapter);
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed: it returns true even when the field is
                // empty, so no search runs and the key is still swallowed. Any other action
                // returns false and gets the default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        // The length is checked on the untrimmed text, so input made only of
                        // spaces still searches and sends an empty Keyword, because getSearchList
                        // trims it.
                        if (keyword.getText().toString().length() > 0) {
                            doSearch();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

        TopBarUtil.setTopStyle(this, R.color.white, true);
        adapter.setOnItemClick(new FxSearchCompanyRVAdapter.ItemClickLinsener() {
            @Override
            public void onItemClick(FxSCompanyModel companyModel) {
                // A null model is ignored and the screen stays open, and only a non-null one ends
                // it with RESULT_OK.
                if (companyModel != null) {
                    Intent intent = new Intent();
                    intent.putExtra(COMPANY_DATA, companyModel);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onViewAfter() {

    }

    /**
     * Real click handling, reached only through CompanyIdSearchActivity$AjcClosure3 when the click
     * advice runs the closure. backBtn closes the screen, and search starts a search only when the
     * field is not empty. Other ids do nothing.
     */
    static final void onClick_aroundBody2(CompanyIdSearchActivity activity, View v, JoinPoint point) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            activity.finish();
        } else if (id == R.id.search) {
            if (activity.keyword.getText().toString().length() > 0) {
                activity.doSearch();
            }
        }
    }

    @Override
    @OnClick({R.id.backBtn, R.id.search})
    public void onClick(View v) {
        // The state array must hold this, v and point in that order, because the closure's run
        // method casts the slots by position. annotationClick gets the closure, and the body above
        // runs when that advice invokes it.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] state = {this, v, point};
        event.annotationClick(new CompanyIdSearchActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Does not send the request itself: autoRefresh moves the layout into the refreshing state,
     * which calls onRefresh, and that resets paging and calls getSearchList.
     */
    private void doSearch() {
        AppHelper.hideBoard(ctx);
        refresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getSearchList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A new search always starts again at page 1 with the old rows removed, so results from an
        // earlier keyword never mix with the new ones.
        pageIndex = 1;
        if (adapter != null) {
            adapter.clearData();
        }
        refresh.setVisibility(View.VISIBLE);
        getSearchList();
    }

    /**
     * Sends the trimmed keyword, the current pageIndex and a fixed page size of 20. For example,
     * after two non-empty pages pageIndex is 3, so the next load-more sends PageIndex "3".
     */
    private void getSearchList() {
        Map<String, String> map = new HashMap<>();
        map.put("Keyword", keyword.getText().toString().trim());
        map.put("PageIndex", Integer.toString(pageIndex));
        map.put("PageSize", "20");

        String url = Url.saleInterface;

        BGYVolley.startRequest(
                ctx,
                url + "/GetCompanyList",
                UtilTools.getNetObjectMap(ctx, map, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        LogUtils.i("营业执照搜索结果=" + HouseService2.getPackage(result));
                        // A null or blank package only ends the running refresh header or load
                        // footer.
                        if (HouseService2.getPackage(result) != null && HouseService2.getPackage(result).trim().length() > 0) {
                            // Rows are parsed only when isSuccessForDialog accepts the response.
                            // Otherwise the else branch below just closes the running header or
                            // footer and leaves rows and pageIndex as they were.
                            if (HouseService2.isSuccessForDialog(ctx, result, null)) {
                                List<FxSCompanyModel> list = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(result), FxSCompanyModel.class);
                                // The layout state tells which request this answers: Loading means
                                // a load-more, which closes the footer, and Refreshing means a
                                // first page, which closes the header. Only a first page switches
                                // between the list and the empty view.
                                if (refresh.getState() == RefreshState.Loading) {
                                    refresh.finishLoadMore();
                                    if (list != null && list.size() > 0) {
                                        // For example, after a refresh that returns 20 rows
                                        // pageIndex moves from 1 to 2, and a following load-more
                                        // that returns 0 rows leaves it at 2.
                                        pageIndex++;
                                    }
                                } else if (refresh.getState() == RefreshState.Refreshing) {
                                    refresh.finishRefresh();
                                    if (list != null && list.size() > 0) {
                                        pageIndex++;
                                        refresh.setVisibility(View.VISIBLE);
                                        empty.setVisibility(View.GONE);
                                        rv.setVisibility(View.VISIBLE);
                                    } else {
                                        refresh.setVisibility(View.VISIBLE);
                                        empty.setVisibility(View.VISIBLE);
                                        rv.setVisibility(View.GONE);
                                    }
                                }
                                // Runs for either state, and also when list is null or empty. The
                                // trimmed keyword is passed along with the rows.
                                adapter.setData(list, keyword.getText().toString().trim());
                            } else {
                                if (refresh.getState() == RefreshState.Loading) {
                                    refresh.finishLoadMore();
                                } else if (refresh.getState() == RefreshState.Refreshing) {
                                    refresh.finishRefresh();
                                }
                            }
                        } else {
                            if (refresh.getState() == RefreshState.Loading) {
                                refresh.finishLoadMore();
                            } else if (refresh.getState() == RefreshState.Refreshing) {
                                refresh.finishRefresh();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The toast depends on whether any network is connected. After it, the
                        // running header or footer is closed the same way as on a response, so
                        // neither stays spinning after a failed request.
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {

                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                        if (refresh.getState() == RefreshState.Loading) {
                            refresh.finishLoadMore();
                        } else if (refresh.getState() == RefreshState.Refreshing) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        // The join point for this call is passed to the around-advice helper below, which does the
        // base-class onPause itself.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        onPause_aroundBody1$advice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Reports to AopActivityEvent first, with the target's hashCode and the "leavetime" and
     * "bouncetime" keys, and then runs the real onPause. Any Throwable from either step is caught
     * and printed, so a failure in super.onPause does not leave this method.
     */
    private static final void onPause_aroundBody1$advice(CompanyIdSearchActivity activity, JoinPoint point,
            AopActivityEvent event, ProceedingJoinPoint proceedingPoint) {
        try {
            AopActivityEvent.ajc$inlineAccessMethod$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$getParameters(event,
                    proceedingPoint.getTarget().hashCode(), "leavetime", new String[]{"bouncetime"});
            onPause_aroundBody0(activity, proceedingPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void onPause_aroundBody0(CompanyIdSearchActivity activity, JoinPoint point) {
        activity.super$onPause();
    }

    /**
     * A static helper cannot call super directly, so this instance method gives
     * onPause_aroundBody0 a way to reach the base-class onPause.
     */
    private void super$onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
