/*
 * Keeps the app bar's title and its back and close taps in step with an AppBar.ViewModel. setVm
 * stores the model, watches it as observable slot 0 and sets dirty flag 0x1L, while invalidateAll
 * sets 0x2L for the one-time parts. executeBindings takes and zeroes the flags under the lock,
 * writes the title when either flag is set, and attaches the two click listeners only on a 0x2L
 * pass. Both listeners route through _internalCallbackOnClick, which forwards the tapped view to
 * the current model.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

/**
 * Binds an AppBar.ViewModel: the title text, and the back and close taps, which go to the view model.
 */
public class ViewAppBarBindingImpl extends ViewAppBarBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only v_right is matched by id, in slot 4; slots 1 to 3 hold bound views that mapBindings
        // finds by their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.v_right, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback320;
    @Nullable
    private final android.view.View.OnClickListener mCallback321;

    public ViewAppBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewAppBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vBack.setTag(null);
        this.vClose.setTag(null);
        this.vTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback320 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // These numbers are the source ids for _internalCallbackOnClick: 1 is set on vBack and 2
        // on vClose.
        mCallback321 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, which drops a pending 0x1L; 0x2L alone still
                // passes the 0x3L title check, so the title is still written.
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
        // 33 is the same id setVm reports through notifyPropertyChanged; any other id returns
        // false, so the caller knows it was not handled.
        if (33 == variableId) {
            setVm((com.evlenor.view.AppBar.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlenor.view.AppBar.ViewModel Vm) {
        // Moves observation of slot 0 to the new model; passing null leaves nothing observed.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps a pending 0x2L, so a setVm before the first pass still attaches the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.evlenor.view.AppBar.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.evlenor.view.AppBar.ViewModel Vm, int fieldId) {
        // A change to all fields, or to field id 49, marks flag 0x1L so the title is rewritten;
        // returning true tells ViewDataBinding to request a rebind, and any other field is
        // ignored.
        if (fieldId == com.evlenor.tmh.BR._all || fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.view.AppBar.ViewModel vm = mVm;

        // Example: after setVm only 0x1L is set, so the title updates and the listeners are not
        // attached again; the first pass has 0x2L and runs both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vTitle, vm != null ? vm.getTitle() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.vBack.setOnClickListener(mCallback320);
            this.vClose.setOnClickListener(mCallback321);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evlenor.view.AppBar.ViewModel vm = mVm;
                // With no model, the tap is ignored; both cases call the same onClick, so the
                // model tells back from close by the view passed in.
                if ((vm) != (null)) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.evlenor.view.AppBar.ViewModel vm = mVm;
                if ((vm) != (null)) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
