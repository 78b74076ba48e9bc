/*
 * Completes the room-details binding by locating the root LinearLayout and twelve text views
 * through a view-id table, then handing them to the superclass. The layout declares no variables,
 * so the rebind cycle has nothing to write. The constructor marks the binding dirty. requestRebind
 * leads to executeBindings, which only clears the flags, and hasPendingBindings reports true until
 * that happens.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

/**
 * Binding for the room information dialog. No variables.
 */
public class ViewDialogRoomInfoBindingImpl extends ViewDialogRoomInfoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.project_tv, 2);
        sViewsWithIds.put(R.id.building_tv, 3);
        sViewsWithIds.put(R.id.building2_tv, 4);
        sViewsWithIds.put(R.id.room_tv, 5);
        sViewsWithIds.put(R.id.building_area_tv, 6);
        sViewsWithIds.put(R.id.interval_area_tv, 7);
        sViewsWithIds.put(R.id.unit_price_before_discount_tv, 8);
        sViewsWithIds.put(R.id.total_price_before_discount_tv, 9);
        sViewsWithIds.put(R.id.sale_status_tv, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.subscribe_online, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDialogRoomInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewDialogRoomInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order. For
        // example, back comes first and sits in slot 11, so bindings[11] leads.
        // unitPriceBeforeDiscountTv comes last and uses slot 8. Reordering either list without the
        // other would attach the wrong text view to a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root during mapping, then setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and requests a rebind, which later invokes executeBindings.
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
        // Accepts any variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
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
        // Takes and zeroes the flags under the lock. A later invalidateAll makes the binding
        // pending again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
