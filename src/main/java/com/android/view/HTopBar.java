/*
 * A RelativeLayout top bar inflated from view_htopbar, with a back image and text on the left, a
 * title, a close icon, and a right image or text. Construction first reads the HTopbar XML
 * attributes into fields (getConfig), then inflates the layout and applies them (initView), hiding
 * each optional part that has no configured content. Each clickable part gets its own small
 * listener class that holds this bar and forwards taps to the single OnHTopBarClickListener in
 * onHTopBarClickListener. After construction, setters can swap the right side between text and
 * image, toggle visibility and change the title.
 */
package com.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.StringUtil;
import com.android.volley.R;

/**
 * 自定义顶部导航栏
 */
public class HTopBar extends RelativeLayout {

    /**
     * Colors hold resource ids, not color values; 0 means unset, and initView then picks a
     * default.
     */
    private int leftTextColor;
    private int rightTextColor;
    private int titleTextColor;
    /**
     * Sizes are in pixels; 0 means the attribute was absent, so initView uses a dimen resource
     * instead.
     */
    private int leftTextSize;
    private int rightTextSize;
    private int titleTextSize;
    private String leftTextStr;
    private String rightTextStr;
    private String titleTextStr;
    private Drawable leftImage;
    private Drawable rightImage;
    /**
     * The close icon is shown only when this is exactly "true"; both the default and a null from
     * getString hide it.
     */
    private String closeVisibility ="false";
    /**
     * Filled in by initView; the setters below rely on these views.
     */
    private ImageView backView;
    private ImageView rightView;
    private TextView back_text;
    private TextView right_text;
    private ImageView close;
    private TextView titleView;

