/*
 * Keeps strong references to registered activities in a static list. Entries leave the list when
 * they are pruned on the next add or finished by class.
 */
package com.evlenor.service;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记下打开的Activity，便于按类关闭
 */
public class CacheActivity {
    private static List<Activity> activityList = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        // Iterates over a copy, so removing entries does not break the loop with a
        // ConcurrentModificationException.
        for (Activity cached : new ArrayList<Activity>(activityList)) {
            if (isGone(cached)) {
                activityList.remove(cached);
            }
        }
        activityList.add(activity);
    }

    private static boolean isGone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    // 关闭该类的Activity
    public static void finishSingleActivityByClass(Class<?> cls) {
        for (Activity activity : new ArrayList<Activity>(activityList)) {
            // Exact class match only, so subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                activityList.remove(activity);
                activity.finish();
            }
        }
    }
}
