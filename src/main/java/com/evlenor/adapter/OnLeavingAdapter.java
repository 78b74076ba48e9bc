/*
 * Binds LeavingList records into rows with a masked name and ID card number, the operator, the
 * date and a selection icon. The selection is kept in each record as the string "true" or another
 * value. Tapping a row reports the click through MobileDispatcher, builds a join point from the
 * static clickTjp, and hands a ClickClosure to AopClickEvent.setClick. The closure holds the
 * record, the icon and the join point. When run, it calls onClickAroundBody, which flips both the
 * flag and the icon. clickTjp is filled by the static initializer, before any click can happen.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.LeavingList;
import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class OnLeavingAdapter extends HAdapter<LeavingList> {
    private Context ctx;
    private boolean isSelect=false;
    private int selectItem;
    List<LeavingList> list;

    public OnLeavingAdapter(Context ctx, List<LeavingList> data) {
        super(ctx, data, R.layout.item_leaving_list);
        this.ctx = ctx;
        this.list = data;
    }

    @Override
    public void setItemView(final HViewHolder holder, final LeavingList data, int position) {
        LinearLayout lyOnLeavingItem = (LinearLayout) holder.findViewById(R.id.root);

        TextView name = (TextView) holder.findViewById(R.id.name);
        TextView employeeID = (TextView) holder.findViewById(R.id.CreateBy);
        TextView cardID = (TextView) holder.findViewById(R.id.user_id);
        TextView selectTime = (TextView) holder.findViewById(R.id.date);
        final ImageView selectItem = (ImageView) holder.findViewById(R.id.select_state);
        // Only a non-empty name is trimmed and masked; a null or empty name is set unchanged.
        if(StringUtil.isNotNullOrEmpty(data.getName())) {
            String str = data.getName().trim();
            // Names longer than two characters pass an end of length-1, leaving the last character
            // outside the range. For "Alice" that gives (1, 4); a two-character name gives (1, 2).
            if(str.length()>2) {
                name.setText(SystemUtils.hideInfo(str, 1, str.length() - 1));
            }else {
                name.setText(SystemUtils.hideInfo(str, 1, str.length()));
            }
        }else {
            name.setText(data.getName());
        }
        // Without an ID card number, the user id is shown unmasked in the same field.
        if(StringUtil.isNotNullOrEmpty(data.getIDCardNo())){
            cardID.setText(SystemUtils.hideIdCardNum(data.getIDCardNo()));
        }else {
            cardID.setText(data.getUserid());
        }

        employeeID.setText(ctx.getString(R.string.operator)+data.getCreateBy());
        selectTime.setText(data.getCreateDate());

        // Only the exact string "true" counts as selected; null or "TRUE" shows the unselected
        // icon.
        if("true".equals(data.getIsSelected())) {
            selectItem.setImageDrawable(ctx.getResources().getDrawable(R.drawable.select2_m));
        }else {
            selectItem.setImageDrawable(ctx.getResources().getDrawable(R.drawable.select1_m));
        }
        // A new listener is set on each bind, so a reused row always acts on the record it
        // currently shows.
        lyOnLeavingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(view);
                MobileDispatcher.monitorListener(monitorArgs, "com/evlenor/adapter/OnLeavingAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Relies on clickTjp already being set by the static block.
                JoinPoint jp = Factory.makeJP(clickTjp, this, this, view);
                AopClickEvent aspect = AopClickEvent.aspectOf();
                // The order must match the indices that ClickClosure.run casts: record, icon, join
                // point.
                Object[] otherArgs = new Object[]{data,selectItem,jp};
                // The toggle happens only if run is invoked on this closure.
                aspect.setClick(new OnLeavingAdapter.ClickClosure(otherArgs).linkClosureAndJoinPoint(69648));
            }
        });
    }
    private static  JoinPoint.StaticPart clickTjp = null;
    private static void clickPreClinit() {
        Factory factory = new Factory("OnLeavingAdapter.java", OnLeavingAdapter.class);
        // Describes onClick(View v) of the anonymous listener class as a method-execution join
        // point.
        clickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.OnLeavingAdapter$1", "android.view.View", "v", "", "void"), 78);
    }

    static {
        clickPreClinit();
    }
    /**
     * Changes the record itself, so a later bind of this row shows the same state through the
     * check on the isSelected flag.
     */
    static final void onClickAroundBody(LeavingList data, ImageView selectItem, JoinPoint jp){
        if("true".equals(data.getIsSelected())) {
            selectItem.setImageResource(R.drawable.select1_m);
            data.setIsSelected("false");
        }else {
            selectItem.setImageResource(R.drawable.select2_m);
            data.setIsSelected("true");
        }

    }

    static class ClickClosure extends AroundClosure {
        public ClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // Reads the array given to the constructor and ignores the args parameter.
            Object[] state = this.state;
            onClickAroundBody((LeavingList)state[0],(ImageView)state[1],(JoinPoint)state[2]);
            return null;
        }
    }
}
