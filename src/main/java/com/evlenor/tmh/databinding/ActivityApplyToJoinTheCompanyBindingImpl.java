/*
 * Concrete binding for the apply-to-join-the-company layout. The constructor locates eight views
 * with mapBindings, passes seven of them to the superclass, builds three numbered click listeners
 * and calls invalidateAll. When flag bit 0x2 is set, executeBindings attaches those listeners.
 * Each click returns through _internalCallbackOnClick, which calls a method on mClick chosen by
 * the listener's number. Flag bit 0x1 records setClick; since clicks read mClick when they happen,
 * replacing the handler needs no rewiring.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import android.support.constraint.ConstraintLayout;

import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;

public class ActivityApplyToJoinTheCompanyBindingImpl extends ActivityApplyToJoinTheCompanyBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by ID go to slots 4 to 7 of the eight-slot bindings array. Slots 0 to 3 hold the
     * root and the three tagged views: reselect, dottedLineRectangle and save.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upload_your_work_permit, 4);
        sViewsWithIds.put(R.id.add_gray, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.need_to_suport_relevant_sertificates, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * mCallback79, mCallback80 and mCallback81 carry source ids 1, 2 and 3, and are attached to
     * reselect, dottedLineRectangle and save respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityApplyToJoinTheCompanyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityApplyToJoinTheCompanyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order; for example, addGray comes from slot 5,
        // where sViewsWithIds placed R.id.add_gray.
        super(bindingComponent, root, 0
                , (com.evlenor.view.AutoTextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Clearing these tags removes the markers mapBindings used to find the views.
        this.dottedLineRectangle.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reselect.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        mCallback81 = new OnClickListener(this, 3);
        mCallback80 = new OnClickListener(this, 2);
        // Sets bit 0x2 so the first executeBindings pass attaches the three listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing them; executeBindings acts only on 0x2, so a pending
     * 0x1 is not needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only id 30 and routes it to setClick; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setClick((com.evlenor.tmh.ApplyJoinCompanyActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and leaves every click without effect until a handler is set.
     */
    @Override
    public void setClick(@Nullable com.evlenor.tmh.ApplyJoinCompanyActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock so that changes made during this pass schedule
     * another one; only bit 0x2 does work here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.ApplyJoinCompanyActivity.Click click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {

            this.dottedLineRectangle.setOnClickListener(mCallback80);
            this.reselect.setOnClickListener(mCallback79);
            this.save.setOnClickListener(mCallback81);
        }
    }
    // base listener methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 both call uploadPicture, so reselect and dottedLineRectangle trigger the
        // same action, while id 3 calls save. The handler is read once into a local so the null
        // check and the call see the same object.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evlenor.tmh.ApplyJoinCompanyActivity.Click click = mClick;
                if (click != null) {
                    click.uploadPicture(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.evlenor.tmh.ApplyJoinCompanyActivity.Click click = mClick;
                if (click != null) {
                    click.uploadPicture(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.evlenor.tmh.ApplyJoinCompanyActivity.Click click = mClick;
                if (click != null) {
                    click.save(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * No observable fields are bound, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
