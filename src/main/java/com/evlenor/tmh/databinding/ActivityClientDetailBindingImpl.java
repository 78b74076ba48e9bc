/*
 * Concrete binding for activity_client_detail that finds every view, wires four click listeners
 * and forwards each click to the current Click handler. The public constructor maps the hierarchy
 * into a 32-slot array indexed by sViewsWithIds and passes the typed views to the superclass. It
 * then creates one listener per clickable view, each with its own source id, and calls
 * invalidateAll to schedule the first pass. Dirty flags, guarded by synchronized(this), record
 * pending work: setClick sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings consumes
 * them. Listeners are attached only on a 0x2 pass. A new handler needs no rewiring because
 * _internalCallbackOnClick reads mClick at click time.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class ActivityClientDetailBindingImpl extends ActivityClientDetailBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, for slots 5 to 31. Slots 0 to 4 are
        // not listed. The constructor reads them as the root LinearLayout (0) and the four
        // clickable views (1 to 4).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.intention_building, 7);
        sViewsWithIds.put(R.id.choose_area, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.client_name, 10);
        sViewsWithIds.put(R.id.customer_name, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.phone_number, 13);
        sViewsWithIds.put(R.id.fill_in_phone_number, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.browse_time2, 16);
        sViewsWithIds.put(R.id.browse_time2_et, 17);
        sViewsWithIds.put(R.id.line4, 18);
        sViewsWithIds.put(R.id.wechat_head_image, 19);
        sViewsWithIds.put(R.id.add, 20);
        sViewsWithIds.put(R.id.line5, 21);
        sViewsWithIds.put(R.id.customer_footprint, 22);
        sViewsWithIds.put(R.id.rect1, 23);
        sViewsWithIds.put(R.id.days, 24);
        sViewsWithIds.put(R.id.days_of_found_house, 25);
        sViewsWithIds.put(R.id.rect2, 26);
        sViewsWithIds.put(R.id.times, 27);
        sViewsWithIds.put(R.id.times_if_browse, 28);
        sViewsWithIds.put(R.id.rect3, 29);
        sViewsWithIds.put(R.id.times2, 30);
        sViewsWithIds.put(R.id.consulting_broker, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Each listener carries a source id: mCallback30 is 1, mCallback31 is 2, mCallback32 is 3 and
     * mCallback33 is 4. _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * 32 is the size of the bindings array, one slot for each index from 0 to 31 used below.
     */
    public ActivityClientDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type that its superclass parameter expects. For example,
     * R.id.actionbar maps to 5, so bindings[5] is the RelativeLayout actionbar. The 0 passed up
     * means there are no observed local fields, which matches onFieldChange always returning
     * false.
     */
    private ActivityClientDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (com.evlenor.view.RoundRectImageView) bindings[20]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.evlenor.view.DrawableCenterTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (com.evlenor.view.DrawableCenterTextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags on the four clickable views and on the root layout before setRootTag
        // tags root for this binding.
        this.backBtn.setTag(null);
        this.clientPoolStateRecommend.setTag(null);
        this.close.setTag(null);
        this.contactCustomer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setClick((com.evlenor.tmh.CustomerDetailActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.CustomerDetailActivity.Click Click) {
        // Stores the handler, then marks bit 0x1, notifies observers of property 30 and requests a
        // rebind. That rebind leaves the listeners as they are, because only 0x2 attaches them.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.CustomerDetailActivity.Click click = mClick;
        // For example, after setClick alone dirtyFlags is 0x1, so this block is skipped; after
        // invalidateAll it is 0x2 and the four listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backBtn.setOnClickListener(mCallback30);
            this.clientPoolStateRecommend.setOnClickListener(mCallback33);
            this.close.setOnClickListener(mCallback31);
            this.contactCustomer.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from backBtn and calls back.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evlenor.tmh.CustomerDetailActivity.Click click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from close and calls close.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evlenor.tmh.CustomerDetailActivity.Click click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.close(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from contactCustomer and calls share.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.evlenor.tmh.CustomerDetailActivity.Click click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.share(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from clientPoolStateRecommend and calls gotoPromote.
            case 4: {
                // localize variables for thread safety
                // click
                com.evlenor.tmh.CustomerDetailActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.gotoPromote(callbackArg_0);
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
