/*
 * Shows a full-screen, title-less dialog that displays a commission amount with confirm and cancel
 * buttons. Callers use start, or chain initialize and setOnConfirmClickListener before showing it,
 * and the commission must be set before the view is created. One shared click listener handles the
 * buttons: cancel only dismisses, while confirm runs the stored callback and then dismisses. Only
 * the commission amount survives recreation: it is saved in onSaveInstanceState and rebuilt in
 * onCreate under the same bundle key.
 */
package com.evlenor.view

import android.app.DialogFragment
import android.app.FragmentManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.evlenor.model.Commission
import com.evlenor.tmh.R

class CommissionConfirmDialog : DialogFragment() {
    private lateinit var mView: View

    private lateinit var mCommission: Commission

    /**
     * Optional; when it is null, confirm only dismisses the dialog.
     */
    private var mOnConfirmClickListener: Runnable? = null

    /**
     * The root, the body and both buttons share this listener, but clicks on the root and body
     * match no branch and do nothing.
     */
    private val mOnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.btn_cancel -> {
                dismiss()
            }
            R.id.btn_confirm -> {
                // A failing confirm callback must not keep the dialog open
                try {
                    mOnConfirmClickListener?.run()
                } catch (e: Exception) {
                }
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A dialog the system recreates (e.g. after rotation) gets its commission back from the
        // saved state; only the amount is read from it.
        if (savedInstanceState != null) {
            mCommission = Commission().apply { commissionAmount = savedInstanceState.getString("CommissionAmount") }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the key that onCreate reads, so a recreated dialog shows the same amount.
        outState.putString("CommissionAmount", mCommission.commissionAmount)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature has to be requested before the dialog's content view is set, which
        // DialogFragment does after onCreateView.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The transparent window background, together with the full-size attributes set in
        // onStart, lets the inflated layout draw the whole screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mView = inflater.inflate(R.layout.dialog_commission_confirm, container, true)
        mView.findViewById<FrameLayout>(R.id.ll_root).setOnClickListener(mOnClickListener)
        mView.findViewById<LinearLayout>(R.id.ll_body).setOnClickListener(mOnClickListener)
        mView.findViewById<Button>(R.id.btn_confirm).setOnClickListener(mOnClickListener)
        mView.findViewById<Button>(R.id.btn_cancel).setOnClickListener(mOnClickListener)
        // initialize() must run before the view is first created, otherwise reading the lateinit
        // commission throws; a recreated dialog has it from onCreate.
        mView.findViewById<TextView>(R.id.tv_amount).text = mCommission.commissionAmountString
        return mView
    }

    override fun onStart() {
        super.onStart()
        // Clears the decor view's default padding so that the MATCH_PARENT size below reaches the
        // window edges.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = dialog?.window?.attributes?.apply {
            // Lightly dims the content behind the dialog.
            dimAmount = 0.2f

            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.attributes = attributes
    }

    /**
     * Returns this so calls can be chained, as start does.
     */
    fun initialize(commission: Commission): CommissionConfirmDialog {
        mCommission = commission
        return this
    }

    fun setOnConfirmClickListener(runnable: Runnable?): CommissionConfirmDialog {
        mOnConfirmClickListener = runnable
        return this
    }

    /**
     * Overload for Kotlin lambdas; it wraps the lambda in a Runnable so both overloads fill the
     * same field.
     */
    fun setOnConfirmClickListener(runnable: () -> Unit): CommissionConfirmDialog {
        mOnConfirmClickListener = Runnable {
            runnable()
        }
        return this
    }

    companion object {
        fun start(fragmentManager: FragmentManager, commission: Commission): CommissionConfirmDialog {
            // initialize runs before show, so the commission is set by the time onCreateView reads
            // it.
            val dialog = CommissionConfirmDialog().initialize(commission)
            dialog.show(fragmentManager, null)
            return dialog
        }
    }
}
