/*
 * Base for screens that get a toolbar inserted above their content. It also provides an
 * annotation-driven layout, a portrait lock, registration in AppHelper's activity list and a
 * one-time onView hook after the first display. onCreate runs in a fixed order: theme,
 * orientation, framework setup, layout, toolbar, status bar, registration and handler. Subclasses
 * customise the screen through overridable hooks such as isInsertToolBar, toolbarColor,
 * realInsertBar, modifyStatusBar, getCloseId, onView and onHomeBack. Destruction goes through
 * AopActivityEvent bookkeeping, then removal from AppHelper, then the framework onDestroy.
 */
package com.evlenor.tmh.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.lidroid.xutils.ViewUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseToolbarActivity extends RxFragmentActivity implements HttpResult {
    public Toolbar toolbar;
    public ImageView toolbarRight;
    protected TextView toolbarTitle;
    /**
     * isFirst makes onView run at most once per instance, whichever trigger fires first.
     */
    private boolean isFirst = true, isShowDialog;
    public View mLogoView;
    /**
     * Created at the end of onCreate and bound to the main thread. onResume and
     * onWindowFocusChanged post onView through it.
     */
    protected Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.MyTranslucentForAppCompat);
        // Dropping the saved support-fragment state means a recreated activity starts without its
        // previously attached fragments.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        // Orientation is requested before super.onCreate. On Android 8.0, requestedOrientation
        // first makes the window opaque, because that release rejects a fixed orientation on
        // translucent windows and the theme set above is translucent.
        requestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // The toolbar is inserted after the layout, and the status bar is styled after that, so
        // subclass hooks such as toolbarColor run with the toolbar in place.
        setContentView();
        insertToolBar();//插入基本bar
        modifyStatusBar();
        AppHelper.getInstance().addActivity(this);
        overridePendingTransition(R.anim.in_from_right, R.anim.remain_original_location);
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * 首次显示时延迟调用onView
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            // Two triggers race here: a 500 ms fallback from each resume and a 200 ms post after
            // the first focus gain. If focus comes 100 ms after resume, onView runs at 300 ms, and
            // the 500 ms runnable finds isFirst false and does nothing.
            handler.postDelayed(() -> {
                if (isFirst) {
                    isFirst = false;
                    onView();
                }
            }, 500);

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst && hasFocus) {
            isFirst = false;
            handler.postDelayed(this::onView, 200);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The join-point description of onDestroy is built once, in the static block, and every
     * onDestroy call reuses it.
     */
    private static JoinPoint.StaticPart onDestroyJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * hook
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseToolbarActivity.java", BaseToolbarActivity.class);
        // The strings passed here describe onDestroy's signature for the aspect runtime.
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.base.BaseToolbarActivity", "", "", "", "void"), 109);
    }

    /**
     * hook的公共销毁方法
     */
    @Override
    protected void onDestroy() {
        // onDestroy does not call super directly. The framework call is reached through
        // onDestroyWithAdvice, then destroyActivityBody, then superOnDestroy.
        JoinPoint makeJP = Factory.makeJP(onDestroyJoinPoint, this, this);
        onDestroyWithAdvice(this, makeJP, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * 销毁实现
     */
    private static final void destroyActivityBody(BaseToolbarActivity baseToolbarActivity, JoinPoint joinPoint) {
        // The activity leaves AppHelper's list before the framework onDestroy runs.
        AppHelper.getInstance().removeActivity(baseToolbarActivity);
        baseToolbarActivity.superOnDestroy();
    }

    /**
     * hook增强
     */
    private static final void onDestroyWithAdvice(BaseToolbarActivity baseToolbarActivity, JoinPoint joinPoint, AopActivityEvent aopActivityEvent, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Removes the first entry of the aspect's shared lasts list when it is non-empty. It
            // then removes the entry for this activity's hash code from the aspect's parameters
            // when that collection exists. Anything thrown along the way is caught and printed.
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent) != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent).remove(Integer.valueOf(proceedingJoinPoint.getTarget().hashCode()));
            }
            destroyActivityBody(baseToolbarActivity, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 设置toolbar左边返回按钮的图标
     */
    public void setNagiveItem(int res) {
        if (toolbar != null) toolbar.setNavigationIcon(res);
    }

    /**
     * 设置横屏、竖屏。
     */
    public void requestedOrientation(int orientation) {
        // The reflective call applies only to Android 8.0. Any failure is ignored, so the
        // orientation is still requested on the last line.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
                method.setAccessible(true);
                method.invoke(this);
            } catch (Exception e) {
            }
        }
        setRequestedOrientation(orientation);
    }


    /**
     * 设置title
     */
    @Override
    public void setTitle(CharSequence title) {
        // When the toolbar is not built yet, or not inserted at all, the framework title is set
        // instead. realInsertBar later copies getTitle into the toolbar, so a title set early
        // still appears.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * 设置title字体颜色
     */
    @Override
    public void setTitleColor(int textColor) {
        if (toolbarTitle != null) {
            toolbarTitle.setTextColor(textColor);
        } else {
            super.setTitleColor(textColor);
        }
    }

    /**
     * 处理左边返回按钮点击。
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow triggers onHomeBack, and the framework handler still runs afterwards and
        // supplies the return value.
        if (item.getItemId() == android.R.id.home) {
            onHomeBack();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 布局
     */
    protected void setContentView() {
        // The layout id comes from @Inflater on the concrete class. With no annotation, or a value
        // of 0, no layout is set and no views are injected. Injection runs after setContentView so
        // the annotated views can be found.
        Inflater an = getClass().getAnnotation(Inflater.class);
        if (an != null) {
            int layoutId = an.value();
            if (layoutId != 0) {
                setContentView(layoutId);
                ViewUtils.inject(this);
            }
        }
    }

    /**
     * 最终插入toolbar的实现
     */
    protected void insertToolBar() {
        if (isInsertToolBar()) {//判断是否插入
            // The decor's first child holds the screen content. The toolbar is added at index 0
            // there, which puts it above the content. A null child skips insertion.
            ViewGroup wrapper = ((ViewGroup) getWindow().getDecorView());
            wrapper = (ViewGroup) wrapper.getChildAt(0);//实际内容
            if (wrapper != null) {
                realInsertBar(wrapper);//由子类决定怎么插入
            }
        }
    }

    /**
     * 真正添加toolbar和rightBtn的实现。
     */
    protected void realInsertBar(ViewGroup wrapper) {
        // The toolbar is inflated against wrapper only to get its layout params, and is not
        // attached yet. It is then added at index 0 with full width.
        toolbar = (Toolbar) getLayoutInflater().inflate(R.layout.base_toolbar, wrapper, false);
        toolbar.setBackgroundColor(toolbarColor());
        toolbarTitle = toolbar.findViewById(R.id.nav_title);
        toolbarRight = toolbar.findViewById(R.id.right_icon);
        CharSequence title = getTitle();
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapper.addView(toolbar, 0, layoutParams);
        // The toolbar becomes the action bar so that the home arrow reaches onOptionsItemSelected.
        // The built-in title is hidden because nav_title shows it instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * 返回当前Activity上下文
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returning false skips the toolbar, leaving toolbar, toolbarTitle and toolbarRight null.
     * setTitle then falls back to the framework title, and addLine and showLogoView must not be
     * called.
     */
    protected boolean isInsertToolBar() {
        return true;
    }

    protected int toolbarColor() {
        return Color.WHITE;
    }

    /**
     * Empty hook run once on the main thread after the first display. Subclasses put their
     * first-display work here.
     */
    protected void onView() {

    }

    /**
     * 控制状态栏,将状态栏的颜色改成toolbar的颜色。怎么修改的则由子类实现。
     */
    protected void modifyStatusBar() {
        // When setBarTextColorDark returns true, the status bar gets dark text and the white color
        // through setStatusBarColor. Otherwise setStatusColor is used.
        if (TopBarUtil.setBarTextColorDark(this, true)) {
            TopBarUtil.setStatusBarColor(this, R.color.white);
        } else {
            TopBarUtil.setStatusColor(this, R.color.white);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        // Streams composed with this transformer end when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    protected void onHomeBack() {
        onBackPressed();
    }

    /**
     * 显示关闭图标
     */
    public void showLogoView() {
        // setLogo creates the toolbar's private mLogoView, which is then read by reflection. The
        // view gets an 11dp right padding, and its height is matched to the toolbar after layout
        // through post. Later calls only make it visible again. If the field lookup fails, the
        // exception is printed and mLogoView stays null, so the next call tries again.
        if (null == mLogoView) {
            try {
                toolbar.setLogo(getCloseId());
                Field field = Toolbar.class.getDeclaredField("mLogoView");
                field.setAccessible(true);
                mLogoView = (View) field.get(toolbar);
                mLogoView.setPadding(0, 0, AppHelper.dip2px(getContext(), 11), 0);

                mLogoView.post(() -> {
                    ViewGroup.LayoutParams params1 = mLogoView.getLayoutParams();
                    params1.height = toolbar.getHeight();
                    mLogoView.setLayoutParams(params1);
                });
                mLogoView.setOnClickListener(v -> {
                    close();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mLogoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is the drawable that showLogoView passes to setLogo. The red subclass returns a white
     * version.
     */
    protected int getCloseId() {
        return R.drawable.close;
    }

    protected void close() {
        // The event string goes to the default EventBus before this activity finishes.
        EventBus.getDefault().post("CLOSE_ACTIVITY");
        finish();
    }

    /**
     * Inserts a 0.67dp gray divider directly below the toolbar in the toolbar's parent. The
     * toolbar must already be inserted.
     */
    protected void addLine() {
        ViewGroup parent = (ViewGroup) toolbar.getParent();
        int index = parent.indexOfChild(toolbar) + 1;
        {//设置分割线
            View view = new View(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UtilTools.dip2px(0.67f)));
            view.setBackgroundColor(getResources().getColor(R.color.main_bg_gray));
            parent.addView(view, index);
        }
    }

    /**
     * 调用父类的onDestroy
     */
    private void superOnDestroy() {
        // Lets the static destroy body reach the framework onDestroy, which a static method cannot
        // call through super.
        super.onDestroy();
    }

}
