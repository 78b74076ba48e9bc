/*
 * Supplies a pager with one details fragment per record id and reuses a fragment when its position
 * comes back. Each fragment starts from a state value. That value is the constructor's
 * CommissionState, unless the fragment at that position has already reported its own value through
 * its callback. The reported positions are kept in a cache, and getRemovePos turns their keys into
 * a dash-separated string.
 */
package com.evlenor.tmh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.evlenor.tmh.fragment.DyDetailsFragment;

import java.util.ArrayList;

public class DyDetailsAdapter extends FragmentPagerAdapter {
    private ArrayList<String> mRecordIds;
    private int CommissionState, CurPos;
    /**
     * Holds the state each fragment reported, by position. A key here overrides CommissionState
     * for that position and is one of the positions that getRemovePos lists.
     */
    private SparseArray<Integer> cache = new SparseArray<>(1);
    private SparseArray<DyDetailsFragment> mCacheFragment;

    public DyDetailsAdapter(FragmentManager fm, ArrayList<String> list, int CommissionState, int curPos) {
        super(fm);
        this.CurPos = curPos;
        this.CommissionState = CommissionState;
        mCacheFragment = new SparseArray<>(5);
        mRecordIds = list;
    }

    @Override
    public int getCount() {
        return mRecordIds != null ? mRecordIds.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment already cached at this position is rebound instead of created again. A cached
        // state beats the default: with CommissionState 2 and cache holding 5 for this position,
        // the fragment gets 5.
        DyDetailsFragment fragment = mCacheFragment.get(position);
        int cache_member = CommissionState;
        Integer integer = this.cache.get(position);
        if (integer != null) {
            cache_member = integer;
        }
        if (fragment == null) {
            fragment = new DyDetailsFragment();
            fragment.setCurPosition(CurPos);
            mCacheFragment.append(position, fragment);
            // The reported member is cast to Integer, so a callback that passes any other type
            // throws ClassCastException here.
            fragment.setCallback((position1, member) -> cache.append(position1, (Integer) member));
            fragment.setCommissionState(cache_member, position);
            fragment.setRecordId(mRecordIds.get(position));
        } else {
            // The existing fragment is removed through its own manager before it is returned again
            // with the current state and a reset record id.
            fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
            fragment.setCommissionState(cache_member,position);
            fragment.resetRecordId(mRecordIds.get(position));
        }
        return fragment;
    }

    /**
     * SparseArray keeps keys sorted, so fragments reporting at positions 3 and then 1 give "1-3".
     * The result is null, not an empty string, when no position has reported.
     */
    public String getRemovePos() {
        StringBuilder sb = null;
        int size = cache.size();
        if (size > 0) {
            sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                sb.append(cache.keyAt(i));
                if (i < size - 1) {
                    sb.append("-");
                }
            }
            return sb.toString();
        }
        return null;
    }

}
