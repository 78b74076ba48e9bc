/*
 * AspectJ around-closure for the popup's negative button: run takes the stored {listener, view,
 * join point} array in that order and calls PopupNegativeClickListener.onClickBody.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//弹窗关闭点击事件的AOP闭包
public class PopupNegativeClickClosure extends AroundClosure {

    public PopupNegativeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PopupNegativeClickListener.onClickBody((PopupNegativeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
