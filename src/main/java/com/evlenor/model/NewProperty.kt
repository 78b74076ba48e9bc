/*
 * Holds one project listing and supplies the values and click handlers its list item binds to:
 * visibility states for the dial, detail and address views, a handler that opens the detail page,
 * styled label text and a date range. Several results depend on the current user: isFX is fixed
 * when the object is built, while isTwo is read on each call. getLabels relies on getRealLabels,
 * which sets up the colour table and rewrites lables into comma-separated form once per instance
 * before any label is styled.
 */
package com.evlenor.model

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import com.android.util.OnDialogListener
import com.android.util.UIUtil
import com.evlenor.frame.LWebViewActivity
import com.evlenor.service.HouseService2
import com.evlenor.service.RoundBackgroundColorSpan
import com.evlenor.service.UtilTools
import com.evlenor.tmh.R
import com.evlenor.tmh.main.housesdetail.HousesDetailWebLogic
import com.lidroid.xutils.util.LogUtils
import wg.lcy.http.Util

class NewProperty {

    var yiZhan: Int = 0

    var isIntetion: Int = 0

    var IsIntetion: String? = null

    var address: String? = null

    /**
     * 主力户型
     */
    var apartmentInterval: String? = null

    var areaInterval: String? = null

    var areaid: String? = null

    var faid: String? = null

    var areaname: String? = null

    var areanameEn: String? = null

    var areanameIn: String? = null

    var IsDy: String? = null

    var averagePrice: String? = null

    var bbtime: String? = null

    var city: String? = null

    var Count: String? = null

    var Commissionpoints2: String? = null

    var detailUrl: String? = null

    var hejiyjd: String? = null

    var hotLineTel: String? = null

    /**
     * Computed once at construction: true when nobody is logged in or the logged-in user has isFX
     * set, so a later login does not change it.
     */
    val isFX = !User.isLogin() || User.getUser()?.isFX == true

    var ishw: String? = null

    /**
     * 项目标签
     */
    var lables: String? = null


    /**
     * logo地址
     */
    var logourl: String? = null

    var lpPic: String? = null

    /**
     * 地图地址
     */
    var mapurl: String? = null

    var productType: String? = null

    var protectiondays: String? = null

    var province: String? = null

    var region: String? = null

    var showAreaName: String? = null

    var tel: String? = null

    var tuijieyjd: String? = null

    var videoCnt: String? = null

    var vrCnt: String? = null

    var weiBookURL: String? = null

    var weihuyjd: String? = null


    /**
     * 预计单
     */
    var yjd: String? = null

    var yjdbgndate: String? = null

    var yjdenddate: String? = null

    var ImgUrl: String? = null

    private lateinit var colors: IntArray

    private var isReplace = false

    var Rank = 0

    var YjdNumber: String? = null

    var RealCity: String? = null


    /**
     * 拨打电话按钮可见状态
     */
    fun dialVisible(): Int {
        // The dial button is hidden for isFX users and whenever there is no hotline number.
        return if (isFX || TextUtils.isEmpty(hotLineTel)) View.GONE else View.VISIBLE
    }


    fun dial(v: View) {
        // The hotline may hold several numbers; more than one shows a choice dialog, otherwise the
        // single number is put in the call_s confirmation text.
        val numberList = UtilTools.findNumber(hotLineTel)
        if (numberList!!.size > 1) {
            UIUtil.showChoiceDialog(v.context, numberList, object : OnDialogListener() {
                override fun onSelect(position: Int) {}
            })
        } else {
            UIUtil.showAskDialog(v.context, String.format(v.resources.getString(R.string.call_s), hotLineTel), object : OnDialogListener() {
                override fun onConfirmClick() {
                }
            })
        }
    }

