/*
 * Listener told the new crop aspect ratio when the crop bounds change.
 */
package wg.lhw.gallery.common.callback;

public interface CropBoundsChangeListener {

    public void onCropAspectRatioChanged(float cropRatio);

}
