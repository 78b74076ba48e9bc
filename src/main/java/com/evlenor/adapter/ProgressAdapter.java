/*
 * Renders a vertical timeline of progress stages in a ListView, one row per Progress item. getView
 * reuses rows through ViewHolder, then picks the stage by matching item.getCstName() against
 * localized stage names. Each stage calls checkSelect with its own date to style the row as
 * reached or not, and nextSelect with whether the following stage is reached to colour the
 * connector below and choose the dot icon. The commission stage counts as reached when its check
 * state is above 0, and it also shows or hides the amount, date and commission button depending on
 * whether the user is an admin. Taps on the commission button go to the listener set through
 * setOnCommissionClickListener.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.model.Progress;
import com.evlenor.model.User;
import com.evlenor.tmh.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;
import java.util.Locale;

public class ProgressAdapter extends BaseAdapter {

	private LayoutInflater _inflater;

	private List<Progress> list;
	private OnCommissionClickListener onCommissionClickListener = null;

	/**
	 * Callback for the commission button. It carries no row data, so the receiver cannot tell
	 * which row was tapped.
	 */
	public interface OnCommissionClickListener{
		void onClick();
	}

	private Context context;

	public ProgressAdapter(Context context, List<Progress> list) {
		this._inflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	public void setOnCommissionClickListener(OnCommissionClickListener onCommissionClickListener){
		this.onCommissionClickListener = onCommissionClickListener;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the ListView shows no rows.
		return (list != null) ? list.size() : 0;
	}

	@Override
	public Object getItem(int index) {
		return list.get(index);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			// Inflated with a null parent, so the ListView's layout params are not applied to the
			// row root at inflation.
			convertView = _inflater.inflate(R.layout.list_item_client_info,
					null);

			holder = new ViewHolder();
			holder.body = (RelativeLayout) convertView
					.findViewById(R.id.list_item_client_info_body);
			holder.point = (ImageView) convertView
					.findViewById(R.id.iv_point);
			holder.state = (TextView) convertView
					.findViewById(R.id.tv_state);
			holder.address = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.tips=(TextView) convertView.findViewById(R.id.tips);
			holder.date = (TextView) convertView
					.findViewById(R.id.tv_date);
			holder.lineUp = convertView.findViewById(R.id.v_line_up);
			holder.lineDown = convertView.findViewById(R.id.v_line_down);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.amountTotal = (TextView) convertView.findViewById(R.id.tv_total_amount);
			holder.amountTotalLayout = (LinearLayout)convertView.findViewById(R.id.ll_total_amount);
			holder.commissionLayout = (LinearLayout) convertView.findViewById(R.id.ll_commission);
			holder.commission = (Button) convertView.findViewById(R.id.btn_commission);
			holder.unit = (TextView)convertView.findViewById(R.id.unit);
			// The listener is attached once per inflated row and reads the field only when tapped,
			// so a listener set after rows exist still receives clicks; with none set, the tap
			// does nothing.
			holder.commission.setOnClickListener(v -> {
				LogUtils.i("zzzzzzzonCommissionClickListener=" + onCommissionClickListener);
				if(onCommissionClickListener != null){
					onCommissionClickListener.onClick();
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The connector above is hidden on the first row and the one below on the last. With 3
		// rows, row 0 hides lineUp and row 2 hides lineDown.
		holder.lineUp.setAlpha((position == 0) ? 0 : 1);
		holder.lineDown.setAlpha((position != getCount() - 1) ? 1 : 0);
		// Reset on every bind because rows are recycled; only a reached commission row shows tips
		// again.
		holder.tips.setVisibility(View.GONE);
		Progress item = list.get(position);
		// Stages are told apart by the displayed, localized name, so item names must match these
		// string resources in the current language.
		if(context.getString(R.string.commission).equals(item.getCstName())){
			// checkSelect expects a date string, so the check state is mapped to a non-empty
			// marker when above 0 and to null otherwise.
			boolean isSelected = holder.checkSelect(item.getCommisstionCheckState() > 0 ? "true" : null);
			if (isSelected) {
				holder.tips.setVisibility(View.VISIBLE);
				holder.amount.setText(String.format(Locale.getDefault(), "%s：%s%s"
						, context.getResources().getString(R.string.commission_state_progressing)
						, item.getCheckAmountString()
						, context.getResources().getString(R.string.rmb)));
				// Admins below state 2 get the clickable commission button and the total amount.
				// At state 2 they see the completion text and the last confirm date instead.
				if(User.getUser().isAdmin()){
						if(item.getCommisstionCheckState() != 2){
							holder.amountTotalLayout.setVisibility(View.VISIBLE);
							holder.date.setVisibility(View.GONE);
							holder.commission.setText(R.string.msdy);
							holder.commission.setClickable(true);
							holder.unit.setText(context.getResources().getString(R.string.ddy));
							holder.unit.setTextColor(context.getResources().getColor(R.color.color_E10012));
							holder.commissionLayout.setVisibility(View.VISIBLE);
						}else{
							holder.address.setText(context.getResources().getString(R.string.list_item_client_info_commission_complete));
							holder.date.setVisibility(View.VISIBLE);
							holder.address.setVisibility(View.VISIBLE);
							holder.date.setText(item.getLastConfirmDate());
							holder.commissionLayout.setVisibility(View.GONE);
							holder.commission.setVisibility(View.GONE);
							holder.amountTotalLayout.setVisibility(View.GONE);
						}
					holder.amount.setVisibility(View.GONE);
				}else{
					// For non-admins the button is never clickable. Below state 2 the total amount
					// shows without the button.
					holder.amountTotalLayout.setVisibility(View.GONE);
					holder.commission.setClickable(false);
					holder.amount.setVisibility(View.GONE);
					holder.amount.setVisibility(View.GONE);
					if(item.getCommisstionCheckState() != 2){
						holder.commission.setVisibility(View.GONE);
						holder.date.setVisibility(View.GONE);
						holder.amountTotalLayout.setVisibility(View.VISIBLE);
						holder.unit.setText(context.getResources().getString(R.string.ddy));
						holder.unit.setTextColor(context.getResources().getColor(R.color.color_E10012));
					}else{
						holder.address.setText(context.getResources().getString(R.string.list_item_client_info_commission_complete));
						holder.date.setVisibility(View.VISIBLE);
						holder.address.setVisibility(View.VISIBLE);
						holder.date.setText(item.getLastConfirmDate());
						holder.commissionLayout.setVisibility(View.GONE);
						holder.commission.setVisibility(View.GONE);
						holder.amountTotalLayout.setVisibility(View.GONE);
					}
					// This runs after both sub-cases, so for non-admins commissionLayout ends
					// visible below state 2 and hidden at state 2.
					holder.commissionLayout.setVisibility(item.getCommisstionCheckState() != 2 ? View.VISIBLE : View.GONE);
				}
			}else{
				holder.commissionLayout.setVisibility(View.GONE);
				holder.date.setVisibility(View.GONE);
			}
			// Commission is the last stage, so no following stage exists, and its lower connector
			// always gets the unreached colour.
			holder.nextSelect(false, isSelected);
		}else if (context.getString(R.string.sign).equals(item.getCstName())){
			// Each following branch passes its own date to checkSelect and the next stage's date
			// to nextSelect. The chain runs promotion, visit, receive, subscribe, sign,
			// commission. Sign treats commission as reached when its check state is above 0.
			boolean isSelected = holder.checkSelect(item.getQydate());
			if (isSelected) {
				holder.address.setText(item.getAddr());
				holder.address.setVisibility(View.VISIBLE);
			}else{
				holder.address.setVisibility(View.GONE);
			}
			holder.nextSelect(item.getCommisstionCheckState() > 0, isSelected);
		}else if(context.getString(R.string.subscribe).equals(item.getCstName())){
			boolean isSelected = holder.checkSelect(item.getRgdate());
			holder.nextSelect(StringUtil.isNotNullOrEmpty(item.getQydate()), isSelected);
		}else if(context.getString(R.string.receive).equals(item.getCstName())){
			boolean isSelected = holder.checkSelect(item.getJsdate());
			holder.nextSelect(StringUtil.isNotNullOrEmpty(item.getRgdate()), isSelected);
		}else if(context.getResources().getString(R.string.visit).equals(item.getCstName())){
			boolean isSelected = holder.checkSelect(item.getVisitDate());
			holder.nextSelect(StringUtil.isNotNullOrEmpty(item.getJsdate()), isSelected);
		}else if(context.getString(R.string.promotion).equals(item.getCstName())){
			boolean isSelected = holder.checkSelect(item.getCreateddate());
			holder.nextSelect(StringUtil.isNotNullOrEmpty(item.getVisitDate()), isSelected);
		}
		// Set last for every row, so a name matching no stage still shows its text.
		holder.state.setText(item.getCstName());
		return convertView;
	}

	public class ViewHolder {
		public RelativeLayout body;
		public ImageView point;
		public TextView state;
		public TextView address;
		public TextView date;
		public TextView tips;
		public View lineUp;
		public View lineDown;
		public TextView amount;
		public TextView amountTotal;
		public LinearLayout amountTotalLayout;
		public LinearLayout commissionLayout;
		public Button commission;
		public TextView unit;

		/**
		 * Hides the amount, commission area and address first, so callers re-show only what their
		 * stage needs. A non-empty date highlights the background, bolds the title and shows the
		 * date. Otherwise the row gets the normal background, a gray title and connector, and a
		 * hidden date. Returns whether the stage is reached.
		 */
		public boolean checkSelect(String date1) {
			amount.setVisibility(View.GONE);
			commissionLayout.setVisibility(View.GONE);
			address.setVisibility(View.GONE);
			if (StringUtil.isNotNullOrEmpty(date1)) {
				body.setBackgroundResource(R.drawable.list_item_client_info_bg_selected);
				state.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				state.setTextColor(0xff333333);
				lineUp.setBackgroundColor(0xffffe1e1);
				date.setText(date1);
				date.setVisibility(View.VISIBLE);
				return true;
			} else {
				body.setBackgroundResource(R.drawable.list_item_client_info_bg_normal);
				state.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				state.setTextColor(context.getResources().getColor(
						R.color.gray));
				lineUp.setBackgroundColor(context.getResources().getColor(
						R.color.gray));
				date.setVisibility(View.GONE);
				return false;
			}
		}

		/**
		 * isSelected means the next stage is reached and isCurrent means this one is. When the
		 * next stage is reached, the title goes back to normal weight, so only the newest reached
		 * stage stays bold. That stage gets the dialog_commission_log_point_selected dot and a
		 * gray lower connector.
		 */
		public void nextSelect(boolean isSelected, boolean isCurrent) {
			if (isSelected) {
				state.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				lineDown.setBackgroundColor(0xffffe1e1);
				if (isCurrent) {
					point.setImageResource(R.drawable.list_item_client_info_point_selected);
				} else {
					point.setImageResource(R.drawable.list_item_client_info_point_normal);
				}
			} else {
				lineDown.setBackgroundColor(context.getResources().getColor(
						R.color.gray));
				if (isCurrent) {
					point.setImageResource(R.drawable.dialog_commission_log_point_selected);
				} else {
					point.setImageResource(R.drawable.list_item_client_info_point_normal);
				}
			}
		}
	}
}
