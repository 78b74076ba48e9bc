/*
 * Parcelable holder for the options that drive one gallery session: what media to pick, how many,
 * and whether to offer the camera, crop and a dark status bar. Callers fill it through the
 * constructor and setters, and writeToParcel flattens every field in a fixed order that the
 * protected Parcel constructor reads back through CREATOR.
 */
package wg.lhw.gallery.common;

import android.os.Parcel;
import android.os.Parcelable;

import wg.lhw.gallery.R;

/**
 * 图库设置实体类
 */
public class GalleryConfig implements Parcelable {

    /** 默认样式 */
    public static int DEFAULT_THEME = R.style.GalleryTheme;

    /** 所获取类型 TYPE_ALL 所有 TYPE_IMAGE 图片 TYPE_VIDEO 视频*/
    private int type = Config.TYPE_IMAGE;

    /** 相册theme 样式 */
    private int theme = DEFAULT_THEME;

    /** 选择数量*/
    private int max;

    /** 选择图片是否保留gif动图*/
    private boolean isGif;
    /** 是否开启拍照 */
    private boolean camera;

    /** 相册图片缓存路径*/
    private String galleryCachePath;

    /** 裁剪图片宽比例*/
    private int aspect_ratio_x;
    /** 裁剪图片高比例*/
    private int aspect_ratio_y;

    /** 系统状态栏文字颜色 */
    private boolean dark;

    /** 是否裁剪 */
    private boolean isCrop;

    /**
     * Only these five fields are set here: theme keeps DEFAULT_THEME, the aspect ratios stay 0,
     * and dark and isCrop stay false until their setters run. max is stored exactly as given,
     * without the lower bound that setMax applies.
     */
    public GalleryConfig(int type, int max, boolean isGif, boolean camera, String galleryCachePath) {
        this.type = type;
        this.max = max;
        this.isGif = isGif;
        this.camera = camera;
        this.galleryCachePath = galleryCachePath;
    }

    /**
     * Reads must follow the exact sequence of writeToParcel (type, theme, max, two flag bytes,
     * path, x, y, two more flag bytes). Adding, removing or reordering a field on one side without
     * the other shifts every later value. Booleans travel as bytes, where any non-zero byte reads
     * back as true.
     */
    protected GalleryConfig(Parcel in) {
        type = in.readInt();
        theme = in.readInt();
        max = in.readInt();
        isGif = in.readByte() != 0;
        camera = in.readByte() != 0;
        galleryCachePath = in.readString();
        aspect_ratio_x = in.readInt();
        aspect_ratio_y = in.readInt();
        dark = in.readByte() != 0;
        isCrop = in.readByte() != 0;
    }

    /**
     * Lets the Android Parcelable machinery rebuild single instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<GalleryConfig> CREATOR = new Creator<GalleryConfig>() {
        @Override
        public GalleryConfig createFromParcel(Parcel in) {
            return new GalleryConfig(in);
        }

        @Override
        public GalleryConfig[] newArray(int size) {
            return new GalleryConfig[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getMax() {
        return max;
    }

    /**
     * Clamps to a minimum of one, so setMax(0) or setMax(-3) stores 1, while setMax(9) stores 9.
     */
    public void setMax(int max) {
        if (max <= 0){
            this.max = 1;
        }else {
            this.max = max;
        }
    }

    public boolean isDark() {
        return dark;
    }

    public void setDark(boolean dark) {
        this.dark = dark;
    }

    public boolean isGif() {
        return isGif;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public String getGalleryCachePath() {
        return galleryCachePath;
    }

    public void setGalleryCachePath(String galleryCachePath) {
        this.galleryCachePath = galleryCachePath;
    }

    public int getAspect_ratio_x() {
        return aspect_ratio_x;
    }

    public void setAspect_ratio_x(int aspect_ratio_x) {
        this.aspect_ratio_x = aspect_ratio_x;
    }

    public int getAspect_ratio_y() {
        return aspect_ratio_y;
    }

    public void setAspect_ratio_y(int aspect_ratio_y) {
        this.aspect_ratio_y = aspect_ratio_y;
    }

    public boolean isCrop() {
        return isCrop;
    }

    public void setCrop(boolean crop) {
        isCrop = crop;
    }

    /**
     * The write sequence here is the contract for the Parcel constructor, so both must change
     * together. The two nullable-free ints for the aspect ratio are written even when cropping is
     * off.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(theme);
        dest.writeInt(max);
        dest.writeByte((byte) (isGif ? 1 : 0));
        dest.writeByte((byte) (camera ? 1 : 0));
        dest.writeString(galleryCachePath);
        dest.writeInt(aspect_ratio_x);
        dest.writeInt(aspect_ratio_y);
        dest.writeByte((byte) (dark ? 1 : 0));
        dest.writeByte((byte) (isCrop ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
