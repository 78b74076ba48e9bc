/*
 * Shows one commission record's details and lets the user confirm it, appeal it, view its log or
 * move on to the next step. onView binds the views, picks the service type and calls refresh.
 * refresh fetches the record, fills the text views, then calls setState, which sets the button
 * labels and tags from CommissionState. The ok button's tag decides what okClick does. Each
 * request carries a string tag ("refresh", "onConfirm", "onAppeal") that otherError uses to undo
 * UI state after a failure. Because onView refreshes at once, callers should set recordId, state,
 * positions and callback before the view is created.
 */
package com.evlenor.tmh.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.util.UIUtil;
import com.evlenor.adapter.CommissionLogAdapter;
import com.evlenor.frame.Constant;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.CommissionDetail;
import com.evlenor.model.CommissionLog;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.ComDetailsActivity;
import com.evlenor.tmh.DdyActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.SelectComMethodActivity;
import com.evlenor.tmh.YjProgressActivity;
import com.evlenor.tmh.base.HttpFragment;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.dialog.AppealDialog;
import com.evlenor.tmh.dialog.GeneralDialog;
import com.evlenor.tmh.dialog.RecyclerDialog;
import com.evlenor.tmh.net.BiConsumer;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.tmh.net.service.YJApi;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import wg.lcy.http.APIException;

/**
 * @description 待佣详情
 */
@Inflater(R.layout.item_dy_details)
public class DyDetailsFragment extends HttpFragment {

    @ViewInject(R.id.projectName)
    private TextView projectName;
    @ViewInject(R.id.phone)
    private TextView phone;
    @ViewInject(R.id.username)
    private TextView username;
    @ViewInject(R.id.house)
    private TextView house;
    @ViewInject(R.id.transaction_time)
    private TextView transaction_time;
    @ViewInject(R.id.qysj_time)
    private TextView qysj_time;
    @ViewInject(R.id.recommend)
    private TextView recommend;
    @ViewInject(R.id.recommend_time)
    private TextView recommend_time;
    @ViewInject(R.id.transaction_amount)
    private TextView transaction_amount;
    @ViewInject(R.id.commissions_amount)
    private TextView commissions_amount;
    @ViewInject(R.id.btn_appeal)
    private TextView btn_appeal;
    @ViewInject(R.id.progress)
    private View progress;
    @ViewInject(R.id.ok)
    private TextView ok;
    @ViewInject(R.id.reject_reason)
    private TextView reject_reason;

    /**
     * Key sent with every request and passed to each started activity; resetRecordId replaces it
     * and reloads.
     */
    private String recordId;
    /**
     * The value 2 means the commission is confirmed: setState shows the next-step button for it,
     * and a successful confirm sets it. Any other value shows both appeal and confirm.
     */
    private int CommissionState;//佣金状态
    /**
     * Position reported to mCallback; the appeal refresh event also uses it unless
     * Constant.COMMISSION_TO_CLASS names DdyActivity.
     */
    private int position;
    private BiConsumer<Integer> mCallback;
    /**
     * Held weakly, so the dialog can be collected; ensureDialog rebuilds it whenever the reference
     * is empty.
     */
    private WeakReference<AppealDialog> mDialog;
    /**
     * Time of the last launch, shared by jump and goDetails, so any tap within 1000 ms of either
     * launch is ignored.
     */
    private long startTime;
    /**
     * Used instead of position for DdyActivity refresh events, and copied into
     * Constant.COMMISSION_TO_REFRESH_ITEM before jump launches.
     */
    private int curPosition;
    private String type;
    /**
     * Stays null until refresh stores a response, and is set back to null when refresh fails; the
     * menu and okClick check it before using it.
     */
    private CommissionDetail detail;
    /**
     * Cached log dialog for the current record; resetRecordId clears it so the next menu tap
     * fetches the new record's log.
     */
    private RecyclerDialog<CommissionLog, CommissionLogAdapter> mDialog2;
    private GeneralDialog mSureDialog;

    @Override
    protected void onView(View rootView) {
        ViewUtils.inject(this, rootView);
        // Sent as the first argument of every request in this fragment.
        type = (UtilTools.isWD() ? "WDTM" : "tmh");
        refresh();
    }

