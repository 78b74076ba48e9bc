/*
 * One shared instance counts started activities through application lifecycle callbacks and
 * reports the 0-to-1 and 1-to-0 changes to a single listener.
 */
package com.evlenor.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台切换监听：已启动的Activity数从0变1为回到前台，变回0为切到后台
 */
public class AppFrontBackHelper {
    private static AppFrontBackHelper instance;
    private OnAppStatusListener listener;
    private int activityCount;

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    public static synchronized AppFrontBackHelper getInstance() {
        if (instance == null) {
            instance = new AppFrontBackHelper();
        }
        return instance;
    }

    /**
     * Call this once, before any activity starts, for example from Application.onCreate. A second
     * call registers the same callbacks again, so each start would count twice. A late call lets
     * the count go negative. Each call also replaces the listener.
     */
    public void register(Application application, OnAppStatusListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // When one activity opens another, the new one starts before the old one stops. The
            // count therefore goes 1, 2, 1, and neither event fires.
            activityCount++;
            if (activityCount == 1 && listener != null) {
                listener.onFront();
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
            activityCount--;
            if (activityCount == 0 && listener != null) {
                listener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
