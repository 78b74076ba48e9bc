/*
 * Drop-down filter panel with four tabs: region, price, room type and more (area interval plus
 * product type). The constructor finds every control in the inflated layout and wires the tab
 * group so that choosing a tab shows its container and fills it on first use. It then checks the
 * starting tab so that listener runs at once. Reset and confirm listeners share the same container
 * views; confirm calls setConfirmData, which turns the checked controls into a JSON string and a
 * ScreenWindowModel for the ScreenInterface. A model passed in preselects matching controls as
 * each tab is filled.
 */
package com.evlenor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Url;
import com.evlenor.model.MyLocation;
import com.evlenor.model.ScreenDoorModel;
import com.evlenor.model.ScreenPriceModel;
import com.evlenor.model.ScreenWindowModel;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选弹出框
 */
public class ScreenWindow extends PopupWindow {
    // 显示控件
    private View conentView;
    private boolean isShowBottom = true;//是否显示下面的按钮
    private boolean isSingleChose = false;//价格是否只能选择一个
    private boolean isSingleLine = false;
    private Context mContext;
    private ScreenWindowModel mModel;
    private int type = 0; //type:0面积   1价格   2户型   3更多
    /**
     * Index of the visible tab, 0 to 3 in the order of the *_TYPE constants. It is package-private
     * because ResetClickListener reads it to choose which controls to clear, and it is overwritten
     * as soon as the constructor checks the starting tab.
     */
    int mCheckPos=0;//当前选中button

    /**
     * Set by setMoreData so the more tab's labels, tags and preselection are applied only on its
     * first showing; later visits keep the user's choices.
     */
    private boolean isAddMoreData = false;//是否添加了更多 里面的数据
    /**
     * True while the region request is outstanding and cleared by both response callbacks;
     * together with the child count it stops repeated tab switches from sending a second request.
     */
    private boolean isAreaLoading = false;
    private ScreenInterface mInterface;
    //筛选类型参数
    public static final int AREA_TYPE = 0;
    public static final int PRICE_TYPE = 1;
    public static final int DOOR_TYPE = 2;
    public static final int MORE_TYPE = 3;
    /**
     * Marker for int parameters meant to hold one of the *_TYPE values; with SOURCE retention it
     * exists only in source and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenType {
    }
    /**
     * 设置筛选条件完成后 的回调
     */
    public interface ScreenInterface {
         /**
          * Called once per confirm with the JSON of the chosen filters and a model holding the
          * same values; when nothing is chosen the JSON is an empty object and the model is null.
          */
         void getScreenData(String json, ScreenWindowModel dataModel);
    }
    /**
     * Must be set before confirm is pressed; without it setConfirmData returns without reporting
     * anything.
     */
    public void setInterface(ScreenInterface anInterface) {
        this.mInterface = anInterface;
    }

