/*
 * Unpacks the state array built in DismissClickListener.onClick (listener, view, join point) and
 * runs its handleClick when the aspect proceeds. It returns null because onClick returns nothing.
 */
package wg.lhw.gallery.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkClickClosure extends AroundClosure {
    public OkClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissClickListener clickListener = (DismissClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        DismissClickListener.handleClick(clickListener, view, joinPoint);
        return null;
    }
}
