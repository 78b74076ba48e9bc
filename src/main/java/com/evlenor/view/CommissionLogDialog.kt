/*
 * Shows a full-screen dialog listing the log entries of one commission record, with buttons to
 * confirm the commission or appeal it. The start helper calls initialize before show, so mParams
 * is set before onCreateView reads it. onCreateView then builds the view, requests the log list
 * and posts any setPost task. A successful response reaches setAll, which fills the adapter and
 * relabels the appeal button. Confirming passes through CommissionConfirmDialog and a
 * CommissionsConfirm request, then notifies the caller and closes; an appeal passes through
 * CommissionAppealDialog, then refetches the log and notifies the caller while the dialog stays
 * open.
 */
package com.evlenor.view

import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.android.util.LogUtil
import com.android.util.SharedPreferenceUtils
import com.android.util.UIUtil
import com.android.volley.Response
import com.android.volley.toolbox.BGYVolley
import com.evlenor.adapter.CommissionLogAdapter
import com.evlenor.frame.Url
import com.evlenor.model.Commission
import com.evlenor.model.CommissionLog
import com.evlenor.model.User
import com.evlenor.service.HouseService2
import com.evlenor.service.UtilTools
import com.evlenor.tmh.R
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

/**
 * 应用场景:佣金详情对话框
 */
class CommissionLogDialog : DialogFragment() {

    private var mOnConfirmListener: Runnable? = null
    private var mOnAppealListener: Runnable? = null

