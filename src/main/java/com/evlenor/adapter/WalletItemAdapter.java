/*
 * Shows wallet transactions in a list built on BaseRecyclerAdapter. The base class asks for a row
 * view, a binding through logic and an empty view. Each row shows the name, date, amount and
 * optional status of one Wallet.WalletListBean, with an icon for withdrawal or income. Tapping the
 * status opens DillingDetailActivity for that record.
 */
package com.evlenor.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.model.Wallet;
import com.evlenor.tmh.DillingDetailActivity;
import com.evlenor.tmh.R;

public class WalletItemAdapter extends BaseRecyclerAdapter<Wallet.WalletListBean> {
  
  public WalletItemAdapter() {
    // Sets the inherited page size to 20 entries per loaded page.
    mPageSize = 20;
  }
  
  @Override protected View mCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates against the parent without attaching, so the row gets the parent's layout params
    // while RecyclerView still adds the view itself.
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_wallet_info, parent, false);
  }
  
  @Override protected void logic(ViewHolder viewHolder, Wallet.WalletListBean result, int position) {
    TextView itemName = viewHolder.itemView.findViewById(R.id.itemname);
    TextView itemDate = viewHolder.itemView.findViewById(R.id.date);
    TextView itemMoney = viewHolder.itemView.findViewById(R.id.amount);
    TextView itemState = viewHolder.itemView.findViewById(R.id.itemname_state);
    ImageView imageView = viewHolder.itemView.findViewById(R.id.iv);
    itemName.setText(result.getPriceName());
    itemDate.setText(result.getCreateDate());
    // Concatenating with an empty string turns the amount into text, so setText is never given a
    // number, which it would treat as a resource id.
    itemMoney.setText(result.getAmount() + "");
    // The status label appears only when the status has text; otherwise it is GONE and takes no
    // space.
    if (StringUtil.isNotNullOrEmpty(result.getStatus())) {
      itemState.setVisibility(View.VISIBLE);
      itemState.setText(result.getStatus());
    } else {
      itemState.setVisibility(View.GONE);
    }
    // Only a price name equal to this fixed label gets the withdrawal icon; any other name, null
    // included, gets the income icon.
    if ("提现".equals(result.getPriceName())) {
      imageView.setImageResource(R.drawable.withdrawal);
    } else {
      imageView.setImageResource(R.drawable.income);
    }
    // A new listener is set on each bind, replacing the one from the row's last bean, so a
    // recycled view opens the record it shows now.
    itemState.setOnClickListener(v -> {
      // Rows with no record id ignore the tap instead of opening a detail screen with nothing to
      // load.
      if (!StringUtil.isNotNullOrEmpty(result.getRecordId())) return;
      Intent intent = new Intent(ctx, DillingDetailActivity.class);
      intent.putExtra("RecordId", result.getRecordId());
      ctx.startActivity(intent);
    });
  }
  
  @Override protected View getEmptyView(ViewGroup parent) {
    // Inflated without attaching to the parent, so the base class decides where the empty view
    // goes.
    ViewGroup view =
        (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mywallet_empty,
            parent, false);
    return view;
  }
}
