/*
 * Binds the find-company screen's views and sends a tap on signUpToJoinIn to the toSignUp method
 * of whichever Click handler is set at that moment. The constructor maps the view tree into a
 * 10-slot array, passes nine views to the base class and then calls invalidateAll, which sets bit
 * 0x2 and schedules executeBindings. setClick sets bit 0x1. executeBindings takes and clears the
 * flags under the object lock, and it attaches the shared click listener only when bit 0x2 is set.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class ActivityFindCompanyBindingImpl extends ActivityFindCompanyBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the array built by mapBindings. Slot 0 is the root
        // and slot 1 has no id entry here, so the 10 passed to mapBindings covers slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_background, 2);
        sViewsWithIds.put(R.id.search_ed, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.empty_img, 6);
        sViewsWithIds.put(R.id.pub_nodata, 7);
        sViewsWithIds.put(R.id.if_can_not_find_your_store, 8);
        sViewsWithIds.put(R.id.please, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityFindCompanyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFindCompanyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in that constructor's parameter order, not in slot
        // order. The 0 is the local field count, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signUpToJoinIn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback7 is created, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setClick is dropped. No view
                // update in executeBindings depends on that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setClick or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable id this binding accepts. Any other id returns false and
        // leaves mClick unchanged. A non-null value of the wrong type throws ClassCastException.
        if (30 == variableId) {
            setClick((com.evlenor.tmh.FindCompanyActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.FindCompanyActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.FindCompanyActivity.Click click = mClick;
        // Example: right after the constructor the flags are 0x2, so the listener is attached. A
        // later setClick leaves the flags at 0x1, and 0x1 & 0x2 is 0, so the listener is not
        // attached again. It does not need to be, because the callback reads mClick itself at tap
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.signUpToJoinIn.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.evlenor.tmh.FindCompanyActivity.Click click = mClick;


        // mClick is read once into a local, so the null check and the call see the same handler
        // even if setClick runs in between. With no handler set, the tap does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.toSignUp(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
