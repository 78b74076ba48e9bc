/*
 * Binds the apply-for-car screen's layout to an ApplyForCarActivity.Click handler. The constructor
 * locates 36 views through mapBindings, hands them to the ActivityApplyForCarBinding superclass,
 * builds twelve numbered click listeners and calls invalidateAll. Whenever flag bit 0x2 is set,
 * executeBindings attaches those listeners to twelve views. Each click comes back through
 * _internalCallbackOnClick, which uses the listener's number to pick a Click method. mClick and
 * mDirtyFlags are the shared state: bit 0x2 means the listeners still need attaching and bit 0x1
 * means setClick ran. Because the handler is read only when a click happens, setClick can swap
 * handlers without rewiring any view.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;

public class ActivityApplyForCarBindingImpl extends ActivityApplyForCarBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views found by ID, rather than by binding tag, to slots 13 to 35 of the
     * bindings array; slots 0 to 12 hold the root and the tagged views. For example,
     * R.id.actionbar lands in slot 13, which the constructor casts to RelativeLayout as the first
     * view argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.look_house_by_car_tips, 15);
        sViewsWithIds.put(R.id.building_project, 16);
        sViewsWithIds.put(R.id.status, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.textView2, 19);
        sViewsWithIds.put(R.id.building_address, 20);
        sViewsWithIds.put(R.id.line2, 21);
        sViewsWithIds.put(R.id.client_info, 22);
        sViewsWithIds.put(R.id.line3, 23);
        sViewsWithIds.put(R.id.pick_up_point, 24);
        sViewsWithIds.put(R.id.enter_starting_address, 25);
        sViewsWithIds.put(R.id.line4, 26);
        sViewsWithIds.put(R.id.the_number_of_person, 27);
        sViewsWithIds.put(R.id.person_number, 28);
        sViewsWithIds.put(R.id.ll, 29);
        sViewsWithIds.put(R.id.line5, 30);
        sViewsWithIds.put(R.id.riding_time, 31);
        sViewsWithIds.put(R.id.line6, 32);
        sViewsWithIds.put(R.id.maintainer, 33);
        sViewsWithIds.put(R.id.maintainer_tv, 34);
        sViewsWithIds.put(R.id.line8, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each mCallbackNN listener carries the source id it reports on a click: mCallback67 to
     * mCallback78 get ids 1 to 12 in the constructor, and _internalCallbackOnClick turns that id
     * into a Click method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree and returns a 36-slot array of the views it found,
     * which the private constructor unpacks.
     */
    public ActivityApplyForCarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityApplyForCarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the superclass's field order, with a local field count of 0 because
        // no observable fields are bound. Each cast must match the view type in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (com.android.view.HEditText) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, which frees the
        // tag for other code.
        this.backBtn.setTag(null);
        this.callMaintainer.setTag(null);
        this.chooseClient.setTag(null);
        this.chooseDestinationBuilding.setTag(null);
        this.close.setTag(null);
        // four, one and three get the string "0" and two gets "1" instead of null, so code that
        // reads these views' tags sees those values after binding.
        this.four.setTag("0");
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ok.setTag(null);
        this.one.setTag("0");
        this.reservationRecord.setTag(null);
        this.selectExpectedBoardingTime.setTag(null);
        this.three.setTag("0");
        this.two.setTag("1");
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        mCallback74 = new OnClickListener(this, 8);
        mCallback70 = new OnClickListener(this, 4);
        mCallback68 = new OnClickListener(this, 2);
        mCallback76 = new OnClickListener(this, 10);
        mCallback75 = new OnClickListener(this, 9);
        mCallback71 = new OnClickListener(this, 5);
        mCallback69 = new OnClickListener(this, 3);
        mCallback77 = new OnClickListener(this, 11);
        mCallback72 = new OnClickListener(this, 6);
        mCallback78 = new OnClickListener(this, 12);
        mCallback73 = new OnClickListener(this, 7);
        // Sets bit 0x2 so the first executeBindings pass attaches the listeners; without it none
        // of the twelve views would respond to clicks.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing them, which drops a pending 0x1; that loses
     * nothing, because executeBindings acts only on 0x2. requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from an invalidateAll or setClick call until executeBindings clears the flags.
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
     * Accepts only variable id 30 and routes it to setClick; a non-Click object makes the cast
     * throw, and any other id leaves the state unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setClick((com.evlenor.tmh.ApplyForCarActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1 under the lock, notifies observers of property 30 and
     * requests a rebind. A null handler is allowed and turns every click into a no-op.
     */
    @Override
    public void setClick(@Nullable com.evlenor.tmh.ApplyForCarActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so a change made during this pass sets fresh
     * bits and triggers another pass instead of being lost. Only bit 0x2 does work here; a new
     * Click needs no view update, because clicks read mClick when they happen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {

            this.backBtn.setOnClickListener(mCallback67);
            this.callMaintainer.setOnClickListener(mCallback77);
            this.chooseClient.setOnClickListener(mCallback71);
            this.chooseDestinationBuilding.setOnClickListener(mCallback70);
            this.close.setOnClickListener(mCallback69);
            this.four.setOnClickListener(mCallback75);
            this.ok.setOnClickListener(mCallback78);
            this.one.setOnClickListener(mCallback72);
            this.reservationRecord.setOnClickListener(mCallback68);
            this.selectExpectedBoardingTime.setOnClickListener(mCallback76);
            this.three.setOnClickListener(mCallback74);
            this.two.setOnClickListener(mCallback73);
        }
    }
    // base listener methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id each listener was built with: tapping backBtn fires mCallback67
        // with id 1, so case 1 calls click.back with the tapped view. Each case reads mClick once
        // into a local, so the null check and the call see the same handler even if setClick runs
        // meanwhile. With no handler, the click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.back(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.record(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.disappear(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.chooseBuilding(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.chooseClient(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.one(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.two(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.three(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.four(callbackArg_0);
                }
                break;
            }
            case 10: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.chooseBoardingTime(callbackArg_0);
                }
                break;
            }
            case 11: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.call(callbackArg_0);
                }
                break;
            }
            case 12: {
                com.evlenor.tmh.ApplyForCarActivity.Click click = mClick;
                if (click != null) {
                    click.ok(callbackArg_0);
                }
                break;
            }
            // The twelve listeners only ever report ids 1 to 12, so this branch simply does
            // nothing.
            default:
                break;
        }
    }

    /**
     * Returns false because the binding observes no fields, matching the local field count of 0
     * given to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
