/*
 * Base for a titled dialog, closed only by its close button, that holds a RecyclerView. The
 * adapter type V is found by reflection from the subclass's generic superclass and created with
 * its no-argument constructor. setNewData forwards to that adapter.
 */
package com.evlenor.tmh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evlenor.adapter.BaseRecyclerAdapter2;
import com.evlenor.tmh.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

public abstract class RecyclerDialog<T, V extends BaseRecyclerAdapter2<T>> extends Dialog {

    private TextView mTitle;
    private RecyclerView mRecycler;
    private V mAdapter;

    public RecyclerDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.view_recycler_dialog);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        mTitle = findViewById(R.id.title);
        mRecycler = findViewById(R.id.recycler);

        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        // Runs during this constructor, before any subclass fields or constructor body are
        // initialised.
        initAdapter();
    }

    @Override
    public void setTitle(@StringRes int stringId) {
        setTitle(getContext().getString(stringId));
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setNewData(Collection<T> data) {
        mAdapter.setNewData(data);
    }

    public V getAdapter() {
        return mAdapter;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    protected void initAdapter() {
        // Works only when the runtime class's direct superclass is written with concrete
        // arguments, as in class X extends RecyclerDialog<Item, ItemAdapter>; index 1 then picks
        // ItemAdapter.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class<V> cls = (Class<V>) ((ParameterizedType) type).getActualTypeArguments()[1];
            try {
                Constructor<V> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                mAdapter = constructor.newInstance();
                mRecycler.setAdapter(mAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
