/*
 * Runs a sequential crop session over the LocalMedia list passed in the "data" extra. hasFocus
 * binds the list to a horizontal strip, wires the crop views and loads the adapter's current item
 * into GestureCropImageView. The menu action crops that item, and setResultUri hands the output to
 * the adapter, then either reloads the screen for the next item or finishes with PREVIEW_COMPLETED
 * and the full list. mBlockingView's visibility is the shared busy state: it is shown while an
 * image loads or a crop runs, and cropAndSaveImage will not start while it is visible.
 */
package wg.lhw.gallery.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import java.io.File;
import java.util.ArrayList;

import wg.lhw.gallery.GalleryBaseActivity;
import wg.lhw.gallery.R;
import wg.lhw.gallery.adapter.GalleryPhotoGalleryAdapter;
import wg.lhw.gallery.common.Config;
import wg.lhw.gallery.common.FileUtils;
import wg.lhw.gallery.common.callback.BitmapCropCallback;
import wg.lhw.gallery.model.LocalMedia;
import wg.lhw.gallery.widget.GestureCropImageView;
import wg.lhw.gallery.widget.OverlayView;
import wg.lhw.gallery.widget.TransformImageView;
import wg.lhw.gallery.widget.UCropView;

/**
 * Crops the images from the "data" extra one after another. After the last one it returns the
 * whole list with PREVIEW_COMPLETED.
 */
public class GalleryMultiCuttingActivity extends GalleryBaseActivity {

    private GalleryPhotoGalleryAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Output format for every crop; with PNG, Bitmap.compress ignores the quality value of 90
     * passed in cropAndSaveImage.
     */
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;

    private UCropView mUCropView;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;

    private View mBlockingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes any drawables from the inherited toolbar title.
        toolbarTitle.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected int layoutId() {
        return R.layout.ucrop_picture_activity_multi_cutting;
    }

    @Override
    protected void hasFocus() {
        // The order matters: the adapter must exist before setImageData asks it for the current
        // item, and setupView must bind the crop views before processOptions configures them.
        initData(getIntent());
        setupView();
        setImageData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_completed, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item from menu_completed starts cropping the image currently shown.
        if(item.getItemId() == R.id.text) {
            cropAndSaveImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData(Intent intent) {
        // The RecyclerView and layout manager are rebuilt on every call because resetCutData
        // inflates a new layout, but the adapter field survives, so its index and data carry over
        // between images.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if(adapter == null) {
            ArrayList<LocalMedia> objects = intent.getParcelableArrayListExtra("data");
            // With a missing or empty extra no adapter is made and the strip is left without an
            // adapter; setImageData then does nothing.
            if (objects != null && !objects.isEmpty()) {
                adapter = new GalleryPhotoGalleryAdapter();
                adapter.index = 0;
                adapter.setNewData(objects);
            } else return;
        }
        recyclerView.setAdapter(adapter);
    }


    private void setupView() {
        mUCropView = (UCropView) findViewById(wg.lhw.gallery.R.id.ucrop);
        // Crop image view options
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();
        mGestureCropImageView.setTransformImageListener(mImageListener);

        mBlockingView = findViewById(wg.lhw.gallery.R.id.progressBar);
    }

    private void setImageData() {
        // No adapter when the intent carried no images
        if(adapter == null) return;
        LocalMedia currentLocalMedia = adapter.getCurrentLocalMedia();
        if(currentLocalMedia == null) return;
        // By default the output file comes from FileUtils.getOutputFile for the media path.
        Uri outputUri = Uri.fromFile(FileUtils.getOutputFile(currentLocalMedia.getPath()));
        Uri inputUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if(currentLocalMedia.getPath().startsWith("content://")) {
                inputUri =  Uri.parse(currentLocalMedia.getPath());
                outputUri = Uri.fromFile(FileUtils.getOutputFile(currentLocalMedia.getPath() + ".jpg"));
            }
            else inputUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"),
                    currentLocalMedia.getMediaId() + "");
        } else {
            // Below Q the path is read as a plain file.
            inputUri = Uri.fromFile(new File(currentLocalMedia.getPath()));
        }
        processOptions();

