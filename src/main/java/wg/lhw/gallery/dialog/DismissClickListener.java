/*
 * Handles clicks on TipsDialog's confirm view. onClick does not act directly: it reports the click
 * to a monitoring dispatcher, builds an AspectJ join point, and passes an OkClickClosure holding
 * (listener, view, join point) to the click aspect. When the aspect runs that closure, handleClick
 * dismisses the dialog and then calls okButton.
 */
package wg.lhw.gallery.dialog;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {
   /**
    * Created once in the static block below, so it is non-null whenever onClick builds a join
    * point from it.
    */
   private static JoinPoint.StaticPart clickJoinPoint = null;
   final  TipsDialog dialog;
   final TipsDialog.DiaClickListener listener;

   static {
      initJoinPoints();
   }

   // Static join point describing the execution of onClick for the click aspect
   private static void initJoinPoints() {
      // The file name given is TipsDialog's, the source this listener was compiled from.
      Factory factory = new Factory("TipsDialog.java", DismissClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "wg.lhw.gallery.dialog.DismissClickListener", "android.view.View", "v",
            "", "void"), 108);
   }

    DismissClickListener(TipsDialog dialog, TipsDialog.DiaClickListener listener){
       this.dialog = dialog;
       this.listener = listener;
    }

    /**
     * The dialog is dismissed before the callback runs, so okButton sees a closed dialog. With a
     * null listener the click only dismisses.
     */
    static final void handleClick(DismissClickListener clickListener, View v, JoinPoint point) {
        clickListener.dialog.dismiss();
        TipsDialog.DiaClickListener listener = clickListener.listener;
        if(null != listener){
            listener.okButton(clickListener.dialog);
        }
    }

    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "wg/lhw/gallery/dialog/DismissClickListener", "onClick",
                "onClick(Landroid/view/View;)V");
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        // The element order must match the indices OkClickClosure reads: 0 is this listener, 1 is
        // the view, 2 is the join point.
        Object[] state = {this, v, point};
        event.setClick(new OkClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
