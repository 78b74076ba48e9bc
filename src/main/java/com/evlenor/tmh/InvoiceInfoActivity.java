/*
 * Screen where invoice images are uploaded and, for one bill kind, an express number and courier
 * are entered before the InvoiceModel is passed on to SubmitComInfoActivity. onView parses the
 * model from the intent, sets up a four-column photo grid and adjusts labels by bill type. The
 * adapter's upload callback sends each picked photo to the server, and the returned info strings
 * are kept in infos, keyed by adapter position. Clicks go through onClick, which hands
 * AopClickEvent a closure that ends in onClick_aroundBody0. jump checks the input, copies infos
 * into the model and starts the next screen.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.Url;
import com.evlenor.model.ExpressBean;
import com.evlenor.model.ExpressCompanyModel;
import com.evlenor.model.InvoiceModel;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.adapter.InvoiceInfoAdapter;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.qr_code.CameraActivity;
import com.evlenor.view.ChooseDialog;
import com.evlenor.view.InvoiceTemplateDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lhw.gallery.common.GridSpacingItemDecoration;
import wg.lhw.gallery.model.LocalMedia;

@Inflater(R.layout.acivity_invoice_info)
public class InvoiceInfoActivity extends BaseToolbarActivity {
    /**
     * Static descriptor for the onClick execution, filled once by ajc$preClinit in the static
     * initializer and reused by Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @ViewInject(R.id.upload_invoice)
    private android.support.v7.widget.RecyclerView upload_invoice;
    @ViewInject(R.id.save_details)
    private View saveBtn;
    @ViewInject(R.id.numbers)
    private EditText numbers;
    @ViewInject(R.id.company)
    private TextView company;

    /**
     * Parsed from the InvoiceModel extra in onView; jump adds the certificates and express fields,
     * then serializes it into the next intent.
     */
    private InvoiceModel mModel;
    /**
     * Server info strings keyed by the adapter position each photo took when it was added; delete
     * removes the key for a position, and jump reads the values in ascending key order.
     */
    private SparseArray<String> infos = new SparseArray<>();
    /**
     * Number of upload callbacks, success or failure, finished in the current batch; uploadInvoice
     * resets it to 0.
     */
    private int progress = 0;
    private InvoiceInfoAdapter mAdapter;
    private ChooseDialog<ExpressBean> mExpressDialog;
    /**
     * Root layout that is both captured as an image by saveInvoiceDetails and walked child by
     * child to build the shared text.
     */
    @ViewInject(R.id.root)
    private ViewGroup invoiceDetails;

    static {
        ajc$preClinit();
    }

    // AspectJ join point for onClick, handled by AopClickEvent
    private static void ajc$preClinit() {
        Factory factory = new Factory("InvoiceInfoActivity.java", InvoiceInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.InvoiceInfoActivity", "android.view.View", "v", "",
                        "void"), 135);
    }

    @Override
    protected void onView() {
        Intent intent = getIntent();
        mModel = JSON.parseObject(intent.getStringExtra("InvoiceModel"), InvoiceModel.class);
        // Assumes the RecyclerView already has a GridLayoutManager; any other manager throws
        // ClassCastException at this cast.
        GridLayoutManager layoutManager = (GridLayoutManager) upload_invoice.getLayoutManager();
        layoutManager.setSpanCount(4);
        // The decoration's column count of 4 matches the span count set just above.
        upload_invoice.addItemDecoration(new GridSpacingItemDecoration(4, UtilTools.dip2px(4f), false));
        mAdapter = new InvoiceInfoAdapter();
        // callback uploads the newly picked photos; delete drops only the stored info for that
        // position and leaves the other keys as they are.
        mAdapter.setUploadListener(new InvoiceInfoAdapter.UploadListener() {
            @Override
            public void callback(List<LocalMedia> photoList) {
                uploadInvoice(photoList);
            }

            @Override
            public void delete(int position) {
                infos.remove(position);
            }
        });
        upload_invoice.setAdapter(mAdapter);
        String stringExtra = intent.getStringExtra("RealCom");
        // A missing or empty RealCom leaves real_com untouched; otherwise everything from the
        // first '(' on is cut, so "A(B)" shows "A" and a value without '(' is shown whole.
        if (!TextUtils.isEmpty(stringExtra)) {
            int index = stringExtra.indexOf("(");
            if (index != -1) stringExtra = stringExtra.substring(0, index);
            setText(R.id.real_com, stringExtra);
        }
        // Bill type 3 hides the third step and the mail layout, shows the notes and relabels step
        // two; every other type shows a red rate in front of the label, 3% for type 1 and 6% for
        // any other value.
        if (mModel.getBillType() == 3) {
            setVisibility(View.GONE, R.id.three_line, R.id.three, R.id.mail_layout);
            findViewById(R.id.notes).setVisibility(View.VISIBLE);
            setText(R.id.two, "截图上传发票");
            setText(R.id.invoice_type, Html.fromHtml("免税增值税普通发票"));
        } else
            setText(R.id.invoice_type, Html.fromHtml("<font color='#ff293c'>" + (mModel.getBillType() == 1 ? 3 : 6) + "%</font>，增值税专用发票"));
    }

    /**
     * Static click body that InvoiceInfoActivity$AjcClosure1.run calls with the activity passed
     * explicitly; it dispatches on the view id, and ids not listed do nothing.
     */
    static final void onClick_aroundBody0(InvoiceInfoActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.look_template:
                new InvoiceTemplateDialog(activity).show();
                break;
            case R.id.modify:
                activity.finish();
                break;
            case R.id.next:
                activity.jump();
                break;
            case R.id.save_details:
                activity.saveOrShareInvoice();
                break;
            case R.id.scan:
                // Request code 0 is the one onActivityResult treats as a scan result.
                activity.startActivityForResult(new Intent(activity, CameraActivity.class), 0);
                break;
            case R.id.company:
                ExpressCompanyActivity.Companion.launch(activity);
                break;
        }
    }

    @OnClick({R.id.look_template, R.id.modify, R.id.next, R.id.save_details, R.id.scan, R.id.company})
    public void onClick(View view) {
        // Builds the join point from ajc$tjp_0 and wraps {this, view, point} in a closure;
        // annotationClick decides whether and when onClick_aroundBody0 runs.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] state = {this, view, point};
        event.annotationClick(new InvoiceInfoActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan counts only with RESULT_OK and a non-empty qrCode. The number is filled in, the
        // cursor moved to the end and the courier cleared, so the old name does not stay next to
        // the new number while getExpress looks up the courier.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            String qrCode = data.getStringExtra("qrCode");
            if (!TextUtils.isEmpty(qrCode)) {
                numbers.setText(qrCode);
                numbers.setSelection(numbers.length());
                company.setText("");
                getExpress(qrCode);
            }
        } else if (requestCode == 1001 && data != null) {
            String name = data.getStringExtra("expressName");
            company.setText(name);
        }
    }

    /**
     * Sends the number as "num" to the AutoNumber endpoint and, on success, takes the name of the
     * first returned ExpressCompanyModel as the courier. An empty list, a blank name or a network
     * error leaves the company field as onActivityResult cleared it.
     */
    private void getExpress(String input) {
        Map<String, String> pp = new HashMap<>();
        pp.put("num", input);
        String url = Url.saleInterface_wd + "/AutoNumber";
        Map<String, String> netMap = UtilTools.getNetMapNoIMEI(InvoiceInfoActivity.this, pp, true);
        BGYVolley.startRequest(InvoiceInfoActivity.this, false, url, netMap, new Response.Listener<String>() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onResponse(String response) {
                HouseService2.getPackage(response);
                if (HouseService2.isSuccess(
                        InvoiceInfoActivity.this, response, null)) {
                    List<ExpressCompanyModel> list = JsonUtil.jsonArrayToObjectList(
                            HouseService2.getPackage(response), ExpressCompanyModel.class);
                    if (list == null || list.size() <= 0) return;
                    String name = list.get(0).getName();
                    if (StringUtil.isNotNullOrEmpty(name)) {
                        company.setText(name);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null, 50);
    }

    /**
     * Option 0 saves the details as an image; any other choice builds a text version of the
     * details and shares it through WeiXinService.
     */
    private void saveOrShareInvoice() {
        UIUtil.showChoiceDialog(this, new String[]{"将开票信息保存到手机", "将开票信息发给微信好友"}, new OnDialogListener() {
            @Override
            public void onSelect(int which) {
                if (which == 0) {
                    saveInvoiceDetails();
                } else {
                    StringBuilder builder = new StringBuilder("1、开票信息" + "\n");
                    int pos = 0;
                    int size = invoiceDetails.getChildCount();
                    // Skips the first two children of the root and reads the remaining TextViews
                    // as label/value pairs: the 1st, 3rd, ... get a full-width colon and the 2nd,
                    // 4th, ... a newline. For example, "Name", "X", "Tax", "9" give
                    // "Name：X\nTax：9\n". Children that are not TextViews do not advance pos.
                    for (int i = 2; i < size; i++) {
                        View child = invoiceDetails.getChildAt(i);
                        if (child instanceof TextView) {
                            TextView textView = (TextView) child;
                            // Line breaks inside a view's text are removed so that each pair stays
                            // on one line.
                            builder.append(textView.getText().toString().replaceAll("\n", ""));
                            if (pos++ % 2 == 0) {
                                builder.append("：");
                            } else {
                                builder.append("\n");
                            }
                        }
                    }
                    // A fixed second section of notes follows the pairs in the shared text.
                    builder.append("\n2、注意事项\n纸质版发票需要拍照上传系统，并通过顺丰或EMS快递给示例公司总部\n收件人：示例项目组\n联系电话：13800000000\n配送地址：示例省示例市示例区示例大道1号示例公司总部9楼907室");
                    WeiXinService.shareWeChatFriend(getContext(), builder.toString());
                }
            }
        });
    }

    private void saveInvoiceDetails() {
        // The save button is hidden while the drawing cache is captured and shown again right
        // after.
        saveBtn.setVisibility(View.GONE);
        invoiceDetails.setDrawingCacheEnabled(true);
        // A white cache background makes transparent areas of the layout white in the saved image.
        invoiceDetails.setDrawingCacheBackgroundColor(Color.WHITE);
        // Uses the full RealCom extra, not the trimmed label: record id 42 with RealCom "A(B)"
        // gives "42_A(B).jpg".
        String filename = mModel.getRecordId() + "_" + getIntent().getStringExtra("RealCom") + ".jpg";
        UtilTools.saveSignImage(filename, invoiceDetails.getDrawingCache());
        saveBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Shows one progress dialog, then uploads each photo on its own. Each success stores the
     * server's info and adds the photo to the adapter; success and failure both count toward
     * closing the dialog.
     */
    private void uploadInvoice(List<LocalMedia> photoList) {
        UIUtil.showProgressDialog(getContext(), null);
        TypeReference<JSONObject> type = new TypeReference<JSONObject>() {
        };
        final int size = photoList.size();
        // Reset per batch so that the counts from an earlier batch do not close this batch's
        // dialog early.
        progress = 0;
        for (LocalMedia file : photoList) {
            UploadUtil.newUploadFile(Url.upLoadBillPic, file.getPath(), getFormer(), type, (jsonObject, formatter) -> {
                // Read before addData, so the key is the index the photo is about to take: with 2
                // photos shown, the next success stores key 2 and the one after that key 3.
                int pos = mAdapter.getDataSize();
                infos.put(pos, jsonObject.getString("info"));
                LogUtils.i("info = " + jsonObject.getString("info"));
                mAdapter.addData(file);
                dismissProgressDialog(size);
            }, () -> dismissProgressDialog(size));
        }
    }

    /**
     * Closes the dialog once the count reaches the batch size; with 3 photos it closes on the
     * third callback, whatever the mix of successes and failures.
     */
    private void dismissProgressDialog(int size) {
        progress++;
        if (progress >= size) UIUtil.dismissProgressDialog();
    }

    /**
     * Applies the same visibility to every id given.
     */
    private void setVisibility(int visible, @IdRes int... ids) {
        for (int id : ids) {
            findViewById(id).setVisibility(visible);
        }
    }

    private void setText(@IdRes int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Requires at least one uploaded info. For bill kind "1", the number and the courier must also
     * be filled, and each missing one shows a toast built from "请" plus that field's hint.
     */
    private void jump() {
        if (infos.size() == 0) UIUtil.showToast(this, "请上传发票");
        else {
            if ("1".equals(mModel.getBillKind())) {
                if (TextUtils.isEmpty(numbers.getText())) {
                    UIUtil.showToast(this, "请" + numbers.getHint());
                    return;
                }
                if (TextUtils.isEmpty(company.getText())) {
                    UIUtil.showToast(this, "请" + company.getHint());
                    return;
                }
            }
            Intent intent = new Intent(this, SubmitComInfoActivity.class);
            // These four extras are forwarded unchanged from the intent that opened this screen.
            intent.putExtra("CommissionAmountString", getIntent().getStringExtra("CommissionAmountString"));
            intent.putExtra("ToBeCom", getIntent().getStringExtra("ToBeCom"));
            intent.putExtra("RealCom", getIntent().getStringExtra("RealCom"));
            intent.putExtra("JyType", getIntent().getStringExtra("JyType"));
            ArrayList<String> expressCertificates = new ArrayList<>();
            // SparseArray keeps its keys sorted, so the certificates follow the order of the
            // adapter positions.
            for (int i = 0; i < infos.size(); i++) {
                expressCertificates.add(infos.get(infos.keyAt(i)));
            }
            mModel.setExpressCertificate(expressCertificates);
            // The express company and number are stored only for bill kind "1"; for other kinds
            // the model keeps whatever values it arrived with.
            if ("1".equals(mModel.getBillKind())) {
                mModel.setExpressCompany(company.getText().toString());
                mModel.setExpressNumber(numbers.getText().toString());
            }
            intent.putExtra("InvoiceModel", JSON.toJSONString(mModel));
            startActivity(intent);
        }
    }
}
