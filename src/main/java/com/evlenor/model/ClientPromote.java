/*
 * Observable, Serializable form model in which each bound property pairs a @Bindable getter with a
 * setter that stores the value and then calls notifyPropertyChanged with the matching BR id, so
 * data-binding layouts refresh when a field changes. @JSONField on each getter fixes the JSON key
 * to the capitalized field spelling. Without it, fastjson would derive the key from the getter
 * name in lower camel case, for example areaName instead of AreaName.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlenor.tmh.BR;

import java.io.Serializable;

/**
 * Extends BaseObservable to get the notify calls and implements Serializable so that a whole form
 * can be written with Java serialization.
 */
public class ClientPromote extends BaseObservable implements Serializable {
    private String AreaName;
    private String CstName;
    @Bindable
    @JSONField(name = "AreaName")
    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
        // The notify comes after the assignment because listeners read the getter during the
        // callback and must see the new value. The BR constant is generated by data binding and
        // named after the @Bindable getter.
        notifyPropertyChanged(BR.areaName);
    }
    @Bindable
    @JSONField(name = "CstName")
    public String getCstName() {
        return CstName;
    }

    public void setCstName(String cstName) {
        CstName = cstName;
        notifyPropertyChanged(BR.cstName);
    }


    private String CstTel;
    @Bindable
    @JSONField(name = "CstTel")
    public String getCstTel() {
        return CstTel;
    }

    public void setCstTel(String cstTel) {
        CstTel = cstTel;
        notifyPropertyChanged(BR.cstTel);
    }
    private String headImgFileId;
    private String FaceVerifyFileId;
    private String CstCardId;

    @Bindable
    @JSONField(name = "headImgFileId")
    public String getHeadImgFileId() {
        return headImgFileId;
    }

    public void setHeadImgFileId(String headImgFileId) {
        this.headImgFileId = headImgFileId;
        notifyPropertyChanged(BR.headImgFileId);
    }
    @Bindable
    @JSONField(name = "FaceVerifyFileId")
    public String getFaceVerifyFileId() {
        return FaceVerifyFileId;
    }

    public void setFaceVerifyFileId(String faceVerifyFileId) {
        FaceVerifyFileId = faceVerifyFileId;
        notifyPropertyChanged(BR.faceVerifyFileId);
    }
    @Bindable
    @JSONField(name = "CstCardId")
    public String getCstCardId() {
        return CstCardId;
    }

    public void setCstCardId(String cstCardId) {
        CstCardId = cstCardId;
        notifyPropertyChanged(BR.cstCardId);
    }

    private String TjrId;

    @Bindable
    @JSONField(name = "TjrId")
    public String getTjrId() {
        return TjrId;
    }

    public void setTjrId(String tjrId) {
        TjrId = tjrId;
        notifyPropertyChanged(BR.tjrId);
    }

    private String QdSalerId;
    @Bindable
    @JSONField(name = "QdSalerId")
    public String getQdSalerId() {
        return QdSalerId;
    }

    public void setQdSalerId(String qdSalerId) {
        QdSalerId = qdSalerId;
        notifyPropertyChanged(BR.qdSalerId);
    }

    private String TjMemo;
    @Bindable
    @JSONField(name = "TjMemo")
    public String getTjMemo() {
        return TjMemo;
    }

    public void setTjMemo(String tjMemo) {
        TjMemo = tjMemo;
        // TjMemo follows the same store-then-notify order. A new property added to this class
        // needs its getter marked @Bindable so that a BR id exists for its setter to pass.
        notifyPropertyChanged(BR.tjMemo);

    }

    private String BaoTuanAreaName;
    @Bindable
    @JSONField(name = "BaoTuanAreaName")
    public String getBaoTuanAreaName() {
        return BaoTuanAreaName;
    }

    public void setBaoTuanAreaName(String baoTuanAreaName) {
        BaoTuanAreaName = baoTuanAreaName;
        notifyPropertyChanged(BR.baoTuanAreaName);
    }

    private String telHeader;
    private String telFooter;

    private int getButtonBg;
    private int getButtonTextColor;
    private String getButtonText;

    private boolean showPost = false;


    private boolean canHiddenTel = false;
    private boolean hiddenTel = false;

    private boolean getIsComplete = false;

    private boolean getCanPromote = false;
    private boolean getPhotoVisibility = false;
    private boolean getCanRemovePhoto = false;
    private boolean getSaveEnable = false;


}
