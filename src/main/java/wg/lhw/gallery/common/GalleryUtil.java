/*
 * Static shortcuts that build a GalleryConfig for image picking and hand it, with the caller's
 * callback, to a headless Intermediary fragment attached to the activity. Each overload chain
 * fills in defaults (camera shown, cropping on, 1:1 aspect ratio) and ends in one builder that
 * also sets dark and crop options before calling start. The chooser methods first show a
 * ChoiceDialog and route its choice either to an immediate photo capture or to the gallery.
 * openOtherFile uses the same fragment lookup to pass a file path along.
 */
package wg.lhw.gallery.common;

import android.app.Activity;
import android.app.FragmentManager;
import android.support.annotation.NonNull;

import wg.lhw.gallery.dialog.ChoiceDialog;

/**
 * 图库快速调用工具类
 */
public final class GalleryUtil {

    /**
     * 单选图片
     */
    public static void startSingleGallery(Activity activity, GalleryCallback callback){
        // Defaults to showing the camera entry.
        startSingleGallery(activity, true, callback);
    }
    /**
     * 单选图片
     */
    public static void startSingleGallery(Activity activity, boolean showCamera, GalleryCallback callback){
        startSingleGallery(activity, showCamera,true, callback);
    }
    /**
     * 单选图片
     * showCamera 是否显示拍照
     * isCrop 是否裁剪
     */
    public static void startSingleGallery(Activity activity, boolean showCamera, boolean isCrop, GalleryCallback callback){
        // Defaults the crop aspect ratio to 1:1.
        startSingleGallery(activity, showCamera, isCrop, 1, 1, callback);
    }
    /**
     * 单选图片
     * showCamera 是否显示拍照
     * isCrop 是否裁剪
     * aspect_ratio_x 裁剪比列x
     * aspect_ratio_y 裁剪比列y
     */
    public static void startSingleGallery(Activity activity, boolean showCamera, boolean isCrop, int aspect_ratio_x, int aspect_ratio_y, GalleryCallback callback){
        // Fixes the type to images, the limit to one and GIFs off, and takes the cache path from
        // Utils.getGalleryCache.
        GalleryConfig config = new GalleryConfig(Config.TYPE_IMAGE, 1, false, showCamera, Utils.getGalleryCache());
        config.setDark(true);
        config.setCrop(isCrop);
        config.setAspect_ratio_x(aspect_ratio_x);
        config.setAspect_ratio_y(aspect_ratio_y);
        start(activity, config, callback);
    }

    /**
     * 系统默认配置推荐使用
     * max 设置最大选择数量
     */
    public static void startGallery(Activity activity, int max, GalleryCallback callback){
        // Defaults to camera shown and cropping on, then 1:1 via the next overload.
        startGallery(activity, max, true, true, callback);
    }
    /**
     * 系统默认配置推荐使用
     * max 设置最大选择数量
     * showCamera 是否显示拍照
     */
    public static void startGallery(Activity activity, int max, boolean showCamera, GalleryCallback callback){
        startGallery(activity, max, showCamera, true, callback);
    }
    /**
     * 系统默认配置推荐使用
     * max 设置最大选择数量
     * showCamera 是否显示拍照
     * isCrop 是否裁剪
     */
    public static void startGallery(Activity activity, int max, boolean showCamera, boolean isCrop, GalleryCallback callback){
        startGallery(activity, max, showCamera, isCrop, 1, 1, callback);
    }
    /**
     * 系统默认配置推荐使用
     * max 设置最大选择数量
     * showCamera 是否显示拍照
     * isCrop 是否裁剪
     * aspect_ratio_x 裁剪比列x
     * aspect_ratio_y 裁剪比列y
     */
    public static void startGallery(Activity activity, int max, boolean showCamera, boolean isCrop, int aspect_ratio_x, int aspect_ratio_y, GalleryCallback callback){
        // The constructor stores max unchanged, so a max of 0 reaches the gallery as 0 rather than
        // being raised to 1 as setMax would do.
        GalleryConfig config = new GalleryConfig(Config.TYPE_IMAGE, max, false, showCamera, Utils.getGalleryCache());
        config.setCrop(isCrop);
        config.setDark(true);
        config.setAspect_ratio_x(aspect_ratio_x);
        config.setAspect_ratio_y(aspect_ratio_y);
        start(activity, config, callback);
    }


