/*
 * Runs one form screen that adds, edits or recommends a client for a property area, choosing that
 * mode in onView from intent extras and any passed Area or ClientResource. The bound Click
 * handlers route the submit button by mode: add and edit go through clientRequest, and recommend
 * goes through checkTel, which calls tuijie directly or after a chain of tel-completion dialogs.
 * Pickers report back through onActivityResult, which updates areaId, intentAreaName, ifHidden,
 * postAreaName and view visibility; the request builders read those same fields and views when the
 * user submits. Photo uploads end in photoId2 (via veriFace) or headImgFileId (via the Handler),
 * and those ids are sent later with the recommendation.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.htakephoto.HTakePhoto;
import com.android.htakephoto.HTakePhotoResultListener;
import com.android.upload.UploadListener;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Constant;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.ClientResource;
import com.evlenor.model.HJMyClient;
import com.evlenor.model.MyLocation;
import com.evlenor.model.Post;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.FileUtils;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.LocationService;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityClientPoolBinding;
import com.evlenor.tmh.net.BiConsumer;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.view.CompleteTelDialog;
import com.bumptech.glide.Glide;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;

public class PromoteClientActivity extends BaseToolbarActivity {

    private Intent intent;
    /**
     * The activity itself, used as the Context for requests, dialogs and toasts. Anonymous
     * listeners reach it through this field.
     */
    private Context ctx = this;
    private ActivityClientPoolBinding binding;
    private Area intentArea;
    /**
     * Screen mode, compared against the three TYPE_ values. It starts at 0, which equals TYPE_ADD,
     * so with no extras and no passed objects the screen acts as an add form.
     */
    private int from;
    private int TYPE_ADD = 0;
    private int TYPE_EDIT = 1;
    private int TYPE_PROMOTE = 2;
    private static final int FAST_CLICK_DELAY_TIME = 2000;  // 快速点击间隔
    /**
     * Client returned by the GETADDCLIENT result. getIntentArea reads it in its response without
     * checking it, so that request should only start after this is set.
     */
    private HJMyClient hjMyClient;
    private List<Post> listTempYz = new ArrayList<>();
    private Post post;
    private String areaId;
    private Area IntentBuilding;
    private ClientResource ClientInfo;
    /**
     * Camera and gallery helper created in onCreate. onActivityResult passes every result to it so
     * its listeners in takePic can receive the chosen file path.
     */
    public HTakePhoto takePhotoUtil;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so each must
     * stay distinct.
     */
    public final int GETAREACODE = 0;
    public final int GETPOSTCODE = 1;
    public final int GETADDCLIENT = 2;
    private String intentAreaName = null;
    private String postAreaName = null;//若不报备到页面显示的post则postAreaName为空
    /**
     * Integer flags read from same-named intent extras in onView; 1 means set, and an absent extra
     * reads as 0.
     */
    private int fromHome, fromPromoteList, fromResourceList, lookFromResource, addFromResource;
    /**
     * Hidden-number flag from the picked area; "1" means this area accepts a masked phone number.
     */
    private String hidenNumbb = null;
    /**
     * True when the masked phone form (first 3 and last 4 digits) is active. clientRequest, tuijie
     * and Click.promote read it to choose how the phone number is built.
     */
    private boolean ifHidden = false;
    /**
     * photoId2 holds the face-verify file id from veriFace, and cstTel is the last number checkTel
     * was called with.
     */
    private String YiZhan, photoId2, cstTel;
    private ImageLoader imageLoader;
    /**
     * Local path of the last photo taken or picked in takePic/takePic2. uploadImg sends it, and
     * deleteOrPreview clears or opens it.
     */
    private String headPath = "";
    private long lastClickTime = 0;
    private String areaNameLp;
    /**
     * headImgFileId is filled by the Handler after a successful uploadImg and stays "" until then;
     * checkTel passes it to tuijie.
     */
    private String areaNameYz, headImgFileId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings. It is skipped
        // only when a logged-in user's hand tel equals this literal, and it is applied before
        // super.onCreate.
        if (User.getUser() == null || !"13000000000".equals(User.getUser().getHandTel())) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
        takePhotoUtil = new HTakePhoto(ctx);
        // HTakePhoto is bound to the activity context here; takePic later depends on it.
        imageLoader = ImageLoader.getInstance();
        //开启定位
        startService(new Intent(ctx, LocationService.class));
    }

    //布局
    @Override
    protected void onView() {
        LogUtil.i("zzzzzzonView");
        // Data binding inflates the layout; every later view access goes through this binding, so
        // nothing in this class may touch binding before this line runs.
        binding = DataBindingUtil.<ActivityClientPoolBinding>setContentView(this, R.layout.activity_client_pool);
        binding.vTitle.setText(getResources().getString(R.string.want_promote));
        // Click's public methods are the layout's handlers, so renaming one breaks the layout
        // binding.
        binding.setClick(new Click());
        fromHome = getIntent().getIntExtra("fromHome", 0);
        fromPromoteList = getIntent().getIntExtra("fromPromoteList", 0);
        fromResourceList = getIntent().getIntExtra("fromResourceList", 0);
        lookFromResource = getIntent().getIntExtra("lookFromResource", 0);
        addFromResource = getIntent().getIntExtra("addFromResource", 0);

        // The mode checks run in order and a later match overrides an earlier one. For example,
        // fromHome=1 together with addFromResource=1 ends in TYPE_ADD. The IntentBuilding and
        // ClientInfo blocks below can override again.
        if (fromHome == 1) {
            from = TYPE_PROMOTE;
            binding.vClose.setVisibility(View.INVISIBLE);
        }

        if (fromPromoteList == 1) {
            from = TYPE_PROMOTE;
        }

        if (fromResourceList == 1) {
            from = TYPE_ADD;
        }

        if (lookFromResource == 1) {
            from = TYPE_EDIT;
        }

        if (addFromResource == 1) {
            from = TYPE_ADD;
        }

        IntentBuilding = ((Area) (getIntent().getSerializableExtra("IntentBuilding")));
        ClientInfo = ((ClientResource) (getIntent().getSerializableExtra("ClientInfo")));

        // A passed building forces recommend mode and fixes areaId and intentAreaName, which
        // checkTel and tuijie send.
        if (IntentBuilding != null) {
            from = TYPE_PROMOTE;

            areaId = IntentBuilding.getAreaid();
            intentAreaName = IntentBuilding.getAreaname();
            // The display name wins unless it is empty or is the literal text "null" in any case;
            // in that case the plain area name is shown.
            if (StringUtil.isNotNullOrEmpty(IntentBuilding.getShowAreaName()) && !("null").equals(IntentBuilding.getShowAreaName().toLowerCase())) {
                binding.chooseBuilding.setText(IntentBuilding.getShowAreaName());
            } else {
                binding.chooseBuilding.setText(IntentBuilding.getAreaname());
            }
            // The post row appears only when YiZhan parses to more than 1. For example "2" shows
            // it, while "1" or an empty value hides it.
            if (StringUtil.isNotNullOrEmpty(IntentBuilding.getYiZhan()) && Integer.parseInt(IntentBuilding.getYiZhan()) > 1) {
                binding.postCl.setVisibility(View.VISIBLE);
            } else {
                binding.postCl.setVisibility(View.GONE);
            }
        }
        // A passed client comes last, so its tel format decides the final mode: a masked number
        // means edit and a plain number means recommend.
        if (ClientInfo != null) {
            binding.chooseBuilding.setText(StringUtil.isNotNullOrEmpty(ClientInfo.getShowAreaName()) ? ClientInfo.getShowAreaName() : ClientInfo.getAreaName());
            binding.fillInClientName.setText(ClientInfo.getCstname());
            if (StringUtil.isNotNullOrEmpty(ClientInfo.getCsthandtel()) && ClientInfo.getCsthandtel().contains("*")) {
                from = TYPE_EDIT;
                binding.fillInPhoneNumber.setVisibility(View.GONE);
                binding.hidenCl.setVisibility(View.VISIBLE);
                binding.hiddenTelRb.setChecked(true);
                // The first '*' and the last '*' split the masked tel. For "138****5678", indexOf
                // gives 3, so the head is "138"; lastIndexOf gives 6, so the tail is substring(7),
                // "5678".
                String subTel3Bit = ClientInfo.getCsthandtel().substring(0, ClientInfo.getCsthandtel().indexOf("*"));
                String subTel4Bit = ClientInfo.getCsthandtel().substring(ClientInfo.getCsthandtel().lastIndexOf("*") + 1);
                binding.telBegin3Bits.setText(subTel3Bit);
                binding.telEnd4Bits.setText(subTel4Bit);
            } else {
                from = TYPE_PROMOTE;
                binding.fullTelRb.setChecked(true);
                binding.fillInPhoneNumber.setVisibility(View.VISIBLE);
                binding.hidenCl.setVisibility(View.GONE);
                binding.fillInPhoneNumber.setText(ClientInfo.getCsthandtel());
            }

            binding.idCardEt.setText(ClientInfo.getIdCard());
            // An ID number that starts with '*' is shown in masked form, with only its last four
            // characters placed in four separate boxes.
            if (StringUtil.isNotNullOrEmpty(ClientInfo.getIdCard()) && ClientInfo.getIdCard().startsWith("*")) {
                CardIdNotComplete();
                binding.idCardEt.setVisibility(View.GONE);
                binding.idCard4BitLl.setVisibility(View.VISIBLE);
                // vLast4 gets the fourth character from the end and vLast1 the last, so
                // "*****1234" fills the boxes 1, 2, 3, 4. These charAt calls need the value to
                // have at least four characters.
                binding.vLast4.setText(String.valueOf(ClientInfo.getIdCard().charAt(ClientInfo.getIdCard().length() - 4)));
                binding.vLast3.setText(String.valueOf(ClientInfo.getIdCard().charAt(ClientInfo.getIdCard().length() - 3)));
                binding.vLast2.setText(String.valueOf(ClientInfo.getIdCard().charAt(ClientInfo.getIdCard().length() - 2)));
                binding.vLast1.setText(String.valueOf(ClientInfo.getIdCard().charAt(ClientInfo.getIdCard().length() - 1)));
            } else {
                CardIdComplete();
                binding.idCardEt.setVisibility(View.VISIBLE);
                binding.idCard4BitLl.setVisibility(View.GONE);
                binding.idCardEt.setText(ClientInfo.getIdCard());
            }
            // Here only the exact string "1" shows the post row, which differs from the numeric
            // "greater than 1" test used for IntentBuilding above.
            if ("1".equals(ClientInfo.getYiZhan())) {
                binding.postCl.setVisibility(View.VISIBLE);
            } else {
                binding.postCl.setVisibility(View.GONE);
            }
            binding.fillInIfHas.setText(ClientInfo.getRemark());
            // An existing photo URL is loaded with Glide and the add-photo frame is hidden;
            // otherwise the add-photo frame stays visible.
            if (StringUtil.isNotNullOrEmpty(ClientInfo.getFile())) {
                binding.vPhotoRemove.setVisibility(View.VISIBLE);
                binding.vPhoto.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(ClientInfo.getFile())
                        .into(binding.vPhoto);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.photoFl.setVisibility(View.GONE);
            } else {
                binding.vPhotoRemove.setVisibility(View.GONE);
                binding.vPhoto.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.photoFl.setVisibility(View.VISIBLE);
            }
            if (StringUtil.isNotNullOrEmpty(ClientInfo.getIdCard()) || StringUtil.isNotNullOrEmpty(ClientInfo.getFile())) {
                binding.save.setText(getString(R.string.client_pool_state_recommend));
            } else {
                binding.save.setText(getString(R.string.client_pool_state_improve));
            }


        }
        // from is always 0, 1 or 2 here, so one of these branches sets the final title and button
        // text.
        if (from == TYPE_ADD) {
            binding.vTitle.setText(getString(R.string.activity_client_pool_title_add));
            binding.save.setText(getString(R.string.save));
        } else if (from == TYPE_EDIT) {
            binding.vTitle.setText(getString(R.string.activity_client_pool_title_edit));
            binding.save.setText(getString(R.string.save));
        } else if (from == TYPE_PROMOTE) {
            binding.vTitle.setText(getString(R.string.activity_client_pool_title_promote));
            binding.save.setText(getString(R.string.activity_client_pool_btn_recommend));
        }
    }

    /**
     * Switches to full ID-number entry. The tag "1" is the state that clientRequest,
     * promoteRequest and Click.ifCardIdFull read back.
     */
    public void CardIdComplete() {
        binding.cardIdRg.setTag("1");
        Drawable topDrawable = getResources().getDrawable(R.drawable.bg_blue_select);
        // setCompoundDrawables draws using the drawable's current bounds, so the bounds are set to
        // its minimum size first; without this the indicator would not appear.
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        binding.cardIdRg.setCompoundDrawables(topDrawable, null, null, null);
        binding.idCardEt.setVisibility(View.VISIBLE);
        binding.idCard4BitLl.setVisibility(View.GONE);
    }

    /**
     * Switches to masked ID entry. The tag "0" makes the request builders send "*****" followed by
     * the four box characters instead of idCardEt.
     */
    public void CardIdNotComplete() {
        binding.cardIdRg.setTag("0");
        Drawable topDrawable = getResources().getDrawable(R.drawable.bg_gray_select);
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        binding.cardIdRg.setCompoundDrawables(topDrawable, null, null, null);
        binding.idCardEt.setVisibility(View.GONE);
        binding.idCard4BitLl.setVisibility(View.VISIBLE);
    }

    /**
     * 调用微信上传照片
     */
    private void uploadPhoto(BiConsumer<String> callback) {
        // The WeChat API object is created and registered on every call and stored in
        // MyApplication.api, which the share call below uses.
        MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false);
        MyApplication.api.registerApp(Constant.weiChatAPPId);
        // In add mode the client has no server id yet, so the user is told to save first and
        // nothing is uploaded.
        if (from == TYPE_ADD) {
            UIUtil.showInfo(this, getString(R.string.activity_client_pool_need_save));
        } else {
            // A recommendation with no existing photo opens the local gallery, and only this path
            // leads to the callback. The share branch below never calls it, so photoId2 is not set
            // from there.
            if (from == TYPE_PROMOTE && (ClientInfo == null || TextUtils.isEmpty(ClientInfo.getFile()))) {
                GalleryUtil.chooseSingOnlyPhoto(this, 1, 1, true, getCallback(callback, false));
            } else {
                if (!UtilTools.isWechatInstalled(this)) {
                    UIUtil.showInfo(this, getString(R.string.need_wechat));
                    return;
                }

                // The client ID goes DES-encoded, as ClientPoolActivity's share link carries it.
                // Without a web config the link is just "?id=" followed by that value.
                String tempUrl = WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getAliveCheckHtml() : "";
                WeiXinService.shareURLToWX(this, MyApplication.api, tempUrl + "?id=" + (ClientInfo != null ? URLEncoder.encode(StringUtil.getDESedeEncode(String.valueOf(ClientInfo.getId()), Url.DESkey, Url.DESIV)) : ""), getString(R.string.activity_client_pool_upload_photo_title), getString(R.string.activity_client_pool_upload_photo_content), "", false, 0);
            }


        }


    }

    /**
     * Builds the gallery handler that uploads the first picked file to the TuiJieVeriFace address
     * and passes the server reply to callback. Only result.get(0) is read.
     */
    private GalleryCallback getCallback(BiConsumer<String> callback, Boolean isPDF) {
        return new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> result) {
                String filePath = result.get(0).getPath();
                // In PDF mode the extension after the last dot is compared ignoring case, so
                // "scan.PDF" is accepted. A path with no dot shows the PDF-type toast.
                if (isPDF) {
                    int dotPos = filePath.lastIndexOf(".");
                    if (dotPos >= 0) {
                        String extension = filePath.substring(dotPos);
                        if (".pdf".equalsIgnoreCase(extension)) {
                            if (WebViewConfig.getConfig() != null) {
                                UploadUtil.uploadFile(PromoteClientActivity.this, WebViewConfig.getConfig().getTuiJieVeriFace(), new File(result.get(0).getPath()), true, callback);
                            } else
                                UIUtil.showToast(ctx, getString(R.string.please_upload_pdf_type_file));
                        }
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.please_upload_pdf_type_file));
                    }
                } else {
                    // Without a web config there is no upload address, so nothing is sent.
                    if (WebViewConfig.getConfig() != null) {
                        UploadUtil.uploadFile(PromoteClientActivity.this, WebViewConfig.getConfig().getTuiJieVeriFace(), new File(result.get(0).getPath()), true, callback);
                    }
                }
            }
        };
    }


    //上传照片回调
    public void veriFace(Object r) {
        LogUtils.i("zzzzzTuiJieVeriFac=" + r);
        JSONObject packObj = null;
        try {
            packObj = JSONObjectInjector.JSONObjectInjector(r.toString(), "com/evlenor/tmh/PromoteClientActivity", "veriFace");
            String ret = packObj.optString("ret");
            String err = packObj.optString("err");
            if ("0".equals(ret)) {
                String fileId = packObj.optString("fielId");
                photoId2 = fileId;
                // The type is "", so loadImage takes the id path and prefixes Url.WDPREVIEW,
                // unless the id itself contains "http".
                loadImage(binding.vPhoto, fileId, "", binding.vPhotoRemove);
            } else if (StringUtil.isNotNullOrEmpty(err)) {
                UIUtil.showToast(ctx, err);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
        }

    }

    /**
     * An empty url leaves the image and its remove button unchanged. A value containing "http" is
     * loaded as given, and any other value is treated as a file id: "abc123" becomes Url.WDPREVIEW
     * + "abc123".
     */
    private void loadImage(ImageView img, String url, String type, View remove) {
        if (!TextUtils.isEmpty(url)) {
            if ("pdf" == type) {
                Glide.with(this).load(R.drawable.pdf).into(img);
            } else if (url.contains("http")) {
                Glide.with(this).load(url).into(img);
            } else {
                Glide.with(this).load(Url.WDPREVIEW + url).into(img);
            }
            remove.setVisibility(View.VISIBLE);

        }
    }


    //添加，编辑客源
    private void clientRequest(String operation) {
        Map map = new HashMap();
        map.put("Action", operation);
        if (operation == "Edit") map.put("Id", ClientInfo.getId());
        // A masked number is sent as head + "****" + tail, for example "138" + "****" + "5678"
        // gives "138****5678".
        if (ifHidden) map.put("CstHandTel", binding.telBegin3Bits.getText() + "****" + binding.telEnd4Bits.getText());
        else map.put("CstHandTel", binding.fillInPhoneNumber.getText());
        map.put("CstName", binding.fillInClientName.getText());
        // The cardIdRg tag chooses the ID format: "0" sends "*****" plus the four box characters,
        // and any other tag sends the full text of idCardEt.
        map.put("IdCard", "0".equals(binding.cardIdRg.getTag()) ? "*****" + binding.vLast4.getText() + binding.vLast3.getText() + binding.vLast2.getText() + binding.vLast1.getText() : binding.idCardEt.getText().toString());
        map.put("Remark", binding.fillInIfHas.getText());
        // User.getUser() is read without a null check here, so a logged-in user is required.
        map.put("Saler", User.getUser().getName());
        map.put("SalerId", User.getUser().getUserID());
        // Area precedence: an area picked on this screen, then the passed client's area, then
        // areaId from the intent or the GETADDCLIENT result.
        map.put("areaid", intentArea != null ? intentArea.getAreaid() : ClientInfo != null ? ClientInfo.getAreaid() : areaId);
        // File and FileID carry the passed client's existing photo through unchanged; a new client
        // sends null for both.
        map.put("File", ClientInfo != null ? ClientInfo.getFile() : null);
        map.put("FileID", ClientInfo != null ? ClientInfo.getFileID() : null);

        // The "isFx" preference selects the base address: "1" uses Url.saleInterface and any other
        // value uses Url.saleInterface_wd.
        String urlBase = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;
        BGYVolley.startRequest(ctx, urlBase + "/AddOrUpdateCustomers", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (HouseService2.isSuccessForDialog(ctx, response, getString(R.string.pub_success_hand))) {
                    // Result code 1015 is what the calling screen receives after a successful
                    // save, followed by finish.
                    setResult(1015);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error toasts separate "no network" from any other Volley failure.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * Builds the TuiJie payload from the picked intentArea and the passed ClientInfo, so both must
     * be non-null when this runs. The face-verify id prefers photoId2 from veriFace over the
     * client's stored FileID.
     */
    private void promoteRequest(String CstTel, String headPhotoId) {
        Map map = new HashMap();
        map.put("CstTel", CstTel);
        map.put("AreaName", intentArea.getAreaname());
        map.put("AreaId", areaId);
        map.put("CstName", ClientInfo.getCstname());
        if (StringUtil.isNotNullOrEmpty(photoId2)) {
            map.put("FaceVerifyFileId", photoId2);
        } else {
            map.put("FaceVerifyFileId", ClientInfo.getFileID());
        }
        map.put("CstCardId", "0".equals(binding.cardIdRg.getTag()) ?
                "*****" + binding.vLast4.getText() + binding.vLast3.getText() + binding.vLast2.getText() + binding.vLast1.getText() :
                binding.idCardEt.getText().toString());
        map.put("TjrId", headPhotoId);
        map.put("QdSalerId", User.getUser().getUserID());
        map.put("TjMemo", binding.fillInIfHas.getText());
        // postAreaName is recomputed from the post view at send time, replacing whatever
        // onActivityResult stored; it is "" when the row is hidden or no post is chosen.
        if (binding.postCl.getVisibility() == View.VISIBLE && StringUtil.isNotNullOrEmpty(binding.choosePost.getText().toString())) {
            postAreaName = binding.post.getText().toString();
        } else {
            postAreaName = "";
        }
        map.put("BaoTuanAreaName", postAreaName);

        MyLocation myLocation = MyLocation.getMyRealLocation();
        // Location keys are added only when a location exists, so without one they are missing
        // from the map rather than present with null values.
        if (myLocation != null) {
            map.put("Lng", myLocation.getLog());
            map.put("Lat", myLocation.getLat());
            map.put("Province", myLocation.getProvince());
            map.put("City", myLocation.getCity());
            map.put("Town", myLocation.getTown());
            map.put("District", myLocation.getDistrict());
            map.put("Addr", myLocation.getAddress());
        }

        String urlBase = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;
        // AgentSalesType is added only in "isFx" mode and only when fx_type is non-empty.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(this, "fx_type"))) {
                map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(this, "fx_type"));
            }

        }
        LogUtils.i("zzzzTuiJie_map=" + map);
        BGYVolley.startRequest(ctx, urlBase + "/TuiJie", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (HouseService2.isSuccessForDialog(ctx, response, getString(R.string.promote_success))) {
                    // "FHTPROMOTEINFO" is broadcast on EventBus so other subscribers can refresh,
                    // and then this screen closes.
                    EventBus.getDefault().post("FHTPROMOTEINFO");
                    finish();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }


    //校验手机号，通过则推荐，否则弹出补全号码对话框
    private void checkTel(String CstTel, boolean ifFirstIn) {
        Map maps = new HashMap();
        String tjrid = null;
        if (User.getUser() != null) {
            tjrid = User.getUser().getCompanyID();
        }
        maps.put("CstTel", CstTel);
        maps.put("AreaName", intentAreaName);
        maps.put("AreaId", areaId);
        maps.put("TjrId", tjrid);
        LogUtil.i("ZzzzzCheckTel_map=" + maps);
        BGYVolley.startRequest(ctx, true, Url.saleInterface + "/CheckTel", UtilTools.getNetMap(ctx, maps, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String r) {
                        JSONObject result;
                        LogUtil.i("zzzzzCheckTel1_r=" + r);
                        LogUtil.i("zzzzzCheckTel1_p=" + HouseService2.getPackage(r));

                        try {
                            result = JSONObjectInjector.JSONObjectInjector(r, "com/evlenor/tmh/PromoteClientActivity$6", "onResponse");
                            String ret = result.optString("ret");
                            // cstTel records the number checked even when the check fails.
                            cstTel = CstTel;
                            // ret "0" goes straight to tuijie with the current headImgFileId. Any
                            // other ret shows err and, on the first attempt only, opens the
                            // completion dialog; when ifFirstIn is false nothing else happens.
                            if ("0".equals(ret)) {
                                tuijie(headImgFileId, CstTel);
                            } else {
                                if (ifFirstIn) {
                                    UIUtil.showToast(ctx, result.optString("err"));
                                    // Each dialog's bind_account opens a new dialog that carries
                                    // the previous partial entry as its middle text, up to four
                                    // deep. The fourth dialog's bind_account does nothing. success
                                    // at any depth calls tuijie with the completed number, and
                                    // not_bind does nothing.
                                    CompleteTelDialog completeTelDialog = new CompleteTelDialog(ctx, StringUtil.getEditTextString(binding.telBegin3Bits), "", StringUtil.getEditTextString(binding.telEnd4Bits), intentAreaName, areaId, new CompleteTelDialog.DiaClickListener() {
                                        @Override
                                        public void bind_account(String tel1) {

                                            CompleteTelDialog completeTelDialog = new CompleteTelDialog(ctx, StringUtil.getEditTextString(binding.telBegin3Bits), tel1, StringUtil.getEditTextString(binding.telEnd4Bits), intentAreaName, areaId, new CompleteTelDialog.DiaClickListener() {
                                                @Override
                                                public void bind_account(String tel2) {

                                                    CompleteTelDialog completeTelDialog = new CompleteTelDialog(ctx, StringUtil.getEditTextString(binding.telBegin3Bits), tel2, StringUtil.getEditTextString(binding.telEnd4Bits), intentAreaName, areaId, new CompleteTelDialog.DiaClickListener() {
                                                        @Override
                                                        public void bind_account(String tel3) {

                                                            CompleteTelDialog completeTelDialog = new CompleteTelDialog(ctx, StringUtil.getEditTextString(binding.telBegin3Bits), tel3, StringUtil.getEditTextString(binding.telEnd4Bits), intentAreaName, areaId, new CompleteTelDialog.DiaClickListener() {
                                                                @Override
                                                                public void bind_account(String tel4) {

                                                                }

                                                                @Override
                                                                public void success(String tel4) {
                                                                    tuijie(headImgFileId, tel4);
                                                                }

                                                                @Override
                                                                public void not_bind() {

                                                                }
                                                            });
                                                            completeTelDialog.show();
                                                            completeTelDialog.setCancelable(false);
                                                        }

                                                        @Override
                                                        public void success(String tel3) {
                                                            tuijie(headImgFileId, tel3);
                                                        }

                                                        @Override
                                                        public void not_bind() {

                                                        }
                                                    });
                                                    completeTelDialog.show();
                                                    completeTelDialog.setCancelable(false);
                                                }

                                                @Override
                                                public void success(String tel2) {
                                                    tuijie(headImgFileId, tel2);
                                                }

                                                @Override
                                                public void not_bind() {
                                                }
                                            });
                                            completeTelDialog.show();
                                            completeTelDialog.setCancelable(false);
                                        }

                                        @Override
                                        public void success(String tel1) {
                                            tuijie(headImgFileId, tel1);

                                        }

                                        @Override
                                        public void not_bind() {
                                        }
                                    });
                                    completeTelDialog.show();
                                    // setCancelable(false) is called after show, so back and
                                    // outside touches cannot dismiss the dialog; the user has to
                                    // answer through its buttons.
                                    completeTelDialog.setCancelable(false);

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                    }
                });

    }


    /**
     * Picks one image from the gallery, stores its path in headPath and uploads it at once. Only
     * the first result is used.
     */
    private void takePic2() {
        GalleryUtil.chooseSing(this, new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> result) {
                headPath = result.get(0).getPath();
                uploadImg();
            }
        });
    }

    /**
     * Offers two choices, the first taking a photo with HTakePhoto's camera request and the second
     * picking an image with its image request. Either result sets headPath and uploads. The
     * photoImg argument is not read.
     */
    private void takePic(ImageView photoImg) {
        String[] items = new String[]{getString(R.string.photograph), getString(R.string.photo)};
        UIUtil.showChoiceDialog(ctx, items, new OnDialogListener() {
            @Override
            public void onSelect(int which) {
                super.onSelect(which);
                switch (which) {
                    case 0:
                        takePhotoUtil.takePhoto(HTakePhoto.activity_result_camara_with_data, new HTakePhotoResultListener() {
                            public void onResult(Bitmap bitmap, final String filePath) {
                                headPath = filePath;
                                uploadImg();
                            }

                            // Capture failures are only logged, so the user sees nothing.
                            public void onFailed(String err) {
                                LogUtil.i(err);
                            }
                        });

                        break;
                    case 1:
                        takePhotoUtil.takePhoto(HTakePhoto.activity_result_image_with_data, new HTakePhotoResultListener() {
                            public void onResult(Bitmap bitmap, final String filePath) {
                                headPath = filePath;
                                uploadImg();
                            }

                            public void onFailed(String err) {
                                LogUtil.i(err);
                            }
                        });
                        break;
                }
            }

            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * Delete clears only headPath; headImgFileId keeps any id already uploaded, so tuijie still
     * sends it. Preview opens the local file at headPath.
     */
    public void deleteOrPreview() {
        String items[] = {getResources().getString(R.string.delete), getResources().getString(R.string.preview)};
        UIUtil.showChoiceDialog(ctx, items, new OnDialogListener() {
            @Override
            public void onSelect(int which) {
                super.onSelect(which);
                switch (which) {
                    case 0:
                        //删除
                        headPath = "";
                        break;
                    case 1:
                        //预览
                        FileUtils.openFile(ctx, headPath);
                        break;
                }

            }
        });

    }

    /**
     * The Handler is created during activity construction, so it is tied to the main looper, and
     * uploadImg's listeners post here so the toasts run on the main thread. what 0 carries the
     * success body and what 1 carries the failure text.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String message = msg.obj.toString();
                    LogUtil.i("Zzzzzmessage=" + message);
                    JSONObject packObj = null;
                    try {
                        packObj = JSONObjectInjector.JSONObjectInjector(message, "com/evlenor/tmh/PromoteClientActivity$12", "handleMessage");
                        String ret = packObj.optString("ret");
                        String err = packObj.optString("err");
                        // The "package" value is itself a JSON string, so it is parsed a second
                        // time before "info" is read.
                        JSONObject jsonObject = JSONObjectInjector.JSONObjectInjector(packObj.optString("package"), "com/evlenor/tmh/PromoteClientActivity$12", "handleMessage");
                        String info = jsonObject.optString("info");
                        // headImgFileId takes package.info only when ret is "0".
                        if ("0".equals(ret)) {
                            headImgFileId = info;
                            UIUtil.showToast(ctx, getString(R.string.upload_success));
                        } else {
                            if (StringUtil.isNotNullOrEmpty(err)) {
                                UIUtil.showToast(ctx, err);
                            } else {
                                UIUtil.showToast(ctx, getString(R.string.upload_failed2));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        UIUtil.showToast(ctx, getString(R.string.upload_failed2));
                    }
                    break;
                case 1:
                    String message2 = msg.obj.toString();
                    LogUtil.i("zzzzzmessage2=" + message2);
                    // In the failure case, a non-empty error text shows the generic
                    // operation-failed toast, and an empty one shows upload-failed.
                    if (StringUtil.isNotNullOrEmpty(message2)) {
                        UIUtil.showToast(ctx, getString(R.string.operation_failed));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.upload_failed));
                    }
                    break;
            }
        }
    };

    /**
     * Uploads the single file at headPath to Url.UPLOADIDCARD and posts the outcome to the
     * Handler. headPath should be set before this is called.
     */
    private void uploadImg() {
        List<String> filePath = new ArrayList<>();
        filePath.add(headPath);
        BGYVolley.uploadFile(ctx, filePath, Url.UPLOADIDCARD, null, new UploadListener() {
            @Override
            public void onSuccess(String data) {
                LogUtil.i("zzzzzUPLOADIDCARD1=" + data);
                Message msg = handler.obtainMessage();
                msg.obj = data;
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(String err) {
                LogUtil.i("zzzzzUPLOADIDCARD2=" + err);
                Message msg = handler.obtainMessage();
                msg.obj = err;
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Sends the recommendation to TuiJie and, unlike promoteRequest, keeps the screen open
     * afterwards. The CstTel argument and headPhotoId are used only in masked mode; in full mode
     * the number comes from the visible field.
     */
    private void tuijie(String headPhotoId, String CstTel) {
        Map maps = new HashMap();
        String tjrid = null;
        String QdSalerId = null;
        User mUser = User.getUser();
        if (mUser != null) {
            tjrid = User.getUser().getCompanyID();
            QdSalerId = User.getUser().getUserID();
        }
        if (binding.postCl.getVisibility() == View.VISIBLE && StringUtil.isNotNullOrEmpty(binding.choosePost.getText().toString())) {
            postAreaName = binding.post.getText().toString();
        } else {
            postAreaName = "";
        }
        maps.put("AreaName", intentAreaName);
        maps.put("CstName", StringUtil.getEditTextString(binding.fillInClientName));
        maps.put("AreaId", areaId);
        if (ifHidden) {
            maps.put("CstTel", CstTel);
            maps.put("headImgFileId", headPhotoId);
        } else {
            maps.put("CstTel", StringUtil.getEditTextString(binding.fillInPhoneNumber));
        }
        // The ID is always the full text field here, even when the masked-ID boxes are showing.
        maps.put("CstCardId", binding.idCardEt.getText().toString());
        maps.put("TjrId", tjrid);
        maps.put("QdSalerId", QdSalerId);
        maps.put("TjMemo", StringUtil.getEditTextString(binding.fillInIfHas));
        maps.put("BaoTuanAreaName", postAreaName);

        // Location values default to null, so all seven keys are always present, holding null when
        // no location exists.
        String lng = null, lat = null, province = null, city = null, town = null, district = null, address = null;
        MyLocation myRealLocation = MyLocation.getMyRealLocation();
        if (myRealLocation != null) {
            lng = myRealLocation.getLog();
            lat = myRealLocation.getLat();
            province = myRealLocation.getProvince();
            city = myRealLocation.getCity();
            town = myRealLocation.getTown();
            district = myRealLocation.getDistrict();
            address = myRealLocation.getAddress();
        }
        maps.put("Lng", lng);
        maps.put("Lat", lat);
        maps.put("Province", province);
        maps.put("City", city);
        maps.put("District", district);
        maps.put("Town", town);
        maps.put("Addr", address);

        String urlBase = null;

        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            urlBase = Url.saleInterface;
            // Here AgentSalesType is added whenever fx_type is not null, an empty string included;
            // promoteRequest also requires it to be non-empty.
            if (SharedPreferenceUtils.getPrefString(this, "fx_type") != null) {
                maps.put("AgentSalesType", SharedPreferenceUtils.getPrefString(this, "fx_type"));
            }
        } else {
            urlBase = Url.saleInterface_wd;
        }


        LogUtil.i("ZzzzzTuiJie_map=" + maps);
        BGYVolley.startRequest(ctx, true, urlBase + "/TuiJie", UtilTools.getNetMap(ctx, maps, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String r) {
                        LogUtil.i("ZzzzzTuiJie_r=" + r);
                        // Passing null as the message lets isSuccessForDialog check the reply, and
                        // this code then shows its own success toast and posts the refresh event.
                        if (HouseService2.isSuccessForDialog(ctx, r, null)) {
                            UIUtil.showToast(ctx, getString(R.string.promote_success));
                            EventBus.getDefault().post("FHTPROMOTEINFO");
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                    }
                });

    }


    /**
     * Permission results are ignored and super is not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code or result code, goes to takePhotoUtil before the
        // switch below.
        takePhotoUtil.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GETPOSTCODE:
                    // The chosen post's Ghsjs is shown. postAreaName set here is replaced again in
                    // tuijie or promoteRequest from the post view at send time.
                    post = (Post) data.getSerializableExtra("post");
                    if (post != null) {
                        binding.choosePost.setText(post.getGhsjs());
                        postAreaName = post.getAreaName();

                    }
                    break;
                case GETADDCLIENT:
                    hjMyClient = (HJMyClient) data.getSerializableExtra("addClientInfo");
                    if (hjMyClient != null) {
                        if (StringUtil.isNotNullOrEmpty(hjMyClient.getAreaName())) {
                            intentAreaName = hjMyClient.getAreaName();
                        }
                        binding.fillInClientName.setText(hjMyClient.getCstname());
                        binding.fillInIfHas.setText(hjMyClient.getRemark());
                        binding.idCardEt.setText("");
                        // A client with an area id triggers a fresh area lookup that finishes
                        // filling the building and phone fields when it replies.
                        if (StringUtil.isNotNullOrEmpty(hjMyClient.getAreaid())) {
                            areaId = hjMyClient.getAreaid();
                            LogUtil.i("zzzzzhjMyClient_areaid=" + hjMyClient.getAreaid());
                            LogUtil.i("zzzzzhjMyClient_showAreaName==" + hjMyClient.getShowAreaName());
                            LogUtil.i("zzzzzhjMyClient_AreaName==" + hjMyClient.getAreaName());
                            getIntentArea(areaId);

                        } else if (!StringUtil.isNotNullOrEmpty(hjMyClient.getShowAreaName()) || ("null").equals(hjMyClient.getShowAreaName().toLowerCase())) {
                            if (!StringUtil.isNotNullOrEmpty(hjMyClient.getAreaName())) {
                                binding.chooseBuilding.setText(getString(R.string.choose_building));
                                ifHidden = false;
                                binding.hidenCl.setVisibility(View.GONE);
                                binding.fillInPhoneNumber.setVisibility(View.VISIBLE);
                                binding.fillInPhoneNumber.setText(hjMyClient.getCsthandtel());
                                binding.postCl.setVisibility(View.GONE);
                            }


                        }

                    }

                    break;
                case GETAREACODE:
                    intentArea = (Area) data.getSerializableExtra("intentArea");
                    if (intentArea != null) {
                        areaId = intentArea.getAreaid();
                        intentAreaName = intentArea.getAreaname();
                        hidenNumbb = intentArea.getHidenNumbb();
                        // The old label must be read before setText so the code can tell whether
                        // the building actually changed. The post choice and phone mode reset only
                        // on a change.
                        String oldAreaName = binding.chooseBuilding.getText().toString();
                        if (StringUtil.isNotNullOrEmpty(intentArea.getShowAreaName()) && !("null").equals(intentArea.getShowAreaName().toLowerCase())) {
                            binding.chooseBuilding.setText(intentArea.getShowAreaName());
                        } else {
                            binding.chooseBuilding.setText(intentArea.getAreaname());
                        }
                        if (!oldAreaName.equals(binding.chooseBuilding.getText().toString())) {
                            binding.choosePost.setText("");
                        }
                        // The post row needs "isFx" to be "1" and YiZhan to parse to more than 1.
                        // A null or non-numeric YiZhan hides the post row.
                        if (("1").equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) && parseIntOrZero(intentArea.getYiZhan()) > 1) {
                            binding.postCl.setVisibility(View.VISIBLE);
                        } else {
                            binding.postCl.setVisibility(View.GONE);

                        }
                        // A changed building that allows hidden numbers resets to full-tel mode
                        // but keeps the hidden option offered. A changed building that does not
                        // allow them removes that option and explains why. An unchanged building
                        // keeps the current phone state.
                        if ("1".equals(hidenNumbb) && !oldAreaName.equals(binding.chooseBuilding.getText().toString())) {
                            ifHidden = false;
                            binding.hidenCl.setVisibility(View.GONE);
                            binding.fullTelRb.setChecked(true);
                            binding.hiddenTelRb.setVisibility(View.VISIBLE);
                            binding.fillInPhoneNumber.setVisibility(View.VISIBLE);

                        } else if (!oldAreaName.equals(binding.chooseBuilding.getText().toString())) {
                            ifHidden = false;
                            binding.hidenCl.setVisibility(View.GONE);
                            binding.hiddenTelRb.setVisibility(View.GONE);
                            binding.fillInPhoneNumber.setVisibility(View.VISIBLE);
                            showInfo(ctx, getString(R.string.activity_client_pool_can_not_hidden_tel_tips));
                        }

                    }
                    break;
            }
        }
    }

    /**
     * Returns 0 instead of throwing. "3" gives 3, "abc" gives 0, and null also gives 0 because
     * Integer.parseInt(null) throws NumberFormatException.
     */
    private static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Looks up the user's intent areas and applies the one matching areaId to the form, using
     * hjMyClient for names, YiZhan and the phone number. No request is made when the company id is
     * null or empty.
     */
    private void getIntentArea(String areaId) {
        Map maps = new HashMap();
        String LicenseNo = null;
        String UserId = null;

        User mUser = User.getUser();
        if (mUser != null) {
            LicenseNo = User.getUser().getCompanyID();
            UserId = User.getUser().getUserID();
        }
        if (StringUtil.isNotNullOrEmpty(LicenseNo)) {
            maps.put("LicenseNo", LicenseNo);
            maps.put("UserId", UserId);
            if (SharedPreferenceUtils.getPrefString(this, "fx_type") != null) {
                maps.put("AgentSalesType", SharedPreferenceUtils.getPrefString(this, "fx_type"));
            }
            BGYVolley.startRequest(ctx, true, Url.saleInterface + "/GetIntentArea",
                    UtilTools.getNetMap(ctx, maps, true), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String r) {
                            if (HouseService2.isSuccessForDialog(ctx, r, "")) {
                                Log.e("ZzzzzGetIntentArea=", HouseService2.getPackage(r));
                                List<Area> areaList = JsonUtil.<Area>jsonArrayToObjectList(HouseService2.getPackage(r), Area.class);
                                // The building label and phone number are reset before the loop,
                                // so an empty area list leaves the form in that state.
                                binding.chooseBuilding.setText(getString(R.string.choose_building));
                                binding.fillInPhoneNumber.setText(hjMyClient.getCsthandtel());
                                // Each non-matching area resets the form again, and the first
                                // match sets the final state and returns. With the match at index
                                // 2, indices 0 and 1 reset first; with no match at all, the reset
                                // state remains.
                                for (int i = 0; i < areaList.size(); i++) {
                                    if (areaList.get(i).getAreaid().equals(areaId)) {
                                        if (StringUtil.isNotNullOrEmpty(hjMyClient.getShowAreaName()) && !("null").equals(hjMyClient.getShowAreaName().toLowerCase())) {
                                            if (Integer.parseInt(hjMyClient.getYiZhan()) > 1) {
                                                binding.postCl.setVisibility(View.VISIBLE);
                                                if (!hjMyClient.getShowAreaName().equals(binding.chooseBuilding.getText().toString())) {
                                                    binding.choosePost.setText("");
                                                }

                                            } else {
                                                binding.postCl.setVisibility(View.GONE);
                                            }
                                            binding.chooseBuilding.setText(areaList.get(i).getShowAreaName());
                                        } else if (StringUtil.isNotNullOrEmpty(hjMyClient.getAreaName())) {
                                            if (Integer.parseInt(hjMyClient.getYiZhan()) > 1) {
                                                binding.postCl.setVisibility(View.VISIBLE);
                                                if (!hjMyClient.getAreaName().equals(binding.chooseBuilding.getText().toString())) {
                                                    binding.choosePost.setText("");
                                                }

                                            } else {
                                                binding.postCl.setVisibility(View.GONE);
                                            }
                                            binding.chooseBuilding.setText(areaList.get(i).getAreaname());
                                        }
                                        if (StringUtil.isNotNullOrEmpty(hjMyClient.getCsthandtel())) {
                                            // The masked form is used only when the matched area
                                            // allows hidden numbers and the client's tel has more
                                            // than 8 characters.
                                            if (("1").equals(areaList.get(i).getHidenNumbb()) && hjMyClient.getCsthandtel().length() > 8) {
                                                if (hjMyClient.getCsthandtel().contains("*")) {
                                                    ifHidden = true;
                                                    binding.hiddenTelRb.setChecked(true);
                                                    binding.hidenCl.setVisibility(View.VISIBLE);
                                                    binding.hiddenTelRb.setVisibility(View.VISIBLE);
                                                    binding.fillInPhoneNumber.setVisibility(View.GONE);
                                                    // The first 3 and last 4 characters fill the boxes,
                                                    // so "138****5678" (11 characters) gives "138" and
                                                    // "5678".
                                                    binding.telBegin3Bits.setText(hjMyClient.getCsthandtel().substring(0, 3));
                                                    binding.telEnd4Bits.setText(hjMyClient.getCsthandtel().substring(hjMyClient.getCsthandtel().length() - 4, hjMyClient.getCsthandtel().length()));
                                                    showInfo(ctx, getString(R.string.hidden_tel_tips));

                                                } else {
                                                    ifHidden = false;
                                                    binding.fullTelRb.setChecked(true);
                                                    binding.hiddenTelRb.setVisibility(View.VISIBLE);
                                                    binding.hidenCl.setVisibility(View.GONE);
                                                    binding.fillInPhoneNumber.setVisibility(View.VISIBLE);
                                                    binding.fillInPhoneNumber.setText(hjMyClient.getCsthandtel());

                                                }

                                            } else {
                                                ifHidden = false;
                                                binding.hidenCl.setVisibility(View.GONE);
                                                binding.fullTelRb.setChecked(true);
                                                binding.hiddenTelRb.setVisibility(View.GONE);
                                                binding.fillInPhoneNumber.setVisibility(View.VISIBLE);
                                                binding.fillInPhoneNumber.setText(hjMyClient.getCsthandtel());
                                                showInfo(ctx, getString(R.string.activity_client_pool_can_not_hidden_tel_tips));
                                                return;
                                            }
                                        }
                                        return;
                                    } else {
                                        binding.chooseBuilding.setText(getString(R.string.choose_building));
                                        ifHidden = false;
                                        binding.hidenCl.setVisibility(View.GONE);
                                        binding.fillInPhoneNumber.setVisibility(View.VISIBLE);
                                        binding.fillInPhoneNumber.setText(hjMyClient.getCsthandtel());
                                        binding.postCl.setVisibility(View.GONE);
                                    }


                                }

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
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
     * Shows a one-button alert that back cannot dismiss. ctx is cast to Activity, so it must be
     * one, and the dialog is skipped for a null context or a finishing activity, whose window can
     * no longer host it.
     */
    public static void showInfo(Context ctx, String message) {
        if (ctx == null || ((Activity) ctx).isFinishing()) return;
        HDialog d = new HDialog(ctx, null, message, (String) null, (String[]) null,
                new String[]{ctx.getString(R.string.pub_ok)}, HDialog.Style.Alert, (OnDialogListener) null);
        d.show();
        d.setCancelable(false);
    }


    // Event
    public void onEventMainThread(String msg) {
        switch (msg) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }

    }

    /**
     * Layout click handlers set through binding.setClick in onView. Each public method is
     * referenced by the layout, so its name and (View) signature must stay as they are.
     */
    public class Click {

        public void back(View view) {
            finish();
        }

        public void close(View view) {
            // The event goes out to every String subscriber, so any other registered screen that
            // handles "CLOSE_ACTIVITY" also closes, along with this one through onEventMainThread.
            EventBus.getDefault().post("CLOSE_ACTIVITY");
        }

        public void hidenTelClick(View view) {
            binding.hidenCl.setVisibility(View.VISIBLE);
            binding.fillInPhoneNumber.setVisibility(View.GONE);
            binding.fullTelRb.setChecked(false);
            binding.hiddenTelRb.setChecked(true);
            binding.fullTelTips.setText(getResources().getString(R.string.hidden_tel_tips2));
            binding.collectInfoTips.setVisibility(View.VISIBLE);
            // Sets masked mode: from now on, submits build the number from the two boxes.
            ifHidden = true;
            showInfo(ctx, getString(R.string.hidden_tel_tips));
        }

        public void fullTelClick(View view) {
            // The masked boxes become INVISIBLE here rather than GONE, so they still take up their
            // layout space.
            binding.hidenCl.setVisibility(View.INVISIBLE);
            binding.fillInPhoneNumber.setVisibility(View.VISIBLE);
            binding.fullTelRb.setChecked(true);
            binding.hiddenTelRb.setChecked(false);
            binding.fullTelTips.setText(getResources().getString(R.string.full_tel_tips));
            binding.collectInfoTips.setVisibility(View.INVISIBLE);
            ifHidden = false;
        }

        /**
         * Toggles between full and masked ID entry using the tag; any tag other than "0",
         * including a missing one, switches to masked.
         */
        public void ifCardIdFull(View view) {
            if ("0".equals(binding.cardIdRg.getTag())) {
                CardIdComplete();
            } else {
                CardIdNotComplete();
            }
        }

        public void chooseArea(View v) {
            intent = new Intent(ctx, ChooseAreaActivity.class);
            startActivityForResult(intent, GETAREACODE);
        }


        /**
         * The picker receives the current areaId, which is null until an area is known.
         */
        public void choosePost(View v) {
            intent = new Intent(ctx, ChoosePostActivity.class);
            intent.putExtra("areaId", areaId);
            startActivityForResult(intent, GETPOSTCODE);
        }

        /**
         * Clears the visible fields and names but keeps areaId, intentArea, ClientInfo, the mode
         * and the ID tag, so the next submit still uses the earlier area and ID format.
         */
        public void clear(View v) {
            binding.chooseBuilding.setText(getString(R.string.choose_building));
            binding.fillInClientName.setText("");
            binding.fillInPhoneNumber.setText("");
            binding.idCardEt.setText("");
            binding.choosePost.setText("");
            binding.fillInIfHas.setText("");
            binding.telBegin3Bits.setText("");
            binding.telEnd4Bits.setText("");
            binding.clientPhotoCl.setVisibility(View.GONE);
            binding.postCl.setVisibility(View.GONE);
            intentAreaName = "";
            postAreaName = "";
            binding.hidenCl.setVisibility(View.GONE);
            ifHidden = false;
            binding.hidenCl.setVisibility(View.GONE);
            binding.fillInPhoneNumber.setVisibility(View.VISIBLE);
        }

        /**
         * The submit button dispatches by mode. Recommend builds the number the same way as
         * clientRequest and always checks it first, with ifFirstIn true.
         */
        public void promote(View view) {
            if (from == TYPE_ADD) {
                clientRequest("Add");
            } else if (from == TYPE_EDIT) {
                clientRequest("Edit");
            } else if (from == TYPE_PROMOTE) {
                String CstTel = null;
                if (ifHidden) {
                    CstTel = binding.telBegin3Bits.getText() + "****" + binding.telEnd4Bits.getText();
                } else {
                    CstTel = binding.fillInPhoneNumber.getText().toString();
                }
                checkTel(CstTel, true);
            }
        }

        public void add(View view) {
            // Started without a request code, so GETADDCLIENT is not returned from here.
            Intent intent = new Intent(ctx, ClientResourceActivity.class);
            startActivity(intent);
        }

        public void photo(View view) {
            // With a passed client that already has a photo, the photo opens in a web view. The
            // URL prefers the File URL, then Url.WDPREVIEW + FileID, then Url.WDPREVIEW +
            // photoId2. photoId2 counts only when ClientInfo is non-null.
            if (ClientInfo != null && (StringUtil.isNotNullOrEmpty(ClientInfo.getFile()) || StringUtil.isNotNullOrEmpty(ClientInfo.getFileID()) || StringUtil.isNotNullOrEmpty(photoId2))) {
                Intent intent = new Intent(ctx, HWebViewActivity.class);
                intent.putExtra("URL", StringUtil.isNotNullOrEmpty(ClientInfo.getFile()) ? ClientInfo.getFile() : StringUtil.isNotNullOrEmpty(ClientInfo.getFileID()) ? Url.WDPREVIEW + ClientInfo.getFileID() : Url.WDPREVIEW + photoId2);
                startActivity(intent);
            } else {
                // The lambda passes only the first BiConsumer argument to veriFace and ignores the
                // second.
                uploadPhoto((value, r) -> {
                    veriFace(value);
                });
            }

        }

        public void deletePhoto(View v) {
        }

    }

    @Override
    protected boolean isInsertToolBar() {
        // The layout supplies its own title and close views, so this hook returns false to the
        // base class.
        return false;
    }
}
