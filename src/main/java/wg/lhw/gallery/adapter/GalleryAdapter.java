/*
 * Shows local media as a selectable grid and, when the config enables the camera and isAll is set,
 * adds a camera cell at position 0 that shifts every media item down by one. getItemCount,
 * getItemViewType, getItem and getPosition all apply that same offset. Selection lives in a map
 * keyed by path, alongside each item's checked flag. check enforces config.getMax() on taps, while
 * addSelect evicts an entry when the limit is exceeded. setNewData re-applies the map's selection
 * onto freshly loaded items.
 */
package wg.lhw.gallery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wg.lhw.gallery.GalleryActivity;
import wg.lhw.gallery.R;
import wg.lhw.gallery.common.GalleryConfig;
import wg.lhw.gallery.model.LocalMedia;

public class GalleryAdapter extends BaseRecyclerAdapter<LocalMedia> {
    private GalleryConfig config;
    /**
     * Keyed by media path, so two items with the same path count as one selection; null until the
     * first selection or setSelect call.
     */
    private Map<String, LocalMedia> select;
    //全部加载
    private boolean isAll;

    public GalleryAdapter(GalleryConfig config) {
        this.config = config;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 2 marks the camera cell; mCreateViewHolder inflates the camera layout for it.
        if (position == 0 && config.isCamera() && isAll)
            return 2;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (config.isCamera() && isAll) {
            // One extra slot for the camera cell, e.g. 10 media items give a count of 11.
            return data.size() + 1;
        }
        return super.getItemCount();
    }

    @Override
    protected View mCreateViewHolder(ViewGroup parent, int viewType) {
        int res;
        res = viewType == 2 ? R.layout.item_gallery_camera : R.layout.item_gallery;
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }


    public ArrayList<LocalMedia> getData() {
        return (ArrayList<LocalMedia>) data;
    }


    /**
     * With an active selection, every incoming item is first unchecked, then each selected path
     * re-checks the first model with a matching path; otherwise the base adapter takes the list as
     * is.
     */
    public void setNewData(List<LocalMedia> models) {
        if (select != null && !select.isEmpty() && models != null) {
            data.clear();
            for (LocalMedia model : models) {
                model.setChecked(false);
                data.add(model);
            }
            for (Map.Entry<String, LocalMedia> entry : select.entrySet()) {
                for (LocalMedia model : models) {
                    if (model.getPath() != null && model.getPath().equals(entry.getValue().getPath())) {
                        model.setChecked(true);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        } else {
            super.setNewData(models);
        }
    }


    public int getSelectCount() {
        return select == null ? 0 : select.size();
    }

    public ArrayList<LocalMedia> getSelect() {
        if (select != null && !select.isEmpty()) {
            ArrayList<LocalMedia> result = new ArrayList<>();
            for (Map.Entry<String, LocalMedia> entry : select.entrySet()) {
                result.add(entry.getValue());
            }
            return result;
        }
        return null;
    }

    public void addSelect(LocalMedia localMedia) {
        // The new item goes to the front of the data and is selected at once, as when a photo has
        // just been taken.
        data.add(0, localMedia);
        localMedia.setChecked(true);
        if (select == null)
            select = new HashMap<>(1);
        select.put(localMedia.getPath(), localMedia);
        // Example: max 3 with 3 selected, adding a fourth gives size 4, so one older entry is
        // dropped. The iterator's first entry follows HashMap order, not the order of selection.
        if (select.size() > config.getMax()) {
            Iterator<Map.Entry<String, LocalMedia>> iterator = select.entrySet().iterator();//拿到entry的集合
            Map.Entry<String, LocalMedia> entry = iterator.next();
            // The entry just added is skipped so the eviction does not undo the new selection.
            if (entry.getValue() == localMedia && iterator.hasNext())
                entry = iterator.next();
            entry.getValue().setChecked(false);
            iterator.remove();
            // A full refresh, because the evicted item's row position is not known here.
            notifyDataSetChanged();
        } else {
            // With the camera cell at 0, the new first media item sits at position 1.
            notifyItemInserted(config.isCamera() && isAll ? 1 : 0);
        }
    }

    /**
     * Replaces the whole selection by path and returns true only for a non-empty list. An empty or
     * null list clears any existing selection and returns false.
     */
    public boolean setSelect(List<LocalMedia> nlist) {
        if (nlist != null && !nlist.isEmpty()) {
            if (select == null)
                select = new HashMap<>(2);
            select.clear();
            for (LocalMedia media : nlist) {
                select.put(media.getPath(), media);
            }
            notifyDataSetChanged();
            return true;
        } else if (select != null) {
            select.clear();
            notifyDataSetChanged();
        }
        return false;
    }


    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }


    /**
     * Converts an adapter position to a data index, e.g. position 3 with the camera cell gives
     * index 2.
     */
    public int getPosition(int position) {
        return config.isCamera() && isAll ? position - 1 : position;
    }

    @Override
    protected LocalMedia getItem(int position) {
        if ((config.isCamera() && isAll))
            return data.get(position - 1);
        return super.getItem(position);
    }

    @Override
    protected void logic(RecyclerView.ViewHolder holder, LocalMedia localMedia, int position) {
        View view = holder.itemView;
        ImageView imageView = view.findViewById(R.id.src);
        //图片
        if (isGif(localMedia.getPictureType())) {
            Glide.with(view)
                    .asGif()
                    .load(localMedia.getPath())
                    .into(imageView);
        } else {
            Glide.with(view)
                    .asBitmap()
                    .load(localMedia.getPath())
                    .transition(new BitmapTransitionOptions().crossFade(500))
                    .into(imageView);
        }

        //选择
        TextView checkView = view.findViewById(R.id.check);
        // The label follows membership in the select map, not the item's checked flag.
        boolean isSelect = select != null && select.get(localMedia.getPath()) != null;
        checkView.setSelected(isSelect);
        if (isSelect)
            checkView.setText(holder.itemView.getContext().getResources().getString(R.string.gallery_check));
        else
            checkView.setText(view.getContext().getResources().getString(R.string.gallery_uncheck));
        // The position is read from the holder when tapped.
        checkView.setOnClickListener(v -> check(localMedia, holder.getAdapterPosition()));
    }

    @Override
    protected void otherLogic(RecyclerView.ViewHolder holder, int position, int viewType) {
        // Whole-cell taps pass no item and the raw adapter position, which still includes the
        // camera offset.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null)
                    onItemClick.onItemClick(v, null, position);
            }
        });
    }

    private void check(LocalMedia localMedia, int position) {
        if (select == null)
            select = new HashMap<>();
        // Refuses only a new selection at the limit and shows a toast instead. Unchecking still
        // works when the selection is full.
        if (select.size() == config.getMax() && !localMedia.isChecked()) {
            String msg = ctx.getString(R.string.picture_message_max_num, String.valueOf(config.getMax()));
            GalleryActivity.showToast(msg);
        } else {
            // Flag and map are updated together, then the listener gets the item before the row is
            // redrawn.
            localMedia.setChecked(!localMedia.isChecked());
            if (localMedia.isChecked()) {
                select.put(localMedia.getPath(), localMedia);
            } else {
                select.remove(localMedia.getPath());
            }
            if (onItemClick != null)
                onItemClick.onItemClick(null, localMedia, position);
            notifyItemChanged(position);
        }
    }

    private boolean isGif(String pictureType) {
        // Only these two exact spellings match; any other MIME type is loaded as a bitmap.
        switch (pictureType) {
            case "image/gif":
            case "image/GIF":
                return true;
            default:
                return false;
        }
    }
}
