/*
 * Holds typed references to the views of the activity_find_company2 layout and to the Click
 * handler variable. It also offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * the same layout id, and the concrete subclass those calls return supplies setClick and the view
 * updates. The view fields are final and filled once in the constructor, so callers can read them
 * as soon as a factory returns.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenor.tmh.FindCompanyActivity.Click;
import com.evlenor.tmh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for R.layout.activity_find_company2. Subclasses apply the variables.
 */
public abstract class ActivityFindCompany2Binding extends ViewDataBinding {

    @NonNull
    public final TextView emptyImg;

    @NonNull
    public final TextView ifCanNotFindYourStore;

    @NonNull
    public final TextView please;

    @NonNull
    public final TextView pubNodata;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final TextView searchBackground;

    @NonNull
    public final EditText searchEd;

    @NonNull
    public final TextView signUpToJoinIn;

    /**
     * Handler for the sign-up tap. It stays null until setClick runs, and it is declared here so
     * that getClick and the subclass share one field.
     */
    @Bindable
    protected Click mClick;

    /**
     * The view arguments arrive already located by the subclass. _localFieldCount tells the base
     * class how many observable objects may be registered.
     */
    protected ActivityFindCompany2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyImg
        , TextView ifCanNotFindYourStore
        , TextView please
        , TextView pubNodata
        , RecyclerView recyclerView
        , SmartRefreshLayout refresh
        , TextView searchBackground
        , EditText searchEd
        , TextView signUpToJoinIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImg = emptyImg;
        this.ifCanNotFindYourStore = ifCanNotFindYourStore;
        this.please = please;
        this.pubNodata = pubNodata;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.searchBackground = searchBackground;
        this.searchEd = searchEd;
        this.signUpToJoinIn = signUpToJoinIn;
    }

    public abstract void setClick(@Nullable Click Click);

    @Nullable
    public Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityFindCompany2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default binding component.
        // Root supplies layout params and, when attachToRoot is true, also becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFindCompany2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFindCompany2Binding>inflateInternal(inflater, R.layout.activity_find_company2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFindCompany2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFindCompany2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<ActivityFindCompany2Binding>inflateInternal(inflater, R.layout.activity_find_company2, null, false, component);
    }
    public static ActivityFindCompany2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFindCompany2Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view hierarchy of this layout instead of inflating a new one. The cast
        // is needed because the shared lookup returns the base ViewDataBinding type.
        return (ActivityFindCompany2Binding)bind(component, view, R.layout.activity_find_company2);
    }
}
