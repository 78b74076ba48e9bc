/*
 * Shows a paged, pull-to-refresh list of customers fetched from a sales endpoint, either as a pool
 * to browse and edit or as a picker that hands the tapped customer back to a waiting Promise.
 * Callers use the companion starters, which serialize a Params into the intent. onViewBefore
 * parses it back, onView wires the list, search box and buttons according to the type, and
 * onViewAfter loads page 1. fetchList shares mPageIndex, mList and the adapter with the refresh,
 * load-more, add and edit callbacks, and each of those either reloads from page 1 or requests the
 * next page.
 */
package com.evlenor.tmh

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.android.util.OnDialogListener
import com.android.util.SharedPreferenceUtils
import com.android.util.UIUtil
import com.android.view.PullListView
import com.android.volley.Response
import com.android.volley.toolbox.BGYVolley
import com.evlenor.adapter.ClientPoolListAdapter
import com.evlenor.frame.BaseActivityForWhite
import com.evlenor.frame.Url
import com.evlenor.model.BaseViewModel
import com.evlenor.model.ClientPoolViewModel
import com.evlenor.model.User
import com.evlenor.service.HouseService2
import com.evlenor.service.UtilTools
import com.evlenor.service.promise.Promise
import com.evlenor.service.promise.Results
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.lidroid.xutils.view.annotation.ContentView
import de.greenrobot.event.EventBus
import kotlinx.android.synthetic.main.activity_client_pool_list.*
import java.util.HashMap

