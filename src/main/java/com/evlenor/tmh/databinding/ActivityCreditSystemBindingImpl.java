/*
 * Creates the concrete binding for activity_credit_system, finding every view in one pass and
 * passing them to the abstract parent. sViewsWithIds maps each view id to a slot number.
 * mapBindings walks the tree under root and fills 37 slots: slot 0 is the root NestedScrollView
 * and slots 1 to 36 are the views with ids. The layout has no variables or expressions, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears one
 * bit and updates no view.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.evlenor.view.CirclePageIndicator;

public class ActivityCreditSystemBindingImpl extends ActivityCreditSystemBinding {

    /**
     * null because the layout has no included layouts to turn into child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a position in the array that mapBindings returns, and the private
        // constructor reads the same positions. Changing a number therefore means changing the
        // matching bindings index below. For example, R.id.vp maps to 9, so bindings[9] is cast to
        // ViewPager and passed as the final vp argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.look_credit_score, 2);
        sViewsWithIds.put(R.id.score, 3);
        sViewsWithIds.put(R.id.star_ll, 4);
        sViewsWithIds.put(R.id.gold_medal, 5);
        sViewsWithIds.put(R.id.tips1, 6);
        sViewsWithIds.put(R.id.tips2, 7);
        sViewsWithIds.put(R.id.exmodel, 8);
        sViewsWithIds.put(R.id.vp, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.background2, 11);
        sViewsWithIds.put(R.id.task_management, 12);
        sViewsWithIds.put(R.id.daily_sign_in, 13);
        sViewsWithIds.put(R.id.first_sign_in_to_get_2_score, 14);
        sViewsWithIds.put(R.id.to_complete1, 15);
        sViewsWithIds.put(R.id.daily_share, 16);
        sViewsWithIds.put(R.id.first_share_house_to_get_2_score, 17);
        sViewsWithIds.put(R.id.to_complete2, 18);
        sViewsWithIds.put(R.id.daily_promote, 19);
        sViewsWithIds.put(R.id.first_promote_to_get_2_score, 20);
        sViewsWithIds.put(R.id.to_complete3, 21);
        sViewsWithIds.put(R.id.accumulated_recommendation_of_the_month, 22);
        sViewsWithIds.put(R.id.accumulated_recommendation_more_than_10, 23);
        sViewsWithIds.put(R.id.to_complete4, 24);
        sViewsWithIds.put(R.id.accumulated_visited_of_the_month, 25);
        sViewsWithIds.put(R.id.accumulated_visited_more_than_1, 26);
        sViewsWithIds.put(R.id.to_complete5, 27);
        sViewsWithIds.put(R.id.accumulated_subscribed_of_the_month, 28);
        sViewsWithIds.put(R.id.accumulated_subscribed_more_than_1, 29);
        sViewsWithIds.put(R.id.to_complete6, 30);
        sViewsWithIds.put(R.id.accumulated_sign_of_the_month, 31);
        sViewsWithIds.put(R.id.accumulated_signed_more_than_1, 32);
        sViewsWithIds.put(R.id.to_complete7, 33);
        sViewsWithIds.put(R.id.monthly_turn_over, 34);
        sViewsWithIds.put(R.id.accumulated_turn_over_more_than_0, 35);
        sViewsWithIds.put(R.id.to_complete8, 36);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * The array length of 37 is the highest slot, 36, plus one for slot 0.
     */
    public ActivityCreditSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the order of the parent constructor's parameters, not slot order. For example,
     * the first argument, bindings[23], is the view the table maps from
     * R.id.accumulated_recommendation_more_than_10. A wrong index between two TextViews silently
     * swaps the fields, while a wrong index between different view types throws
     * ClassCastException.
     */
    private ActivityCreditSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[35]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (CirclePageIndicator) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[34]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[30]
            , (TextView) bindings[33]
            , (TextView) bindings[36]
            , (ViewPager) bindings[9]
            );
        // Slot 0 is absent from the table because it is the root of the mapped tree.
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the tag the root carried while it was being mapped. setRootTag then records this
        // binding on root, so a later bind or DataBindingUtil.getBinding on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-rebind bit and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. The mapping below labels it null, meaning a rebind of
                // everything rather than of one variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read and written under the same lock as in invalidateAll and
        // executeBindings, so a rebind requested from another thread is not lost.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables, yet this returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. No view depends on them, so nothing else
        // happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
