/*
 * Bottom-anchored dialog that shows one commission's details as a stack of vlayout sub-adapters
 * sharing one view pool. setCommission must be called first; onView then lays out the amount title
 * and the appeal and confirm actions, and calls refresh. The "GetCommissionsInfo" response from
 * refresh feeds setResult, which appends the information sections and sets up the status button.
 * Appeal and confirm run in child dialogs and report back through the Runnables given to setRun
 * before this dialog dismisses itself. jump opens SelectComMethodActivity for the record, either
 * from the status button or after a confirm.
 */
package com.evlenor.tmh.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.android.util.AppHelper;
import com.android.util.UIUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.Commission;
import com.evlenor.model.CommissionDetail;
import com.evlenor.model.Info;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.evlenor.tmh.SelectComMethodActivity;
import com.evlenor.tmh.adapter.PictureAdapter;
import com.evlenor.tmh.base.HttpDialogFragment;
import com.evlenor.tmh.main.adapter.BaseHomeAdapter;
import com.evlenor.tmh.net.RetrofitRequest;
import com.evlenor.view.CommissionAppealDialog;
import com.evlenor.view.CommissionConfirmDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import wg.lcy.http.APIException;
import wg.lhw.gallery.common.GridSpacingItemDecoration;

public class CommissionDetailDialog extends HttpDialogFragment {

    /**
     * Filled from the detail response in setResult, so it is null until that response has arrived.
     */
    private String JyType;
    private DelegateAdapter mAdapter;
    /**
     * Ordered sections handed to mAdapter; setResult appends to this same list after the title
     * section, so list order is display order.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters;
    private Commission commission;
    /**
     * Pool shared by the outer recycler and every section, with each section capping its own view
     * type.
     */
    private RecyclerView.RecycledViewPool pool;
    private Runnable mOnAppealListener;
    private Runnable mOnConfirmListener;

    @Override
    protected void onView(View view) {
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        RecyclerView recycler = view.findViewById(R.id.recyclerView);
        pool = new RecyclerView.RecycledViewPool();
        recycler.setRecycledViewPool(pool);
        // Caps the list height so that long details scroll inside the dialog.
        setMaxHeight(recycler);

        VirtualLayoutManager manager = new VirtualLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        mAdapter = new DelegateAdapter(manager, true);
        recycler.setAdapter(mAdapter);
        adapters = new LinkedList<>();
        // Only the amount title is shown until the detail request returns.
        adapters.add(new TitleAdapter(pool, commission.getCommissionAmountString()));
        mAdapter.setAdapters(adapters);

        // Check If Need Appeal
        if (!"2".equals(commission.getCurState()) &&
                !"7".equals(commission.getCurState())) {
            // The appeal and confirm actions appear for every state except "2" and "7"; in those
            // two states the function area keeps its layout visibility.
            view.findViewById(R.id.function).setVisibility(View.VISIBLE);
            TextView appealBtn = view.findViewById(R.id.btn_appeal);
            // State "3" labels the button as an appeal-again action; all other states get the
            // first-appeal label.
            int rid = "3".equals(commission.getCurState()) ?
                    R.string.dialog_commission_log_appeal_again : R.string.dialog_commission_detail_appeal;
            appealBtn.setText(getString(rid));
            appealBtn.setOnClickListener(v -> {
                CommissionAppealDialog.Params param = new CommissionAppealDialog.Params(
                        commission.getCstId(),
                        commission.getRoomId(),
                        commission.clone());
                CommissionAppealDialog.Companion
                        .start(getActivity().getFragmentManager(), param)
                        .setOnAppealListener(() -> {
                            // After a successful appeal the label switches to appeal-again, the
                            // caller's appeal callback runs, and then this dialog closes.
                            appealBtn.setText(R.string.dialog_commission_log_appeal_again);
                            if (mOnAppealListener != null) {
                                mOnAppealListener.run();
                            }
                            dismiss();
                        });
            });
            // Confirming opens a confirmation dialog whose confirm click sends the request in
            // confirm().
            view.findViewById(R.id.btn_confirm).setOnClickListener(v ->
                    CommissionConfirmDialog.Companion.start(getActivity().getFragmentManager(), commission.clone())
                            .setOnConfirmClickListener(this::confirm));
        }

        // Runs after the view and adapters exist, since setResult appends to adapters and reads
        // getView().
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Drops the caller's appeal callback together with the view.
        mOnAppealListener = null;
        super.onDestroyView();
    }

