/*
 * Base for screens that show a paged list in a RecyclerView inside a SmartRefreshLayout.
 * Subclasses name the item and adapter types as type arguments and supply getRequest. initAdapter
 * builds the adapter from the second type argument, wires pull-to-refresh and load-more to load,
 * then loads the first page. Each result goes to the adapter's loadComplete together with the
 * offset it was requested with.
 */
package com.evlenor.tmh.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.evlenor.adapter.BaseRecyclerAdapter2;
import com.evlenor.tmh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class UniversalRecyActivity<T, V extends BaseRecyclerAdapter2<T>> extends BaseToolbarActivity {
    protected V mAdapter;
    protected SmartRefreshLayout refresh;
    protected RecyclerView recycler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refresh is assigned only in setContentView(), so that must have run by this point.
        refresh.setBackgroundColor(getResources().getColor(R.color.main_bg_gray));
        initAdapter();

    }

    /**
     * May return null to skip a load; offer comes from the adapter's start offset or page index,
     * pageSize from its page size.
     */
    protected abstract Observable<ArrayList<T>> getRequest(int offer, int pageSize);

    @Override
    protected void setContentView() {
        setContentView(R.layout.refresh_recycler_view);
        refresh = findViewById(R.id.refresh);
        recycler = findViewById(R.id.recycler);
    }


    private void load(boolean isLoadMore, final int offer, int pageSize) {
        Observable<ArrayList<T>> observable = getRequest(offer, pageSize);
        if (observable != null) {
            // The callback passes the same offer back to loadComplete along with the refresh
            // layout and the result.
            request(observable, isLoadMore, null,
                    (o, o2) -> mAdapter.loadComplete(refresh, offer, o));
        }
    }

    protected void initAdapter() {
        // Reads the type arguments of the direct superclass, so it works only when the runtime
        // class itself extends this one with concrete types, e.g. UniversalRecyActivity<Item,
        // ItemAdapter> yields ItemAdapter. Otherwise nothing is set up and mAdapter stays null.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            // the adapter class is the second type argument of the concrete subclass
            Type[] types = ((ParameterizedType) superclass).getActualTypeArguments();
            Class<V> clazz = (Class<V>) types[1];
            try {
                // The adapter needs a no-argument constructor; setAccessible lets even a private
                // one be used.
                Constructor<V> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                mAdapter = constructor.newInstance();
                recycler.setAdapter(mAdapter);
                // Refresh always restarts from the adapter's start offset.
                refresh.setOnRefreshListener(refreshLayout -> load(false, mAdapter.mStartOffer, mAdapter.mPageSize));
                if (mAdapter.mPageSize > 0) {
                    // Load more asks for the page after the adapter's current index, e.g. index 2
                    // loads 3; a page size of 0 or less turns load more off.
                    refresh.setOnLoadMoreListener(refreshLayout -> load(false, mAdapter.getPageIndex()+1, mAdapter.mPageSize));
                } else {
                    refresh.setEnableLoadMore(false);
                }
                // onView runs once the adapter is in place, before the first load.
                onView();

                load(true, mAdapter.mStartOffer, mAdapter.mPageSize);
            } catch (Exception e) {
                // A failure while building the adapter is only printed, leaving the list without
                // adapter or listeners.
                e.printStackTrace();
            }
        }
    }
}
