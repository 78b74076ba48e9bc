/*
 * Connects the sign-agreement screen's views to a SignAgreementActivity.Click handler and observes
 * no model. The constructor maps the view tree into 24 slots, passes the views to
 * ActivitySignAgreementBinding, creates four click callbacks and marks the binding for a full
 * pass. executeBindings attaches those callbacks only on that full pass. Each click then goes
 * through _internalCallbackOnClick, which calls the handler held in mClick at that moment, so a
 * later setClick needs no rebinding.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

/**
 * Implements the callback Listener so the four OnClickListeners can route clicks back into
 * _internalCallbackOnClick here.
 */
public class ActivitySignAgreementBindingImpl extends ActivitySignAgreementBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes stays null because this layout has no included sub-layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 hold the outer LinearLayout and the four clickable views found by their
        // binding tags (theFront 1, reverseSide 2, agreenment 3, ok 4). The id-mapped views fill
        // slots 5 to 23, which is why 24 slots are requested. R.id.root maps to slot 5, a
        // RelativeLayout that is distinct from the LinearLayout in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.v_title, 6);
        sViewsWithIds.put(R.id.v_back, 7);
        sViewsWithIds.put(R.id.v_close, 8);
        sViewsWithIds.put(R.id.v_right, 9);
        sViewsWithIds.put(R.id.line0, 10);
        sViewsWithIds.put(R.id.img, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.name_ed, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.id_card, 15);
        sViewsWithIds.put(R.id.id_card_ed, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.card_id_photo, 18);
        sViewsWithIds.put(R.id.please_upload_card_id_photo, 19);
        sViewsWithIds.put(R.id.fAdd, 20);
        sViewsWithIds.put(R.id.the_front_of_id_card, 21);
        sViewsWithIds.put(R.id.reverse_of_id_card, 22);
        sViewsWithIds.put(R.id.read_and_agree, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills the 24-slot array from the inflated tree, using the tags and the
     * sViewsWithIds map.
     */
    public ActivitySignAgreementBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySignAgreementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable slots, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (com.android.view.HEditText) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.android.view.HEditText) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags that were used for mapping frees each bound view's tag for the app.
        this.agreenment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ok.setTag(null);
        this.reverseSide.setTag(null);
        this.theFront.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        // Source ids are 1 for the front photo, 2 for the reverse photo, 3 for the agreement text
        // and 4 for ok; _internalCallbackOnClick switches on them.
        mCallback52 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first pass attaches the four listeners.
        invalidateAll();
    }

    /**
     * Bit 0x2 means a full rebind and 0x1 a new Click; this method assigns 0x2 outright.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (30 == variableId) {
            setClick((com.evlenor.tmh.SignAgreementActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is never tested in executeBindings, so this call only records the handler. Listeners
     * that are already attached read mClick when clicked.
     */
    @Override
    public void setClick(@Nullable com.evlenor.tmh.SignAgreementActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * There are no observable slots (the constructor passes 0), so no field notification ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps changes made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.SignAgreementActivity.Click click = mClick;

        // Example: right after construction the flags are 0x2, so the listeners are attached.
        // After a later setClick the flags are 0x1, and since 0x1 & 0x2 is 0, no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.agreenment.setOnClickListener(mCallback54);
            this.ok.setOnClickListener(mCallback55);
            this.reverseSide.setOnClickListener(mCallback53);
            this.theFront.setOnClickListener(mCallback52);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // SignAgreementActivity.click.sign();
        com.evlenor.tmh.SignAgreementActivity.Click androidDatabindingExpUnaryMethodSignCallbackArg00 = null;
        // SignAgreementActivity.click != null
        boolean clickJavaLangObjectNull = false;
        // SignAgreementActivity.click.signAgreenment();
        com.evlenor.tmh.SignAgreementActivity.Click androidDatabindingExpUnaryMethodSignAgreenmentCallbackArg00 = null;
        // SignAgreementActivity.click.uploadReversePhoto(view)
        com.evlenor.tmh.SignAgreementActivity.Click androidDatabindingExpUnaryMethodUploadReversePhotoCallbackArg00 = null;
        // SignAgreementActivity.click != null
        boolean clickJavaLangObjectNull_1 = false;
        // SignAgreementActivity.click.uploadFrontPhoto(view);
        com.evlenor.tmh.SignAgreementActivity.Click androidDatabindingExpUnaryMethodUploadFrontPhotoCallbackArg00 = null;



        // Each case checks mClick at click time and does nothing if it is null. Cases 1 and 2 pass
        // the clicked view to the upload methods; cases 3 and 4 call signAgreenment and sign with
        // no arguments.
        switch(sourceId) {
            case 4: {
                clickJavaLangObjectNull_1 = (mClick) != (null);
                if (clickJavaLangObjectNull_1) {
                    // SignAgreementActivity.click.sign()
                    androidDatabindingExpUnaryMethodSignCallbackArg00 = mClick;
                    androidDatabindingExpUnaryMethodSignCallbackArg00.sign();
                }
                break;
            }
            case 1: {
                clickJavaLangObjectNull = (mClick) != (null);
                if (clickJavaLangObjectNull) {
                    // SignAgreementActivity.click.uploadFrontPhoto(view)
                    androidDatabindingExpUnaryMethodUploadFrontPhotoCallbackArg00 = mClick;
                    androidDatabindingExpUnaryMethodUploadFrontPhotoCallbackArg00.uploadFrontPhoto(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (mClick) != (null);
                if (clickJavaLangObjectNull) {
                    // SignAgreementActivity.click.signAgreenment()
                    androidDatabindingExpUnaryMethodSignAgreenmentCallbackArg00 = mClick;
                    androidDatabindingExpUnaryMethodSignAgreenmentCallbackArg00.signAgreenment();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (mClick) != (null);
                if (clickJavaLangObjectNull) {
                    // SignAgreementActivity.click.uploadReversePhoto(view)
                    androidDatabindingExpUnaryMethodUploadReversePhotoCallbackArg00 = mClick;
                    androidDatabindingExpUnaryMethodUploadReversePhotoCallbackArg00.uploadReversePhoto(callbackArg_0);
                }
                break;
            }
        }
    }

    // callbacks
    @Nullable
    private final View.OnClickListener mCallback55;
    /**
     * These listeners are set once in the constructor; each forwards its fixed source id to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback53;
}
