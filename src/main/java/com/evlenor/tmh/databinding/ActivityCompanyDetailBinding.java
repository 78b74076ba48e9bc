/*
 * Declares the typed view holder for the company detail layout. It keeps a final reference to each
 * view that has an ID, plus the click handler variable that the layout binds to. The static
 * inflate methods build a new tree from R.layout.activity_company_detail, and the bind methods
 * wrap a tree that already exists. Both go through the ViewDataBinding base with a binding
 * component, which is the default one unless a caller passes its own. A subclass supplies the
 * views through the protected constructor and implements setClick, which stores the handler into
 * mClick, the field that getClick reads.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlenor.tmh.CompanyDetailActivity;
import com.evlenor.tmh.R;

public abstract class ActivityCompanyDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final TextView area;

    @NonNull
    public final TextView areaTv;

    @NonNull
    public final TextView brokerAuthority;

    @NonNull
    public final TextView businessLicense;

    @NonNull
    public final TextView businessLicenseTv;

    @NonNull
    public final RadioButton can;

    @NonNull
    public final RadioButton canNot;

    /**
     * line1 to line7 are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final View line6;

    @NonNull
    public final View line7;

    @NonNull
    public final TextView manager;

    @NonNull
    public final TextView managerTv;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView seeBuildingCommission;

    @NonNull
    public final TextView setAuthorityForLookCommission;

    @NonNull
    public final TextView storeInfo;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final TextView storeNameTv;

    @NonNull
    public final TextView storeStatus;

    @NonNull
    public final TextView storeStatusTv;

    /**
     * Holds the handler used by the layout's click expression. Only the subclass's setClick writes
     * it, and it stays null until a handler is set.
     */
    @Bindable
    protected CompanyDetailActivity.Click mClick;

    /**
     * Receives every view already located by the subclass and stores it in a fixed field. Many
     * parameters share the TextView type, so a swapped argument would still compile but wire the
     * wrong view.
     */
    protected ActivityCompanyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView address, TextView addressTv, TextView area, TextView areaTv, TextView brokerAuthority
        , TextView businessLicense, TextView businessLicenseTv, RadioButton can, RadioButton canNot
        , View line1, View line2, View line3, View line4, View line5, View line6, View line7
        , TextView manager, TextView managerTv, RadioGroup rg, TextView save
        , TextView seeBuildingCommission, TextView setAuthorityForLookCommission, TextView storeInfo
        , TextView storeName, TextView storeNameTv, TextView storeStatus, TextView storeStatusTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.addressTv = addressTv;
        this.area = area;
        this.areaTv = areaTv;
        this.brokerAuthority = brokerAuthority;
        this.businessLicense = businessLicense;
        this.businessLicenseTv = businessLicenseTv;
        this.can = can;
        this.canNot = canNot;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.manager = manager;
        this.managerTv = managerTv;
        this.rg = rg;
        this.save = save;
        this.seeBuildingCommission = seeBuildingCommission;
        this.setAuthorityForLookCommission = setAuthorityForLookCommission;
        this.storeInfo = storeInfo;
        this.storeName = storeName;
        this.storeNameTv = storeNameTv;
        this.storeStatus = storeStatus;
        this.storeStatusTv = storeStatusTv;
    }

    /**
     * Implementations store the handler and schedule a rebind. Passing null is allowed and leaves
     * a click with nothing to call.
     */
    public abstract void setClick(@Nullable CompanyDetailActivity.Click Click);

    @Nullable
    public CompanyDetailActivity.Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then lets the four-argument overload inflate
        // R.layout.activity_company_detail into the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityCompanyDetailBinding>inflateInternal(inflater, R.layout.activity_company_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached and gets no layout
        // params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityCompanyDetailBinding>inflateInternal(inflater, R.layout.activity_company_detail, null, false, bindingComponent);
    }

    public static ActivityCompanyDetailBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCompanyDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view came from R.layout.activity_company_detail, since the
        // base bind picks the binding class by that layout ID.
        return (ActivityCompanyDetailBinding)bind(bindingComponent, view, R.layout.activity_company_detail);
    }
}
