/*
 * Hosts a one-page registration screen: a ViewPager whose only page is FragmentFxRegister, with a
 * SecondBar tab strip bound to the same pager. Leaving the screen by the back key or by a
 * "CLOSE_ACTIVITY" string event first writes "0" to the "wechat" preference and then finishes.
 */
package com.evlenor.tmh.register

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.util.SparseArray
import com.android.util.SharedPreferenceUtils
import com.evlenor.frame.MyApplication
import com.evlenor.service.TopBarUtil
import com.evlenor.tmh.FragmentFxRegister
import com.evlenor.tmh.R
import com.evlenor.tmh.base.BaseToolbarActivity
import com.evlenor.tmh.base.Inflater
import com.evlenor.view.SecondBar

@Inflater(R.layout.activity_new_register)
class NewRegisterActivity : BaseToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pager must have its adapter before bindPager runs on the next line, so the bar sees
        // the page.
        findViewById<ViewPager>(R.id.pager).adapter = adapter
        findViewById<SecondBar>(R.id.secondBar).bindPager(findViewById(R.id.pager))
    }

    /**
     * Each read of this getter builds a new adapter with its own empty cache; onCreate reads it
     * only once.
     */
    private val adapter: FragmentPagerAdapter
        get() = object : FragmentPagerAdapter(supportFragmentManager) {
            private val fs = SparseArray<Fragment>(1)
            // Pages are created on first request and kept in fs by position, so repeat calls
            // return the same fragment.
            override fun getItem(position: Int): Fragment {
                var f = fs[position]
                if (f == null) {
                    if (position == 0) {
                        f = FragmentFxRegister()
                    }
                    fs.put(position, f)
                }
                return f
            }

            // With a count of 1, the pager only ever asks for position 0.
            override fun getCount(): Int {
                return 1
            }
        }

    override fun modifyStatusBar() {
        TopBarUtil.setBarTextColorDark(this, true)
        TopBarUtil.setStatusBarColor(this, R.color.white)
    }

    override fun onBackPressed() {
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "wechat", "0")
        finish()
    }

    /**
     * Only the exact string "CLOSE_ACTIVITY" is handled; any other string is ignored.
     */
    fun onEventMainThread(event: String) {
        when (event) {
            "CLOSE_ACTIVITY" -> {
                SharedPreferenceUtils.setPrefString(MyApplication.ctx, "wechat", "0")
                finish()
            }
        }
    }
}
