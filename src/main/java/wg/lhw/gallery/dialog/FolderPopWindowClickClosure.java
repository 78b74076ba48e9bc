/*
 * Unpacks the state array built in FolderPopWindow.onClick (window, view, join point) and runs
 * handleClick when the aspect proceeds with the click. It returns null because onClick is void.
 */
package wg.lhw.gallery.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FolderPopWindowClickClosure extends AroundClosure {
    public FolderPopWindowClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FolderPopWindow popWindow = (FolderPopWindow) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        FolderPopWindow.handleClick(popWindow, view, joinPoint);
        return null;
    }
}
