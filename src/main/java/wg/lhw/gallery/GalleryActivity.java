/*
 * Grid picker for local images. Startup runs as follows: the base class calls hasFocus after the
 * first window focus, which attaches a hidden CallbackFragment and asks for storage permission. On
 * a grant, init builds the four-column grid and loads the media folders. The loader callback shows
 * the first folder and wires the title, preview and complete controls. Camera captures, preview
 * and crop results come back through the fragment's Callback and update the adapter's selection
 * and the bottom bar. Completing returns the list directly when the radio is selected, or
 * compresses it first. Any other exit reports RESULT_CANCELED.
 */
package wg.lhw.gallery;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evlenor.aop.AopActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lhw.gallery.adapter.GalleryAdapter;
import wg.lhw.gallery.adapter.OnItemClickListener;
import wg.lhw.gallery.common.Config;
import wg.lhw.gallery.common.GridSpacingItemDecoration;
import wg.lhw.gallery.common.LocalMediaLoader;
import wg.lhw.gallery.common.Utils;
import wg.lhw.gallery.compress.LCompress;
import wg.lhw.gallery.dialog.FolderPopWindow;
import wg.lhw.gallery.model.LocalMedia;
import wg.lhw.gallery.model.LocalMediaFolder;

public class GalleryActivity extends GalleryBaseActivity {
    /**
     * Static join-point description of onDestroy execution, built once in the static initializer
     * and passed to the aspect on every onDestroy.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private TextView radio, completed, num;
    private GalleryAdapter mAdapter;
    private RecyclerView recycler;
    private FolderPopWindow mWindow;
    private CallbackFragment callback;
    private boolean isCompleted;
    private View numBg;

    static {
        ajc$preClinit();
    }

    // AspectJ join point for the woven onDestroy advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("GalleryActivity.java", GalleryActivity.class);
        // The "4" is the protected modifier of onDestroy.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "wg.lhw.gallery.GalleryActivity", "", "", "", "void"), 121);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void hasFocus() {
        // The fragment commit is asynchronous, so this check normally finds no context yet and is
        // replayed from the fragment's onCreate.
        insertCallbackFragment();
        callback.checkReadWritePermission();
    }

    private void init() {
        recycler = findViewById(R.id.recycler);
        // Four columns; the decoration must use the same span count to space cells correctly.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(4, 6, false));
        mAdapter = new GalleryAdapter(config);
        mAdapter.setOnItemClickListener(getItemClickListener());
        recycler.setAdapter(mAdapter);

        numBg = findViewById(R.id.gallery_num_bg);
        num = findViewById(R.id.picture_num);
        completed = findViewById(R.id.picture_completed);
        // The bottom bar starts in its empty state: no count badge, "please select" label,
        // complete button disabled.
        resetBottomState(View.GONE, R.string.picture_please_select, false, "");

        original();
        // original() must run before any callback reads radio.isSelected().
        readGallery();
    }

    private void readGallery() {
        LocalMediaLoader mediaLoader =
                new LocalMediaLoader(this, config.getType(), config.isGif(), 6000L);
        // An empty result wires nothing, so the title, preview and complete controls stay inert.
        mediaLoader.loadAllMedia((data) -> {
            if (!data.isEmpty()) {
                Drawable drawable = toolbarTitle.getCompoundDrawables()[2];
                if (drawable != null) {
                    int h = (int) toolbarTitle.getTextSize();
                    // The right-hand title arrow is resized so its width equals the text size,
                    // with height keeping its aspect ratio. For example, text size 48 and a 24x12
                    // drawable give bounds 48x24.
                    drawable.setBounds(0, 0, h, (int) (1.0f * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() * h));
                    toolbarTitle.setCompoundDrawables(null, null, drawable, null);
                }
                toolbarTitle.setOnClickListener((v) -> showAsDropDown(data, v));
                // The first folder is shown and flagged checked. setAll(true) matches the folder
                // popup, which sets it only for position 0.
                LocalMediaFolder folder = data.get(0);
                folder.setChecked(true);

                List<LocalMedia> listData = folder.getImages();
                mAdapter.setAll(true);
                mAdapter.setNewData(listData);
                setTitle(folder.getName());

                findViewById(R.id.preview).setOnClickListener((v) -> {
                    ArrayList<LocalMedia> select = mAdapter.getSelect();
                    // A null selection opens no preview.
                    if (select != null) callback.previewSelect(config, select, radio.isSelected());
                });
                completed.setOnClickListener((v) -> {
                    ArrayList<LocalMedia> select = mAdapter.getSelect();
                    // With crop enabled, the result comes back through REQUEST_PREVIEW to
                    // Callback.completed.
                    if (config.isCrop()) callback.startCropActivity(config, select, radio.isSelected());
                    else completed(select);
                });
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolbarTitle != null) toolbarTitle.setText(title);
        else super.setTitle(title);
    }

    private static Toast mToast;

    /**
     * Body of onDestroy run by the aspect through the closure: it cancels and drops the shared
     * toast, then calls the real Activity.onDestroy.
     */
    static final void onDestroy_aroundBody0(GalleryActivity activity, JoinPoint point) {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        activity.super$onDestroy();
    }

