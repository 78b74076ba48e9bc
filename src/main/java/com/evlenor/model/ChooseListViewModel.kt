/*
 * Bindable row model for a choice list. Setting name, city or yjd notifies data binding through
 * that property's own BR id, while a real change to isLast refreshes every binding. Title is
 * filled by Gson, and obj holds any attached value.
 */
package com.evlenor.model

import android.databinding.Bindable
import com.evlenor.tmh.BR
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChooseListViewModel : BaseViewModel<ChooseListViewModel>(){

    /**
     * Gson maps both the "Title" and "title" JSON keys to this field; Expose only matters when
     * Gson is built to exclude fields without it.
     */
    @SerializedName(value = "Title", alternate = ["title"])
    @Expose
    var Title = ""

    var obj: Any? = null

    @get:Bindable
    var name: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    var city: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.city)
        }

    @get:Bindable
    var yjd: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.yjd)
        }

    @get:Bindable
    var isLast: Boolean = false
        set(value) {
            // Assigning the current value again notifies nothing; notifyChange then refreshes all
            // bound properties, not just isLast.
            if (field != value) {
                field = value
                notifyChange()
            }
        }


}
