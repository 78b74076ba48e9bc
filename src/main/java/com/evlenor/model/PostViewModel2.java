/*
 * Binds a post name, project name and project type to views and reads them from JSON through the
 * Gson keys ghsjs, areaname and AreaType. Setters notify data binding through the matching BR ids;
 * copy takes all three values from another instance and paste hands the name to a
 * ClientPoolViewModel.
 */
package com.evlenor.model;

import android.databinding.Bindable;

import com.evlenor.tmh.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class PostViewModel2 extends BaseViewModel<PostViewModel2> {
    @Expose
    @Bindable
    @SerializedName("ghsjs")
    public String name = "";

    @Expose
    @Bindable
    @SerializedName("areaname")
    String projectName = "";

    @Expose
    @Bindable
    @SerializedName("AreaType")
    String projectType = "";

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        notifyPropertyChanged(BR.projectName);
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
        notifyPropertyChanged(BR.projectType);
    }

    /**
     * Assigns the fields directly without notifyPropertyChanged, so bound views keep their old
     * text until something else notifies.
     */
    public void copy(PostViewModel2 data) {
        name = data.name;
        projectName = data.projectName;
        projectType = data.projectType;
    }

    public void paste(ClientPoolViewModel data) {
        data.setPostName(name);
    }
}
