/*
 * Bindable holder for one file entry, made of five protected String fields with plain accessors.
 * No setter calls notifyChange or notifyPropertyChanged, so views bound to it are not refreshed
 * when a value changes after binding.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

public class AreaFile extends BaseObservable {

        /**
         * The fields are protected, so subclasses can write them directly without going through
         * the setters.
         */
        protected String ID;
        protected String FileName;
        protected String FileId;
        protected String CreatedDate;
        protected String AreaId;//商图云项目id

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

}
