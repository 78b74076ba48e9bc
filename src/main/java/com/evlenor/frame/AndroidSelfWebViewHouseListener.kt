/*
 * Handles a Volley string response for a house lookup. HouseService2 unwraps the payload and
 * checks whether the response succeeded. Gson then parses the payload into a house list, and an
 * Intent to DetailRoomActivity is built from the constructor's room id, area name and area id.
 * When the success check fails, no page is opened.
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
import com.google.gson.reflect.TypeToken

/** Opens the room detail page with the first house of the response. */
internal class AndroidSelfWebViewHouseListener(
    private val activity: AndroidSelfWebViewActivity,
    private val roomIdStr: String?,
    private val areNameStr: String?,
    private val areaIdStr: String?
) : Response.Listener<String> {

    override fun onResponse(response: String?) {
        // The payload is extracted before the success check, so getPackage runs even on responses
        // that are then ignored.
        val model = HouseService2.getPackage(response)
        if (HouseService2.isSuccessForDialog(activity, response, "")) {

            // A TypeToken keeps the generic element type at runtime, so Gson builds House objects
            // rather than untyped maps.
            val entityType = object : TypeToken<List<House?>?>() {}.type
            val listHouse =
                Gson().fromJson<ArrayList<House>>(model, entityType)

            val intent = Intent(activity, DetailRoomActivity::class.java)
            intent.putExtra("roomId", roomIdStr)
            intent.putExtra("areaName", areNameStr)
            // The same area name goes into both showAreaName and areaname of the Area passed to
            // the detail page.
            val area = Area()
            area.detailUrl = ""
            area.showAreaName = areNameStr
            area.areaname = areNameStr
            area.areaid = areaIdStr
            intent.putExtra("intentArea", area)
            val cft = ConfessToRaise()
            cft.partUrl = ""
            intent.putExtra("subscribeUrl", cft)
            // A null or empty list still opens the page, with a fresh House as the extra;
            // otherwise only the first house is sent.
            if (listHouse != null && listHouse.size > 0) {
                intent.putExtra("House", listHouse[0])
            } else {
                val house = House()
                intent.putExtra("House", house)
            }
            activity.startActivity(intent)
        }
    }
}
