/*
 * A single shared Volley error listener whose handler takes no action on a failed request.
 */
package com.evlenor.frame

import com.android.volley.Response
import com.android.volley.VolleyError

internal object AndroidSelfWebViewErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {

    }
}
