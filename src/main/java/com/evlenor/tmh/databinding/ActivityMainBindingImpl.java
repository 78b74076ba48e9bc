/*
 * Binds the main screen layout. A static table maps 73 view ids to slots 1 to 73, and the public
 * constructor has mapBindings fill a 74-slot array from the root view. The private constructor
 * then casts each slot to its view type and hands it to the parent class. The class keeps a
 * dirty-flag word guarded by its own monitor: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it. No variable or observable field feeds any view, so a rebind changes
 * nothing on screen.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * No included layouts are declared, so sIncludes stays null and mapBindings has no include
     * table to consult.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; the slot numbers are the indices the
     * private constructor reads, so an id's number here and its cast there must agree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 73 with none repeated, and slot 0 is absent because it holds the
        // root view. For example, R.id.city goes to slot 2, which the constructor casts to
        // TextView and passes as the fifth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.city, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.searchBtn, 4);
        sViewsWithIds.put(R.id.search_et, 5);
        sViewsWithIds.put(R.id.tv_top2, 6);
        sViewsWithIds.put(R.id.msg, 7);
        sViewsWithIds.put(R.id.msg_tv, 8);
        sViewsWithIds.put(R.id.unread, 9);
        // This id fills slot 10, which the constructor casts to SmartRefreshLayout, so the
        // view carrying this id must be that type.
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.scrollView1, 11);
        sViewsWithIds.put(R.id.tv_top, 12);
        sViewsWithIds.put(R.id.advertising_fl, 13);
        sViewsWithIds.put(R.id.view_flipper, 14);
        sViewsWithIds.put(R.id.img, 15);
        sViewsWithIds.put(R.id.cl1, 16);
        sViewsWithIds.put(R.id.menuGride, 17);
        sViewsWithIds.put(R.id.linear, 18);
        sViewsWithIds.put(R.id.lpRe, 19);
        sViewsWithIds.put(R.id.hzlp_iv, 20);
        sViewsWithIds.put(R.id.cooperate_project, 21);
        sViewsWithIds.put(R.id.mapRe, 22);
        sViewsWithIds.put(R.id.find_house_iv, 23);
        sViewsWithIds.put(R.id.find_house_on_map, 24);
        sViewsWithIds.put(R.id.proRe, 25);
        sViewsWithIds.put(R.id.want_promote_iv, 26);
        sViewsWithIds.put(R.id.want_promote, 27);
        sViewsWithIds.put(R.id.tjRe, 28);
        sViewsWithIds.put(R.id.my_promote_iv, 29);
        sViewsWithIds.put(R.id.my_promote, 30);
        sViewsWithIds.put(R.id.jjRe, 31);
        sViewsWithIds.put(R.id.wdyj_iv, 32);
        sViewsWithIds.put(R.id.get_bonus, 33);
        sViewsWithIds.put(R.id.my_yj_tip, 34);
        sViewsWithIds.put(R.id.wdyj_tv, 35);
        sViewsWithIds.put(R.id.hzRe, 36);
        sViewsWithIds.put(R.id.hzgs_iv, 37);
        sViewsWithIds.put(R.id.hzgs_tv, 38);
        sViewsWithIds.put(R.id.customRe, 39);
        sViewsWithIds.put(R.id.custom_iv, 40);
        sViewsWithIds.put(R.id.custom_tv, 41);
        sViewsWithIds.put(R.id.zsRe, 42);
        sViewsWithIds.put(R.id.zs_iv, 43);
        sViewsWithIds.put(R.id.zs_tv, 44);
        sViewsWithIds.put(R.id.focusRe, 45);
        sViewsWithIds.put(R.id.focus_iv, 46);
        sViewsWithIds.put(R.id.focus_tv, 47);
        sViewsWithIds.put(R.id.exmodel, 48);
        sViewsWithIds.put(R.id.cycle_view_cl, 49);
        sViewsWithIds.put(R.id.cycle_view, 50);
        sViewsWithIds.put(R.id.cycle_view_default, 51);
        sViewsWithIds.put(R.id.v_root, 52);
        sViewsWithIds.put(R.id.v_msg, 53);
        sViewsWithIds.put(R.id.msg_cl, 54);
        sViewsWithIds.put(R.id.message_notification2, 55);
        sViewsWithIds.put(R.id.line_message, 56);
        sViewsWithIds.put(R.id.msg_tv1, 57);
        sViewsWithIds.put(R.id.msg_tv2, 58);
        sViewsWithIds.put(R.id.arrow_right, 59);
        sViewsWithIds.put(R.id.qyjm, 60);
        sViewsWithIds.put(R.id.background_qgrx, 61);
        sViewsWithIds.put(R.id.sale_hot_nationally, 62);
        sViewsWithIds.put(R.id.more, 63);
        sViewsWithIds.put(R.id.recyclerView_sale, 64);
        sViewsWithIds.put(R.id.background_wlxm, 65);
        sViewsWithIds.put(R.id.cultural_tourism_project, 66);
        sViewsWithIds.put(R.id.more2, 67);
        sViewsWithIds.put(R.id.recyclerView_cultural, 68);
        sViewsWithIds.put(R.id.hotlayout, 69);
        sViewsWithIds.put(R.id.rmtj, 70);
        sViewsWithIds.put(R.id.promote_houses, 71);
        sViewsWithIds.put(R.id.float_activity, 72);
        // The highest slot is 73, which is why the constructor asks mapBindings for 74 slots; an
        // id added here at 74 would need that count raised.
        sViewsWithIds.put(R.id.guid, 73);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Builds the slot array first, because Java only lets a constructor pass a computed value to
     * this(...) as an argument; 74 is the array size, one more than the highest slot in
     * sViewsWithIds.
     */
    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Hands every mapped view except slot 0 to the parent constructor in its parameter order, with
     * zero local observable fields, so onFieldChange has nothing to dispatch. Each cast throws
     * ClassCastException if the layout puts a different view type behind that id.
     */
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[66]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (com.evlenor.view.CycleViewPager) bindings[50]
            , (android.support.constraint.ConstraintLayout) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (com.evlenor.view.MyGrideView) bindings[48]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.android.view.HEditText) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[56]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.evlenor.view.NoScrollRecycleView) bindings[17]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[67]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[54]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[71]
            , (android.widget.TextView) bindings[60]
            , (android.support.v7.widget.RecyclerView) bindings[68]
            , (android.support.v7.widget.RecyclerView) bindings[64]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[62]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[53]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.ViewFlipper) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[44]
            );
        // Slot 0 holds the root view, which is not listed in sViewsWithIds, and this cast needs it
        // to be a ConstraintLayout.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from there;
        // invalidateAll then replaces the all-ones initial flags with 1 and schedules the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty by setting bit 0 under the object's lock, then requests a
     * rebind so that a later pass runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; the read happens under the same lock
     * that invalidateAll and executeBindings use, so it sees their writes.
     */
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
     * Accepts any variable id, stores nothing and returns true in every case.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The switch has no cases, so no local field change is handled and the method returns false
     * for any input.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty flags and resets them to 0 under the lock, so an invalidateAll
     * that comes after the reset is kept for the next pass; the snapshot is not used to update any
     * view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