@ContentView(R.layout.activity_client_pool_list)
class ClientPoolListActivity : BaseActivityForWhite(), BaseViewModel.OnClickListener<ClientPoolViewModel> {
    /**
     * Assigned in onViewBefore and later read by onView, onClick and onDestroy, so every later
     * step relies on that parse having succeeded.
     */
    private lateinit var mParams: Params
    private val mAdapter = ClientPoolListAdapter()
    /**
     * One-based page to request. Load-more increments it before fetching, refresh resets it to 1,
     * and a failed later page rolls it back.
     */
    private var mPageIndex = 1
    /**
     * Cleared when page 1 arrives, and its size alone decides whether the empty view or the list
     * is shown.
     */
    private val mList = ArrayList<ClientPoolViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The secure flag is set before super.onCreate so the window is protected from creation.
        // It applies when no user is logged in, and for every user whose handTel differs from the
        // literal compared here.
        if (User.getUser() != null) {
            if (User.getUser().handTel != "13800000000") {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                );
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR //浅色状态栏
        }
    }

    override fun onDestroy() {
        try {
            // Rejecting with Cancel tells a caller waiting on startQuoteAsync that the screen
            // closed. The empty catch absorbs any failure, including reading mParams when parsing
            // never assigned it.
            Promise.reject(mParams.promiseId, Results.Cancel())
        } catch (e: Exception) {
        }

        super.onDestroy()
    }

    override fun onViewBefore(): Boolean {
        try {
            // Parses the JSON written by start(). On any exception the user sees a toast and the
            // activity finishes.
            mParams = Gson().fromJson(intent.getStringExtra(EXTRA_PARAMS))
        } catch (e: Exception) {
            UIUtil.showToast(ctx, "参数错误")
            finish()
        }

        return false
    }

    override fun onView() {
        v_no_data.visibility = View.GONE

        // The adapter uses type 3 in pool mode and type 4 in quote mode. The add button is hidden
        // in quote mode because that screen only selects a customer.
        if (mParams.type != TYPE_QUOTE) mAdapter.type = 3
        else {
            mAdapter.type = 4
            v_add.visibility = View.GONE
        }

        mAdapter.setOnClickListener(this)
        v_list.setAdapter(mAdapter)
        v_list.setFootTextColor(resources.getColor(R.color.gray2))
        v_list.setonRefreshListener(object : PullListView.OnRefreshListener {
            override fun onRefresh() {
                refreshData();
            }
        });
        v_list.setOnLoadMoreListener(object : PullListView.OnLoadMoreListener {
            override fun onLoadMore() {
                // Incrementing before the fetch makes fetchList's default page the next one. If
                // that request fails, fetchList undoes the increment.
                mPageIndex++;
                fetchList();
            }

        });
        v_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key filters loaded items by phone substring whatever their count,
                // while the watcher below filters live only under 1000 items. Neither path queries
                // the server.
                mAdapter.filter { it.tel.contains(v_search.text.toString()) }
                true
            } else false
        }

        v_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // 数据量较少时才在本地过滤
                if (mAdapter.getAllCount() < 1000)
                    mAdapter.filter { it.tel.contains(s.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        v_add.setOnClickListener {
            // Once the add screen's promise completes, the list reloads from page 1 so the new
            // client shows up.
            ClientPoolActivity.startAddAsync(this).then {
                refreshData()
            }.exec()
        }
        v_back.setOnClickListener { finish() }
    }

    override fun onViewAfter() {
        fetchList()
    }

    override fun onClick(v: View?, vm: ClientPoolViewModel) {
        when (v?.id) {
            // Confirming opens the dialer with the number filled in through ACTION_DIAL. The user
            // still places the call.
            R.id.v_tel -> UIUtil.showAskDialog(ctx, ctx.getString(R.string.call_s).format(vm.tel), object : OnDialogListener() {
                override fun onConfirmClick() {
                    ctx.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${vm.tel}")))
                }
            })
            R.id.btn_func -> {
                // Promotes when vm.canPromote is true, and otherwise behaves like editing.
                if (vm.canPromote) ClientPoolActivity.startPromoteWithClient(this, vm)
                else editClient(vm)
            }

            R.id.ll_body -> {
                // In pool mode a body tap edits the client. In quote mode it resolves the caller's
                // promise with the chosen model and closes the screen.
                if (mParams.type != TYPE_QUOTE)
                    editClient(vm)
                else {
                    Promise.resolve(mParams.promiseId, vm)
                    finish()
                }
            }
        }

    }

    private fun editClient(vm: ClientPoolViewModel) {
        ClientPoolActivity.startEditAsync(this, vm).then { refreshData() }.exec()
    }

    fun refreshData() {
        mPageIndex = 1;
        fetchList();
    }

    /**
     * pageIndex is fixed at call time, so the response handlers can compare it against the current
     * mPageIndex. The calls shown here pass no keyword, so an empty one is always sent.
     */
    private fun fetchList(context: Context = this, keywords: String = "", pageIndex: Int = mPageIndex, pageSize: Int = 20) {
        val mode: String
        val v = SharedPreferenceUtils.getPrefString(context, "isFx")
        // A stored "0" under isFx selects Url.saleInterface_wd. Any other value, including a
        // missing one, selects Url.saleInterface.
        when (v) {
            "0" -> {
                mode = Url.saleInterface_wd
            }
            else -> {
                mode = Url.saleInterface
            }
        }

        val params = HashMap<String, String>()
        params["QdSalerId"] = User.getUser().getUserID()
        params["isAdmin"] = if (User.getUser().isAdmin()) "1" else "0"
        params["Keyword"] = keywords
        params["PageIndex"] = "$pageIndex"
        params["PageSize"] = "$pageSize"

        BGYVolley.startRequest(context,
                mode + "/GetCustomersList", UtilTools.getNetMap(context, params, true),
                Response.Listener { response ->
                    run {
                        val data = HouseService2.getPackage(response)
                        if (HouseService2.isSuccessForDialog(context, response, "")) {
                            EventBus.getDefault().post("EVENTBUS_REFRESH_CLIENT_UPLOAD_NOTIFY")

                            // Page 1 replaces the contents and later pages append. The adapter
                            // receives the whole mList on page 1 and only the new batch after
                            // that.
                            if (pageIndex == 1) mList.clear()

                            val gson = Gson()
                            val list = gson.fromJson<List<ClientPoolViewModel>>(data)
                            (v_list as PullListView).setFootViewContent(mList, list, pageSize, "")

                            if (pageIndex == 1) mAdapter.setItems(mList)
                            else mAdapter.addItems(list)

                            mAdapter.notifyDataSetChanged()

                            // The empty view and the list swap visibility based on mList alone,
                            // regardless of any active filter.
                            if (mList.size == 0) {
                                v_no_data.visibility = View.VISIBLE
                                v_list.visibility = View.GONE
                            } else {
                                v_no_data.visibility = View.GONE
                                v_list.visibility = View.VISIBLE
                            }
                        } else {
                            v_list.onRefreshComplete();
                            v_list.onLoadMoreComplete();
                            // For example, a load-more moves mPageIndex from 2 to 3 and page 3
                            // fails, so it drops back to 2 and the next load-more asks for 3
                            // again. If a refresh reset mPageIndex to 1 in the meantime, the
                            // values differ and nothing is rolled back. Failures on page 1 never
                            // decrement.
                            if (pageIndex > 1 && mPageIndex == pageIndex) mPageIndex--
                        }
                    }
                }, Response.ErrorListener { error ->
            if (!HouseService2.isNetworkConnected(context)) {
                // The message depends on whether the device currently has a network connection.
                UIUtil.showToast(context, getString(R.string.no_network))
            } else {
                UIUtil.showToast(context, getString(R.string.pub_fail_net))
            }

            v_list.onRefreshComplete();
            v_list.onLoadMoreComplete();
            if (pageIndex > 1 && mPageIndex == pageIndex) mPageIndex--

            v_no_data.visibility = View.VISIBLE
            // On a request error the empty view replaces the list even when earlier pages were
            // already loaded.
            v_list.visibility = View.GONE
        })
    }

    override fun onClick(view: View?) {
    }

    class Params {
        var type = TYPE_POOL;
        var promiseId: Long = -1
    }

    companion object {
        const val EXTRA_PARAMS = "EXTRA_PARAMS"

        private const val TYPE_POOL = 0
        private const val TYPE_QUOTE = 1

        fun startPool(context: Context) {
            start(context, Params().apply { type = TYPE_POOL })
        }

        /**
         * The promise is kept alive before launching, and its id travels in Params so this
         * activity can settle it later.
         */
        fun startQuoteAsync(context: Context) = Promise {
            it.keepAlive()
            start(context, Params().apply { type = TYPE_QUOTE; promiseId = it.id })
        }

        private fun start(context: Context, params: Params) {
            // FLAG_ACTIVITY_NEW_TASK lets the starters be called with a context that is not an
            // Activity.
            context.startActivity(
                    Intent(context, ClientPoolListActivity::class.java)
                            .putExtra(EXTRA_PARAMS, Gson().toJson(params))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When both request and result codes equal 1015, page 1 is reloaded one second later on
        // the main looper.
        if (requestCode == 1015 && resultCode == 1015) {
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                refreshData();
            }, 1000)
        }
    }
}
