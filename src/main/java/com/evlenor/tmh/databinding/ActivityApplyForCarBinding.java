/*
 * Holds the views of the activity_apply_for_car layout and the single variable it binds, an
 * ApplyForCarActivity.Click handler. The static inflate and bind factories resolve
 * R.layout.activity_apply_for_car through ViewDataBinding, which builds the concrete binding. The
 * constructor then stores each view once in a final field. The handler is read through getClick
 * and written through the abstract setClick, whose behaviour a concrete subclass defines.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.tmh.ApplyForCarActivity;
import com.evlenor.tmh.R;

/**
 * Abstract, so only the concrete subclass chosen by ViewDataBinding for this layout is ever
 * created.
 */
public abstract class ActivityApplyForCarBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final RelativeLayout actionbar;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final TextView buildingAddress;
    @NonNull
    public final TextView buildingProject;
    @NonNull
    public final TextView callMaintainer;
    @NonNull
    public final TextView chooseClient;
    @NonNull
    public final TextView chooseDestinationBuilding;
    @NonNull
    public final TextView clientInfo;
    @NonNull
    public final TextView close;
    @NonNull
    public final HEditText enterStartingAddress;
    @NonNull
    public final TextView four;
    /**
     * The line fields skip line7, so code that loops over them by number must allow for that gap.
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
    public final View line8;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView lookHouseByCarTips;
    @NonNull
    public final TextView maintainer;
    @NonNull
    public final TextView maintainerTv;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TextView one;
    @NonNull
    public final TextView personNumber;
    @NonNull
    public final TextView pickUpPoint;
    @NonNull
    public final TextView reservationRecord;
    @NonNull
    public final TextView ridingTime;
    @NonNull
    public final TextView selectExpectedBoardingTime;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView theNumberOfPerson;
    @NonNull
    public final TextView three;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView two;
    /**
     * Protected so the subclass setter can write it. It stays null until setClick is called,
     * because nothing here assigns it.
     */
    @Bindable
    protected ApplyForCarActivity.Click mClick;

    /**
     * The view arguments must stay in this order, since each is copied into the field of the same
     * name. _localFieldCount tells ViewDataBinding how many observable values to track.
     */
    protected ActivityApplyForCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout actionbar, TextView address, ImageButton backBtn, TextView buildingAddress
        , TextView buildingProject, TextView callMaintainer, TextView chooseClient, TextView chooseDestinationBuilding
        , TextView clientInfo, TextView close, HEditText enterStartingAddress, TextView four
        , View line1, View line2, View line3, View line4, View line5, View line6, View line8
        , LinearLayout ll, TextView lookHouseByCarTips, TextView maintainer, TextView maintainerTv
        , TextView ok, TextView one, TextView personNumber, TextView pickUpPoint, TextView reservationRecord
        , TextView ridingTime, TextView selectExpectedBoardingTime, TextView status, TextView theNumberOfPerson
        , TextView three, TextView title, TextView two) {
        // Base setup must run first; it records the binding component and root view before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.address = address;
        this.backBtn = backBtn;
        this.buildingAddress = buildingAddress;
        this.buildingProject = buildingProject;
        this.callMaintainer = callMaintainer;
        this.chooseClient = chooseClient;
        this.chooseDestinationBuilding = chooseDestinationBuilding;
        this.clientInfo = clientInfo;
        this.close = close;
        this.enterStartingAddress = enterStartingAddress;
        this.four = four;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line8 = line8;
        this.ll = ll;
        this.lookHouseByCarTips = lookHouseByCarTips;
        this.maintainer = maintainer;
        this.maintainerTv = maintainerTv;
        this.ok = ok;
        this.one = one;
        this.personNumber = personNumber;
        this.pickUpPoint = pickUpPoint;
        this.reservationRecord = reservationRecord;
        this.ridingTime = ridingTime;
        this.selectExpectedBoardingTime = selectExpectedBoardingTime;
        this.status = status;
        this.theNumberOfPerson = theNumberOfPerson;
        this.three = three;
        this.title = title;
        this.two = two;
    }

    /**
     * May return null if setClick has not run yet, so callers must check the result before using
     * the handler.
     */
    @Nullable
    public ApplyForCarActivity.Click getClick() {
        return mClick;
    }

    /**
     * Implemented by the subclass. Null is accepted and clears the handler.
     */
    public abstract void setClick(@Nullable ApplyForCarActivity.Click Click);

    /**
     * Delegates with DataBindingUtil.getDefaultComponent(). If attachToRoot is true, the inflated
     * layout is added to root.
     */
    @NonNull
    public static ActivityApplyForCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyForCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout's resource id; the type witness makes a cast unnecessary.
        return ViewDataBinding.<ActivityApplyForCarBinding>inflateInternal(inflater, R.layout.activity_apply_for_car, root, attachToRoot, component);
    }

    /**
     * Returns an unattached root view, which the caller must place somewhere, such as through
     * setContentView.
     */
    @NonNull
    public static ActivityApplyForCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyForCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root means the layout's layout_ attributes have no parent to resolve against and
        // are dropped.
        return ViewDataBinding.<ActivityApplyForCarBinding>inflateInternal(inflater, R.layout.activity_apply_for_car, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_apply_for_car, using the default component.
     */
    public static ActivityApplyForCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApplyForCarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns the base ViewDataBinding type.
        return (ActivityApplyForCarBinding)bind(component, view, R.layout.activity_apply_for_car);
    }
}