    public HTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getConfig must run first, because initView reads the fields it fills.
        getConfig(context, attrs);
        initView(context);
    }

    public HTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.AppTheme);
    }

    public HTopBar(Context context) {
        this(context, null);
    }

    private void getConfig(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HTopbar);
        // getIndexCount covers only the attributes actually present, so absent ones leave their
        // fields at their defaults.
        int count = array.getIndexCount();
        for(int i = 0;i<count;i++) {
            int attr = array.getIndex(i);
            if(attr == R.styleable.HTopbar_titleText) {
                titleTextStr = array.getString(R.styleable.HTopbar_titleText);
            }else if(attr == R.styleable.HTopbar_leftText) {
                leftTextStr = array.getString(R.styleable.HTopbar_leftText);
            }else if(attr == R.styleable.HTopbar_rightText) {
                rightTextStr = array.getString(R.styleable.HTopbar_rightText);
            }else if(attr == R.styleable.HTopbar_colorTitle) {
                // Stores the referenced resource id, which is later resolved with
                // getColorStateList; the result is -1 if the value is not a resource reference.
                titleTextColor = array.getResourceId(attr, -1);
            }else if(attr == R.styleable.HTopbar_colorLeftText) {
                leftTextColor = array.getResourceId(attr, -1);
            }else if(attr == R.styleable.HTopbar_colorRightText) {
                rightTextColor = array.getResourceId(attr, -1);
            }else if(attr == R.styleable.HTopbar_titleSize) {
                // The default applies only when the value cannot be read as a dimension; for
                // example, 16sp at a scaled density of 2 gives 32px.
                titleTextSize = array.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            }else if(attr==R.styleable.HTopbar_leftTextSize){
                leftTextSize = array.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            }else if(attr==R.styleable.HTopbar_rightTextSize){
                rightTextSize = array.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            }else if(attr==R.styleable.HTopbar_leftBtn){
                leftImage = array.getDrawable(R.styleable.HTopbar_leftBtn);
            }else if(attr==R.styleable.HTopbar_rightBtn){
                rightImage = array.getDrawable(R.styleable.HTopbar_rightBtn);
            }else if(attr==R.styleable.HTopbar_closeVisibility){
                closeVisibility = array.getString(R.styleable.HTopbar_closeVisibility);
            }
            }
            // Recycled once after the loop; the array must not be used afterwards.
            array.recycle();
    }

    /**
     * Package-private so the listener classes can read it on each click; null makes every bar
     * click a no-op.
     */
    OnHTopBarClickListener onHTopBarClickListener;

    public OnHTopBarClickListener getOnHTopBarClickListener() {
        return onHTopBarClickListener;
    }

    public void setOnHTopBarClickListener(
            OnHTopBarClickListener onHTopBarClickListener) {
        this.onHTopBarClickListener = onHTopBarClickListener;
    }

    public interface OnHTopBarClickListener {
        void onLeftClick();

        void onRightClick();

        void onTitleClick();

        void onCloseClick();
    }

    public void setRightText(String text){
        // Replaces the right image with text. Each call attaches a fresh RightTextClickListener,
        // which forwards to onRightClick like the one set in initView.
        rightView.setVisibility(View.GONE);
        right_text.setVisibility(View.VISIBLE);
        right_text.setText(text);
        // Falls back to the button_nobg color state list when no right text color was configured.
        if(rightTextColor!=0){
            right_text.setTextColor(getResources().getColorStateList(
                    rightTextColor));
        }else{
            right_text
                    .setTextColor(getResources().getColorStateList(R.drawable.button_nobg));
        }
        right_text.setOnClickListener(new RightTextClickListener(this));
    }

    public void setRightBtnImage(int resid){
        // Mirror of setRightText for an image; the text view is hidden, not cleared.
        right_text.setVisibility(View.GONE);
        rightView.setVisibility(View.VISIBLE);
        rightView.setImageResource(resid);;
        rightView.setOnClickListener(new RightImageClickListener(this));
    }

    public void setLeftVisibility(int visibility) {
        // Applies to both left views, so VISIBLE can reveal a part that initView hid for lack of
        // an image or text.
        if(backView!=null){backView.setVisibility(visibility);}
        if(back_text!=null){back_text.setVisibility(visibility);}
    }

    public void setRightVisibility(int visibility) {
        // Showing both undoes the hiding done by setRightText or setRightBtnImage.
        if(rightView!=null){rightView.setVisibility(visibility);}
        if(right_text!=null){right_text.setVisibility(visibility);}
    }

    public void setCloseVisibility(int visibility) {
        if(close!=null){close.setVisibility(visibility);}
    }

    public void setTitleText(String text){
        if(titleView!=null){
            // Null or empty text leaves the current title unchanged rather than clearing it.
            if(StringUtil.isNotNullOrEmpty(text)){titleView.setText(text);}
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the children are added to this bar and the returned view is this
        // bar itself.
        View view = inflater.inflate(R.layout.view_htopbar, this, true);
        backView = (ImageView) view.findViewById(R.id.back_image);
        titleView = (TextView) view.findViewById(R.id.title);
        back_text = (TextView) view.findViewById(R.id.back_text);
        right_text = (TextView) view.findViewById(R.id.right_text);
        rightView = (ImageView) view.findViewById(R.id.right_image);
        close = (ImageView) view.findViewById(R.id.close);
        AppHelper.setVisibleByBoolean(close,"true".equals(closeVisibility));
        // The close icon always gets a listener, even when it is hidden.
        close.setOnClickListener(new CloseClickListener(this));
        // Each optional part is either filled and given its listener, or set to GONE; for example,
        // no leftBtn attribute hides the back image.
        if(leftImage!=null){
            backView.setImageDrawable(leftImage);
            backView.setOnClickListener(new LeftImageClickListener(this));
        }else{
            backView.setVisibility(View.GONE);
        }
        if(rightImage!=null){
            rightView.setImageDrawable(rightImage);
            rightView.setOnClickListener(new RightImageInitClickListener(this));
        }else{
            rightView.setVisibility(View.GONE);
        }
        if(leftTextStr!=null){
            back_text.setText(leftTextStr);
            if(leftTextColor!=0){
                back_text.setTextColor(getResources().getColorStateList(leftTextColor));
            }else{
                // Left text and title default to white, while right text defaults to the
                // button_nobg state list.
                back_text.setTextColor(getResources().getColor(R.color.white));
            }
            back_text.setOnClickListener(new LeftTextClickListener(this));
        }else{
            back_text.setVisibility(View.GONE);
        }
        if(rightTextStr!=null){
            right_text.setText(rightTextStr);
            if(rightTextColor!=0){
                right_text.setTextColor(getResources()
                        .getColorStateList(rightTextColor));
            }else{
                right_text
                        .setTextColor(getResources().getColorStateList(R.drawable.button_nobg));
            }
            right_text.setOnClickListener(new RightTextInitClickListener(this));
        }else{
            right_text.setVisibility(View.GONE);
        }
        if(titleTextColor!=0){
            titleView.setTextColor(getResources().getColorStateList(
                    titleTextColor));
        }else{
            titleView.setTextColor(getResources().getColor(R.color.white));
        }
        if(titleTextSize!=0){
            // Sizes are applied in raw pixels, matching getDimensionPixelSize.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }else{
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.pub_title));
        }
        if(leftTextSize!=0){
            back_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }else{
            back_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.pub_content));
        }
        if(rightTextSize!=0){
            right_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }else{
            right_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.pub_content));
        }
        // The title is clickable even when no title text was configured.
        titleView.setOnClickListener(new TitleClickListener(this));
        if(titleTextStr!=null){
            titleView.setText(titleTextStr);
        }
    }

}
