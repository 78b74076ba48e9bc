/*
 * Holds one project parsed by Gson, where each field accepts several key spellings through its
 * SerializedName alternates. Title and Projects let the same type also act as a titled group of
 * child entries. Bound setters call notifyPropertyChanged so data-bound views refresh. copy and
 * paste move the id and names between this object, another project and a ClientPoolViewModel.
 */
package com.evlenor.model

import android.databinding.Bindable
import android.text.TextUtils
import com.evlenor.tmh.BR
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProjectViewModel : BaseViewModel<ProjectViewModel>() {

    @Expose
    @SerializedName(value = "Title", alternate = ["title"])
    internal var Title = ""
    @Expose
    @SerializedName(value = "Projects", alternate = ["projects"])
    internal var Projects: List<ProjectViewModel> = ArrayList()

    fun getProjects(): List<ProjectViewModel> {
        return Projects
    }

    fun setTitle(Title: String) {
        this.Title = Title
    }

    fun getTitle(): String {
        return Title
    }

    @Expose
    @SerializedName(value = "areaid", alternate = ["Areaid"])
    var id = ""

    /**
     * Areaname   &    areaName
     */
    @Expose
    @SerializedName(value = "areaName", alternate = ["AreaName", "areaname", "Areaname"])
    var name = ""       //项目名称
        set(value) {
            field = value
            // Notifies nameToShow rather than a name property, because getNameToShow reads both
            // name and name2.
            notifyPropertyChanged(BR.nameToShow)
        }

    @Expose
    @SerializedName(value = "City", alternate = ["city"])
    var city = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.city)
        }

    @Expose
    @SerializedName(value = "yjd", alternate = ["Yjd"])
    var yjd = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.yjd)
        }

    @Expose
    @SerializedName(value = "ShowAreaName", alternate = ["Showareaname"])
    var name2 = ""      //显示名称
        set(value) {
            field = value
            notifyPropertyChanged(BR.nameToShow)
        }


    @Expose
    @SerializedName(value = "yiZhan", alternate = ["YiZhan"])
    var post = ""

    @Expose
    @SerializedName(value = "hidenNumbb", alternate = ["HidenNumbb"])
    var mHiddenTelMode = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.canHiddenTel)
        }

    @Bindable
    fun getNameToShow(): String {

        // Prefers the display name: with name2 "" and name "A" the result is "A", and with name2
        // "B" it is "B".
        if (name2 != null && name2.isNotEmpty()) {
            return name2
        }

        return name
    }

    @Expose
    @SerializedName(value = "province", alternate = ["Province"])
    var province: String = ""

    @Bindable
    fun getCanHiddenTel(): Boolean {
        // True only for a non-empty value other than "0": "" and "0" give false, while "1" gives
        // true.
        return !TextUtils.isEmpty(mHiddenTelMode) && "0" != mHiddenTelMode
    }

    internal var isLast = false

    fun copy(project: ProjectViewModel) {
        id = project.id
        name = project.name

        // The null check keeps the current name2 when the source's is null; city, yjd, Title and
        // Projects are not copied.
        if (project.name2 != null) {
            name2 = project.name2
        }

        mHiddenTelMode = project.mHiddenTelMode
        province = project.province
        post = project.post
    }

    fun copy(client: ClientPoolViewModel) {
        id = client.intentionProjectId
        name = client.intentionProject
        name2 = client.intentionProjectDisplay
    }

    /**
     * Writes the id and names back into the client, mirroring copy(client); a null name2 leaves
     * intentionProjectDisplay unchanged.
     */
    fun paste(client: ClientPoolViewModel) {
        client.intentionProjectId = id
        client.intentionProject = name

        if (name2 != null) {
            client.intentionProjectDisplay = name2
        }
    }

}
