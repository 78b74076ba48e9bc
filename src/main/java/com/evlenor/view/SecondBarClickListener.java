/*
 * Handles taps on SecondBar items: onClick reports the call to MobileDispatcher, then hands
 * AopClickEvent a SecondBarClickClosure holding this listener, the view and a join point, and
 * handleClick does the selection when that closure runs. The static initializer builds
 * clickStaticPart before any click.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecondBarClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SecondBar owner;

    SecondBarClickListener(SecondBar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        List<Object> lis = new ArrayList<>();
        lis.add(v);
        MobileDispatcher.monitorListener(lis, "com/evlenor/view/SecondBarClickListener", "onClick", "onClick(Landroid/view/View;)V");
        AopClickEvent.aspectOf().setClick(new SecondBarClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(SecondBarClickListener listener, View v, JoinPoint point) {
        // Taps on the current item are ignored; the item id is its index in the bar.
        if (listener.owner.curView != v) {
            int id = v.getId();
            // With a bound pager the page jumps without animation and the bar restyles through the
            // bindPager listener; otherwise select runs directly.
            if (listener.owner.pager != null) listener.owner.pager.setCurrentItem(id, false);
            else listener.owner.select(id);
        }
    }

    // Builds the static join point describing onClick for the click aspect
    private static void clickJoinPoint() {
        Factory factory = new Factory("SecondBar.java", SecondBarClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.SecondBarClickListener", "android.view.View", "v", "", "void"), 217);
    }

    static {
        clickJoinPoint();
    }
}
