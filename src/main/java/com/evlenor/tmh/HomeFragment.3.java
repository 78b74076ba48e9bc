package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.CulturalTourismAdapter;
import com.evlenor.adapter.HousesDetailAdapter2;
import com.evlenor.adapter.HousesDetailAdapterWD2;
import com.evlenor.adapter.SaleNaturallyAdapter;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.Constant;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.upload.UpdateDialog;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * 首页
 */
@Inflater(R.layout.activity_main)
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment3 implements HttpResult {
	
	/**
	 * Used both as a Context and, for permission requests, cast to Activity.
	 */
	Context ctx;
	
	private List<Area> list2;
		
	
	//推荐楼盘
	private List<Area> list4,
			           saleList,
			           culturalList; 
	@ViewInject(R.id.promote_houses)
	private RecyclerView promotehouses;
	@ViewInject(R.id.qyjm)
	private TextView qyjm;
	@ViewInject(R.id.recyclerView_sale)
	private RecyclerView recyclerView_sale;
	@ViewInject(R.id.recyclerView_cultural)
	private RecyclerView recyclerView_cultural;
	@ViewInject(R.id.sale_hot_nationally)
	private TextView sale_hot_nationally;
	@ViewInject(R.id.cultural_tourism_project)
	private TextView cultural_tourism_project;
	@ViewInject(R.id.background_qgrx)
	private TextView background_qgrx;
	@ViewInject(R.id.background_wlxm)
	private TextView background_wlxm;
	private SaleNaturallyAdapter saleNaturallyAdapter;
	private CulturalTourismAdapter mCulturalTourismAdapter;
	@ViewInject(R.id.more)
	private TextView more;
	@ViewInject(R.id.more2)
	private TextView more2;
	private boolean isFirstView = false;
	private RecyclerView.Adapter promoteAdapter;
	@ViewInject(R.id.city)
	private TextView city;
	@ViewInject(R.id.advertising_fl)
	private FrameLayout advertising_fl;
	@ViewInject(R.id.line)
	private View line;
	private StateListDrawable drawable;
	@ViewInject(R.id.message_notification2)
	TextView message_notification2;
	@ViewInject(R.id.msg_cl)
	ConstraintLayout msg_cl;

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.i("ZzzzhomeonDestroy");
		// Unregisters from EventBus so the bus keeps no reference to a destroyed fragment.
		EventBus.getDefault().unregister(this);
	}

	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {

			// Set whenever the fragment is hidden, and cleared by the next setUserVisibleHint
			// call.
			isFirstView = true;
		}
	}
	
	/**
	 * type is a View visibility constant: 0 is VISIBLE and 8 is GONE. Every view passed must be
	 * non-null, and an empty argument list does nothing.
	 */
	public void setVisible(int type, View... views) {

		for (int i = 0; i < views.length; i++) {

			views[i].setVisibility(type);

		}

	}
	
	@Override
	public void onPause() {
		super.onPause();
		LogUtils.i("执行了onPause");
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isFirstView) {
			isFirstView = false;
		}
	}
	
	@SuppressLint("StringFormatInvalid")
	@Override
	public void onResume() {
		super.onResume();
		LogUtils.i("执行了onResume");
		// For logged-out users the message area stays hidden in both branches, because it is made
		// visible nowhere in this method.
		if (!User.isLogin()) {
			msg_cl.setVisibility(View.GONE);
		}
		// When isFx is "1", the list2 adapter is used and the message area and the national hot
		// sale and cultural tourism sections are all hidden. Otherwise they are shown and list4 is
		// used.
		if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
			promoteAdapter = new HousesDetailAdapter2(ctx, list2);
			msg_cl.setVisibility(View.GONE);
			// 8 is View.GONE.
			setVisible(8, sale_hot_nationally,more,cultural_tourism_project,
					more2,recyclerView_sale,recyclerView_cultural,
					background_qgrx,background_wlxm);
		} else {

			if (User.isLogin()) {
				if (SystemUtils.isChangeSkin(getActivity())) {
					message_notification2.setBackgroundResource(R.drawable.msg_notification_iv_xinchun);
				}
				LogUtils.i("zzzz="+(User.getUser() != null ? User.getUser().getUserID():""));
				getAppMsgNoReadCount();
				if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
					getAppMsg();
				}

			}

			// 0 is View.VISIBLE.
			setVisible(0, sale_hot_nationally,more,cultural_tourism_project,
					more2,recyclerView_sale,recyclerView_cultural,
					background_qgrx,background_wlxm);
			// Phone taps from the list are routed to onLogCallMsg so each call is logged through
			// the fragment.
			promoteAdapter = new HousesDetailAdapterWD2(ctx, list4, 0) {
				@Override
				protected void tel(Area area, String tel) {
					HomeFragment.this.onLogCallMsg(area, tel);
				}
			};

		}
		// The adapter is rebuilt on every resume so that a change of the isFx preference since the
		// last resume takes effect.
		promotehouses.setAdapter(promoteAdapter);
		getCommissionMsgCount();

		if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
			getBringNewPeople();
		}
		
	}

	/**
	 * Both branches send the same APPEditionControl request with version, app type and product
	 * headers. The isFx "1" branch hides the ad frame, city and divider. The other branch builds
	 * the home lists and starts the area and advertising loads.
	 */
	private void getAppUpdateInfo() {

		if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {

			promoteAdapter = new HousesDetailAdapter2(ctx, list2);
			advertising_fl.setVisibility(View.GONE);
			city.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			// mkdir creates only the last path segment and its result is ignored, so this works
			// only if the parent directory already exists.
			File file = new File(Constant.PROGRAMROOT);
			if (!file.exists()) {
				file.mkdir();
			}
			Map<String, String> headers= new HashMap<String, String>();
			headers.put("APPEdition", SystemUtils.getAppVersion(getActivity()));
			headers.put("AppType", "1");
			headers.put("ProductName", "示例房产平台");
			BGYVolley.startRequest(ctx, false, Url.saleInterface_wd + "/APPEditionControl",
					UtilTools.getNetMapNoIMEI(ctx, headers, true), (response) -> {
						if (HouseService2.isSuccess(ctx, (String)response, null)) {
							try {
								JSONObject response2 = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage((String)response),
										"com/evlenor/tmh/HomeFragment$5", "onResponse");
								LogUtils.i("版本信息:" + response2);
								final String IsNew = response2.optString("IsNew");
								final String IsForce = response2.optString("IsForce");
								final String EditionContent = response2.optString("EditionContent");
								final String APPEdition = response2.optString("APPEdition");
								final String DownloadUrl = response2.optString("DownloadUrl");
								// An update is offered only when IsNew is "1" and DownloadUrl is
								// non-empty. A missing key reads as "" through optString, so it
								// counts as "no update".
								if ("1".equals(IsNew) && StringUtil.isNotNullOrEmpty(DownloadUrl)) {// 有新版本
									// ctx is cast to Activity here, so it must be an Activity
									// instance whenever the update check runs. If storage
									// permission is denied, neither the update dialog nor the ad
									// popup appears.
									PermissionUtil.getInstance().checkAndRequestPermissions((Activity)ctx, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
											new PermissionUtil.PermissionListener() {
										@Override
										public void onPermissionGranted() {
											try {
												Date date = new Date();
												// The non-forced prompt is limited to once per
												// calendar day. The day is stored as an eight-digit
												// yyyyMMdd string, and any stored value that differs
												// from today's re-enables the prompt.
												SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
												String currentTime = simpleDateFormat.format(date);
												String date3 = SharedPreferenceUtils.getPrefString(ctx, "version", "version", "");
												if (!"1".equals(IsForce) && !date3.equals(currentTime)) {
													// The day is recorded before the dialog is shown, so
													// a dialog that fails to show still uses up that
													// day's prompt.
													SharedPreferenceUtils.setPrefString(ctx, "version", "version", currentTime);
													new UpdateDialog(getActivity(), DownloadUrl, "1".equals(IsForce), EditionContent, APPEdition).show();
												} else if ("1".equals(IsForce)) {
													new UpdateDialog(getActivity(), DownloadUrl, "1".equals(IsForce), EditionContent, APPEdition).show();
												} else {
													// The ad popup is shown only when no update dialog
													// was shown. It is skipped when the launching
													// intent's "pos" extra is "personalCenter" or
													// "TOPROJECTLIST", or when BaseConstance.isShowTP is
													// set.
													if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
															&& getActivity().getIntent().getExtras().get("pos") != null) {
														String pos = getActivity().getIntent().getExtras().getString("pos");
														if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
															if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
																adPopup();
															}
														}

													} else {

														if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
															adPopup();
														}

													}

												}
											} catch (Exception e) {
												e.printStackTrace();

											}
										}

										@Override
										public void onPermissionDenied() {
										}
									}, String.format(ctx.getString(R.string.please_allow_access_storage_space_permission),
											ctx.getString(R.string.app_name)),
											ctx.getString(R.string.ok4), ctx.getString(R.string.no),
											String.format(ctx.getString(R.string.request_access_storage_apace_permission), ctx.getString(R.string.app_name)),
											ctx.getString(R.string.ok3), ctx.getString(R.string.no));
								} else {
									// In this branch the ad popup is gated only by "pos" and
									// isShowTP, without the isFx check used at the
									// granted-permission path.
									if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
											&& getActivity().getIntent().getExtras().get("pos") != null) {
										String pos = getActivity().getIntent().getExtras().getString("pos");
										if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
											if (!BaseConstance.isShowTP ) {
												adPopup();
											}
										}

									} else {

										if (!BaseConstance.isShowTP) {
											adPopup();
										}
									}

								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					},  (error) -> {
						// After a network failure the user gets a toast, and the same ad popup
						// rules as a normal "no update" response still apply.
						UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
						if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
								&& getActivity().getIntent().getExtras().get("pos") != null) {
							String pos = getActivity().getIntent().getExtras().getString("pos");
							if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
								if (!BaseConstance.isShowTP) {
									adPopup();
								}
							}

						} else {

							if (!BaseConstance.isShowTP) {
								adPopup();
							}

						}
					}, null, 50);
		} else {
			File file = new File(Constant.PROGRAMROOT);
			if (!file.exists()) {
				file.mkdir();
			}
			Map<String, String> headers= new HashMap<String, String>();
			headers.put("APPEdition", SystemUtils.getAppVersion(getActivity()));
			headers.put("AppType", "1");
			headers.put("ProductName", "示例房产平台");
			BGYVolley.startRequest(ctx, false, Url.saleInterface_wd + "/APPEditionControl",
					UtilTools.getNetMapNoIMEI(ctx, headers, true), (response) -> {
						if (HouseService2.isSuccess(ctx, (String)response, null)) {
							try {
								JSONObject response2 = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage((String)response),
										"com/evlenor/tmh/HomeFragment$6", "onResponse");
								LogUtils.i("版本信息:" + response2);
								final String IsNew = response2.optString("IsNew");
								final String IsForce = response2.optString("IsForce");
								final String EditionContent = response2.optString("EditionContent");
								final String APPEdition = response2.optString("APPEdition");
								final String DownloadUrl = response2.optString("DownloadUrl");
								if ("1".equals(IsNew) && StringUtil.isNotNullOrEmpty(DownloadUrl)) {// 有新版本
									PermissionUtil.getInstance().checkAndRequestPermissions((Activity)ctx, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
											new PermissionUtil.PermissionListener() {
										@Override
										public void onPermissionGranted() {
											try {
												Date date = new Date();
												SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
												String currentTime = simpleDateFormat.format(date);
												String date3 = SharedPreferenceUtils.getPrefString(ctx, "version", "version", "");
												if (!"1".equals(IsForce) && !date3.equals(currentTime)) {
													SharedPreferenceUtils.setPrefString(ctx, "version", "version", currentTime);
													new UpdateDialog(getActivity(), DownloadUrl, "1".equals(IsForce), EditionContent, APPEdition).show();
												} else if ("1".equals(IsForce)) {
													new UpdateDialog(getActivity(), DownloadUrl, "1".equals(IsForce), EditionContent, APPEdition).show();
												} else {
													if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
															&& getActivity().getIntent().getExtras().get("pos") != null) {
														String pos = getActivity().getIntent().getExtras().getString("pos");
														if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
															if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
																adPopup();
															}
														}

													} else {

														if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
															adPopup();
														}

													}

												}
											} catch (Exception e) {
												e.printStackTrace();

											}
										}

										@Override
										public void onPermissionDenied() {
										}
									}, String.format(ctx.getString(R.string.please_allow_access_storage_space_permission),
											ctx.getString(R.string.app_name)),
											ctx.getString(R.string.ok4), ctx.getString(R.string.no),
											String.format(ctx.getString(R.string.request_access_storage_apace_permission), ctx.getString(R.string.app_name)),
											ctx.getString(R.string.ok3), ctx.getString(R.string.no));
								} else {
									if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
											&& getActivity().getIntent().getExtras().get("pos") != null) {
										String pos = getActivity().getIntent().getExtras().getString("pos");
										if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
											if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
												adPopup();
											}
										}

									} else {

										if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
											adPopup();
										}
									}

								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					},  (error) -> {
						UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
						if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
								&& getActivity().getIntent().getExtras().get("pos") != null) {
							String pos = getActivity().getIntent().getExtras().getString("pos");
							if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
								if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
									adPopup();
								}
							}

						} else {

							if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
								adPopup();
							}

						}
					}, null, 50);

			promoteAdapter = new HousesDetailAdapterWD2(ctx, list4, 0) {
				@Override
				protected void tel(Area area, String tel) {
					HomeFragment.this.onLogCallMsg(area, tel);
				}
			};
			//热销楼盘adapter
			LinearLayoutManager from = new LinearLayoutManager(ctx);
			from.setOrientation(LinearLayoutManager.HORIZONTAL);
			recyclerView_sale.setLayoutManager(from);
			saleNaturallyAdapter = new SaleNaturallyAdapter(ctx,saleList);
			recyclerView_sale.setAdapter(saleNaturallyAdapter);

			//文旅项目
			LinearLayoutManager from1 = new LinearLayoutManager(ctx);
			from1.setOrientation(LinearLayoutManager.HORIZONTAL);
			recyclerView_cultural.setLayoutManager(from1);
			mCulturalTourismAdapter = new CulturalTourismAdapter(ctx,culturalList);
			recyclerView_cultural.setAdapter(mCulturalTourismAdapter);

			// The advertising scroll list is loaded only for logged-in users. Otherwise its frame
			// is hidden.
			if (User.isLogin()) {
				rgScrollList(false);
			} else {
				advertising_fl.setVisibility(View.GONE);
			}
			city.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			// qyjm is shown only to an admin user whose approve status is not "1". It is hidden
			// when there is no user.
			if (User.getUser() != null && User.getUser().isAdmin() && !("1".equals(User.getUser().getApproveStatus()))) {
				qyjm.setVisibility(View.VISIBLE);
			} else {
				qyjm.setVisibility(View.GONE);

			}
			getAreaListByCity();
			setVisible(0, background_qgrx,sale_hot_nationally,more,
					background_wlxm,cultural_tourism_project,more2,
					recyclerView_sale,recyclerView_cultural);

			// Requests area type "4" for the current location. When no location is known, empty
			// city and province strings are sent instead of null.
			getAreaListByAreaType("4", 		MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "" ,
					MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "");

		}

	}
}
