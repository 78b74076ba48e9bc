/*
 * Shows a searchable list of choices fetched from the server, either intention areas or posts for
 * one project, and hands the picked item back to a waiting Promise. A caller starts it through
 * startIntentionAsync or startPostAsync, which pass a Params object as JSON carrying the promise
 * id. onViewBefore parses those params, onView wires the adapter and search box, and onViewAfter
 * runs the fetch that matches the type. setList then fills the adapter. A row tap resolves the
 * promise with the row's object, and every destroy rejects the same id with Cancel.
 */
package com.evlenor.tmh

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.android.util.LogUtil
import com.android.util.SharedPreferenceUtils
import com.android.util.StringUtil
import com.android.util.UIUtil
import com.android.view.HEditText
import com.android.view.PullListView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.BGYVolley
import com.evlenor.adapter.ChooseListAdapter
import com.evlenor.frame.BaseActivityForWhite
import com.evlenor.frame.MyApplication
import com.evlenor.frame.Url
import com.evlenor.model.BaseViewModel
import com.evlenor.model.ChooseListViewModel
import com.evlenor.model.MyLocation
import com.evlenor.model.PostViewModel
import com.evlenor.model.ProjectViewModel
import com.evlenor.model.User
import com.evlenor.service.HouseService2
import com.evlenor.service.LocationService
import com.evlenor.service.UtilTools
import com.evlenor.service.promise.Promise
import com.evlenor.service.promise.Results
import com.github.aakira.compoundicontextview.CompoundIconTextView
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lidroid.xutils.view.annotation.ContentView

/**
 * Implements BaseViewModel.OnClickListener so the adapter reports row taps to onClick(View?,
 * ChooseListViewModel).
 */
@ContentView(R.layout.activity_choose_list)
class ChooseListActivity : BaseActivityForWhite(), BaseViewModel.OnClickListener<ChooseListViewModel> {
    companion object {
        /**
         * Intent extra key whose value is the Params object serialized to JSON by Gson.
         */
        const val EXTRA_PARAMS = "EXTRA_PARAMS"

        /**
         * These values pick which fetch fetchList runs. A Params left at its default type of 0
         * means the intention list.
         */
        private const val TYPE_INTENTION = 0
        private const val TYPE_POST = 1

        /**
         * Calls keepAlive on the promise before launching, then carries its id in Params so the
         * activity can later resolve or reject that id.
         */
        fun startIntentionAsync(context: Context): Promise = Promise {
            it.keepAlive()

            val params = Params()
                    .apply { type = TYPE_INTENTION }
                    .apply { promiseId = it.id }

            start(context, params)
        }

        /**
         * Same flow as the intention starter, plus projectId, which fetchPostList sends to the
         * server as AreaId.
         */
        fun startPostAsync(context: Context, projectId: String): Promise = Promise {
            it.keepAlive()

            val params = Params()
                    .apply { type = TYPE_POST }
                    .apply { promiseId = it.id }
                    .apply { this.projectId = projectId }

            start(context, params)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets context be a non-Activity context, such as the application
         * context, when starting the activity.
         */
        private fun start(context: Context, params: Params) {
            val intent = Intent(context, ChooseListActivity::class.java)
                    .putExtra(EXTRA_PARAMS, Gson().toJson(params))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)
        }
    }

    /**
     * Set only in onViewBefore. Reading it before that, or after parsing failed, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParams: Params

    /**
     * Backing list handed to the adapter. setList clears it and lets setFootViewContent fill it.
     */
    private val mList = ArrayList<ChooseListViewModel>()
    private val mAdapter: ChooseListAdapter = ChooseListAdapter()

    /**
     * Rejects with Cancel on every destroy, including after onClick has already resolved the same
     * id. What that second call does is up to Promise. Any exception is swallowed, including one
     * from an uninitialized mParams.
     */
    override fun onDestroy() {
        try {
            Promise.reject(mParams.promiseId, Results.Cancel())
        } catch (e: Exception) {
        }

        super.onDestroy()
    }

