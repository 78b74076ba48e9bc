/*
 * Builds the home page's menu section as pages of grid cells. createData fills a flat list of
 * GridItems based on login state, saved preferences, locale and the arguments passed in.
 * classifyData then splits that list into pages of six, each shown by a three-column GridView, and
 * onBindViewHolder gives those GridViews to the ViewPager. Tapping a cell calls that GridItem's
 * jump(). setClientPoolBadge changes one item's badge in place and redraws.
 */
package com.evlenor.tmh.main.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.GridView
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.android.util.SharedPreferenceUtils
import com.android.util.StringUtil
import com.evlenor.adapter.ViewPagerAdapterForHome
import com.evlenor.frame.HWebViewActivity
import com.evlenor.frame.HWebViewActivityForXSKJ
import com.evlenor.frame.HWebViewActivityForYGGY
import com.evlenor.frame.MyApplication
import com.evlenor.model.ExModule
import com.evlenor.model.GridItem
import com.evlenor.model.User
import com.evlenor.service.UtilTools
import com.evlenor.tmh.ClientPoolActivity
import com.evlenor.tmh.ClientPoolListActivity
import com.evlenor.tmh.PlayerRankingActivity
import com.evlenor.tmh.R
import com.evlenor.tmh.SigningUpActivity
import com.evlenor.tmh.VesselFActivity
import com.evlenor.tmh.main.housesdetail.NewHousesDetailFragment
import com.evlenor.view.CirclePageIndicator
import de.greenrobot.event.EventBus

/**
 * 类描述：第一项 菜单
 */
