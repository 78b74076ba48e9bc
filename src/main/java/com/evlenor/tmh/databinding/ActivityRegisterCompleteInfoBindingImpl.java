/*
 * Binds the register-complete-info screen's views to a RealNameAuthentic model and a
 * RegisterCompleteInfoActivity.Click handler. The constructor maps the inflated view tree into a
 * slot array, hands the views to the base class, builds five click callbacks and marks everything
 * dirty. Setters and observed model changes OR bits into mDirtyFlags and request a rebind;
 * executeBindings later consumes those bits to push the password into setPwdEd and, on a full
 * pass, attach the listeners. Text typed into setPwdEd flows back into the model through an
 * inverse listener, and clicks reach the Click handler through _internalCallbackOnClick, which
 * reads mClick at click time.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick on this instance.
 */
public class ActivityRegisterCompleteInfoBindingImpl extends ActivityRegisterCompleteInfoBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes stays null because the layout has no included sub-layouts for mapBindings to
     * resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot in the bindings array. Slots 0 to 6 are left for the
        // root and the views found by their binding tags, so the id-mapped views run from 7 to 49,
        // which gives the 50 slots requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 7);
        sViewsWithIds.put(R.id.v_title, 8);
        sViewsWithIds.put(R.id.v_close, 9);
        sViewsWithIds.put(R.id.step_cl, 10);
        sViewsWithIds.put(R.id.step1, 11);
        sViewsWithIds.put(R.id.step_line1, 12);
        sViewsWithIds.put(R.id.step_line21, 13);
        sViewsWithIds.put(R.id.step2, 14);
        sViewsWithIds.put(R.id.step_line22, 15);
        sViewsWithIds.put(R.id.step_line31, 16);
        sViewsWithIds.put(R.id.step3, 17);
        sViewsWithIds.put(R.id.step_line32, 18);
        sViewsWithIds.put(R.id.step_line41, 19);
        sViewsWithIds.put(R.id.step4, 20);
        sViewsWithIds.put(R.id.step_line42, 21);
        sViewsWithIds.put(R.id.step_line51, 22);
        sViewsWithIds.put(R.id.step5, 23);
        sViewsWithIds.put(R.id.step_cl2, 24);
        sViewsWithIds.put(R.id.login_regist, 25);
        sViewsWithIds.put(R.id.corporate_certification, 26);
        sViewsWithIds.put(R.id.person_certify, 27);
        sViewsWithIds.put(R.id.online_protocol_supplyment, 28);
        sViewsWithIds.put(R.id.sign_up_to_join_in, 29);
        sViewsWithIds.put(R.id.line0, 30);
        sViewsWithIds.put(R.id.img, 31);
        sViewsWithIds.put(R.id.phone_number, 32);
        sViewsWithIds.put(R.id.phone_number2, 33);
        sViewsWithIds.put(R.id.line1, 34);
        sViewsWithIds.put(R.id.name, 35);
        sViewsWithIds.put(R.id.name_ed, 36);
        sViewsWithIds.put(R.id.line5, 37);
        sViewsWithIds.put(R.id.id_card, 38);
        sViewsWithIds.put(R.id.id_card_ed, 39);
        sViewsWithIds.put(R.id.line6, 40);
        sViewsWithIds.put(R.id.set_pwd, 41);
        sViewsWithIds.put(R.id.line2, 42);
        sViewsWithIds.put(R.id.confirm_pwd, 43);
        sViewsWithIds.put(R.id.confirm_pwd_ed, 44);
        sViewsWithIds.put(R.id.line3, 45);
        sViewsWithIds.put(R.id.whether_is_the_company_legal_person, 46);
        sViewsWithIds.put(R.id.legal_rg, 47);
        sViewsWithIds.put(R.id.yes, 48);
        sViewsWithIds.put(R.id.no, 49);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    private android.databinding.InverseBindingListener setPwdEdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in setPwdEd once executeBindings has installed the watcher. It
        // reads the current text and writes it into the model's password, which keeps field and
        // model in step in both directions.
        @Override
        public void onChange() {
            // Inverse of RegisterCompleteInfoActivity.realNameAuth.password
            //         is RegisterCompleteInfoActivity.realNameAuth.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(setPwdEd);
            // localize variables for thread safety
            // RegisterCompleteInfoActivity.realNameAuth
            com.evlenor.model.RealNameAuthentic mRealNameAuth = ActivityRegisterCompleteInfoBindingImpl.this.mRealNameAuth;
            // RegisterCompleteInfoActivity.realNameAuth != null
            boolean mRealNameAuthJavaLangObjectNull = false;

            // If no model is set, the typed text is not stored anywhere and stays only in the
            // view.
            mRealNameAuthJavaLangObjectNull = (mRealNameAuth) != (null);
            if (mRealNameAuthJavaLangObjectNull) {
                mRealNameAuth.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree from root and fills a 50-slot array, placing tagged
     * views by their tag index and id-listed views by the sViewsWithIds mapping.
     */
    public ActivityRegisterCompleteInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterCompleteInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the RealNameAuthentic registered
        // in setRealNameAuth. The views follow the order the base constructor declares, so
        // reordering these casts would wire fields to the wrong views or fail with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[43]
            , (com.android.view.HEditText) bindings[44]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RadioGroup) bindings[47]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (com.android.view.HEditText) bindings[36]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[41]
            , (com.android.view.HEditText) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RadioButton) bindings[48]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The bound views' tags were needed only to find them during mapping, and clearing them
        // frees the tag for the app. pwdLook and pwdLook2 are instead given the string "0", so any
        // code that reads their tags starts from that value.
        this.mboundView0.setTag(null);
        this.ok.setTag(null);
        this.pwdLook.setTag("0");
        this.pwdLook2.setTag("0");
        this.scan.setTag(null);
        this.setPwdEd.setTag(null);
        this.vBack.setTag(null);
        // Attaches this binding to the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        // Each callback carries a source id that _internalCallbackOnClick switches on: 1 back, 2
        // idCardChoose, 3 pwdLook, 4 pwdLook2, 5 ok.
        mCallback12 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before this call, because the first executeBindings it triggers
        // attaches them to the views along with the text watcher and the password text.
        invalidateAll();
    }

    /**
     * Bit 0x8 stands for a full rebind. The other bits are 0x1 for a new or wholly changed model,
     * 0x2 for a new Click and 0x4 for a changed password. Assigning instead of OR-ing is enough
     * because 0x8 already drives every binding in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row collapse into one pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, after a setter call, a model notification
     * or invalidateAll and before executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its binding id: 19 goes to setRealNameAuth and 30 to setClick. Any
     * other id is ignored and reported with false. A value of the wrong type for 19 or 30 throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setRealNameAuth((com.evlenor.model.RealNameAuthentic) variable);
        }
        else if (30 == variableId) {
            setClick((com.evlenor.tmh.RegisterCompleteInfoActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRealNameAuth(@Nullable com.evlenor.model.RealNameAuthentic RealNameAuth) {
        // Registers the model as observed slot 0, replacing any earlier registration, so its
        // property notifications arrive in onFieldChange. A null argument leaves the slot
        // unobserved.
        updateRegistration(0, RealNameAuth);
        this.mRealNameAuth = RealNameAuth;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that realNameAuth changed; the rebind that follows
        // refills setPwdEd from the new model's password.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.evlenor.tmh.RegisterCompleteInfoActivity.Click Click) {
        // Nothing needs reattaching here: flag 0x2 falls outside the 0xd mask in executeBindings.
        // A new Click takes effect only because the callbacks read mClick at the moment of the
        // click.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Only slot 0 is observed, so any other localFieldId is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRealNameAuth((com.evlenor.model.RealNameAuthentic) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a notification with fieldId 11 ORs in 0x4, and 0x4 & 0xd is nonzero, so the next
     * pass rereads the password without reattaching listeners. Any other field id returns false
     * and schedules nothing.
     */
    private boolean onChangeRealNameAuth(com.evlenor.model.RealNameAuthentic RealNameAuth, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 11: the password property changed
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the flags under the lock means changes that arrive while the views
        // are updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String realNameAuthPassword = null;
        com.evlenor.model.RealNameAuthentic realNameAuth = mRealNameAuth;
        com.evlenor.tmh.RegisterCompleteInfoActivity.Click click = mClick;

        // 0xd is 0x1 | 0x4 | 0x8, so a new model, a password change or a full rebind each cause
        // the password to be reread. Flags of only 0x2, as after setClick, skip the whole block.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null model leaves realNameAuthPassword null, which clears the field's text
                // below.
                if (realNameAuth != null) {
                    // read RegisterCompleteInfoActivity.realNameAuth.password
                    realNameAuthPassword = realNameAuth.getPassword();
                }


                // Only a full rebind (0x8) attaches the click listeners and the text watcher.
                // After construction, only a later invalidateAll sets that bit again.
                if((dirtyFlags & 0x8L) != 0) {

                    this.ok.setOnClickListener(mCallback13);
                    this.pwdLook.setOnClickListener(mCallback11);
                    this.pwdLook2.setOnClickListener(mCallback12);
                    this.scan.setOnClickListener(mCallback10);
                    // The watcher's only active part is the inverse listener, which pushes each
                    // edit back to the model; the before, on and after hooks are passed as null.
                    android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.setPwdEd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, setPwdEdandroidTextAttrChanged);
                    this.vBack.setOnClickListener(mCallback9);
                }
            if ((dirtyFlags & 0xdL) != 0) {

                // TextViewBindingAdapter.setText leaves the field untouched when its content has
                // not changed, so writing back text the user just typed does not reset it.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.setPwdEd, realNameAuthPassword);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // RegisterCompleteInfoActivity.click.idCardChoose(view);
        com.evlenor.tmh.RegisterCompleteInfoActivity.Click androidDatabindingExpUnaryMethodIdCardChooseCallbackArg00 = null;
        // RegisterCompleteInfoActivity.click.back(view);
        com.evlenor.tmh.RegisterCompleteInfoActivity.Click androidDatabindingExpUnaryMethodBackCallbackArg00 = null;
        // RegisterCompleteInfoActivity.click.ok(view)
        com.evlenor.tmh.RegisterCompleteInfoActivity.Click androidDatabindingExpUnaryMethodOkCallbackArg00 = null;
        // RegisterCompleteInfoActivity.click.pwdLook(view);
        com.evlenor.tmh.RegisterCompleteInfoActivity.Click androidDatabindingExpUnaryMethodPwdLookCallbackArg00 = null;
        // RegisterCompleteInfoActivity.click.pwdLook2(view);
        com.evlenor.tmh.RegisterCompleteInfoActivity.Click androidDatabindingExpUnaryMethodPwdLook2CallbackArg00 = null;
        // RegisterCompleteInfoActivity.click != null
        boolean clickJavaLangObjectNull = false;



        // Each case checks mClick at click time and ignores the click when no Click is set. The
        // clicked view is passed to every handler method.
        switch(sourceId) {
            case 3: {
                clickJavaLangObjectNull = (mClick) != (null);
                if (clickJavaLangObjectNull) {
                    // RegisterCompleteInfoActivity.click.pwdLook(view)
                    androidDatabindingExpUnaryMethodPwdLookCallbackArg00 = mClick;
                    androidDatabindingExpUnaryMethodPwdLookCallbackArg00.pwdLook(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (mClick) != (null);
                if (clickJavaLangObjectNull) {
                    // RegisterCompleteInfoActivity.click.pwdLook2(view)
                    androidDatabindingExpUnaryMethodPwdLook2CallbackArg00 = mClick;
                    androidDatabindingExpUnaryMethodPwdLook2CallbackArg00.pwdLook2(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickJavaLangObjectNull = (mClick) != (null);
                if (clickJavaLangObjectNull) {
                    // RegisterCompleteInfoActivity.click.back(view)
                    androidDatabindingExpUnaryMethodBackCallbackArg00 = mClick;
                    androidDatabindingExpUnaryMethodBackCallbackArg00.back(callbackArg_0);
                }
                break;
            }
            case 5: {
                clickJavaLangObjectNull = (mClick) != (null);
                if (clickJavaLangObjectNull) {
                    // RegisterCompleteInfoActivity.click.ok(view)
                    androidDatabindingExpUnaryMethodOkCallbackArg00 = mClick;
                    androidDatabindingExpUnaryMethodOkCallbackArg00.ok(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (mClick) != (null);
                if (clickJavaLangObjectNull) {
                    // RegisterCompleteInfoActivity.click.idCardChoose(view)
                    androidDatabindingExpUnaryMethodIdCardChooseCallbackArg00 = mClick;
                    androidDatabindingExpUnaryMethodIdCardChooseCallbackArg00.idCardChoose(callbackArg_0);
                }
                break;
            }
        }
    }

    // callbacks
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * These listeners are final and set once in the constructor; each forwards its fixed source id
     * to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback10;
}
