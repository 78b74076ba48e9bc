/*
 * Draws a solid-colour horizontal divider under each RecyclerView item, and optionally above the
 * first one. The constructor builds one GradientDrawable whose intrinsic height is the divider
 * thickness. getItemOffsets reserves that height around items, and onDraw paints the same drawable
 * into those gaps beneath the item views.
 */
package com.evlenor.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlenor.service.UtilTools;

/**
 * 分割线
 * 
 *
 */

public class DividerDecoration extends RecyclerView.ItemDecoration {

    // 分割线
    protected GradientDrawable divide;

    // 是否在第一项上方也绘制分割线
    private boolean isDrawFirst ;

    public DividerDecoration(int color,float width){
        this(color, width, false);
    }

    public DividerDecoration(int color, float width, boolean isDrawFirst){
        this.isDrawFirst = isDrawFirst;
        int dividerWidth = UtilTools.dip2px(width);
        divide = new GradientDrawable();
        // A width of -1 leaves the width to the bounds set in drawVertical; the height becomes
        // getIntrinsicHeight, which both the offset code and the drawing code read.
        divide.setSize(-1, dividerWidth);
        divide.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isDrawFirst && parent.getChildAdapterPosition(view) == 0) {
            // For example, a 2 px divider gives adapter item 0 a 2 px gap above and below; every
            // other item gets 2 px below only.
            outRect.set(0, divide.getIntrinsicHeight(), 0, divide.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, divide.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }

    /**
     * Draw vertical divider line.
     *
     * @param c      Canvas
     * @param parent RecyclerView
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            // The rounded Y translation is added so that the divider moves with an item while it
            // is animated.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + divide.getIntrinsicHeight();
            divide.setBounds(left, top, right, bottom);
            divide.draw(c);

            // 第一项上方的分割线
            if (isDrawFirst && i == 0) {
                int top1 = params.topMargin + child.getTop() - divide.getIntrinsicHeight();
                int bottom1 = top1 + divide.getIntrinsicHeight();
                divide.setBounds(left, top1, right, bottom1);
                divide.draw(c);
            }
        }
    }

}
