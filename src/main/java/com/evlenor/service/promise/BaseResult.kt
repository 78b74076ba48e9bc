/*
 * Result wrapper that holds a status and message and serializes itself with Gson.
 */
package com.evlenor.service.promise

import com.google.gson.Gson

open class BaseResult(
        val result: String = "",
        val msg: String = ""){
    var id = -1L
    /**
     * True only for the exact, case-sensitive string SUCCESS; the default empty result gives
     * false.
     */
    fun isSuccessed() : Boolean{
        return "SUCCESS" == result
    }

    fun toJsonString(): String {
        return Gson().toJson(this)
    }
}
