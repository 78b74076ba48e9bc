/*
 * Singleton that keeps the app, app id and config given by init, and a device id kept in private
 * shared preferences. trackEvent and trackUser pass into report, which writes a JSON form of the
 * data to the log. Nothing goes out over the network.
 */
package com.caldevan.usagestats;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * 行为统计。替代上报到外部统计服务的部分：不访问网络，事件和用户信息只写入日志。
 */
public class WdUsageStats {
	private static final String TAG = "WdUsageStats";
	private static final WdUsageStats instance = new WdUsageStats();

	private Application app;
	private String appId;
	private Config config;
	private String uniqueId;

	public static void init(Application app, String appId, Config config) {
		// Locks the same singleton that the synchronized methods use, so report and getUniqueId
		// see all three fields set together.
		synchronized (instance) {
			instance.app = app;
			instance.appId = appId;
			instance.config = config;
		}
	}

	public static WdUsageStats getInstance() {
		return instance;
	}

	/** 设备唯一标识：首次生成后保存，初始化前只保存在内存中 */
	public synchronized String getUniqueId() {
		// Before init, app is null, so no preferences are read or written and the id lives only in
		// memory.
		SharedPreferences sp = app == null ? null : app.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		if (uniqueId == null && sp != null) {
			uniqueId = sp.getString("uniqueId", null);
		}
		if (uniqueId == null) {
			uniqueId = UUID.randomUUID().toString();
		}
		// Saves only when no id is stored yet, so an id made before init is stored on the first
		// call after init. If one was already stored, the in-memory id is still returned.
		if (sp != null && !sp.contains("uniqueId")) {
			sp.edit().putString("uniqueId", uniqueId).apply();
		}
		return uniqueId;
	}

	public void trackEvent(String eventName, Map<String, String> params) {
		report("event " + eventName, params);
	}

	public void trackUser(Map<String, String> user) {
		report("user", user);
	}

	private synchronized void report(String kind, Map<String, String> data) {
		String target = config == null ? null : config.uploadUrl;
		String source = config == null ? null : config.source;
		// A missing config logs null as target and source, and a null map logs as {}.
		Log.i(TAG, appId + " " + source + " -> " + target + " " + kind + " "
				+ (data == null ? "{}" : new JSONObject(data).toString()));
	}
}