        if (inputUri == null || outputUri == null) {
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            closeActivity();
        } else {
            try {
                // Rotation and scaling are turned off whether or not the input is a GIF.
                if (FileUtils.isGif(inputUri.getPath())) {
                    mGestureCropImageView.setRotateEnabled(false);
                    mGestureCropImageView.setScaleEnabled(false);
                } else {
                    mGestureCropImageView.setRotateEnabled(false);
                    mGestureCropImageView.setScaleEnabled(false);
                }
                // The crop view stays transparent behind the progress view until
                // mImageListener.onLoadComplete fades it in.
                mBlockingView.setVisibility(View.VISIBLE);
                mUCropView.setAlpha(0f);
                mGestureCropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setResultError(e);
                closeActivity();
            }
        }
    }

    private void processOptions() {

        // Gesture crop image view options
        mGestureCropImageView.setMaxBitmapSize(0);
        // Fixed crop settings: a 10x scale limit, a 500 ms animation for fitting the image back
        // into the crop bounds, a freestyle frame that cannot be dragged, and a 2x2 grid that is
        // hidden.
        mGestureCropImageView.setMaxScaleMultiplier(10.0f);
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(500L);

        // Overlay view options
        mOverlayView.setDragFrame(false);
        mOverlayView.setFreestyleCropEnabled(true);
        mOverlayView.setDimmedColor(0x8C000000);
        mOverlayView.setCircleDimmedLayer(false);

        mOverlayView.setShowCropFrame(true);
        mOverlayView.setCropFrameColor(0xFFFFFFFF);
        mOverlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(wg.lhw.gallery.R.dimen.ucrop_default_crop_frame_stoke_width));

        mOverlayView.setShowCropGrid(false);
        mOverlayView.setCropGridRowCount(2);
        mOverlayView.setCropGridColumnCount(2);
        mOverlayView.setCropGridColor(0x80FFFFFF);
        mOverlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(wg.lhw.gallery.R.dimen.ucrop_default_crop_grid_stoke_width));

        float aspectRatioX = config.getAspect_ratio_x();
        float aspectRatioY = config.getAspect_ratio_y();
        // Both config values must be positive to fix a ratio; for example, x 4 and y 3 give 4 / 3
        // ≈ 1.33. Any zero or negative value passes 0f instead.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else {
            mGestureCropImageView.setTargetAspectRatio(0f);
        }
    }

    /**
     * Sets an error result that carries the given {@link Throwable}.
     *
     * @param throwable - the error to return to the caller
     */
    protected void setResultError(Throwable throwable) {
        // RESULT_ERROR carries the Throwable under this extra key.
        setResult(Config.RESULT_ERROR, new Intent().putExtra("Gallery_Intermediary$EXTRA_ERROR", throwable));
    }

    protected void closeActivity() {
        // No enter animation; the closing screen plays ucrop_close.
        finish();
        overridePendingTransition(0, R.anim.ucrop_close);
    }

    protected void cropAndSaveImage() {
        // The progress view doubles as the busy flag, so taps during a load or a crop already
        // running are ignored.
        if (mBlockingView.getVisibility() == View.VISIBLE) {
            // If already cropping or saving, ignore
            return;
        }
        mBlockingView.setVisibility(View.VISIBLE);

        // Block touches while cropping and saving
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        mGestureCropImageView.cropAndSaveImage(mCompressFormat, 90,
                new BitmapCropCallback() {

                    @Override
                    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                        setResultUri(resultUri, imageWidth, imageHeight);
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable t) {
                        // One failed crop ends the whole session with RESULT_ERROR.
                        setResultError(t);
                        closeActivity();
                    }
                });
    }

    protected void setResultUri(Uri uri, int imageWidth, int imageHeight) {
        try {
            // indexReset receives the cropped file path and size; the check after it compares the
            // adapter index with the list size to decide whether the session is done.
            adapter.indexReset(uri.getPath(), imageWidth, imageHeight);
            if(adapter.index >= adapter.getData().size()) {
                // The whole list is returned under "select", and the caller's "isCompressor" flag
                // is passed back, defaulting to false.
                setResult(Config.PREVIEW_COMPLETED, new Intent().
                        putExtra("select", adapter.getData())
                .putExtra("isCompressor", getIntent().getBooleanExtra("isCompressor", false)));
                closeActivity();
            } else {
                // Accept touches again and load the next image
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                resetCutData();
            }
        } catch (Exception e) {
            // An exception here is only printed, so the activity stays open without setting a
            // result.
            e.printStackTrace();
        }
    }
    protected void resetCutData() {
        // Re-inflating the layout replaces every view, so hasFocus must run again to find the new
        // views and load the adapter's current item.
        setContentView(layoutId());
        hasFocus();
        // From index 5 on, the strip is scrolled so the current item is visible.
        if (adapter.index >= 5) {
            recyclerView.scrollToPosition(adapter.index);
        }
    }
    /**
     * Receives load events from GestureCropImageView; only load completion and failure are
     * handled.
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            mBlockingView.setVisibility(View.GONE);
            // ViewPropertyAnimator starts on its own, fading the crop view in over 300 ms.
            mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            // The progress view is hidden first, then the load failure ends the session with
            // RESULT_ERROR.
            mBlockingView.setVisibility(View.GONE);
            setResultError(e);
            closeActivity();
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

    };
}
