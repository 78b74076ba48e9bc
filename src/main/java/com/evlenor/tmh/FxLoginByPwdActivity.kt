/*
 * Runs a password login screen with an account field, a password field, a consent toggle for the
 * privacy and user agreements, links to both agreements, and routes to code login, password
 * recovery and WeChat authorization. The two text watchers and the consent toggle's click handler
 * apply one rule to the next button: it is enabled only when consent is selected and both fields
 * hold non-blank text, with background bg_blue6 when enabled and bg_blue13 when not. Pressing next
 * runs login(), which posts the credentials and, on success, saves the returned user, records
 * consent through agreePrivacy(), starts the location service and opens MainTab. Two failure codes
 * either reveal an image captcha row filled by generatorCode() or open the new-device binding
 * screen.
 */
package com.evlenor.tmh

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.alibaba.fastjson.JSON
import com.android.util.AppHelper
import com.android.util.LogUtil
import com.android.util.SharedPreferenceUtils
import com.android.util.StringUtil
import com.android.util.UIUtil
import com.android.view.HEditText
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.BGYVolley
import com.evlenor.frame.Constant
import com.evlenor.frame.HWebViewActivity
import com.evlenor.frame.MyApplication
import com.evlenor.frame.Url
import com.evlenor.model.User
import com.evlenor.model.WebViewConfig
import com.evlenor.service.HouseService2
import com.evlenor.service.LocationService
import com.evlenor.service.PermissionUtil
import com.evlenor.service.TopBarUtil
import com.evlenor.service.UtilTools
import com.evlenor.tmh.base.BaseToolbarActivity
import com.evlenor.utils.SystemUtils
import com.cloudwise.agent.app.mobile.g2.BitmapInjector
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector
import com.lidroid.xutils.util.LogUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.HashMap

import org.json.JSONException

class FxLoginByPwdActivity : BaseToolbarActivity(), View.OnClickListener {


