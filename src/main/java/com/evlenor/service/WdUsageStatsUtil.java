/*
 * Reports analytics to WdUsageStats. addTrackEvent sends a named event carrying the logged-in
 * user's id and phone, the button id and any caller extras. addUser sends a user profile built
 * from the current location, the device, the app version and the login state.
 */
package com.evlenor.service;

import android.content.Context;
import android.os.Build;

import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.caldevan.usagestats.WdUsageStats;

import java.util.HashMap;

public class WdUsageStatsUtil {
    /**
     *
     * @param id 事件名称
     * @param btnId 事件id
     */
    public static void addTrackEvent(String id, String btnId){
        addTrackEvent(id, btnId, null);
    }

    /**
     * The caller's map is merged last, so it overwrites appMdUserId, appMdTel or appMdType if it
     * uses those keys; a null map adds nothing. For a logged-out user only appMdType and the
     * extras are sent.
     */
    public static void addTrackEvent(String id, String btnId, HashMap<String, String> map){
        HashMap<String, String> eventMap = new HashMap<String, String>();
        if (User.isLogin()) {
            eventMap.put("appMdUserId", User.getUser().getUserID());
            eventMap.put("appMdTel", User.getUser().getHandTel());
        }
        eventMap.put("appMdType", btnId);
        if(map != null){
            eventMap.putAll(map);
        }
        WdUsageStats.getInstance().trackEvent(id, eventMap);
    }

    public static final String initInfo = "boot";

    /**
     * 上报用户信息
     *
     * @param context
     */
    public static void addUser(Context context){
        MyLocation location = MyLocation.getMyLocation();
        HashMap<String, String> userMap = new HashMap<String, String>();
        userMap.put("application_type", "APP"); // | APP | 	请求方类型 | 	APP/SDK
        // Province and city are joined with no separator, so province A and city B give AB.
        userMap.put("area", location.getProvince() + location.getCity());        // string | 	省份城市	 | 		  || 省份城市
        userMap.put("bip", User.isLogin() ? User.getUser().getHandTel() : "");    // | 		 | 		 || 客户号
        userMap.put("brand", "android"); // | 		 | 		 || 品类
        userMap.put("buries_version", "2"); // | 		 | 		 || 打点代码版本号
        userMap.put("city", location.getCity());        // string | 		 | 		 || 城市
        userMap.put("country", "中国");        // string | 		 | 		 || 国家
        userMap.put("loadSource", "同盟汇app"); // | 		 | 	 	 || 来源

        userMap.put("model", Build.MODEL);        // | 		 | 	 	 || android->机型 , ios->机型名称
        userMap.put("phone", User.isLogin() ? User.getUser().getHandTel() : "");    // | 		 | 	 	 || android->手机号 , ios->邮箱
        userMap.put("produceVersion", ""+AppHelper.getVersionName(context)); // | 		 | 	 	 || 程序版本号
        userMap.put("province", location.getProvince());        // string | 		 | 	 	 || 省份
        // The session id is the current epoch millis, a dash, then the SDK's unique id, so each
        // call starts a new session value.
        userMap.put("sessionId", System.currentTimeMillis() + "-" + WdUsageStats.getInstance().getUniqueId());    // | 		 | 	 	 || 当前会话时间戳
        userMap.put("userId", User.isLogin() ? User.getUser().getUserID() : "");    // | 		 | 	 	 || 用户号
        userMap.put("userName", User.isLogin() ? User.getUser().getName() : "");    // | 		 | 	 	 || 用户名称
        // Overwrites the earlier brand value "android", so the device brand is what gets sent.
        userMap.put("brand", Build.BRAND);        // | 		 | 	 	 || 品牌
        // Replaces the city taken from getMyLocation with the real location's city, or with an
        // empty string when there is no real location.
        userMap.put("city", MyLocation.getMyRealLocation() != null ? MyLocation.getMyRealLocation().getCity() : "");        // | 		 | 	 	 || 城市
        // usertype depends only on whether the stored isFx preference equals "1"; any other value,
        // including null, takes the else branch.
        if ("1".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "isFx"))) {
            userMap.put("usertype", "分销");
        } else {
            userMap.put("usertype", "万店同盟");
        }

        WdUsageStats.getInstance().trackUser(userMap);
        LogUtil.i("xxxxxxxxxxxx add user");
    }
}
