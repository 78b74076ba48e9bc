/*
 * Handles the search button in the search-result mode of OperaGuideActivity by reloading the list
 * in place for the trimmed keyword. Each click is reported to MobileDispatcher and turned into a
 * join point from the static part built once at class load. It is then packed with the listener
 * and view into a KeywordSearchClickAjcClosure handed to AopClickEvent, which controls whether
 * handleClick runs.
 */
package com.evlenor.tmh;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*
*关键字搜索
* */
class KeywordSearchClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final OperaGuideActivity outer;

    static  {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OperaGuideActivity.java", KeywordSearchClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.KeywordSearchClickListener", "android.view.View", "v", "", "void"), 127);
    }

    KeywordSearchClickListener(OperaGuideActivity outer) {
        this.outer = outer;
    }

    static final void handleClick(KeywordSearchClickListener listener, View v, JoinPoint joinPoint) {
        // Clearing the adapter and rewinding the page index to 1 makes the new keyword's results
        // start from page 1 rather than from the page reached by earlier load-more calls.
        listener.outer.adapter.clearData();
        listener.outer.index = 1;
        listener.outer.getDataList("", listener.outer.binding.keyword.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/tmh/KeywordSearchClickListener", "onClick",
                "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        // the click aspect decides whether handleClick runs
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        Object[] state = {this, v, joinPoint};
        clickEvent.setClick(new KeywordSearchClickAjcClosure(state).linkClosureAndJoinPoint(69648));
    }
}
