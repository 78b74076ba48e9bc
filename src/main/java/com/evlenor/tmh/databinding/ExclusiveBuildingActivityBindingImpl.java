/*
 * Implements the exclusive-building binding. Five click listeners with source ids 1 to 5 are
 * attached to vBack, city, keywordTv, block and confessToRaise, and each click goes through
 * _internalCallbackOnClick to the matching method of the current Click handler. Only the handler
 * setter sets a dirty bit and requests a rebind; the Intent and RealNameAuthentic setters just
 * store their values. executeBindings acts only on bit 0x8, which invalidateAll sets, so the views
 * are wired on the first pass and after any later invalidateAll. Other bits only mark the binding
 * as pending.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class ExclusiveBuildingActivityBindingImpl extends ExclusiveBuildingActivityBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 6 to 24 of the 25-slot array. Slots 0 to 5 hold the tagged
        // views the constructor reads.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.v_title, 7);
        sViewsWithIds.put(R.id.v_close, 8);
        sViewsWithIds.put(R.id.v_right, 9);
        sViewsWithIds.put(R.id.search_ll, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.building, 12);
        sViewsWithIds.put(R.id.building_list, 13);
        sViewsWithIds.put(R.id.rg, 14);
        sViewsWithIds.put(R.id.building_and_room, 15);
        sViewsWithIds.put(R.id.have_saled_iv, 16);
        sViewsWithIds.put(R.id.have_saled, 17);
        sViewsWithIds.put(R.id.can_choose_iv, 18);
        sViewsWithIds.put(R.id.can_choose, 19);
        sViewsWithIds.put(R.id.no_date, 20);
        sViewsWithIds.put(R.id.no_data_tv, 21);
        sViewsWithIds.put(R.id.room_rv, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.list_floor, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;

    public ExclusiveBuildingActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest index used, 24, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ExclusiveBuildingActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observation slot, which onFieldChange routes to
        // onChangeRealNameAuth.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            , (com.android.view.PullListView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.widget.RadioGroup) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags on the views found by tag; these are the views that later receive
        // click listeners, plus the root.
        this.block.setTag(null);
        this.city.setTag(null);
        this.confessToRaise.setTag(null);
        this.keywordTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback138 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 5);
        // The ids pick handlers in _internalCallbackOnClick: 1 vBack, 2 city, 3 chooseArea, 4
        // block, 5 confessToRaise. executeBindings attaches each listener to the view whose
        // handler it reaches.
        mCallback136 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback134 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        mCallback137 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        mCallback135 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings tests, so this assignment is what causes the
                // click listeners to be attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits 0x1 and 0x4 also count as pending, even though executeBindings does nothing for
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves every variable unchanged.
        if (71 == variableId) {
            setIntent((android.content.Intent) variable);
        }
        else if (56 == variableId) {
            setVclick((com.evlenor.tmh.ExclusiveBuildingActivity.Click) variable);
        }
        else if (19 == variableId) {
            setRealNameAuth((com.evlenor.model.RealNameAuthentic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntent(@Nullable android.content.Intent Intent) {
        // Stores the value without a dirty bit or a rebind; executeBindings never reads the
        // Intent.
        this.mIntent = Intent;
    }
    @Override
    public void setVclick(@Nullable com.evlenor.tmh.ExclusiveBuildingActivity.Click Vclick) {
        // Sets 0x4 and requests a rebind, but executeBindings masks only 0x8. The new handler
        // therefore takes effect through the click path, which reads mVclick on every click.
        this.mVclick = Vclick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRealNameAuth(@Nullable com.evlenor.model.RealNameAuthentic RealNameAuth) {
        // Stores the value without a dirty bit or a rebind, like setIntent.
        this.mRealNameAuth = RealNameAuth;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRealNameAuth((com.evlenor.model.RealNameAuthentic) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRealNameAuth(com.evlenor.model.RealNameAuthentic RealNameAuth, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and reports a change; any other fieldId reports none. No
        // view depends on 0x1, so the only effect is a pending state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. vclick is copied here, but the click cases
        // read mVclick themselves.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.ExclusiveBuildingActivity.Click vclick = mVclick;

        // Listeners look up mVclick at click time, so they are wired only on a full invalidation
        // and need no rewiring when the handler changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.block.setOnClickListener(mCallback137);
            this.city.setOnClickListener(mCallback135);
            this.confessToRaise.setOnClickListener(mCallback138);
            this.keywordTv.setOnClickListener(mCallback136);
            this.vBack.setOnClickListener(mCallback134);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mVclick to a local and calls the method for that source id only when a
        // handler is set; otherwise the click is ignored. For example, a tap on keywordTv arrives
        // as id 3 and calls chooseArea.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // vclick
                com.evlenor.tmh.ExclusiveBuildingActivity.Click vclick = mVclick;
                // vclick != null
                boolean vclickJavaLangObjectNull = false;



                vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {




                    vclick.confessToRaise(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vclick
                com.evlenor.tmh.ExclusiveBuildingActivity.Click vclick = mVclick;
                // vclick != null
                boolean vclickJavaLangObjectNull = false;



                vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {




                    vclick.chooseArea(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vclick
                com.evlenor.tmh.ExclusiveBuildingActivity.Click vclick = mVclick;
                // vclick != null
                boolean vclickJavaLangObjectNull = false;



                vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {




                    vclick.vBack(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vclick
                com.evlenor.tmh.ExclusiveBuildingActivity.Click vclick = mVclick;
                // vclick != null
                boolean vclickJavaLangObjectNull = false;



                vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {




                    vclick.block(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vclick
                com.evlenor.tmh.ExclusiveBuildingActivity.Click vclick = mVclick;
                // vclick != null
                boolean vclickJavaLangObjectNull = false;



                vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {




                    vclick.city(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): realNameAuth
        flag 2 (0x4L): vclick
        flag 3 (0x8L): null
    flag mapping end*/
}
