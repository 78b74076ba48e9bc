/*
 * Base fragment activity with the same lifecycle as HActivity but no top-bar wiring. It registers
 * with AppHelper and EventBus, lets onViewBefore stop setup, injects views, then calls onView and
 * onViewAfter; onDestroy unregisters both.
 */
package com.android.frame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.util.AppHelper;
import com.lidroid.xutils.ViewUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import de.greenrobot.event.EventBus;

/**
 * 基础FragmentActivity：注入布局、控件和参数，加入Activity栈并注册EventBus，然后依次调用onViewBefore、onView、onViewAfter；
 * 重建时不恢复保存的Fragment，由子类重新创建
 */
public abstract class HFragmentActivity extends RxFragmentActivity implements View.OnClickListener {
    public Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the support library's saved fragment state before super.onCreate means the
        // FragmentManager restores no fragments after recreation, so subclasses must add them
        // again.
        if (savedInstanceState != null)
            savedInstanceState.remove("android:support:fragments");
        super.onCreate(savedInstanceState);
        AppHelper.getInstance().addActivity(this);
        // 子类的onEventMainThread接收EventBus事件，销毁时注销
        EventBus.getDefault().register(this);
        // onViewBefore返回true时不再初始化界面
        if (onViewBefore())
            return;
        ViewUtils.inject(this);
        onView();
        onViewAfter();
    }

    @Override
    protected void onDestroy() {
        AppHelper.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
