/*
 * Concrete binding for activity_sroom_choose_client: it finds fifteen view slots, keeps a
 * dirty-flag bitmask under the instance lock, and sends clicks on backBtn and searchTv to the
 * current Click handler. The constructor maps the views, creates two OnClickListener objects with
 * source ids 1 and 2, and calls invalidateAll, which sets flag 0x2 and schedules a rebind.
 * executeBindings takes and clears the flags and attaches both listeners when 0x2 is set.
 * _internalCallbackOnClick switches on the source id, calling back for 1 and search for 2, so the
 * id given to each listener must match its case.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class ActivitySroomChooseClientBindingImpl extends ActivitySroomChooseClientBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 14 come from these ids; slots 0, 1 and 2 (root, backBtn, searchTv) are not
        // listed and are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.searchLinear, 6);
        sViewsWithIds.put(R.id.imageView1, 7);
        sViewsWithIds.put(R.id.keyword, 8);
        sViewsWithIds.put(R.id.tips, 9);
        sViewsWithIds.put(R.id.centerLinear, 10);
        sViewsWithIds.put(R.id.no_date, 11);
        sViewsWithIds.put(R.id.no_data_iv, 12);
        sViewsWithIds.put(R.id.listview, 13);
        sViewsWithIds.put(R.id.sent, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    @Nullable
    private final android.view.View.OnClickListener mCallback198;

    public ActivitySroomChooseClientBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slot 0 for the root, 1 for backBtn, 2 for searchTv and 3 to 14 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySroomChooseClientBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.android.view.HEditText) bindings[8]
            , (com.android.view.PullListView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // The three tag-located views (backBtn, the root container and searchTv) have their tags
        // cleared once mapped.
        this.backBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback197 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        mCallback198 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2 and schedules the first rebind, which
        // attaches both listeners.
        invalidateAll();
    }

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
            // Nonzero flags, including the all-ones starting value, mean a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 30, the id setClick reports through notifyPropertyChanged; other ids
        // return false and the value is dropped.
        if (30 == variableId) {
            setClick((com.evlenor.tmh.SRoomChooseClientActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.SRoomChooseClientActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click bit, which executeBindings clears without acting on, because the
            // listeners look up mClick only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps any change made during
            // execution for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.SRoomChooseClientActivity.Click click = mClick;
        // Only invalidateAll sets this bit, so listeners are attached on the first pass and after
        // a later invalidateAll, not after setClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backBtn.setOnClickListener(mCallback197);
            this.searchTv.setOnClickListener(mCallback198);
        }
    }

    /**
     * An unknown sourceId matches no case and does nothing. For ids 1 and 2, a null handler also
     * makes the click a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evlenor.tmh.SRoomChooseClientActivity.Click click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.back(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.evlenor.tmh.SRoomChooseClientActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.search(callbackArg_0);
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
