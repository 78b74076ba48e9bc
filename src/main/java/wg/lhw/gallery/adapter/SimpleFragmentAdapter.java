/*
 * Pager adapter for a full-size preview. Each page is a fresh ImageView built in instantiateItem
 * and filled by Glide from the LocalMedia path at that position. destroyItem removes it again. The
 * page view itself is the key object, which is why isViewFromObject compares by identity. Tapping
 * any page calls the callback, if one was given.
 */
package wg.lhw.gallery.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import wg.lhw.gallery.model.LocalMedia;

/**
 * 大图预览：每页一张图，点图片回调（关闭预览）
 */
public class SimpleFragmentAdapter extends PagerAdapter {
    private final List<LocalMedia> images;
    private final OnCallBackActivity onBackPressed;

    public SimpleFragmentAdapter(List<LocalMedia> images, OnCallBackActivity onBackPressed) {
        this.images = images;
        this.onBackPressed = onBackPressed;
    }

    @Override
    public int getCount() {
        // A null list behaves as empty: zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> {
            // A null callback makes taps do nothing.
            if (onBackPressed != null) onBackPressed.onActivityBackPressed();
        });
        Glide.with(image).load(images.get(position).getPath()).into(image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned. Nothing is cached, so a page is rebuilt
        // when it comes back.
        container.removeView((View) object);
    }

    public interface OnCallBackActivity {
        void onActivityBackPressed();
    }
}