    public CommissionDetailDialog setCommission(Commission commission) {
        // Stored via clone() and read in onView, so this must be called before the dialog is
        // shown.
        this.commission = commission.clone();
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Full-width, content-height window pinned to the bottom of the screen.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_commission_detail;
    }

    @SuppressWarnings("ConstantConditions")
    private void refresh() {
        // Asks for the detail by record id. A null result shows a no-data toast and closes the
        // dialog; otherwise the sections are built.
        RetrofitRequest.<CommissionDetail>post(this, "GetCommissionsInfo", true, null, CommissionDetail.class, (data, param) -> {
            if (data == null) {
                UIUtil.showToast(getContext(), getString(R.string.pub_nodata));
                dismiss();
            } else {
                setResult(data);
            }
        }, "KeyId", commission.getRecordId());
    }

    // ============================================================ SetResult

    private void setResult(CommissionDetail data) {
        // Appends sections after the title: a headline plus nine label/value rows, then an account
        // section when an account number exists, then an invoice section when UtilTools.isWD()
        // holds and a bill type exists. It then swaps in the list and sets up the status button.
        JyType = data.getJyType();
        adapters.add(new Headline(pool, getString(R.string.Commission_information)));
        List<Info> infos = new ArrayList<>();
        infos.add(new Info(MyApplication.ctx.getString(R.string.dialog_commission_detail_client_name), data.getClientName()));
        infos.add(new Info(MyApplication.ctx.getString(R.string.dialog_commission_detail_client_tel), data.getHandTel()));
        infos.add(new Info(MyApplication.ctx.getString(R.string.dialog_commission_detail_transaction_project), data.getAreaName()));
        infos.add(new Info(MyApplication.ctx.getString(R.string.dialog_commission_detail_transaction_house), data.getTransactionHouse()));
        infos.add(new Info(MyApplication.ctx.getString(R.string.dialog_commission_detail_transaction_time), data.getRgDate()));
        infos.add(new Info(MyApplication.ctx.getString(R.string.dialog_commission_detail_recommend_agent), data.getQdSales()));
        infos.add(new Info(MyApplication.ctx.getString(R.string.dialog_commission_detail_recommend_time), data.getTjdate()));
        infos.add(new Info(MyApplication.ctx.getString(R.string.dialog_commission_detail_transaction_amount), data.getTransactionAmountString()));
        infos.add(new Info(MyApplication.ctx.getString(R.string.dialog_commission_detail_commissions_amount), data.getCommissionAmountString()));
        adapters.add(new ClientInfoAdapter(pool, infos));
        // The account section needs a non-empty account number; once it is shown, name and bank
        // rows appear even if they are empty.
        if (!TextUtils.isEmpty(data.getAccountNumber())) {
            adapters.add(new Headline(pool, getString(R.string.payment_account)));
            List<Info> accountInfos = new ArrayList<>();
            accountInfos.add(new Info(MyApplication.ctx.getString(R.string.payment_account), data.getAccountNumber()));
            accountInfos.add(new Info(MyApplication.ctx.getString(R.string.payment_name), data.getAccountName()));
            accountInfos.add(new Info(MyApplication.ctx.getString(R.string.deposit_bank), data.getDepositBank()));
            adapters.add(new ClientInfoAdapter(pool, accountInfos));
        }
        // The invoice section holds type and kind rows, then the express-certificate image grid,
        // then courier number and company rows.
        if (UtilTools.isWD() && !TextUtils.isEmpty(data.getBillType())) {
            adapters.add(new Headline(pool, getString(R.string.invoice_information)));
            List<Info> bills = new ArrayList<>();
            bills.add(new Info(getString(R.string.Invoice_Type), data.getInvoiceType()));
            bills.add(new Info(getString(R.string.Invoice_kind), data.getInvoiceKind()));
            adapters.add(new ClientInfoAdapter(pool, bills));
            adapters.add(new ImgsAdapter(pool, data.getExpressCertificateList()));
            List<Info> exps = new ArrayList<>();
            exps.add(new Info(getString(R.string.Courier_number), data.getExpressNumber()));
            exps.add(new Info(getString(R.string.Courier_Services_Company), data.getExpressCompany()));
            adapters.add(new ClientInfoAdapter(pool, exps));
        }
        // Setting the whole list again is what makes the appended sections appear.
        mAdapter.setAdapters(adapters);
        // getView() is the dialog's content view, where the status button is looked up.
        isShowBtn(getView());
    }

