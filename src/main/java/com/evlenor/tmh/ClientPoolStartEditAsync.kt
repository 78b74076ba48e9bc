/*
 * A Promise handler that keeps the promise alive and opens ClientPoolActivity in edit mode. It
 * passes the given client and the promise's id.
 */
package com.evlenor.tmh

import android.content.Context
import com.evlenor.model.ClientPoolViewModel
import com.evlenor.service.promise.Promise

class ClientPoolStartEditAsync(private val client: ClientPoolViewModel, private val context: Context) : (Promise) -> Unit {
    override fun invoke(p1: Promise) {
        p1.keepAlive()
        ClientPoolActivity.start(context, ClientPoolActivity.Params().apply {
            // 1 selects edit mode, and clientVM supplies the client to edit.
            type = 1
            clientVM = client
            promiseId = p1.id
        })
    }
}
