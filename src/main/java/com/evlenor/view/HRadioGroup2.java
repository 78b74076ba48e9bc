/*
 * Lays out CheckBox children in rows that wrap at the group's width, and makes them act as a
 * single-choice or multi-choice group. Children come from the XML items array, append, insert or
 * addAll; each is inflated from child_layout and uses this group as its click listener. A click is
 * reported to a monitoring dispatcher and then wrapped in a closure handed to the click aspect.
 * The closure's body unchecks the previous box in single mode and notifies the
 * OnCheckedChangedListener. onMeasure counts rows into rowNumber, and onLayout sizes its per-row
 * offsets from that count, so layout relies on the latest measure.
 */
package com.evlenor.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.android.util.StringUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 水平排列的CheckBox，可以控制是否单选和多选
 */
public class HRadioGroup2 extends ViewGroup implements View.OnClickListener {

    /**
     * Static description of the onClick execution, built once in the static initializer; onClick
     * needs it to create each click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Gravity values for items_gravity and setGravity; onLayout treats any value other than LEFT
     * or CENTER as right-aligned rows.
     */
    public final int LEFT=1;
    public final int CENTER=0;
    private boolean singleChoice;// 是否单选
    private OnCheckedChangedListener listener;
    /**
     * Box chosen last in single mode; only singleChoice() sets it, and single-mode queries read
     * the checked state only from this box.
     */
    private CheckBox mLastBox;
    /**
     * mX and mY are the row cursor for onLayout; they are reset to 0 after each pass (onMeasure
     * uses its own local mX).
     */
    private int mX;
    private int mY;
    /**
     * Set when children or gravity change, so the next onLayout repositions children even if the
     * group's bounds did not change.
     */
    private boolean forceLayout;
    private String tagName;//标签名称
    private DrawableState mDrawableState;
    /**
     * Index of the last row, counted in onMeasure; onLayout sizes its offset array as rowNumber +
     * 1.
     */
    private int rowNumber=0;
    private int childResId;

