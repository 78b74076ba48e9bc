/*
 * Reacts to the WeChat contact dialog. One choice starts an async quote whose result goes to
 * ClientPoolWechatContactCallback. The other opens ContactActivity for a result.
 */
package com.evlenor.tmh

import android.content.Intent
import com.evlenor.view.WechatContactDialog

class ClientPoolDialogListener(val activity: ClientPoolActivity) : WechatContactDialog.DiaClickListener {
    override fun wechatContactClick() {
        ClientPoolListActivity.startQuoteAsync(activity)
                .then(ClientPoolWechatContactCallback(this))
                .exec()
    }

    override fun oneKeyCallClick() {
        // The activity's result handler must check for request code 2 to receive this contact.
        activity.startActivityForResult(Intent(activity.baseContext, ContactActivity::class.java), 2)
    }
}
