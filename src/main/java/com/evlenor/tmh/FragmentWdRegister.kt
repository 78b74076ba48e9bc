/*
 * Drives a registration form whose bound RegisterWDModel callbacks do the work: they upload a
 * picked image and copy the recognised ID card or business-licence fields into the model, look up
 * a company by its credit code, request an SMS code and submit the registration. Each company
 * lookup carries a tag string ("CompanyInfo", "CompanyInfo1" or "CompanyInfo2") that both
 * companyInfo and apiError use to pick the follow-up step. A found company fills and locks the
 * store fields. An empty or failed lookup unlocks them, and may then clear them or go on to
 * submit. The SMS countdown is kept in subscribe and disposed in onDestroy.
 */
package com.evlenor.tmh

import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.android.util.SharedPreferenceUtils
import com.android.util.UIUtil
import com.android.view.HEditText
import com.evlenor.frame.MyApplication
import com.evlenor.frame.Url
import com.evlenor.model.BusinessLicense
import com.evlenor.model.IDCardModel
import com.evlenor.model.RegisterWDModel
import com.evlenor.model.Response2
import com.evlenor.model.Signing
import com.evlenor.service.GalleryUtil
import com.evlenor.service.UtilTools
import com.evlenor.tmh.base.DataBindingFragment
import com.evlenor.tmh.base.Inflater
import com.evlenor.tmh.databinding.FragmentWdRegisterBinding
import com.evlenor.tmh.net.BiConsumer
import com.evlenor.tmh.net.UploadUtil
import com.evlenor.tmh.net.service.Api
import com.evlenor.view.AutoTextView
import com.cloudwise.agent.app.mobile.events.MobileDispatcher
import de.greenrobot.event.EventBus
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import wg.lcy.http.APIException
import wg.lhw.gallery.common.GalleryCallback
import wg.lhw.gallery.model.LocalMedia

@Inflater(R.layout.fragment_wd_register)
class FragmentWdRegister : DataBindingFragment<FragmentWdRegisterBinding>() {
    override fun onView(v: View) {
        view!!.findViewById<HEditText>(R.id.fill_in_pwd).typeface = Typeface.DEFAULT
        view!!.findViewById<HEditText>(R.id.make_sure_psw).typeface = Typeface.DEFAULT

        // Every handler below reads this object back through binding!!.register!!, so it must be
        // assigned before the layout can fire any of these callbacks.
        binding.register = object : RegisterWDModel(2047) {
            override fun request() {
                val flowable = getService(Api::class.java).wdRegist(
                        register("WDTM"))
                // Passes a null tag, so a failed submit matches none of apiError's company tags
                // and only shows the error text. A successful submit goes to wdRegister.
                request(flowable, true, null) { s, o -> wdRegister(s, o) }
            }

            internal override fun onIdCard(position: Int) {
                // The picker position is sent as a 1-based IdCardType, so position 0 uploads with
                // "IdCardType" = "1". Parse errors are swallowed and leave the form unchanged.
                openGallery(BiConsumer<String> { response, _ ->
                    try {
                        var model: Response2<IDCardModel>? = null
                        model = JSON.parseObject<Response2<IDCardModel>>(response, object : TypeReference<Response2<IDCardModel>>() {

                        }.type)
                        val card = model?.`package`
                        // A missing name discards the whole result. The ID number is copied only
                        // when it is non-empty, so a blank one keeps what the user typed.
                        if (card == null || TextUtils.isEmpty(card.name)) return@BiConsumer
                        binding!!.register!!.CstName = card.name
                        if (!TextUtils.isEmpty(card.id_number))
                            binding!!.register!!.CardId = card.id_number
                    } catch (ignored: Exception) {
                    }
                }, "Type", "2", "IdCardType", (position + 1).toString())
            }

            internal override fun scanCompany() {
                // Uploads with "Type" = "1" and needs a credit code in the reply before anything
                // is copied.
                openGallery(BiConsumer<String> { response, _ ->
                    try {
                        var model: Response2<BusinessLicense>? = null
                        model = JSON.parseObject<Response2<BusinessLicense>>(response, object : TypeReference<Response2<BusinessLicense>>() {

                        }.type)
                        val license = model?.`package`
                        if (license == null || TextUtils.isEmpty(license.biz_license_credit_code))
                            return@BiConsumer
                        binding!!.register!!.CompanyID = license.biz_license_credit_code
                        UIUtil.showToast(context, getString(R.string.check_information))
                        binding!!.register!!.Address = license.biz_license_address
                        binding!!.register!!.CompanyName = license.biz_license_company_name
                        binding!!.register!!.BusinessScope = license.biz_license_scope
                        // The lookup runs right after the recognised values are copied. If a
                        // company is found, companyInfo overwrites CompanyName, Address and
                        // BusinessScope with server values. If none is found under "CompanyInfo1",
                        // the fields are unlocked but not cleared, so the recognised values stay.
                        request(getService(Api::class.java).getCompanyInfo(binding!!.register!!.CompanyID), true, "CompanyInfo1") { signing, o -> companyInfo(signing, o) }
                    } catch (e: Exception) {
                    }
                }, "Type", "1")
            }

            // isRegister picks the empty or failed result handling: "CompanyInfo2" goes on to
            // submit the registration, while "CompanyInfo" clears the company fields.
            override fun focusCompany(isRegister: Boolean) {
                request(getService(Api::class.java).getCompanyInfo(binding!!.register!!.CompanyID),
                        true, if (isRegister) "CompanyInfo2" else "CompanyInfo"
                ) { signing, o -> companyInfo(signing, o) }
            }

            internal override fun onRequestCode(handTel: CharSequence?) {
                // The countdown starts only from the success callback, so a failed send leaves the
                // button clickable.
                request(getService(Api::class.java).registerSendcode(handTel), true,
                        null) { s, o -> startTimer() }
            }
        }
    }

