/*
 * Shows a full-screen dialog where the user types a reason for appealing a commission record and
 * sends it to the server. The companion start creates the dialog, stores its Params through
 * initialize and shows it. initialize must run before submit, because appeal reads the lateinit
 * mParams. onCreateView wires one shared click listener and slides the body in, and the overridden
 * dismiss slides it out before closing. A successful submit runs the optional appeal listener and
 * then closes the dialog.
 */
package com.evlenor.view

import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import com.android.util.LogUtil
import com.android.util.SharedPreferenceUtils
import com.android.util.UIUtil
import com.android.volley.Response
import com.android.volley.toolbox.BGYVolley
import com.evlenor.frame.MyApplication
import com.evlenor.frame.Url
import com.evlenor.model.Commission
import com.evlenor.model.User
import com.evlenor.service.HouseService2
import com.evlenor.service.UtilTools
import com.evlenor.tmh.R

/**
 * 佣金明细 - 申诉对话框
 */
class CommissionAppealDialog : DialogFragment() {

    companion object {

        /**
         * Returns the dialog after it is shown, so callers can still chain setOnAppealListener,
         * since the listener is only read when a response arrives.
         */
        fun start(fragmentManager: FragmentManager, params: Params): CommissionAppealDialog =
            CommissionAppealDialog().initialize(params).apply { show(fragmentManager, null) }

    }

    private lateinit var mView: View

    private lateinit var mParams: Params
    private var mOnAppealListener: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature is requested here because Android only accepts it before content is
        // added to the window.
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)//消除标题
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.window?.setBackgroundDrawable(ColorDrawable(0))//消除四个小黑角
        }

        mView = inflater.inflate(R.layout.dialog_commission_appeal, container, true)

        // fl_body has no branch in the when below, but registering it consumes taps on the body so
        // they do not reach fl_root, which closes the dialog.
        mView.findViewById<FrameLayout>(R.id.fl_root).setOnClickListener(mOnClickListener)
        mView.findViewById<FrameLayout>(R.id.fl_body).setOnClickListener(mOnClickListener)
        mView.findViewById<ImageView>(R.id.btn_close).setOnClickListener(mOnClickListener)
        mView.findViewById<Button>(R.id.btn_submit).setOnClickListener(mOnClickListener)
        mView.findViewById<Button>(R.id.btn_cancel).setOnClickListener(mOnClickListener)

        // The body starts invisible, and post waits for layout so its height is known. With a
        // height of 600 px, it starts 600 px lower and rises to 0 over 300 ms.
        mView.findViewById<FrameLayout>(R.id.fl_body).alpha = 0f
        mView.findViewById<FrameLayout>(R.id.fl_body).post {
            mView.findViewById<FrameLayout>(R.id.fl_body).translationY = mView.findViewById<FrameLayout>(R.id.fl_body).height.toFloat()
            mView.findViewById<FrameLayout>(R.id.fl_body).animate()
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .alpha(1f)
                .translationY(0f)
        }

        return mView
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set in onStart because the dialog window exists by then. Clearing
        // the decor padding and using MATCH_PARENT let fl_root cover the whole screen, and a dim
        // of 0.1 keeps the screen behind only lightly shaded.
        dialog?.let {
            it.window?.decorView?.setPadding(0, 0, 0, 0)
            val window: Window? = it.window
            window?.let {
                val params: WindowManager.LayoutParams = window.attributes
                params.dimAmount = 0.1f
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
            }
        }
    }

    fun initialize(params: Params): CommissionAppealDialog {
        mParams = params
        return this
    }

    @Suppress("unused")
    fun setOnAppealListener(runnable: Runnable?): CommissionAppealDialog {
        mOnAppealListener = runnable
        return this
    }

    @Suppress("unused")
    fun setOnAppealListener(runnable: () -> Unit): CommissionAppealDialog {
        mOnAppealListener = Runnable { runnable() }
        return this
    }

    /**
     * The real dismiss runs only in the animation's end action. If mView is not initialised yet,
     * which throws an exception, the dialog closes at once instead.
     */
    override fun dismiss() {
        try {
            mView.findViewById<FrameLayout>(R.id.fl_body).animate()
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .alpha(0f)
                .translationY(mView.findViewById<FrameLayout>(R.id.fl_body).height.toFloat())
                .withEndAction { super.dismiss() }
        } catch (e: Exception) {
            super.dismiss()
        }
    }

    private val mOnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.fl_root,
            R.id.btn_cancel,
            R.id.btn_close -> dismiss()

            R.id.btn_submit -> {
                // Only a zero-length reason is rejected, so a reason made only of spaces is still
                // sent.
                if (mView.findViewById<EditText>(R.id.et_reason).text.toString().isEmpty()) {
                    UIUtil.showToast(MyApplication.ctx, getString(R.string.dialog_commission_appeal_hint))
                } else {
                    appeal(activity)
                }
            }
        }
    }

    fun appeal(ctx: Context) {
        // Any stored isFx value other than "0" selects saleInterface, and only "0" selects
        // saleInterface_wd.
        val dispatcher = if (SharedPreferenceUtils.getPrefString(ctx, "isFx") != "0") Url.saleInterface else Url.saleInterface_wd
        val params = hashMapOf<String, Any?>(
            "CstId" to mParams.clientId,
            "CstName" to mParams.commission.cstName,
            "RoomId" to mParams.roomId,
            "CreatedBy" to User.getUser().userID,
            "CreatedName" to User.getUser().name,
            "AppealReason" to mView.findViewById<EditText>(R.id.et_reason).text.toString(),
            "RecordId" to mParams.commission.recordId
        )
        LogUtil.i("CommissionsAppeal " + params)
        BGYVolley.startRequest(
            ctx,
            dispatcher + "/CommissionsAppeal",
            UtilTools.getNetMap(ctx, params, true),
            Response.Listener {
                // Exceptions from the caller's listener are swallowed so that dismiss still runs
                // after a successful appeal.
                if (HouseService2.isSuccessForDialog(ctx, it, ctx.getString(R.string.pub_success_hand))) {
                    try {
                        mOnAppealListener?.run()
                    } catch (e: Exception) {
                    }
                    dismiss()
                }
            },
            Response.ErrorListener {
                // The dialog stays open on failure so the user can retry with the same reason. The
                // toast tells a missing connection apart from any other request failure.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, ctx.getString(R.string.no_network))
                } else {
                    UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net))
                }
            }
        )
    }

    /**
     * clientId is sent as CstId and roomId as RoomId. commission supplies CstName and RecordId.
     */
    data class Params(
        var clientId: String,
        var roomId: String,
        var commission: Commission
    )
}
