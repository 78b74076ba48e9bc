/*
 * Shows a paged list of operation guides fetched from the GetGuideList service, in one of three
 * modes chosen by the entrance type extra. The home entrance adds a header row and sends searches
 * to a new instance of this activity in search mode. The search entrance reloads the list in place
 * for the typed keyword, and every other type hides the search bar and filters by its own number.
 * onCreate reads extras and wires listeners, getDataList requests the current page and advances
 * it, and onLoadMore repeats the mode's request.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.OperateGuideRVAdapter;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.OperateGuideModel;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityOperaGuideBinding;
import com.lidroid.xutils.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperaGuideActivity extends BaseToolbarActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * 首页入口0
     */
    public static final int MAIN_ENTRANCE = 0;
    public static final int LCQYP_ENTRANCE = 1;
    public static final int MDXXBGP_ENTRANCE = 2;
    public static final int YJJSP_ENTRANCE = 3;
    public static final int JJRZHP_ENTRANCE = 4;
    public static final int APPSYP_ENTRANCE = 5;
    /**
     * 搜索结果页入口6
     */
    public static final int SEARCH_ENTRANCE = 6;
    /**
     * Source retention means the annotation only guides lint at call sites; the type read from
     * intent extras is not checked at runtime, so any int other than 0 or 6 lands in the filtered
     * branch of onCreate.
     */
    @IntDef({MAIN_ENTRANCE, LCQYP_ENTRANCE, MDXXBGP_ENTRANCE,YJJSP_ENTRANCE,JJRZHP_ENTRANCE,APPSYP_ENTRANCE,SEARCH_ENTRANCE})
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType{}
    /**
     * Extra keys shared by lauchOGActivity, which writes all but the module name, and onCreate,
     * which reads them.
     */
    private static final String ENTRANCETYPPE_EXTRA = "entranceTyoe";

    private static final String TITLE_EXTRA = "title";
    private static final String MODULENAME_EXTRA = "moduleName";
    private static final String KEYWORD_EXTRA = "keyWord";
    ActivityOperaGuideBinding binding;
    OperateGuideRVAdapter adapter;
    private String keywrod="";
    /**
     * Next page to request, starting at 1; getDataList adds one only when a page comes back
     * non-empty, and every new search resets it to 1.
     */
    int index = 1;
    private String moduleName = "";
    private @EntranceType
    int type = MAIN_ENTRANCE;
    private String keywordStr="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_opera_guide);
        binding.setClick(new Click());
        String title = getResources().getString(R.string.operation_guide);
        adapter = new OperateGuideRVAdapter(this);
        binding.refresh.setEnableRefresh(false);
        binding.refresh.setEnableLoadMore(true);
        binding.refresh.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapter);
        // Each extra is read only when present, so missing keys keep the field defaults; an empty
        // passed title, as home searches send, falls back to the operation_guide string.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if(getIntent().getExtras().get(TITLE_EXTRA) != null) {
                String pTitle = getIntent().getExtras().getString(TITLE_EXTRA);
                if (StringUtil.isNotNullOrEmpty(pTitle)) {
                    title = pTitle;
                }
            }
            if(getIntent().getExtras().get(ENTRANCETYPPE_EXTRA) != null) {
                type = getIntent().getExtras().getInt(ENTRANCETYPPE_EXTRA);
            }
            if(getIntent().getExtras().get(MODULENAME_EXTRA) != null) {
                moduleName = getIntent().getExtras().getString(MODULENAME_EXTRA);
                }
            if(getIntent().getExtras().get(KEYWORD_EXTRA) != null) {
                keywordStr = getIntent().getExtras().getString(KEYWORD_EXTRA);
            }

        }
        // Search mode starts with the empty view shown and the list hidden; the first non-empty
        // response flips them.
        if (type == SEARCH_ENTRANCE) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.rv.setVisibility(View.GONE);
            binding.keyword.setText(keywordStr);
            binding.search.setOnClickListener(new KeywordSearchClickListener(OperaGuideActivity.this));
            binding.keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action is consumed; returning false leaves other
                    // actions to default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        adapter.clearData();
                        index = 1;
                        getDataList("", binding.keyword.getText().toString().trim());
                        return true;
                    }
                    return false;
                }
            });
            getDataList("",binding.keyword.getText().toString().trim());

        } else {
            binding.empty.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);
            if (type == MAIN_ENTRANCE) {
                binding.search.setOnClickListener(new HomeSearchClickListener(OperaGuideActivity.this));
                binding.keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // Home mode does not search in place: it starts a new instance in
                            // search mode carrying the trimmed keyword.
                            lauchOGActivity(OperaGuideActivity.this,-1,Intent.FLAG_ACTIVITY_NEW_TASK,"",
                                    binding.keyword.getText().toString().trim(),SEARCH_ENTRANCE);
                            return true;
                        }
                        return false;
                    }
                });
                // The header row goes to the adapter before the first request, which sends no
                // guide type or keyword, so the home list is unfiltered.
                addHeadData();
                getDataList("", "");
            } else {
                binding.searchLinear.setVisibility(View.GONE);
                // Other entrances filter by their numeric type, for example type 3 is sent as
                // guidetype "3".
                getDataList(String.valueOf(type), "");
            }
        }
        setTitle(title);
    }

    /**
     * Callers must set index first: searches reset it to 1, while load-more leaves it at the next
     * page.
     */
    final void getDataList(String guideType, String keyWord) {
        Map<String, Object> map = new HashMap<>();
        // Empty or null filters are omitted rather than sent blank, so getDataList("", "") asks
        // for the unfiltered list.
        if (StringUtil.isNotNullOrEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }
        if (StringUtil.isNotNullOrEmpty(guideType)) {
            map.put("guidetype", guideType);
        }
        map.put("pageIndex", index);
        // Ten items per page; pageIndex goes as a number while pageSize goes as the string "10".
        map.put("pageSize", "10");
        BGYVolley.startRequest(OperaGuideActivity.this, Url.HOST + "PersonnalGuideService/GetGuideList",
                UtilTools.getNetObjectMap(OperaGuideActivity.this, map, true), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String res) {
                        LogUtils.i("操作指引data=" + HouseService2.getPackage(res));
                        if (HouseService2.isSuccessForDialog(OperaGuideActivity.this, res, null)) {
                            OperateGuideModel model = JsonUtil.jsonToObject(HouseService2.getPackage(res), OperateGuideModel.class);
                            if (model != null && model.getData() != null) {
                                // Loading state means this response answers a load-more, so only
                                // that load is finished and the list and empty view keep their
                                // visibility.
                                if (binding.refresh.getState() == RefreshState.Loading) {
                                    binding.refresh.finishLoadMore();
                                } else {
                                    if (model.getData().size() > 0) {
                                        binding.empty.setVisibility(View.GONE);
                                        binding.rv.setVisibility(View.VISIBLE);
                                    } else {
                                        // For an empty first page, non-search modes set the
                                        // no-data text while search keeps the empty view's own
                                        // text; the home mode leaves the list visible.
                                        if (type != SEARCH_ENTRANCE) {
                                            binding.empty.setText(getResources().getString(R.string.app_nodata));
                                        }
                                        if (type != MAIN_ENTRANCE) {
                                            binding.empty.setVisibility(View.VISIBLE);
                                            binding.rv.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                // Page advances only on a non-empty result: page 1 with 10 items
                                // moves index to 2, while an empty page 2 leaves index at 2 so the
                                // next load-more asks again.
                                if (model.getData().size() > 0) {
                                    index += 1;
                                }
                                adapter.setData(model.getData(),keyWord);
                            } else {
                                // Without usable data, and in the failure branch below, the only
                                // cleanup is finishing a pending load-more.
                                if (binding.refresh.getState() == RefreshState.Loading) {
                                    binding.refresh.finishLoadMore();
                                }
                            }
                        } else {
                            if (binding.refresh.getState() == RefreshState.Loading) {
                                binding.refresh.finishLoadMore();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Offline gives a no-network toast, any other failure a generic one; index
                        // is untouched, so the next load-more retries the same page.
                        if (!HouseService2.isNetworkConnected(OperaGuideActivity.this)) {
                            UIUtil.showToast(OperaGuideActivity.this, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(OperaGuideActivity.this, getString(R.string.pub_fail_net));
                        }
                        if (binding.refresh.getState() == RefreshState.Loading) {
                            binding.refresh.finishLoadMore();
                        } else if (binding.refresh.getState() == RefreshState.Refreshing) {
                            binding.refresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * A single placeholder model with show type 1, sent with the current keyword text as the home
     * list's first data.
     */
    private void addHeadData() {
        List<OperateGuideModel> datas = new ArrayList<>();
        OperateGuideModel model = new OperateGuideModel();
        model.setShowType(1);
        datas.add(model);
        adapter.setData(datas,binding.keyword.getText().toString().trim());
    }

    /**
     * Context must be an Activity or the cast throws ClassCastException; a negative requestCode
     * such as -1 means no result comes back to the caller.
     */
    public static void lauchOGActivity(Context context, int requestCode, int flag, String pTitle,
                                       String keyWord, @EntranceType int entranceTyoe) {
        Intent intent = new Intent(context, OperaGuideActivity.class);
        intent.setFlags(flag);
        intent.putExtra(TITLE_EXTRA, pTitle);
        intent.putExtra(ENTRANCETYPPE_EXTRA, entranceTyoe);
        intent.putExtra(KEYWORD_EXTRA,keyWord);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Repeats the filter chosen in onCreate for the mode, reading the keyword field live in
        // search mode.
        if (type == MAIN_ENTRANCE) {
            getDataList("", "");
        }else if (type == SEARCH_ENTRANCE){
            getDataList("", binding.keyword.getText().toString().trim());
        }else {
            getDataList(String.valueOf(type), "");
        }

    }
    public class Click {
        public void kf(View v) {
            WebViewConfig config = WebViewConfig.getConfig();
            // Opens the web page only when a config exists and its service URL is non-empty;
            // otherwise the tap does nothing.
            if (config != null && StringUtil.isNotNullOrEmpty(config.getTMHAIServiceUrl())) {
                LWebViewActivity.start(OperaGuideActivity.this, config.getTMHAIServiceUrl(), "",
                        true,null);
            }
        }
    }
}
