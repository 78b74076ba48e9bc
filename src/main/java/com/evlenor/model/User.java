/*
 * Models the signed-in user as returned by the server and keeps one cached instance in a static
 * volatile field. getUser() lazily restores that instance from the "user" SharedPreferences string
 * with Gson and derives isFX from the "isFx" preference. checkLogin() instead parses the stored
 * string itself and opens a login screen when that fails. The logout methods clear the stored
 * user, push tags and aliases and related preferences before dropping the cache.
 * logoutNoCheckFxState() then requests a config from one of two endpoints and posts "FHTLOGGOUT"
 * on EventBus once the request ends, whether it succeeded or failed.
 */
package com.evlenor.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.util.TypeUtils;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.jpushdemo.PushUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.FXCodeLoginActivity;
import com.evlenor.tmh.LoginActivity;
import com.evlenor.tmh.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.JsonUtil;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class User implements Serializable {
    static {
        // Sets a global fastjson flag when User is first loaded, so it affects every fastjson
        // conversion in the process from then on, not only this class.
        TypeUtils.compatibleWithJavaBean = true;
    }

    @JSONField(name = "IDCardNo")
    private String IDCardNo;
    @JSONField(name = "CompanyID")
    private String CompanyID;
    @JSONField(name = "CompanyName")
    private String CompanyName;
    @JSONField(name = "CompanyTel")
    private String CompanyTel;
    @JSONField(name = "WeixinId")
    private String WeixinId;
    @JSONField(name = "Unionid")
    private String Unionid;
    @JSONField(name = "UserID")
    private String UserID;
    @JSONField(name = "Name")
    private String Name;
    @JSONField(name = "Handtel")
    private String Handtel;
    @JSONField(name = "Role")
    private String Role;
    @JSONField(name = "Password")
    private String Password;
    @JSONField(name = "ID")
    private String ID;
    @JSONField(name = "isShowPub")
    private String isShowPub;
    @JSONField(name = "Openid")
    private String Openid;
    @JSONField(name = "isTwo")
    private String isTwo;
    @JSONField(name = "IsNewDevice")
    private String IsNewDevice;
    @JSONField(name = "ApproveStatus")
    private String ApproveStatus;// 认证状态
    @JSONField(name = "HeadImage")
    private String HeadImage;// 头像地址
    @JSONField(name = "CreditLevelValue")
    private String CreditLevelValue;// 等级名称
    @JSONField(name = "CreditLevel")
    private String CreditLevel;// 等级
    @JSONField(name = "CreditPoints")
    private String CreditPoints;// 信誉积分
    @JSONField(name = "CurStep")
    private String CurStep;
    @JSONField(name = "JoinStatus")
    private String JoinStatus;
    @JSONField(name = "IsViewCommission")
    private String IsViewCommission;
    /**
     * getUser() overwrites whatever value the stored JSON held here with one computed from the
     * "isFx" preference.
     */
    public boolean isFX;// 代表是不是分销

    public String getIDCardNo() {
        return IDCardNo;
    }

    public void setIDCardNo(String iDCardNo) {
        IDCardNo = iDCardNo;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyTel() {
        return CompanyTel;
    }

    public void setCompanyTel(String companyTel) {
        CompanyTel = companyTel;
    }

    public String getWeixinId() {
        return WeixinId;
    }

    public void setWeixinId(String weixinId) {
        WeixinId = weixinId;
    }

    public String getUnionid() {
        return Unionid;
    }

    public void setUnionid(String unionid) {
        Unionid = unionid;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * The getter name HandTel differs in case from the field Handtel; the annotation keeps the
     * fastjson key "Handtel".
     */
    @JSONField(name = "Handtel")
    public String getHandTel() {
        return Handtel;
    }

    public void setHandTel(String handTel) {
        Handtel = handTel;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getIsShowPub() {
        return isShowPub;
    }

    public void setIsShowPub(String isShowPub) {
        this.isShowPub = isShowPub;
    }

    public String getOpenid() {
        return Openid;
    }

    public void setOpenid(String openid) {
        Openid = openid;
    }

    public String getIsTwo() {
        return isTwo;
    }

    public void setIsTwo(String isTwo) {
        this.isTwo = isTwo;
    }

    public String getIsNewDevice() {
        return IsNewDevice;
    }

    public void setIsNewDevice(String isNewDevice) {
        IsNewDevice = isNewDevice;
    }

    public boolean isAdmin() {
        // True only when Role is exactly "A"; a null role makes both isAdmin and isAgent false.
        return "A".equals(Role);
    }

    public boolean isAgent() {
        return "B".equals(Role);
    }

    public String getApproveStatus() {
        return ApproveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        ApproveStatus = approveStatus;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public String getCreditLevelValue() {
        return CreditLevelValue;
    }

    public void setCreditLevelValue(String creditLevelValue) {
        CreditLevelValue = creditLevelValue;
    }

    public String getCreditLevel() {
        return CreditLevel;
    }

    public void setCreditLevel(String creditLevel) {
        CreditLevel = creditLevel;
    }

    public String getCreditPoints() {
        return CreditPoints;
    }

    public void setCreditPoints(String creditPoints) {
        CreditPoints = creditPoints;
    }

    public String getCurStep() {
        return CurStep;
    }

    public void setCurStep(String curStep) {
        CurStep = curStep;
    }

    public String getJoinStatus() {
        return JoinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        JoinStatus = joinStatus;
    }

    public String getIsViewCommission() {
        return IsViewCommission;
    }

    public void setIsViewCommission(String isViewCommission) {
        IsViewCommission = isViewCommission;
    }

    /**
     * Volatile, so the double-checked locking in getUser() publishes a fully built User to other
     * threads.
     */
    private static volatile User user;

    /**
     * A null result is not cached: when the "user" string is empty, the method returns without
     * assigning the field, so every later call reads the preferences again until a user is stored.
     * isFX is true unless "isFx" is exactly "0": an absent preference gives true, "0" gives false
     * and "1" gives true.
     */
    public static User getUser() {
        if (user == null) {
            synchronized (User.class) {
                if (user == null) {
                    String userStr = SharedPreferenceUtils.getPrefString(
                            MyApplication.ctx, "user");
                    if (TextUtils.isEmpty(userStr)) {
                        return null;
                    }
                    User loaded = new Gson().fromJson(userStr,
                            new TypeToken<User>() {
                            }.getType());
                    // Gson can return null for input such as the JSON literal null, so the flag is
                    // set only on a real object.
                    if (loaded != null) {
                        loaded.isFX = !"0".equals(SharedPreferenceUtils.getPrefString(
                                MyApplication.ctx, "isFx"));
                    }
                    user = loaded;
                }
            }
        }
        return user;
    }

    public static boolean isLogin() {
        // Looks only at the cached field. It returns false after a restart until getUser() has
        // loaded the stored user, and after userClear() even though the preferences still hold
        // one.
        if (user != null) {
            return true;
        } else {
            return false;
        }
    }

    // 检查是否登录了
    public static boolean checkLogin(Context context) {
        LogUtils.i("zzzzzuser1111=" + !TextUtils.isEmpty(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user")));
        String userStr = SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user");
        LogUtils.i("zzzzzuser11112=" + !TextUtils.isEmpty(userStr));
        // Parses the stored string directly with JsonUtil rather than using the cache, so a user
        // present in preferences counts as logged in even when the cached field is null.
        if (JsonUtil.jsonToObject(userStr, User.class) != null) {
            return true;
        }
        LogUtil.i("zzzzzzLobout1");

        UIUtil.showToast(context, context.getString(R.string.please_login_first));
        Intent intent;
        // Chooses the code-login screen only when "isFx" is exactly "1". An absent value goes to
        // LoginActivity, unlike getUser(), which treats an absent value as FX.
        if("1".equals(SharedPreferenceUtils.getPrefString(context, "isFx"))){
            intent = new Intent(context, FXCodeLoginActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }

        // Needed because the given context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    // 退出登录
    public static void logout() {
        // Resets "isFx" to "0" before delegating, so the check in logoutNoCheckFxState() reads "0"
        // and fetches config from saleInterface_wd.
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "isFx", "0");
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "1", null);
        logoutNoCheckFxState();
    }

    //退出登录
    public static void logoutNoPost() {
        // Clears the same stored state as logoutNoCheckFxState() but sends no config request and
        // posts no EventBus event, so listeners waiting for "FHTLOGGOUT" are not told.
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "isFx", "0");
        PushUtil.getInstance(MyApplication.ctx).cleanTagAndAlias(MyApplication.ctx);
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "sys", "tmhUserID", "");
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", "");
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "logout", "1");

        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "ConnectionId", "");
        // With the "user" string already emptied, a getUser() call after this reloads nothing and
        // returns null.
        user = null;
    }

    // 退出登录，不重置分销状态，并重新拉取配置
    public static void logoutNoCheckFxState() {
        Context context = MyApplication.ctx;
        PushUtil.getInstance(context).cleanTagAndAlias(context);
        SharedPreferenceUtils.setPrefString(context, "sys", "tmhUserID", "");
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user","");
        SharedPreferenceUtils.setPrefString(context, "logout", "1");
        SharedPreferenceUtils.setPrefString(context, "ConnectionId", "");
        // Cleared before the request starts, so code reacting to "FHTLOGGOUT" gets null from
        // getUser().
        user = null;
        // The config endpoint follows the "isFx" value left in preferences: "1" uses
        // saleInterface, and anything else, including an absent value, uses saleInterface_wd.
        if ("1".equals(SharedPreferenceUtils.getPrefString(context, "isFx"))) {
            BGYVolley.startRequest(context, false, Url.saleInterface + "/GetConfig", UtilTools.getNetMap(
                    context, null, true), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    LogUtils.i("zzzzzzGetConfig_r="+response);
                    // The fetched package replaces "config" only on success. On failure the old
                    // config stays, yet the logout event is still posted.
                    if (HouseService2.isSuccess(context, response, null)) {
                        LogUtil.i("zzzzzconfig3");
                        LogUtil.i("zzzzzconfig2="+HouseService2.getPackage(response));
                        String strConfig = HouseService2.getPackage(response);
                        SharedPreferenceUtils.setPrefString(context, "config", strConfig);
                    }
                    EventBus.getDefault().post("FHTLOGGOUT");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Posting on error too means subscribers hear of the logout even when the
                    // config request fails.
                    EventBus.getDefault().post("FHTLOGGOUT");
                }
            });
        } else {
            BGYVolley.startRequest(context, false, Url.saleInterface_wd + "/GetConfig", UtilTools.getNetMap(
                    context, null, true), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    LogUtils.i("zzzzzzGetConfig_r="+response);
                    if (HouseService2.isSuccess(context, response, null)) {
                        LogUtil.i("zzzzzconfig3");
                        LogUtil.i("zzzzzconfig2="+HouseService2.getPackage(response));
                        String strConfig = HouseService2.getPackage(response);
                        SharedPreferenceUtils.setPrefString(context, "config", strConfig);
                    }
                    EventBus.getDefault().post("FHTLOGGOUT");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    EventBus.getDefault().post("FHTLOGGOUT");
                }
            });
        }
    }

    public static void userClear(){
        // Drops only the cache; the "user" preference remains, so the next getUser() reloads the
        // same user from storage.
        user = null;
    }
}
