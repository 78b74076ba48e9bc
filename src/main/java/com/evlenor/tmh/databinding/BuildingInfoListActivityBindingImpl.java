/*
 * Concrete binding for building_info_list_activity that routes clicks on the back image and the
 * close text to the activity's Click handler. The constructor fills a six-slot view array, passes
 * the views to the superclass, creates two listeners numbered 1 and 2, and then invalidates so
 * that the first executeBindings pass attaches them. The setters and executeBindings share
 * mDirtyFlags under a lock on this. Each click rereads mVclick when it arrives, so replacing the
 * handler needs no new listeners.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.tmh.R;

public class BuildingInfoListActivityBindingImpl extends BuildingInfoListActivityBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are views found by id; slots 0 to 2 hold the root LinearLayout, vBack and
        // close.
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.v_title, 4);
        sViewsWithIds.put(R.id.listView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at first, so a binding is pending. Bit 0x8 is a full rebind, 0x4 a new
     * handler, and 0x1 a change in the real-name model.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    @Nullable
    private final android.view.View.OnClickListener mCallback196;

    public BuildingInfoListActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BuildingInfoListActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: slot 0, the real-name model, is the only one that
        // onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.android.view.PullListView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.close.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback195 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // mCallback195 carries id 1 and is attached to vBack; this listener carries id 2 and is
        // attached to close. Both ids are matched in _internalCallbackOnClick.
        mCallback196 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough, because that bit makes executeBindings attach
                // both listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 71 goes to setIntent, 56 to setVclick and 19 to setRealNameAuth; any other
        // id returns false and changes nothing.
        if (71 == variableId) {
            setIntent((android.content.Intent) variable);
        }
        else if (56 == variableId) {
            setVclick((com.evlenor.tmh.BuildingInfoListActivity.Click) variable);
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
        this.mIntent = Intent;
    }
    @Override
    public void setVclick(@Nullable com.evlenor.tmh.BuildingInfoListActivity.Click Vclick) {
        // Marks bit 0x4, notifies property 56 and requests a rebind. Clicks see the new handler
        // because the listeners read mVclick at click time.
        this.mVclick = Vclick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRealNameAuth(@Nullable com.evlenor.model.RealNameAuthentic RealNameAuth) {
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
        // Only fieldId 0, a change to the whole object, marks bit 0x1 and returns true.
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
        // Takes and clears the flags atomically, so a bit set during this pass schedules another
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.BuildingInfoListActivity.Click vclick = mVclick;
        // Only a full invalidation attaches the listeners; for example, flags of 0x4 from
        // setVclick skip this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.close.setOnClickListener(mCallback196);
            this.vBack.setOnClickListener(mCallback195);
        }
    }

    // sourceId is the id each listener was created with in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 forwards to vBack and id 2 to close; other ids do nothing.
        switch (sourceId) {
            case 1: {
                com.evlenor.tmh.BuildingInfoListActivity.Click vclick = mVclick;
                // With no handler set, the click is dropped.
                boolean vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {
                    vclick.vBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.evlenor.tmh.BuildingInfoListActivity.Click vclick = mVclick;
                boolean vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {
                    vclick.close(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
