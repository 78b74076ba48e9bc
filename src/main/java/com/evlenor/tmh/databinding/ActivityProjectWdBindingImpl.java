/*
 * Concrete binding for activity_project_wd that only locates views. The constructor has
 * mapBindings fill 36 slots from an id-to-slot table, gives slots 1 to 35 to the base class and
 * keeps slot 0, the outer ConstraintLayout, itself. There are no variables and no observed fields,
 * so no binding work happens; the dirty-flag long only records whether a rebind is pending.
 * invalidateAll sets 0x1 and requests a rebind, executeBindings clears the flags under
 * synchronized(this), and hasPendingBindings reports true until that clearing.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import android.support.constraint.ConstraintLayout;

import com.evlenor.tmh.R;

public class ActivityProjectWdBindingImpl extends ActivityProjectWdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a distinct slot from 1 to 35. Slot 0 has no entry and is read by the
        // constructor as the outer ConstraintLayout.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.city, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.imageView1, 7);
        sViewsWithIds.put(R.id.keyword, 8);
        sViewsWithIds.put(R.id.keyword_tv, 9);
        sViewsWithIds.put(R.id.map_black, 10);
        sViewsWithIds.put(R.id.map, 11);
        sViewsWithIds.put(R.id.scroll, 12);
        sViewsWithIds.put(R.id.qgrx_iv, 13);
        sViewsWithIds.put(R.id.sale_hot_nationally, 14);
        sViewsWithIds.put(R.id.wlxm_iv, 15);
        sViewsWithIds.put(R.id.cultural_tourism_project, 16);
        sViewsWithIds.put(R.id.gyxm_iv, 17);
        sViewsWithIds.put(R.id.project_with_high_commission, 18);
        sViewsWithIds.put(R.id.gzlp_iv, 19);
        sViewsWithIds.put(R.id.attention_project, 20);
        sViewsWithIds.put(R.id.cycle_view_cl, 21);
        sViewsWithIds.put(R.id.cycle_view, 22);
        sViewsWithIds.put(R.id.cycle_view_default, 23);
        sViewsWithIds.put(R.id.background_zbrx, 24);
        sViewsWithIds.put(R.id.sale_hot_surrounding, 25);
        sViewsWithIds.put(R.id.recyclerView_sale, 26);
        sViewsWithIds.put(R.id.region, 27);
        sViewsWithIds.put(R.id.price, 28);
        sViewsWithIds.put(R.id.house_type, 29);
        sViewsWithIds.put(R.id.more2, 30);
        sViewsWithIds.put(R.id.history_rl, 31);
        sViewsWithIds.put(R.id.textView2, 32);
        sViewsWithIds.put(R.id.rabbitsh, 33);
        sViewsWithIds.put(R.id.history_fl, 34);
        sViewsWithIds.put(R.id.listView, 35);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityProjectWdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 must be at least the highest slot in the table plus one: 35 + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityProjectWdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        // attentionProject comes first and reads slot 20, and wlxmIv comes last and reads slot 15,
        // each matching its id in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (com.evlenor.view.CycleViewPager) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (com.evlenor.view.RoundImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (com.evlenor.view.FlowLayout) bindings[34]
            , (android.support.constraint.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (com.android.view.HEditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[35]
            , (com.evlenor.view.AutoTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[33]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.support.v4.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            );
        // Slot 0 has no id in the table, so this outer ConstraintLayout is kept privately rather
        // than exposed.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag now that the view has been found.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Leaves flag 0x1 pending and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it means a full rebind was requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction onward: the field starts at all ones and invalidateAll
            // leaves 0x1. It stays non-zero until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base constructor received a count of 0), so no
        // change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass. With no expressions to evaluate,
        // hasPendingBindings returns false after this runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
