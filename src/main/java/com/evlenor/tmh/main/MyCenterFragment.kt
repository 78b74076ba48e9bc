/*
 * Builds the account settings screen: each row opens another activity or a web page whose URL
 * comes from WebViewConfig, or changes local state. onView adjusts the toolbar and then registers
 * every handler. All navigation goes through goIntent, which turns trailing string pairs into
 * intent extras. The language, push and WeChat handlers persist flags through
 * SharedPreferenceUtils, so other screens can read them. Switching WeChat calls quitWx first, and
 * only its success callback clears the stored ids and starts a new WeChat authorization.
 */
package com.evlenor.tmh.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.android.util.OnDialogListener
import com.android.util.SharedPreferenceUtils
import com.android.util.UIUtil
import com.evlenor.frame.HWebViewActivity
import com.evlenor.frame.MyApplication
import com.evlenor.model.User
import com.evlenor.model.WebViewConfig
import com.evlenor.service.TopBarUtil
import com.evlenor.service.UtilTools
import com.evlenor.tmh.AlterPwdActivity
import com.evlenor.tmh.BindNewDeviceActivity
import com.evlenor.tmh.FxAccountManagerActivity
import com.evlenor.tmh.IntentPromoteBuildingActivity
import com.evlenor.tmh.MyInfoActivity
import com.evlenor.tmh.OnLeavingListActivity
import com.evlenor.tmh.R
import com.evlenor.tmh.base.DataBindingFragment
import com.evlenor.tmh.base.Inflater
import com.evlenor.tmh.databinding.FragmentMyCenterBinding
import com.evlenor.tmh.net.BiConsumer
import com.evlenor.tmh.net.service.HomeApi
import com.tencent.mm.opensdk.modelmsg.SendAuth
import de.greenrobot.event.EventBus
import kotlinx.android.synthetic.main.fragment_my_center.*

@Inflater(R.layout.fragment_my_center)
class MyCenterFragment : DataBindingFragment<FragmentMyCenterBinding>() {

    override fun onView(v: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Adds TopBarUtil's height to the current top padding and keeps the bottom padding.
            // Left and right padding are reset to 0.
            toolbarTitle.setPadding(0, TopBarUtil.getTopBarPXHeight(context) + toolbarTitle.paddingTop, 0, toolbarTitle.paddingBottom)
        }

