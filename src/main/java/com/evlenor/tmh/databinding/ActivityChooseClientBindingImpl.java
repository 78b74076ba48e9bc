/*
 * Connects the choose-client screen's backBtn and reservationRecord views to a
 * ChooseClientActivity.Click handler. The constructor maps the layout into an 11-slot view array,
 * hands the views to the superclass in parameter order, and builds two OnClickListener objects
 * with source ids 1 and 2. It then calls invalidateAll, so the first executeBindings attaches
 * them. On a click, _internalCallbackOnClick chooses back or promote by source id and calls the
 * handler only if mClick is non-null at that moment. mDirtyFlags is read and written under
 * synchronized(this): 0x1 marks a new handler and 0x2 a full rebind.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.android.view.PullListView;
import com.evlenor.tmh.ChooseClientActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;

public class ActivityChooseClientBindingImpl extends ActivityChooseClientBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 10 are looked up by view id. Slots 0 to 2 (the root, backBtn and
        // reservationRecord) are not in this map; they are the views whose tags get cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.imageView1, 6);
        sViewsWithIds.put(R.id.keyword, 7);
        sViewsWithIds.put(R.id.no_date, 8);
        sViewsWithIds.put(R.id.no_data_iv, 9);
        sViewsWithIds.put(R.id.listview, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback65;
    @Nullable
    private final View.OnClickListener mCallback66;

    public ActivityChooseClientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold indices 0 to 10. The highest mapped slot is listview at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChooseClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts line up with the superclass parameters. For example, slot 2 becomes
        // reservationRecord and slot 8, a ConstraintLayout, becomes noDate.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[6]
            , (HEditText) bindings[7]
            , (PullListView) bindings[10]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tags on the three views not found by id.
        this.backBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reservationRecord.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 1);
        mCallback66 = new OnClickListener(this, 2);
        // Runs after both listeners are built, so the 0x2 pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which drops a pending 0x1. That is harmless,
                // because the 0x2 pass attaches both listeners and handlers are read at click
                // time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 (click) is accepted. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (30 == variableId) {
            setClick((ChooseClientActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable ChooseClientActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 30, then schedules a pass. That pass only clears 0x1, because the
        // listener block needs 0x2.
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
            // Reads and clears under one lock, so a flag set by another thread is kept for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseClientActivity.Click click = mClick;
        // A pass with only 0x1 set, after setClick, touches no views.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backBtn.setOnClickListener(mCallback65);
            this.reservationRecord.setOnClickListener(mCallback66);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 comes from mCallback65 on backBtn, and 2 from mCallback66 on
        // reservationRecord. Other ids fall through with no action.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                ChooseClientActivity.Click click = mClick;


                // Without a handler the back click is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                ChooseClientActivity.Click click = mClick;


                // Same null check for reservationRecord. Its click is passed to promote, not back.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.promote(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
