/*
 * Extends the transform view with a crop rectangle in view coordinates and keeps the image matrix
 * so the image covers that rectangle. Setup needs both the image laid out and a non-empty crop
 * rect; tryReady runs after either and places the image at cover scale, centred. Touches move,
 * scale and rotate the image through the parent's post methods. On release,
 * setImageToWrapCropBounds computes a covering matrix with wrapMatrix and animates to it.
 * cropAndSaveImage forces that matrix, snapshots it and renders the crop off the UI thread.
 */
package wg.lhw.gallery.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.io.File;
import java.io.FileOutputStream;

import wg.lhw.gallery.common.callback.BitmapCropCallback;
import wg.lhw.gallery.common.callback.CropBoundsChangeListener;

/**
 * 裁剪图片：图片始终盖满裁剪框。单指拖动，开启时双指缩放、旋转；松手后图片回到盖满裁剪框的位置
 */
public class GestureCropImageView extends TransformImageView {
    private final RectF mCropRect = new RectF();
    private float mTargetAspectRatio;
    /**
     * Upper zoom bound as a multiple of the cover scale. For example, a crop 500 wide on a 1000
     * wide image gives a minimum of 0.5 and a maximum of 5.
     */
    private float mMaxScaleMultiplier = 10.0f;
    private long mWrapAnimDuration = 500L;
    /**
     * mImageReady gates touch, snapping and cropping. It is set in tryReady and cleared when a new
     * image is laid out.
     */
    private boolean mScaleEnabled = true, mRotateEnabled = true, mImageReady;
    private CropBoundsChangeListener mCropBoundsChangeListener;
    private ValueAnimator mWrapAnimator;
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Centroid, finger angle and pointer count from the previous event, used to turn positions
     * into deltas.
     */
    private float mLastX, mLastY, mLastAngle;
    private int mLastPointerCount;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float max = getMinScale() * mMaxScaleMultiplier;
                // Caps growth only: at scale 4.8 with a maximum of 5, the factor is held to about
                // 1.04. Shrinking below cover scale is allowed here and undone by the snap on
                // release.
                float delta = Math.min(detector.getScaleFactor(), max / getCurrentScale());
                postScale(delta, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        mCropBoundsChangeListener = listener;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mRotateEnabled = rotateEnabled;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        mMaxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        mWrapAnimDuration = duration;
    }

    /**
     * 裁剪框宽高比，0 为按图片自身比例
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (targetAspectRatio == 0 && getDrawable() != null)
            mTargetAspectRatio = (float) getDrawable().getIntrinsicWidth() / getDrawable().getIntrinsicHeight();
        if (mCropBoundsChangeListener != null && mTargetAspectRatio > 0)
            mCropBoundsChangeListener.onCropAspectRatioChanged(mTargetAspectRatio);
    }

    /**
     * 裁剪框（本视图坐标）变了：首次时把图片摆到盖满并居中，之后把图片拉回盖满
     */
    public void setCropRect(RectF cropRect) {
        mCropRect.set(cropRect);
        // Once ready, a new rect only pulls the current image back to cover it, animated, instead
        // of re-centring it.
        if (mImageReady) setImageToWrapCropBounds(true);
        else tryReady();
    }

    @Override
    protected void onImageLaidOut() {
        // A new image must be placed again from scratch.
        mImageReady = false;
        if (mTargetAspectRatio == 0) setTargetAspectRatio(0);
        tryReady();
    }

    private void tryReady() {
        // Returns until both halves are present. Whichever of setCropRect and onImageLaidOut comes
        // last finishes setup.
        if (!mBitmapLaidOut || mCropRect.isEmpty() || getDrawable() == null) return;
        float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
        // Takes the larger ratio so both sides cover. For example, a 600x600 crop at the origin on
        // a 1200x800 image gives max(0.5, 0.75) = 0.75, an image of 900x600, shifted by 300 - 450
        // = -150 in x to centre it.
        float scale = Math.max(mCropRect.width() / w, mCropRect.height() / h);
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postTranslate(mCropRect.centerX() - w * scale / 2, mCropRect.centerY() - h * scale / 2);
        setImageMatrix(m);
        mImageReady = true;
        // The parent's layout callback runs only after the initial matrix is set.
        super.onImageLaidOut();
    }

    private float getMinScale() {
        if (getDrawable() == null || mCropRect.isEmpty()) return 1;
        // The same cover scale as in tryReady, or 1 when there is no drawable or crop rect yet.
        return Math.max(mCropRect.width() / getDrawable().getIntrinsicWidth(), mCropRect.height() / getDrawable().getIntrinsicHeight());
    }

    /**
     * 算出盖满裁剪框所需的矩阵：先放大到裁剪框在图片中的外接矩形放得下，再平移进图片
     */
    private Matrix wrapMatrix() {
        Matrix m = new Matrix(mCurrentImageMatrix);
        float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
        RectF inImage = cropInImage(m);
        // over above 1 means the crop box, measured in image pixels, is wider or taller than the
        // image. For example, 1200 against 1000 gives 1.2, so the image is zoomed about the crop
        // centre by that factor.
        float over = Math.max(inImage.width() / w, inImage.height() / h);
        if (over > 1) {
            m.postScale(over, over, mCropRect.centerX(), mCropRect.centerY());
            inImage = cropInImage(m);
        }
        // Overshoot per axis in image pixels; after the zoom, only one side of each axis can stick
        // out. mapVectors converts it to view units through scale and rotation but not
        // translation, so moving by it brings that edge back inside.
        float[] d = {inImage.left < 0 ? inImage.left : inImage.right > w ? inImage.right - w : 0,
                inImage.top < 0 ? inImage.top : inImage.bottom > h ? inImage.bottom - h : 0};
        m.mapVectors(d);
        m.postTranslate(d[0], d[1]);
        return m;
    }

