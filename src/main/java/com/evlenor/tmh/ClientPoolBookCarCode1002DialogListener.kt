/*
 * Shows the follow-up after a refresh check returned code "1002". Pressing OK opens the special
 * car web page for the current customer and then closes the activity. Pressing cancel only closes
 * the activity.
 */
package com.evlenor.tmh

import com.evlenor.frame.AndroidSelfWebViewActivity
import com.evlenor.model.WebViewConfig
import com.evlenor.utils.SystemUtils
import com.evlenor.view.CustomSuccessDialog

/**
 * The single constructor argument supplies both the activity and the customerId that the URL
 * needs.
 */
class ClientPoolBookCarCode1002DialogListener(private val listener: ClientPoolRefreshListener) : CustomSuccessDialog.DiaClickListener {
    /**
     * Same behaviour as ClientPoolBookCarDialogListener: both buttons end the activity.
     */
    override fun okButton(dialog: CustomSuccessDialog) {
        // The config is read on each click, so the URL base follows whatever config is current at
        // that moment.
        val webViewConfig = WebViewConfig.getConfig()
        // The query matches ClientPoolBookCarDialogListener's, e.g.
        // "...?projectId=P1&...&cstId=C9&hasNav=1&companyId=...".
        val url = (webViewConfig.getCallSpecialCar() + "?projectId=" + listener.activity.mClientViewModel.intentionProjectId + "&userId=" + SystemUtils.getUserIdStr() +
                "&cstTel=" + listener.activity.mClientViewModel.tel + "&handTel=" + SystemUtils.getUserPhoneStr()
        +"&cstName=" + listener.activity.mClientViewModel.name + "&cstId=" + listener.customerId + "&hasNav=1" +
        "&companyId=" + SystemUtils.getCompanyIDStr())
        AndroidSelfWebViewActivity.start(listener.activity, url, "", true, null, false)
        // Finishing after the web view has been started means that pressing back from the web page
        // does not return to this screen.
        listener.activity.finish()
    }

    override fun cancelButton(dialog: CustomSuccessDialog) {
        listener.activity.finish()
    }
}
