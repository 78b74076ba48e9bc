/*
 * Handles the two buttons of the success dialog shown for refresh code "0". OK builds a special
 * car URL from the customer's view model and the user's session values, opens it in a web view and
 * finishes the activity. Cancel only finishes the activity.
 */
package com.evlenor.tmh

import com.evlenor.frame.AndroidSelfWebViewActivity
import com.evlenor.model.WebViewConfig
import com.evlenor.utils.SystemUtils
import com.evlenor.view.CustomSuccessDialog

class ClientPoolBookCarDialogListener(private val listener: ClientPoolRefreshListener) : CustomSuccessDialog.DiaClickListener {

    override fun okButton(dialog: CustomSuccessDialog) {
        val webViewConfig = WebViewConfig.getConfig()
        // Customer fields are read from the activity's view model, user fields from SystemUtils,
        // and cstId from the refresh listener. hasNav is always "1".
        val url = (webViewConfig.getCallSpecialCar() + "?projectId=" + listener.activity.mClientViewModel.intentionProjectId + "&userId=" + SystemUtils.getUserIdStr() +
                "&cstTel=" + listener.activity.mClientViewModel.tel + "&handTel=" + SystemUtils.getUserPhoneStr()
                + "&cstName=" + listener.activity.mClientViewModel.name + "&cstId=" + listener.customerId + "&hasNav=1" +
                "&companyId=" + SystemUtils.getCompanyIDStr())
        AndroidSelfWebViewActivity.start(listener.activity, url, "", true, null, false)
        listener.activity.finish()
    }

    override fun cancelButton(dialog: CustomSuccessDialog) {
        listener.activity.finish()
    }

}
