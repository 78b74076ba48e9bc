package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.MenuGridAdapter;
import com.evlenor.frame.AndroidSelfWebViewActivity;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.MenuModel;
import com.evlenor.model.MyLocation;
import com.evlenor.model.PrivacyAgreementModel;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.AdPopUpDialog;
import com.evlenor.view.NewPrivacyAgreementDialog;
import com.evlenor.view.NoScrollRecycleView;
import com.evlenor.view.PermissionDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Inflater(R.layout.activity_main)
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment3 implements HttpResult {

	@ViewInject(R.id.advertising_fl)
	private FrameLayout advertising_fl;
	@ViewInject(R.id.city)
	private TextView city;
	private AdPopUpDialog dialog;
	@ViewInject(R.id.hotlayout)
	private LinearLayout hotlayout;
	Intent intent;
	private MenuGridAdapter menuGridAdapter;
	@ViewInject(R.id.menuGride)
	private NoScrollRecycleView menuGride;
	private RecyclerView.Adapter promoteAdapter;
	@ViewInject(R.id.promote_houses)
	private RecyclerView promotehouses;
	@ViewInject(2131231991)
	private SmartRefreshLayout refresh;
	private String xskj;
	private List<MenuModel> unExpendMenuList = new ArrayList<>();
	private List<MenuModel> expendMenuList = new ArrayList<>();
	private List<SlideList> list;
	Context ctx;

	@SuppressLint("StringFormatInvalid")
	@Override
	protected void onView(View view) {

		// Must run before any @ViewInject field is used, since those fields stay null until
		// injection.
		ViewUtils.inject(this, view);
		ctx = this.getActivity();
		LogUtils.i("zzzzhomeonView"+1);
		TopBarUtil.setBarTextColorDark(getActivity(), true);

		MyLocation myLocation = MyLocation.getMyLocation();
		LogUtils.i("zzzzhomeonView"+2);
		if(myLocation!=null&&StringUtil.isNotNullOrEmpty(myLocation.getCity())) {
			city.setText(myLocation.getCity());
		}else{
			// With no located city yet, a "being positioned" text is shown instead.
			city.setText(ctx.getResources().getString(R.string.being_positioned));
		}


		// The menu is laid out five items per row.
		menuGride.setLayoutManager(new GridLayoutManager(getActivity(), 5));

		menuGridAdapter = new MenuGridAdapter(getActivity());
		menuGride.setAdapter(menuGridAdapter);

		menuGridAdapter.setItemClickListener(new MenuGridAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(final MenuModel mm) {
				if (mm != null) {
					// 需要登录
					if ("1".equals(mm.getRequireLogin())) {
						if (!User.checkLogin(getActivity())) {
							return;
						}
					}
					// Role "C" users cannot open menu items flagged TouristNotVisit. They get a
					// join-company dialog instead, and the return keeps the menu action from
					// running afterwards.
					if("1".equals(mm.getTouristNotVisit())&&User.getUser()!=null&&"C".equals(User.getUser().getRole())){
						//没有加入门店，加入公司文案 申请加入公司
						final PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.you_have_not_join_any_store2), getString(R.string.apply_to_join_the_company), getString(R.string.not_now), new PermissionDialog.DiaClickListener() {
							@Override
							public void positiveButton() {
								// JoinStatus "1" opens the company detail page. Any other status
								// opens the company search page.
								if("1".equals(User.getUser().getJoinStatus())){
									startActivity(new Intent(getActivity(),CompanyDetailActivity.class));
								}else{
									startActivity(new Intent(getActivity(),FindCompanyActivity.class));
								}
							}

							@Override
							public void negativeButton() {

							}
						});
						dialog.setConfrim(getString(R.string.apply_to_join_the_company));
						dialog.setCancel(getString(R.string.not_now));
						dialog.show();
						return;
					}

					if ("allExpend".equals(mm.getLinkType())) {
						// The expand entry is taken to be the last item of the collapsed list, so
						// it is removed before the hidden items are appended. The list must not be
						// empty here, or remove(size() - 1) throws.
						unExpendMenuList.remove(unExpendMenuList.size() - 1);
  						unExpendMenuList.addAll(expendMenuList);
  						menuGridAdapter.notifyDataSetChanged();
					} else if ("4".equals(mm.getLinkType())) {

						// Known class names switch the MainTab tab (1, 2 or 3) or use a dedicated
						// launcher. This assumes the host activity is a MainTab.
						if ("com.evlenor.tmh.ProjectListFragmentWD".equals(mm.getAndroidLink())) {
							((MainTab) getActivity()).setIndex(1);
						} else if ("com.evlenor.tmh.MyClientsFragment".equals(mm.getAndroidLink())) {
							((MainTab) getActivity()).setIndex(2);
						}else if ("com.evlenor.tmh.ClientPoolActivity".equals(mm.getAndroidLink())) {
							ClientPoolActivity.Companion.startPromote(ctx);
						} else if ("com.evlenor.tmh.CooperationPublicFragment".equals(mm.getAndroidLink())) {
							((MainTab) getActivity()).setIndex(3);
						} else if ("com.evlenor.tmh.BuildingListActivity_FOLLOW_ENTRANCE".equals(mm.getAndroidLink())) {
							BuildingListActivity.lauchBLActivity(ctx, 3);
						}else {
							Intent intent = null;
							try {
								// Any other name is loaded by reflection. An unknown class name
								// only prints a stack trace and opens nothing.
								intent = new Intent(getActivity(), Class.forName(mm.getAndroidLink()));
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
							if (intent != null) {
								startActivity(intent);
							}
						}
					} else if ("3".equals(mm.getLinkType())) { // 直接跳转到web
						if (StringUtil.isNotNullOrEmpty(mm.getLink())) {
							LWebViewActivity.start(ctx, mm.getLink(), "", true, null);
						}
					} else if ("2".equals(mm.getLinkType())) { // 小程序

						WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping", "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID");

					} else if ("1".equals(mm.getLinkType())) {
						// web
						String u = mm.getLink();
						if (StringUtil.isNotNullOrEmpty(u)) {
							// Makes sure the link has a q parameter before the q values are
							// appended. For example, "…/page" becomes "…/page?q=" and "…/page?a=1"
							// becomes "…/page?a=1&q=".
							if (!u.contains("?q=") && !u.contains("&q=")) {
								if (!u.contains("?")) {
									u += "?q=";
								} else {
									u += "&q=";
								}
							}

							u = u + SystemUtils.getQparames();
							if(User.getUser()!=null
									&&"1".equals(User.getUser().getIsTwo())){
								u += "&isTwo=1";
							}
							// vci is "1" for "true" and "0" for any other non-blank value. It is
							// null when there is no user or the flag is blank, and string
							// concatenation then writes "&IsViewCommission=null".
							String vci="";
							if(User.getUser()!=null
									&&User.getUser().getIsViewCommission()!=null
									&&User.getUser().getIsViewCommission().trim().length()>0){
								if("true".equals(User.getUser().getIsViewCommission())){
									vci="1";
								}else{
									vci="0";
								}
							}else{
								vci=null;
							}
							// SpecialCar links get their own parameter set and open in
							// AndroidSelfWebViewActivity. The return skips the generic web
							// handling below.
							if (u.contains("SpecialCar")) {
								u = u + "&role=" + SystemUtils.getRoleStr() + "&isViewCommission=" + SystemUtils.getIsViewCommission() +
										"&userId=" + SystemUtils.getUserIdStr() +
										"&handTel=" + SystemUtils.getUserPhoneStr() + "&city=" + MyLocation.getMyLocation().getCity() +
										"&provice=" + MyLocation.getMyLocation().getProvince() + "&companyId=" +
										SystemUtils.getCompanyIDStr() + "&hasNav=1";
								AndroidSelfWebViewActivity.start(getActivity(), u, "", true, null, false);
								return;
							} else if (u.contains("im_client")) {
								intent = new Intent(ctx, HWebViewActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// These two branches pass the link exactly as configured, so the q
								// and isTwo parameters added above are not sent.
								intent.putExtra("URL", mm.getLink());
								ctx.startActivity(intent);
							} else if (u.contains("fxOptList")) {
								Intent intent = new Intent(ctx, HWebViewActivity.class);
								intent.putExtra("URL", mm.getLink());
								ctx.startActivity(intent);
							} else {
	 					    	String fullUrl = u + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity() +
										"&role=" + SystemUtils.getRoleStr() + "&assetsType=3" + SystemUtils.getIsViewCommissionULRP()
										+ "&handTel=" + SystemUtils.getUserPhoneStr() + SystemUtils.getIsViewCommissionULRP() +"&IsViewCommission="+vci
										+ "&uid=" + SystemUtils.getUserIdStr() + "&isAgree="+"1" + "&cid=" +SystemUtils.getCompanyIDStr();
								 // Sale/Caliber pages use the overload that takes an extra false
								 // flag. All other pages use the default overload.
								 if(u.contains("Sale/Caliber")){
 								LWebViewActivity.start(ctx, fullUrl, "", true, null,false);
							}else{

								LWebViewActivity.start(ctx, fullUrl, "", true, null);
							}
							}

						}
					}
				}
			}
		});

		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		promotehouses.setLayoutManager(manager);
		promotehouses.setHasFixedSize(true);
		promotehouses.setItemViewCacheSize(20);
		promotehouses.setDrawingCacheEnabled(true);
		promotehouses.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
		//停止滑动时关闭嵌套滑动并刷新列表
		promotehouses.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// 0 is RecyclerView.SCROLL_STATE_IDLE. When idle, nested scrolling is turned off
				// and the list is redrawn. While dragging or settling, nested scrolling is turned
				// back on.
				if(newState==0){
					promotehouses.setNestedScrollingEnabled(false);
					promoteAdapter.notifyDataSetChanged();
	            }else{
					promotehouses.setNestedScrollingEnabled(true);
	            }
			}
		});

		Map<String,String> map = new HashMap<>();
		map.put("北京", "中国");
		map.put("上海", "中国");
		map.put("四川", "中国");
		map.put("重庆", "中国");
		Set<String> it = map.keySet();
		for (String key : it){
			LogUtils.i("value:"+map.get(key)+"--key:"+key);
		}
		LogUtils.i("zzzzhomeonView"+3);
		// 刷新webView 配置
		WebViewConfig.refreshConfig(ctx, true);
		LogUtils.i("zzzzhomeonView"+4);
		getPrivacyInfo();
		getAppUpdateInfo();
		 promotehouses.setAdapter(promoteAdapter);

		// A logged-out user with isFx "1" gets no hot-sale section. With isFx "1" and a user, the
		// area list is requested for the located city, or for "" when there is no location.
		if (User.getUser() == null && "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {// 取消热销标识
			hotlayout.setVisibility(View.GONE);
		} else {
			Log.d("TAG", "isFx:::" + SharedPreferenceUtils.getPrefString(ctx, "isFx"));
			if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
				String city = MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "";
				getIntentAreaList(city);
				hotlayout.setVisibility(View.VISIBLE);
			} else {
				getrecommendData();
			}
		}

		WebViewConfig config = WebViewConfig.getConfig();
		if (config != null) {
		 // xskj is left unset when no WebView config has been loaded.
		 xskj= config.getCaliberUrl();
		}
		GetSlideList(false, true);
		getMenu();

		refresh.setEnableLoadMore(false);
		refresh.setOnRefreshListener(refreshLayout -> {

			// Being offline only shows a toast. The refresh still goes ahead and issues its
			// requests.
			if (!HouseService2.isNetworkConnected(ctx))
				UIUtil.showToast(ctx, getString(R.string.no_network));

			init();
			if (User.getUser() == null && "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {// 取消热销标识
				hotlayout.setVisibility(View.GONE);
			} else {
				if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
					String city = MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "";
					getIntentAreaList(city);
				} else {
					getrecommendData();
				}
				hotlayout.setVisibility(View.VISIBLE);
			}

			// Outside isFx mode, every refresh forces the language to "zh". The advertising strip
			// is loaded only for logged-in users and hidden otherwise.
			if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
				advertising_fl.setVisibility(View.GONE);
			}else{
				SharedPreferenceUtils.setPrefString(ctx,"language","zh");
				UtilTools.selectLanguage(ctx,"zh");
				if (User.isLogin()) {
					rgScrollList(false);
				} else {
					advertising_fl.setVisibility(View.GONE);
				}
			}



		});
		init();
	}

	/**
	 * Asks which agreements (FHTMH001, FHTMH002) are still unread. The caller is identified by
	 * user id when logged in, otherwise by a device code. Every outcome ends in getAppUpdateInfo:
	 * after the dialog is confirmed, when nothing is unread, or when the request fails.
	 */
	private void getPrivacyInfo() {
		Map map = new HashMap();
		map.put("protocolCodeList",new String[]{"FHTMH001","FHTMH002"});
		if(StringUtil.isNotNullOrEmpty(SystemUtils.getUserIdStr())) {
			map.put("type","userId");
			map.put("userId",SystemUtils.getUserIdStr());
		}else{
			map.put("type","deviceId");
			map.put("userId", UtilTools.getOnlyCode(getActivity()));
		}
		BGYVolley.startRequest(getActivity(), Url.saleInterface_wd+"/ProtocolListUserUnRead", UtilTools.getNetObjectMap(getActivity(), map, true), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				String ztemp = HouseService2.getPackage(response);
				LogUtils.i("ztemp=" + ztemp);
				LogUtils.i("zzzzzRgScrollList_map=" + String.valueOf(map));
				// The package can come back as the literal text "null", which counts as nothing to
				// show.
				if (HouseService2.isSuccess(getActivity(), response, null) && StringUtil.isNotNullOrEmpty(ztemp) && !"null".equals(ztemp)) {
     					List list = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), PrivacyAgreementModel.class);
					NewPrivacyAgreementDialog dialogFragment = new NewPrivacyAgreementDialog(getActivity(), list);
					dialogFragment.show(getActivity().getFragmentManager(), "NewPrivacyAgreementDialog");
					dialogFragment.setConfirmListener(new NewPrivacyAgreementDialog.ConfirmListener() {
						@Override
						public void onConfirm() {
							getAppUpdateInfo();
   						}
					});
				}else{
					getAppUpdateInfo();
				}
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				getAppUpdateInfo();

			}
		});
	}

}
