/*
 * Declares the typed view holder for the activity_sroom_choose_client layout, a screen with a back
 * button, a keyword search row, a list, a no-data panel and several text views. Public final
 * fields give direct access to those views, and mClick holds the bindable Click handler. Static
 * inflate and bind factories create an instance through ViewDataBinding with
 * R.layout.activity_sroom_choose_client. A subclass supplies the views via the protected
 * constructor and implements setClick, which callers use to connect the layout's click bindings to
 * their handler.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.android.view.PullListView;
import com.evlenor.tmh.R;
import com.evlenor.tmh.SRoomChooseClientActivity;

public abstract class ActivitySroomChooseClientBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionbar;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final LinearLayout centerLinear;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final HEditText keyword;
    @NonNull
    public final PullListView listview;
    @NonNull
    public final ImageView noDataIv;
    @NonNull
    public final ConstraintLayout noDate;
    @NonNull
    public final RelativeLayout search;
    @NonNull
    public final LinearLayout searchLinear;
    @NonNull
    public final TextView searchTv;
    @NonNull
    public final TextView sent;
    @NonNull
    public final TextView tips;
    @NonNull
    public final TextView title;
    /**
     * Current click handler; it is null until setClick runs, and getClick returns it unchanged.
     */
    @Bindable
    protected SRoomChooseClientActivity.Click mClick;

    /**
     * Fourteen views arrive in this order from the subclass's bindings array, so the parameter
     * order must stay aligned with the indices chosen there.
     */
    protected ActivitySroomChooseClientBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout actionbar, ImageButton backBtn,
        LinearLayout centerLinear, ImageView imageView1, HEditText keyword, PullListView listview,
        ImageView noDataIv, ConstraintLayout noDate, RelativeLayout search,
        LinearLayout searchLinear, TextView searchTv, TextView sent, TextView tips, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.backBtn = backBtn;
        this.centerLinear = centerLinear;
        this.imageView1 = imageView1;
        this.keyword = keyword;
        this.listview = listview;
        this.noDataIv = noDataIv;
        this.noDate = noDate;
        this.search = search;
        this.searchLinear = searchLinear;
        this.searchTv = searchTv;
        this.sent = sent;
        this.tips = tips;
        this.title = title;
    }

    /**
     * The subclass's implementation records the handler, marks its dirty flag and notifies
     * property listeners.
     */
    public abstract void setClick(@Nullable SRoomChooseClientActivity.Click click);

    @Nullable
    public SRoomChooseClientActivity.Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivitySroomChooseClientBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySroomChooseClientBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the null-root variant below; the layout id is what
        // ties this binding to its XML.
        return ViewDataBinding.<ActivitySroomChooseClientBinding>inflateInternal(inflater, R.layout.activity_sroom_choose_client, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySroomChooseClientBinding inflate(@NonNull LayoutInflater inflater) {
        // For inflating without a parent: the next overload passes a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySroomChooseClientBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySroomChooseClientBinding>inflateInternal(inflater, R.layout.activity_sroom_choose_client, null, false, component);
    }
    public static ActivitySroomChooseClientBinding bind(@NonNull View view) {
        // Wraps an existing view hierarchy with the default component rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySroomChooseClientBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_sroom_choose_client.
        return (ActivitySroomChooseClientBinding)bind(component, view, R.layout.activity_sroom_choose_client);
    }
}
