/*
 * Wires the four clickable views of activity_add_bind_clients to the BClick handler. The
 * constructor maps the layout's views into an 11-slot array, passes them to the base class,
 * creates one OnClickListener per clickable view and calls invalidateAll. executeBindings then
 * attaches those listeners according to mDirtyFlags. Each click reaches _internalCallbackOnClick
 * with a source id, which forwards to the matching BClick method when a handler is set. setAClick
 * only stores the handler and marks a flag, because clicks read mAClick when they happen.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.android.view.PullListView;
import com.evlenor.tmh.AddBindClientsActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;

public class ActivityAddBindClientsBindingImpl extends ActivityAddBindClientsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 are found by these view ids; slots 0 to 4 hold the root LinearLayout and
        // the four views that get click listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.v_title, 6);
        sViewsWithIds.put(R.id.add_binding_client, 7);
        sViewsWithIds.put(R.id.keyword, 8);
        sViewsWithIds.put(R.id.no_date, 9);
        sViewsWithIds.put(R.id.list, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityAddBindClientsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddBindClientsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (HEditText) bindings[8]
            , (PullListView) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on the root and the four clickable views are cleared after mapping.
        this.mboundView0.setTag(null);
        this.ok.setTag(null);
        this.vBack.setTag(null);
        this.vClose.setTag(null);
        this.vRight.setTag(null);
        setRootTag(root);
        // Source ids map as 1 vBack, 2 vClose, 3 vRight, 4 ok; each listener hands its id back to
        // _internalCallbackOnClick.
        mCallback5 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the 0x2 flag, which
                // executeBindings takes as the signal to attach listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts as pending, even the aClick flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the same id setAClick reports through notifyPropertyChanged; any other id returns
        // false so the caller knows the variable is not handled here.
        if (50 == variableId) {
            setAClick((AddBindClientsActivity.BClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAClick(@Nullable AddBindClientsActivity.BClick AClick) {
        this.mAClick = AClick;
        synchronized(this) {
            // Marks aClick dirty under the same lock executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running at the same time
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddBindClientsActivity.BClick aClick = mAClick;
        // Only 0x2 attaches listeners. After the constructor the flags are 0x2 and all four are
        // set; a later setAClick leaves only 0x1, so nothing is reattached, and the listeners pick
        // up the new handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ok.setOnClickListener(mCallback6);
            this.vBack.setOnClickListener(mCallback3);
            this.vClose.setOnClickListener(mCallback4);
            this.vRight.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With no handler set, every click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AddBindClientsActivity.BClick aClick = mAClick;
                // aClick != null
                boolean aClickJavaLangObjectNull = false;



                aClickJavaLangObjectNull = (aClick) != (null);
                if (aClickJavaLangObjectNull) {



                    aClick.vBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AddBindClientsActivity.BClick aClick = mAClick;
                // aClick != null
                boolean aClickJavaLangObjectNull = false;



                aClickJavaLangObjectNull = (aClick) != (null);
                if (aClickJavaLangObjectNull) {



                    aClick.vClose(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                AddBindClientsActivity.BClick aClick = mAClick;
                // aClick != null
                boolean aClickJavaLangObjectNull = false;



                aClickJavaLangObjectNull = (aClick) != (null);
                if (aClickJavaLangObjectNull) {



                    aClick.ok(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AddBindClientsActivity.BClick aClick = mAClick;
                // aClick != null
                boolean aClickJavaLangObjectNull = false;



                aClickJavaLangObjectNull = (aClick) != (null);
                if (aClickJavaLangObjectNull) {



                    aClick.vRight(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aClick
        flag 1 (0x2L): null
    flag mapping end*/
}
