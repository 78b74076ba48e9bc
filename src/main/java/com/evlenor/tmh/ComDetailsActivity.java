/*
 * Shows the details of one commission record, named by the "RecordId" extra, and closes at once if
 * that extra is empty. In WD mode, setContentView adds extra detail sections, and post() then
 * fills their views as well. post() fetches the record and fills every text view, the certificate
 * grid and the payment image from the response. A toolbar menu entry opens the commission log. For
 * FX users this is a dialog whose data is fetched on first use; for other users it is
 * YjProgressActivity, fed with values taken from the last response.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.adapter.CommissionLogAdapter;
import com.evlenor.frame.Url;
import com.evlenor.model.CommissionLog;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.adapter.PictureAdapter;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.dialog.RecyclerDialog;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.tmh.net.service.YJApi;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.view.annotation.ViewInject;

import wg.lhw.gallery.common.GridSpacingItemDecoration;

@Inflater(R.layout.activity_com_details)
public class ComDetailsActivity extends BaseToolbarActivity {

    @ViewInject(R.id.grid)
    private RecyclerView gridInvoice;
    private PictureAdapter gridInvoiceAdapter;

    private String mRecordId;
    private String JyType;
    private String CommissionAmount;

    private RecyclerDialog<CommissionLog, CommissionLogAdapter> mDialog;

    @ViewInject(R.id.Invoice_kind)
    private TextView Invoice_kind;

    @ViewInject(R.id.commission_mode)
    private TextView commission_mode;

    @ViewInject(R.id.djyj)
    private TextView djyj;

    @ViewInject(R.id.fkrq)
    private TextView fkrq;

    @ViewInject(R.id.invoice_tax_rate)
    private TextView invoice_tax_rate;

    @ViewInject(R.id.payment_account)
    private TextView payment_account;

    @ViewInject(R.id.sjyj)
    private TextView sjyj;

    @ViewInject(R.id.ssje)
    private TextView ssje;

    @ViewInject(R.id.zfpzImg)
    private ImageView zfpzImg;

    @Override
    public void setContentView(int layoutResID) {
        // The base layout must be in place before the merge layouts can be added under its v_root
        // container.
        super.setContentView(layoutResID);

        // This uses the same WD test as the WD branch in post(), so views are only filled where
        // their sections were added.
        if (UtilTools.isWD()) {
            ViewGroup v_root = findViewById(R.id.v_root);
            getLayoutInflater().inflate(R.layout.merge_jyxx_details, v_root);

            // State 3 has no payment section
            CommissionState = getIntent().getIntExtra("CommissionState", 3);
            // A missing "CommissionState" extra defaults to 3, so the payment section is left out
            // and post() skips the payment fields.
            if(CommissionState != 3) {
                getLayoutInflater().inflate(R.layout.merge_fkxx_details, v_root);
            }
        }
    }

    @ViewInject(R.id.projectName)
    private TextView projectName;

    @ViewInject(R.id.username)
    private TextView username;
    @ViewInject(R.id.phone)
    private TextView phone;
    @ViewInject(R.id.house)
    private TextView house;
    @ViewInject(R.id.transaction_time)
    private TextView transaction_time;
    @ViewInject(R.id.recommend)
    private TextView recommend;
    @ViewInject(R.id.recommend_time)
    private TextView recommend_time;
    @ViewInject(R.id.qysj_time)
    private TextView qysj_time;
    @ViewInject(R.id.transaction_amount)
    private TextView transaction_amount;
    @ViewInject(R.id.commissions_amount)
    private TextView commissions_amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addLine();

        // The record id is required: it keys both the details request and the log request, and it
        // is passed on to YjProgressActivity.
        mRecordId = getIntent().getStringExtra("RecordId");
        if (TextUtils.isEmpty(mRecordId)) {
            finish();
            return;
        }

        // Both the details request and the log request send this source tag: "WDTM" in WD mode,
        // otherwise "tmh".
        type = UtilTools.isWD() ? "WDTM" : "tmh";
        post();
    }

    /**
     * An empty sign date from the server falls back to the "SignDate" intent extra, and a null
     * value is shown as an empty string. The formatting turns a value such as "<date>T00:00:00"
     * into "<date> ": the T becomes a space and a midnight time is removed, leaving a trailing
     * space. Any other time is kept.
     */
    private void setSignDate(String signDate) {
        if (TextUtils.isEmpty(signDate)) {
            signDate = getIntent().getStringExtra("SignDate");
        }
        if(signDate != null){
            signDate = signDate.replaceAll("T", " ").replaceAll("00:00:00", "");
        }else{
            signDate = "";
        }
        qysj_time.setText(signDate);
    }

    private String type;
    /**
     * This is set only in setContentView in WD mode; otherwise it keeps the int default of 0, and
     * it is only read inside WD branches.
     */
    private int CommissionState;
    private void post() {
        request(getService(YJApi.class)
                .getCommissionsInfo(type, mRecordId), false, "post", (data, all) -> {
            // These two values are kept for the menu's YjProgressActivity launch, so they stay
            // null until the first response has arrived.
            JyType = data.getJyType();
            CommissionAmount = String.valueOf(data.getCommissionAmount());

            projectName.setText(data.getAreaName());
            username.setText(data.getClientName());
            phone.setText(data.getHandTel());
            house.setText(data.getTransactionHouse());
            transaction_time.setText(data.getRgDate());
            recommend.setText(data.getQdSales());
            recommend_time.setText(data.getTjdate());
            setSignDate(data.getSignDate());
            transaction_amount.setText(data.getTransactionAmountString());
            commissions_amount.setText(data.getCommissionAmountString());
            if (UtilTools.isWD()) {
                payment_account.setText(data.getAccountNumber());
                // The invoice mode and the tax rate come back as HTML markup, so they are parsed
                // into styled text rather than set as raw strings.
                commission_mode.setText(Html.fromHtml(data.getInvoiceMode()));
                invoice_tax_rate.setText(Html.fromHtml(data.getInvoiceTaxRate()));
                Invoice_kind.setText(data.getInvoiceKind());
                // The expected commission copies the text already set on commissions_amount, so
                // both views show the same formatted string.
                djyj.setText(commissions_amount.getText());
                sjyj.setText(UtilTools.format(data.getActualPayAmount()));

                // The decoration is added only when the adapter is first created, because each
                // addItemDecoration call stacks another decoration. Later responses only swap the
                // adapter's data.
                if (gridInvoiceAdapter == null) {
                    gridInvoice.addItemDecoration(new GridSpacingItemDecoration(4, UtilTools.dip2px(4), false));
                    gridInvoiceAdapter = new PictureAdapter(data.getExpressCertificateList());
                    gridInvoice.setAdapter(gridInvoiceAdapter);
                } else {
                    gridInvoiceAdapter.setNewData(data.getExpressCertificateList());
                }

                if(CommissionState != 3) {
                    ssje.setText(UtilTools.format(data.getActualReceiveAmount()));

                    String payDate = data.getPayDate();
                    if(!TextUtils.isEmpty(payDate)) {
                        payDate = payDate.replaceAll("T", " ").replaceAll("00:00:00", "");
                        fkrq.setText(payDate);
                    }

                    String expressCertificate = data.getExpressCertificate();
                    if(!TextUtils.isEmpty(expressCertificate)) {
                        // A value containing "http" is loaded as a full URL. Any other value is
                        // treated as a relative path and prefixed with Url.WDPREVIEW.
                        if (expressCertificate.contains("http")) {
                            Glide.with(zfpzImg).load(expressCertificate).into(zfpzImg);
                        } else {
                            Glide.with(zfpzImg).load(Url.WDPREVIEW + expressCertificate).into(zfpzImg);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SpannableString log;
        // FX users see the commission_log2 label and others see commission_log. The whole label is
        // then coloured and made bold.
        if (User.getUser().isFX) {
            log = new SpannableString(getString(R.string.commission_log2));
        } else {
            log = new SpannableString(getString(R.string.commission_log));
        }
        log.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue11)), 0, log.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        log.setSpan(new StyleSpan(Typeface.BOLD), 0, log.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MenuItem item = menu.add(log);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(item1 -> {
            if (User.getUser().isFX) {
                // The log is fetched only on the first click. The dialog is then cached in mDialog
                // and shown again with the same data, so later clicks do not refetch it.
                if (mDialog == null) {
                    request(getService(Api.class).getCommissionsLog(type, mRecordId), true, null, (data, all) -> {
                        mDialog = new RecyclerDialog<CommissionLog, CommissionLogAdapter>(getContext()) {

                        };
                        // The adapter is set to draw a time axis, using separate point drawables
                        // for normal and selected entries, before the data is set.
                        CommissionLogAdapter adapter = mDialog.getAdapter();
                        adapter.setShowTimeAxis(true);
                        adapter.setDefaultId(R.drawable.list_item_client_info_point_normal);
                        adapter.setSelectId(R.drawable.list_item_client_info_point_selected);
                        mDialog.setNewData(data);
                        mDialog.setTitle(getString(R.string.commission_log2));
                        mDialog.show();
                    });
                } else {
                    mDialog.show();
                }
            } else {
                // Non-FX users go to the progress screen. The room is read from the house view's
                // current text, and JyType and CommissionAmount are null if no details response
                // has arrived yet.
                Intent intent = new Intent(getBaseContext(), YjProgressActivity.class);
                intent.putExtra("KeyId", mRecordId);
                intent.putExtra("Room", house.getText().toString());
                intent.putExtra("CommissionAmountString", CommissionAmount);
                intent.putExtra("JyType", JyType);
                startActivity(intent);
            }
            return true;
        });
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
