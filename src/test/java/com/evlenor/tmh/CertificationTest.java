/*
 * Drives the store certification and signing screens end to end against StubServer. The tests type
 * into fields, click views, answer dialogs and hand back gallery and location results through
 * Robolectric shadows, then check the saved user and the next started page. openAsNewAgent resets
 * the server, saves a new agent and opens the certification page; pickPicture and fromAlbum hand
 * back an image as if picked in the gallery; approve asks the server to approve a company. certify
 * keeps the signing intent in a field, and the signing tests call certify first to get it. The
 * area tests walk the province, city and district picker.
 */
package com.evlenor.tmh;

import static com.evlenor.tmh.LoginTest.clickText;
import static com.evlenor.tmh.LoginTest.open;
import static com.evlenor.tmh.LoginTest.type;
import static com.evlenor.tmh.MessageCenterActivityFxTest.waitFor;
import static com.evlenor.tmh.ProjectsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.SearchLoctionModel;
import com.evlenor.model.User;
import com.evlenor.view.ChooseAreaDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;
import wg.lhw.gallery.model.LocalMedia;

/** 门店认证：填表、传执照、选门店位置，提交后门店待审核，接着填线上协议（已有的门店则是申请加入）；签约：传合同、填收款账户后提交待终审 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    private Intent signing; // 认证与线上协议之后打开签约页的 intent

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** 点开图片入口，在两层选择里选“上传照片”“相册”，相册交回一张新图 */
    static void pickPicture(Activity a, int id) throws Exception {
        // Clicking the image view opens a first chooser; its upload photo entry leads to the
        // chooser that fromAlbum answers.
        a.findViewById(id).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.upload_photo));
        fromAlbum(a, id);
    }

    /** 选择框里点“相册”，相册交回一张新图 */
    static void fromAlbum(Activity a, int id) throws Exception {
        // The second chooser comes up later, so the click is retried until the text is found.
        waitFor(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        // The gallery was started for a result; its intent is needed to route the reply back to
        // the page.
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity(); // 相册页已取走
        // Named by view id so each picker call writes its own file in the cache dir.
        File file = new File(a.getCacheDir(), "pic" + id + ".png");
        // A 40 by 30 blue PNG gives the page a real, decodable image file; the LocalMedia built
        // below repeats that width and height.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(file.getAbsolutePath(), 0L, 1, "image/png", 40, 30));
        // The picked list goes back under the result extra, with 10160 as the result code.
        shadowOf(a).receiveResult(gallery.intent, 10160, new Intent().putParcelableArrayListExtra("result", picked));
    }

    /** 审核人（替身的 ApproveCompany）审过门店及已交的协议、签约资料 */
    static void approve(String companyId) throws Exception {
        // POSTs CompanyID to the server's ApproveCompany path; a reply with ret other than 0 fails
        // the test.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.base() + "stub/ApproveCompany").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("CompanyID=" + companyId).getBytes(StandardCharsets.UTF_8));
        assertEquals(0, JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getIntValue("ret"));
    }

    /** 以未入店的经纪人 U4 登录，开认证页 */
    static CorporateCertificationActivity openAsNewAgent() throws Exception {
        // Reset first so each test starts from the server's initial data.
        StubServer.reset();
        User.logoutNoPost();
        User u = new User();
        u.setUserID("U4");
        u.setName("陈新店");
        u.setHandTel("13800000004");
        u.setRole("C");
        // Role C with join status 0 makes an agent who belongs to no store yet.
        u.setJoinStatus("0");
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "isFx", "0");
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(u));
        // appStart comes after the user and isFx are written, so it starts from that saved state.
        MessageCenterActivityFxTest.appStart();
        // Location and storage permissions are granted up front for the page's location and
        // picture steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(CorporateCertificationActivity.class).setup().get();
    }

    /** 认证新门店，填完线上协议后转去签约 */
    @Test
    public void certify() throws Exception {
        CorporateCertificationActivity a = openAsNewAgent();
        type(a, R.id.et_business_no, "91440101MA5NEWSHOP");
        TextView submit = a.findViewById(R.id.tv_submit);
        submit.performClick(); // 执照号还没查过：先查，查无此店，自己当店长
        // Once the lookup finds no store the submit text turns to OK, marking the form as a new
        // store.
        waitFor(() -> a.getString(R.string.ok).equals(submit.getText().toString()));
        type(a, R.id.et_store_name, "新开房产经纪");
        type(a, R.id.et_business_scope, "房地产经纪");
        EditText promoter = a.findViewById(R.id.et_promoter_tel);
        promoter.setText("13900000001");
        // The done action on the promoter phone starts a lookup that fills the promoter's name and
        // project.
        promoter.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextView promoterName = a.findViewById(R.id.et_promoter_name);
        waitFor(() -> promoterName.length() > 0);
        assertEquals("陈顾问", promoterName.getText().toString()); // 推荐人是楼盘的置业顾问
        assertEquals("天河示例花园", ((TextView) a.findViewById(R.id.et_own_project)).getText().toString());
        pickPicture(a, R.id.photoadd);
        // The licence delete button shows only once the picture is taken in, so it marks that step
        // done.
        waitFor(() -> a.findViewById(R.id.license_delete).getVisibility() == View.VISIBLE);
        submit.performClick();
        // Without a store location, submit stops with a toast and sends nothing.
        assertEquals(a.getString(R.string.storeLocationNoempty), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.ll_loction).performClick();
        ShadowActivity.IntentForResult where = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(StoreLocationActivity.class.getName(), where.intent.getComponent().getClassName());
        SearchLoctionModel place = new SearchLoctionModel();
        place.setId("B0001");
        place.setTitle("示例广场");
        place.setAddress("广州市天河区示例路8号");
        place.setProvince("广东省");
        place.setCity("广州市");
        place.setArea("天河区");
        place.setLat(23.13);
        place.setLon(113.33);
        // The location page's answer comes back as RESULT_OK with a SearchLoctionModel; the area
        // field joins province, city and district, here 广东省广州市天河区.
        shadowOf(a).receiveResult(where.intent, Activity.RESULT_OK, new Intent().putExtra(StoreLocationActivity.DATA, place));
        assertEquals("广东省广州市天河区", ((TextView) a.findViewById(R.id.et_area)).getText().toString());

        // Earlier started pages are cleared so the next one read is the protocol page and the null
        // check below proves it was started once.
        shadowOf(a).clearNextStartedActivities();
        submit.performClick();
        // Before sending, submit shows a confirm dialog fragment tagged dialog_again that repeats
        // the store name.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("dialog_again") != null);
        DialogFragment again = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog_again");
        assertEquals("新开房产经纪", ((TextView) again.getDialog().findViewById(R.id.store_name)).getText().toString());
        again.getDialog().findViewById(R.id.confrim).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent toProtocol = shadowOf(a).getNextStartedActivity();
        assertEquals(OnlineProtocolSupplementActivity.class.getName(), toProtocol.getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity()); // 只开一次
        // Polled because the user is updated after the reply; approve status 0 with role A and
        // join status 2 is a store manager awaiting review.
        waitFor(() -> "0".equals(User.getUser().getApproveStatus())); // 店长，门店待审核
        assertEquals("A", User.getUser().getRole());
        assertEquals("2", User.getUser().getJoinStatus());
        assertEquals("91440101MA5NEWSHOP", User.getUser().getCompanyID());

        // 线上协议：法人取自实名信息，填联系人与担保人后提交
        OnlineProtocolSupplementActivity p = open(OnlineProtocolSupplementActivity.class, toProtocol);
        type(p, R.id.legal_person_id, "110101199304040044");
        type(p, R.id.contact_name, "陈联系");
        type(p, R.id.contact_tel, "13800000004");
        type(p, R.id.guarantor_name, "赵担保");
        type(p, R.id.guarantor_id, "440101199001015678");
        type(p, R.id.guarantor_tel, "13800000005");
        // ok shows a confirm dialog; its confirm button submits, and the page then starts
        // SigningUpActivity.
        p.findViewById(R.id.ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent toSigning = shadowOf(p).getNextStartedActivity();
        assertEquals(SigningUpActivity.class.getName(), toSigning.getComponent().getClassName());
        // Kept for signUp and signingTakesTheProtocolDoneOnReturn, which call certify on the same
        // instance.
        signing = toSigning;
    }

    /** 执照号已有门店：离开输入框即带出门店资料，提交即申请加入，转去门店详情 */
    @Test
    public void certifyAnExistingStoreAppliesToJoin() throws Exception {
        CorporateCertificationActivity a = openAsNewAgent();
        EditText no = a.findViewById(R.id.et_business_no);
        // Focus is given first so clicking root takes it away; losing focus starts the lookup by
        // licence number.
        no.requestFocus();
        no.setText("91440101MA59EXAMPL");
        a.findViewById(R.id.root).performClick();
        TextView name = a.findViewById(R.id.et_store_name);
        waitFor(() -> name.length() > 0);
        assertEquals("示例房产经纪有限公司", name.getText().toString());
        TextView submit = a.findViewById(R.id.tv_submit);
        // For a known store the submit button reads apply to join instead of OK.
        assertEquals(a.getString(R.string.apply_to_join_the_company), submit.getText().toString());
        type(a, R.id.et_promoter_tel, "13900000001");
        submit.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("91440101MA59EXAMPL", next.getStringExtra("CompanyID"));
        assertEquals("91440101MA59EXAMPL", User.getUser().getCompanyID());
    }

    /** 协议审过之前签约被拒；审过后传合同、选发票、填收款账户，提交后待终审 */
    @Test
    public void signUp() throws Exception {
        // Runs the whole certification to get the signing intent; the protocol is not approved
        // yet.
        certify();
        SigningUpActivity s = open(SigningUpActivity.class, signing);
        waitFor(() -> s.findViewById(R.id.license_delete).getVisibility() == View.VISIBLE); // 执照取自认证
        s.findViewById(R.id.ok).performClick();
        // Before approval, submit is refused with a toast asking to complete the online protocol
        // first.
        assertEquals(s.getString(R.string.please_improve_online_protocol_first), ShadowToast.getTextOfLatestToast());

        approve("91440101MA5NEWSHOP");
        // A fresh page is opened after approval, since the first one loaded the unapproved state.
        SigningUpActivity a = open(SigningUpActivity.class, signing);
        waitFor(() -> a.findViewById(R.id.license_delete).getVisibility() == View.VISIBLE);
        pickPicture(a, R.id.add_signing_document);
        waitFor(() -> a.findViewById(R.id.doc_delete).getVisibility() == View.VISIBLE);
        // text3 is an invoice choice; the page reopened below shows it still selected.
        a.findViewById(R.id.text3).performClick();
        type(a, R.id.payment_name, "新开房产经纪");
        type(a, R.id.payment_account, "6222020200001234567");
        type(a, R.id.deposit_bank, "工商银行");
        // With every field filled, ok stays disabled until policySelect is clicked.
        assertTrue(!a.findViewById(R.id.ok).isEnabled());
        a.findViewById(R.id.policySelect).performClick();
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.ok).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainTab.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(a.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());

        // Reopening loads the stored submission: ok reads in auditing, and the account and invoice
        // choice come back.
        SigningUpActivity again = open(SigningUpActivity.class, signing);
        TextView ok = again.findViewById(R.id.ok);
        waitFor(() -> again.getString(R.string.in_auditing).equals(ok.getText().toString()));
        assertEquals(again.getString(R.string.in_auditing), ok.getText().toString()); // 待终审，不可再改
        assertTrue(((TextView) again.findViewById(R.id.payment_account)).getText().toString().startsWith("622202"));
        assertTrue(again.findViewById(R.id.text3).isSelected());
    }

    /** 签约页点开线上协议，协议审过后返回（结果 0）：签约页重取到协议已完成，提交不再要先完善协议 */
    @Test
    public void signingTakesTheProtocolDoneOnReturn() throws Exception {
        certify();
        SigningUpActivity s = open(SigningUpActivity.class, signing);
        waitFor(() -> s.findViewById(R.id.license_delete).getVisibility() == View.VISIBLE);
        TextView tips = s.findViewById(R.id.online_signing_tips);
        // The first clickable span in the tips text opens the online protocol page for a result.
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        links[0].onClick(tips);
        ShadowActivity.IntentForResult toProtocol = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(OnlineProtocolSupplementActivity.class.getName(), toProtocol.intent.getComponent().getClassName());
        // Approval lands while the protocol page is open, so when the page returns with
        // RESULT_CANCELED it refetches an approved protocol.
        approve("91440101MA5NEWSHOP");
        shadowOf(s).receiveResult(toProtocol.intent, Activity.RESULT_CANCELED, new Intent());
        String noContract = s.getString(R.string.upload_contract_signing_document) + s.getString(R.string.can_not_empty2);
        // Submit is clicked until the missing contract toast shows; that toast only comes once the
        // protocol check passes.
        waitFor(() -> {
            s.findViewById(R.id.ok).performClick();
            return noContract.equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(noContract, ShadowToast.getTextOfLatestToast());
    }

    /** 区域：选择框从省开始，依次点省、市、区，选好的写进区域栏 */
    @Test
    public void areaIsPickedByProvinceCityAndDistrict() throws Exception {
        CorporateCertificationActivity a = openAsNewAgent();
        a.findViewById(R.id.ll_area).performClick();
        Dialog dialog = null;
        // Among all shown dialogs, the last ChooseAreaDialog is the one used.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ChooseAreaDialog) dialog = d;
        ListView lv = dialog.findViewById(R.id.listview);
        for (String name : new String[]{"广东省", "广州市", "天河区"}) {
            // Each click loads the next level, so the loop waits for the next name before clicking
            // it.
            waitFor(() -> withText(lv, name) != null);
            View row = withText(lv, name);
            while (row.getParent() != lv) row = (View) row.getParent();
            lv.performItemClick(row, lv.getPositionForView(row), 0);
        }
        // Picking a district closes the dialog and fills the area field.
        assertFalse(dialog.isShowing());
        assertEquals("广东省广州市天河区", ((TextView) a.findViewById(R.id.et_area)).getText().toString());
    }

    /** 点了市、区还没回来：列表先撤下市的行，来不及把另一个市当成区点走 */
    @Test
    public void areaRowsOfTheLevelLeftGoWhileTheNextLoads() throws Exception {
        CorporateCertificationActivity a = openAsNewAgent();
        a.findViewById(R.id.ll_area).performClick();
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ChooseAreaDialog) dialog = d;
        ListView lv = dialog.findViewById(R.id.listview);
        for (String name : new String[]{"广东省", "广州市"}) {
            waitFor(() -> withText(lv, name) != null);
            View row = withText(lv, name);
            while (row.getParent() != lv) row = (View) row.getParent();
            lv.performItemClick(row, lv.getPositionForView(row), 0);
        }
        // 区的回复还没送到主线程，列表重画一帧：佛山市已不在上面
        lv.measure(View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(lv.getHeight(), View.MeasureSpec.EXACTLY));
        // Measuring and laying out forces the list to rebind its rows from the adapter, so the
        // check sees what the next frame would draw.
        lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom());
        // The adapter has already dropped the city rows before the district reply arrives.
        assertNull(withText(lv, "佛山市"));
        waitFor(() -> withText(lv, "白云区") != null);
        View row = withText(lv, "白云区");
        while (row.getParent() != lv) row = (View) row.getParent();
        lv.performItemClick(row, lv.getPositionForView(row), 0);
        // The district picked after the wait fills the area field, here 广东省广州市白云区.
        assertEquals("广东省广州市白云区", ((TextView) a.findViewById(R.id.et_area)).getText().toString());
    }
}
