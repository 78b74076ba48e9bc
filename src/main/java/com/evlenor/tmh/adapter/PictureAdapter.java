/*
 * A read-only image grid fed by string paths. The constructor copies the given list, every cell
 * has type 0, and the count equals the list size with no extra cell. The delete button is hidden
 * when each cell is created. Items that contain "http" load as they are; other items get
 * Url.WDPREVIEW in front.
 */
package com.evlenor.tmh.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlenor.adapter.BaseRecyclerAdapter2;
import com.evlenor.frame.Url;
import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class PictureAdapter extends BaseRecyclerAdapter2<String> {

    public PictureAdapter(List<String> data) {
        // A null list leaves the adapter empty instead of throwing.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    protected View mCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_img, parent, false);
        // Hiding the button at creation keeps it hidden on every recycled cell, because nothing
        // shows it again.
        view.findViewById(R.id.delete).setVisibility(View.GONE);
        return view;

    }

    @Override
    protected void logic(final ViewHolder holder, String item, int position) {
        ImageView imageView = holder.getView(R.id.image);
        if (!TextUtils.isEmpty(item)) {
            // "http" anywhere in the string counts as a full URL, and "https" matches too. Empty
            // or null items skip loading altogether.
            if (item.contains("http")) {
                Glide.with(imageView).load(item).into(imageView);
            } else {
                Glide.with(imageView).load(Url.WDPREVIEW + item).into(imageView);
            }
        }

    }

}
