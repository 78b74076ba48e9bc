/*
 * Turns this activity's own lifecycle callbacks into a stream of ActivityEvent values held in one
 * BehaviorSubject, so Rx subscriptions can be tied to the activity and ended by RxLifecycle. Each
 * callback pushes its event into that shared subject, and lifecycle(), bindUntilEvent and
 * bindToLifecycle all read the same subject. onCreate also picks the app language before the
 * framework's creation runs.
 */
package com.evlenor.tmh.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.evlenor.service.UtilTools;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class RxFragment extends AppCompatActivity {
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound after
     * onResume still sees RESUME at once.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @CheckResult
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() gives a view that can't be cast back to the subject, so callers can observe
        // events but never push them.
        return lifecycleSubject.hide();
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Ends the stream at the given event whatever state it was bound in, e.g. DESTROY keeps it
        // alive through pause and stop.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event that closes the last one seen: bound after RESUME it
        // completes on PAUSE, after START on STOP, after CREATE on DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Language is chosen before super.onCreate: 'zh' when UtilTools.isZh says so, 'en'
        // otherwise.
        if (!UtilTools.isZh(this)) {
            UtilTools.selectLanguage(this,"en");
        } else {
            UtilTools.selectLanguage(this, "zh");
        }
        super.onCreate(savedInstanceState);
        // Opening events are emitted after the super call, so subscribers only see CREATE, START
        // and RESUME once the framework step is done.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @CallSuper
    @Override
    protected void onPause() {
        // Closing events are emitted before the super call, so subscribers end their work while
        // the activity has not yet paused, stopped or been destroyed.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();

    }

    @CallSuper
    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
