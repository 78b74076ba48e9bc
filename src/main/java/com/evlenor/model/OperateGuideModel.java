/*
 * Represents one guide entry and, through Data, a list of further entries of the same type, so one
 * parsed response can serve as the wrapper and each element as an item. Title, content, picture,
 * URL, type and the read, praise and useless counts are kept as Strings read from JSON keys.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.util.List;

/**
 * 经营指南列表
 */
public class OperateGuideModel {

    /**
     * Each key must match the server's JSON spelling exactly, including case; renaming a field
     * does not change its key.
     */
    @JsonInject(value = "id")
    private String id;//指南Id
    @JsonInject(value = "GuideTitle")
    private String GuideTitle;//指南标题
    @JsonInject(value = "GuideContent")
    private String GuideContent;//指南内容
    @JsonInject(value = "GuidePicture")
    private String GuidePicture;//指南图片
    @JsonInject(value = "GuidUrl")
    private String GuidUrl;//指南URL
    @JsonInject(value = "GuideType")
    private String GuideType;//指南类型
    @JsonInject(value = "ReadNumber")
    private String ReadNumber;//阅读数
    @JsonInject(value = "Praise")
    private String Praise;//点赞数
    @JsonInject(value = "Useless")
    private String Useless;//无用
    /**
     * The only field with no JsonInject key; an int that stays 0 until setShowType is called.
     */
    private int showType;
    /**
     * Nested entries are the same class, so each may hold its own Data list; getData returns the
     * stored list itself, which is null until set.
     */
    @JsonInject(value = "Data")
    private List<OperateGuideModel> Data;

    public List<OperateGuideModel> getData() {
        return Data;
    }

    public void setData(List<OperateGuideModel> data) {
        Data = data;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGuideTitle() {
        return GuideTitle;
    }

    public void setGuideTitle(String guideTitle) {
        GuideTitle = guideTitle;
    }

    public String getGuideContent() {
        return GuideContent;
    }

    public void setGuideContent(String guideContent) {
        GuideContent = guideContent;
    }

    public String getGuidePicture() {
        return GuidePicture;
    }

    public void setGuidePicture(String guidePicture) {
        GuidePicture = guidePicture;
    }

    public String getGuidUrl() {
        return GuidUrl;
    }

    public void setGuidUrl(String guidUrl) {
        GuidUrl = guidUrl;
    }

    public String getGuideType() {
        return GuideType;
    }

    public void setGuideType(String guideType) {
        GuideType = guideType;
    }

    public String getReadNumber() {
        return ReadNumber;
    }

    public void setReadNumber(String readNumber) {
        ReadNumber = readNumber;
    }

    public String getPraise() {
        return Praise;
    }

    public void setPraise(String praise) {
        Praise = praise;
    }

    public String getUseless() {
        return Useless;
    }

    public void setUseless(String useless) {
        Useless = useless;
    }
}
