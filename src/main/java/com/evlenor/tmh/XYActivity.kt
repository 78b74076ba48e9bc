/*
 * Builds a learning screen whose list comes from three network requests that run one after another
 * and append to one shared list. onCreate sets up the RecyclerView and adapter, registers the
 * click handlers, then starts the chain: banner slides, then a two-item product list, then a
 * six-item course list. Each step calls the next from both its success and its error listener, so
 * later sections still load when an earlier request fails. The adapter is handed the finished list
 * only in the last step. Banner taps are routed by the slide's link type, and row taps by the
 * row's type string.
 */
package com.evlenor.tmh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.android.util.StringUtil
import com.android.volley.Response
import com.android.volley.toolbox.BGYVolley
import com.evlenor.adapter.XYRVAdapter
import com.evlenor.frame.LWebViewActivity
import com.evlenor.frame.MyApplication
import com.evlenor.frame.Url
import com.evlenor.model.MyLocation
import com.evlenor.model.SlideList
import com.evlenor.model.User
import com.evlenor.model.XYModel
import com.evlenor.service.HouseService2
import com.evlenor.service.JsonUtil
import com.evlenor.service.UtilTools
import com.evlenor.service.WeiXinService
import com.evlenor.tmh.base.BaseToolbarActivity
import com.evlenor.tmh.base.BuriedPointConstance
import com.evlenor.tmh.databinding.ActivityXyBinding
import com.evlenor.utils.SystemUtils
import com.evlenor.view.CycleViewPager
import com.evlenor.view.RVSpaceItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class XYActivity : BaseToolbarActivity(), OnLoadMoreListener {

    private lateinit var binding: ActivityXyBinding
    /**
     * Must be assigned before iniClick runs, because iniClick registers the banner and item
     * listeners on it.
     */
    private lateinit var adapter: XYRVAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityXyBinding>(this, R.layout.activity_xy)
        title = resources.getString(R.string.wdxy)
        // Pull-to-refresh is off and load-more is on, but onLoadMore only closes the indicator, so
        // no further page is ever fetched.
        binding.rslayout.setEnableRefresh(false)
        binding.rslayout.setEnableLoadMore(true)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.addItemDecoration(RVSpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp15)))
        adapter = XYRVAdapter(this)
        binding.rv.adapter = adapter
        // Order matters: the adapter is created and attached just above, so listeners exist before
        // initData's callbacks can deliver rows.
        iniClick()
        initData()
    }

    private fun initData() {
        // This one list is passed by reference through addBannerData, addProductData and
        // addCourceData, each appending rows in screen order.
        val models: ArrayList<XYModel> = ArrayList<XYModel>()
        //先获取Banner
        addBannerData(models)
    }

    private fun iniClick() {
        // Logs the search click event, then opens the search screen.
        binding.searchLinear.setOnClickListener { view ->
            BuriedPointConstance.buriedEvent(this@XYActivity, "P00298", "", "E00318", true, javaClass.name, "", "", "", "", "")
            XYSearchActivity.lauchXYActivity(this@XYActivity)
        }
        adapter.setBannerClickListener(object : XYRVAdapter.OnBannerClickListener {
            override fun onBannerClick(xyModel: XYModel?, slideList: SlideList?, position: Int, cycleViewPager: CycleViewPager?) {
                // Slides with a null or empty link are ignored. Otherwise linkType picks the
                // action: "1" opens an H5 page with extra query parameters, "2" opens the mini
                // program, "3" opens the link as is, "4" starts a native activity by class name,
                // and any other value goes to the final branch.
                if (slideList != null && StringUtil.isNotNullOrEmpty(slideList.link)) {
                    val linktype = slideList.linkType
                    if ("1" == linktype) {
                        //html
                        if (null != slideList.link) {
                            var url = slideList.link
                            if (!url.contains("?q=") && !url.contains("&q=")) {//若是url带有q参数这不拼接q参数，防止重复
                                if (!url.contains("?")) {
                                    url += "?q="
                                } else {
                                    url += "&q="
                                }
                            }
                            url += SystemUtils.getQparames()
                            // "&isTwo=1" is added only when a user is present and that user's
                            // isTwo equals "1".
                            if (null != User.getUser()) {
                                if ("1" == User.getUser()!!.isTwo) {
                                    //是否是二级机构
                                    url += "&isTwo=1"
                                }
                            }
                            // Province, City, role, assetsType=3 and the commission flag are
                            // appended after the q parameters. The !! calls require
                            // MyLocation.getMyLocation() to be non-null, or a NullPointerException
                            // is thrown.
                            LWebViewActivity.start(this@XYActivity,
                                    url + "&Province=" + MyLocation.getMyLocation()!!.province +
                                            "&City=" + MyLocation.getMyLocation()!!.city +
                                            "&role=" + SystemUtils.getRoleStr() + "&assetsType=3"
                                            + SystemUtils.getIsViewCommissionULRP(), "", true, null)
                        }
                    } else if ("2" == linktype) {
                        // Opens the mini program at the fixed shopping page path. The slide's link
                        // is not used here.
                        WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping", "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ORIGINAL_ID")
                    } else if ("3" == linktype) {
                        //webview 原生
                        if (slideList.link != null) {
                            // Unlike type "1", no q, location or role parameters are added.
                            LWebViewActivity.start(this@XYActivity, slideList.link, "", true, null)
                        }
                    } else if ("4" == linktype) {
                        // androidLink must be a fully qualified activity class name. If
                        // Class.forName cannot find it, the stack trace is printed and nothing
                        // opens.
                        try {
                            //原生
                            intent = Intent(this@XYActivity, Class.forName(slideList.androidLink))
                            startActivity(intent)
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }

                    } else {
                        //追进H5打开

                        if (slideList.link != null) {
                            // The literal link "LaunchMiniProgram" opens the mini program. Any
                            // other link gets the same parameter building as type "1".
                            if (slideList.link == "LaunchMiniProgram") {
                                WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping", "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ORIGINAL_ID")
                            } else {
                                var url = slideList.link
                                if (!url.contains("?q=") && !url.contains("&q=")) {//若是url带有q参数这不拼接q参数，防止重复
                                    if (!url.contains("?")) {
                                        url += "?q="
                                    } else {
                                        url += "&q="
                                    }
                                }
                                url += SystemUtils.getQparames()
                                if (null != User.getUser()) {
                                    if ("1" == User.getUser()!!.isTwo) {
                                        //是否是二级机构
                                        url += "&isTwo=1"
                                    }
                                }
                                LWebViewActivity.start(this@XYActivity,
                                        url + "&Province=" + MyLocation.getMyLocation()!!.province +
                                                "&City=" + MyLocation.getMyLocation()!!.city +
                                                "&role=" + SystemUtils.getRoleStr() + "&assetsType=3"
                                                + SystemUtils.getIsViewCommissionULRP(), "", true, null)
                            }
                        }
                    }
                }

            }
        })
        adapter.setItemClickListener(object : XYRVAdapter.OnItemClickListener {
            override fun onItemClick(xyModel: XYModel?) {
                if (xyModel != null) {
                    val type = xyModel.type
                    // Title rows are matched by their displayed text against string resources: the
                    // cpgn title opens CourseActivity with 3, and the xskc title opens it with 2.
                    // Any other title only logs the event.
                    if ("titleValue" == type) {
                        BuriedPointConstance.buriedEvent(this@XYActivity, "P00298", "", "E00319", true, this@XYActivity.javaClass.name, "", "", "", "", "")
                        if (resources.getString(com.evlenor.tmh.R.string.cpgn) == xyModel.title) {
                            CourseActivity.launchCourseActivity(this@XYActivity, 3, resources.getString(R.string.wdxy))
                        } else if (resources.getString(com.evlenor.tmh.R.string.xskc) == xyModel.title) {
                            CourseActivity.launchCourseActivity(this@XYActivity, 2, resources.getString(R.string.wdxy))
                        }
                    } else if ("productValue" == type || "newCourseValue" == type) {
                        BuriedPointConstance.buriedEvent(this@XYActivity, "P00298", "", "E00321", true, this@XYActivity.javaClass.name, "", "", "", "", "")
                        val url = (xyModel.courseWebUrl + "?" + "userId=" + SystemUtils.getUserIdStr()
                                + "&" + "hasNav=1" + "&" + "courseId=" + xyModel.courseId)
                        LWebViewActivity.start(this@XYActivity, url, "", true, null, false)
                    }
                }
            }
        })
        binding.myCourse.setOnClickListener {
            BuriedPointConstance.buriedEvent(this@XYActivity, "P00298", "", "E00320", true, javaClass.name, "", "", "", "", "")
            // "My course" opens CourseActivity with 0 only when User.checkLogin returns true.
            if (User.checkLogin(MyApplication.ctx)) {
                CourseActivity.launchCourseActivity(this@XYActivity, 0, resources.getString(R.string.wdkc))
            }
        }
    }

    private fun addBannerData(items: ArrayList<XYModel>) {

        val titleNetMap = HashMap<String, String>()
        // Banner request for the courseBanner code. The Province and City lines require a non-null
        // location.
        titleNetMap["Type"] = "3"
        titleNetMap["UserId"] = SystemUtils.getUserIdStr()
        titleNetMap["Code"] = "courseBanner"
        titleNetMap["Province"] = MyLocation.getMyLocation()!!.province
        titleNetMap["City"] = (MyLocation.getMyLocation()!!.city)


        BGYVolley.startRequest(this, true, Url.saleInterface_wd + "/GetSlideList"
                , UtilTools.getNetMap(this, titleNetMap, true), Response.Listener { s ->
            HouseService2.getPackage(s)
            if (HouseService2.isSuccess(this, s, null)) {
                // Null entries are dropped. A banner row is added whenever the parsed array is
                // non-empty, so if every entry was null it holds an empty bannerList.
                val slideLists = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(s), SlideList::class.java) as List<SlideList?>
                if (null != slideLists && slideLists.size > 0) {
                    val list = ArrayList<SlideList>()
                    for (i in slideLists.indices) {
                        val slideListsBean = slideLists[i]
                        if (null != slideListsBean) {
                            list.add(slideListsBean)
                        }
                    }

                    val model = XYModel()
                    model.type = "bannerValue"
                    model.bannerList = (list)
                    items.add(model)
                }
            }
            // Runs whether or not the response was a success, and the error listener does the
            // same, so the product step always follows.
            addProductData(items)
        }, Response.ErrorListener { volleyError -> addProductData(items) }, null, 6)


    }

    private fun addProductData(items: ArrayList<XYModel>) {

        val titleNetMap = HashMap<String, String>()
        // First page with two items, sortType 2 and courseType 1, with an empty keyword.
        titleNetMap["pageIndex"] = "1"
        titleNetMap["pageSize"] = "2"
        titleNetMap["sortType"] = "2"
        titleNetMap["courseType"] = "1"
        titleNetMap["keyWord"] = ""

        BGYVolley.startRequest(this, true, Url.saleInterface_wd + "/CourseList"
                , UtilTools.getNetMap(this, titleNetMap, true), Response.Listener { s ->
            HouseService2.getPackage(s)
            if (HouseService2.isSuccess(this, s, null)) {
                val xyModel = JsonUtil.jsonToObject(HouseService2.getPackage(s), XYModel::class.java) as XYModel
                if (null != xyModel) {
                    val slideListsBeans = xyModel.list
                    if (null != slideListsBeans && slideListsBeans.size > 0) {
                        //产品官宣
                        val xyModel = XYModel()
                        xyModel.type = "titleValue"
                        xyModel.title = (resources.getString(R.string.cpgn))
                        items.add(xyModel)

                        val slideLists1 = ArrayList<XYModel>()
                        for (i in slideListsBeans.indices) {
                            val xyModel1 = slideListsBeans[i]
                            if (null != xyModel1) {
                                slideLists1.add(xyModel1)
                            }
                        }
                        val xyModel1 = XYModel()
                        xyModel1.type = "productValue"
                        xyModel1.productList = (slideLists1)
                        items.add(xyModel1)


                    }
                }
            }
            // Continues to the course step on success, on a failed response and on a network error
            // alike.
            addCourceData(items)
        }, Response.ErrorListener { volleyError -> addCourceData(items) }, null, 6)

    }

    private fun addCourceData(items: ArrayList<XYModel>) {

        // The new-course title row is added before the request, so it appears even when the
        // request fails or returns no courses.
        val xyModel = XYModel()
        xyModel.type = "titleValue"
        xyModel.title = (resources.getString(R.string.xskc))
        items.add(xyModel)

        val titleNetMap = HashMap<String, String>()
        titleNetMap["pageIndex"] = "1"
        // First page with six items, sortType 1, no courseType and an empty keyword.
        titleNetMap["pageSize"] = "6"
        titleNetMap["sortType"] = "1"
        titleNetMap["keyWord"] = ""

        BGYVolley.startRequest(this, true, Url.saleInterface_wd + "/CourseList"
                , UtilTools.getNetMap(this, titleNetMap, true), Response.Listener { s ->
            HouseService2.getPackage(s)
            if (HouseService2.isSuccess(this, s, null)) {
                val xyModel = JsonUtil.jsonToObject(HouseService2.getPackage(s), XYModel::class.java) as XYModel
                if (null != xyModel) {
                    val slideListsBeans = xyModel.list
                    if (null != slideListsBeans && slideListsBeans.size > 0) {
                        //新人课程
                        for (i in slideListsBeans.indices) {
                            // Each course becomes its own row tagged newCourseValue, unlike
                            // products, which are grouped into one row.
                            val xyModel1 = slideListsBeans[i]
                            if (null != xyModel1) {
                                xyModel1.type = "newCourseValue"
                            }
                        }
                        items.addAll(slideListsBeans)
                        // The footer is added only when at least one course came back, so it
                        // always ends the list.
                        addFootView(items)
                    }
                }
            }
            // setData is reached only here and in the error listener below, so the list appears
            // once, after all three requests have finished.
            adapter.setData(items)
        }, Response.ErrorListener { volleyError -> adapter.setData(items) }, null, 6)

    }

    private fun addFootView(items: ArrayList<XYModel>) {

        // Marker row with only its type set to footValue.
        val xyModel = XYModel()
        xyModel.type = "footValue"
        items.add(xyModel)
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Logs the page event each time the screen pauses, passing false where the click events
        // pass true.
        BuriedPointConstance.buriedEvent(this@XYActivity, "P00298", "", "E00317", false, javaClass.name, "", "", "", "", "")

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Ends the load-more animation right away.
        binding.rslayout.finishLoadMore()
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun launchXYActivity(ctx: Context, requestCode: Int = -1) {
            val intent = Intent(ctx, XYActivity::class.java)
            (ctx as Activity).startActivityForResult(intent, requestCode)
        }
    }
}
