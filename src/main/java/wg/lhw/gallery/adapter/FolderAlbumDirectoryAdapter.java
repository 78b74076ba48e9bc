/*
 * Binds album folders into rows with a name-and-count label, a rounded thumbnail of the folder's
 * first image and a check mark. selectPos remembers the checked row; onItemClick checks the tapped
 * folder, unchecks the one at selectPos and redraws both rows. mimeType, set from outside, decides
 * whether thumbnails are loaded at all.
 */
package wg.lhw.gallery.adapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import wg.lhw.gallery.R;
import wg.lhw.gallery.common.Config;
import wg.lhw.gallery.model.LocalMediaFolder;

/**
 * Album folder list adapter
 */
public class FolderAlbumDirectoryAdapter extends BaseRecyclerAdapter<LocalMediaFolder> {
    /**
     * When this is TYPE_AUDIO, no folder thumbnail is requested.
     */
    private int mimeType;//类型
    /**
     * Index of the row last checked; it must be a valid index into data when onItemClick runs.
     */
    private int selectPos = 0;

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    protected View mCreateViewHolder(ViewGroup parent, int viewType) {
        return LayoutInflater.from(ctx).inflate(R.layout.item_picture_album_folder, parent, false);
    }

    @Override
    protected void logic(RecyclerView.ViewHolder holder, LocalMediaFolder folder, int position) {
        int num = folder.getImageNum();
        String folderName = folder.getName();
        // Label is the name plus the count in brackets, e.g. a folder "Camera" with 12 images
        // reads "Camera(12)", while a count of 0 or less gives "Camera()".
        String s = new StringBuilder().append(folderName).append("(").append(num > 0 ? num : "").append(")").toString();
        String url = folder.getFirstImagePath();
        boolean isSelect = folder.isChecked();
        holder.itemView.setSelected(isSelect);
        ImageView first_image = (ImageView) holder.itemView.findViewById(R.id.first_image);
        if (mimeType != Config.TYPE_AUDIO) {
            // Thumbnails are requested at 160 by 160, center-cropped, with a placeholder while
            // loading, and cached on disk in both original and transformed form.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_placeholder)
                    .centerCrop()
                    .sizeMultiplier(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(160, 160);
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new BitmapImageViewTarget(first_image) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The loaded bitmap is wrapped in a drawable with 8-pixel rounded
                            // corners instead of being set as is.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(ctx.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(8);
                            first_image.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_folder_name)).setText(s);
        View view = holder.itemView.findViewById(R.id.check);
        // The check mark is hidden rather than just unselected for folders that are not chosen.
        view.setSelected(folder.isChecked());
        view.setVisibility(folder.isChecked() ? View.VISIBLE : View.GONE);
    }

    public void onItemClick(LocalMediaFolder item, int position) {
        item.setChecked(true);
        notifyItemChanged(position);
        // The previous row is cleared only when a different row is tapped; e.g. with selectPos 0,
        // tapping row 3 checks 3, unchecks 0 and sets selectPos to 3, while tapping row 3 again
        // only redraws it.
        if (item.isChecked() && selectPos != position) {
            data.get(selectPos).setChecked(false);
            notifyItemChanged(selectPos);
            selectPos = position;
        }
    }

}
