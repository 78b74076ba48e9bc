/*
 * Forwards each View focus change to a shared Listener together with a fixed int source id, so one
 * listener can serve several views and branch on which one fired.
 */
package com.evlenor.tmh.generated.callback;

import android.view.View;

/**
 * A callback class for callbacks when {@link View#setOnFocusChangeListener(android.view.View.OnFocusChangeListener)}
 * is called on a registered listener.
 */
public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {

    final Listener mListener;
    final int mSourceId;

    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(android.view.View view, boolean b) {
        // The boolean is true when the view gained focus and false when it lost it.
        mListener._internalCallbackOnFocusChange(mSourceId, view, b);
    }

    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId, View view, boolean hasFocus);
    }
}
