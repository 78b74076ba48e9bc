/*
 * Connects the withdrawal screen's layout to a WithdrawalActivity.Click handler. The constructor
 * maps 23 views and builds six click listeners. executeBindings then attaches those listeners, and
 * each tap passes through _internalCallbackOnClick to the matching Click method. Pending work
 * lives in mDirtyFlags, a bit set guarded by synchronized(this): 0x1 marks a new Click and 0x2
 * marks a full invalidation. The Click is read at tap time, not at bind time, so replacing it
 * changes behaviour without re-attaching any listener.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.tmh.R;

public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are mapped; it is handed to mapBindings together with
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 22 of the bindings array. Slot 0 is the root and slots 1 to
        // 6 are found by their binding tags, so 23 slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 7);
        sViewsWithIds.put(R.id.line0, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.reference_background, 10);
        sViewsWithIds.put(R.id.bind_iv, 11);
        sViewsWithIds.put(R.id.have_not_bind_wechat, 12);
        sViewsWithIds.put(R.id.arrow_right_gray, 13);
        sViewsWithIds.put(R.id.bank_img, 14);
        sViewsWithIds.put(R.id.bank_name, 15);
        sViewsWithIds.put(R.id.receipt_within_24_hours, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.withdrawal_amount, 18);
        sViewsWithIds.put(R.id.rmb, 19);
        sViewsWithIds.put(R.id.money, 20);
        sViewsWithIds.put(R.id.line2, 21);
        sViewsWithIds.put(R.id.can_withdrawal_amount, 22);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback194;
    /**
     * Each listener is built in the constructor with a source id: 189 gets 1, 190 gets 2, 191 gets
     * 3, 192 gets 4, 193 gets 5 and 194 gets 6.
     */
    @Nullable
    private final View.OnClickListener mCallback192;
    @Nullable
    private final View.OnClickListener mCallback189;
    @Nullable
    private final View.OnClickListener mCallback193;
    @Nullable
    private final View.OnClickListener mCallback191;
    @Nullable
    private final View.OnClickListener mCallback190;

    public ActivityWithdrawalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the bindings array size, one more than the largest slot (22) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. Each slot is cast and passed
        // in the superclass constructor's parameter order, so a wrong index or type fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (com.android.view.HEditText) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the binding tags that mapBindings used to find the six clickable views and the
        // root.
        this.goToBind.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modify.setTag(null);
        this.ok.setTag(null);
        this.withdrawToBankCard.setTag(null);
        this.withdrawToWechat.setTag(null);
        this.withdrawalAllAmount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback194 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 6);
        // The second argument is the source id that _internalCallbackOnClick switches on;
        // mCallback194 above uses 6, which ends in Click.ok.
        mCallback192 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        mCallback189 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        mCallback193 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 5);
        mCallback191 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback190 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, because the pass it schedules reads them. It also
        // narrows the all-ones starting value of mDirtyFlags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; only 0x2 drives any work
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the id that setClick passes to notifyPropertyChanged. Any other id leaves
        // variableSet false, telling the caller the variable was not accepted.
        if (30 == variableId) {
            setClick((com.evlenor.tmh.WithdrawalActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.WithdrawalActivity.Click Click) {
        // Stored before the flag is raised, so later taps see the new handler. A null Click is
        // accepted and makes every tap do nothing.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running meanwhile sets bits for the
            // next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.WithdrawalActivity.Click Click = mClick;
        // Example: after construction the flags are 0x2, so all six listeners are attached. A
        // later setClick leaves only 0x1, so this test fails and nothing is re-attached, which is
        // enough because taps read mClick themselves.
        if ((dirtyFlags & 0x2L) != 0) {

            this.goToBind.setOnClickListener(mCallback191);
            this.modify.setOnClickListener(mCallback192);
            this.ok.setOnClickListener(mCallback194);
            this.withdrawToBankCard.setOnClickListener(mCallback189);
            this.withdrawToWechat.setOnClickListener(mCallback190);
            this.withdrawalAllAmount.setOnClickListener(mCallback193);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 withdrawToBankCard, 2 withdrawToWechat, 3
        // goToBind, 4 modify, 5 withdrawalAllAmount, 6 ok. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Read once into a local so the null test and the call use the same reference even
                // if setClick runs in between.
                com.evlenor.tmh.WithdrawalActivity.Click Click = mClick;
                // Click != null
                boolean ClickjavaLangObjectNull = false;



                ClickjavaLangObjectNull = (Click) != (null);
                // With no Click set, the tap is ignored rather than throwing.
                if (ClickjavaLangObjectNull) {


                    Click.withdrawToBank(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.evlenor.tmh.WithdrawalActivity.Click Click = mClick;
                // Click != null
                boolean ClickjavaLangObjectNull = false;



                ClickjavaLangObjectNull = (Click) != (null);
                if (ClickjavaLangObjectNull) {


                    Click.withdrawToWechat(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.evlenor.tmh.WithdrawalActivity.Click Click = mClick;
                // Click != null
                boolean ClickjavaLangObjectNull = false;



                ClickjavaLangObjectNull = (Click) != (null);
                if (ClickjavaLangObjectNull) {


                    // Taps on the goToBind view arrive here and call wxLogin.
                    Click.wxLogin(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.evlenor.tmh.WithdrawalActivity.Click Click = mClick;
                // Click != null
                boolean ClickjavaLangObjectNull = false;



                ClickjavaLangObjectNull = (Click) != (null);
                if (ClickjavaLangObjectNull) {


                    Click.modify(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.evlenor.tmh.WithdrawalActivity.Click Click = mClick;
                // Click != null
                boolean ClickjavaLangObjectNull = false;



                ClickjavaLangObjectNull = (Click) != (null);
                if (ClickjavaLangObjectNull) {


                    // Taps on withdrawalAllAmount call withdrawalAll.
                    Click.withdrawalAll(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.evlenor.tmh.WithdrawalActivity.Click Click = mClick;
                // Click != null
                boolean ClickjavaLangObjectNull = false;



                ClickjavaLangObjectNull = (Click) != (null);
                if (ClickjavaLangObjectNull) {


                    // Taps on the ok view, listener id 6, end here.
                    Click.ok(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
