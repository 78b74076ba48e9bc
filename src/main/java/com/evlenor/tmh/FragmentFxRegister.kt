/*
 * Shows a registration form whose RegisterModel, built with 31, sends its data through
 * Api.fxRegister when its request runs. The overridden request hands the call to this fragment's
 * request helper with fxRegister as the success callback. That callback stores the reply and
 * closes the hosting activity.
 */
package com.evlenor.tmh

import android.os.Handler
import android.view.View
import com.android.util.SharedPreferenceUtils
import com.evlenor.model.RegisterModel
import com.evlenor.tmh.base.DataBindingFragment
import com.evlenor.tmh.base.Inflater
import com.evlenor.tmh.databinding.FragmentFxRegisterBinding
import com.evlenor.tmh.net.BiConsumer
import com.evlenor.tmh.net.service.Api
import de.greenrobot.event.EventBus

@Inflater(R.layout.fragment_fx_register)
class FragmentFxRegister : DataBindingFragment<FragmentFxRegisterBinding>() {
    override fun onView(v: View) {
        binding.apply {
            register = object : RegisterModel(31) {
                override fun request() {
                    this@FragmentFxRegister.request(
                        getService<Api>(Api::class.java).fxRegister(
                            binding.register!!.register("tmh")
                        ), true, null, BiConsumer<String>(this@FragmentFxRegister::fxRegister)
                    )
                }
            }
        }
    }

    /**
     * The reply is saved under "user" before the events are posted. "CLOSE_ACTIVITY" is posted at
     * once, "FHTREFRESHLIST" 500 ms later through a Handler, and the activity is finished without
     * waiting for the second event.
     */
    fun fxRegister(result: String?, tag: Any?) {
        SharedPreferenceUtils.setPrefString(context, "user", result)
        Handler().postDelayed({
            EventBus.getDefault().post("FHTREFRESHLIST")
        }, 500)
        EventBus.getDefault().post("CLOSE_ACTIVITY")
        activity!!.finish()
    }
}