    /**
     * Holds the running SMS countdown, so onDestroy can stop it before the view goes away.
     */
    private var subscribe: Disposable? = null
    override fun onDestroy() {
        if (subscribe != null && !subscribe!!.isDisposed) {
            subscribe!!.dispose()
            subscribe = null
        }
        super.onDestroy()
    }

    fun wdRegister(result: String?, tag: Any?) {
        // The raw response string is stored as-is under "user", along with fixed "isFx" and
        // "language" values.
        SharedPreferenceUtils.setPrefString(context, "isFx", "0")
        SharedPreferenceUtils.setPrefString(context, "language", "zh")
        SharedPreferenceUtils.setPrefString(context, "user", result)
        // The delayed work uses MyApplication.ctx, not the fragment's context, so it can still run
        // 500 ms after the activity below has been finished.
        Handler().postDelayed({
            MobileDispatcher.CloudwiseThreadStart()
            EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE")
            UtilTools.selectLanguage(MyApplication.ctx, "zh")
            MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run")
        }, 500)
        EventBus.getDefault().post("FHTREFRESHLIST")
        activity!!.finish()
        EventBus.getDefault().post("CLOSE_ACTIVITY")
    }

    fun openGallery(callback: BiConsumer<String>, vararg parameters: Any) {
        // The callback expects at least one picked item and uploads only the first one.
        GalleryUtil.chooseSing(activity, 0, 0, false, object : GalleryCallback {
            override fun callback(medias: List<LocalMedia>) {
                val media = medias[0]
                // The compression flag is inverted from the media's isCompressed. The caller's
                // vararg parameters are passed through unchanged.
                UploadUtil.uploadFile(this@FragmentWdRegister, Url.Distinguish, File(media.path), !media.isCompressed,
                        callback, *parameters)
            }
        })
    }

    fun companyInfo(result: Signing?, tag: Any?) {
        val requireView = getView()
        // Records the looked-up CompanyID on the licence field in both branches, before the result
        // is checked.
        requireView!!.findViewById<HEditText>(R.id.business_license).setTag(binding!!.register!!.CompanyID)
        if (result == null || result.isNull) {
            val store_name = requireView!!.findViewById<HEditText>(R.id.store_name)
            // When the fields are already unlocked this returns before the tag handling, so
            // setEmpty does not run again; a register-time lookup still goes on to request().
            if (store_name.isFocusableInTouchMode && "CompanyInfo2" != tag) return
            // manager is true whenever the company fields are user-editable, and false once a
            // found company locks them.
            binding!!.register!!.manager = true
            setFocus(true, requireView.findViewById<HEditText>(R.id.store_name),
                    requireView.findViewById<HEditText>(R.id.address),
                    requireView.findViewById<HEditText>(R.id.business_scope),
                    requireView.findViewById<HEditText>(R.id.promoter_tel))
            requireView.findViewById<AutoTextView>(R.id.area_ll).isClickable = true
            if ("CompanyInfo" == tag) {
                setEmpty()
            } else if ("CompanyInfo2" == tag) {
                if (binding!!.register != null)
                    binding!!.register!!.request()
            }
            return
        }
        // A found company overwrites six model fields, then locks the four text fields and the
        // area picker, so the server values cannot be edited.
        binding!!.register!!.CompanyName = result.companyName
        binding!!.register!!.Province = result.province
        binding!!.register!!.City = result.city
        binding!!.register!!.Address = result.address
        binding!!.register!!.BusinessScope = result.businessScope
        binding!!.register!!.RecommendTel = result.companyRecommendTel
        setFocus(false, requireView.findViewById<HEditText>(R.id.store_name),
                requireView.findViewById<HEditText>(R.id.address),
                requireView.findViewById<HEditText>(R.id.business_scope),
                requireView.findViewById<HEditText>(R.id.promoter_tel))
        val requireView2 = requireView.findViewById<AutoTextView>(R.id.area_ll)
        requireView2.isClickable = false
        binding!!.register!!.manager = false
    }

