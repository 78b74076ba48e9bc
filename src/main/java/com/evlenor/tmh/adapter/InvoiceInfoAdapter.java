/*
 * Shows up to twelve picked images in a grid, with one extra trailing cell while fewer than twelve
 * are present. getItemCount and getItemViewType must agree: below twelve the count is size plus
 * one, and only the position equal to size is type 1. getEmptyView builds a cell with an add icon
 * and a twelve-image hint; tapping it opens the gallery for the free slots and passes the picks to
 * the UploadListener. A delete tap removes the item here first and then reports the index to the
 * same listener. Tapping an image opens the preview activity with the whole list.
 */
package com.evlenor.tmh.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.adapter.BaseRecyclerAdapter2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.PreviewActivity;
import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.common.GalleryUtil;
import wg.lhw.gallery.model.LocalMedia;

public class InvoiceInfoAdapter extends BaseRecyclerAdapter2<LocalMedia> {
    UploadListener listener;
    /**
     * Every count and slot calculation in the adapter reads this limit.
     */
    private int maxSize = 12;

    @Override
    public int getItemViewType(int position) {
        // With 3 images the count is 4 and position 3 is type 1. With 12 images no position equals
        // a valid extra slot, so every cell is type 0.
        if (position == data.size() && data.size() < maxSize) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        int size = data.size();
        // For example, 11 images give 12 cells (11 plus the extra one), and 12 images also give
        // 12.
        return size < maxSize ? size + 1 : size;
    }

    @Override
    public void addData(LocalMedia item) {
        super.addData(item);
        // The twelfth image takes the add cell's place, so the cell count stays 12.
        if (data.size() == maxSize) notifyItemRemoved(maxSize);
    }

    @Override
    protected View mCreateViewHolder(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_img, parent, false);

    }

    @Override
    protected void logic(final ViewHolder holder, LocalMedia item, int position) {
        ImageView imageView = holder.getView(R.id.image);
        // Each bind sets new click listeners on the recycled views, replacing those from the
        // previous item.
        Glide.with(imageView).load(item.getPath()).into(imageView);
        imageView.setOnClickListener(v -> {
            // The preview scales up from the image's centre, starting from zero size.
            ActivityOptionsCompat transitionOptions = ActivityOptionsCompat.makeScaleUpAnimation(imageView, (int) (imageView.getWidth() / 2.0f), (int) (imageView.getHeight() / 2.0f), 0, 0);
            Intent intent = new Intent(v.getContext(), PreviewActivity.class);
            // The whole data list goes into the intent, and the index is read when the click
            // happens. An earlier deletion is therefore reflected in the position that the preview
            // opens at.
            intent.putParcelableArrayListExtra("images", data);
            intent.putExtra("position", holder.getAdapterPosition());
            ActivityCompat.startActivity(v.getContext(), intent, transitionOptions.toBundle());
        });
        holder.getView(R.id.delete).setOnClickListener(v -> {
            // The index is taken at click time. The listener gets the same index after the item is
            // already removed from data. A second tap while the row is being removed has no
            // position and is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            data.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            // From 12 images to 11 the count stays 12: the add cell comes back at the end.
            if (data.size() == maxSize - 1) notifyItemInserted(data.size());
            if (null != listener) {
                listener.delete(adapterPosition);
            }
        });
    }

    @Override
    protected View getEmptyView(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_img, parent, false);
        view.findViewById(R.id.delete).setVisibility(View.GONE);
        TextView textView = new TextView(parent.getContext());
        textView.setText("最多12张");
        textView.setTextSize(10);
        Drawable drawable = AppCompatResources.getDrawable(parent.getContext(), R.drawable.icon_invoice_add);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setTextColor(parent.getResources().getColor(R.color.gray14));
        textView.setCompoundDrawablePadding(UtilTools.dip2px(5));
        // The four constraints center the hint over the image.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = R.id.image;
        layoutParams.rightToRight = R.id.image;
        layoutParams.topToTop = R.id.image;
        layoutParams.bottomToBottom = R.id.image;
        textView.setLayoutParams(layoutParams);

        view.addView(textView);
        View container = view.findViewById(R.id.image);
        container.setBackgroundResource(R.drawable.activity_client_pool_photo_bg);

        // Logs how many slots are free when the cell is built.
        LogUtils.e("maxSize = " + (maxSize - data.size()));
        container.setOnClickListener(v -> {
            // The slot limit is computed on each tap, not when the view is built, so it stays
            // current after additions or deletions. With 7 images the gallery allows up to 5 more.
            // Picks go only to the listener; this callback does not add them to data.
            GalleryUtil.chooseMax((Activity) v.getContext(), maxSize - data.size(), new GalleryCallback() {
                @Override
                public void callback(List<LocalMedia> path) {
                    if (null != listener) {
                        listener.callback(path);
                    }
                }
            });
        });
        return view;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * callback receives the gallery selection. delete receives the index of an item that has
     * already been removed from data.
     */
    public interface UploadListener {
        void callback(List<LocalMedia> path);
        void delete(int position);
    }

}
