/*
 * Adapts the data-binding afterTextChanged callback into a call on one Listener. Each edit is
 * tagged with the int source id given at construction, so a single listener can tell several bound
 * views apart.
 */
package com.evlenor.tmh.generated.callback;

import android.text.Editable;

/**
 * A callback class for callbacks when {@link android.text.TextWatcher#afterTextChanged(Editable)}
 * is called on a registered listener.
 */
public final class AfterTextChanged implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {

    final Listener mListener;
    final int mSourceId;

    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
        // Passes the stored source id along with the edited text.
        mListener._internalCallbackAfterTextChanged(mSourceId, s);
    }

    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId, Editable s);
    }
}
