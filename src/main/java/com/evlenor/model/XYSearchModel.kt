/*
 * Serializable search-result record with the same nullable string fields as XYGridModle but no
 * lists.
 */
package com.evlenor.model

import java.io.Serializable

class XYSearchModel :Serializable {
    var id:String? = null
    var type:String? = null
    var vedioName:String? = null
    var imagurl:String? = null

    var time:String? = null
    var num:String? = null
}
