/*
 * Works out the full form of a customer phone number that arrives partly masked with asterisks, so
 * that the server accepts it as not duplicated. startAsync first asks the CheckTel endpoint
 * through checkRequestAsync. A "0" reply resolves its promise with the number unchanged. Any other
 * reply keeps the promise alive, stores its id in Params and shows the dialog. The dialog splits
 * the masked number into visible head and tail digits, lets the user type the digit just before
 * the tail, and checks again on commit. Through that id it resolves the waiting promise on
 * success, and rejects it as cancelled when its view is destroyed.
 */
package com.evlenor.view

import android.app.Activity
import android.app.DialogFragment
import android.content.Context
import android.databinding.Bindable
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.android.util.SharedPreferenceUtils
import com.android.util.UIUtil
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.BGYVolley
import com.evlenor.frame.Url
import com.evlenor.model.BaseViewModel
import com.evlenor.service.HouseService2
import com.evlenor.service.UtilTools
import com.evlenor.service.promise.Promise
import com.evlenor.service.promise.Results
import com.evlenor.tmh.BR
import com.evlenor.tmh.R
import com.evlenor.tmh.databinding.DialogCheckHiddenTelBinding
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector
import java.util.HashMap

/**
 * 校验隐号电话
 */
class CheckHiddenTelDialog: DialogFragment() {

    private lateinit var mParams: Params
    val mViewModel = ViewModel()

    lateinit private var mBinding: DialogCheckHiddenTelBinding

