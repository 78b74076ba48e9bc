package com.cloudwise.agent.app.mobile.events;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the APM agent's dispatcher (com.cloudwise.agent.app.mobile.events.MobileDispatcher).
 * The woven code calls these hooks around threads, lifecycle methods and listeners; monitoring is an
 * outside service, so the stand-in records nothing.
 */
public class MobileDispatcher {

    public static void CWInit(Context context) {
    }

    public static void CloudwiseThreadStart() {
    }

    public static void CloudwiseThreadEnd(String className, String methodName) {
    }

    public static void enterActivityLifeCycleMethod(Object owner, String methodName) {
    }

    public static void insertActivityLifeCycleMethod(Object owner, boolean isEnd, String methodName) {
    }

    public static void monitorListener(List<Object> args, String className, String methodName, String signature) {
    }
}
