/*
 * Pages through one or more records with a ViewPager and DyDetailsAdapter. The ids come from a
 * single "RecordId" extra or, when that is empty, the "mRecordIds" list; "CommissionState"
 * (default 1) and "CurPosition" (default -1) go to the adapter too. On finish, if the adapter
 * reports a removed position, a "REFRESH_LIST" event is posted so the list can refresh.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.evlenor.service.UtilTools;
import com.evlenor.tmh.adapter.DyDetailsAdapter;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.helper.ZoomOutPageTransformer;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

@Inflater(R.layout.activity_dy_details)
public class DyDetailsActivity extends BaseToolbarActivity {

    private DyDetailsAdapter mAdapter;

    @ViewInject(R.id.recommend_appointment_pager)
    private ViewPager pager;

    private ArrayList<String> mRecordIds;

    private int CurPosition = -1;

    @Override
    protected void onView() {
        // Leaves a 15 dp gap between pages and keeps up to three pages on each side of the current
        // one alive.
        pager.setPageMargin(UtilTools.dip2px(15));
        pager.setOffscreenPageLimit(3);
        Intent intent = getIntent();
        String recordId = intent.getStringExtra("RecordId");
        // A single "RecordId" takes priority over the list extra.
        if (!TextUtils.isEmpty(recordId)) {
            mRecordIds = new ArrayList<>(1);
            mRecordIds.add(recordId);
        } else {
            mRecordIds = intent.getStringArrayListExtra("mRecordIds");
        }
        CommissionState = intent.getIntExtra("CommissionState", 1);
        CurPosition = intent.getIntExtra("CurPosition", -1);
        mAdapter = new DyDetailsAdapter(getSupportFragmentManager(), mRecordIds, CommissionState, CurPosition);
        pager.setAdapter(mAdapter);
        pager.setPageTransformer(true, new ZoomOutPageTransformer(), 0);
        // Page 0 is already shown, so only a positive position needs moving; the default -1 stays
        // on the first page.
        if (CurPosition > 0)
            pager.setCurrentItem(CurPosition);
    }

    @Override
    public void finish() {
        if (mAdapter != null) {
            String pre = mAdapter.getRemovePos();
            // For example, with CurPosition -1, getRemovePos "2" and CommissionState 1 this posts
            // "REFRESH_LIST,2,2"; with CurPosition 4 it posts "REFRESH_LIST,4,2".
            if (!TextUtils.isEmpty(pre))
                EventBus.getDefault().post("REFRESH_LIST," + (CurPosition == -1 ? pre : CurPosition) + "," + (CommissionState + 1));
        }
        super.finish();
    }

    private int CommissionState;
}
