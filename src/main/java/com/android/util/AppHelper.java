/*
 * Singleton plus static helpers for the app framework. The instance keeps a stack of live
 * activities: the base activities push onto it in onCreate and remove themselves in onDestroy.
 * exit uses the stack to finish them all, and getCurrentActivity uses it as a fallback. The static
 * methods cover build flags, version and resource lookup, dp conversion, hiding the keyboard,
 * proxy detection, screenshots, and validation of EditTextWithValidator fields found by walking
 * the window's view tree.
 */
package com.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.android.view.EditTextWithValidator;
import com.evlenor.tmh.BuildConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 应用助手：Activity栈与退出、版本、尺寸换算、键盘、代理检测、输入校验
 */
public class AppHelper {
    private static AppHelper instance;
    /**
     * Holds strong references, so an activity stays reachable until removeActivity runs.
     */
    private final Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * Created on first use; synchronized keeps concurrent first calls to a single instance.
     */
    public static synchronized AppHelper getInstance() {
        if (instance == null)
            instance = new AppHelper();
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 退出应用：关闭栈中所有Activity
     */
    public void exit() {
        // Works on a copy, so the loop is not affected if the stack changes while activities
        // finish.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (!activity.isFinishing())
                activity.finish();
        }
        // Cleared at once, so later removeActivity calls from onDestroy find nothing to remove.
        activityStack.clear();
    }

    /**
     * 当前最上层Activity的类名
     */
    public static String getCurrentActivity(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null)
            return tasks.get(0).topActivity.getClassName();
        // When the system reports no task, uses the most recently added activity on the stack, or
        // an empty string if the stack is empty.
        Stack<Activity> stack = getInstance().activityStack;
        return stack.isEmpty() ? "" : stack.peek().getClass().getName();
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * 是否打印请求日志
     */
    public static boolean isDebug_Request() {
        // Same flag as isDebug; both follow BuildConfig.DEBUG.
        return BuildConfig.DEBUG;
    }

    public static String getVersionName(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty string when the package cannot be found.
            return "";
        }
    }

    /**
     * 按名称取资源id，type：0图片，1字符串
     */
    public static int getResourceId(Context ctx, String name, int type) {
        // Any type other than 1 is treated as an image.
        if (type == 1)
            return ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
        int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        // Tries drawable first and mipmap second; 0 means neither has a resource by that name.
        return id != 0 ? id : ctx.getResources().getIdentifier(name, "mipmap", ctx.getPackageName());
    }

    public static int dip2px(Context ctx, float dip) {
        // Example: at density 2.75, 10 dip gives 27.5 + 0.5 = 28 px. Adding 0.5 before the int
        // cast rounds positive values to the nearest pixel.
        return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideBoard(Context ctx) {
        // An Activity is needed to find the focused view, so other contexts do nothing.
        if (!(ctx instanceof Activity))
            return;
        View focus = ((Activity) ctx).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null)
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void setVisibleByBoolean(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否设置了WiFi代理
     */
    public static boolean isWifiProxy(Context ctx) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // Reads the JVM proxy system properties; a missing host or port, or a port of -1, counts
        // as no proxy.
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && !"-1".equals(port);
    }

    /**
     * 截取Activity当前画面
     */
    public static Bitmap shot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Each side is at least 1 because createBitmap rejects zero sizes, which a view has before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // Draws the decor view, so the capture holds only this window's content.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 校验界面中所有可见的输入框，第一个不合格的获得焦点并显示提示
     */
    public static boolean valid(Context ctx) {
        List<EditTextWithValidator> list = new ArrayList<EditTextWithValidator>();
        // A non-Activity context gives an empty list, so validation passes.
        if (ctx instanceof Activity)
            collect(((Activity) ctx).getWindow().getDecorView(), list);
        return valid(ctx, list.toArray(new View[0]));
    }

    /**
     * 校验指定的输入框
     */
    public static boolean valid(Context ctx, View... views) {
        // Checks in the given order and stops at the first failing field; views of any other type
        // are skipped.
        for (View view : views) {
            if (view instanceof EditTextWithValidator && !((EditTextWithValidator) view).testValidity()) {
                view.requestFocus();
                ((EditTextWithValidator) view).setError(((EditTextWithValidator) view).getErrorMessage());
                return false;
            }
        }
        return true;
    }

    private static void collect(View view, List<EditTextWithValidator> list) {
        if (view instanceof EditTextWithValidator) {
            // Only fields currently shown on screen are collected.
            if (view.isShown())
                list.add((EditTextWithValidator) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collect(group.getChildAt(i), list);
        }
    }
}
