/*
 * Splash screen that runs startup checks, decides which screen comes next and ends by finishing
 * itself. onCreate goes fullscreen, shows a notice on a rooted device, checks the app signature
 * and registers on EventBus. The first window focus calls init, which refreshes the remote
 * WebViewConfig. The EVENT_REFRESHCONFIG event then routes to the privacy policy, to a convention
 * web page, or to isLogin. isLogin either re-logs in the stored user or goes to goMain, which
 * loads the slide list and opens MillionPopupActivity or MainTab. isFirst moves from 0 to 1 to 2
 * so each stage runs once.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Constant;
import com.evlenor.frame.HWebViewActivityForYGGY;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.MyLocation;
import com.evlenor.model.ScreenOnPictureUrl;
import com.evlenor.model.ScreenPictureUrl;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.SignCheck;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.DES;
import com.evlenor.view.ConfirmInfoDialog;
import com.evlenor.view.RefuseLoginDialog2;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.caldevan.usagestats.Config;
import com.caldevan.usagestats.WdUsageStats;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wg.lcy.http.RetrofitUtils;

/**
 * Implements HttpResult only through the two overrides at the end of the class; all startup
 * requests go through BGYVolley callbacks instead.
 */
public class StartUpActivity extends Activity implements HttpResult {
	/**
	 * Startup stage: 0 until the first window focus, 1 once init has run, 2 once the config event
	 * has been routed; focus changes and events can repeat, and this counter stops them from
	 * repeating the work.
	 */
	private int isFirst = 0;
	/**
	 * Captured when the activity is constructed and used for prefs, dialogs and intents, including
	 * inside the Volley callbacks.
	 */
	private Context ctx = this;
	private ImageView iv;

