/*
 * Renders withdrawal log entries as a vertical timeline. Each row picks a mark icon and title
 * colour from its log name and date. It shows the date, shows the remark only when present, and
 * draws a connector line to the next row. The list is read directly by position, so getItemCount
 * and every bind use the same list reference given to the constructor.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.model.WalletDetail;
import com.evlenor.tmh.R;

import java.util.List;

public class DullingDetailAdapter extends RecyclerView.Adapter{

    private Context ctx;
    private List<WalletDetail.WithdrawCashLogsBean> list;
    public DullingDetailAdapter(Context context, List<WalletDetail.WithdrawCashLogsBean> data){
        ctx =context;
        this.list = data;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dilling_detail,parent,false);
        return new RecyclerView.ViewHolder(view) {

        };
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives no rows.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView mark = holder.itemView.findViewById(R.id.hock_blue1);
        TextView title = holder.itemView.findViewById(R.id.withdrawal_apply_has_commit);
        TextView date = holder.itemView.findViewById(R.id.date);
        TextView status = holder.itemView.findViewById(R.id.status);
        View line = holder.itemView.findViewById(R.id.line1);
        title.setText(list.get(position).getLogName());
        // Order matters: a log name containing the word for failure wins even when a date is
        // present. Otherwise a non-empty date marks the step as done (blue mark), and an entry
        // with neither gets the gray mark.
        if(StringUtil.isNotNullOrEmpty(list.get(position).getLogName())&&(list.get(position).getLogName().contains("失败"))){
            mark.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.close_red2));
            title.setTextColor(ctx.getResources().getColor(R.color.red12));
        }else if(StringUtil.isNotNullOrEmpty(list.get(position).getCreateDate())){
            mark.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.hock_blue));
            title.setTextColor(ctx.getResources().getColor(R.color.sc_red));
        }else{
            mark.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.hock_gray));
            title.setTextColor(ctx.getResources().getColor(R.color.gray24));
        }
        date.setText(list.get(position).getCreateDate());
        // GONE collapses the remark so rows without one take no extra height.
        if(StringUtil.isNotNullOrEmpty(list.get(position).getLogRemark())){
            status.setVisibility(View.VISIBLE);
            status.setText(list.get(position).getLogRemark());
        }else{
            status.setVisibility(View.GONE);
        }
        // The line shows only when another row follows: with 3 entries, positions 0 and 1 show it,
        // and position 2, the last, hides it.
        if(list.size()>position+1){
            line.setVisibility(View.VISIBLE);
        }else{
            line.setVisibility(View.GONE);
        }
    }
}