    /**
     * 展示项目详情
     */
    fun onItemClick(v: View) {
        LogUtils.i("detailUrl = " + detailUrl)
        if (!TextUtils.isEmpty(detailUrl)) {
            val bundle = Bundle()
            // The bundle carries the page logic class by name plus the project identifiers; yiZhan
            // is sent as a string.
            bundle.putString("L_WEB_LOGIC", HousesDetailWebLogic::class.java.canonicalName)
            bundle.putBoolean("isInsertPromote", true)
            bundle.putString("ShowAreaName", showAreaName)
            bundle.putString("LogoUrl", logourl)
            bundle.putString("AreaId", areaid)
            bundle.putString("AreaName", areaname)
            bundle.putString("YiZhan", yiZhan.toString())
            var url = detailUrl
            // With user isTwo set to "1", a detailUrl of "a?id=5" becomes "a?id=5&isTwo=1".
            if ("1" == User.getUser()?.isTwo) url += "&isTwo=1"
            LWebViewActivity.start(v.context, url!!, if (TextUtils.isEmpty(showAreaName)) areaname else showAreaName, true, bundle)
        } else if (!HouseService2.isNetworkConnected(Util.getApplication())) {
            UIUtil.showToast(Util.getApplication(), Util.getApplication().getString(R.string.no_network))
        } else {
            UIUtil.showToast(Util.getApplication(), Util.getApplication().getString(R.string.detail_url_null_tips))
        }
    }

    /**
     * 项目地址可见状态
     */
    fun addressVisible(): Int {
        // The address shows only while the detail view is hidden, so the two never appear
        // together.
        return if (detailVisible() == View.GONE && !TextUtils.isEmpty(address)) View.VISIBLE else View.GONE
    }

    fun detailVisible(): Int {
        // Non-isFX users always see the detail view; for isFX users protection() decides.
        return if (!isFX) View.VISIBLE else protection()
    }

    fun protection(): Int {
        // Visible only when both the user's isTwo and ishw equal "1"; with no user it returns
        // GONE.
        return if ("1" == User.getUser()?.isTwo && "1" == ishw) View.VISIBLE else View.GONE
    }

    /**
     * 获取项目标签
     */
    fun getLabels(): CharSequence {
        if (!TextUtils.isEmpty(lables)) {
            val labels = getRealLabels()
            val sb = SpannableStringBuilder()
            labels.forEachIndexed { index, label ->
                var tip: CharSequence = label
                val ss = SpannableString(tip)
                // Each label is shrunk to 72% and drawn on a rounded background, with the colour
                // cycling by index, so label 5 uses colors[1].
                ss.setSpan(RelativeSizeSpan(0.72f), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val tmpColors = colors
                val color = tmpColors[index % tmpColors.size]
                ss.setSpan(RoundBackgroundColorSpan(color, Color.WHITE), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tip = ss
                // Two tabs separate neighbouring labels.
                sb.append(tip).append("\t\t")
            }
            return sb
        }
        return ""
    }

    private fun getRealLabels():List<String> {
        // Guarded by isReplace, so colors is filled and lables rewritten only on the first call;
        // later calls reuse the stored comma form.
        if (!isReplace) {
            colors = IntArray(4)
            colors[0] = -11885852
            colors[1] = -9051502
            colors[2] = -39823
            colors[3] = -0x3700
            lables = lables!!.replace("，", ",")
            // "，" is replaced before "， ", so the space after it is left for the space replacement
            // further down.
            lables = lables!!.replace("， ", ",")
            lables = lables!!.replace("；", ",")
            lables = lables!!.replace("； ", ",")
            lables = lables!!.replace(";", ",")
            lables = lables!!.replace("; ", ",")
            lables = lables!!.replace("、", ",")
            // For example "地铁； 学区" becomes "地铁,,学区", and the split below drops the empty piece.
            lables = lables!!.replace(" ", ",")
            isReplace = true
        }
        // Empty pieces from doubled separators are filtered out, so no blank label is styled.
        return lables!!.split(",").filter { it.isNotEmpty() }
    }



    /**
     * Joins start and end with 至; a missing date appears as "null" in the text.
     */
    fun date():String = "$yjdbgndate" + "至" + yjdenddate

}
