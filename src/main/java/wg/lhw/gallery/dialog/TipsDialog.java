/*
 * Shows a centred message dialog with one confirm view, sized to 70% of the screen width. The
 * constructor sets up the window, inflates the layout, fills in the text and attaches a
 * DismissClickListener. That listener dismisses the dialog and then calls okButton on the caller's
 * DiaClickListener. setContent can replace the message later.
 */
package wg.lhw.gallery.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import wg.lhw.gallery.R;

public class TipsDialog extends Dialog {
   private Context mContext;
   private TextView content;
   private TextView need;
   private String contentStr;
   /**
    * May be null; the click handler checks for this and then only dismisses.
    */
   private DiaClickListener diaClickListener;

   public TipsDialog(Context ctx, String contentStr, DiaClickListener diaClickListener) {
      super(ctx, R.style.dialog);
      this.mContext = ctx;
      this.contentStr = contentStr;
      this.diaClickListener = diaClickListener;
      Window window = getWindow();
      if (window != null) {
         window.setWindowAnimations(R.style.dialog);
         window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams wl = window.getAttributes();
         wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
         wl.gravity = Gravity.CENTER;
         window.setAttributes(wl);
      }
      // The layout must be inflated before the width is set and the text views are looked up.
      setContentView(R.layout.tips_dialog);
      setRootWidth();
      content = (TextView) findViewById(R.id.content);
      need = (TextView) findViewById(R.id.comfirn);
      content.setText(contentStr);
      need.setOnClickListener(new DismissClickListener(this, diaClickListener));
   }

   private void setRootWidth() {
      View root = findViewById(R.id.root);
      ViewGroup.LayoutParams lp = root.getLayoutParams();
      if (null == lp) {
         // Used when the root has no layout params yet; they are read again once the posted
         // runnable runs.
         root.post(() -> {
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            setRootWidth(root, layoutParams);
         });
      } else {
         setRootWidth(root, lp);
      }
   }

   private void setRootWidth(View root, ViewGroup.LayoutParams lp) {
      DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
      // Uses the context passed to the constructor: a screen 1080 px wide gives (int)(1080 * 0.7)
      // = 756 px.
      lp.width = (int) (dm.widthPixels * 0.7);
      root.setLayoutParams(lp);
   }


   /**
    * okButton is called after the dialog has already been dismissed.
    */
   public interface DiaClickListener {
      void okButton(TipsDialog ddsDialog);
   }

   /**
    * The text view is bound in the constructor, so this can be called at any point after
    * construction.
    */
   public void setContent(String content) {
      this.content.setText(content);
   }

}
