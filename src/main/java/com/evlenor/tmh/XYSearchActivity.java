/*
 * Implements a course search screen that shows stored search history as tappable chips, runs a
 * paged keyword search and falls back to recommended courses when a search finds nothing. A search
 * starts from the keyboard's search action or from a history chip. doSearch moves the keyword to
 * the front of the comma-separated history preference and calls autoRefresh. That leads to
 * onRefresh, which resets pageIndex, clears the adapter, hides the history panel (crl) and calls
 * getCourseList. Each response handler checks the refresh layout's state to tell a finishing
 * refresh from a finishing load-more. Clearing the search box restores the history panel and
 * disables load-more.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.XYSearchRVAdapter;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Constant;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.XYModel;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.ConfirmInfoDialog;
import com.evlenor.view.FlowLayout;
import com.evlenor.view.RVSpaceItemDecoration;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_xysearch)

public class XYSearchActivity extends BaseActivityForWhite implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The activity itself, used as the Context for preferences, toasts, the keyboard helper and
     * the confirm dialog.
     */
    private Context ctx = this;
    @ViewInject(R.id.cancel)
    private TextView cancel;
    @ViewInject(R.id.empty)
    private TextView empty;

    @ViewInject(R.id.history_fl)
    private FlowLayout history_fl;

    @ViewInject(R.id.keyword)
    HEditText keyword;
    @ViewInject(R.id.refresh)
    private SmartRefreshLayout refresh;
    @ViewInject(R.id.rv)
    private RecyclerView rv;

    @ViewInject(R.id.toolbar)
    private RelativeLayout toolbar;
    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.crl)
    private ConstraintLayout crl;
    /**
     * The next page to request. onRefresh resets it to 1, and it rises only after a response with
     * a non-empty list. For example, a refresh requests page 1 and moves to 2 after receiving
     * items, so the next load-more asks for page 2.
     */
    private int pageIndex = 1;


    private XYSearchRVAdapter adapter;

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Fires the same page code as the search events below, with this class name, on every
        // pause.
        BuriedPointConstance.buriedEvent(this, "P00299", "", "E00322", false,
                this.getClass().getName(), "", "", "", "", "");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onViewAfter() {

    }

    @Override
    protected void onView() {
        // Renders the stored history first, so the panel shows past keywords before any search is
        // made.
        historySearch();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        int spaceValue = getResources().getDimensionPixelOffset(R.dimen.dp15);
        // Adds the dp15 dimension as spacing between result rows.
        rv.addItemDecoration(new RVSpaceItemDecoration(spaceValue));
        adapter = new XYSearchRVAdapter(this);
        rv.setAdapter(adapter);

        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i1, KeyEvent keyEvent) {
                // Only the IME search action is handled. It returns true and consumes the action
                // even when the box is blank, in which case nothing happens. Other actions return
                // false so the default handling still runs.
                if (i1 == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyword.getText().toString().trim().length() > 0) {
                        BuriedPointConstance.buriedEvent(XYSearchActivity.this, "P00299", "", "E00323", false,
                                getClass().getName(), "", "", "", "", "");
                        doSearch();
                    }
                    return true;
                }
                return false;
            }
        });
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the text becomes blank, including whitespace only, the screen goes back to
                // its history state. The panel is shown, chips are reloaded from preferences,
                // results are cleared and load-more is turned off.
                if (editable.toString().trim().length() == 0) {
                    crl.setVisibility(View.VISIBLE);
                    historySearch();
                    adapter.clearData();
                    refresh.setEnableLoadMore(false);
                }

            }
        });

        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

        TopBarUtil.setTopStyle(this, R.color.white, true);
        adapter.setItemClickListener(new XYSearchRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(XYModel xyModel) {
                if (xyModel != null) {
                    String url = "";
                    // Appends user id, hasNav=1 and course id as query parameters. A web URL
                    // ".../course", user "42" and course 7 give
                    // ".../course?userId=42&hasNav=1&courseId=7".
                    url = xyModel.getCourseWebUrl() + "?userId=" + SystemUtils.getUserIdStr() + "&hasNav=1&courseId="+xyModel.getCourseId();
                    LWebViewActivity.start(XYSearchActivity.this, url, "", true, null, false);
                }
            }
        });
    }

    /**
     * A requestCode of -1 makes startActivityForResult deliver no result, so it acts like a plain
     * start.
     */
    public static void lauchXYActivity(Context ctx) {

        lauchXYActivity(ctx, -1);
    }

    public static void lauchXYActivity(Context ctx, int requestCode) {
        // The cast requires ctx to be an Activity; any other Context throws ClassCastException.
        Intent intent = new Intent(ctx, XYSearchActivity.class);
        ((Activity) ctx).startActivityForResult(intent, requestCode);
    }


    /**
     * xUtils binds these three view ids to this handler. The cancel button and the back button
     * both simply close the screen.
     */
    @OnClick({R.id.backBtn, R.id.rabbitsh, R.id.cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();

                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.rabbitsh:
                // History is deleted only after the user confirms in the dialog. The dialog cannot
                // be dismissed by tapping outside it or pressing back.
                ConfirmInfoDialog confirmInfoDialog = new ConfirmInfoDialog(ctx, "", getString(R.string.if_delete), () -> clearHistory());
                confirmInfoDialog.setCancelable(false);
                confirmInfoDialog.show();
                break;

        }
    }

    /**
     * Stores an empty string rather than removing the key. historySearch's isNotNullOrEmpty check
     * then skips rendering entirely.
     */
    private void clearHistory() {
        SharedPreferenceUtils.setPrefString(ctx, Constant.XY_HISTORY_SEARCH, "");
        history_fl.removeAllViews();
    }

    /**
     * History is kept as one comma-separated preference string, newest first because doSearch
     * prepends to it. The chips are rebuilt from scratch each time, so removing the old views
     * first prevents duplicates.
     */
    private void historySearch() {
        history_fl.removeAllViews();
        String historySearch = SharedPreferenceUtils.getPrefString(ctx, Constant.XY_HISTORY_SEARCH);
        if (StringUtil.isNotNullOrEmpty(historySearch)) {

            String[] split = historySearch.split(",");
            for (String item : split) {
                // Show at most 10 history entries
                if (item != null && item.trim().length() > 0 && history_fl.getChildCount() < 10) {
                    addHotName(item);
                }
            }
        }
    }

    /**
     * 多添加一个热门搜索词
     */
    private void addHotName(final String item) {
        // Builds one rounded chip for a history keyword. Tapping it puts the keyword into the
        // search box and searches.
        TextView textView = new TextView(ctx);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.dp50));
        textView.setBackgroundResource(R.drawable.bg_15radio_f7f8f9);
        textView.setPadding(AppHelper.dip2px(ctx, 10), AppHelper.dip2px(ctx, 5), AppHelper.dip2px(ctx, 10), AppHelper.dip2px(ctx, 5));
        textView.setText(item);
        // The single-argument setTextSize is in sp, so the chip text follows the user's font
        // scale.
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.gray2));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text must be set before doSearch, because doSearch and getCourseList read
                // the keyword from the box. Setting non-blank text does not trigger the reset in
                // afterTextChanged.
                keyword.setText(item);
                BuriedPointConstance.buriedEvent(XYSearchActivity.this, "P00299", "", "E00323", false,
                        getClass().getName(), "", "", "", "", "");
                doSearch();
            }
        });
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        textView.setLayoutParams(linearParams);
        history_fl.addView(textView);
    }

    /**
     * Hides the keyboard and records a non-blank keyword in history without duplicates, then
     * starts a refresh. Stored "b,a,c" and search "a": the list [b,a,c] loses "a", is rejoined as
     * "b,c", and "a,b,c" is saved. With nothing stored, "" splits to [""], the rejoined text is
     * "", and "a," is saved. Java's split drops the trailing empty part of "a," when it is read
     * back.
     */
    final void doSearch() {
        AppHelper.hideBoard(ctx);
        if (keyword.getText().toString().trim().length() > 0) {
            String historySearch2 = SharedPreferenceUtils.getPrefString(ctx, Constant.XY_HISTORY_SEARCH);
            LogUtils.i("zzzzzhistorySearch2=" + historySearch2);
            String[] str_list = historySearch2.split(",");
            // Arrays.asList is fixed-size, so it is copied into an ArrayList to allow iterator
            // removal.
            List<String> list = Arrays.asList(str_list);
            List<String> list1 = new ArrayList<String>(list);
            Iterator<String> it = list1.iterator();
            while (it.hasNext()) {
                String string = it.next();
                // Matching is exact and case-sensitive against the trimmed keyword, so "A" and "a"
                // are kept as separate entries.
                if (keyword.getText().toString().trim().equals(string)) {
                    it.remove();
                }
            }
            StringBuffer buffer = new StringBuffer();
            for (int i = 0, size = list1.size(); i < size; i++) {
                String item = list1.get(i);
                if (i != size - 1) {
                    buffer.append(item + ",");
                } else {
                    buffer.append(item);
                }
            }
            String history = buffer.toString();

            SharedPreferenceUtils.setPrefString(ctx, Constant.XY_HISTORY_SEARCH, keyword.getText().toString().trim() + "," + history);
        }
        // Runs even when the keyword is blank; onRefresh then just stops the refresh indicator.
        refresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull @androidx.annotation.NonNull RefreshLayout refreshLayout) {

        // Fetches the next page only for a non-blank keyword. Otherwise it finishes at once so the
        // load-more indicator does not stay spinning.
        if (keyword.getText().toString().trim().length() > 0) {
            getCourseList();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull @androidx.annotation.NonNull RefreshLayout refreshLayout) {

        if (keyword.getText().toString().trim().length() > 0) {
            // Resets paging and clears old rows before fetching, so a new search does not mix with
            // the previous results.
            pageIndex = 1;
            if (adapter != null)
                adapter.clearData();
            crl.setVisibility(View.GONE);
            getCourseList();
        } else {
            refresh.finishRefresh();
        }
    }

    /**
     * Requests page pageIndex of 20 courses matching the trimmed keyword. The response handlers
     * use the refresh layout's state to decide whether a refresh or a load-more is finishing.
     */
    private void getCourseList() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", "20");
        params.put("sortType", "2");
        params.put("courseType", "1");
        params.put("keyWord", keyword.getText().toString().trim());
        BGYVolley.startRequest(this, false, Url.saleInterface_wd + "/CourseList", UtilTools.getNetMap(this, params, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                LogUtils.i("ZzzzzGetIntentAreaList=" + HouseService2.getPackage(result));
                if (HouseService2.isSuccess(XYSearchActivity.this.ctx, result, null)) {
                    XYModel xyModel = JsonUtil.jsonToObject(HouseService2.getPackage(result), XYModel.class);

                    if (xyModel != null && xyModel.getList() != null && xyModel.getList() != null && xyModel.getList().size() > 0) {
                        // Any non-empty list is passed to the adapter, whether it came from a
                        // refresh or a load-more.
                        adapter.setData(xyModel.getList());
                    }

                    // Loading means a load-more is in progress. The page advances only when items
                    // arrive, so an empty page makes the next load-more ask for the same index
                    // again.
                    if (refresh.getState() == RefreshState.Loading) {
                        refresh.finishLoadMore();
                        if (xyModel != null && xyModel.getList() != null && xyModel.getList().size() > 0) {
                            pageIndex += 1;
                        }
                    } else if (refresh.getState() == RefreshState.Refreshing) {
                        refresh.finishRefresh();

                        // A refresh with results hides the history panel and turns load-more on. A
                        // refresh with no results shows two placeholder rows, typed "emptyValue"
                        // then "titleValue", requests recommendations beneath them and turns
                        // load-more off.
                        if (xyModel != null && xyModel != null && xyModel.getList() != null && xyModel.getList() != null && xyModel.getList().size() > 0) {
                            pageIndex += 1;
                            crl.setVisibility(View.GONE);
                            refresh.setEnableLoadMore(true);
                        } else {
                            List<XYModel> xyModelList = new ArrayList<XYModel>();
                            XYModel xySearchEmptyResult = new XYModel();
                            xySearchEmptyResult.setType("emptyValue");
                            xyModelList.add(xySearchEmptyResult);

                            XYModel xySubject = new XYModel();
                            xySubject.setType("titleValue");
                            xyModelList.add(xySubject);

                            adapter.setData(xyModelList);
                            getRecommendData();
                            crl.setVisibility(View.GONE);
                            refresh.setEnableLoadMore(false);

                        }
                    }
                } else {
                    // For an unsuccessful response, a load-more just stops its indicator and keeps
                    // pageIndex. A refresh gets the same placeholder rows and recommendation
                    // request as an empty result.
                    if (refresh.getState() == RefreshState.Loading) {
                        refresh.finishLoadMore();
                    } else if (refresh.getState() == RefreshState.Refreshing) {
                        refresh.finishRefresh();
                        List<XYModel> xyModelList = new ArrayList<XYModel>();
                        XYModel xySearchEmptyResult = new XYModel();
                        xySearchEmptyResult.setType("emptyValue");
                        xyModelList.add(xySearchEmptyResult);

                        XYModel xySubject = new XYModel();
                        xySubject.setType("titleValue");
                        xyModelList.add(xySubject);

                        adapter.setData(xyModelList);
                        getRecommendData();
                        refresh.setEnableLoadMore(false);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast wording depends on whether the device has a network connection.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
                if (refresh.getState() == RefreshState.Loading) {
                    refresh.finishLoadMore();
                } else if (refresh.getState() == RefreshState.Refreshing) {
                    refresh.finishRefresh();
                    List<XYModel> xyModelList = new ArrayList<XYModel>();
                    XYModel xySearchEmptyResult = new XYModel();
                    xySearchEmptyResult.setType("emptyValue");
                    xyModelList.add(xySearchEmptyResult);

                    XYModel xySubject = new XYModel();
                    xySubject.setType("titleValue");
                    xyModelList.add(xySubject);

                    adapter.setData(xyModelList);
                }

            }
        });
    }

    /**
     * Fetches the first page of three courses with an empty keyword. They are shown under the
     * placeholder rows that getCourseList sets after an empty or failed search.
     */
    private void getRecommendData() {


        Map<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "1");
        params.put("pageSize", "3");
        params.put("sortType", "2");
        params.put("courseType", "1");
        params.put("Keyword", "");

        String url = Url.saleInterface_wd;
        BGYVolley.startRequest(ctx, url + "/CourseList", UtilTools.getNetObjectMap(ctx, params, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                LogUtils.i("ZzzzzGetIntentAreaList=" + HouseService2.getPackage(result));
                // A response with a blank package is ignored completely, leaving the placeholder
                // rows as they are.
                if (HouseService2.getPackage(result) != null && HouseService2.getPackage(result).trim().length() > 0) {
                    if (HouseService2.isSuccessForDialog(ctx, result, null)) {
                        XYModel xyModel = JsonUtil.jsonToObject(HouseService2.getPackage(result), XYModel.class);
                        if (xyModel != null && xyModel.getList() != null && xyModel.getList() != null && xyModel.getList().size() > 0) {
                            adapter.setData(xyModel.getList());
                        }
                        // getCourseList calls finishRefresh before it requests recommendations.
                        // These state branches therefore act only if the layout is refreshing or
                        // loading again when this response arrives.
                        if (refresh.getState() == RefreshState.Loading) {
                            refresh.finishLoadMore();
                        } else if (refresh.getState() == RefreshState.Refreshing) {
                            refresh.finishRefresh();
                            if (xyModel != null && xyModel != null && xyModel.getList() != null && xyModel.getList() != null && xyModel.getList().size() > 0) {
                                pageIndex += 1;
                                crl.setVisibility(View.GONE);
                                refresh.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);

                            } else {
                                crl.setVisibility(View.GONE);
                            }
                        }
                        // Redraws the list after the adapter data may have changed.
                        adapter.notifyDataSetChanged();

                    } else {
                        if (refresh.getState() == RefreshState.Loading) {
                            refresh.finishLoadMore();
                        } else if (refresh.getState() == RefreshState.Refreshing) {
                            refresh.finishRefresh();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast wording depends on connectivity, as in getCourseList's error handler.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
                if (refresh.getState() == RefreshState.Loading) {
                    refresh.finishLoadMore();
                } else if (refresh.getState() == RefreshState.Refreshing) {
                    refresh.finishLoadMore();
                }
            }
        });
    }


}
