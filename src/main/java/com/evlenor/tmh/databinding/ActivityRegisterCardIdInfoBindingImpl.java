/*
 * Binds one layout's views to three variables, an Intent, a click handler and a RealNameAuthentic
 * model, and tracks what needs updating in a bit mask. Setters and observed model changes OR a bit
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears that mask under
 * the lock and touches only the views whose bits are set. The Intent's extras decide whether
 * nameEd and ok are enabled, and the model's cstName fills nameEd in both directions. Clicks reach
 * the handler's ok method through OnClickListenerImpl and its vBack method through
 * _internalCallbackOnClick.
 */
package com.evlenor.tmh.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActivityRegisterCardIdInfoBindingImpl extends ActivityRegisterCardIdInfoBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 13-element bindings array. Slots 0 to 3 hold the
        // bound views, whose tags the constructor clears, and they are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.v_title, 5);
        sViewsWithIds.put(R.id.v_close, 6);
        sViewsWithIds.put(R.id.v_right, 7);
        sViewsWithIds.put(R.id.line0, 8);
        sViewsWithIds.put(R.id.img, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.fill_in_real_info_tips, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listener for vBack, built once in the constructor with source id 1 and installed only
     * when bit 0x10 is set; its clicks come back through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // listeners
    private OnClickListenerImpl mVclickOkAndroidViewViewOnClickListener;
    /**
     * Inverse binding for nameEd's text: each change copies the field's current string into the
     * model's cstName, and it does nothing while no model is set. It is attached only in the 0x10
     * block of executeBindings.
     */
    private InverseBindingListener nameEdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of realNameAuth.cstName
            //         is realNameAuth.setCstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEd);
            // localize variables for thread safety
            // realNameAuth != null
            boolean realNameAuthJavaLangObjectNull = false;
            // realNameAuth
            com.evlenor.model.RealNameAuthentic realNameAuth = mRealNameAuth;
            // realNameAuth.setCstName((java.lang.String) callbackArg_0)
            realNameAuthJavaLangObjectNull = (realNameAuth) != (null);
            if (realNameAuthJavaLangObjectNull) {
                realNameAuth.setCstName(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's 13 views into an array, using sViewsWithIds for slots 4 to
     * 12, and the private constructor picks them out by index.
     */
    public ActivityRegisterCardIdInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterCardIdInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the one setRealNameAuth registers
        // the model in.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.android.view.HEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEd.setTag(null);
        this.ok.setTag(null);
        this.vBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings applies every binding, including the
        // listeners that only bit 0x10 installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every mask tested in
                // executeBindings includes it, except 0x20, which is derived from the 0x12 test.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit, the full-invalidate bit included, is still waiting for executeBindings
     * to clear it.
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
     * Routes a value by numeric id to its setter; each setter passes the same id to
     * notifyPropertyChanged. Any other id leaves state untouched and returns false, and a value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setIntent((android.content.Intent) variable);
        }
        else if (56 == variableId) {
            setVclick((com.evlenor.tmh.RegisterCardIdInfoActivity.Click) variable);
        }
        else if (19 == variableId) {
            setRealNameAuth((com.evlenor.model.RealNameAuthentic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntent(@Nullable android.content.Intent Intent) {
        this.mIntent = Intent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next pass rebuild ok's listener; vBack needs no rebind because
     * _internalCallbackOnClick reads mVclick at click time.
     */
    @Override
    public void setVclick(@Nullable com.evlenor.tmh.RegisterCardIdInfoActivity.Click Vclick) {
        this.mVclick = Vclick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRealNameAuth(@Nullable com.evlenor.model.RealNameAuthentic RealNameAuth) {
        // Registers the model as observed local field 0, so later changes on it come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, RealNameAuth);
        this.mRealNameAuth = RealNameAuth;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists, so any other id is ignored and reports no change.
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
     * Field id 0 marks bit 0x1 and id 61 marks only 0x8. Both bits fall in the 0x19 mask, so
     * either one refreshes nameEd's text. Any other id returns false and schedules nothing.
     */
    private boolean onChangeRealNameAuth(com.evlenor.model.RealNameAuthentic RealNameAuth, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // cstName changed
        if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works on a local copy of the mask, so bits set by another thread during this pass stay
     * queued for the next one; the derived bits 0x20 and 0x40 go only into the copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.Intent intent = mIntent;
        com.evlenor.tmh.RegisterCardIdInfoActivity.Click vclick = mVclick;
        com.evlenor.model.RealNameAuthentic realNameAuth = mRealNameAuth;
        java.lang.String realNameAuthCstName = null;
        boolean authenticOrStepThree = false;
        boolean viewEnabled = false;
        com.evlenor.tmh.databinding.ActivityRegisterCardIdInfoBindingImpl.OnClickListenerImpl vclickOkAndroidViewViewOnClickListener = null;
        boolean intentGetBooleanExtraIfAuthenticFalse = false;
        java.lang.String intentGetStringExtraCurStep = null;

        // With no Intent, ifAuthentic reads as false. The result picks a bit: true sets 0x40 and
        // false sets 0x20, and only 0x20 leads to reading CurStep.
        if ((dirtyFlags & 0x12L) != 0) {



                if (intent != null) {
                    // read intent.getBooleanExtra("ifAuthentic", false)
                    intentGetBooleanExtraIfAuthenticFalse = intent.getBooleanExtra("ifAuthentic", false);
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(intentGetBooleanExtraIfAuthenticFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // When vclick is null the local listener stays null, so ok's listener is cleared at 299.
        // Otherwise the one cached OnClickListenerImpl is reused and pointed at the new handler.
        if ((dirtyFlags & 0x14L) != 0) {

            if (vclick != null) {
                // read vclick::ok
                if (mVclickOkAndroidViewViewOnClickListener == null) {
                    mVclickOkAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                vclickOkAndroidViewViewOnClickListener = mVclickOkAndroidViewViewOnClickListener.setValue(vclick);
            }
        }
        // A null model leaves realNameAuthCstName null, which clears nameEd's text at 290.
        if ((dirtyFlags & 0x19L) != 0) {



                if (realNameAuth != null) {
                    // read realNameAuth.cstName
                    realNameAuthCstName = realNameAuth.getCstName();
                }
        }
        // Example: ifAuthentic false and CurStep "3" yields true here, while "2" or a missing
        // extra yields false; calling equals on the literal keeps a null extra from throwing.
        if ((dirtyFlags & 0x20L) != 0) {

            if (intent != null) {
                // read intent.getStringExtra("CurStep")
                intentGetStringExtraCurStep = intent.getStringExtra("CurStep");
            }


            // read ("3").equals(intent.getStringExtra("CurStep"))
            authenticOrStepThree = ("3").equals(intentGetStringExtraCurStep);
        }
        // ifAuthentic true forces true without CurStep having been read. With ifAuthentic false
        // and CurStep "3", viewEnabled ends false and both nameEd and ok are disabled; with
        // CurStep "1" both stay enabled.
        if ((dirtyFlags & 0x12L) != 0) {

            // read ifAuthentic ? true : ("3").equals(CurStep)
            authenticOrStepThree = (intentGetBooleanExtraIfAuthenticFalse) ? (true) : (authenticOrStepThree);
            if((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= ((authenticOrStepThree) ? 0x100L : 0x80L);
            }
            // editing is only allowed while not yet authenticated and not on step 3
            viewEnabled = !authenticOrStepThree;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.nameEd.setEnabled(viewEnabled);
            this.ok.setEnabled(viewEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.nameEd, realNameAuthCstName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The three null callbacks leave the inverse listener as the only receiver of text
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.nameEd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEdandroidTextAttrChanged);
            this.vBack.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.ok.setOnClickListener(vclickOkAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vclick
        com.evlenor.tmh.RegisterCardIdInfoActivity.Click vclick = mVclick;
        // vclick != null
        boolean vclickJavaLangObjectNull = false;


        // sourceId is not consulted: every click routed here calls vBack, and nothing happens
        // while no handler is set.
        vclickJavaLangObjectNull = (vclick) != (null);
        if (vclickJavaLangObjectNull) {




            vclick.vBack(callbackArg_0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Static join-point description for onClick, filled in by ajc$preClinit during class
         * initialization, before any click can occur.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;
        private com.evlenor.tmh.RegisterCardIdInfoActivity.Click value;
        /**
         * Returns null instead of this when given null, so the caller installs no listener rather
         * than one without a handler.
         */
        public OnClickListenerImpl setValue(com.evlenor.tmh.RegisterCardIdInfoActivity.Click value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Reports the view to MobileDispatcher first. It then packs this, the view and a fresh
         * JoinPoint into a closure for AopClickEvent's setClick. value.ok runs only when that
         * closure's run reaches onClick_aroundBody0.
         */
        @Override
        public void onClick(android.view.View arg0) {
            List<Object> mContextList = new ArrayList<>();
            mContextList.add(arg0);
            MobileDispatcher.monitorListener(mContextList, "com/evlenor/tmh/databinding/ActivityRegisterCardIdInfoBindingImpl$OnClickListenerImpl", "onClick",
            "onClick(Landroid/view/View;)V");
            // the actual click is run through the AopClickEvent aspect
            JoinPoint joinPoint$$ = Factory.makeJP(onClickJoinPoint, this, this, arg0);
            AopClickEvent aspectOf$$ = AopClickEvent.aspectOf();
            // The order this, view, join point must match the indexes the closure's run reads
            // back.
            Object[] objArr = {this, arg0, joinPoint$$};
            aspectOf$$.setClick(new ActivityRegisterCardIdInfoBindingImpl$OnClickListenerImpl$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        }
        /**
         * Body of the click: forwards the view to the handler's ok method.
         */
        static final void onClick_aroundBody0(OnClickListenerImpl onClickListenerImpl, View v, JoinPoint joinPoint) {
                onClickListenerImpl.value.ok(v);
        }

        /**
         * Builds the method-execution signature for onClick(View) that Factory.makeJP refers to on
         * each click.
         */
        private static void ajc$preClinit() {
                Factory factory = new Factory("ActivityRegisterCardIdInfoBindingImpl.java", OnClickListenerImpl.class);
                onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.databinding.ActivityRegisterCardIdInfoBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 296);
        }
        static {
                ajc$preClinit();
        }
    }
}
