/*
 * Implements the room-detail binding by collecting the layout's views into an array, wiring five
 * of them to click listeners, and routing every tap to the matching method on the current Click
 * handler. mapBindings fills the array through sViewsWithIds, the private constructor casts its
 * slots into the base-class fields, and invalidateAll schedules the first executeBindings pass.
 * That pass attaches the listeners. mDirtyFlags is the shared state: setters and invalidateAll set
 * bits under the object's lock, and executeBindings reads and clears them under the same lock.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.tmh.R;

public class ActivityDetailRoomBindingImpl extends ActivityDetailRoomBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 6 to 36 are filled by id. Slots
        // 0 to 5, the root LinearLayout and the five clickable views, are absent here, and
        // mapBindings fills them without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.project, 8);
        sViewsWithIds.put(R.id.project_tv, 9);
        sViewsWithIds.put(R.id.building, 10);
        sViewsWithIds.put(R.id.building_tv, 11);
        sViewsWithIds.put(R.id.unit, 12);
        sViewsWithIds.put(R.id.unit_tv, 13);
        sViewsWithIds.put(R.id.building2, 14);
        sViewsWithIds.put(R.id.building2_tv, 15);
        sViewsWithIds.put(R.id.room, 16);
        sViewsWithIds.put(R.id.room_tv, 17);
        sViewsWithIds.put(R.id.building_area, 18);
        sViewsWithIds.put(R.id.building_area_tv, 19);
        sViewsWithIds.put(R.id.interval_area, 20);
        sViewsWithIds.put(R.id.interval_area_tv, 21);
        sViewsWithIds.put(R.id.unit_price_before_discount, 22);
        sViewsWithIds.put(R.id.unit_price_before_discount_tv, 23);
        sViewsWithIds.put(R.id.total_price_before_discount, 24);
        sViewsWithIds.put(R.id.total_price_before_discount_tv, 25);
        sViewsWithIds.put(R.id.sale_status, 26);
        sViewsWithIds.put(R.id.sale_status_tv, 27);
        sViewsWithIds.put(R.id.line1, 28);
        sViewsWithIds.put(R.id.discount, 29);
        sViewsWithIds.put(R.id.discount_tips, 30);
        sViewsWithIds.put(R.id.pay_list, 31);
        sViewsWithIds.put(R.id.line2, 32);
        sViewsWithIds.put(R.id.intent_client_info, 33);
        sViewsWithIds.put(R.id.list, 34);
        sViewsWithIds.put(R.id.no_date, 35);
        sViewsWithIds.put(R.id.root_bottom, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    /**
     * Each listener forwards to _internalCallbackOnClick with a fixed source id: mCallback87 uses
     * 1, 88 uses 2, 89 uses 3, 90 uses 4 and 91 uses 5. The field suffix and the source id are
     * unrelated, so match them by the constructor, not by name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    /**
     * mapBindings walks the inflated root and returns a 37-slot array, indices 0 to 36, which the
     * private constructor unpacks.
     */
    public ActivityDetailRoomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observed fields, then casts each array slot to its view type in the order the base
     * constructor expects; for example slot 2 becomes add and slot 1 becomes more.
     */
    private ActivityDetailRoomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (com.evlenor.view.ScrollDisabledListView) bindings[34]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (com.evlenor.view.ScrollDisabledListView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            );
        // Resets the tags on the views that carry bindings, now that mapBindings has found them.
        this.add.setTag(null);
        this.buildingDetail.setTag(null);
        // The root LinearLayout has no field in the base class, so this binding keeps it in its
        // own field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag("0");
        this.oneKeyPromote.setTag(null);
        this.subscribeOnline.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback87 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        mCallback90 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        mCallback88 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        mCallback91 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 5);
        // Sets the flag that makes the first executeBindings attach the listeners; without this
        // call no tap would reach the handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, because this pass rebinds everything, which
                // includes what bit 0x1 would trigger.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set by setClick or invalidateAll is
        // seen. Returns true while any bit is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 30 is known and goes to setClick. Any other id returns false so the caller
        // learns the layout has no such variable. A value of the wrong type makes the cast throw a
        // ClassCastException.
        boolean variableSet = true;
        if (30 == variableId) {
            setClick((com.evlenor.tmh.DetailRoomActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.DetailRoomActivity.Click Click) {
        // Sets bit 0x1, announces property 30 and requests a rebind. executeBindings does nothing
        // for 0x1 alone, because the listeners read mClick at tap time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are taken and cleared in one locked step, so a bit set while the views are
            // being updated is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.DetailRoomActivity.Click click = mClick;
        // Only an invalidateAll pass attaches listeners. For example, setClick alone leaves
        // dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so nothing is reattached. The first pass starts
        // at 0x2 and attaches all five.
        if ((dirtyFlags & 0x2L) != 0) {
            this.add.setOnClickListener(mCallback88);
            this.buildingDetail.setOnClickListener(mCallback89);
            this.more.setOnClickListener(mCallback87);
            this.oneKeyPromote.setOnClickListener(mCallback90);
            this.subscribeOnline.setOnClickListener(mCallback91);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Chooses the handler method from the listener's source id. For example, a tap on add runs
        // mCallback88 with id 2, reaches case 2, and calls click.vAdd with the tapped view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evlenor.tmh.DetailRoomActivity.Click click = mClick;

                // mClick is read once into a local, so the null check and the call use the same
                // reference even if setClick runs between them; with a null handler the tap does
                // nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.more(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.evlenor.tmh.DetailRoomActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.vAdd(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evlenor.tmh.DetailRoomActivity.Click click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Taps on buildingDetail arrive here through source id 3.
                    click.salerControl(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.evlenor.tmh.DetailRoomActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.gotoPromote(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.evlenor.tmh.DetailRoomActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Taps on subscribeOnline arrive here through source id 5.
                    click.gotoScribe(callbackArg_0);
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
