/*
 * A Serializable menu entry whose @JsonInject fields take the JSON key of the same name. The
 * "List" key holds child entries of the same type, so menus can form a tree. Every JSON field is a
 * nullable string.
 */
package com.evlenor.model

import com.lidroid.xutils.view.annotation.JsonInject

import java.io.Serializable

class MenuModel : Serializable {

    @JsonInject("AndroidLink")
    var AndroidLink: String? = null
    @JsonInject("TouristNotVisit")
    var TouristNotVisit: String? = null
    @JsonInject("RequireLogin")
    var RequireLogin: String? = null
    @JsonInject("BackColor")
    var BackColor: String? = null
    @JsonInject("SendTarget")
    var SendTarget: String? = null
    @JsonInject("Link")
    var Link: String? = null
    @JsonInject("ImgUrl")
    var ImgUrl: String? = null

    @JsonInject("Title")
    var Title: String? = null
    @JsonInject("ActivityId")
    var ActivityId: String? = null
    @JsonInject("Code")
    var Code: String? = null
    @JsonInject("LinkType")
    var LinkType: String? = null


    @JsonInject("TagUrl")
    var TagUrl: String? = null
    @JsonInject("List")
    var list: List<MenuModel>? = null

    /**
     * These last four fields have no key annotation and default to 0, false or null; they hold
     * display settings for a drawable, a right-hand icon flag and its image URL.
     */
    var DrawableId: Int = 0
    var showRightIcon: Boolean = false
    var rightDrawableId: Int = 0
    var rightIconUrl:String?=null
}
