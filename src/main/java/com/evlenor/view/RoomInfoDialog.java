/*
 * Shows room details in a modal dialog inflated from view_dialog_room_info with the dialog style.
 * The constructor looks up each text view once and wires two buttons: back and subscribe_online
 * each dismiss the dialog and then call cancelButton or okButton on the optional listener.
 * setTitle and setContent write into the layout's own title and content views at any time after
 * construction.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.tmh.R;

public class RoomInfoDialog extends Dialog {

    private TextView content;
    private TextView title;
    private TextView subscribe_online,back;
    private TextView project_tv,building_tv,building2_tv,room_tv,building_area_tv,interval_area_tv,unit_price_before_discount_tv,total_price_before_discount_tv,sale_status_tv;
    public RoomInfoDialog(Context context, final DiaClickListener diaClickListener) {
        super(context, R.style.dialog);
        View viewLoginOutDia = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_room_info, null);
        super.setContentView(viewLoginOutDia);
        title = (TextView)viewLoginOutDia. findViewById(R.id.title);
        content = (TextView)viewLoginOutDia. findViewById(R.id.content);
        project_tv = (TextView)viewLoginOutDia. findViewById(R.id.project_tv);
        building_tv = (TextView)viewLoginOutDia. findViewById(R.id.building_tv);
        building2_tv = (TextView)viewLoginOutDia. findViewById(R.id.building2_tv);
        room_tv = (TextView)viewLoginOutDia. findViewById(R.id.room_tv);
        building_area_tv = (TextView)viewLoginOutDia. findViewById(R.id.building_area_tv);
        interval_area_tv = (TextView)viewLoginOutDia. findViewById(R.id.interval_area_tv);
        unit_price_before_discount_tv = (TextView)viewLoginOutDia. findViewById(R.id.unit_price_before_discount_tv);
        total_price_before_discount_tv = (TextView)viewLoginOutDia. findViewById(R.id.total_price_before_discount_tv);
        sale_status_tv = (TextView)viewLoginOutDia. findViewById(R.id.sale_status_tv);
        back = (TextView)viewLoginOutDia. findViewById(R.id.back);
        subscribe_online = (TextView)viewLoginOutDia. findViewById(R.id.subscribe_online);
        // Both handlers dismiss before calling back, so a listener that opens another dialog or
        // navigates does so after this one is closed; with a null listener the buttons only close
        // the dialog.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (diaClickListener != null) {
                    diaClickListener.cancelButton();
                }
            }
        });
        subscribe_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (diaClickListener != null) {
                    diaClickListener.okButton();
                }
            }
        });
    }
    /**
     * Overloads Dialog.setTitle with a String parameter: it fills the layout's title view instead
     * of the window title, then forces that view visible.
     */
    public void setTitle(String message) {
        this.title.setText(message);
        this.title.setVisibility(View.VISIBLE);
    }
    /**
     * Only replaces the text; the content view's visibility is left as the layout sets it.
     */
    public void setContent(String message){
        this.content.setText(message);
    }

    /**
     * okButton maps to subscribe_online and cancelButton to back; each fires once per tap, after
     * dismissal.
     */
    public interface DiaClickListener {
        void okButton();
        void cancelButton();
    }
}
