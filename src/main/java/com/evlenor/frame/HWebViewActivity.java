/*
 * Shows one web page whose address and fallback title arrive as intent extras; when no address is
 * given it shows a network toast and finishes. A listener on the custom web view updates the title
 * text and close-button visibility as pages load, and answers the page's file-input requests by
 * offering photo, video or file choices. Each choice starts another activity, and onActivityResult
 * later hands the picked URIs to whichever pending web callback field is set, then clears it so a
 * callback is answered once. Back, close, the hardware back key and broadcast string events each
 * either step back in the page history or finish the activity.
 */
package com.evlenor.frame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.tmh.MainTab;
import com.evlenor.tmh.R;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.HWebView;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import java.util.List;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.common.GalleryConfig;
import wg.lhw.gallery.model.LocalMedia;

/**
 * 此activity主要为加载链接的公共类--如果需要加载其他链接可以直接跳转到此activity并传递参数即url和titleString即可
 */
@ContentView(R.layout.activity_webview)
public class HWebViewActivity extends BaseActivityForWhite implements
        View.OnClickListener {
    /**
     * Intent extra keys. URL and TITLE are injected into fields below; FROM marks the caller, and
     * the value "MessageCenter" changes how the close button behaves.
     */
    public static final String TITLE = "TITLE";
    public static final String URL = "URL";
    public static final String FROM = "FROM";
    private Context ctx = this;
    @ViewInject(R.id.backBtn)
    private ImageView backBtn;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.close)
    private TextView close;
    @ViewInject(R.id.webView)
    private HWebView webView;
    /**
     * Filled from the URL extra. onCreate loads it only when it is non-empty; otherwise it shows a
     * toast and finishes.
     */
    @IntentInject(URL)
    private String url;
    /**
     * Fallback title, shown when the page reports a null or empty title.
     */
    @IntentInject(TITLE)
    private String titleStringFormIntent;
    @IntentInject(FROM)
    private String from;
    private Intent intent;


    /**
     * Single-URI callback stored by the openFileChooser variants. The video result path answers it
     * only when the multi-URI callback is not pending.
     */
    private ValueCallback<Uri> mUploadMessage;
    //    用以上传
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    //    用于标注当前选择图片
    public final static int FILECHOOSER_RESULTCODE = 1;
    public final static int VIDEO_REQUEST = 2;

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onViewAfter() {

    }

    @Override
    protected void onView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests a 32-bit RGBA window pixel format before any page is drawn.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        LogUtils.e("--------------------------------------------");
        try {
            // The hardware-acceleration flag is only set from API 11 on, where the constant
            // exists. Any exception is printed and ignored so the page still loads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        LogUtils.i("zzzzzzzurl="+ url);
        if (StringUtil.isNotNullOrEmpty(url)) {

            // The URL is handed to the custom view, and app cache and database storage are turned
            // off before loadUrl, so these settings already apply to the first load.
            webView.setSessionString(url);
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setDatabaseEnabled(false);
            webView.loadUrl(url);

            webView.setOnHWebviewListerner(new HWebView.OnHWebviewListener() {
                @Override
                public void shouldOverrideUrlLoading(WebView view, String url) {

                }

                // Runs after every page load, so the close button is re-evaluated each time the
                // history depth can change.
                @Override
                public void onPageFinished(WebView view, String url) {

                    //如果从message页面进入，显示关闭按钮
                    if ("MessageCenter".equals(from)) {
                        close.setVisibility(View.VISIBLE);
                    } else {//如果页面内能够返回，显示关闭按钮，如果页面内不能返回，隐藏关闭按钮
                        if (webView.canGoBack()) {
                            close.setVisibility(View.VISIBLE);
                        } else {
                            close.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onReceivedTitle(WebView arg0, String titleString) {
                    LogUtils.i("zzzztitleString="+titleString);
                    // Example: a page reporting "" or null shows titleStringFormIntent, while a
                    // page reporting "Help" replaces it with "Help".
                    if (StringUtil.isNotNullOrEmpty(titleString)) {
                        title.setText(titleString);
                    } else {
                        title.setText(titleStringFormIntent);
                    }
                }

                // Older file-input entry point. It keeps the single-URI callback and opens a
                // system chooser for any MIME type under FILECHOOSER_RESULTCODE; the two-argument
                // variant below does the same.
                public void openFileChooser(ValueCallback<Uri> valueCallback) {
                    Log.d("", "openFileChoose(ValueCallback<Uri> uploadMsg)");
                    mUploadMessage = valueCallback;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");   //设置多种文件类型
                    startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
                }

                public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                    Log.d("", "openFileChoose( ValueCallback uploadMsg, String acceptType )");

                    mUploadMessage = valueCallback;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                }

                // Only stores the callback and logs the requested type and capture values; it
                // starts no activity.
                @Override
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    Log.d("", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");

                    LogUtils.i("zzzzzacceptType="+acceptType);
                    LogUtils.i("zzzzzcapture="+capture);

                    mUploadMessage = uploadMsg;
                }

            // Stores the multi-URI callback, shows a three-option dialog and returns true, which
            // tells the web view this code will answer the request. Each branch below therefore
            // ends by passing either URIs or null to onReceiveValue and clearing the field.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                UIUtil.showChoiceDialog(ctx, new String[]{"拍照", "录像", "打开相册"}, new OnDialogListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onSelect(int which) {
                        super.onSelect(which);
                        switch (which) {
                            case 0:
                                // Camera capture with cropping off, a dark theme and both
                                // aspect-ratio values set to zero.
                                GalleryConfig config = new GalleryConfig(1, 1, false, false, null);
                                config.setCrop(false);
                                config.setDark(true);
                                config.setAspect_ratio_x(0);
                                config.setAspect_ratio_y(0);
                                GalleryUtil.getIntermediary(HWebViewActivity.this).onTakePhoto(config, new GalleryCallback() {
                                    @Override
                                    public void callback(List<LocalMedia> listMeiaList) {
                                        // Only the first returned item is used. Its path is parsed
                                        // as a URI, sent to the page as a one-element array, and
                                        // then the callback is cleared.
                                        String path = listMeiaList.get(0).getPath();
                                        LogUtils.i("zzzzonShowFileChooser_path="+path);
                                        Uri[] uriArr = new Uri[1];
                                        uriArr[0] = Uri.parse(path);
                                        mUploadCallbackAboveL.onReceiveValue(uriArr);
                                        mUploadCallbackAboveL = null;
                                    }
                                });
                                break;
                            case 1:
                                // Below Android 6.0 the camera permission is granted at install
                                // time, so recording starts at once. On newer versions it also
                                // starts at once when the permission is already held.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    makeVideo();
                                } else {
                                    //检测是否第一次拒绝相机权限
                                    boolean isFirstCameraRight = SharedPreferenceUtils.getPrefBoolean(ctx, BaseConstance.ISFIRST_CAMERARIGHT, BaseConstance.ISFIRST_CAMERARIGHT, true);

                                    if (isFirstCameraRight) {
                                        UIUtil.showInfo(ctx, getResources().getString(R.string.cameraRightTips), new OnDialogListener() {
                                            @Override
                                            public void onConfirmClick() {
                                                super.onConfirmClick();
                                                SystemUtils.setBooleanSP(ctx, BaseConstance.ISFIRST_CAMERARIGHT, BaseConstance.ISFIRST_CAMERARIGHT, false);
                                                // 1001 is the permission request code. Right after
                                                // asking, the pending callback is answered with
                                                // null, so the page's current input ends without a
                                                // file and the user picks again after granting.
                                                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1001);

                                                //不存长时间持有无用的用来回调给网页的参数
                                                if (mUploadCallbackAboveL != null) {
                                                    mUploadCallbackAboveL.onReceiveValue(null);
                                                    mUploadCallbackAboveL = null;
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                                super.onCancel();
                                            }
                                        });
                                    } else {
                                        //再次申请相机权限
                                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1001);

                                        //不存长时间持有无用的用来回调给网页的参数
                                        if (mUploadCallbackAboveL != null) {
                                            mUploadCallbackAboveL.onReceiveValue(null);
                                            mUploadCallbackAboveL = null;
                                        }
                                    }
                                }
                                break;
                            case 2:


                                // Opens a chooser for any file type. The result comes back under
                                // FILECHOOSER_RESULTCODE and fills the multi-URI callback.
                                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                i.setType("*/*");
                                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                                break;

                        }
                    }

                    @Override
                    public void onCancel() {

                        // Dismissing the choice dialog answers the page with null, so its pending
                        // file input is released.
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }

                        super.onCancel();
                    }
                });


                return true;
            }

            @Override
            public void onProgressChanged(WebView arg0, int arg1) {
            }

        });
    } else {if (!HouseService2.isNetworkConnected(ctx))
        //网络异常，请检查后继续访问
         UIUtil.showToast(ctx,ctx.getString(R.string.no_network));
    else UIUtil.showToast(ctx,ctx.getString(R.string.pub_fail_net));
        // Reached only when the URL is empty. The toast uses the offline text when no network is
        // connected and the general failure text otherwise; then the activity closes.
        finish();
    }

    }

    @Override
    @OnClick({R.id.backBtn, R.id.close})
    public void onClick(View arg0) {
        switch (arg0.getId()) {

            case R.id.backBtn:
                // Steps back in page history first. At the start of history it starts MainTab only
                // if it is not already running, then finishes, so closing this page leads back to
                // the main tab.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (!SystemUtils.isExsitActivity(this, MainTab.class)) {
                        startActivity(new Intent(this, MainTab.class));
                    }
                    finish();
                }
                break;
            case R.id.close:
                //如果从message页面过来留在message页面，否则返回main页面
                if ("MessageCenter".equals(from)) {
                    // Any subscriber that handles "CLOSE_ACTIVITY", such as onEventMainThread
                    // below, finishes when this string is posted.
                    EventBus.getDefault().post("CLOSE_ACTIVITY");
                }
                finish();
                break;


            default:
                break;
        }
    }

    /**
     * 重写左上角返回按钮的点击事件
     */
    @Override
    public void onLeftClick() {
        // Same rule as the back button: page history first, then open MainTab if it is absent,
        // then finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (!SystemUtils.isExsitActivity(this, MainTab.class)) {
                startActivity(new Intent(this, MainTab.class));
            }
            finish();
        }
    }

    @Override
    public void onCloseClick() {
        super.onCloseClick();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the on-screen back button, the hardware back key finishes without starting
        // MainTab. It returns true so the system does not also handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        // The decor view has just been emptied, so the web view is detached from the window when
        // destroy runs. The null check covers a view that was never injected.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(String action) {

        // Any of these three broadcast strings closes this page; any other string is ignored.
        switch (action) {
            case "CLOSE_ACTIVITY":
            case "TOPROJECTLIST":
            case "TOMYPROMOTE":
                finish();
                break;
        }
    }


    /**
     * Starts camera recording at high quality (value 1) with a 10-second limit. The clip comes
     * back under VIDEO_REQUEST.
     */
    private void makeVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Without a pending multi-URI callback the result is dropped. On success, a multi-select
        // ClipData fills the array item by item, but a non-null data string then replaces it with
        // a single URI; a cancel or a missing intent sends null. Example: three clip items and no
        // data string give a three-element array.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadCallbackAboveL) return;
            Uri[] results = null;
            if (resultCode == RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else if (requestCode == VIDEO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null)
                return;
            // A cancelled or failed capture gives a null result. The multi-URI callback then gets
            // an empty array, while the single-URI callback gets Uri.EMPTY.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();

            // The multi-URI callback takes priority when both are set, and only the callback that
            // was answered is cleared.
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    Uri[] uris = new Uri[1];
                    uris[0] = result;
                    mUploadCallbackAboveL.onReceiveValue(uris);
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }

        } else if (requestCode == 1001) {
            // 1001 matches the camera permission request code used above, and a result with this
            // code starts recording.
            makeVideo();
        }

    }

}
