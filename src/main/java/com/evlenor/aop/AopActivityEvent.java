/*
 * Wraps Activity lifecycle methods with advice that keeps per-activity page data for event
 * tracking. startActivityForResult pushes a descriptor of the calling activity onto
 * Parameter.lasts, and onDestroy pops the front entry. After onStart, once MainTab.isWDInit is
 * set, a map with the page class, enter time and catalog level is stored under the activity's
 * hashCode. onResume and onPause then stamp and clear time keys in that map. Any Throwable,
 * including one thrown by the wrapped method itself, is printed and not rethrown.
 */
package com.evlenor.aop;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.evlenor.frame.MyApplication;
import com.evlenor.tmh.MainTab;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.WeakHashMap;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AopActivityEvent {
    // ajc 为单例切面生成的实例，织入的代码经 aspectOf() 取用
    private static final AopActivityEvent ajc$perSingletonInstance = new AopActivityEvent();

    /**
     * Maps an activity's boxed hashCode to its tracking map. It is created lazily by the first
     * onStart that runs while MainTab.isWDInit is true.
     */
    private WeakHashMap<Integer, Map<String, String>> parameters;

    // Holds the boxed keys of parameters so that entries stay until onDestroy removes them
    private final Set<Integer> parameterKeys = new HashSet<>();

    /**
     * All advice runs on this one instance, so parameters and parameterKeys are shared by every
     * activity.
     */
    public static AopActivityEvent aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static ArrayList<CharSequence> getLasts() {
        return Parameter.lasts;
    }

    public static WeakHashMap<Integer, Map<String, String>> getParameters(AopActivityEvent aspect) {
        return aspect.parameters;
    }

    // ajc 为织入代码生成的访问方法
    public static ArrayList<CharSequence> ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts() {
        return Parameter.lasts;
    }

    public static WeakHashMap<Integer, Map<String, String>> ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(AopActivityEvent aspect) {
        return aspect.parameters;
    }

    /**
     * Gives outside callers a way to reach the private getParameters helper.
     */
    public static void ajc$inlineAccessMethod$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$getParameters(AopActivityEvent aspect, int targetHash, String addKey, String[] removeKeys) {
        aspect.getParameters(targetHash, addKey, removeKeys);
    }

    @Around("execution(* android.app.Activity.startActivityForResult(..))")
    public void startActivityForResult(ProceedingJoinPoint joinPoint) {
        try {
            // New descriptors go in at index 0, so the front entry is the most recent caller.
            // onDestroy removes index 0 whichever activity is being destroyed.
            Parameter.lasts.add(0, Parameter.getActivityCharSequence((Activity) joinPoint.getTarget()));
            joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Around("(execution(* com.trello.rxlifecycle2.components.RxActivity.onStart()))" +
            "||(execution(* com.trello.rxlifecycle2.components.support.RxFragmentActivity.onStart()))")
    public void onStart(ProceedingJoinPoint joinPoint) {
        try {
            // The activity's own onStart runs before anything is recorded.
            joinPoint.proceed();
            if (MainTab.isWDInit) {
                if (parameters == null)
                    parameters = new WeakHashMap<>(1);
                // This local map shadows the field, and the field is reached as this.parameters.
                Map<String, String> parameters = Parameter.getParameters();
                parameters.put("appMdEventPageType", joinPoint.getTarget().getClass().getName());
                parameters.put("entertime", "" + System.currentTimeMillis());
                // Two activities with equal hashCodes would share one entry. The key is boxed
                // once, and that same object goes into both collections.
                Integer key = joinPoint.getTarget().hashCode();
                parameterKeys.add(key);
                this.parameters.put(key, parameters);
                // getRunningTasks(1) returns the front task. The map was already stored, so the
                // cataloglevel written afterwards is visible through the same map object.
                ActivityManager am = (ActivityManager) MyApplication.ctx.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> processes = am.getRunningTasks(1);
                if (processes != null && !processes.isEmpty()) {
                    if (processes.get(0).topActivity.getClassName().equals(MainTab.class.getCanonicalName())) {
                        parameters.put("cataloglevel", "一级目录");
                    } else {
                        parameters.put("cataloglevel", "二级目录");
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Around("(execution(* com.trello.rxlifecycle2.components.RxActivity.onResume()))" +
            "||(execution(* com.trello.rxlifecycle2.components.support.RxFragmentActivity.onResume()))")
    public void onResume(ProceedingJoinPoint joinPoint) {
        try {
            // For example, started at t0 and paused at t1 gives entertime=t0 and leavetime=t1. A
            // resume at t2 then sets entertime=t2 and removes leavetime and bouncetime.
            getParameters(joinPoint.getTarget().hashCode(), "entertime", "bouncetime", "leavetime");
            joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Around("(execution(* com.trello.rxlifecycle2.components.RxActivity.onPause()))" +
            "||(execution(* com.android.frame.HFragmentActivity.onPause()))")
    public void onPause(ProceedingJoinPoint joinPoint) {
        try {
            // This pointcut matches RxActivity and HFragmentActivity, while the onStart and
            // onResume pointcuts match RxActivity and RxFragmentActivity.
            getParameters(joinPoint.getTarget().hashCode(), "leavetime", "bouncetime");
            joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Around("execution(* android.app.Activity.onDestroy(..))")
    public void onDestroy(ProceedingJoinPoint joinPoint) {
        try {
            // The size check keeps a destroy without a matching push from throwing.
            if (!Parameter.lasts.isEmpty()) Parameter.lasts.remove(0);
            if (parameters != null)
                parameters.remove(joinPoint.getTarget().hashCode());
            // Removing by an equal Integer value drops the strong key, which lets the weak map
            // entry be cleared.
            parameterKeys.remove(joinPoint.getTarget().hashCode());
            joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置参数
     */
    private void getParameters(int targetHash, String addKey, String... removeKeys) {
        // This does nothing when tracking is off, when the map was never created, or when this
        // hash has no entry, such as an activity whose onStart ran before isWDInit was set.
        if (MainTab.isWDInit && this.parameters != null) {
            Map<String, String> parameters = this.parameters.get(targetHash);
            if (parameters != null) {
                parameters.put(addKey, "" + System.currentTimeMillis());
                if (removeKeys != null) {
                    for (String key : removeKeys) {
                        parameters.remove(key);
                    }
                }
            }

        }
    }


}
