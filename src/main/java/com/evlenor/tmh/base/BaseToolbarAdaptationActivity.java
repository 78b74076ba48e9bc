/*
 * Base activity that builds each screen in a fixed order during creation: theme, portrait lock, a
 * content layout taken from an @Inflater annotation, then an inflated toolbar placed above that
 * content, then status bar colouring and registration with AppHelper until destruction. The
 * toolbar fields set by realInsertBar are what setTitle, showLogoView and addLine rely on, so
 * those need isInsertToolBar to have returned true. One isFirst flag, shared by onResume and
 * onWindowFocusChanged through the main-thread handler, makes sure subclasses get onView called
 * only once after the window shows. Rx streams composed with getFormer end at DESTROY.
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
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.util.AppHelper;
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

public abstract class BaseToolbarAdaptationActivity extends RxFragmentActivity implements HttpResult {
    /**
     * Main-looper handler created at the end of onCreate; onResume and onWindowFocusChanged post
     * their delayed onView calls on it.
     */
    protected Handler handler;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    /**
     * 防止onResume 与onWindowFocusChanged的顺序问题
     */
    private boolean isFirst=true;
    private boolean isShowDialog;
    /**
     * Toolbar's internal logo view, fetched by showLogoView; it stays null if the reflective
     * lookup fails, so a later call tries again.
     */
    public View mLogoView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is created with it.
        setTheme(R.style.MyTranslucentForAppCompat);
         // Dropping the saved support-fragment state stops super.onCreate from recreating
         // fragments, so subclasses build their fragments from scratch each time.
         if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        requestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Content must be in place before insertToolBar, which puts the toolbar ahead of it in the
        // same root.
        setContentView();
        insertToolBar();
        modifyStatusBar();
        AppHelper.getInstance().addActivity(this);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.remain_original_location);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whichever path runs first clears isFirst, so onView runs at most once per instance: if
        // focus arrives within 500 ms of the first resume, onView runs 200 ms after focus and the
        // resume task finds isFirst false; without focus, the resume task calls onView itself at
        // 500 ms.
        if (isFirst) {
            handler.postDelayed(()->{
                // Checked again when the task runs, because focus may have arrived during the
                // delay.
                if (isFirst) {
                    isFirst = false;
                    onView();
                }
            },500);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst&&hasFocus) {
            // Cleared before posting so a pending resume task and later focus changes do nothing.
            isFirst=false;
            handler.postDelayed(()-> onView(),200);
        }
    }

    @Override
    protected void onDestroy() {
        AppHelper.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 解决android O 设置屏幕方向的Bug
     * @param requestedOrientation
     */
    public void requestedOrientation(int requestedOrientation){
        // Only on API 26 is the hidden Activity method convertFromTranslucent invoked by
        // reflection; any failure is ignored and the orientation is still requested.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            try {
                Method method =  Activity.class.getDeclaredMethod("convertFromTranslucent");
                method.setAccessible(true);
                method.invoke(this);
            } catch (Exception e) {
            }
        }
        setRequestedOrientation(requestedOrientation);
    }
    @Override
    public void setTitle(CharSequence title) {
        // toolbarTitle exists only after realInsertBar ran; without the toolbar the title goes to
        // the platform title.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes to onHomeBack, which by default acts like the back key; the item
        // still falls through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                onHomeBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setContentView() {
        Inflater inflater = this.getClass().getAnnotation(Inflater.class);
        if (inflater != null) {
            int layoutId = inflater.value();
            // With no annotation or a value of 0 nothing is inflated and ViewUtils injection is
            // skipped, so the subclass must set its own content.
            if (layoutId != 0) {
                setContentView(layoutId);
                ViewUtils.inject(this);
            }
        }
    }

    protected boolean isInsertToolBar() {
        return true;
    }

    private void insertToolBar() {
        if (isInsertToolBar()) {
            // The decor view's first child is the window's content root, so the toolbar sits
            // outside the activity's own layout.
            ViewGroup rootView = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
            if (rootView != null) {
                realInsertBar(rootView);
            }
        }
    }

    protected void realInsertBar(ViewGroup rootView) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflating against rootView without attaching gives the toolbar matching layout params;
        // it is then added at index 0 so it sits above the content.
        toolbar = (Toolbar) layoutInflater.inflate(R.layout.base_adaptation_toolbar, rootView, false);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_text_title);
        // The activity's current title is copied into the custom title view only when it is not
        // empty.
        CharSequence title=getTitle();
        if(!TextUtils.isEmpty(title)){
            toolbarTitle.setText(title);
        }
        ViewGroup.LayoutParams lay = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.addView(toolbar, 0, lay);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title is hidden so that only toolbarTitle shows text.
        actionBar.setDisplayShowTitleEnabled(false);

    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }


    protected void onHomeBack() {
        onBackPressed();
    }

    protected void modifyStatusBar(){
        // The status bar ends up white either way; setStatusBarColor is used when dark status-bar
        // text could be applied, setStatusColor otherwise.
        if(TopBarUtil.setBarTextColorDark(this,true)){
            TopBarUtil.setStatusBarColor(this, R.color.white);
        }else{
            TopBarUtil.setStatusColor(this, R.color.white);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected int getCloseId() {
        return R.drawable.close;
    }
    public void showLogoView() {
        if(mLogoView==null){
            try {
                toolbar.setLogo(getCloseId());
                Field mLogoTextViewField = Toolbar.class.getDeclaredField("mLogoView");
                mLogoTextViewField.setAccessible(true);
                mLogoView = (View) mLogoTextViewField.get(toolbar);
                // 11 dp of right padding separates the logo from the title.
                mLogoView.setPadding(0, 0, AppHelper.dip2px(getContext(), 11), 0);
                // Posted so it runs after layout, when toolbar.getHeight() is no longer 0; the
                // logo then spans the full toolbar height.
                mLogoView.post(()->{
                    ViewGroup.LayoutParams layoutParams = mLogoView.getLayoutParams();
                    layoutParams.height = toolbar.getHeight();
                    mLogoView.setLayoutParams(layoutParams);
                });
                mLogoView.setOnClickListener((v) -> { //为自定义logo设置监听
                    close();
                });
            } catch (Exception e) {
                e.printStackTrace();

            }
        }else{
            mLogoView.setVisibility(View.VISIBLE);
        }
    }

    protected void close() {
        // Every EventBus subscriber taking a String receives this event before the activity
        // finishes.
        EventBus.getDefault().post("CLOSE_ACTIVITY");
        finish();
    }

    protected void addLine() {
        ViewGroup mainView = (ViewGroup) toolbar.getParent();
        // The divider goes directly after the toolbar in the same parent, so the toolbar must
        // already be inserted.
        int index = mainView.indexOfChild(toolbar) + 1;
        View lineView = new View(getContext());
        mainView.addView(lineView, index, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UtilTools.dip2px(0.67f)));
        lineView.setBackgroundColor(getResources().getColor(R.color.main_bg_gray));
    }

    protected int toolbarColor(){
        return Color.WHITE;
    }
    /**
     * Hook run once on the main thread, 200 ms after the window first gains focus or 500 ms after
     * the first resume; empty by default.
     */
    protected void onView(){

    }
}
