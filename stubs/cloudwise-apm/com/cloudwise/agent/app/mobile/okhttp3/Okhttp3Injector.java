package com.cloudwise.agent.app.mobile.okhttp3;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for the APM agent's OkHttp wrapper (com.cloudwise.agent.app.mobile.okhttp3.Okhttp3Injector).
 * Makes the call as OkHttpClient.newCall does, without timing it.
 */
public class Okhttp3Injector {

    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }
}
