/*
 * Binds client pool records into list rows and hands each row's data to ClientPoolActivity for
 * editing or promotion. For each row, setItemView fills in the name, phone and project, and builds
 * a ClientPoolViewModel from the record; the click listeners capture that model. A record counts
 * as complete when it has an ID card or a file. The status label's text then decides whether
 * tapping it starts promotion or opens the editor. The call button pulls numbers out of the shown
 * phone text into the shared nos field. It then either lets the user pick one or asks for
 * confirmation before opening the dialer.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.ClientPoolViewModel;
import com.evlenor.model.ClientResource;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.ClientPoolActivity;
import com.evlenor.tmh.R;

import java.util.List;

public class ClientResourceAdapter extends HAdapter<ClientResource>{
    Context ctx;
    // Numbers found in the last dialled phone text
    String[] nos;
    /**
     * The same list reference that is passed to the HAdapter constructor.
     */
    private List<ClientResource> mList;
    private DiaclickListener mListener;

    public interface DiaclickListener{
        void rootClick();
        void suplementClick();
        void promoteClick();
    }

    public ClientResourceAdapter(Context ctx, List<ClientResource> data) {
        super(ctx, data, R.layout.list_item_client_resource);
        this.mList = data;
        this.ctx = ctx;
        mListener = this.mListener;
    }

    @Override
    public void setItemView(HViewHolder holder, ClientResource data, int position) {
        ConstraintLayout root = (ConstraintLayout) holder.findViewById(R.id.root);
        TextView name = (TextView) holder.findViewById(R.id.name);
        TextView phone = (TextView) holder.findViewById(R.id.phone);
        TextView status = (TextView) holder.findViewById(R.id.status);
        TextView  project =  (TextView) holder.findViewById(R.id.project);
        TextView status_view = (TextView) holder.findViewById(R.id.client_pool_state_recommend);
        TextView call = (TextView) holder.findViewById(R.id.contact_customer);
        name.setText(data.getCstname());
        phone.setText(data.getCsthandtel());
        project.setText(data.getProject());
        // A fresh model is built on every bind, so each listener below sees the values this record
        // had when the row was last bound.
        ClientPoolViewModel model = new ClientPoolViewModel();
        model.setName(data.getCstname());
        model.setTel(data.getCsthandtel());
        model.setIntentionProjectId(data.getAreaid());
        model.setIntentionProjectDisplay(data.getShowAreaName());
        model.setIntentionProject(data.getAreaName());
        model.setPhotoId(data.getFileID());
        model.setPhotoUrl(data.getFile());
        model.setRemark(data.getRemark());
        model.setId(data.getId());
        model.setIdCard(data.getIdCard());
        // Any asterisk hides the call button, so a phone string with masked digits such as
        // "138****1234" cannot be dialled.
        if(StringUtil.isNotNullOrEmpty(data.getCsthandtel())&&!data.getCsthandtel().contains("*")){
            call.setVisibility(View.VISIBLE);
        }else{
            call.setVisibility(View.GONE);
        }
        // Either field alone is enough; a record with a file but no ID card still counts as
        // complete and gets the recommend label.
        if(StringUtil.isNotNullOrEmpty(data.getIdCard())||StringUtil.isNotNullOrEmpty( data.getFile())){
            status.setText(ctx.getString(R.string.client_pool_state_complete));
            status.setTextColor(ctx.getResources().getColor(R.color.sc_red));
            status_view.setText(ctx.getString(R.string.client_pool_state_recommend));
            status_view.setBackground(ctx.getResources().getDrawable(R.drawable.bg_blue6));
        }else{
            status.setText(ctx.getString(R.string.client_pool_state_incomplete));
            status.setTextColor(ctx.getResources().getColor(R.color.red4));
            status_view.setText(ctx.getString(R.string.client_pool_state_improve));
            status_view.setBackground(ctx.getResources().getDrawable(R.drawable.bg_green2));
        }
        root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Once the async edit chain delivers, notifyDataSetChanged rebinds every visible
                // row, so edited fields and the complete/incomplete state are redrawn.
                ClientPoolActivity.Companion.startEditAsync(ctx, model).then(aVoid -> {
                    notifyDataSetChanged();
                    return null;
                }).exec();
            }
        });
        status_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch compares the label text set above rather than re-checking the record,
                // so the two label strings must stay distinct.
                if(ctx.getString(R.string.client_pool_state_recommend).equals(status_view.getText().toString()))
                {
                    ClientPoolActivity.Companion.startPromoteWithClient(ctx, model);
                }else{
                    ClientPoolActivity.Companion.startEditAsync(ctx, model).then(aVoid -> {
                        notifyDataSetChanged();
                        return null;
                    }).exec();
                }
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nos is a single field shared by all rows; each tap overwrites it, and the dialog
                // callbacks below read whatever the latest tap stored.
                nos = UtilTools.findNumber(phone.getText().toString());
                // With two or more numbers, the choice dialog's index `which` selects the entry of
                // nos to dial.
                if(nos.length>1){
                    UIUtil.showChoiceDialog(ctx, nos, new OnDialogListener(){

                        @Override
                        public void onSelect(int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+nos[which]));
                            ctx.startActivity(intent);
                        }
                    });
                }else{
                    // With one number found, nos[0] is dialled; with none, the whole displayed
                    // phone text.
                    UIUtil.showAskDialog(ctx, String.format(ctx.getString(R.string.call_s), ""+phone.getText().toString()), new OnDialogListener() {

                        @Override
                        public void onConfirmClick() {
                            super.onConfirmClick();
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+(nos.length==1 ? nos[0] : phone.getText().toString())));
                            ctx.startActivity(intent);
                        }
                    });
                }

            }
        });
    }
    /**
     * Rebinds all rows without changing the list; callers mutate the shared list first.
     */
    public void refreshData(){
        this.notifyDataSetChanged();
    }
}
