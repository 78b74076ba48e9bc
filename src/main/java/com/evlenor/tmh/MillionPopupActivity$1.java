/*
 * Handles a tap on the splash ad image. It records the click with the monitoring dispatcher, then
 * wraps itself, the view and a prebuilt join point into an around-closure and hands that to the
 * AopClickEvent aspect, which runs onClick_aroundBody0. That body reports the click and then picks
 * a target from the ad model's link type: a web page with query parameters appended, a mini
 * program, a link opened as stored, or a native Activity named by class. Each navigating branch
 * also removes the activity's countdown runnable, and several branches then finish the activity.
 * All shared state comes from the owning MillionPopupActivity's fields model, ctx, mHandler and
 * mRunnable.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.view.View;

import com.android.util.StringUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.HWebViewActivityMillonList;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Keeps the compiler's name: the click report (buriedEvent) sends this class's name as its current_url.
class  MillionPopupActivity$1 implements View.OnClickListener {
    /**
     * Static description of the onClick execution join point. It is filled once by the static
     * initializer and reused by every onClick call to build its runtime JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
       /**
        * Owning activity. The click body reads its model, ctx, mHandler and mRunnable and may
        * finish it.
        */
       final MillionPopupActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        // The factory is keyed to the source name and this class. makeSJP records the kind
        // "method-execution", the public void onClick(View v) signature and a source position.
        Factory factory = new Factory("MillionPopupActivity.java", MillionPopupActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.MillionPopupActivity$1", "android.view.View", "v",
                        "", "void"), 87);
    }

    MillionPopupActivity$1(MillionPopupActivity MillionPopupActivity)
    {
        activity=MillionPopupActivity;
    }

    /**
     * Runs the actual click logic and is called from the closure's run once the aspect proceeds.
     * The method is static, so listener supplies the instance state. joinPoint is passed in but
     * not read here.
     */
    static final void onClick_aroundBody0(MillionPopupActivity$1 listener, View v, JoinPoint joinPoint) {
        MillionPopupActivity activity = listener.activity;
        // Reports the click event for page P00283 before any branching, so it fires even when
        // model is null. In that case the activity id falls back to an empty string.
        BuriedPointConstance.buriedEvent(activity.ctx, "P00283", "开屏页", "E00202", true, listener.getClass().getName(), "", "", "", "", activity.model == null ? "" : activity.model.getActivityId());

         // A null model skips the click statistic and every link-type branch below.
         if(activity.model!=null)
         {
             //   上报统计 广告页面上报接口
             activity.reportAdStatistics(activity.model.getRecordId(), "1");

             // linkType selects the target: "1" is a web page with query parameters, "2" a mini
             // program, "3" the link opened unchanged, and "4" a native Activity by class name.
             // Any other value, including null, falls through to the link-pattern checks after
             // them.
             String model = activity.model.getLinkType();
             if("1".equals(model))
             {
                 if(activity.model.getLink()!=null){
                     // Cancels the pending countdown tick so the timer does not also open MainTab
                     // behind the web page. This branch leaves the activity unfinished.
                     activity.mHandler.removeCallbacks(activity.mRunnable);
                     String s = "";
                     String link = activity.model.getLink();
                     // Adds a q key only when the link has none. For example, "page" becomes
                     // "page?q=" and "page?id=5" becomes "page?id=5&q=", so the value from
                     // getQparames becomes q's value.
                     if (!link.contains("?q=") && !link.contains("&q=")) {
                         if (link.contains("?")) {
                             // 已有 ?
                             link = link + "&q=";
                         } else {
                             // 尚无 ?
                             link = link + "?q=";
                         }
                     }
                     s = link + SystemUtils.getQparames();

                     // isTwo=1 is added only for a logged-in user whose IsTwo flag is "1". A null
                     // user skips it.
                     if(User.getUser()!=null)
                     {
                         if("1".equals(User.getUser().getIsTwo()))
                         {
                             s=s + "&isTwo=1" ;
                         }
                     }
                     // Location, role, commission, asset type and phone values are read at click
                     // time and appended as further query pairs.
                     s=s + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity() + "&role=" + SystemUtils.getRoleStr() + "&isViewCommission=" + SystemUtils.getIsViewCommission()
                             + "&isViewCommission=" + SystemUtils.getIsViewCommission()
                             + "&assetsType=" + "3" + SystemUtils.getIsViewCommissionULRP() + "&handTel=" + SystemUtils.getUserPhoneStr() + "&role=" + SystemUtils.getRoleStr() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity();

                     LWebViewActivity.start(activity.ctx, s, "",true,null);
                 }}
             else if("2".equals(model))
             {
                 activity.mHandler.removeCallbacks(activity.mRunnable);
                 // Opens the mini program at a fixed shopping page path. The countdown is stopped,
                 // but the activity stays open.
                 WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping", "WX_APP_ID_PLACEHOLDER", "WX_ORIGINAL_ID_PLACEHOLDER");
             }else if("3".equals(model))
             {
                 // h5externalUrl
                 if(activity.model.getLink()!=null){
                     activity.mHandler.removeCallbacks(activity.mRunnable);
                     // Type "3" opens the link exactly as stored, with no q or user parameters
                     // added.
                     LWebViewActivity.start(activity.ctx, activity.model.getLink(), "",true,null);
                 }
             }else if("4".equals(model))
             {
                 // 和安卓端原生页面的Class一致
                 {
                     try {
                         activity.mHandler.removeCallbacks(activity.mRunnable);
                         // 特殊处理房客推荐页面
                         if("com.evlenor.tmh.ClientPoolActivity".equals(activity.model.getAndroidLink()))
                         {
                             ClientPoolActivity.Companion.startPromote(activity.ctx);
                         }
                         else if("com.evlenor.tmh.BuildingListActivity_FOLLOW_ENTRANCE".equals(activity.model.getAndroidLink()))
                         {
                             BuildingListActivity.lauchBLActivity(activity.ctx,3);
                         }
                         else
                         {
                             // Any other value must be a fully qualified Activity class name.
                             // Class.forName throws ClassNotFoundException when it is not.
                             Intent intent = new Intent(activity, Class.forName(activity.model.getAndroidLink()));

                             activity.startActivity(intent);
                         }
                         // finish runs only after a successful launch, because an exception jumps
                         // past it.
                         activity.finish();
                     } catch (ClassNotFoundException e) {  e.printStackTrace();
                         // For an unknown class, posting mRunnable resumes the countdown at once
                         // from its current count, so the popup falls back to its timed exit to
                         // MainTab.
                         activity.mHandler.post(activity.mRunnable);
                     }
                 }
             }  else if (activity.model != null && activity.model.getLink()!=null && (activity.model.getLink().contains("BringNewPeopleH5")||activity.model.getLink().contains("AppH5/LpDetails")||activity.model.getLink().contains("SevenActivity") )) {
                 {
                     // Links containing one of three page markers get their own parameter set,
                     // without isTwo or isViewCommission. The activity is finished after the page
                     // opens.
                     String s = "";
                     if (User.getUser() != null && User.getUser().getRole() != null) {
                         String role = User.getUser().getRole();
                     }
                     activity.mHandler.removeCallbacks(activity.mRunnable);
                     String link = activity.model.getLink();
                     if (!link.contains("?q=") && !link.contains("&q=")) {
                         if (link.contains("?")) {
                             // Unlike the type "1" case, a link that ends in "?" gets "q="
                             // directly, so "page?" becomes "page?q=" rather than "page?&q=".
                             if (link.endsWith("?")) {
                                 // 已有  ?
                                 link = link + "q=";
                             } else {
                                 // 已有参数
                                 link = link + "&q=";
                             }

                         } else {
                             // 尚无 ?
                             link = link + "?q=";
                         }
                     }
                     s = link + SystemUtils.getQparames();
                     {
                         s=s + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity() + "&role=" + SystemUtils.getRoleStr() ;
                         s=   s+  "&assetsType=" + "3" + SystemUtils.getIsViewCommissionULRP() + "&handTel=" + SystemUtils.getUserPhoneStr() + "&role=" + SystemUtils.getRoleStr() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity();
                         LWebViewActivity.start(activity.ctx, s, "",true,null);
                         activity.finish();
                     }
                 }
             }else {
                 Intent intent = new Intent(activity.ctx, HWebViewActivityMillonList.class);
                 // Remaining types open the stored link only when it is non-empty. An empty or
                 // null link leaves the popup and its countdown running.
                 if(activity.model!=null&& StringUtil.isNotNullOrEmpty( activity.model.getLink())) {
                     LogUtils.i("zzzzzstr2=" + System.currentTimeMillis());
                     String s1 = activity.model.getLink();
                     if (s1 != null && !s1.contains("?q=") && !s1.contains("&q=")) {
                         if (s1.contains("?")) {
                             // 已有 ?
                             s1 = s1 + "&q=" ;
                         } else {
                             // 尚无 ？
                             s1 = s1 + "?q=" ;
                         }
                     }
                     activity.mHandler.removeCallbacks(activity.mRunnable);
                     // This parameter set includes isViewCommission but not isTwo or the
                     // getIsViewCommissionULRP value. The countdown was cancelled on the line
                     // before.
                     s1 = s1 +SystemUtils.getQparames() +"&assetsType=3" + "&isViewCommission=" + SystemUtils.getIsViewCommission() +"&handTel="+SystemUtils.getUserPhoneStr() + "&role=" + SystemUtils.getRoleStr() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity() ;

                     LogUtils.i("zzzzzzMillionPopupActivity="+s1);
                     intent.putExtra("URL", s1);
                     LWebViewActivity.start(activity.ctx, s1, "",true,null);
                     activity.finish();
                 }
              }
         }
         else
         {
             Intent intent = new Intent(activity.ctx, HWebViewActivityMillonList.class);
             if(activity.model!=null&& StringUtil.isNotNullOrEmpty( activity.model.getLink())) {
                 String userInfoStr = User.getUser().getCompanyID() + "&" + User.getUser().getUserID() + "&" + System.currentTimeMillis() / 1000 + "";
                 LogUtils.i("zzzzzstr2=" + System.currentTimeMillis());
                 String str2 = StringUtil.getDESedeEncode(userInfoStr, Url.DESkey, Url.DESIV);
                 String qStr2 = UtilTools.getDESReplaceString(str2);
                 String s1 = activity.model.getLink();
                 if (s1 != null && !s1.contains("?q=") && !s1.contains("&q=")) {
                     if (s1.contains("?")) {
                         // 已有 ?
                         s1 = s1 + s1 + "&q=" ;
                     } else {
                         // 尚无 ？
                         s1 = s1 + "?q=" ;
                     }
                 }
                 s1 = s1 +SystemUtils.getQparames() +"&assetsType=3" + "&isViewCommission=" + SystemUtils.getIsViewCommission() +"&handTel="+SystemUtils.getUserPhoneStr() + "&role=" + SystemUtils.getRoleStr() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity() ;

                 LogUtils.i("zzzzzzMillionPopupActivity="+s1);
                 intent.putExtra("URL", s1);
                 LWebViewActivity.start(activity.ctx, s1, "",true,null);
                 activity.mHandler.removeCallbacks(activity.mRunnable);
                 activity.finish();
             }
         }

    }

    // 上报点击监控后，交由 AopClickEvent 切面执行 onClick_aroundBody0
    @Override
    public void onClick(View v) {
        // The dispatcher receives the clicked view plus this class's path, method name and JVM
        // descriptor, so the click is recorded before any logic runs.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/MillionPopupActivity$1", "onClick",
                "onClick(Landroid/view/View;)V");
        // Builds the runtime join point from the static part, with this as both this and target
        // and v as the single argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        // Order matters: the closure's run reads state[0] as the listener, state[1] as the view
        // and state[2] as the join point.
        Object[] args = {this, v, point};
        // The click body runs only if the aspect proceeds with the closure passed to setClick.
        // Nothing here calls onClick_aroundBody0 directly.
        event.setClick(new MillionPopupActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
