/*
 * Ignores every error from this request, with no logging and no UI change.
 */
package com.evlenor.tmh

import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * A single shared instance serves every request that uses it.
 */
object ClientPoolFetchIntentionListErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
    }
}
