/*
 * Routes the two buttons of a bind-client dialog to screens: the ok button opens
 * FindCompanyActivity and the cancel button opens CorporateCertificationActivity, each started
 * from the activity held by the web JS interface.
 */
package com.evlenor.frame

import android.content.Intent
import com.evlenor.tmh.CorporateCertificationActivity
import com.evlenor.tmh.FindCompanyActivity
import com.evlenor.view.BindClientFirstDialog

class LWebViewBindClientListener(private val handler: LWebViewActivity.WebJsInterface) : BindClientFirstDialog.DiaClickListener {

    override fun okButton() {
        Intent(handler.activity, FindCompanyActivity::class.java).apply {
            handler.activity.startActivity(this)
        }
    }

    override fun cancelButton() {
        Intent(handler.activity, CorporateCertificationActivity::class.java).apply {
            handler.activity.startActivity(this)
        }
    }

}
