/*
 * Declares the view fields and the click-handler slot for the system-settings layout, plus static
 * inflate and bind entry points. Overloads without a component fall back to DataBindingUtil's
 * default component and end in the base class with R.layout.activity_system_setting. setClick is
 * abstract, so the concrete subclass decides how a new handler is stored and passed on.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.constraint.ConstraintLayout;

import com.evlenor.tmh.R;
import com.evlenor.tmh.SystemSettingActivity;
import com.evlenor.view.SwitchButton;

public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
    /**
     * Public final view references, filled once by the constructor. Callers reach the layout's
     * views through them, and none can be replaced after construction.
     */
    @NonNull
    public final TextView UserPolicy;
    @NonNull
    public final TextView alterPwd;
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final TextView background;
    @NonNull
    public final TextView bindOtherWechat;
    @NonNull
    public final TextView exitTheAccount;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv7;
    @NonNull
    public final ImageView iv8;
    @NonNull
    public final TextView logout;
    @NonNull
    public final TextView privacyRights;
    @NonNull
    public final TextView pushSwitch;
    @NonNull
    public final SwitchButton pushSwitch2;
    @NonNull
    public final ConstraintLayout pushSwitchCl;
    /**
     * Set through the subclass's setClick and returned by getClick; it stays null until a handler
     * is set.
     */
    @Bindable
    protected SystemSettingActivity.Click mClick;

    /**
     * The sixteen views must arrive in exactly this parameter order. Several share the type
     * TextView or ImageView, so a swapped argument would still compile but wire the wrong view to
     * a field.
     */
    protected ActivitySystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView UserPolicy, TextView alterPwd, TextView appVersion, TextView background,
        TextView bindOtherWechat, TextView exitTheAccount, ImageView iv1, ImageView iv2,
        ImageView iv3, ImageView iv7, ImageView iv8, TextView logout, TextView privacyRights,
        TextView pushSwitch, SwitchButton pushSwitch2, ConstraintLayout pushSwitchCl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.UserPolicy = UserPolicy;
        this.alterPwd = alterPwd;
        this.appVersion = appVersion;
        this.background = background;
        this.bindOtherWechat = bindOtherWechat;
        this.exitTheAccount = exitTheAccount;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv7 = iv7;
        this.iv8 = iv8;
        this.logout = logout;
        this.privacyRights = privacyRights;
        this.pushSwitch = pushSwitch;
        this.pushSwitch2 = pushSwitch2;
        this.pushSwitchCl = pushSwitchCl;
    }
    public abstract void setClick(@Nullable SystemSettingActivity.Click click);
    @Nullable
    public SystemSettingActivity.Click getClick() {
        return mClick;
    }
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component keeps any app-wide binding component in effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters; with true, the inflated
        // view is added to root.
        return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the returned root has no parent layout parameters.
        return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, null, false, component);
    }
    public static ActivitySystemSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the view is the root of an inflated activity_system_setting
        // layout.
        return (ActivitySystemSettingBinding)bind(component, view, R.layout.activity_system_setting);
    }
}
