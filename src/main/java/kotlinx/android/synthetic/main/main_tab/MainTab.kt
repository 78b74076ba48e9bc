// Stand-in for what the Kotlin Android Extensions plugin generated for layout main_tab (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.main_tab

import android.app.Activity
import android.widget.TextView
import com.evlenor.tmh.R

// main_tab 布局中按 id 查找的视图
val Activity.layout1: TextView get() = findViewById<TextView>(R.id.layout1)!!
val Activity.layout2: TextView get() = findViewById<TextView>(R.id.layout2)!!
val Activity.layout3: TextView get() = findViewById<TextView>(R.id.layout3)!!
val Activity.layout4: TextView get() = findViewById<TextView>(R.id.layout4)!!
