/*
 * Lists visitors not yet reminded, ten per page, in a pull-to-refresh recycler view. Refresh
 * reloads page 1, load-more asks for the page after the adapter's current index, and each result
 * goes to the adapter's loadComplete with the refresh layout. Tapping a row or its phone number
 * calls setVisitorRemind, which posts that visitor's record id and, on success, flags the visitor
 * as reminded and redraws that one row. The phone path opens the dialer at once, without waiting
 * for that request.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.evlenor.adapter.VisitorRemAdapter;
import com.evlenor.model.UnRemindVisitor;
import com.evlenor.model.User;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.DividerDecoration;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wg.lcy.http.APIException;
import wg.lhw.gallery.model.RecordList;

@Inflater(R.layout.refresh_recycler_view)
public class VisitorRemActivity extends BaseToolbarActivity {
    @ViewInject(R.id.refresh)
    private SmartRefreshLayout mRefresh;
    @ViewInject(R.id.recycler)
    private RecyclerView mRecycler;

    private VisitorRemAdapter mAdapter;

    @Override
    protected void setContentView() {
        super.setContentView();
        mRefresh.setBackgroundColor(Color.WHITE);
        DividerDecoration decoration = new DividerDecoration(0xFFF8F9FF, 11.0F, true);
        mRecycler.addItemDecoration(decoration);
        // The anonymous adapter subclass routes phone taps back to the activity, so marking and
        // dialing share its request handling.
        mAdapter = new VisitorRemAdapter() {
            @Override
            protected void tel(String tel, UnRemindVisitor visitor, int position) {
                VisitorRemActivity.this.setVisitorRemind(visitor, position);
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
        };
        mRecycler.setAdapter(mAdapter);

        // Page numbering starts at 1; only the first load below passes true to show a dialog,
        // while refresh and load-more pass false.
        mRefresh.setOnRefreshListener(refreshLayout -> getUnRemindVisitorList(1, false));
        mRefresh.setOnLoadMoreListener(refreshLayout -> getUnRemindVisitorList(mAdapter.getPageIndex() + 1, false));

        mAdapter.setOnItemClickListener((v, visitor, position) -> setVisitorRemind(visitor, position));

        getUnRemindVisitorList(1, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointConstance.buriedEvent(this, "P00216", getResources().getString(R.string.fktx_page),
                "E00025", false, getClass().getName(), "", "", "", "", "");
    }

    @Override
    public void apiError(APIException e, Object tag) {
        // A toast appears only when the exception carries a non-empty error text; otherwise
        // nothing is shown.
        if (e != null && !TextUtils.isEmpty(e.getErr()))
            UIUtil.showToast(getContext(), e.getErr());
    }

    public void getUnRemindVisitorList(int pageIndex, boolean isShowDialog) {
        User user = User.getUser();
        // When the "isFx" preference equals "1" the appid is "tmh", and for any other value it is
        // "WDTM"; setVisitorRemind uses the same rule.
        String appid = "1".equals(SharedPreferenceUtils.getPrefString(this,"isFx")) ? "tmh" : "WDTM";
        request(getService(Api.class).getUnRemindVisitorList(
                appid, user.getUserID(), user.getCompanyID(), pageIndex, "10"), isShowDialog, null,
                (result, tag) -> mAdapter.loadComplete(mRefresh, pageIndex, result));
    }

    private void setVisitorRemind(UnRemindVisitor unRemindVisitor, int position) {
        RecordList recordList = new RecordList();
        // Each call sends a RecordList that holds only this visitor's record id.
        recordList.getRecordList().add(unRemindVisitor.getRecordId());
        String appid = "1".equals(SharedPreferenceUtils.getPrefString(this,"isFx")) ? "tmh" : "WDTM";
        request(getService(Api.class).setVisitorRemind(appid, recordList), true, null, (result, tag) -> {
            // The visitor's flag and its row change only in the success callback of the request.
            unRemindVisitor.setIsRemind(1);
            mAdapter.notifyItemChanged(position);
        });
    }
}
