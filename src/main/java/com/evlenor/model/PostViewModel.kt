package com.evlenor.model

import android.databinding.Bindable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostViewModel : BaseViewModel<PostViewModel>() {

    @get:Bindable
    @SerializedName("ghsjs")
    @Expose
    var name: String = ""
        set(value) {
            field = value
            // The raw id must match the generated binding id for this property, or bound views
            // miss the update.
            notifyPropertyChanged(35)
        }

    @get:Bindable
    @SerializedName("areaname")
    @Expose
    var projectName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }

    @get:Bindable
    @SerializedName("AreaType")
    @Expose
    var projectType: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }


    /**
     * Goes through the setters, so each field sends its own change notification.
     */
    fun copy(post: PostViewModel) {
        name = post.name
        projectName = post.projectName
        projectType = post.projectType
    }

    /**
     * Only projectName is carried over, into the client's postName.
     */
    fun paste(client: ClientPoolViewModel) {
        client.postName = projectName
    }

}
