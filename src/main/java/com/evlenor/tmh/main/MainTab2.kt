/*
 * Hosts a main screen whose bottom tab bar (layout1 to layout4) is inflated under the activity
 * content and switches tab fragments by showing and hiding them. Fragments are looked up by class
 * simple name, and curF and curV remember the visible fragment and the selected tab view. String
 * events from EventBus drive language refresh, logout, login and jumps to a tab. onView registers
 * for events, builds the bar, shows the home tab, asks once about push and checks for a newer app
 * version. Push start-up is gated by the stored "ifPush" value that the push dialog writes.
 */
package com.evlenor.tmh.main

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import cn.jpush.android.api.JPushInterface

import com.android.util.SharedPreferenceUtils
import com.android.util.StringUtil
import com.evlenor.frame.MyApplication
import com.evlenor.jpushdemo.PushUtil
import com.evlenor.model.User
import com.evlenor.model.WebViewConfig
import com.evlenor.tmh.CooperationPublicFragment
import com.evlenor.tmh.HomeFragment
import com.evlenor.tmh.LoginNewActivity
import com.evlenor.tmh.MyClientsFragment
import com.evlenor.tmh.R
import com.evlenor.tmh.base.BaseToolbarActivity
import com.evlenor.tmh.base.HttpFragment
import com.evlenor.tmh.base.UpdateDialog
import com.evlenor.tmh.main.adapter.ApplyAdapter
import com.evlenor.tmh.net.BiConsumer
import com.evlenor.tmh.net.service.Api
import com.evlenor.view.AutoTextView
import com.evlenor.view.PermissionDialog

import de.greenrobot.event.EventBus

import java.io.File
import java.net.URLEncoder

import kotlinx.android.synthetic.main.main_tab.*

class MainTab2 : BaseToolbarActivity() {

    override fun isInsertToolBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Pairs with the register call in onView so that a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    override fun onView() {
        EventBus.getDefault().register(this)
       setView()
        // Must run after setView, because the default tab view layout1 exists only once main_tab
        // has been inflated.
        switchFragment()
        checkPush()
        checkVersion()
    }

    private fun mJPushInit() {
        // JPush is initialised only when "ifPush" is "1", which the positive button of the dialog
        // in checkPush stores; a logged-in user also gets the stored tmhUserID as alias.
        if ("1" == SharedPreferenceUtils.getPrefString(MyApplication.ctx, "ifPush")) {
            // 初始化极光推送
            JPushInterface.init(application)
            if (User.isLogin()) {
                PushUtil.getInstance(application).setAlias(application, SharedPreferenceUtils.getPrefString(application, "sys", "tmhUserID"))
            }


        }
    }


    // greenrobot EventBus delivers posted events to methods named onEventMainThread on the main
    // thread; unmatched strings are ignored.
    fun onEventMainThread(event: String?) {
        when (event) {
            "EVENT_REFRESH_LANGUAGE" -> {
                layout1.setText(R.string.home)
                layout2.setText(R.string.my_promote)
                layout3.setText(R.string.cooperation_public)
                layout4.setText(R.string.person)
                // Tab labels are reset above; language() also rebuilds every fragment so they
                // reload their texts.
                language()
            }
            "FHTLOGGOUT" -> {
                if (layout3.visibility == View.VISIBLE) {
                    layout3.visibility = View.GONE
                }
                // Returns to the home tab with the default arguments; does nothing if home is
                // already the selected tab.
                switchFragment()
                attr()
                if (!User.isLogin()) {
                    startActivity(Intent(this, LoginNewActivity::class.java))
                }

            }
            "FHTLOGINSUCCESS" -> {
                loginSuccess()
            }
            "FHTREFRESHLIST" -> {
                loginSuccess()

            }
            // Tab jumps posted with these constants still go through the login check.
            ApplyAdapter.MAIN_1 -> {
                switchAndCheckFragment(MyClientsFragment::class.java, layout2)
            }
            ApplyAdapter.MAIN_2 -> {
                switchAndCheckFragment(CooperationPublicFragment::class.java, layout3)
            }
        }
    }

    private fun loginSuccess() {
        //是否显示报备
        layout3.visibility = if ("1" == User.getUser()?.isShowPub) View.VISIBLE else View.GONE

        switchFragment()
        mJPushInit()
        attr()
    }

    // curV is compared in switchFragment to skip re-selecting the same tab; curF is the fragment
    // hidden on the next switch.
    private var curV: View? = null
    private var curF: Fragment? = null
    private fun setView() {
        val content = findViewById<View>(android.R.id.content)
        val parent = content.parent as LinearLayout
        content.setBackgroundColor(resources.getColor(R.color.main_bg_gray))
        content.post {
            val params = content.layoutParams as LinearLayout.LayoutParams
            params.height = 0
            params.weight = 1.0f
            //这段代码是将content的布局参数更改为高度为0，权重为1，这样LinearLayout布局就会将改布局占满除了添加的布局之外的剩余空间
            content.layoutParams = params
            //重新赋值
        }
        // Inflated without attaching and then added after the content view, so the tab bar follows
        // the content in the parent LinearLayout.
        val child = layoutInflater.inflate(R.layout.main_tab, parent, false)
        parent.addView(child)
        layout1.setOnClickListener {
            switchFragment()
        }
        layout2.setOnClickListener {
            switchAndCheckFragment(MyClientsFragment::class.java, it)
        }
        //是否显示报备
        layout3.visibility = if ("1" == User.getUser()?.isShowPub) View.VISIBLE else View.GONE
        layout3.setOnClickListener {
            switchAndCheckFragment(CooperationPublicFragment::class.java, it)
        }
        layout4.setOnClickListener {
            switchAndCheckFragment(MyCenterFragment::class.java, it)
        }


    }


