/*
 * Shows a RecyclerView list of RoomDetailList rows, with an optional single header view supplied
 * by the caller in front of them. When a header is set, every data index moves down by one.
 * getItemCount, getItemViewType, onBindViewHolder and getRealPosition each apply that same
 * one-slot offset, so they must stay in step. setData swaps the list and redraws all rows, and
 * setHeaderView announces an insert at position 0. Each data row's colours, sold mark and discount
 * arrow depend on the row's room status and discount type. The HttpResult methods return fixed
 * values.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.model.RoomDetailList;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public class SRoomPosterRVAdapter extends RecyclerView.Adapter<SRoomPosterRVAdapter.BLHolder> implements HttpResult {
    private Context mContext;

    public List<RoomDetailList> getList() {
        return mList;
    }

    private List<RoomDetailList> mList;
    /**
     * Null means no header. When it is set, adapter position 0 is the header and data index i sits
     * at adapter position i + 1.
     */
    private View mHeaderView;//头部
    public static final int TYPE_HEADER = 0;    //说明是带有Header的
    public static final int TYPE_NORMAL = 1;    //说明是不带有header和footer的

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Only position 0 is announced. getItemCount then grows by one because mHeaderView is no
        // longer null.
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position, including 0, is a data row.
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    public void setData(List<RoomDetailList> list) {
        // The list is kept by reference, so clearData later empties this same object that the
        // caller passed in.
        mList = list;
        notifyDataSetChanged();
    }

    public SRoomPosterRVAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BLHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the one view given to setHeaderView instead of inflating a new
        // layout.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new BLHolder(mHeaderView);
        }
        // Inflated against the parent for its layout params but not attached (false), because
        // RecyclerView attaches rows itself.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.sroomposter1item_layout, parent, false);
        BLHolder mViewHolder = new BLHolder(mView);
        return mViewHolder;
    }

    //注意，第2个参数是holder
    @Override
    public void onBindViewHolder(BLHolder mHolder, int position) {
        // Header rows bind nothing; they show whatever the caller put into the header view.
        if (getItemViewType(position) == TYPE_HEADER) {

        } else {
            if (mList != null) {
                // Example: with a header, adapter position 3 maps to mList index 2; without one it
                // maps to index 3.
                int realPosition = mHeaderView == null ? position : position - 1;
                // The divider is hidden only on the last data row. The else branch is needed
                // because a recycled holder may arrive with the divider still hidden.
                if (realPosition == mList.size() - 1) {
                    mHolder.line.setVisibility(View.GONE);
                } else {
                    mHolder.line.setVisibility(View.VISIBLE);
                }
                RoomDetailList entity = mList.get(realPosition);
                if (entity != null) {
                    //设置数据
                    mHolder.tPrice.setText(entity.getMiniAmount());
                    mHolder.orPrice.setText(entity.getZqTotal());
                    mHolder.roomNum.setText(entity.getRoomAddress());
                    // The interval goes on its own line above the area only when it has non-blank
                    // text. A null or whitespace-only interval shows the area alone.
                    if (entity.getRoomInterval() != null && entity.getRoomInterval().trim().length() > 0) {
                        mHolder.builArea.setText(entity.getRoomInterval() + "\n" + entity.getBldArea());
                    } else {
                        mHolder.builArea.setText(entity.getBldArea());
                    }
                    // Discount type "1" shows getDiscountPrice and type "2" shows getDiscount.
                    // Either falls back to "-" when its value is null.
                    if ("1".equals(entity.getDiscountType())) {
                        if (entity.getDiscountPrice() != null) {
                            mHolder.yh.setText(entity.getDiscountPrice());
                        } else {
                            mHolder.yh.setText("-");
                        }
                    } else if ("2".equals(entity.getDiscountType())) {
                        if (entity.getDiscount() != null) {
                            mHolder.yh.setText(entity.getDiscount());
                        } else {
                            mHolder.yh.setText("-");
                        }
                    }
                    // Removes any arrow left by a previous bind before the status branch decides
                    // whether to add one.
                    mHolder.yh.setCompoundDrawables(null, null, null, null);
                    // Status "1" hides the sold mark and uses the red price colours. Any other
                    // status shows the mark and greys every text.
                    if ("1".equals(entity.getRoomStatus())) {
                        // The arrow is added only for discount type "1", and only when a real
                        // price was shown. That is checked by comparing the text just set against
                        // "-".
                        if ("1".equals(entity.getDiscountType()) && !"-".equals(mHolder.yh.getText().toString())) {
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.discount_down_arrow_light);
                            // setCompoundDrawables draws a drawable only if its bounds are already
                            // set, so they are sized here to its minimum width and height.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                                    .getMinimumHeight());
                            mHolder.yh.setCompoundDrawables(drawable, null, null, null);
                        }
                        mHolder.sold.setVisibility(View.GONE);
                        mHolder.roomNum.setTextColor(mContext.getResources().getColor(R.color.color_667793));
                        mHolder.builArea.setTextColor(mContext.getResources().getColor(R.color.color_667793));
                        mHolder.tPrice.setTextColor(mContext.getResources().getColor(R.color.color_ff5545));
                        mHolder.yh.setTextColor(mContext.getResources().getColor(R.color.color_ff5545));
                        mHolder.orPrice.setTextColor(mContext.getResources().getColor(R.color.color_667793));
                    } else {
                        if ("1".equals(entity.getDiscountType()) && !"-".equals(mHolder.yh.getText().toString())) {
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.discount_down_arrow_grey);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                                    .getMinimumHeight());
                            mHolder.yh.setCompoundDrawables(drawable, null, null, null);
                        }
                        mHolder.sold.setVisibility(View.VISIBLE);
                        mHolder.roomNum.setTextColor(mContext.getResources().getColor(R.color.color_B5BFCF));
                        mHolder.builArea.setTextColor(mContext.getResources().getColor(R.color.color_B5BFCF));
                        mHolder.yh.setTextColor(mContext.getResources().getColor(R.color.color_B5BFCF));
                        mHolder.tPrice.setTextColor(mContext.getResources().getColor(R.color.color_B5BFCF));
                        mHolder.orPrice.setTextColor(mContext.getResources().getColor(R.color.color_B5BFCF));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // With a header, the count adds one slot, so a null list still gives a count of 1 (the
        // header alone).
        if (mHeaderView == null) {
            return mList == null ? 0 : mList.size();
        } else {
            return mList == null ? 1 : 1 + mList.size();
        }
    }

    /**
     * Empties, in place, the same list object that was passed to setData. No change notification
     * is sent here.
     */
    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

    public int getRealPosition(BLHolder holder) {
        // Takes the layout position and removes the header offset. Example: layout position 1 with
        // a header gives data index 0.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    /**
     * Looks up the row's child views once per inflated view, so that binding does no lookups.
     */
    public static class BLHolder extends RecyclerView.ViewHolder {
        private TextView roomNum;
        private TextView orPrice;
        private TextView builArea;
        private TextView tPrice;
        private TextView yh;
        private ImageView sold;
        private View line;

        public BLHolder(View convertView) {
            super(convertView);
            roomNum = convertView.findViewById(R.id.roomNum);
            builArea = convertView.findViewById(R.id.builArea);
            tPrice = convertView.findViewById(R.id.tPrice);
            orPrice = convertView.findViewById(R.id.orPrice);
            yh = convertView.findViewById(R.id.yh);
            sold = convertView.findViewById(R.id.sold);
            line = convertView.findViewById(R.id.line);
        }
    }
}
