/*
 * Application subclass that sets up process-wide state once at startup. It stores the application
 * context and holds a static IWXAPI slot that other screens read, installs a default
 * SmartRefreshLayout header, turns off xUtils logging, and registers activity lifecycle callbacks.
 * Those callbacks report every started, resumed and destroyed activity to AppPageManagerUtil by
 * class name. When the activity is MainTab on tab 0 or 1, a fragment class name is reported
 * instead. Foreground and background switches come from AppFrontBackHelper and are rebroadcast as
 * EventBus string events that screens receive through onEventMainThread.
 */
package com.evlenor.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.android.frame.HApplication;
import com.android.util.LogUtil;
import com.evlenor.model.Msg;
import com.evlenor.service.AppFrontBackHelper;
import com.evlenor.tmh.HomeFragment;
import com.evlenor.tmh.MainTab;
import com.evlenor.tmh.ProjectListFragment;
import com.evlenor.tmh.R;
import com.evlenor.utils.AppPageManagerUtil;
import com.lidroid.xutils.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MyApplication extends HApplication implements PreferenceManager.OnActivityDestroyListener {
	/**
	 * Assigned in onCreate, so it is null for any code that reads it before the application is
	 * created.
	 */
	public static Context ctx; // 设置context ，全局唯一的
	/**
	 * Never assigned in this class; TestWebViewActivity passes it to WeiXinService when sharing.
	 */
	public static IWXAPI api;
	static {
		//设置全局的Header构建器
		SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
			// Runs from the static initializer, so the creator is in place when the class loads,
			// before any SmartRefreshLayout builds its header.
			@Override
			public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
				layout.setPrimaryColorsId(R.color.white);//全局设置主题颜色
				return new ClassicsHeader(context);//指定为经典Header
			}
		});
	}
	/**
	 * Counts started activities minus stopped ones; only the callbacks in initBackgroundCallBack
	 * change it.
	 */
	public  int appCount =0 ;//已启动的Activity数量
	/**
	 * Static, so the value survives across activities; back2App clears it and leaveApp sets it.
	 */
	public static boolean isRunInBackground;//是否在后台运行
	private List<Msg> list = new ArrayList<Msg>();
	private List<Msg> listTemp ;
	@Override
	public void onCreate() {
		super.onCreate();
		 // The application context is stored rather than this, so holders of ctx do not keep any
		 // activity alive.
		 ctx=getApplicationContext();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			disableAPIDialog();
		}
		// Only this callback set is registered; foreground and background detection here comes
		// from AppFrontBackHelper, not from appCount.
		initBackgroundCallBack2();
		LogUtils.i("zzzzzzz!BuildConfig.DEBUG");
		// All five xUtils log levels are switched off, so LogUtils calls made after this point,
		// such as the one in onActivityPaused, print nothing.
		LogUtils.allowD = false;
		LogUtils.allowE = false;
		LogUtils.allowI = false;
		LogUtils.allowV = false;
		LogUtils.allowW = false;
		// Both listeners post plain strings on the default EventBus; subscribers match them by
		// exact text.
		AppFrontBackHelper.getInstance().register(MyApplication.this,new AppFrontBackHelper.OnAppStatusListener() {
			@Override
			public void onFront() {
				LogUtil.i("app show in front");
				//App回到前台
				EventBus.getDefault().post("FROM_BACKGROUND_TO_FRONT");
			}

			@Override
			public void onBack() {
				//App切换到后台
				LogUtil.i("app hide in back");
				EventBus.getDefault().post("FROM_FRONT_TO_BACKGROUND");

			}
		});

	}
	/**
	 * Sets the mHiddenApiWarningShown field of the current ActivityThread to true by reflection;
	 * any lookup or access failure is printed and ignored, so startup continues either way.
	 */
	private void disableAPIDialog() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
		try {
			Class clazz = Class.forName("android.app.ActivityThread");
			Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
			currentActivityThread.setAccessible(true);
			Object activityThread = currentActivityThread.invoke(null);
			Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
			mHiddenApiWarningShown.setAccessible(true);
			mHiddenApiWarningShown.setBoolean(activityThread, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Tracks visibility by counting. For example, if activity A opens B, B starts before A stops,
	 * so the count goes 1, 2, 1 and no event fires. Only when the last visible activity stops does
	 * the count reach 0 and mark the app as backgrounded.
	 */
	private void initBackgroundCallBack(){
		// 注册Activity生命周期的监听：
		registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

			}
			@Override
			public void onActivityStarted(Activity activity) {
				appCount++;
				// The background flag is cleared before the event is posted, so subscribers
				// already see the app as in front.
				if(isRunInBackground) {
					back2App(activity);
					EventBus.getDefault().post("FROM_BACKGROUND_TO_FRONT");
				}
			}
			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}
			@Override
			public void onActivityStopped(Activity activity) {
				appCount--;
				if(appCount==0){
					leaveApp(activity);
					EventBus.getDefault().post("FROM_FRONT_TO_BACKGROUND"); //从前台切到后台
				}
			}
			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}

	/**
	 * Activities and MainTab tabs are recorded by class name at start, timed at resume and popped
	 * at destroy, all through the shared AppPageManagerUtil instance.
	 */
	public void initBackgroundCallBack2(){
		// 注册Activity生命周期的监听：
		registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
			@Override
			public void onActivityStarted(Activity activity) {
				try {
					// MainTab 按当前页签记录页面
					if (activity != null && activity instanceof MainTab) {
						ViewPager mViewPager = ((MainTab) activity).getViewPager();
						if (mViewPager != null) {
							// Tab 0 maps to HomeFragment and tab 1 to ProjectListFragment. Any
							// other index records nothing for this start.
							int bottomFlag = mViewPager.getCurrentItem();
							if (bottomFlag == 0) { //首页
								AppPageManagerUtil.getAppManager().addActivity(HomeFragment.class.getName());
							} else if (bottomFlag == 1) {
								AppPageManagerUtil.getAppManager().addActivity(ProjectListFragment.class.getName());
							}
						} else {
							AppPageManagerUtil.getAppManager().addActivity(activity.getClass().getName());
						}
					} else {
						AppPageManagerUtil.getAppManager().addActivity(activity.getClass().getName());
					}
				}catch(Exception e) {
					//do nothing
				}
			}

			@Override
			public void onActivityResumed(Activity activity) {
				// This branch has no try block, so an exception thrown by the page manager here
				// reaches the lifecycle dispatcher.
				if (activity != null && activity instanceof MainTab) {
					ViewPager mViewPager = ((MainTab) activity).getViewPager();
					if (mViewPager!=null) {
						int bottomFlag = mViewPager.getCurrentItem();
						if (bottomFlag == 0) { //首页
							// The entry time is the current epoch milliseconds passed as a decimal
							// string.
							AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), HomeFragment.class.getName());
						} else if (bottomFlag == 1) {
							AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), ProjectListFragment.class.getName());
						}
					}else {
						AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), activity.getClass().getName());
					}
				} else {
					AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), activity.getClass().getName());
				}
            }

			@Override
			public void onActivityPaused(Activity activity) {
			    LogUtils.i("application执行了onPause"+activity);
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				try {
					// MainTab 按当前页签移除页面
					if (activity != null && activity instanceof MainTab) {
						ViewPager mViewPager = ((MainTab) activity).getViewPager();
						if(mViewPager!=null){
							// The tab is read at destroy time, so the name popped is that of the
							// tab showing then.
							int bottomFlag = mViewPager.getCurrentItem();
							if (bottomFlag == 0) { //首页
								AppPageManagerUtil.getAppManager().popName(HomeFragment.class.getName());
							} else if (bottomFlag == 1) {

								AppPageManagerUtil.getAppManager().popName(ProjectListFragment.class.getName());
							}
						}else {
							AppPageManagerUtil.getAppManager().popName(activity.getClass().getName());
						}
					}else {
						AppPageManagerUtil.getAppManager().popName(activity.getClass().getName());
					}
				}catch(Exception e) {
					//do nothing
				}
			}
		});
	}

	private void back2App(Activity ns) {
		isRunInBackground = false;
	}

	private void leaveApp(Activity ns) {
		isRunInBackground = true;
	}
	@Override
	protected void attachBaseContext(Context paramContext) {
		super.attachBaseContext(paramContext);
	}
	@Override
	public void onActivityDestroy() {
	}
}
