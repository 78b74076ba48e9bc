/*
 * Renders follow-up log entries as a timeline through the HAdapter base, one list_item_follow_log
 * row per FollowLog. Each row shows the log type and hides the message, operator or time block
 * when its value is null or empty. The first row's dot is blue and the rest are gray, and the
 * connecting line is hidden on the last row.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.FollowLog;
import com.evlenor.tmh.R;

import java.util.List;

public class FollowLogAdapter extends HAdapter<FollowLog> {
    private Context ctx;
    /**
     * The list passed to the constructor, used to find the last row, so it must hold the same
     * entries the base class shows.
     */
    private List<FollowLog> datas;

    public FollowLogAdapter(Context context, List<FollowLog> list) {
        super(context, list, R.layout.list_item_follow_log);
        ctx = context;
        datas = list;

    }

    @Override
    public void setItemView(HViewHolder mHolder, FollowLog data, int position) {
        TextView LogType = mHolder.findViewById(R.id.LogType);
        LinearLayout msg_ll = mHolder.findViewById(R.id.msg_ll);
        TextView msg = mHolder.findViewById(R.id.msg);
        LinearLayout operator_ll = mHolder.findViewById(R.id.operator_ll);
        TextView operator = mHolder.findViewById(R.id.operator);
        LinearLayout operating_time_ll = mHolder.findViewById(R.id.operating_time_ll);
        TextView operating_time = mHolder.findViewById(R.id.operating_time);
        TextView line = mHolder.findViewById(R.id.line);
        TextView dot = mHolder.findViewById(R.id.dot);

        LogType.setText(data.getLogType());
        // The message falls back to the YuYueAdd value when empty; with neither, the whole block
        // is hidden. Each branch sets visibility, so reused rows keep no old state.
        if (StringUtil.isNotNullOrEmpty(data.getMsg())) {
            msg_ll.setVisibility(View.VISIBLE);
            msg.setText(data.getMsg());
        } else if (StringUtil.isNotNullOrEmpty(data.getYuYueAdd())) {
            msg_ll.setVisibility(View.VISIBLE);
            msg.setText(data.getYuYueAdd());
        } else {
            msg_ll.setVisibility(View.GONE);
        }
        if (StringUtil.isNotNullOrEmpty(data.getCreateBy())) {
            operator_ll.setVisibility(View.VISIBLE);
            operator.setText(data.getCreateBy());
        } else {
            operator_ll.setVisibility(View.GONE);
        }
        if (StringUtil.isNotNullOrEmpty(data.getCreateDate())) {
            operating_time_ll.setVisibility(View.VISIBLE);
            operating_time.setText(data.getCreateDate());
        } else {
            operating_time_ll.setVisibility(View.GONE);
        }
        // Only position 0 gets the blue dot.
        if (position == 0) {
            dot.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_circle_blue));
        } else {
            dot.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_circle_gray));
        }

        // With 3 entries, position 2 hides its line while 0 and 1 show it; INVISIBLE keeps the
        // line's space in the layout.
        if (position == datas.size() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

}
