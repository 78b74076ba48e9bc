// Stand-in for what the Kotlin Android Extensions plugin generated for layout fragment_my_center (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_my_center

import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.evlenor.tmh.R
import com.evlenor.view.AutoTextView
import com.evlenor.view.SwitchButton

// fragment_my_center 布局中按 id 查找的视图
private fun <T : View> Fragment.find(id: Int): T = view!!.findViewById<T>(id)!!

/**
 * Each property runs find again on every read and caches nothing. find asserts both the fragment's
 * view and the lookup result, so reading before the view exists, after it is gone, or for an id
 * missing from the layout throws NullPointerException.
 */
val Fragment.toolbarTitle: TextView get() = find(R.id.toolbar_title)
val Fragment.my_info: AutoTextView get() = find(R.id.my_info)
val Fragment.add_distribution_guidelines: AutoTextView get() = find(R.id.add_distribution_guidelines)
val Fragment.account_manage: AutoTextView get() = find(R.id.account_manage)
val Fragment.leaving_list: AutoTextView get() = find(R.id.leaving_list)
val Fragment.alter_pwd: AutoTextView get() = find(R.id.alter_pwd)
val Fragment.setting_language: AutoTextView get() = find(R.id.setting_language)
val Fragment.intent_promote_building: AutoTextView get() = find(R.id.intent_promote_building)
val Fragment.bind_new_device: AutoTextView get() = find(R.id.bind_new_device)
val Fragment.znkf: AutoTextView get() = find(R.id.znkf)
/**
 * The property name differs from the layout id push_switch, as toolbarTitle does from
 * toolbar_title.
 */
val Fragment.pushSwitch: SwitchButton get() = find(R.id.push_switch)
val Fragment.logout: TextView get() = find(R.id.logout)
val Fragment.unbind: TextView get() = find(R.id.unbind)
val Fragment.privacy_rights: TextView get() = find(R.id.privacy_rights)