class ApplyAdapter(private val context: Context, itemType: Int, pool: RecyclerView.RecycledViewPool) :
        BaseHomeAdapter(itemType, R.layout.item_homepage_applictaion, null) {

    /**
     * This section is a single block, so the shared pool keeps at most one view of this item type,
     * and SingleLayoutHelper lays it out as one item.
     */
    init {
        pool.setMaxRecycledViews(itemType, 1)
        helper = SingleLayoutHelper()
    }

    /**
     * This is the flat list of every menu entry, rebuilt by createData. The 3 is only the starting
     * capacity, and the list grows as entries are added.
     */
    private val mData = ArrayList<GridItem>(3)
    /**
     * There is one GridView per page of up to six entries. They are reused across resetData calls
     * and trimmed by classifyData.
     */
    private val views = ArrayList<GridView>(2)

    override fun onMyCreateViewHolder(itemView: View) {
        // The pager adapter and the indicator are wired once per created view; binding only
        // refills the pager.
        val viewpager = itemView.findViewById<ViewPager>(R.id.vp)
        viewpager.adapter = ViewPagerAdapterForHome()
        (itemView.findViewById<View>(R.id.indicator) as CirclePageIndicator).setViewPager(viewpager)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewPager = holder.itemView.findViewById<ViewPager>(R.id.vp)
        (viewPager.adapter as ViewPagerAdapterForHome).add(views)
        val indicator = holder.itemView.findViewById<View>(R.id.indicator)
        indicator.visibility = if (views.size > 1) View.VISIBLE else View.GONE
    }


    /**
     * @param xskj 线上空间对应的url
     */
    fun resetData(listTemp3: MutableList<out ExModule>?, isShowPub: String?, sunAgent: String?, xskj: String?) {
        // The order matters: classifyData reads mData, so createData must fill it first. The
        // notify call then triggers onBindViewHolder, which pushes the rebuilt pages to the pager.
        createData(listTemp3, isShowPub, sunAgent, xskj)
        classifyData()
        notifyDataSetChanged()

    }

    /**
     * 设置客户管理徽章
     */
    fun setClientPoolBadge(num: Int) {
        // The item is matched by its localized title. If the client-management entry was not
        // added, for example when logged out, nothing changes and no notify happens.
        mData.firstOrNull { it.title == context.resources.getString(R.string.client_managment) }?.apply {
            badgeNum = num
            notifyDataSetChanged()
        }
    }


    private fun classifyData() {
        // The page count is ceil(size / 6). For 13 entries, 13 / 6 = 2.17, which gives 3 pages; 0
        // entries give 0 pages.
        val number = mData.size / 6.00
        val size = Math.ceil(number).toInt()
        var index = 0;
        for (i in 0 until size) {
            // Existing GridViews are reused by position. Any extra pages get a new GridView, which
            // getApplicationGridAdapter appends to views.
            val adapter = if (i < views.size) {
                views[i].adapter as ApplyGridAdapter
            } else {
                getApplicationGridAdapter()
            }
            val data = ArrayList<GridItem>(3)
            // Each page takes the next six entries, clamped to the end of the list. With 13
            // entries the pages hold indices 0–5, 6–11 and 12.
            var j = index + 6
            if (j >= mData.size) {
                j = mData.size
            }
            for (x in index until j) {
                data.add(mData[x])
            }
            index = j
            adapter.setNewData(data)
        }
        // Surplus GridViews are removed from the end backwards so the remaining indices stay
        // valid. Going from 3 pages to 2 removes index 2.
        if (views.size > size) {
            for (x in views.size - 1 downTo size) {
                views.removeAt(x);
            }
        }

    }

    private fun getApplicationGridAdapter(): ApplyGridAdapter {
        // This makes a three-column grid with a transparent selector, adds it to views, and sends
        // a tap to the tapped GridItem's jump().
        val gv_application = GridView(context)
        val adapter = ApplyGridAdapter()
        gv_application.numColumns = 3
        gv_application.selector = ColorDrawable(Color.TRANSPARENT)
        gv_application.adapter = adapter
        views.add(gv_application)
        gv_application.setOnItemClickListener { _, _, position, _ ->
            (gv_application.adapter.getItem(position) as? GridItem)?.jump()
        }
        return adapter
    }


    /**
     * 第一排 UI (协作项目 我要提名 阳光公约)
     *
     */
    private fun createData(listTemp3: MutableList<out ExModule>?, isShowPub: String?, sunAgent: String?, xskj: String?) {
        // The order of the adds is the order shown on screen. The first three entries are always
        // added; the rest depend on conditions.
        mData.clear()
        mData.add(object : GridItem(context.resources.getString(R.string.cooperate_project),
                R.drawable.icon1_h) {
            override fun jump() {
                // This entry, like most below, acts only when User.checkLogin returns true.
                if (User.checkLogin(MyApplication.ctx)) {
                    VesselFActivity.start(context as Activity, NewHousesDetailFragment::class.java, null)
                }
            }
        })
        mData.add(object : GridItem(context.resources.getString(R.string.my_promote), R.drawable.icon2_h) {
            override fun jump() {
                if (User.checkLogin(MyApplication.ctx)) {
                    // The tap does not open a screen here; it posts the MAIN_1 string on the
                    // default EventBus for a subscriber to handle.
                    EventBus.getDefault().post(MAIN_1)
                }
            }
        })
        mData.add(object : GridItem(context.resources.getString(R.string.want_promote), R.drawable.icon3_h) {
            override fun jump() {
                if (!User.checkLogin(MyApplication.ctx)) {
                    return
                }
                ClientPoolActivity.startPromote(MyApplication.ctx)
            }
        })
        // 根据isFx字段分享来了解是否显示我要报名
        if ("0" == SharedPreferenceUtils.getPrefString(context, "isFx") && User.getUser() != null) {
            // The sign-up entry appears only when the "isFx" preference is "0", a user exists, and
            // that user's role is "A".
            val user = User.getUser()
            if ("A" == user.role) {
                mData.add(getItem(R.string.sign_up_to_join_in, R.drawable.qyjm, SigningUpActivity::class.java))
            }
        }
        mData.add(getItem(R.string.result_ranking, R.drawable.icon6_h, PlayerRankingActivity::class.java))
        // The online-space entry needs both a Chinese locale and a non-empty xskj.
        if (UtilTools.isZh(context) && StringUtil.isNotNullOrEmpty(xskj)) {//中文
            mData.add(object : GridItem(context.resources.getString(R.string.xskj), R.drawable.xskj) {
                override fun jump() {
                    if (!User.checkLogin(MyApplication.ctx)) {
                        return
                    }
                    val intent = getIntent(HWebViewActivityForXSKJ::class.java)
                    // uid and cid are joined with "&", so xskj is expected to already hold a query
                    // part.
                    intent.putExtra("URL", xskj + "&uid=" + User.getUser()?.userID + "&cid=" + User.getUser()?.companyID)
                    MyApplication.ctx.startActivity(intent)
                }
            })
        }
        // Only the exact value "1" adds the cooperation-public entry; null or any other value
        // leaves it out.
        if ("1" == isShowPub) {
//是否展示协作公告 0不显示 ,1显示
            mData.add(object : GridItem(context.resources.getString(R.string.cooperation_public), R.drawable.icon5_h) {
                override fun jump() {
                    if (User.checkLogin(MyApplication.ctx)) {
                        EventBus.getDefault().post(MAIN_2)
                    }
                }
            })
        }
        // Client management is added only if the user is logged in when the list is built, and
        // setClientPoolBadge relies on this entry being present.
        if (User.getUser() != null && User.isLogin()) {// 登录状态时显示客户管理
            mData.add(object : GridItem(context.resources.getString(R.string.client_managment), R.drawable.khgl_h) {
                override fun jump() {
                    if (!User.checkLogin(MyApplication.ctx))
                        return
                    ClientPoolListActivity.startPool(MyApplication.ctx)
                }
            })
        }

        // The sunshine-convention entry appears only when sunAgent is non-empty.
        if (StringUtil.isNotNullOrEmpty(sunAgent)) {
            mData.add(object : GridItem(context.resources.getString(R.string.sunshine_convention),
                    R.drawable.icon4_h) {
                override fun jump() {
                    if (!User.checkLogin(MyApplication.ctx)) {
                        return
                    }
                    val intent = getIntent(HWebViewActivityForYGGY::class.java)
                    // If the saved "sunshineConventionIsAgree" preference is "1", "?isAgree=1" is
                    // added to the URL; otherwise the plain sunAgent URL is used.
                    if ("1" == SharedPreferenceUtils.getPrefString(MyApplication.ctx, "sunshineConventionIsAgree") && StringUtil.isNotNullOrEmpty(sunAgent)) {
                        intent.putExtra("URL", sunAgent + "?isAgree=1")
                    } else {
                        intent.putExtra("URL", sunAgent)
                    }
                    MyApplication.ctx.startActivity(intent)
                }
            })
        }

        // 加入服务端下发的扩展模块
        if (listTemp3 != null && listTemp3.size > 0) {
            // Server modules are added after all built-in entries. Each title is chosen by the
            // locale at the moment the list is built.
            for (module in listTemp3) {
                mData.add(object : GridItem(if (UtilTools.isZh(MyApplication.ctx))
                    module.moduleName
                else
                    module.moduleNameEn, module.moduleIcon) {
                    override fun jump() {
                        val intent = getIntent(HWebViewActivity::class.java)
                        // 需要登录的模块先校验登录
                        if (module.isNeedLogin == "1" && !User.checkLogin(MyApplication.ctx)) {
                            return
                        }
                        // The module URL gets "?u=" followed by the token from
                        // UtilTools.getJFSCToken().
                        intent.putExtra("URL", module.moduleUrl + "?u=" + UtilTools.getJFSCToken())
                        MyApplication.ctx.startActivity(intent)
                    }
                })
            }
        }
    }

    /**
     * Items made here pass a target class to the GridItem constructor instead of overriding
     * jump().
     */
    private fun getItem(stringRes: Int, imgRes: Int, c: Class<*>? = null): GridItem {
        return GridItem(context.resources.getString(stringRes), imgRes, c)
    }


    /**
     * These are the tags posted by the menu entries. Subscribers tell them apart by comparing the
     * posted string.
     */
    companion object {//静态内部类
        /** EventBus TAG(跳转主界面)  我要提名页面 */
        val MAIN_1 = "MAIN_1_LHW"
        /** EventBus TAG(跳转主界面)  协作公约页面 */
        val MAIN_2 = "MAIN_2_LHW"
    }


}
