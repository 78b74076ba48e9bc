/*
 * Connects the guide page's toolbar button to WeiXinService.shareURLToWX for the page URL, running
 * the share as around advice. onClick reports the click to the monitoring dispatcher and builds a
 * join point from the static part made once in the companion. It then hands a GuideShareClosure to
 * AopClickEvent, and the closure later calls onClick_aroundBody0 to do the share.
 */
package com.evlenor.frame

import android.view.View
import com.evlenor.aop.AopClickEvent
import com.evlenor.service.WeiXinService
import com.evlenor.tmh.R
import com.cloudwise.agent.app.mobile.events.MobileDispatcher
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class GuideShareClickListener(val listener: WebViewListener, val url: String) : View.OnClickListener  {

    companion object {
        private lateinit var joinPoint: JoinPoint.StaticPart

        init {
            preClinit()
        }

        /**
         * This runs once when the companion is initialised, so joinPoint is set before any onClick
         * reads it.
         */
        private fun preClinit() {
            var factory = Factory("LWebViewActivity.kt", GuideShareClickListener::class.java)
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.evlenor.frame.GuideShareClickListener", "android.view.View", "it", "", "void"), 228)
        }

        fun onClick_aroundBody0(clickListener : GuideShareClickListener,v: View?, joinPoint: JoinPoint) {
            // Passes the clicked URL, the guide string resource, the activity's mTitle (set by
            // onReceivedTitle) and a default guide image.
            WeiXinService.shareURLToWX(clickListener.listener.activity, MyApplication.api, clickListener.url, clickListener.listener.activity.getResources().getString(R.string.wdtmoperation_guide), clickListener.listener.activity.mTitle, "", false, R.mipmap.guid_share_default);
        }
    }

    override fun onClick(v: View?) {
        val list = ArrayList<Any?>()
        list.add(v)
        MobileDispatcher.monitorListener(list, "com/evlenor/frame/GuideShareClickListener", "onClick", "onClick(Landroid/view/View;)V")
        // The array order this, v, point must match the indices GuideShareClosure.run reads back.
        val point = Factory.makeJP(joinPoint, this, this, v)
        // the click is handed to the AOP click aspect, which runs the share through the closure
        AopClickEvent.aspectOf().setClick(GuideShareClosure(arrayOf(this, v, point)).linkClosureAndJoinPoint(69648))
    }

}
