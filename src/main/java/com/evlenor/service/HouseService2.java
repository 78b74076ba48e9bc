/*
 * Wraps the project's Volley helper and interprets the JSON envelope with ret, err and package
 * fields that every response here is parsed into. startRequest forwards callbacks with null
 * checks. The isSuccess family treats ret "0" as success and reacts to a few fixed ret codes by
 * posting EventBus string events, showing a CustomfloatDialog, or calling nopass, which refetches
 * user data in the background and stores it in SharedPreferences under "user". The variants differ
 * mainly in how other failures reach the user: a toast, an info dialog, a dialog followed by a
 * Runnable, or nothing. getPackage, getObject and getObjectList pull out the payload, and
 * getPackage and getObject DESede-decode it first.
 */
package com.evlenor.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.tmh.R;
import com.evlenor.view.CustomfloatDialog;
import com.lidroid.xutils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unused"})
public class HouseService2 {

    /**
     * 网络请求监听
     */
    public interface NetListener {
        /**
         * Receives the raw response body as a string.
         */
        void onResponse(String result);

        void onErrorResponse(VolleyError error);
    }

    ;

    private boolean isShowDialog = false;//网络请求时 是否显示加载框


    // Shows the loading dialog by default.
    public static void startRequest(final Context context, String url, Map<String, String> params, final Response.Listener<String> listener, final Response.ErrorListener err) {
        startRequest(context, true, url, params, listener, err);
    }

