/*
 * Concrete binding for activity_client_resource that finds the layout's views, wires five click
 * sources to the Click handler, and tracks pending work in a dirty-flag bitmask. The constructor
 * maps the hierarchy into a 24-slot array and hands the slots to the parent constructor. It then
 * builds one OnClickListener for each clickable view, numbered 1 to 5, and calls invalidateAll.
 * Bit 0x2 means a full pass is due and bit 0x1 means the handler changed; executeBindings consumes
 * the flags under the object lock and attaches the listeners only on a full pass. Each click
 * reaches _internalCallbackOnClick with its number, which calls the matching method on the current
 * mClick if one is set.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.evlenor.tmh.ClientResourceActivity;
import com.evlenor.tmh.R;

public  class ActivityClientResourceBindingImpl extends ActivityClientResourceBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 5 are left out because
        // those views are found through their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.v_title, 7);
        sViewsWithIds.put(R.id.v_close, 8);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.imageView1, 10);
        sViewsWithIds.put(R.id.keyword, 11);
        sViewsWithIds.put(R.id.iv1, 12);
        sViewsWithIds.put(R.id.iv2, 13);
        sViewsWithIds.put(R.id.iv3, 14);
        sViewsWithIds.put(R.id.iv4, 15);
        sViewsWithIds.put(R.id.visiter_to_remind, 16);
        sViewsWithIds.put(R.id.cumulative_visiter, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.bottom_line, 19);
        sViewsWithIds.put(R.id.line2, 20);
        sViewsWithIds.put(R.id.no_date, 21);
        sViewsWithIds.put(R.id.no_data_iv, 22);
        sViewsWithIds.put(R.id.listview, 23);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityClientResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 passed to mapBindings is the array size, and it must exceed the highest slot
        // used, which is 23 for listview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityClientResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts must follow the parent's
        // parameter order; for example, slot 5 becomes addCst and slot 1 becomes vBack.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (com.evlenor.view.BorderCircleImage) bindings[12]
            , (com.evlenor.view.BorderCircleImage) bindings[13]
            , (com.evlenor.view.BorderCircleImage) bindings[14]
            , (com.evlenor.view.RoundCircleImageView) bindings[15]
            , (com.android.view.HEditText) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (com.android.view.PullListView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            );
        // Clears the binding tags of the views found by tag. setRootTag then stores this binding
        // on the root, so DataBindingUtil.getBinding can return it from that view.
        this.addCst.setTag(null);
        this.clientDynamic.setTag(null);
        this.clientManagment.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vBack.setTag(null);
        this.visiterToRemindRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, because the pass it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Bit 0x2 alone already
                // makes executeBindings do the full work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is recognised and routed to setClick; for any other id the method
        // returns false and stores nothing.
        if (30 == variableId) {
            setClick((ClientResourceActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable ClientResourceActivity.Click Click) {
        // The field is written before the flag is set, so the rebind this call triggers sees the
        // new handler.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 30 that setVariable accepts, then schedules
        // a rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so a change is
        // never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setClick that arrives during the
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.ClientResourceActivity.Click click = mClick;
        // Example: after construction and a setClick, the flags are 0x3. Since 0x3 & 0x2 is
        // nonzero, all five listeners are attached. A later setClick on its own leaves 0x1, this
        // test fails and the listeners stay as they are, which still works because they read
        // mClick when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addCst.setOnClickListener(mCallback5);
            this.clientDynamic.setOnClickListener(mCallback4);
            this.clientManagment.setOnClickListener(mCallback3);
            this.vBack.setOnClickListener(mCallback1);
            this.visiterToRemindRoot.setOnClickListener(mCallback2);
        }
    }
    /**
     * Called by each listener with its source id. An id outside 1 to 5 matches no case and does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evlenor.tmh.ClientResourceActivity.Click click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // mClick is read once into a local, so the null check and the call use the same handler
        // even if setClick runs meanwhile. With no handler set, every click is ignored.
        switch(sourceId) {
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clientDynamic(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Unlike the other four handler methods, visitorClick takes no view argument.
                    click.visitorClick();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.addCst(callbackArg_0);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clientManager(callbackArg_0);
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.vBack(callbackArg_0);
                }
                break;
            }
        }
    }
}
