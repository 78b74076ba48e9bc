/*
 * Wires the four filter radio buttons of the house-list screen to a click handler object held on
 * the binding. A static table maps layout view ids to slots in the bindings array that the
 * superclass fills. The constructor casts those slots into typed fields and creates one callback
 * per button, each carrying a fixed source id. invalidateAll marks the binding dirty and schedules
 * a rebind, and executeBindings then attaches the callbacks. Each click goes through
 * _internalCallbackOnClick, which picks the handler method from the source id and reads the
 * handler current at click time, so it can be set through setClick or setVariable with id 30.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.view.HEditText;
import com.android.view.PullListView;
import com.evlenor.tmh.LookHouseListActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;

public class ActivityLookHouseListBindingImpl extends ActivityLookHouseListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that need a reference but no binding expression get slots 5 to 11; slots 0 to 4
        // hold the root and the four buttons, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.imageView1, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.rg, 8);
        sViewsWithIds.put(R.id.no_date, 9);
        sViewsWithIds.put(R.id.no_data_iv, 10);
        sViewsWithIds.put(R.id.listview, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mClickListenerAll;
    @Nullable
    private final View.OnClickListener mClickListenerNotPass;
    @Nullable
    private final View.OnClickListener mClickListenerHasAudit;
    @Nullable
    private final View.OnClickListener mClickListenerToAudit;

    public ActivityLookHouseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one more than the highest slot index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLookHouseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle; each cast relies on the view at that slot having the listed type.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            , (RadioButton) bindings[2]
            , (ImageView) bindings[6]
            , (HEditText) bindings[7]
            , (PullListView) bindings[11]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[8]
            , (FrameLayout) bindings[5]
            , (RadioButton) bindings[3]
            );
        // The tags used to locate these views are cleared once they are mapped, leaving the views'
        // tags free for other use.
        this.all.setTag(null);
        this.hasAudit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notPass.setTag(null);
        this.toAudit.setTag(null);
        setRootTag(root);
        // listeners
        mClickListenerAll = new OnClickListener(this, 1);
        mClickListenerNotPass = new OnClickListener(this, 4);
        mClickListenerHasAudit = new OnClickListener(this, 2);
        mClickListenerToAudit = new OnClickListener(this, 3);
        // Marks the binding dirty so the first executeBindings pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings tests before attaching the listeners.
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
        // 30 is the id of the click variable; any other id returns false to report that this
        // binding does not hold that variable.
        if (30 == variableId) {
            setClick((LookHouseListActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable LookHouseListActivity.Click Click) {
        // The listeners read mClick only when a click happens, so a new handler takes effect on
        // the next click without reattaching them.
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
            // Copying and clearing under the lock means flags set by another thread during binding
            // cause a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LookHouseListActivity.Click Click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            this.all.setOnClickListener(mClickListenerAll);
            this.hasAudit.setOnClickListener(mClickListenerHasAudit);
            this.notPass.setOnClickListener(mClickListenerNotPass);
            this.toAudit.setOnClickListener(mClickListenerToAudit);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // When no handler is set, the click is ignored in every case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LookHouseListActivity.Click Click = mClick;
                boolean clickNotNull = false;

                clickNotNull = (Click) != (null);
                if (clickNotNull) {

                    Click.all(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LookHouseListActivity.Click Click = mClick;
                boolean clickNotNull = false;

                clickNotNull = (Click) != (null);
                if (clickNotNull) {

                    Click.hasAudit(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                LookHouseListActivity.Click Click = mClick;
                boolean clickNotNull = false;

                clickNotNull = (Click) != (null);
                if (clickNotNull) {

                    Click.toAudit(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                LookHouseListActivity.Click Click = mClick;
                boolean clickNotNull = false;

                clickNotNull = (Click) != (null);
                if (clickNotNull) {

                    Click.notAudit(view);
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
