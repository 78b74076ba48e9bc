/*
 * Callback for item taps with the view, item and adapter position.
 */
package wg.lhw.gallery.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View v, T data, int adapterPosition);
}