    private int gravity;
    private int childMarginHorizontal;
    private int childMarginVertical;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HRadioGroup2.java", HRadioGroup2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.view.HRadioGroup2", "android.view.View", "v", "", "void"),
                163);
    }

    public HRadioGroup2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default margins 15 and 12 are pixels, since getDimensionPixelSize returns defaults
        // unchanged; gravity defaults to LEFT.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HRadioGroup);
        //子视图的水平边距
        childMarginHorizontal = a.getDimensionPixelSize(R.styleable.HRadioGroup_child_margin_horizontal, 15);
        //子视图的垂直边距
        childMarginVertical = a.getDimensionPixelSize(R.styleable.HRadioGroup_child_margin_vertical, 12);
        //视图布局ID
        childResId = a.getResourceId(R.styleable.HRadioGroup_child_layout, R.layout.hradiogroupchild);
        singleChoice = a.getBoolean(R.styleable.HRadioGroup_single_choice, true);
        int itemsId = a.getResourceId(R.styleable.HRadioGroup_items, 0);
        gravity=a.getInt(R.styleable.HRadioGroup_items_gravity,LEFT);
        if (childResId == 0) {
            throw new RuntimeException("The attr 'child_layout' must be specified!");
        }
        // Items from XML are appended here, before any DrawableState exists, so they keep the
        // background of the child layout.
        if (itemsId != 0) {
            String[] items = getResources().getStringArray(itemsId);
            for (String item : items) {
                append(item);
            }
        }
        a.recycle();
    }
    public HRadioGroup2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRadioGroup2(Context context) {
        this(context, null);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call fixes the group's width; only the height is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count=this.getChildCount();
        int lastChildHeight = 0;
        if (count > 0) {
            int mX=0;
            rowNumber=0;
            for (int i = 0; i < count; i++) {
                View childView = getChildAt(i);
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                //该行超过右边界应该换行
                if(mX+childView.getMeasuredWidth()+childMarginHorizontal*2+getPaddingLeft()+getPaddingRight()>getMeasuredWidth()){
                    mX=0;
                    rowNumber++;
                }
                lastChildHeight = childView.getMeasuredHeight();
                mX=mX+childView.getMeasuredWidth()+childMarginHorizontal*2;
            }
        }
        // 没有子视图时按一行计算高度
        int measureHeight = ((count > 0 ? rowNumber : 0) + 1) * (lastChildHeight + childMarginVertical) + childMarginVertical + getPaddingBottom()+getPaddingTop();
        setMeasuredDimension(getMeasuredWidth(), measureHeight);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // When bounds are unchanged and nothing forced a relayout, children keep their previous
        // positions.
        if (changed || forceLayout) {
            int count = getChildCount();
            //这里使用了两次循环去排列子视图的位置，所以比较耗时。因为我们考虑了 每一行的居左，居中，居右的情况
            int  p[] = new int[rowNumber + 1];
            if (count > 0) {
                //不处理居左
                if(gravity!=LEFT){
                    for (int i = 0; i < count; i++) {
                        View childView = getChildAt(i);
                        //如果该行同行结束应该换行啦
                       if(mX+childView.getMeasuredWidth()+childMarginHorizontal*2+getPaddingLeft()+getPaddingRight()>getWidth()){
                           if(gravity==CENTER){
                               p[mY]=(getWidth()-mX)/2;
                           }else{
                               p[mY]=(getWidth()-mX);
                           }
                           mY++;
                           mX=0;
                       }
                        mX=mX+childView.getMeasuredWidth()+childMarginHorizontal*2;
                        // The last row never wraps, so its offset is stored once the final child
                        // is counted.
                        if(i==count-1){
                            if(gravity==CENTER){
                                p[mY]=(getWidth()-mX)/2;
                            }else{
                                p[mY]=(getWidth()-mX);
                            }
                        }
                    }
                    mX=0;
                    mY=0;
                }
                for (int i = 0; i < count; i++) {
                    View childView = getChildAt(i);
                    //如果该行同行结束应该换行啦
                    if(mX+childView.getMeasuredWidth()+childMarginHorizontal*2+getPaddingLeft()+getPaddingRight()>getWidth()){
                        mY++;
                        mX=0;
                    }
                    //计算View的left主要是一个起始边距和childMarginHorizontal和每个子view的宽度，如果有中间对齐还有额外计算
                    int x=mX+childMarginHorizontal+getPaddingLeft()+p[mY];
                    //计算top高度为行*view高度+（行+1）*childMarginVertical
                    int y=(mY)*childView.getMeasuredHeight()+childMarginVertical*(mY+1)+getPaddingTop();
                    childView.layout(x,y,x+childView.getMeasuredWidth(),y+childView.getMeasuredHeight());
                    mX=mX+childView.getMeasuredWidth()+childMarginHorizontal*2;

                }
            }
            mX=0;
            mY=0;
            forceLayout=false;
        }else{
            Log.d("tag","onLayout:unChanged");
        }

    }

    /**
     * Body run for a click through the closure. The CheckBox has already toggled itself when it
     * calls its click listener, so isChecked is its new state. The optional tag under R.id.tabName
     * combines tagName and the box text.
     */
    static final void onClick_aroundBody0(HRadioGroup2 group, View v, JoinPoint joinPoint) {
        CheckBox childView = (CheckBox) v;
        if (!TextUtils.isEmpty(group.tagName)) {
            childView.setTag(R.id.tabName,group.tagName + ": " + childView.getText());
        }
        // In single mode this unchecks the previous box before the listener sees the change.
        group.singleChoice(childView);
        OnCheckedChangedListener listener = group.listener;
        if (listener != null) {
            listener.onItemChecked(group, group.indexOfChild(v), childView.isChecked());
        }
    }

    // 点击先上报监控，再交给点击切面执行实际处理
    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/bgy/view/HRadioGroup2", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopClickEvent.aspectOf().setClick(new HRadioGroup2$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Neither this method nor setCheck calls the OnCheckedChangedListener; only the click path
     * does. singleChoice runs first so the previous box is cleared and mLastBox points at the new
     * one.
     */
    public boolean setItemChecked(int index) {
        if (index >= 0 && index < getChildCount()) {
            CheckBox childView = (CheckBox) getChildAt(index);
            singleChoice(childView);
            childView.setChecked(true);
            return true;
        }
        return false;
    }

    /**
     * Checks only the first child whose text equals key; no match leaves every box as it was.
     */
    public void setCheck(String key) {
        int itemCount = getChildCount();
        for (int i = 0; i < itemCount; i++) {
            CheckBox childView = (CheckBox) getChildAt(i);
            if (childView.getText().equals(key)) {
                singleChoice(childView);
                childView.setChecked(true);
                break;
            }
        }
    }

    /**
     * Returns "" in multi mode or when nothing is checked; values are the items' tags, so this
     * expects items appended as Strings.
     */
    public String getText() {
        if (singleChoice) {
            List strings = getCheckedValues();
            if (strings.size() > 0) {
                String string = (String) strings.get(0);
                return string;
            }

        }
        return "";
    }

    /**
     * @return 根据单选和多选返回不同的字符串
     */
    public String getText(String splitting) {
        List strings = getCheckedValues();
        if(strings.size()>0){
            if(singleChoice){
              return (String) strings.get(0);
            }else{
                // Joins the checked tags with the separator, then trims the trailing one: "A" and
                // "B" with "," become "A,B," and then "A,B".
                String s="";
                Iterator<String> iterator = strings.iterator();
                while(iterator.hasNext()){
                    String next = iterator.next();
                    s+=next+splitting;
                }
                if(StringUtil.isNotNullOrEmpty(s)){
                    // 去掉末尾的分隔符
                    return s.substring(0,s.length()-String.valueOf(splitting).length());
                }
            }
        }
        return "";
    }

    /**
     *
     * @param gravity LEFT，CENTER
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        forceLayout=true;
        requestLayout();
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public void setChoiceMode(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * Returns null rather than an empty array when no box is checked.
     */
    public int[] getCheckedItems() {
        if (singleChoice) {
            if (mLastBox != null && mLastBox.isChecked()) {
                int i = indexOfChild(mLastBox);
                return new int[]{i};
            }
        } else {
            ArrayList<Integer> indices = null;
            int itemCount = getChildCount();
            for (int i = 0; i < itemCount; i++) {
                CheckBox childView = (CheckBox) getChildAt(i);
                if (childView.isChecked()) {
                    if (indices == null) {
                        indices = new ArrayList<>(1);
                    }
                    indices.add(indexOfChild(childView));
                }
            }
            if (indices != null) {
                int[] indicesArray = new int[indices.size()];
                for (int i = 0; i < indices.size(); i++) {
                    indicesArray[i] = indices.get(i);
                }
                return indicesArray;
            }
        }
        return null;
    }

    /**
     * Values are the children's tags, so an item appended as null gives a null entry; in single
     * mode a box checked without going through singleChoice() is not reported.
     */
    public List getCheckedValues() {
        List values = new ArrayList();
        if (singleChoice) {
            if (mLastBox != null && mLastBox.isChecked()) {
                Object tag = mLastBox.getTag();
                values.add(tag);
            }
        } else {
            int itemCount = getChildCount();
            for (int i = 0; i < itemCount; i++) {
                CheckBox childView = (CheckBox) getChildAt(i);
                if (childView.isChecked()) {
                    Object tag = childView.getTag();
                    values.add(tag);
                }
            }
        }
        return values;
    }

    public void append(Object item) {
        CheckBox childView = getChild();
        // A null item keeps the text and tag of the inflated layout.
        if (item != null) {
            childView.setText(item.toString());
            childView.setTag(item);
        }
        if (mDrawableState != null) {
            childView.setBackground(mDrawableState.getStateListDrawable());
            childView.setTextColor(mDrawableState.getColorStateList());
        }

        childView.setOnClickListener(this);
        forceLayout=true;
        addView(childView);
    }

    public void addAll(final List items){
       // Items are added 500 ms later on the UI thread, and the list is read only then, so
       // getChildCount and setItemBackground called right after this do not see them yet.
       postDelayed(()->{
           if (items != null && items.size() > 0) {
               for (Object item : items) {
                   append(item);
               }

           }
       },500);
    }
    public void addAll(Object[] items) {
        if (items != null && items.length > 0) {
            for (Object item : items) {
                append(item);
            }

        }
    }

    public boolean remove(int index) {
        if (index > -1 && index < getChildCount()) {
            // Clears mLastBox so single-mode queries never report a box that is no longer a child.
            if (getChildAt(index) == mLastBox) {
                mLastBox = null;
            }
            forceLayout=true;
            removeViewAt(index);
            return true;
        }
        return false;
    }

    /**
     * Unlike append, this sets no DrawableState, and it always returns true.
     */
    public boolean insert(int index, Object item) {
        CheckBox childView = getChild();
        if (item != null) {
            childView.setTag(item);
            childView.setText(item.toString());
        }
        childView.setOnClickListener(this);
        forceLayout=true;
        addView(childView, index);
        return true;
    }

    public void setChildResId(int resId) {
        this.childResId = resId;
    }

    private CheckBox getChild() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this group as parent but not attaching gives the child this group's
        // layout params; the caller adds it.
        View root = inflater.inflate(childResId, this, false);
        if (root instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) root;
            return checkBox;
        } else {
            throw new RuntimeException("The attr child_layout's root must be a CheckBox!");
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        int itemCount = getChildCount();
        for (int i = 0; i < itemCount; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * No effect in multi mode; in single mode it unchecks the previously chosen box when another
     * one is chosen.
     */
    private void singleChoice(CheckBox childView) {
        if (singleChoice) {
            if (mLastBox != childView) {
                if (mLastBox != null && mLastBox.isChecked()) {
                    mLastBox.setChecked(false);
                }
                mLastBox = childView;
            }
        }
    }


    /**
     * you can call it after addAll
     */
    public void setItemBackground(float radius, int selectedBackground, int checkBackground, int strokeWidth, int selectedStrokColor, int checkStrokColor, int textDefaultColor, int textCheckColor) {
        // Later append calls reuse this state, while insert does not. Each child is given its own
        // drawable, and its id becomes its current index.
        mDrawableState = new DrawableState(radius, selectedBackground, checkBackground, strokeWidth, selectedStrokColor, checkStrokColor, textDefaultColor, textCheckColor);
        int itemCount = getChildCount();
        for (int i = 0; i < itemCount; i++) {
            CheckBox childView = (CheckBox) getChildAt(i);
            childView.setId(i);
            childView.setBackground(mDrawableState.getStateListDrawable());
            childView.setTextColor(mDrawableState.getColorStateList());
        }
    }


    public interface OnCheckedChangedListener {
        void onItemChecked(HRadioGroup2 radioGroup2, int index, boolean isChecked);

    }

    /**
     * Builds the checked and unchecked background and text color for the children. The checked
     * entry comes first because a StateListDrawable or ColorStateList uses the first entry whose
     * states match, and the empty states array matches every state.
     */
    private static final class DrawableState {
        private int[][] states = new int[2][];
        private float radius;
        private int mDefaultColor;
        private int mCheckColor;
        private int strokeWidth;
        private int mDefaultStrokeColor;
        private int mCheckStorkColor;
        private int colors[];


        DrawableState(float radius, int defaultColor, int checkColor, int strokeWidth, int strokeColor, int checkStorkColor, int textDefaultColor, int textCheckColor) {
            // Radius and stroke width are passed through UtilTools.dip2px before use.
            this.radius = UtilTools.dip2px(radius);
            this.mDefaultColor = defaultColor;
            this.mCheckColor = checkColor;
            this.strokeWidth = UtilTools.dip2px(strokeWidth);
            this.mDefaultStrokeColor = strokeColor;
            this.mCheckStorkColor = checkStorkColor;
            colors=new int[2];

            // colors is indexed like states: index 0 is the checked text color and index 1 the
            // default.
            colors[0]=textCheckColor;
            colors[1]=textDefaultColor;
            states[0]=new int[1];
            states[0][0]= android.R.attr.state_checked;
            states[1]=new int[0];
        }



        @Override
        public String toString() {
            return "DrawableState{" +
                    "radius=" + radius +
                    ", mDefaultColor=" + mDefaultColor +
                    ", mCheckColor=" + mCheckColor +
                    ", strokeWidth=" + strokeWidth +
                    ", mDefaultStrokeColor=" + mDefaultStrokeColor +
                    ", mCheckStorkColor=" + mCheckStorkColor +
                    ", colors=" + Arrays.toString(colors) +
                    ", states=" + Arrays.toString(states) +
                    '}';
        }

        /**
         * A new drawable is built on each call, so children never share one drawable's state.
         */
        StateListDrawable getStateListDrawable() {
            StateListDrawable stateListDrawable = new StateListDrawable();
            GradientDrawable checkGradientDrawable = getGradientDrawable(mCheckColor, mCheckStorkColor);
            stateListDrawable.addState(states[0], checkGradientDrawable);

            GradientDrawable defaultGradientDrawable = getGradientDrawable(mDefaultColor, mDefaultStrokeColor);
            stateListDrawable.addState(states[1], defaultGradientDrawable);
            return stateListDrawable;
        }

        ColorStateList getColorStateList() {
            return new ColorStateList(states, colors);
        }


        private GradientDrawable getGradientDrawable(int color, int storkeColor) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // setCornerRadii takes an x and y radius for each of the four corners, so eight equal
            // values give uniformly rounded corners.
            float[] radii = new float[8];
            radii[0] = radius;
            radii[1] = radius;
            radii[2] = radius;
            radii[3] = radius;
            radii[4] = radius;
            radii[5] = radius;
            radii[6] = radius;
            radii[7] = radius;
            gradientDrawable.setCornerRadii(radii);
            //设置颜色
            gradientDrawable.setColor(color);
            //设置边框
            gradientDrawable.setStroke(strokeWidth, storkeColor);
            return gradientDrawable;
        }

    }
}
