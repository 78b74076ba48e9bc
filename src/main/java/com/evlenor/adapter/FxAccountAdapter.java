/*
 * Lists FxAccount entries in a ListView adapter, masking names and ID numbers and showing role,
 * audit status and a selection icon for each row. getView builds each row and attaches
 * AccountSelectClickListener and ApplicationProofClickListener, which read the package-private ctx
 * and list fields and change the accounts' isSelected flags. Whether rows act as single-select or
 * multi-select depends on the "isFx" shared preference, read again on each bind and each tap.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.model.FxAccount;
import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;

import java.util.List;

/**
 * Description: 选择账号
 */
public class FxAccountAdapter extends BaseAdapter {
    Context ctx;
    /**
     * Held by reference from the caller; getCount treats null as empty, but getView assumes it is
     * non-null.
     */
    List<FxAccount> list;
    private int selectItem;
    private boolean isSelect = false;

    public FxAccountAdapter(Context ctx, List<FxAccount> list) {
        this.ctx = ctx;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null entry yields a blank inflated row with no listeners.
        final FxAccount entity = list.get(position);
        // A new row and Holder are built on every call, so each listener captures the holder of
        // the row it was bound to.
        convertView = LayoutInflater.from(ctx).inflate(R.layout.item_fx_account, null);
        final Holder holder = new Holder();
        holder.root = convertView.findViewById(R.id.root);
        holder.name = convertView.findViewById(R.id.name);
        holder.role = convertView.findViewById(R.id.role);
        holder.user_id = convertView.findViewById(R.id.user_id);
        holder.view_application_proof = convertView.findViewById(R.id.view_application_proof);
        holder.select_state = convertView.findViewById(R.id.select_state);
        convertView.setTag(holder);
        if (entity != null) {
            if (StringUtil.isNotNullOrEmpty(entity.getCardPic())) {
                holder.view_application_proof.setVisibility(View.VISIBLE);
            } else {
                holder.view_application_proof.setVisibility(View.GONE);
            }
            holder.audit_status = convertView.findViewById(R.id.audit_status);
            if (StringUtil.isNotNullOrEmpty(entity.getName())) {
                String name = entity.getName();
                // Trimmed before measuring. For example, a three-character name calls
                // hideInfo(name, 1, 2), and a two-character name also calls hideInfo(name, 1, 2).
                name = name.trim();
                if(name.length()>2){
                    holder.name.setText(SystemUtils.hideInfo(name,1, name.length()-1));
                }else{
                    holder.name.setText(SystemUtils.hideInfo(name,1,name.length()));
                }
            } else {
                // Null or empty names are shown unchanged.
                holder.name.setText(entity.getName());
            }

            holder.audit_status.setText(entity.getJoinStatus());
            if ("A".equals(entity.getRole())) {
                holder.role.setText(ctx.getString(R.string.manager));
                // Outside isFx mode, managers get no visible selection icon; INVISIBLE keeps the
                // icon's space in the layout.
                if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {
                    holder.select_state.setVisibility(View.INVISIBLE);
                }
            } else if ("B".equals(entity.getRole())) {
                holder.role.setText(ctx.getString(R.string.agent));
            } else {
                holder.role.setText(ctx.getString(R.string.agent));
            }
            if (StringUtil.isNotNullOrEmpty(entity.getIDCardNo())) {
                holder.user_id.setText(SystemUtils.hideIdCardNum(entity.getIDCardNo()));
            } else {
                // Falls back to the user id when no ID card number is present.
                holder.user_id.setText(entity.getUserId());
            }
            // Only the exact string "true" counts as selected; null or any other value shows the
            // unselected icon.
            if ("true".equals(entity.getIsSelected())) {
                holder.select_state.setImageDrawable(ctx.getResources().getDrawable(R.drawable.select2_m));
            } else {
                holder.select_state.setImageDrawable(ctx.getResources().getDrawable(R.drawable.select1_m));
            }

            holder.root.setOnClickListener(new AccountSelectClickListener(this, entity, holder, position));
            holder.view_application_proof.setOnClickListener(new ApplicationProofClickListener(this, entity));
        }
        return convertView;
    }

    static class Holder {
        // 根布局
        private ConstraintLayout root;
        // 姓名
        private TextView name;
        // 角色
        private TextView role;
        // 证件号码
        private TextView user_id;
        // 审核状态
        private TextView audit_status;
        // 查看申请证明
        private TextView view_application_proof;
        // 选中状态
        ImageView select_state;
    }

}
