/*
 * Implements the registration-form binding: it keeps five text fields and an OK button in step
 * with a `RegisterModel`, and routes edits and clicks back to it. Change tracking uses bits in
 * `mDirtyFlags`: `0x1` is the whole model, `0x2`–`0x40` are single model properties, and `0x80` is
 * one-time view setup. `setRegister` and `onFieldChange` set these bits and request a rebind;
 * `executeBindings` then takes and clears them under a lock, calls only the getters the set bits
 * need, and writes the results to the views. Going the other way, the `InverseBindingListener`
 * fields copy edited text into model setters, and the numbered callback objects funnel text and
 * click events through the two `_internalCallback` switches into model methods. Every model call
 * is skipped while no model is set.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.model.RegisterModel;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.AfterTextChanged;
import com.evlenor.tmh.generated.callback.OnClickListener;
import com.evlenor.view.AutoTextView;

public class FragmentFxRegisterBindingImpl extends FragmentFxRegisterBinding implements com.evlenor.tmh.generated.callback.AfterTextChanged.Listener, com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no bound expression get binding-array slots 12–18; slots 0–11
        // are taken by the tagged, bound views, making 19 slots in all.
        sViewsWithIds.put(R.id.attention, 12);
        sViewsWithIds.put(R.id.fill_in_customer_name_layout, 13);
        sViewsWithIds.put(R.id.fill_in_phone_number_layout, 14);
        sViewsWithIds.put(R.id.please_input_id_card_layout, 15);
        sViewsWithIds.put(R.id.set_pwd_layout, 16);
        sViewsWithIds.put(R.id.fill_in_company_account_layout, 17);
        sViewsWithIds.put(R.id.useTips, 18);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback168;
    @Nullable
    private final View.OnClickListener mCallback176;
    @Nullable
    private final View.OnClickListener mCallback172;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback169;
    @Nullable
    private final View.OnClickListener mCallback173;
    @Nullable
    private final View.OnClickListener mCallback174;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback170;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback167;
    @Nullable
    private final View.OnClickListener mCallback175;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback171;
    // Inverse Binding Event Handlers
    private InverseBindingListener fillInCompanyAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every edit of `fillInCompanyAccount`. It pushes the current text into the model,
        // so a model change made elsewhere can later be written back to this field by
        // `executeBindings` under bit `0x20`.
        @Override
        public void onChange() {
            // Inverse of register.companyID
            //         is register.setCompanyID((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(fillInCompanyAccount);
            // register
            RegisterModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;
            // register != null
            registerJavaLangObjectNull = (register) != (null);
            // Edits made before any model is set are not recorded anywhere.
            if (registerJavaLangObjectNull) {
                register.setCompanyID(((java.lang.String) text));
            }
        }
    };
    private InverseBindingListener fillInCustomerNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.cstName
            //         is register.setCstName((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(fillInCustomerName);
            // register
            RegisterModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;
            // register != null
            registerJavaLangObjectNull = (register) != (null);
            // With no model set, the customer-name text is dropped.
            if (registerJavaLangObjectNull) {
                register.setCstName(((java.lang.String) text));
            }
        }
    };
    private InverseBindingListener fillInPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.tel
            //         is register.setTel((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(fillInPhoneNumber);
            // register
            RegisterModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;
            // register != null
            registerJavaLangObjectNull = (register) != (null);
            // With no model set, the phone text is dropped.
            if (registerJavaLangObjectNull) {
                register.setTel(((java.lang.String) text));
            }
        }
    };
    private InverseBindingListener pleaseInputIdCardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.cardId
            //         is register.setCardId((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(pleaseInputIdCard);
            // register
            RegisterModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;
            // register != null
            registerJavaLangObjectNull = (register) != (null);
            // With no model set, the id-card text is dropped.
            if (registerJavaLangObjectNull) {
                register.setCardId(((java.lang.String) text));
            }
        }
    };
    private InverseBindingListener setPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.password
            //         is register.setPassword((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(setPwd);
            // register != null
            boolean registerJavaLangObjectNull = false;
            // register
            RegisterModel register = mRegister;
            // register != null
            registerJavaLangObjectNull = (register) != (null);
            // With no model set, the password text is dropped.
            if (registerJavaLangObjectNull) {
                register.setPassword(((java.lang.String) text));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's `invalidateAll` replaces this with `0x80`
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentFxRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree from `root` and fills a 19-slot array, placing views
        // by their binding tags and by the ids in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentFxRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives the single observed slot, index 0, that `setRegister`
        // uses for the model. The index of each cast must match the slot numbering of
        // `mapBindings`, or the wrong view lands in a field.
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (HEditText) bindings[5]
            , (TextView) bindings[17]
            , (HEditText) bindings[1]
            , (TextView) bindings[13]
            , (HEditText) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (HEditText) bindings[3]
            , (TextView) bindings[15]
            , (HEditText) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (AutoTextView) bindings[6]
            , (TextView) bindings[18]
            );
        // Clears the binding tags that `mapBindings` read, leaving the tags of the bound views
        // unset.
        this.UserPolicy.setTag(null);
        this.and.setTag(null);
        this.fillInCompanyAccount.setTag(null);
        this.fillInCustomerName.setTag(null);
        this.fillInPhoneNumber.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.ok.setTag(null);
        this.pleaseInputIdCard.setTag(null);
        this.setPwd.setTag(null);
        this.tmhUserAgreement.setTag(null);
        this.tmhUserAgreementTip.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback168 = new com.evlenor.tmh.generated.callback.AfterTextChanged(this, 2);
        mCallback176 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 10);
        mCallback172 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 6);
        mCallback169 = new com.evlenor.tmh.generated.callback.AfterTextChanged(this, 3);
        mCallback173 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 7);
        mCallback174 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 8);
        mCallback170 = new com.evlenor.tmh.generated.callback.AfterTextChanged(this, 4);
        mCallback167 = new com.evlenor.tmh.generated.callback.AfterTextChanged(this, 1);
        mCallback175 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 9);
        mCallback171 = new com.evlenor.tmh.generated.callback.AfterTextChanged(this, 5);
        // Requests the first binding pass with bit `0x80`, which installs listeners and static
        // text and reads every model property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough, because `0x80` is part of every mask
                // tested in `executeBindings`, so every view is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means `executeBindings` still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 85 is the only one this binding accepts. Any other id returns false and
        // changes nothing; a non-`RegisterModel` value under id 85 fails the cast.
        if (85 == variableId) {
            setRegister((com.evlenor.model.RegisterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegister(@Nullable com.evlenor.model.RegisterModel Register) {
        // Moves the change observation in slot 0 from the previous model to this one, so the new
        // model's property changes reach `onFieldChange` with `localFieldId` 0.
        updateRegistration(0, Register);
        this.mRegister = Register;
        synchronized(this) {
            // Bit `0x1` belongs to every property mask, so swapping the model re-reads all five
            // texts and the OK-button state.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its variable 85 changed, then schedules the
        // binding pass.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the model, is the only observed object; any other slot is reported as
        // irrelevant.
        switch (localFieldId) {
            case 0 :
                return onChangeRegister((com.evlenor.model.RegisterModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegister(com.evlenor.model.RegisterModel Register, int fieldId) {
        // Maps each model property id to one dirty bit; returning true makes `ViewDataBinding`
        // schedule a rebind. For example, fieldId 16 sets `0x4`, and in the next pass `0x85 & 0x4`
        // is non-zero, so only `getTel` is called and `fillInPhoneNumber` updated. Unrecognised
        // ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and zeroes them inside the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence registerTel = null;
        java.lang.CharSequence registerPassword = null;
        java.lang.CharSequence registerCardId = null;
        // register
        com.evlenor.model.RegisterModel register = mRegister;
        java.lang.CharSequence registerCompanyID = null;
        java.lang.CharSequence registerCstName = null;
        boolean registerRegister = false;
        // register != null
        boolean registerJavaLangObjectNull = false;

        // `0xff` covers all eight bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // `0x91` is setup, plus the whole model, plus bit `0x10`, which `onChangeRegister`
            // sets for fieldId 11.
            if (((dirtyFlags & 0x91L) != 0)) {
                    // read (register != null) ? register.password : null
                    registerPassword = ((register) != null) ? register.getPassword() : null;
            }
            if (((dirtyFlags & 0x85L) != 0)) {
                    // read (register != null) ? register.tel : null
                    registerTel = ((register) != null) ? register.getTel() : null;
            }
            // `registerRegister` stays false when the model is null, so the OK button is disabled
            // without a model.
            if (((dirtyFlags & 0xc1L) != 0)) {
                    // read register != null
                    registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {
                    // read register.register
                    registerRegister = register.getRegister();
                }
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                    // read (register != null) ? register.cardId : null
                    registerCardId = ((register) != null) ? register.getCardId() : null;
            }
            if (((dirtyFlags & 0x83L) != 0)) {
                    // read (register != null) ? register.cstName : null
                    registerCstName = ((register) != null) ? register.getCstName() : null;
            }
            if (((dirtyFlags & 0xa1L) != 0)) {
                    // read (register != null) ? register.companyID : null
                    registerCompanyID = ((register) != null) ? register.getCompanyID() : null;
            }
        }
        // The one-time setup: static strings, click listeners and text watchers. It runs on the
        // first pass and after each `invalidateAll`.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setText(this.UserPolicy, this.UserPolicy.getResources().getString(R.string.UserPolicy));
            this.UserPolicy.setOnClickListener(mCallback174);
            TextViewBindingAdapter.setText(this.and, this.and.getResources().getString(R.string.and));
            // Each editable field gets its numbered after-text callback and its inverse listener,
            // so a single edit both notifies the model and copies the text into it.
            TextViewBindingAdapter.setTextWatcher(this.fillInCompanyAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback171, fillInCompanyAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fillInCustomerName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback167, fillInCustomerNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fillInPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback168, fillInPhoneNumberandroidTextAttrChanged);
            this.login.setOnClickListener(mCallback176);
            this.ok.setOnClickListener(mCallback175);
            TextViewBindingAdapter.setTextWatcher(this.pleaseInputIdCard, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback169, pleaseInputIdCardandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.setPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback170, setPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setText(this.tmhUserAgreement, this.tmhUserAgreement.getResources().getString(R.string.privacy_rights));
            this.tmhUserAgreement.setOnClickListener(mCallback173);
            TextViewBindingAdapter.setText(this.tmhUserAgreementTip, this.tmhUserAgreementTip.getResources().getString(R.string.wd_regist1));
            this.tmhUserAgreementTip.setOnClickListener(mCallback172);
        }
        // Each view update uses the same mask as its read above, so a view is written only when
        // its value was freshly read.
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.fillInCompanyAccount, registerCompanyID);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.fillInCustomerName, registerCstName);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.fillInPhoneNumber, registerTel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Enables OK exactly when the model's `getRegister` is true.
            this.ok.setEnabled(registerRegister);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.pleaseInputIdCard, registerCardId);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.setPwd, registerPassword);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable editable) {
        // register != null
        boolean registerJavaLangObjectNull = false;
        // register
        com.evlenor.model.RegisterModel register = mRegister;


        // Maps each text source to a power-of-two code for the model: 1 (customer name) passes 1,
        // 2 (phone) passes 2, 3 (id card) passes 4, 4 (password) passes 8, and 5 (company account)
        // passes 16. Any other source id does nothing.
        switch(sourceId) {
            case 2: {
                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {


                    register.afterTextChanged(editable, 2);
                }
                break;
            }
            case 3: {
                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {


                    register.afterTextChanged(editable, 4);
                }
                break;
            }
            case 4: {
                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {


                    register.afterTextChanged(editable, 8);
                }
                break;
            }
            case 1: {
                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {


                    register.afterTextChanged(editable, 1);
                }
                break;
            }
            case 5: {
                registerJavaLangObjectNull = (register) != (null);
                if (registerJavaLangObjectNull) {


                    register.afterTextChanged(editable, 16);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // register != null
        boolean registerJavaLangObjectNull = false;



        // register
        com.evlenor.model.RegisterModel register = mRegister;

        // The null check runs once, before the switch, so every click made while no model is set
        // is ignored.
        registerJavaLangObjectNull = (register) != (null);
        switch(sourceId) {
            // Source 10 is the `login` view.
            case 10: {
                if (registerJavaLangObjectNull) {
                    register.login(view);
                }
                break;
            }
            // Source 6 is `tmhUserAgreementTip`.
            case 6: {
                if (registerJavaLangObjectNull) {
                    register.argumentCheck(view);
                }
                break;
            }
            case 7: {
                if (registerJavaLangObjectNull) {
                    // The label is resolved from resources at click time and passed with the view,
                    // so the model gets the text of the privacy-rights link; source 8 below passes
                    // the user-policy text the same way.
                    register.argumentClick(view, ((tmhUserAgreement.getResources().getString(R.string.privacy_rights))));
                }
                break;
            }
            case 8: {
                if (registerJavaLangObjectNull) {
                    register.argumentClick(view, ((UserPolicy.getResources().getString(R.string.UserPolicy))));
                }
                break;
            }
            // Source 9 is the `ok` button.
            case 9: {
                if (registerJavaLangObjectNull) {
                    register.allRegister(view);
                }
                break;
            }
            // Unknown source ids are ignored.
            default: {
            }
        }
    }
}
