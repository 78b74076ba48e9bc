/*
 * A login choice screen with two buttons. Each button saves "fx_type" as "1" or "3" and then opens
 * FXCodeLoginActivity. The preference is written before startActivity, so the value is already
 * stored when the next screen starts.
 */
package com.evlenor.tmh

import android.content.Intent
import android.databinding.DataBindingUtil
import com.android.util.SharedPreferenceUtils
import com.evlenor.tmh.base.BaseToolbarActivity
import com.evlenor.tmh.databinding.ActivityFxchoiseloginBinding

class FxChoiseLoginActivity : BaseToolbarActivity() {

    /**
     * Assigned in onView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFxchoiseloginBinding

    override fun onView() {
        super.onView()
        binding = DataBindingUtil
            .setContentView<ActivityFxchoiseloginBinding>(
                this,
                R.layout
                    .activity_fxchoiselogin
            )
        init()
    }

    /**
     * Must run after binding is set, since the listeners are attached to its views.
     */
    private fun init() {
        setTitle(resources.getString(R.string.login))
        binding.apply {

            fx.setOnClickListener{
                SharedPreferenceUtils.setPrefString(this@FxChoiseLoginActivity,"fx_type","1")
                val intent = Intent(this@FxChoiseLoginActivity,FXCodeLoginActivity::class.java)
                startActivity(intent)
            }
            iecfx.setOnClickListener{
                SharedPreferenceUtils.setPrefString(this@FxChoiseLoginActivity,"fx_type","3")
                val intent = Intent(this@FxChoiseLoginActivity,FXCodeLoginActivity::class.java)
                startActivity(intent)
            }
        }
    }

    class Click {

    }

}