    public static void startRequest(final Context context, boolean isShowDialog, String url, Map<String, String> params, final Response.Listener<String> listener, final Response.ErrorListener err) {
        // Either listener may be null: a null success listener drops the result, and a null error
        // listener drops the error.
        BGYVolley.startRequest(context, isShowDialog, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                if (listener != null) {
                    listener.onResponse(result);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Exceptions thrown by the caller's error handler are printed here instead of
                // propagating back into the request callback.
                try {
                    if (err != null) {
                        err.onErrorResponse(error);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    // Returns null when the envelope cannot be parsed; otherwise the package field is decoded with
    // the key and IV from Url, once for the log and again for the return value.
    public static String getPackage(String json) {
        com.android.model.Response respnose = JsonUtil.jsonToObject(json, com.android.model.Response.class);
        if (respnose != null) {
            LogUtil.i(StringUtil.getDESedeDecode(respnose.getPackage(), Url.DESkey, Url.DESIV));
            return StringUtil.getDESedeDecode(respnose.getPackage(), Url.DESkey, Url.DESIV);
        }
        return null;
    }

    // Same as getPackage, but decodes with the key and IV literals written here instead of the
    // ones in Url.
    public static String getPackage_fht(String json) {
        com.android.model.Response respnose = JsonUtil.jsonToObject(json, com.android.model.Response.class);
        if (respnose != null) {
            LogUtil.i(StringUtil.getDESedeDecode(respnose.getPackage(), "YOUR_DES_KEY", "YOUR_DES_IV"));
            return StringUtil.getDESedeDecode(respnose.getPackage(), "YOUR_DES_KEY", "YOUR_DES_IV");
        }
        return null;
    }

    // ret must be present, since getRet().equals is called on it directly. Only "0" returns true,
    // showing msg as a toast when it is non-empty. Every other path returns false. For example,
    // ret "10016" posts "finishRefresh", then "10016", then shows the company dialog.
    public static boolean isSuccess(Context context, String json, String msg) {
        com.android.model.Response respnose = JsonUtil.jsonToObject(json, com.android.model.Response.class);

        if (respnose != null) {
            if (respnose.getRet().equals("0")) {
                if (StringUtil.isNotNullOrEmpty(msg)) {
                    UIUtil.showToast(context, msg);
                }
                return true;
            } else if ("10012".equals(respnose.getRet())) {
                return false;
            } else if ("10017".equals(respnose.getRet())) {
                // The refresh event is posted before the dialog, so listeners stop their refresh
                // even if the dialog then fails.
                EventBus.getDefault().post("finishRefresh");
                CustomfloatDialog.lauchDialog(context, context.getResources().getString(R.string.rCompanyTips), context.getResources().getString(R.string.rCompanyContent),
                        context.getResources().getString(R.string.confirm), "", false, true);
                return false;
            } else if ("10016".equals(respnose.getRet())) {
                EventBus.getDefault().post("finishRefresh");
                EventBus.getDefault().post("10016");
                Log.d("TAG", "成功加入门店3");
                // A failure to show the dialog is caught and shown as text through the application
                // context instead of the given one.
                try {
                    CustomfloatDialog.lauchDialog(context, context.getResources().getString(R.string.aCompanyTips), context.getResources().getString(R.string.aCompanyContent),
                            context.getResources().getString(R.string.confirm), "", false, true);
                } catch (Exception ex) {
                    UIUtil.showInfo(MyApplication.ctx, ex.toString());
                }
                return false;
            } else if ("10018".equals(respnose.getRet())) {
                // nopass runs asynchronously, so false is returned before the user data is
                // refetched.
                nopass();
                return false;
            } else {
                // Any other code shows the server's err text as a toast, and nothing when err is
                // empty.
                if (StringUtil.isNotNullOrEmpty(respnose.getErr())) {
                    UIUtil.showToast(context, respnose.getErr());
                }
                return false;
            }
        } else {
            // A body that cannot be parsed shows the parse-failure toast and falls through to
            // return false.
            UIUtil.showToast(context, context.getResources().getString(R.string.pub_fail_parse));
        }
        return false;
    }

    // Differs from isSuccess in three ways. For "10016" it posts only "finishRefresh", and only
    // after the dialog, inside the try, so a dialog failure skips the event. That failure is shown
    // with the given context. Other codes show err with showInfo instead of a toast.
    public static boolean isSuccessForDialog(Context context, String json, String msg) {
        com.android.model.Response respnose = JsonUtil.jsonToObject(json, com.android.model.Response.class);
        if (respnose != null) {
            Log.d("TAG", "成功加入门店:" + respnose.getRet());
            if (respnose.getRet().equals("0")) {
                if (StringUtil.isNotNullOrEmpty(msg)) {
                    UIUtil.showToast(context, msg);
                }
                return true;
            } else if ("10012".equals(respnose.getRet())) {
                return false;
            } else if ("10017".equals(respnose.getRet())) {
                EventBus.getDefault().post("finishRefresh");
                CustomfloatDialog.lauchDialog(context, context.getResources().getString(R.string.rCompanyTips), context.getResources().getString(R.string.rCompanyContent),
                        context.getResources().getString(R.string.confirm), "", false, true);
                return false;
            } else if ("10016".equals(respnose.getRet())) {
                Log.d("TAG", "成功加入门店1");
                try {
                    CustomfloatDialog.lauchDialog(context, context.getResources().getString(R.string.aCompanyTips), context.getResources().getString(R.string.aCompanyContent),
                            context.getResources().getString(R.string.confirm), "", false, true);
                    EventBus.getDefault().post("finishRefresh");
                } catch (Exception ex) {
                    UIUtil.showInfo(context, ex.toString());
                    Log.d("TAG", "成功加入门店异常:" + ex, ex);
                }
                return false;
            } else if ("10018".equals(respnose.getRet())) {
                nopass();
                return false;
            } else {
                if (StringUtil.isNotNullOrEmpty(respnose.getErr())) {
                    UIUtil.showInfo(context, respnose.getErr());
                }
                return false;
            }
        } else {
            UIUtil.showToast(context, context.getResources().getString(R.string.pub_fail_parse));
        }
        return false;
    }

    // Same as isSuccessForDialog except for other codes with a non-empty err. There the info
    // dialog runs runnable on either confirm or cancel, so runnable must be non-null in that case.
    // It never runs on success, on the special codes, or when err is empty.
    public static boolean isSuccessForDialog2(Context context, String json, String msg, final Runnable runnable) {
        com.android.model.Response respnose = JsonUtil.jsonToObject(json, com.android.model.Response.class);
        if (respnose != null) {
            Log.d("TAG", "成功加入门店:" + respnose.getRet());
            if (respnose.getRet().equals("0")) {
                if (StringUtil.isNotNullOrEmpty(msg)) {
                    UIUtil.showToast(context, msg);
                }
                return true;
            } else if ("10012".equals(respnose.getRet())) {
                return false;
            } else if ("10017".equals(respnose.getRet())) {
                EventBus.getDefault().post("finishRefresh");
                CustomfloatDialog.lauchDialog(context, context.getResources().getString(R.string.rCompanyTips), context.getResources().getString(R.string.rCompanyContent),
                        context.getResources().getString(R.string.confirm), "", false, true);
                return false;
            } else if ("10016".equals(respnose.getRet())) {
                Log.d("TAG", "成功加入门店1");
                try {
                    CustomfloatDialog.lauchDialog(context, context.getResources().getString(R.string.aCompanyTips), context.getResources().getString(R.string.aCompanyContent),
                            context.getResources().getString(R.string.confirm), "", false, true);
                    EventBus.getDefault().post("finishRefresh");
                } catch (Exception ex) {
                    UIUtil.showInfo(context, ex.toString());
                    Log.d("TAG", "成功加入门店异常:" + ex, ex);
                }
                return false;
            } else if ("10018".equals(respnose.getRet())) {
                nopass();
                return false;
            } else {
                if (StringUtil.isNotNullOrEmpty(respnose.getErr())) {
                    // Both buttons run the same runnable, so the caller continues the same way
                    // whichever way the dialog is closed.
                    UIUtil.showInfo(context, respnose.getErr(), new OnDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            runnable.run();
                        }

                        @Override
                        public void onCancel() {
                            runnable.run();
                        }

                    });
                }
                return false;
            }
        } else {
            UIUtil.showToast(context, context.getResources().getString(R.string.pub_fail_parse));
        }
        return false;
    }

    // Handles "0" and the special codes like isSuccess, but for "10016" it posts only
    // "finishRefresh", before the dialog. A parse failure still shows its toast.
    public static boolean isSuccessNotShowErrrInfo(Context context, String json, String msg) {
        com.android.model.Response respnose = JsonUtil.jsonToObject(json, com.android.model.Response.class);
        if (respnose != null) {
            if (respnose.getRet().equals("0")) {
                if (StringUtil.isNotNullOrEmpty(msg)) {
                    UIUtil.showToast(context, msg);
                }
                return true;
            } else if ("10012".equals(respnose.getRet())) {
                return false;
            } else if ("10017".equals(respnose.getRet())) {
                EventBus.getDefault().post("finishRefresh");
                CustomfloatDialog.lauchDialog(context, context.getResources().getString(R.string.rCompanyTips), context.getResources().getString(R.string.rCompanyContent),
                        context.getResources().getString(R.string.confirm), "", false, true);
                return false;
            } else if ("10016".equals(respnose.getRet())) {
                EventBus.getDefault().post("finishRefresh");
                Log.d("TAG", "成功加入门店2");
                try {
                    CustomfloatDialog.lauchDialog(context, context.getResources().getString(R.string.aCompanyTips), context.getResources().getString(R.string.aCompanyContent),
                            context.getResources().getString(R.string.confirm), "", false, true);
                } catch (Exception ex) {
                    UIUtil.showInfo(MyApplication.ctx, ex.toString());
                }
                return false;
            } else if ("10018".equals(respnose.getRet())) {
                nopass();
                return false;
            } else {
                // 错误信息不提示
                StringUtil.isNotNullOrEmpty(respnose.getErr());
                return false;
            }
        } else {
            UIUtil.showToast(context, context.getResources().getString(R.string.pub_fail_parse));
        }
        return false;
    }

    // 重新获取用户的门店申请信息并保存
    private static void nopass() {
        // With no logged-in user, UserId is sent as an empty string.
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserId", User.getUser() != null ? User.getUser().getUserID() : "");
        // Uses the application context with the loading dialog off, so the request does not depend
        // on the screen that triggered it. Only ret "0" with a decodable package overwrites the
        // stored "user" value. Network errors reach the empty error listener and leave the stored
        // value as it was.
        BGYVolley.startRequest(MyApplication.ctx, false, Url.saleInterface_wd + "/ApplyCompanyInfo", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                if (result != null) {
                    com.android.model.Response respnose = JsonUtil.jsonToObject(result, com.android.model.Response.class);
                    // The envelope is parsed here to check ret, and parsed again inside getPackage
                    // for the payload.
                    if (respnose != null && "0".equals(respnose.getRet())) {
                        String userInfo = HouseService2.getPackage(result);
                        if (userInfo != null) {
                            SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", userInfo);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

        });
    }

    // Returns the raw ret string for the caller to branch on, or "-1" when the body cannot be
    // parsed. It shows msg on "0" and err otherwise, with no handling of the special codes.
    public static String getSendResCode(Context context, String json, String msg) {
        com.android.model.Response respnose = JsonUtil.jsonToObject(json, com.android.model.Response.class);
        if (respnose != null) {
            if (respnose.getRet().equals("0")) {
                if (StringUtil.isNotNullOrEmpty(msg)) {
                    UIUtil.showToast(context, msg);
                }
            } else {
                if (StringUtil.isNotNullOrEmpty(respnose.getErr())) {
                    UIUtil.showToast(context, respnose.getErr());
                }
            }
            return respnose.getRet();
        } else {
            UIUtil.showToast(context, context.getResources().getString(R.string.pub_fail_parse));
        }
        return "-1";
    }


    // The package field is read as a JSON array as it stands, with no DESede decoding, unlike
    // getPackage and getObject. Both toasts are shown only when isShowMsg is true. A failed ret or
    // a parse failure returns a new empty list instead of null.
    public static List<?> getObjectList(Context context, String json, Class classTypex, boolean isShowMsg) {

        com.android.model.Response respnose = JsonUtil.jsonToObject(json, com.android.model.Response.class);
        if (respnose != null) {
            if (respnose.getRet().equals("0")) {
                return JsonUtil.jsonArrayToObjectList(respnose.getPackage(), classTypex);
            } else {
                if (StringUtil.isNotNullOrEmpty(respnose.getErr()) && isShowMsg) {
                    UIUtil.showToast(context, respnose.getErr());
                }
            }
        } else {
            if (isShowMsg) {
                UIUtil.showToast(context, context.getResources().getString(R.string.pub_fail_parse));
            }
        }
        return new ArrayList();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(Context context, String json, Class classTypex) {
        com.android.model.Response respnose = JsonUtil.jsonToObject(json, com.android.model.Response.class);
        if (respnose != null) {
            if (respnose.getRet().equals("0")) {
                return (T) JsonUtil.jsonToObject(StringUtil.getDESedeDecode(respnose.getPackage(), "YOUR_DES_KEY", "YOUR_DES_IV"), classTypex);
            } else {
                if (StringUtil.isNotNullOrEmpty(respnose.getErr())) {
                    UIUtil.showToast(context, respnose.getErr());
                }
            }
        } else {
            UIUtil.showToast(context, context.getResources().getString(R.string.pub_fail_parse));
        }
        return null;
    }

    //判断网络连接是否正常
    public static boolean isNetworkConnected(Context context) {
        // A null context, or no active network, gives false; otherwise the result is the active
        // network's isAvailable(), which needs the ACCESS_NETWORK_STATE permission to query.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


}
