/*
 * Binds each HJMyClient into a list row with name, project, remark and phone, and lets the user
 * dial the phone when it is not masked. The project label prefers the display area name and falls
 * back to the area name. On a tap, numbers are pulled from the raw phone field. Several numbers
 * bring up a choice dialog, while zero or one brings up a confirm dialog before the dialer opens.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.HJMyClient;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;

import java.util.List;

public class HJMyClientsAdapter extends HAdapter<HJMyClient> {

    Context ctx;
    private String fromPromoteClient;

    public HJMyClientsAdapter(Context context, List<HJMyClient> list, String fromPromoteClient) {
        super(context, list, R.layout.list_item_hj_myclient);
        this.ctx = context;
        this.fromPromoteClient = fromPromoteClient;
    }

    @Override
    public void setItemView(HViewHolder hViewHolder, final HJMyClient model, int i) {
        LinearLayout ll_root = (LinearLayout) hViewHolder.findViewById(R.id.root);
        TextView tv_name = (TextView) hViewHolder.findViewById(R.id.cstname);
        TextView tv_phone = (TextView) hViewHolder.findViewById(R.id.csttel);
        TextView tv_project = (TextView) hViewHolder.findViewById(R.id.building);
        TextView tv_sign = (TextView) hViewHolder.findViewById(R.id.remark);

        tv_name.setText(model.getCstname());
        // The display area name is used only when it is non-empty and not the text "null" in any
        // letter case; for example, "NULL" or "" falls back to getAreaName().
        tv_project.setText(StringUtil.isNotNullOrEmpty(model.getShowAreaName()) && !"null".equals(model.getShowAreaName().toLowerCase()) ? model.getShowAreaName() : model.getAreaName());
        tv_sign.setText(model.getRemark());
        tv_phone.setText(model.getCsthandtel());


        // A phone shown with any '*' counts as masked: it gets dark text and its click listener is
        // removed.
        if(!tv_phone.getText().toString().contains("*")){
            tv_phone.setTextColor(ctx.getResources().getColor(R.color.blue));
            //设置点击去拨打电话
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // findNumber runs on the raw field at tap time, not on the text shown in the
                    // view.
                    final String [] ss = UtilTools.findNumber(model.getCsthandtel());
                    // With two or more numbers the user picks one, and the chosen index selects
                    // ss[position] to dial.
                    if(ss.length>1){
                        UIUtil.showChoiceDialog(ctx, ss, new OnDialogListener() {
                            @Override
                            public void onSelect(int position) {
                                // The DIAL action only opens the dialer with the number filled in;
                                // it does not place the call.
                                Intent intent=new Intent("android.intent.action.DIAL", Uri.parse("tel:"+ss[position]));
                                ctx.startActivity(intent);
                            }
                        });
                    }else{
                        // call_s is filled with the raw phone field, and appending "" turns a null
                        // field into the text "null" rather than failing.
                        UIUtil.showAskDialog(ctx, String.format(ctx.getString(R.string.call_s), model.getCsthandtel()+""), new OnDialogListener() {
                            @Override
                            public void onConfirmClick() {
                                super.onConfirmClick();
                                // The number returned by findNumber is dialled here, or the raw
                                // field when none was found.
                                Intent intent=new Intent("android.intent.action.DIAL", Uri.parse("tel:"+(ss.length==1 ? ss[0] : model.getCsthandtel())));
                                ctx.startActivity(intent);
                            }
                        });
                    }
                }
            });
        }else{
            tv_phone.setTextColor(ctx.getResources().getColor(R.color.near_black3));
            tv_phone.setOnClickListener(null);
        }

    }

}
