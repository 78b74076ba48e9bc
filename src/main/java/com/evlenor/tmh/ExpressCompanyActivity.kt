/*
 * Shows a searchable list of express companies and returns the tapped company's name to the
 * activity that started it. When the view is built, the full list is loaded from the server into
 * datas and shown through the adapter. Each edit in the search box either restores that full list
 * or shows a filtered copy of it. The empty view and the list view are toggled to match what is
 * shown. Tapping an item ends the screen with RESULT_OK and the name stored under EXPRESS_COMPANY.
 */
package com.evlenor.tmh

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.android.util.TextChanger
import com.evlenor.adapter.ExpressCompanyRVAdapter
import com.evlenor.model.ExpressBean
import com.evlenor.tmh.base.BaseToolbarActivity
import com.evlenor.tmh.databinding.ActivityExpresscompanyBinding
import com.evlenor.tmh.net.BiConsumer
import com.evlenor.tmh.net.service.YJApi

class ExpressCompanyActivity : BaseToolbarActivity() {
    companion object {
        const val EXPRESS_COMPANY = "expressName"
        const val EXPRESS_REQUESTCODE = 1001

        /**
         * Starts this screen for a result under EXPRESS_REQUESTCODE, so the caller's result
         * callback receives the chosen name with that code.
         */
        fun launch(context: Activity) {
            ActivityCompat.startActivityForResult(
                context,
                Intent(context, ExpressCompanyActivity::class.java),
                EXPRESS_REQUESTCODE,
                null
            )
        }
    }

    var binding: ActivityExpresscompanyBinding? = null

    override fun onView() {
        super.onView()
        binding = DataBindingUtil
                .setContentView<ActivityExpresscompanyBinding>(
                        this,
                        R.layout.activity_expresscompany
                )
        val manager = LinearLayoutManager(this)
        binding!!
                .listView.layoutManager = manager

        adapter = ExpressCompanyRVAdapter(this)
        binding!!
                .listView.adapter = adapter
        // Loads the list once per onView. A null or empty reply shows the empty view and leaves
        // datas null, so any later search finds nothing.
        request(getService<YJApi>(YJApi::class.java).expressList, true, null,
                BiConsumer<ArrayList<ExpressBean>> { list, _ ->
            if (list != null && list.size > 0) {
                binding!!
                        .empty.visibility = View.GONE
                datas = list
                adapter!!.setData(list)
            } else {
                binding!!
                        .empty.visibility = View.VISIBLE
            }
        })
        adapter!!.setItemClickListener(object : ExpressCompanyRVAdapter.OnItemClickListener {
            override fun onItemClick(entity: ExpressBean?) {
                // A null entity is ignored; otherwise the name is returned and the screen closes.
                entity?.apply {
                    val intent = Intent()
                    intent.putExtra(EXPRESS_COMPANY, entity.companyName)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
        binding!!.search.addTextChangedListener(object : TextChanger() {
            override fun afterEditChanged(s: Editable?) {
                // Clearing the search restores the full list, and the list view is shown again
                // because a search with no match hides it.
                if (TextUtils.isEmpty(s)) {
                    binding!!
                            .empty.visibility = if (datas?.isNotEmpty() == true) View.GONE else View.VISIBLE
                    adapter!!.setData(datas)
                    binding!!
                            .listView.visibility = View.VISIBLE
                } else {
                    val newDatas = ArrayList<ExpressBean>()
                    // The list may not have loaded yet; filter nothing then
                    for (expressBean in datas ?: emptyList()) {
                        // The match is a case-sensitive substring test, so typing "EMS" matches
                        // "China EMS" but not "ems".
                        if (expressBean.companyName!!.contains(s.toString())) {
                            newDatas.add(expressBean)
                        }
                    }
                    if (newDatas.size > 0) {
                        binding!!
                                .empty.visibility = View.GONE
                        adapter!!.setData(newDatas)
                        binding!!
                                .listView.visibility = View.VISIBLE
                    } else {
                        binding!!
                                .listView.visibility = View.GONE
                        binding!!
                                .empty.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    var adapter: ExpressCompanyRVAdapter? = null

    /**
     * The unfiltered server list; each search filters from it rather than from the previous
     * result, so deleting characters widens the matches again.
     */
    var datas: List<ExpressBean>? = null
}