    fun switchAndCheckFragment(tag: Class<out Fragment>, v: View) {
        // Switches only when User.checkLogin returns true for this context.
        if (User.checkLogin(context))
            switchFragment(tag, v)
    }

    // Example: the first switch from home to MyClientsFragment adds a new fragment tagged
    // "MyClientsFragment", hides home, selects layout2 and deselects layout1; a later switch back
    // only shows the existing fragment.
    private fun switchFragment(tag: Class<out Fragment> = HomeFragment::class.java, v: View = layout1) {
        // The check compares tab views, not fragment classes, so tapping the current tab again
        // does nothing.
        if (curV == v) {
            return
        }
        val manager = supportFragmentManager
        var f = manager.findFragmentByTag(tag.simpleName)
        val transaction = manager.beginTransaction()
        if (f == null) {
            f = addFragment(tag, transaction)
        } else {
            transaction.show(f)
        }
        curF?.let {
            transaction.hide(it)
        }
        // commitAllowingStateLoss does not throw if the switch happens after the activity state
        // was saved.
        transaction.commitAllowingStateLoss()
        curF = f
        v.isSelected = true
        curV?.isSelected = false
        curV = v
    }

    private fun addFragment(tag: Class<out Fragment>, transaction: FragmentTransaction): Fragment {
        // Reflection needs a public no-argument constructor on the fragment class.
        val fragment = tag.newInstance() as Fragment
        transaction.add(android.R.id.content, fragment, tag.simpleName)
        return fragment
    }

    private fun attr(tag: Class<out Fragment> = HomeFragment::class.java) {
        val manager = supportFragmentManager
        var f = manager.findFragmentByTag(tag.simpleName)
        // Does nothing when no fragment with that tag has been added yet or when it is not an
        // HttpFragment.
        if (f is HttpFragment) {
            f.attr()
        }
    }

    private fun language() {
        val manager = supportFragmentManager
        val iterator = manager.fragments.iterator()
        val transaction = manager.beginTransaction()
        while (iterator.hasNext()) {
            transaction.remove(iterator.next())
            iterator.remove()
        }

        // commitNow removes the fragments right away, so the following switchFragment cannot find
        // the old instances by tag and creates new ones.
        transaction.commitNow()
        val tag = curF?.javaClass ?: HomeFragment::class.java
        // Clearing curF and curV stops switchFragment from hiding a removed fragment or returning
        // early for the same tab.
        curF = null
        var v = curV ?: layout1

        curV = null
        switchFragment(tag, v)
    }


    private fun checkVersion() {
        val config = WebViewConfig.getConfig()
        if (config == null) {
            // Without a cached config the version is requested and the reply is passed to
            // showUpdateDialog.
            request(getService(Api::class.java).checkVersion(), false, null, BiConsumer(::showUpdateDialog))
            return
        }
        showUpdateDialog(config)
    }

    private fun showUpdateDialog(t1: WebViewConfig?, t2: Any? = null) {
        // The dialog appears only when the remote version is newer: "7.6" gives [7,6] against
        // [7,5,7], 5-6 = -1, so it is shown; a null remote gives [1,0], 7-1 = 6, so it is not.
        if (compareVersion("7.5.7", t1?.appVersion) >= 0) {
            return
        }
        // The download address ends with the URL-encoded app install name.
        UpdateDialog(context, "https://app-download.example/crm/AppDownLoad"
                + File.separator
                + URLEncoder.encode(getString(R.string.appInstallName)),
                t1?.appVersion)
                .show()
    }


    private fun checkPush() {
        // The dialog appears only while no choice is stored; either button stores "1" or "0", so
        // it is asked once.
        if (!StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(context,
                        "ifPush"))) {
            val dialog = PermissionDialog(this,
                    getString(R.string.if_open_push_message),
                    getString(R.string.ok4), getString(R.string.no4),
                    object : PermissionDialog.DiaClickListener {
                        override fun positiveButton() {
                            JPushInterface.resumePush(context)
                            JPushInterface.init(context)
                            SharedPreferenceUtils.setPrefString(context, "ifPush", "1")
                        }

                        override fun negativeButton() {
                            if (!JPushInterface.isPushStopped(context)) {
                                JPushInterface.stopPush(context)
                            }
                            SharedPreferenceUtils.setPrefString(context, "ifPush", "0")
                        }
                    })
            dialog.setConfrim(getString(R.string.ok4))
            dialog.setCancel(getString(R.string.no4))
            dialog.show()
        }
    }

    // 按“.”分段逐段比较版本号
    private fun compareVersion(current: String?, remote: String?): Int {
        val a = getVersion(current)
        val b = getVersion(remote)
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (diff != 0) {
                return diff
            }
        }
        return 0
    }

    private fun getVersion(appVersion: String?): List<Int> {
        // A null or empty version is read as [1,0].
        if (TextUtils.isEmpty(appVersion)){
            return listOf(1, 0)
        }
        // Non-numeric segments become 0, so "7.x.2" gives [7,0,2].
        return appVersion!!.split(".").map { it.trim().toIntOrNull() ?: 0 }
    }

}
