/*
 * Serializable course record whose list and productList hold further XYModel entries, so one
 * instance can nest child items to any depth; bannerList carries SlideList entries instead.
 */
package com.evlenor.model

import com.lidroid.xutils.view.annotation.JsonInject

import java.io.Serializable

class XYModel : Serializable {
    /**
     * Each JsonInject key repeats its property's name, so renaming a property leaves its mapped
     * JSON key unchanged.
     */
    @JsonInject("list")
    var list:List<XYModel>? = null
    @JsonInject("title")
    var title:String? = null
    @JsonInject("coursePic")
    var coursePic:String? = null
    @JsonInject("learnCount")
    var learnCount:String? = null
    @JsonInject("tagName")
    var tagName:String? = null
    @JsonInject("courseDuration")
    var courseDuration:String? = null
    @JsonInject("courseId")
    var courseId:String? = null
    @JsonInject("courseWebUrl")
    var courseWebUrl:String? = null
    @JsonInject("type")
    var type:String? = null

    /**
     * These two lists carry no JsonInject key, unlike the fields above.
     */
    var bannerList:List<SlideList>? = null
    var productList:List<XYModel>? = null
}
