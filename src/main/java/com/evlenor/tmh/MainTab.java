/*
 * Runs the app's main screen: a bottom bar of five tabs driving a NoScrollViewPager that holds
 * five fragments. onCreate builds the fragments, registers a receiver for download broadcasts,
 * then calls REFRESHLIST when a user is stored and init otherwise. Both paths end in init, which
 * labels the tabs and picks the starting tab. setIndex is the single path for switching tabs:
 * setView repaints the icons, the pager moves, and an EventBus string tells the fragments which
 * tab is now showing. onResume, onPause, onDestroy and onClick each first hand a join point to an
 * AspectJ aspect (AopActivityEvent or AopClickEvent), and only then reach the matching *Body
 * method that holds the real work. String events received in onEventMainThread drive refresh,
 * logout, login, language change and tab jumps.
 */
package com.evlenor.tmh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.model.DownLoadInfo;
import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.ForceAskDialog;
import com.android.view.HDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ViewPagerAdapter2;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.BaseFragmentActivity;
import com.evlenor.frame.Constant;
import com.evlenor.frame.HWebViewActivityMillonList;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.jpushdemo.PushUtil;
import com.evlenor.model.Msg;
import com.evlenor.model.ScreenOnPictureUrl;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.NotificationUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.ConfirmInfoDialog;
import com.evlenor.view.NoScrollViewPager;
import com.evlenor.view.PermissionDialog;
import com.evlenor.view.PopupMsgListDialog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.smtt.sdk.QbSdk;
import com.caldevan.usagestats.Config;
import com.caldevan.usagestats.WdUsageStats;

import de.greenrobot.event.EventBus;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 主界面
 */
@ContentView(R.layout.activity_maintab)
public class MainTab extends BaseFragmentActivity {
    /**
     * Intent extra read by init: "personalCenter" opens tab 4, "TOPROJECTLIST" opens tab 1 after a
     * 500 ms delay, and any other value opens tab 0.
     */
    public static final String INDEX_EXTRA = "pos";
    /**
     * Container of the whole bottom bar; hidden on EVENT_FROM_COOPERATE_PUBLIC_TO_WEB and shown
     * again on EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER.
     */
    @ViewInject(R.id.tab)
    private LinearLayout tab;//底部tab
    /**
     * layout1 to layout5 are the five tab buttons, all bound to onClick. init and the logout event
     * show exactly one of layout2 and layout4.
     */
    @ViewInject(R.id.layout1)
    private LinearLayout layout1;
    @ViewInject(R.id.layout2)
    private LinearLayout layout2;
    @ViewInject(R.id.layout3)
    private LinearLayout layout3;
    @ViewInject(R.id.layout4)
    private LinearLayout layout4;
    @ViewInject(R.id.layout5)
    private ConstraintLayout layout5;
    /**
     * Tab labels; their text and size are set in init and again on EVENT_REFRESH_LANGUAGE, at size
     * 10 for Chinese and 8 otherwise.
     */
    @ViewInject(R.id.text1)
    private TextView text1;
    @ViewInject(R.id.text2)
    private TextView text2;
    @ViewInject(R.id.text3)
    private TextView text3;
    @ViewInject(R.id.text4)
    private TextView text4;
    @ViewInject(R.id.text5)
    private TextView text5;
    /**
     * Tab icons; setView swaps the selected and unselected drawables each time setIndex runs.
     */
    @ViewInject(R.id.image1)
    private ImageView image1;
    @ViewInject(R.id.image2)
    private ImageView image2;
    @ViewInject(R.id.image3)
    private ImageView image3;
    @ViewInject(R.id.image4)
    private ImageView image4;
    @ViewInject(R.id.image5)
    private ImageView image5;
    @ViewInject(R.id.close)
    private TextView close;
    //接收服务端发来的版本号
    private double Serversion = 1.0;
    /**
     * The activity itself, used as the Context for every pref, string and dialog call in this
     * class.
     */
    private Context ctx = this;
    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime = 0;//定义一个变量，来标识是否退出
    /**
     * Pages of the pager in a fixed order that addFragment rebuilds; positions 0 to 4 are the
     * indices that setIndex and setView expect.
     */
    @AutoList
    private List<BaseFragment3> fragments;
    private FragmentManager fm = getSupportFragmentManager();
    private HomeFragment mHomeFragment;
    private ProjectListFragment mProjectListFragment;
    private ProjectListFragmentWD mProjectListFragmentWD;
    private PersonFragment mPersonFragment;
    private MyClientsFragment mMyClientsFragment;
    private CooperationPublicFragment mCooperationPublicFragment;
    /**
     * Stays null until onCreate creates it after the first addFragment call, so that call only
     * fills the list.
     */
    private ViewPagerAdapter2 mPagerAdapter;
    public int count = 0;
    @ViewInject(R.id.vPager)
    private NoScrollViewPager viewPager;
    /**
     * Last index passed to setIndex; EVENT_REFRESH_LANGUAGE uses it to restore the selected tab.
     */
    private int curindex = 0;
    /**
     * Page that addFragment moves back to after a rebuild; nothing here assigns it, so it stays 0.
     */
    private int currentItem = 0;
    public static String ImagePath;
    /**
     * Set true once init has started WdUsageStats, so code elsewhere can tell whether the tracker
     * is ready.
     */
    public static boolean isWDInit = false;
    /**
     * Badge with the unread count, shown or hidden by setUnreadNum.
     */
    @ViewInject(R.id.unread)
    private TextView unread;//未读消息数量
    /**
     * Only its title is changed here, by the download receiver and the DownLoadInfo event, and
     * only while it is showing.
     */
    private ForceAskDialog askDialog;
    private ConfirmInfoDialog confirmInfoDialog;
    private HDialog dialog2;
    private List<Msg> list = new ArrayList<Msg>();
    /**
     * Popup message dialog, package-visible so PopupNegativeClickListener can dismiss and clear
     * it; while it is non-null, dialog_popup creates no second dialog.
     */
    PopupMsgListDialog dialog = null;
    private List<Msg> listTemp;
    /**
     * Starts true for each new instance, so onCreate refreshes the WebView config exactly once per
     * created activity.
     */
    private boolean isFirst = true;//第一次进入app刷新ViewPage

