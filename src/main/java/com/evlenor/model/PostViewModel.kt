/*
 * Bindable model of a post whose three fields Gson fills from the ghsjs, areaname and AreaType
 * keys. Each setter notifies data binding with its own BR id. copy takes all three values from
 * another instance through those setters, and paste passes only projectName on to a client.
 */
package com.evlenor.model

import android.databinding.Bindable
import com.evlenor.tmh.BR
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostViewModel : BaseViewModel<PostViewModel>() {

    @get:Bindable
    @SerializedName("ghsjs")
    @Expose
    var name: String = ""
        set(value) {
            field = value
            // Bound views refresh as soon as the value changes.
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    @SerializedName("areaname")
    @Expose
    var projectName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.projectName)
        }

    @get:Bindable
    @SerializedName("AreaType")
    @Expose
    var projectType: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.projectType)
        }


    fun copy(post: PostViewModel) {
        name = post.name
        projectName = post.projectName
        projectType = post.projectType
    }

    fun paste(client: ClientPoolViewModel) {
        // Only the project name is passed on, and it lands in postName.
        client.postName = projectName
    }

}
