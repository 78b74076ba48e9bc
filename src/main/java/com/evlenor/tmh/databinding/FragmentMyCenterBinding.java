/*
 * Gives typed access to the views of the fragment_my_center layout. Each public final field holds
 * one view, and the protected constructor sets it once. The static inflate and bind overloads
 * create an instance, either by inflating the layout or by wrapping a view that already exists.
 * Each overload passes the fragment_my_center layout id and a binding component to
 * ViewDataBinding, using the default component when the caller gives none. The class is abstract
 * and keeps no data-driven logic, so the text and visibility rules for these views belong to a
 * subclass.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.evlenor.view.AutoTextView;
import com.evlenor.view.SwitchButton;

public abstract class FragmentMyCenterBinding extends ViewDataBinding {
    @NonNull
    public final AutoTextView accountManage;
    @NonNull
    public final AutoTextView addDistributionGuidelines;
    @NonNull
    public final AutoTextView alterPwd;
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final AutoTextView bindNewDevice;
    @NonNull
    public final TextView goodDay;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final AutoTextView intentPromoteBuilding;
    @NonNull
    public final TextView lable;
    @NonNull
    public final AutoTextView leavingList;
    @NonNull
    public final TextView logout;
    @NonNull
    public final AutoTextView myInfo;
    @NonNull
    public final TextView phoneNumber;
    @NonNull
    public final TextView privacyRights;
    @NonNull
    public final SwitchButton pushSwitch;
    @NonNull
    public final AutoTextView pushSwitchLl;
    @NonNull
    public final AutoTextView settingLanguage;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView unbind;
    @NonNull
    public final TextView username;
    @NonNull
    public final AutoTextView znkf;

    /**
     * Takes the views in the same order as the fields are declared and stores each one as given;
     * the first three arguments go to ViewDataBinding unchanged.
     */
    protected FragmentMyCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AutoTextView accountManage, AutoTextView addDistributionGuidelines, AutoTextView alterPwd,
        TextView appVersion, AutoTextView bindNewDevice, TextView goodDay, ImageView headImage,
        AutoTextView intentPromoteBuilding, TextView lable, AutoTextView leavingList,
        TextView logout, AutoTextView myInfo, TextView phoneNumber, TextView privacyRights,
        SwitchButton pushSwitch, AutoTextView pushSwitchLl, AutoTextView settingLanguage,
        TextView toolbarTitle, TextView unbind, TextView username, AutoTextView znkf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountManage = accountManage;
        this.addDistributionGuidelines = addDistributionGuidelines;
        this.alterPwd = alterPwd;
        this.appVersion = appVersion;
        this.bindNewDevice = bindNewDevice;
        this.goodDay = goodDay;
        this.headImage = headImage;
        this.intentPromoteBuilding = intentPromoteBuilding;
        this.lable = lable;
        this.leavingList = leavingList;
        this.logout = logout;
        this.myInfo = myInfo;
        this.phoneNumber = phoneNumber;
        this.privacyRights = privacyRights;
        this.pushSwitch = pushSwitch;
        this.pushSwitchLl = pushSwitchLl;
        this.settingLanguage = settingLanguage;
        this.toolbarTitle = toolbarTitle;
        this.unbind = unbind;
        this.username = username;
        this.znkf = znkf;
    }

    @NonNull
    public static FragmentMyCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. With attachToRoot true the inflated
        // view is added to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the parentless variant below, passing the
        // fragment_my_center layout id and the component unchanged.
        return ViewDataBinding.<FragmentMyCenterBinding>inflateInternal(inflater, R.layout.fragment_my_center, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent: root is null and attachToRoot is false, so the caller must
        // add the returned root view to a hierarchy itself.
        return ViewDataBinding.<FragmentMyCenterBinding>inflateInternal(inflater, R.layout.fragment_my_center, null, false, component);
    }
    public static FragmentMyCenterBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one, again with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The base binding returned for fragment_my_center is cast to this type, so view should be
        // the root of that layout.
        return (FragmentMyCenterBinding)bind(component, view, R.layout.fragment_my_center);
    }
}
