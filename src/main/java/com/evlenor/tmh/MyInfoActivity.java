/*
 * Shows the signed-in user's profile: avatar, masked name, phone and ID number, and company
 * details. It also lets the user change the avatar or open the name editor. onCreate marks the
 * window secure unless the current user's phone equals one fixed number. onView fills the fields
 * from User.getUser(), and onViewAfter asks the sign-check service whether a user whose stored
 * isFx preference is not "1" is certified, then restyles the status view. Clicks and onDestroy go
 * through AspectJ aspects: each builds a join point from the static parts set in ajc$preClinit and
 * hands control to AopClickEvent or onDestroyAdvice before the real body runs. An avatar change
 * runs gallery pick, file upload, analysis of the upload reply, then uploadUserHeadImg, which
 * caches the new URL and posts REFRESH_MY_HEADIMAGE on EventBus.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.CheckIfCompleteSign;
import com.evlenor.model.User;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.net.BiConsumer;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 我的信息
 */
@ContentView(R.layout.activity_my_info)
public class MyInfoActivity extends BaseActivityForWhite{

	// AspectJ 切面使用的连接点
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;

	@ViewInject(R.id.actionbar)
	private RelativeLayout actionbar;

	@ViewInject(R.id.backBtn) //返回键
	private ImageButton backBtn;

	@ViewInject(R.id.head_image)//头像
	private ImageView head_image;

	@ViewInject(R.id.name)//姓名
	private TextView name;

	@ViewInject(R.id.phone_number)//手机号
	private TextView phonenumber;

	@ViewInject(R.id.company_account)//公司账号
	private TextView companyaccount;

	@ViewInject(R.id.company_name)//公司名称
	private TextView companyname;

	@ViewInject(R.id.id_card)//身份证号
	private TextView idcard;

	@ViewInject(R.id.authentic_status)//认证状态
	private TextView authentic_status;

	@ViewInject(R.id.company_account_ll)//公司账号布局
	private LinearLayout company_account_ll;

	@ViewInject(R.id.company_name_ll)//公司名称布局
	private LinearLayout company_name_ll;

	@ViewInject(R.id.id_card_lll)
	private LinearLayout id_card_lll;

	@ViewInject(R.id.head_image_ll)
	private LinearLayout head_imagell;

	@ViewInject(R.id.name_ll)
	private LinearLayout namell;

	@ViewInject(R.id.name_ll)
	LinearLayout name_ll;

	@ViewInject(R.id.phone_number_ll)
	private LinearLayout phonenumberll;

	@ViewInject(R.id.name_arrow)
	private ImageView name_arrow;

	@ViewInject(R.id.title)
	private TextView title;
	/**
	 * Info value taken from the last upload reply; it is set before uploadUserHeadImg runs and
	 * read again in that method's reply callback to build the preview URL.
	 */
	private String id;
	private Intent intent;

	@Override
	protected boolean onViewBefore() {
		return false;
	}

