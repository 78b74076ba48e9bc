/*
 * Shows a paged list of courses in one of four modes kept in `type`, and fetches each mode from
 * its own server request. Modes 2 and 3 both call CourseList with different sort parameters, while
 * modes 0 and 1 call UserLearnCourseList and UserCollectCourseList with the current user id.
 * onCreate builds the list, registers the listeners and then reads the launch extras, which pick
 * the mode, the checked radio button and the title. Checking a radio button switches `type` within
 * its pair (2/3 or 0/1), logs an event and starts a refresh. onRefresh restarts at page 1,
 * onLoadMore asks for the current page, and every response handler advances `pageIndex` only after
 * a non-empty page has arrived.
 */
package com.evlenor.tmh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.android.util.LogUtil
import com.android.util.StringUtil
import com.android.volley.Response
import com.android.volley.toolbox.BGYVolley
import com.evlenor.adapter.XYRVAdapter
import com.evlenor.frame.LWebViewActivity
import com.evlenor.frame.Url
import com.evlenor.model.XYModel
import com.evlenor.service.HouseService2
import com.evlenor.service.JsonUtil
import com.evlenor.service.UtilTools
import com.evlenor.tmh.base.BaseToolbarActivity
import com.evlenor.tmh.base.BuriedPointConstance
import com.evlenor.tmh.databinding.ActivityCourseBinding
import com.evlenor.utils.AppPageManagerUtil
import com.evlenor.utils.SystemUtils
import com.evlenor.view.RVSpaceItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.HashMap

/**
 * 学习课程界面
 */
class CourseActivity : BaseToolbarActivity(), OnLoadMoreListener, OnRefreshListener {
    /**
     * Current list mode, one of the four companion constants; it decides which request onRefresh
     * and onLoadMore send and is added to the page key used for entry-time and tracking calls.
     */
    private var type: Int = 0
    private lateinit var binding: ActivityCourseBinding
    private lateinit var adapter: XYRVAdapter
    /**
     * One-based number of the next page to request; onRefresh resets it to 1 and each non-empty
     * response raises it by one.
     */
    private var pageIndex = 1
    /**
     * Kept as a String because it goes straight into the String-to-String request map.
     */
    private val pageSize = "20"


