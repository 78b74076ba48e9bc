/*
 * Concrete binding for activity_opera_guide. The constructor fills ten slots through mapBindings
 * using an id-to-slot table, passes the id'd views to the base class and keeps the root
 * ConstraintLayout and a FrameLayout itself. Pending work is a dirty-flag long guarded by
 * synchronized(this): setClick ORs in 0x1 and invalidateAll assigns 0x2. requestRebind then leads
 * to executeBindings, which clears the flags and, when 0x2 was set, puts one shared click listener
 * on the FrameLayout. That listener calls back into _internalCallbackOnClick, which reads the
 * current handler at click time and calls its kf method.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

/**
 * Implementing the callback Listener lets this instance be handed to the OnClickListener built in
 * the constructor. _internalCallbackOnClick is the method that callback needs.
 */
public class ActivityOperaGuideBindingImpl extends ActivityOperaGuideBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 through 9. Slots 0 and 1 have no entry here; the constructor
        // reads them as the root ConstraintLayout and the FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchLinear, 2);
        sViewsWithIds.put(R.id.imageView1, 3);
        sViewsWithIds.put(R.id.keyword, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.empty, 8);
        sViewsWithIds.put(R.id.kf, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ActivityOperaGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: indexes 0 to 9, the highest slot in sViewsWithIds (9) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOperaGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, empty comes
        // first and reads bindings[8], the slot R.id.empty has in the table. Pairing an index with
        // the wrong slot would store the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.android.view.HEditText) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tag once the view has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback34 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback34 is assigned, because the rebind it schedules installs that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 from setClick is replaced.
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, because the field
            // starts with every bit set and invalidateAll then leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the click variable's id, the same value setClick passes to notifyPropertyChanged.
        // Any other id returns false, meaning the variable was not handled.
        if (30 == variableId) {
            // A non-Click object makes this cast throw ClassCastException; null passes through and
            // clears the handler.
            setClick((com.evlenor.tmh.OperaGuideActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.OperaGuideActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // flags, so the bit is not lost between the two.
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
        // The flags are copied and zeroed in one locked step, so a setter racing with this pass
        // keeps its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.evlenor.tmh.OperaGuideActivity.Click click = mClick;

        // Only the full-invalidate bit installs the listener. A later setClick does not need to
        // reinstall it, because the handler is looked up when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback34);
        }
    }

    /**
     * Receives the source id given to the callback (1 here, not inspected) and the view that was
     * clicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.evlenor.tmh.OperaGuideActivity.Click click = mClick;


        // With no handler set, the click does nothing instead of throwing NullPointerException.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.kf(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
