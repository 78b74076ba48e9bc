package com.android.frame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.util.AppHelper;
import com.lidroid.xutils.ViewUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

/**
 * 基础FragmentActivity：注入布局、控件和参数，加入Activity栈，然后依次调用onViewBefore、onView、onViewAfter
 */
public abstract class HFragmentActivity extends RxFragmentActivity implements View.OnClickListener {
    public Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.getInstance().addActivity(this);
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
