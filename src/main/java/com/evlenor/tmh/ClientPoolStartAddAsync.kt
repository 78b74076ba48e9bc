/*
 * A Promise handler that keeps the promise alive and opens ClientPoolActivity in add mode, passing
 * the promise's id.
 */
package com.evlenor.tmh

import android.content.Context
import com.evlenor.service.promise.Promise

class ClientPoolStartAddAsync(private val context: Context) : (Promise) -> Unit {
    override fun invoke(p1: Promise) {
        // keepAlive is called before the activity starts.
        p1.keepAlive()
        ClientPoolActivity.start(context, ClientPoolActivity.Params().apply {
            // 0 selects add mode; no client is passed.
            type = 0
            promiseId = p1.id
        })
    }
}
