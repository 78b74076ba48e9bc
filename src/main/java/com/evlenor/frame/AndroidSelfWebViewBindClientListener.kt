/*
 * Reacts to the two buttons of a BindClientFirstDialog. Each button starts a different activity
 * from the stored AndroidSelfWebViewActivity.
 */
package com.evlenor.frame

import android.content.Intent
import com.evlenor.tmh.CorporateCertificationActivity
import com.evlenor.tmh.FindCompanyActivity
import com.evlenor.view.BindClientFirstDialog

/**
 * Confirming opens company search, and cancelling opens corporate certification. Neither button
 * finishes this activity.
 */
class AndroidSelfWebViewBindClientListener internal constructor(
    private val activity: AndroidSelfWebViewActivity
) : BindClientFirstDialog.DiaClickListener {
    override fun okButton() {
        // Neither intent carries extras, so the started screens receive no data from this
        // listener.
        val intent = Intent(activity, FindCompanyActivity::class.java)
        activity.startActivity(intent)
    }

    override fun cancelButton() {
        val intent1 = Intent(
            activity,
            CorporateCertificationActivity::class.java
        )
        activity.startActivity(intent1)
    }
}
