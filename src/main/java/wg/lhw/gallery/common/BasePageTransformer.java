/*
 * Splits ViewPager's per-page callback into three abstract hooks chosen by position, so subclasses
 * handle each case alone.
 */
package wg.lhw.gallery.common;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 按页面位置分派：-1 到 0 为左侧页，0 到 1 为右侧页，其余不可见
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < -1.0f || position > 1.0f) {
            handleInvisiblePage(view, position);
        } else if (position <= 0.0f) {
            // At the boundaries, exactly -1 and 0 count as left and exactly 1 as right. For
            // example, 1.5 goes to the invisible handler.
            handleLeftPage(view, position);
        } else {
            handleRightPage(view, position);
        }
    }

    public abstract void handleInvisiblePage(View view, float position);

    public abstract void handleLeftPage(View view, float position);

    public abstract void handleRightPage(View view, float position);
}
