/*
 * A horizontal tab bar: a FrameLayout holding an underline view beneath a LinearLayout of
 * equal-width TextView items whose ids are their indexes. Attributes set colours, sizes and
 * whether the line spans a whole item or only the selected label's width. Items come from a JSON
 * string attribute or from addItemViews, and are laid out once the bar's width is known. select
 * restyles the item tracked in curView, while bindPager makes pager scrolling interpolate colours,
 * text sizes and the line's position and width between neighbouring items. The line's geometry
 * lives in the shared lp, which every path changes in place and re-applies.
 */
package com.evlenor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlenor.tmh.R;

import java.util.Arrays;
import java.util.List;

public class SecondBar extends FrameLayout {

    /**
     * When set by bindPager, item clicks move this pager instead of calling select directly.
     */
    ViewPager pager; //有pager 就不需要自己去查找是哪一个
    private LinearLayout layout;
    private int pTextColor; //item 处于颜色
    private int nTextColor; //item 不处于颜色
    private int lineColor; //底部游标颜色
    private int lineSize;  //底部游标的大小
    private int textSize;  //不处于状态 字号大小
    private int itemSize;  //每个item的大小
    private int bigTextSize; //处于状态 字号大小
    private Paint bPaint;
    private int[] pTextColorInt;
    private int[] nTextColorInt;
    /**
     * Layout params of the underline; its width and leftMargin are rewritten in place and
     * re-applied on every selection or scroll step.
     */
    private FrameLayout.LayoutParams lp;
    private View line;
    /**
     * True makes the line as tall as the bar and one item wide, so it highlights the whole item,
     * and text size then stays fixed.
     */
    private boolean lineFullItemLayout;
    /**
     * Currently selected item; select and clicks compare against it so the current item is not
     * selected again.
     */
    TextView curView;
    private OnClickListener onClickListener = new SecondBarClickListener(this);

