/*
 * Static helpers for an Android app. They launch external map apps by URI for route planning, and
 * build the encrypted user-identity token that detail and web pages receive. They also read fields
 * of the logged-in user with fallbacks, mask or validate ID and phone text, and rescale display
 * density. The rest query package, network and preference state. User helpers call User.getUser()
 * afresh each time, so they reflect whoever is logged in at that moment. The density methods
 * mutate the shared DisplayMetrics of both the Application and an Activity, so their effect
 * persists for views inflated afterwards.
 */
package com.evlenor.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.frame.Constant;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.BuildingDetailActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.base.BaseConstance;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemUtils {
    /**
     * 是否安装腾讯地图
     *
     * @return boolean
     */
    public static boolean isInstalledTMap() {
        // Uses the application-wide MyApplication.ctx, so callers need no Context of their own.
        return checkMapAppsIsExist(MyApplication.ctx, "com.tencent.map");
    }

    /**
     * 调用导航
     *
     * @param context    必须填写
     * @param type       导航类型，分别为{drive：驾车，bus：公交，walk：步行}必须填写
     * @param coordType  导航使用的经纬度坐标类型。选填
     * @param from       起点名称。选填
     * @param fromCoord  起点经纬度，格式为lat,lng。选填
     * @param to         终点名称，必须填写
     * @param toCoord    终点的经纬度坐标，必须填写
     * @param policy     路线规划策略。选填
     * @param referer    来源应用的名称，必须填写
     */
    public static void invokeNavi(Context context, @NonNull String type, String coordType, String from, String fromCoord, @NonNull String to, @NonNull String toCoord, String policy, @NonNull String referer) {

        StringBuffer stringBuffer = new StringBuffer("qqmap://map/");
        stringBuffer.append("routeplan?");
        stringBuffer.append("type=").append(type);
        // 没有起点，系统默认是用户当前位置

        stringBuffer.append("&to=").append(to);
        stringBuffer.append("&tocoord=").append(toCoord);
        stringBuffer.append("&referer=").append(referer);

        if (!TextUtils.isEmpty(from)) {
            stringBuffer.append("&from=").append(from);
        }

        if (!TextUtils.isEmpty(fromCoord)) {
            stringBuffer.append("&fromcoord=").append(fromCoord);
        }
        if (!TextUtils.isEmpty(policy)) {
            stringBuffer.append("&policy=").append(policy);
        }
        if (!TextUtils.isEmpty(coordType)) {
            stringBuffer.append("&coord_type=").append(coordType);
        }

        // The intent has no action or package, so resolution relies on the URI scheme alone. No
        // installation check precedes startActivity, so a missing handler surfaces as
        // ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }


    /**
     * 调用高德地图
     */
    public static void openGaoDeMap(Context context, double lat, double lon, String name) {
        // Installation is checked first; when the package is absent the user gets a toast instead
        // of a launch.
        boolean mapAppsIsExist = checkMapAppsIsExist(context, "com.autonavi.minimap");
        if (mapAppsIsExist) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setPackage restricts resolution to that one app, so no chooser appears.
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Only the destination name is URI-encoded; the coordinates are appended as raw double
            // text.
            intent.setData(Uri.parse("androidamap://route?sourceApplication=" + R.string.app_name + "&sname=我的位置&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(name) + "&dev=0&m=0&t=1"));
            context.startActivity(intent);
        } else {
            UIUtil.showToast(context, "未安装高德地图");
        }

    }

    /**
     * 调用百度地图
     */
    public static void openBaiduMap(Context context,double latitude ,double longitude,String address) {
        boolean mapAppsIsExist = checkMapAppsIsExist(context, "com.baidu.BaiduMap");
        if (mapAppsIsExist) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The destination combines the encoded address with a "latlng:lat,lon" pair. No
            // package is set, so any handler of the baidumap scheme may resolve it.
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + Uri.encode(address) + "|latlng:" +
                    latitude + "," + longitude + "&mode=transit&sy=3&index=0&target=1"));
            context.startActivity(intent);
        } else {
            UIUtil.showToast(context, "未安装百度地图");
        }
    }

    /**
     * 调用腾讯地图
     */
    public static void openTencent(Context context,double latitude ,double longitude,String address) {

        boolean mapAppsIsExist = checkMapAppsIsExist(context, "com.tencent.map");
        if (mapAppsIsExist) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The route is fixed to type=bus with a fixed origin label; only the destination name
            // and coordinates vary.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus" + "&from=我的位置" + "&fromcoord=" + 0 + "," + 0 + "&to=" + Uri.encode(address) + "&tocoord=" + latitude + "," + longitude + "&policy=1&referer=myapp"));
            context.startActivity(intent);
        } else {
            UIUtil.showToast(context, "未安装腾讯地图");
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName ：应用包名
     */
    private static boolean checkMapAppsIsExist(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for an absent package. The catch leaves
        // packageInfo null, so any exception counts as not installed.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 复制文字到剪贴板
     */

    public static void copyText(Context context, String message) {


        // setPrimaryClip replaces whatever clip was on the clipboard, and the success message is
        // shown unconditionally.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", message));
        UIUtil.showInfo(context, "复制成功");
    }


    /**
     * 将本地文件转换成字节数组
     */
    public static byte[] inputStreamToByte(String filePath) {
        // Reads the file one byte at a time into memory, so the whole file is held at once. Any
        // failure, including a missing path, returns null. The input stream is closed in finally
        // on both paths.
        FileInputStream in = null;
        ByteArrayOutputStream bos = null;
        try {
            in = new FileInputStream(filePath);
            bos = new ByteArrayOutputStream();
            int ch;
            while ((ch = in.read()) != -1) {
                bos.write(ch);
            }
            byte[] buffer = bos.toByteArray();
            bos.close();
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 验证身份证
     */
    public static boolean isCardId(String idCardNum) {
        // Null or empty input is rejected before the regex runs.
        if (idCardNum == null || "".equals(idCardNum)) {
            return false;
        }
        // The first alternative is 18 characters: a non-zero digit, five digits, a year starting
        // 18, 19 or 20, month 01–12, a day pattern that excludes 00, three digits, then a digit or
        // X/x. The second alternative is 15 digits with a two-digit year.
        String regularExpression = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)" +
                "|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";

        boolean matches = Pattern.matches(regularExpression, idCardNum);

        if (matches) {
            Log.d("TAG", "length:==========" + idCardNum.length());
            // Only 18-character matches go through the checksum; 15-character matches return the
            // plain regex result.
            if (idCardNum.length() == 18) {
                try {
                    char[] charArray = idCardNum.toCharArray();
                    // Each of the first 17 characters is multiplied by its weight, and the sum mod
                    // 11 indexes valideCode. For example, a weighted sum of 23 gives 23 % 11 = 1,
                    // so the last character must be "0".
                    int[] prefix = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                    String[] valideCode = new String[]{"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
                    int sum = 0;
                    for (int i = 0; i < prefix.length; i++) {
                        sum = sum + Integer.parseInt(String.valueOf(charArray[i])) * prefix[i];
                    }

                    char lastT = charArray[charArray.length - 1];
                    String lastStr = String.valueOf(lastT);
                    String s = valideCode[sum % 11].toUpperCase();
                    // Upper-casing both sides lets a trailing lowercase x match "X".
                    lastStr = lastStr.toUpperCase();
                    if (s.equals(lastStr)) {
                        return true;
                    } else {
                        return false;
                    }

                } catch (Exception e) {
                    // Any exception during the checksum is reported as an invalid number.
                    e.printStackTrace();
                    return false;
                }

            }
        }
        return matches;
    }

    /**
     * 跳转到关注楼盘详情
     */

    public static void goToBuilDetail(Context context, String areaId, String imgUrl, int position) {

        // Stays null when there is no user or the flag is blank, and string concatenation then
        // puts the literal text "null" into the URL.
        String IsViewCommission = null;
        String q;
        if (User.getUser() != null) {
            String role = User.getUser().getRole();
            // Blank IDs are normalised to null, which concatenation renders as "null" inside the
            // plain token.
            String companyID = User.getUser().getCompanyID() != null && User.getUser().getCompanyID().trim().length() > 0 ? User.getUser().getCompanyID() : null;
            String userID = User.getUser().getUserID() != null && User.getUser().getUserID().trim().length() > 0 ? User.getUser().getUserID() : null;
            if ("C".equals(User.getUser().getRole())) {
                // The plain token has the form companyID&userID&epochSeconds.
                q = companyID + "&" + userID + "&" + System.currentTimeMillis() / 1000;
            } else {
                q = companyID + "&" + userID + "&" + System.currentTimeMillis() / 1000;
            }
            // The token is triple-DES encoded with the Url key and IV, then passed through
            // getDESReplaceString. The role is appended after the encoded part, unencrypted.
            q = UtilTools.getDESReplaceString(StringUtil.getDESedeEncode(q, Url.DESkey, Url.DESIV)) + "&role=" + role;

            if (User.getUser().getIsViewCommission() != null && User.getUser().getIsViewCommission().trim().length() > 0) {
                IsViewCommission = "true".equals(User.getUser().getIsViewCommission()) ? "1" : "0";
            }
        } else {
            String companyID = null;
            String userID = null;
            q = companyID + "&" + userID + "&" + System.currentTimeMillis() / 1000;
            // With no user, the encoded text is "null&null&<seconds>" and the role suffix reads
            // "role=null".
            q = UtilTools.getDESReplaceString(StringUtil.getDESedeEncode(q, Url.DESkey, Url.DESIV)) + "&role=" + null;
        }

        // The t parameter is 15 when BaseConstance.IS_COUNTDOWN is set, otherwise 0.
        int isCountdown = BaseConstance.IS_COUNTDOWN ? 15 : 0;

        Intent intent = new Intent(context, BuildingDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("areaId", areaId);
        intent.putExtra("imgUrl", imgUrl);
        // areaId and q go in unencoded. handTel comes from getUserPhoneStr, which is empty when
        // nobody is logged in.
        intent.putExtra("URL", Constant.DETAIL_URL + "?areaid=" + areaId + "&q=" + q +
                "&IsViewCommission=" + IsViewCommission + "&t=" + isCountdown + "&handTel=" + SystemUtils.getUserPhoneStr());
        context.startActivity(intent);

    }


    /**
     * 获取当前用户的身份
     */
    public static String getRoleStr() {
        // The getters return "" when there is no user, but pass through whatever the User field
        // holds, which may be null.
        return User.getUser() != null ? User.getUser().getRole() : "";
    }

    /**
     * 获取当前用户的ID
     */
    public static String getUserIdStr() {
        return User.getUser() != null ? User.getUser().getUserID() : "";
    }

    /**
     * 获取当前用户的名字
     */
    public static String getUserNameStr() {
        return User.getUser() != null ? User.getUser().getName() : "";
    }

    /**
     * 获取当前用户中介公司ID
     */
    public static String getCompanyIDStr() {
        return User.getUser() != null ? User.getUser().getCompanyID() : "";
    }

    /**
     * 获取当前用户的电话
     */
    public static String getUserPhoneStr() {
        return User.getUser() != null ? User.getUser().getHandTel() : "";
    }

    /**
     * 获取佣金是否可见 &IsViewCommission=
     */
    public static String getIsViewCommission() {
        // Returns "1" only for the exact string "true"; no user, a blank value or any other value
        // gives "0".
        return User.getUser() != null && User.getUser().getIsViewCommission() != null
                && User.getUser().getIsViewCommission().trim().length() > 0
                && "true".equals(User.getUser().getIsViewCommission()) ? "1" : "0";
    }

    /**
     * 获取拼接 佣金是否可见 &IsViewCommission=1   &IsViewCommission=0
     */
    public static String getIsViewCommissionULRP() {
        return "&IsViewCommission=" + getIsViewCommission();
    }

    /**
     * 获取当前用户中介公司ID
     */
    public static String getCompanyIdStr() {
        // Same lookup as getCompanyIDStr.
        return User.getUser() != null ? User.getUser().getCompanyID() : "";
    }

    /**
     * 获取佣金是否可见 &IsViewCommission=
     */
    public static String getIsView() {
        // Unlike getIsViewCommission, this returns "" rather than "0" when there is no user or the
        // flag is blank.
        return User.getUser() != null && User.getUser().getIsViewCommission() != null
                && User.getUser().getIsViewCommission().trim().length() > 0
                ? "true".equals(User.getUser().getIsViewCommission()) ? "1" : "0" : "";
    }

    // 给字体设置渐变色
    public static void setGradientFont(TextView text, String startColor, String endColor) {
        // The gradient runs vertically from y=0 to the text size in pixels, and CLAMP repeats the
        // end colours beyond that. Color.parseColor throws IllegalArgumentException for
        // unparseable strings. The shader stays on the TextView's paint until replaced.
        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, text.getPaint().getTextSize(),
                Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        text.getPaint().setShader(mLinearGradient);
        text.invalidate();
    }




    /**
     * 获取用户参数
     */
    public static String getQparames() {
        // Produces the same encoded token as goToBuilDetail but without the role suffix.
        String q = "";
        String companyID = null;
        String userID = null;
        User last_user = User.getUser();
        if (last_user != null) {
            if (User.getUser().getCompanyID() != null && User.getUser().getCompanyID().trim().length() > 0)
                companyID = User.getUser().getCompanyID();

            if (User.getUser().getUserID() != null && User.getUser().getUserID().trim().length() > 0)
                userID = User.getUser().getUserID();

            // For role "C" the first field is userID rather than companyID.
            if ("C".equals(User.getUser().getRole())) {
                q = userID + "&" + userID + "&" + System.currentTimeMillis() / 1000;
            } else {
                q = companyID + "&" + userID + "&" + System.currentTimeMillis() / 1000;
            }
            q = UtilTools.getDESReplaceString(StringUtil.getDESedeEncode(q, Url.DESkey, Url.DESIV));
        } else {
            // With no user, this encodes "null&null&<seconds>".
            q = UtilTools.getDESReplaceString(StringUtil.getDESedeEncode(companyID + "&" + userID + "&" + System.currentTimeMillis() / 1000, Url.DESkey, Url.DESIV));
        }
        return q;
    }

    /**
     * 隐藏
     */
    public static String hideID(String str, int start, int end) {
        // Always inserts exactly four stars regardless of how many characters are replaced. For
        // example, hideID("13812345678", 3, 7) gives "138****5678". StringBuilder.replace throws
        // when start is negative, past the length or greater than end; the catch then returns the
        // text unchanged.
        StringBuilder sb = new StringBuilder(str);
        try {
            sb.replace(start, end, "****");
        } catch (Exception e) {
            // 越界时返回原字符串
        }

        return sb.toString();
    }

    /**
     * 用*号隐藏指定区间的信息
     */
    public static String hideInfo(String str, int start, int end) {
        StringBuffer s = new StringBuffer();
        // Writes one star per replaced position, so hideInfo("abcdef", 1, 4) gives "a***ef".
        for (int i = 0, starNum = end - start; i < starNum; i++) {
            s.append("*");
        }

        StringBuilder sb = new StringBuilder(str);
        try {
            sb.replace(start, end, s.toString());
        } catch (Exception e) {
            // 越界时返回原字符串
        }

        return sb.toString();
    }

    /**
     * 隐藏身份证号码
     */
    public static String hideIdCardNum(String info) {
        int length = info.trim().length();
        StringBuffer s = new StringBuffer();
        int start, end;
        // For 15 characters or more, the first 6 and last 4 stay visible: 18 characters give start
        // 6 and end 14, which is 8 stars. For lengths 4 to 14 only the last four are masked, and
        // under 4 nothing changes.
        if (length >= 15) {
            start = 6;
            end = length - 4;
        } else if (length < 15 && length >= 4) {
            start = length - 4;
            end = length;
        } else {
            start = 0;
            end = 0;
        }


        for (int i = 0, starNum = end - start; i < starNum; i++) {
            s.append("*");
        }


        StringBuilder sb = new StringBuilder(info);
        try {
            sb.replace(start, end, s.toString());
        } catch (Exception e) {
            // 越界时返回原字符串
        }

        return sb.toString();
    }

    /**
     * 修改某段文字大小
     *
     * @param startSize 起始位置
     * @param endSize   结束位置
     * @param mActSize  文字大小
     */
    public static SpannableString diffTextSize(String mText, int startSize, int endSize, final int mActSize) {

        // AbstractSizeSpan with an int size is in pixels. INCLUSIVE_EXCLUSIVE extends the span to
        // text inserted at its start. A bad range throws and is swallowed, so the unstyled string
        // is returned.
        SpannableString fInfo = new SpannableString(mText);
        try {
            fInfo.setSpan(new AbsoluteSizeSpan(mActSize), startSize, endSize, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);     //设置指定位置文字的大小
        } catch (Exception e) {
            //以防越界直接无视
        }

        return fInfo;
    }

    /**
     * 验证电话规则
     */
    public static boolean validateMobilePhone(String phone) {
        // Accepts exactly 11 digits starting with 1.
        Pattern p = Pattern.compile("^[1]\\d{10}$");
        Matcher m = p.matcher(phone);

        return m.matches();
    }

    /**
     * 判断是否有该活动的实例
     */
    public static boolean isExsitActivity(Context mContext, Class<?> actClass) {
        Intent intent = new Intent(mContext, actClass);
        // resolveActivity returns null when the class is not a declared activity. The rest
        // inspects up to 10 running tasks and matches on each task's base activity only. mContext
        // is cast to Activity, so other Context types throw ClassCastException. On newer platform
        // releases getRunningTasks reports only the caller's own tasks.
        ComponentName par = intent.resolveActivity(mContext.getPackageManager());
        if (par != null) {
            List<ActivityManager.RunningTaskInfo> taskInfoList = ((ActivityManager) ((Activity) mContext).getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo info : taskInfoList) {
                if (info.baseActivity.equals(par))
                    return true;
            }
        }
        return false;
    }

    /**
     * 检查是否有某权限
     */
    public static boolean hasPermission(Context activity, String permission) {
        // True when either the current IPC caller or this app itself holds the permission.
        return activity.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @param name    退出不清空
     */
    public static void setBooleanSP(Context context, String name, String key, boolean value) {
        SharedPreferences local = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread, and its boolean result is discarded.
        local.edit().putBoolean(key, value).commit();
    }

    /**
     * Zero until the first setCustomDensity call. It then keeps the original density and ensures
     * the configuration callback is registered only once per process.
     */
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    public static void setCustomDensity(final Activity activity, final Application application) {

        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics(); //新建出来个app的变量

        final float noncompatDensity = appDisplayMetrics.density;
        // A one-element array so the anonymous callback can update the captured value. This array
        // belongs to the first call's frame only.
        final float[] noncompatScaledDensity = {appDisplayMetrics.scaledDensity};
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = noncompatDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // After a configuration change with a positive fontScale, the user's current
                    // scaledDensity is re-read.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        noncompatScaledDensity[0] = application.getResources().getDisplayMetrics().scaledDensity;
                    }

                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        int widthPixels = appDisplayMetrics.widthPixels;
        // Density is derived from screen width alone. For example, 1080 px wide gives 1080 / 1624
        // ≈ 0.665 and densityDpi (int)(160 × 0.665) = 106. With a system density of 3.0 and
        // scaledDensity of 3.3, text scale is 3.3 / 3.0 × 0.665 ≈ 0.7315, preserving the user's
        // font ratio.
        float targetDensity = (float) widthPixels / 1624;
        final float targetScaledDensity = noncompatScaledDensity[0] / noncompatDensity * targetDensity;//根据比例设置文字大小
        final int targetDensityDpi = (int) (160 * targetDensity);
        //替换掉系统的系统
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;


        // The activity's metrics are overwritten too, because its Resources may hold a separate
        // DisplayMetrics from the application's.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;

        LogUtil.i("计算缩放");

    }

    public static void setCustomDensity2(final Activity activity, final Application application) {

        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics(); //新建出来个app的变量

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        // Copies density and dpi from the application but fixes scaledDensity at 3. As a result,
        // sp-sized text renders at 3 px per sp regardless of the user's font setting.
        activityDisplayMetrics.density = appDisplayMetrics.density;
        activityDisplayMetrics.scaledDensity = 3;//根据比例设置文字大小
        activityDisplayMetrics.densityDpi = appDisplayMetrics.densityDpi;

        LogUtil.i("计算缩放");

    }

    public static String getAppVersion(Context context) {

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            // The result is the manifest versionName of this app itself.
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = info.versionName;
        return version;

    }

    public static String getPackageName(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        String name = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            // Returns null when the lookup throws.
            name = info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }

    /**
     * 获取系统版本信息
     */
    public static String getSystemVersion() {
        // This is the user-visible release string, not the API level.
        return Build.VERSION.RELEASE;
    }

    /**
     * 判断是否是WiFi连接状态
     */
    public static boolean isWiFi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Queries the Wi-Fi network type directly and reports true only for the CONNECTED state.
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifi = networkInfo.getState();
        return NetworkInfo.State.CONNECTED == wifi;
    }

    /**
     * 判断网络是否连接
     */
    public static boolean checkNet(Context context) {
        ConnectivityManager con = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that some active network exists; its connected state is not examined.
        NetworkInfo workinfo = con.getActiveNetworkInfo();
        if (workinfo == null) {
            return false;
        }
        return true;
    }

    /**
     * 获取该手机的编码
     */
    public static String getCusDeviceCode(Context context) {

        String isfx = SharedPreferenceUtils.getPrefString(context, "isFx");
        String sspCompent = "";
        // The suffix is "WDTM" only when the stored isFx is "0"; any other value, including unset,
        // gives "tmh".
        if ("0".equals(isfx)) {
            sspCompent = "WDTM";
        } else {
            sspCompent = "tmh";
        }

        return UtilTools.getOnlyCode(context) + sspCompent;
    }

    /**
     * 将px值转换为dp值，保证尺寸大小不变
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before truncation rounds halves up for positive input. For example, 301 px
        // at density 2.0 gives 150.5 + 0.5 = 151.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 是否更换皮肤
     */
    public static boolean isChangeSkin(Context context) {
        if (WebViewConfig.getConfig() == null) return false;
        // True only when the config's AppTheme is "1" and the stored isFx is not "1".
        boolean isSkinChange = "1".equals(WebViewConfig.getConfig().getAppTheme()) && !"1".equals(SharedPreferenceUtils.getPrefString(context, "isFx"));
        return isSkinChange;
    }

    /**
     * 进入表现
     */
    public static void turnTOBX(Context context) {
        // Does nothing unless a user is logged in. Without a configured contractSale, the URL
        // begins with "?q=" and the token comes from getQparames. The city and province come from
        // MyLocation and are appended unencoded.
        if (User.checkLogin(MyApplication.ctx)) {
            String contractSale = "";
            if (WebViewConfig.getConfig() != null && StringUtil.isNotNullOrEmpty(WebViewConfig.getConfig().getContractSale())) {
                contractSale = WebViewConfig.getConfig().getContractSale();
            }
            LWebViewActivity.start(context, contractSale + "?q=" + getQparames() + "&city=" + MyLocation.getMyLocation().getCity() + "&provice=" + MyLocation.getMyLocation().getProvince(),
                    "", false, null, false);
        }
    }
}
