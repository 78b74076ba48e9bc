/*
 * Page effect for a pager: pages off screen become fully transparent, while the left and right
 * neighbours shrink to no less than 95% and fade to no less than 55% alpha as they move from the
 * centre, with a sideways shift.
 */
package wg.lhw.gallery.common;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class PageTransformer extends BasePageTransformer {

    private float mMinScale = 0.95f;
    private float mMinAlpha = 0.55f;

    @Override
    public void handleInvisiblePage(View pageView, float position) {
        ViewCompat.setAlpha(pageView, 0f);
    }

    @Override
    public void handleLeftPage(View leftView, float position) {
        float scaleFactor = Math.max(mMinScale, 1 + position);
        // Horizontal offset of the scaled page, derived from its width and height
        float horizontalDis = (leftView.getWidth() * (1.0f - scaleFactor) / 2) -
                ((leftView.getHeight() * (1.0f - scaleFactor) / 2) / 2);

        // For example, 1080×1920 at scale 0.95 gives 27 − 24 = 3 px.
        leftView.setTranslationX(horizontalDis);

        leftView.setScaleX(scaleFactor);
        leftView.setScaleY(scaleFactor);

        // Maps scale 0.95..1 linearly onto alpha 0.55..1; scale 0.98 gives 0.55 + 0.6 × 0.45 =
        // 0.82.
        float alpha = mMinAlpha + (scaleFactor - mMinScale) / (1 - mMinScale) * (1 - mMinAlpha);
        leftView.setAlpha(alpha);
    }

    @Override
    public void handleRightPage(View rightView, float position) {
        // Mirrors handleLeftPage with position's sign flipped, giving the same scale and alpha and
        // the opposite shift.
        float scaleFactor = Math.max(mMinScale, 1 - position);
        float horizontalDis = -(rightView.getWidth() * (1.0f - scaleFactor) / 2) +
                ((rightView.getHeight() * (1.0f - scaleFactor) / 2) / 2);

        rightView.setTranslationX(horizontalDis);

        rightView.setScaleX(scaleFactor);
        rightView.setScaleY(scaleFactor);

        float alpha = mMinAlpha + (scaleFactor - mMinScale) / (1 - mMinScale) * (1 - mMinAlpha);
        rightView.setAlpha(alpha);
    }
}
