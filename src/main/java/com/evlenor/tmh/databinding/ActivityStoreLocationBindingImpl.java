/*
 * Binds the store-location layout to a StoreLocationActivity.Click handler. The constructor maps
 * nine views, passes seven to the base class, keeps the back and confirm text views itself, builds
 * two click listeners with source ids 1 and 2, and marks the binding dirty. executeBindings
 * attaches those listeners on its first pass. Each tap then returns through
 * _internalCallbackOnClick, which looks up the current handler and calls back or comfirn. The
 * dirty flags, read and written under this object's lock, link setClick and invalidateAll to
 * executeBindings.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class ActivityStoreLocationBindingImpl extends ActivityStoreLocationBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 8 hold views reached only by id, while slots 0 to 2 are the root and the two
        // text views that carry listeners. The constructor's casts depend on this numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapCon, 3);
        sViewsWithIds.put(R.id.mapLinear, 4);
        sViewsWithIds.put(R.id.topRe, 5);
        sViewsWithIds.put(R.id.bottomLinear, 6);
        sViewsWithIds.put(R.id.keyEdit, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView backText;
    @NonNull
    private final android.widget.TextView comfirmText;
    @Nullable
    private final android.view.View.OnClickListener comfirmCallback;
    @Nullable
    private final android.view.View.OnClickListener backCallback;

    public ActivityStoreLocationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots match indices 0 through 8 used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStoreLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: bottomLinear, keyEdit, mapCon,
        // mapLinear, rootLayout (slot 0, the root), rv, topRe.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (com.tencent.tencentmap.mapsdk.maps.MapView) bindings[4]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.backText = (android.widget.TextView) bindings[1];
        this.backText.setTag(null);
        this.comfirmText = (android.widget.TextView) bindings[2];
        this.comfirmText.setTag(null);
        // The base class holds the root as rootLayout, so its tag is cleared through that field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        backCallback = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        comfirmCallback = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 leads to the listeners being attached; the click bit 0x1 is left
                // out because no view update depends on it.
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
        // Variable id 30 is the only one recognised; any other id returns false and leaves the
        // binding untouched.
        if (30 == variableId) {
            setClick((com.evlenor.tmh.StoreLocationActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.StoreLocationActivity.Click Click) {
        // Listeners look up mClick on each click, so replacing or clearing the handler works
        // without waiting for executeBindings.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets a setter that runs during this pass queue
            // its bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.StoreLocationActivity.Click click = mClick;
        // The two listeners are attached only on a full invalidation (bit 0x2).
        if ((dirtyFlags & 0x2L) != 0) {

            this.backText.setOnClickListener(backCallback);
            this.comfirmText.setOnClickListener(comfirmCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.evlenor.tmh.StoreLocationActivity.Click click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // With a null handler a tap does nothing. For example, tapping comfirmText delivers
        // sourceId 2, and if a handler is set it calls comfirn with that TextView.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.back(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.comfirn(callbackArg_0);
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
