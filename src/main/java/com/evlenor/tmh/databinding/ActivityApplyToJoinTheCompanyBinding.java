/*
 * Declares the views and the ApplyJoinCompanyActivity.Click variable for the
 * apply-to-join-the-company layout, and offers static inflate and bind methods that return its
 * binding. A subclass fills the seven view fields through the constructor and implements setClick.
 * Callers then reach the views through the public fields.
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

import com.evlenor.tmh.ApplyJoinCompanyActivity;
import com.evlenor.tmh.R;
import com.evlenor.view.AutoTextView;

public abstract class ActivityApplyToJoinTheCompanyBinding extends ViewDataBinding {

    @NonNull
    public final AutoTextView addGray;
    @NonNull
    public final TextView dottedLineRectangle;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView needToSuportRelevantSertificates;
    @NonNull
    public final TextView reselect;
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView uploadYourWorkPermit;

    @Bindable
    protected ApplyJoinCompanyActivity.Click mClick;

    /**
     * Hands the component and localFieldCount to ViewDataBinding, then stores each view in the
     * field of the same name.
     */
    protected ActivityApplyToJoinTheCompanyBinding(Object bindingComponent, View root, int localFieldCount,
                                                   AutoTextView addGray, TextView dottedLineRectangle, ImageView image, TextView needToSuportRelevantSertificates,
                                                   TextView reselect, TextView save, TextView uploadYourWorkPermit) {
        super(bindingComponent, root, localFieldCount);
        this.addGray = addGray;
        this.dottedLineRectangle = dottedLineRectangle;
        this.image = image;
        this.needToSuportRelevantSertificates = needToSuportRelevantSertificates;
        this.reselect = reselect;
        this.save = save;
        this.uploadYourWorkPermit = uploadYourWorkPermit;
    }

    /**
     * Left to a subclass, which decides how the handler is stored and when the views are rebound.
     */
    public abstract void setClick(@Nullable ApplyJoinCompanyActivity.Click Click);

    /**
     * Returns the last handler given to setClick, or null if none was set.
     */
    @Nullable
    public ApplyJoinCompanyActivity.Click getClick() {
        return mClick;
    }

    /**
     * Inflates R.layout.activity_apply_to_join_the_company with no parent, unattached, using the
     * default binding component.
     */
    @NonNull
    public static ActivityApplyToJoinTheCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with the default component; when attachToRoot is true, the inflated layout is
     * added to root.
     */
    @NonNull
    public static ActivityApplyToJoinTheCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component as a plain Object; the non-deprecated overloads reach the layout through
     * this method and the next one.
     */
    @Deprecated
    @NonNull
    public static ActivityApplyToJoinTheCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityApplyToJoinTheCompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_to_join_the_company, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityApplyToJoinTheCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot,
                                                               @Nullable Object bindingComponent) {
        return (ActivityApplyToJoinTheCompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_to_join_the_company, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivityApplyToJoinTheCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the binding through ViewDataBinding.bind with this layout id and casts it to this
     * type.
     */
    @Deprecated
    public static ActivityApplyToJoinTheCompanyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityApplyToJoinTheCompanyBinding) bind(bindingComponent, view, R.layout.activity_apply_to_join_the_company);
    }
}
