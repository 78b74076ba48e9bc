/*
 * Shows a thumbnail strip of the media being edited and marks the current item, held in index,
 * with a dot. After an item is cropped, indexReset writes the result into it and moves the marker
 * on to the next one. getData hands out a copy of the list.
 */
package wg.lhw.gallery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import wg.lhw.gallery.R;
import wg.lhw.gallery.model.LocalMedia;

/**
 * 图库编辑菜单
 */
public class GalleryPhotoGalleryAdapter extends BaseRecyclerAdapter<LocalMedia> {


    /**
     * Current item, -1 meaning none; set by the caller and must be a valid index before indexReset
     * or a non-null getCurrentLocalMedia.
     */
    public int index = -1;

    @Override
    protected View mCreateViewHolder(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.ucrop_picture_gf_adapter_edit_list, parent, false);
    }



    @Override
    protected void logic(RecyclerView.ViewHolder holder, LocalMedia media, int position) {
        // A null item loads an empty path, leaving the grey placeholder to stand in.
        String path = "";
        if (null != media) {
            path = media.getPath();
        }
        ImageView imageView = holder.itemView.findViewById(R.id.iv_photo);
        ImageView mIvDot = holder.itemView.findViewById(R.id.iv_dot);
        if (index == position) {
            mIvDot.setVisibility(View.VISIBLE);
            mIvDot.setImageResource(R.drawable.ucrop_oval_true);
        } else {
            mIvDot.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.ucrop_color_grey)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView.getContext()).load(path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView);
    }


    /**
     * 获取图片
     */
    public LocalMedia getCurrentLocalMedia() {
        if (index == -1)
            return null;
        return data.get(index);
    }

    /**
     * 下一页
     */
    public void indexReset(String path, int width, int height) {
        // Example: index 2 of 5 stores the crop in item 2 and redraws it without the dot. index
        // becomes 3, and that row is redrawn with the dot.
        LocalMedia localMedia = data.get(index);
        localMedia.setPath(path);
        localMedia.setCut(true);
        localMedia.setWidth(width);
        localMedia.setHeight(height);
        notifyItemChanged(index);
        index++;
        //检测下一项是否存在
        if (index < data.size()) {
            notifyItemChanged(index);
        }
    }

    public ArrayList<LocalMedia> getData() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        // A new list, so callers can't add or remove items in the adapter's data, though the items
        // themselves are shared.
        result.addAll(data);
        return result;
    }
}
