/*
 * Concrete binding for the client dynamic row. It finds the layout's views by id and hands them to
 * the parent class, but it binds no variables and writes nothing to the views. The dirty-flag
 * cycle still runs: invalidateAll sets bit 0x1 and asks for a rebind, and executeBindings only
 * clears the flags, so the views keep whatever the layout or outside code puts in them.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class ListItemClientDynamicBindingImpl extends ListItemClientDynamicBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids 1 to 17
        // plus the root fill the 18 slots given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.phone_img, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.client_pool_state_recommend, 4);
        sViewsWithIds.put(R.id.intention_building, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.browse_time, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.days, 10);
        sViewsWithIds.put(R.id.days_of_found_house, 11);
        sViewsWithIds.put(R.id.line3, 12);
        sViewsWithIds.put(R.id.times, 13);
        sViewsWithIds.put(R.id.times_if_browse, 14);
        sViewsWithIds.put(R.id.times2, 15);
        sViewsWithIds.put(R.id.consulting_broker, 16);
        sViewsWithIds.put(R.id.line2, 17);
    }

    /**
     * Only bit 0x1 is ever set, by invalidateAll; -1 marks everything pending until the
     * constructor runs.
     */
    private long mDirtyFlags = -1L;

    public ListItemClientDynamicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ListItemClientDynamicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable object is registered here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
        );
        // The other views are reached by id, so only the root's tag is cleared.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every change returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, and hasPendingBindings returns false afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
