package wg.lhw.gallery.common;

/**
 * Request, result and permission codes here are all distinct values, so one result or permission
 * callback can branch on them without collisions.
 */
public interface Config {
    /**  相册所获取类型 IMAGE 图片 VIDEO 视频*/
    String IMAGE = "image";
    String VIDEO = "video";

    /** key 传递参数key */
    String CONFIG = "GALLERY_CONFIG";
    String THEME = "THEME";
    /**
     * Tag used to find the one Intermediary fragment per activity; changing it means an existing
     * fragment is no longer found.
     */
    String GALLERY_TAG = "Gallery_Intermediary$LHW";
    String EXTRA_ERROR = "Gallery_Intermediary$EXTRA_ERROR";

    /** TYPE_ALL 所有 */
    int TYPE_ALL = 0;
    /** TYPE_IMAGE 图片 */
    int TYPE_IMAGE = 1;
    /** TYPE_VIDEO 视频 */
    int TYPE_VIDEO = 2;
    /** TYPE_AUDIO 音频 */
    int TYPE_AUDIO = 3;

    /** REQUEST_CAMERA 拍照requestCode */
    int REQUEST_CAMERA = 1015;

    /** REQUEST_PREVIEW 预览requestCode */
    int REQUEST_PREVIEW = 1016;

    /** PREVIEW_COMPLETED 预览完成返回 */
    int PREVIEW_COMPLETED = 807;
    /** PREVIEW_SELECT 选择预览图片返回 */
    int PREVIEW_SELECT = 808;

    /** 文件读写权限请求码 */
    int PERMISSION_READ_WRITE = 809;
    /** 相机权限请求码 */
    int PERMISSION_CAMERA = 810;
    /** 相机存储空间权限请求码 */
    int PERMISSION_CAMERA_EXTERNAL = 811;

    /** 相册回传成功码 */
    int GALLERY_RESULT_CODE = 10160;

    /** 相册出错回传码 */
    int RESULT_ERROR = 10165;
    /** 相册呼出码 */
    int GALLERY_REQUEST_CODE = 10150;

    /** 其他应用打开文件请求码 */
    int OTHER_REQUEST_CODE = 10170;

}
