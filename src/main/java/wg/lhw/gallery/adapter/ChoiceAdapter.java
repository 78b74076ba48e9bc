/*
 * Shows plain strings, one text view per row, filled from string resources or through the base
 * adapter's data methods.
 */
package wg.lhw.gallery.adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import wg.lhw.gallery.R;

public class ChoiceAdapter extends BaseRecyclerAdapter<String> {

    @Override
    protected View mCreateViewHolder(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_dialog_choice, parent, false);
    }

    @Override
    protected void logic(RecyclerView.ViewHolder holder, String item, int position) {
        TextView alert = (TextView) holder.itemView.findViewById(R.id.tvAlert);
        alert.setTag(hashCode() + position);
        alert.setText(item);
    }

    public void putDatasById(Context context, @StringRes int... arr) {
        // An empty argument list adds nothing and skips the refresh; otherwise the strings are
        // appended after the existing items.
        if (arr.length > 0) {
            for (int r : arr) {
                data.add(context.getString(r));
            }
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Does not notify the RecyclerView, so the rows on screen stay until the adapter is next
        // refreshed.
        this.data.clear();
    }
}
