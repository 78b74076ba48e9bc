/*
 * Lists the current company's projects that the user has marked as intended, with keyword search
 * and pull-to-refresh. onView chooses the header text and adapter from the "isFx" preference: "1"
 * selects HousesDetailAdapter2 and anything else selects HousesDetailAdapterWD2. Both adapters
 * share the list field with getIntentArea. getIntentArea posts company id, user id, keyword and
 * paging to the GetIntentArea endpoint of the matching base URL, keeps only rows whose isIntetion
 * is "1", and switches between the list and the empty view. Clicks go through an AspectJ
 * around-advice that ends in the static handleClick via ClickClosure. EventBus strings reload or
 * close the screen.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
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
import com.evlenor.adapter.HousesDetailAdapterWD2;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 意向列表界面
 */
@ContentView(R.layout.activity_project)
public class AttentionProjectActivity extends BaseActivityForWhite implements
		OnRefreshListener {
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.listView)
	private RecyclerView listView;
	@ViewInject(R.id.no_date)
	private LinearLayout no_date;
	private Context ctx = this;
	private RecyclerView.Adapter adapter;
	/**
	 * The rows the adapter shows, mutated in place by getIntentArea; listTemp holds the whole
	 * parsed reply before filtering.
	 */
	@AutoList
	private List<Area> list = new ArrayList<>();
	private List<Area> listTemp;
	@AutoList
	private List<Area> list2 = new ArrayList<>();
	private List<Area> listTemp2;
	@ViewInject(R.id.et_search_house)
	private HEditText keyword;
	/**
	 * Every reload resets pageIndex to 1 and nothing here advances it, so one request asks for up
	 * to 3000 rows.
	 */
	private int pageIndex = 1;
	private final int pagesize=3000;
	private TextView yjd_tips;

	@ViewInject(R.id.refresh)
	private SmartRefreshLayout refresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected boolean onViewBefore() {
		return false;

	}

	@Override
	protected void onView() {
		title.setText(getString(R.string.attention_project));
		// 意向列表的头
		View view = View.inflate(ctx, R.layout.project_list_header, null);
		TopBarUtil.setTopStyle(this,R.color.white, true);
		yjd_tips = view.findViewById(R.id.tv);
		if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){//分销
			yjd_tips.setText(getString(R.string.yjd_tips2));
			adapter = new HousesDetailAdapter2(ctx, list);//分销
		}else{//网电
			yjd_tips.setText(getString(R.string.yjd_tips));
			adapter = new HousesDetailAdapterWD2(ctx, list,-1);//网电
		}
		LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
		listView.setLayoutManager(layoutManager);
		listView.setAdapter(adapter);
		// First load uses mode 0, a plain replace with no refresh indicator to close.
		getIntentArea(0);

		refresh.setEnableRefresh(true);
		keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// 隐藏软键盘
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// 发来查询信息
					pageIndex = 1;
					getIntentArea(0);
					AppHelper.hideBoard(ctx);
					return true;
				}
				return false;
			}
		});

		keyword.addTextChangedListener(new TextChanger() {
			@Override
			public void afterEditChanged(Editable s) {
				// Reloads only when the box becomes empty, restoring the unfiltered list; typing
				// itself never triggers a request.
				if (!StringUtil
						.isNotNullOrEmpty(keyword.getText().toString())) {
					pageIndex = 1;
					getIntentArea(0);
				}
			}
		});

	}

	@Override
	protected void onViewAfter() {

	}

	@Override
	@OnClick({ R.id.backBtn, R.id.imageView1 })
	public void onClick(View view) {
		// Packs the activity, the view and a join point built from clickJoinPoint into a
		// ClickClosure and hands it to the AopClickEvent aspect. When the aspect proceeds,
		// ClickClosure.run passes those three values in that order to handleClick.
		AopClickEvent.aspectOf().annotationClick(new ClickClosure(new Object[]{this,view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));

	}

	/**
	 * Static so the closure can call it with the activity as bean. backBtn closes the screen, and
	 * imageView1 reloads from page 1 exactly like the search key.
	 */
	static final void handleClick(AttentionProjectActivity bean, View view, JoinPoint joinPoint) {
		switch ((view.getId())) {
			case R.id.backBtn:
				bean.finish();
				break;
			case R.id.imageView1:
				bean.pageIndex=1;
				bean.getIntentArea(0);
				break;
		}


	}

	/**
	 * Filled once by the static initializer below, before any onClick can run; it describes the
	 * execution of onClick(View).
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;

	static {
		initJoinPoints();
	}
	private static void initJoinPoints(){
		Factory factory = new Factory("AttentionProjectActivity.java", AttentionProjectActivity.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.AttentionProjectActivity", android.view.View.class.getName() , "view", "", "void"), 174);
	}


	/**
	 * RefreshOrLoad: 1 comes from pull-to-refresh and closes the refresh indicator when the reply
	 * or error arrives, 2 keeps existing rows and appends, and any other value replaces the list.
	 */
	private void getIntentArea(final int RefreshOrLoad) {
		Map<String, String> map = new HashMap<String, String>();
		String licenseNo = "";
		String userId = "";
		User user = User.getUser();
		// Without a cached user, empty license and user ids are sent.
		if (user != null) {
			licenseNo = user.getCompanyID();
			userId = user.getUserID();
		}
		map.put("LicenseNo", licenseNo);
		map.put("UserId", userId);
		map.put("Keyword", StringUtil.getEditTextString(keyword));
		map.put("PageIndex", Integer.toString(pageIndex));
		map.put("PageSize", pagesize+"");

		String url = "";
		// Only "1" selects the sale interface, which may also add AgentSalesType when fx_type is
		// non-empty; any other value, including a missing preference, selects the _wd interface.
		if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){//分销
			url = Url.saleInterface;
			if(StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(ctx, "fx_type"))){
				map.put("AgentSalesType",SharedPreferenceUtils.getPrefString(ctx, "fx_type"));
			}
		}else{
			url = Url.saleInterface_wd;
		}
		LogUtils.i("zzzzzzGetIntentArea_map="+map);
		BGYVolley.startRequest(ctx, url + "/GetIntentArea",
				UtilTools.getNetMap(ctx, map, true),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						HouseService2.getPackage(s);
						LogUtils.i("ZzzzzGetIntentArea_r="+HouseService2.getPackage(s));
						// The list is touched only when the reply counts as success; otherwise the
						// rows on screen stay as they were.
						if (HouseService2.isSuccessForDialog(ctx, s, null)) {
							listTemp = JsonUtil.jsonArrayToObjectList(
									HouseService2.getPackage(s), Area.class);
							if (RefreshOrLoad != 2) {
								list.clear();
							}
							// Keeps only intended projects: a reply with isIntetion "1", "0", "1"
							// leaves two rows in list.
							for(int i=0;i<listTemp.size();i++) {
								if ("1".equals(listTemp.get(i).getIsIntetion())) {
									list.add(listTemp.get(i));
								}
							}
							if (list == null || list.size() == 0) {
								no_date.setVisibility(View.VISIBLE);
								listView.setVisibility(View.GONE);
							} else {
								no_date.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
						}
						// Runs whether or not the reply succeeded, so the pull-to-refresh spinner
						// always stops.
						if (RefreshOrLoad == 1) {
							refresh.finishRefresh();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (!HouseService2.isNetworkConnected(ctx)) {
							UIUtil.showToast(ctx, getString(R.string.no_network));
						} else {
							UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
						}
						// On any network error the empty view replaces the list, although list and
						// the adapter still hold the previous rows.
						no_date.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
						if (RefreshOrLoad == 1) {
							refresh.finishRefresh();
						}

					}
				});
	}

	@Override
	public void onEventMainThread(String event) {
		// Both refresh events reload from mode 0; "CLOSE_ACTIVITY" closes the screen.
		switch (event) {
			case "FHTREFRESHLIST":
			case "REFRESHBUILDINGLIST":
				getIntentArea(0);
				break;
			case "CLOSE_ACTIVITY":
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Logs the call with the current time, user name, company id, number and area, then opens the
	 * dialer only from the success listener. No error listener is passed, so a failed log never
	 * dials.
	 */
	private void onLogCallMsg(Area area, String tel){
		Map<String, String> map = new HashMap<>();
		map.put("CallDate", System.currentTimeMillis()+"");
		map.put("CallMan", User.getUser().getName()+"");
		map.put("LicenseNo", User.getUser().getCompanyID());
		map.put("PhoneNumber", tel);
		map.put("AreaId", area.getAreaid());


		String url = "";
		// The branch is the reverse of getIntentArea: here only "0" picks the _wd interface, and a
		// missing preference falls to the sale interface.
		if("0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){//网电
			url = Url.saleInterface_wd;
		}else {//分销
			url = Url.saleInterface;
		}

		BGYVolley.startRequest(ctx, url + "/LogCallMsg", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}, null);

	}

	@Override
	public void onRefresh(@NonNull @androidx.annotation.NonNull RefreshLayout refreshlayout) {
		// Pull-to-refresh reloads from page 1 in mode 1 so the indicator gets closed.
		pageIndex = 1;
		getIntentArea(1);
	}
}
