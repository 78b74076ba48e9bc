/*
 * Handles taps on a room row's share button. onClick passes the view to
 * MobileDispatcher.monitorListener, builds an AspectJ join point and hands the click aspect a
 * SharePosterClickClosure; onClick_aroundBody0 runs only through that closure. The body inflates
 * two poster layouts and has the adapter's initPosView fill them. It then builds a share entity
 * with a title, text, image and a link carrying the area id, and shows a share dialog with both
 * posters.
 */
package com.evlenor.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Area;
import com.evlenor.model.CShareLinkEntity;
import com.evlenor.model.WebViewConfig;
import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.CustomPosShareDialog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SharePosterClickListener implements android.view.View.OnClickListener {
   /**
    * Static join point descriptor, made once in the static block and reused for each click.
    */
   private static JoinPoint.StaticPart clickPoint = null;
   final SPRoomListRVAdapter adapter;
   final Area area;

   static {
      Factory factory = new Factory("SPRoomListRVAdapter.java", SharePosterClickListener.class);
      clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.SharePosterClickListener", "android.view.View", "v", "", "void"), 351);
   }

   SharePosterClickListener(SPRoomListRVAdapter adapter, Area area) {
      this.adapter = adapter;
      this.area = area;
   }

   @Override
   public void onClick(View view) {
      List<Object> paras = new ArrayList<>();
      paras.add(view);
      MobileDispatcher.monitorListener(paras, "com/evlenor/adapter/SharePosterClickListener", "onClick", "onClick(Landroid/view/View;)V");
      JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
      AopClickEvent aspectClick = AopClickEvent.aspectOf();
      // Packs the listener, view and join point in the order SharePosterClickClosure.run unpacks
      // them.
      aspectClick.setClick((new SharePosterClickClosure(new Object[]{this, view, point})).linkClosureAndJoinPoint(69648));
   }

   // Click body; the click aspect runs it through SharePosterClickClosure.
   static final void onClick_aroundBody0(SharePosterClickListener listener, View view, JoinPoint point) {
      List<View> postViewList = new ArrayList<>();
      // The layouts are crossed over. poster1 goes to initPosView's first parameter (user header,
      // room list, QR code) and poster2 to its second (six room slots). The dialog's list puts
      // poster2 first.
      View postView = LayoutInflater.from(listener.adapter.mContext).inflate(R.layout.special_room_poster1, null);
      View postView1 = LayoutInflater.from(listener.adapter.mContext).inflate(R.layout.special_room_poster2, null);
      postViewList.add(postView1);
      postViewList.add(postView);
      // initPosView needs a current user, because it reads the user's avatar, name and phone.
      listener.adapter.initPosView(postView, postView1, listener.area);
      CShareLinkEntity mL = new CShareLinkEntity();
      mL.setShareTitle(listener.adapter.mContext.getResources().getString(R.string.sroomShareTitle));
      // The share text gives the area name and average price on two lines; the circle title joins
      // the share title with both on one line.
      mL.setShareContent("楼盘:" + listener.area.getAreaname() + "\n均价:" + listener.area.getAveragePrice());
      mL.setCircleShareTitle(listener.adapter.mContext.getResources().getString(R.string.sroomShareTitle) + "楼盘:" + listener.area.getAreaname() + ",均价:" + listener.area.getAveragePrice());
      mL.setShareImgUrl(listener.area.getFileId());
      mL.setDefoutDrawable(R.drawable.banner);
      String shareLink = WebViewConfig.getConfig().getJulyActivitySharePage();
      String strA = shareLink;
      // Makes the link end ready for a q value unless it already has one. "page" becomes
      // "page?q=", "page?a=1" becomes "page?a=1&q=" and "page?" becomes "page?q=". A link already
      // holding "?q=" or "&q=" is left as it is.
      if (!shareLink.contains("?q=") && !shareLink.contains("&q=")) {
         if (strA.contains("?")) {
            if (strA.endsWith("?")) {
               strA = strA + "q=";
            } else {
               strA = strA + "&q=";
            }
         } else {
            strA = strA + "?q=";
         }
      }

      // The query parameters follow directly after the link, then role and AreaId come last; for
      // area 42 the link ends in "&AreaId=42".
      shareLink = strA + SystemUtils.getQparames() + "&role=" + SystemUtils.getRoleStr() + "&AreaId=" + listener.area.getAreaid();
      mL.setShareUrl(shareLink);
      mL.setDefoutDrawable(R.drawable.banner);
      mL.setAreaId(listener.area.getAreaid());
      CustomPosShareDialog customIconsAtDiffPosShareDialog = new CustomPosShareDialog(listener.adapter.mContext, new CustomPosShareDialog.DiaClickListener() {
         @Override
         public void wechatClick() {
         }

         @Override
         public void pictureClick() {
         }

         @Override
         @SuppressLint({"StringFormatInvalid"})
         public void circleOfFriendsClick() {
         }

         @Override
         public void linkClick() {
         }
      }, postViewList, 0, mL);
      customIconsAtDiffPosShareDialog.getWindow().getDecorView().setPadding(0, 0, -3, 0);
      customIconsAtDiffPosShareDialog.show();
   }
}
