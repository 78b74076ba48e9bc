/*
 * AspectJ around-closure: run replays the original GalleryActivity.onDestroy body, using the
 * activity and join point stored in its state array.
 */
package wg.lhw.gallery;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GalleryActivity$AjcClosure1 extends AroundClosure {
    public GalleryActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state[0] is the activity and state[1] the join point, in the order onDestroy builds the
        // array.
        Object[] state = this.state;
        GalleryActivity.onDestroy_aroundBody0((GalleryActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
