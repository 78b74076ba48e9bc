/*
 * Backs a data-bound registration form. Each bound setter notifies its BR id, and typed input
 * updates a bitmask of filled fields that drives the register flag. allRegister validates the
 * fields in order before calling the request hook, which subclasses override. register fills the
 * device and WeChat identifiers and returns this for chaining.
 */
package com.evlenor.model

import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.annotation.JSONField
import com.android.util.SharedPreferenceUtils
import com.android.util.UIUtil
import com.evlenor.frame.HWebViewActivity
import com.evlenor.frame.MyApplication
import com.evlenor.service.UtilTools
import com.evlenor.tmh.BR
import com.evlenor.tmh.R

open class RegisterModel(protected val full: Int) : BaseObservable() {

    @get:Bindable
    @field:JSONField(name = "CompanyID")
    var CompanyID: CharSequence? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.companyID)
        }


    @get:Bindable
    @field:JSONField(name = "Tel")
    var Tel: CharSequence? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tel)
        }


    @get:Bindable
    @field:JSONField(name = "CardId")
    var CardId: CharSequence? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardId)
        }


    @get:Bindable
    @field:JSONField(name = "CstName")
    var CstName: CharSequence? = null//姓名
        set(value) {
            field = value
            notifyPropertyChanged(BR.cstName)
        }

    @get:Bindable
    @field:JSONField(name = "Password")
    var Password: CharSequence? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.password)
        }

    @JSONField(name = "DeviceUnique")
    var DeviceUnique: String? = null

    @JSONField(name = "Unionid")
    var Unionid: String? = null

    @JSONField(name = "Openid")
    var Openid: String? = null


    @get:Bindable
    var register: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.register)
        }
    protected var ifFullState = 0 //已填写输入框的位标记,等于full时全部填写
    protected var checkArgument: Boolean = false

    open fun request() {

    }

    open fun afterTextChanged(s: Editable?, value: Int) {
        // Each input passes its own bit as value. With full = 7 and bits 1, 2 and 4, typing into
        // the bit-2 field sets that bit and clearing the field masks it off again, so register is
        // true only while all three fields are non-empty.
        ifFullState = if (TextUtils.isEmpty(s)) ifFullState and value.inv() else ifFullState or value
        register = ifFullState == full
    }


    fun register(type: String, bind: String? = null): RegisterModel {

        // The type suffix is appended to the device code, so the same device gets a distinct
        // DeviceUnique for each registration type.
        DeviceUnique = UtilTools.getOnlyCode(MyApplication.ctx) + type
        // Unionid and Openid are filled only when the saved "wechat" preference is "1"; otherwise
        // they keep their current values.
        if ("1" == SharedPreferenceUtils.getPrefString(MyApplication.ctx, "wechat")) {
            Unionid = SharedPreferenceUtils.getPrefString(MyApplication.ctx, "Unionid")
            Openid = SharedPreferenceUtils.getPrefString(MyApplication.ctx, "Openid")
        }
        return this
    }


    fun argumentClick(v: View, argument: CharSequence) {
        v.context.run {
            val intent = Intent(this, HWebViewActivity::class.java)
            // NEW_TASK lets the page start even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val config: WebViewConfig? = WebViewConfig.getConfig()
            // The URL is picked by the wording of the tapped text. If neither phrase matches, the
            // page still opens, but with no URL or TITLE extras. A null config yields an empty
            // URL.
            if (argument.toString().contains("隐私政策")) {
                intent.putExtra("URL", config?.privacyProtocol ?: "")
                intent.putExtra("TITLE", argument)
            } else if (argument.toString().contains("用户服务协议")) {
                intent.putExtra("URL", config?.userProtocol ?: "")
                intent.putExtra("TITLE", argument)
            }
            startActivity(intent)
        }
    }


    /**
     * 点击返回
     */
    fun login(v: View) {
        if (v.context is Activity) (v.context as Activity).finish()
    }


    fun argumentCheck(v: View) {
        // Flips the view's selected state and mirrors it in checkArgument, which allRegister
        // requires to be true.
        checkArgument = !v.isSelected
        v.isSelected = checkArgument
    }

    open fun allRegister(v: View) {
        // Checks run in order, and only the first failure shows its toast: acceptance; a Tel of
        // nine or more digits only; a CardId of letters, digits, hyphens and ASCII or full-width
        // parentheses; a CompanyID that also allows spaces, dots and slashes; then a Password of
        // six or more characters. request runs only when every check passes.
        if (!checkArgument) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.reg_red_tip2))
        else if (!UtilTools.matches("^\\d{9,}$", Tel)) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.wrong_format_of_phone_number))
        else if (!UtilTools.matches("^[A-Za-z0-9()（）-]+\$", CardId)) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.wrong_format_of_id_card))
        else if (!UtilTools.matches("^[A-Za-z0-9\\s-（）()./]+\$", CompanyID)) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.wrong_format_of_company_account))
        else if (Password == null || Password!!.length < 6) UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.password_number_less_than_6))
        else request()
    }
}
