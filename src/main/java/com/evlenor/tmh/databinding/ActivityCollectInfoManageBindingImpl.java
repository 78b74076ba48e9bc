/*
 * Concrete binding for activity_collect_info_manage that locates 20 views: the top-level
 * NestedScrollView and 19 views it hands to the parent constructor. No value is bound to any view,
 * so the dirty flag only records that a pass is due. invalidateAll sets that single flag,
 * hasPendingBindings reports it, and executeBindings resets it without touching any view.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.tmh.R;

public  class ActivityCollectInfoManageBindingImpl extends ActivityCollectInfoManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot, 1 to 19. Slot 0 holds the top-level NestedScrollView,
        // whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_app_bar, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.payment_account_layout, 3);
        sViewsWithIds.put(R.id.payment_account, 4);
        sViewsWithIds.put(R.id.payment_account_iv, 5);
        sViewsWithIds.put(R.id.scan, 6);
        sViewsWithIds.put(R.id.payment_name_layout, 7);
        sViewsWithIds.put(R.id.payment_name, 8);
        sViewsWithIds.put(R.id.payment_name_iv, 9);
        sViewsWithIds.put(R.id.deposit_bank_layout, 10);
        sViewsWithIds.put(R.id.deposit_bank, 11);
        sViewsWithIds.put(R.id.deposit_bank_iv, 12);
        sViewsWithIds.put(R.id.please_enter_the_verification_code_layout, 13);
        sViewsWithIds.put(R.id.please_enter_the_verification_code, 14);
        sViewsWithIds.put(R.id.get_verification_code, 15);
        sViewsWithIds.put(R.id.save, 16);
        sViewsWithIds.put(R.id.useTips, 17);
        sViewsWithIds.put(R.id.ok, 18);
        sViewsWithIds.put(R.id.state_tips, 19);
    }
    /**
     * Every bit is set at first, so a pending pass is reported until invalidateAll narrows the
     * value to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public ActivityCollectInfoManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 slots are the root at 0 plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCollectInfoManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The casts must follow the parent's parameter order; for
        // example, slot 2 becomes close and slot 1 becomes vAppBar.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.evlenor.view.MyHEditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.evlenor.view.MyHEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.evlenor.view.MyHEditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.evlenor.view.MyHEditText) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (com.evlenor.view.AppBar) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so DataBindingUtil.getBinding can return it
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, since a full pass is the only work there is to
                // schedule.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is the whole pass. After it runs,
        // hasPendingBindings returns false until invalidateAll is called again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
