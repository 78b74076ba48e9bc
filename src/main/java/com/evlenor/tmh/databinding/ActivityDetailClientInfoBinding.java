/*
 * Exposes the views of activity_detail_client_info as typed fields and holds one bindable
 * variable, a DetailClientInfoActivity.Click handler kept in mClick. Callers inflate or bind
 * through the static factories, then hand a handler to setClick. The subclass implements setClick
 * to store the handler and request a rebind, and getClick returns the stored value. Every factory
 * resolves the layout by R.layout.activity_detail_client_info and casts the library's result to
 * this type.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.DetailClientInfoActivity;
import com.evlenor.tmh.R;
import com.evlenor.view.HWebView;
import com.evlenor.view.ScrollDisabledListView;

public abstract class ActivityDetailClientInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView add;
    @NonNull
    public final ConstraintLayout bottom;
    @NonNull
    public final TextView intentClientInfo;
    @NonNull
    public final TextView line31;
    @NonNull
    public final ScrollDisabledListView list;
    @NonNull
    public final TextView more;
    @NonNull
    public final TextView noDate;
    /**
     * This RelativeLayout has the layout id root. It is separate from the top-level view passed to
     * the constructor as _root.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView share;
    @NonNull
    public final ImageView vBack;
    @NonNull
    public final ImageView vClose;
    @NonNull
    public final ImageView vRight;
    @NonNull
    public final TextView vTitle;
    @NonNull
    public final HWebView webview;
    /**
     * null until setClick is called. The subclass's click callbacks read it at click time and do
     * nothing while it is null.
     */
    @Bindable
    protected DetailClientInfoActivity.Click mClick;

    /**
     * The argument order must match the subclass call, because several parameters share the
     * TextView or ImageView type and a swap would still compile.
     */
    protected ActivityDetailClientInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView add, ConstraintLayout bottom, TextView intentClientInfo, TextView line31
        , ScrollDisabledListView list, TextView more, TextView noDate, RelativeLayout root
        , TextView share, ImageView vBack, ImageView vClose, ImageView vRight, TextView vTitle
        , HWebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.bottom = bottom;
        this.intentClientInfo = intentClientInfo;
        this.line31 = line31;
        this.list = list;
        this.more = more;
        this.noDate = noDate;
        this.root = root;
        this.share = share;
        this.vBack = vBack;
        this.vClose = vClose;
        this.vRight = vRight;
        this.vTitle = vTitle;
        this.webview = webview;
    }

    /**
     * Implemented by the subclass to store the handler, mark it dirty and notify observers. The
     * field alone is not enough to start a rebind.
     */
    public abstract void setClick(@Nullable DetailClientInfoActivity.Click Click);

    @Nullable
    public DetailClientInfoActivity.Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityDetailClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDetailClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ActivityDetailClientInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_client_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDetailClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDetailClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDetailClientInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_client_info, null, false, component);
    }

    /**
     * Wraps a hierarchy already inflated from activity_detail_client_info, using the default
     * component.
     */
    public static ActivityDetailClientInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDetailClientInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDetailClientInfoBinding)bind(component, view, R.layout.activity_detail_client_info);
    }
}
