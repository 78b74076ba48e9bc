/*
 * Republishes each lifecycle callback of the activity as an ActivityEvent through a single
 * BehaviorSubject, which RxLifecycle uses to end streams at a chosen point. The callbacks are the
 * only writers of that subject; lifecycle(), bindUntilEvent and bindToLifecycle are the readers.
 * Before creation completes, onCreate sets the app language to Chinese or English.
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

public abstract class RxFragmentActivity extends AppCompatActivity {
    /**
     * Keeps only the most recent event and hands it to late subscribers, so binding after START
     * still knows the activity is started.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @CheckResult
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // Exposes events read-only; the hidden observable can't be used to emit.
        return lifecycleSubject.hide();
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Stops the stream at exactly the named event, e.g. PAUSE ends it on the next pause even
        // if bound in onCreate.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Picks the closing event from the latest one: CREATE ends on DESTROY, START on STOP,
        // RESUME on PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the language is chosen first; UtilTools.isZh decides
        // between "zh" and "en".
        if (!UtilTools.isZh(this)) {
            UtilTools.selectLanguage(this, "en");
        } else {
            UtilTools.selectLanguage(this, "zh");
        }
        super.onCreate(savedInstanceState);
        // Emitted after super so CREATE means the framework's onCreate has finished.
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
        // Emitted before super, so bound streams stop while the activity is still resumed.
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
