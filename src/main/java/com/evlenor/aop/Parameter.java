/*
 * Builds the map of tracking fields sent with each analytics event. getParameters fills fixed app
 * and device values, the session id, the city, a user type read from preferences and, when a user
 * is logged in, the phone and name. It then calls getTopActivityInfo, which finds the foreground
 * activity's class through ActivityManager and looks up the matching live Activity in the
 * framework's ActivityThread mActivities map by reflection. From that Activity it adds the current
 * page name ("ru"), a previous title ("last") and a jump flag. The mActivities reference and the
 * reflected record fields are kept in static caches after the first lookup.
 */
package com.evlenor.aop;

import android.app.Activity;
import android.app.ActivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.frame.Constant;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.tmh.CooperationPublicFragment;
import com.evlenor.tmh.HomeFragment;
import com.evlenor.tmh.MainTab;
import com.evlenor.tmh.MyClientsFragment;
import com.evlenor.tmh.PersonFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public class Parameter {
    /**
     * Package-visible fallback list: only its first element is read, as the "last" title when the
     * linked record yields an empty one.
     */
    static ArrayList<CharSequence> lasts = new ArrayList(2);
    /**
     * Field objects of ActivityThread$ActivityClientRecord keyed by field name, created lazily by
     * initActivityClientRecordFields and extended by getFieldFormRecord.
     */
    private static WeakHashMap<String, Field> mActivityClientRecordFields;

    /**
     * Returns a new map on each call, so callers may add to it freely; the user and screen keys
     * are simply absent when they cannot be determined.
     */
    public static Map<String, String> getParameters() {
        Map map = new HashMap();
        map.put("application_type", "APP");//用户来源渠道
        map.put("model", android.os.Build.MODEL);//手机型号
        map.put("sysVersion", "Android_" + android.os.Build.VERSION.SDK_INT);//操作系统型号
        map.put("buries_version", "2");//埋点版本
        map.put("checkclinet", "Android");//以安卓app为准。不要改
        map.put("loadSource", "同盟汇app");//下载来源
        map.put("produceVersion", "7.5.7");//app版本号
        map.put("sessionId", Constant.WdUsage_SessionID);//会话标识
        map.put("brand", android.os.Build.BRAND);//手机品牌
        // With no known location the city is an empty string rather than a missing key.
        map.put("city", MyLocation.getMyRealLocation() != null ? MyLocation.getMyRealLocation().getCity() : "");//城市
        // Only the exact stored value "1" selects the distribution label; a missing or any other
        // value falls through to the default user type.
        if ("1".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "isFx"))) {
            map.put("usertype", "分销");
        } else {
            map.put("usertype", "万店同盟");//用户类型
        }
        User user = User.getUser();
        // When no user is logged in, bip, phone and userName are left out entirely; bip and phone
        // both carry the hand phone number.
        if (user != null) {
            map.put("bip", user.getHandTel());
            map.put("phone", user.getHandTel());
            map.put("userName", user.getName());
        }
        //"cataloglevel","ru","last","isJump"
        getTopActivityInfo(map);
        return map;
    }

    /**
     * Adds cataloglevel, ru, last and isJump to the given map; any exception is caught at the end,
     * keeping whatever keys were already put.
     */
    private static void getTopActivityInfo(Map<String, String> map) {
        try {
            ActivityManager activityManager = (ActivityManager) MyApplication.ctx.getSystemService("activity");
            List runningTasks = activityManager.getRunningTasks(1);
            if (runningTasks != null && !runningTasks.isEmpty()) {
                String resumeActivityClass = ((ActivityManager.RunningTaskInfo) runningTasks.get(0)).topActivity.getClassName();
                // The first-level label is used only when the top activity is MainTab; every other
                // activity counts as second level.
                if (resumeActivityClass.equals(MainTab.class.getCanonicalName())) {
                    map.put("cataloglevel", "一级目录");
                } else {
                    map.put("cataloglevel", "二级目录");
                }
                // The reflective lookup of ActivityThread.mActivities runs once; later calls reuse
                // the cached map reference.
                if (mActivities == null) {
                    Class activityThreadClass = Class.forName("android.app.ActivityThread");
                    Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread", new Class[0]);
                    currentActivityThreadMethod.setAccessible(true);
                    Object activityThread = currentActivityThreadMethod.invoke((Object) null, new Object[0]);
                    Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
                    activitiesField.setAccessible(true);
                    mActivities = (Map) getFieldValue(activityThread, activitiesField);
                }

                Iterator iterator = mActivities.keySet().iterator();

                Object activityRecord;
                Activity activity;

                // The inner loop skips records whose Activity class differs from the top
                // activity's; if none matches, the method returns without setting ru, last or
                // isJump. Only the first matching record is used, after which the loop breaks.
                while (true) {
                    Object key;
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        key = iterator.next();
                        activityRecord = mActivities.get(key);
                        activity = (Activity) getFieldValue(activityRecord, "activity");
                    } while (!resumeActivityClass.equals(activity.getClass().getCanonicalName()));

                    putRu(resumeActivityClass, activity, map);

                    // The record linked through nextIdle supplies the "last" title, via its
                    // Activity's title or class name.
                    Object nextIdleRecord = getFieldValue(activityRecord, "nextIdle");
                    CharSequence lastTitle = "";
                    if (nextIdleRecord != null) {
                        Activity nextActivity = (Activity) getFieldValue(nextIdleRecord, "activity");
                        if (nextActivity != null) {
                            lastTitle = getActivityCharSequence(nextActivity);
                        }
                    }

                    // If the linked record gives no title, the first element of lasts is used;
                    // with an empty list "last" stays an empty string.
                    if (TextUtils.isEmpty(lastTitle) && !lasts.isEmpty()) {
                        lastTitle = lasts.get(0);
                    }

                    map.put("last", lastTitle.toString());
                    // isJump is set only when last is non-empty and differs from ru; otherwise the
                    // key is absent, not "0". Example: ru "首页" and last "首页" give no flag; a
                    // non-empty last with ru unset gives "1".
                    if (StringUtil.isNotNullOrEmpty(map.get("last")) && !map.get("last").equals(map.get("ru"))) {
                        map.put("isJump", "1");
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For MainTab the first fragment that is not hidden decides ru; if every fragment is hidden,
     * ru is not set. Other activities use their title, or the class name when the title is empty.
     */
    private static void putRu(String clazz, Activity activity, Map<String, String> map) {
        if (Objects.equals(MainTab.class.getCanonicalName(), clazz)) {
            MainTab mainTab = (MainTab) activity;
            FragmentManager fragmentManager = mainTab.getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            Iterator iterator = fragments.iterator();

            while (true) {
                Fragment fragment;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    fragment = (Fragment) iterator.next();
                } while (fragment.isHidden());

                String name = fragment.getClass().getName();
                if (HomeFragment.class.getName().equals(name)) {
                    map.put("ru", "首页");
                } else if (MyClientsFragment.class.getName().equals(name)) {
                    map.put("ru", "我的客户");
                } else if (CooperationPublicFragment.class.getName().equals(name)) {
                    map.put("ru", "合作公示");
                } else if (PersonFragment.class.getName().equals(name)) {
                    map.put("ru", "个人中心");
                } else {
                    // String concatenation turns a null title into the text "null".
                    map.put("ru", "" + activity.getTitle());
                }
                return;
            }
        }
        CharSequence title = activity.getTitle();
        if (!TextUtils.isEmpty(title)) {
            clazz = title.toString();
        }


        map.put("ru", clazz);
    }

    /**
     * Returns the activity title, or its canonical class name when the title is null or empty.
     */
    static CharSequence getActivityCharSequence(Activity activity) {
        CharSequence title = activity.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = activity.getClass().getCanonicalName();
        }

        return title;
    }

    /**
     * Reference to ActivityThread's mActivities, filled on the first getTopActivityInfo call.
     */
    private static Map mActivities;

    /**
     * Returns null for a null field or on IllegalAccessException; other reflection errors
     * propagate to the caller.
     */
    private static <T> T getFieldValue(Object activityRecord, Field nextIdleField) {
        if (nextIdleField == null) {
            return null;
        } else {
            try {
                nextIdleField.setAccessible(true);
                return (T) nextIdleField.get(activityRecord);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
    }

    /**
     * Resolves the name through getFieldFormRecord, so it only reads fields declared on
     * ActivityClientRecord.
     */
    private static <T> T getFieldValue(Object activityRecord, String nextIdleField) throws Exception {
        return getFieldValue(activityRecord, getFieldFormRecord(nextIdleField));
    }

    /**
     * Prefills the cache with nextIdle and activity on first use; a missing field throws
     * NoSuchFieldException out to the caller.
     */
    private static void initActivityClientRecordFields() throws Exception {
        if (mActivityClientRecordFields == null) {
            mActivityClientRecordFields = new WeakHashMap();
            Class recordClass = Class.forName("android.app.ActivityThread$ActivityClientRecord");
            mActivityClientRecordFields.put("nextIdle", getField(recordClass, "nextIdle"));
            mActivityClientRecordFields.put("activity", getField(recordClass, "activity"));
        }

    }

    private static Field getField(Class<?> clazz, String name) throws NoSuchFieldException {
        return clazz.getDeclaredField(name);
    }

    /**
     * On a cache miss the field is looked up on ActivityClientRecord and stored under its name for
     * later calls.
     */
    private static Field getFieldFormRecord(String name) throws Exception {
        initActivityClientRecordFields();
        Field field = mActivityClientRecordFields.get(name);
        if (field == null) {
            Class recordClass = Class.forName("android.app.ActivityThread$ActivityClientRecord");
            field = getField(recordClass, name);
            mActivityClientRecordFields.put(name, field);
        }

        return field;
    }
}
