/*
 * Named group of media with a cover path fixed at creation. The list starts empty and is returned
 * itself rather than copied. Callers such as LocalMediaLoader fill it in place, and getImageNum
 * reflects those additions.
 */
package wg.lhw.gallery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹
 */
public class LocalMediaFolder {
    private String name;
    private String firstImagePath;
    private boolean checked;
    private List<LocalMedia> images = new ArrayList<>();

    public LocalMediaFolder(String name, String firstImagePath) {
        this.name = name;
        this.firstImagePath = firstImagePath;
    }

    public String getName() {
        return name;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public int getImageNum() {
        return images.size();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<LocalMedia> getImages() {
        return images;
    }
}
