/*
 * Shows a bitmap placed by a matrix and loads that bitmap from a Uri off the main thread.
 * setImageUri starts a worker that reads the image bounds, picks a power-of-two sample size under
 * the maximum size, decodes, and reads the Exif orientation. It then rotates or mirrors the bitmap
 * and posts the result to the main looper. There the bitmap is set and a layout is requested, and
 * onLayout then calls onImageLaidOut, which subclasses override and which reports onLoadComplete.
 * The translate, scale and rotate methods change mCurrentImageMatrix and push it to the view;
 * scale and rotate report the resulting scale and angle, which are read back from the matrix
 * values.
 */
package wg.lhw.gallery.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.InputStream;

import wg.lhw.gallery.common.callback.BitmapLoadCallback;
import wg.lhw.gallery.model.ExifInfo;

/**
 * 以矩阵显示一张图片，可平移、缩放、旋转。图片在后台线程解码（按 Exif 转正、按最大尺寸缩小）
 */
public class TransformImageView extends ImageView {
    /**
     * Kept equal to the matrix applied to the view by the setImageMatrix override. The post
     * methods change it in place and then apply it again.
     */
    protected final Matrix mCurrentImageMatrix = new Matrix();
    protected TransformImageListener mTransformImageListener;
    /**
     * mBitmapDecoded becomes true with the first bitmap. mBitmapLaidOut is cleared for each new
     * bitmap, so the next layout calls onImageLaidOut once for it.
     */
    protected boolean mBitmapDecoded, mBitmapLaidOut;
    /**
     * Zero or less means it has not been set; getMaxBitmapSize then replaces it with the screen
     * diagonal.
     */
    private int mMaxBitmapSize;
    private Uri mImageOutputUri;

    /**
     * onLoadComplete and onLoadFailure arrive on the main thread. onRotate and onScale arrive on
     * whichever thread called the post method.
     */
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    /**
     * 0 为按屏幕对角线
     */
    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    public int getMaxBitmapSize() {
        // Computed lazily and cached. For a 1080×1920 screen: sqrt(1166400 + 3686400) =
        // sqrt(4852800) ≈ 2202, after truncation to int.
        if (mMaxBitmapSize <= 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mMaxBitmapSize = (int) Math.sqrt(dm.widthPixels * dm.widthPixels + dm.heightPixels * dm.heightPixels);
        }
        return mMaxBitmapSize;
    }

    public Uri getImageOutputUri() {
        return mImageOutputUri;
    }