    @Override
    protected void onDestroy() {
        // onDestroy hands its body to AopActivityEvent as a closure, so the advice decides when
        // onDestroy_aroundBody0 runs.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        AopActivityEvent event = AopActivityEvent.aspectOf();
        event.onDestroy(new GalleryActivity$AjcClosure1(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
    }

    private void insertCallbackFragment() {
        // The fragment and its Callback are created once per activity instance; later focus calls
        // reuse them.
        if (callback == null) {
            callback = new CallbackFragment();
            callback.setCallback(new CallbackFragment.Callback() {
                @Override
                public void onReadWrite() {
                    init();
                }

                @Override
                public void onTakePhoto() {
                    // Permission granted: launch the camera with the current config so the
                    // fragment can record the output path.
                    callback.onTakePhoto(config);
                }

                @Override
                public void onCamera(LocalMedia localMedia) {
                    // A captured photo joins the selection. The badge is recounted and the grid
                    // scrolls to the top.
                    mAdapter.addSelect(localMedia);
                    itemCheck();
                    recycler.scrollToPosition(0);
                }

                @Override
                public void refreshSelect(List<LocalMedia> list, boolean isCompressor) {
                    // setRadioState flips the value it is given, so the radio ends up selected
                    // exactly when isCompressor is false.
                    setRadioState(isCompressor);
                    // setSelect's boolean picks the bar state: true shows the list size on the
                    // badge; false resets to the empty state.
                    if (mAdapter.setSelect(list))
                        resetBottomState(View.VISIBLE, R.string.picture_completed, true, String.valueOf(list.size()));
                    else
                        resetBottomState(View.GONE, R.string.picture_please_select, false, "");
                }

                @Override
                public void completed(ArrayList<LocalMedia> list, boolean isCompressor) {
                    // Sets the same radio state as refreshSelect, without changing the label,
                    // before the shared completion path reads it.
                    radio.setSelected(!isCompressor);
                    GalleryActivity.this.completed(list);
                }
            });
            // Added hidden over the content frame. Its only role is to own permission and activity
            // results.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, callback).hide(callback).commitAllowingStateLoss();
        }
    }

    private OnItemClickListener<LocalMedia> getItemClickListener() {
        return (itemView, model, position) -> {
            // With the camera enabled, position 0 is the camera tile and starts the camera
            // permission check.
            if (position == 0 && config.isCamera()) {
                callback.checkCameraPermission();
            } else if (itemView == null) {
                itemCheck();
            } else {
                // Any other tap previews the whole gallery at the position mAdapter.getPosition
                // derives from the grid position.
                callback.preview(config, mAdapter.getData(), mAdapter.getSelect(), mAdapter.getPosition(position), radio.isSelected());
            }
        };
    }

    private void itemCheck() {
        // num is null until init has run, so selection updates before that are skipped.
        if (num != null) {
            int selectCount = mAdapter.getSelectCount();
            if (selectCount == 0)
                resetBottomState(View.GONE, R.string.picture_please_select, false, "");
            else
                resetBottomState(View.VISIBLE, R.string.picture_completed, true, String.valueOf(selectCount));
        }
    }

    private void resetBottomState(int num_bg_visibility, int completed_res, boolean completed_enabled, String num_text) {
        // The label and enabled state change only when the badge visibility flips. The count text
        // is always rewritten, so going from 2 to 3 selections updates only the number.
        if (numBg.getVisibility() != num_bg_visibility) {
            numBg.setVisibility(num_bg_visibility);
            completed.setText(completed_res);
            completed.setEnabled(completed_enabled);
        }
        num.setText(num_text);
    }

    /**
     * 原图
     */
    private void original() {
        TextView original = findViewById(R.id.original_image);
        radio = findViewById(R.id.ok_radio);
        // Both the text and the radio flip the state by passing its current value.
        View.OnClickListener listener = v -> setRadioState(radio.isSelected());
        original.setOnClickListener(listener);
        radio.setOnClickListener(listener);
    }

    private void setRadioState(boolean isSelected) {
        // The label describes the new state: becoming unselected shows gallery_uncheck.
        if (isSelected) radio.setText(R.string.gallery_uncheck);
        else radio.setText(R.string.gallery_check);
        radio.setSelected(!isSelected);
    }

    public static void showToast(String msg) {
        // One static toast, built on the application context and reused, so each message replaces
        // the last; onDestroy cancels it.
        if (mToast == null) mToast = Toast.makeText(Utils.getApplication(), msg, Toast.LENGTH_LONG);
        else mToast.setText(msg);
        mToast.show();
    }

    /**
     * 展示相册选择弹出框
     */
    private void showAsDropDown(List<LocalMediaFolder> localMediaFolderList, View anchorView) {
        // The popup is built once, with the folders from the first load, and reused on every later
        // click.
        if (mWindow == null) {
            mWindow = new FolderPopWindow(getBaseContext(), Config.TYPE_IMAGE, (itemView, item, position) -> {
                setTitle(item.getName());
                // Only the folder at position 0 gets setAll(true), matching the first folder shown
                // at startup.
                mAdapter.setAll(position == 0);
                mAdapter.setNewData(item.getImages());
                mWindow.dismiss();
            });
            mWindow.bindData(localMediaFolderList);
        }
        // Anchored under the clicked view's parent rather than the view itself.
        mWindow.showAsDropDown((View) anchorView.getParent());
    }

    /**
     * 完成选择
     */
    private void completed(ArrayList<LocalMedia> data) {
        // Set before branching so finish() does not overwrite the result with RESULT_CANCELED.
        isCompleted = true;
        // A selected radio returns the list as is; otherwise it is compressed first.
        if (radio.isSelected()) realCompleted(data);
        else compressor(data);
    }

    private void realCompleted(ArrayList<LocalMedia> data) {
        Intent intent = new Intent();
        intent.putExtra("result", data);
        // A successful pick returns GALLERY_RESULT_CODE with the list under "result".
        setResult(Config.GALLERY_RESULT_CODE, intent);
        finish();
    }

    private void compressor(ArrayList<LocalMedia> data) {
        if (data != null) {
            // Touches stay blocked and the progress bar shows until compression calls back and the
            // activity finishes.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            LCompress.compress(data, 500, () -> realCompleted(data));
        } else isCompleted = false;
    }

    @Override
    public void finish() {
        // Any exit other than a completed pick reports RESULT_CANCELED.
        if (!isCompleted) setResult(RESULT_CANCELED);
        super.finish();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
