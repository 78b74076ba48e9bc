/*
 * Binds an edit-client screen to an IntentClient model and an Eclick handler. executeBindings
 * pushes the client's name, cstUserId and handTel into three HEditText fields, and text watchers
 * write user edits back into the same client, so the data flows both ways. A long of dirty bits,
 * guarded by synchronizing on this, records what changed: setters and onFieldChange set bits, and
 * executeBindings takes and clears them to pick which views to refresh. Two click listeners carry
 * source ids 1 and 2 into _internalCallbackOnClick, which calls the Eclick's vBack or ok only when
 * a handler is set.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class EditClientInfoActivityBindingImpl extends EditClientInfoActivityBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with these ids are found by id rather than by tag and are stored at the given
        // index. Indexes 0 to 5 hold the tagged views the constructor reads, so 6 to 15 fill the
        // rest of the 16 slots passed to mapBindings.
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.v_title, 7);
        sViewsWithIds.put(R.id.v_close, 8);
        sViewsWithIds.put(R.id.v_right, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.id_card, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.tel, 14);
        sViewsWithIds.put(R.id.line3, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener idCardEdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the user edits idCardEd: it reads the text and stores it as the client's
        // cstUserId. The client is copied to a local so a concurrent setIClient1 cannot swap it
        // between the null check and the call. With no client set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of iClient1.cstUserId
            //         is iClient1.setCstUserId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardEd);
            // localize variables for thread safety
            // iClient1
            com.evlenor.model.IntentClient iClient1 = mIClient1;



            if ((iClient1) != null) {
                // read iClient1.setCstUserId((java.lang.String) callbackArg_0)
                iClient1.setCstUserId((java.lang.String) callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener nameEdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back as the cstUserId listener, but from nameEd into setName.
        @Override
        public void onChange() {
            // Inverse of iClient1.name
            //         is iClient1.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEd);
            // localize variables for thread safety
            // iClient1
            com.evlenor.model.IntentClient iClient1 = mIClient1;



            if ((iClient1) != null) {
                // read iClient1.setName((java.lang.String) callbackArg_0)
                iClient1.setName((java.lang.String) callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener telEdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back again, from telEd into setHandTel.
        @Override
        public void onChange() {
            // Inverse of iClient1.handTel
            //         is iClient1.setHandTel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(telEd);
            // localize variables for thread safety
            // iClient1
            com.evlenor.model.IntentClient iClient1 = mIClient1;



            if ((iClient1) != null) {
                // read iClient1.setHandTel((java.lang.String) callbackArg_0)
                iClient1.setHandTel((java.lang.String) callbackArg_0);
            }
        }
    };
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    /**
     * Click listener for ok, while mCallback92 serves vBack; both are created once in the
     * constructor and attached in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    /**
     * Maps the inflated root into a 16-slot array, then hands off to the private constructor,
     * which casts each slot to its view.
     */
    public EditClientInfoActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EditClientInfoActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observation slot; setIClient1 uses slot 0 to watch the client
        // for property changes.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (com.android.view.HEditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.android.view.HEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.android.view.HEditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views, since they are now held in
        // fields.
        this.idCardEd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEd.setTag(null);
        this.ok.setTag(null);
        this.telEd.setTag(null);
        this.vBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Source ids come back through _internalCallbackOnClick. executeBindings attaches
        // mCallback92 to vBack and mCallback93 to ok, so id 1 means back and id 2 means ok.
        mCallback93 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x20 and schedules the first executeBindings. That pass installs the watchers
        // and click listeners and, because every read mask includes 0x20, also fills all three
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is in every mask executeBindings tests, so it
                // forces a full refresh and reinstalls the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2, which executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (44 == variableId) {
            setIClient1((com.evlenor.model.IntentClient) variable);
        }
        else if (38 == variableId) {
            setEclick((com.evlenor.tmh.EditClientInfoActivity.Eclick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIClient1(@Nullable com.evlenor.model.IntentClient IClient1) {
        // Moves observation slot 0 to the new client before storing it, so later property changes
        // on that object reach onFieldChange. Bit 0x1 then makes the next pass re-read all three
        // fields.
        updateRegistration(0, IClient1);
        this.mIClient1 = IClient1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setEclick(@Nullable com.evlenor.tmh.EditClientInfoActivity.Eclick Eclick) {
        // Only stores the handler and sets 0x2. No mask in executeBindings includes 0x2, because
        // the click cases read mEclick when a click happens, so this rebind refreshes no view.
        this.mEclick = Eclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIClient1((com.evlenor.model.IntentClient) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIClient1(com.evlenor.model.IntentClient IClient1, int fieldId) {
        // A fieldId of 0 is treated like a new client and sets 0x1, which re-reads every field.
        // Ids 35, 69 and 67 set the single bits that the flag mapping below gives to name,
        // cstUserId and handTel. Returning true reports that a view may need updating.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive while the views are
        // updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.model.IntentClient iClient1 = mIClient1;
        java.lang.String iClient1CstUserId = null;
        com.evlenor.tmh.EditClientInfoActivity.Eclick eclick = mEclick;
        java.lang.String iClient1Name = null;
        java.lang.String iClient1HandTel = null;

        // 0x3d is every bit except 0x2: 0x20 | 0x10 | 0x8 | 0x4 | 0x1. Each inner mask pairs one
        // field bit with 0x1 and 0x20. For example, 0x31 = 0x20 | 0x10 | 0x1, so a handTel change
        // alone re-reads only handTel, while a new client re-reads all three. With a null client
        // the strings stay null and the fields are set to null.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (iClient1 != null) {
                        // read iClient1.handTel
                        iClient1HandTel = iClient1.getHandTel();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (iClient1 != null) {
                        // read iClient1.cstUserId
                        iClient1CstUserId = iClient1.getCstUserId();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (iClient1 != null) {
                        // read iClient1.name
                        iClient1Name = iClient1.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardEd, iClient1CstUserId);
        }
        // Bit 0x20 comes only from invalidateAll. The watchers and click listeners are therefore
        // attached on the first pass and after later invalidateAll calls, not on ordinary field
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardEd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardEdandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEdandroidTextAttrChanged);
            this.ok.setOnClickListener(mCallback93);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telEd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telEdandroidTextAttrChanged);
            this.vBack.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEd, iClient1Name);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.telEd, iClient1HandTel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mEclick to a local and calls it only when it is non-null, so clicks
        // before setEclick do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eclick != null
                boolean eclickJavaLangObjectNull = false;
                // eclick
                com.evlenor.tmh.EditClientInfoActivity.Eclick eclick = mEclick;



                eclickJavaLangObjectNull = (eclick) != (null);
                if (eclickJavaLangObjectNull) {




                    eclick.vBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eclick != null
                boolean eclickJavaLangObjectNull = false;
                // eclick
                com.evlenor.tmh.EditClientInfoActivity.Eclick eclick = mEclick;



                eclickJavaLangObjectNull = (eclick) != (null);
                if (eclickJavaLangObjectNull) {




                    eclick.ok(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iClient1
        flag 1 (0x2L): eclick
        flag 2 (0x4L): iClient1.name
        flag 3 (0x8L): iClient1.cstUserId
        flag 4 (0x10L): iClient1.handTel
        flag 5 (0x20L): null
    flag mapping end*/
}
