/*
 * A data-binding view model for a project, which can also act as a container of nested projects
 * through Projects and Title. Gson fills each field from any of the key spellings listed for it.
 * getNameToShow and getCanHiddenTel are derived bindable values, so the setters that change their
 * inputs send notifications under those property ids. The copy and paste methods move the id and
 * both names to and from a ClientPoolViewModel, or copy six fields from another instance.
 */
package com.evlenor.model;

import android.databinding.Bindable;

import com.evlenor.tmh.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProjectViewModel2 extends BaseViewModel<ProjectViewModel2> {
    @Expose
    @SerializedName(value = "Projects", alternate = {"projects"})
    List<ProjectViewModel2> Projects = new ArrayList<>();
    @Expose
    @SerializedName(value = "Title", alternate = {"title"})
    String Title = "";

    @Expose
    @SerializedName(value = "areaid",alternate={"Areaid"})
    String id ="";
    @Expose
    @SerializedName(value = "areaName",alternate={"AreaName", "areaname"})
    String name="";
    @Expose
    @SerializedName(value = "ShowAreaName",alternate={"Showareaname"})
    String name2="";

    /**
     * The default of -1 stays when the key is absent, so it can be told apart from a received 0.
     */
    @Expose
    @SerializedName(value = "yiZhan",alternate="YiZhan")
    int post =-1;
    @Expose
    @SerializedName(value="hidenNumbb",alternate = "HidenNumbb")
    private int mHiddenTelMode =0;

    @Expose
    @SerializedName(value="province",alternate = "Province")
    String province="";

    public List<ProjectViewModel2> getProjects() {
        return Projects;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
    public String getTitle() {
        return Title;
    }

    public String getId() {
        return id;
    }


    public ProjectViewModel2() {
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.nameToShow);
    }

    public String getName() {
        return name;
    }

    public void setName2(String name2) {
        this.name2 = name2;
        notifyPropertyChanged(BR.nameToShow);
    }

    public String getName2(){
        return name2;
    }

    public int getPost() {
        return post;
    }

    public void setHiddenTelMode(int mode){
        mHiddenTelMode = mode;
        notifyPropertyChanged(BR.canHiddenTel);
    }

    public int getHiddenTelMode(){
        return mHiddenTelMode;
    }

    public String getProvince() {
        return province;
    }

    @Bindable
    Boolean getCanHiddenTel() {
        return mHiddenTelMode!=0;
    }

    @Bindable
    public String getNameToShow(){
        // Falls back to name when name2 is null or empty. With name "A", an empty name2 shows "A",
        // while a name2 of "B" shows "B".
        if(name2 != null && !name2.isEmpty()){
            return name2;
        }else {
            return name;
        }
    }

    /**
     * Assigns the fields directly, so no binding is notified; Title, Projects and the other fields
     * keep their values.
     */
    void copy(ClientPoolViewModel model) {
        this.id = model.getIntentionProjectId();
        this.name = model.getIntentionProject();
        this.name2 = model.getIntentionProjectDisplay();

    }

    /**
     * Copies the id, both names, the mode, province and post, but leaves Title and Projects as
     * they are, and it sends no binding notification.
     */
    void copy(ProjectViewModel2 model) {
        this.id = model.getId();
        this.name = model.getName();
        this.name2 = model.getName2();
        this.mHiddenTelMode=model.mHiddenTelMode;
        this.province=model.getProvince();
        this.post=model.getPost();

    }

    void paste(ClientPoolViewModel model) {
        model.setIntentionProjectId(id);
        model.setIntentionProject(name);
        model.setIntentionProjectDisplay(name2);
    }
}
