/*
 * Mutable description of one picked media item, passed between components as a Parcelable. The
 * constructor takes what the media query supplies. mediaId and the checked, compressed and cut
 * flags start at 0 or false and are set later. Parcel writing and reading must keep the same field
 * order.
 */
package wg.lhw.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图库中的一个媒体文件
 */
public class LocalMedia implements Parcelable {
    /** 文件路径（压缩、裁剪后为新文件路径） */
    private String path;
    /** 时长（视频） */
    private long duration;
    /** 类型 Config.TYPE_IMAGE 等 */
    private int mimeType;
    /** MIME 类型，如 image/jpeg */
    private String pictureType;
    private int width;
    private int height;
    /** 媒体库中的 _id */
    private int mediaId;
    private boolean checked;
    /** 是否已压缩 */
    private boolean compressed;
    /** 是否已裁剪 */
    private boolean cut;

    public LocalMedia(String path, long duration, int mimeType, String pictureType, int width, int height) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: path, duration, mimeType,
     * pictureType, width, height, mediaId, then three flag bytes. A new field must be added at the
     * same place in both.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        duration = in.readLong();
        mimeType = in.readInt();
        pictureType = in.readString();
        width = in.readInt();
        height = in.readInt();
        mediaId = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        checked = in.readByte() != 0;
        compressed = in.readByte() != 0;
        cut = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; it rebuilds an item through the Parcel constructor.
     */
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(duration);
        dest.writeInt(mimeType);
        dest.writeString(pictureType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(mediaId);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (cut ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is set.
        return 0;
    }
}
