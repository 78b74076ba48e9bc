/*
 * Shows a bottom-anchored list dialog whose rows are filtered by the text typed into its edit box,
 * and reports a tapped row by its position in the full list. Two parallel lists, shown and
 * shownIndex, are rebuilt together on every text change. shown backs the ArrayAdapter, and
 * shownIndex maps each visible row back to its place in itemList. A tap reads both lists at the
 * tapped position. If isFinshDismiss is set, the dialog closes before the listener's onSelect is
 * called.
 */
package com.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.android.util.OnDialogListener;
import com.android.volley.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可输入关键字筛选的选择框，选中后回调onSelect(在原列表中的序号, 文字)
 */
public class FilterDialog extends Dialog {
    private final List<String> itemList;
    /**
     * Backing list of the adapter, so it is cleared and refilled in place rather than replaced;
     * the adapter keeps its reference to this list.
     */
    private final List<String> shown = new ArrayList<String>();
    /**
     * Parallel to shown. For items ["a","b","ab"] and the query "b", shown becomes ["b","ab"] and
     * shownIndex becomes [1,2].
     */
    private final List<Integer> shownIndex = new ArrayList<Integer>();
    private final boolean isFinshDismiss;
    private OnDialogListener onSelectListener;
    private ArrayAdapter<String> adapter;

    public FilterDialog(Context ctx, List<String> itemList, boolean isFinshDismiss) {
        super(ctx, R.style.handledialog);
        this.itemList = itemList;
        this.isFinshDismiss = isFinshDismiss;
    }

    public void setOnSelectListener(OnDialogListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_filter);
        // Height is two thirds of the screen, with the multiplication done before the integer
        // division; for example, 1920 px gives 1280 px.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDisplayMetrics().heightPixels * 2 / 3);
        getWindow().setGravity(Gravity.BOTTOM);
        // Before any typing, every item is shown and each row maps to its own index. Null items
        // appear here but are dropped by the first filter pass.
        shown.addAll(itemList);
        for (int i = 0; i < itemList.size(); i++)
            shownIndex.add(i);
        adapter = new ArrayAdapter<String>(getContext(), R.layout.list_item_filterdialog, R.id.text, shown);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = shown.get(position);
                if (isFinshDismiss)
                    dismiss();
                if (onSelectListener != null)
                    onSelectListener.onSelect(shownIndex.get(position), item);
            }
        });
        ((EditText) findViewById(R.id.content)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Matching is a case-sensitive substring test on the trimmed text. An empty query
            // matches every non-null item because contains("") is true.
            public void afterTextChanged(Editable s) {
                shown.clear();
                shownIndex.clear();
                for (int i = 0; i < itemList.size(); i++) {
                    String item = itemList.get(i);
                    if (item != null && item.contains(s.toString().trim())) {
                        shown.add(item);
                        shownIndex.add(i);
                    }
                }
                // Called only after both lists are refilled, so the adapter never sees shown and
                // shownIndex out of step.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
