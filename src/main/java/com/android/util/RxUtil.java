/*
 * Turns a server error code into a Throwable whose message is a localized string from the app's
 * resources, read through HApplication.getInstance().
 */
package com.android.util;

import com.android.frame.HApplication;
import com.android.volley.R;

public class RxUtil {
    /**
     * 异常解析
     * @param errorCode
     * @return
     */
    public static Throwable throwableParse(String errorCode) {
        Throwable throwable = null;

        // Codes are compared as text with the literal first, so a null or unrecognised code, such
        // as "104", falls to the unknown-error message.
        if ("101".equals(errorCode)) {//token失效
            throwable = new Throwable(HApplication.getInstance().getString(R.string.pub_fail_token));
        } else if ("102".equals(errorCode)){//网络请求失败
            throwable = new Throwable(HApplication.getInstance().getString(R.string.pub_fail_net));
        } else if ("103".equals(errorCode)){//手动异常
            throwable = new Throwable(HApplication.getInstance().getString(R.string.pub_fail_hand));
        } else {//其他
            throwable = new Throwable(HApplication.getInstance().getString(R.string.pub_fail_unknow));
        }

        return throwable;
    }
}
