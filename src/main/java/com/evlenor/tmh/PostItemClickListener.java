/*
 * Handles row taps in the post list for ChoosePostActivity. Each tap is first reported to
 * MobileDispatcher with its four arguments. It is then wrapped in a join point and a
 * PostItemClickClosure and handed to the AopClickEvent aspect. When the aspect runs the closure,
 * onItemClickBody stores the tapped post on the activity, sets it as the OK result and finishes.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PostItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The activity whose list and post the body reads and writes.
     */
    final ChoosePostActivity activity;

    PostItemClickListener(ChoosePostActivity activity) {
        this.activity = activity;
    }

    /**
     * Built once by the static block and used for every tap's join point.
     */
    private static JoinPoint.StaticPart onItemClickPoint = null;

    static {
        initPoints();
    }

    private static void initPoints() {
        Factory factory = new Factory("ChoosePostActivity.java", PostItemClickListener.class);
        onItemClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.evlenor.tmh.PostItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 84);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Position and id are boxed here so they can travel in a list of objects.
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(pos));
        args.add(Long.valueOf(id));
        // The click is reported to MobileDispatcher before the aspect runs.
        MobileDispatcher.monitorListener(args, "com/evlenor/tmh/PostItemClickListener", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{parent, view, org.aspectj.runtime.internal.Conversions.intObject(pos), org.aspectj.runtime.internal.Conversions.longObject(id)});
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // The state order must match the indexes PostItemClickClosure reads, with the position at
        // index 3, the id at index 4 and the join point last.
        Object[] state = {this, parent, view, org.aspectj.runtime.internal.Conversions.intObject(pos), org.aspectj.runtime.internal.Conversions.longObject(id), joinPoint};
        aspect.onItemClick(new PostItemClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    // returns the chosen post (list has a header row, hence pos - 1)
    static final void onItemClickBody(PostItemClickListener listener, AdapterView<?> parent, View view, int pos, long id, JoinPoint joinPoint) {
        ChoosePostActivity activity = listener.activity;
        // For example, tapping the first data row gives pos 1, which reads list index 0.
        activity.post = activity.list.get(pos - 1);
        Intent intent = new Intent();
        // Stored under the key "post"; putExtra accepts the Post object, so the caller reads it
        // back from the result intent.
        intent.putExtra("post", activity.post);
        // The result is set before finish so the caller receives RESULT_OK with the chosen post.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


}
