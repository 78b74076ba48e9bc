/*
 * Unpacks the listener, view and join point from the state array and runs the share body; run
 * returns null because onClick returns nothing.
 */
package com.evlenor.frame

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class GuideShareClosure : AroundClosure {
    constructor(args: Array<Any?>?) : super(args)

    override fun run(args: Array<Any?>?): Any? {
        val state: Array<Any?> = this.state
        // These casts throw ClassCastException if the array is built in a different order from the
        // one in onClick.
        var guideShareClickListener : GuideShareClickListener = state[0] as GuideShareClickListener
        var view = state[1] as View?
        var joinPoint = state[2] as JoinPoint
        GuideShareClickListener.onClick_aroundBody0(guideShareClickListener, view, joinPoint)
        return null
    }
}
