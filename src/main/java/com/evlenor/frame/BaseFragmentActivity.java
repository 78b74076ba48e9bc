/*
 * FragmentActivity counterpart of BaseActivity that also implements HttpResult. onCreate sets
 * Chinese or English from UtilTools.isZh, calls the parent, runs the changeTopBar hook, then
 * blocks use over a Wi-Fi proxy with a dialog that exits the app on either choice. A
 * "EVENT_REFRESH_LANGUAGE" message reapplies the stored language and recreates the activity.
 * HttpResult callers receive this activity as context and a lifecycle transformer that stops work
 * at onDestroy. Permission results are forwarded to PermissionUtil after the parent's handling.
 */
package com.evlenor.frame;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.android.frame.HFragmentActivity;
import com.android.util.AppHelper;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.net.HttpResult;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Locale;

public class BaseFragmentActivity extends HFragmentActivity implements HttpResult {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (UtilTools.isZh(ctx)) {
            UtilTools.selectLanguage(this, "zh");
        } else {
            UtilTools.selectLanguage(this, "en");
        }

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so an override can style the bar once the parent's setup is
        // done.
        changeTopBar();

        //设置代理检测

        if (UtilTools.isWifiProxy(this)) {
            // Confirm and cancel both finish and exit, leaving no way to continue on a proxied
            // network.
            UIUtil.showInfo(BaseFragmentActivity.this, "此应用暂不支持代理网络", new OnDialogListener() {
                @Override
                public void onConfirmClick() {
                    super.onConfirmClick();
                    finish();
                    AppHelper.getInstance().exit();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    finish();
                    AppHelper.getInstance().exit();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 改变语言
     */
    protected  void changeAppLanguage() {
        // 本地语言设置
        String resLanguage = SharedPreferenceUtils.getPrefString(ctx, "language");
        // The preference text becomes the locale's language as stored; callers check that it is
        // non-empty first.
        Locale locale = new Locale(resLanguage);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    private void selectLanguage(String language) {
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Unknown or null values fall back to the device's default locale.
        if ("en".equals(language)) {
            //英语
            config.locale = Locale.ENGLISH;
        } else if ("zh".equals(language)) {
            //简体中文
            config.locale = Locale.SIMPLIFIED_CHINESE;
        } else {
            // 根据手机默认语言
            config.locale = Locale.getDefault();
        }
        res.updateConfiguration(config, dm);
    }
    /**
     * Empty hook for subclasses, called once from onCreate.
     */
    public void changeTopBar(){

    }

    public void onEventMainThread(String msg) {
        // Only this message triggers a reload, and recreate runs even if no language is stored.
        if ("EVENT_REFRESH_LANGUAGE".equals(msg)) {
            if(!TextUtils.isEmpty(SharedPreferenceUtils.getPrefString(ctx,"language"))){
                changeAppLanguage();
            }
            recreate();
        }
    }

    @Override
    protected void onViewAfter() {

    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        // Work bound with this transformer is cut off when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the parent so both the framework and PermissionUtil see the same result.
        PermissionUtil.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