    /**
     * Holds the agreement sentence that initSpannableTV turns into two clickable links.
     */
    private var policyNotify: TextView? = null
    private var tv_next: View? = null
    /**
     * Its selected state is the consent flag; both text watchers and the tv_policy_notify2 click
     * branch read it before enabling tv_next.
     */
    private var policyNotify2: ImageView? = null
    /**
     * Captcha row, shown only after the server answers with ret "10010"; login() sends
     * VerificationCode only while this row is visible.
     */
    private var verification_code_ll: View? = null
    private var et_phone: HEditText? = null
    private var et_pwd: HEditText? = null
    private var verification_code: EditText? = null
    private var iv_wechat: ImageView? = null
    /**
     * Shows the captcha bitmap from generatorCode(); tapping it requests a fresh image.
     */
    private var get_verification_code: ImageView? = null
    private var tv_forget_pwd: View? = null
    private var tv_login_by_code: View? = null
    /**
     * Lets the first WeChat tap through even when UtilTools.isFastClick() reports a rapid click;
     * set to false once an authorization request has been sent.
     */
    internal var isFirstTouchWxLogin = true
    private var cb_show_pwd: CheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fxloginbypwd)

        TopBarUtil.setTopStyle(this, R.color.white, true)
        policyNotify = findViewById<View>(R.id.tv_policy_notify) as TextView
        tv_next = findViewById<View>(R.id.tv_next)
        policyNotify2 = findViewById<View>(R.id.tv_policy_notify2) as ImageView
        verification_code_ll = findViewById<View>(R.id.verification_code_ll)
        et_phone = findViewById<View>(R.id.et_phone) as HEditText
        cb_show_pwd = findViewById<View>(R.id.cb_show_pwd) as CheckBox
        et_pwd = findViewById<View>(R.id.et_pwd) as HEditText
        iv_wechat = findViewById(R.id.iv_wechat)
        tv_login_by_code = findViewById(R.id.tv_login_by_code)
        verification_code = findViewById(R.id.verification_code)
        tv_forget_pwd = findViewById(R.id.tv_forget_pwd)
        get_verification_code = findViewById(R.id.get_verification_code)
        // Casts policyNotify, so the layout must contain tv_policy_notify or this line throws.
        initSpannableTV(policyNotify as TextView)
        title = resources.getString(R.string.fxpwdlogin)

        // findViewById returns null for an id missing from the layout, so each listener is
        // attached only when its view exists.
        if (policyNotify2 != null) {
            policyNotify2!!.setOnClickListener(this)
        }
        if (tv_login_by_code != null) {
            tv_login_by_code!!.setOnClickListener(this)
        }

        if (tv_forget_pwd != null) {
            tv_forget_pwd!!.setOnClickListener(this)
        }

        if (iv_wechat != null) {
            iv_wechat!!.setOnClickListener(this)
        }

        if (tv_next != null) {
            tv_next!!.setOnClickListener(this)
        }
        if (get_verification_code != null) {
            get_verification_code!!.setOnClickListener(this)
        }

        if (cb_show_pwd != null) {
            // Checked shows the password as plain text; unchecked restores the password variation
            // so characters are masked again.
            cb_show_pwd!!.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    et_pwd?.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    et_pwd?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }
        if (et_phone != null) {
            // Cleared before the watcher below is attached, so this setText does not trigger it
            // and tv_next keeps its layout state until the first edit.
            et_phone!!.setText("")
        }
        if (et_phone != null) {
            et_phone!!.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Both branches apply the same rule; before == 0 only means the edit inserted
                    // text without replacing any.
                    if (before == 0) {
                        // && binds tighter than ||, so this reads as (consent view exists and is
                        // not selected) or password blank or phone blank; for example phone "138"
                        // with password "  " trims to empty and disables the button.
                        if (policyNotify2 != null && !policyNotify2!!.isSelected || et_pwd?.text.toString().trim { it <= ' ' }.isEmpty() || s.toString().trim { it <= ' ' }.isEmpty()) {
                            if (tv_next != null) {
                                tv_next!!.isEnabled = false
                            }
                            if (tv_next != null) {
                                tv_next!!.setBackgroundResource(R.drawable.bg_blue13)
                            }
                        } else {
                            if (tv_next != null) {
                                tv_next!!.isEnabled = true
                            }
                            if (tv_next != null) {
                                tv_next!!.setBackgroundResource(R.drawable.bg_blue6)
                            }
                        }
                    } else {
                        if (policyNotify2 != null && !policyNotify2!!.isSelected || s.toString().trim { it <= ' ' }.isEmpty() || et_pwd?.text.toString().trim { it <= ' ' }.isEmpty()) {
                            if (tv_next != null) {
                                tv_next!!.isEnabled = false
                            }
                            if (tv_next != null) {
                                tv_next!!.setBackgroundResource(R.drawable.bg_blue13)
                            }
                        } else {
                            if (tv_next != null) {
                                tv_next!!.isEnabled = true
                            }
                            if (tv_next != null) {
                                tv_next!!.setBackgroundResource(R.drawable.bg_blue6)
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })
        }
        if (et_pwd != null) {
            // Cleared before its watcher is attached, like the phone field.
            et_pwd!!.setText("")
        }
        if (et_pwd != null) {
            et_pwd!!.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (before == 0) {
                        // Mirror of the phone watcher: s is now the password and the phone field
                        // is read from et_phone.
                        if (policyNotify2 != null && !policyNotify2!!.isSelected || et_phone?.text.toString().trim { it <= ' ' }.isEmpty() || s.toString().trim { it <= ' ' }.isEmpty()) {
                            if (tv_next != null) {
                                tv_next!!.isEnabled = false
                            }
                            if (tv_next != null) {
                                tv_next!!.setBackgroundResource(R.drawable.bg_blue13)
                            }
                        } else {
                            if (tv_next != null) {
                                tv_next!!.isEnabled = true
                            }
                            if (tv_next != null) {
                                tv_next!!.setBackgroundResource(R.drawable.bg_blue6)
                            }
                        }
                    } else {
                        if (policyNotify2 != null && !policyNotify2!!.isSelected || s.toString().trim { it <= ' ' }.isEmpty() || et_phone?.text.toString().trim { it <= ' ' }.isEmpty()) {
                            if (tv_next != null) {
                                tv_next!!.isEnabled = false
                            }
                            if (tv_next != null) {
                                tv_next!!.setBackgroundResource(R.drawable.bg_blue13)
                            }
                        } else {
                            if (tv_next != null) {
                                tv_next!!.isEnabled = true
                            }
                            if (tv_next != null) {
                                tv_next!!.setBackgroundResource(R.drawable.bg_blue6)
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })
        }
    }


    /**
     * 初始化隐私条款TView
     */
    fun initSpannableTV(textView: TextView) {
        // Builds the sentence agree + privacy title + and + user title and marks each title as a
        // separate clickable span.
        val spanableInfo = SpannableStringBuilder()
        val one = getString(R.string.PrivacyPolicy_tmh)
        val two = getString(R.string.UserPolicy)

        val policySTr = resources.getString(R.string.agree)+
                getString(R.string.PrivacyPolicy_tmh) +
                getString(R.string.and) +
                getString(R.string.UserPolicy)
        // indexOf finds the first occurrence, so each span covers the first place its title
        // appears in the combined text.
        val oneStart = policySTr.indexOf(one)  /*一的位置*/
        // Holds a length, not an end offset; the end is computed as oneStart + oneEnd in setSpan,
        // e.g. a title of 6 chars starting at 8 spans 8 to 14.
        val oneEnd = one.length
        val twoStart = policySTr.indexOf(two)
        val twoEnd = two.length
        spanableInfo.append(policySTr)
        val oneClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Links are drawn in sc_red without underline, overriding the default link style.
                ds.color = resources.getColor(R.color.sc_red)
                ds.isUnderlineText = false
            }

            override fun onClick(view: View) {
                val intent = Intent(this@FxLoginByPwdActivity, HWebViewActivity::class.java)
                // NEW_TASK is added before starting the web view from the span callback.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val mWebViewConfig = WebViewConfig.getConfig()
                // Falls back to an empty URL when WebViewConfig.getConfig() or its privacyProtocol
                // is null.
                intent.putExtra("URL", mWebViewConfig?.privacyProtocol ?: "")
                intent.putExtra("TITLE", one)
                startActivity(intent)

            }
        }

        val twoClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.sc_red)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@FxLoginByPwdActivity, HWebViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val mWebViewConfig = WebViewConfig.getConfig()
                // Same as the first span but opens userProtocol with the user policy title.
                intent.putExtra("URL", mWebViewConfig?.userProtocol ?: "")
                intent.putExtra("TITLE", two)
                startActivity(intent)
            }
        }

        // 链接一
        spanableInfo.setSpan(
            oneClickableSpan,
            oneStart, oneStart + oneEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 链接二
        spanableInfo.setSpan(
            twoClickableSpan, twoStart, twoStart + twoEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links are
        // not clickable.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spanableInfo
        // Transparent highlight stops the tapped link from being shaded.
        textView.setHighlightColor(resources.getColor(android.R.color.transparent)) //"#00000000"
    }


    override fun onClick(v: View?) {
    // Dispatches on the clicked view's id; a null view matches no branch.
    when(v?.id){
        R.id.tv_policy_notify2 ->{
            // Deselecting consent always disables tv_next, whatever the fields contain.
            if(v != null && v.isSelected){
                v.isSelected = false
                tv_next?.isEnabled = false
                tv_next?.setBackgroundResource(R.drawable.bg_blue13)
            }else{
                v?.isSelected = true
                // Selecting consent enables tv_next only when both fields are non-blank after
                // trimming.
                tv_next?.isEnabled = !et_phone?.text.toString().trim { it <= ' ' }.isEmpty() &&
                        !et_pwd?.text.toString().trim { it <= ' ' }.isEmpty()
                // Treats a missing tv_next as disabled.
                if(tv_next?.isEnabled ?: false){
                    tv_next?.setBackgroundResource(R.drawable.bg_blue6)
                }else{
                    tv_next?.setBackgroundResource(R.drawable.bg_blue13)
                }
            }


        }

        R.id.tv_login_by_code ->{
            startActivity(Intent(this, FXCodeLoginActivity::class.java))
            // Finishing here keeps the password screen off the back stack when switching to code
            // login.
            finish()
        }
        R.id.tv_forget_pwd ->{
            //忘记密码
            val intent = Intent(this, ForgetPwdActivity2::class.java)
            val account = StringUtil.getEditTextString(et_phone)
            if (account != null) {
                // An account starting with '1' is passed as hidTel, any other as UserId; e.g.
                // "13800000000" goes as hidTel, "abc" as UserId, and "" (indexOf gives -1) also as
                // UserId. A null account adds neither extra.
                if (account.indexOf('1') == 0) {

                    intent.putExtra("hidTel", account)

                } else {

                    intent.putExtra("UserId", account)
                }
            }
            // Sent for every recovery launch from this screen.
            intent.putExtra("type", "fxType")
            startActivity(intent)
        }
        R.id.iv_wechat ->{
            //微信登录
            val permissionUtil = PermissionUtil.getInstance()
            // WeChat login runs only after READ_PHONE_STATE is granted; denial does nothing. The
            // following strings are the rationale and settings dialog texts, with the app name
            // formatted in.
            permissionUtil.checkAndRequestPermission(this,
                Manifest.permission.READ_PHONE_STATE,
                object : PermissionUtil.PermissionListener {
                    @SuppressLint("MissingPermission")
                    override fun onPermissionGranted() {
                        // Proceeds when the click is not a rapid repeat or when it is the first
                        // tap on this screen.
                        if (!UtilTools.isFastClick() || isFirstTouchWxLogin) {
                            LogUtil.i("zzzzzisFastClickno")

                            val api = MyApplication.api
                            // Without WeChat installed it shows a toast and returns, leaving
                            // isFirstTouchWxLogin true.
                            if (!api.isWXAppInstalled) {
                                UIUtil.showToast(this@FxLoginByPwdActivity, "您还未安装微信客户端")
                                return
                            }
                            // Stores "1" under wechartLoginEntrance before the request is sent.
                            SharedPreferenceUtils.setPrefString(this@FxLoginByPwdActivity, "wechartLoginEntrance", "1")
                            // Builds a WeChat SDK authorization request with scope snsapi_userinfo
                            // and a fixed state string, sent through the shared MyApplication.api.
                            val req = SendAuth.Req()
                            req.scope = "snsapi_userinfo"
                            req.state = "diandi_wx_login"
                            MyApplication.api.sendReq(req)
                            isFirstTouchWxLogin = false
                        }
                    }

                    override fun onPermissionDenied() {

                    }
                },
                String.format(resources.getString(R.string.please_allow_read_phone_state_permission), resources.getString(R.string.app_name)),
                resources.getString(R.string.ok4),
                resources.getString(R.string.no),
                String.format(resources.getString(R.string.request_read_phone_state_permission), resources.getString(R.string.app_name)),
                resources.getString(R.string.ok3),
                resources.getString(R.string.no))

        }
        R.id.tv_next ->{
            //下一步
            //下一步
            if (AppHelper.valid(this)) {
                // login() runs only when AppHelper.valid(this) returns true.
                login()
            }
        }
        R.id.get_verification_code ->{
            //验证码

            generatorCode()
        }
    }
    }

    private fun login() {
        // The typed account is sent both as UserId and HandTel, with BindingPhone fixed at "0".
        var map = HashMap<String, String>()
        val account = StringUtil.getEditTextString(et_phone)
        map["UserId"] = account
        map["HandTel"] = StringUtil.getEditTextString(et_phone)
        map["Password"] = StringUtil.getEditTextString(et_pwd)
        map["BindingPhone"] = "0"
        // VerificationCode is added only while the captcha row is visible, so the first attempt
        // sends none.
        if (this.verification_code_ll != null && this.verification_code_ll!!.visibility == View.VISIBLE) {
            map["VerificationCode"] = StringUtil.getEditTextString(this.verification_code).trim { it <= ' ' }
        }
        // When the "wechat" preference is "1", the stored Unionid and Openid are added;
        // onEventMainThread resets it to "0".
        if ("1" == SharedPreferenceUtils.getPrefString(this, "wechat")) {
            val Unionid = SharedPreferenceUtils.getPrefString(this, "Unionid")
            map["Unionid"] = Unionid
            val Openid = SharedPreferenceUtils.getPrefString(this, "Openid")
            map["Openid"] = Openid
        }
        val saleInterface = Url.saleInterface
        // Device id gets a "tmh" suffix, the same suffix generatorCode uses for IMEI, so both
        // requests carry the same device string.
        map["DeviceUnique"] = UtilTools.getOnlyCode(this@FxLoginByPwdActivity) + "tmh"
        // 日志中不输出密码
        LogUtils.i("zzzzzLogin_map1=" + (map - "Password"))
        LogUtils.i("url=$saleInterface/Login")
        BGYVolley.startRequest(this@FxLoginByPwdActivity, "$saleInterface/Login", UtilTools.getNetMapLogin(this@FxLoginByPwdActivity, map, true, true), object : Response.Listener<String> {
            override fun onResponse(data: String) {
                LogUtil.i("zzzzzlogin_r1=$data")
                // HouseService2.isSuccess decides between the success path and the ret-code
                // handling below.
                if (HouseService2.isSuccess(this@FxLoginByPwdActivity, data, null)) {
                    SharedPreferenceUtils.setPrefString(this@FxLoginByPwdActivity, "isFx", "1")
                    if (MyApplication.api == null) {
                        MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false)
                        MyApplication.api.registerApp(Constant.weiChatAPPId)
                    }

                    LogUtil.i("zzzzzlogin_p1=" + HouseService2.getPackage(data))

                    // The raw response package is stored as "user" before agreePrivacy() and
                    // User.getUser() are called.
                    SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", HouseService2.getPackage(data))

                    //隐私协议登录后同意
                    agreePrivacy()

                    // The password and tmhUserID updates below work on this user object before it
                    // is saved again.
                    var user = User.getUser()
                    LogUtils.i("zzzzzgetIsNewDevice2=" + user.isNewDevice)
                    LogUtils.i("zzzzzgetUserID2=" + User.getUser().userID)
                    LogUtils.i("zzzzzuser2=" + SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user"))

                    if (user != null) {
                        user!!.password = StringUtil.getEditTextString(et_pwd)
                        user!!.isNewDevice = user!!.isNewDevice
                        LogUtils.i("zzzzzgetIsNewDevice7=" + User.getUser().isNewDevice)
                        LogUtils.i("zzzzzgetApprostatus1=" + User.getUser().approveStatus)
                        LogUtils.i("zzzzzgetUserID7=" + User.getUser().userID)
                        // Stores "TMH" plus the user id with hyphens removed, e.g. "ab-12-cd"
                        // becomes "TMHab12cd".
                        SharedPreferenceUtils.setPrefString(this@FxLoginByPwdActivity, "tmhUserID", "TMH" + user!!.userID!!.replace("-", ""))
                    }
                    // Serializes the user with fastjson and overwrites the raw package saved
                    // above, so the stored copy includes the password set on the object.
                    SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user))
                    MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false)
                    MyApplication.api.registerApp(Constant.weiChatAPPId)
                    // Starts LocationService once login has succeeded.
                    this@FxLoginByPwdActivity.startService(Intent(MyApplication.ctx, LocationService::class.java))
                    JPushInterface.setDebugMode(false) // 生产环境不要设置为true

                    val ifPush = SharedPreferenceUtils.getPrefString(MyApplication.ctx, "ifPush")
                    // JPush is initialized only when the ifPush preference is "1".
                    if ("1" == ifPush) {
                        JPushInterface.init(MyApplication.ctx)
                    }
                    val intent = Intent(this@FxLoginByPwdActivity, MainTab::class.java)
                    // NEW_TASK with CLEAR_TOP opens MainTab; this activity is not finished here.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                } else {
                    try {
                        // Parses the body to read ret; a JSONException is printed and the screen
                        // stays as it was, and any ret other than the two below is also left
                        // without action.
                        val `object` = JSONObjectInjector.JSONObjectInjector(data, "com/evlenor/tmh/FxLoginByPwdActivity\$login\$2", "onResponse")
                        // ret "10010" reveals the captcha row and loads an image, so the next tap
                        // on next sends VerificationCode.
                        if ("10010" == `object`!!.optString("ret")) {
                            if (this@FxLoginByPwdActivity.verification_code_ll != null) {
                                this@FxLoginByPwdActivity.verification_code_ll!!.visibility = View.VISIBLE
                            }
                            generatorCode()
                        } else if ("10013" == `object`!!.optString("ret")) {

                            // The new Intent is assigned to the activity's own intent property, so
                            // the putExtra calls and startActivity below all act on it.
                            this@FxLoginByPwdActivity.intent = Intent(this@FxLoginByPwdActivity, BindNewDeviceActivity::class.java)
                            // Passes the package field as handtel along with the typed account and
                            // password.
                            intent.putExtra("handtel", `object`!!.optString("package"))
                            intent.putExtra("idcard", StringUtil.getEditTextString(this@FxLoginByPwdActivity.et_phone))
                            intent.putExtra("psw", StringUtil.getEditTextString(this@FxLoginByPwdActivity.et_pwd))
                            this@FxLoginByPwdActivity.startActivity(this@FxLoginByPwdActivity.intent)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        }, object : Response.ErrorListener {
            override fun onErrorResponse(error: VolleyError) {
                LogUtil.i("zzzzzlogin_r2=$error")
                // Connectivity decides the toast: no_network when offline, otherwise pub_fail_net.
                if (!HouseService2.isNetworkConnected(this@FxLoginByPwdActivity)) {
                    UIUtil.showToast(this@FxLoginByPwdActivity, getString(R.string.no_network))
                } else {
                    UIUtil.showToast(this@FxLoginByPwdActivity, getString(R.string.pub_fail_net))
                }
            }
        })
    }

    private fun generatorCode() {
        // Sends the suffixed device id as IMEI and Length "4" to GeneratorCode.
        val map = HashMap<String, String>()
        map["IMEI"] = UtilTools.getOnlyCode(this) + "tmh"
        map["Length"] = "4"
        LogUtils.i("zzzzzzGeneratorCode_map=$map")
        BGYVolley.startRequest(this, Url.saleInterface + "/GeneratorCode", UtilTools.getNetMap(this, map, true, true), object : Response.Listener<String> {
            override fun onResponse(data: String) {
                LogUtils.i("ZzzzzGeneratorCode_r=$data")
                LogUtils.i("ZzzzzGeneratorCode_p=" + HouseService2.getPackage(data))
                if (HouseService2.isSuccess(this@FxLoginByPwdActivity, data, null)) {
                    // The response package is Base64 image bytes, decoded and turned into a bitmap
                    // for the captcha view.
                    val bitmapArray = Base64.decode(HouseService2.getPackage(data), Base64.DEFAULT)
                val bitmap = BitmapInjector.decodeByteArray(bitmapArray, 0, bitmapArray.size, "android.graphics.BitmapFactory", "decodeByteArray")
                    // Only a successful response updates the image; an unsuccessful one leaves the
                    // old image.
                    if (get_verification_code != null) {
                        get_verification_code!!.setImageBitmap(bitmap)
                    }
                }
            }
        }, object : Response.ErrorListener {
            override fun onErrorResponse(error: VolleyError) {
                if (!HouseService2.isNetworkConnected(this@FxLoginByPwdActivity)) {
                    UIUtil.showToast(this@FxLoginByPwdActivity, getString(R.string.no_network))
                } else {
                    UIUtil.showToast(this@FxLoginByPwdActivity, getString(R.string.pub_fail_net))
                }
            }

        })
    }


    /**
     * Acts only on the string "CLOSE_ACTIVITY"; null or any other value is ignored.
     */
    fun onEventMainThread(str: String?){
    str?.let{
        when(it){
            "CLOSE_ACTIVITY" ->{
                // Resets the wechat preference so later logins stop sending Unionid and Openid,
                // then closes this screen.
                SharedPreferenceUtils.setPrefString(this, "wechat", "0");
                this.finish();
            }
        }
    }
    }


    /*****
     * 登录后同意隐私协议
     */
    private fun agreePrivacy() {
        // Chooses the identity for the consent record: the logged-in user id, name and mobile when
        // SystemUtils has a non-empty user id, otherwise the device code without the "tmh" suffix.
        val map = HashMap<String, Any>()
        if (StringUtil.isNotNullOrEmpty(SystemUtils.getUserIdStr())) {
            map["type"] = "userId"
            map["userId"] = SystemUtils.getUserIdStr()
            map["userName"] = SystemUtils.getUserNameStr()
            map["mobile"] = SystemUtils.getUserPhoneStr()
        } else {
            map["type"] = "deviceId"
            map["userId"] = UtilTools.getOnlyCode(this)
        }
        // Both protocol codes are recorded in one request; the array value is why this map is
        // typed Any.
        map["protocolCodeList"] = arrayOf("FHTMH001", "FHTMH002")

        // Posted with getNetObjectMap to saleInterface_wd; the response is only logged and errors
        // are ignored, and login() does not wait for it.
        BGYVolley.startRequest(this, "${Url.saleInterface_wd}/ProtocolUserRecord", UtilTools.getNetObjectMap(this, map, true), object : Response.Listener<String> {
            override fun onResponse(data: String) {
                LogUtils.i("ztemp=" + HouseService2.getPackage(data))
                LogUtils.i("zzzzzRgScrollList_map=$map")
            }
        }, object : Response.ErrorListener {
            override fun onErrorResponse(error: VolleyError) {

            }
        })
    }


}
