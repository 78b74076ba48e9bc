/*
 * Base activity that sets the app language before creation and refuses to run over a Wi-Fi proxy.
 * onCreate picks Chinese or English from UtilTools.isZh, calls the parent, then shows a dialog
 * whose confirm and cancel both finish the activity and exit the app when a proxy is detected. A
 * "EVENT_REFRESH_LANGUAGE" message applies the stored language preference and recreates the
 * activity. Permission results go to the PermissionUtil singleton after the parent handles them.
 */
package com.evlenor.frame;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.frame.HActivity;
import com.android.util.AppHelper;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.UtilTools;

import java.util.Locale;

public abstract class BaseActivity extends HActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate, ahead of anything the parent sets up.
        if (UtilTools.isZh(ctx)) {
            UtilTools.selectLanguage(this, "zh");
        } else {
            UtilTools.selectLanguage(this, "en");
        }

        super.onCreate(savedInstanceState);
        //设置代理检测

        if (UtilTools.isWifiProxy(this)) {
            // Both dialog outcomes finish and exit the app, so the user cannot dismiss the warning
            // and keep going.
            UIUtil.showInfo(BaseActivity.this, "此应用暂不支持代理网络", new OnDialogListener() {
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void changeAppLanguage() {
        // 本地语言设置
        String resLanguage = SharedPreferenceUtils.getPrefString(ctx, "language");
        // The Locale is built straight from the stored preference; onEventMainThread calls this
        // only when that value is non-empty.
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
        // "en" and "zh" map to fixed locales; any other value, including null, falls back to the
        // device default.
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

    public void onEventMainThread(String msg) {
        // Other messages are ignored; recreate runs even when the preference is empty, so
        // onCreate's own language choice applies again.
        if ("EVENT_REFRESH_LANGUAGE".equals(msg)) {
            if(!TextUtils.isEmpty(SharedPreferenceUtils.getPrefString(ctx,"language"))){
                changeAppLanguage();
            }
            recreate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
