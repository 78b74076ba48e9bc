/*
 * Declares typed handles for the views of activity_collect_info_manage and the static entry points
 * that create or wrap them. The inflate overloads without a component pass the default
 * DataBindingComponent to their deprecated counterparts, which call
 * ViewDataBinding.inflateInternal with this layout. bind wraps a view that was already inflated. A
 * subclass supplies every view through the protected constructor, and no bindable value is
 * declared, so the binding exposes views only.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.evlenor.view.AppBar;
import com.evlenor.view.MyHEditText;

public abstract class ActivityCollectInfoManageBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton close;
    @NonNull
    public final MyHEditText depositBank;
    @NonNull
    public final ImageView depositBankIv;
    @NonNull
    public final TextView depositBankLayout;
    @NonNull
    public final TextView getVerificationCode;
    @NonNull
    public final TextView ok;
    @NonNull
    public final MyHEditText paymentAccount;
    @NonNull
    public final ImageView paymentAccountIv;
    @NonNull
    public final TextView paymentAccountLayout;
    @NonNull
    public final MyHEditText paymentName;
    @NonNull
    public final ImageView paymentNameIv;
    @NonNull
    public final TextView paymentNameLayout;
    @NonNull
    public final MyHEditText pleaseEnterTheVerificationCode;
    @NonNull
    public final TextView pleaseEnterTheVerificationCodeLayout;
    @NonNull
    public final TextView save;
    @NonNull
    public final ImageView scan;
    @NonNull
    public final TextView stateTips;
    @NonNull
    public final TextView useTips;
    @NonNull
    public final AppBar vAppBar;

    /**
     * Arguments are stored in declaration order, and the subclass picks each one out of its
     * bindings array. Adding a view therefore means changing both constructors together.
     */
    protected ActivityCollectInfoManageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton close, MyHEditText depositBank, ImageView depositBankIv, TextView depositBankLayout, TextView getVerificationCode, TextView ok, MyHEditText paymentAccount, ImageView paymentAccountIv, TextView paymentAccountLayout, MyHEditText paymentName, ImageView paymentNameIv, TextView paymentNameLayout, MyHEditText pleaseEnterTheVerificationCode, TextView pleaseEnterTheVerificationCodeLayout, TextView save, ImageView scan, TextView stateTips, TextView useTips, AppBar vAppBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.depositBank = depositBank;
        this.depositBankIv = depositBankIv;
        this.depositBankLayout = depositBankLayout;
        this.getVerificationCode = getVerificationCode;
        this.ok = ok;
        this.paymentAccount = paymentAccount;
        this.paymentAccountIv = paymentAccountIv;
        this.paymentAccountLayout = paymentAccountLayout;
        this.paymentName = paymentName;
        this.paymentNameIv = paymentNameIv;
        this.paymentNameLayout = paymentNameLayout;
        this.pleaseEnterTheVerificationCode = pleaseEnterTheVerificationCode;
        this.pleaseEnterTheVerificationCodeLayout = pleaseEnterTheVerificationCodeLayout;
        this.save = save;
        this.scan = scan;
        this.stateTips = stateTips;
        this.useTips = useTips;
        this.vAppBar = vAppBar;
    }

    @NonNull
    public static ActivityCollectInfoManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCollectInfoManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is given but attachToRoot is false, root still supplies layout parameters for
        // the inflated view, as with LayoutInflater.
        return ViewDataBinding.<ActivityCollectInfoManageBinding>inflateInternal(inflater, R.layout.activity_collect_info_manage, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCollectInfoManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below with no parent, so the caller must attach getRoot()
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCollectInfoManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCollectInfoManageBinding>inflateInternal(inflater, R.layout.activity_collect_info_manage, null, false, component);
    }
    public static ActivityCollectInfoManageBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCollectInfoManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns ViewDataBinding.
        return (ActivityCollectInfoManageBinding)bind(component, view, R.layout.activity_collect_info_manage);
    }
}
