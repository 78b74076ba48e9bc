/*
 * Gives typed access to the views of the fragment_project_info layout and declares three bindable
 * inputs for it: a RealNameAuthentic, an Intent and a ProjectInfoFragment.Click. The protected
 * constructor sets each view field once. The setters are abstract, so a subclass decides how a new
 * value is stored and shown. The getters only return the protected fields, which are null until
 * something writes them. Instances come from the static inflate and bind overloads, which pass the
 * layout id and a binding component to ViewDataBinding, using the default component when the
 * caller gives none.
 */
package com.evlenor.tmh.databinding;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.evlenor.model.RealNameAuthentic;
import com.evlenor.tmh.ProjectInfoFragment;
import com.evlenor.tmh.R;
import com.evlenor.view.RoundCircleImageView;
import com.evlenor.view.RoundRectImageView;

public abstract class FragmentProjectInfoBinding extends ViewDataBinding {
    /**
     * Like every view field here, this one is non-null and final: the constructor assigns the
     * reference once and never replaces it for the life of the binding.
     */
    @NonNull
    public final TextView buildingDynamic;
    @NonNull
    public final RoundRectImageView buildingDynamicImg;
    @NonNull
    public final ConstraintLayout buildingDynamicRoot;
    @NonNull
    public final TextView buildingDynamicTime;
    @NonNull
    public final TextView buildingDynamicTv;
    @NonNull
    public final HorizontalScrollView buildingList;
    @NonNull
    public final TextView buildingMaterails;
    @NonNull
    public final ConstraintLayout buildingMaterailsRoot;
    @NonNull
    public final TextView excludeBuildings;
    @NonNull
    public final ConstraintLayout excludeBuildingsRoot;
    @NonNull
    public final RecyclerView fileList;
    @NonNull
    public final TextView fullText;
    @NonNull
    public final ConstraintLayout guideCustomerRuleRoot;
    @NonNull
    public final TextView guideGuestRules;
    @NonNull
    public final TextView guideRuleTv;
    @NonNull
    public final RoundCircleImageView headImg;
    /**
     * line is typed as a plain View, unlike line1 to line4, which are TextViews, so code that
     * needs TextView methods on it must cast first.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView line1;
    @NonNull
    public final TextView line2;
    @NonNull
    public final TextView line3;
    @NonNull
    public final TextView line4;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView oneKeyCopy;
    @NonNull
    public final ConstraintLayout personInfoRoot;
    @NonNull
    public final TextView phoneCounseling;
    @NonNull
    public final TextView role;
    @NonNull
    public final TextView rulesOfCheckCustomersOnline;
    @NonNull
    public final TextView rulesOfReport;
    @NonNull
    public final TextView rulesOfSettleCommission;
    @NonNull
    public final TextView rulesOfTakeLook;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView vImg;
    @NonNull
    public final TextView viewAll2;
    @NonNull
    public final TextView viewAll3;
    /**
     * A bindable input, protected so a subclass setter can write it, and read back by
     * getRealNameAuth; it is null until written.
     */
    @Bindable
    protected RealNameAuthentic mRealNameAuth;
    /**
     * The Intent input, read back by getIntent; it is null until written.
     */
    @Bindable
    protected Intent mIntent;
    /**
     * The click handler input of type ProjectInfoFragment.Click, read back by getVclick; it is
     * null until written.
     */
    @Bindable
    protected ProjectInfoFragment.Click mVclick;

    /**
     * Arguments follow the order of the field declarations and each is stored as given; the first
     * three go to ViewDataBinding unchanged.
     */
    protected FragmentProjectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView buildingDynamic, RoundRectImageView buildingDynamicImg,
        ConstraintLayout buildingDynamicRoot, TextView buildingDynamicTime,
        TextView buildingDynamicTv, HorizontalScrollView buildingList, TextView buildingMaterails,
        ConstraintLayout buildingMaterailsRoot, TextView excludeBuildings,
        ConstraintLayout excludeBuildingsRoot, RecyclerView fileList, TextView fullText,
        ConstraintLayout guideCustomerRuleRoot, TextView guideGuestRules, TextView guideRuleTv,
        RoundCircleImageView headImg, View line, TextView line1, TextView line2, TextView line3,
        TextView line4, TextView name, TextView oneKeyCopy, ConstraintLayout personInfoRoot,
        TextView phoneCounseling, TextView role, TextView rulesOfCheckCustomersOnline,
        TextView rulesOfReport, TextView rulesOfSettleCommission, TextView rulesOfTakeLook,
        TextView title, TextView vImg, TextView viewAll2, TextView viewAll3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buildingDynamic = buildingDynamic;
        this.buildingDynamicImg = buildingDynamicImg;
        this.buildingDynamicRoot = buildingDynamicRoot;
        this.buildingDynamicTime = buildingDynamicTime;
        this.buildingDynamicTv = buildingDynamicTv;
        this.buildingList = buildingList;
        this.buildingMaterails = buildingMaterails;
        this.buildingMaterailsRoot = buildingMaterailsRoot;
        this.excludeBuildings = excludeBuildings;
        this.excludeBuildingsRoot = excludeBuildingsRoot;
        this.fileList = fileList;
        this.fullText = fullText;
        this.guideCustomerRuleRoot = guideCustomerRuleRoot;
        this.guideGuestRules = guideGuestRules;
        this.guideRuleTv = guideRuleTv;
        this.headImg = headImg;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.name = name;
        this.oneKeyCopy = oneKeyCopy;
        this.personInfoRoot = personInfoRoot;
        this.phoneCounseling = phoneCounseling;
        this.role = role;
        this.rulesOfCheckCustomersOnline = rulesOfCheckCustomersOnline;
        this.rulesOfReport = rulesOfReport;
        this.rulesOfSettleCommission = rulesOfSettleCommission;
        this.rulesOfTakeLook = rulesOfTakeLook;
        this.title = title;
        this.vImg = vImg;
        this.viewAll2 = viewAll2;
        this.viewAll3 = viewAll3;
    }

    /**
     * Abstract, so the subclass supplies storage and any rebind; the annotation allows null.
     */
    public abstract void setRealNameAuth(@Nullable RealNameAuthentic realNameAuth);
    @Nullable
    public RealNameAuthentic getRealNameAuth() {
        // Returns whatever mRealNameAuth holds, or null if nothing has been stored yet.
        return mRealNameAuth;
    }

    public abstract void setIntent(@Nullable Intent intent);
    @Nullable
    public Intent getIntent() {
        return mIntent;
    }

    public abstract void setVclick(@Nullable ProjectInfoFragment.Click vclick);
    @Nullable
    public ProjectInfoFragment.Click getVclick() {
        return mVclick;
    }

    @NonNull
    public static FragmentProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the parentless variant below, passing the
        // fragment_project_info layout id and the component unchanged.
        return ViewDataBinding.<FragmentProjectInfoBinding>inflateInternal(inflater, R.layout.fragment_project_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Parentless inflation: a null root and attachToRoot false leave it to the caller to add
        // the view to a hierarchy.
        return ViewDataBinding.<FragmentProjectInfoBinding>inflateInternal(inflater, R.layout.fragment_project_info, null, false, component);
    }
    public static FragmentProjectInfoBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProjectInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base binding returned for fragment_project_info is cast to this type, so view should
        // be the root of that layout.
        return (FragmentProjectInfoBinding)bind(component, view, R.layout.fragment_project_info);
    }
}
