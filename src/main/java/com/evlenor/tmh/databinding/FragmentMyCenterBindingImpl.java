/*
 * Fills the my-center screen from the current user and web config. When a rebind runs,
 * executeBindings reads User.getUser() and WebViewConfig.getConfig(), works out text and
 * visibility for twelve views, then applies them. mDirtyFlags is the shared state: invalidateAll
 * sets its low bit under the object lock and requests a rebind, and executeBindings takes and
 * clears the flags under the same lock. Each branch then sets further bits that later steps test.
 * Nothing observes the user or config objects, so a change to them reaches the screen only after
 * invalidateAll is called again.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.tmh.R;

import java.util.Calendar;

public class FragmentMyCenterBindingImpl extends FragmentMyCenterBinding {

    /**
     * The layout has no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 21 of the 22-slot bindings array. These views get no bound
        // values, so the constructor only casts them into fields; slots 0 to 12 hold the root and
        // the views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_title, 13);
        sViewsWithIds.put(R.id.head_image, 14);
        sViewsWithIds.put(R.id.my_info, 15);
        sViewsWithIds.put(R.id.alter_pwd, 16);
        sViewsWithIds.put(R.id.znkf, 17);
        sViewsWithIds.put(R.id.push_switch_ll, 18);
        sViewsWithIds.put(R.id.push_switch, 19);
        sViewsWithIds.put(R.id.logout, 20);
        sViewsWithIds.put(R.id.privacy_rights, 21);
    }
    /**
     * The root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0x1 requests a full rebind; the other bits select branches inside executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 22-slot array of views, using sViewsWithIds for the
     * id-only views; the private constructor then unpacks that array.
     */
    public FragmentMyCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMyCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: bindings[6] is accountManage and bindings[1] is
        // username. These casts must stay in step with the slot mapping. A local field count of 0
        // means no observable fields.
        super(bindingComponent, root, 0
            , (com.evlenor.view.AutoTextView) bindings[6]
            , (com.evlenor.view.AutoTextView) bindings[5]
            , (com.evlenor.view.AutoTextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (com.evlenor.view.AutoTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.evlenor.view.AutoTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.evlenor.view.AutoTextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (com.evlenor.view.AutoTextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (com.evlenor.view.SwitchButton) bindings[19]
            , (com.evlenor.view.AutoTextView) bindings[18]
            , (com.evlenor.view.AutoTextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.evlenor.view.AutoTextView) bindings[17]
            );
        // Clears the tag on each view this class writes to, slots 0 to 12. The id-only views in
        // slots 13 to 21 are left as they are.
        this.accountManage.setTag(null);
        this.addDistributionGuidelines.setTag(null);
        this.appVersion.setTag(null);
        this.bindNewDevice.setTag(null);
        this.goodDay.setTag(null);
        this.intentPromoteBuilding.setTag(null);
        this.lable.setTag(null);
        this.leavingList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumber.setTag(null);
        this.settingLanguage.setTag(null);
        this.unbind.setTag(null);
        this.username.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings. A call made while a pass is running
        // therefore sets 0x1 after that pass has taken its snapshot and requests another rebind,
        // so the call is not lost.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored; the bindings read User.getUser() and WebViewConfig.getConfig()
        // directly.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change reported here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step; bits added below go
        // only into the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = null;
        WebViewConfig config = null;
        boolean userNull = false;
        boolean userNotNull = false;
        boolean faqUrlNotNull = false;
        int addDistributionGuidelinesVisibility = 0;
        boolean newDevice = false;
        int bindNewDeviceVisibility = 0;
        boolean roleB = false;
        int accountManageVisibility = 0;
        String userName = null;
        boolean unionidEmpty = false;
        int unbindVisibility = 0;
        boolean userIsFX = false;
        int settingLanguageVisibility = 0;
        String lableFxOrWd = null;
        String userHandTel = null;
        String lableText = null;
        String usernameText = null;
        boolean isTwo = false;
        int isTwoVisibility = 0;
        int intentPromoteBuildingVisibility = 0;

        // Everything in this block needs the full-rebind bit, which is the only bit invalidateAll
        // sets.
        if ((dirtyFlags & 0x1L) != 0) {
                // read User.getUser()
                user = User.getUser();
                // read WebViewConfig.getConfig()
                config = WebViewConfig.getConfig();
            if((dirtyFlags & 0x1L) != 0) {
                if(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) <= 12) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                userNull = (user == null);
                userNotNull = (user != null);
            if((dirtyFlags & 0x1L) != 0) {
                if(userNull) {
                        // For a null user, none of the bits set here fall inside the 0x300288a2
                        // mask below, so the per-user reads are skipped. For a present user, 0x80,
                        // 0x20000, 0x20, 0x800 and 0x20000000 open the device, role, unionid,
                        // phone and name reads, and 0x2 and 0x8000 open the FX checks.
                        dirtyFlags |= 0x4L | 0x40L | 0x100L | 0x1000L | 0x10000L | 0x40000L | 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x2L | 0x20L | 0x80L | 0x800L | 0x8000L | 0x20000L | 0x20000000L;
                }
            }
            if((dirtyFlags & 0x1L) != 0) {
                if(userNotNull) {
                        // 0x10000000 marks a present user for the label lookup further down;
                        // 0x8000000 marks a null user.
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                // read WebViewConfig.getConfig().getFaqUrl() != null
                faqUrlNotNull = (((config != null) ? (config.getFaqUrl()) : (null)) != null);
            if((dirtyFlags & 0x1L) != 0) {
                if(faqUrlNotNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                addDistributionGuidelinesVisibility = ((faqUrlNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        // The mask is the union of the bits set for a present user, so this block runs only when
        // User.getUser() returned non-null; user is read again here.
        if ((dirtyFlags & 0x300288a2L) != 0) {
                // read User.getUser()
                user = User.getUser();
            if ((dirtyFlags & 0x80L) != 0) {
                    // read ("1").equals(User.getUser().getIsNewDevice())
                    newDevice = ("1").equals(((user != null) ? (user.getIsNewDevice()) : (null)));
                if((dirtyFlags & 0x80L) != 0) {
                    if(newDevice) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    bindNewDeviceVisibility = ((newDevice) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                    // read ("B").equals(User.getUser().getRole())
                    roleB = ("B").equals(((user != null) ? (user.getRole()) : (null)));
                if((dirtyFlags & 0x20000L) != 0) {
                    if(roleB) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    accountManageVisibility = ((roleB) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x20000000L) != 0 && user != null) {
                    // read User.getUser().getName()
                    userName = user.getName();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                    // read TextUtils.isEmpty(User.getUser().getUnionid())
                    unionidEmpty = TextUtils.isEmpty(((user != null) ? (user.getUnionid()) : (null)));
                if((dirtyFlags & 0x20L) != 0) {
                    if(unionidEmpty) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    unbindVisibility = ((unionidEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x10008002L) != 0) {
                if (user != null) {
                    // read User.getUser().isFX
                    userIsFX = user.isFX;
                }
                // 0x10 records a present FX user, and that bit opens the isTwo read further down.
                // The 0x8000 and 0x10000000 checks reuse the same FX flag for the language item
                // and the label.
                if((dirtyFlags & 0x2L) != 0) {
                    if(userIsFX) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x8000L) != 0) {
                    if(userIsFX) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x10000000L) != 0) {
                    if(userIsFX) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // For a present user, FX keeps settingLanguage visible and non-FX hides it;
                    // for a null user the default below makes it visible.
                    settingLanguageVisibility = (((dirtyFlags & 0x8000L) != 0 && !userIsFX) ? (View.GONE) : (View.VISIBLE));
                if((dirtyFlags & 0x10000000L) != 0) {
                    // read (User.getUser().isFX) ? R.string.fx : R.string.wd
                    lableFxOrWd = lable.getResources().getString(((userIsFX) ? (R.string.fx) : (R.string.wd)));
                }
            }
            if ((dirtyFlags & 0x800L) != 0 && user != null) {
                    // read User.getUser().getHandTel()
                    userHandTel = user.getHandTel();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Defaults for a missing user, since the per-user block did not run. bindNewDevice and
            // settingLanguage become visible, unbind and accountManage are gone (and so is
            // leavingList), and the phone text is empty.
            if (userNull) {
                unbindVisibility = View.GONE;
                bindNewDeviceVisibility = View.VISIBLE;
                userHandTel = "";
                settingLanguageVisibility = View.VISIBLE;
                accountManageVisibility = View.GONE;
            }
                // Worked cases for the label: a null user gets R.string.fx, an FX user
                // R.string.fx, a non-FX user R.string.wd. The username is empty for a null user
                // and otherwise the user's name, which may itself be null.
                lableText = ((userNotNull) ? (lableFxOrWd) : (lable.getResources().getString(R.string.fx)));
                usernameText = ((userNull) ? ("") : (userName));
        }
        else {
                lableText = null;
                usernameText = null;
                userHandTel = null;
                bindNewDeviceVisibility = 0;
                accountManageVisibility = 0;
                unbindVisibility = 0;
                settingLanguageVisibility = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // read ("1").equals(User.getUser().getIsTwo())
                isTwo = ("1").equals(((user != null) ? (user.getIsTwo()) : (null)));
            if((dirtyFlags & 0x10L) != 0) {
                if(isTwo) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                isTwoVisibility = ((isTwo) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Three outcomes: a null user gets GONE, an FX user follows isTwoVisibility, and a
                // non-FX user gets VISIBLE.
                intentPromoteBuildingVisibility = ((userNull) ? (View.GONE) : (((dirtyFlags & 0x2L) != 0 && userIsFX) ? (isTwoVisibility) : (View.VISIBLE)));
        }

        if ((dirtyFlags & 0x1L) != 0) {
            this.accountManage.setVisibility(accountManageVisibility);
            this.addDistributionGuidelines.setVisibility(addDistributionGuidelinesVisibility);
            // appVersion gets a fixed literal rather than a value read at run time.
            TextViewBindingAdapter.setText(this.appVersion, "7.5.7");
            this.bindNewDevice.setVisibility(bindNewDeviceVisibility);
            // Calendar is read again here instead of reusing the 0x400 and 0x200 bits. HOUR_OF_DAY
            // runs from 0 to 23, so at 12:30 the hour is 12 and good_morning is shown, while at
            // 13:00 good_afternoon is shown.
            TextViewBindingAdapter.setText(this.goodDay, ((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) <= 12) ? (this.goodDay.getResources().getString(R.string.good_morning)) : (this.goodDay.getResources().getString(R.string.good_afternoon))));
            this.intentPromoteBuilding.setVisibility(intentPromoteBuildingVisibility);
            TextViewBindingAdapter.setText(this.lable, lableText);
            // leavingList shares accountManageVisibility, so both are hidden for role B and for a
            // null user.
            this.leavingList.setVisibility(accountManageVisibility);
            TextViewBindingAdapter.setText(this.phoneNumber, userHandTel);
            this.settingLanguage.setVisibility(settingLanguageVisibility);
            this.unbind.setVisibility(unbindVisibility);
            TextViewBindingAdapter.setText(this.username, usernameText);
        }
    }
}
