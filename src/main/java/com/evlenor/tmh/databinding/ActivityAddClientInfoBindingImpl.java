/*
 * Binds a screen holding up to four IntentClientTo records to its views. Each record's name,
 * cstUserId and handTel values flow into twelve HEditText fields, and text typed into those fields
 * flows back into the same record. Setters store a record or the Click handler, mark bits in
 * mDirtyFlags and request a rebind, while property changes on a registered record reach
 * onFieldChange, which marks finer bits. executeBindings later takes and clears those bits under
 * the object lock and rewrites only the fields whose masks they hit; the full-invalidate bit also
 * attaches nine click listeners and twelve text watchers. Clicks arrive in
 * _internalCallbackOnClick with a source id from 1 to 9 and are passed to whichever Click object
 * is set at that moment.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

/**
 * Implements the Listener of the click-callback class, so each OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityAddClientInfoBindingImpl extends ActivityAddClientInfoBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 22 to 56 of the 57-slot
     * bindings array; slots 0 to 21 hold the other views passed to the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry pairs a view id with an index, and the constructor casts those same indices,
        // so an index changed here must also change where the constructor reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        // The root container takes slot 22, and the constructor passes it to the superclass as a
        // RelativeLayout.
        sViewsWithIds.put(R.id.root, 22);
        sViewsWithIds.put(R.id.v_title, 23);
        sViewsWithIds.put(R.id.v_right, 24);
        // Each client block takes eight consecutive slots in the order root, intent_client view,
        // name, line, id_card, line, tel, line: client 1 uses 25 to 32, client 2 uses 33 to 40,
        // client 3 uses 41 to 48 and client 4 uses 49 to 56.
        sViewsWithIds.put(R.id.intent_client1_root, 25);
        sViewsWithIds.put(R.id.intent_client1, 26);
        sViewsWithIds.put(R.id.name1, 27);
        sViewsWithIds.put(R.id.line11, 28);
        sViewsWithIds.put(R.id.id_card1, 29);
        sViewsWithIds.put(R.id.line21, 30);
        sViewsWithIds.put(R.id.tel1, 31);
        sViewsWithIds.put(R.id.line31, 32);
        sViewsWithIds.put(R.id.intent_client2_root, 33);
        sViewsWithIds.put(R.id.intent_client2, 34);
        sViewsWithIds.put(R.id.name2, 35);
        sViewsWithIds.put(R.id.line12, 36);
        sViewsWithIds.put(R.id.id_card2, 37);
        sViewsWithIds.put(R.id.line22, 38);
        sViewsWithIds.put(R.id.tel2, 39);
        sViewsWithIds.put(R.id.line32, 40);
        sViewsWithIds.put(R.id.intent_client3_root, 41);
        sViewsWithIds.put(R.id.intent_client3, 42);
        sViewsWithIds.put(R.id.name3, 43);
        sViewsWithIds.put(R.id.line13, 44);
        sViewsWithIds.put(R.id.id_card3, 45);
        sViewsWithIds.put(R.id.line23, 46);
        sViewsWithIds.put(R.id.tel3, 47);
        sViewsWithIds.put(R.id.line33, 48);
        sViewsWithIds.put(R.id.intent_client4_root, 49);
        sViewsWithIds.put(R.id.intent_client4, 50);
        sViewsWithIds.put(R.id.name4, 51);
        sViewsWithIds.put(R.id.line14, 52);
        sViewsWithIds.put(R.id.id_card4, 53);
        sViewsWithIds.put(R.id.line24, 54);
        sViewsWithIds.put(R.id.tel4, 55);
        sViewsWithIds.put(R.id.line34, 56);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 0 and 20 have no field in the superclass, so they are kept here; slot 20 is one of the
     * three views wired to the add action in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    /**
     * Click listeners are built once in the constructor and attached only on a full invalidate.
     * The numeric suffix of a field does not match its source id: mCallback64, for example,
     * carries id 9 and is attached to ok.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * mCallback61, mCallback62 and mCallback63 carry ids 6, 7 and 8, each on a different view, and
     * all three end in the same add call.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Pushes text typed in idCardEd1 into client 1's cstUserId; executeBindings attaches it to
     * idCardEd1 as the text-change callback, and the other eleven listeners below follow the same
     * pattern for their own field and client.
     */
    private android.databinding.InverseBindingListener idCardEd1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient1.getCstUserId()
            //         is mIClient1.setCstUserId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardEd1);
            // localize variables for thread safety
            // iClient1 != null
            boolean iClient1JavaLangObjectNull = false;
            // iClient1
            com.evlenor.model.IntentClientTo iClient1 = mIClient1;

            iClient1JavaLangObjectNull = (iClient1) != (null);
            // With no client bound, the typed text is stored nowhere but the view, and the next
            // rebind after a client is set replaces it with that client's value.
            if (iClient1JavaLangObjectNull) {
                // If the model's setter raises a change for this property, onChangeIClient1 marks
                // bit 0x40 and the rebind writes the same string back; the text adapter skips text
                // that has not changed, so the field is not reset while typing.
                iClient1.setCstUserId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as idCardEd1, but reads idCardEd2 and writes client 2, whose cstUserId changes
     * map to bit 0x8000.
     */
    private android.databinding.InverseBindingListener idCardEd2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient2.getCstUserId()
            //         is mIClient2.setCstUserId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardEd2);
            // localize variables for thread safety
            // iClient2
            com.evlenor.model.IntentClientTo iClient2 = mIClient2;
            // iClient2 != null
            boolean iClient2JavaLangObjectNull = false;

            iClient2JavaLangObjectNull = (iClient2) != (null);
            if (iClient2JavaLangObjectNull) {
                iClient2.setCstUserId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener idCardEd3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient3.getCstUserId()
            //         is mIClient3.setCstUserId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardEd3);
            // localize variables for thread safety
            // iClient3 != null
            boolean iClient3JavaLangObjectNull = false;
            // iClient3
            com.evlenor.model.IntentClientTo iClient3 = mIClient3;

            iClient3JavaLangObjectNull = (iClient3) != (null);
            if (iClient3JavaLangObjectNull) {
                iClient3.setCstUserId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener idCardEd4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient4.getCstUserId()
            //         is mIClient4.setCstUserId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardEd4);
            // localize variables for thread safety
            // iClient4 != null
            boolean iClient4JavaLangObjectNull = false;
            // iClient4
            com.evlenor.model.IntentClientTo iClient4 = mIClient4;

            iClient4JavaLangObjectNull = (iClient4) != (null);
            if (iClient4JavaLangObjectNull) {
                iClient4.setCstUserId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Name fields write through setName; a name change raised by client 1 would set bit 0x20,
     * which refreshes only nameEd1.
     */
    private android.databinding.InverseBindingListener nameEd1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient1.getName()
            //         is mIClient1.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEd1);
            // localize variables for thread safety
            // iClient1
            com.evlenor.model.IntentClientTo iClient1 = mIClient1;
            // iClient1 != null
            boolean iClient1JavaLangObjectNull = false;

            iClient1JavaLangObjectNull = (iClient1) != (null);
            if (iClient1JavaLangObjectNull) {
                iClient1.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener nameEd2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient2.getName()
            //         is mIClient2.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEd2);
            // localize variables for thread safety
            // iClient2
            com.evlenor.model.IntentClientTo iClient2 = mIClient2;
            // iClient2 != null
            boolean iClient2JavaLangObjectNull = false;

            iClient2JavaLangObjectNull = (iClient2) != (null);
            if (iClient2JavaLangObjectNull) {
                iClient2.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener nameEd3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient3.getName()
            //         is mIClient3.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEd3);
            // localize variables for thread safety
            // iClient3 != null
            boolean iClient3JavaLangObjectNull = false;
            // iClient3
            com.evlenor.model.IntentClientTo iClient3 = mIClient3;

            iClient3JavaLangObjectNull = (iClient3) != (null);
            if (iClient3JavaLangObjectNull) {
                iClient3.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener nameEd4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient4.getName()
            //         is mIClient4.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEd4);
            // localize variables for thread safety
            // iClient4
            com.evlenor.model.IntentClientTo iClient4 = mIClient4;
            // iClient4 != null
            boolean iClient4JavaLangObjectNull = false;

            iClient4JavaLangObjectNull = (iClient4) != (null);
            if (iClient4JavaLangObjectNull) {
                iClient4.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Phone fields write through setHandTel; a matching change raised by client 1 would set bit
     * 0x80, which refreshes only telEd1.
     */
    private android.databinding.InverseBindingListener telEd1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient1.getHandTel()
            //         is mIClient1.setHandTel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(telEd1);
            // localize variables for thread safety
            // iClient1 != null
            boolean iClient1JavaLangObjectNull = false;
            // iClient1
            com.evlenor.model.IntentClientTo iClient1 = mIClient1;

            iClient1JavaLangObjectNull = (iClient1) != (null);
            if (iClient1JavaLangObjectNull) {
                iClient1.setHandTel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener telEd2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient2.getHandTel()
            //         is mIClient2.setHandTel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(telEd2);
            // localize variables for thread safety
            // iClient2 != null
            boolean iClient2JavaLangObjectNull = false;
            // iClient2
            com.evlenor.model.IntentClientTo iClient2 = mIClient2;

            iClient2JavaLangObjectNull = (iClient2) != (null);
            if (iClient2JavaLangObjectNull) {
                iClient2.setHandTel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener telEd3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient3.getHandTel()
            //         is mIClient3.setHandTel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(telEd3);
            // localize variables for thread safety
            // iClient3 != null
            boolean iClient3JavaLangObjectNull = false;
            // iClient3
            com.evlenor.model.IntentClientTo iClient3 = mIClient3;

            iClient3JavaLangObjectNull = (iClient3) != (null);
            if (iClient3JavaLangObjectNull) {
                iClient3.setHandTel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Last of the twelve write-back listeners; client 4 maps handTel changes to bit 0x400.
     */
    private android.databinding.InverseBindingListener telEd4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIClient4.getHandTel()
            //         is mIClient4.setHandTel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(telEd4);
            // localize variables for thread safety
            // iClient4
            com.evlenor.model.IntentClientTo iClient4 = mIClient4;
            // iClient4 != null
            boolean iClient4JavaLangObjectNull = false;

            iClient4JavaLangObjectNull = (iClient4) != (null);
            if (iClient4JavaLangObjectNull) {
                iClient4.setHandTel(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 57-slot array from the layout's
     * binding tags and from sViewsWithIds, then hands that array to the private constructor.
     */
    public ActivityAddClientInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Captures the mapped views, clears their tags, builds the click listeners and requests the
     * first full bind.
     */
    private ActivityAddClientInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the localFieldId values 0 to 3 that
        // the client setters give updateRegistration and that onFieldChange switches on. The view
        // arguments must follow the superclass constructor's parameter order, with each index
        // agreeing with the slot chosen in sViewsWithIds or by the layout tags.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[53]
            , (com.android.view.HEditText) bindings[4]
            , (com.android.view.HEditText) bindings[8]
            , (com.android.view.HEditText) bindings[12]
            , (com.android.view.HEditText) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.support.constraint.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.support.constraint.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.support.constraint.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[50]
            , (android.support.constraint.ConstraintLayout) bindings[49]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[51]
            , (com.android.view.HEditText) bindings[3]
            , (com.android.view.HEditText) bindings[7]
            , (com.android.view.HEditText) bindings[11]
            , (com.android.view.HEditText) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[55]
            , (com.android.view.HEditText) bindings[5]
            , (com.android.view.HEditText) bindings[9]
            , (com.android.view.HEditText) bindings[13]
            , (com.android.view.HEditText) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // mapBindings located these views by their tags; the tags are cleared once the views have
        // been captured.
        this.addClient.setTag(null);
        this.addNewClientInfo.setTag(null);
        this.delete2.setTag(null);
        this.delete3.setTag(null);
        this.delete4.setTag(null);
        this.idCardEd1.setTag(null);
        this.idCardEd2.setTag(null);
        this.idCardEd3.setTag(null);
        this.idCardEd4.setTag(null);
        // The root LinearLayout has no superclass field, so it is cast and kept in this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.nameEd1.setTag(null);
        this.nameEd2.setTag(null);
        this.nameEd3.setTag(null);
        this.nameEd4.setTag(null);
        this.ok.setTag(null);
        this.telEd1.setTag(null);
        this.telEd2.setTag(null);
        this.telEd3.setTag(null);
        this.telEd4.setTag(null);
        this.vBack.setTag(null);
        this.vClose.setTag(null);
        // Marks root as belonging to this binding, so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback56 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Each listener holds this binding and a source id from 1 to 9; the switch in
        // _internalCallbackOnClick routes by that id, so ids must stay unique and agree with its
        // cases.
        mCallback64 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 9);
        mCallback59 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        mCallback62 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 7);
        mCallback63 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 8);
        mCallback57 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        mCallback60 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 5);
        mCallback58 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback61 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 6);
        // invalidateAll comes last because it requests the first rebind, the only pass that
        // attaches listeners and watchers, so every view and callback that pass uses must already
        // be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any bits already set, including the all-ones
                // starting value of mDirtyFlags, are replaced by bit 17 alone. That is enough
                // because every mask in executeBindings includes 0x20000.
                mDirtyFlags = 0x20000L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, read under the same lock the setters write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id to the matching typed setter and returns false for ids this
     * layout does not declare, so the caller can tell the value was ignored; a value of the wrong
     * type for a known id fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44, 43, 41 and 84 are the ids of clients 1 to 4 and 70 is the id of aclick; each setter
        // reports its change with the same id through notifyPropertyChanged.
        if (44 == variableId) {
            setIClient1((com.evlenor.model.IntentClientTo) variable);
        }
        else if (70 == variableId) {
            setAclick((com.evlenor.tmh.AddClientInfoActivity.Click) variable);
        }
        else if (84 == variableId) {
            setIClient4((com.evlenor.model.IntentClientTo) variable);
        }
        else if (41 == variableId) {
            setIClient3((com.evlenor.model.IntentClientTo) variable);
        }
        else if (43 == variableId) {
            setIClient2((com.evlenor.model.IntentClientTo) variable);
        }
        else {
            // Unknown ids leave every variable unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The observer moves to the new client before the field and dirty bit change, so later
     * property changes on the old client no longer reach onChangeIClient1.
     */
    @Override
    public void setIClient1(@Nullable com.evlenor.model.IntentClientTo IClient1) {
        // Slot 0 belongs to client 1, and onFieldChange uses the same number to route its changes
        // back here; passing null only drops the old registration.
        updateRegistration(0, IClient1);
        this.mIClient1 = IClient1;
        synchronized(this) {
            // Bit 0x1 alone refreshes all three of client 1's fields because each of their masks
            // contains it: 0x1 & 0x20021 is nonzero, so nameEd1 is rewritten, and the same holds
            // for 0x20041 and 0x20081.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see the variable change under the same id that
        // setVariable accepts.
        notifyPropertyChanged(44);
        // Repeated requests before the pass runs lead to a single executeBindings call, which
        // reads whichever client is current by then.
        super.requestRebind();
    }
    /**
     * The handler is only stored, not observed. Clicks read mAclick when they happen, so a new
     * handler takes effect on the next click without any view update, and its bit 0x10 appears in
     * none of the masks in executeBindings.
     */
    @Override
    public void setAclick(@Nullable com.evlenor.tmh.AddClientInfoActivity.Click aclick) {
        this.mAclick = aclick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * Same steps as setIClient1 but with slot 1 and bit 0x2; slots run 1 for client 4, 2 for
     * client 3 and 3 for client 2, so slot and bit numbers do not follow the client number.
     */
    @Override
    public void setIClient4(@Nullable com.evlenor.model.IntentClientTo IClient4) {
        updateRegistration(1, IClient4);
        this.mIClient4 = IClient4;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /**
     * Client 3 uses slot 2 and bit 0x4.
     */
    @Override
    public void setIClient3(@Nullable com.evlenor.model.IntentClientTo IClient3) {
        updateRegistration(2, IClient3);
        this.mIClient3 = IClient3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Client 2 uses slot 3 and bit 0x8.
     */
    @Override
    public void setIClient2(@Nullable com.evlenor.model.IntentClientTo IClient2) {
        updateRegistration(3, IClient2);
        this.mIClient2 = IClient2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Called when a registered client reports a change. localFieldId is the slot given to
     * updateRegistration, so slot 1 goes to client 4 and slot 3 goes to client 2. Returning true
     * makes the binding schedule a rebind, while false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIClient1((com.evlenor.model.IntentClientTo) object, fieldId);
            case 1 :
                return onChangeIClient4((com.evlenor.model.IntentClientTo) object, fieldId);
            case 2 :
                return onChangeIClient3((com.evlenor.model.IntentClientTo) object, fieldId);
            case 3 :
                return onChangeIClient2((com.evlenor.model.IntentClientTo) object, fieldId);
        }
        // Only slots 0 to 3 are registered by the setters, so any other slot reports no change.
        return false;
    }
    /**
     * Turns a property id from client 1 into its dirty bit, following the flag map at the end of
     * the class: 0 (the whole object) sets 0x1 so all three fields refresh, 35 sets the name bit
     * 0x20, 69 the cstUserId bit 0x40 and 67 the handTel bit 0x80.
     */
    private boolean onChangeIClient1(com.evlenor.model.IntentClientTo IClient1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id leaves the views alone and returns false, so no rebind is
        // requested for it.
        return false;
    }
    /**
     * Same mapping for client 4 with bits 0x2, 0x100, 0x200 and 0x400; a name change with id 35
     * updates only nameEd4, because 0x100 appears only in the masks 0x20702 and 0x20102.
     */
    private boolean onChangeIClient4(com.evlenor.model.IntentClientTo IClient4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Client 3 maps ids 0, 35, 69 and 67 to bits 0x4, 0x800, 0x1000 and 0x2000.
     */
    private boolean onChangeIClient3(com.evlenor.model.IntentClientTo IClient3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Client 2 maps to bits 0x8, 0x4000, 0x8000 and 0x10000; its handTel bit 0x10000 is the
     * highest per-field bit, just below the full-invalidate bit 0x20000.
     */
    private boolean onChangeIClient2(com.evlenor.model.IntentClientTo IClient2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the scheduled rebind pass. It takes a snapshot of the dirty bits, reads only the
     * client properties those bits need, attaches listeners on a full invalidate, and then writes
     * each text field whose mask is hit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock the setters use means a change arriving
        // while this method runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String iClient4Name = null;
        java.lang.String iClient3CstUserId = null;
        java.lang.String iClient2Name = null;
        java.lang.String iClient4CstUserId = null;
        java.lang.String iClient1Name = null;
        java.lang.String iClient2CstUserId = null;
        // Clients are copied from their fields once, so every read below uses the same objects
        // even if a setter runs meanwhile.
        com.evlenor.model.IntentClientTo iClient1 = mIClient1;
        java.lang.String iClient3HandTel = null;
        com.evlenor.tmh.AddClientInfoActivity.Click aclick = mAclick;
        java.lang.String iClient4HandTel = null;
        com.evlenor.model.IntentClientTo iClient4 = mIClient4;
        com.evlenor.model.IntentClientTo iClient3 = mIClient3;
        java.lang.String iClient1CstUserId = null;
        java.lang.String iClient2HandTel = null;
        java.lang.String iClient1HandTel = null;
        com.evlenor.model.IntentClientTo iClient2 = mIClient2;
        java.lang.String iClient3Name = null;

        // 0x200e1 combines client 1's object bit 0x1, its field bits 0x20, 0x40 and 0x80, and the
        // full-invalidate bit 0x20000; if none of these is set, no client 1 getter runs.
        if ((dirtyFlags & 0x200e1L) != 0) {
            // With a null client the three strings stay null and are still written below when
            // their masks hit, which leaves the fields empty.
            if (iClient1 != null) {
                // read iClient1.name
                if ((dirtyFlags & 0x20021L) != 0) {
                    // Worked case: a name-only change sets 0x20, which hits 0x20021 but not
                    // 0x20081 or 0x20041, so only getName runs and only nameEd1 is rewritten.
                    iClient1Name = iClient1.getName();
                }
                // read iClient1.handTel
                if ((dirtyFlags & 0x20081L) != 0) {
                    iClient1HandTel = iClient1.getHandTel();
                }
                // read iClient1.cstUserId
                if ((dirtyFlags & 0x20041L) != 0) {
                    iClient1CstUserId = iClient1.getCstUserId();
                }
            }
        }
        // 0x20702 combines client 4's object bit 0x2 with its field bits 0x100, 0x200 and 0x400
        // and the full-invalidate bit.
        if ((dirtyFlags & 0x20702L) != 0) {
            if (iClient4 != null) {
                // read iClient4.cstUserId
                if ((dirtyFlags & 0x20202L) != 0) {
                    iClient4CstUserId = iClient4.getCstUserId();
                }
                // read iClient4.name
                if ((dirtyFlags & 0x20102L) != 0) {
                    iClient4Name = iClient4.getName();
                }
                // read iClient4.handTel
                if ((dirtyFlags & 0x20402L) != 0) {
                    iClient4HandTel = iClient4.getHandTel();
                }
            }
        }
        // 0x23804 covers client 3: object bit 0x4 plus field bits 0x800, 0x1000 and 0x2000 and the
        // full-invalidate bit.
        if ((dirtyFlags & 0x23804L) != 0) {
            if (iClient3 != null) {
                // read iClient3.cstUserId
                if ((dirtyFlags & 0x21004L) != 0) {
                    iClient3CstUserId = iClient3.getCstUserId();
                }
                // read iClient3.handTel
                if ((dirtyFlags & 0x22004L) != 0) {
                    iClient3HandTel = iClient3.getHandTel();
                }
                // read iClient3.name
                if ((dirtyFlags & 0x20804L) != 0) {
                    iClient3Name = iClient3.getName();
                }
            }
        }
        // 0x3c008 covers client 2: object bit 0x8 plus field bits 0x4000, 0x8000 and 0x10000 and
        // the full-invalidate bit.
        if ((dirtyFlags & 0x3c008L) != 0) {
            if (iClient2 != null) {
                // read iClient2.handTel
                if ((dirtyFlags & 0x30008L) != 0) {
                    iClient2HandTel = iClient2.getHandTel();
                }
                // read iClient2.name
                if ((dirtyFlags & 0x24008L) != 0) {
                    iClient2Name = iClient2.getName();
                }
                // read iClient2.cstUserId
                if ((dirtyFlags & 0x28008L) != 0) {
                    iClient2CstUserId = iClient2.getCstUserId();
                }
            }
        }
        // Only a full invalidate wires listeners, and invalidateAll is what sets this bit; later
        // passes leave the listeners attached and touch text only.
        if ((dirtyFlags & 0x20000L) != 0) {
            // addClient, addNewClientInfo and mboundView20 all reach the add action through ids 6,
            // 7 and 8; delete buttons exist only for clients 2 to 4.
            this.addClient.setOnClickListener(mCallback61);
            this.addNewClientInfo.setOnClickListener(mCallback62);
            this.delete2.setOnClickListener(mCallback58);
            this.delete3.setOnClickListener(mCallback59);
            this.delete4.setOnClickListener(mCallback60);
            // The last argument is the write-back listener that stores typed text in the client;
            // the before, on and after callbacks are null because only the write-back is needed.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardEd1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardEd1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardEd2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardEd2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardEd3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardEd3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardEd4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardEd4androidTextAttrChanged);
            this.mboundView20.setOnClickListener(mCallback63);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEd1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEd1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEd2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEd2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEd3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEd3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEd4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEd4androidTextAttrChanged);
            // ok carries id 9, vBack id 1 and vClose id 2, matching the cases in
            // _internalCallbackOnClick.
            this.ok.setOnClickListener(mCallback64);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telEd1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telEd1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telEd2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telEd2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telEd3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telEd3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telEd4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telEd4androidTextAttrChanged);
            this.vBack.setOnClickListener(mCallback56);
            this.vClose.setOnClickListener(mCallback57);
        }
        // Text is written after the watchers are attached, so any text change here also runs the
        // matching write-back listener, which stores the same string back into the client it came
        // from.
        if ((dirtyFlags & 0x20041L) != 0) {
            // Each text mask joins the full-invalidate bit, the client's object bit and one field
            // bit: 0x20041 is 0x20000, 0x1 and client 1's cstUserId bit 0x40.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardEd1, iClient1CstUserId);
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardEd2, iClient2CstUserId);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardEd3, iClient3CstUserId);
        }
        if ((dirtyFlags & 0x20202L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardEd4, iClient4CstUserId);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEd1, iClient1Name);
        }
        if ((dirtyFlags & 0x24008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEd2, iClient2Name);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEd3, iClient3Name);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEd4, iClient4Name);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telEd1, iClient1HandTel);
        }
        // Client 2's phone mask 0x30008 is the full-invalidate bit, object bit 0x8 and handTel bit
        // 0x10000.
        if ((dirtyFlags & 0x30008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telEd2, iClient2HandTel);
        }
        if ((dirtyFlags & 0x22004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telEd3, iClient3HandTel);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telEd4, iClient4HandTel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // aclick != null
        boolean aclickJavaLangObjectNull = false;
        // aclick
        com.evlenor.tmh.AddClientInfoActivity.Click aclick = mAclick;

        // Source ids follow listener construction: 1 is vBack, 2 vClose, 3 to 5 delete2 to
        // delete4, 6 to 8 add and 9 ok; an id with no case does nothing.
        switch(sourceId) {
            case 1: {
                // aclick != null
                aclickJavaLangObjectNull = (aclick) != (null);
                // With no Click object set the click is dropped, which also covers clicks that
                // happen before setAclick runs.
                if (aclickJavaLangObjectNull) {
                    aclick.vBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                // aclick != null
                aclickJavaLangObjectNull = (aclick) != (null);
                if (aclickJavaLangObjectNull) {
                    aclick.vClose(callbackArg_0);
                }
                break;
            }
            case 3: {
                // aclick != null
                aclickJavaLangObjectNull = (aclick) != (null);
                if (aclickJavaLangObjectNull) {
                    aclick.delete2(callbackArg_0);
                }
                break;
            }
            case 4: {
                // aclick != null
                aclickJavaLangObjectNull = (aclick) != (null);
                if (aclickJavaLangObjectNull) {
                    aclick.delete3(callbackArg_0);
                }
                break;
            }
            case 5: {
                // aclick != null
                aclickJavaLangObjectNull = (aclick) != (null);
                if (aclickJavaLangObjectNull) {
                    aclick.delete4(callbackArg_0);
                }
                break;
            }
            // Ids 6, 7 and 8 come from three different views but make the same add call, so the
            // handler can tell them apart only by the View argument.
            case 6: {
                // aclick != null
                aclickJavaLangObjectNull = (aclick) != (null);
                if (aclickJavaLangObjectNull) {
                    aclick.add(callbackArg_0);
                }
                break;
            }
            case 7: {
                // aclick != null
                aclickJavaLangObjectNull = (aclick) != (null);
                if (aclickJavaLangObjectNull) {
                    aclick.add(callbackArg_0);
                }
                break;
            }
            case 8: {
                // aclick != null
                aclickJavaLangObjectNull = (aclick) != (null);
                if (aclickJavaLangObjectNull) {
                    aclick.add(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from the ok view, attached through mCallback64.
            case 9: {
                // aclick != null
                aclickJavaLangObjectNull = (aclick) != (null);
                if (aclickJavaLangObjectNull) {
                    aclick.ok(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iClient1
        flag 1 (0x2L): iClient4
        flag 2 (0x4L): iClient3
        flag 3 (0x8L): iClient2
        flag 4 (0x10L): aclick
        flag 5 (0x20L): iClient1.name
        flag 6 (0x40L): iClient1.cstUserId
        flag 7 (0x80L): iClient1.handTel
        flag 8 (0x100L): iClient4.name
        flag 9 (0x200L): iClient4.cstUserId
        flag 10 (0x400L): iClient4.handTel
        flag 11 (0x800L): iClient3.name
        flag 12 (0x1000L): iClient3.cstUserId
        flag 13 (0x2000L): iClient3.handTel
        flag 14 (0x4000L): iClient2.name
        flag 15 (0x8000L): iClient2.cstUserId
        flag 16 (0x10000L): iClient2.handTel
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
