/*
 * Static helpers for folders under the gallery cache from Utils, created on demand, and for checks
 * of file names by lower-cased extension.
 */
package wg.lhw.gallery.common;

import android.net.Uri;

import java.io.File;
import java.util.Locale;

/**
 * 图库文件：裁剪输出、压缩目录、类型判断
 */
public final class FileUtils {

    /**
     * 裁剪输出文件：缓存目录下 crop 中，按原文件名加时间
     */
    public static File getOutputFile(String path) {
        File dir = new File(Utils.getGalleryCache(), "crop");
        dir.mkdirs();
        // For example, a path ending in b.jpg gives crop/<millis>_b.jpg. The timestamp prefix
        // keeps repeated crops of one image apart.
        return new File(dir, System.currentTimeMillis() + "_" + Uri.parse(path).getLastPathSegment());
    }

    /**
     * 压缩输出目录
     */
    public static String getLubanDir() {
        File dir = new File(Utils.getGalleryCache(), "luban");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean isGif(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    /**
     * 按扩展名判断是否为图片
     */
    public static boolean isPicture(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        // Only the name is checked; contents are not read. So IMG.JPG counts, and a picture
        // without an extension does not.
        return name.matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$");
    }
}
