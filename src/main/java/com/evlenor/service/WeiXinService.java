/*
 * Wraps the WeChat Open SDK for this app, turning screenshots, files, views, bitmaps, web pages
 * and mini-program pages into SendMessageToWX or WXLaunchMiniProgram requests that go to an
 * IWXAPI. The four image shareToWX overloads follow one pattern. Each keeps the full bitmap in a
 * WXImageObject, scales a 100x100 copy and recycles the source. The copy is encoded as PNG bytes
 * by bmpToByteArray for thumbData, and isShareForFriends picks Moments or a chat. The lower half
 * holds image helpers for sampled decoding, EXIF rotation and in-place JPEG recompression of a
 * file.
 */
package com.evlenor.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.frame.Constant;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.WXEntry;
import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.cloudwise.agent.app.mobile.okhttp3.Okhttp3Injector;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import wg.lcy.http.RetrofitUtils;

public class WeiXinService {

    private static int TIMEOUT_MILLIS = 25000;

    /**
     * Shares a capture from AppHelper.shot of the activity as an image. The 100x100 thumbnail must
     * be scaled before bmp is recycled, because createScaledBitmap reads the source.
     * isShareForFriends true posts to Moments (WXSceneTimeline), false to a chat (WXSceneSession).
     */
    public static void shareToWX(Activity context, IWXAPI api, boolean isShareForFriends) {
        Bitmap bmp = AppHelper.shot(context);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        //将二进制转换成字符串

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isShareForFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Same flow, but the image is the file at path, decoded by lessenUriImage, which samples by
     * the whole number of times the height exceeds 1280 pixels.
     */
    public static void shareToWX(Activity context, IWXAPI api, boolean isShareForFriends, String path) {
        Bitmap bmp = lessenUriImage(path);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        //将二进制转换成字符串

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isShareForFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Sends the file at path to a chat as a file message: SystemUtils.inputStreamToByte reads its
     * full contents into fileData, and desc becomes the message title. The transaction is the bare
     * millisecond time, with no type prefix.
     */
    public static void sharePDFToWX(final String path, IWXAPI api
            ,String desc) {

        WXFileObject file = new WXFileObject();
        // 设置我要分享的是一个文件，那我就把我的资源拿过来
        // file.filePath 是资源的路径 可以下载，也可以把xml文件放到SD卡，或者是手机里面的任一个图片或文件，只要确保我可以访问到就行
        file.fileData = SystemUtils.inputStreamToByte(path);
        file.filePath = path;

        // 用WXFileObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(file);
        msg.title = desc;
        // 构造req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 分享给朋友
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Shares a caller-supplied bitmap; bmp is recycled here, so the caller must not draw or reuse
     * it afterwards.
     */
    public static void shareToWX(Activity context, IWXAPI api, boolean isShareForFriends, Bitmap bmp) {
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        //将二进制转换成字符串

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isShareForFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Shares a rendering of view; the view must already be laid out with non-zero size, since
     * createBitmap rejects a zero width or height.
     */
    public static void shareToWX(Activity context, IWXAPI api, boolean isShareForFriends, View view) {
        Bitmap bmp = loadBitmapFromView(view);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        //将二进制转换成字符串

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isShareForFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. layout(0, 0, w, h) is called
     * with the view's own size before draw, which also sets its position within its parent to the
     * origin.
     */
    private static Bitmap loadBitmapFromView(View currentView) {
        int w = currentView.getWidth();
        int h = currentView.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        currentView.layout(0, 0, w, h);
        currentView.draw(canvas);
        return bmp;
    }

    /**
     * Shares a web link. With a non-empty imageUrl, ImageLoader fetches the thumbnail
     * asynchronously behind a progress dialog and the request is sent from the listener; otherwise
     * the fallback picture is used at once. A defaultImage of 0 means no fallback was given, so
     * logo_white is used. msg is final because the listener callbacks fill in its thumbData later.
     */
    public static void shareURLToWX(final Context activity, final IWXAPI api, String url,
                                    String title, String description, String imageUrl, final boolean isShareForFriends, final int defaultImage) {
        LogUtil.i(url);
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = url;

        final WXMediaMessage msg = new WXMediaMessage(web);
        msg.title = title;
        msg.description = description;

        if (StringUtil.isNotNullOrEmpty(imageUrl)) {
            // The 100x100 target only guides ImageLoader's decoding; the result is still scaled to
            // exactly 100x100 in the callbacks.
            ImageLoader.getInstance().loadImage(imageUrl, new ImageSize(100, 100), UtilTools.getOptions(true, true, R.drawable.logo_white),
                    new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            UIUtil.showProgressDialog(activity, null);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            UIUtil.dismissProgressDialog();
                            Bitmap defaultBitmap = null;
                            if (defaultImage != 0) {
                                defaultBitmap = BitmapInjector.decodeResource(activity.getResources(), defaultImage, "android.graphics.BitmapFactory", "decodeResource");
                            } else {
                                defaultBitmap = BitmapInjector.decodeResource(activity.getResources(), R.drawable.logo_white, "android.graphics.BitmapFactory", "decodeResource");
                            }

                            Bitmap i = Bitmap.createScaledBitmap(defaultBitmap, 100, 100, true);
                            msg.thumbData = bmpToByteArray(i, true);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = isShareForFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                            UIUtil.dismissProgressDialog();
                            Bitmap i = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                            msg.thumbData = bmpToByteArray(i, true);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = isShareForFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            // Cancellation is handled exactly like a failure; onLoadingFailed
                            // never reads the null FailReason.
                            onLoadingFailed(imageUri, view, null);

                        }
                    });

        } else {
            // With no image URL the fallback thumbnail is built synchronously and the request is
            // sent immediately, with no progress dialog.
            Bitmap defaultBitmap = null;
            if (defaultImage != 0) {
                defaultBitmap = BitmapInjector.decodeResource(activity.getResources(), defaultImage, "android.graphics.BitmapFactory", "decodeResource");
            } else {
                defaultBitmap = BitmapInjector.decodeResource(activity.getResources(), R.drawable.logo_white, "android.graphics.BitmapFactory", "decodeResource");
            }
            Bitmap thumbBmp = Bitmap.createScaledBitmap(defaultBitmap, 100, 100, true);

            msg.thumbData = bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = isShareForFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    /**
     * 分享给微信好友
     *
     * @param context
     * @param content 分享的文本内容
     */
    public static void shareWeChatFriend(Context context, String content) {
        // Starts WeChat's share activity directly with a text payload instead of going through the
        // SDK. FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, and if WeChat
        // is not installed only a toast is shown.
        if (UtilTools.isWechatInstalled(context)) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            // Kdescription carries the same text, or an empty string when content is null or
            // empty.
            intent.putExtra("Kdescription", TextUtils.isEmpty(content) ? "" : content);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            UIUtil.showToast(context, "您需要安装微信客户端");
        }
    }

    /**
     * Lowest getWXAppSupportAPI value that checkWXVersion accepts as able to post to Moments.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;//微信朋友圈

    /**
     * 调用前需要判断是否安装微信应用
     *
     * @param context
     * @param api
     * @return
     */
    public static boolean checkWXVersion(Context context, IWXAPI api) {
        // Returns true when the installed client's supported API value reaches
        // TIMELINE_SUPPORTED_VERSION; otherwise it shows the not_support_friends toast and returns
        // false.
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
            return true;
        } else {
            Toast.makeText(context, context.getString(R.string.not_support_friends), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Builds a transaction id from type followed by the current millisecond time, for example
     * "img" then a 13-digit millis value; a null type gives the time alone. Two calls with the
     * same type in the same millisecond produce the same id.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Opens the app's own mini program (Constant.weiChatMiniProgramId) in its release build rather
     * than sharing anything. An empty or null path leaves req.path unset, and the result is
     * whatever sendReq returns.
     */
    public static boolean shareToMiniProgram(Activity context, IWXAPI api, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constant.weiChatMiniProgramId; // 填小程序原始id

        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        return api.sendReq(req);
    }

    /**
     * Opens mini program userName in its release build, through a client created for appId.
     */
    public static boolean jumpToMiniProgram(String path, String appId, String userName) {
        return jumpToMiniProgram(path, appId, userName, WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);
    }

    /**
     * A new IWXAPI is created from the application context on every call, and path and type are
     * set as given, with no empty-path check.
     */
    public static boolean jumpToMiniProgram(String path, String appId, String userName, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.ctx, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;
        req.miniprogramType = type;
        return api.sendReq(req);
    }

    /**
     * Like the Activity overload, but sends through MyApplication.api and opens the preview build
     * instead of release when Url.saleInterface contains "sit-xs".
     */
    public static boolean shareToMiniProgram(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constant.weiChatMiniProgramId; // 填小程序原始id

        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        if (Url.saleInterface.contains("sit-xs")) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        }

        return MyApplication.api.sendReq(req);
    }


    /**
     * A type of "0" or "1" replaces orgBmp with a bundled picture. For any other type a null orgBmp
     * sends the share without a thumbnail, otherwise it is scaled and then recycled. The thumbnail is 400x320, and the share
     * always goes to a chat.
     */
    public static void shareMiniProgram(String orgId, String content, String title, Bitmap orgBmp, String desc, String type) {

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //这里需要真实的域名，否则无法获取到合法的分享数据
        miniProgramObj.webpageUrl = "https://miniprogram.example/h5";

        miniProgramObj.userName = orgId;     // 小程序的原始Id gh_...
        miniProgramObj.path = content;            //小程序页面路径:index?foo=bar 这里需要对参数做UTF8编码后首位添加双引号

        // Uses the same "sit-xs" check as shareToMiniProgram, but picks MINIPROGRAM_TYPE_TEST here
        // rather than PREVIEW.
        if (Url.saleInterface.contains("sit-xs")) {
            miniProgramObj.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;// 可选打开 开发版，体验版和正式版
        } else {
            miniProgramObj.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        }

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = desc;
        if ("0".equals(type)) {
            orgBmp = BitmapInjector.decodeResource(MyApplication.ctx.getResources(), R.drawable.minipro_rc, "android.graphics.BitmapFactory", "decodeResource");
        } else if ("1".equals(type)) {
            orgBmp = BitmapInjector.decodeResource(MyApplication.ctx.getResources(), R.drawable.minipro_rg, "android.graphics.BitmapFactory", "decodeResource");
        }
        if (orgBmp != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(orgBmp, 400, 320, true);
            // The source bitmap is recycled whether it came from the caller or was decoded just
            // above, and bmpToByteArray then recycles the scaled copy.
            orgBmp.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = buildTransaction("miniProgram");
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        req.message = msg;

        // Sent through the shared MyApplication.api; the boolean from sendReq is discarded.
        MyApplication.api.sendReq(req);
    }

    /**
     * Shares a mini-program card whose thumbnail comes from imgUrl. With a non-blank URL it first
     * issues an asynchronous OkHttp GET through the Retrofit client behind a progress dialog, and
     * either callback then calls shareMiniProgram on an OkHttp background thread. A null or blank
     * URL shares at once with no bitmap, though a type of "0" or "1" still supplies a bundled
     * picture.
     */
    public static void shareAction(Activity activity, final Context ctx, final String imgUrl, final String shareUrl,
                                   final String shareTitle, final String type) {
        if (imgUrl != null && imgUrl.trim().length() > 0) {
            UIUtil.showProgressDialog(activity, null);

            Request request = new Request.Builder()
                    .url(imgUrl).addHeader("UPLOAD", "UPLOAD")
                    .build();

            Okhttp3Injector.newCall(RetrofitUtils.getInstance().getClient(), request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure still shares, just without a downloaded thumbnail.
                    WeiXinService.shareMiniProgram(Constant.weiChatMiniProgramId, shareUrl, shareTitle, null, "描述", type);
                    LogUtils.i("zzzzzshareAction_IOException=" + e);
                    UIUtil.dismissProgressDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.i("zzzzzshareAction_response=" + response.toString());
                    UIUtil.dismissProgressDialog();
                    // The response body is only closed and its bytes are never read.
                    // FileUtils.url2Bitmap fetches the image again, and both branches below make
                    // the same call.
                    ResponseBody bs = response.body();
                    if (bs != null) {
                        bs.close();
                    }

                    Bitmap bitmap = FileUtils.url2Bitmap(ctx, imgUrl, false);
                    if (bs == null) {
                        WeiXinService.shareMiniProgram(Constant.weiChatMiniProgramId, shareUrl, shareTitle, bitmap, "描述", type);
                    } else {
                        WeiXinService.shareMiniProgram(Constant.weiChatMiniProgramId, shareUrl, shareTitle, bitmap, "描述", type);
                    }
                }
            });
        } else {
            WeiXinService.shareMiniProgram(Constant.weiChatMiniProgramId, shareUrl, shareTitle, null, "描述", type);
        }
    }


    /**
     * Decodes the image at path, down-sampled by the whole number of times its height exceeds
     * 1280; the first pass with inJustDecodeBounds reads only the size. Example: a 3000-pixel-high
     * photo gives be = 2 and decodes at about 1500 high, while a 1000-pixel one gives 0, raised to
     * 1, so no reduction.
     */
    public final static Bitmap lessenUriImage(String path) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;       // 只读取图片尺寸
        BitmapInjector.decodeFile(path, opts, "android.graphics.BitmapFactory", "decodeFile");

        int originHeight = opts.outHeight;    // 原始图片高度
        // 图片高度超过一定值
        opts.inJustDecodeBounds = false;
        float height = (float) originHeight;
        int be = (int) (height / (float) 1280);//计算缩放比
        if (be <= 0)
            be = 1;
        opts.inSampleSize = be;               // 设置为整数倍缩放
        Bitmap bmp = BitmapInjector.decodeFile(path, opts, "android.graphics.BitmapFactory", "decodeFile");

        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();

        return bmp;
    }

    /**
     * 将Bitmap转换成PNG格式的Byte[]数组
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        // Encodes bmp as PNG; the quality argument 80 has no effect because PNG is lossless. With
        // needRecycle the bitmap is recycled after encoding, so the caller must not use it again.
        // Closing a ByteArrayOutputStream has no effect, so the catch only satisfies the checked
        // exception.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 80, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the token response fields into a WXEntry, and optString gives an empty string for any
     * missing key. If parsing throws, the stack trace is printed and the WXEntry comes back with
     * no fields set.
     */
    public static WXEntry parseWXEntryString(String value) {
        WXEntry en = new WXEntry();
        try {
            JSONObject res = JSONObjectInjector.JSONObjectInjector(value, "com/evlenor/service/WeiXinService", "parseWXEntryString");
            en.setAccess_token(res.optString("access_token"));
            en.setExpires_in(res.optString("expires_in"));
            en.setOpenid(res.optString("openid"));
            en.setRefresh_token(res.optString("refresh_token"));
            en.setScope(res.optString("scope"));
            en.setUnionid(res.optString("unionid"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return en;
    }

    /**
     * 根据路径获得图片信息并按比例压缩，覆盖原文件后返回文件路径
     */
    public static String compressImage(String pathFile){
        // Recompresses the image at pathFile in place: it decodes a sampled copy with
        // getSmallBitmap, straightens it by its EXIF rotation and overwrites the same path as JPEG
        // at quality 50. When decoding yields null or writing throws, the original path is
        // returned unchanged. On success the same path also comes back, since newPathFile is just
        // file.getPath().
        File file = new File(pathFile);
        String newPathFile = file.getPath();

        Bitmap bitmap = getSmallBitmap(pathFile);
        if (bitmap == null) {
            return pathFile;
        }
        int angle = getRotateAngle(pathFile);
        if(angle != 0){
            bitmap = setRotateAngle(angle, bitmap);
        }

        File outputFile = new File(newPathFile);
        // An existing file is deleted before writing; for a missing one, its parent folders are
        // created first.
        try {
            // 判断文件夹是否存在,如果不存在则创建文件夹
            if (!outputFile.exists()) {
                outputFile.getParentFile().mkdirs();
            }else{
                outputFile.delete();
            }
            FileOutputStream out = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return pathFile;
        }
        return outputFile.getPath();
    }

    /**
     * 计算图片的缩放值
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Uses the smaller of the two rounded ratios. Example with reqWidth 480 and reqHeight 800:
        // a 3000x4000 image gives round(4000/800)=5 and round(3000/480)=6, so 5, while an image
        // within both limits keeps 1.
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / (float)reqHeight);
            final int widthRatio = Math.round((float) width / (float)reqWidth);
            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 根据路径获得图片并压缩返回bitmap用于显示
     *
     * @param filePath
     * @return
     */
    public static Bitmap getSmallBitmap(String filePath) {
        // Reads only the bounds first, then decodes at the sample size calculateInSampleSize
        // derives for a 480x800 target.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapInjector.decodeFile(filePath, options, "android.graphics.BitmapFactory", "decodeFile");
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapInjector.decodeFile(filePath, options, "android.graphics.BitmapFactory", "decodeFile");
        return bitmap;
    }

    /**
     * 根据所需专门的角度设置转后的Bitmap
     *
     * @param angle
     * @param bitmap
     * @return Bitmap
     */
    public static Bitmap setRotateAngle(int angle, Bitmap bitmap) {
        // A null bitmap is returned as is. Otherwise a new rotated, filtered copy is returned
        // without recycling the input; for 90 or 270 degrees its width and height are swapped.
        if (bitmap == null)
            return bitmap;
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * 根据Path获取图片的旋转角度
     *
     * @param path
     * @return
     */
    public static int getRotateAngle(String path) {
        // Maps the EXIF orientation tag to the degrees to rotate: 90, 180 or 270. Any other tag,
        // including mirrored orientations or a missing tag, and any IOException while reading the
        // file give 0.
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int tag = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (tag) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }

}
