/*
 * Connects the views of the "me" screen layout to Java fields and sends taps on 22 of them to a
 * PersonFragment.Click handler through the Android data binding library. The public constructor
 * has mapBindings collect the views into a 50-slot array, and the private constructor hands those
 * slots to the base class. Each tappable view gets an OnClickListener carrying its own source id.
 * invalidateAll sets the dirty bit that makes executeBindings attach all 22 listeners on the next
 * rebind. At tap time, _internalCallbackOnClick reads the current mClick and picks a handler
 * method by source id, so later setClick calls take effect without re-attaching anything.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.model.User;
import com.evlenor.tmh.PersonFragment;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;
import com.evlenor.view.RoundCircleImageView;

 /**
  * Implements OnClickListener.Listener so that every per-view listener created in the constructor
  * can call back into the single _internalCallbackOnClick dispatcher.
  */
 public class ActivityMeBindingImpl extends ActivityMeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places each view that has only a layout id at a fixed slot, 23 through 49, of the array
        // built by mapBindings. The private constructor reads those same slot numbers, so a number
        // changed here without the matching cast there gives the wrong view or a
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroud, 23);
        sViewsWithIds.put(R.id.head_img, 24);
        sViewsWithIds.put(R.id.background_circle, 25);
        sViewsWithIds.put(R.id.write, 26);
        sViewsWithIds.put(R.id.name, 27);
        sViewsWithIds.put(R.id.rule, 28);
        sViewsWithIds.put(R.id.tel, 29);
        sViewsWithIds.put(R.id.background_white, 30);
        sViewsWithIds.put(R.id.go_credit, 31);
        sViewsWithIds.put(R.id.gold_store_iv, 32);
        sViewsWithIds.put(R.id.gold_store, 33);
        sViewsWithIds.put(R.id.fx_manage_cl, 34);
        sViewsWithIds.put(R.id.line11, 35);
        sViewsWithIds.put(R.id.belong_to_the_company_rl, 36);
        sViewsWithIds.put(R.id.my_company, 37);
        sViewsWithIds.put(R.id.line0, 38);
        sViewsWithIds.put(R.id.amount, 39);
        sViewsWithIds.put(R.id.line13, 40);
        sViewsWithIds.put(R.id.my_message_rl, 41);
        sViewsWithIds.put(R.id.unread, 42);
        sViewsWithIds.put(R.id.line12, 43);
        sViewsWithIds.put(R.id.line1, 44);
        sViewsWithIds.put(R.id.line2, 45);
        sViewsWithIds.put(R.id.line6, 46);
        sViewsWithIds.put(R.id.line5, 47);
        sViewsWithIds.put(R.id.line3, 48);
        sViewsWithIds.put(R.id.line4, 49);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * One listener per tappable view. The number in each field name differs from the source id it
     * is built with: mCallback145 carries id 1 and mCallback166 carries id 22, so the dispatcher
     * switch must be read by id, not by field name.
     */
    @Nullable
    private final View.OnClickListener mCallback148;
    @Nullable
    private final View.OnClickListener mCallback156;
    @Nullable
    private final View.OnClickListener mCallback164;
    @Nullable
    private final View.OnClickListener mCallback152;
    @Nullable
    private final View.OnClickListener mCallback160;
    @Nullable
    private final View.OnClickListener mCallback149;
    @Nullable
    private final View.OnClickListener mCallback157;
    @Nullable
    private final View.OnClickListener mCallback145;
    @Nullable
    private final View.OnClickListener mCallback153;
    @Nullable
    private final View.OnClickListener mCallback165;
    @Nullable
    private final View.OnClickListener mCallback161;
    @Nullable
    private final View.OnClickListener mCallback146;
    @Nullable
    private final View.OnClickListener mCallback158;
    @Nullable
    private final View.OnClickListener mCallback166;
    @Nullable
    private final View.OnClickListener mCallback154;
    @Nullable
    private final View.OnClickListener mCallback162;
    @Nullable
    private final View.OnClickListener mCallback150;
    @Nullable
    private final View.OnClickListener mCallback159;
    @Nullable
    private final View.OnClickListener mCallback147;
    @Nullable
    private final View.OnClickListener mCallback155;
    @Nullable
    private final View.OnClickListener mCallback151;
    @Nullable
    private final View.OnClickListener mCallback163;

    public ActivityMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the size of the slot array, one past the highest slot index (49) used in the ids
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which is why
        // onFieldChange never has anything to report. The casts after it must match the view types
        // the layout declares at each slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[39]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (ConstraintLayout) bindings[30]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[36]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[34]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (RoundCircleImageView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (View) bindings[38]
            , (View) bindings[44]
            , (View) bindings[35]
            , (View) bindings[43]
            , (View) bindings[40]
            , (View) bindings[45]
            , (View) bindings[48]
            , (View) bindings[49]
            , (View) bindings[47]
            , (View) bindings[46]
            , (TextView) bindings[10]
            , (TextView) bindings[37]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[41]
            , (FrameLayout) bindings[14]
            , (TextView) bindings[27]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[28]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[29]
            , (TextView) bindings[42]
            , (ImageView) bindings[26]
            );
        // Clears the tag on each view that gets a listener or binding, so the tag is not left set
        // on those views after mapBindings.
        this.belongToTheCompany.setTag(null);
        this.brokerManage.setTag(null);
        this.brokerManage2.setTag(null);
        this.brokerManageIv.setTag(null);
        this.buildingSetting.setTag(null);
        this.collectionManagement.setTag(null);
        this.collectionManagementIv.setTag(null);
        this.intelligentCustomerService.setTag(null);
        this.leavingManagement.setTag(null);
        this.leavingManagement2.setTag(null);
        this.leavingManagementIv.setTag(null);
        this.lookExclusiveRights.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.myMessage.setTag(null);
        this.mywallet.setTag(null);
        this.newGuide.setTag(null);
        this.operationGuide.setTag(null);
        this.protocolSupplement.setTag(null);
        this.protocolSupplementiv.setTag(null);
        this.settingLanguage.setTag(null);
        this.signUpToJoinIn.setTag(null);
        this.systemSetting.setTag(null);
        // Marks the root view as belonging to this binding. Each listener created next keeps
        // `this` and a source id from 1 to 22, which comes back as sourceId when its view is
        // tapped.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 4);
        mCallback156 = new OnClickListener(this, 12);
        mCallback164 = new OnClickListener(this, 20);
        mCallback152 = new OnClickListener(this, 8);
        mCallback160 = new OnClickListener(this, 16);
        mCallback149 = new OnClickListener(this, 5);
        mCallback157 = new OnClickListener(this, 13);
        mCallback145 = new OnClickListener(this, 1);
        mCallback153 = new OnClickListener(this, 9);
        mCallback165 = new OnClickListener(this, 21);
        mCallback161 = new OnClickListener(this, 17);
        mCallback146 = new OnClickListener(this, 2);
        mCallback158 = new OnClickListener(this, 14);
        mCallback166 = new OnClickListener(this, 22);
        mCallback154 = new OnClickListener(this, 10);
        mCallback162 = new OnClickListener(this, 18);
        mCallback150 = new OnClickListener(this, 6);
        mCallback159 = new OnClickListener(this, 15);
        mCallback147 = new OnClickListener(this, 3);
        mCallback155 = new OnClickListener(this, 11);
        mCallback151 = new OnClickListener(this, 7);
        mCallback163 = new OnClickListener(this, 19);
        // Called last, after all listener fields are assigned, so the first executeBindings has
        // non-null listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are replaced by 0x4.
                // This is harmless because executeBindings checks only 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because mDirtyFlags
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 82 or 30, so a caller can tell whether this layout
        // accepted the variable. A value of the wrong type fails with a ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (82 == variableId) {
            setUser((User) variable);
        }
        else if (30 == variableId) {
            setClick((PersonFragment.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mUser.
        this.mUser = User;
    }

    @Override
    public void setClick(@Nullable PersonFragment.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets bit 0x2 under the same lock executeBindings uses. That method does not test
            // 0x2, so listeners are not re-attached; the new handler is picked up only because the
            // dispatcher reads mClick at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter running during the bind is
        // not lost and triggers its own later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonFragment.Click click = mClick;

        // Only the full-invalidation bit attaches the listeners, so this happens after
        // invalidateAll and not after setClick alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.belongToTheCompany.setOnClickListener(mCallback157);
            this.brokerManage.setOnClickListener(mCallback147);
            this.brokerManage2.setOnClickListener(mCallback155);
            this.brokerManageIv.setOnClickListener(mCallback146);
            this.buildingSetting.setOnClickListener(mCallback161);
            this.collectionManagement.setOnClickListener(mCallback153);
            this.collectionManagementIv.setOnClickListener(mCallback152);
            this.intelligentCustomerService.setOnClickListener(mCallback164);
            this.leavingManagement.setOnClickListener(mCallback149);
            this.leavingManagement2.setOnClickListener(mCallback156);
            this.leavingManagementIv.setOnClickListener(mCallback148);
            this.lookExclusiveRights.setOnClickListener(mCallback154);
            this.mboundView1.setOnClickListener(mCallback145);
            this.myMessage.setOnClickListener(mCallback159);
            this.mywallet.setOnClickListener(mCallback158);
            this.newGuide.setOnClickListener(mCallback162);
            this.operationGuide.setOnClickListener(mCallback163);
            this.protocolSupplement.setOnClickListener(mCallback151);
            this.protocolSupplementiv.setOnClickListener(mCallback150);
            this.settingLanguage.setOnClickListener(mCallback165);
            this.signUpToJoinIn.setOnClickListener(mCallback160);
            this.systemSetting.setOnClickListener(mCallback166);
        }
    }

    /**
     * Reads mClick once into a local so that every check and call in one tap uses the same
     * handler. Each case ignores the tap when no Click has been set. Several ids share a method:
     * 2, 3 and 11 (brokerManageIv, brokerManage, brokerManage2) all reach BrokerMnagement, and 4,
     * 5 and 16 all reach SigningUp. For example, tapping signUpToJoinIn fires mCallback160, built
     * with id 16, which calls SigningUp.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean click1 = false;
        // click
        PersonFragment.Click click = mClick;

        switch(sourceId) {
            case 1: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.gotoMyInfo(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.BrokerMnagement(callbackArg_0);
                }
                break;
            }
            case 3: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.BrokerMnagement(callbackArg_0);
                }
                break;
            }
            case 4: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.SigningUp(callbackArg_0);
                }
                break;
            }
            case 5: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.SigningUp(callbackArg_0);
                }
                break;
            }
            case 6: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.ProtocalSupplement(callbackArg_0);
                }
                break;
            }
            case 7: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.ProtocalSupplement(callbackArg_0);
                }
                break;
            }
            case 8: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.CollectionManagement(callbackArg_0);
                }
                break;
            }
            case 9: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.CollectionManagement(callbackArg_0);
                }
                break;
            }
            case 10: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.CreditSystem(callbackArg_0);
                }
                break;
            }
            case 11: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.BrokerMnagement(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from leavingManagement2 and calls LeavingManagement, while ids 4 and 5,
            // from leavingManagementIv and leavingManagement, call SigningUp.
            case 12: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.LeavingManagement(callbackArg_0);
                }
                break;
            }
            case 13: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.MyStore(callbackArg_0);
                }
                break;
            }
            case 14: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.MyWallet(callbackArg_0);
                }
                break;
            }
            case 15: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.MyMessage(callbackArg_0);
                }
                break;
            }
            case 16: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.SigningUp(callbackArg_0);
                }
                break;
            }
            case 17: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.SetBuilding(callbackArg_0);
                }
                break;
            }
            case 18: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.newGuid(callbackArg_0);
                }
                break;
            }
            case 19: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.DistributionGuid(callbackArg_0);
                }
                break;
            }
            case 20: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.IntelligentCustomerServ(callbackArg_0);
                }
                break;
            }
            case 21: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.setLanguage(callbackArg_0);
                }
                break;
            }
            // Any sourceId outside 1 to 22 matches no case and the tap does nothing.
            case 22: {
                // click != null
                click1 = (click) != (null);
                if (click1) {
                    click.SystemSetting(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