    /**
     * 启动图库
     */
    private static void start(Activity activity, GalleryConfig config, GalleryCallback callback){
        // Every launch goes through the tagged fragment, which carries the callback.
        Intermediary intermediary = getIntermediary(activity);
        intermediary.startGallery(activity, config, callback);
    }

    /**
     * 呼出其他应用打开当前文件
     * @param file 需要打开的文件路径
     * @param callback fragment回调
     */
    public static void openOtherFile(Activity activity, String file, GalleryCallback callback){
        // Only forwards the path and callback; nothing is validated here.
        Intermediary intermediary = getIntermediary(activity);
        intermediary.openOtherFile(file, callback);
    }

    @NonNull
    private static Intermediary getIntermediary(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        Intermediary intermediary = (Intermediary) fragmentManager.findFragmentByTag(Config.GALLERY_TAG);
        if (intermediary == null) {
            intermediary = new Intermediary();
            fragmentManager.beginTransaction()
                    .add(intermediary, Config.GALLERY_TAG)
                    .hide(intermediary)
                    .commit();
        }
        return intermediary;
    }

    /**
     * 弹出框 单选拍照或者从图库中选择
     */
    public static void chooseSing(Activity activity, GalleryCallback callback){
        chooseSing(activity, 1,1, callback);
    }
    /**
     * 弹出框 单选拍照或者从图库中选择
     */
    public static void chooseSing(Activity activity, int aspect_ratio_x, int aspect_ratio_y, GalleryCallback callback){
        chooseSing(activity, aspect_ratio_x, aspect_ratio_y, true, callback);
    }
    /**
     * 弹出框 单选拍照或者从图库中选择
     */
    public static void chooseSing(Activity activity, int aspect_ratio_x, int aspect_ratio_y, boolean isCrop, GalleryCallback callback){
        // Index 0 captures a photo directly with a config that has no camera entry and a null
        // cache path. Index 1 opens the single-selection gallery with the camera entry shown. Any
        // other index does nothing.
        new ChoiceDialog(activity).setCallBack((view, text, index) -> {
            switch (index){
                case 0:
                    GalleryConfig config = new GalleryConfig(Config.TYPE_IMAGE, 1, false, false, null);
                    config.setCrop(isCrop);
                    config.setDark(true);
                    config.setAspect_ratio_x(aspect_ratio_x);
                    config.setAspect_ratio_y(aspect_ratio_y);
                    getIntermediary(activity).onTakePhoto(config, callback);
                    break;
                case 1:
                    startSingleGallery(activity, true, isCrop, aspect_ratio_x,aspect_ratio_y, callback);
                    break;
            }
        }).show();
    }
    /**
     * 弹出框 多选拍照或者从图库中选择
     */
    public static void chooseMax(Activity activity, int max, GalleryCallback callback){
        // Capturing a photo always yields a single uncropped image whatever max is. Choosing the
        // gallery allows up to max images with no camera entry and no cropping.
        new ChoiceDialog(activity).setCallBack((view, text, index) -> {
            switch (index){
                case 0:
                    GalleryConfig config = new GalleryConfig(Config.TYPE_IMAGE, 1, false, false, null);
                    config.setCrop(false);
                    config.setDark(true);
                    config.setAspect_ratio_x(1);
                    config.setAspect_ratio_y(1);
                    getIntermediary(activity).onTakePhoto(config, callback);
                    break;
                case 1:
                    startGallery(activity, max, false, false, 1, 1, callback);
                    break;
            }
        }).show();
    }

}
