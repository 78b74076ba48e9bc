/*
 * Binds the system-settings layout to a click handler. The public constructor locates the layout's
 * views into a 17-slot array and hands them to the base binding. It also creates one click wrapper
 * per clickable view, each carrying a source id. A full invalidation makes executeBindings attach
 * those wrappers once. After that, every click arrives in _internalCallbackOnClick, which reads
 * the current Click object and calls the matching action. Because the handler is looked up at
 * click time, replacing it through setClick needs no rewiring of listeners.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.tmh.R;

public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag are mapped here to their slot in the bindings
        // array; slots 12 to 16 are filled this way and the rest by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.push_switch_cl, 12);
        sViewsWithIds.put(R.id.push_switch, 13);
        sViewsWithIds.put(R.id.background, 14);
        sViewsWithIds.put(R.id.push_switch2, 15);
        sViewsWithIds.put(R.id.app_version, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    /**
     * Click wrappers, one per source id 1 to 11. The number in each field name does not match its
     * source id, so check the constructor for the real pairing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;
    @Nullable
    private final android.view.View.OnClickListener mCallback181;

    public ActivitySystemSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 17 view slots, indexes 0 to 16,
        // which the private constructor then casts and distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySystemSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (com.evlenor.view.SwitchButton) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer mark the
        // views as unbound.
        this.UserPolicy.setTag(null);
        this.alterPwd.setTag(null);
        this.bindOtherWechat.setTag(null);
        this.exitTheAccount.setTag(null);
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.iv7.setTag(null);
        this.iv8.setTag(null);
        this.logout.setTag(null);
        // Slot 0 is the root ConstraintLayout, which has no public field and is held only here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyRights.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 11);
        mCallback178 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        mCallback186 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 9);
        mCallback184 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 7);
        mCallback182 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 5);
        mCallback180 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback179 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        mCallback187 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 10);
        mCallback185 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 8);
        mCallback183 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 6);
        mCallback181 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit so the first executeBindings pass attaches all eleven
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It overwrites rather than ORs any pending bits,
                // because a full rebind covers them.
                mDirtyFlags = 2L;
        }
        // Schedules an executeBindings pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the flags start with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id for the click handler. Any other id is rejected by returning
        // false, so the caller knows the value was not consumed.
        if (30 == variableId) {
            setClick((com.evlenor.tmh.SystemSettingActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.SystemSettingActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings only acts on 0x2. This is
            // enough because the handler is read at click time, so no listener needs resetting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change made during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.SystemSettingActivity.Click click = mClick;
        // Listeners are attached only on a full rebind, such as the one requested by the
        // constructor's invalidateAll. A later setClick alone leaves flags at 0x1 and skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.UserPolicy.setOnClickListener(mCallback186);
            this.alterPwd.setOnClickListener(mCallback178);
            this.bindOtherWechat.setOnClickListener(mCallback182);
            this.exitTheAccount.setOnClickListener(mCallback180);
            this.iv1.setOnClickListener(mCallback179);
            this.iv2.setOnClickListener(mCallback181);
            this.iv3.setOnClickListener(mCallback183);
            this.iv7.setOnClickListener(mCallback185);
            this.iv8.setOnClickListener(mCallback187);
            this.logout.setOnClickListener(mCallback188);
            this.privacyRights.setOnClickListener(mCallback184);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evlenor.tmh.SystemSettingActivity.Click click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // With no handler set, every click is silently ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            // Ids come in pairs for a label and its icon: 1-2 AlterPwd (alterPwd, iv1), 3-4
            // QuitAccount (exitTheAccount, iv2), 5-6 BindOtherWechat (bindOtherWechat, iv3), 7-8
            // PrivacyRight (privacyRights, iv7), 9-10 UserPolicy (UserPolicy, iv8), and 11 is
            // logout alone. Any other id does nothing.
            switch(sourceId) {
                case 1: {
                    click.AlterPwd(callbackArg_0);
                    break;
                }
                case 2: {
                    click.AlterPwd(callbackArg_0);
                    break;
                }
                case 3: {
                    click.QuitAccount(callbackArg_0);
                    break;
                }
                case 4: {
                    click.QuitAccount(callbackArg_0);
                    break;
                }
                case 5: {
                    click.BindOtherWechat(callbackArg_0);
                    break;
                }
                case 6: {
                    click.BindOtherWechat(callbackArg_0);
                    break;
                }
                case 7: {
                    click.PrivacyRight(callbackArg_0);
                    break;
                }
                case 8: {
                    click.PrivacyRight(callbackArg_0);
                    break;
                }
                case 9: {
                    click.UserPolicy(callbackArg_0);
                    break;
                }
                case 10: {
                    click.UserPolicy(callbackArg_0);
                    break;
                }
                case 11: {
                    click.logout(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
