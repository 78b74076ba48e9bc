/*
 * Stacks a GestureCropImageView under an OverlayView, both filling the frame, and wires them to
 * each other. The value the image view reports through its crop-bounds listener becomes the
 * overlay's target aspect ratio. Each rectangle the overlay reports goes to the image view's
 * setCropRect, so the two stay in step both ways.
 */
package wg.lhw.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 裁剪区：下层图片、上层裁剪框，两者互通宽高比与裁剪框
 */
public class UCropView extends FrameLayout {
    private final GestureCropImageView mGestureCropImageView;
    private final OverlayView mViewOverlay;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureCropImageView = new GestureCropImageView(context);
        mViewOverlay = new OverlayView(context);
        // A 16 dp inset for the overlay, so its frame never touches the edges. At density 3 that
        // is 48 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mViewOverlay.setPadding(padding, padding, padding, padding);
        addView(mGestureCropImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added second, so it is drawn above the image and offered touches first. It passes a
        // gesture down when it grabs nothing on DOWN.
        addView(mViewOverlay, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mGestureCropImageView.setCropBoundsChangeListener(mViewOverlay::setTargetAspectRatio);
        mViewOverlay.setOverlayViewChangeListener(mGestureCropImageView::setCropRect);
    }

    public GestureCropImageView getCropImageView() {
        return mGestureCropImageView;
    }

    public OverlayView getOverlayView() {
        return mViewOverlay;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
