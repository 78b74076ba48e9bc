/*
 * Runs one client form in three modes chosen by the Params JSON passed as an intent extra: adding
 * a client, editing a client, or promoting (推介) a client to a project. onViewBefore parses the
 * extra, creates or adopts the ClientPoolViewModel and binds it with the project and post view
 * models. onView then sets the title and, when promoting, imports the given project and client and
 * looks up the intention-project list. Clicks on the bound view model come back through onClick,
 * which opens pickers, the photo flow, the contact dialog or save. Save posts add/edit data to
 * AddOrUpdateCustomers, or checks the phone and posts to TuiJie. mParams, mClientViewModel and
 * photoId2 are shared by almost every method, so onViewBefore has to assign them first.
 */
package com.evlenor.tmh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.android.util.OnDialogListener
import com.android.util.SharedPreferenceUtils
import com.android.util.StringUtil
import com.android.util.UIUtil
import com.android.view.HEditText
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.BGYVolley
import com.evlenor.frame.BaseActivityForWhite
import com.evlenor.frame.Constant
import com.evlenor.frame.HWebViewActivity
import com.evlenor.frame.MyApplication
import com.evlenor.frame.Url
import com.evlenor.model.Area
import com.evlenor.model.BaseViewModel
import com.evlenor.model.ClientPoolViewModel
import com.evlenor.model.MyLocation
import com.evlenor.model.PostViewModel
import com.evlenor.model.ProjectViewModel
import com.evlenor.model.User
import com.evlenor.model.WebViewConfig
import com.evlenor.service.GalleryUtil
import com.evlenor.service.HouseService2
import com.evlenor.service.UtilTools
import com.evlenor.service.WeiXinService
import com.evlenor.service.promise.Promise
import com.evlenor.service.promise.Results
import com.evlenor.tmh.base.BaseConstance
import com.evlenor.tmh.base.BuriedPointConstance
import com.evlenor.tmh.databinding.ActivityClientPool2Binding
import com.evlenor.tmh.net.BiConsumer
import com.evlenor.tmh.net.HttpResult
import com.evlenor.tmh.net.UploadUtil
import com.evlenor.utils.SystemUtils
import com.evlenor.view.CheckHiddenTelDialog
import com.evlenor.view.PermissionDialog
import com.evlenor.view.WechatContactDialog
import com.bumptech.glide.Glide
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import com.lidroid.xutils.util.LogUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import de.greenrobot.event.EventBus
import java.io.File
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject
import wg.lhw.gallery.common.GalleryCallback
import wg.lhw.gallery.model.LocalMedia

/**
 * 新增/编辑客户及推介客户
 */

class ClientPoolActivity : BaseActivityForWhite(), BaseViewModel.OnClickListener<ClientPoolViewModel>, HttpResult {
    /**
     * File id of the second photo. It is set to BaseConstance.FILE_DEFAULT_ID by the dfbq checkbox
     * or to the uploaded fielId by veriFace, and cleared by photo removal. When it is non-empty,
     * promoteRequest sends it as FaceVerifyFileId instead of the client's photoId.
     */
    private var photoId2 = ""
    class Params {
        @Expose
        var clientVM: ClientPoolViewModel? = null;
        @Expose
        var projectVM: ProjectViewModel? = null;
        @Expose
        var type = 0;
        /**
         * Id of the Promise that a caller waits on. refresh resolves it and onDestroy rejects it
         * with Results.Cancel.
         */
        @Expose
        var promiseId: Long = -1;
        /**
         * Only read by the tracking event sent from onPause in promote mode.
         */
        @Expose
        var roomId: String? = "";
    }

    /**
     * 意向项目名称与ID
     */
    var projectAreaName = ""
    var projectId = ""

    /**
     * Currently chosen project and post. They are bound to the layout, filled by importProject and
     * importPost, and read when building request maps.
     */
    private val mProjectViewModel = ProjectViewModel();
    private val mPostViewModel = PostViewModel();

    lateinit var mBinding: ActivityClientPool2Binding;
    lateinit var mClientViewModel: ClientPoolViewModel;
    /**
     * Assigned in onViewBefore from EXTRA_PARAMS. Nearly every later method branches on its type.
     */
    private lateinit var mParams: Params;

