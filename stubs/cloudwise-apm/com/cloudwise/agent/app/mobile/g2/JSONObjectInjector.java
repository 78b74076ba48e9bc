package com.cloudwise.agent.app.mobile.g2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the APM agent's JSONObject wrapper (com.cloudwise.agent.app.mobile.g2.JSONObjectInjector).
 * Each call does what the wrapped constructor does; the caller's class and method names are not recorded.
 */
public class JSONObjectInjector {

    public static JSONObject JSONObjectInjector(String className, String methodName) {
        return new JSONObject();
    }

    public static JSONObject JSONObjectInjector(String json, String className, String methodName) throws JSONException {
        return new JSONObject(json);
    }

    public static JSONObject JSONObjectInjector(Map map, String className, String methodName) {
        return new JSONObject(map);
    }
}