    /**
     * Failed company lookups unlock the fields like an empty result. Unlike companyInfo, setEmpty
     * below runs even when the fields were already unlocked.
     */
    override fun apiError(api: APIException?, tag: Any?) {
        // The error text is toasted only when it is non-empty. Non-company tags stop after this.
        if (!TextUtils.isEmpty(api?.err)) {
            UIUtil.showToast(context, api!!.err)
        }
        if ("CompanyInfo" == tag || "CompanyInfo1" == tag || "CompanyInfo2" == tag) {
            binding!!.register!!.manager = true
            view!!.findViewById<HEditText>(R.id.business_license).setTag(binding!!.register!!.CompanyID)
            // store_name's touch-mode focus stands in for the lock state of all four fields and
            // the area picker, because setFocus always changes them together.
            if (!view!!.findViewById<HEditText>(R.id.store_name).isFocusableInTouchMode) {
                setFocus(true, view!!.findViewById<HEditText>(R.id.store_name),
                        view!!.findViewById<HEditText>(R.id.address),
                        view!!.findViewById<HEditText>(R.id.business_scope),
                        view!!.findViewById<HEditText>(R.id.promoter_tel))
                view!!.findViewById<AutoTextView>(R.id.area_ll).isClickable = true
            }

            if ("CompanyInfo" == tag) {
                setEmpty()
            } else if ("CompanyInfo2" == tag) {
                if (binding!!.register != null)
                    binding!!.register!!.request()
            }
        }

    }

    /**
     * Sets both focus flags on every given view. companyInfo and apiError read
     * isFocusableInTouchMode to tell whether the fields are locked.
     */
    private fun setFocus(focus: Boolean, vararg tvs: TextView) {
        for (view in tvs) {
            view.isFocusable = focus
            view.isFocusableInTouchMode = focus
        }
    }

    /**
     * Clears only the company fields filled by lookups. CompanyID, CstName and CardId are kept.
     */
    private fun setEmpty() {
        binding!!.register!!.Address = null
        binding!!.register!!.CompanyName = null
        binding!!.register!!.Province = null
        binding!!.register!!.City = null
        binding!!.register!!.RecommendTel = null
        binding!!.register!!.BusinessScope = null
    }

    fun startTimer() {
        // intervalRange emits 0 through 59, the first at once and then one per second, and map
        // turns them into 60 down to 1. The button text runs from "60 s" to "1 s", and on
        // completion the button becomes clickable again with its label restored. doOnSubscribe
        // greys out and disables the button before the first value arrives.
        subscribe = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .map { aLong -> 60 - aLong }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view!!.findViewById<TextView>(R.id.get_verification_code)
                            .setTextColor(resources.getColor(R.color.hint_color))
                    view!!.findViewById<TextView>(R.id.get_verification_code).isClickable = false
                }
                .doOnNext { aLong -> view!!.findViewById<TextView>(R.id.get_verification_code).text = "$aLong s" }
                .doOnComplete {
                    view!!.findViewById<TextView>(R.id.get_verification_code)
                            .setTextColor(resources.getColor(R.color.login_red))
                    view!!.findViewById<TextView>(R.id.get_verification_code).isClickable = true
                    view!!.findViewById<TextView>(R.id.get_verification_code)
                            .setText(R.string.get_verification_code)
                }
                .subscribe()
    }

}
