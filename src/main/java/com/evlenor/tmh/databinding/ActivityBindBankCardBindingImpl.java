/*
 * Connects the bank-card binding screen's four clickable views (backBtn, scan, getVerificationCode
 * and ok) to a BindBankCardActivity.Click handler. The constructor maps the layout's views into a
 * 23-slot array and hands them to the superclass in parameter order. It then creates four
 * OnClickListener objects with source ids 1 to 4 and calls invalidateAll, so the first
 * executeBindings attaches them. A click goes through _internalCallbackOnClick, which reads mClick
 * only at click time, so setClick can swap the handler without reattaching listeners. mDirtyFlags,
 * guarded by synchronized(this), records pending work: 0x1 after setClick and 0x2 for a full
 * rebind.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.BindBankCardActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;
import com.evlenor.view.MyHEditText;

public class ActivityBindBankCardBindingImpl extends ActivityBindBankCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 are not listed here; they are
        // the root and the four clickable views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.person_info, 8);
        sViewsWithIds.put(R.id.rg, 9);
        sViewsWithIds.put(R.id.info1_iv, 10);
        sViewsWithIds.put(R.id.info2_iv, 11);
        sViewsWithIds.put(R.id.withdrawal_tips, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.bank_info, 14);
        sViewsWithIds.put(R.id.payment_account_layout, 15);
        sViewsWithIds.put(R.id.payment_account, 16);
        sViewsWithIds.put(R.id.payment_name_layout, 17);
        sViewsWithIds.put(R.id.payment_name, 18);
        sViewsWithIds.put(R.id.phone_number_layout, 19);
        sViewsWithIds.put(R.id.phone_number, 20);
        sViewsWithIds.put(R.id.verification_Code_layout, 21);
        sViewsWithIds.put(R.id.verification_Code, 22);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback209;
    @Nullable
    private final View.OnClickListener mCallback207;
    @Nullable
    private final View.OnClickListener mCallback206;
    @Nullable
    private final View.OnClickListener mCallback208;

    public ActivityBindBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, slots 0 to 22, so the highest mapped slot (22,
        // verification_Code) still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityBindBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order. For example,
        // slot 1 is passed as the ImageButton that becomes backBtn, and slot 2 is the ImageView
        // that becomes scan.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (ImageButton) bindings[1]
            , (TextView) bindings[14]
            , (ImageButton) bindings[6]
            , (TextView) bindings[3]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (View) bindings[13]
            , (TextView) bindings[4]
            , (MyHEditText) bindings[16]
            , (TextView) bindings[15]
            , (MyHEditText) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (MyHEditText) bindings[20]
            , (TextView) bindings[19]
            , (RadioGroup) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (MyHEditText) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[12]
            );
        // Tags on these views are cleared after mapping, which leaves them free for any other use
        // of setTag.
        this.backBtn.setTag(null);
        this.getVerificationCode.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.ok.setTag(null);
        this.scan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback209 = new OnClickListener(this, 4);
        mCallback207 = new OnClickListener(this, 2);
        mCallback206 = new OnClickListener(this, 1);
        mCallback208 = new OnClickListener(this, 3);
        // Must run after the four listeners exist, because the 0x2 flag it sets makes
        // executeBindings hand them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is replaced. Nothing is lost, because
                // 0x2 alone makes executeBindings attach every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id of the click variable. Any other id returns false, which tells the caller
        // this binding did not take the value. An object of the wrong type fails the cast with
        // ClassCastException.
        if (30 == variableId) {
            setClick((BindBankCardActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable BindBankCardActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(30) tells observers of click about the change. The rebind that
        // follows does no view work, because only 0x1 is set and the listeners already look up
        // mClick at click time.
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
            // Taking and clearing the flags under the lock keeps a flag set by another thread
            // during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindBankCardActivity.Click click = mClick;
        // Only the 0x2 bit attaches listeners. For example, after a lone setClick the snapshot is
        // 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backBtn.setOnClickListener(mCallback206);
            this.getVerificationCode.setOnClickListener(mCallback208);
            this.ok.setOnClickListener(mCallback209);
            this.scan.setOnClickListener(mCallback207);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 is back, 2 is
        // scan, 3 is getCardSendCode and 4 is ok. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                BindBankCardActivity.Click click = mClick;


                // While no handler is set, a click is dropped without any effect.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                BindBankCardActivity.Click click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from the scan view's listener, source id 2.
                    click.scan(callbackArg_0);
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                BindBankCardActivity.Click click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from the getVerificationCode view's listener, source id 3.
                    click.getCardSendCode(callbackArg_0);
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                BindBankCardActivity.Click click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from the ok view's listener, source id 4.
                    click.ok(callbackArg_0);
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
