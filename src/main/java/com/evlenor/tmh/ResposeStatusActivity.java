/*
 * Shows and submits a cooperation response for one bid. onView reads the bid id, a CooperatePublic
 * and a status from the launching Intent, sets the title, and for statuses "1", "2" and "3" turns
 * the user's own contact fields into read-only tap-to-dial fields and hides the ok button. It then
 * calls getPublicityInfo to fill both parties' contacts and the commission fields. Pressing ok
 * checks the phone field and calls cooperate; on success a dialog posts EventBus strings, and
 * onEventMainThread finishes this screen on "CLOSE_ACTIVITY".
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Constant;
import com.evlenor.frame.Url;
import com.evlenor.model.CooperatePublic;
import com.evlenor.model.PublicityInfo;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.view.ResponseSuccessDialog;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

@ContentView(R.layout.activity_response_status)
public class ResposeStatusActivity extends BaseActivityForWhite {

	@ViewInject(R.id.actionbar)
	private RelativeLayout actionbar;
	@ViewInject(R.id.backBtn)
	private ImageButton backBtn;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.back)
	private TextView back;
	@ViewInject(R.id.ok)
	private TextView ok;
	@ViewInject(R.id.phone_number_ll)
	private LinearLayout phonenumberll;
	@ViewInject(R.id.name_ll)
	private LinearLayout namell;
	@ViewInject(R.id.scrollView)
	private ScrollView scrollView;
	@ViewInject(R.id.name1)
	private HEditText name1;
	@ViewInject(R.id.name2)
	private TextView name2;
	@ViewInject(R.id.commission_point)
	private TextView commissionpoint;
	@ViewInject(R.id.commission_time)
	private TextView commissiontime;
	/**
	 * Taken from the "BidId" extra in onView and sent with both the GetPublicityInfo and the
	 * Cooperate requests.
	 */
	private String BidId;
	private String status;
	private CooperatePublic cooperatePublic;
	/**
	 * Shared by both dial handlers: it is refilled on each tap and read again inside the choice
	 * callback, so the chosen index always refers to the numbers from the latest tap.
	 */
	String[] nos;
	private PublicityInfo publicityInfo;
	@ViewInject(R.id.phone_number1)
	HEditText phonenumber1;
	@ViewInject(R.id.phone_number2)
	TextView phonenumber2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected boolean onViewBefore() {
		return false;
	}

	@Override
	protected void onView() {
		BidId = getIntent().getStringExtra("BidId");
		// Dereferenced on the next line with no check, so the launching Intent has to carry this
		// extra.
		cooperatePublic = (CooperatePublic) getIntent().getSerializableExtra("cooperatePublic");
		status = getIntent().getStringExtra("status");
		// The display area name wins unless it is empty or the text "null" in any letter case. For
		// example, "NULL" falls back to getAreaname().
		if (StringUtil.isNotNullOrEmpty(cooperatePublic.getShowAreaName()) && (!"null".equals(cooperatePublic.getShowAreaName().toLowerCase())))
			title.setText(cooperatePublic.getShowAreaName());
		else
			title.setText(cooperatePublic.getAreaname());
		// Statuses 1 to 3 make the screen view-only. The name is disabled and ok is hidden, so
		// cooperate() cannot be reached. Any other status leaves both fields editable.
		if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
			name1.setGravity(Gravity.RIGHT);
			name1.setEnabled(false);
			// Making the field non-focusable lets a tap reach the click listener below instead of
			// starting an edit.
			phonenumber1.setFocusable(false);
			phonenumber1.setGravity(Gravity.RIGHT);
			phonenumber1.setTextColor(getResources().getColor(R.color.blue));
			ok.setVisibility(View.GONE);
			phonenumber1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					nos = UtilTools.findNumber(phonenumber1.getText().toString());
					// More than one extracted number opens a picker. Otherwise, with one or none,
					// a confirm dialog dials the whole field text.
					if (nos.length > 1)
						UIUtil.showChoiceDialog(ctx, nos, new OnDialogListener() {
							@Override
							public void onSelect(int index) {
								Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nos[index]));
								ctx.startActivity(it);
							}
						});
					else
						UIUtil.showAskDialog(ctx, String.format(getString(R.string.call_s), "" + phonenumber1.getText().toString()), new OnDialogListener() {
							@Override
							public void onConfirmClick() {
								super.onConfirmClick();
								Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phonenumber1.getText().toString()));
								ctx.startActivity(it);
							}
						});

				}
			});
		}

		getPublicityInfo();
	}

	@Override
	protected void onViewAfter() {
	}

	/**
	 * Sends the request only when a user is logged in with both a company ID and a user ID.
	 * Otherwise nothing is requested and the fields stay empty.
	 */
	private void getPublicityInfo() {
		Map<String, String> map = new HashMap<>();
		String licenseNo = "";
		String userId = "";
		if (User.getUser() != null) {
			licenseNo = User.getUser().getCompanyID();
			userId = User.getUser().getUserID();
		}
		if (StringUtil.isNotNullOrEmpty(licenseNo) && StringUtil.isNotNullOrEmpty(userId)) {
			map.put("LicenseNo", licenseNo);
			map.put("BidId", BidId);
			map.put("UserId", userId);

			BGYVolley.startRequest(ctx,
					Url.saleInterface + "/GetPublicityInfo",
					UtilTools.getNetMap(ctx, map, true),
					new Response.Listener<String>() {
						@Override
						public void onResponse(String s) {
							// The reply body is parsed only when isSuccessForDialog returns true.
							if (HouseService2.isSuccessForDialog(ctx, s, "")) {
								publicityInfo = (PublicityInfo) JsonUtil.jsonToObject(HouseService2.getPackage(s), PublicityInfo.class);
								// The server's contact is used only if both its name and phone are
								// non-empty. For example, a name with an empty phone makes both
								// fields come from the logged-in user's name and hand phone
								// instead.
								if (StringUtil.isNotNullOrEmpty(publicityInfo.getFxContacts()) && StringUtil.isNotNullOrEmpty(publicityInfo.getFxContactsTel())) {
									name1.setText(publicityInfo.getFxContacts());
									phonenumber1.setText(publicityInfo.getFxContactsTel());
								} else {
									if (User.getUser() != null) {
										name1.setText(User.getUser().getName());
										phonenumber1.setText(User.getUser().getHandTel());
									}
								}
								// The counterpart's contact and the commission point and time are
								// shown without any emptiness check.
								name2.setText(publicityInfo.getContacts());
								phonenumber2.setText(publicityInfo.getContactsTel());
								commissionpoint.setText(publicityInfo.getYjd());
								commissiontime.setText(publicityInfo.getBbtime());
							}
						}
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							// A failed request shows a no-network message when there is no
							// connection, and a general failure message otherwise.
							if (!HouseService2.isNetworkConnected(ctx)) {
								UIUtil.showToast(ctx, getString(R.string.no_network));
							} else {
								UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
							}
						}
					});
		}
	}

	/**
	 * Needs only the company ID, unlike getPublicityInfo. It submits whatever the two editable
	 * fields currently hold, under the keys "fxContacts" and "fxContactTel".
	 */
	private void cooperate() {
		Map<String, String> map = new HashMap<>();
		String licenseNo = "";
		if (User.getUser() != null) {
			licenseNo = User.getUser().getCompanyID();
		}
		if (StringUtil.isNotNullOrEmpty(licenseNo)) {
			map.put("BidId", BidId);
			map.put("LicenseNo", licenseNo);
			map.put("fxContacts", StringUtil.getEditTextString(name1));
			map.put("fxContactTel", StringUtil.getEditTextString(phonenumber1));

			BGYVolley.startRequest(ctx,
					Url.saleInterface + "/Cooperate",
					UtilTools.getNetMap(ctx, map, true),
					new Response.Listener<String>() {
						@Override
						public void onResponse(String s) {
							if (HouseService2.isSuccessForDialog(ctx, s, "")) {
								dialog_responseSuccess();

							}
						}
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							// Unlike getPublicityInfo, this shows the same toast whether or not
							// the network is connected.
							UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
						}
					});
		}
	}

	/**
	 * Because the dialog is made non-cancelable, its positive button is the way out. That button
	 * posts the list-refresh constant and then "CLOSE_ACTIVITY", which onEventMainThread below
	 * turns into finish().
	 */
	private void dialog_responseSuccess() {
		ResponseSuccessDialog dialog = new ResponseSuccessDialog(ResposeStatusActivity.this);
		dialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EventBus.getDefault().post(Constant.REFRESH_COOPERATION_LIST);
				EventBus.getDefault().post("CLOSE_ACTIVITY");
			}
		});
		dialog.show();
		dialog.setCancelable(false);
	}



	@Override
	public void onEventMainThread(String type) {
		// Only "CLOSE_ACTIVITY" is acted on; every other posted string is ignored here.
		switch (type) {
			case "CLOSE_ACTIVITY":
				finish();
				break;
		}
	}

	//按钮点击事件
	@Override
	@OnClick({R.id.backBtn, R.id.back, R.id.ok,R.id.phone_number2})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backBtn:
				finish();
				break;
			case R.id.back:
				finish();
				break;
			case R.id.ok:
				// The phone check and submit run only when AppHelper.valid(this) returns true.
				if (AppHelper.valid(this)) {
					// Despite its name, this holds the phone field text.
					String name = phonenumber1.getText().toString();
					// The whole text must be nine or more digits and nothing else. For example,
					// "0123456789" passes, while "12345678" (eight digits) or "138-12345678"
					// (contains a dash) shows the format error and nothing is sent.
					if (!Pattern.compile("^\\d{9,}$").matcher(name).matches()) {
						UIUtil.showToast(ctx, getString(R.string.wrong_format_of_phone_number));
						return;
					}
					cooperate();
				}

				break;

			case R.id.phone_number2:
				// This is the same dial flow as the own-phone listener in onView, applied to the
				// counterpart's number, and it is reachable in every status.
				nos = UtilTools.findNumber(phonenumber2.getText().toString());
				if (nos.length > 1)
					UIUtil.showChoiceDialog(ctx, nos, new OnDialogListener() {
						@Override
						public void onSelect(int index) {
							Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nos[index]));
							ctx.startActivity(it);
						}
					});
				else
					UIUtil.showAskDialog(ctx, String.format(getString(R.string.call_s), "" + phonenumber2.getText().toString()), new OnDialogListener() {
						@Override
						public void onConfirmClick() {
							super.onConfirmClick();
							Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phonenumber2.getText().toString()));
							ctx.startActivity(it);
						}
					});

				break;
		}
	}
}
