/*
 * Feeds one page of grid items, at most eight, to a GridView, copying that page out of the
 * caller's list when it is built. Each cell shows an image loaded through Glide, a title, and a
 * badge view that is visible only when the badge count is positive. Inflated cells are reused
 * through a holder kept in the view tag.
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

public class GridAdapterForCreditSystem extends BaseAdapter {
    //+++++++++ATTRIBUTE+++++++++//
    private List<GridItem> dataList=new ArrayList<>();//显示的数据

    //+++++++++Constructor统一构造函数 谁用谁了解+++++++++//
    public GridAdapterForCreditSystem(List<GridItem> dataList,int index) {
        // takes the page of up to 8 items at the given index
        for(int i=index*8;i<dataList.size()&&i<index*8+8;i++){
            // Example: with 20 items, index 1 copies positions 8 to 15 and index 2 copies 16 to
            // 19. An index past the end gives an empty page.
            this.dataList.add(dataList.get(i));
        }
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
        // The id is the position within this page, not within the full list.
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
            viewHolder.tv_text = (TextView) hodlerView.findViewById(R.id.txt_item);
            viewHolder.v_badge = hodlerView.findViewById(R.id.v_badge);
            hodlerView.setTag(viewHolder);//只绑定视图
        } else {
            hodlerView = convertView;
            viewHolder = (ViewHolder) hodlerView.getTag();
        }
        final GridItem data=dataList.get(position);
        // For a null item the recycled view keeps the image, title and badge from its previous
        // binding.
        if(data!=null){
            Glide.with(viewHolder.iv_img).load(data.getImg()).into(viewHolder.iv_img);//加载图片资源
             viewHolder.tv_text.setText(data.getTitle());
             // A badge count of zero or less hides the view with GONE, so it takes no space.
             viewHolder.v_badge.setVisibility(data.getBadgeNum()>0?View.VISIBLE:View.GONE);
        }

        return hodlerView;
    }

    private class ViewHolder {
        private ImageView iv_img;
        private TextView tv_text;
        private View v_badge;
    }
}