    private boolean isprivacy = false;

    /**
     * AOP统计事件
     */
    private static JoinPoint.StaticPart resumeJoinPoint = null;
    /**
     * Static join-point descriptors for onResume, onClick, onPause and onDestroy. preClinit fills
     * them once from the static initializer, and each override builds a runtime JoinPoint from its
     * descriptor.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static JoinPoint.StaticPart pauseJoinPoint = null;
    private static JoinPoint.StaticPart destroyJoinPoint = null;//在onDestroy方法中切

    static {
        // Must run before any instance exists, because the lifecycle overrides pass these
        // descriptors to Factory.makeJP.
        preClinit();
    }

    @Override
    protected void onDestroy() {
        // Pairs the descriptor with this activity as both this and target; destroyAdvice uses the
        // target's hashCode to find this activity's entry in the aspect.
        JoinPoint jp = Factory.makeJP(destroyJoinPoint, this, this);
        AopActivityEvent aspect = AopActivityEvent.aspectOf();
        // super.onDestroy is not called here; it runs inside destroyBody, reached through
        // destroyAdvice.
        destroyAdvice(this, jp, aspect, (ProceedingJoinPoint) jp);
    }

    @Override
    protected void onPause() {
        // Same route as onDestroy: pauseAdvice records the leave time in the aspect, then
        // pauseBody calls super.onPause.
        JoinPoint jp = Factory.makeJP(pauseJoinPoint, this, this);
        AopActivityEvent aspect = AopActivityEvent.aspectOf();
        pauseAdvice(this, jp, aspect, (ProceedingJoinPoint) jp);
    }

    @Override
    protected void onResume() {
        // resumeAdvice records the enter time, then resumeBody calls super.onResume.
        JoinPoint jp = Factory.makeJP(resumeJoinPoint, this, this);
        AopActivityEvent aspect = AopActivityEvent.aspectOf();
        resumeAdvice(this, jp, aspect, (ProceedingJoinPoint) jp);
    }

    /**
     * Builds each descriptor with Factory as a METHOD_EXECUTION join point, giving a modifier
     * code, the method name, the declaring class, the parameter types and names, and the return
     * type, plus a trailing number passed through to makeSJP.
     */
    private static void preClinit() {
        Factory factory = new Factory("MainTab.java", MainTab.class);
        resumeJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4",
                "onResume", "com.evlenor.tmh.MainTab", "", "", "", "void"), 450);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.evlenor.tmh.MainTab", "android.view.View", "v", "", "void"), 457);
        pauseJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onPause",
                "com.evlenor.tmh.MainTab", "", "", "", "void"), 526);
        //在onDestroy方法中切
        destroyJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4",
                "onDestroy", "com.evlenor.tmh.MainTab", "", "", "", "void"), 629);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press needs two taps within 3000 ms to leave. Example: a press at t=10000 shows the
        // toast and stores 10000; a press at t=12000 gives 2000 ms, which is not over 3000, so the
        // app exits. A press at t=14000 instead gives 4000 ms, so it only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键
            if ((System.currentTimeMillis() - mExitTime) > 3000) {
                UIUtil.showToast(ctx, ctx.getString(R.string.exitString));
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                // finish closes this screen, then AppHelper.exit is asked to end the rest of the
                // app.
                AppHelper.getInstance().exit();
            }
            // Consuming the back key here stops the default behaviour from closing the activity on
            // the first press.
            return true;
        }
        // Every key other than back keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The receiver is registered only when onCreate gets past its early return. When onCreate
     * finished early, unregisterReceiver throws, and the empty catch swallows that.
     */
    private void destroyBody(JoinPoint joinPoint) {
        super.onDestroy();
        LogUtils.i("ZzzzzmaintabonDestory");
        try {
            ctx.unregisterReceiver(receiver);

        } catch (Exception e) {

        }
    }

    /**
     * Before the body runs, removes the head of the aspect's lasts list when it is not empty, and
     * removes this activity's entry, keyed by its hashCode, from the aspect's parameters map. All
     * of this and destroyBody sit in one try, so a Throwable from the bookkeeping also skips
     * destroyBody and is only printed.
     */
    private static final void destroyAdvice(MainTab mainTab, JoinPoint joinPoint, AopActivityEvent AopActivityEvent, ProceedingJoinPoint joinPoint2) {
        try {
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(AopActivityEvent) != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(AopActivityEvent).remove(Integer.valueOf(joinPoint2.getTarget().hashCode()));
            }
            mainTab.destroyBody(joinPoint2);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * After super.onPause, records a page-leave event for whichever fragment is current, so
     * leaving the app also closes that page's tracking.
     */
    private void pauseBody(JoinPoint joinPoint) {
        super.onPause();
        LogUtils.i("执行了onPause" + this);
        uploadBuridData();
    }

    private static final void pauseAdvice(MainTab mainTab, JoinPoint joinPoint, AopActivityEvent AopActivityEvent, ProceedingJoinPoint joinPoint2) {
        try {
            // Calls the aspect with this activity's hashCode, the key "leavetime" and the array
            // {"bouncetime"} before the body runs, so the aspect's record comes before
            // super.onPause.
            AopActivityEvent.ajc$inlineAccessMethod$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$getParameters(AopActivityEvent, joinPoint2.getTarget().hashCode(), "leavetime", new String[]{"bouncetime"});
            mainTab.pauseBody(joinPoint2);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Only calls super.onResume and logs this activity's hashCode, the key the aspect uses.
     */
    private void resumeBody(JoinPoint joinPoint) {
        super.onResume();
        LogUtils.e(" hashCode = " + this.hashCode());
    }

    private static final void resumeAdvice(MainTab mainTab, JoinPoint joinPoint, AopActivityEvent AopActivityEvent, ProceedingJoinPoint joinPoint2) {
        try {
            // Same call as pauseAdvice but with "entertime" and {"bouncetime", "leavetime"}; a
            // Throwable here also skips resumeBody and is only printed.
            AopActivityEvent.ajc$inlineAccessMethod$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$getParameters(AopActivityEvent, joinPoint2.getTarget().hashCode(), "entertime", new String[]{"bouncetime", "leavetime"});
            mainTab.resumeBody(joinPoint2);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Checks only the first permission in the result. When it is granted and is coarse location,
     * posts EVENT_LOCATIONRIGHT so listeners can act on location.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.i("zzzzzzonRequestPermissionsResult");
        String prohibitText = "" + String.format(ctx.getString(R.string.has_prohibit), ctx.getString(R.string.app_name));
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissions[0].contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                EventBus.getDefault().post("EVENT_LOCATIONRIGHT");
            }
        }
        // Runs for every permission result, granted or not, so the push prompt can follow any
        // permission request.
        jgPushRight();
    }

    //获取Viewpager
    public NoScrollViewPager getViewPager() {
        return viewPager;
    }

    private Intent updateIntent;

    /**
     * Listens for two actions: the package name, meaning the download finished, and the package
     * name followed by the download_fail string. In both cases it only retitles askDialog, and
     * only while that dialog is showing.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            LogUtil.i(intent.getAction() + "abc");
            if (intent.getAction().equals(getPackageName())) {
                if (askDialog != null && askDialog.isShowing()) {
                    askDialog.setTitle(getString(R.string.pub_update_downloadcomplete));
                }
            } else if (intent.getAction().equals(getPackageName() + getString(R.string.download_fail))) {
                if (askDialog != null && askDialog.isShowing()) {
                    askDialog.setTitle(getString(R.string.pub_update_newvar));
                }
            }
        }
    };


    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onViewAfter() {
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.i("zzzzzmaintab_isroot" );
        // When other activities already sit below this one in the task and the launcher's MAIN
        // intent started it again, this copy finishes before any setup. That keeps a launcher tap
        // from stacking a second main screen, and it also skips registering the receiver.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action =  intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        getWindow().setFormat(PixelFormat.RGBA_8888);
        try {
            // Build.VERSION.SDK is a string, so it is parsed. API 11 or higher gets the
            // hardware-accelerated window flag, and a parse failure is only printed.
            int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
            if (currentapiVersion >= 11) { // honeycomb
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initSDK();
        // Both receiver actions must match the strings the receiver compares against; destroyBody
        // unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName());
        filter.addAction(getPackageName() + getString(R.string.download_fail));
        registerReceiver(receiver, filter);
        if (isFirst) {
            WebViewConfig.refreshConfigNoIMEI(ctx, true);
            isFirst = false;
        }
        uploadVersion();
        LogUtils.i("ZzzzzaddFragment1");
        // All six fragments are created up front. addFragment only picks which of the two
        // project-list fragments goes into slot 1.
        mHomeFragment = new HomeFragment(ctx);
        mProjectListFragment = new ProjectListFragment(ctx);
        mProjectListFragmentWD = new ProjectListFragmentWD(ctx);
        mMyClientsFragment = new MyClientsFragment(ctx);
        mCooperationPublicFragment = new CooperationPublicFragment(ctx);
        mPersonFragment = new PersonFragment(ctx);
        addFragment();
        // Posted before the adapter exists, so only already-registered subscribers see this first
        // home selection.
        EventBus.getDefault().post("HOME_FRAGMENT_CLICK");
        mPagerAdapter = new ViewPagerAdapter2(ctx, fm, fragments);
        viewPager.setAdapter(mPagerAdapter);
        // The listener does nothing, so page changes come only from setIndex and addFragment.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {

            }
        });
        // When a user is stored, REFRESHLIST sets up push first and then calls init; without a
        // user, init runs directly.
        if (User.getUser() != null) {
            REFRESHLIST();
        } else {
            init();
        }
    }

    /**
     * Starts the Cloudwise performance agent; onCreate calls it before the receiver and fragments
     * are set up.
     */
    private void initSDK() {
        //初始化应用性能数据采集 start
        MobileDispatcher.CWInit(ctx);
        //初始化应用性能数据采集 end
    }

    /**
     * Rebuilds the pages as home, then the project list, then clients, cooperation public and
     * person. Slot 1 is ProjectListFragment only when a user is stored and pref "isFx" is "1";
     * otherwise it is ProjectListFragmentWD. The list is cleared first, so the home check always
     * passes and home is always at index 0.
     */
    public void addFragment() {
        fragments.clear();
        if (fragments.size() == 0 || !fragments.contains(new HomeFragment(ctx))) {
            LogUtils.i("zzzzzzaddHomeFragment");
            fragments.add(mHomeFragment);
        }
        if (User.getUser() != null && "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            LogUtils.i("zzzzzzaddProjectListFragment");
            fragments.add(mProjectListFragment);
        } else {
            LogUtils.i("zzzzzzaddProjectListFragmentWD");
            fragments.add(mProjectListFragmentWD);
        }
        fragments.add(mMyClientsFragment);
        fragments.add(mCooperationPublicFragment);
        fragments.add(mPersonFragment);
        // The adapter exists only after onCreate, so later calls from EventBus handlers refresh
        // the pager and move it back to currentItem.
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentItem);
        }
    }

    /**
     * Sets up the X5 WebView core before any WebView is created; both init callbacks only log.
     */
    @Override
    protected void onView() {
        // 允许非wifi网络下载x5内核
        QbSdk.setDownloadWithoutWifi(true);
        // 在调用TBS初始化、创建WebView之前进行如下配置
        QbSdk.initX5Environment(getApplicationContext(),  new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                LogUtils.i("zzzzzonViewInitFinished=" + arg0 );
            }

            @Override
            public void onCoreInitFinished() {
                LogUtils.i("zzzzzonCoreInitFinished" );

            }
        });
        // x5内核优化
        Map<String, Object> map=new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
    }

    /**
     * Starts the usage-stats SDK and the session id right away, but sets the tab labels and tab
     * visibility 1000 ms later. It then picks the first tab from the intent's "pos" extra.
     */
    public void init() {
        // The Cloudwise start and end calls around the body let the performance agent time this
        // Runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MobileDispatcher.CloudwiseThreadStart();
                text1.setText(getString(R.string.home));
                text2.setText(getString(R.string.cooperate_project));
                text3.setText(getString(R.string.my_promote));
                text4.setText(getString(R.string.cooperation_public));
                text5.setText(getString(R.string.person));
                if (UtilTools.isZh(ctx)) {
                    text1.setTextSize(10);
                    text2.setTextSize(10);
                    text3.setTextSize(10);
                    text4.setTextSize(10);
                    text5.setTextSize(10);
                } else {
                    text1.setTextSize(8);
                    text2.setTextSize(8);
                    text3.setTextSize(8);
                    text4.setTextSize(8);
                    text5.setTextSize(8);
                }
                // Shows exactly one of layout2 and layout4. Only a stored user with isFx "1" and
                // IsShowPub "1" gets layout4; every other case gets layout2.
                if (User.getUser() != null && "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                    if ("1".equals(User.getUser().getIsShowPub())) {
                        layout2.setVisibility(View.GONE);
                        layout4.setVisibility(View.VISIBLE);
                    } else {
                        layout2.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.GONE);
                    }
                } else {
                    layout2.setVisibility(View.VISIBLE);
                    layout4.setVisibility(View.GONE);
                }
                MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
            }
        }, 1000);
        //init track bi
        WdUsageStats.init(getApplication(), "YOUR_WD_APP_ID", new Config().setUploadUrl("https://tracking.example/dw/report/action")
                .setSource("ods_pce_stream_mk_fhy_h"));
        isWDInit = true;
        // Session id is the current time in milliseconds, a dash and the tracker's unique id, in
        // the form "<millis>-<uniqueId>".
        Constant.WdUsage_SessionID = System.currentTimeMillis() + "-" + WdUsageStats.getInstance().getUniqueId();
        // With no intent or no extras, opens tab 0. With extras but no "pos" key, neither branch
        // runs and setIndex is not called here.
        if (getIntent() == null || getIntent().getExtras() == null) {
            setIndex(0);
        } else if (getIntent().getExtras().get(INDEX_EXTRA) != null) {
            String pos = getIntent().getExtras().getString(INDEX_EXTRA);
            if ("personalCenter".equals(pos)) {
                setIndex(4);
            } else if ("TOPROJECTLIST".equals(pos)) {
                EventBus.getDefault().post("FHTPROMOTEINFO");
                // FHTPROMOTEINFO is posted first, and the switch to tab 1 waits 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MobileDispatcher.CloudwiseThreadStart();
                        setIndex(1);
                        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                    }
                }, 500);//延迟500毫秒
            } else {
                setIndex(0);
            }
        }
    }

    /**
     * Builds the click join point and hands AopClickEvent a MainTabClickClosure holding {this, v,
     * jp}. That order must match the indices MainTabClickClosure.run reads, because run is what
     * finally calls onClickBody.
     */
    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5})
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(clickJoinPoint, (Object) this, (Object) this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        Object[] a = new Object[]{this, v, jp};
        aspect.annotationClick(new MainTabClickClosure(a).linkClosureAndJoinPoint(69648));
    }

    /**
     * Tabs 0 and 1 always switch. Tabs 2, 3 and 4 switch only when User.checkLogin passes;
     * otherwise the current tab stays. Each branch first records a leave event for the page being
     * left.
     */
    static final void onClickBody(MainTab mainTab, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.layout1:
                // Leaving the WD project list for home records P00218/E00003; leaving home records
                // nothing here.
                if (ViewPagerAdapter2.lastOneFragment != null && ViewPagerAdapter2.lastOneFragment instanceof ProjectListFragmentWD) {
                    BuriedPointConstance.buriedEvent(mainTab.ctx, "P00218", mainTab.getResources().getString(R.string.hzlp_page), "E00003", false, mainTab.getClass().getName(), "", "", "", "", "");
                }
                mainTab.setIndex(0);
                // The ad popup event is posted only when BaseConstance.isShowTP is false.
                if (!BaseConstance.isShowTP) {
                    EventBus.getDefault().post("adPopup");
                }
                break;
            case R.id.layout2:
                // Leaving home for the project list records P00211/E00001 before FHTPROMOTEINFO
                // asks the list to refresh its promotion info.
                if (ViewPagerAdapter2.lastOneFragment != null && ViewPagerAdapter2.lastOneFragment instanceof HomeFragment) {
                    BuriedPointConstance.buriedEvent(mainTab.ctx, "P00211", "首页页面", "E00001", false, mainTab.getClass().getName(), "", "", "", "", "");
                }
                mainTab.setIndex(1);
                EventBus.getDefault().post("FHTPROMOTEINFO");
                break;
            case R.id.layout3:
                // uploadBuridData runs only after the login check passes, so a refused tap records
                // no leave event.
                if (User.checkLogin(mainTab.ctx)) {
                    mainTab.uploadBuridData();
                    mainTab.setIndex(2);
                }
                break;
            case R.id.layout4:
                if (User.checkLogin(mainTab.ctx)) {
                    mainTab.uploadBuridData();
                    mainTab.setIndex(3);
                }
                break;
            case R.id.layout5:
                if (User.checkLogin(mainTab.ctx)) {
                    mainTab.uploadBuridData();
                    mainTab.setIndex(4);
                }
                break;
        }
    }

    /**
     * Records the leave event for the page that lastOneFragment holds: P00211/E00001 for home and
     * P00218/E00003 for the WD project list. Any other fragment, or null, records nothing.
     */
    private void uploadBuridData() {
        //底部退出时埋点的数据的数据
        if (ViewPagerAdapter2.lastOneFragment != null && ViewPagerAdapter2.lastOneFragment instanceof HomeFragment) {
            BuriedPointConstance.buriedEvent(ctx, "P00211", "首页页面", "E00001", false, HomeFragment.class.getName(), "", "", "", "", "");
        } else if (ViewPagerAdapter2.lastOneFragment != null && ViewPagerAdapter2.lastOneFragment instanceof ProjectListFragmentWD) {
            BuriedPointConstance.buriedEvent(ctx, "P00218", getResources().getString(R.string.hzlp_page), "E00003", false, ProjectListFragmentWD.class.getName(), "", "", "", "", "");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i("执行了onStop");
    }

    /**
     * Repaints the tab bar, moves the pager, stores the index, and then applies per-tab side
     * effects. Tabs 0, 1, 2 and 4 set the status bar colour and post their click event; tab 3
     * posts no event and leaves the status bar as it was. Every tab except 1 clears
     * BaseConstance.IS_ACTIVITY and IS_COUNTDOWN.
     */
    public void setIndex(int index) {
        setView(index);
        viewPager.setCurrentItem(index);
        curindex = index;
        switch (index) {
            case 0:
                //android_bi wdusage
                if (ViewPagerAdapter2.lastOneFragment != null && ViewPagerAdapter2.lastOneFragment instanceof ProjectListFragmentWD) {
                    BuriedPointConstance.buriedEvent(ctx, "P00218", getResources().getString(R.string.hzlp_page), "E00003", false, getClass().getName(), "", "", "", "", "");
                }
                TopBarUtil.setTopStyle(this, R.color.white, false);
                BaseConstance.IS_ACTIVITY = false;
                BaseConstance.IS_COUNTDOWN = false;
                EventBus.getDefault().post("HOME_FRAGMENT_CLICK");
                break;
            case 1:
                TopBarUtil.setTopStyle(this, R.color.white, false);
                EventBus.getDefault().post("PROJECT_LIST_CLICK");
                break;
            case 2:
                BaseConstance.IS_ACTIVITY = false;
                BaseConstance.IS_COUNTDOWN = false;
                // Tabs 2 and 4 choose their status-bar colour from SystemUtils.isChangeSkin; tabs
                // 0 and 1 always use white.
                TopBarUtil.setTopStyle(this, SystemUtils.isChangeSkin(this) ? R.color.color_FE4C0A : R.color.sc_blue, false);
                EventBus.getDefault().post("MY_CLIENT_LIST_CLICK");
                break;
            case 3:
                BaseConstance.IS_ACTIVITY = false;
                BaseConstance.IS_COUNTDOWN = false;
                break;
            case 4:
                TopBarUtil.setTopStyle(this, SystemUtils.isChangeSkin(this) ? R.color.color_f45646 : R.color.color_2490FD, false);
                BaseConstance.IS_ACTIVITY = false;
                BaseConstance.IS_COUNTDOWN = false;
                EventBus.getDefault().post("ME_CLICK");
                break;
        }
    }

    public void onEventMainThread(DownLoadInfo info) {
        LogUtil.i("abc");
        if (info.equals(1)) {
            if (askDialog != null && askDialog.isShowing()) {
                askDialog.setTitle(ctx.getString(R.string.pub_update_downloadcomplete));
            }
        }
    }

    /**
     * For the chosen index, that tab's icon becomes the selected drawable and its label turns red;
     * the other tabs get plain icons and gray labels. When isChangeSkin is true, the alternate
     * skin drawables and colours are used instead. Tab 4's icon ignores the skin setting, and an
     * index outside 0 to 4 changes nothing.
     */
    private void setView(int index) {
        switch (index) {
            case 0:
                image1.setImageResource(!SystemUtils.isChangeSkin(this) ? R.drawable.tab1_sel_m : R.drawable.tab1_xinchun);
                image2.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab2_xinchun : R.drawable.tab2_m);
                image3.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab3_xinchun : R.drawable.tab3_m);
                image4.setImageResource(R.drawable.tab4_m);
                image5.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab5_xinchun : R.drawable.tab5_m);
                text1.setTextColor(getResources().getColor(!SystemUtils.isChangeSkin(this) ? R.color.sc_red : R.color.color_d41123));
                text2.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text3.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text4.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text5.setTextColor(getResources().getColor(!SystemUtils.isChangeSkin(this) ? R.color.gray3 : R.color.color_666666));
                break;
            case 1:
                image1.setImageResource(!SystemUtils.isChangeSkin(this) ? R.drawable.tab1_m : R.drawable.tab1_xinchun);
                image2.setImageResource(!SystemUtils.isChangeSkin(this) ? R.drawable.tab2_sel_m : R.drawable.tab2_xinchun);
                image3.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab3_xinchun : R.drawable.tab3_m);
                image4.setImageResource(R.drawable.tab4_m);
                image5.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab5_xinchun : R.drawable.tab5_m);
                text1.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text2.setTextColor(getResources().getColor(!SystemUtils.isChangeSkin(this) ? R.color.sc_red : R.color.color_d41123));
                text3.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text4.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text5.setTextColor(getResources().getColor(!SystemUtils.isChangeSkin(this) ? R.color.gray3 : R.color.color_666666));
                break;
            case 2:
                image1.setImageResource(!SystemUtils.isChangeSkin(this) ? R.drawable.tab1_m : R.drawable.tab1_xinchun);
                image2.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab2_xinchun : R.drawable.tab2_m);
                image3.setImageResource(!SystemUtils.isChangeSkin(this) ? R.drawable.tab3_sel_m : R.drawable.tab3_xinchun);
                image4.setImageResource(R.drawable.tab4_m);
                image5.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab5_xinchun : R.drawable.tab5_m);
                text1.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text2.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text3.setTextColor(getResources().getColor(!SystemUtils.isChangeSkin(this) ? R.color.sc_red : R.color.color_d41123));
                text4.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text5.setTextColor(getResources().getColor(!SystemUtils.isChangeSkin(this) ? R.color.gray3 : R.color.color_666666));
                break;
            case 3:
                image1.setImageResource(!SystemUtils.isChangeSkin(this) ? R.drawable.tab1_m : R.drawable.tab1_xinchun);
                image2.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab2_xinchun : R.drawable.tab2_m);
                image3.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab3_xinchun : R.drawable.tab3_m);
                image4.setImageResource(R.drawable.tab4_sel_m);
                image5.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab5_xinchun : R.drawable.tab5_m);
                text1.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text2.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text3.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text4.setTextColor(getResources().getColor(!SystemUtils.isChangeSkin(this) ? R.color.sc_red : R.color.color_d41123));
                text5.setTextColor(getResources().getColor(!SystemUtils.isChangeSkin(this) ? R.color.gray3 : R.color.color_666666));
                break;
            case 4:
                image1.setImageResource(!SystemUtils.isChangeSkin(this) ? R.drawable.tab1_m : R.drawable.tab1_xinchun);
                image2.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab2_xinchun : R.drawable.tab2_m);
                image3.setImageResource(SystemUtils.isChangeSkin(this) ? R.drawable.tab3_xinchun : R.drawable.tab3_m);
                image4.setImageResource(R.drawable.tab4_m);
                image5.setImageResource(!SystemUtils.isChangeSkin(this) ? R.drawable.tab5_sel_m : R.drawable.tab5_xinchun);
                text1.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text2.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text3.setTextColor(getResources().getColor(SystemUtils.isChangeSkin(this) ? R.color.color_666666 : R.color.gray3));
                text4.setTextColor(getResources().getColor(!SystemUtils.isChangeSkin(this) ? R.color.gray3 : R.color.color_666666));
                text5.setTextColor(getResources().getColor(!SystemUtils.isChangeSkin(this) ? R.color.sc_red : R.color.color_d41123));
                break;
        }
    }

    /**
     * Dispatches on the event string. Unknown strings are ignored.
     */
    @Override
    public void onEventMainThread(final String event) {
        // REFRESHLIST reinitialises push and the tab labels, and addFragment then rebuilds the
        // pages, because a login or an isFx change can change which project-list fragment belongs
        // in slot 1.
        if ("FHTREFRESHLIST".equals(event)) {   //刷新项目列表
            REFRESHLIST();
            uploadVersion();
            LogUtils.i("ZzzzzaddFragment2");
            addFragment();
        } else if ("FHTLOGGOUT".equals(event)) {
            // Restores the logged-out tab set, with layout2 and layout3 shown and layout4 hidden,
            // then returns to home. The login screen follows only if User.isLogin reports no user,
            // with the screen chosen by isFx.
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.GONE);
            setIndex(0);
            if (!User.isLogin()) {
                LogUtil.i("zzzzzzLogout3");
                Intent intent3 = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? new Intent(ctx, FXCodeLoginActivity.class) : new Intent(ctx, LoginActivity.class);
                startActivity(intent3);
            }
            LogUtils.i("ZzzzzaddFragment3");
            addFragment();
        } else if ("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB".equals(event)) {//点击合作公排
            tab.setVisibility(View.GONE);
        } else if ("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER".equals(event)) {//点击合作公排 退出的时候
            tab.setVisibility(View.VISIBLE);
        } else if ("FHTLOGINSUCCESS".equals(event)) {
            // Only when the "isLogoutAdclick" pref is "True" does this clear it and open the
            // stored opening picture's URL in the web activity. That picture must be the first in
            // the "GetPicturesUrl" JSON list, have type "弹屏" and a non-empty URL.
            if ("True".equals(SharedPreferenceUtils.getPrefString(ctx, "isLogoutAdclick"))) {
                SharedPreferenceUtils.setPrefString(ctx, "isLogoutAdclick", "");
                Intent intent = new Intent(ctx, HWebViewActivityMillonList.class);
                String getPicturesUrl = SharedPreferenceUtils.getPrefString(ctx, "GetPicturesUrl");//开屏图片的地址数据
                LogUtils.i("zzzzzzzgetPicturesUrl=" + getPicturesUrl );
                if (StringUtil.isNotNullOrEmpty(getPicturesUrl)) {
                    List<ScreenOnPictureUrl> screenOnPictureUrls = new Gson().fromJson(getPicturesUrl, new TypeToken<ArrayList<ScreenOnPictureUrl>>() {
                    }.getType());
                    if (screenOnPictureUrls.size() > 0 && screenOnPictureUrls != null) {
                        if ("弹屏".equals(screenOnPictureUrls.get(0).getType())) {
                            if (StringUtil.isNotNullOrEmpty(screenOnPictureUrls.get(0).getPictureUrl())) {
                                intent.putExtra("URL", screenOnPictureUrls.get(0).getPictureUrl());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
            // Runs whether or not the picture screen opened.
            setIndex(0);//登录成功后默认跳转到首页
        } else if ("EVENT_REFRESH_LANGUAGE".equals(event)) {//更新语言
            // Applies a stored language choice, then relabels and resizes the tabs the same way
            // init does. setIndex(curindex) keeps the selection, addFragment rebuilds the pages,
            // and recreate reloads the activity in the new language.
            if (!TextUtils.isEmpty(SharedPreferenceUtils.getPrefString(ctx, "language"))) {
                UtilTools.changeAppLanguage(ctx);
            }
            text1.setText(getString(R.string.home));
            text2.setText(getString(R.string.cooperate_project));
            text3.setText(getString(R.string.my_promote));
            text4.setText(getString(R.string.cooperation_public));
            text5.setText(getString(R.string.person));
            if (UtilTools.isZh(ctx)) {
                text1.setTextSize(10);
                text2.setTextSize(10);
                text3.setTextSize(10);
                text4.setTextSize(10);
                text5.setTextSize(10);
            } else {
                text1.setTextSize(8);
                text2.setTextSize(8);
                text3.setTextSize(8);
                text4.setTextSize(8);
                text5.setTextSize(8);
            }
            setIndex(curindex);
            addFragment();
            recreate();
            LogUtils.i("zZZZZEVENT_REFRESH_LANGUAGE=");
        } else if ("FROM_BACKGROUND_TO_FRONT".equals(event)) {//从后台到前台
            LogUtil.i("ZzzzzFROM_BACKGROUND_TO_FRONT" );
            LogUtil.i("ZzzzzFROM_BACKGROUND_TO_FRONT_user=" + JsonUtil.jsonToObject(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user"), User.class));
            // Returning to the foreground cancels the notification that FROM_FRONT_TO_BACKGROUND
            // sent.
            NotificationUtil notificationUtil = new NotificationUtil(MainTab.this);
            notificationUtil.cancelNotification();
        } else if ("PUT_DIALOG_NULL".equals(event)) {
            // Lets dialog_popup create a new popup next time.
            dialog = null;
        } else if ("FROM_FRONT_TO_BACKGROUND".equals(event)) {//从前台到后台
            LogUtils.i("zzzzzzFROM_FRONT_TO_BACKGROUND");
            NotificationUtil notificationUtil = new NotificationUtil(MainTab.this);
            // Going to the background posts a notification and shows a toast, both with the app
            // name.
            notificationUtil.sendNotification(ctx, ctx.getString(R.string.app_name), getString(R.string.app_name) + "正在后台运行");
            UIUtil.showToast(getApplicationContext(), getString(R.string.app_name) + "正在后台运行");
        } else if ("LOGINBYOTHERDEV".equals(event)) {
            // Another device logged in with this account: logs out locally, opens the login screen
            // chosen by isFx with "ifShowLogoutDialog" set to "1", and posts CLOSE_ACTIVITY to
            // other listeners.
            LogUtils.i("zzzzzLOGINBYOTHERDEV");
            User.logout();
            Intent intent = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? new Intent(ctx, FXCodeLoginActivity.class) : new Intent(ctx, LoginActivity.class);
            intent.putExtra("ifShowLogoutDialog", "1");
            startActivity(intent);
            EventBus.getDefault().post("CLOSE_ACTIVITY");
        } else if ("TOPROJECTLIST".equals(event)) {
            // TOPROJECTLIST, TOMYPROMOTE and personalCenter jump straight to tabs 1, 2 and 4
            // without the login check that onClickBody applies.
            setIndex(1);
        } else if ("TOMYPROMOTE".equals(event)) {
            setIndex(2);
        } else if ("personalCenter".equals(event)) {
            setIndex(4);
        }
    }

    /**
     * Starts JPush only when the "ifPush" pref is "1". It sets the push alias to the stored
     * "tmhUserID" from the "sys" prefs either way, then runs init.
     */
    private void REFRESHLIST() {
        LogUtils.i("zzzzzuser553=" + StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user")));
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "ifPush"))) {
            JPushInterface.init(ctx.getApplicationContext());
        }
        LogUtils.i("zzzzzzsetAlias=" + SharedPreferenceUtils.getPrefString(ctx, "sys", "tmhUserID") + ";rid:" + JPushInterface.getRegistrationID(getApplicationContext()) );
        PushUtil.getInstance(ctx).setAlias(ctx, SharedPreferenceUtils.getPrefString(ctx, "sys", "tmhUserID"));
        User.isLogin();
        init();
    }


    /**
     * 获取app消息推送
     */
    private void getAppPopupMsg() {
        if (User.getUser() == null || !StringUtil.isNotNullOrEmpty(User.getUser().getUserID())) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("UserId", User.getUser() != null ? User.getUser().getUserID() : "");
        String url = "0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface_wd : Url.saleInterface;
        LogUtils.i("ZzzzzGetAppPopupMsg_map=" + map );
        BGYVolley.startRequest(
                ctx,
                url + "/GetAppPopupMsg",
                UtilTools.getNetMap(ctx, map, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String r) {
                        LogUtils.i("ZzzzzGetAppPopupMsg_r=" + r );
                        if (HouseService2.isSuccessForDialog(ctx, r, null)) {
                            HouseService2.getPackage(r);
                            if (list != null && list.size() > 0) {
                                list.clear();
                            }
                            listTemp = (List<Msg>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(r), Msg.class);
                            list.addAll(listTemp);
                            if (list != null && list.size() > 0) {
                                dialog_popup(list);
                            }
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {

                    }
                }
        );
    }

    /**
     * Shows at most one popup at a time. While dialog is non-null the call does nothing, until
     * PopupNegativeClickListener or PUT_DIALOG_NULL sets it back to null. The dialog cannot be
     * cancelled, so the negative button is the way to close it.
     */
    private void dialog_popup(List<Msg> list) {
        if (dialog == null) {
            dialog = new PopupMsgListDialog(this, list);
            dialog.setOnNegativeListener(new PopupNegativeClickListener(this));
            dialog.show();
            dialog.setCancelable(false);
        }

    }

    /**
     * 设置底部消息条数
     */
    public void setUnreadNum(String number) {
        // A positive count such as "5" shows the badge with that text. "0" or a null or empty
        // string hides it.
        LogUtils.i("zzzzzzsetUnreadNum=" + number);
        if (StringUtil.isNotNullOrEmpty(number) && Integer.parseInt(number) > 0) {
            unread.setVisibility(View.VISIBLE);
            unread.setText(number);
        } else {
            unread.setVisibility(View.GONE);
        }
    }

    /**
     * Asks about push messages only while the "ifPush" pref is empty. The positive button resumes
     * and initialises JPush and stores "1"; the negative button stops push if it is running and
     * stores "0". After either answer is stored, the dialog is not shown again.
     */
    private void jgPushRight() {
        if (!StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(ctx, "ifPush"))) {
            PermissionDialog dialog = new PermissionDialog(
                        MainTab.this,
                        getString(R.string.if_open_push_message),
                        getString(R.string.ok4),
                        getString(R.string.no4),
                        new PermissionDialog.DiaClickListener() {
                            @Override
                            public void positiveButton() {
                                JPushInterface.resumePush(ctx);
                                JPushInterface.init(ctx);
                                SharedPreferenceUtils.setPrefString(ctx, "ifPush", "1");
                            }

                            @Override
                            public void negativeButton() {
                                if (!JPushInterface.isPushStopped(ctx)) {
                                    JPushInterface.stopPush(ctx);
                                }
                                SharedPreferenceUtils.setPrefString(ctx, "ifPush", "0");
                            }
                        });
                dialog.setConfrim(getString(R.string.ok4));
                dialog.setCancel(getString(R.string.no4));
                dialog.show();
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void uploadVersion() {
    }


}
