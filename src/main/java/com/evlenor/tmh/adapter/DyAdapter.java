/*
 * Lists ComMapList commission records in a vertical vlayout section. Each row shows the area, a
 * customer/building/room line, the formatted amount and a status badge chosen from
 * commissionState, curState and UtilTools.isWD(). Three nested sub-adapters can be stacked with it
 * in a DelegateAdapter: a closable tip row, an unread-count banner shown only while msgCount is
 * positive, and a sticky two-tab bar. TabAdapter keeps references to the views of the holder it
 * created last, along with the selected tab. Taps and onSelect both go through one listener that
 * ends in the onItemClick hook. The position-based methods change data and notify the affected
 * rows.
 */
package com.evlenor.tmh.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.LayoutManagerHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.evlenor.adapter.BaseRecyclerAdapter2;
import com.evlenor.model.ComMapList;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;

import java.util.ArrayList;

public class DyAdapter extends BaseRecyclerAdapter2<ComMapList> {

    /**
     * The row background applied in mCreateViewHolder; 0 keeps the layout's own background and
     * margins.
     */
    @DrawableRes
    private int mBg;

    /**
     * Always one row. Its text comes from tipId, and a tipId of 0 hides both the text and the
     * close button.
     */
    public static class TipAdapter extends DelegateAdapter.Adapter<ViewHolder> {
        public
        @StringRes
        int tipId;

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_recycler_dy_tip, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            TextView tv = (TextView) holder.getView(R.id.tip);
            View close = holder.getView(R.id.close);