    /**
     * The type argument picks the starting tab, and the model, which may be null, supplies earlier
     * choices to preselect.
     */
    public ScreenWindow(Activity context,
                        @ScreenType int type, ScreenWindowModel model) {
        this.mContext = context;
        this.mModel = model;
        // 下拉式 的View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout root's own size params are not applied; the
        // popup's width and height are set below instead.
        conentView = inflater.inflate(R.layout.screen_popup, null);
        LinearLayout aLinear = (LinearLayout) conentView.findViewById(R.id.linear);
        LinearLayout doorLinear = (LinearLayout) conentView.findViewById(R.id.doorLinear);
        LinearLayout pLinear = (LinearLayout) conentView.findViewById(R.id.pLinear);
        final RadioGroup group = (RadioGroup) conentView.findViewById(R.id.group);
        final RadioButton areRadio = (RadioButton) conentView.findViewById(R.id.areRadio);
        final RadioButton priceRadio = (RadioButton) conentView.findViewById(R.id.priceRadio);
        final RadioButton doorRadio = (RadioButton) conentView.findViewById(R.id.doorRadio);
        final RadioButton moreRadio = (RadioButton) conentView.findViewById(R.id.moreRadio);
        final LinearLayout bottom = (LinearLayout) conentView.findViewById(R.id.bottom);
        //更多里面用到的
        final LinearLayout moreLinear = (LinearLayout) conentView.findViewById(R.id.moreLinear);
        final RadioGroup linear1st = (RadioGroup) conentView.findViewById(R.id.linear1st);
        final RadioGroup linear2nd = (RadioGroup) conentView.findViewById(R.id.linear2nd);
        //更多里面用到的 结束
        final RadioGroup priceGroup = (RadioGroup) conentView.findViewById(R.id.priceGroup);
        RelativeLayout resetLayout = (RelativeLayout) conentView.findViewById(R.id.reset);//重置
        TextView confirm = (TextView) conentView.findViewById(R.id.confirm);//确认
        // setRadionPadding posts its work, so the padding is set after a layout pass has given the
        // buttons real widths.
        setRadionPadding(group, areRadio, priceRadio, doorRadio, moreRadio);
        final View backgroundView = conentView.findViewById(R.id.view_background);
        conentView.setBackgroundColor(0x99000000);
        // A tap on the background area closes the window without applying anything.
        backgroundView.setOnClickListener(new BackgroundClickListener(this));
        // Shows the chosen tab's container and hides the others, keeping the bottom bar with reset
        // and confirm visible for every tab. Each container is filled lazily: region, price and
        // room type when still empty, and more while isAddMoreData is false.
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                List<Object> stack = new ArrayList<>();
                stack.add(radioGroup);
                stack.add(Integer.valueOf(i));
                MobileDispatcher.monitorListener(stack, "com/evlenor/view/ScreenWindow$2", "onCheckedChanged",
                        "onCheckedChanged(Landroid/widget/RadioGroup;I)V");

                switch (i) {
                    case R.id.areRadio:
                        mCheckPos =0;
                        aLinear.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        priceGroup.setVisibility(View.GONE);
                        moreLinear.setVisibility(View.GONE);
                        doorLinear.setVisibility(View.GONE);
                        // Also guarded by isAreaLoading because the children arrive
                        // asynchronously: switching away and back before the response would
                        // otherwise start a second request and add the list twice.
                        if (aLinear.getChildCount() == 0 && !isAreaLoading)
                            setAreaData(aLinear);
                        break;
                    case R.id.priceRadio:
                        mCheckPos =1;
                        aLinear.setVisibility(View.GONE);
                        priceGroup.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        moreLinear.setVisibility(View.GONE);
                        doorLinear.setVisibility(View.GONE);
                        // Price and room-type lists are built synchronously, so an empty container
                        // is enough to mark the first showing.
                        if (priceGroup.getChildCount() == 0)
                            setPriceData(priceGroup);
                        break;
                    case R.id.doorRadio:
                        mCheckPos =2;
                        priceGroup.setVisibility(View.GONE);
                        aLinear.setVisibility(View.GONE);
                        bottom.setVisibility(View.VISIBLE);
                        doorLinear.setVisibility(View.VISIBLE);
                        moreLinear.setVisibility(View.GONE);
                        if (doorLinear.getChildCount() == 0)
                            setDoorData(doorLinear);
                        break;
                    case R.id.moreRadio:
                        mCheckPos = 3;
                        priceGroup.setVisibility(View.GONE);
                        aLinear.setVisibility(View.GONE);
                        moreLinear.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        doorLinear.setVisibility(View.GONE);
                        // The product-type boxes come from the layout itself, so only their
                        // checked state is restored, by comparing each box's text with the model's
                        // product types; this runs once, before setMoreData marks the tab as
                        // filled.
                        if ( !isAddMoreData ) {
                            for (int i1 = 0; i1 < pLinear.getChildCount(); i1++) {
                                CheckBox check = (CheckBox) pLinear.getChildAt(i1);
                                if(mModel!=null&&mModel.getProductType()!=null){
                                    for (String type : mModel.getProductType()) {
                                        if(check.getText().equals(type)){
                                            check.setChecked(true);
                                        }
                                    }
                                }
                            }
                            setMoreData(linear1st,linear2nd);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        group.setOnCheckedChangeListener(onCheckedChangeListener);
        // One-element arrays let the two row listeners below share and update state, since locals
        // captured by anonymous classes must be effectively final. linear holds the id last
        // checked in linear2nd and priceLine the id last checked in linear1st; -1 means that row
        // holds no tracked selection.
        final int[] linear    = {-1};
        final int[] priceLine = {-1};
        // Makes the two rows behave as one radio set: a check in linear1st unchecks linear2nd's
        // checked button when that row held the selection, then records the new id as the first
        // row's.
        linear1st.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                List<Object> stack = new ArrayList<>();
                stack.add(group);
                stack.add(Integer.valueOf(checkedId));
                MobileDispatcher.monitorListener(stack, "com/evlenor/view/ScreenWindow$3", "onCheckedChanged",
                        "onCheckedChanged(Landroid/widget/RadioGroup;I)V");
                if(linear[0]!=-1){
                for (int i = 0; i < linear2nd.getChildCount(); i++) {
                    RadioButton button = (RadioButton) linear2nd.getChildAt(i);
                    if(button.isChecked()){
                        button.setChecked(false);
                        break;
                    }
                }
                }
                linear[0] = -1;
                priceLine[0] = checkedId;
            }
        });
        // Mirror of the listener above. Example: pick 70-90 in the first row, so priceLine holds
        // its id, then pick 130-150 in the second; priceLine is not -1, so the first row's button
        // is unchecked and linear takes the new id.
        linear2nd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                List<Object> stack = new ArrayList<>();
                stack.add(group);
                stack.add(Integer.valueOf(checkedId));
                MobileDispatcher.monitorListener(stack, "com/evlenor/view/ScreenWindow$4", "onCheckedChanged",
                        "onCheckedChanged(Landroid/widget/RadioGroup;I)V");
                if(priceLine[0]!=-1) {
                    for (int i = 0; i < linear1st.getChildCount(); i++) {
                        RadioButton button = (RadioButton) linear1st.getChildAt(i);
                        if(button.isChecked()){
                            button.setChecked(false);
                            break;
                        }
                    }
                }
                linear[0] = checkedId;
                priceLine[0] = -1;
            }
        });
        // Runs after the tab listener is attached, so checking the starting tab shows and fills
        // its container immediately. An unknown value checks nothing and leaves the containers as
        // the layout defines them.
        switch (type) {
            case AREA_TYPE:
                areRadio.setChecked(true);
                break;
            case PRICE_TYPE:
                priceRadio.setChecked(true);
                break;
            case DOOR_TYPE:
                doorRadio.setChecked(true);
                break;
            case MORE_TYPE:
                moreRadio.setChecked(true);
                break;
            default:
                break;
        }
        // Both listeners hold the same container instances as the tab listener, so reset and
        // confirm act on whatever those containers hold at click time.
        resetLayout.setOnClickListener(new ResetClickListener(this,aLinear,priceGroup,doorLinear,linear1st,linear2nd,pLinear));
        confirm.setOnClickListener(new ConfirmClickListener(this,aLinear,pLinear,doorLinear,priceGroup,linear1st,linear2nd));

        // The display width in pixels makes the panel span the screen; the height follows the
        // content.
        Display display = context.getWindowManager().getDefaultDisplay();
        // 获取屏幕的宽
        int width = display.getWidth();
        // 设置弹出窗体的宽和高
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.setWidth(width);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        //设置点击空白处，弹出框消失
        this.setOutsideTouchable(true);
        // 刷新状态
        this.setContentView(conentView);
        this.update();
    }

    /**
     * 确认搜索条件
     */
    final void setConfirmData(LinearLayout a, LinearLayout p, LinearLayout door, RadioGroup price, LinearLayout line1, LinearLayout line2) {
        if (mInterface != null) {
            JSONObject object = new JSONObject();
            ScreenWindowModel model = null;
            List<String> list1 = new ArrayList<>();
            // Region boxes report their visible text, which is the region name from the server
            // response.
            for (int i = 0; i < a.getChildCount(); i++) {
                CheckBox box = (CheckBox) a.getChildAt(i);
                if (box.isChecked())
                    list1.add(box.getText().toString());
            }
            if (list1.size() > 0) {
                model = new ScreenWindowModel();
                object.put("region", list1);
                model.setRegion(list1);
            }
            List<String> list3 = new ArrayList<>();
            for (int i = 0; i < p.getChildCount(); i++) {
                CheckBox box = (CheckBox) p.getChildAt(i);
                if (box.isChecked())
                    list3.add(box.getText().toString());
            }
            if (list3.size() > 0) {
                if (model == null) model = new ScreenWindowModel();
                object.put("productType", list3);
                model.setProductType(list3);
            }
            List<String> list2 = new ArrayList<>();
            for (int i = 0; i < door.getChildCount(); i++) {
                CheckBox box = (CheckBox) door.getChildAt(i);
                // The tag, not the text: the stored value such as "1室" differs from the label "一室"
                // that is shown.
                if (box.isChecked())
                    list2.add(box.getTag().toString());
            }
            if (list2.size() > 0) {
                if (model == null) model = new ScreenWindowModel();
                object.put("apartmentInterval", list2);
                model.setApartmentInterval(list2);
            }
            //单项模式
            for (int i = 0; i < price.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) price.getChildAt(i);
                if (radioButton.isChecked()) {
                    if (model == null) model = new ScreenWindowModel();
                    /**
                     * 最低价格
                     */
                    ScreenPriceModel priceModel = (ScreenPriceModel) radioButton.getTag();
                    object.put("consultPrice", priceModel.getConsultPrice());
                    model.setConsultPrice(priceModel.getConsultPrice());
                    /**
                     * 最高价格
                     */
                    object.put("consultPriceEnd", priceModel.getConsultPriceEnd());
                    model.setConsultPriceEnd(priceModel.getConsultPriceEnd());
                    break;
                }
            }
            for (int i = 0; i < line1.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) line1.getChildAt(i);
                if (radioButton.isChecked()) {
                    if (model == null) model = new ScreenWindowModel();
                    // Tags have the form "start-end" and are set in setMoreData. "70-90" gives
                    // areaInterval 70 and areaIntervalEnd 90; "200-" splits to one element because
                    // trailing empty strings are dropped, so only areaInterval 200 is sent.
                    String tag = radioButton.getTag().toString();
                    String[] split = tag.split("-");
                    if (split != null) {
                        if (split.length > 0) {
                            object.put("areaInterval", split[0]);
                            model.setAreaInterval(split[0]);
                            if (split.length == 2) {
                                object.put("areaIntervalEnd",split[1]);
                                model.setAreaIntervalEnd(split[1]);
                            }
                        }
                    }
                    break;
                }
            }
            // Same parsing for the second row; if both rows held a checked button these values
            // would replace the first row's, and the row listeners in the constructor uncheck the
            // other row whenever one is picked.
            for (int i = 0; i < line2.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) line2.getChildAt(i);
                if (radioButton.isChecked()) {
                    if (model == null) model = new ScreenWindowModel();
                    String tag = radioButton.getTag().toString();
                    String[] split = tag.split("-");
                    if (split != null) {
                        if (split.length > 0) {
                            object.put("areaInterval", split[0]);
                            model.setAreaInterval(split[0]);
                            if (split.length == 2) {
                                object.put("areaIntervalEnd",split[1]);
                                model.setAreaIntervalEnd(split[1]);
                            }
                        }
                    }
                    break;
                }
            }
            mInterface.getScreenData(object.toString(), model);
        }
    }
    //4个radio 平分剩余宽度作为左右内边距
    private void setRadionPadding(final RadioGroup group, final RadioButton areRadio, final RadioButton priceRadio, final RadioButton doorRadio, final RadioButton moreRadio) {
        // These arrays only receive values written inside the Runnable; nothing else reads them.
        final int[] width = {0};
        final int[] wareSzie = {0};
        final int[] pareSzie = {0};
        final int[] dareSzie = {0};
        final int[] mareSzi = {0};
        group.post(new Runnable() {
            @Override
            public void run() {
                // The MobileDispatcher start and end calls bracket the Runnable body; new work
                // belongs between them.
                MobileDispatcher.CloudwiseThreadStart();
                width[0] = group.getWidth();
                wareSzie[0] = areRadio.getWidth();
                pareSzie[0] = priceRadio.getWidth();
                dareSzie[0] = doorRadio.getWidth();
                mareSzi[0] = moreRadio.getWidth();
                // Integer division drops the remainder, so up to 7 px of the free width stays
                // unused.
                int i1 = (width[0] - wareSzie[0] - pareSzie[0] - dareSzie[0] - mareSzi[0]) / 8;
                areRadio.setPadding(i1, 0, i1, 0);
                priceRadio.setPadding(i1, 0, i1, 0);
                doorRadio.setPadding(i1, 0, i1, 0);
                moreRadio.setPadding(i1, 0, i1, 0);
                MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
            }
        });
    }
    /**
     * Requests the region list for the current city and adds one CheckBox per non-blank entry when
     * the response arrives. isAreaLoading is set before the request and cleared in both callbacks,
     * so after a failure choosing the tab again retries.
     */
    private void setAreaData(final LinearLayout aLinear) {
        isAreaLoading = true;
        MyLocation instance = MyLocation.getMyLocation();
        Map map = new HashMap<>();
        // The city comes from the shared MyLocation instance, and UtilTools.getNetMap builds the
        // request parameters from this map.
        map.put("City", instance.getCity());
        BGYVolley.startRequest(mContext, Url.saleInterface_wd + "/GetRegionListByCity",
                UtilTools.getNetMap(mContext, map, true), new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        isAreaLoading = false;
                        LogUtils.i("area ,response:" + s);
                        // A null array leaves the container empty; since its count stays 0, the
                        // tab listener requests again on the next visit.
                        JSONArray array = JSONArray.parseArray(HouseService2.getPackage(s));
                        // Icon size in pixels for the right-hand check drawable, used for both the
                        // unchecked and the checked icon.
                        int i = mContext.getResources().getDimensionPixelOffset(R.dimen.dp18);
                        if (array != null) {
                            int size = array.size();
                            for (int i1 = 0; i1 < size; i1++) {
                                // Null or blank entries are skipped, but the id is still the array
                                // index, so ids can have gaps: entries [A, "", B] give boxes with
                                // ids 0 and 2.
                                if (array.get(i1) != null && array.get(i1).toString().trim().length() > 0) {
                                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.door_window_checkox, null);
                                    final CheckBox check = (CheckBox) inflate.findViewById(R.id.check);
                                    check.setId(i1);
                                    check.setText(array.get(i1).toString());
                                    Drawable nav_up = mContext.getResources().getDrawable(R.drawable.select1_m);
                                    nav_up.setBounds(0, 0, i, i);
                                    check.setCompoundDrawables(null, null, nav_up, null);
                                    // Preselects a region found in the model and swaps in the
                                    // checked icon directly, because the change listener that
                                    // swaps icons is attached only after all boxes are added.
                                    if (mModel!=null&&mModel.getRegion()!=null) {
                                        for (String s1 : mModel.getRegion()) {
                                            if(array.get(i1).toString().equals(s1)){
                                                check.setChecked(true);
                                                Drawable nav_up1 = mContext.getResources().getDrawable(R.drawable.select2_m);
                                                nav_up1.setBounds(0, 0, i, i);
                                                check.setCompoundDrawables(null, null, nav_up1, null);
                                            }
                                        }
                                    }

                                    check.setLayoutParams(new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            mContext.getResources().getDimensionPixelOffset(R.dimen.dp50)));
                                    aLinear.addView(inflate);
                                }
                            }
                            // Listeners are attached in this second pass, after preselection, and
                            // keep each box's icon in step with later check changes.
                            int childCount = aLinear.getChildCount();
                            for (int i1 = 0; i1 < childCount; i1++) {
                                final CheckBox checkBox = (CheckBox) aLinear.getChildAt(i1);
                                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                        List<Object> stack = new ArrayList<>();
                                        stack.add(compoundButton);
                                        stack.add(Boolean.valueOf(b));
                                        MobileDispatcher.monitorListener(stack, "com/evlenor/view/ScreenWindow$8$1",
                                                "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                                        if (b) {
                                            Drawable nav_up1 = mContext.getResources().getDrawable(R.drawable.select2_m);
                                            nav_up1.setBounds(0, 0, i, i);
                                            checkBox.setCompoundDrawables(null, null, nav_up1, null);
                                        } else {
                                            Drawable nav_up1 = mContext.getResources().getDrawable(R.drawable.select1_m);
                                            nav_up1.setBounds(0, 0, i, i);
                                            checkBox.setCompoundDrawables(null, null, nav_up1, null);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Only the flag is reset and no views are added, so the tab stays empty
                        // until it is chosen again.
                        isAreaLoading = false;
                    }
                });
    }
    //设置更多布局数据
    private void setMoreData(RadioGroup line1, RadioGroup line2) {
        // Gives the eight area-interval buttons their labels and "start-end" tags, then checks the
        // one matching the model. Each row needs at least four RadioButton children in the
        // inflated layout, and the flag is set first so this runs only once.
        isAddMoreData = true;
        // Builds "m²": the second character is shrunk to half size and raised, and this span is
        // appended to every label.
        SpannableString span = new SpannableString("m2");
        span.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder("50");
        builder.append(span);
        builder.append("以下");
        SpannableStringBuilder builder2 = new SpannableStringBuilder("50-70");
        builder2.append(span);
        SpannableStringBuilder builder3 = new SpannableStringBuilder("70-90");
        builder3.append(span);
        SpannableStringBuilder builder4 = new SpannableStringBuilder("90-110");
        builder4.append(span);
        SpannableStringBuilder builder5 = new SpannableStringBuilder("110-130");
        builder5.append(span);
        SpannableStringBuilder builder6 = new SpannableStringBuilder("130-150");
        builder6.append(span);
        SpannableStringBuilder builder7 = new SpannableStringBuilder("150-200");
        builder7.append(span);
        // The last label reads as 200 m² and up; its tag is "200-", which setConfirmData splits
        // into a start of 200 with no end.
        SpannableStringBuilder builder8 = new SpannableStringBuilder("200");
        builder8.append(span);
        builder8.append("以上");
        ((RadioButton) line1.getChildAt(0)).setText(builder);
        ((RadioButton) line1.getChildAt(0)).setTag("0-50");
        ((RadioButton) line1.getChildAt(1)).setText(builder2);
        ((RadioButton) line1.getChildAt(1)).setTag("50-70");
        ((RadioButton) line1.getChildAt(2)).setText(builder3);
        ((RadioButton) line1.getChildAt(2)).setTag("70-90");
        ((RadioButton) line1.getChildAt(3)).setText(builder4);
        ((RadioButton) line1.getChildAt(3)).setTag("90-110");
        ((RadioButton) line2.getChildAt(0)).setText(builder5);
        ((RadioButton) line2.getChildAt(0)).setTag("110-130");
        ((RadioButton) line2.getChildAt(1)).setText(builder6);
        ((RadioButton) line2.getChildAt(1)).setTag("130-150");
        ((RadioButton) line2.getChildAt(2)).setText(builder7);
        ((RadioButton) line2.getChildAt(2)).setTag("150-200");
        ((RadioButton) line2.getChildAt(3)).setText(builder8);
        ((RadioButton) line2.getChildAt(3)).setTag("200-");
        // Rebuilds the "start-end" key from the model to find the matching tag. With no interval
        // in the model the key starts with "null" and matches nothing.
        if(mModel!=null){
            // Example: a model with interval 50 and end 70 gives "50-70", matching the second
            // button of the first row; interval 200 with no end gives "200-", matching the last
            // button of the second row.
            String priceLine = mModel.getAreaInterval()+"-"+(mModel.getAreaIntervalEnd()==null?"":mModel.getAreaIntervalEnd());
            // Checking a button here also fires the row listeners attached in the constructor,
            // which record its id in linear or priceLine.
            for (int i = 0; i < line1.getChildCount(); i++) {
                RadioButton button = (RadioButton) line1.getChildAt(i);
            if(button.getTag().toString().equals(priceLine)){
                button.setChecked(true);
                break;
            }

            }
            for (int i = 0; i < line2.getChildCount(); i++) {
            RadioButton button = (RadioButton) line2.getChildAt(i);
            if( button.getTag().toString().equals(priceLine)){
            button.setChecked(true);
            break;
            }

        }
        }
    }
    //设置户型数据
    private void setDoorData(final LinearLayout doorLinear) {
        List<ScreenDoorModel> list = new ArrayList<>();
        list.add(new ScreenDoorModel("一室", "1室"));
        list.add(new ScreenDoorModel("两室", "2室"));
        list.add(new ScreenDoorModel("三室", "3室"));
        list.add(new ScreenDoorModel("四室", "4室"));
        list.add(new ScreenDoorModel("五室及以上", "5室以上"));
        int size = list.size();
        int i = mContext.getResources().getDimensionPixelOffset(R.dimen.dp18);
        for (int i1 = 0; i1 < size; i1++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.door_window_checkox, null);
            final CheckBox check = (CheckBox) inflate.findViewById(R.id.check);
            check.setId(i1);
            check.setText(list.get(i1).getName());
            check.setTag(list.get(i1).getValue());
            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.select1_m);
            nav_up.setBounds(0, 0, i, i);
            check.setCompoundDrawables(null, null, nav_up, null);
            if (mModel != null &&mModel.getApartmentInterval()!=null) {
                for (String s : mModel.getApartmentInterval()) {
                    if (list.get(i1).getValue().equals(s)) {
                        check.setChecked(true);
                        Drawable nav_up1 = mContext.getResources().getDrawable(R.drawable.select2_m);
                        nav_up1.setBounds(0, 0, i, i);
                        check.setCompoundDrawables(null, null, nav_up1, null);
                    }
                }
            }
            check.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dp50)));
            doorLinear.addView(inflate);
        }
        int childCount = doorLinear.getChildCount();
        for (int i1 = 0; i1 < childCount; i1++) {
           final CheckBox checkBox = (CheckBox) doorLinear.getChildAt(i1);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    List<Object> stack = new ArrayList<>();
                    stack.add(compoundButton);
                    stack.add(Boolean.valueOf(b));
                    MobileDispatcher.monitorListener(stack, "com/evlenor/view/ScreenWindow$10", "onCheckedChanged",
                            "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                    if (b){
                        Drawable nav_up1 = mContext.getResources().getDrawable(R.drawable.select2_m);
                        nav_up1.setBounds(0, 0, i, i);
                        checkBox.setCompoundDrawables(null, null, nav_up1, null);
                    }else{
                        Drawable nav_up1 = mContext.getResources().getDrawable(R.drawable.select1_m);
                        nav_up1.setBounds(0, 0, i, i);
                        checkBox.setCompoundDrawables(null, null, nav_up1, null);
                    }
                }
            });
        }
    }
    //设置价格数据
    private void setPriceData(RadioGroup group) {
        List<ScreenPriceModel> list = new ArrayList<>();
        list.add(new ScreenPriceModel("<30万", "0", "30"));
        list.add(new ScreenPriceModel("30~50万", "30", "50"));
        list.add(new ScreenPriceModel("50~80万", "50", "80"));
        list.add(new ScreenPriceModel("80~100万", "80", "100"));
        list.add(new ScreenPriceModel("100~150万", "100", "150"));
        list.add(new ScreenPriceModel("150~200万", "150", "200"));
        list.add(new ScreenPriceModel("200~300万", "200", "300"));
        list.add(new ScreenPriceModel("300万以上", "300", ""));
        int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.dp18);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            RadioButton button = new RadioButton(mContext);
            // Ids 0 to 7; the group uses these ids to keep only one button checked.
            button.setId(i);
            button.setText(list.get(i).getContent());
            button.setTag(list.get(i));

            button.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dp49)));
            // The default radio circle is removed; the text color list and the right-hand drawable
            // show the selection instead.
            button.setButtonDrawable(null);
            button.setTextColor(mContext.getResources().getColorStateList(R.color.single_radio_text_style));
            button.setGravity(Gravity.CENTER_VERTICAL);
            button.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.dp29), 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dp20), 0);
            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.screen_price_radio_style);
            nav_up.setBounds(0, 0, padding, padding);
            button.setCompoundDrawables(null, null, nav_up, null);
            group.addView(button);
            if(mModel!=null&&mModel.getConsultPrice()!=null)
            {
                if(mModel.getConsultPrice().equals(list.get(i).getConsultPrice()))
                    button.setChecked(true);
            }
        }
    }

    /**
     * 显示popupWindow
     *
     * @param parent 含有popupWindow的view的底部
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent, 0, 2);


        } else {
            this.dismiss();
        }

    }


}
