// Stand-in for what the Kotlin Android Extensions plugin generated for layout activity_client_pool_list (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_client_pool_list

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.android.view.PullListView
import com.evlenor.tmh.R

// activity_client_pool_list 布局中按 id 查找的控件
val Activity.v_list: PullListView get() = findViewById(R.id.v_list)
val Activity.v_no_data: View get() = findViewById(R.id.v_no_data)
val Activity.v_search: EditText get() = findViewById(R.id.v_search)
val Activity.v_add: View get() = findViewById(R.id.v_add)
val Activity.v_back: View get() = findViewById(R.id.v_back)