            if (tipId == 0) {
                tv.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
            } else {
                tv.setText(tipId);
                tv.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);
                // Close only hides the views. The row stays counted, and a rebind shows the tip
                // again.
                close.setOnClickListener(v -> {
                    tv.setVisibility(View.GONE);
                    close.setVisibility(View.GONE);
                });
            }
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 3;
        }
    }

    /**
     * The banner row is present only while msgCount is above zero.
     */
    public static class FxUnreadAdapter extends DelegateAdapter.Adapter<ViewHolder> {

        public int msgCount;

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            TextView textView = new TextView(viewGroup.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(14);
            textView.setTextColor(viewGroup.getResources().getColor(R.color.gray11));
            // Giving the TextView the tip id lets holder.setText(R.id.tip, ...) find the view
            // itself, because a view's findViewById matches its own id.
            textView.setId(R.id.tip);
            int dp20 = UtilTools.dip2px(20);
            textView.setPadding(dp20, dp20, dp20, 0);
            return new ViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            // msgCount is placed inside an HTML font tag so the count is rendered in its own
            // color.
            holder.setText(R.id.tip, Html.fromHtml("您有<font color='#ff293c'>" + msgCount + "</font>条新的对佣信息待处理，完成对佣后才能结算佣金"));
        }

        /**
         * Use this setter instead of writing msgCount directly, so that the row count is
         * refreshed.
         */
        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return msgCount > 0 ? 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return 3;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays out the records one per line.
        return new LinearLayoutHelper();
    }

    /**
     * A sticky tab bar with two text tabs. No row exists until setStringRes has supplied the
     * labels.
     */
    public static class TabAdapter extends DelegateAdapter.Adapter<ViewHolder> {
        @DrawableRes
        public int mTabBg;
        /**
         * Taken from the most recently created view holder. left and right stay null unless mTabBg
         * is nonzero.
         */
        private View tab_layout, left, right, line;

        private View.OnClickListener listener;

        private int[] tabs;
        // -1:白色 0:透明
        private int color = 0;
        /**
         * isWd is read once, in the instance initializer, when the adapter is constructed.
         */
        private boolean isWd;
        private TextView cur;

        {
            isWd = UtilTools.isWD();
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // With a nonzero mTabBg, the sticky helper also switches backgrounds after each
            // layout; otherwise a plain StickyLayoutHelper is used.
            return mTabBg != 0 ? new StickyLayoutHelper() {
                @Override
                public void afterLayout(RecyclerView.Recycler recycler, RecyclerView.State state, int startPosition,
                                        int endPosition, int scrolled, LayoutManagerHelper helper) {
                    super.afterLayout(recycler, state, startPosition, endPosition, scrolled, helper);
                    // left is only non-null when the holder was created with mTabBg set, so this
                    // guard also skips the switch before any such holder exists.
                    if (isWd && left != null) {
                        // Once layout starts past position 0, the bar turns white and shows the
                        // line. Back at position 0, the sides return to transparent and the bar to
                        // mTabBg. The color field makes each switch run only once per change.
                        if (startPosition > 0 && color == 0) {
                            onChangeBg();
                        } else if (startPosition == 0 && color == -1) {
                            left.setBackgroundColor(Color.TRANSPARENT);
                            right.setBackgroundColor(Color.TRANSPARENT);
                            color = 0;
                            line.setVisibility(View.GONE);
                            tab_layout.setBackgroundResource(mTabBg);
                        }
                    }
                }
            } : new StickyLayoutHelper();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_dy_tab, viewGroup, false);
            tab_layout = view.findViewById(R.id.tab_layout_id);
            line = view.findViewById(R.id.line);
            // With a tab background, the side views are shown and the line is hidden. Without one,
            // bg_white4 is used and the line keeps its layout visibility.
            if (mTabBg != 0) {
                tab_layout.setBackgroundResource(mTabBg);
                left = view.findViewById(R.id.left);
                right = view.findViewById(R.id.right);
                right.setVisibility(View.VISIBLE);
                left.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
            } else {
                tab_layout.setBackgroundResource(R.drawable.bg_white4);
            }
            TextView ddy = (TextView) view.findViewById(R.id.ddy);
            // ddy starts as the selected tab.
            cur = ddy;
            TextView yjy = (TextView) view.findViewById(R.id.yjy);
            View bLine = view.findViewById(R.id.b_line);

            listener = v -> {
                // Tapping the already selected tab does nothing.
                if (v != cur) {
                    final int id = v.getId();
                    // The underline bLine moves by having its left and right edges constrained to
                    // the tapped tab's id.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bLine.getLayoutParams();
                    layoutParams.leftToLeft = id;
                    layoutParams.rightToRight = id;
                    bLine.setLayoutParams(layoutParams);

                    // The previous tab returns to 14sp, black4 and normal weight; the tapped tab
                    // becomes 16sp, blue11 and bold.
                    cur.setTextSize(14);
                    cur.setTextColor(v.getResources().getColor(R.color.black4));
                    cur.setTypeface(Typeface.DEFAULT);

                    TextView tabTv = (TextView) v;
                    tabTv.setTextSize(16);
                    tabTv.setTextColor(v.getResources().getColor(R.color.blue11));
                    tabTv.setTypeface(Typeface.DEFAULT_BOLD);
                    cur = tabTv;

                    // onItemClick runs after the restyle and receives the tapped view's id.
                    onItemClick(id);
                }
            };
            ddy.setOnClickListener(listener);
            yjy.setOnClickListener(listener);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            // tabs is non-null here, because getItemCount returns 0 while it is null.
            holder.setText(R.id.ddy, tabs[0]);
            holder.setText(R.id.yjy, tabs[1]);
        }

        @Override
        public int getItemCount() {
            return tabs == null ? 0 : 1;
        }

        /**
         * Needs a holder created with mTabBg set, since left, right, tab_layout and line are used
         * without null checks.
         */
        public void onChangeBg() {
            left.setBackgroundColor(Color.WHITE);
            right.setBackgroundColor(Color.WHITE);
            color = -1;
            tab_layout.setBackgroundColor(Color.WHITE);
            line.setVisibility(View.VISIBLE);
        }

        public void setStringRes(@StringRes int td, @StringRes int yj) {
            // Index 0 labels ddy and index 1 labels yjy.
            tabs = new int[]{td, yj};
            notifyDataSetChanged();
        }

        /**
         * pos 0 selects ddy and any other value selects yjy. The view is looked up from the root
         * of the current tab and passed to the shared listener, so it behaves like a tap. Before a
         * holder exists, this does nothing.
         */
        public void onSelect(int pos) {
            if (listener != null && cur != null) {
                int id = pos == 0 ? R.id.ddy : R.id.yjy;
                final View vv = cur.getRootView().findViewById(id);
                listener.onClick(vv);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 2;
        }

        /**
         * An empty hook for subclasses, called with R.id.ddy or R.id.yjy after the selected tab
         * changes.
         */
        protected void onItemClick(int id) {
        }
    }

    @Override
    protected View mCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_commission, viewGroup, false);
        // mBg is only read when a row is created. setBg must therefore be called before rows are
        // inflated for it to affect them.
        if (mBg != 0) {
            v.setBackgroundResource(mBg);
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Both side margins are 15dp, and the row's width matches its parent.
            marginLayoutParams.leftMargin = UtilTools.dip2px(15);
            marginLayoutParams.rightMargin = marginLayoutParams.leftMargin;
            v.setLayoutParams(marginLayoutParams);
        }
        return v;
    }

    @Override
    protected void logic(ViewHolder holder, ComMapList item, int position) {
        holder.setText(R.id.name, item.getAreaName());

        // The parts that are present are joined, with two tabs after the customer and building
        // names. For example, "A", "B" and "101" give "A\t\tB\t\t101", while only "A" gives
        // "A\t\t".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.getCstName())) {
            sb.append(item.getCstName()).append("\t\t");
        }
        if (!TextUtils.isEmpty(item.getBldName())) {
            sb.append(item.getBldName()).append("\t\t");
        }
        if (!TextUtils.isEmpty(item.getRoom())) {
            sb.append(item.getRoom());
        }

        holder.setText(R.id.info, sb.toString());
        holder.setText(R.id.money, UtilTools.format(item.getCommissionAmount()));
        TextView status = (TextView) holder.getView(R.id.status);
        // State 1 shows appealing when curState is "3", otherwise wait. State 2 shows reject for
        // curState "7" or is_sure on WD, and complete off WD. State 3 shows Waiting_for_money.
        // State 4 shows settled on WD, otherwise complete. Any other value leaves the badge as it
        // was last set on this recycled view.
        switch (item.getCommissionState()) {
            case 1:
                if ("3".equals(item.getCurState())) {
                    changeState(status, R.string.commission_state_appealing, R.color.sc_red, R.drawable.bg_blue_trans);
                } else {
                    changeState(status, R.string.commission_state_wait, R.color.white, R.drawable.bg_blue1);
                }
                break;
            case 2:
                if (UtilTools.isWD()) {
                    if ("7".equals(item.getCurState())) {
                        changeState(status, R.string.commission_state_is_reject, R.color.white, R.drawable.bg_red1);
                    } else {
                        changeState(status, R.string.commission_state_is_sure, R.color.white, R.drawable.bg_blue1);
                    }
                } else {
                    changeState(status, R.string.commission_state_complete, R.color.white, R.drawable.bg_gray7);
                }
                break;
            case 3:
                changeState(status, R.string.Waiting_for_money, R.color.white, R.drawable.bg_blue1);
                break;
            case 4:
                int id = UtilTools.isWD() ? R.string.commission_state_settled : R.string.commission_state_complete;
                changeState(status, id, R.color.white, R.drawable.bg_blue1);
                break;
        }
    }

    /**
     * 置为申诉中状态
     */
    public void setCurState(int position) {
        // Out-of-range positions, including -1, are ignored.
        if (position > -1 && position < data.size()) {
            data.get(position).setCurState("3");
            notifyItemChanged(position);
        }
    }

    public void remove(String positions/*逆序*/) {
        // Positions arrive as a dash-separated string such as "5-2-0". Tokens are handled from
        // last to first, and each must parse as an int or parseInt throws NumberFormatException.
        String[] split = positions.split("-");
        for (int i = split.length - 1; i > -1; i--) {
            removeAt(Integer.parseInt(split[i]));
        }
    }

    /**
     * Uses the same dash-separated format as remove. Each parsed position must lie inside data, or
     * List.get throws.
     */
    public void changeState(String positions/*逆序*/, int state) {
        String[] split = positions.split("-");
        for (int i = split.length - 1; i > -1; i--) {
            int position = Integer.parseInt(split[i]);
            ComMapList item = data.get(position);
            item.setCommissionState(state);
            notifyItemChanged(position);
        }
    }

    /**
     * position must lie inside data, or List.get throws.
     */
    public void changeStateAt(int position, int state) {
        ComMapList item = data.get(position);
        item.setCommissionState(state);
        notifyItemChanged(position);
    }

    /**
     * Sets the background drawable, the text, and a text color resolved from resources.
     */
    private void changeState(TextView status, @StringRes int text, @ColorRes int color, @DrawableRes int bg) {
        status.setBackgroundResource(bg);
        status.setText(text);
        status.setTextColor(status.getResources().getColor(color));
    }

    public void setBg(@DrawableRes int bg) {
        mBg = bg;
    }

    /**
     * Returns one id per item, in data order; empty data gives an empty list.
     */
    public ArrayList<String> getRecordIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (ComMapList item : data) {
            ids.add(item.getRecordId());
        }
        return ids;
    }

    @Override
    protected View getEmptyView(ViewGroup parent) {
        ViewGroup emptyRoot = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
        TextView tv = (TextView) emptyRoot.getChildAt(0);
        Drawable drawable = ctx.getResources().getDrawable(R.drawable.empty_yj);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
        tv.setTextColor(emptyRoot.getResources().getColor(R.color.black1));
        tv.setText(R.string.pub_nodata);
        emptyRoot.setClickable(false);
        // Posted so that it runs after the view is attached, once its parent's screen position is
        // known.
        emptyRoot.post(() -> {
            int[] local = new int[2];
            parent.getLocationOnScreen(local);
            int top = local[1];
            ViewGroup.LayoutParams params = emptyRoot.getLayoutParams();
            DisplayMetrics dm = parent.getResources().getDisplayMetrics();
            // The height runs from the parent's top to the bottom of the screen, minus 35dp. For
            // example, heightPixels 1920, top 300 and a dip2px(35) of 105 give 1515.
            params.height = dm.heightPixels - top - UtilTools.dip2px(35);
            emptyRoot.setLayoutParams(params);
        });
        return emptyRoot;
    }
}
