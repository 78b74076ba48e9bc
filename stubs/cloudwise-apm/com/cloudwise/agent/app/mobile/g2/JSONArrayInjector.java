package com.cloudwise.agent.app.mobile.g2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for the APM agent's JSONArray wrapper (com.cloudwise.agent.app.mobile.g2.JSONArrayInjector).
 * Each call does what the wrapped constructor does; the caller's class and method names are not recorded.
 */
public class JSONArrayInjector {

    public static JSONArray JSONArrayInjector(String className, String methodName) {
        return new JSONArray();
    }

    public static JSONArray JSONArrayInjector(String json, String className, String methodName) throws JSONException {
        return new JSONArray(json);
    }
}
