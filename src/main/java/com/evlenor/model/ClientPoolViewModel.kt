/*
 * Holds the state of one client form and exposes it to layouts through Android data binding, while
 * Gson reads and writes the fields marked @Expose. Every setter notifies its own property and the
 * derived ones that read it, such as saveEnable, canPromote and isComplete, so bound views
 * re-query them. The type value picks which mode the button text, color and background follow.
 * After tel is set, checkTelHidden splits it into telHeader and telFooter and updates hiddenTel.
 * saveEnable then combines these with the linked idCardModel's state.
 */
package com.evlenor.model

import android.content.Context
import android.databinding.Bindable
import android.graphics.drawable.Drawable
import android.view.View
import com.evlenor.frame.MyApplication
import com.evlenor.tmh.BR
import com.evlenor.tmh.R
import com.evlenor.view.IdCardEditText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lidroid.xutils.util.LogUtils

class ClientPoolViewModel : BaseViewModel<ClientPoolViewModel>() {
  companion object {
    const val TYPE_POOL_ADD = 0x0
    const val TYPE_POOL_EDIT = 0x1
    const val TYPE_PROMOTE = 0x2
    const val TYPE_LIST_POOL = 0x3
    const val TYPE_LIST_QOUTE = 0x4
    private val sResources: Context = MyApplication.ctx
  }

  /**
   * Uses notifyChange rather than one property, because buttonText, buttonTextColor, buttonBg and
   * buttonVisibility all read type; an unchanged value sends no notification.
   */
  var type = TYPE_POOL_ADD
    set(value) {
      if (field == value) return
      field = value
      notifyChange()
    }

  var idCardModel: IdCardEditText.ViewModel? = null
    set(value) {
      // Gives the IdCardEditText model a back-reference to this model; assigning null only clears
      // this side, and a previously linked model keeps its reference.
      value?.mClientPoolViewModel = this
      field = value
    }
  @Expose
  @SerializedName(value = "id")
  var id = 0
  @Expose
  @SerializedName(value = "FileID")
  var photoId = ""
    set(value) {
      // Skips notification when unchanged; otherwise refreshes every binding.
      if (field == value) return
      field = value
      notifyChange()
    }

  @Bindable
  @Expose
  var photoId2 = ""
    set(value) {
      // Notifies saveEnable on every assignment, even an equal one, since the promote branch of
      // saveEnable reads photoId2.
      field = value
      notifyPropertyChanged(BR.saveEnable)
    }
  @get:Bindable
  @Expose
  @SerializedName(value = "File")
  open var photoUrl = ""
    set(value) {
      if (field == value) return
      field = value
      notifyChange()
    }
  @get:Bindable
  @Expose
  @SerializedName(value = "IdCard")
  open var idCard = ""
    set(value) {
      // idCard also feeds isComplete, canPromote and saveEnable, so all three are re-notified.
      if (field == value) return
      field = value
      notifyPropertyChanged(BR.idCard)
      notifyPropertyChanged(BR.isComplete)
      notifyPropertyChanged(BR.canPromote)
      notifyPropertyChanged(BR.saveEnable)
    }

  @get:Bindable
  @Expose
  @SerializedName(value = "cstname")
  open var name = ""
    set(value) {
      if (field == value) return
      field = value
      notifyPropertyChanged(BR.name)
      notifyPropertyChanged(BR.saveEnable)
    }

