package wg.lhw.gallery.common.callback;

import android.graphics.RectF;

/**
 * Interface for crop listeners.
 */
public interface OverlayViewChangeListener {

    /**
     * Called with the overlay's updated crop rectangle.
     */
    void onCropRectUpdated(RectF cropRect);

}
