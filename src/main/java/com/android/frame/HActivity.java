/*
 * Base activity for screens. onCreate puts the activity on AppHelper's stack and registers it with
 * the default EventBus. It lets the subclass stop early through onViewBefore, then injects views,
 * wires every HTopBar in the window to this activity, and calls onView and then onViewAfter.
 * onDestroy undoes both registrations before the framework teardown.
 */
package com.android.frame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.android.util.AppHelper;
import com.android.view.HTopBar;
import com.lidroid.xutils.ViewUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import de.greenrobot.event.EventBus;

/**
 * 基础Activity：注入布局、控件和参数，加入Activity栈并注册EventBus，然后依次调用onViewBefore、onView、onViewAfter；
 * 布局中的HTopBar点击回调到本Activity，左侧按钮默认关闭页面
 */
public abstract class HActivity extends RxActivity implements View.OnClickListener, HTopBar.OnHTopBarClickListener {
    /**
     * The same object as this, exposed as a Context field.
     */
    public Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.getInstance().addActivity(this);
        // 子类的onEventMainThread接收EventBus事件，销毁时注销
        EventBus.getDefault().register(this);
        // onViewBefore返回true时不再初始化界面
        if (onViewBefore())
            return;
        // Runs only after onViewBefore, so a subclass that returns true skips injection, top-bar
        // binding and both view callbacks, while staying registered with EventBus.
        ViewUtils.inject(this);
        // Called after inject, so the injected layout is already in the tree it searches.
        bindTopBar(getWindow().getDecorView());
        onView();
        onViewAfter();
    }

    @Override
    protected void onDestroy() {
        AppHelper.getInstance().removeActivity(this);
        // Unregisters before super.onDestroy so events stop arriving before teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void bindTopBar(View view) {
        // Depth-first search. It stops at an HTopBar, so nothing inside a bar is searched further.
        if (view instanceof HTopBar) {
            ((HTopBar) view).setOnHTopBarClickListener(this);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bindTopBar(((ViewGroup) view).getChildAt(i));
        }
    }

    @Override
    public void onLeftClick() {
        // Default behaviour of the top bar's left button; override it to change this.
        finish();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onCloseClick() {
    }

    /**
     * 界面初始化之前（读取参数等）
     */
    protected abstract boolean onViewBefore();

    /**
     * 界面初始化
     */
    protected abstract void onView();

    /**
     * 界面初始化之后
     */
    protected abstract void onViewAfter();
}
