/*
 * Concrete binding for activity_fxregister. It maps sixteen views with ids into a seventeen-slot
 * array whose slot 0 is the root NestedScrollView, passes them to the base class and keeps the
 * root. No expressions are bound. executeBindings only clears the dirty flags, and setClick only
 * stores the handler.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.evlenor.tmh.R;

public class ActivityFxregisterBindingImpl extends ActivityFxregisterBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of this list, from 1 to 16. Adding a view means adding a
        // slot here and raising the 17 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.attention, 1);
        sViewsWithIds.put(R.id.fill_in_customer_name_layout, 2);
        sViewsWithIds.put(R.id.fill_in_customer_name, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.please_input_id_card_layout, 5);
        sViewsWithIds.put(R.id.please_input_id_card, 6);
        sViewsWithIds.put(R.id.scan, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.fill_in_company_account_layout, 9);
        sViewsWithIds.put(R.id.fill_in_company_account, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.tmh_user_agreement_tip, 12);
        sViewsWithIds.put(R.id.tmh_user_agreement, 13);
        sViewsWithIds.put(R.id.useTips, 14);
        sViewsWithIds.put(R.id.ok, 15);
        sViewsWithIds.put(R.id.login, 16);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public ActivityFxregisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is root slot 0 plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFxregisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the base constructor's alphabetical parameter order, not in
        // slot order. For example, fillInCompanyAccount is slot 10 but is the second argument,
        // right after attention in slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.android.view.HEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.android.view.HEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // The root is a NestedScrollView here. The cast throws ClassCastException if the layout's
        // root element changes type.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which keeps hasPendingBindings true until executeBindings
                // clears it.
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
        // Id 30 is the only id accepted, and any other returns false with mClick unchanged. A
        // non-null value of the wrong type throws ClassCastException.
        if (30 == variableId) {
            setClick((com.evlenor.tmh.register.FxRegisterActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.register.FxRegisterActivity.Click Click) {
        // Only stores the handler: no flag is set and no rebind is requested, because no view in
        // this binding reads mClick.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a concurrent invalidateAll is never lost;
            // it is either handled in this pass or left set for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