    /**
     * Reloads vPhoto with Glide whenever the client view model reports property id 55, so a
     * photoUrl set elsewhere shows up without further calls. onView registers it after the first
     * image load.
     */
    private val mOnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (propertyId == 55) {
                Glide.with(this@ClientPoolActivity)
                        .load(mClientViewModel.photoUrl)
                        .into(mBinding.vPhoto);
            }
        }
    }

    /**
     * FLAG_SECURE is set before super.onCreate for every user except one specific handset number,
     * and also when no user is logged in. The light status bar flag is applied only on API 23 (M)
     * and above, where that constant exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 非指定账号禁止截屏
        if (User.getUser() != null) {
            if ("13000000000" != User.getUser()!!.handTel) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 浅色状态栏
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
    }

    override fun onViewAfter() {

    }

    /**
     * Inflates the binding, wires the checkbox, parses the extras and picks the view model for the
     * mode. Any exception here, such as a missing clientVM in edit mode or a type matching none of
     * the three modes (mClientViewModel then stays uninitialized), shows "参数错误" and finishes the
     * activity.
     */
    override fun onViewBefore(): Boolean {
        try {
            mBinding = DataBindingUtil.setContentView<ActivityClientPool2Binding>(this, R.layout.activity_client_pool2);
            // Appends the clientsTips2 string on a new line below the text the layout already
            // gives the tips view.
            mBinding.tips.text = mBinding.tips.text.toString() + "\n" + resources.getString(R.string.clientsTips2);

            // This listener fires only when the user toggles the box, and mClientViewModel is
            // assigned further down by then. It refreshes binding ids 73 and 68 so the views bound
            // to the client re-read the changed value.
            mBinding.dfbq.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    photoId2 = BaseConstance.FILE_DEFAULT_ID;
                } else {
                    photoId2 = "";
                }
                mClientViewModel.photoId2 = photoId2;
                mBinding.client?.notifyPropertyChanged(73)//通知这个字段改变了
                mBinding.client?.notifyPropertyChanged(68)
            }

            val extrasStr = intent.getStringExtra(EXTRA_PARAMS);
            mParams = sGson.fromJson<Params>(extrasStr);

            // Add and promote start from a fresh view model, with type 0 and 2. Edit adopts the
            // passed clientVM with type 1, runs checkTelHidden on it and copies it into
            // mProjectViewModel so the chosen project shows in the form.
            when (mParams.type) {
                TYPE_ADD -> {
                    // 新增
                    mClientViewModel = ClientPoolViewModel();

                    mClientViewModel.type = 0;
                    mClientViewModel.canHiddenTel = true;
                }
                TYPE_EDIT -> {
                    // 编辑
                    mClientViewModel = mParams.clientVM!!;

                    mClientViewModel.type = 1;
                    mClientViewModel.canHiddenTel = true;
                    mClientViewModel.checkTelHidden();

                    mProjectViewModel.copy(mClientViewModel);
                }
                TYPE_PROMOTE -> {
                    // 推介
                    mClientViewModel = ClientPoolViewModel();

                    mClientViewModel.type = 2;
                    mClientViewModel.canHiddenTel = true;
                }
            }
            //  设置证件校验
            mClientViewModel.idCardModel = mBinding.vIdCard.viewModel;

            mBinding.client = mClientViewModel;
            mBinding.project = mProjectViewModel;
            mBinding.post = mPostViewModel;
        } catch (e: Exception) {
            UIUtil.showToast(ctx, "参数错误");
            finish();
        }
        return false;
    }

    /**
     * All three modes allow an incomplete id card. In edit mode, checkComplete runs on the stored
     * idCard so the view starts in the matching state.
     */
    override fun onView() {
        when (mParams.type) {
            TYPE_ADD -> {
                mBinding.vAppBar.title = getString(R.string.activity_client_pool_title_add);
                mBinding.vIdCard.canIncomplete = true;
            }
            TYPE_EDIT -> {
                mBinding.vAppBar.title = getString(R.string.activity_client_pool_title_edit);
                mBinding.vIdCard.canIncomplete = true;
                mParams.clientVM?.let { mBinding.vIdCard.checkComplete(it.idCard) };
            }
            TYPE_PROMOTE -> {
                mBinding.vAppBar.title = getString(R.string.activity_client_pool_title_promote);
                mBinding.vIdCard.canIncomplete = true;

                // 推介复制意向项目
                importProject(mParams.projectVM);
                fetchIntentionList(this, mParams.projectVM?.id.toString())

                // 推介复制/导入客户
                importClient(mParams.clientVM);
            }
        }

        // Shows any existing photo first, then registers the change callback and routes layout
        // clicks on the view model to onClick(view, vm).
        Glide.with(this)
                .load(mClientViewModel.photoUrl)
                .into(mBinding.vPhoto);

        mClientViewModel.addOnPropertyChangedCallback(mOnPropertyChangedCallback);
        mClientViewModel.setOnClickListener(this);

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onClick(view: View?, vm: ClientPoolViewModel)
    {
        when (view?.id) {
            R.id.v_project -> {

                // Remembers the picked project's name and id for a later contact import, then
                // copies the project into the form and shows the hidden-number tip if it applies.
                ChooseListActivity.startIntentionAsync(this)
                        .then { data ->

                            val projectVM = Results.parseData<ProjectViewModel?>(data);
                            if (projectVM != null) {
                                projectAreaName = projectVM.name
                                projectId = projectVM.id

                                importProject(projectVM);
                                checkAndShowTips();
                            }
                        }.exec();
            }
            R.id.v_post -> {

                // Passes the client's current intentionProjectId to the post picker, then copies
                // the chosen post into the form.
                ChooseListActivity.startPostAsync(this, vm.intentionProjectId)
                        .then { data ->
                            val postVM = Results.parseData<PostViewModel?>(data);
                            if (postVM != null) {
                                importPost(postVM);
                            }
                        }.exec();
            }
            R.id.v_photo2//点击头像
            -> {
                LogUtils.i("zzzzzv_photo.click")
                // With no photoUrl and no photoId2, this starts the upload flow, and its result
                // string goes to veriFace. Otherwise it previews the image in HWebViewActivity:
                // photoUrl is preferred, and if only photoId2 = "abc" is set, the URL becomes
                // Url.WDPREVIEW + "abc".
                if (mClientViewModel.photoUrl.length == 0 && !StringUtil.isNotNullOrEmpty(photoId2)) {
                    uploadPhoto(BiConsumer <String> { result, _ -> veriFace(result) });
                } else {
                    val intent = Intent(this, HWebViewActivity::class.java);
                    var str: String;

                    if (StringUtil.isNotNullOrEmpty(mClientViewModel.photoUrl)) {
                        str = mClientViewModel.photoUrl;
                    } else {
                        str = Url.WDPREVIEW +photoId2;
                    }
                    intent.putExtra("URL", str);
                    startActivity(intent);
                }
            }
            R.id.v_photo_remove -> {

                // On confirm, restores the add-photo placeholder, hides the remove button and
                // clears photoId, photoId2 and photoUrl. The next photo click then starts an
                // upload instead of a preview.
                UIUtil.showAskDialog(this, getString(R.string.activity_client_pool_remove_photo_confirm), object : OnDialogListener() {
                    override fun onConfirmClick() {
                        Glide.with(this@ClientPoolActivity)
                                .load(R.drawable.photoadd)
                                .into(findViewById<ImageView>(R.id.v_photo) as ImageView)
                        val photoRemove = findViewById<ImageView>(R.id.v_photo_remove)
                        photoRemove.setVisibility(View.GONE);
                        // 移除客户照片
                        mClientViewModel.photoId = "";

                        //移除翻露身份证
                        photoId2 = "";
                        mClientViewModel.photoId2 = photoId2;
                        mClientViewModel.photoUrl = ""
                    }
                });
            }
            R.id.v_quote -> {


                // Contact import. The picked contact comes back through onActivityResult with
                // request code 2.
                var dialog = WechatContactDialog(this.ctx,
                        getString(R.string.reference_customer_resource),
                        getString(R.string.read_address_book),
                        ClientPoolDialogListener(this)
                );
                dialog.window!!.decorView.setPadding(0, 0, -3, 0)
                dialog.show()
                dialog.setCancelable(true);

            }

            R.id.v_save -> {

                // 保存客户
                if (User.getUser() != null) {

                    // Users whose role is "C" get a join-company dialog instead of saving. The
                    // positive button opens CompanyDetailActivity when joinStatus is "1" and
                    // FindCompanyActivity otherwise, and the return skips save.
                    if ("C" == User.getUser()!!.role) {
                        var dialog = PermissionDialog(ctx as Activity,
                                getString(R.string.you_have_not_join_any_store),
                                getString(R.string.apply_to_join_the_company),
                                getString(R.string.not_now),
                                object : PermissionDialog.DiaClickListener {
                                    override fun positiveButton() {
                                        if ("1" == User.getUser()!!.joinStatus) {
                                            startActivity(Intent(ctx, CompanyDetailActivity::class.java));
                                        } else {

                                            startActivity(Intent(ctx, FindCompanyActivity::class.java));
                                        }

                                    }

                                    override fun negativeButton() {

                                    }
                                }
                        );
                        dialog.setConfrim(getString(R.string.apply_to_join_the_company));
                        dialog.setCancel(getString(R.string.not_now));
                        dialog.show();
                        return
                    }
                }
                save();
            }
            R.id.v_hidden_tel -> {

                // In promote mode, turning the hidden number on shows an info message.
                if (mParams.type == TYPE_PROMOTE && vm.hiddenTel) {
                    UIUtil.showInfo(this, getString(R.string.hidden_tel_zc_tips))
                }

            }
        }
    }

    /**
     * Copies the identity fields of clientVM into the form, but keeps this activity's own photoId2
     * rather than the source's. The id card is written to the view model, to the edit text and to
     * the view text, then checkComplete advances the view's state. The client's intentionProjectId
     * is then searched in the intention list, and a match is imported again.
     */
    fun importClient(clientVM: ClientPoolViewModel?) {
        if (clientVM != null) {
            mClientViewModel.intentionProjectId = "";
            mClientViewModel.intentionProject = "";
            mClientViewModel.intentionProjectDisplay = "";

            mClientViewModel.name = clientVM.name;
            mClientViewModel.tel = clientVM.tel;
            mClientViewModel.telHeader = clientVM.telHeader;
            mClientViewModel.telFooter = clientVM.telFooter;
            mClientViewModel.idCard = clientVM.idCard;
            mClientViewModel.photoId = clientVM.photoId;
            mClientViewModel.photoUrl = clientVM.photoUrl;
            mClientViewModel.photoId2 = photoId2;//翻露身份证
            mClientViewModel.remark = clientVM.remark;
            mBinding.vIdCard.viewModel.idCard = clientVM.idCard
            mBinding.vIdCard.viewModel.completeEmpty = TextUtils.isEmpty(clientVM.idCard);
            mClientViewModel.checkTelHidden();
            mBinding.vIdCard.findViewById<HEditText>(R.id.idCardCompleteEdit).setText(clientVM.idCard)
            // 回显编辑框号码
            mBinding.vIdCard.text = clientVM.idCard;
            // 触发下一步状态
            mBinding.vIdCard.checkComplete(clientVM.idCard);

            fetchIntentionList(this, clientVM.intentionProjectId)
        }
    }

    /**
     * Copies the project into mProjectViewModel and pastes it into the client. In promote mode,
     * canHiddenTel follows the project, and showPost is true only when post parses to a number
     * above 1. For example, "2" gives true, "1" gives false, and "" throws and gives false.
     */
    private fun importProject(projectVM: ProjectViewModel?) {
        if (projectVM != null) {
            mProjectViewModel.copy(projectVM);
            projectVM.paste(mClientViewModel);

            if (mParams.type == TYPE_PROMOTE) {
                mClientViewModel.canHiddenTel = projectVM.getCanHiddenTel();
                try {
                    mClientViewModel.showPost = projectVM.post.toInt() > 1
                } catch (e: Exception) {
                    mClientViewModel.showPost = false
                }

            }
        }
    }

    /**
     * Same copy-then-paste pattern as importProject, applied to the chosen post.
     */
    private fun importPost(postVM: PostViewModel?) {
        if (postVM != null) {
            mPostViewModel.copy(postVM);
            postVM.paste(mClientViewModel);
        }
    }

    /**
     * The WeChat API is created and registered before the mode checks, so this happens on every
     * call. Add mode stops with a save-first message. Promote mode with no photo opens the
     * gallery, and the chosen image is uploaded by getCallback. Every other case shares a link to
     * a WeChat chat session.
     */
    private fun uploadPhoto(consumer: BiConsumer<String>) {

        MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false);
        MyApplication.api!!.registerApp(Constant.weiChatAPPId);

        if (mParams.type == TYPE_ADD) {
            UIUtil.showInfo(this, getString(R.string.activity_client_pool_need_save));
            return;
        }

        if (mParams.type == TYPE_PROMOTE) {
            if (mClientViewModel.photoUrl.length == 0) {
                GalleryUtil.chooseSingOnlyPhoto(this, 1, 1, true, getCallback(consumer, false))
                return
            }
        }

        // 如果安装微信, 后续直接分享链接
        if (!UtilTools.isWechatInstalled(this)) {
            UIUtil.showInfo(this, getString(R.string.need_wechat));
            return;
        }

        // The client id is run through StringUtil.getDESedeEncode with Url.DESkey and Url.DESIV,
        // then URL-encoded so it can sit in the query string.
        val virtualParameter: String = URLEncoder.encode(StringUtil.getDESedeEncode(mClientViewModel.id.toString(), Url.DESkey, Url.DESIV));
        var aliveCheckHtml = "";

        // Without a WebViewConfig, the shared link is only "?id=" followed by the encoded id.
        if (WebViewConfig.getConfig() != null) {
            aliveCheckHtml = WebViewConfig.getConfig().aliveCheckHtml;
        }

        WeiXinService.shareURLToWX(this, MyApplication.api, aliveCheckHtml + "?id=" + virtualParameter
                , getString(R.string.activity_client_pool_upload_photo_title)
                , getString(R.string.activity_client_pool_upload_photo_content)
                , "",
                false,
                SendMessageToWX.Req.WXSceneSession);

    }

    /**
     * Uses only the first chosen media item. In PDF mode, the extension is taken from the last dot
     * and compared ignoring case, so "/x/a.PDF" gives ".PDF" and is accepted. A path with no dot
     * gets the PDF-type toast. Both modes upload to WebViewConfig's tuiJieVeriFace and pass the
     * server's reply to consumer.
     */
    private fun getCallback(consumer: BiConsumer<String>, isPDF: Boolean): GalleryCallback {
        return object : GalleryCallback {
            override fun callback(medias: List<LocalMedia>) {
                val path = medias[0].getPath();
                if (isPDF) {
                    var index = path.lastIndexOf(".");
                    if (index >= 0) {

                        var fileName = path.substring(index);
                        if (".pdf".equals(fileName, ignoreCase = true)) {
                            if (WebViewConfig.getConfig() != null) {
                                var url = WebViewConfig.getConfig().tuiJieVeriFace;

                                UploadUtil.uploadFile(this@ClientPoolActivity, url, File(path), true, consumer);
                            } else {
                                UIUtil.showToast(ctx, getString(R.string.please_upload_pdf_type_file))
                            }
                        }
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.please_upload_pdf_type_file))
                    }

                } else {
                    if (WebViewConfig.getConfig() != null) {
                        var url = WebViewConfig.getConfig().tuiJieVeriFace;
                        UploadUtil.uploadFile(this@ClientPoolActivity, url, File(path), true, consumer);
                    }
                }
            }
        }
    }

    /**
     * Expects JSON with ret, err and fielId. When ret is "0", fielId becomes photoId2 on both the
     * activity and the view model, and is shown through loadImage, which also reveals the remove
     * button. Any other ret toasts err when it is non-empty. Unparseable text shows the generic
     * network-failure toast.
     */
    private fun veriFace(result: String) {
        LogUtils.i("zzzzzTuiJieVeriFac=" + result);
        try {

            val j = JSONObject(result);
            val ret: String = j.optString("ret");//是否成功信息，0为成功，其他为失败
            val err: String = j.optString("err");//在ret不为0的情况下失败信息
            if ("0" == ret) {
                var fielId: String = j.optString("fielId");
                photoId2 = fielId;
                mClientViewModel.photoId2 = fielId;
                LogUtils.i("zzzzzphotoId22222=" + mClientViewModel.photoId2);
                var photoImage = findViewById<ImageView>(R.id.v_photo) as ImageView;
                var photoRemove = findViewById<ImageView>(R.id.v_photo_remove) ;
                loadImage(photoImage, fielId, "", photoRemove);
            } else {
                if (StringUtil.isNotNullOrEmpty(err)) {
                    UIUtil.showToast(ctx, err)
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace();
            UIUtil.showToast(ctx, getString(R.string.pub_fail_net))
        }
    }

    /**
     * 保存客户
     */
    private fun save() {
        // Add and edit go straight to AddOrUpdateCustomers. Promote first checks the phone number
        // in checkAndPromote.
        when (mParams.type) {
        // 新增
            TYPE_ADD -> clientRequest("Add", mClientViewModel, mProjectViewModel);
            TYPE_EDIT -> clientRequest("Edit", mClientViewModel, mProjectViewModel);
            TYPE_PROMOTE -> checkAndPromote(mClientViewModel, mProjectViewModel);
        }
    }

    /**
     * 校验并提示隐号
     */
    private fun checkAndShowTips() {
        // Only acts in promote mode. When the chosen project allows hidden numbers and the client
        // has hiddenTel on, it shows the hidden_tel_tips message.
        LogUtils.i("zzzzzmParams.type=" + mParams.type)
        if (mParams.type != TYPE_PROMOTE) {
            return;
        }

        if (mProjectViewModel.getCanHiddenTel()) {
            if (mClientViewModel.hiddenTel) {
                // 当前推介必需隐号
                UIUtil.showInfo(this, getString(R.string.hidden_tel_tips))
            }
        } else {
            if (!mClientViewModel.isTelValid) {
            }
        }
    }

    /**
     * An empty picId does nothing and leaves `gone` as it was. A type of "pdf" shows the PDF icon.
     * An id containing "http" is loaded as a URL, and any other id is prefixed with Url.WDPREVIEW,
     * so "123" loads Url.WDPREVIEW + "123". Every non-empty id makes `gone` visible.
     */
    private fun loadImage(img: ImageView, picId: String, type: String, gone: View) {

        if (!TextUtils.isEmpty(picId)) {
            if ("pdf" == type) {
                Glide.with(this).load(R.drawable.pdf).into(img)
            } else if (picId.contains("http")) {
                Glide.with(this).load(picId).into(img)
            } else {
                Glide.with(this).load(Url.WDPREVIEW + picId).into(img)
            }
            gone.visibility = View.VISIBLE
        }


    }

    override fun onDestroy() {
        try {
            // Rejects the caller's Promise with Cancel when the screen closes. Exceptions are
            // ignored, which also covers mParams never having been assigned.
            Promise.reject(mParams.promiseId, Results.Cancel())
        } catch (e: Exception) {

        }

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        //埋点
        if (mParams.type == TYPE_PROMOTE) {
            BuriedPointConstance.buriedEvent(this, "P00226", resources.getString(R.string.wytj_page), "E00014", false, this::class.java.name, "", "", mProjectViewModel.id, mParams.roomId, "")
        }
    }

    /**
     * 客户Request

     * @param type     add or edit
     * *
     * @param viewModel
     * *
     * @param projectViewModel
     */
    private fun clientRequest(type: String, viewModel: ClientPoolViewModel, projectViewModel: ProjectViewModel) {
        // Builds the form map for add or edit, and only Edit carries Id. A hidden number is sent
        // masked: telHeader "138" and telFooter "5678" give "138****5678".
        val map = HashMap<String, String?>();
        map.put("Action", type);
        if (type == "Edit")
            map.put("Id", viewModel.id.toString());
        if (viewModel.hiddenTel)
            map.put("CstHandTel", viewModel.telHeader + "****" + viewModel.telFooter);
        else
            map.put("CstHandTel", viewModel.tel);
        map.put("CstName", viewModel.name);
        map.put("IdCard", viewModel.idCard);
        map.put("Remark", viewModel.remark);
        map.put("Saler", User.getUser()!!.name);
        map.put("SalerId", User.getUser()!!.userID);
        map.put("areaid", projectViewModel.id);
        map.put("File", viewModel.photoUrl)
        map.put("FileID", viewModel.photoId)
        var url = ""
        // The isFx preference picks the server: "0" uses saleInterface_wd, and any other value,
        // including a missing one, uses saleInterface.
        when (SharedPreferenceUtils.getPrefString(ctx, "isFx")) {
            "0" -> url = Url.saleInterface_wd
            else -> url = Url.saleInterface
        }
        BGYVolley.startRequest(ctx,
                url + "/AddOrUpdateCustomers",
                UtilTools.getNetMap(ctx, map, true),
                Response.Listener<String> { s ->
                    if (HouseService2.isSuccessForDialog(ctx, s, getString(R.string.pub_success_hand))) {
                        // Result code 1015 matches the request code that start uses with
                        // startActivityForResult.
                        setResult(1015);
                        finish();
                    }
                }, Response.ErrorListener { volleyError ->
            handleFetchError(volleyError)
        })
    }

    /**
     * 检测并推介

     * @param clientPoolViewModel
     * *
     * @param projectViewModel
     */
    private fun checkAndPromote(clientPoolViewModel: ClientPoolViewModel, projectViewModel: ProjectViewModel) {
        // A hidden number goes through CheckHiddenTelDialog with the masked number. The dialog's
        // data becomes the number to send (a non-String gives ""). A "CANCEL" result stays silent,
        // and other failures toast their msg.
        val companyId = User.getUser()!!.companyID

        if (clientPoolViewModel.hiddenTel) {
            // 隐号校验
            val tel = clientPoolViewModel.telHeader + "****" + clientPoolViewModel.telFooter
            val params = CheckHiddenTelDialog.Params(tel, projectViewModel.name, companyId, projectViewModel.id);
            CheckHiddenTelDialog.startAsync(this, params)
                    .then { data ->
                        // 验证成功
                        val verifyTel = data as? String ?: ""

                        promoteRequest(verifyTel, companyId, clientPoolViewModel, projectViewModel)
                    }
                    .catch_ {
                        when (it.result) {
                            "CANCEL" -> {

                            }
                            else -> UIUtil.showToast(ctx, it.msg);
                        }
                    }.exec();
        } else {
            // 检测9位以上数字
            if (!"^\\d{9,}$".toRegex().matches(clientPoolViewModel.tel)) {
                UIUtil.showToast(ctx, getString(R.string.wrong_format_of_phone_number))
                return
            }
            val tel = clientPoolViewModel.tel
            promoteRequest(tel, companyId, clientPoolViewModel, projectViewModel)
        }
    }

    /**
     * 推介

     * @param tel
     * *
     * @param clientPoolViewModel
     * *
     * @param projectViewModel
     */
    private fun promoteRequest(tel: String, companyId: String, clientPoolViewModel: ClientPoolViewModel, projectViewModel: ProjectViewModel) {
        // Builds the TuiJie form. Location fields are added only when MyLocation has a location.
        val map = HashMap<String, String?>();
        map.put("CstTel", tel);
        map.put("AreaName", projectViewModel.name);
        map.put("CstName", clientPoolViewModel.name);
        if (StringUtil.isNotNullOrEmpty(photoId2)) {//翻露身份证
            map.put("FaceVerifyFileId", photoId2);
        } else {
            map.put("FaceVerifyFileId", clientPoolViewModel.photoId);
        }
        map.put("CstCardId", clientPoolViewModel.idCard);
        map.put("TjrId", companyId);//传经纪公司
        map.put("QdSalerId", User.getUser()!!.userID);//传经纪人Id
        map.put("TjMemo", clientPoolViewModel.remark);
        map.put("BaoTuanAreaName", mPostViewModel.projectName);
        map.put("AreaId", projectViewModel.id);
        val location = MyLocation.getMyRealLocation();
        if (location != null) {
            map.put("Lng", location.log);
            map.put("Lat", location.lat);
            map.put("Province", location.province);
            map.put("City", location.city);
            map.put("Town", location.town);
            map.put("District", location.district);
            map.put("Addr", location.address);
        }
        var url = ""
        // isFx "1" (分销) uses saleInterface and adds AgentSalesType when fx_type is non-empty. Any
        // other value, including a missing one, uses saleInterface_wd.
        when (SharedPreferenceUtils.getPrefString(ctx, "isFx")) {
            "1" -> {//分销
                url = Url.saleInterface
                if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(this, "fx_type"))) {
                    var agentSalesType = SharedPreferenceUtils.getPrefString(this, "fx_type");
                    map.put("AgentSalesType", agentSalesType);
                } else {
                    url = Url.saleInterface
                }
            }
            else -> url = Url.saleInterface_wd
        }

        LogUtils.i("zzzzTuiJie_map=" + map);
        BGYVolley.startRequest(ctx, url + "/TuiJie"
                , UtilTools.getNetMap(ctx, map, true)
                , ClientPoolPromoteRequestListener(this)
                , Response.ErrorListener { volleyError -> handleFetchError(volleyError) });
    }

    /**
     * Toasts success, posts two string events on the default EventBus and resolves the caller's
     * Promise. When qhRadio is checked, it calls CheckCarService on saleInterface_wd with the
     * user, company and intention project, and hands customerId to ClientPoolRefreshListener.
     * Otherwise it finishes at once.
     */
    fun refresh(customerId: String) {
        UIUtil.showToast(ctx, getString(R.string.promote_success))
        EventBus.getDefault().post("FHTPROMOTEINFO");
        EventBus.getDefault().post("CLOSE_APPLY_SUCCESS_ACTIVITY");
        Promise.resolve(mParams.promiseId);
        if (mBinding.qhRadio.isChecked) {
            val param = HashMap<String, String>();
            param.put("tel", SystemUtils.getUserPhoneStr())
            param.put("companyId", SystemUtils.getCompanyIDStr())
            param.put("projectId", mClientViewModel.intentionProjectId)
            param.put("userId", SystemUtils.getUserIdStr())
            val url = Url.saleInterface_wd
            LogUtils.i("zzzzTuiJie_map=" + param)
            BGYVolley.startRequest(ctx, url + "/CheckCarService"
                    , UtilTools.getNetMap(ctx, param, true)
                    , ClientPoolRefreshListener(this, customerId)
                    , Response.ErrorListener { volleyError -> handleFetchError(volleyError) });
        } else {
            finish();
        }
    }


    /**
     * 意向项目列表

     * @param ctx
     */
    private fun fetchIntentionList(ctx: android.content.Context = this, proId: String) {
        // isFx "0" asks saleInterface_wd for page 1 with up to 3000 entries. Otherwise
        // saleInterface is used, and AgentSalesType is added when fx_type is set. The same user
        // and company fields are sent in both cases.
        val map = HashMap<String, String?>();
        map["UserId"] = User.getUser()!!.userID;
        map["LicenseNo"] = User.getUser()!!.companyID
        var url = ""
        if (SharedPreferenceUtils.getPrefString(ctx, "isFx") == "0") {
            map["PageIndex"] = "1"
            map["PageSize"] = "3000"
            url = Url.saleInterface_wd
        } else {
            map["LicenseNo"] = User.getUser()!!.companyID
            if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(this, "fx_type"))) {
                val agentSalesType = SharedPreferenceUtils.getPrefString(this, "fx_type");
                map.put("AgentSalesType", agentSalesType);
            }
            url = Url.saleInterface
        }
        BGYVolley.startRequest(ctx, url + "/GetClassIntentArea", UtilTools.getNetMap(ctx, map, true), Response.Listener<String> { s ->
            val projects = HouseService2.getPackage(s);
            if (HouseService2.isSuccessForDialog(ctx, s, "")) {
                val projectList = ArrayList<ProjectViewModel>()
                // 解析区域案场
                val classIntentTypeProject = object : TypeToken<ArrayList<ProjectViewModel>>() {}.getType();
                // The payload is a list of regions, each holding projects. It is flattened in
                // order, the first project of each region gets the region's title and the last
                // gets isLast. For example, A:[p1,p2], B:[p3] gives [p1,p2,p3], with p1 titled A,
                // p3 titled B, and p2 and p3 marked last.
                var regionProjects = Gson().fromJson(projects, classIntentTypeProject) as ArrayList<ProjectViewModel>

                val realProjects = ArrayList<ProjectViewModel>()
                for (ri in 0..regionProjects.size - 1) {
                    val typetitle = regionProjects[ri].getTitle()
                    if (regionProjects[ri] != null && regionProjects[ri].getProjects() != null && regionProjects[ri].getProjects().size > 0) {
                        for (ai in 0..regionProjects[ri].getProjects().size - 1) {
                            regionProjects[ri].getProjects()[0].setTitle(typetitle)//项目添加title属性
                            regionProjects[ri].getProjects()[regionProjects[ri].getProjects().size - 1].isLast = true
                            realProjects.add(regionProjects[ri].getProjects()[ai])
                        }
                    }
                }

                // The first project whose id equals proId is imported into the form and the
                // hidden-number tip is checked. When none matches, the shown project names are
                // cleared.
                var hasProject = false;
                for (project in realProjects) {
                    if (project.id == proId) {
                        hasProject = true;
                        importProject(project);
                        checkAndShowTips();
                        break;
                    }
                }
                if (!hasProject) {
                    mProjectViewModel.name = ""
                    mProjectViewModel.name2 = "";
                }
            }
        },
                ClientPoolFetchIntentionListErrorListener)
    }

    /**
     * 对Error进行统一提示

     * @param err
     */
    private fun handleFetchError(err: VolleyError) {
        // Shows no_network when there is no connection and the generic failure message otherwise,
        // whatever the VolleyError is.
        if (!HouseService2.isNetworkConnected(ctx)) {
            UIUtil.showToast(ctx, getString(R.string.no_network))
        } else {
            UIUtil.showToast(ctx, getString(R.string.pub_fail_net))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles the contact pick (request 2, result 1). Dashes and spaces are stripped from the
        // number, so "138-1234 5678" becomes "13812345678". The remembered project id is attached
        // so that importClient's lookup imports that project again.
        if (requestCode == 2 && resultCode == 1) {


            var name = data?.getStringExtra("contactName") ?: ""
            var tel = data?.getStringExtra("contactNumber") ?: ""
            var replace = tel.replace("-", "")
            var replace1 = replace.replace(" ", "")

            var clientVM = ClientPoolViewModel();
            clientVM.name = name.toString();
            clientVM.tel = replace1;
            clientVM.intentionProject = projectAreaName;
            clientVM.intentionProjectId = projectId;
            importClient(clientVM);
            mBinding.client?.notifyPropertyChanged(68)
        }
    }

    override fun onClick(v: View?) {

    }

    companion object {

        const val EXTRA_PARAMS = "EXTRA_PARAMS";

        /**
         * Mode values stored in Params.type. onViewBefore, onView, save and others branch on them.
         */
        private const val TYPE_ADD = 0;
        private const val TYPE_EDIT = 1;
        private const val TYPE_PROMOTE = 2;

        private val sGson = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        /**
         * 启动新增
         */
        fun startAddAsync(context: Context): Promise {
            val function = ClientPoolStartAddAsync(context);
            return Promise(function);
        }

        /**
         * 启动编辑
         */
        fun startEditAsync(context: Context, client: ClientPoolViewModel): Promise {
            val function = ClientPoolStartEditAsync(client, context);
            return Promise(function);
        }

        /**
         * 启动推介(特定项目)
         */
        fun startPromote(context: Context) {
            // Promotes with neither a project nor a client. The form starts empty, and the lookup
            // in onView gets the id "null".
            val params = Params();
            params.type = TYPE_PROMOTE;
            start(context, params);
        }

        fun startPromoteWithClient(context: Context, client: ClientPoolViewModel) {
            val params = Params();
            params.type = TYPE_PROMOTE;
            params.clientVM = client;
            start(context, params);
        }

        /**
         * 启动推介(项目推荐页)
         */
        fun startPromoteWithArea(context: Context, area: Area) {

            val params = Params();
            params.type = TYPE_PROMOTE;

            LogUtils.i("zzzzzzareaaaa=" + area.areaname);

            val gson = Gson();
            // Converts the Area into a ProjectViewModel by writing it to JSON and reading it back
            // with a plain Gson, so fields carry over by matching JSON names and @Expose plays no
            // part here.
            params.projectVM = gson.fromJson(gson.toJson(area));
            start(context, params);
        }

        /**
         * 启动推介(项目推荐页)，带房间ID
         */
        fun startPromoteWithArea(context: Context, area: Area, roomIdStr: String) {

            val params = Params();
            params.type = TYPE_PROMOTE;

            LogUtils.i("zzzzzzareaaaa=" + area.areaname);

            val gson = Gson();
            params.projectVM = gson.fromJson(gson.toJson(area));
            // Same as the two-argument version, with the room id kept for the onPause tracking
            // event.
            params.roomId = roomIdStr;
            start(context, params);
        }

        fun start(context: Context, params: Params) {
            val intent = Intent(context, ClientPoolActivity::class.java);
            intent.putExtra(EXTRA_PARAMS, sGson.toJson(params));

            // A non-Activity context must use FLAG_ACTIVITY_NEW_TASK and gets no result back. An
            // Activity starts the screen for result with request code 1015, which is also the
            // result code clientRequest sets on success.
            if (context !is Activity) {
                intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent);
            } else {
                context.startActivityForResult(intent, 1015);
            }
        }
    }


}