    public void setImageUri(@NonNull Uri imageUri, @Nullable Uri outputUri) throws Exception {
        // The worker thread captures only the application context, the Uri values, the size and
        // the handler.
        Context context = getContext().getApplicationContext();
        // Read here on the calling thread, so the worker uses a fixed value that later calls
        // cannot change.
        int maxSize = getMaxBitmapSize();
        // Both the success and the failure callbacks are posted through this handler, so view
        // updates happen on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        BitmapLoadCallback callback = new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ExifInfo exifInfo, @NonNull Uri imageInputPath, @Nullable Uri imageOutputPath) {
                mImageOutputUri = imageOutputPath;
                mBitmapDecoded = true;
                // Cleared so that the layout requested below calls onImageLaidOut for this bitmap.
                mBitmapLaidOut = false;
                setImageBitmap(bitmap);
                requestLayout();
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                if (mTransformImageListener != null) mTransformImageListener.onLoadFailure(e);
            }
        };
        // Each call starts its own thread and nothing cancels an earlier one, so results are
        // applied in the order the threads finish.
        new Thread(() -> {
            try {
                Bitmap bitmap = decode(context, imageUri, maxSize);
                ExifInfo exif = exif(context, imageUri);
                // The bitmap is rebuilt only when the Exif orientation asks for a rotation or a
                // mirror.
                if (exif.getExifDegrees() != 0 || exif.getExifTranslation() != 1) {
                    Matrix m = new Matrix();
                    m.postRotate(exif.getExifDegrees());
                    // Rotation is applied first, then an x-scale of -1 for the mirrored
                    // orientations. ORIENTATION_TRANSPOSE, for example, becomes a 90° turn
                    // followed by a horizontal flip.
                    m.postScale(exif.getExifTranslation(), 1);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                }
                Bitmap result = bitmap;
                main.post(() -> callback.onBitmapLoaded(result, exif, imageUri, outputUri));
            } catch (Exception e) {
                // Covers decode failures such as a stream that is not an image, as well as open
                // and transform errors, and delivers them on the main thread.
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }

    /**
     * Decodes in two passes: the first reads only the size, and the second decodes at the chosen
     * sample size. The stream is reopened for each pass.
     */
    private static Bitmap decode(Context context, Uri uri, int maxSize) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // A bounds-only decode that yields no size means the data could not be read as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IllegalArgumentException("不是图片: " + uri);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IllegalArgumentException("不是图片: " + uri);
            return bitmap;
        }
    }

    /**
     * The stream constructor of ExifInterface needs API 24 (N). On older versions, and on any read
     * error, the orientation stays normal.
     */
    private static ExifInfo exif(Context context, Uri uri) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, orientation);
            } catch (Exception ignored) {
            }
        }
        // translation is an x-scale factor: -1 mirrors horizontally, 1 leaves the image as is.
        int degrees = 0, translation = 1;
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: translation = -1; break;
            case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
            // A vertical flip is expressed as a 180° turn followed by a horizontal mirror, which
            // gives the same result.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: degrees = 180; translation = -1; break;
            case ExifInterface.ORIENTATION_TRANSPOSE: degrees = 90; translation = -1; break;
            case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
            case ExifInterface.ORIENTATION_TRANSVERSE: degrees = 270; translation = -1; break;
            case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
        }
        return new ExifInfo(orientation, degrees, translation);
    }

    /**
     * Null when there is no drawable or it is not a BitmapDrawable.
     */
    public Bitmap getViewBitmap() {
        return getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) getDrawable()).getBitmap() : null;
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        // The length of the first column of the matrix. For scale s and angle θ, MSCALE_X = s·cosθ
        // and MSKEW_Y = s·sinθ, so at 2× and 90° this gives sqrt(0 + 4) = 2.
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        // MSKEW_X = -s·sinθ and MSCALE_X = s·cosθ, so atan2 yields -θ and the sign flip returns θ
        // in degrees. At 90°: atan2(-1, 0) = -90°, which becomes 90.
        return (float) -(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        // The local copy is updated on every call, including calls from outside this class, so the
        // scale and angle getters reflect the matrix last applied.
        mCurrentImageMatrix.set(matrix);
    }

    public void postTranslate(float deltaX, float deltaY) {
        // A zero move is skipped without touching the view.
        if (deltaX == 0 && deltaY == 0) return;
        mCurrentImageMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(mCurrentImageMatrix);
    }

    public void postScale(float deltaScale, float px, float py) {
        // A zero factor would collapse the image, so it is ignored. A factor of 1 still runs and
        // notifies the listener.
        if (deltaScale == 0) return;
        mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(mCurrentImageMatrix);
        if (mTransformImageListener != null) mTransformImageListener.onScale(getCurrentScale());
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle == 0) return;
        mCurrentImageMatrix.postRotate(deltaAngle, px, py);
        setImageMatrix(mCurrentImageMatrix);
        if (mTransformImageListener != null) mTransformImageListener.onRotate(getCurrentAngle());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Fires once per decoded bitmap, and again each time the view's bounds change after that.
        if (mBitmapDecoded && (changed || !mBitmapLaidOut)) {
            mBitmapLaidOut = true;
            onImageLaidOut();
        }
    }

    /**
     * 图片已解码并完成布局
     */
    protected void onImageLaidOut() {
        if (mTransformImageListener != null) mTransformImageListener.onLoadComplete();
    }
}
