/*
 * Connects the withdrawal result layout to its Click handler. The constructor maps the layout into
 * six slots, with the root LinearLayout at index 0 and ok plus the four views that have ids at
 * indexes 1 to 5, then marks everything dirty. Flag 0x2, set only by invalidateAll, makes
 * executeBindings attach mCallback200 to ok, and flag 0x1 records a new Click. A tap on ok goes
 * through mCallback200 to _internalCallbackOnClick with source id 1, which calls back on the
 * current Click.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

/**
 * Binding for the withdrawal result screen. The ok button hands its click to the Click handler.
 */
public class ActivityDillingResultDetailsBindingImpl extends ActivityDillingResultDetailsBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with its slot in the bindings array; ok, at index 1, is not listed
        // here, yet the constructor still reads it from bindings[1].
        sViewsWithIds.put(R.id.hock_blue2, 2);
        sViewsWithIds.put(R.id.withdrawal_apply_has_commit_tips, 3);
        sViewsWithIds.put(R.id.bank_process, 4);
        sViewsWithIds.put(R.id.bank_process_tips, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback200;

    public ActivityDillingResultDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDillingResultDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order: bankProcess from slot 4, bankProcessTips
        // from 5, hockBlue2 from 2, ok from 1 and the tips text from 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and on ok, after the mapping has used them.
        this.mboundView0.setTag(null);
        this.ok.setTag(null);
        setRootTag(root);
        // listeners
        mCallback200 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the listener flag, so the next executeBindings attaches ok's click
                // listener again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id used for click here; setClick sends the same id to
        // notifyPropertyChanged.
        if (30 == variableId) {
            setClick((com.evlenor.tmh.DillingResultDetailsActivity.Click) variable);
        }
        else {
            // Any other id is refused and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.DillingResultDetailsActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks click as changed; ok does not need re-binding for this because the callback
            // reads mClick each time it is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change made during this pass
            // schedules a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.DillingResultDetailsActivity.Click click = mClick;
        // The listener is attached only when 0x2 is set; the click local is not used because the
        // callback looks up mClick on each tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ok.setOnClickListener(mCallback200);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evlenor.tmh.DillingResultDetailsActivity.Click click = mClick;
                // Taps made before setClick, or after it was given null, do nothing.
                if ((click) != (null)) {
                    click.back(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