    /**
     * Must be set through initialize before the view is created, because initView, fetchLogList
     * and the click handler all read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParams: Params
    lateinit var mView: View
    /**
     * Only posted if set before onCreateView runs; a task set later is stored but never run.
     */
    private var mRun: Runnable? = null
    /**
     * Set after an appeal made here, so the relabel in setAll after the refetch keeps the "appeal
     * again" text even when curState is not "3".
     */
    private var mAppealed = false
    private val mOnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.fl_root -> {
                    dismiss()
                }
                R.id.btn_close -> {
                    dismiss()
                }
                // The confirm request is only sent after the user accepts in the second dialog.
                R.id.btn_confirm -> {
                    CommissionConfirmDialog.start(fragmentManager, mParams.commission)
                            .setOnConfirmClickListener {
                                confirm()
                            }
                }
                R.id.btn_appeal -> {
                    val clientId = mParams.clientId
                    val roomId = mParams.roomId
                    // The appeal dialog gets a clone rather than mParams.commission itself.
                    val commission = mParams.commission.clone()
                    CommissionAppealDialog.start(fragmentManager, CommissionAppealDialog.Params(clientId, roomId, commission))
                            .setOnAppealListener {
                                // The label is changed at once, and the refetch then shows the new
                                // log entry; setAll keeps the label because mAppealed is now true.
                                val btn = mView.findViewById<Button>(R.id.btn_appeal)
                                btn.text = activity.resources.getText(R.string.dialog_commission_log_appeal_again)
                                mAppealed = true
                                fetchLogList()
                                // Exceptions thrown by the caller's listener are swallowed so they
                                // cannot break the click handling.
                                try {
                                    mOnAppealListener?.run()
                                } catch (e: Exception) {
                                }
                            }
                }
            }
        }
    }

    private lateinit var mAdapter: CommissionLogAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the title and makes the window background transparent, so only the layout's own
        // backgrounds are drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Created before initView, which attaches it to the RecyclerView.
        mAdapter = CommissionLogAdapter()
        mAdapter.showTimeAxis = true
        mView = initView(inflater, container)
        // Starts the request at once; the result arrives asynchronously in setAll, or the dialog
        // closes on failure.
        fetchLogList()
        mRun?.let {
            mView.post(it)
        }
        return mView
    }

    override fun onStart() {
        super.onStart()
        // Clears the decor padding and sets width and height to MATCH_PARENT so the layout covers
        // the whole window, with a light dim of 0.1 behind it.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = dialog?.window?.attributes
        attributes?.dimAmount = 0.1f
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = attributes
    }

    /**
     * Returns this so it can be chained, as start does.
     */
    fun initialize(params: Params): CommissionLogDialog {
        mParams = params
        return this
    }

    /**
     * 设置 视图创建之后执行的任务
     */
    fun setPost(runnable: Runnable) {
        mRun = runnable
    }

    fun setOnConfirmListener(runnable: Runnable?): CommissionLogDialog {
        mOnConfirmListener = runnable
        return this
    }

    /**
     * Lambda overload, wrapped in a Runnable; the Runnable? overload above can also clear the
     * listener with null.
     */
    fun setOnConfirmListener(runnable: () -> Unit): CommissionLogDialog {
        mOnConfirmListener = Runnable { runnable() }
        return this
    }

    fun setOnAppealListener(runnable: Runnable?): CommissionLogDialog {
        mOnAppealListener = runnable
        return this
    }

    fun setOnAppealListener(runnable: () -> Unit): CommissionLogDialog {
        mOnAppealListener = Runnable { runnable() }
        return this
    }

    private fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.dialog_commission_log, container, true)
        val txtTitle = view.findViewById<TextView>(R.id.tv_title)
        // The title shows the commission's stages text.
        txtTitle.text = mParams.commission.stages
        view.findViewById<LinearLayout>(R.id.fl_root).setOnClickListener(mOnClickListener)
        // fl_body shares the listener but has no branch in the when, so a click on it does nothing
        // here.
        view.findViewById<FrameLayout>(R.id.fl_body).setOnClickListener(mOnClickListener)
        view.findViewById<ImageView>(R.id.btn_close).setOnClickListener(mOnClickListener)
        view.findViewById<Button>(R.id.btn_appeal).setOnClickListener(mOnClickListener)
        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener(mOnClickListener)
        view.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(inflater.context)
        view.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        // The body starts invisible. The post defers the slide until layout has given it a height.
        // A body 600 px tall starts at translationY 600 and moves to 0 over 300 ms while fading
        // in.
        view.findViewById<FrameLayout>(R.id.fl_body).alpha = 0f
        view.findViewById<FrameLayout>(R.id.fl_body).post {
            view.findViewById<FrameLayout>(R.id.fl_body).translationY = view.findViewById<FrameLayout>(R.id.fl_body).height.toFloat()
            view.findViewById<FrameLayout>(R.id.fl_body).animate()
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .alpha(1f)
                    .translationY(0f)
        }
        //状态为2或7时隐藏按钮
        val curState = mParams.commission.curState
        // The whole button row is hidden, so neither confirm nor appeal is reachable in these
        // states; all other states keep both buttons.
        if (curState == "2" || curState == "7") {
            view.findViewById<LinearLayout>(R.id.ll_buttons).visibility = View.GONE
        }
        return view
    }

    private fun setAll(data: List<CommissionLog>?) {
        //更新底部按钮状态
        val button = mView.findViewById<Button>(R.id.btn_appeal)
        // Only called from a successful log fetch, including the refetch after an appeal.
        val curState = mParams.commission.curState
        // State "3", or an appeal made in this dialog, shows the "appeal again" label. Any other
        // case shows the first-appeal label.
        button.text = if (mAppealed || curState == "3") activity.resources.getText(R.string.dialog_commission_log_appeal_again) else activity.resources.getText(R.string.dialog_commission_detail_appeal)
        //内容列表
        mAdapter.setNewData(data)
        val recyclerView = mView.findViewById<RecyclerView>(R.id.rv_list)
        // Scrolls to the last entry, so five entries scroll to position 4.
        recyclerView.smoothScrollToPosition(mAdapter.itemCount - 1)
    }

    /**
     * Slides the body down by its own height and fades it out, and only then closes the dialog in
     * the end action. If anything throws, for example mView not yet initialized, it closes
     * immediately instead.
     */
    override fun dismiss() {
        try {
            mView.findViewById<FrameLayout>(R.id.fl_body).animate()
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .alpha(0f)
                    .translationY(mView.findViewById<FrameLayout>(R.id.fl_body).height.toFloat())
                    .withEndAction { super@CommissionLogDialog.dismiss() }
        } catch (e: Exception) {
            super.dismiss()
        }
    }

    /**
     * The defaults read activity and mParams at call time. The "isFx" preference picks the
     * endpoint: "0" selects saleInterface_wd and any other value selects saleInterface. The
     * request is keyed by the record id.
     */
    private fun fetchLogList(act: Context = activity, item: Commission = mParams.commission) {
        val url = if ("0" == SharedPreferenceUtils.getPrefString(act, "isFx")) Url.saleInterface_wd else Url.saleInterface
        val map = HashMap<String, String>()
        map.put("KeyId", item.recordId)
        LogUtil.i("GetCommissionsLog = $map")
        BGYVolley.startRequest(act, "$url/GetCommissionsLog",
                UtilTools.getNetMap(act, map, true),
                Response.Listener<String> { s ->
                    if (!isAdded) return@Listener
                    // The payload is extracted before the success check but is only used after it
                    // passes.
                    val data = HouseService2.getPackage(s)
                    // A failed response shows a no-data toast and closes the dialog; the empty
                    // string passes no success message.
                    if (!HouseService2.isSuccessForDialog(act, s, "")) {
                        UIUtil.showToast(act, getString(R.string.pub_nodata))
                        dismiss()
                        return@Listener
                    }
                    // A payload that does not parse as a CommissionLog list is handled like a
                    // failed response.
                    try {
                        val gson = Gson()
                        val jsonArray = gson.fromJson<List<CommissionLog>>(data)
                        setAll(jsonArray)
                    } catch (e: Exception) {
                        UIUtil.showToast(act, getString(R.string.pub_nodata))
                        dismiss()
                    }
                },
                Response.ErrorListener { error ->
                    if (!isAdded) return@ErrorListener
                    // Both error cases close the dialog; only the toast differs, depending on
                    // whether any network is connected.
                    if (!HouseService2.isNetworkConnected(act)) {
                        UIUtil.showToast(act, getString(R.string.no_network))
                        dismiss()
                    } else {
                        UIUtil.showToast(act, getString(R.string.pub_fail_net))
                        dismiss()
                    }
                })
    }

    /**
     * Sends the client, room, record and customer name together with the current user's id and
     * name as creator.
     */
    private fun confirm(act: Context = activity) {
        val url = if ("0" == SharedPreferenceUtils.getPrefString(act, "isFx")) Url.saleInterface_wd else Url.saleInterface
        val map = HashMap<String, String>()
        map.put("CstId", mParams.clientId)
        map.put("CstName", mParams.commission.cstName)
        map.put("RoomId", mParams.roomId)
        map.put("CreatedBy", User.getUser().userID)
        map.put("CreatedName", User.getUser().name)
        map.put("RecordId", mParams.commission.recordId)
        LogUtil.i("CommissionsConfirm $map")
        BGYVolley.startRequest(act, "$url/CommissionsConfirm",
                UtilTools.getNetMap(act, map, true),
                Response.Listener<String> { s ->
                    if (!HouseService2.isSuccessForDialog(act, s, act.getString(R.string.pub_success_hand))) {
                        return@Listener
                    }
                    try {
                        // The caller's listener runs before the closing animation starts, and its
                        // exceptions are ignored.
                        mOnConfirmListener?.run()
                    } catch (e: Exception) {
                    }
                    dismiss()
                },
                Response.ErrorListener { error ->
                    if (!HouseService2.isNetworkConnected(act)) {
                        UIUtil.showToast(act, act.getString(R.string.no_network))
                    } else {
                        UIUtil.showToast(act, act.getString(R.string.pub_fail_net))
                    }
                })
    }

    /**
     * The fields are var, and the appeal handler reads clientId and roomId from here at click
     * time.
     */
    data class Params(var clientId: String, var roomId: String, var commission: Commission)

    companion object {
        /**
         * Calls initialize before show, so mParams is ready when onCreateView runs; the dialog is
         * shown with a null tag.
         */
        fun start(fragmentManager: FragmentManager, params: CommissionLogDialog.Params): CommissionLogDialog {
            val dialog = CommissionLogDialog()
                    .initialize(params = params)
            dialog.show(fragmentManager, null)
            return dialog
        }
    }
}
