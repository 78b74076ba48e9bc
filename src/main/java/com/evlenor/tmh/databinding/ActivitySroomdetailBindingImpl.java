/*
 * Binds the room-detail layout to a SRoomDetailActivity.Click handler. Construction maps the
 * layout's nine views into an array, hands most of them to the base class, keeps the root and the
 * clickable container itself, creates four click listeners tagged with source ids 1 to 4, and
 * marks the binding dirty. On the first executeBindings pass the listeners are attached to the
 * back button, container, one-key and share views. Each click then comes back through
 * _internalCallbackOnClick, which reads the current mClick and forwards to the matching handler
 * method. The dirty-flag field, guarded by this object's lock, is the state shared by the setters,
 * invalidateAll and executeBindings.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class ActivitySroomdetailBindingImpl extends ActivitySroomdetailBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding get fixed array slots 5 to 8, and slots 0 to 4 go
        // to the root and the views that carry listeners; the casts in the private constructor
        // must use these same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.bottom, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootConstraint;
    @NonNull
    private final android.widget.RelativeLayout containerRelative;
    @Nullable
    private final android.view.View.OnClickListener oneKeyCallback;
    @Nullable
    private final android.view.View.OnClickListener onLineCallback;
    @Nullable
    private final android.view.View.OnClickListener wechatCallback;
    @Nullable
    private final android.view.View.OnClickListener backCallback;

    public ActivitySroomdetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are requested because the constructor uses indices 0 through 8: 0 to 4 for
        // bound views and 5 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySroomdetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (com.evlenor.view.DrawableCenterTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.evlenor.view.DrawableCenterTextView) bindings[3]
            );
        // Once these views are captured, the layout tags that mapBindings used to find them are
        // cleared.
        this.backBtn.setTag(null);
        this.rootConstraint = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootConstraint.setTag(null);
        this.containerRelative = (android.widget.RelativeLayout) bindings[2];
        this.containerRelative.setTag(null);
        this.oneKeyPromote.setTag(null);
        this.wechatShare.setTag(null);
        setRootTag(root);
        // listeners
        oneKeyCallback = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        onLineCallback = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        wechatCallback = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        backCallback = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 so that the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 leads to the listeners being attached; the click bit 0x1 does not
                // gate any view update, because the listeners read mClick when a click happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted, and any other id returns false so the caller knows this
        // binding has no such variable. An object of the wrong type makes the cast throw
        // ClassCastException.
        if (30 == variableId) {
            setClick((com.evlenor.tmh.SRoomDetailActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.SRoomDetailActivity.Click Click) {
        // The listeners read mClick on every click, so the new handler (or null) takes effect on
        // the next tap even before a rebind runs.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers using the same id 30 that setVariable matches.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs in the
            // meantime sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.SRoomDetailActivity.Click click = mClick;
        // Listeners are set only when bit 0x2 is present, as after invalidateAll; a setClick alone
        // (bit 0x1) leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backBtn.setOnClickListener(backCallback);
            this.containerRelative.setOnClickListener(onLineCallback);
            this.oneKeyPromote.setOnClickListener(oneKeyCallback);
            this.wechatShare.setOnClickListener(wechatCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.evlenor.tmh.SRoomDetailActivity.Click click = mClick;



        // If no handler is set, a click is ignored. For example, a tap on containerRelative
        // arrives with sourceId 2 and calls onLineSubscribe with that view.
        switch(sourceId) {
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.oneKeyPush(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onLineSubscribe(callbackArg_0);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.wechartShare(callbackArg_0);
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.back(callbackArg_0);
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
