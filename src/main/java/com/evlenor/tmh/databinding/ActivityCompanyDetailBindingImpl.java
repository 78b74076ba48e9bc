/*
 * Concrete binding for the company detail layout: it locates its views in one pass and wires the
 * save view's click to the current handler. The constructor maps the view tree into a 28-slot
 * array, passes the slots on to the parent's fields and schedules a first binding. Changes are
 * tracked in mDirtyFlags under a lock. setClick and invalidateAll set bits and request a rebind,
 * and executeBindings later consumes those bits. One listener object forwards save clicks to
 * _internalCallbackOnClick, which reads mClick at click time rather than at binding time.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class ActivityCompanyDetailBindingImpl extends ActivityCompanyDetailBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // the save view, which is found by its tag rather than through this table, so the IDs here
        // fill slots 2 to 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.store_info, 3);
        sViewsWithIds.put(R.id.store_name, 4);
        sViewsWithIds.put(R.id.store_name_tv, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.business_license, 7);
        sViewsWithIds.put(R.id.business_license_tv, 8);
        sViewsWithIds.put(R.id.line3, 9);
        sViewsWithIds.put(R.id.area, 10);
        sViewsWithIds.put(R.id.area_tv, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.address, 13);
        sViewsWithIds.put(R.id.address_tv, 14);
        sViewsWithIds.put(R.id.line5, 15);
        sViewsWithIds.put(R.id.manager, 16);
        sViewsWithIds.put(R.id.manager_tv, 17);
        sViewsWithIds.put(R.id.line6, 18);
        sViewsWithIds.put(R.id.store_status, 19);
        sViewsWithIds.put(R.id.store_status_tv, 20);
        sViewsWithIds.put(R.id.line7, 21);
        sViewsWithIds.put(R.id.broker_authority, 22);
        sViewsWithIds.put(R.id.see_building_commission, 23);
        sViewsWithIds.put(R.id.rg, 24);
        sViewsWithIds.put(R.id.can, 25);
        sViewsWithIds.put(R.id.can_not, 26);
        sViewsWithIds.put(R.id.set_authority_for_look_commission, 27);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityCompanyDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 is the highest slot used, 27, plus one; a smaller count would leave views
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags that were used to find the root and save views frees those tags once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. It replaces the all-ones start value, so after
                // construction only this bit is pending.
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
        // 30 is the id of the click variable
        if (30 == variableId) {
            // Id 30 is the only variable this binding accepts; any other id returns false so the
            // caller knows nothing was set.
            setClick((com.evlenor.tmh.CompanyDetailActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.evlenor.tmh.CompanyDetailActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 records that click changed. executeBindings does not act on this bit alone,
            // because the save listener reads mClick only when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change notification is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock means a setter that runs
            // during binding re-marks its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.CompanyDetailActivity.Click click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on a full rebind. A later setClick needs no work here,
            // because the new handler is picked up at the next click.
            this.save.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.evlenor.tmh.CompanyDetailActivity.Click click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        // With a null handler the click does nothing. sourceId is not checked because save is the
        // only view with a callback.
        if (clickJavaLangObjectNull) {




            click.ok(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
