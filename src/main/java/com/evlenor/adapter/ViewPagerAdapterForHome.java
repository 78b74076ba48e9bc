/*
 * Feeds a ViewPager one page per grid view, from a list that add replaces wholesale. Because
 * getItemPosition returns POSITION_NONE, the pager treats every old page as gone once add notifies
 * it, and then instantiates pages from the new list.
 */
package com.evlenor.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewPagerAdapterForHome extends PagerAdapter {

    private List<GridView> gridList = new ArrayList<>();

    public void add(List<GridView> list) {
        Iterator<GridView> it = gridList.iterator();
        while (it.hasNext()) {
            View v = it.next();
            // Each old grid is detached from any parent still holding it before it is dropped,
            // since a View that has a parent cannot be added to another container.
            ViewGroup p = (ViewGroup) v.getParent();
            if (p != null)
                p.removeView(v);
            it.remove();
        }
        gridList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gridList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(gridList.get(position));
        return gridList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == (arg1);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
