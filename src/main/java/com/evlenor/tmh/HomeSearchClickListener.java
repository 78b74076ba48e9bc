/*
 * Handles the search button on the home entrance of OperaGuideActivity by opening a new instance
 * of that activity in search mode with the trimmed keyword. Each click is first reported to
 * MobileDispatcher. It is then described as an AspectJ join point built from the static part
 * prepared once at class load. Listener, view and join point are packed into a
 * HomeSearchClickAjcClosure handed to AopClickEvent, and the screen opens only when that closure
 * runs handleClick.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*
*首页搜索，打开搜索结果页
* */
class HomeSearchClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final OperaGuideActivity outer;

    static  {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OperaGuideActivity.java", HomeSearchClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.HomeSearchClickListener", "android.view.View", "v", "", "void"), 155);
    }

    HomeSearchClickListener(OperaGuideActivity outer) {
        this.outer = outer;
    }

    static final void handleClick(HomeSearchClickListener listener, View v, JoinPoint joinPoint) {
        OperaGuideActivity.lauchOGActivity(listener.outer, -1, Intent.FLAG_ACTIVITY_NEW_TASK, "",
                listener.outer.binding.keyword.getText().toString().trim(), OperaGuideActivity.SEARCH_ENTRANCE);
    }

    @Override
    public void onClick(final View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/tmh/HomeSearchClickListener", "onClick",
                "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        // the click aspect decides whether handleClick runs
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        // The order must match the closure's run, which reads index 0 as the listener, 1 as the
        // view and 2 as the join point.
        Object[] state = {this, v, joinPoint};
        clickEvent.setClick(new HomeSearchClickAjcClosure(state).linkClosureAndJoinPoint(69648));
    }
}
