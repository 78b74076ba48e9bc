/*
 * Takes the async quote result and parses it into a ClientPoolViewModel. If the result is
 * non-null, it copies the intention project into the activity, imports the client and notifies the
 * binding.
 */
package com.evlenor.tmh

import com.evlenor.model.ClientPoolViewModel
import com.evlenor.service.promise.Results

class ClientPoolWechatContactCallback(private val listener: ClientPoolDialogListener) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (Results.parseData(p1) as ClientPoolViewModel?)?.apply {
            listener.activity.projectAreaName = intentionProject
            listener.activity.projectId = intentionProjectId
            // projectAreaName and projectId are set before importClient runs.
            listener.activity.importClient(this)
            // The safe call skips the notification when the binding holds no client.
            listener.activity.mBinding.client?.notifyPropertyChanged(55)
        }
    }

}
