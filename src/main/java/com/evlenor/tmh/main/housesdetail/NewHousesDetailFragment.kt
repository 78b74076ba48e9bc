/*
 * Shows a searchable, paged list of NewProperty items inside a pull-to-refresh layout. onView
 * wires the list, the refresh and load-more gestures and the keyboard search action, then starts
 * the first load. Every path goes through load, which requests one page with the current keyword
 * and passes the result to the adapter.
 */
package com.evlenor.tmh.main.housesdetail

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.evlenor.model.NewProperty
import com.evlenor.tmh.R
import com.evlenor.tmh.base.HttpFragment
import com.evlenor.tmh.base.Inflater
import com.evlenor.tmh.main.adapter.IntentAreaAdapter
import com.evlenor.tmh.net.BiConsumer
import com.evlenor.tmh.net.service.HomeApi
import com.evlenor.view.AutoEditText
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

@Inflater(R.layout.fragment_houses_detail)
class NewHousesDetailFragment : HttpFragment() {
    private lateinit var mAdapter:IntentAreaAdapter

    // 支持库 28 的 Fragment 没有 requireView
    private fun requireView(): View = view!!

    override fun onView(v: View) {
        activity?.let {
            it.setTitle(R.string.cooperate_project)
        }
        LinearLayoutManager(activity).also {
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager=it
        }
        // mAdapter is lateinit and must be set here before any load, because the load-more
        // listener and the result callback both read it.
        mAdapter= IntentAreaAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter=mAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setBackgroundColor(Color.WHITE)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                load(false,1)
            }

        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                // Asks for the page after the adapter's pageIndex: with pageIndex 2 it requests
                // page 3.
                load(false,mAdapter.pageIndex+1)
            }
        })
        requireView().findViewById<AutoEditText>(R.id.keyword).setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                 // Only the search action starts a new first-page query with progress shown.
                 // Returning false leaves the event unconsumed.
                 if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    load(true,1)
                }
                return false
            }

        })
        load(true,1)
    }

    private fun load(progress:Boolean,pageIndex:Int){
       // The keyword is read when the request is built, so refresh and load-more use the text
       // typed at that moment.
       request(getService(HomeApi::class.java).getNewIntentAreaList(pageIndex,requireView().findViewById<AutoEditText>(R.id.keyword).text),progress, null,BiConsumer<ArrayList<NewProperty>>{
           list,obj->
           mAdapter.loadComplete(requireView().findViewById<SmartRefreshLayout>(R.id.refresh),pageIndex,list)
       })

    }
}
