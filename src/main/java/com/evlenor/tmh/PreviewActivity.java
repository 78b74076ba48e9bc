/*
 * Shows the images passed in the "images" extra in a pager, opening with a smooth scroll at the
 * "position" extra (default 0); PageTransformer animates page changes and the adapter gets a
 * callback that finishes the activity.
 */
package com.evlenor.tmh;

import android.support.v4.view.ViewPager;

import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;

import java.util.ArrayList;

import wg.lhw.gallery.adapter.SimpleFragmentAdapter;
import wg.lhw.gallery.common.PageTransformer;

@Inflater(R.layout.activity_preview)
public class PreviewActivity extends BaseToolbarActivity {

    @Override
    protected void onView() {
        ArrayList imgs = getIntent().getParcelableArrayListExtra("images");

        ViewPager vpImage = (ViewPager) findViewById(R.id.vpImage);
        vpImage.setPageTransformer(true, new PageTransformer(), 0);

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(imgs, () -> finish());
        vpImage.setAdapter(adapter);

        int position = getIntent().getIntExtra("position", 0);

        vpImage.setAdapter(adapter);
        vpImage.setCurrentItem(position, true);
    }
}
