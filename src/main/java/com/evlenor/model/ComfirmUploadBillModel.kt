/*
 * A Serializable data holder for a bill upload. Each @JsonInject names the JSON key its field is
 * filled from. Every value is nullable and defaults to null.
 */
package com.evlenor.model

import com.lidroid.xutils.view.annotation.JsonInject

import java.io.Serializable

class ComfirmUploadBillModel : Serializable {

    @JsonInject("invoiceConfirmDay")
    var invoiceConfirmDay: String? = null
    @JsonInject("invoiceManner")
    var invoiceManner: String? = null
    @JsonInject("courseType")
    var courseType: String? = null
    @JsonInject("coursePic")
    var coursePic: String? = null
    @JsonInject("courseDuration")
    var courseDuration: String? = null
    @JsonInject("buildingRoomid")
    var buildingRoomid: String? = null
    @JsonInject("type")
    var type: String? = null

    @JsonInject("invoiceUrlList")
    var invoiceUrlList: List<Any>? = null

    /**
     * productList and bannerList carry no key annotation; productList nests entries of this same
     * type.
     */
    var productList: List<ComfirmUploadBillModel>? = null

    var bannerList: List<SlideList>? = null

}
