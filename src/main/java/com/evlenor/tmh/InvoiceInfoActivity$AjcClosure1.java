/*
 * Lets an around advice resume an InvoiceInfoActivity click: run ignores its argument and replays
 * the stored activity, view and join point through InvoiceInfoActivity.onClick_aroundBody0.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InvoiceInfoActivity$AjcClosure1 extends AroundClosure {
    public InvoiceInfoActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices 0..2 match the {this, view, point} array that InvoiceInfoActivity.onClick packs.
        InvoiceInfoActivity.onClick_aroundBody0((InvoiceInfoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