    private val mOnClickListener = object : BaseViewModel.OnClickListener<ViewModel> {
        override fun onClick(v: View?, vm: ViewModel) {
            when (v?.id) {
                R.id.v_cancel -> {
                    dismiss()
                }
                R.id.v_commit -> {
                    // The candidate number is head, then the remaining asterisks, then the typed
                    // digit, then the tail. For example, a masked 138****5678 with 1 typed becomes
                    // 138 + *** + 1 + 5678 = 138***15678.
                    mParams.tel = mViewModel.tel
                    checkRequestAsync(activity, mParams).then {
                        val x = it as? String ?: ""
                        // A reply other than "0" means a duplicate; a non-string result is read as
                        // "" and counts the same. The typed digit joins the tail, so the mask
                        // loses one star and the user enters the next digit to its left:
                        // 138***15678 becomes head 138, two stars, tail 15678.
                        if (x != "0") {
                            mViewModel.telFooter = mViewModel.telFix + mViewModel.telFooter
                            mViewModel.telFix = ""
                            UIUtil.showToast(activity, getString(R.string.number_repeat_tips))
                        } else {
                            // The promise is resolved by id because it belongs to startAsync, not
                            // to this dialog.
                            Promise.resolve(mParams.promiseId, mParams.tel)
                            dismiss()
                        }
                    }.catch_ {
                        UIUtil.showToast(activity, it.msg)
                    }.onMainThread().exec()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding = DataBindingUtil.inflate<DialogCheckHiddenTelBinding>(inflater, R.layout.dialog_check_hidden_tel, container, true)
        mViewModel.setOnClickListener(mOnClickListener)
        mBinding.vm = mViewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        // Settles the waiting promise as cancelled whenever the view is torn down, the cancel
        // button included. The guard covers a dialog that was never initialised and so has no id.
        if (::mParams.isInitialized) Promise.reject(mParams.promiseId, Results.Cancel(getString(R.string.cancel)))
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Without initialize there is no promise to answer and no number to edit, so the dialog
        // closes itself.
        if (!::mParams.isInitialized) { dismiss(); return }
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = dialog?.window?.attributes
        lp?.dimAmount = 0.2f;
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = lp
    }

    fun initialize(params: Params): CheckHiddenTelDialog {
        // promiseId is declared in the class body, so copy() leaves it at -1 and it has to be set
        // by hand.
        mParams = params.copy()
        mParams.promiseId = params.promiseId
        // 导入电话
        importTel(params.tel)
        return this
    }

    private fun importTel(tel: String): Boolean {
        // The head is the leading digits directly before an asterisk and the tail is the trailing
        // digits directly after one; either is empty when no such digits exist. For example,
        // 138****5678 gives 138 and 5678, and the result is true only when both are found.
        mViewModel.telHeader = "^\\d+(?=\\*)".toRegex().find(tel)?.value ?: ""
        mViewModel.telFooter = "(?<=\\*)\\d+$".toRegex().find(tel)?.value ?: ""
        return mViewModel.telHeader.length > 0 && mViewModel.telFooter.length > 0
    }

    companion object {
        fun startAsync(activity: Activity, params: CheckHiddenTelDialog.Params): Promise {
            return Promise {
                thisPr ->
                // 先检查是否存在重复
                CheckHiddenTelDialog.checkRequestAsync(activity, params).then {
                    val ret = it as? String ?: ""
                    if (ret != "0") {
                        // 有重复, 创建对话框, 手动输入后返回
                        thisPr.keepAlive()
                        params.promiseId = thisPr.id
                        CheckHiddenTelDialog().initialize(params).show(activity.fragmentManager, null)
                    } else {
                        // 无重复, 直接返回
                        thisPr.resolve(params.tel)
                    }
                }.catch_ { thisPr.reject(it) }.onMainThread().exec()
            }
        }

        /**
         * Posts the number, project name, company id and area id to CheckTel and resolves with the
         * reply's "ret" string. A reply that cannot be read as JSON holding ret rejects with
         * ErrServer. A transport failure rejects with ErrNetwork, whose text depends on whether
         * the device has a network.
         */
        public fun checkRequestAsync(ctx: Context, params: CheckHiddenTelDialog.Params): Promise {
            return Promise {
                promise ->
                val qMap: MutableMap<String, String> = HashMap()
                qMap["CstTel"] = params.tel
                qMap["AreaName"] = params.projectName
                qMap["TjrId"] = params.companyId
                qMap["AreaId"] = params.areaId

                val encrypt: Boolean  = true
                // 按 isFx 选择接口地址
                val isFx = SharedPreferenceUtils.getPrefString(ctx , "isFx")
                // The isFx preference picks the base address: "0" selects saleInterface_wd, and
                // any other value selects saleInterface.
                var url = if(isFx == "0") Url.saleInterface_wd  else Url.saleInterface
                val checkTelUrl = url + "/CheckTel"
                BGYVolley.startRequest(ctx, true, checkTelUrl,
                        UtilTools.getNetMap(ctx, qMap, encrypt),
                        object : Response.Listener<String> {
                            override fun onResponse(response: String?) { // 访问成功
                                try {
                                    val jsonObject = JSONObjectInjector.JSONObjectInjector(response,
                                            "com/evlenor/view/CheckHiddenTelDialog\$Companion\$checkRequestAsync\$1\$1", "onResponse")
                                    var ret = jsonObject.getString("ret")
                                    promise.resolve(ret)
                                } catch (e: Exception) {
                                    promise.reject(Results.ErrServer(ctx.getString(R.string.operation_failed)))
                                }
                            }
                        },
                        object : Response.ErrorListener {
                            override fun onErrorResponse(error: VolleyError?) {
                                var errMessage = if (!HouseService2.isNetworkConnected(ctx)) ctx.getString(R.string.no_network) else ctx.getString(R.string.pub_fail_net)
                                promise.reject(Results.ErrNetwork(errMessage))
                            }
                        }
                )
            }
        }
    }

    /**
     * promiseId is outside the constructor, so copy, equals and toString ignore it; -1 means no
     * promise is attached.
     */
    data class Params(var tel: String, val projectName: String, val companyId: String, val areaId: String) {
        var promiseId: Long = -1
    }

    /**
     * Each setter also notifies the derived properties that read its field, so the layout
     * refreshes canCommit and telMiddle along with it.
     */
    inner class ViewModel: BaseViewModel<ViewModel>() {
        @get:Bindable var telFix: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.telFix)
                notifyPropertyChanged(BR.canCommit)
            }
        @get:Bindable var telHeader: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.telHeader)
                notifyPropertyChanged(BR.telMiddle)
            }
        @get:Bindable var telFooter: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.telFooter)
                notifyPropertyChanged(BR.telMiddle)
            }

        /**
         * Commit is enabled only once a digit has been typed.
         */
        @get:Bindable val canCommit: Boolean
            get() = telFix.length > 0
        @get:Bindable val telMiddle: String
            get() {
                // The star count is what remains of 11 digits after the head, the tail and the one
                // digit being typed, floored at 0. With a 3-digit head and a 4-digit tail that is
                // 11 − 3 − 4 − 1 = 3 stars.
                return "***********".substring(0, (11 - telHeader.length - telFooter.length - 1).coerceAtLeast(0))
            }
        val tel: String
            get() {
                return telHeader + telMiddle + telFix + telFooter
            }
    }
}
