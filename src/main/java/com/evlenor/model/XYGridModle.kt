/*
 * Serializable record of nullable string fields for one grid item, with optional banner and
 * product lists of SlideList entries.
 */
package com.evlenor.model

import java.io.Serializable

class XYGridModle :Serializable {
    var id:String? = null
    var type:String? = null
    var vedioName:String? = null
    var imagurl:String? = null

    var time:String? = null
    var num:String? = null
    var bannerList:List<SlideList>? = null//轮播图

    var productList:List<SlideList>? = null//列表数据
}
