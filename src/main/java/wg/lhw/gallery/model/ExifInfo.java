/*
 * Immutable triple fixed at construction. Only degrees and translation have getters.
 */
package wg.lhw.gallery.model;

/**
 * 图片的 Exif 方向：原值、旋转角度、是否镜像
 */
public class ExifInfo {
    private final int exifOrientation;
    private final int exifDegrees;
    private final int exifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
        this.exifTranslation = exifTranslation;
    }

    public int getExifDegrees() {
        return exifDegrees;
    }

    public int getExifTranslation() {
        return exifTranslation;
    }
}
