/*
 * Connects the views of a registration form to one RegisterWDModel held in mRegister. It keeps the
 * two in step in both directions, and sends user actions to the model. Model reads land in the
 * text fields, and an observed field change marks one bit in the dirty-flag mask mDirtyFlags;
 * executeBindings then re-reads and rewrites only the views whose mask matches. Edits typed into
 * the fields flow back through the InverseBindingListener fields into the model's setters.
 * Text-change, click and focus events arrive through callback objects tagged with an int id and
 * are dispatched by the three _internalCallback methods. A full pass (flag 0x8000) must run first,
 * because only that pass attaches the watchers and listeners.
 */
package com.evlenor.tmh.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.AfterTextChanged;
import com.evlenor.tmh.generated.callback.OnClickListener;
import com.evlenor.tmh.generated.callback.OnFocusChangeListener;

/**
 * Implements the three callback listener interfaces so that each AfterTextChanged, OnClickListener
 * and OnFocusChangeListener object built in the constructor can call back here. The int given to
 * each callback's constructor comes back as sourceId, so those numbers and the switch cases below
 * must stay in step.
 */
public class FragmentWdRegisterBindingImpl extends FragmentWdRegisterBinding implements AfterTextChanged.Listener, OnClickListener.Listener, OnFocusChangeListener.Listener {

