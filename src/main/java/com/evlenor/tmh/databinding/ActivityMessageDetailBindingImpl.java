/*
 * Concrete binding for the message detail screen, with one tap action: the back image calls back()
 * on whatever MessageDetailActivity.Click is set. The public constructor collects views into a
 * 13-slot array and passes them to the base class. One listener is created with source id 1, and
 * invalidateAll sets the bit that lets executeBindings attach it to vBack. The handler is read
 * when the tap happens, not when the listener is attached.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.MessageDetailActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the id-only views to slots 2 through 12; slot 0 holds the root LinearLayout and
        // slot 1 the back image, which the constructor reads directly.
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.v_title, 3);
        sViewsWithIds.put(R.id.v_close, 4);
        sViewsWithIds.put(R.id.v_right, 5);
        sViewsWithIds.put(R.id.message_delete_cl, 6);
        sViewsWithIds.put(R.id.message_delete_iv, 7);
        sViewsWithIds.put(R.id.message_delete_tv, 8);
        sViewsWithIds.put(R.id.message_here_cl, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.content, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback177;

    public ActivityMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot array size, one past the highest slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // vBack's tag is cleared because it is the view that gets a listener. The listener built
        // next carries source id 1.
        this.vBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback177 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, the one executeBindings checks before
                // attaching the back listener.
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
        // Accepts only variable id 56 and returns false otherwise; a value that is not a
        // MessageDetailActivity.Click fails at the cast.
        if (56 == variableId) {
            setVclick((MessageDetailActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVclick(@Nullable MessageDetailActivity.Click Vclick) {
        this.mVclick = Vclick;
        synchronized(this) {
            // Bit 0x1 is not tested by executeBindings, so setting a handler does not re-attach
            // the listener; the dispatcher simply reads the new mVclick on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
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
            // Copies and clears the flags together under the lock, so a concurrent setter's bit
            // survives into a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageDetailActivity.Click vclick = mVclick;

        if ((dirtyFlags & 0x2L) != 0) {
            this.vBack.setOnClickListener(mCallback177);
        }
    }

    /**
     * sourceId is not checked because only one listener, with id 1, exists. A tap before any
     * handler is set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vclick != null
        boolean vclick1 = false;
        // vclick
        MessageDetailActivity.Click vclick = mVclick;

        vclick1 = (vclick) != (null);
        if (vclick1) {
            vclick.back(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vclick
        flag 1 (0x2L): null
    flag mapping end*/
}