    public SecondBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecondBar);
        // The item labels come as a JSON string array.
        String defaultItems = typedArray.getString(R.styleable.SecondBar_bar_items);
        pTextColor = typedArray.getColor(R.styleable.SecondBar_selected_text_color, getResources().getColor(R.color.colorPrimary));
        pTextColorInt = colorInt(pTextColor);
        nTextColor = typedArray.getColor(R.styleable.SecondBar_normal_text_color, getResources().getColor(R.color.footview_text_color));
        nTextColorInt = colorInt(nTextColor);
        lineColor = typedArray.getColor(R.styleable.SecondBar_line_color, pTextColor);
        // ratio scales design pixels to a 1080-pixel-wide screen: on a 720-wide screen a text size
        // of 36 becomes (int)(24 + 0.5) = 24, and the default line size 6 becomes 4.
        lineSize = ratio(typedArray.getInt(R.styleable.SecondBar_line_size, 6));
        textSize = ratio(typedArray.getInteger(R.styleable.SecondBar_bar_text_size, 36));
        // Selected text is 24% larger; for textSize 36 this is (int)44.64 = 44.
        bigTextSize = (int) (textSize * 1.24);
        // bPaint measures labels at the selected size in bold, giving the underline width when the
        // line does not span a full item.
        bPaint = new Paint();
        bPaint.setTextSize(bigTextSize);
        bPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        lineFullItemLayout = typedArray.getBoolean(R.styleable.SecondBar_line_full_item, false);
        // The line, its params and the item layout must exist before items are added, because
        // addItemView writes into lp, line and layout.
        addChildView();
        if (defaultItems != null) addItemView(defaultItems);
        typedArray.recycle();
    }

    private void addChildView() {
        line = new View(getContext());
        // The width 100 is provisional; addItemView replaces it once item widths are known.
        lp = new FrameLayout.LayoutParams(100, lineFullItemLayout ? ViewGroup.LayoutParams.MATCH_PARENT : lineSize);
        lp.gravity = Gravity.BOTTOM;
        line.setLayoutParams(lp);
        // Added before the item layout so the labels are drawn on top of the line.
        addView(line);
        layout = new LinearLayout(getContext());
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lp1);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout);
    }

    private void addItemView(String defaultItems) {
        addItemView(JSON.parseArray(defaultItems, String.class));
    }

    private void addItemView(List<String> defaultItems) {
        if (defaultItems != null && !defaultItems.isEmpty()) {
            int layoutWidth;
            // Before the first layout the width is 0, so the items are added in a posted task that
            // reads the width again after layout; a null or empty list adds nothing.
            if ((layoutWidth = getWidth()) == 0) post(() -> addItemView(defaultItems, getWidth()));
            else addItemView(defaultItems, layoutWidth);
        }
    }

    private void addItemView(List<String> defaultItems, int layoutWidth) {
        // Integer division, matching the equal weights from createTextView: 1080 px across 4 items
        // gives itemSize 270.
        itemSize = layoutWidth / defaultItems.size();
        for (int i = 0; i < defaultItems.size(); i++) {
            TextView tv = createTextView();
            tv.setBackgroundColor(0x7d + i * 0x87);
            // The id is the index, which select and the pager listener use to find items by
            // position.
            tv.setId(i);
            tv.setOnClickListener(onClickListener);
            tv.setText(defaultItems.get(i));
            // The first item starts selected and gets the line.
            if (i == 0) {
                tv.setTextColor(pTextColor);
                curView = tv;
                if (lineFullItemLayout) {
                    lp.width = itemSize;
                    lp.leftMargin = 0;
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                else {
                    tv.getPaint().setFakeBoldText(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigTextSize);
                    // The line is as wide as the bold label and centred in its item: a 120 px
                    // label in a 270 px item gets leftMargin (270 - 120) / 2 = 75.
                    lp.width = (int) bPaint.measureText(tv.getText().toString());
                    lp.leftMargin = (itemSize - lp.width) / 2;
                }
                line.setBackgroundColor(lineColor);
                line.setLayoutParams(lp);
            } else {
                tv.setTextColor(nTextColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            layout.addView(tv);
        }
    }

    public void setChildClickable(boolean clickable) {
        for (int i = 0; i < layout.getChildCount(); i++)
            layout.getChildAt(i).setClickable(clickable);
    }

    public void addItemViews(String... items) {
        // Replaces all items; the first new item becomes selected and curView is reset to it,
        // though with a width of 0 this happens only after layout.
        layout.removeAllViews();
        addItemView(Arrays.asList(items));
    }

    public void bindPager(ViewPager viewPager) {
        bindPager(viewPager, null);
    }

    public void bindPager(ViewPager viewPager, OnPageSelected pageSelected) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the pager rests on position, so the selection is finalised
                // through select.
                if (positionOffset == 0) SecondBar.this.select(position);
                else {
                    // The item at position fades from the selected to the normal colour as the
                    // offset grows, and the item at position + 1 does the reverse.
                    TextView frontItemView = layout.findViewById(position);
                    frontItemView.setTextColor(Color.rgb(
                            calColor(pTextColorInt[0], nTextColorInt[0], positionOffset),
                            calColor(pTextColorInt[1], nTextColorInt[1], positionOffset),
                            calColor(pTextColorInt[2], nTextColorInt[2], positionOffset)));
                    // Text size shrinks linearly from bigTextSize towards textSize.
                    if (!lineFullItemLayout)
                        frontItemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigTextSize + (textSize - bigTextSize) * positionOffset);
                    TextView afterItemView = layout.findViewById(position + 1);
                    // Past the last position there is no next item, so the line is left as it was.
                    if (afterItemView != null) {
                        afterItemView.setTextColor(Color.rgb(
                                calColor(nTextColorInt[0], pTextColorInt[0], positionOffset),
                                calColor(nTextColorInt[1], pTextColorInt[1], positionOffset),
                                calColor(nTextColorInt[2], pTextColorInt[2], positionOffset)));
                        if (!lineFullItemLayout) {
                            afterItemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + (bigTextSize - textSize) * positionOffset);
                            float frontLayoutWidth = bPaint.measureText(frontItemView.getText().toString());
                            float afterLayoutWidth = bPaint.measureText(afterItemView.getText().toString());
                            // Width and margin are interpolated: itemSize 270, position 1, offset
                            // 0.5 and label widths 120 and 160 give width 140 and leftMargin 405 +
                            // (270 - 140) / 2 = 470.
                            lp.width = (int) ((afterLayoutWidth - frontLayoutWidth) * positionOffset + frontLayoutWidth);
                            lp.leftMargin = (int) ((itemSize * positionOffset + itemSize * position) + (itemSize - lp.width) / 2);
                        } else
                            lp.leftMargin = (int) ((itemSize * positionOffset + itemSize * position));
                        line.setLayoutParams(lp);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page selection is only forwarded to the optional callback; the bar itself
                // updates from onPageScrolled.
                if (pageSelected != null) pageSelected.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * position must be the id of an existing item; selecting the current item changes nothing.
     */
    final void select(int position) {
        TextView tv = layout.findViewById(position);
        if (curView != tv) {
            tv.setTextColor(pTextColor);
            curView.setTextColor(nTextColor);
            // In full-item mode lp.width equals itemSize, so this puts the line over item
            // position.
            if (lineFullItemLayout) lp.leftMargin = position * lp.width;
            else {
                tv.getPaint().setFakeBoldText(true);
                curView.getPaint().setFakeBoldText(false);
                lp.width = (int) bPaint.measureText(tv.getText().toString());
                lp.leftMargin = position * itemSize + (itemSize - lp.width) / 2;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigTextSize);
                curView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // curView is replaced only after the old item has been restyled.
            curView = tv;
            line.setLayoutParams(lp);
        }
    }

    /**
     * Splits a colour into red, green and blue, dropping alpha: 0xFF3F51B5 gives {63, 81, 181}.
     */
    private int[] colorInt(int color) {
        return new int[]{color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff};
    }

    private int ratio(int off) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) (off * (dm.widthPixels / 1080f) + 0.5f);
    }

    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        // Zero width with weight 1 splits the layout equally among the items.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp1.weight = 1;
        textView.setLayoutParams(lp1);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Linear interpolation per channel: from 255 to 0 at offset 0.25 gives (int)191.25 = 191.
     */
    private int calColor(int from, int to, float offset) {
        return (int) ((to - from) * offset + from);
    }

    /**
     * Lets a caller of bindPager hear about page selections.
     */
    public interface OnPageSelected {
        void onPageSelected(int position);
    }
}
