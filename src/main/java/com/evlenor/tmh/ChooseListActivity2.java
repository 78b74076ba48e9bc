/*
 * Shows a searchable list of choices fetched from a sales interface and hands the tapped item back
 * to the caller through a Promise instead of an activity result. startIntentionAsync and
 * startPostAsync keep a Promise alive and pass its id, the list type and a project id to the
 * activity as one JSON extra, which onViewBefore parses back into mParams. onViewAfter calls
 * fetchList, which sends the request for that type; each reply is turned into ChooseListViewModel
 * rows and shown through setList. Tapping a row's v_body resolves the promise with that row's
 * object, and onDestroy runs through the AopActivityEvent advice and rejects the same promise id
 * with Cancel.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ChooseListAdapter;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.BaseViewModel2;
import com.evlenor.model.ChooseListViewModel;
import com.evlenor.model.ProjectViewModel2;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.service.promise.Promise;
import com.evlenor.service.promise.Results;
import com.github.aakira.compoundicontextview.CompoundIconTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ContentView(R.layout.activity_choose_list)
public abstract class ChooseListActivity2 extends BaseActivityForWhite implements BaseViewModel2.OnClickListener<ChooseListViewModel> {

    /**
     * Intent extra key for the whole Params object as a JSON string; start writes it and
     * onViewBefore reads it back with Gson.
     */
    static final String EXTRA_PARAMS = "EXTRA_PARAMS";

    /**
     * Settings that travel from the static starters to the new activity; the defaults are
     * intention type, promise id -1 and an empty project id.
     */
    public static class Params {
        int type = TYPE_INTENTION;
        Long promiseId = -1L;
        String projectId = "";
    }

    /**
     * Set in onViewBefore; fetchList, the item onClick and onDestroyBody all read it.
     */
    private Params mParams;

    /**
     * The two list types; fetchList switches on them to pick the request.
     */
    private static final int TYPE_INTENTION = 0;
    private static final int TYPE_POST = 1;

    /**
     * Static description of the onDestroy execution, built once by the static block so every
     * onDestroy call can make its join point from it.
     */
    private static JoinPoint.StaticPart onDestroyPoint = null;

    static {
        initPoints();
    }

    private static void initPoints() {
        Factory factory = new Factory("ChooseListActivity2.java", ChooseListActivity2.class);
        onDestroyPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.ChooseListActivity2", "", "", "", "void"), 210);
    }

    @ViewInject(R.id.v_list)
    private PullListView v_list;
    @ViewInject(R.id.v_no_data)
    private CompoundIconTextView v_no_data;

    /**
     * Raw list owned by this activity and shared with the adapter; setList clears it and refills
     * it on every successful fetch.
     */
    private List mList = new ArrayList();
    private ChooseListAdapter mAdapter = new ChooseListAdapter();
    @ViewInject(R.id._search)
    HEditText _search;
    @ViewInject(R.id._close)
    private ImageView _close;

    /**
     * Plain view clicks do nothing here; row taps arrive through the two-argument onClick from the
     * adapter.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context, start
     * the screen.
     */
    private static void start(Context context, Params params) {
        Intent intent = new Intent(context, ChooseListActivity.class);
        intent.putExtra(EXTRA_PARAMS, new Gson().toJson(params));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * When the Promise runs this body it keeps the promise alive and sends its id along, so the
     * activity can later resolve or reject it by id alone.
     */
    public static Promise startIntentionAsync(final Context context) {
        return new Promise(new Function1<Promise, Unit>() {
            @Override
            public Unit invoke(Promise promise) {
                promise.keepAlive();
                Params params = new Params();
                params.type = TYPE_INTENTION;
                params.promiseId = promise.getId();

                start(context, params);
                return null;
            }
        });
    }

    /**
     * Like startIntentionAsync, but also passes projectId, which fetchPostList sends as AreaId.
     */
    public static Promise startPostAsync(final Context context, final String projectId) {
        return new Promise(new Function1<Promise, Unit>() {
            @Override
            public Unit invoke(Promise promise) {
                promise.keepAlive();
                Params params = new Params();
                params.type = TYPE_POST;
                params.promiseId = promise.getId();
                params.projectId = projectId;

                start(context, params);
                return null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set when there is no user or the user's hand tel differs from one fixed
        // value; it stops screenshots of the window, and it is set before super.onCreate runs.
        if (User.getUser() == null || !"10000000000"
                .equals(User.getUser().getHandTel())) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Any exception while reading or parsing the extra shows a toast and finishes the activity;
     * false is returned in both cases.
     */
    @Override
    protected boolean onViewBefore() {
        try {
            String paramsStr = getIntent().getStringExtra(EXTRA_PARAMS);
            mParams = new Gson().fromJson(paramsStr, Params.class);
        } catch (Exception e) {
            UIUtil.showToast(ctx, "参数错误");
            finish();
        }
        return false;
    }

    @Override
    protected void onView() {
        // The empty placeholder stays hidden until the first reply or error decides between it and
        // the list.
        v_no_data.setVisibility(View.GONE);
        v_list.setAdapter(mAdapter);

        //列表搜索
        _search.setOnEditorActionListener((v, actionId, event) -> {
            // Pressing search filters by substring of the name, whatever the list size.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is read at the moment the action fires; String.contains is
                // case-sensitive, and an empty keyword matches every row.
                mAdapter.filter(model -> model.getName().contains(_search.getText().toString()));
                return true;
            }
            return false;
        });

        _search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live filtering runs only while the adapter holds fewer than 1000 items; with,
                // say, 3000 rows from a page size of 3000, typing does nothing and only the search
                // action filters.
                if (mAdapter.getAllCount() < 1000) {
                    mAdapter.filter(new Function1<ChooseListViewModel, Boolean>() {
                        @Override
                        public Boolean invoke(ChooseListViewModel model) {
                            return model.getName().contains(s.toString());
                        }
                    });
                }
            }
        });

        // Closing finishes the activity, so onDestroy then rejects the promise with Cancel.
        _close.setOnClickListener(v -> finish());
    }

    @Override
    protected void onViewAfter() {
        // Runs after the views are bound, because the fetch callbacks write to v_list and
        // v_no_data.
        fetchList();
    }

    @Override
    protected void onDestroy() {
        // The join point wraps this activity as both this and target; onDestroyAdvice later uses
        // the target's hashCode as a key.
        JoinPoint point = Factory.makeJP(onDestroyPoint, this, this);
        onDestroyAdvice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Drops the first entry of the shared lasts list if there is one, removes this activity's
     * entry, keyed by its hashCode, from the aspect's parameters, then runs the real body; any
     * Throwable is caught and printed.
     */
    private static final void onDestroyAdvice(ChooseListActivity2 activity, JoinPoint point,
            AopActivityEvent event, ProceedingJoinPoint proceedingPoint) {
        try {
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                    .isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                        .remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                    != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                        .remove(Integer.valueOf(proceedingPoint.getTarget().hashCode()));
            }
            onDestroyBody(activity, proceedingPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void onDestroyBody(ChooseListActivity2 activity, JoinPoint point) {
        try {
            // Rejects the caller's promise with Cancel; when mParams is null the exception is
            // swallowed and destruction continues.
            Promise.Companion.reject(activity.mParams.promiseId, new Results.Cancel());
        } catch (Exception e) {
            // ignored, e.g. when mParams could not be parsed
        }
        // The static body cannot call super itself, so it goes through this instance helper.
        activity.callSuperOnDestroy();
    }

    private void callSuperOnDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View itemView, ChooseListViewModel chooseListViewModel) {
        // Only taps on the v_body view count; other views inside a row do nothing.
        int id = itemView.getId();
        if (id == R.id.v_body) {
            // The caller gets the ProjectViewModel2 that the fetch stored as the row's object, not
            // the view model itself.
            Promise.Companion.resolve(mParams.promiseId, chooseListViewModel.getObj());
            finish();
        }
    }

    private void fetchList() {
        // A type other than the two known ones sends no request, so the list stays empty and the
        // placeholder stays hidden.
        switch (mParams.type) {
            case TYPE_INTENTION:
                fetchIntentionList(ctx);
                break;
            case TYPE_POST:
                fetchPostList(ctx, mParams.projectId);
                break;
        }
    }

    /**
     * Builds the request for intention areas; the isFx preference picks the endpoint and the extra
     * parameters, and every request carries the current user's id.
     */
    private void fetchIntentionList(Context context) {
        Map<String, String> map = new HashMap<>();
        String url;
        map.put("UserId", User.getUser().getUserID());
        String isFx = SharedPreferenceUtils.getPrefString(context, "isFx");
        switch (isFx) {
            // With isFx "0" the request goes to saleInterface_wd and asks for page 1 with up to
            // 3000 entries in one page.
            case "0":
                url = Url.saleInterface_wd;
                map.put("PageIndex", "1");
                map.put("PageSize", "3000");
                break;
            default:
                // Any other isFx value uses saleInterface with the company id as LicenseNo, and
                // adds AgentSalesType only when the fx_type preference is not empty.
                url = Url.saleInterface;
                map.put("LicenseNo", User.getUser().getCompanyID());
                if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(this, "fx_type"))) {
                    map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(this, "fx_type"));
                }
                break;
        }
        LogUtil.i("GetIntentArea = " + map);
        BGYVolley.startRequest(context,
                url + "/GetIntentArea",
                UtilTools.getNetMap(context, map, true), (response) -> {
            String json = HouseService2.getPackage(response);
            if (HouseService2.isSuccessForDialog(context, response, "")) {
                List<ChooseListViewModel> newList = new ArrayList<>();

                // The TypeToken keeps the generic List<ProjectViewModel2> type, so Gson builds
                // ProjectViewModel2 objects rather than maps.
                Type type = new TypeToken<List<ProjectViewModel2>>() {
                }.getType();
                ArrayList<ProjectViewModel2> titles = new Gson().fromJson(json, type);
                ArrayList<ProjectViewModel2> list = new ArrayList<>();
                // The reply is grouped: each group holds a title and its projects, and every
                // project is copied into one flat list with the group's title set on it; groups A
                // with two projects and B with one give three entries, the first two titled A.
                for (int i = 0; i < titles.size(); i++) {
                    String title = titles.get(i).getTitle();
                    if (titles.get(i) != null && titles.get(i).getProjects() != null) {
                        for (int j = 0; j < titles.get(i).getProjects().size(); j++) {
                            titles.get(i).getProjects().get(j).setTitle(title);
                            list.add(titles.get(i).getProjects().get(j));
                        }
                    }
                }

                // Each project becomes one row, showing getNameToShow and carrying the project as
                // the object returned on tap.
                for (ProjectViewModel2 projectViewModel2 : list) {
                    ChooseListViewModel model = new ChooseListViewModel();
                    model.setName(projectViewModel2.getNameToShow());
                    model.setObj(projectViewModel2);
                    newList.add(model);
                }
                setList(newList);
            } else {
                // 处理数据请求失败逻辑
                v_list.onRefreshComplete();
                v_list.onLoadMoreComplete();
            }
        }, error -> {
            handleFetchError(error);
        });

    }

    /**
     * Builds the request for posts in one area, sending the project id as AreaId; isFx picks the
     * endpoint just as it does for the intention list.
     */
    private void fetchPostList(Context context, String projectId) {
        String url;
        Map<String, String> map = new HashMap<>();
        map.put("AreaId", projectId);
        String isFx = SharedPreferenceUtils.getPrefString(context, "isFx");
        switch (isFx) {
            case "0":
                url = Url.saleInterface_wd;
                break;
            default:
                url = Url.saleInterface;
                break;
        }
        BGYVolley.startRequest(context,
                url + "/GetYiZhan",
                UtilTools.getNetMap(context, map, true), (response) -> {
            String json = HouseService2.getPackage(response);
            if (HouseService2.isSuccessForDialog(context, response, "")) {
                List<ChooseListViewModel> newList = new ArrayList<>();

                Type type = new TypeToken<List<ProjectViewModel2>>() {
                }.getType();
                ArrayList<ProjectViewModel2> postList = new Gson().fromJson(json, type);

                // Posts arrive as a flat list, so each one is wrapped straight into a row without
                // a title step.
                for (ProjectViewModel2 post : postList) {
                    ChooseListViewModel model = new ChooseListViewModel();
                    model.setName(post.getNameToShow());
                    model.setObj(post);
                    newList.add(model);
                }
                setList(newList);
            } else {
                // 处理数据请求失败逻辑
                v_list.onRefreshComplete();
                v_list.onLoadMoreComplete();
            }
        }, error -> {
            handleFetchError(error);
        });
    }

    private void setList(List<ChooseListViewModel> newList) {
        // mList is emptied first because setFootViewContent receives it as the target and the
        // adapter shows whatever that call puts into it.
        mList.clear();
        v_list.setFootViewContent((List) newList, mList, 0, "");
        mAdapter.setItems(mList);
        mAdapter.notifyDataSetChanged();
        // Visibility follows the filled mList rather than newList, so the placeholder appears
        // exactly when the adapter has nothing to show.
        if (mList.size() == 0) {
            v_no_data.setVisibility(View.VISIBLE);
            v_list.setVisibility(View.GONE);
        } else {
            v_no_data.setVisibility(View.GONE);
            v_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the no-network toast when there is no connection and the general failure toast
     * otherwise; in both cases the list is hidden and the placeholder shown, even if rows were
     * shown before.
     */
    private void handleFetchError(VolleyError error) {
        if (!HouseService2.isNetworkConnected(ctx)) {
            UIUtil.showToast(ctx, getString(R.string.no_network));
        } else {
            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
        }

        // 处理数据请求失败逻辑
        v_list.onRefreshComplete();
        v_list.onLoadMoreComplete();
        v_no_data.setVisibility(View.VISIBLE);
        v_list.setVisibility(View.GONE);
    }
}
