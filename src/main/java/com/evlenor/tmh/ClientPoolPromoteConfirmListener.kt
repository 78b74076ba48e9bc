/*
 * When the promote message dialog is confirmed, refreshes the activity with the customer id that
 * came from the promote response.
 */
package com.evlenor.tmh

import com.android.util.OnDialogListener

class ClientPoolPromoteConfirmListener(private val listener: ClientPoolPromoteRequestListener, private val customerId: String): OnDialogListener() {
    override fun onConfirmClick() {
        // The base confirm handling runs before the refresh.
        super.onConfirmClick()
        listener.activity.refresh(customerId)
    }
}