    @OnClick({R.id.btn_appeal, R.id.ok})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_appeal:
                // The weak reference may have been cleared since the last show, so the dialog is
                // rebuilt before get() is used.
                ensureDialog();
                mDialog.get().show();
                break;
            case R.id.ok:
                okClick(v);
                break;
        }
    }

    private void ensureDialog() {
        if (mDialog == null || mDialog.get() == null) {
            // On a successful appeal the callback posts "REFRESH_LIST,<pos>,1", closes the dialog
            // and finishes the activity. For example, with position 3 and a class other than
            // DdyActivity in Constant.COMMISSION_TO_CLASS, the event is "REFRESH_LIST,3,1".
            mDialog = new WeakReference<>(new AppealDialog(getActivity(), (dialog, reason) -> {
                User user = User.getUser();
                YJApi service = getService(YJApi.class);
                request(service.onAppeal(type, detail.getCstId(), detail.getClientName(),
                        detail.getRoomId(), user.getUserID(), user.getName(), reason, recordId),
                        true, "onAppeal", (b, t) -> {
                            EventBus.getDefault().post("REFRESH_LIST," + (DdyActivity.class.getCanonicalName().equals(Constant.COMMISSION_TO_CLASS) ? curPosition : position) + ",1");
                            dialog.dismiss();
                            getActivity().finish();
                        });
            }));
        }
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setCallback(BiConsumer<Integer> mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * The state only affects the buttons when setState next runs, which happens after a refresh or
     * a confirm.
     */
    public void setCommissionState(int status, int position) {
        CommissionState = status;
        this.position = position;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * The cached log dialog holds the previous record's entries, so it is dropped before the
     * reload.
     */
    public void resetRecordId(String recordId) {
        setRecordId(recordId);
        mDialog2 = null;
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the log entry never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        SpannableString span;
        if (User.getUser().isFX) {
            span = new SpannableString(getString(R.string.commission_log2));
        } else {
            span = new SpannableString(getString(R.string.commission_log));
        }
        // Both spans cover the whole title, from 0 to its length, so the entry is blue and bold
        // throughout.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue11)),
                0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MenuItem item = menu.add(span);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(item1 -> {
            // Returning false leaves the tap unhandled until refresh has stored a record.
            if (detail == null) return false;

            if (User.getUser().isFX) {
                // The log is fetched only on the first tap for each record. Later taps show the
                // same dialog and data without requesting again.
                if (mDialog2 == null) {
                    request(getService(Api.class).getCommissionsLog(type, recordId), true, null, (b, t) -> {
                        mDialog2 = new RecyclerDialog<CommissionLog, CommissionLogAdapter>(getContext()) {
                        };
                        CommissionLogAdapter adapter = mDialog2.getAdapter();
                        adapter.setShowTimeAxis(true);
                        adapter.setDefaultId(R.drawable.list_item_client_info_point_normal);
                        adapter.setSelectId(R.drawable.list_item_client_info_point_selected);
                        mDialog2.setTitle(getString(R.string.commission_log2));
                        mDialog2.setNewData(b);
                        mDialog2.show();
                    });
                } else {
                    mDialog2.show();
                }
            } else {
                // Non-FX users get the progress screen instead. It receives the record id, room,
                // amount as a string and JyType.
                Intent intent = new Intent(getActivity(), YjProgressActivity.class);
                intent.putExtra("KeyId", recordId);
                intent.putExtra("Room", detail.getTransactionHouse());
                intent.putExtra("CommissionAmountString", String.valueOf(detail.getCommissionAmount()));
                intent.putExtra("JyType", detail.getJyType());
                startActivity(intent);
            }
            return true;
        });
    }

    private void refresh() {
        // The spinner is hidden again either in the success callback or by otherError for the
        // "refresh" tag.
        progress.setVisibility(View.VISIBLE);
        request(getService(YJApi.class).getCommissionsInfo(type, recordId), false,
                "refresh", (commissionDetail, t) -> {
                    progress.setVisibility(View.GONE);
                    detail = commissionDetail;
                    // detail is stored before this guard, so an empty response still leaves it
                    // null and later taps treat the record as not loaded.
                    if (projectName == null || detail == null) return;
                    projectName.setText(detail.getAreaName());//所属项目
                    username.setText(detail.getClientName());//客户姓名
                    phone.setText(detail.getHandTel());//手机号码
                    house.setText(detail.getTransactionHouse());//成交房号
                    transaction_time.setText(detail.getRgDate());
                    String signDate = detail.getSignDate();
                    setSignDate(signDate);
                    recommend.setText(detail.getQdSales());//渠道推荐人
                    recommend_time.setText(detail.getTjdate());//推荐时间
                    transaction_amount.setText(detail.getTransactionAmountString());//成交金额
                    commissions_amount.setText(detail.getCommissionAmountString());//佣金金额
                    //只有我点是驳回（7）才显示驳回原因
                    if (UtilTools.isWD() && "7".equals(detail.getCurState())) {//驳回原因
                        if (!TextUtils.isEmpty(detail.getRejectReason())) {
                            reject_reason.setVisibility(View.VISIBLE);
                            reject_reason.setText("驳回原因：" + detail.getRejectReason());
                        } else {
                            reject_reason.setVisibility(View.GONE);
                        }
                    } else {
                        reject_reason.setVisibility(View.GONE);
                    }
                    setState();
                });
    }

    /**
     * Every "T" becomes a space and every "00:00:00" is removed, so a midnight timestamp keeps
     * only its date plus a trailing space. A null value shows as empty.
     */
    private void setSignDate(String signTime) {
        String signDate = "";
        if (signTime == null) {
            signTime = "";
        }
        signDate = signTime.replaceAll("T", " ");
        signDate = signDate.replaceAll("00:00:00", "");
        qysj_time.setText(signDate);
    }

    private void setState() {
        // For a confirmed record the appeal button is hidden. In WD the ok button is tagged "1"
        // (okClick goes to method selection); otherwise it is tagged "3" (okClick opens the
        // details screen).
        if (CommissionState == 2) {
            setVisibility(btn_appeal, View.GONE);
            setVisibility(ok, View.VISIBLE);
            if (UtilTools.isWD()) {//我点
                ok.setText(R.string.commission_state_is_sure);
                ok.setTag("1");
            } else {//TMH和非我点APP
                ok.setText(R.string.commission_state_complete);
                ok.setTag("3");
            }
        } else {
            // Unconfirmed records show both buttons. The appeal tag is cleared and ok gets the
            // confirm label.
            setVisibility(btn_appeal, View.VISIBLE);
            setVisibility(ok, View.VISIBLE);
            btn_appeal.setText(R.string.dialog_commission_detail_appeal);
            btn_appeal.setTag(null);
            ok.setText(R.string.ok2);
        }
    }

    private void setVisibility(View view, int visibility) {
        // Visibility is changed only when it differs, which skips an unneeded update.
        if (view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    private void okClick(View v) {
        // The tag that setState stored decides the action; without a tag, the confirm flow below
        // runs.
        if ("3".equals(v.getTag()) || "2".equals(v.getTag())) {
            goDetails();
        } else if ("1".equals(v.getTag())) {
            jump();
        } else {
            // With no record loaded there is nothing to confirm, so the tap retries the load
            // instead.
            if (detail == null) {
                refresh();
            } else {
                // The dialog message is the displayed commission amount in bold, followed by the
                // currency unit at 0.75 relative size.
                SpannableString message = new SpannableString(commissions_amount.getText().toString());
                message.setSpan(new StyleSpan(Typeface.BOLD), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString unit = new SpannableString(getString(R.string.yuan));
                unit.setSpan(new RelativeSizeSpan(0.75f), 0, unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSureDialog = new GeneralDialog(getActivity())
                        .setMessage(new SpannableStringBuilder().append(message).append(unit))
                        .setConfirmListener((dialog, which) -> {
                            User user = User.getUser();
                            YJApi service = getService(YJApi.class);
                            request(service.onConfirm(type, detail.getCstId(), detail.getClientName(), detail.getRoomId(),
                                    user.getUserID(), user.getName(), recordId), true, "onConfirm", (b, t) -> {
                                // On success the record becomes confirmed: the buttons switch, and
                                // mCallback receives position and 2 so the caller can update its
                                // list.
                                CommissionState = 2;
                                setState();
                                if (mCallback != null) mCallback.accept(position, CommissionState);
                                mSureDialog.dismiss();
                                // Cleared so that otherError finds no dialog to dismiss later.
                                mSureDialog = null;
                                UIUtil.showToast(MyApplication.ctx, "对佣成功！");
                            });
                        });
                mSureDialog.show();
            }
        }
    }

    private void jump() {
        long current = System.currentTimeMillis();
        // With startTime 0 the first tap always passes. A second tap within 1000 ms of the last
        // launch does nothing.
        if (current - startTime > 1000) {
            startTime = current;

            Constant.COMMISSION_TO_REFRESH_ITEM = curPosition;
            Intent intent = new Intent(getActivity(), SelectComMethodActivity.class);
            intent.putExtra("RecordId", recordId);
            // The amount is passed as its string form.
            intent.putExtra("CommissionAmountString", detail.getCommissionAmount() + "");
            intent.putExtra("JyType", detail.getJyType());
            startActivity(intent);
        }
    }

    private void goDetails() {
        long current = System.currentTimeMillis();
        if (current - startTime > 1000) {
            startTime = current;

            Intent intent = new Intent(getContext(), ComDetailsActivity.class);
            intent.putExtra("RecordId", recordId);
            intent.putExtra("CommissionState", CommissionState);
            startActivity(intent);
        }
    }

    @Override
    public void apiError(APIException ex, Object t) {
        String message = ex.getErr();
        // The server message is shown only when non-empty. The same tag then goes to otherError,
        // so failure cleanup is the same for API and other errors.
        if (!TextUtils.isEmpty(message)) UIUtil.showToast(MyApplication.ctx, message);
        otherError(null, t);
    }

    @Override
    public void otherError(Throwable ex, Object t) {
        // A failed load hides the spinner and clears detail, so the next ok tap retries refresh.
        if ("refresh".equals(t)) {
            progress.setVisibility(View.GONE);
            detail = null;
        } else if ("onConfirm".equals(t)) {
            if (mSureDialog != null) {
                mSureDialog.dismiss();
                mSureDialog = null;
            }
        } else if ("onAppeal".equals(t)) {
            // The appeal dialog may already have been collected, so it is dismissed only if the
            // reference still holds it.
            if (mDialog != null && mDialog.get() != null) {
                mDialog.get().dismiss();
            }
        }
    }

}
