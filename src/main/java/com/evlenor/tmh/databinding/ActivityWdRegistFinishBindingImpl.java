/*
 * Connects the registration-finish layout to its Click handler. The constructor finds seven views,
 * clears their binding tags and creates two click wrappers with source ids 1 and 2. The first
 * executeBindings pass, triggered by invalidateAll, gives those wrappers to back and
 * subscribeOnline. Each click is then routed through _internalCallbackOnClick to goHomepage or
 * joinCompany on whichever handler is current. The activity passed to setAbc is stored for getAbc
 * but is not read by any binding step here.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.evlenor.tmh.R;

public class ActivityWdRegistFinishBindingImpl extends ActivityWdRegistFinishBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views located by id into slots 3 to 6; slots 1 and 2 are the clickable views
        // found by tag.
        sViewsWithIds.put(R.id.green_hook, 3);
        sViewsWithIds.put(R.id.congratulations_about_completed_register, 4);
        sViewsWithIds.put(R.id.not_join_company_tips, 5);
        sViewsWithIds.put(R.id.please_signing_and_join_in, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    /**
     * mCallback143 carries source id 1 for back, and mCallback144 carries id 2 for
     * subscribeOnline.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback143;

    public ActivityWdRegistFinishBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, covering the root and six TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWdRegistFinishBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Only the tagged views need their tags cleared; the id-mapped views had none.
        this.back.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subscribeOnline.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        mCallback143 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Requests a full rebind so the two listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x4 rather than 0x2, because setClick uses 0x2.
                mDirtyFlags = 4L;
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
        // 63 selects the activity variable and 30 the click handler; any other id returns false.
        if (63 == variableId) {
            setAbc((com.evlenor.tmh.WdRegistFinishActivity) variable);
        }
        else if (30 == variableId) {
            setClick((com.evlenor.tmh.WdRegistFinishActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAbc(@Nullable com.evlenor.tmh.WdRegistFinishActivity Abc) {
        // Only stores the value, with no dirty bit, notification or rebind, because
        // executeBindings never reads mAbc.
        this.mAbc = Abc;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.WdRegistFinishActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 flags the new handler, yet only 0x4 attaches listeners. This is enough
            // because the handler is read afresh on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.WdRegistFinishActivity.Click click = mClick;
        // Runs only after invalidateAll, for example once at construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.back.setOnClickListener(mCallback143);
            this.subscribeOnline.setOnClickListener(mCallback144);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evlenor.tmh.WdRegistFinishActivity.Click click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // Clicks before setClick, or after the handler is set to null, do nothing.
        if (clickJavaLangObjectNull) {




            // Id 1 is the back view and id 2 is subscribeOnline; any other id is ignored.
            switch(sourceId) {
                case 1: {
                    // click.goHomepage
                    click.goHomepage(callbackArg_0);
                    break;
                }
                case 2: {
                    // click.joinCompany
                    click.joinCompany(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
