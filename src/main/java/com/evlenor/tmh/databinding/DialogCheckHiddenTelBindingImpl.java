/*
 * Keeps the views of dialog_check_hidden_tel in step with a CheckHiddenTelDialog.ViewModel in both
 * directions. setVm registers the model as observed slot 0. Later property changes on it arrive
 * through onFieldChange and onChangeVm, which set dirty bit 0x1 so executeBindings rewrites the
 * four texts and the commit state. Text typed into vTelFix travels back through
 * vTelFixandroidTextAttrChanged into vm.setTelFix. The listeners and the text watcher are attached
 * only on passes where bit 0x2 is set, which invalidateAll provides.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

/**
 * Binds a CheckHiddenTelDialog.ViewModel: the known head and tail of the number, the masked middle, the
 * typed digits both ways, and the cancel and commit taps; commit is enabled only when digits are typed.
 */
public class DialogCheckHiddenTelBindingImpl extends DialogCheckHiddenTelBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id. All seven slots are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback310;
    @Nullable
    private final android.view.View.OnClickListener mCallback311;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener vTelFixandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(vTelFix);
            com.evlenor.view.CheckHiddenTelDialog.ViewModel vm = mVm;
            if ((vm) != null) {
                vm.setTelFix(callbackArg_0);
            }
        }
    };

    public DialogCheckHiddenTelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 header, 2 middle, 3 fix, 4 footer, 5 cancel, 6 commit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCheckHiddenTelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setVm fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vTelHeader.setTag(null);
        this.vTelMiddle.setTag(null);
        this.vTelFix.setTag(null);
        this.vTelFooter.setTag(null);
        this.vCancel.setTag(null);
        this.vCommit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback310 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the cancel and commit cases in _internalCallbackOnClick.
        mCallback311 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests 0x3, so this pass also writes the
                // texts. With no view model yet, the texts become null and commit is disabled.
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
        // 33 is the variable id this binding accepts for the view model. Other ids are reported as
        // not set.
        if (33 == variableId) {
            setVm((com.evlenor.view.CheckHiddenTelDialog.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlenor.view.CheckHiddenTelDialog.ViewModel Vm) {
        // Moves the observer from any previous model to this one, so events from a replaced model
        // no longer mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.evlenor.view.CheckHiddenTelDialog.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.evlenor.view.CheckHiddenTelDialog.ViewModel Vm, int fieldId) {
        // BR._all, sent when the model reports that every property changed, and each of the five
        // listed ids mark the views stale. Any other field id returns false, and no rebind is
        // requested.
        if (fieldId == com.evlenor.tmh.BR._all || fieldId == 48 || fieldId == 83 || fieldId == 17 || fieldId == 46 || fieldId == 27) {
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
        com.evlenor.view.CheckHiddenTelDialog.ViewModel vm = mVm;

        // Example: if setTelFix makes the model notify one of the listed ids, bit 0x1 is set and
        // this block writes the text back into vTelFix. TextViewBindingAdapter.setText leaves the
        // EditText untouched when the text is equal, which ends the round trip.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vTelHeader, vm != null ? vm.getTelHeader() : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vTelMiddle, vm != null ? vm.getTelMiddle() : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vTelFix, vm != null ? vm.getTelFix() : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vTelFooter, vm != null ? vm.getTelFooter() : null);
            // A null model, or getCanCommit returning false, leaves commit disabled.
            this.vCommit.setEnabled(vm != null && vm.getCanCommit());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the after-change inverse listener is installed. The three other watcher
            // callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vTelFix, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vTelFixandroidTextAttrChanged);
            this.vCancel.setOnClickListener(mCallback310);
            this.vCommit.setOnClickListener(mCallback311);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Cancel and commit both call vm.onClick with the tapped view, so the model has to
            // tell the two buttons apart by that view.
            case 1: {
                // localize variables for thread safety
                com.evlenor.view.CheckHiddenTelDialog.ViewModel vm = mVm;
                if ((vm) != (null)) {
                    vm.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.evlenor.view.CheckHiddenTelDialog.ViewModel vm = mVm;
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