    /**
     * These callbacks run after a successful appeal or confirm; either one may be null.
     */
    public void setRun(Runnable appeal, Runnable confirm) {
        mOnAppealListener = appeal;
        mOnConfirmListener = confirm;
    }

    private void confirm() {
        // Sends the customer, room and record plus the current user's id and name. On success it
        // runs the confirm callback, opens the invoice upload for an admin when UtilTools.isWD()
        // holds, and then closes.
        RetrofitRequest.post(this, "CommissionsConfirm", true, null, String.class, (data, param) -> {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.run();
            }

            if (UtilTools.isWD() && User.getUser().isAdmin()) {
                jump();
            }
            dismiss();
        }, "CstId", commission.getCstId(),
                "CstName", commission.getCstName(),
                "RoomId", commission.getRoomId(),
                "CreatedBy", User.getUser().getUserID(),
                "CreatedName", User.getUser().getName(),
                "RecordId", commission.getRecordId());
    }

    private void setMaxHeight(RecyclerView recycler) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recycler.getLayoutParams();
        // Null params mean the recycler has none yet, so reading them again is deferred to a
        // posted runnable.
        if (params == null) {
            recycler.post(() -> setMaxHeight(recycler, (ConstraintLayout.LayoutParams) recycler.getLayoutParams()));
        } else {
            setMaxHeight(recycler, params);
        }
    }

    private void setMaxHeight(RecyclerView recycler, ConstraintLayout.LayoutParams params) {
        // Caps the recycler at 65% of screen height, so a 2000px screen gives 1300px;
        // setLayoutParams applies the changed params again.
        params.matchConstraintMaxHeight = (int) (recycler.getResources().getDisplayMetrics().heightPixels * 0.65f);
        recycler.setLayoutParams(params);
    }

    @Override
    public void apiError(APIException exception, Object params) {
        // Errors without a message are dropped silently; all others are shown to the user.
        if (!TextUtils.isEmpty(exception.getErr())) {
            UIUtil.showInfo(getActivity(), exception.getErr());
        }
    }

    /**
     * Section headline in bold gray text, with a short vertical bar drawn at its left.
     */
    private static class Headline extends BaseHomeAdapter {
        // Left bar | TitleName
        private String headline;

        private Headline(RecyclerView.RecycledViewPool pool, String text) {
            super(1, 0, pool);
            // At most one recycled headline view is kept for view type 1.
            pool.setMaxRecycledViews(1, 1);
            headline = text;

            // SingleLayoutHelper lays the section out as a single item.
            helper = new SingleLayoutHelper();
        }

        @Override
        protected View onCreateView(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setTextColor(parent.getResources().getColor(R.color.gray4));
            view.setTextSize(17);

            int dip = AppHelper.dip2px(parent.getContext(), 10);
            // The top padding is twice the bottom: 20dp above and 10dp below.
            view.setPadding(0, dip * 2, 0, dip);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTypeface(view.getTypeface(), Typeface.BOLD);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(parent.getResources().getColor(R.color.gray4));

            // The bar size comes from 8dp: its width is half that (4dp) and its height double
            // (16dp), and the same 4dp separates the bar from the text. setBounds is required
            // because setCompoundDrawables uses the drawable's own bounds.
            int w = AppHelper.dip2px(parent.getContext(), 8);
            int wp = w / 2;
            drawable.setBounds(0, 0, wp, w * 2);

            view.setCompoundDrawablePadding(wp);
            view.setCompoundDrawables(drawable, null, null, null);
            return view;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(headline);
        }
    }

    /**
     * Top title: the commission label on one line and the amount beneath it in larger text.
     */
    private static class TitleAdapter extends BaseHomeAdapter {
        private String amount;

        private TitleAdapter(RecyclerView.RecycledViewPool pool, String amount) {
            super(100, 0, pool);
            // View type 100 keeps at most one recycled view.
            pool.setMaxRecycledViews(100, 1);
            helper = new SingleLayoutHelper();
            this.amount = amount;
        }

        @Override
        protected View onCreateView(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setTextColor(parent.getResources().getColor(R.color.gray4));
            view.setTextSize(18);

            int dip = AppHelper.dip2px(parent.getContext(), 10);
            view.setPadding(0, dip, 0, 0);
            view.setGravity(Gravity.CENTER);
            // Adds 5dp of extra spacing between the label and amount lines.
            view.setLineSpacing(dip / 2, 1);
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
            return view;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView itemView = (TextView) holder.itemView;

            String text1 = itemView.getResources().getString(R.string.dialog_commission_detail_commissions_amount);
            int len = text1.length();
            SpannableString title = new SpannableString(text1 + "\n" + amount);
            // The span starts at len + 1 to skip the newline; a 4-character label puts the amount
            // from index 5 to the end at 1.5x size.
            title.setSpan(new RelativeSizeSpan(1.5f), len + 1, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            itemView.setText(title);
        }
    }

    // ============================================================ Adapter
    private static class ImgsAdapter extends BaseHomeAdapter {

        /**
         * PictureAdapter over the express-certificate list passed in.
         */
        private PictureAdapter mAdapter;

        ImgsAdapter(RecyclerView.RecycledViewPool pool, List<String> data) {
            super(10, R.layout.recycler_item_com_grid, pool);
            helper = new SingleLayoutHelper();

            mAdapter = new PictureAdapter(data);
        }

        @Override
        protected void onMyCreateViewHolder(View itemView) {
            // The item layout's grid must already have a GridLayoutManager, since it is cast and
            // set to 3 columns with 4dp spacing and no outer edge spacing.
            RecyclerView recycler = itemView.findViewById(R.id.grid);
            ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(3);
            recycler.addItemDecoration(new GridSpacingItemDecoration(3, UtilTools.dip2px(4), false));
            recycler.setAdapter(mAdapter);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding only refreshes the inner grid, whose adapter already holds the list.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Label/value rows, one per Info, laid out as a vertical list; an empty list adds no rows.
     */
    private static class ClientInfoAdapter extends BaseHomeAdapter {

        private List<Info> mData;

        private ClientInfoAdapter(RecyclerView.RecycledViewPool pool, List<Info> data) {
            super(2, R.layout.list_item_commission_detail, pool);
            helper = new LinearLayoutHelper();
            mData = data;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Info item = mData.get(position);
            ((TextView) holder.itemView.findViewById(R.id.info_key)).setText(item.getKey());
            ((TextView) holder.itemView.findViewById(R.id.info_value)).setText(item.getValue());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    /**
     * Sets up the status button from commission.getBtnStatus(). A value of 0 leaves the button as
     * the layout has it. A value of 3 shows a red reject button that opens RejectDialog for the
     * record. Any other value shows an upload-invoice button that calls jump(). Both buttons close
     * this dialog after their action.
     */
    private void isShowBtn(View mContentView) {
        int btnStatus = commission.getBtnStatus();
        if (btnStatus != 0) {
            TextView mBtn = mContentView.findViewById(R.id.btn);
            // The layout may lack this button, in which case nothing is shown.
            if (mBtn != null) {
                mBtn.setVisibility(View.VISIBLE);
                if (btnStatus == 3) { //驳回
                    mBtn.setBackgroundColor(mBtn.getResources().getColor(R.color.red2));
                    mBtn.setText(R.string.commission_state_is_reject);
                    mBtn.setOnClickListener(v -> {
                        // The amount is passed as text, and the final false is the onlyReject
                        // flag.
                        new RejectDialog(mContentView.getContext(),
                                commission.getRejectTime(),
                                commission.getRejectReason(),
                                commission.getContractMsg(),
                                "" + commission.getCommissionAmount(),
                                commission.getRecordId(),
                                commission.getJyType(),
                                false)
                                .show();
                        dismiss();
                    });
                } else {
                    mBtn.setText(R.string.upload_invoice);
                    mBtn.setBackgroundColor(mBtn.getResources().getColor(R.color.sc_red));
                    mBtn.setOnClickListener(v -> {
                        jump();
                        dismiss();
                    });
                }
            }
        }
    }

    /**
     * 上传发票
     */
    private void jump() {
        // The record id, the commission amount and the JyType from the detail response travel as
        // extras; JyType is null if setResult has not run yet.
        Intent intent = new Intent(getContext(), SelectComMethodActivity.class);
        intent.putExtra("RecordId", commission.getRecordId());
        intent.putExtra("CommissionAmountString", commission.getCommissionAmount());
        intent.putExtra("JyType", JyType);
        startActivity(intent);
    }
}
