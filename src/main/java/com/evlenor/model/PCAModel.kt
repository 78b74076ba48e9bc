/*
 * Serializable region record whose fields are filled by JsonInject from JSON keys of the same
 * names, keeping codes, level and coordinates all as strings.
 */
package com.evlenor.model

import com.lidroid.xutils.view.annotation.JsonInject
import java.io.Serializable

/**
 * 行政城市 省 市 区
 */
class PCAModel : Serializable {

    @JsonInject("code")
    var code: String? = null

    @JsonInject("lat")
    var lat: String? = null

    @JsonInject("level")
    var level: String? = null

    @JsonInject("lng")
    var lng: String? = null

    @JsonInject("name")
    var name: String? = null

    @JsonInject("parentCode")
    var parentCode: String? = null

    @JsonInject("shortName")
    var shortName: String? = null

}