    /**
     * FLAG_SECURE is set before super.onCreate. It is skipped only when a logged-in user's handTel
     * equals the fixed literal. With no user, the flag is always set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (User.getUser() != null) {
            if ("13800000000" == User.getUser()!!.handTel) {

            } else {
                //禁止截屏
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        } else {
            //无用户登录
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewBefore(): Boolean {
        try {
            // A missing extra or unparsable JSON lands in the catch, which shows a toast and
            // finishes the activity.
            mParams = Gson().fromJson<Params>(intent.getStringExtra(EXTRA_PARAMS))
        } catch (e: Exception) {
            UIUtil.showToast(ctx, "参数错误")
            finish()
        }

        return false
    }

    override fun onView() {
        // The empty-state view starts hidden until setList or handleFetchError decides what to
        // show.
        findViewById<CompoundIconTextView>(R.id.v_no_data).visibility = View.GONE

        mAdapter.let {
            it.setOnClickListener(this)

            findViewById<PullListView>(R.id.v_list).let {
                it.adapter = mAdapter
            }

            findViewById<HEditText>(R.id._search).let {
                it.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // The search key filters by names containing the box text. String.contains
                        // is case-sensitive here, so "a" does not match "A". This runs at any list
                        // size.
                        mAdapter.filter { it.name.contains(findViewById<HEditText>(R.id._search).text.toString()) }

                        true
                    } else {
                        false
                    }
                })


            }

            findViewById<HEditText>(R.id._search).let {
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Live filtering runs only while the adapter holds fewer than 1000 items.
                        // For example, with 3000 intention rows, typing changes nothing until the
                        // search key is pressed.
                        if (mAdapter.getAllCount() < 1000) {
                            mAdapter.filter { it.name.contains(s.toString()) }
                        }
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })
            }

            // Finishing here leads to onDestroy, so the caller's promise is rejected with Cancel.
            findViewById<ImageView>(R.id._close).setOnClickListener { finish() }
        }
    }

    override fun onViewAfter() {
        // Needs mParams from onViewBefore to choose the fetch.
        fetchList()
    }

    override fun onClick(v: View?, vm: ChooseListViewModel) {
        when (v?.id) {
            R.id.v_body -> {
                // vm.obj is a ProjectViewModel for the intention type or a PostViewModel for the
                // post type, so the caller gets that object.
                Promise.resolve(mParams.promiseId, vm.obj)

                finish()
            }
        }
    }

    private fun fetchList() {
        when (mParams.type) {
            TYPE_INTENTION -> fetchIntentionList()
            TYPE_POST -> fetchPostList()
        }
    }

    /**
     * City comes from the real location if known, else from the stored location. When the real
     * location is missing, LocationService is started, and onEventMainThread refetches on the
     * location events.
     */
    private fun fetchIntentionList(ctx: Context = this) {
        val apiparams = HashMap<String, String>()
        apiparams.put("UserId", User.getUser().userID)
        apiparams.put("LicenseNo", User.getUser().companyID)
        val myLocation = MyLocation.getMyRealLocation()
        val myLocation2 = MyLocation.getMyLocation()
        if (myLocation != null) {
            apiparams.put("City", myLocation.city)
        } else {
            if (myLocation2 != null) {
                apiparams.put("City", myLocation2.city)
            }
            startService(Intent(MyApplication.ctx, LocationService::class.java))
        }
        val url: String
        // When isFx is "1", the request goes to saleInterface, with AgentSalesType added only if
        // fx_type is non-empty. Otherwise it goes to saleInterface_wd as page 1 of size 3000, so
        // one request covers up to 3000 rows.
        if ("1" == SharedPreferenceUtils.getPrefString(ctx, "isFx")) {
            url = Url.saleInterface

            if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(this, "fx_type"))) {
                apiparams.put("AgentSalesType", SharedPreferenceUtils.getPrefString(this, "fx_type"))
            }
        } else {
            apiparams.put("PageIndex", "1")
            apiparams.put("PageSize", "3000")
            url = Url.saleInterface_wd
        }

        LogUtil.i("GetIntentArea = $apiparams")

        BGYVolley.startRequest(ctx, url + "/GetClassIntentArea", UtilTools.getNetMap(ctx, apiparams, true), Response.Listener<String> { result ->
            val jsonObject = HouseService2.getPackage(result)

            if (HouseService2.isSuccessForDialog(ctx, result, "")) {
                val list = ArrayList<ChooseListViewModel>()

                val typeToken = object : TypeToken<List<ProjectViewModel>>() {}
                val projectViewModelList = Gson().fromJson<ArrayList<ProjectViewModel>>(jsonObject, typeToken.type)

                val projectViewModelList1 = ArrayList<ProjectViewModel>()
                // Flattens the groups into one list. For each group, its first project takes the
                // group title and its last is flagged isLast. For example, group "A" with 3
                // projects adds 3 rows: row 1 titled "A", row 3 marked last.
                for (k in projectViewModelList.indices) {
                    val title = projectViewModelList[k].getTitle()

                    if (projectViewModelList[k] != null && projectViewModelList[k].getProjects() != null && projectViewModelList[k].getProjects().size > 0) {
                        for (ii in projectViewModelList[k].getProjects().indices) {
                            projectViewModelList[k].getProjects()[0].setTitle(title)
                            projectViewModelList[k].getProjects()[projectViewModelList[k].getProjects().size - 1].isLast = true
                            projectViewModelList1.add(projectViewModelList[k].getProjects()[ii])
                        }
                    }
                }

                for (projectViewModel in projectViewModelList1) {
                    val chooseListViewModel = ChooseListViewModel()

                    chooseListViewModel.name = projectViewModel.getNameToShow()
                    chooseListViewModel.Title = projectViewModel.getTitle()
                    chooseListViewModel.city = projectViewModel.city

                    // Sets the commission text by role. Role "C" or no user gets the join-store
                    // string. Role "B" with IsViewCommission "false" gets the ask-manager string.
                    // Otherwise yjd is copied only when the project has a non-null one.
                    if (User.getUser() != null && "C" == User.getUser()!!.role) {
                        chooseListViewModel.yjd = ctx.getString(R.string.join_store_to_see_commission)
                    } else if (User.getUser() != null) {
                        if (User.getUser() != null && "B" == User.getUser()!!.role) {
                            if ("false" == SharedPreferenceUtils.getPrefString(MyApplication.ctx, "IsViewCommission")) {
                                chooseListViewModel.yjd = ctx.getString(R.string.please_ask_store_manager_to_understand)
                            } else if (projectViewModel.yjd != null) {
                                chooseListViewModel.yjd = projectViewModel.yjd
                            }
                        } else {
                            if (projectViewModel.yjd != null) {
                                chooseListViewModel.yjd = projectViewModel.yjd
                            }
                        }
                    } else {
                        chooseListViewModel.yjd = ctx.getString(R.string.join_store_to_see_commission)
                    }
                    chooseListViewModel.isLast = projectViewModel.isLast
                    chooseListViewModel.obj = projectViewModel

                    list.add(chooseListViewModel)

                }
                setList(list)

            } else {
                // On a non-success response, only the refresh and load-more states are ended. The
                // current list and its visibility stay as they were.
                findViewById<PullListView>(R.id.v_list).onRefreshComplete()
                findViewById<PullListView>(R.id.v_list).onLoadMoreComplete()
            }
        }, Response.ErrorListener { err -> handleFetchError(err) })
    }

    /**
     * Unlike fetchIntentionList, this picks saleInterface_wd only when isFx is exactly "0". Any
     * other value, including unset, uses saleInterface.
     */
    private fun fetchPostList(ctx: Context = this, projectId: String = mParams.projectId) {
        val apiparams = HashMap<String, String>()
        apiparams.put("AreaId", projectId)

        val url: String
        val isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx")
        url = if ("0" == isFx) {
            Url.saleInterface_wd
        } else {
            Url.saleInterface
        }

        BGYVolley.startRequest(ctx, url + "/GetYiZhan", UtilTools.getNetMap(ctx, apiparams, true), Response.Listener<String> { result ->
            val jsonObject = HouseService2.getPackage(result)
            if (HouseService2.isSuccessForDialog(ctx, result, "")) {
                val list = ArrayList<ChooseListViewModel>()

                // Each post becomes a row carrying only its name and the post itself as obj.
                val postViewModels = Gson().fromJson<List<PostViewModel>>(jsonObject)

                for (postViewModel in postViewModels) {
                    val chooseListViewModel = ChooseListViewModel()
                    chooseListViewModel.name = postViewModel.name
                    chooseListViewModel.obj = postViewModel

                    list.add(chooseListViewModel)
                }

                setList(list)
            } else {
                findViewById<PullListView>(R.id.v_list).onRefreshComplete()
                findViewById<PullListView>(R.id.v_list).onLoadMoreComplete()
            }
        }, Response.ErrorListener { err -> handleFetchError(err) })
    }

    /**
     * The adapter shows whatever mList holds after setFootViewContent. Its size then decides
     * between the list and the empty-state view, so an empty response shows the empty view.
     */
    private fun setList(list: List<*>) {
        mList.clear()
        findViewById<PullListView>(R.id.v_list).setFootViewContent(mList, list, 0, "")
        mAdapter.setItems(mList)
        mAdapter.notifyDataSetChanged()

        if (mList.size == 0) {
            findViewById<CompoundIconTextView>(R.id.v_no_data).visibility = View.VISIBLE
            findViewById<PullListView>(R.id.v_list).visibility = View.GONE
        } else {
            findViewById<CompoundIconTextView>(R.id.v_no_data).visibility = View.GONE
            findViewById<PullListView>(R.id.v_list).visibility = View.VISIBLE
        }
    }

    /**
     * Picks the toast by connectivity, ends both list loading states, and switches to the
     * empty-state view whatever list was shown before.
     */
    private fun handleFetchError(err: VolleyError) {
        if (!HouseService2.isNetworkConnected(ctx)) {
            UIUtil.showToast(ctx, getString(R.string.no_network))
        } else {
            UIUtil.showToast(ctx, getString(R.string.pub_fail_net))
        }

        findViewById<PullListView>(R.id.v_list).onRefreshComplete()
        findViewById<PullListView>(R.id.v_list).onLoadMoreComplete()

        findViewById<CompoundIconTextView>(R.id.v_no_data).visibility = View.VISIBLE
        findViewById<PullListView>(R.id.v_list).visibility = View.GONE

    }

    /**
     * Either location event reruns the intention fetch, whatever the current Params type is.
     */
    override fun onEventMainThread(event: String) {
        when (event) {
            "EVENT_SELECTLOCATION",
            "EVENT_LOCATIONSUCCESS" -> fetchIntentionList()
        }
    }

    /**
     * Row taps arrive through the two-argument onClick, so this override does nothing.
     */
    override fun onClick(v: View?) {}

    /**
     * Serialized to JSON for the intent extra. Defaults are type 0 (intention), promiseId -1 and
     * an empty projectId.
     */
    class Params {
        var type: Int = 0
        var promiseId: Long = -1L

        var projectId: String = ""
    }
}
