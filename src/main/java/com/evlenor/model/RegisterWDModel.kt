/*
 * Extends the registration form with company, address, area, referrer and confirmation fields, and
 * with open hooks that subclasses override for company lookup, scanning, ID card reading and code
 * requests. While manager is true, completion also needs a non-empty business field. allRegister
 * adds a password confirmation and a company check ahead of request. Helpers build an area picker
 * once, toggle password visibility and check the phone number before a code is requested.
 */
package com.evlenor.model

import android.databinding.Bindable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.fastjson.annotation.JSONField
import com.android.util.OnDialogListener
import com.android.util.UIUtil
import com.evlenor.frame.MyApplication
import com.evlenor.service.UtilTools
import com.evlenor.tmh.BR
import com.evlenor.tmh.R
import com.evlenor.view.ChooseAreaDialog

open class RegisterWDModel(full: Int) : RegisterModel(full) {

    @get:Bindable
    @field:JSONField(name = "CompanyName")
    var CompanyName: CharSequence? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.companyName)
        }


    @get:Bindable
    @field:JSONField(name = "BusinessScope")
    var BusinessScope: CharSequence? = null//经营范围
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessScope)
        }

    @get:Bindable
    @field:JSONField(name = "Address")
    var Address: CharSequence? = null//详细地址
        set(value) {
            field = value
            notifyPropertyChanged(BR.address)
        }

    @get:Bindable
    @field:JSONField(name = "Province")
    var Province: CharSequence? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.province)
        }

    @get:Bindable
    @field:JSONField(name = "City")
    var City: CharSequence? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.city)
        }

    @get:Bindable
    @field:JSONField(name = "RecommendTel")
    var RecommendTel: CharSequence? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.recommendTel)
        }

    @get:Bindable
    @field:JSONField(name = "Code")
    var Code: CharSequence? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.code)
        }

    @get:Bindable
    var manager: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.manager)
        }

    @get:Bindable
    var surePassword: CharSequence? = null//确认密码
        set(value) {
            field = value
            notifyPropertyChanged(BR.surePassword)
        }

    /**
     * Created on the first chooseArea call and reused afterwards.
     */
    private var chooseAreaDialog: ChooseAreaDialog? = null

    /**
     * Set by afterisBusinessTextChanged, and it only counts toward register while manager is true.
     */
    var business = false

    internal open fun focusCompany(isRegister: Boolean) {

    }

    internal open fun scanCompany() {

    }

    internal open fun onIdCard(position: Int) {
    }

    internal open fun onRequestCode(handTel: CharSequence?) {

    }

    override fun afterTextChanged(s: Editable?, value: Int) {
        ifFullState = if (TextUtils.isEmpty(s)) ifFullState and value.inv() else ifFullState or value

        // Uses the same bitmask as the parent, with one more condition: while manager is true the
        // business field must also be filled, and when manager is false the mask alone decides.
        // For example, a complete mask with an empty business field gives false for a manager.
        register = ifFullState == full && if (manager) manager && business else true
    }

    fun afterisBusinessTextChanged(s: Editable?) {
        business = !TextUtils.isEmpty(s)


        // Recomputes from the current mask, so clearing the business field turns register off at
        // once, without another tracked text change.
        register = ifFullState == full && if (manager) manager && business else true
    }

    override fun allRegister(v: View) {

        if (!checkArgument) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.reg_red_tip2))
        else if (!UtilTools.matches("^\\d{9,}$", Tel)) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.wrong_format_of_phone_number))
        else if (!UtilTools.matches("^[A-Za-z0-9()（）-]+\$", CardId)) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.wrong_format_of_id_card))
        else if (!UtilTools.matches("^[A-Za-z0-9\\s-（）()./]+\$", CompanyID)) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.wrong_format_of_company_account))
        else if (Password == null || Password!!.length < 6) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.password_number_less_than_6))
        else {
            // Compares with equals, so a different text, or a null confirmation against a set
            // Password, shows the mismatch toast.
            if (surePassword != Password) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.pwd_different))
            else {
                // The tag of the cb view in the same window is compared with CompanyID. A
                // mismatch, including the null tag of a missing view, sends control to
                // focusCompany(true) instead of request.
                val tag = v.rootView.findViewById<View>(R.id.cb)
                if (tag?.tag != CompanyID) {
                    focusCompany(true)
                } else request()
            }
        }
    }

    fun scanIdCard(v: View) {
        // The dialog offers a single choice, and the selected index is handed to the onIdCard
        // hook.
        UIUtil.showChoiceDialog(v.context, arrayOf(v.context.getString(R.string.mainland_resident)), object : OnDialogListener() {
            override fun onSelect(position: Int) {
                onIdCard(position)
            }
        })
    }

    fun onScanCompany() {
        scanCompany()
    }

    fun chooseArea(v: View) {
        if (chooseAreaDialog == null) {
            chooseAreaDialog = ChooseAreaDialog(v.context, object : ChooseAreaDialog.OnDilogDimissListener {
                override fun select(province: PCAModel?, city: PCAModel?, area: PCAModel?) {
                    // Only the province and city names are kept. A null selection clears the
                    // field, and area is ignored.
                    this@RegisterWDModel.Province = province?.name
                    this@RegisterWDModel.City = city?.name
                }

                override fun cancel() {

                }
            })
        }

        chooseAreaDialog!!.show()
    }


    fun lock(v: View, id: Int) {
        var tag = v.tag

        val tvPwd = (v.parent as View).findViewById<EditText>(id)!!
        // A true tag means the text is currently shown, so the tap hides it. False, or a
        // non-Boolean tag as on the first tap, shows the text and stores true.
        if (tag is Boolean) {
            if (tag)
                setLock(v as ImageView, tvPwd)
            else setLock(v as ImageView, tvPwd, true, R.drawable.pw_s_l, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        } else setLock(v as ImageView, tvPwd, true, R.drawable.pw_s_l, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
    }

    /**
     * The defaults describe the hidden state: tag false, the pw_h_l icon and a password input
     * type.
     */
    private fun setLock(v: ImageView, tv: EditText, tag: Boolean = false, resId: Int = R.drawable.pw_h_l, inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
        v.tag = tag
        v.setImageResource(resId)
        tv.inputType = inputType
    }

    fun onFocusChange(v: View, hasFocus: Boolean) {
        // Leaving the field with a value that differs from the view's tag triggers
        // focusCompany(false); a matching value skips it.
        if (!hasFocus && v.tag != CompanyID) {
            focusCompany(false)
        }
    }

    fun requestCode() {
        // Applies the same nine-or-more-digit rule as allRegister, so onRequestCode only receives
        // a Tel that passed it.
        if (!UtilTools.matches("^\\d{9,}$", Tel)) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.wrong_format_of_phone_number))
        else onRequestCode(Tel)
    }
}
