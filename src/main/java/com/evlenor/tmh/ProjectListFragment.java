/*
 * Shows a paged, searchable list of Area records fetched from the sales interface, with
 * pull-to-refresh and load-more. onView binds the views and an adapter over the shared `list`,
 * then wires the keyword box, the scroll listener and the refresh layout. Every trigger (search
 * key, typed text, search button, EventBus strings, pull refresh) resets `pageIndex` to 1 and
 * calls getIntentAreaList, while load-more calls it without resetting. The response handler then
 * replaces or appends rows and moves `pageIndex` forward. EventBus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.HousesDetailAdapter2;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.Inflater;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Inflater(R.layout.fragment_project)
@SuppressLint("ValidFragment")
public class ProjectListFragment extends BaseFragment3 implements OnLoadMoreListener,OnRefreshListener {
	// 定义刷新相关的参数
	@AutoList
	private List<Area> list = new ArrayList<Area>();
	/**
	 * Holds the most recently parsed page, which is merged into `list` before the adapter is
	 * notified.
	 */
	private List<Area> listTemp;
	private Context ctx;
	//标题栏
	@ViewInject(R.id.backBtn)
	private ImageButton backBtn;
	@ViewInject(R.id.listView)
	private RecyclerView listView;
	@ViewInject(R.id.no_date)
	private LinearLayout no_date;
	@ViewInject(R.id.refresh)
	private SmartRefreshLayout refresh;
	
	@ViewInject(R.id.keyword)
	private HEditText keyword;
	@ViewInject(R.id.root)
	private RelativeLayout root;
	private HousesDetailAdapter2 adapter;
	/**
	 * Next page to request, 1-based; only a successful response with a non-empty page moves it
	 * forward.
	 */
	private int pageIndex = 1;
	private final int pagesize = 20;

	@AutoList
	private List<Area> list2 = new ArrayList<Area>();
	private List<Area> listTemp2;
	
	// 实例化一个页面
	public ProjectListFragment(Context context) {
		super();
		// Kept for the adapter, preference reads, network requests and toasts, since all of these
		// take this context rather than the fragment's own.
		this.ctx = context;
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);//注册EventBus
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	protected void onView(View view) {
		ViewUtils.inject(this, view);
		LogUtils.i("zzzzzzProjectListFragment_onView");
		backBtn.setVisibility(View.GONE);
		// Passes R.color.white and true to TopBarUtil to style the top bar for this screen.
		TopBarUtil.setTopStyle(getActivity(), R.color.white, true);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		listView.setLayoutManager(manager);
		// RecyclerView 自身尺寸不随内容变化
		listView.setHasFixedSize(true);
		// 增加数据缓存
		listView.setItemViewCacheSize(20);
		listView.setDrawingCacheEnabled(true);
		listView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		// When scrolling stops (state 0, idle), nested scrolling is turned off and the adapter is
		// refreshed once; while dragging or settling it is turned back on.
		listView.addOnScrollListener(new RecyclerView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == 0){//滑动停止
					listView.setNestedScrollingEnabled(false);
					adapter.notifyDataSetChanged();
				} else{
					listView.setNestedScrollingEnabled(true);
					}
			}
		});
		// The adapter is given `list` itself, so later clear and addAll calls change what it shows
		// once notifyDataSetChanged runs.
		adapter = new HousesDetailAdapter2(ctx,list);
		listView.setAdapter(adapter);
		refresh.setOnRefreshListener(this);
		refresh.setOnLoadMoreListener(this);
		refresh.setEnableRefresh(true);
		refresh.setEnableLoadMore(true);
		// The first load runs only if the fragment is already visible here; otherwise the list
		// stays empty until an event, a search or a pull refresh.
		if (isVisible()){
			getIntentAreaList(0);
		}

		keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
				if (i == EditorInfo.IME_ACTION_SEARCH){//键盘上搜索键
					//搜索程序
					pageIndex = 1;
					getIntentAreaList(0);
					AppHelper.hideBoard(ctx);
					// Returning true consumes the search action; any other action is passed on.
					// Mode 0 makes the response replace the list, so no clear is needed here.
					return true;
				}
				return false;
			}
		});

		keyword.addTextChangedListener(new TextChanger() {
			@Override
			public void afterEditChanged(Editable s) {
				// Only non-empty text triggers a search, so clearing the box leaves the current
				// results in place.
				if (StringUtil.isNotNullOrEmpty(keyword.getText().toString())){
					pageIndex = 1;
					if (list != null && adapter != null){
						list.clear();
						adapter.notifyDataSetChanged();
					}
					getIntentAreaList(0);
				}
			}
		});
	}
	// 定义点击事件
	@OnClick(value = { R.id.imageView1, R.id.linear_empty })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imageView1://搜索按钮
				pageIndex = 1;
				if (list != null && adapter != null){
					list.clear();
					adapter.notifyDataSetChanged();
				}
				getIntentAreaList(0);
				break;
			// R.id.linear_empty is bound too but falls through here and does nothing.
			default:
				break;
		}
	}
	
	/*
	*  获取楼盘项目列表
	* */
	private void getIntentAreaList(final int RefreshOrLoad) {
		// RefreshOrLoad selects the mode: 1 is pull refresh, 2 is load more, and any other value
		// (0 here) is a fresh load. Only mode 2 keeps the rows already in `list`.
		Map<String, String> map = new HashMap<String, String>();
		User user = User.getUser();
		String companycode = "";
		String userID = "";
		if (user != null) {
			companycode = user.getCompanyID();
			userID = user.getUserID();
		}
	   // With no user, or a user without a company ID, no request is sent.
	   if (StringUtil.isNotNullOrEmpty(companycode)){
		   map.put("LicenseNo", companycode);// 公司ID
		   map.put("UserId", userID);
		   map.put("Keyword", StringUtil.getEditTextString(keyword));//关键字
		   map.put("PageIndex", Integer.toString(pageIndex));// 当前第几页
		   map.put("PageSize", Integer.toString(pagesize));// 每页记录数
		   map.put("SearchType", "3");
		   // AgentSalesType is sent only when the "fx_type" preference is non-empty.
		   if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(ctx, "fx_type"))) {
			   map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(ctx, "fx_type"));// 经纪人类型
		   }

		   String urlInterface = Url.saleInterface;
		   LogUtils.i("zzzzzzGetIntentAreaList_map2=" + map);
		   // Captures the page that was actually sent, so the next page is based on it and not on
		   // whatever `pageIndex` holds when the response arrives.
		   final int requestPage = pageIndex;
		   BGYVolley.startRequest(ctx, urlInterface + "/GetIntentAreaList",
				   UtilTools.getNetMap(ctx, map, true),
				   new Response.Listener<String>() {

					   @Override
					   public void onResponse(String response) {
						   HouseService2.getPackage(response);
						   LogUtils.i("ZzzzzGetIntentAreaList="+ HouseService2.getPackage(response));
						   if (HouseService2.isSuccessForDialog(ctx, response, null)) {
							   listTemp = (List<Area>) JsonUtil.jsonArrayToObjectList(
									   HouseService2.getPackage(response),
									   Area.class);
							   if (RefreshOrLoad != 2){
								   list.clear();
							   }
							   list.addAll(listTemp);
							   // Example: page 1 returns 20 rows, so `pageIndex` becomes 2 and
							   // load-more asks for page 2. If page 2 comes back empty,
							   // `pageIndex` stays 2 and the next load-more asks for page 2 again.
							   if (listTemp!= null && listTemp.size() > 0){
									pageIndex = requestPage + 1;// 可以再刷
							   }
							   // The empty view and the refresh layout are shown as alternatives,
							   // depending on whether any rows remain after the merge.
							   if (list == null || list.size() == 0){
								   no_date.setVisibility(View.VISIBLE);
								   refresh.setVisibility(View.GONE);
							   }else{
								   no_date.setVisibility(View.GONE);
								   refresh.setVisibility(View.VISIBLE);
							   }
							   adapter.notifyDataSetChanged();
							   // Modes 0 and 2 both end in finishLoadMore; only mode 1 ends a pull
							   // refresh.
							   if (RefreshOrLoad == 1) {
								   refresh.finishRefresh();
							   } else {
								   refresh.finishLoadMore();
							   }
						   }else{
							   if (RefreshOrLoad == 1) {
								   refresh.finishRefresh(false);
							   } else {
								   refresh.finishLoadMore();
							   }
						   }
					   }
				   }, new Response.ErrorListener() {
					   @Override
					   public void onErrorResponse(VolleyError error) {
						   // Picks the toast text by whether the device has a connection. The
						   // empty view is shown while the current rows are kept.
						   if (!HouseService2.isNetworkConnected(ctx)) {
							   UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
						   }else{
							   UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
						   }
						   no_date.setVisibility(View.VISIBLE);
						   if (RefreshOrLoad == 1) {
							   refresh.finishRefresh(false);
						   } else {
							   refresh.finishLoadMore();
						   }
					   }
				   });
	   }
	}
	
	/**
	 * 记录呼叫的次数和时间
	 */
	private void onLogCallMsg(final Area area, final String tel) {
		Map<String, String> map = new HashMap<String, String>();
		// CallDate is sent as epoch milliseconds in string form.
		map.put("CallDate", System.currentTimeMillis() + "");// 当前拨打电话的时间
		map.put("CallMan", User.getUser().getName() + "");// 操作人
		map.put("LicenseNo", User.getUser().getCompanyID());// 公司ID
		map.put("PhoneNumber", tel);
		map.put("AreaId", area.getAreaid());

		String domainName = SharedPreferenceUtils.getPrefString(ctx, "isFx");
		String domain = Url.saleInterface;
		// The "isFx" preference equal to "0" switches the request to the saleInterface_wd host.
		if ("0".equals(domainName)){
			domain = Url.saleInterface_wd;
		}
		BGYVolley.startRequest(ctx, domain + "/LogCallMsg",
				UtilTools.getNetMap(ctx, map, true),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// The dialer opens only after the log request succeeds; no error listener
						// is given, so a failed request never opens it.
						Intent intent = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:" + tel));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				}, null);
	}

	/**
	 * EventBus delivers posted String events here on the main thread. The three keys reload the
	 * same way, and any other key is ignored.
	 */
	public void onEventMainThread(String key) {
		switch (key) {
			case "REFRESHBUILDINGLIST":
				pageIndex = 1;
				if (list != null && adapter != null){
					list.clear();
					adapter.notifyDataSetChanged();
				}
				getIntentAreaList(0);
				break;
			case "FHTREFRESHLIST":
				LogUtils.i("Zzzzzzhash_projectlist="+this.hashCode());
				pageIndex = 1;
				if (list != null && adapter != null){
					list.clear();
					adapter.notifyDataSetChanged();
				}
				getIntentAreaList(0);
				break;

			case "PROJECT_LIST_CLICK":
				pageIndex = 1;
				if (list != null && adapter != null){
					list.clear();
					adapter.notifyDataSetChanged();
				}
				getIntentAreaList(0);
				break;
		}
	}
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Keeps `pageIndex` as left by the last non-empty page, so this requests the next page and
		// appends it.
		getIntentAreaList(2);
	}
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// The list is cleared before the request, so the screen is empty until the first page
		// arrives.
		if (list != null && adapter != null){
			list.clear();
			adapter.notifyDataSetChanged();
		}
		pageIndex = 1;
		getIntentAreaList(1);
	}

}
