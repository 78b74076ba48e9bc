/*
 * Exposes the build's key and IV settings as constants.
 */
package com.android.util;

import com.evlenor.tmh.BuildConfig;

/**
 * 本地存储加密用的3DES密钥和向量（与BuildConfig中的同名配置相同）
 */
public class DESUtil {
    public static final String key_app = BuildConfig.key_app;
    public static final String iv_app = BuildConfig.iv_app;
}
