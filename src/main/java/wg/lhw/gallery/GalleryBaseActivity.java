/*
 * Base for gallery screens. onCreate reads the GALLERY_CONFIG extra, applies its theme, locks
 * portrait, puts a custom toolbar above the content, sets the subclass layout and styles the
 * status bar. Lifecycle callbacks are reported to MobileDispatcher. The first window focus
 * schedules the subclass's hasFocus 200 ms later on the main thread, so subclasses start their
 * work once the window is shown.
 */
package wg.lhw.gallery;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.lang.reflect.Method;

import wg.lhw.gallery.common.GalleryConfig;
import wg.lhw.gallery.common.StatusBar;

public abstract class GalleryBaseActivity extends AppCompatActivity {
    protected TextView toolbarTitle;
    protected GalleryConfig config;

    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileDispatcher.enterActivityLifeCycleMethod(this,"onCreate");
        // The intent must carry GALLERY_CONFIG: the theme call is guarded, but config.isDark()
        // below dereferences it.
        config = getIntent().getParcelableExtra("GALLERY_CONFIG");
        // The theme is applied before super.onCreate so the window and toolbar pick it up.
        if (config != null) setTheme(config.getTheme());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // The toolbar is inserted before setContentView, as the first child of the decor view's
        // top container, so it sits above the content.
        insertToolBar();
        int layoutId = layoutId();
        // A subclass returning 0 gets no content view.
        if (layoutId != 0) setContentView(layoutId);
        StatusBar.setTransparent(getWindow());
        StatusBar.setLightStatusBar(getWindow(), config.isDark());
        MobileDispatcher.insertActivityLifeCycleMethod(this,false, "onCreate");
    }

    @Override
    public void onStart() {
        MobileDispatcher.enterActivityLifeCycleMethod(this,"onStart");
        super.onStart();
        MobileDispatcher.insertActivityLifeCycleMethod(this,false, "onStart");
    }

    @Override
    public void onStop() {
        MobileDispatcher.enterActivityLifeCycleMethod(this,"onStop");
        super.onStop();
        MobileDispatcher.insertActivityLifeCycleMethod(this,false, "onStop");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // isFirst limits this to the first time the window gains focus.
        if (hasFocus && isFirst) {
            isFirst = false;
            post();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolbarTitle != null) toolbarTitle.setText(title);
        else super.setTitle(title);
    }

    protected abstract int layoutId();

    protected abstract void hasFocus();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 only, the activity is first made non-translucent through the hidden
        // convertFromTranslucent method. Any reflection failure is ignored and the orientation is
        // still requested.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
                method.setAccessible(true);
                method.invoke(this);
            } catch (Throwable t) {
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private void insertToolBar() {
        ViewGroup content = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
        content.setFitsSystemWindows(true);
        Toolbar bar = (Toolbar) getLayoutInflater().inflate(R.layout.gallery_toolbar, content, false);
        toolbarTitle = bar.findViewById(R.id.toolbarTitle);
        // A title already set, such as from the manifest label, is copied into the custom title
        // view.
        if (!TextUtils.isEmpty(getTitle())) toolbarTitle.setText(getTitle());
        content.addView(bar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setSupportActionBar(bar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void post() {
        // Runs hasFocus 200 ms after the first focus on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            isFirst = false;
            hasFocus();
        }, 200);
    }
}
