/*
 * Binds each CooperatePublic item to a list_item_cooperate_public row: logo, area name, province,
 * city, expiry text and which status views are visible. setItemView sets visibility from the
 * response status string, then attaches a fresh listener to every clickable view, each holding
 * this adapter and the row's item. Those listeners reach back into the package-private ctx and
 * intent fields to start activities, show toasts and read strings.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.CooperatePublic;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CooperatePublicAdapter extends HAdapter<CooperatePublic> {

    /**
     * Singleton ImageLoader fetched once; each bind asks it to show the row's logo with options
     * from UtilTools.getOptions.
     */
    private ImageLoader imageLoader;

    /**
     * Context given at construction; the click listeners use it to start activities, show toasts
     * and load strings.
     */
    Context ctx;

    /**
     * Written by several click listeners just before they call startActivity; it holds only the
     * most recent click's intent.
     */
    Intent intent;

    public CooperatePublicAdapter(Context context, List<CooperatePublic> list) {
        super(context, list, R.layout.list_item_cooperate_public);
        ctx = context;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void setItemView(HViewHolder holder, final CooperatePublic cooperatePublicCompanyDTO, int position) {
        ImageView imageView = (ImageView) holder.findViewById(R.id.imageView);
        TextView name = (TextView) holder.findViewById(R.id.name);
        TextView response_success = (TextView) holder.findViewById(R.id.response_success);
        TextView a_key_cooperation = (TextView) holder.findViewById(R.id.a_key_cooperation);
        TextView a_key_rejection = (TextView) holder.findViewById(R.id.a_key_rejection);
        TextView have_rejected = (TextView) holder.findViewById(R.id.have_rejected);
        TextView have_conformed = (TextView) holder.findViewById(R.id.have_conformed);
        TextView province = (TextView) holder.findViewById(R.id.province);
        TextView city = (TextView) holder.findViewById(R.id.city);
        TextView info_validity = (TextView) holder.findViewById(R.id.info_validity);
        LinearLayout ll_invitation_letter_for_strategic_cooperation = (LinearLayout) holder.findViewById(R.id.invitation_letter_for_strategic_cooperation_ll);
        TextView invitation_letter_for_strategic_cooperation = (TextView) holder.findViewById(R.id.invitation_letter_for_strategic_cooperation);
        LinearLayout ll = (LinearLayout) holder.findViewById(R.id.root);

        imageLoader.displayImage(cooperatePublicCompanyDTO.getLogourl(), imageView, UtilTools.getOptions(true, true, R.drawable.banner_fx));
        // The letter row needs a logged-in user with role A and a strategicCooperation value of 1
        // or true; even then a status of 3 hides it.
        if(User.getUser()!=null&& "A".equals(User.getUser().getRole())&&("1".equals(cooperatePublicCompanyDTO.getStrategicCooperation())||"true".equals(cooperatePublicCompanyDTO.getStrategicCooperation()))){
            if("3".equals(cooperatePublicCompanyDTO.getResponseStatus())){
                ll_invitation_letter_for_strategic_cooperation.setVisibility(View.GONE);
            }else{
                ll_invitation_letter_for_strategic_cooperation.setVisibility(View.VISIBLE);
            }
        }else{
            ll_invitation_letter_for_strategic_cooperation.setVisibility(View.GONE);
        }
        // The second test runs only when the first finds a value, so a show name that is the text
        // null in any letter case also falls back to areaname.
        if (!StringUtil.isNotNullOrEmpty(cooperatePublicCompanyDTO.getShowAreaName())||"null".equals(cooperatePublicCompanyDTO.getShowAreaName().toLowerCase())) {
            name.setText(cooperatePublicCompanyDTO.getAreaname());
        } else {
            name.setText(cooperatePublicCompanyDTO.getShowAreaName());
        }
        province.setText(cooperatePublicCompanyDTO.getProvince());
        city.setText(cooperatePublicCompanyDTO.getCity());
        String expireDate = cooperatePublicCompanyDTO.getExpireDate();
        // Keeps the text before the first space, so a value of the form "X Y" shows only X; a null
        // expiry shows empty text.
        info_validity.setText(expireDate == null ? "" : expireDate.split(" ")[0]);
        // Statuses 0 to 3 each set all five status views; any other value, including null, changes
        // no visibility, so the row keeps whatever it showed before.
        if ("0".equals(cooperatePublicCompanyDTO.getResponseStatus())) {
            //未响应，a_key_cooperation ，a_key_rejection显示
            response_success.setVisibility(View.GONE);
            a_key_cooperation.setVisibility(View.VISIBLE);
            a_key_rejection.setVisibility(View.VISIBLE);
            have_conformed.setVisibility(View.GONE);
            have_rejected.setVisibility(View.GONE);
        } else if ("1".equals(cooperatePublicCompanyDTO.getResponseStatus())) {
            //响应成功，response_success显示
            a_key_cooperation.setVisibility(View.GONE);
            response_success.setVisibility(View.VISIBLE);
            have_conformed.setVisibility(View.GONE);
            a_key_rejection.setVisibility(View.GONE);
            have_rejected.setVisibility(View.GONE);
        }else if("2".equals(cooperatePublicCompanyDTO.getResponseStatus())){
            //确认，已确认显示
            a_key_cooperation.setVisibility(View.GONE);
            response_success.setVisibility(View.GONE);
            have_conformed.setVisibility(View.VISIBLE);
            a_key_rejection.setVisibility(View.GONE);
            have_rejected.setVisibility(View.GONE);
        }else if("3".equals(cooperatePublicCompanyDTO.getResponseStatus())){
            //拒绝，已拒绝显示
            a_key_cooperation.setVisibility(View.GONE);
            response_success.setVisibility(View.GONE);
            have_conformed.setVisibility(View.GONE);
            a_key_rejection.setVisibility(View.GONE);
            have_rejected.setVisibility(View.VISIBLE);
        }

        // New listeners are made on every bind so each one captures this row's item;
        // setOnClickListener replaces whatever listener the view held.
        a_key_cooperation.setOnClickListener(new CooperateClickListener(this, cooperatePublicCompanyDTO));
        a_key_rejection.setOnClickListener(new RejectClickListener(this, cooperatePublicCompanyDTO));
        response_success.setOnClickListener(new ResponseSuccessClickListener(this, cooperatePublicCompanyDTO));
        have_conformed.setOnClickListener(new ConformedClickListener(this, cooperatePublicCompanyDTO));
        have_rejected.setOnClickListener(new RejectReasonClickListener(this, cooperatePublicCompanyDTO));
        invitation_letter_for_strategic_cooperation.setOnClickListener(new LetterClickListener(this, cooperatePublicCompanyDTO));
        // The whole row gets ItemClickListener, which opens the detail page or shows a tip.
        ll.setOnClickListener(new ItemClickListener(this, cooperatePublicCompanyDTO));

    }
}