    /**
     * 裁剪框在图片坐标中的外接矩形
     */
    private RectF cropInImage(Matrix m) {
        // Inverting the image matrix maps view points to image pixels. mapRect gives the
        // axis-aligned bounds, which are larger than the crop when the image is rotated.
        Matrix inverse = new Matrix();
        m.invert(inverse);
        RectF r = new RectF();
        inverse.mapRect(r, mCropRect);
        return r;
    }

    public void setImageToWrapCropBounds(boolean animate) {
        if (!mImageReady || getDrawable() == null) return;
        // Stops any running snap first, so the target is built from where the image is now.
        cancelAllAnimations();
        Matrix target = wrapMatrix();
        if (!animate || mWrapAnimDuration <= 0) {
            setImageMatrix(target);
            return;
        }
        float[] from = new float[9], to = new float[9], now = new float[9];
        mCurrentImageMatrix.getValues(from);
        target.getValues(to);
        // Kept in a field so cancelAllAnimations can stop it.
        mWrapAnimator = ValueAnimator.ofFloat(0, 1).setDuration(mWrapAnimDuration);
        mWrapAnimator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            // Each of the nine matrix values is blended on its own: at f = 0.5, every value sits
            // halfway.
            for (int i = 0; i < 9; i++) now[i] = from[i] + (to[i] - from[i]) * f;
            Matrix m = new Matrix();
            m.setValues(now);
            setImageMatrix(m);
        });
        mWrapAnimator.start();
    }

    public void cancelAllAnimations() {
        if (mWrapAnimator != null) mWrapAnimator.cancel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed but ignored until the image is placed.
        if (!mImageReady) return true;
        int action = event.getActionMasked();
        // A new touch stops a running snap, so the finger takes over.
        if (action == MotionEvent.ACTION_DOWN) cancelAllAnimations();
        if (mScaleEnabled) mScaleDetector.onTouchEvent(event);
        int count = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            // Centroid of all fingers: fingers at (100, 200) and (300, 400) give (200, 300).
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        // Angle of the line from the first to the second finger, in degrees; 0 with one finger.
        float angle = count > 1 ? (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0))) : 0;
        // Moves apply only if the pointer count is unchanged, so adding or lifting a finger does
        // not make the centroid jump.
        if (action == MotionEvent.ACTION_MOVE && count == mLastPointerCount) {
            postTranslate(x - mLastX, y - mLastY);
            if (mRotateEnabled && count > 1) postRotate(angle - mLastAngle, x, y);
        }
        mLastX = x;
        mLastY = y;
        mLastAngle = angle;
        // The lifting finger is still counted during ACTION_POINTER_UP, so -1 makes the next move
        // only set a new baseline.
        mLastPointerCount = action == MotionEvent.ACTION_POINTER_UP ? -1 : count;
        // Release or cancel snaps the image back to cover the crop rect.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) setImageToWrapCropBounds(true);
        return true;
    }

    /**
     * 按当前裁剪框截出图片，在后台写到输出地址，回调在主线程
     */
    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat compressFormat, int compressQuality,
                                 @NonNull BitmapCropCallback cropCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        // Reads the bitmap and output Uri held by the parent.
        Bitmap source = getViewBitmap();
        Uri output = getImageOutputUri();
        // Failure before starting is reported at once on the calling thread.
        if (!mImageReady || source == null || output == null) {
            cropCallback.onCropFailure(new IllegalStateException("图片未加载"));
            return;
        }
        // Snaps at once, without animation, so the crop lies inside the image before the state is
        // copied.
        setImageToWrapCropBounds(false);
        // Matrix, rect, scale and bounds are copied on the UI thread, so later touches cannot
        // change what the worker draws.
        Matrix matrix = new Matrix(mCurrentImageMatrix);
        RectF crop = new RectF(mCropRect);
        float scale = getCurrentScale();
        RectF inImage = cropInImage(matrix);
        new Thread(() -> {
            try {
                // Crop size in source pixels: 600 view pixels at scale 0.75 give 800, with a
                // minimum of 1.
                int width = Math.max(1, Math.round(crop.width() / scale));
                int height = Math.max(1, Math.round(crop.height() / scale));
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                // Canvas steps apply to drawn points in reverse order. The matrix places the
                // bitmap in view coordinates, the translation moves the crop's top left to the
                // origin, and the scale returns to source pixels.
                canvas.scale(1 / scale, 1 / scale);
                canvas.translate(-crop.left, -crop.top);
                canvas.drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                // The output Uri's path is used directly as a file path.
                File file = new File(output.getPath());
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    result.compress(compressFormat, compressQuality, out);
                }
                result.recycle();
                // Reports the crop bounds' offset in the image, rounded, together with the written
                // size.
                main.post(() -> cropCallback.onBitmapCropped(output, Math.round(inImage.left), Math.round(inImage.top), width, height));
            } catch (Exception e) {
                // Any exception, including a failed write, is reported on the main thread.
                main.post(() -> cropCallback.onCropFailure(e));
            }
        }).start();
    }
}
