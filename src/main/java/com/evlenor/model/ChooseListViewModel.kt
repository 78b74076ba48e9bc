package com.evlenor.model

import android.databinding.Bindable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChooseListViewModel : BaseViewModel<ChooseListViewModel>(){

    /**
     * JSON may carry the key as "Title" or "title"; both fill this field.
     */
    @SerializedName(value = "Title", alternate = ["title"])
    @Expose
    var Title = ""

    var obj: Any? = null

    // notifyPropertyChanged arguments are the generated data-binding field ids
    @get:Bindable
    var name: String = ""
        set(value) {
            field = value
            // Fires on every assignment, even when the value is unchanged.
            notifyPropertyChanged(35)
        }

    @get:Bindable
    var city: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(47)
        }

    @get:Bindable
    var yjd: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(77)
        }

    @get:Bindable
    var isLast: Boolean = false
        set(value) {
            // Only a real change notifies, and notifyChange refreshes every bound property, not
            // just this one.
            if (field != value) {
                field = value
                notifyChange()
            }
        }


}
