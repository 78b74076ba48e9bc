package com.evlenor.model

import com.lidroid.xutils.view.annotation.JsonInject
import java.io.Serializable

/**
 * 行政城市 省 市 区
 */
class PCAModel : Serializable {

    /**
     * Each field is filled from the JSON key of the same name. lat and lng are strings and need
     * parsing before any numeric use.
     */
    @JsonInject(value = "code")
    var code: String? = null

    @JsonInject(value = "lat")
    var lat: String? = null

    @JsonInject(value = "level")
    var level: String? = null

    @JsonInject(value = "lng")
    var lng: String? = null

    @JsonInject(value = "name")
    var name: String? = null

    @JsonInject(value = "parentCode")
    var parentCode: String? = null

    @JsonInject(value = "shortName")
    var shortName: String? = null

}
