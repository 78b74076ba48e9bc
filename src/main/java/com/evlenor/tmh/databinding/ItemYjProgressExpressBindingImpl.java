/*
 * Shows one CommissionLog2 entry: its state, info, time and express texts. It also shows either a
 * detail block or a plain info line, depending on whether express tracking data is present.
 * setData and invalidateAll set dirty bits and request a rebind. executeBindings then takes and
 * clears them under the lock, reads the item once, and uses further local bits so the express
 * message's data list is read only when the message exists.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.evlenor.model.CommissionLog2;
import com.evlenor.tmh.R;

import java.util.List;

public class ItemYjProgressExpressBindingImpl extends ItemYjProgressExpressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title has an id but no bound expression, so it is found at slot 7 and its tag is left
        // alone.
        sViewsWithIds.put(R.id.title, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;

    public ItemYjProgressExpressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the bound views at 1 to 6, and title at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemYjProgressExpressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes lInfo, slot 3 becomes lState and slot 7 becomes title; the remaining
        // bound views stay in private fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.lInfo.setTag(null);
        this.lState.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so a full invalidation recomputes every value.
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
        // 2 is the id for data, the same id that setData notifies with.
        if (2 == variableId) {
            setData((CommissionLog2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CommissionLog2 Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the new item; together with 0x2 it forms the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one step keeps a setData made mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommissionLog2 mData = this.mData;
        CommissionLog2.ExpressMessage mDataExpressMessage = null;
        String mDataLState = null;
        String mDataLExpress = null;
        String mDataTime = null;
        String mDataLInfo = null;
        CharSequence mDataExpressInfo = null;
        boolean mDataExpressMessageNotNull = false;
        boolean mDataExpressMessageNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (mData != null) {
                    mDataLState = mData.lState();
                    mDataLExpress = mData.lExpress();
                    mDataExpressMessage = mData.getExpressMessage();
                    mDataTime = mData.time();
                    mDataLInfo = mData.lInfo();
                    mDataExpressInfo = mData.expressInfo();
                }
                mDataExpressMessageNotNull = (mDataExpressMessage) != (null);
                mDataExpressMessageNull = (mDataExpressMessage) == (null);
                // A present message sets 0x20 and 0x100, and an absent one sets 0x10 and 0x200;
                // with no item, the message counts as absent.
                dirtyFlags |= mDataExpressMessageNotNull ? 0x20L : 0x10L;
                dirtyFlags |= mDataExpressMessageNull ? 0x200L : 0x100L;
        }
        boolean hasExpressData = false;
        boolean noExpressData = false;
        // 0x120 is set only when the message exists, so getData is called only in that case.
        if ((dirtyFlags & 0x120L) != 0) {
                List<CommissionLog2.ExpressMessageHandler> mDataExpressMessageData = (mDataExpressMessage != null) ? mDataExpressMessage.getData() : null;
                hasExpressData = (dirtyFlags & 0x20L) != 0 && mDataExpressMessageData != null;
                noExpressData = (dirtyFlags & 0x100L) != 0 && mDataExpressMessageData == null;
        }
        int expressDetailVisibility = 0;
        int expressInfoVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // Forces the result for an absent message, whose list was never read: no detail,
                // info shown. Example: a present message with a null list also gives
                // hasExpressData false and noExpressData true.
                if (!mDataExpressMessageNotNull) {
                    hasExpressData = false;
                }
                if (mDataExpressMessageNull) {
                    noExpressData = true;
                }
                dirtyFlags |= hasExpressData ? 0x8L : 0x4L;
                dirtyFlags |= noExpressData ? 0x80L : 0x40L;
                // the detail block shows when express data exists, the plain info otherwise
                expressDetailVisibility = hasExpressData ? View.VISIBLE : View.GONE;
                expressInfoVisibility = noExpressData ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.lInfo, mDataLInfo);
            TextViewBindingAdapter.setText(this.lState, mDataLState);
            // mboundView1 is the plain info line and mboundView2 is the detail block; after each
            // full pass exactly one of them is visible.
            TextViewBindingAdapter.setText(this.mboundView1, mDataExpressInfo);
            this.mboundView1.setVisibility(expressInfoVisibility);
            this.mboundView2.setVisibility(expressDetailVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, mDataTime);
            TextViewBindingAdapter.setText(this.mboundView6, mDataLExpress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
