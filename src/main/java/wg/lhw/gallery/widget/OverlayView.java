/*
 * Draws a crop rectangle over whatever lies beneath it and lets the user reshape it by touch. The
 * rectangle is the largest one of the target aspect ratio that fits centred inside the padding,
 * and it is recomputed on layout changes and ratio changes. mPath holds the rectangle (or an
 * inscribed circle) plus the whole view, and onDraw fills it with the dimmed colour using even-odd
 * fill. When freestyle crop is on, touches near a corner resize the rectangle; when frame dragging
 * is on, touches inside it move it, clamped to the padded area. During a drag only the path and
 * the drawing update, and the listener hears the new rectangle when the finger lifts or the
 * gesture is cancelled.
 */
package wg.lhw.gallery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import wg.lhw.gallery.common.callback.OverlayViewChangeListener;

/**
 * 裁剪框：框外变暗，画边框与网格。自由裁剪时可拖角改大小，可拖框时可拖动整个框
 */
public class OverlayView extends View {
    /**
     * Crop rectangle in view pixels. It stays empty until setupCropBounds succeeds, and while it
     * is empty both drawing and touch handling do nothing. The listener is handed this same
     * object, not a copy.
     */
    private final RectF mCropViewRect = new RectF();
    /**
     * Rebuilt by updatePath whenever the rectangle changes. onDraw only paints it, so changing
     * mCropViewRect without calling updatePath leaves a stale dimmed area.
     */
    private final Path mPath = new Path();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTargetAspectRatio;
    /**
     * ARGB colour: black with alpha 0x8C, so the area outside the crop is darkened but still
     * visible.
     */
    private int mDimmedColor = 0x8C000000;
    /**
     * None of these setters rebuilds the path or calls invalidate, so a change such as switching
     * to a circle shows up only on the next rectangle update or redraw.
     */
    private boolean mCircleDimmedLayer, mShowCropFrame = true, mShowCropGrid = true, mFreestyleCropEnabled, mDragFrame;
    /**
     * Counts of interior lines, not of cells: 2 and 2 split the rectangle into thirds each way.
     */
    private int mCropGridRowCount = 2, mCropGridColumnCount = 2;
    private OverlayViewChangeListener mCallback;
    /** 正在拖的角 0 左上 1 右上 2 右下 3 左下，4 整个框，-1 无 */
    private int mTouchCorner = -1;
    /**
     * Touch position from the previous event. Whole-frame drags move by the difference from it.
     */
    private float mLastX, mLastY;
    /**
     * Both are in pixels, scaled from dp by the screen density. At density 2 a corner grabs within
     * 60 px and no side shrinks below 100 px.
     */
    private final float mTouchSlop, mMinSize;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = 30 * density;
        mMinSize = 50 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(0xFFFFFFFF);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(0x80FFFFFF);
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener callback) {
        mCallback = callback;
    }

    public void setFreestyleCropEnabled(boolean enabled) {
        mFreestyleCropEnabled = enabled;
    }

    public void setDragFrame(boolean dragFrame) {
        mDragFrame = dragFrame;
    }

    public void setDimmedColor(int color) {
        mDimmedColor = color;
    }

    public void setCircleDimmedLayer(boolean circle) {
        mCircleDimmedLayer = circle;
    }

    public void setShowCropFrame(boolean show) {
        mShowCropFrame = show;
    }

    public void setCropFrameColor(int color) {
        mFramePaint.setColor(color);
    }

    public void setCropFrameStrokeWidth(int width) {
        mFramePaint.setStrokeWidth(width);
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
    }

    public void setCropGridRowCount(int count) {
        mCropGridRowCount = count;
    }

    public void setCropGridColumnCount(int count) {
        mCropGridColumnCount = count;
    }

    public void setCropGridColor(int color) {
        mGridPaint.setColor(color);
    }

    public void setCropGridStrokeWidth(int width) {
        mGridPaint.setStrokeWidth(width);
    }

    /**
     * 按宽高比在内边距内居中放最大的框
     */
    public void setTargetAspectRatio(float ratio) {
        mTargetAspectRatio = ratio;
        // If the view has no size yet, setupCropBounds returns early, and onLayout applies the
        // ratio once the view is laid out.
        setupCropBounds();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the bounds changed. Any rectangle the user dragged is replaced by the
        // centred one.
        if (changed) setupCropBounds();
    }

    private void setupCropBounds() {
        // Usable area is the view minus its padding, so the frame stays inside the padding.
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A ratio of zero or less would divide by zero on the next line, so the rectangle is left
        // as it was.
        if (w <= 0 || h <= 0 || mTargetAspectRatio <= 0) return;
        // Width is limited either by the area's width or by its height times the ratio. For w=400,
        // h=600 and ratio 1.5: cw=min(400, 900)=400, ch=400/1.5≈266.7, and t is the top padding
        // plus (600-266.7)/2≈166.7.
        float cw = Math.min(w, h * mTargetAspectRatio), ch = cw / mTargetAspectRatio;
        float l = getPaddingLeft() + (w - cw) / 2, t = getPaddingTop() + (h - ch) / 2;
        mCropViewRect.set(l, t, l + cw, t + ch);
        notifyCropRect();
    }

    /**
     * Shared by setup and the end of a drag: rebuild the path, report the rectangle, then redraw.
     */
    private void notifyCropRect() {
        updatePath();
        if (mCallback != null) mCallback.onCropRectUpdated(mCropViewRect);
        invalidate();
    }

    private void updatePath() {
        mPath.reset();
        // The radius is half the shorter side, so a non-square rectangle gets an inscribed circle.
        // Only the dimmed hole is round; the grid and frame stay rectangular.
        if (mCircleDimmedLayer)
            mPath.addCircle(mCropViewRect.centerX(), mCropViewRect.centerY(), Math.min(mCropViewRect.width(), mCropViewRect.height()) / 2, Path.Direction.CW);
        else mPath.addRect(mCropViewRect, Path.Direction.CW);
        // Covers the whole view including the padding. With EVEN_ODD fill, the overlap with the
        // crop shape is not painted, so only the outside is dimmed.
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first successful setupCropBounds.
        if (mCropViewRect.isEmpty()) return;
        // A fresh paint with the default fill style is made on each draw, so the whole path area
        // outside the hole is filled.
        Paint dim = new Paint();
        dim.setColor(mDimmedColor);
        canvas.drawPath(mPath, dim);
        RectF r = mCropViewRect;
        if (mShowCropGrid) {
            for (int i = 1; i < mCropGridRowCount + 1; i++) {
                // Line i sits at i/(n+1) of the height. With n=2 and a height of 300, the lines
                // are at top+100 and top+200.
                float y = r.top + r.height() * i / (mCropGridRowCount + 1);
                canvas.drawLine(r.left, y, r.right, y, mGridPaint);
            }
            for (int i = 1; i < mCropGridColumnCount + 1; i++) {
                float x = r.left + r.width() * i / (mCropGridColumnCount + 1);
                canvas.drawLine(x, r.top, x, r.bottom, mGridPaint);
            }
        }
        // Drawn last so the frame lies on top of the grid lines.
        if (mShowCropFrame) canvas.drawRect(r, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rectangle yet, touches go on to the views beneath.
        if (mCropViewRect.isEmpty()) return false;
        float x = event.getX(), y = event.getY();
        RectF r = mCropViewRect;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchCorner = -1;
                if (mFreestyleCropEnabled) {
                    // Corner order here matches the mTouchCorner codes: 0 top-left, 1 top-right, 2
                    // bottom-right, 3 bottom-left.
                    float[] cx = {r.left, r.right, r.right, r.left}, cy = {r.top, r.top, r.bottom, r.bottom};
                    for (int i = 0; i < 4; i++)
                        if (Math.hypot(x - cx[i], y - cy[i]) < mTouchSlop) mTouchCorner = i;
                }
                // Corners take priority; the body is grabbed only when no corner was hit.
                if (mTouchCorner < 0 && mDragFrame && r.contains(x, y)) mTouchCorner = 4;
                mLastX = x;
                mLastY = y;
                // Returning false on DOWN means this view gets no further events from the gesture,
                // so the image view below can handle it.
                return mTouchCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mTouchCorner < 0) return false;
                moveCorner(x, y);
                mLastX = x;
                mLastY = y;
                // Only the drawing follows the finger. The listener is not told until UP or
                // CANCEL, so anything reading the rectangle mid-drag sees it already changed but
                // unannounced.
                updatePath();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchCorner < 0) return false;
                mTouchCorner = -1;
                // Ends the drag by sending the final rectangle to the listener.
                notifyCropRect();
                return true;
        }
        return false;
    }

    /**
     * Applies one move event to mCropViewRect in place, keeping it inside the padded area and no
     * smaller than mMinSize.
     */
    private void moveCorner(float x, float y) {
        RectF r = mCropViewRect;
        float minX = getPaddingLeft(), minY = getPaddingTop(), maxX = getWidth() - getPaddingRight(), maxY = getHeight() - getPaddingBottom();
        if (mTouchCorner == 4) {
            // The delta is clamped so the rectangle cannot leave the padded area. With the left
            // edge 10 px from minX and a finger move of -30, dx=max(-10, -30)=-10, and the frame
            // stops at the edge.
            float dx = Math.max(minX - r.left, Math.min(maxX - r.right, x - mLastX));
            float dy = Math.max(minY - r.top, Math.min(maxY - r.bottom, y - mLastY));
            r.offset(dx, dy);
            return;
        }
        // The finger position is clamped to the padded area before being used as an edge.
        x = Math.max(minX, Math.min(maxX, x));
        y = Math.max(minY, Math.min(maxY, y));
        // Corners 0 and 3 move the left edge, and the other two move the right edge. With
        // right=300 and mMinSize=100, a finger at x=250 gives left=min(250, 200)=200.
        if (mTouchCorner == 0 || mTouchCorner == 3) r.left = Math.min(x, r.right - mMinSize);
        else r.right = Math.max(x, r.left + mMinSize);
        // Corners 0 and 1 move the top edge, and 2 and 3 move the bottom edge, with the same
        // minimum-size limit.
        if (mTouchCorner == 0 || mTouchCorner == 1) r.top = Math.min(y, r.bottom - mMinSize);
        else r.bottom = Math.max(y, r.top + mMinSize);
    }
}
