/*
 * Builds a dialog pinned to the bottom of the screen with two vertical lists: content choices,
 * which start with two entries, and buttons, which start with one. A click on a content row goes
 * first to the callback from setCallBack and then dismisses the dialog. Button rows only dismiss,
 * unless setButtonCallBack replaces their listener. The fluent add methods append to the two
 * adapters that the constructor has already attached. The root view is set to 90% of the screen
 * width, and this is deferred to a posted runnable when its layout params are not yet assigned.
 */
package wg.lhw.gallery.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;

import wg.lhw.gallery.R;
import wg.lhw.gallery.adapter.ChoiceAdapter;
import wg.lhw.gallery.adapter.OnItemClickListener;

public class ChoiceDialog extends Dialog {

    /**
     * Filled with its default entries in the constructor, so the add methods always extend an
     * existing list.
     */
    private ChoiceAdapter mContentAdapter;
    /**
     * Stays null until setCallBack is called; it is read at click time, so it can be set after the
     * dialog is built.
     */
    private OnItemClickListener<String> mContentCallback;

    private ChoiceAdapter mButtonAdapter;

    public ChoiceDialog(Context ctx) {
        super(ctx, R.style.ChoiceAnimBottom_AlertStyle);

        // Android requires window features to be requested before setContentView below, which is
        // why this is the first step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ChoiceAnimBottom);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wl = window.getAttributes();
            // A light dim of 10% behind the dialog, on a scale where 0 is none and 1 is full.
            wl.dimAmount = 0.1f;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }

        // The layout must be set before setRootWidth and initRecycler, because both look up views
        // inside it.
        setContentView(R.layout.dialog_choice);
        setRootWidth();

        mContentAdapter = new ChoiceAdapter();
        //追加默认
        mContentAdapter.addData("拍照");
        mContentAdapter.addData("相册");
        // The callback runs while the dialog is still showing, and dismissal follows whether or
        // not a callback was set.
        mContentAdapter.setOnItemClickListener((itemView, item, position) -> {
            if (null != mContentCallback) {
                mContentCallback.onItemClick(itemView, item, position);
            }
            dismiss();
        });
        initRecycler(R.id.content_recycler, mContentAdapter);


        mButtonAdapter = new ChoiceAdapter();
        mButtonAdapter.addData("取消");
        // The default button listener only closes the dialog; setButtonCallBack replaces this
        // lambda entirely.
        mButtonAdapter.setOnItemClickListener((itemView,item,position)->{
            dismiss();
        });
        initRecycler(R.id.button_recycler, mButtonAdapter);
    }

    /**
     * Resolves each string resource id through the dialog's context and appends the results after
     * the existing entries.
     */
    public ChoiceDialog addContentByIds(@StringRes int... ids) {
        mContentAdapter.putDatasById(getContext(), ids);
        return this;
    }

    public ChoiceDialog addContent(String... contents) {
        mContentAdapter.addData(Arrays.asList(contents));
        return this;
    }

    /**
     * 这里支持清除所有已添加的button
     */
    public ChoiceDialog addButtonByIds(@StringRes int... ids) {
        // Clearing removes the default entry too, so only the given ids remain; addButton appends
        // instead.
        mButtonAdapter.clear();
        mButtonAdapter.putDatasById(getContext(), ids);
        return this;
    }

    public ChoiceDialog addButton(String... items) {
        mButtonAdapter.addData(Arrays.asList(items));
        return this;
    }

    public ChoiceDialog setCallBack(OnItemClickListener<String> listener) {
        this.mContentCallback = listener;
        return this;
    }

    /**
     * Replaces the dismissing listener, so a caller that still wants the dialog to close must call
     * dismiss itself.
     */
    public ChoiceDialog setButtonCallBack(OnItemClickListener<String> listener){
        this.mButtonAdapter.setOnItemClickListener(listener);
        return this;
    }

    private void setRootWidth() {
        View root = findViewById(R.id.root);
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // Params are absent until the root is attached, so the width is applied on the posted
        // runnable, which reads them again.
        if (null == lp) {
            root.post(() -> {
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                setRootWidth(root, layoutParams);
            });
        } else {
            setRootWidth(root, lp);
        }
    }

    private void setRootWidth(View root, ViewGroup.LayoutParams lp) {
        DisplayMetrics dm = root.getResources().getDisplayMetrics();
        // For example, a screen 1080 px wide gives (int)(1080 * 0.9) = 972 px.
        lp.width = (int) (dm.widthPixels * 0.9);
        root.setLayoutParams(lp);
    }

    /**
     * Draws a solid light-grey line, roughly 1 dp thick, in place of the platform divider
     * drawable.
     */
    private static class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

        private final Rect mBounds = new Rect();
        private GradientDrawable mDivider;

        DividerItemDecoration(Context context, int orientation) {
            super(context, orientation);
            mDivider = new GradientDrawable();
            mDivider.setColor(0xFFE5E5E5);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Rounds the density to whole pixels: a density of 2.75 gives (int)3.25 = 3 px. The
            // width set here is not used, since bounds are set before each draw.
            mDivider.setSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) (dm.density + 0.5));
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            // The save here and the restore after the loop keep the padding clip from affecting
            // later drawing on the canvas.
            canvas.save();
            final int left;
            final int right;
            //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
            if (parent.getClipToPadding()) {
                // With clipToPadding set, dividers span only the padded area and are clipped to
                // it; otherwise they span the full width.
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            final int childCount = parent.getChildCount();
            // Stops one short of the child count, so the last visible row gets no divider.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adding the child's translation keeps the divider attached to a row while it
                // animates.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            canvas.restore();
        }
    }

    /**
     * Each list gets a vertical linear layout, the grey divider and its own adapter.
     */
    private void initRecycler(@IdRes int recycler, ChoiceAdapter adapter) {
        RecyclerView rv = findViewById(recycler);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), LinearLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
    }

}
