package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.utils.ILog;

import java.security.SecureRandom;

/**
 * Stand-in for the WeChat open SDK's entry (com.tencent.mm.opensdk.openapi.WXAPIFactory of
 * com.tencent.mm.opensdk:wechat-sdk-android; the build leaves the served class out, the rest of the SDK runs as served).
 * The WeChat app and its sign-in service aren't on this machine: the IWXAPI handed out plays the WeChat app of this
 * device, installed, logged in and agreeing to what the app asks.
 * - sendReq: a SendAuth.Req is answered by starting the app's own &lt;package&gt;.wxapi.WXEntryActivity with a
 *   SendAuth.Resp (ERR_OK, a fresh code, the request's state and transaction) in the SDK's bundle form; a
 *   SendMessageToWX.Req (a share) with its Resp, ERR_OK, as WeChat does when the user comes back; other requests
 *   (the mini programs) are taken with no answer. A request that fails the SDK's own checkArgs is refused.
 * - handleIntent rebuilds that response from the intent with the SDK's own fromBundle and hands it to onResp.
 * The code is traded for a token and the profile at WeChat's OAuth web API, whose host WXEntryActivity takes from the
 * system property wx.host (stubs/server answers there). Members that the app doesn't call do nothing.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new DeviceWeChat(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class DeviceWeChat implements IWXAPI {
        private static final SecureRandom RANDOM = new SecureRandom();
        private final Context context;

        DeviceWeChat(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean registerApp(String appId, long flags) {
            return true;
        }

        @Override
        public void unregisterApp() {
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle b = intent == null ? null : intent.getExtras();
            if (b == null || handler == null) return false;
            // BaseResp.toBundle keeps the response's type under this key
            switch (b.getInt("_wxapi_command_type")) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    handler.onResp(new SendAuth.Resp(b));
                    return true;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    handler.onResp(new SendMessageToWX.Resp(b));
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return Build.SDK_INT;
        }

        @Override
        public boolean openWXApp() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) return false;
            BaseResp resp;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = Long.toHexString(RANDOM.nextLong());
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
            } else if (req instanceof SendMessageToWX.Req) {
                resp = new SendMessageToWX.Resp();
            } else {
                return true;
            }
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = req.transaction;
            Bundle b = new Bundle();
            resp.toBundle(b);
            context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtras(b).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean sendResp(BaseResp resp) {
            return false;
        }

        @Override
        public void detach() {
        }

        @Override
        public void setLogImpl(ILog log) {
        }
    }
}
