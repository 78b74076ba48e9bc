/*
 * Handles the special car check response that follows a refresh. On success it reads "code" from
 * the package JSON. Codes "0" and "1002" each show a success dialog whose listener handles the
 * next step. Any other code, or an empty package, finishes the activity.
 */
package com.evlenor.tmh

import com.android.util.StringUtil
import com.android.volley.Response
import com.evlenor.service.HouseService2
import com.evlenor.view.CustomSuccessDialog
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector
import com.lidroid.xutils.util.LogUtils

/**
 * customerId is kept here so that both dialog listeners can read it through this instance.
 */
class ClientPoolRefreshListener(val activity: ClientPoolActivity, val customerId: String) : Response.Listener<String> {
    override fun onResponse(response: String) {
        LogUtils.i("专车校验=" + HouseService2.getPackage(response))
        // If the check fails, the activity stays open and no dialog is shown.
        if (HouseService2.isSuccess(activity.ctx, response, "")) {
            if (StringUtil.isNotNullOrEmpty(HouseService2.getPackage(response))) {
                val jo = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(response),
                        "com/evlenor/tmh/ClientPoolActivity\$refresh\$1", "onResponse")
                val code = jo.optString("code")
                // For example, code "0" uses ClientPoolBookCarDialogListener, "1002" uses the
                // Code1002 listener, and "500" finishes the activity.
                if ("0" == code) {
                    // Both dialogs use the same strings and tag; they differ only in their
                    // listener.
                    CustomSuccessDialog(
                            activity, activity.resources.getString(R.string.successTJ), activity.resources.getString(R.string.qyy),
                            activity.resources.getString(R.string.by), ClientPoolBookCarDialogListener(this), true, true)
                            .show(activity.fragmentManager, "CustomSuccessDialog")
                } else if ("1002" == code) {
                    CustomSuccessDialog(
                            activity, activity.resources.getString(R.string.successTJ), activity.resources.getString(R.string.qyy),
                            activity.resources.getString(R.string.by), ClientPoolBookCarCode1002DialogListener(this), true, true)
                            .show(activity.fragmentManager, "CustomSuccessDialog")

                } else {
                    activity.finish()
                }
            } else {
                activity.finish()
            }
        }
    }

}