    companion object {
        const val NEW_COURSE_TYPE = 2
        const val PRODUCT_FUNTION_TYPE = 3
        const val STUDY_RECORD_TYPE = 0
        const val COURSE_COLLECTION_TYPE = 1
        val ENTRANCETYPE_EXTRA = "entranceType"
        val TITLE_EXTRA = "title"

        /**
         * Marker for the `type` parameter of the launchers; with SOURCE retention it is dropped at
         * compile time and does not check values at run time.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class EntranceType

        /**
         * The context must be an Activity, because it is cast before startActivityForResult is
         * called.
         */
        @JvmStatic
        fun launchCourseActivity(ctx: Context, requestCode: Int, @EntranceType type: Int, titleStr: String) {
            val intent = Intent(ctx, CourseActivity::class.java)
            intent.putExtra(ENTRANCETYPE_EXTRA, type)
            intent.putExtra(TITLE_EXTRA, titleStr)
            (ctx as Activity).startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun launchCourseActivity(ctx: Context, @EntranceType type: Int, titleStr: String) {
            // Passes request code -1; Android treats a negative request code as a plain start, so
            // no onActivityResult call comes back.
            launchCourseActivity(ctx, -1, type, titleStr)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first because it assigns the lateinit `binding` and `adapter` that
        // setClick and initData use.
        initView()
        // setClick runs before initData so the radio-group listener is already in place when
        // initData checks a button; if that check changes the selection, the listener fixes `type`
        // and calls autoRefresh, which loads the first page.
        setClick()
        initData()

    }

    override fun onResume() {
        super.onResume()
        val t = System.currentTimeMillis()
        // Records entry time under the class name plus the mode, for example the class name
        // followed by "2" for mode 2, so each mode is timed on its own.
        AppPageManagerUtil.getAppManager().setEntryTime(t.toString(), this.javaClass.name + type)
    }

    private fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course)
        binding.rv.layoutManager = LinearLayoutManager(this)
        // Adds the dp15 spacing between rows through the custom item decoration.
        binding.rv.addItemDecoration(RVSpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp15)))
        adapter = XYRVAdapter(this)
        binding.rv.adapter = adapter
    }


    private fun initData() {

        // If the intent has no extras, neither the mode nor the title is set, so `type` stays 0
        // and no button is checked here.
        if (intent != null && intent.extras != null) {
            if (intent.extras.get(ENTRANCETYPE_EXTRA) != null) {
                type = intent.extras.getInt(ENTRANCETYPE_EXTRA)
                // Modes 2 and 3 show the search bar and share the xskc/cpgn tab labels; they
                // differ only in which button starts checked.
                if (NEW_COURSE_TYPE == type) {
                    binding.searchLinear.visibility = View.VISIBLE
                    binding.leftCheck.text = resources.getString(R.string.xskc)
                    binding.rightCheck.text = resources.getString(R.string.cpgn)
                    binding.leftCheck.setChecked(true)
                } else if (PRODUCT_FUNTION_TYPE == type) {
                    binding.searchLinear.visibility = View.VISIBLE
                    binding.leftCheck.text = resources.getString(R.string.xskc)
                    binding.rightCheck.text = resources.getString(R.string.cpgn)
                    binding.rightCheck.isChecked = true
                } else if (STUDY_RECORD_TYPE == type) {
                    binding.searchLinear.visibility = View.GONE
                    binding.leftCheck.text = resources.getString(R.string.xxjl)
                    binding.rightCheck.text = resources.getString(R.string.kcsc)
                    binding.leftCheck.setChecked(true)
                } else if (COURSE_COLLECTION_TYPE == type) {
                    binding.searchLinear.visibility = View.GONE
                    binding.leftCheck.text = resources.getString(R.string.xxjl)
                    binding.rightCheck.text = resources.getString(R.string.kcsc)
                    binding.rightCheck.isChecked = true
                }

            }
            if (intent.extras.get(TITLE_EXTRA) != null) {
                val title = intent.extras.getString(TITLE_EXTRA)
                // A title that is null or empty falls back to the wdxy string, as does a missing
                // title extra.
                if (StringUtil.isNotNullOrEmpty(title)) {
                    setTitle(title)
                } else {
                    setTitle(resources.getString(R.string.wdxy))
                }
            } else {
                setTitle(resources.getString(R.string.wdxy))
            }
        }


    }

    private fun setClick() {
        binding.searchLinear.setOnClickListener {
            // Search is only reachable while searchLinear is visible, which initData allows for
            // modes 2 and 3 only.
            XYSearchActivity.lauchXYActivity(this@CourseActivity)
        }
        binding.rslayout.setOnLoadMoreListener(this)
        binding.rslayout.setOnRefreshListener(this)
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.leftCheck) {
                // Tapping the left tab keeps the current pair: 0 or 1 becomes 0, anything else
                // becomes 2. For example, from mode 3 the left tab gives mode 2.
                type = if (COURSE_COLLECTION_TYPE == type || STUDY_RECORD_TYPE == type) STUDY_RECORD_TYPE else NEW_COURSE_TYPE
                // Moves the underline to the first of two tab slots; the right tab moves it to
                // slot 2.
                lineAnimotion(this@CourseActivity, 1, 2, binding.line)
            } else if (checkedId == R.id.rightCheck) {
                lineAnimotion(this@CourseActivity, 2, 2, binding.line)
                // Tapping the right tab gives 1 when the current mode is 0 or 1, and 3 otherwise.
                type = if (COURSE_COLLECTION_TYPE == type || STUDY_RECORD_TYPE == type) COURSE_COLLECTION_TYPE else PRODUCT_FUNTION_TYPE
            }

            val t = System.currentTimeMillis()
            // Restarts entry timing under the new mode's key, in the same way as onResume.
            AppPageManagerUtil.getAppManager().setEntryTime(t.toString(), this@CourseActivity.javaClass.name + type)

            // Logs one tracking event per mode. The ids are passed as literals, and the true flag
            // differs from the false flag used in onPause.
            if (type == STUDY_RECORD_TYPE) {
                BuriedPointConstance.buriedEvent(this@CourseActivity, "P00310", "", "E00375", true, this@CourseActivity.javaClass.name + type, "", "", "", "", "")
            } else if (type == COURSE_COLLECTION_TYPE) {
                BuriedPointConstance.buriedEvent(this@CourseActivity, "P00310", "", "E00376", true, this@CourseActivity.javaClass.name + type, "", "", "", "", "")
            } else if (type == NEW_COURSE_TYPE) {
                BuriedPointConstance.buriedEvent(this@CourseActivity, "P00309", "", "E00372", true, this@CourseActivity.javaClass.name + type, "", "", "", "", "")
            } else if (type == PRODUCT_FUNTION_TYPE) {
                BuriedPointConstance.buriedEvent(this@CourseActivity, "P00309", "", "E00373", true, this@CourseActivity.javaClass.name + type, "", "", "", "", "")
            }

            // autoRefresh puts the layout into the Refreshing state and calls onRefresh, which
            // clears the list and loads page 1 of the new mode.
            binding.rslayout.autoRefresh()
        }

        // Null items are ignored. Otherwise the course page opens in the web view with the user
        // id, hasNav=1 and the course id appended as query parameters to the item's courseWebUrl.
        adapter.setItemClickListener {
            if (it != null) {
                val url = it.courseWebUrl + "?userId=" + SystemUtils.getUserIdStr() + "&hasNav=" + "1" + "&courseId=" + it.courseId
                LWebViewActivity.start(this@CourseActivity, url, "", true, null, false)
            }
        }
    }

    /**
     * Loads one page for mode 3 from CourseList with sortType 2 and courseType 1. The listener
     * flow is the same as in the other three loaders.
     */
    private fun getProductData() {
        val postMap = HashMap<String, String>()

        postMap.put("pageIndex", pageIndex.toString())
        postMap.put("pageSize", pageSize)
        postMap.put("sortType", "2")
        postMap.put("courseType", "1")
        postMap.put("keyWord", "")


        val responseLis = Response.Listener<String> { response ->

            HouseService2.getPackage(response)
            // Only a successful response whose list is non-empty reaches the data branch; a
            // failed, null or empty result falls through to the code after this block.
            if (HouseService2.isSuccess(this@CourseActivity, response, null)) {
                val result = JsonUtil.jsonToObject(HouseService2.getPackage(response), XYModel::class.java) as XYModel
                if (result != null && result!!.list != null && result!!.list!!.size > 0) {
                    for (i in result.list!!.indices) {
                        // Every item is tagged "newCourseValue" before it goes to the adapter, in
                        // all four modes.
                        result.list!!.get(i)?.type = "newCourseValue"
                    }
                    // The page counter moves forward only here, so for example a refresh that
                    // loads page 1 leaves the next load-more asking for page 2.
                    pageIndex++

                    if (binding.rslayout.state == RefreshState.Refreshing) {
                        binding.rslayout.finishRefresh()
                    } else if (binding.rslayout.state == RefreshState.Loading) {
                        binding.rslayout.finishLoadMore()
                    }

                    if (binding.empty.visibility == View.VISIBLE) {
                        binding.empty.visibility = View.GONE
                    }
                    if (binding.rv.visibility == View.GONE) {
                        binding.rv.visibility = View.VISIBLE
                    }
                    adapter.setData(result.list)
                    // Re-enables the tabs after a delay; every exit path of both listeners ends
                    // with this call.
                    setCheckEmable(true)
                    // Returns early so the empty-result handling below does not run.
                    return@Listener
                }
            }

            // On an empty or failed refresh the list is hidden and the empty view is shown. On an
            // empty load-more only the spinner stops, so the shown items and `pageIndex` stay as
            // they were and the same page is asked for again next time.
            if (binding.rslayout.state == RefreshState.Refreshing) {
                binding.rslayout.finishRefresh()
                binding.empty.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
            } else if (binding.rslayout.state == RefreshState.Loading) {
                binding.rslayout.finishLoadMore()
            }
            setCheckEmable(true)
        }

        // Network or server errors are handled the same way as an empty result.
        val errorLis = Response.ErrorListener { error ->
            if (binding.rslayout.state == RefreshState.Refreshing) {
                binding.rslayout.finishRefresh()
                binding.empty.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
            } else if (binding.rslayout.state == RefreshState.Loading) {
                binding.rslayout.finishLoadMore()
            }
            setCheckEmable(true)
        }

        // All four loaders post to endpoints under Url.saleInterface_wd; this one and
        // getNewCourseData share the CourseList path.
        BGYVolley.startRequest(this@CourseActivity, false, Url.saleInterface_wd + "/CourseList",
                UtilTools.getNetMap(this@CourseActivity, postMap, true), responseLis, errorLis, null, 6)
    }

    /**
     * Loads one page for mode 2 from CourseList with sortType 1 and no courseType, then handles
     * the result exactly like getProductData.
     */
    private fun getNewCourseData() {
        val postMap = HashMap<String, String>()

        postMap.put("pageIndex", pageIndex.toString())
        postMap.put("pageSize", pageSize)
        postMap.put("sortType", "1")
        postMap.put("keyWord", "")


        val responseLis = Response.Listener<String> { response ->

            HouseService2.getPackage(response)
            if (HouseService2.isSuccess(this@CourseActivity, response, null)) {
                val result = JsonUtil.jsonToObject(HouseService2.getPackage(response), XYModel::class.java) as XYModel
                if (result != null && result!!.list != null && result!!.list!!.size > 0) {
                    for (i in result.list!!.indices) {
                        result.list!!.get(i)?.type = "newCourseValue"
                    }
                    pageIndex++

                    if (binding.rslayout.state == RefreshState.Refreshing) {
                        binding.rslayout.finishRefresh()
                    } else if (binding.rslayout.state == RefreshState.Loading) {
                        binding.rslayout.finishLoadMore()
                    }
                    if (binding.empty.visibility == View.VISIBLE) {
                        binding.empty.visibility = View.GONE
                    }
                    if (binding.rv.visibility == View.GONE) {
                        binding.rv.visibility = View.VISIBLE
                    }
                    adapter.setData(result.list)
                    setCheckEmable(true)
                    return@Listener
                }
            }
            if (binding.rslayout.state == RefreshState.Refreshing) {
                binding.rslayout.finishRefresh()
                binding.empty.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
            } else if (binding.rslayout.state == RefreshState.Loading) {
                binding.rslayout.finishLoadMore()
            }
            setCheckEmable(true)
        }

        val errorLis = Response.ErrorListener { error ->
            if (binding.rslayout.state == RefreshState.Refreshing) {
                binding.rslayout.finishRefresh()
                binding.empty.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
            } else if (binding.rslayout.state == RefreshState.Loading) {
                binding.rslayout.finishLoadMore()
            }
            setCheckEmable(true)
        }

        BGYVolley.startRequest(this@CourseActivity, false, Url.saleInterface_wd + "/CourseList",
                UtilTools.getNetMap(this@CourseActivity, postMap, true), responseLis, errorLis, null, 6)
    }

    /**
     * Loads one page for mode 0 from UserLearnCourseList, sending the current user id with the
     * paging fields.
     */
    private fun getCourseRecordData() {
        val postMap = HashMap<String, String>()

        postMap.put("pageIndex", pageIndex.toString())
        postMap.put("pageSize", pageSize)

        val userIdStr = SystemUtils.getUserIdStr()
        postMap.put("userId", userIdStr)



        val responseLis = Response.Listener<String> { response ->

            HouseService2.getPackage(response)
            if (HouseService2.isSuccess(this@CourseActivity, response, null)) {
                val result = JsonUtil.jsonToObject(HouseService2.getPackage(response), XYModel::class.java) as XYModel
                if (result != null && result!!.list != null && result!!.list!!.size > 0) {
                    for (i in result.list!!.indices) {
                        result.list!!.get(i)?.type = "newCourseValue"
                    }
                    pageIndex++

                    if (binding.rslayout.state == RefreshState.Refreshing) {
                        binding.rslayout.finishRefresh()
                    } else if (binding.rslayout.state == RefreshState.Loading) {
                        binding.rslayout.finishLoadMore()
                    }
                    if (binding.empty.visibility == View.VISIBLE) {
                        binding.empty.visibility = View.GONE
                    }
                    if (binding.rv.visibility == View.GONE) {
                        binding.rv.visibility = View.VISIBLE
                    }
                    adapter.setData(result.list)
                    setCheckEmable(true)
                    return@Listener
                }
            }
            if (binding.rslayout.state == RefreshState.Refreshing) {
                binding.rslayout.finishRefresh()
                binding.empty.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
            } else if (binding.rslayout.state == RefreshState.Loading) {
                binding.rslayout.finishLoadMore()
            }
            setCheckEmable(true)
        }

        val errorLis = Response.ErrorListener { error ->
            if (binding.rslayout.state == RefreshState.Refreshing) {
                binding.rslayout.finishRefresh()
                binding.empty.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
            } else if (binding.rslayout.state == RefreshState.Loading) {
                binding.rslayout.finishLoadMore()
            }
            setCheckEmable(true)
        }

        BGYVolley.startRequest(this@CourseActivity, false, Url.saleInterface_wd + "/UserLearnCourseList",
                UtilTools.getNetMap(this@CourseActivity, postMap, true), responseLis, errorLis, null, 6)
    }

    /**
     * Loads one page for mode 1 from UserCollectCourseList, again sending the user id with the
     * paging fields.
     */
    private fun getCourseCollData() {
        val postMap = HashMap<String, String>()

        postMap.put("pageIndex", pageIndex.toString())
        postMap.put("pageSize", pageSize)

        val userIdStr = SystemUtils.getUserIdStr()
        postMap.put("userId", userIdStr)



        val responseLis = Response.Listener<String> { response ->

            HouseService2.getPackage(response)
            if (HouseService2.isSuccess(this@CourseActivity, response, null)) {
                val result = JsonUtil.jsonToObject(HouseService2.getPackage(response), XYModel::class.java) as XYModel
                if (result != null && result!!.list != null && result!!.list!!.size > 0) {
                    for (i in result.list!!.indices) {
                        result.list!!.get(i)?.type = "newCourseValue"
                    }
                    pageIndex++

                    if (binding.rslayout.state == RefreshState.Refreshing) {
                        binding.rslayout.finishRefresh()
                    } else if (binding.rslayout.state == RefreshState.Loading) {
                        binding.rslayout.finishLoadMore()
                    }
                    if (binding.empty.visibility == View.VISIBLE) {
                        binding.empty.visibility = View.GONE
                    }
                    if (binding.rv.visibility == View.GONE) {
                        binding.rv.visibility = View.VISIBLE
                    }
                    adapter.setData(result.list)
                    setCheckEmable(true)
                    return@Listener
                }
            }
            if (binding.rslayout.state == RefreshState.Refreshing) {
                binding.rslayout.finishRefresh()
                binding.empty.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
            } else if (binding.rslayout.state == RefreshState.Loading) {
                binding.rslayout.finishLoadMore()
            }
            setCheckEmable(true)
        }

        val errorLis = Response.ErrorListener { error ->
            if (binding.rslayout.state == RefreshState.Refreshing) {
                binding.rslayout.finishRefresh()
                binding.empty.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
            } else if (binding.rslayout.state == RefreshState.Loading) {
                binding.rslayout.finishLoadMore()
            }
            setCheckEmable(true)
        }

        BGYVolley.startRequest(this@CourseActivity, false, Url.saleInterface_wd + "/UserCollectCourseList",
                UtilTools.getNetMap(this@CourseActivity, postMap, true), responseLis, errorLis, null, 6)
    }


    /**
     * Sends the request for the current mode at the current `pageIndex` and does not clear the
     * list or disable the tabs, unlike onRefresh.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (type == NEW_COURSE_TYPE) {
            getNewCourseData()
        } else if (type == PRODUCT_FUNTION_TYPE) {
            getProductData()
        } else if (type == STUDY_RECORD_TYPE) {
            getCourseRecordData()
        } else if (type == COURSE_COLLECTION_TYPE) {
            getCourseCollData()
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 点击 tab 到加载数据完毕之间禁止多次点击
        setCheckEmable(false)
        // Paging restarts at 1 and the adapter is emptied before the request, so a refresh never
        // keeps rows from the previous mode or an earlier load.
        pageIndex = 1
        adapter.clearData()
        if (type == NEW_COURSE_TYPE) {
            getNewCourseData()
        } else if (type == PRODUCT_FUNTION_TYPE) {
            getProductData()
        } else if (type == STUDY_RECORD_TYPE) {
            getCourseRecordData()
        } else if (type == COURSE_COLLECTION_TYPE) {
            getCourseCollData()
        }

    }


    /**
     * Places the tab underline in the slot for tab `pos` out of `pageSize` equal slots across the
     * screen width. The line is given a fixed dp20 by dp4 size at the bottom of its FrameLayout.
     */
    fun lineAnimotion(context: Context, pos: Int, pageSize: Int, line: ImageView) {
        val wm = (context as Activity).getWindowManager()
        val screenWidth = wm.getDefaultDisplay().width

        val lp = FrameLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp20), resources.getDimensionPixelOffset(R.dimen.dp4))
        lp.gravity = Gravity.BOTTOM

        // Worked example: a 1080 px screen with 2 slots gives avg 540. Then pos 1 gives a margin
        // of 270 minus dp10 and pos 2 gives 810 minus dp10, which centres the dp20-wide line in
        // its slot when dp10 is half of dp20.
        val avg = screenWidth / pageSize
        val maginleft = avg * (pos - 1) + avg / 2 - resources.getDimensionPixelOffset(R.dimen.dp10)
        LogUtil.i("maginleft:$maginleft")
        lp.setMargins(maginleft, 0, 0, 0)
        line.layoutParams = lp
    }

    /**
     * tab、 onLoadMore、onRefresh 都可引起list展示加载
     * 设置是否可点击
     */
    fun setCheckEmable(isEnable: Boolean) {
        // Enabling is delayed by 500 ms, so the tabs stay locked for a short time after a
        // response. Disabling happens at once, so a tab cannot be tapped again once a refresh
        // starts.
        if (isEnable) {
            Handler().postDelayed({
                binding.leftCheck.isEnabled = isEnable
                binding.rightCheck.isEnabled = isEnable
            }, 500)
        } else {
            binding.leftCheck.isEnabled = isEnable
            binding.rightCheck.isEnabled = isEnable
        }
    }

    override fun onPause() {
        super.onPause()
        // Logs leaving the page with one event for the 0/1 pair and another for the 2/3 pair,
        // using the current mode in the page key.
        if (type == STUDY_RECORD_TYPE || type == COURSE_COLLECTION_TYPE)
            BuriedPointConstance.buriedEvent(this, "P00298", "", "E00374", false, this.javaClass.name + type, "", "", "", "", "")
        else if (type == NEW_COURSE_TYPE || type == PRODUCT_FUNTION_TYPE)
            BuriedPointConstance.buriedEvent(this, "P00310", "", "E00371", false, this.javaClass.name + type, "", "", "", "", "")
    }
}
