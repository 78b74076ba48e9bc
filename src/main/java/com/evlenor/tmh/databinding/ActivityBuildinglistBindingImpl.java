/*
 * Connects the building list screen's back button to a BuildingListActivity.Click handler. The
 * constructor maps the layout into a 17-slot view array, passes the views to the superclass in
 * parameter order, and creates one OnClickListener with source id 1. It then calls invalidateAll,
 * so the first executeBindings attaches that listener to backBtn. A click reads mClick at that
 * moment and calls back() only if a handler is set. mDirtyFlags, guarded by synchronized(this),
 * uses 0x1 for a click change and 0x2 for a full rebind.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.BuildingListActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBuildinglistBindingImpl extends ActivityBuildinglistBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 16 are found by view id. Slot 0, the root LinearLayout, and slot 1, backBtn,
        // are absent from this map; they are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.topRe, 4);
        sViewsWithIds.put(R.id.topImage, 5);
        sViewsWithIds.put(R.id.topTitle, 6);
        sViewsWithIds.put(R.id.topDes, 7);
        sViewsWithIds.put(R.id.groupFrame, 8);
        sViewsWithIds.put(R.id.cGroup, 9);
        sViewsWithIds.put(R.id.popu, 10);
        sViewsWithIds.put(R.id.prom, 11);
        sViewsWithIds.put(R.id.deal, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.refresh, 14);
        sViewsWithIds.put(R.id.listView, 15);
        sViewsWithIds.put(R.id.empty, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback210;

    public ActivityBuildinglistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slots 0 to 16, the highest being empty at 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBuildinglistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast feeds the parameter at the same position. For example, slot 9 becomes cGroup
        // and slot 14 becomes refresh, so a reordered list would put views into the wrong fields.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageButton) bindings[1]
            , (RadioGroup) bindings[9]
            , (RadioButton) bindings[12]
            , (TextView) bindings[16]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[13]
            , (RecyclerView) bindings[15]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (SmartRefreshLayout) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[6]
            );
        // Clears the tags of the two views that are not found by id.
        this.backBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new OnClickListener(this, 1);
        // Called after mCallback210 exists, so the 0x2 pass it triggers has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone, which is enough because that bit attaches the
                // only listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as long as any bit is set, including the all-ones value set at field
            // initialisation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the click variable's id. Any other id returns false. A value of another type fails
        // the cast.
        if (30 == variableId) {
            setClick((BuildingListActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable BuildingListActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 30, then schedules a pass. That pass skips the listener block,
        // because only 0x1 is set.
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
            // Snapshot and reset happen under one lock, so a flag raised during binding survives
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuildingListActivity.Click click = mClick;
        // The listener is attached only when 0x2 is set, that is, after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backBtn.setOnClickListener(mCallback210);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        BuildingListActivity.Click click = mClick;


        // sourceId is not checked, because only one listener exists. A null handler makes the
        // click a no-op.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.back(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