  @get:Bindable
  @Expose
  @SerializedName(value = "csthandtel")
  open var tel = ""
    set(value) {
      // Does not re-split telHeader and telFooter; checkTelHidden must be called for that.
      if (field == value) return
      field = value
      notifyPropertyChanged(BR.tel)
      notifyPropertyChanged(BR.isTelValid)
      notifyPropertyChanged(BR.canPromote)
      notifyPropertyChanged(BR.saveEnable)
    }
  @get:Bindable
  var telHeader = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.telHeader)
      notifyPropertyChanged(BR.saveEnable)
    }
  @get:Bindable
  var telFooter = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.telFooter)
      notifyPropertyChanged(BR.saveEnable)
    }

  @Expose
  @SerializedName(value = "areaid", alternate = arrayOf("Areaid"))
  var intentionProjectId = ""
    set(value) {
      // An empty intentionProjectId makes saveEnable false before anything else is checked.
      field = value
      notifyPropertyChanged(BR.saveEnable)
    }
  @Expose
  @SerializedName(value = "areaName", alternate = arrayOf("AreaName", "areaname"))
  var intentionProject = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.project)
    }

  @Bindable
  fun getProject(): String {
    // Prefers the display name, e.g. intentionProjectDisplay "" and intentionProject "A" gives
    // "A".
    return if (intentionProjectDisplay.isNotEmpty()) intentionProjectDisplay else intentionProject
  }

  @Expose
  @SerializedName(value = "ShowAreaName", alternate = arrayOf("Showareaname"))
  open var intentionProjectDisplay = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.project)
    }
  @Expose
  @SerializedName(value = "remark")
  var remark = ""

  @get:Bindable
  var postName = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.postName)
      notifyPropertyChanged(BR.saveEnable)
    }

  @get:Bindable
  val buttonVisibility: Int
    get() = if (type != TYPE_LIST_QOUTE) View.VISIBLE else View.GONE

  @get:Bindable
  @get:JvmName("getIsComplete")
  val isComplete: Boolean
    get() = !photoUrl.isEmpty() || !idCard.isEmpty()

  @get:Bindable
  val canPromote: Boolean
    get() = if (tel.isNotEmpty() && !tel.contains("*")) true else isComplete


  @get:Bindable
  val buttonText: String
    get() {
      // TYPE_PROMOTE and TYPE_LIST_POOL have their own text, the latter depending on canPromote;
      // every other type shows the save text.
      return when (type) {
        TYPE_PROMOTE -> sResources.getString(R.string.activity_client_pool_btn_recommend)
        TYPE_LIST_POOL -> if (canPromote) sResources.getString(R.string
            .client_pool_state_recommend) else sResources.getString(R.string.client_pool_state_improve)
        else -> sResources.getString(R.string.save)
      }
    }

  @get:Bindable
  val buttonTextColor: Int
    get() {
      // The hex literals are ARGB values narrowed to Int; -1 is 0xFFFFFFFF, opaque white, for
      // every type except TYPE_LIST_POOL.
      return if (type == TYPE_LIST_POOL) {
        (if (canPromote) 0xff2490fd else 0xff333333).toInt()
      } else -1
    }

  @get:Bindable
  val buttonBg: Drawable
    get() {
      return when (type) {
        TYPE_LIST_POOL -> if (canPromote) sResources.getDrawable(R.drawable.list_item_client_pool_red_btn_bg) else sResources.getDrawable(R.drawable.list_item_client_pool_gray_btn_bg)
        else -> sResources.getDrawable(R.drawable
            .activity_client_pool_save_btn_bg)
      }
    }
  @get:Bindable
  @get:JvmName("getIsTelValid")
  val isTelValid: Boolean
    get() {
      // Requires at least one character, all digits, so an empty or masked number fails.
      return tel.matches(Regex("^\\d+$"))
    }

  @get:Bindable
  val collectInfoTipsVisibility: Int
    get() = if (!hiddenTel) View.GONE else if (type == TYPE_PROMOTE && !hiddenTel) View.GONE else View.VISIBLE


  @get:Bindable
  val photoVisibility: Int
    get() = View.VISIBLE


  @get:Bindable
  var showPost = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.showPost)
      notifyPropertyChanged(BR.saveEnable)
    }

  @get:Bindable
  val canRemovePhoto: Boolean
    get() {
      // True when a photo URL or a second photo id exists.
      return photoUrl.isNotEmpty() || photoId2.isNotEmpty()
    }

  @get:Bindable
  var canHiddenTel = false
    set(value) {
      // The hiddenTel getter reads this flag, so hiddenTel is re-notified along with it.
      if (field != value) {
        field = value
        notifyPropertyChanged(BR.hiddenTel)
        notifyPropertyChanged(BR.canHiddenTel)
      }
    }

  var hiddenTel = false
    /**
     * While canHiddenTel is false this reads false whatever the stored field holds; the field
     * keeps its value, so enabling canHiddenTel later exposes it.
     */
    @Bindable
    get() = if (!canHiddenTel) false else field
    set(value) {
      if (field != value) {
        field = value
        notifyChange()
      }
    }

  /**
   * An empty tel returns early and leaves telHeader and telFooter as they were.
   */
  fun checkTelHidden() {
    if (tel.length == 0)
      return
    var isHiddenTel: Boolean = tel.contains("*")
    if (isHiddenTel) {
      // Masked case: "138****1234" gives header "138" and footer "1234"; the header must start the
      // string and end right before a '*', or it becomes "".
      val regex = Regex("^\\d{1,3}(?=\\*)")
      val find = regex.find(tel)
      telHeader = find?.value ?: ""
      val regex2 = Regex("(?<=\\*)\\d+$")
      val find2 = regex2.find(tel)
      telFooter = find2?.value ?: ""
      // In the masked case hiddenTel is set only when hiding is allowed.
      if (canHiddenTel)
        hiddenTel = isHiddenTel
    } else {
      // Unmasked case: "13812345678" gives header "138" and footer "5678", and hiddenTel is
      // cleared.
      val regex = Regex("^\\d{3}")
      val find = regex.find(tel)
      telHeader = find?.value ?: ""
      val regex2 = Regex("\\d{4}$")
      val find2 = regex2.find(tel)
      telFooter = find2?.value ?: ""
      hiddenTel = isHiddenTel
    }
    // These re-notify regardless of whether the setters above fired, since the hiddenTel setter
    // stays silent on an unchanged value.
    notifyPropertyChanged(BR.telHeader)
    notifyPropertyChanged(BR.telFooter)
    notifyPropertyChanged(BR.hiddenTel)
  }


  val saveEnable: Boolean
    @Bindable
    get() {
      if (intentionProjectId.isEmpty()) return false
      // In hidden mode the tel counts as complete only with a name, a 3-digit header and a 4-digit
      // footer; outside TYPE_PROMOTE the idCardModel must also report canSave.
      val canSave = if (hiddenTel) {
        val telComplete = name.isNotEmpty() && telHeader.length == 3 && telFooter.length == 4
        if (type != TYPE_PROMOTE) {
          telComplete && idCardModel?.canSave == true
        } else {
          LogUtils.i("zzzzzphotoId2=$photoId2")
          // Checked in order: a complete ID card plus photoId2 or idCard saves; no idCardModel, or
          // a complete card without those, does not; otherwise canSave or photoId2 decides.
          if (!telComplete) false
          else if (idCardModel?.complete == true && (photoId2.isNotEmpty() || idCard.isNotEmpty())) true
          else if (idCardModel == null || idCardModel?.complete == true) false
          else idCardModel?.canSave == true || photoId2.isNotEmpty()
        }
      } else {
        // When the tel is not hidden, only name and tel must be non-empty.
        name.isNotEmpty() && tel.isNotEmpty()
      }
      LogUtils.i("\t\tname.isNotEmpty() = ${name.isNotEmpty()}\t\t" +
          "telHeader = ${telHeader.length}\t\ttelFooter = ${telFooter.length}\t\t" +
          "photoUrl.isNotEmpty() = ${photoUrl.isNotEmpty()}\t\tidCard.isNotEmpty() = ${idCard.isNotEmpty()}\t\t" +
          "idCardModel.complete = ${idCardModel?.complete}\t\t" +
          "canSave = $canSave\t\t" +
          "idCardModel.completeEmpty = ${idCardModel?.completeEmpty}")
      return canSave
    }


  /**
   * Lists type, ids, photoId, project fields and remark; name, tel, idCard and photoUrl are not
   * included.
   */
  override fun toString(): String {
    return "ClientPoolViewModel(type=$type, idCardModel=$idCardModel, id=$id, photoId='$photoId', intentionProjectId='$intentionProjectId', intentionProject='$intentionProject', intentionProjectDisplay='$intentionProjectDisplay', remark='$remark')"
  }
}
