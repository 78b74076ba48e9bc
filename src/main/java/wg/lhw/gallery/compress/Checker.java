/*
 * Static checks on a path run before compression; they use the name and file length only.
 */
package wg.lhw.gallery.compress;

import java.io.File;
import java.util.Locale;

/**
 * 压缩前的判断：是否图片、是否超过大小、扩展名
 */
class Checker {

    /**
     * 按扩展名判断（gif 不压缩）
     */
    static boolean isImage(String path) {
        return path != null && checkSuffix(path).matches("\\.(jpg|jpeg|png|webp|bmp)");
    }

    /**
     * 大于 maxSize（KB）才压缩
     */
    static boolean isNeedCompress(int maxSize, String path) {
        // maxSize is in KB: 100 means files over 102400 bytes. A missing file reports length 0, so
        // it is never compressed.
        return new File(path).length() > maxSize * 1024L;
    }

    /**
     * 小写的扩展名（含点），没有时为 ""
     */
    static String checkSuffix(String path) {
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory, so /a.b/photo gives "", while
        // /x/IMG.JPG gives .jpg.
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot).toLowerCase(Locale.ROOT);
    }
}