    /**
     * No included sub-layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 24 to 36 are found by view id, while
     * slots 0 to 23 are found by the tags the layout gives its bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attention, 24);
        sViewsWithIds.put(R.id.fill_in_customer_name_layout, 25);
        sViewsWithIds.put(R.id.fill_in_phone_number_layout, 26);
        sViewsWithIds.put(R.id.regist_textview_left_layout, 27);
        sViewsWithIds.put(R.id.please_enter_the_verification_code_layout, 28);
        sViewsWithIds.put(R.id.business_license_layout, 29);
        sViewsWithIds.put(R.id.store_name_layout, 30);
        sViewsWithIds.put(R.id.area_ll_layout, 31);
        sViewsWithIds.put(R.id.address_layout, 32);
        sViewsWithIds.put(R.id.business_scope_layout, 33);
        sViewsWithIds.put(R.id.promoter_tel_layout, 34);
        sViewsWithIds.put(R.id.fill_in_pwd_layout, 35);
        sViewsWithIds.put(R.id.make_sure_psw_layout, 36);
    }

    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mPromoterTelCallback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mFillInPhoneNumberCallback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mRegistTextviewLeftCallback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mFillInPwdCallback;
    @Nullable
    private final View.OnClickListener mScan2Callback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mAddressCallback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mFillInCustomerNameCallback;
    @Nullable
    private final View.OnClickListener mScan1Callback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mBusinessScopeCallback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mStoreNameCallback;
    @Nullable
    private final View.OnClickListener mIsLook2Callback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mBusinessLicenseCallback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mAreaLlCallback;
    @Nullable
    private final View.OnClickListener mOkCallback;
    /**
     * The only focus listener here: the business license field sends focus changes to the model
     * through source id 8.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mBusinessLicenseFocusCallback;
    @Nullable
    private final View.OnClickListener mTmhUserAgreementTipCallback;
    @Nullable
    private final View.OnClickListener mLoginCallback;
    @Nullable
    private final View.OnClickListener mAreaLlClickCallback;
    @Nullable
    private final View.OnClickListener mIsLook1Callback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mPleaseEnterTheVerificationCodeCallback;
    @Nullable
    private final View.OnClickListener mTmhUserAgreementCallback;
    @Nullable
    private final View.OnClickListener mGetVerificationCodeCallback;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mMakeSurePswCallback;
    @Nullable
    private final View.OnClickListener mUserPolicyCallback;
    /**
     * Two-way path for the address field: when its text changes, the watcher set up in
     * executeBindings fires this, and the current text is read as a String and stored with
     * setAddress. With no model bound the edit is dropped, and the field then only holds the text
     * on screen.
     */
    private InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.address.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(address);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setAddress(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The view named businessLicense is paired with the model property companyID, both here and in
     * executeBindings under mask 0x8021, so its edits go to setCompanyID.
     */
    private InverseBindingListener businessLicenseandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.companyID.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(businessLicense);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setCompanyID(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener businessScopeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.businessScope.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(businessScope);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setBusinessScope(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Customer-name edits go to setCstName; the matching read in executeBindings is under mask
     * 0x8003.
     */
    private InverseBindingListener fillInCustomerNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.cstName.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fillInCustomerName);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setCstName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Phone-number edits go to setTel; the matching read is under mask 0x8005.
     */
    private InverseBindingListener fillInPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.tel.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fillInPhoneNumber);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setTel(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The first password field writes to setPassword, and the confirmation field below writes to
     * setSurePassword, so the model holds both strings for comparison on its side.
     */
    private InverseBindingListener fillInPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.password.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fillInPwd);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener makeSurePswandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.surePassword.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(makeSurePsw);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setSurePassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Verification-code edits go to setCode; the matching read is under mask 0x8011.
     */
    private InverseBindingListener pleaseEnterTheVerificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.code.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(pleaseEnterTheVerificationCode);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The view named promoterTel is paired with recommendTel; reads are under mask 0x8801.
     */
    private InverseBindingListener promoterTelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.recommendTel.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(promoterTel);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setRecommendTel(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The view named registTextviewLeft is paired with the model property cardId, under mask
     * 0x8009.
     */
    private InverseBindingListener registTextviewLeftandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.cardId.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(registTextviewLeft);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setCardId(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The view named storeName is paired with companyName, under mask 0x8041.
     */
    private InverseBindingListener storeNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterWDModel.companyName.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(storeName);
            com.evlenor.model.RegisterWDModel register = mRegister;
            // try to set value only in case register is not null already
            if ((register != null)) {
                register.setCompanyName(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills an array of 37 slots (0 to 36): the
     * root scroll view in slot 0, the tagged views in 1 to 23, and the id-mapped views in 24 to
     * 36.
     */
    public FragmentWdRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private FragmentWdRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single slot 0 used by
        // updateRegistration in setRegister. The casts that follow hand each array slot to the
        // base class in the order its constructor declares its view fields, so reordering either
        // side misassigns views.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[21]
                , (com.android.view.HEditText) bindings[11]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[20]
                , (com.evlenor.view.AutoTextView) bindings[10]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[24]
                , (com.android.view.HEditText) bindings[7]
                , (android.widget.TextView) bindings[29]
                , (com.android.view.HEditText) bindings[12]
                , (android.widget.TextView) bindings[33]
                , (com.android.view.HEditText) bindings[1]
                , (android.widget.TextView) bindings[25]
                , (com.android.view.HEditText) bindings[3]
                , (android.widget.TextView) bindings[26]
                , (com.android.view.HEditText) bindings[14]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[23]
                , (com.android.view.HEditText) bindings[16]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[22]
                , (com.android.view.HEditText) bindings[5]
                , (android.widget.TextView) bindings[28]
                , (com.android.view.HEditText) bindings[13]
                , (android.widget.TextView) bindings[34]
                , (com.android.view.HEditText) bindings[4]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (com.android.view.HEditText) bindings[9]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[19]
                , (com.evlenor.view.AutoTextView) bindings[18]
        );
        // Clears the tag each bound view carried once it has been located, so later lookups don't
        // see it and the view's tag slot is free again.
        this.UserPolicy.setTag(null);
        this.address.setTag(null);
        this.and.setTag(null);
        this.areaLl.setTag(null);
        this.businessLicense.setTag(null);
        this.businessScope.setTag(null);
        this.fillInCustomerName.setTag(null);
        this.fillInPhoneNumber.setTag(null);
        this.fillInPwd.setTag(null);
        this.getVerificationCode.setTag(null);
        this.isLook1.setTag(null);
        this.isLook2.setTag(null);
        this.login.setTag(null);
        this.makeSurePsw.setTag(null);
        // Slot 0 is the root of the layout; it is kept here because the base class has no field
        // for it.
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.ok.setTag(null);
        this.pleaseEnterTheVerificationCode.setTag(null);
        this.promoterTel.setTag(null);
        this.registTextviewLeft.setTag(null);
        this.scan1.setTag(null);
        this.scan2.setTag(null);
        this.storeName.setTag(null);
        this.tmhUserAgreement.setTag(null);
        this.tmhUserAgreementTip.setTag(null);
        // Marks the root with this binding so the binding can later be found again from the view.
        setRootTag(root);
        // listeners
        mPromoterTelCallback = new AfterTextChanged(this, 15);
        mFillInPhoneNumberCallback = new AfterTextChanged(this, 3);
        mRegistTextviewLeftCallback = new AfterTextChanged(this, 4);
        mFillInPwdCallback = new AfterTextChanged(this, 16);
        mScan2Callback = new OnClickListener(this, 9);
        mAddressCallback = new AfterTextChanged(this, 13);
        mFillInCustomerNameCallback = new AfterTextChanged(this, 1);
        mScan1Callback = new OnClickListener(this, 2);
        mBusinessScopeCallback = new AfterTextChanged(this, 14);
        mStoreNameCallback = new AfterTextChanged(this, 10);
        mIsLook2Callback = new OnClickListener(this, 19);
        mBusinessLicenseCallback = new AfterTextChanged(this, 7);
        mAreaLlCallback = new AfterTextChanged(this, 11);
        mOkCallback = new OnClickListener(this, 23);
        mBusinessLicenseFocusCallback = new OnFocusChangeListener(this, 8);
        mTmhUserAgreementTipCallback = new OnClickListener(this, 20);
        mLoginCallback = new OnClickListener(this, 24);
        mAreaLlClickCallback = new OnClickListener(this, 12);
        mIsLook1Callback = new OnClickListener(this, 17);
        mPleaseEnterTheVerificationCodeCallback = new AfterTextChanged(this, 5);
        mTmhUserAgreementCallback = new OnClickListener(this, 21);
        mGetVerificationCodeCallback = new OnClickListener(this, 6);
        mMakeSurePswCallback = new AfterTextChanged(this, 18);
        mUserPolicyCallback = new OnClickListener(this, 22);
        // Schedules the first full pass; until it runs, no watcher, listener or label text is
        // attached to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any field bits pending are dropped, which is harmless
            // because every read-and-set mask in executeBindings includes 0x8000, so a full pass
            // refreshes everything anyway.
            mDirtyFlags = 0x8000L;
        }
        // Queues executeBindings rather than running it at once, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the field bits set by onChangeRegister, counts as pending
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 85 is the id of the register variable; any other id is refused and reported as not set,
        // so the caller can tell the variable does not belong to this layout.
        if (85 == variableId) {
            setRegister((com.evlenor.model.RegisterWDModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegister(@Nullable com.evlenor.model.RegisterWDModel Register) {
        // Replaces whatever model was observed in local slot 0 with the new one, so property
        // changes of this model reach onFieldChange with localFieldId 0.
        updateRegistration(0, Register);
        this.mRegister = Register;
        synchronized (this) {
            // Bit 0x1 is part of every model mask in executeBindings, so a new model re-reads and
            // rewrites every bound field. It does not set 0x8000, so the listeners stay as the
            // full pass left them.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 85 changed, then a rebind is queued.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other localFieldId is ignored and returns
        // false, asking for no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeRegister((com.evlenor.model.RegisterWDModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a model property id into its dirty bit: 61 to 0x2 (cstName), 16 to 0x4 (tel), 34 to
     * 0x8 (cardId), 45 to 0x10 (code), 10 to 0x20 (companyID), 4 to 0x40 (companyName), 13 and 47
     * to 0x80 and 0x100 (the area text), 65 to 0x200 (address), 26 to 0x400 (businessScope), 59 to
     * 0x800 (recommendTel), 11 to 0x1000 (password), 36 to 0x2000 (surePassword), 85 to 0x4000
     * (register). Each pairing is confirmed by the mask that reads that property in
     * executeBindings.
     */
    private boolean onChangeRegister(com.evlenor.model.RegisterWDModel Register, int fieldId) {
        // Field id 0 is handled like a new model: bit 0x1 makes every field be re-read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them inside one lock, so a change that arrives
        // during the pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence registerBusinessScope = null;
        java.lang.CharSequence registerCompanyName = null;
        java.lang.CharSequence registerTel = null;
        // Works on a local copy of mRegister so a model swapped in during the pass cannot mix two
        // models' values.
        com.evlenor.model.RegisterWDModel register = mRegister;
        java.lang.CharSequence registerProvince = null;
        java.lang.CharSequence registerCity = null;
        boolean registerProvinceIsNull = false;
        boolean registerCityIsNull = false;
        java.lang.String registerAreaText = null;
        boolean registerRegister = false;
        java.lang.CharSequence registerCode = null;
        java.lang.CharSequence registerCardId = null;
        java.lang.CharSequence registerCstName = null;
        java.lang.CharSequence registerSurePassword = null;
        java.lang.CharSequence registerCompanyID = null;
        java.lang.CharSequence registerRecommendTel = null;
        java.lang.CharSequence registerAddress = null;
        java.lang.CharSequence registerPassword = null;

        // 0xffff covers bits 0 to 15, every bit that onChangeRegister, setRegister or
        // invalidateAll can set.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Each read below is guarded by its own bit plus 0x1 (new model) and 0x8000 (full
            // pass). With a null model the value stays null and the matching view is later
            // cleared.
            if ((dirtyFlags & 0x8401L) != 0) {
                if (register != null) {
                    // read Register.businessScope
                    registerBusinessScope = register.getBusinessScope();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (register != null) {
                    // read Register.companyName
                    registerCompanyName = register.getCompanyName();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                if (register != null) {
                    // read Register.tel
                    registerTel = register.getTel();
                }
            }
            // Province and city are always read together, so the area text never pairs a fresh
            // value with a stale one.
            if ((dirtyFlags & 0x8181L) != 0) {
                if (register != null) {
                    // read Register.province
                    registerProvince = register.getProvince();
                    // read Register.city
                    registerCity = register.getCity();
                }
                // A null model leaves both values null, so both flags are true and the area text
                // below comes out empty.
                registerProvinceIsNull = registerProvince == null;
                registerCityIsNull = registerCity == null;
                if ((dirtyFlags & 0x8181L) != 0) {
                    if (registerProvinceIsNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x8181L) != 0) {
                    if (registerCityIsNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Mask 0xc001 is bit 0x4000 plus new model and full pass; registerRegister stays false
            // when no model is bound.
            if ((dirtyFlags & 0xc001L) != 0) {
                if (register != null) {
                    // read Register.register
                    registerRegister = register.getRegister();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                if (register != null) {
                    // read Register.code
                    registerCode = register.getCode();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                if (register != null) {
                    // read Register.cardId
                    registerCardId = register.getCardId();
                }
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                if (register != null) {
                    // read Register.cstName
                    registerCstName = register.getCstName();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                if (register != null) {
                    // read Register.password
                    registerPassword = register.getPassword();
                }
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                if (register != null) {
                    // read Register.surePassword
                    registerSurePassword = register.getSurePassword();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (register != null) {
                    // read Register.companyID
                    registerCompanyID = register.getCompanyID();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (register != null) {
                    // read Register.recommendTel
                    registerRecommendTel = register.getRecommendTel();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (register != null) {
                    // read Register.address
                    registerAddress = register.getAddress();
                }
            }
        }
        // The leading empty string makes + join the two CharSequences as Strings. Example:
        // province "North" and city null give "North"; both present give "North" directly followed
        // by the city with no separator.
        if ((dirtyFlags & 0x8181L) != 0) {
            // area text is the province followed by the city, each empty when missing
            registerAreaText = "" + (registerProvinceIsNull ? "" : registerProvince) + (registerCityIsNull ? "" : registerCity);
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
            // Everything in this block runs only on a full pass: click handlers, text watchers
            // with their inverse listeners, and the fixed label texts from string resources. A
            // setRegister or field change alone never reattaches them.
            this.UserPolicy.setOnClickListener(mUserPolicyCallback);
            TextViewBindingAdapter.setText(this.UserPolicy, this.UserPolicy.getResources().getString(R.string.UserPolicy));
            // setTextWatcher installs one watcher that calls the model's afterTextChanged path
            // through mAddressCallback and also calls the inverse listener. That listener is what
            // pushes typed text into the model.
            TextViewBindingAdapter.setTextWatcher(this.address, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mAddressCallback, addressandroidTextAttrChanged);
            TextViewBindingAdapter.setText(this.and, this.and.getResources().getString(R.string.and));
            this.areaLl.setOnClickListener(mAreaLlClickCallback);
            // The area view gets an after-text callback but a null inverse listener, so its text
            // moves only from the model to the view; the model hears of edits only through
            // afterTextChanged with code 64.
            TextViewBindingAdapter.setTextWatcher(this.areaLl, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mAreaLlCallback, (android.databinding.InverseBindingListener) null);
            // Focus changes of the business license field go to the model via source id 8.
            this.businessLicense.setOnFocusChangeListener(mBusinessLicenseFocusCallback);
            TextViewBindingAdapter.setTextWatcher(this.businessLicense, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mBusinessLicenseCallback, businessLicenseandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.businessScope, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mBusinessScopeCallback, businessScopeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fillInCustomerName, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mFillInCustomerNameCallback, fillInCustomerNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fillInPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mFillInPhoneNumberCallback, fillInPhoneNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fillInPwd, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mFillInPwdCallback, fillInPwdandroidTextAttrChanged);
            this.getVerificationCode.setOnClickListener(mGetVerificationCodeCallback);
            this.isLook1.setOnClickListener(mIsLook1Callback);
            this.isLook2.setOnClickListener(mIsLook2Callback);
            this.login.setOnClickListener(mLoginCallback);
            TextViewBindingAdapter.setTextWatcher(this.makeSurePsw, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mMakeSurePswCallback, makeSurePswandroidTextAttrChanged);
            this.ok.setOnClickListener(mOkCallback);
            TextViewBindingAdapter.setTextWatcher(this.pleaseEnterTheVerificationCode, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mPleaseEnterTheVerificationCodeCallback, pleaseEnterTheVerificationCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.promoterTel, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mPromoterTelCallback, promoterTelandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.registTextviewLeft, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mRegistTextviewLeftCallback, registTextviewLeftandroidTextAttrChanged);
            this.scan1.setOnClickListener(mScan1Callback);
            this.scan2.setOnClickListener(mScan2Callback);
            TextViewBindingAdapter.setTextWatcher(this.storeName, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mStoreNameCallback, storeNameandroidTextAttrChanged);
            this.tmhUserAgreement.setOnClickListener(mTmhUserAgreementCallback);
            TextViewBindingAdapter.setText(this.tmhUserAgreement, this.tmhUserAgreement.getResources().getString(R.string.privacy_rights));
            this.tmhUserAgreementTip.setOnClickListener(mTmhUserAgreementTipCallback);
            TextViewBindingAdapter.setText(this.tmhUserAgreementTip, this.tmhUserAgreementTip.getResources().getString(R.string.wd_regist1));
        }
        // Each setText uses the same mask as its read above, so the view gets exactly the value
        // read in this pass, and null when no model is bound. TextViewBindingAdapter.setText skips
        // unchanged text, which keeps model-to-view writes from setting off the inverse listener
        // in an endless cycle.
        if ((dirtyFlags & 0x8201L) != 0) {
            TextViewBindingAdapter.setText(this.address, registerAddress);
        }
        if ((dirtyFlags & 0x8181L) != 0) {
            TextViewBindingAdapter.setText(this.areaLl, registerAreaText);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            TextViewBindingAdapter.setText(this.businessLicense, registerCompanyID);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            TextViewBindingAdapter.setText(this.businessScope, registerBusinessScope);
        }
        if ((dirtyFlags & 0x8003L) != 0) {
            TextViewBindingAdapter.setText(this.fillInCustomerName, registerCstName);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            TextViewBindingAdapter.setText(this.fillInPhoneNumber, registerTel);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            TextViewBindingAdapter.setText(this.fillInPwd, registerPassword);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setText(this.makeSurePsw, registerSurePassword);
        }
        // Bit 0x4000 controls only this: the ok button is enabled when the model's register value
        // is true and disabled when it is false or no model is bound.
        if ((dirtyFlags & 0xc001L) != 0) {
            this.ok.setEnabled(registerRegister);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText(this.pleaseEnterTheVerificationCode, registerCode);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            TextViewBindingAdapter.setText(this.promoterTel, registerRecommendTel);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            TextViewBindingAdapter.setText(this.registTextviewLeft, registerCardId);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.storeName, registerCompanyName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        // Each case re-reads mRegister and skips the call when it is null, so typing before a
        // model is bound has no effect.
        com.evlenor.model.RegisterWDModel register = mRegister;

        // Every field except business scope passes a distinct single-bit code to afterTextChanged:
        // customer name 1, phone 2, card id 4, code 8, license 16, store 32, area 64, address 128,
        // promoter 256, password 512, confirmation 1024. Ids with no case are ignored.
        switch (sourceId) {
            case 15: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 256);
                }
                break;
            }
            case 3: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 4);
                }
                break;
            }
            case 16: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 512);
                }
                break;
            }
            case 13: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 128);
                }
                break;
            }
            case 1: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 1);
                }
                break;
            }
            // Business scope is the one text field routed to afterisBusinessTextChanged instead of
            // the shared method.
            case 14: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterisBusinessTextChanged((callbackArg_0));
                }
                break;
            }
            case 10: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 32);
                }
                break;
            }
            case 7: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 16);
                }
                break;
            }
            case 18: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 1024);
                }
                break;
            }
            case 5: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 8);
                }
                break;
            }
            case 11: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.afterTextChanged(callbackArg_0, 64);
                }
                break;
            }
        }
    }

    /**
     * Source ids come from the click listeners built in the constructor: 2 scan1, 6
     * getVerificationCode, 9 scan2, 12 areaLl, 17 isLook1, 19 isLook2, 20 to 22 the agreement
     * texts, 23 ok, 24 login.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.evlenor.model.RegisterWDModel register = mRegister;

        switch (sourceId) {
            // scan1 passes the clicked view, while the scan2 case below calls onScanCompany with
            // no argument.
            case 2: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.scanIdCard(callbackArg_0);
                }
                break;
            } case 6: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.requestCode();
                }
                break;
            } case 9: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.onScanCompany();
                }
                break;
            } case 12: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.chooseArea(callbackArg_0);
                }
                break;
            } case 17: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.lock(callbackArg_0, R.id.fill_in_pwd);
                }
                break;
            } case 19: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.lock(callbackArg_0, R.id.make_sure_psw);
                }
                break;
            } case 20: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.argumentCheck(callbackArg_0);
                }
                break;
            } case 21: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.argumentClick(callbackArg_0, tmhUserAgreement.getResources().getString(R.string.privacy_rights));
                }
                break;
            } case 22: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.argumentClick(callbackArg_0, UserPolicy.getResources().getString(R.string.UserPolicy));
                }
                break;
            } case 23: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.allRegister(callbackArg_0);
                }
                break;
            } case 24: {
                register = mRegister;
                if ((register != null) ? true : false) {
                    register.login(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, android.view.View callbackArg_0, boolean callbackArg_1) {
        // There is only one focus source (id 8), so sourceId is not checked and every focus change
        // goes to onFocusChange with the view and its new focus state.
        com.evlenor.model.RegisterWDModel register = mRegister;

        register = mRegister;

        if ((register != null) ? true : false) {
            register.onFocusChange(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): register
        flag 1 (0x2L): register.cstName
        flag 2 (0x4L): register.tel
        flag 3 (0x8L): register.cardId
        flag 4 (0x10L): register.code
        flag 5 (0x20L): register.companyID
        flag 6 (0x40L): register.companyName
        flags 7, 8 (0x80L, 0x100L): register.province / register.city
        flag 9 (0x200L): register.address
        flag 10 (0x400L): register.businessScope
        flag 11 (0x800L): register.recommendTel
        flag 12 (0x1000L): register.password
        flag 13 (0x2000L): register.surePassword
        flag 14 (0x4000L): register.register
        flag 15 (0x8000L): rebind all
    flag mapping end*/
}
