/*
 * Shows a full-screen popup that lists media folders over a translucent dark backdrop, with the
 * list capped at 60% of the screen height. A click on a folder row updates the adapter's selection
 * and notifies the caller's listener, but a click on the folder that is already checked closes the
 * popup instead. A click on the backdrop goes through the click aspect: onClick, then
 * FolderPopWindowClickClosure, then handleClick, then dismiss. dismiss plays an exit animation and
 * closes the window only when it ends, and the isDismiss flag blocks repeated calls in the
 * meantime.
 */
package wg.lhw.gallery.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lhw.gallery.R;
import wg.lhw.gallery.adapter.FolderAlbumDirectoryAdapter;
import wg.lhw.gallery.adapter.OnItemClickListener;
import wg.lhw.gallery.model.LocalMediaFolder;

public class FolderPopWindow extends PopupWindow implements View.OnClickListener {
   private static JoinPoint.StaticPart clickJoinPoint = null;
   private View window;
   private Context context;
   private FolderAlbumDirectoryAdapter adapter;
   private RecyclerView recyclerView;
   private Animation animationIn, animationOut;
   /**
    * Set to true when dismiss starts and back to false when the exit animation ends or the popup
    * is shown again.
    */
   private boolean isDismiss = false;
   /**
    * Holds the chooseMode passed to the constructor; it is handed to the adapter unchanged.
    */
   private int mimeType;

   static {
      initJoinPoints();
   }

   // Static join point describing the execution of onClick for the click aspect
   private static void initJoinPoints() {
      Factory factory = new Factory("FolderPopWindow.java", FolderPopWindow.class);
      clickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "wg.lhw.gallery.dialog.FolderPopWindow", "android.view.View", "v",
            "", "void"), 126);
   }

   public FolderPopWindow(Context context, int chooseMode, OnItemClickListener<LocalMediaFolder> listener) {
      this.context = context;
      this.mimeType = chooseMode;
      this.window = LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null);
      setContentView(window);
      DisplayMetrics dm = context.getResources().getDisplayMetrics();
      setWidth(dm.widthPixels);
      // Starts at full screen height; on Android N and above, showAsDropDown shrinks it to the
      // space below the anchor.
      setHeight(dm.heightPixels);
      setAnimationStyle(R.style.WindowStyle);
      // Focusable and outside-touchable together let the back key and touches outside the popup
      // close it.
      setFocusable(true);
      setOutsideTouchable(true);
      this.update();
      // Black with alpha 123 of 255, about 48% opaque, behind the folder list.
      setBackgroundDrawable(new ColorDrawable(Color.argb(123, 0, 0, 0)));
      animationIn = AnimationUtils.loadAnimation(context, R.anim.photo_album_show);
      animationOut = AnimationUtils.loadAnimation(context, R.anim.photo_album_dismiss);
      initView(dm.heightPixels,listener);
   }

    private void initView(int height, OnItemClickListener<LocalMediaFolder> listener) {
       LinearLayout rootLayout = (LinearLayout) window.findViewById(R.id.id_ll_root);
       adapter = new FolderAlbumDirectoryAdapter();
       adapter.setOnItemClickListener((itemView, item, position)->{
         // Tapping the current folder only closes the popup and does not notify the listener. Any
         // other folder first updates the adapter, then the listener.
         if(item.isChecked()){
            dismiss();
         }else{
            adapter.onItemClick(item,position);
            if(null != listener){
               listener.onItemClick(itemView,item,position);
            }
         }
       });
       adapter.setMimeType(mimeType);
       recyclerView = (RecyclerView) window.findViewById(R.id.folder_list);
       ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
       // The layout params are changed in place, before the list is laid out: a screen 1920 px
       // high gives (int)(1920 * 0.6) = 1152 px.
       lp.height = (int) (height * 0.6);
       recyclerView.setLayoutManager(new LinearLayoutManager(context));
       recyclerView.setAdapter(adapter);
       // Only the root layout is wired here, so clicks on the backdrop reach handleClick through
       // onClick.
       rootLayout.setOnClickListener(this);
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            //7.0 AsDropDown底部间隔
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The height becomes the distance from the anchor's bottom edge to the screen's
                // bottom: a screen 1920 px high with the anchor ending at 200 gives 1720.
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
            }
            super.showAsDropDown(anchor);
            isDismiss = false;
            recyclerView.startAnimation(animationIn);
        } catch (Exception e) {
            // Any failure while showing is printed and swallowed, so the caller gets no signal
            // that the popup did not appear.
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
       // Ignores calls made while the exit animation is still running.
       if (isDismiss) {
          return;
       }
       isDismiss = true;
       recyclerView.startAnimation(animationOut);
       // Because isDismiss was just set, this call returns at once; the window actually closes in
       // onAnimationEnd.
       dismiss();
       animationOut.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {}

          @Override
          public void onAnimationEnd(Animation animation) {
             isDismiss = false;
             // Calls PopupWindow's own dismiss and bypasses this override, which would otherwise
             // start another animation.
             FolderPopWindow.super.dismiss();
          }

          @Override
          public void onAnimationRepeat(Animation animation) {}
       });

    }

   /**
    * Acts only on the root layout's id; clicks from any other view are ignored.
    */
   static final void handleClick(FolderPopWindow popWindow, View v, JoinPoint point) {
       int id = v.getId();
       if (id == R.id.id_ll_root) {
          popWindow.dismiss();
       }
   }

   @Override
   public void onClick(View v) {
       List<Object> args = new ArrayList<>();
       args.add(v);
       MobileDispatcher.monitorListener(args, "wg/lhw/gallery/dialog/FolderPopWindow", "onClick",
             "onClick(Landroid/view/View;)V");
       JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
       AopClickEvent event = AopClickEvent.aspectOf();
       // The order must match the indices FolderPopWindowClickClosure reads: window, view, then
       // join point.
       Object[] state = {this, v, point};
       event.setClick(new FolderPopWindowClickClosure(state).linkClosureAndJoinPoint(69648));
   }

   /**
    * Replaces the adapter's folders with the given list rather than appending to it.
    */
   public void bindData(List<LocalMediaFolder> folders) {
      adapter.setNewData(folders);
   }
}