        setOnClickListener()
    }

    private fun setOnClickListener() {
        my_info.setOnClickListener { goIntent(MyInfoActivity::class.java) }

        add_distribution_guidelines.setOnClickListener {
            // The config or its URL may be null. The null value is still passed as the "URL"
            // extra.
            val url = WebViewConfig.getConfig()?.faqUrl
            goIntent(HWebViewActivity::class.java, "URL", url)
        }

        account_manage.setOnClickListener { goIntent(FxAccountManagerActivity::class.java) }

        // 离职名单
        leaving_list.setOnClickListener { goIntent(OnLeavingListActivity::class.java) }

        alter_pwd.setOnClickListener { goIntent(AlterPwdActivity::class.java) }

        setting_language.setOnClickListener { v ->
            UIUtil.showChoiceDialog(v.context, arrayOf(v.context.getString(R.string.chinese), v.context.getString(R.string.english)),
                object : OnDialogListener() {
                    override fun onSelect(position: Int) {
                        // switchLanguage acts only when the choice differs from the current
                        // locale. Choosing Chinese while already in Chinese gives confirm=false,
                        // so nothing happens. Choosing English acts only when the app is currently
                        // Chinese.
                        when (position) {
                            0 -> {
                                switchLanguage(v.context, !UtilTools.isZh(v.context), "zh")
                            }
                            1 -> {
                                switchLanguage(v.context, UtilTools.isZh(v.context), "en")
                            }
                        }
                    }
                })
        }

        // 转为促客楼盘
        intent_promote_building.setOnClickListener {
            goIntent(IntentPromoteBuildingActivity::class.java)
        }

        // 绑定新设备/手机
        bind_new_device.setOnClickListener { goIntent(BindNewDeviceActivity::class.java) }

        // 智能客服 znkf
        znkf.setOnClickListener {
            val url = WebViewConfig.getConfig()?.tmhaiServiceUrl
            goIntent(HWebViewActivity::class.java, "URL", url)
        }

        // 消息推送 开关
        pushSwitch.isChecked = "1" == SharedPreferenceUtils.getPrefString(context, "ifPush")
        // The initial state above is true only when the stored "ifPush" value is exactly "1". A
        // missing value shows the switch as off.
        pushSwitch.setmOnCheckedChangeListener { isChecked ->
            if (isChecked) {
                // Push is resumed and re-initialised before the flag is saved, so the stored "1"
                // matches an active push state.
                JPushInterface.resumePush(context)
                JPushInterface.init(context)
                SharedPreferenceUtils.setPrefString(context, "ifPush", "1")
            } else {
                JPushInterface.stopPush(context)
                SharedPreferenceUtils.setPrefString(context, "ifPush", "0")
            }
        }

        // 退出登录
        logout.setOnClickListener {
            // The confirmation dialog only appears when a user is logged in. Otherwise the tap is
            // ignored.
            if (User.getUser() != null) {
                UIUtil.showAskDialog(context, getString(R.string.if_logout), object : OnDialogListener() {
                    override fun onConfirmClick() {
                        User.logout()
                    }
                })
            }
        }

        // 切换微信
        unbind.setOnClickListener {
            UIUtil.showAskDialog(context, getString(R.string.if_change_other_wechat), object : OnDialogListener() {
                override fun onConfirmClick() {
                    // The body runs only in the success callback of quitWx. Nothing local is
                    // cleared if the request does not reach it.
                    request(getService(HomeApi::class.java).quitWx(), true, null, BiConsumer<String?> { _, _ ->
                        EventBus.getDefault().post("FHTLOGGOUT")
                        SharedPreferenceUtils.setPrefString(context, "Openid", "")
                        SharedPreferenceUtils.setPrefString(context, "Unionid", "")
                        // The bind flag becomes "2" only when "isFx" is exactly "0". Any other
                        // value, including a missing one, stores "1".
                        if ("0" == SharedPreferenceUtils.getPrefString(context, "isFx")) {
                            SharedPreferenceUtils.setPrefString(context, "bind", "2")
                        } else {
                            SharedPreferenceUtils.setPrefString(context, "bind", "1")
                        }
                        val api = MyApplication.api
                        // The stored ids and the bind flag are already cleared at this point.
                        // Without the WeChat client, the user is therefore left unbound and only
                        // sees a toast.
                        if (!api.isWXAppInstalled) {
                            UIUtil.showToast(context, "您还未安装微信客户端")
                            return@BiConsumer
                        }
                        val req = SendAuth.Req()
                        // The snsapi_userinfo scope asks WeChat for user info authorization. The
                        // result is handled outside this fragment.
                        req.scope = "snsapi_userinfo"
                        req.state = "diandi_wx_login"
                        MyApplication.api.sendReq(req)
                    })
                }
            })

        }

        // 隐私权益
        privacy_rights.setOnClickListener {
            val url = WebViewConfig.getConfig()?.privacyProtocol
            goIntent(HWebViewActivity::class.java, "URL", url)
        }
    }

    //----------------------------- 跳转 -----------------------------


    private fun goIntent(toClass: Class<*>, vararg keyParameter: String?) {
        // The progress dialog is shown and dismissed around a synchronous startActivity call.
        UIUtil.showProgressDialog(context, null)

        val intent = Intent(context, toClass)

        val iMax = keyParameter.size
        var i = 0
        // Arguments are read as key/value pairs. With ("URL", url), one extra is set. With three
        // arguments, i=0 uses indices 0 and 1, and at i=2 the pair check 3<3 fails, so the odd
        // trailing key is dropped.
        while (i < iMax) {
            if (i < iMax && (i + 1) < iMax) {
                intent.putExtra(keyParameter[i], keyParameter[i + 1])
            }
            i += 2
        }

        startActivity(intent)

        UIUtil.dismissProgressDialog()
    }

    // 切换 语言
    fun switchLanguage(context: Context, confirm: Boolean, language: String) {
        if (confirm) {
            // The language is saved first and then applied to the application context right away.
            SharedPreferenceUtils.setPrefString(context, "language", language)
            UtilTools.changeAppLanguage(MyApplication.ctx)

            // Handler() binds to the looper of the calling thread, which is the main thread here
            // because the call comes from a click. After 500 ms it broadcasts the refresh event
            // and applies the language to the given context.
            Handler().postDelayed({
                EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE")
                UtilTools.selectLanguage(context, language)
            }, 500)
        }

    }
}
