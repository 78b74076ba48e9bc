/*
 * Spaces RecyclerView items in rows of four by adapter position modulo 4: each row's outer edges
 * get no gap and inner edges get delta.
 */
package com.evlenor.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlenor.service.UtilTools;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
    int delta = UtilTools.dip2px(5.0F);
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 6 gives 2, so both sides get 5 dp; position 4 gives 0, so left is 0 and right 5
        // dp. For -1, Java's -1 % 4 is -1, so no branch sets the rect.
        if(parent.getChildAdapterPosition(view) % 4 == 0){
            outRect.left = 0;
            outRect.right = delta;
        }else if(parent.getChildAdapterPosition(view) % 4 == 1){
            outRect.right = outRect.left = delta;
        }else if(parent.getChildAdapterPosition(view) % 4 == 2){
            outRect.right = outRect.left = delta;
        }else if(parent.getChildAdapterPosition(view) % 4 == 3){
            outRect.right = 0;
            outRect.left = delta;
        }

    }
}
