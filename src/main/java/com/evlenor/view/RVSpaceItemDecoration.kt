/*
 * Adds a gap of space pixels above every RecyclerView item except the first, so gaps appear only
 * between items.
 */
package com.evlenor.view

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class RVSpaceItemDecoration(
        var space: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With space 8 and three items, items 1 and 2 get an 8 px top offset and item 0 gets none.
        if (parent.getChildPosition(view) != 0) {
            outRect.top = space
        }
    }
}
