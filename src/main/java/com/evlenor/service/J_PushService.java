/*
 * Subclasses the JPush JCommonService unchanged, giving the app its own declared service class.
 */
package com.evlenor.service;

import cn.jpush.android.service.JCommonService;

public class J_PushService  extends JCommonService {
}
