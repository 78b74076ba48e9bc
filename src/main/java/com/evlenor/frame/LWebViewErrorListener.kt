/*
 * Volley error listener singleton whose onErrorResponse body is empty, so errors are ignored.
 */
package com.evlenor.frame

import com.android.volley.Response
import com.android.volley.VolleyError

object LWebViewErrorListener : Response.ErrorListener{
    override fun onErrorResponse(error: VolleyError?) {
    }
}
