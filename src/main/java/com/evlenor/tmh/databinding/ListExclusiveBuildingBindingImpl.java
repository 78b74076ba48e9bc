/*
 * Concrete binding for list_exclusive_building, which has no variables or expressions, so it only
 * locates the views and runs an empty rebind cycle. The static table gives each view id an index
 * in the array that mapBindings fills, with index 0 for the layout root. The private constructor
 * casts those entries into the base class fields. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock: invalidation sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.tmh.R;

public class ListExclusiveBuildingBindingImpl extends ListExclusiveBuildingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 12 are used here; with the root at index 0, that makes the array size of 13
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.floor_bottom, 1);
        sViewsWithIds.put(R.id.floor, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.room_number, 4);
        sViewsWithIds.put(R.id.building_area, 5);
        sViewsWithIds.put(R.id.building_area_tv, 6);
        sViewsWithIds.put(R.id.reference_total_price, 7);
        sViewsWithIds.put(R.id.reference_total_price_tv, 8);
        sViewsWithIds.put(R.id.unit_price_before_discount, 9);
        sViewsWithIds.put(R.id.unit_price_before_discount_tv, 10);
        sViewsWithIds.put(R.id.total_price_before_discount, 11);
        sViewsWithIds.put(R.id.total_price_before_discount_tv, 12);
    }

    public ListExclusiveBuildingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListExclusiveBuildingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the index order, so each cast must
        // use the index its id was given above. For example, background is index 3 and
        // buildingArea is index 5. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.evlenor.view.RoundImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout's tag on the root view. setRootTag then attaches this binding to that
        // view, so a later bind call on it finds this instance.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for any variable id and stores nothing, since this binding has no
            // variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means hasPendingBindings reports false
        // afterwards, until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
