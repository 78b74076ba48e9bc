/*
 * Declares the typed view handles for the activity_client_resource layout and the entry points
 * that create them. The four inflate overloads and the two bind overloads all end in
 * ViewDataBinding.inflateInternal or the inherited bind, each with
 * R.layout.activity_client_resource, and the result is cast to this type. A subclass fills every
 * final field through the protected constructor. The one bindable value is the Click handler in
 * mClick: the subclass implements setClick, which stores it and schedules a rebind, while getClick
 * only reads it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.android.view.PullListView;
import com.evlenor.tmh.ClientResourceActivity;
import com.evlenor.tmh.R;
import com.evlenor.view.BorderCircleImage;
import com.evlenor.view.RoundCircleImageView;

public abstract class ActivityClientResourceBinding extends ViewDataBinding {

    /**
     * Holds the handler that the five clickable views forward to, and may be null. Listeners read
     * it at click time rather than copying it, so a replacement handler takes effect on the next
     * click.
     */
    @Bindable
    protected ClientResourceActivity.Click mClick;
    @NonNull
    public final TextView addCst;
    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView clientDynamic;
    @NonNull
    public final TextView clientManagment;
    @NonNull
    public final TextView cumulativeVisiter;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final BorderCircleImage iv1;
    @NonNull
    public final BorderCircleImage iv2;
    @NonNull
    public final BorderCircleImage iv3;
    @NonNull
    public final RoundCircleImageView iv4;
    @NonNull
    public final HEditText keyword;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final PullListView listview;
    @NonNull
    public final ImageView noDataIv;
    @NonNull
    public final ConstraintLayout noDate;
    /**
     * This is the RelativeLayout with id root, not the binding's top-level view, which getRoot()
     * returns.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final FrameLayout search;
    @NonNull
    public final ImageView vBack;
    @NonNull
    public final ImageView vClose;
    @NonNull
    public final TextView vTitle;
    @NonNull
    public final TextView visiterToRemind;
    @NonNull
    public final ConstraintLayout visiterToRemindRoot;

    /**
     * Each view argument is stored in the final field of the same name, so the subclass must pass
     * its casts in exactly this order. _localFieldCount tells the base class how many observable
     * fields to track.
     */
    protected ActivityClientResourceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addCst, View bottomLine, TextView clientDynamic, TextView clientManagment, TextView cumulativeVisiter, ImageView imageView1, BorderCircleImage iv1, BorderCircleImage iv2, BorderCircleImage iv3, RoundCircleImageView iv4, HEditText keyword, View line1, View line2, PullListView listview, ImageView noDataIv, ConstraintLayout noDate, RelativeLayout root, FrameLayout search, ImageView vBack, ImageView vClose, TextView vTitle, TextView visiterToRemind, ConstraintLayout visiterToRemindRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCst = addCst;
        this.bottomLine = bottomLine;
        this.clientDynamic = clientDynamic;
        this.clientManagment = clientManagment;
        this.cumulativeVisiter = cumulativeVisiter;
        this.imageView1 = imageView1;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.keyword = keyword;
        this.line1 = line1;
        this.line2 = line2;
        this.listview = listview;
        this.noDataIv = noDataIv;
        this.noDate = noDate;
        this.root = root;
        this.search = search;
        this.vBack = vBack;
        this.vClose = vClose;
        this.vTitle = vTitle;
        this.visiterToRemind = visiterToRemind;
        this.visiterToRemindRoot = visiterToRemindRoot;
    }

    /**
     * The subclass stores the handler and also marks the binding dirty and requests a rebind;
     * writing mClick directly would skip those steps.
     */
    public abstract void setClick(@Nullable ClientResourceActivity.Click Click);

    @Nullable
    public ClientResourceActivity.Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityClientResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. As with LayoutInflater.inflate, the new view is
        // added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityClientResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClientResourceBinding>inflateInternal(inflater, R.layout.activity_client_resource, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityClientResourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching it, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityClientResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityClientResourceBinding>inflateInternal(inflater, R.layout.activity_client_resource, null, false, component);
    }
    public static ActivityClientResourceBinding bind(@NonNull View view) {
        // Takes a view already inflated from activity_client_resource and wraps the existing
        // hierarchy instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClientResourceBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind returns a general ViewDataBinding, hence the cast to this layout's
        // type.
        return (ActivityClientResourceBinding)bind(component, view, R.layout.activity_client_resource);
    }
}
