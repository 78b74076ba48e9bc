/*
 * Adapts a list of grid items to a GridView, showing each item's image, an optional tag image, a
 * title and a badge view. The caller's list is held by reference, so later changes to it appear
 * once the view is refreshed. Cells are inflated once and reused through a holder stored in the
 * view tag.
 */
package com.evlenor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.model.GridItem;
import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    //+++++++++ATTRIBUTE+++++++++//
    private List<GridItem> dataList=new ArrayList<>();//显示的数据

    //+++++++++Constructor统一构造函数 谁用谁了解+++++++++//
    public GridViewAdapter(List<GridItem> dataList) {
        // Replaces the empty default list with the caller's list object, not a copy.
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View hodlerView;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            hodlerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, parent , false);
            viewHolder.iv_img = (ImageView) hodlerView.findViewById(R.id.img_item);
            // The tag image is looked up only when a cell is inflated, and reused with the holder
            // after that.
            viewHolder.tag=(ImageView)hodlerView.findViewById(R.id.tag);
            viewHolder.tv_text = (TextView) hodlerView.findViewById(R.id.txt_item);
            viewHolder.v_badge = hodlerView.findViewById(R.id.v_badge);
            hodlerView.setTag(viewHolder);//只绑定视图
        } else {
            hodlerView = convertView;
            viewHolder = (ViewHolder) hodlerView.getTag();
        }
        final GridItem data=dataList.get(position);
        if(data!=null){
            Glide.with(viewHolder.iv_img).load(data.getImg()).into(viewHolder.iv_img);//加载图片资源
            // The tag image is loaded and shown only when the item has a tag. Otherwise it is set
            // to GONE, so a recycled cell does not keep an earlier tag.
            if(data.getTag()!=null){
                Glide.with(viewHolder.tag).load(data.getTag()).into(viewHolder.tag);//加载图片资源
                viewHolder.tag.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tag.setVisibility(View.GONE);
            }
            viewHolder.tv_text.setText(data.getTitle());
            // Only a badge count above zero shows the badge view.
            viewHolder.v_badge.setVisibility(data.getBadgeNum()>0?View.VISIBLE:View.GONE);
        }

        return hodlerView;
    }

    private class ViewHolder {
        private ImageView iv_img;
        private ImageView tag;
        private TextView tv_text;
        private View v_badge;
    }
}
