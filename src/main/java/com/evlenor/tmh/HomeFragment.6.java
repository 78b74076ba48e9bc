package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.adapter.MenuGridAdapter;
import com.evlenor.frame.AndroidSelfWebViewActivity;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.HWebViewActivityForXSKJ;
import com.evlenor.frame.HWebViewActivityForYGGY;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.Area;
import com.evlenor.model.ExModule;
import com.evlenor.model.GridItem;
import com.evlenor.model.MenuModel;
import com.evlenor.model.MyLocation;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.AdPopUpDialog;
import com.evlenor.view.PermissionDialog;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 * Home fragment. Views are bound from activity_main by ViewInject. The tile grid is rebuilt by
 * initDatas from login state, role and the isFx preference.
 */
@SuppressLint("ValidFragment") @Inflater(R.layout.activity_main)
public class HomeFragment extends BaseFragment3 implements HttpResult{
	@ViewInject(R.id.linear) private LinearLayout menuLinear;
	@ViewInject(R.id.get_bonus) private TextView get_bonus;
	@ViewInject(R.id.focusRe) private RelativeLayout focusRe;
	@ViewInject(R.id.jjRe) private RelativeLayout jjRe;
	@ViewInject(R.id.hzRe) private RelativeLayout hzRe;
	@ViewInject(R.id.mapRe) private RelativeLayout mapRe;
	@ViewInject(R.id.customRe) private RelativeLayout customRe;
	@ViewInject(R.id.zsRe) private RelativeLayout zsRe;
	 /**
	  * Shared by several click handlers and overwritten on each click.
	  */
	 Intent intent;
	 private boolean showAllAp;
	 private List<Area> list2;
	 private List<SlideList> list;
	 private StateListDrawable drawable;
	 private List<ExModule> listTemp3;
	 /** 悬浮窗 */
	 private AdPopUpDialog dialog;
	 private List<GridItem> dataList ;
	 private MenuGridAdapter menuGridAdapter;
	 private String xskj;
	 Context ctx;
	 /**
	  * Rebuilds the home icon grid for the current login state and role. ctx must be set before
	  * this runs, and menuGridAdapter too on the paths that call setData. listTemp is read only
	  * when the all-applications tile is clicked. ObjList is rendered once at the end.
	  */
	 private void initDatas(
			 List<ExModule> listTemp,String gxgg,String sunAgent,String xskj) {
		
	 	// A fresh list on every call; the all-applications click keeps a reference to this same
	 	// list.
	 	List<ExModuleIcon> ObjList = new ArrayList<>();
	 	// dataList is a field emptied in place, so any holder of the same list sees it cleared. A
	 	// null or empty list is left alone.
	 	if(dataList!=null&&dataList.size()>0){
	 		dataList.clear();
		}
		// This local list2 shadows the field of the same name; the field is not touched here.
		List<MenuModel> list2 = new ArrayList<>();

		// Logged out: menuLinear is hidden and the grid gets five entries. Tiles are still built
		// here; those that need an account check login only when clicked.
		if (!User.isLogin())
		{
			setVisible(View.GONE, menuLinear);
			addHZLP(list2);
			addDTZF(list2);
			addWYTJ(list2);
			addWDXY(list2);
			addJJHD(list2);
			menuGridAdapter.setData(list2);
			ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.exclusive_houses),
					SystemUtils.isChangeSkin(getActivity())?R.drawable.zsfy_xinchun:R.drawable.zsfy, R.mipmap.tj) {
				@Override
				public void onClick(View v) {
					super.onClick(v);
					// The click does nothing unless checkLogin returns true.
					if (User.checkLogin(MyApplication.ctx))
					{
						// Users whose role is "C" get a join-company dialog instead of the target
						// page. Its positive button opens company details when join status is "1"
						// and the company search otherwise. Its negative button does nothing.
						if (User.getUser() != null && "C".equals(User.getUser().getRole()))
						{
							PermissionDialog dialog = new PermissionDialog(getActivity(),
									getString(R.string.you_have_not_join_any_store2), getString(R.string.apply_to_join_the_company)
									, getString(R.string.not_now), new PermissionDialog.DiaClickListener()
							{
								@Override
								public void positiveButton()
								{
									if ("1".equals(User.getUser().getJoinStatus())){
										startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
									}else {
										startActivity(new Intent(getActivity(), FindCompanyActivity.class));
									}
								}

								@Override
								public void negativeButton()
								{
								}
							});
							dialog.setConfrim(getString(R.string.apply_to_join_the_company));
							dialog.setCancel(getString(R.string.not_now));
							dialog.show();
						}else {
							SpecialRoomActivity.lauchBLActivity(ctx);
						}
					}

				}
			});
			ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.bxfy),
					SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun : R.drawable.ic_icon_khzy) {
				@Override
				public void onClick(View v) {
					super.onClick(v);
					SystemUtils.turnTOBX(getActivity());
				}
			});
			ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment),
					SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun : R.drawable.ic_icon_khzy) {
				@Override
				public void onClick(View v) {
					super.onClick(v);
					if (User.checkLogin(MyApplication.ctx)) {
						intent = new Intent(ctx,ClientResourceActivity.class);
						startActivity(intent);
					}
				}
			});
			ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.look_house_by_car),
					SystemUtils.isChangeSkin(getActivity()) ?R.drawable.zckf2_xinchun: R.drawable.zckf2) {
				@Override
				public void onClick(View v) {
					super.onClick(v);
					if (User.checkLogin(MyApplication.ctx))
					{
						if (User.getUser() != null && "C".equals(User.getUser().getRole())){
							// Same role "C" dialog as on the exclusive-houses tile.
							PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.you_have_not_join_any_store2)
									, getString(R.string.apply_to_join_the_company), getString(R.string.not_now), new PermissionDialog.DiaClickListener()
							{
								@Override
								public void positiveButton()
								{
									if ("1".equals(User.getUser().getJoinStatus())){
										startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
									}else {
										startActivity(new Intent(getActivity(), FindCompanyActivity.class));
									}
								}

								@Override
								public void negativeButton()
								{
								}
							});
							dialog.setConfrim(getString(R.string.apply_to_join_the_company));
							dialog.setCancel(getString(R.string.not_now));
							dialog.show();
						}else
						{
							// The first parameter starts with "?", so the base from
							// getSpecialCar() is taken to have no query. The same parameters are
							// built in the other branches, with hasNav and companyId in a
							// different order.
							String url = WebViewConfig.getConfig().getSpecialCar()+
									"?role=" + SystemUtils.getRoleStr() + "&isViewCommission=" + SystemUtils.getIsViewCommission()+
									"&userId=" + SystemUtils.getUserIdStr() + "&handTel="+ SystemUtils.getUserPhoneStr()+
									"&city=" + MyLocation.getMyLocation().getCity() + "&provice=" + MyLocation.getMyLocation().getProvince() +
									"&companyId=" + SystemUtils.getCompanyIDStr()+
									"&hasNav=1" + "&q="+SystemUtils.getQparames();
							AndroidSelfWebViewActivity.start(getActivity(), url,"", true,null,false);
						}
						
					}
				}
			});
		}
		else if (User.getUser() != null)
		{

			// This is reached only when logged in with a non-null user. A logged-in session whose
			// user is null gets no role tiles, only the all-applications tile below. The four role
			// branches test isTwo, admin or agent, and the isFx preference. They use
			// non-short-circuit &, so every operand is evaluated. Admin is tested before agent, so
			// a user who is both takes the admin branch. Any other combination, including isFx not
			// "1", falls to the final else.
			if ((!"1".equals(User.getUser().getIsTwo()) & User.getUser().isAdmin()& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))))
			{
				// setIconBg runs in every role branch except the single-level agent one.
				setIconBg();
				if ("1".equals(User.getUser().getIsShowPub()))
				{
					// isShowPub "1" shows hzRe in place of focusRe; jjRe and menuLinear are shown
					// either way.
					setVisible(View.VISIBLE, hzRe, jjRe,menuLinear);
					setVisible(View.GONE, mapRe, focusRe, customRe,zsRe);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.attention_project),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.gzlp_xinchun:R.drawable.gzlp) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,AttentionProjectActivity.class);
								// NEW_TASK lets ctx.startActivity launch even when ctx is not an
								// Activity. Handlers that call the fragment's own startActivity do
								// not set it.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun:R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,ClientResourceActivity.class);
								startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);

							if (User.checkLogin(MyApplication.ctx))
							{
								Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								if (User.getUser() != null){									
									// xskj here is the method parameter, which shadows the field
									// of the same name. The "&" join assumes it already carries a
									// query: "…?t=1" gives "…?t=1&uid=42&cid=7". With no user, the
									// intent carries no URL extra at all.
									intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
								}
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.result_ranking),R.drawable.yjpm) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,PlayerRankingActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
				}
				else
				{
					setVisible(View.VISIBLE, focusRe, jjRe,menuLinear);
					setVisible(View.GONE, mapRe, hzRe, customRe,zsRe);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun:R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,ClientResourceActivity.class);
								startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								if (User.getUser() != null){									
									intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
								}
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.result_ranking),R.drawable.yjpm) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,PlayerRankingActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun:R.drawable.czzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							// isFx is read again on every click. The choice between the web guide
							// and the native guide therefore follows the current preference, not
							// the value that selected this branch.
							if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
							{
								WebViewConfig.openCCZY(ctx);
							}
							else
							{
								OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
							}
						}
					});
				}
			}
			else if ((!"1".equals(User.getUser().getIsTwo()) & User.getUser().isAgent()& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))))
			{
				setVisible(View.VISIBLE, customRe, focusRe,menuLinear);
				setVisible(View.GONE, mapRe, jjRe, hzRe,zsRe,jjRe);
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
					@Override
					public void onClick(View v) {
						super.onClick(v);

						if (User.checkLogin(MyApplication.ctx))
						{
							Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							if (User.getUser() != null){								
								intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
							}
							ctx.startActivity(intent);
						}
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun:R.drawable.czzy) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
						{
							WebViewConfig.openCCZY(ctx);
						}
						else
						{
							OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
						}
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun: R.drawable.fdjs) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						intent = new Intent(ctx,CountActivity.class);
						ctx.startActivity(intent);
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),R.drawable.sfjs) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						WebViewConfig.openSFJS(ctx);
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun:R.drawable.yggy) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						intent = new Intent(ctx,HWebViewActivityForYGGY.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// The agreement preference is read at click time. "?isAgree=1" is joined
						// with "?", so sunAgent is taken to have no query of its own. An empty or
						// null sunAgent is passed on unchanged.
						if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree")) && StringUtil.isNotNullOrEmpty(sunAgent)){
							intent.putExtra("URL", sunAgent+"?isAgree=1");
						}else{							
							intent.putExtra("URL", sunAgent);
						}
						ctx.startActivity(intent);
					}
				});
			}
			else if ((("1".equals(User.getUser().getIsTwo()) & User.getUser().isAdmin())& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))))
			{
				setIconBg();
				if ("1".equals(User.getUser().getIsShowPub()))
				{
					setIconBg();
					setVisible(View.VISIBLE, hzRe, jjRe,menuLinear);
					setVisible(View.GONE, mapRe, focusRe, customRe,zsRe);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.attention_project),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.gzlp_xinchun:R.drawable.gzlp) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,AttentionProjectActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun:R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,ClientResourceActivity.class);
								startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								if (User.getUser() != null){									
									intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
								}
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.result_ranking),R.drawable.yjpm) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,PlayerRankingActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
				}
				else
				{
					setVisible(View.VISIBLE, focusRe, jjRe,menuLinear);
					setVisible(View.GONE, mapRe, hzRe, customRe,zsRe);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								if (User.getUser() != null){									
									intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
								}
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.result_ranking),R.drawable.yjpm) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,PlayerRankingActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun:R.drawable.czzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
							{
								WebViewConfig.openCCZY(ctx);
							}
							else
							{
								OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
							}

						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun: R.drawable.fdjs) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							intent = new Intent(ctx,CountActivity.class);
							ctx.startActivity(intent);

						}
					});
				}
			}
			else if ((("1".equals(User.getUser().getIsTwo()) &User.getUser().isAgent())& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))))
			{
				setIconBg();
				setVisible(View.VISIBLE, customRe, focusRe,menuLinear);
				setVisible(View.GONE, mapRe, jjRe, hzRe,zsRe);
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						if (User.checkLogin(MyApplication.ctx))
						{
							Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							if (User.getUser() != null){								
								intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
							}
							ctx.startActivity(intent);
						}
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun:R.drawable.czzy) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
						{
							WebViewConfig.openCCZY(ctx);
						}
						else
						{
							OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
						}
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun: R.drawable.fdjs) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						intent = new Intent(ctx,CountActivity.class);
						ctx.startActivity(intent);

					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),R.drawable.sfjs) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						WebViewConfig.openSFJS(ctx);
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun:R.drawable.yggy) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						intent = new Intent(ctx,HWebViewActivityForYGGY.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree")) && StringUtil.isNotNullOrEmpty(sunAgent)){
							intent.putExtra("URL", sunAgent+"?isAgree=1");
						}else{							
							intent.putExtra("URL", sunAgent);
						}
						ctx.startActivity(intent);
					}
				});
			}
			else
			{
				addHZLP(list2);
				addDTZF(list2);
				addWYTJ(list2);
				addWDXY(list2);
				// Fallback menu: the order of these add calls is the grid order.
				// menuGridAdapter.setData is called only here and in the logged-out branch. The
				// role branches leave the adapter's data as it was and show menuLinear instead of
				// hiding it.
				setVisible(View.GONE, menuLinear);
				// Admins get the WDYJ menu entry plus the bonus tile; everyone else gets JJHD
				// instead.
				if (User.getUser().isAdmin())
				{
					addWDYJ(list2);
					menuGridAdapter.setData(list2);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.bonus_activity),R.drawable.bonus_activity,R.drawable.get_bonus) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							String url = WebViewConfig.getConfig().getDailyActivitiesUrl();
							// This makes the URL end with an open q parameter, so getQparames()
							// becomes its value. "…/act" becomes "…/act?q=" and "…/act?a=1"
							// becomes "…/act?a=1&q=". If q= is already present nothing is added,
							// and the parameters are joined straight onto the URL's end.
							if (!url.contains("?q=") && !url.contains("&q=")) {
								if (!url.contains("?"))
									url += "?q=";
								else
									url += "&q=";
							}

							LWebViewActivity.start(ctx, url + SystemUtils.getQparames() + "&Province="
											+ MyLocation.getMyLocation().getProvince() + "&City="
											+ MyLocation.getMyLocation().getCity() + "&role="
									+ SystemUtils.getRoleStr()+ "&assetsType=3"+ SystemUtils.getIsViewCommissionULRP(), "",
									true,
									null);
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.exclusive_houses),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.zsfy_xinchun:R.drawable.zsfy,R.mipmap.tj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								if (User.getUser() != null && "C".equals(User.getUser().getRole()))
								{
									PermissionDialog dialog = new PermissionDialog(getActivity(),
											getString(R.string.you_have_not_join_any_store2), getString(R.string.apply_to_join_the_company)
											, getString(R.string.not_now), new PermissionDialog.DiaClickListener()
									{
										@Override
										public void positiveButton()
										{
											if ("1".equals(User.getUser().getJoinStatus())){
												startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
											}else {
												startActivity(new Intent(getActivity(), FindCompanyActivity.class));
											}
										}

										@Override
										public void negativeButton()
										{
										}
									});
									dialog.setConfrim(getString(R.string.apply_to_join_the_company));
									dialog.setCancel(getString(R.string.not_now));
									dialog.show();
								}else {
									SpecialRoomActivity.lauchBLActivity(ctx);
								}
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.look_house_by_car),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.zckf2_xinchun:R.drawable.zckf2) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								if (User.getUser() != null && "C".equals(User.getUser().getRole())) {
									PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.you_have_not_join_any_store2)
											, getString(R.string.apply_to_join_the_company), getString(R.string.not_now), new PermissionDialog.DiaClickListener()
									{
										@Override
										public void positiveButton()
										{
											if ("1".equals(User.getUser().getJoinStatus())){
												startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
											}else {
												startActivity(new Intent(getActivity(), FindCompanyActivity.class));
											}
										}

										@Override
										public void negativeButton()
										{
										}
									});
									dialog.setConfrim(getString(R.string.apply_to_join_the_company));
									dialog.setCancel(getString(R.string.not_now));
									dialog.show();
								}else {
									String url = WebViewConfig.getConfig().getSpecialCar() +
											"?role=" + SystemUtils.getRoleStr() + "&isViewCommission=" + SystemUtils.getIsViewCommission() +
											"&userId=" + SystemUtils.getUserIdStr() + "&handTel="+ SystemUtils.getUserPhoneStr()+
											"&city=" + MyLocation.getMyLocation().getCity() + "&provice=" + MyLocation.getMyLocation().getProvince() +
											"&hasNav=1" + "&companyId=" + SystemUtils.getCompanyIDStr()+ "&q="+SystemUtils.getQparames();
									AndroidSelfWebViewActivity.start(getActivity(), url,"", true,null,false);
								}
								
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.bxfy),
							SystemUtils.isChangeSkin(getActivity()) ?R.drawable.ic_icon_khzy_xinchun: R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							SystemUtils.turnTOBX(getActivity());
						}
					});

				}
				else
				{
					addJJHD(list2);
					menuGridAdapter.setData(list2);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.exclusive_houses),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.zsfy_xinchun:R.drawable.zsfy,R.mipmap.tj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								if (User.getUser() != null && "C".equals(User.getUser().getRole())) {
									PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.you_have_not_join_any_store2)
											, getString(R.string.apply_to_join_the_company), getString(R.string.not_now), new PermissionDialog.DiaClickListener()
									{
										@Override
										public void positiveButton()
										{
											if ("1".equals(User.getUser().getJoinStatus())){
												startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
											}else {
												startActivity(new Intent(getActivity(), FindCompanyActivity.class));
											}
										}

										@Override
										public void negativeButton()
										{
										}
									});
									dialog.setConfrim(getString(R.string.apply_to_join_the_company));
									dialog.setCancel(getString(R.string.not_now));
									dialog.show();
								}else {
									SpecialRoomActivity.lauchBLActivity(ctx);
								}
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.bxfy),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun:R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							SystemUtils.turnTOBX(getActivity());
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun :R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,ClientResourceActivity.class);
								startActivity(intent);
								
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.look_house_by_car),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.zckf2_xinchun:R.drawable.zckf2) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								if (User.getUser() != null && "C".equals(User.getUser().getRole()))
								{
									PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.you_have_not_join_any_store2)
											, getString(R.string.apply_to_join_the_company), getString(R.string.not_now), new PermissionDialog.DiaClickListener()
									{
										@Override
										public void positiveButton()
										{
											if ("1".equals(User.getUser().getJoinStatus())){
												startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
											}else {
												startActivity(new Intent(getActivity(), FindCompanyActivity.class));
											}
										}

										@Override
										public void negativeButton()
										{
										}
									});
									dialog.setConfrim(getString(R.string.apply_to_join_the_company));
									dialog.setCancel(getString(R.string.not_now));
									dialog.show();
									
								}else {
									String url = WebViewConfig.getConfig().getSpecialCar() + "?role="
											+ SystemUtils.getRoleStr() + "&isViewCommission=" + SystemUtils.getIsViewCommission()
											+ "&userId=" + SystemUtils.getUserIdStr() + "&handTel="
											+ SystemUtils.getUserPhoneStr()
											+ "&city=" + MyLocation.getMyLocation().getCity() + "&provice=" + MyLocation.getMyLocation().getProvince() +
											"&hasNav=1" + "&companyId=" + SystemUtils.getCompanyIDStr()+ "&q="+SystemUtils.getQparames();
									AndroidSelfWebViewActivity.start(getActivity(), url,"", true,null,false);
								}
							}
						}
					});
					
				}
			}
		}
		// With showAllAp true, the all-applications tile is never added.
		if (!showAllAp) {
			// Because && binds tighter than ||, this reads as "no user, or the user is neither the
			// single-level nor the two-level agent with isFx "1"". In effect the tile is added
			// unless the user is an agent and isFx is "1". The null test comes first, so the later
			// getUser() calls never see null.
			if(User.getUser()==null||!(!"1".equals(User.getUser().getIsTwo()) & User.getUser().isAgent()& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))&&!("1".equals(User.getUser().getIsTwo()) & User.getUser().isAgent()& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))&&!("1".equals(User.getUser().getIsTwo()) & User.getUser().isAgent()& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))){
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.all_application), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.all_application_xinchun:R.drawable.all_application) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						// Nothing in this method adds to ObjList after the all-applications tile,
						// so removing the last element drops this tile itself. The extra modules
						// from listTemp are then appended and the grid is rendered again. Any tile
						// added after the expander would be removed here instead.
						ObjList.remove(ObjList.size() - 1);
						addExObj(listTemp, ObjList,sunAgent);
						addExModule(ObjList);
					}
				});
			}
		}

		// ObjList can be empty here, for a logged-in session with a null user and showAllAp true.
		addExModule(ObjList);
	}
}