	@Override
	protected void onCreate(Bundle arg0) {
		// The fullscreen flag is set before super.onCreate and setContentView, so it is already in
		// place when the splash layout is inflated.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(arg0);
		setContentView(R.layout.view_guidepage);
		TopBarUtil.setTopStyle(this, R.color.white, true);
		iv = (ImageView) findViewById(R.id.iv);

		// The root check only shows a notice; startup carries on either way.
		boolean isRootPhone = isRoot();
		if (isRootPhone == true) {
			UIUtil.showInfo(ctx, getString(R.string.in_root_tips));
		}

		SignCheck signCheck = new SignCheck(getApplicationContext());
		// If the signing certificate does not match this fixed fingerprint, a non-cancelable
		// dialog is shown whose only button finishes the activity and exits through AppHelper. The
		// code below still runs while the dialog is up.
		if(!signCheck.check("D4:10:57:92:4E:BB:B5:4E:9C:97:E4:3A:F6:EC:A8:BB:6C:D0:C4:74")){
 			ConfirmInfoDialog confirmInfoDialog = new ConfirmInfoDialog(
 					ctx, "", getString(R.string.not_normal_app_tips),
 					new ConfirmInfoDialog.DiaClickListener() {
 						@Override
 						public void clickButton() {
 							finish();
 							AppHelper.getInstance().exit();
 						}
 					});
 			confirmInfoDialog.setCancelable(false);
 			confirmInfoDialog.show();
		}
		// Needed so onEventMainThread receives the String events that drive routing; the matching
		// unregister is in onDestroy.
		EventBus.getDefault().register(StartUpActivity.this);

		// The language pref is overwritten with "zh" on every launch, whatever was stored before.
		SharedPreferenceUtils.setPrefString(this, "language", "zh");

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// init is deferred to the first focus gain and guarded by isFirst, so regaining focus
			// later, for example after a dialog closes, does not refresh the config again.
			if (isFirst == 0) {
				isFirst = 1;
				init();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// A null permissions array does nothing. Otherwise a single -1, which is
		// PackageManager.PERMISSION_DENIED, in grantResults clears the stored user and skips
		// login. The loop assumes grantResults is at least as long as permissions.
		if (permissions != null) {
			boolean isAllow = true;
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] == -1) {
					isAllow = false;
				}
			}
			if (isAllow) {
				login();
			} else {
				SharedPreferenceUtils
						.setPrefString(MyApplication.ctx, "user", null);
				goMain();
			}
		}
	}

	/**
	 * Sets the DES class name on RetrofitUtils before the config refresh starts. Routing then
	 * waits for the EVENT_REFRESHCONFIG event, which is acted on only while isFirst is 1.
	 */
	private void init() {
		LogUtils.i("zzzzzdefaultDES=" + DES.class.getCanonicalName());
		RetrofitUtils.defaultDES = DES.class.getCanonicalName();
		WebViewConfig.refreshConfigNoIMEI(this, true);
	}

	/**
	 * greenrobot EventBus calls this by its method name on the main thread for every posted
	 * String, so any other string is ignored here.
	 */
	public void onEventMainThread(String event) {
		if ("EVENT_REFRESHCONFIG".equals(event)) {
			// Setting isFirst to 2 makes the routing below and the WXAPI registration run only
			// once, even if the config event is posted again.
			if (isFirst == 1) {
				if (isFirst == 1) {
					isFirst = 2;

					// Routing order: privacy policy first, then the convention page, then isLogin.
					// A config with no privacy protocol skips both checks and goes straight to
					// isLogin.
					if (WebViewConfig.getConfig() != null
							&& StringUtil.isNotNullOrEmpty(WebViewConfig
									.getConfig()
									.getPrivacyProtocol())) {
						String lookAgreement = SharedPreferenceUtils.getPrefString(getApplicationContext(), "lookAgreement");
						// The whole protocol string is compared with the one the user last viewed.
						// With config "v2" and stored "v1", the policy screen opens again. This
						// activity finishes, and AGREEE_PRIVACY later resumes the flow through
						// isLogin.
						if(!WebViewConfig.getConfig().getPrivacyProtocol().equals(lookAgreement)){
							startActivity(new Intent(this,PrivatePolicyActivity.class ));
							finish();
						} else if (!"1".equals(SharedPreferenceUtils
								.getPrefString(ctx, "sunshineConventionIsAgree"))) {
							// The convention page opens only when it has not been agreed to ("1")
							// and a SunAgent URL exists; without a URL, login proceeds anyway.
							if (StringUtil.isNotNullOrEmpty(
									WebViewConfig.getConfig().getSunAgent())) {
								String url = WebViewConfig.getConfig()
										.getSunAgent();
								Intent intent = new Intent(ctx,
										HWebViewActivityForYGGY.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.putExtra("URL", url);
								startActivity(intent);
								finish();
							} else {
								isLogin();
							}
						} else {
							isLogin();
						}
					} else {
						isLogin();
					}
				}
				// Runs after whichever route was taken, even when this activity has already called
				// finish, so the WXAPI instance is still created and registered through the
				// application context.
				MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx,
						Constant.weiChatAPPId, false);
				MyApplication.api.registerApp(Constant.weiChatAPPId);
			}
		}else if ("AGREEE_PRIVACY".equals(event)){
			isLogin();
		}
	}


	private ArrayList<ScreenOnPictureUrl> list;

	/*
	 * 获取程序跳转首页轮播图
	 */
	public void getPicturesUrl() {
		// The request carries Type "1" and the current province and city from MyLocation, wrapped
		// by UtilTools.getNetMap.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Type", "1");
		map.put("Province", MyLocation.getMyLocation().getProvince());
		map.put("City", MyLocation.getMyLocation().getCity());
		BGYVolley.startRequest(ctx, true, Url.saleInterface_wd + "/GetSlideList", UtilTools.getNetMap(ctx, map, true),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						LogUtil.i("弹屏数据：" + HouseService2.getPackage(response));
						// Every path through this handler finishes the splash, opening either
						// MainTab or MillionPopupActivity.
						boolean flag = HouseService2.isSuccessForDialog(
								StartUpActivity.this.ctx, response, null);
						if (flag) {
							List<ScreenPictureUrl> list = JsonUtil
									.jsonArrayToObjectList(
											HouseService2.getPackage(response),
											ScreenPictureUrl.class);
							if (list != null) {
								// The fetched list is cached as JSON under "GetPicturesUrl" before
								// any early return, so it is saved even when no popup is shown.
								SharedPreferenceUtils.setPrefString(ctx, "GetPicturesUrl", JSON.toJSONString(list));
								
								// No popup is shown when the convention is not agreed to, or when
								// isFx is "1"; both cases open MainTab directly.
								if (!"1".equals(SharedPreferenceUtils
										.getPrefString(ctx, "sunshineConventionIsAgree"))) {
									Intent intent = new Intent(StartUpActivity.this,MainTab.class);
									startActivity(intent);
									finish();
									return;
								}
								if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
									Intent intent = new Intent(StartUpActivity.this,MainTab.class);
									startActivity(intent);
									finish();
									return;
								}
								//界面只弹一张图片
									int look = 0;
									ScreenPictureUrl pictureUrl = null;
									//优先找到没有点击过的图片
									for (int i1 = 0; i1 < list.size(); i1++) {
										if (StringUtil.isNotNullOrEmpty(list.get(i1).getImgUrl())){
											String data = SharedPreferenceUtils.getPrefString(
													ctx, list.get(i1).getRecordId(), list.get(i1).getRecordId(), "");
											if (data.equals("")){
												pictureUrl = list.get(i1);
												look = 1;
												break;
											}
										}
									}
									if (look == 0){
										//没有没有点击过的图片，则找到不是当前日期的点击的过的图片
										for (int i1 = 0; i1 < list.size(); i1++) {
											if (StringUtil.isNotNullOrEmpty(list.get(i1).getImgUrl())){
												String data = SharedPreferenceUtils.getPrefString(
														ctx, list.get(i1).getRecordId(), list.get(i1).getRecordId(), "");
												if (!data.equals("")){
													Date date = new Date();
													String dateStr = new SimpleDateFormat("yyyyMMdd").format(date);
													if (!data.equals(dateStr)){
														pictureUrl = list.get(i1);
														look = 1;
														break;
													}
												}
											}
										}
									}
								// ISFIRST_INSTAL defaults to true, so while it is missing or true
								// no popup is shown. Otherwise the chosen record is stamped with
								// today's date, which keeps it from being picked again today.
								if (look == 1){
									//弹屏
									if (!SharedPreferenceUtils.getPrefBoolean(ctx, BaseConstance.ISFIRST_INSTAL,
											BaseConstance.ISFIRST_INSTAL, true) && pictureUrl != null){
										Intent intent = new Intent(StartUpActivity.this, MillionPopupActivity.class);
										intent.putExtra("Model",pictureUrl);
										startActivity(intent);
										Date date = new Date();
										String dateStr = new SimpleDateFormat("yyyyMMdd").format(date);
										SharedPreferenceUtils.setPrefString(
												ctx, pictureUrl.getRecordId(), pictureUrl.getRecordId(), dateStr);
										finish();
										return;
									}
								}
								Intent intent = new Intent(StartUpActivity.this,MainTab.class);
								startActivity(intent);
								finish();
							} else {
								Intent intent = new Intent(StartUpActivity.this,MainTab.class);
								startActivity(intent);
								finish();
							}
						} else {
							Intent intent = new Intent(StartUpActivity.this,MainTab.class);
							startActivity(intent);
							finish();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A failed slide request still moves on to MainTab, so the splash never
						// stays on screen.
						Intent intent = new Intent(StartUpActivity.this,MainTab.class);
						startActivity(intent);
						finish();
					}
				}, null, 6);
	}

	private void isLogin() {
		// Usage stats are initialized here, on every route into isLogin, before the stored user is
		// checked.
		WdUsageStats.init((Application) MyApplication.ctx, "YOUR_APP_ID",
				new Config()
						.setUploadUrl("https://report.example/dw/report/action")
						.setSource("ods_pce_stream_mk_fhy_h"));
		User u = User.getUser();
		// A stored user triggers an automatic re-login, which goes to goMain itself once the
		// request finishes; with no user the app goes straight to goMain.
		if (u != null) {
			login();
		} else {
			goMain();
		}
	}



	private void goMain() {
		// These are static defaults, so every SmartRefreshLayout created afterwards uses the
		// classic header and footer.
		SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
		SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));

		// goMain's own work ends with the slide request; getPicturesUrl decides the next screen.
		getPicturesUrl();
	}

	private void login() {
		JPushInterface.setDebugMode(false);
		// Push is initialized only when the ifPush pref is "1"; debug mode is turned off either
		// way.
		if ("1".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx,
				"ifPush"))) {
			JPushInterface.init(MyApplication.ctx);
		}

		// With no stored user nothing below runs, so login itself neither sends a request nor
		// calls goMain.
		if (User.getUser() != null) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("UserId", User.getUser() != null ? User.getUser()
					.getUserID() : "");
			map.put("Password", User.getUser() != null ? User.getUser()
					.getPassword() : "");

			// isFx "1" keeps saleInterface and appends "tmh" to the device code; otherwise
			// saleInterface_wd is used with "WDTM". For example, a device code of "abc" becomes
			// "abcWDTM".
			String url = Url.saleInterface;
			// 判断是否是是否需要业财
			if ("1".equals(SharedPreferenceUtils.getPrefString(
					getApplicationContext(), "isFx"))) {
				// 是，跳业财的登陆
				url = Url.saleInterface;
				// Fx": "1", //非微地
				map.put("DeviceUnique", UtilTools.getOnlyCode(ctx) + "tmh");
			} else {
				// 是，跳微地的登陆
				url = Url.saleInterface_wd;
				map.put("DeviceUnique", UtilTools.getOnlyCode(ctx) + "WDTM");
			}
			// The logged copy drops Password, so the credential is not written to the log.
			Map<String, String> logMap = new HashMap<String, String>(map);
			logMap.remove("Password");
			LogUtil.i("zzzzzLogin_map2=" + logMap);
			// 请求登录接口
			BGYVolley.startRequest(getApplicationContext(), url + "/Login",
					UtilTools.getNetMapLogin(getApplicationContext(), map, true),
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							LogUtil.i("zzzzzLoginStartUp_r="
									+ response);
							LogUtil.i("zzzzzLoginStartUp_p="
									+ HouseService2.getPackage(response));
							HouseService2.getPackage(response);
							boolean flag = HouseService2.isSuccess(
									getApplicationContext(), response, null);
							if (flag) {
								// The response package is saved as the user before User.getUser is
								// called, so the user read next reflects the fresh server data.
								SharedPreferenceUtils.setPrefString(
										MyApplication.ctx, "user",
										HouseService2.getPackage(response));
								User user = User.getUser();
								if (user != null) {
									user.setPassword(User.getUser() != null ? User
											.getUser().getPassword() : "");
									try {
										// Only non-empty ApproveStatus, HeadImage and
										// CreditLevelValue overwrite the user. A JSON error is
										// printed and the remaining steps still run.
										JSONObject object = new JSONObject(
												HouseService2
														.getPackage(response));
										String ApproveStatus = object
												.optString("ApproveStatus");
										String HeadImage = object
												.optString("HeadImage");
										String CreditLevelValue = object
												.optString("CreditLevelValue");
										if (StringUtil
												.isNotNullOrEmpty(ApproveStatus)) {
											user.setApproveStatus(ApproveStatus);
										}
										if (StringUtil
												.isNotNullOrEmpty(HeadImage)) {
											user.setHeadImage(HeadImage);
										}
										if (StringUtil
												.isNotNullOrEmpty(CreditLevelValue)) {
											user.setCreditLevelValue(CreditLevelValue);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
									if ("1".equals(SharedPreferenceUtils
											.getPrefString(ctx, "isFx"))) {
										// tmhUserID is "TMH" or "WDTM" plus the user id with
										// hyphens removed. For example, "12-34" with isFx not "1"
										// gives "WDTM1234".
										SharedPreferenceUtils
												.setPrefString(
														MyApplication.ctx,
														"tmhUserID",
														"TMH"
																+ user.getUserID()
																		.replace(
																				"-",
																				""));
									} else {
										SharedPreferenceUtils
												.setPrefString(
														MyApplication.ctx,
														"tmhUserID",
														"WDTM"
																+ user.getUserID()
																		.replace(
																				"-",
																				""));
									}
									// 判断客户等级是否上升
									String oldCreditLevelValue = SharedPreferenceUtils
											.getPrefString(
													ctx,
													(User.getUser() != null ? User
															.getUser()
															.getUserID()
															: "")
															+ "CreditLevelValue");

									StringUtil.getDESedeEncode(
											oldCreditLevelValue,
											Url.DESkey, Url.DESIV);

									try {
										// Level popup: shown when there is no saved level but a
										// new one exists, or when both exist, the new one is
										// numerically greater and isFx is not "1". Old "2" and new
										// "3" trigger it; old "" and new "1" trigger it regardless
										// of isFx. A non-numeric level throws inside the try, and
										// the empty catch skips the popup.
										if ((!StringUtil
												.isNotNullOrEmpty(oldCreditLevelValue) && StringUtil
												.isNotNullOrEmpty(user
														.getCreditLevelValue()))
												|| (StringUtil
														.isNotNullOrEmpty(oldCreditLevelValue)
														&& StringUtil
																.isNotNullOrEmpty(user
																		.getCreditLevelValue())
														&& Integer
																.parseInt(user
																		.getCreditLevelValue()) > Integer
																.parseInt(oldCreditLevelValue)
														&& !"1".equals(SharedPreferenceUtils
																.getPrefString(ctx, "isFx")))) {
											// 客户等级上升，弹框
											Handler handler = new Handler();
											Runnable runnable = new Runnable() {
												@Override
												public void run() {
													MobileDispatcher.CloudwiseThreadStart();
													EventBus.getDefault()
															.post("STORELEVELPOPUP");
													MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable","run");
												}
											};
											// STORELEVELPOPUP is posted 500 ms later through a
											// Handler on the current thread's looper; the
											// MobileDispatcher calls bracket that run.
											handler.postDelayed(runnable,
													500);
										}
									} catch (Exception e) {

									}
									// The new level becomes the baseline that the next launch
									// compares against.
									SharedPreferenceUtils
											.setPrefString(
													ctx,
													user.getUserID()
															+ "CreditLevelValue",
													user.getCreditLevelValue());

								}

								// The user, with the fields updated above, is written back, and
								// listeners are told to refresh.
								SharedPreferenceUtils.setPrefString(
										MyApplication.ctx, "user",
										JSON.toJSONString(user));
								EventBus.getDefault().post("FHTREFRESHLIST");
								EventBus.getDefault().post("SHOW_MOON_ACTIVITY_DIALOG");

							} else {
								try {
									JSONObject obj = new JSONObject(response);
									String msgCode = obj.optString("ret");
									// Code "1003" shows the server's err text in a non-cancelable
									// dialog that clears the user when tapped. Any other failure
									// clears the user at once.
									if ("1003".equals(msgCode)) {
										RefuseLoginDialog2 confirmInfoDialog = new RefuseLoginDialog2(
												ctx,
												"",
												obj.optString("err"),
												new RefuseLoginDialog2.DiaClickListener() {
													@Override
													public void clickButton() {
														SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", "");
														User.logout();
													}
												});
										confirmInfoDialog.setCancelable(false);
										confirmInfoDialog.show();
									} else {
										SharedPreferenceUtils
												.setPrefString(
														MyApplication.ctx,
														"user", "");
										User.logout();
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							// goMain runs after every login response, success or failure, and does
							// not wait for the dialog above to be tapped.
							goMain();
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// The toast tells a missing connection apart from other request
							// failures, and goMain follows in both cases.
							if (!HouseService2
									.isNetworkConnected(getApplicationContext())) {
								UIUtil.showToast(getApplicationContext(),
										getString(R.string.no_network));
							} else {
								UIUtil.showToast(getApplicationContext(),
										getString(R.string.pub_fail_net));
							}
							goMain();
						}
					});
		}
	}

	private boolean checkPermissions(String... permission) {
		// PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so OR-ing the results stays 0 only
		// if every permission is granted. For example, granted and denied give 0|-1 = -1, which is
		// false. No arguments gives true.
		int result = 0;
		for (String permissions : permission) {
			result |= ContextCompat.checkSelfPermission(
					getApplicationContext(), permissions);
		}
		return result == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 判断手机是否已Root
	 * 
	 * @return
	 */
	public boolean isRoot() {
		boolean su = false;
		boolean su2 = false;
		// Each su path counts only if the file exists and ls reports it as owner-executable.
		su = new File("/system/bin/su").exists();// 判断是否存在su二进制命令
		if (su && isCanExecute("/system/bin/su")) {
			return true;
		}
		su2 = new File("/system/xbin/su").exists();// 判断是否存在su二进制命令
		if (su2 && isCanExecute("/system/xbin/su")) {
			return true;
		}
		return false;
	}

	/**
	 * 判断命令是否可执行
	 * 
	 * @param command
	 * @return
	 */
	private boolean isCanExecute(String command) {
		Process p = null;
		try {
			// Reads the first line of "ls -l". Index 3 is the owner execute slot, so "-rwsr-xr-x"
			// gives 's' and "-rwxr-xr-x" gives 'x', both true. A short line, no output or an
			// IOException gives false, and the process is destroyed in every case.
			p = Runtime.getRuntime().exec("ls -l " + command);
			// 1、实例化一个BufferedReader
			String str = new BufferedReader(new InputStreamReader(
					p.getInputStream())).readLine(); // 读取第一行
			if (str != null && str.length() >= 4) {
				char flag = str.charAt(3);
				// 第四个字符是属主的执行权限标志位
				if (flag == 's' || flag == 'x')
					return true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (p != null) {
				p.destroy();
			}
		}
		return false;
	}

	/**
	 * Part of HttpResult; null is returned for the context.
	 */
	@Override
	public Context getContext() {
		return null;
	}

	/**
	 * Part of HttpResult; null is returned for the lifecycle transformer.
	 */
	@Override
	public <T> LifecycleTransformer<T> getFormer() {
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate, so a finished splash stops receiving the routing
		// events.
		EventBus.getDefault().unregister(StartUpActivity.this);
	}

}
