/*
 * Adds a share button to a web page activity and, unless turned off, a promotion bar below its
 * content. Both read extras from that activity's intent. onView inflates the menu and loads the
 * share icon through Glide. A click on the icon opens a two-choice dialog that shares the page url
 * through WeChat, creating the app-wide API object in MyApplication on first use. The promotion
 * bar builds an Area from the extras and hands it to ClientPoolActivity.
 */
package com.evlenor.tmh.main.housesdetail

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.util.AppHelper
import com.android.util.OnDialogListener
import com.android.util.UIUtil
import com.evlenor.frame.Constant
import com.evlenor.frame.LWebLogic
import com.evlenor.frame.MyApplication
import com.evlenor.model.Area
import com.evlenor.service.WeiXinService
import com.evlenor.tmh.ClientPoolActivity
import com.evlenor.tmh.R
import com.evlenor.tmh.base.BaseToolbarActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class HousesDetailWebLogic : LWebLogic() {

    override fun onView(activity: BaseToolbarActivity, toolbar: Toolbar, url: String?) {
        toolbar.inflateMenu(R.menu.menu_logo)
        val menuItem = toolbar.menu.findItem(R.id.item)
        // The icon edge is 30 percent of the toolbar height, truncated. For example, a 168 px
        // toolbar gives 50 px (50.4 cut down).
        val iconSize = (toolbar.height * 0.3).toInt()
        Glide.with(activity)
                .load(R.drawable.share2_h)
                .override(iconSize, iconSize)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        menuItem.icon = resource
                    }

                })
        menuItem.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // The WeChat API object is shared through MyApplication and created lazily. The
                // first click builds it with Constant.weiChatAPPId and registers the app, and
                // later clicks reuse it.
                if (MyApplication.api == null) {
                    MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false)
                    MyApplication.api.registerApp(Constant.weiChatAPPId)
                }
                UIUtil.showChoiceDialog(activity, arrayOf(activity.getString(R.string.weChat), activity.getString(R.string.circle_of_friends)), object : OnDialogListener() {
                    override fun onSelect(position: Int) {
                        val areaShowName = activity.intent.getStringExtra("ShowAreaName")
                        val LogoUrl = activity.intent.getStringExtra("LogoUrl")
                        // Choice 0 shares to a single chat, with the last-but-one argument false.
                        // Choice 1 shares to the friends circle, with true, but only when
                        // checkWXVersion approves; otherwise nothing is sent. The title is the
                        // introduce_to_you text followed by the area name in curly quotes, and a
                        // missing ShowAreaName extra shows as the text null.
                        when (position) {
                            0 -> WeiXinService.shareURLToWX(activity, MyApplication.api, url, activity.getString(R.string.introduce_to_you).toString() + "“" + areaShowName + "”", activity.getString(R.string.country_garden_give_you_a_five_star_home), LogoUrl, false, 0)
                            1 -> {
                                if (WeiXinService.checkWXVersion(activity, MyApplication.api)) {
                                    WeiXinService.shareURLToWX(activity, MyApplication.api, url, activity.getString(R.string.introduce_to_you).toString() + "“" + areaShowName + "”", activity.getString(R.string.country_garden_give_you_a_five_star_home), LogoUrl, true, 0)
                                }
                            }

                        }
                    }
                })
                // Returning true marks the menu click as handled.
                return true
            }
        })
        // The extra defaults to true, so the bar is added unless the caller passes false.
        if (activity.intent.getBooleanExtra("isInsertPromote", true)) {
            putPromote(activity)
        }
    }

    private fun putPromote(activity: BaseToolbarActivity) {
        val tv = TextView(activity)
        tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dip2px(activity, 40f))
        tv.gravity = Gravity.CENTER
        tv.setTextColor(Color.WHITE)
        tv.setText(R.string.want_promote)
        tv.textSize = 16f
        tv.setBackgroundColor(activity.resources.getColor(R.color.colorAccent))
        val view = activity.findViewById<View>(android.R.id.content)
        (view.layoutParams as? LinearLayout.LayoutParams)?.apply {
            height = 0
            weight = 1f
            view.layoutParams = this
        }
        (view.parent as ViewGroup).addView(tv)
        tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // Extras are read at click time and copied into a new Area, so each click starts
                // the promotion screen with the intent's values at that moment.
                val areaShowName = activity.intent.getStringExtra("ShowAreaName")
                val id = activity.intent.getStringExtra("AreaId")
                val areaName = activity.intent.getStringExtra("AreaName")
                val yiZhan = activity.intent.getStringExtra("YiZhan")
                ClientPoolActivity.startPromoteWithArea(activity, Area().apply {
                    this.showAreaName = areaShowName
                    areaid = id
                    this.areaname = areaName
                    this.yiZhan = yiZhan
                })
            }
        })
    }

    /**
     * Shows the same two-choice share dialog as the menu click in onView, with the same lazy API
     * setup, and always returns true.
     */
    private fun share(activity: BaseToolbarActivity, url: String?): Boolean {
        if (MyApplication.api == null) {
            MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false)
            MyApplication.api.registerApp(Constant.weiChatAPPId)
        }
        UIUtil.showChoiceDialog(activity, arrayOf(activity.getString(R.string.weChat), activity.getString(R.string.circle_of_friends)), object : OnDialogListener() {
            override fun onSelect(position: Int) {
                val areaShowName = activity.intent.getStringExtra("ShowAreaName")
                val LogoUrl = activity.intent.getStringExtra("LogoUrl")
                when (position) {
                    0 -> WeiXinService.shareURLToWX(activity, MyApplication.api, url, activity.getString(R.string.introduce_to_you).toString() + "“" + areaShowName + "”", activity.getString(R.string.country_garden_give_you_a_five_star_home), LogoUrl, false, 0)
                    1 -> {
                        if (WeiXinService.checkWXVersion(activity, MyApplication.api)) {
                            WeiXinService.shareURLToWX(activity, MyApplication.api, url, activity.getString(R.string.introduce_to_you).toString() + "“" + areaShowName + "”", activity.getString(R.string.country_garden_give_you_a_five_star_home), LogoUrl, true, 0)
                        }
                    }

                }
            }
        })
        return true
    }

}