	static {
		// Fills ajc$tjp_0 and ajc$tjp_1 once when the class loads, so onClick and onDestroy always
		// find their static parts set.
		ajc$preClinit();
	}
	@Override
	protected void onDestroy() {
		// super.onDestroy is not called here directly; it is reached only through onDestroyAdvice,
		// onDestroyBody and callSuperOnDestroy, after the aspect bookkeeping.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
		onDestroyAdvice(this, joinPoint, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * 除指定账号外禁止截屏
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {

		// Set before super.onCreate so the window carries the flag from the start; having no user
		// also sets it, because the null test short-circuits to true.
		if(User.getUser() == null || !"13800000000".equals(User.getUser().getHandTel())){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onView() {
		TopBarUtil.setTopStyle(this,R.color.white,true);
		// Everything below needs a current user; with none, the views keep their layout defaults.
		if(User.getUser() != null){
			// isFX users get company and ID rows, a disabled name row with no arrow and no status
			// badge; other users get the arrow and an enabled name row that opens
			// AlterMyInfoActivity.
			if(User.getUser().isFX){
				company_account_ll.setVisibility(View.VISIBLE);
				company_name_ll.setVisibility(View.VISIBLE);
				id_card_lll.setVisibility(View.VISIBLE);
				name_arrow.setVisibility(View.GONE);
				namell.setEnabled(false);
				companyaccount.setText(User.getUser().getCompanyID());
				companyname.setText(User.getUser().getCompanyName());
				authentic_status.setVisibility(View.GONE);
			}else{
				company_account_ll.setVisibility(View.GONE);
				company_name_ll.setVisibility(View.GONE);
				name_arrow.setVisibility(View.VISIBLE);
				namell.setEnabled(true);
			}

			refreshHeadImage();
			if(StringUtil.isNotNullOrEmpty(User.getUser().getName())){
				String nametemp = User.getUser().getName().trim();
				// Names longer than two characters keep the end visible: a four-character name
				// goes to hideInfo with 1 and 3, a two-character name with 1 and 2.
				if(nametemp.length()>2){
					String name1 = SystemUtils.hideInfo(nametemp,1,nametemp.length()-1);
					name.setText(name1);
				}else {
					String name1 = SystemUtils.hideInfo(nametemp,1,nametemp.length());
					name.setText(name1);
				}

			}else{
				// A null or empty name is written unchanged.
				name.setText(User.getUser().getName());
			}

			//隐藏身份证号
			if(StringUtil.isNotNullOrEmpty(User.getUser().getIDCardNo())){
				String IDCardNo = SystemUtils.hideIdCardNum(User.getUser().getIDCardNo());
				idcard.setText(IDCardNo);
			}else{
				// With no ID number, the row shows a starred form of the user ID instead.
				idcard.setText(UtilTools.getStarTel2(User.getUser().getUserID()));
			}

			// Only phones longer than four characters after trimming are masked, from 3 to
			// length−4; an 11-digit number gives hideID(tel, 3, 7). A shorter or null phone leaves
			// the view as it was.
			if(User.getUser().getHandTel() != null && User.getUser().getHandTel().trim().length() > 4){
				String HandTel = SystemUtils.hideID(User.getUser().getHandTel(),3,User.getUser().getHandTel().trim().length()-4);
				phonenumber.setText(HandTel);
			}
		}
	}

	@Override
	protected void onViewAfter() {
		// The certification check runs only when the stored isFx preference is not "1"; with no
		// current user it sends an empty UserId.
		if(!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
			String userId ="";
			if(User.getUser() != null){
				userId = User.getUser().getUserID();
			}
			Map<String, String> map = new HashMap<String, String>();
			map.put("UserId", userId);

			BGYVolley.startRequest(ctx, true, Url.saleInterface_wd + "/CheckIsCompleteSign", UtilTools.getNetMap(ctx, map,true), new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					// Parsing happens only after isSuccessForDialog accepts the reply; otherwise
					// the views are left unchanged.
					if(HouseService2.isSuccessForDialog(ctx,response,null)){
						Log.d("TAG","数据===:"+ HouseService2.getPackage(response));
						CheckIfCompleteSign coop = (CheckIfCompleteSign) JsonUtil.jsonToObject(HouseService2.getPackage(response), CheckIfCompleteSign.class);
						if(coop != null){
							// Certified: green badge, name editing locked, and an ID longer than
							// eight characters masked from 6 to length−4, so an 18-character ID
							// gives hideID(id, 6, 14).
							if(coop.isCertification()){
								authentic_status.setBackgroundResource(R.drawable.bg_alauthen_white);
								authentic_status.setText(getString(R.string.have_authentic));
								authentic_status.setTextColor(Color.parseColor("#30A690"));
								name_arrow.setVisibility(View.GONE);
								if(User.getUser().getIDCardNo() != null && User.getUser().getIDCardNo().trim().length() > 8){
									String IDCardNo = SystemUtils.hideID(User.getUser().getIDCardNo(),6,User.getUser().getIDCardNo().trim().length()-4);
									idcard.setText(IDCardNo);
								}
								name_ll.setEnabled(false);
								id_card_lll.setVisibility(View.VISIBLE);
							}else{
								// Not certified: the status view is shown with its layout text.
								authentic_status.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			},new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError) {
					// Failures only toast, choosing the message by whether the device has any
					// network.
					if(!HouseService2.isNetworkConnected(ctx)){
						UIUtil.showToast(ctx, getString(R.string.no_network));
					}else{
						UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
					}
				}
			});
		}
	}

	@Override
	@OnClick({R.id.backBtn,R.id.head_image,R.id.name_ll,R.id.phone_number_ll,R.id.id_card_lll})
	public void onClick(View v) {
		// Wraps (this, v, joinPoint) in a ClickClosure and gives it to the AopClickEvent aspect;
		// onClickBody runs only when the aspect proceeds through ClickClosure.run.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
		AopClickEvent aspectOf = AopClickEvent.aspectOf();
		Object[] objArray = new Object[]{this, v, joinPoint};
		aspectOf.annotationClick(new ClickClosure(objArray).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Real click handling; only the back button, the avatar and the name row have cases, and any
	 * other id does nothing.
	 */
	static final void onClickBody(MyInfoActivity myInfoActivity, View v, JoinPoint joinPoint) {
		switch (v.getId()) {
			case R.id.backBtn:
				myInfoActivity.finish();
				break;
			case R.id.head_image:
				// The consumer receives the upload reply text as path; only a non-empty reply is
				// analysed and sent on as the new head image.
				myInfoActivity.getCall((path, url) -> {
					//图片上传
					if (StringUtil.isNotNullOrEmpty(path)) {
						myInfoActivity.id = myInfoActivity.analysis(path);
						myInfoActivity.uploadUserHeadImg(myInfoActivity.id);
					}
				});
				break;

			case R.id.name_ll:
				myInfoActivity.intent = new Intent(myInfoActivity.ctx,AlterMyInfoActivity.class);
				myInfoActivity.startActivity(myInfoActivity.intent);
				break;

		}
	}

	/**
	 * Opens single-image selection; the chosen file is uploaded and its reply goes to consumer.
	 */
	public void getCall(BiConsumer<String> consumer) {
		GalleryUtil.chooseSing(this, getCallback(consumer));
	}

	private GalleryCallback getCallback(BiConsumer<String> callback) {
		return new GalleryCallback() {
			@Override
			public void callback(List<LocalMedia> mediaList) {
				// Only the first selected item is used; the file is sent with the compress flag
				// set when the gallery has not already compressed it.
				LocalMedia localMedia = mediaList.get(0);
				String path = localMedia.getPath();
				UploadUtil.uploadFile(MyInfoActivity.this, Url.UPLOADDOCUMENT, new File(path), !localMedia.isCompressed(), callback);
			}
		};
	}

	/**
	 * 从上传结果的 package 中取出 info
	 */
	private String analysis(String path) {
		// path is the JSON text of the upload reply, not a file path: its "package" field is
		// itself a JSON string whose "info" is returned, or "" when package is missing.
		JSONObject jsonObject = JSON.parseObject(path);
		JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("package"));
		String info = "";
		if (jsonObject1 != null) {
			info = jsonObject1.getString("info");
		}
		return info;
	}

	/**
	 * 上传头像
	 */
	public void uploadUserHeadImg(String id){
		// source is "tmh" when the isFx preference is "1", otherwise "WDTM"; with no current user,
		// the user and company IDs go as empty strings.
		String source = "";
		if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
			source = "tmh";
		}else{
			source = "WDTM";
		}
		request(getService(Api.class).uploadUserHeadImg(source, User.getUser() != null ? User.getUser().getUserID() : "", User.getUser() != null ? User.getUser().getCompanyID() : "", id), true, null, (s, throwable) -> {
			// The callback ignores s and throwable and decides on the field this.id alone. With a
			// non-empty id it shows the preview, saves the URL into the cached "user" JSON, toasts
			// and posts REFRESH_MY_HEADIMAGE to EventBus subscribers.
			if (StringUtil.isNotNullOrEmpty(this.id)) {
				ImageLoader.getInstance().displayImage(Url.WDPREVIEW + this.id, head_image, UtilTools.getOptions(true,true,R.drawable.avatar_s_m));
				User us =  User.getUser();
				if(us!=null){
					us.setHeadImage(Url.WDPREVIEW + this.id);
					SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(us));
				}
				UIUtil.showToast(ctx, getString(R.string.head_image_upload_succes));
				//发起事件
				EventBus.getDefault().post("REFRESH_MY_HEADIMAGE");
			}
		});

	}


	/**
	 * 刷新用户新头像
	 */
	public void  refreshHeadImage(){
		// A stored head image URL is loaded with Glide; without one, a bundled logo is chosen by
		// the isFx preference.
		if ((User.getUser() != null) && UtilTools.isNotEmptyString(User.getUser().getHeadImage())) {
			Glide.with(ctx).load(User.getUser().getHeadImage()).into(head_image);
		}else{
			if(!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
				head_image.setImageDrawable(getResources().getDrawable(R.drawable.logo_circle_wd));
			}else{
				head_image.setImageDrawable(getResources().getDrawable(R.drawable.logo_circle_fx));
			}
		}
	}


	@Override
	public void onEventMainThread(String msg) {
		// FHTREFRESHLIST redraws company rows, avatar, name and phone from the current user. Here
		// an ID longer than eight characters alone marks the user certified and is masked from 6
		// to length−2. The phone is masked from 4 to length−4, so 11 digits give hideID(tel, 4,
		// 7).
		if ("FHTREFRESHLIST".equals(msg)) {
			if(User.getUser() != null){
				if(User.getUser().isFX){
					company_account_ll.setVisibility(View.VISIBLE);
					company_name_ll.setVisibility(View.VISIBLE);
					companyaccount.setText(User.getUser().getCompanyID());
					companyname.setText(User.getUser().getCompanyName());
				}else{
					company_account_ll.setVisibility(View.GONE);
					company_name_ll.setVisibility(View.GONE);
				}
				refreshHeadImage();
				String nametemp = User.getUser().getName();
				if(StringUtil.isNotNullOrEmpty(nametemp)){
					nametemp = nametemp.trim();
					// Same name rule as onView: a length above 2 ends the mask at length−1,
					// otherwise at length.
					name.setText(SystemUtils.hideInfo(nametemp,1,nametemp.length()>2 ? nametemp.length()-1 : nametemp.length()));
				}else{
					name.setText(nametemp);
				}
				if(User.getUser().getIDCardNo() != null && User.getUser().getIDCardNo().trim().length() > 8){
					authentic_status.setBackgroundResource(R.drawable.bg_alauthen_white);
					authentic_status.setText(getString(R.string.have_authentic));
					authentic_status.setTextColor(Color.parseColor("#30A690"));
					name_arrow.setVisibility(View.GONE);
					name_ll.setEnabled(false);
					id_card_lll.setVisibility(View.VISIBLE);
					String IDCardNo = SystemUtils.hideID(User.getUser().getIDCardNo(),6,User.getUser().getIDCardNo().trim().length()-2);
					idcard.setText(IDCardNo);
				}


				if(User.getUser().getHandTel() != null && User.getUser().getHandTel().trim().length() > 4){
					String HandTel = SystemUtils.hideID(User.getUser().getHandTel(),4,User.getUser().getHandTel().trim().length()-4);
					phonenumber.setText(HandTel);
				}
			}
		}else if("CLOSE_ACTIVITY".equals(msg)){
			finish();
		}
	}


	private static final  void onDestroyBody(MyInfoActivity activity, JoinPoint joinPoint) {
		activity.callSuperOnDestroy();
	}
	/**
	 * Drops the first entry of the aspect's lasts list if there is one, and removes this
	 * activity's boxed hashCode from its parameters before destroying. Any Throwable, including
	 * one from super.onDestroy, is printed and swallowed.
	 */
	private static final void onDestroyAdvice(MyInfoActivity activity, JoinPoint joinPoint, AopActivityEvent aopActivityEvent, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().isEmpty()) {
				AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().remove(0);
			}
			if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent) != null) {
				AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent).remove(Integer.valueOf(proceedingJoinPoint.getTarget().hashCode()));
			}
			onDestroyBody(activity, proceedingJoinPoint);
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * Lets the static onDestroyBody reach the superclass onDestroy.
	 */
	private void callSuperOnDestroy() {
		super.onDestroy();
	}

	private static void ajc$preClinit() {
		// Builds the onClick (modifier 1, public) and onDestroy (modifier 4, protected) signatures
		// that each call's join point is made from.
		Factory factory = new Factory("MyInfoActivity.java", MyInfoActivity.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.MyInfoActivity", "android.view.View", "view", "", "void"), 245);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.MyInfoActivity", "", "", "", "void"), 371);
	}

	/**
	 * Holds activity, view and join point in state; run ignores its args, always calls onClickBody
	 * and returns null.
	 */
	static class ClickClosure extends AroundClosure {

		public ClickClosure(Object[] args) {
			super(args);
		}

		@Override
		public Object run(Object[] args) {

			View v = (View) this.state[1];
			MyInfoActivity activity = (MyInfoActivity) this.state[0];
			JoinPoint joinPoint = (JoinPoint) this.state[2];
			MyInfoActivity.onClickBody(activity, v, joinPoint);

			return null;
		}
	}
}
