package com.evlenor.tmh;

import static com.evlenor.tmh.MessageCenterActivityFxTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** 线上协议补充：店长填写法人与担保人信息，确认后保存，再次打开时显示已存的信息 */
@RunWith(RobolectricTestRunner.class)
public class OnlineProtocolSupplementActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static OnlineProtocolSupplementActivity open() throws Exception {
        OnlineProtocolSupplementActivity a = Robolectric.buildActivity(OnlineProtocolSupplementActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()); // 等门店信息的请求结束
        return a;
    }

    private static void fill(OnlineProtocolSupplementActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void saveTheProtocol() throws Exception {
        StubServer.reset();
        MessageCenterActivityFxTest.login();
        OnlineProtocolSupplementActivity a = open();
        fill(a, R.id.legal_person_name, "李店长");
        fill(a, R.id.legal_person_id, "440101199001011234");
        fill(a, R.id.contact_name, "王联系");
        fill(a, R.id.contact_tel, "13800000002");
        fill(a, R.id.guarantor_name, "赵担保");
        fill(a, R.id.guarantor_id, "440101199001015678");
        fill(a, R.id.guarantor_tel, "13800000003");
        a.findViewById(R.id.save).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("王联系", ((TextView) confirm.findViewById(R.id.contact_name)).getText().toString());
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(() -> a.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(a.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        OnlineProtocolSupplementActivity again = open();
        TextView cn = again.findViewById(R.id.contact_name);
        waitFor(() -> cn.getText().length() > 0);
        assertEquals("王联系", cn.getText().toString()); // 保存而未提交，信息不打码
        assertEquals("13800000003", ((TextView) again.findViewById(R.id.guarantor_tel)).getText().toString());
    }

    /** 签约：线上协议未审核时不能提交 */
    @Test
    public void signingWaitsForTheProtocol() throws Exception {
        StubServer.reset();
        MessageCenterActivityFxTest.login();
        SigningUpActivity a = Robolectric.buildActivity(SigningUpActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.ok).performClick();
        assertEquals(a.getString(R.string.please_improve_online_protocol_first), ShadowToast.getTextOfLatestToast());
    }
}
