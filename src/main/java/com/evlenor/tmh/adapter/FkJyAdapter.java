/*
 * Binds settlement rows into a recycler list: area name, a customer/building/room line, the
 * pending amount, and a second amount. The label and source of that second amount depend on the
 * state given to setCommissionState. The constructor sets the base adapter's page size and its
 * empty-state image and text.
 */
package com.evlenor.tmh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.adapter.BaseRecyclerAdapter2;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.ComMapList;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;

public class FkJyAdapter extends BaseRecyclerAdapter2<ComMapList> {
    private int CommissionState;
    public FkJyAdapter() {
        super();
        mPageSize = 0;
        mEmptyImgId = R.drawable.empty_yj;
        mEmptyContent = MyApplication.ctx.getString(R.string.pub_nodata);
    }

    @Override
    protected View mCreateViewHolder(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_recycler_fk_jy, parent,false);

    }

    @Override
    protected void logic(final ViewHolder holder, final ComMapList item, final int position) {
        holder.setText(R.id.name, item.getAreaName());
        // The three fields are joined by two tabs each. String concatenation prints a null field
        // as "null".
        holder.setText(R.id.info, item.getCstName()+"\t\t" + item.getBldName()+"\t\t"+  item.getRoom());
        holder.setText(R.id.dj, "待结"+"\t\t" + UtilTools.format(item.getCommissionAmount()));
        // State 4 shows the received amount. Any other value, including the default 0 before
        // setCommissionState runs, shows the paid amount. The setter does not refresh rows that
        // are already bound.
        if(CommissionState == 4){
            holder.setText(R.id.sj,"实收"+"\t\t" + UtilTools.format(item.getActualReceiveAmount()));
        }else {
            holder.setText(R.id.sj,"实结"+"\t\t" + UtilTools.format(item.getActualPayAmount()));
        }
    }

    public void setCommissionState(int commissionState) {
        CommissionState = commissionState;
    }
}
