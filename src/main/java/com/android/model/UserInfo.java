/*
 * Keeps one instance per class in a static map, created on first request. Each UserInfo type, or
 * any class passed in, thus acts as a process-wide singleton for session fields.
 */
package com.android.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录会话信息，每个类保存一份，供请求头和会话超时重新登录使用
 */
public class UserInfo {
	/**
	 * Shared by all callers and accessed only inside the synchronized getUserInfo.
	 */
	private static final Map<Class<?>, Object> infos = new HashMap<Class<?>, Object>();

	private String sessionID;
	private String loginType;
	private String userId;
	private String pwd;

	/** 取 cls 保存的那一份，第一次取时新建 */
	public static synchronized Object getUserInfo(Class<?> cls) {
		Object info = infos.get(cls);
		if (info == null) {
			try {
				// The class needs an accessible no-argument constructor, or the call throws
				// IllegalArgumentException. Callers cast the returned Object to cls.
				info = cls.newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException(e);
			}
			infos.put(cls, info);
		}
		return info;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public String getLoginType() {
		return loginType;
	}

	public String getUserId() {
		return userId;
	}

	public String getPwd() {
		return pwd;
	}
}
