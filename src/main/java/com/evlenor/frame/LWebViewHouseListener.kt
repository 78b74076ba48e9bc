/*
 * Handles a Volley string response for a house lookup. When HouseService2 reports success, it
 * parses the packaged JSON into a House list and opens DetailRoomActivity. The room id, area name
 * and area id given to the constructor go into the intent, both as plain extras and inside an Area
 * object. The first House of the list, or an empty House, is added as well. When the success check
 * fails, no activity is started.
 */
package com.evlenor.frame

import android.content.Intent
import com.android.volley.Response
import com.evlenor.model.Area
import com.evlenor.model.ConfessToRaise
import com.evlenor.model.House
import com.evlenor.service.HouseService2
import com.evlenor.tmh.DetailRoomActivity
import com.google.gson.Gson

class LWebViewHouseListener(
    private val handler: LWebViewActivity.WebJsInterface,
    private val roomIdStr: String?,
    private val areNameStr: String?,
    private val areaIdStr: String?
) : Response.Listener<String> {

    override fun onResponse(response: String?) {
        // The package is extracted before the success check, so it runs even for failed responses.
        val packageJson = HouseService2.getPackage(response)
        if (HouseService2.isSuccessForDialog(handler.activity, response, "")) {
            val typeToken = LWebViewHouseTypeToken()
            // The list type comes from LWebViewHouseTypeToken; Gson can return null here, for
            // example for null or empty JSON.
            val list: ArrayList<House>? = Gson().fromJson<ArrayList<House>>(packageJson, typeToken.type)

            Intent(handler.activity, DetailRoomActivity::class.java).apply {
                putExtra("roomId", roomIdStr)
                putExtra("areaName", areNameStr)
                val area = Area().apply {
                    setDetailUrl("")
                    setShowAreaName(areNameStr)
                    setAreaname(areNameStr)
                    setAreaid(areaIdStr)
                }
                putExtra("intentArea", area)
                val infoModel = ConfessToRaise().apply {
                    setPartUrl("")
                }
                putExtra("subscribeUrl", infoModel)
                // A null or empty list still yields a blank House, so the "House" extra is always
                // present.
                if (list != null && list.size > 0) {
                    putExtra("House", list[0])
                } else {
                    putExtra("House", House())
                }
            }.also { handler.activity.startActivity(it) }
        }
    }
}
