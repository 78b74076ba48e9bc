/*
 * Connects the project-info layout's views to a click handler object held in mVclick. The
 * constructor has mapBindings collect 35 views into an array, hands them to the superclass, and
 * replaces some view tags. It then wraps this object in ten click listeners numbered 1 to 10 and
 * calls invalidateAll, which sets dirty bit 0x8 and requests a rebind. executeBindings takes and
 * clears the dirty bits under the object lock and, when 0x8 is set, attaches the ten listeners. A
 * click comes back through _internalCallbackOnClick, which reads mVclick at that moment and calls
 * the handler method matching the listener's number.
 */
package com.evlenor.tmh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;

public class FragmentProjectInfoBindingImpl extends FragmentProjectInfoBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no bound included layouts, so mapBindings has nothing to
     * expand.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the 35-entry bindings array; only slots 11 to 34 are listed,
     * so slots 0 to 10 are located by mapBindings without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.person_info_root, 11);
        sViewsWithIds.put(R.id.head_img, 12);
        sViewsWithIds.put(R.id.name, 13);
        sViewsWithIds.put(R.id.v_img, 14);
        sViewsWithIds.put(R.id.role, 15);
        sViewsWithIds.put(R.id.phone_counseling, 16);
        sViewsWithIds.put(R.id.guide_customer_rule_root, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.guide_guest_rules, 19);
        sViewsWithIds.put(R.id.building_list, 20);
        sViewsWithIds.put(R.id.line, 21);
        sViewsWithIds.put(R.id.guide_rule_tv, 22);
        sViewsWithIds.put(R.id.building_dynamic_root, 23);
        sViewsWithIds.put(R.id.line2, 24);
        sViewsWithIds.put(R.id.building_dynamic, 25);
        sViewsWithIds.put(R.id.title, 26);
        sViewsWithIds.put(R.id.building_dynamic_tv, 27);
        sViewsWithIds.put(R.id.building_dynamic_time, 28);
        sViewsWithIds.put(R.id.exclude_buildings_root, 29);
        sViewsWithIds.put(R.id.line3, 30);
        sViewsWithIds.put(R.id.building_materails_root, 31);
        sViewsWithIds.put(R.id.line4, 32);
        sViewsWithIds.put(R.id.building_materails, 33);
        sViewsWithIds.put(R.id.file_list, 34);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Each mCallbackN wraps this binding with source id N minus 97; for example, mCallback104
     * carries 7, which _internalCallbackOnClick routes to buildingDynamicImgClick. The fields are
     * final, so they must be assigned in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;

    public FragmentProjectInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count, indices 0 to 34, one above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentProjectInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and onFieldChange handles exactly that one,
        // id 0. Views are passed in the superclass's parameter order, which is why the indices are
        // not sequential.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[25]
            , (com.evlenor.view.RoundRectImageView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.HorizontalScrollView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.support.constraint.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[29]
            , (android.support.v7.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (com.evlenor.view.RoundCircleImageView) bindings[12]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared on the views that receive listeners and on the root, while the four
        // rule views are given fixed string tags instead.
        this.buildingDynamicImg.setTag(null);
        this.excludeBuildings.setTag(null);
        this.fullText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oneKeyCopy.setTag(null);
        // The four rule views get literal tags, "1" for this one and "0" for the other three,
        // which a handler can read from the View it receives.
        this.rulesOfCheckCustomersOnline.setTag("1");
        this.rulesOfReport.setTag("0");
        this.rulesOfSettleCommission.setTag("0");
        this.rulesOfTakeLook.setTag("0");
        this.viewAll2.setTag(null);
        this.viewAll3.setTag(null);
        // Stores this binding on the root view so the library can look the binding up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback104 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 7);
        mCallback100 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback99 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        mCallback105 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 8);
        mCallback101 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        mCallback106 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 9);
        mCallback102 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 5);
        mCallback107 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 10);
        mCallback103 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 6);
        mCallback98 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass; without it no listener is ever attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 or 0x2 is dropped; nothing is lost
                // because executeBindings only tests 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 and 0x2, which executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56, 19 and 71 are the numeric variable ids this layout accepts; any other id returns
        // false and the value is ignored.
        if (56 == variableId) {
            setVclick((com.evlenor.tmh.ProjectInfoFragment.Click) variable);
        }
        else if (19 == variableId) {
            setRealNameAuth((com.evlenor.model.RealNameAuthentic) variable);
        }
        else if (71 == variableId) {
            setIntent((android.content.Intent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVclick(@Nullable com.evlenor.tmh.ProjectInfoFragment.Click Vclick) {
        // Setting bit 0x2 does not re-attach listeners, since executeBindings tests only 0x8; the
        // new handler still takes effect because each click reads mVclick afresh.
        this.mVclick = Vclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 56, the same id setVariable routes to this setter.
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRealNameAuth(@Nullable com.evlenor.model.RealNameAuthentic RealNameAuth) {
        // Only stores the value: no dirty bit, notification or rebind, and no change registration
        // for the local field 0 that onChangeRealNameAuth handles.
        this.mRealNameAuth = RealNameAuth;
    }
    @Override
    public void setIntent(@Nullable android.content.Intent Intent) {
        this.mIntent = Intent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is tracked; other ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeRealNameAuth((com.evlenor.model.RealNameAuthentic) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRealNameAuth(com.evlenor.model.RealNameAuthentic RealNameAuth, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true; any other field id of the model
            // returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock the setters use means a bit set during this pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.ProjectInfoFragment.Click vclick = mVclick;

        // Example: after construction the flags are 0x8 and listeners are attached; a later
        // setVclick leaves 0x2, and 0x2 & 0x8 is 0, so this block is skipped.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buildingDynamicImg.setOnClickListener(mCallback104);
            this.excludeBuildings.setOnClickListener(mCallback106);
            this.fullText.setOnClickListener(mCallback102);
            this.oneKeyCopy.setOnClickListener(mCallback105);
            this.rulesOfCheckCustomersOnline.setOnClickListener(mCallback98);
            this.rulesOfReport.setOnClickListener(mCallback99);
            this.rulesOfSettleCommission.setOnClickListener(mCallback101);
            this.rulesOfTakeLook.setOnClickListener(mCallback100);
            this.viewAll2.setOnClickListener(mCallback103);
            this.viewAll3.setOnClickListener(mCallback107);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vclick != null
        boolean vclickJavaLangObjectNull = false;
        // vclick
        com.evlenor.tmh.ProjectInfoFragment.Click vclick = mVclick;



        // Clicks before setVclick, or after a null handler is set, do nothing.
        vclickJavaLangObjectNull = (vclick) != (null);
        if (vclickJavaLangObjectNull) {




            // The id is fixed when each listener is built: 1 rulesOfCheckCustomersOnline, 2
            // rulesOfReport, 3 rulesOfTakeLook, 4 rulesOfSettleCommission, 5 fullText, 6 viewAll2,
            // 7 buildingDynamicImg, 8 oneKeyCopy, 9 excludeBuildings, 10 viewAll3.
            switch(sourceId) {
                case 1: {
                    vclick.guideRules(callbackArg_0);
                    break;
                }
                case 2: {
                    vclick.recordRules(callbackArg_0);
                    break;
                }
                case 3: {
                    vclick.customerRules(callbackArg_0);
                    break;
                }
                case 4: {
                    vclick.commissionRules(callbackArg_0);
                    break;
                }
                case 5: {
                    vclick.more(callbackArg_0);
                    break;
                }
                case 6: {
                    vclick.gotoBuildingGynamic(callbackArg_0);
                    break;
                }
                case 7: {
                    vclick.buildingDynamicImgClick(callbackArg_0);
                    break;
                }
                case 8: {
                    vclick.onKeyCopy(callbackArg_0);
                    break;
                }
                case 9: {
                    vclick.gotoExclusiveBuilding(callbackArg_0);
                    break;
                }
                case 10: {
                    vclick.gotoBuildingInfoList(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
