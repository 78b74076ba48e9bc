/*
 * Handles the promote request's response. It logs the response, checks it for success, and reads
 * PromoteType, customerid and Msg from its package JSON. It then either shows a message whose
 * confirm triggers a refresh, or refreshes at once. A successful response with an empty package
 * refreshes with an empty customer id.
 */
package com.evlenor.tmh

import com.android.util.StringUtil
import com.android.util.UIUtil
import com.android.volley.Response
import com.evlenor.service.HouseService2
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector
import com.lidroid.xutils.util.LogUtils

class ClientPoolPromoteRequestListener(val activity: ClientPoolActivity) : Response.Listener<String> {
    override fun onResponse(response: String) {
        LogUtils.i("zzzzTuiJie_r=" + response)
        LogUtils.i("zzzzTuiJie_p=" + HouseService2.getPackage(response))
        // On failure nothing more happens here, so no refresh takes place.
        if (HouseService2.isSuccessForDialog(activity.ctx, response, "")) {
            if (StringUtil.isNotNullOrEmpty(HouseService2.getPackage(response))) {
                val jo = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(response),
                        "com/evlenor/tmh/ClientPoolActivity\$promoteRequest\$1", "onResponse")
                val promoteType = jo.optString("PromoteType")
                val customerid = jo.optString("customerid")
                val msg = jo.optString("Msg")
                // For example, PromoteType "2" with Msg "done" waits for the user to confirm.
                // PromoteType "2" with an empty Msg, or any other type, refreshes immediately.
                if ("2" == promoteType && StringUtil.isNotNullOrEmpty(msg)) {
                    UIUtil.showInfo(activity.ctx, msg, ClientPoolPromoteConfirmListener(this, customerid))
                } else {
                    activity.refresh(customerid)
                }
            } else {
                // The package is empty, so no customer id is available and "" is passed.
                activity.refresh("")
            }
        }
    }
}
