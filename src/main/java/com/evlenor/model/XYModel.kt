package com.evlenor.model

import com.lidroid.xutils.view.annotation.JsonInject

import java.io.Serializable

/**
 * Serializable, so nested XYModel lists and SlideList entries must also be serializable.
 */
class XYModel : Serializable {
    /**
     * The list holds XYModel items, so children can nest their own lists.
     */
    @JsonInject(value = "list")
    var list:List<XYModel>? = null
    @JsonInject(value = "title")
    var title:String? = null
    @JsonInject(value = "coursePic")
    var coursePic:String? = null
    @JsonInject(value = "learnCount")
    var learnCount:String? = null
    @JsonInject(value = "tagName")
    var tagName:String? = null
    @JsonInject(value = "courseDuration")
    var courseDuration:String? = null
    @JsonInject(value = "courseId")
    var courseId:String? = null
    @JsonInject(value = "courseWebUrl")
    var courseWebUrl:String? = null
    @JsonInject(value = "type")
    var type:String? = null

    var bannerList:List<SlideList>? = null
    var productList:List<XYModel>? = null
}
