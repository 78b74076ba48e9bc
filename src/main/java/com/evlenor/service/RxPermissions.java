/*
 * Requests Android runtime permissions through a headless fragment added to an activity, and
 * reports each request code to a RequestPermissionsResult listener. The no-argument constructor
 * finds the foreground activity by taking the class name of the running task's top activity and
 * matching it against the activity records that the framework's ActivityThread holds, read by
 * reflection. Requests made before the fragment is attached are queued by request code and
 * replayed in onAttach. Denied permissions go either straight to error or, when a dialog title is
 * set, to a tips dialog. That dialog's positive button opens system settings, and the permissions
 * are checked again in onActivityResult.
 */
package com.evlenor.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.UIUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.tmh.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wg.lcy.http.Util;
import wg.lhw.gallery.common.SystemSetting;

public class RxPermissions {

    /**
     * The shared headless fragment. It stays null when no activity is found, and then every call
     * except the below-M success shortcut does nothing.
     */
    private PermissionsFragment tag;
    private RequestPermissionsResult result;

    public RxPermissions() {
        try {
            // getRunningTasks(1) returns at most one task, the most recent one, so only the top
            // activity of that task is considered.
            ActivityManager manager = (ActivityManager) MyApplication.ctx.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> task = manager.getRunningTasks(1);
            if (task == null || task.isEmpty()) {
                return;
            }
            String activityName = task.get(0).topActivity.getClassName();

            // currentActivityThread is static, so it is invoked with a null receiver, and
            // mActivities is then read from the returned instance.
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            Object activityThreadObj = method.invoke(null);
            Field activitiesField = activityThread.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = getFieldValue(activityThreadObj, activitiesField);
            Field activityField = Class.forName("android.app.ActivityThread$ActivityClientRecord").getDeclaredField("activity");
            for (Object key : activities.keySet()) {
                Activity ac = getFieldValue(activities.get(key), activityField);
                // The match compares against the canonical name. For a nested activity class the
                // task reports a '$' name while the canonical name uses '.', so no fragment is
                // attached. A null record activity throws and is swallowed below.
                if (activityName.equals(ac.getClass().getCanonicalName())) {
                    init(ac);
                    break;
                }
            }
        } catch (Exception ignore) {
        }
    }

    public RxPermissions(Activity activity) {
        init(activity);
    }

    /**
     * Below Android M, and only when a listener is already set, success is reported at once
     * without asking the system. Otherwise the fragment handles the request, so setResultListener
     * should be called first. It returns this for chaining.
     */
    public RxPermissions requestPermissions(int code, String... permissions) {
        if(result != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result.success(code);
        }else if(tag != null) {
            tag.requestPermissions2(permissions, code);
        }
        return this;
    }

    /**
     * A non-empty title later routes denials to PermissionTipsDialog instead of error.
     */
    public RxPermissions isShowDialog(String title,String positiveButton,String negativeButton) {
        if(tag != null) {
            tag.isShowDialog(title,positiveButton,negativeButton);
        }
        return this;
    }

    /**
     * The listener is kept here for the below-M shortcut and is also handed to the fragment, which
     * is the one that reports real results.
     */
    public RxPermissions setResultListener(RequestPermissionsResult result) {
        this.result = result;
        if (tag != null) {
            tag.setResultListener(result);
        }
        return this;
    }

    /**
     * Callers must implement success. The default error only shows titleStr as a toast when it is
     * non-empty.
     */
    public static abstract class RequestPermissionsResult {
        public abstract void success(int requestCode);
        public void error(int requestCode, ArrayList<String> permissions, ArrayList<Integer> grantResults, String titleStr){
            if(!TextUtils.isEmpty(titleStr))
                UIUtil.showToast(Util.getApplication(), titleStr);
        }
    }

    /**
     * 显示隐藏的无UI界面
     *
     * @param activity
     */
    private void init(Activity activity) {
        if (activity == null) {
            return;
        }
        // The fragment is looked up by its simple class name, so several RxPermissions built on
        // one activity share one fragment, and the last listener set wins.
        FragmentManager fm = activity.getFragmentManager();
        tag = (PermissionsFragment) fm.findFragmentByTag(PermissionsFragment.class
                .getSimpleName());
        if (tag == null) {
            tag = new PermissionsFragment();
            // The commit is scheduled rather than run immediately, so the fragment is not yet
            // attached when init returns. requestPermissions2 queues requests until onAttach for
            // that reason. commitAllowingStateLoss avoids an exception if the activity state was
            // already saved.
            fm.beginTransaction().add(tag, PermissionsFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    public static final class PermissionsFragment extends Fragment {

        /**
         * Requests waiting for attachment, keyed by request code. These are replayed and cleared
         * in onAttach.
         */
        private SparseArray<String[]> permissions;
        /**
         * Denied permission lists per request code, kept while the user is in system settings and
         * checked again in onActivityResult.
         */
        private SparseArray<ArrayList<String>> curPermissions;
        private RequestPermissionsResult result;
        private String titleStr,positiveButton,negativeButton;

        /**
         * 必须在Fragment onAttach到Activity的时候才能请求权限
         *
         * @param context
         */

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onAttach(Context context) {
            // Queued requests replay in ascending request-code order because SparseArray keeps its
            // keys sorted. The queue is then dropped so they are not requested twice.
            super.onAttach(context);
            if (permissions != null) {
                int size = permissions.size();
                for (int i = 0; i < size; i++) {
                    request(permissions.valueAt(i), permissions.keyAt(i));
                }
                permissions.clear();
                permissions = null;
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        void requestPermissions2(String[] permissions, int requestCode) {
            // A non-null activity means the fragment is attached and can call checkSelfPermission
            // and requestPermissions directly.
            if (getActivity() != null) {
                request(permissions, requestCode);
            } else {
                if (this.permissions == null) {
                    this.permissions = new SparseArray<>();
                }
                // append on an existing key replaces its value. So if two requests use code 5
                // before attachment, only the second array is requested.
                this.permissions.append(requestCode, permissions);
            }
        }

        void isShowDialog(String title,String positiveButton,String negativeButton) {
            this.titleStr = title;
            this.positiveButton = positiveButton;
            this.negativeButton = negativeButton;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        private void request(String[] permissions, int code) {
            // At the first denied permission, the whole array, including already granted entries,
            // is requested once and the loop stops. An empty array leaves isAllow true and reports
            // success.
            boolean isAllow = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission)
                        == PackageManager.PERMISSION_DENIED) {
                    isAllow = false;
                    requestPermissions(permissions, code);
                    break;
                }
            }
            // Success is reported here only when everything was already granted. Otherwise it
            // arrives later through onRequestPermissionsResult.
            if (isAllow && result != null) {
                result.success(code);
            }
        }

        /**
         * 请求权限结果，对应于 {@link Activity#requestPermissions(String[], int)}.
         * Callback received when a permissions request has been completed.
         *
         * @param requestCode  The request code passed in requestPermissions
         * @param permissions  The requested permissions. Never null.
         * @param grantResults The grant results for the corresponding permissions
         *                     which is either {@link PackageManager#PERMISSION_GRANTED}
         *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
                int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (result != null) {
                // Only denied entries are collected, so grantResultList holds only
                // PERMISSION_DENIED values. An empty grantResults array means the request was
                // cancelled and is reported as an error.
                ArrayList<String> permissionList = new ArrayList<>(2);
                ArrayList<Integer> grantResultList = new ArrayList<>(2);
                // Example: permissions [CAMERA, LOCATION] with results [GRANTED, DENIED] give
                // permissionList [LOCATION], which leads to the dialog or to error.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        permissionList.add(permissions[i]);
                        grantResultList.add(grantResults[i]);
                    }
                }
                if (grantResults.length == 0) {
                    this.result.error(requestCode, permissionList, grantResultList, titleStr);
                } else if (grantResultList.isEmpty()) {
                    result.success(requestCode);
                } else {
                    // With no title set, denials go straight to error. With a title, the user
                    // chooses between settings and error in the dialog.
                    if(!TextUtils.isEmpty(titleStr)){
                        showDialog(requestCode,permissionList,grantResultList);
                    }else {
                        this.result.error(requestCode, permissionList, grantResultList, titleStr);
                    }
                }
            }
        }

        /**
         * 第三方权限跳转回来以后
         *
         * @param requestCode The integer request code originally supplied to
         *                    startActivityForResult(), allowing you to identify who this
         *                    result came from.
         * @param resultCode  The integer result code returned by the child activity
         *                    through its setResult().
         * @param data        An Intent, which can return result data to the caller
         *                    (various data can be attached to Intent "extras").
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Called on return from system settings. Each permission saved for this code is
            // checked again. The first one still denied reports error with a null grant list and
            // keeps the saved entry. If all are granted, success is reported and the entry is
            // removed.
            if(curPermissions != null) {
                ArrayList<String> temp =  curPermissions.get(requestCode);
                for (String permission : temp) {
                    if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                        if (result != null) {
                            result.error(requestCode, temp, null, titleStr);
                        }
                        return;
                    }
                }
                if (result != null) {
                    result.success(requestCode);
                }
                curPermissions.remove(requestCode);
            }
        }

        void setResultListener(RequestPermissionsResult result) {
            this.result = result;
        }

        /**
         * The positive button saves the denied list under the request code. It then opens system
         * settings through this fragment, so the return comes back to onActivityResult with the
         * same code. The negative button reports error with the original lists.
         */
        private void showDialog(final int requestCode,final ArrayList<String> permissionList, final ArrayList<Integer> grantResultList) {
            new PermissionTipsDialog(getActivity(), titleStr,positiveButton,negativeButton) {
                @Override
                public void positiveButton() {
                    if(PermissionsFragment.this.curPermissions == null)
                        PermissionsFragment.this.curPermissions = new SparseArray<>(1);
                    PermissionsFragment.this.curPermissions.put(requestCode, permissionList);
                    SystemSetting.goSystemSetting(PermissionsFragment.this,getActivity().getPackageName(),requestCode);
                }

                @Override
                public void negativeButton() {
                    if(result != null) {
                        result.error(requestCode, permissionList, grantResultList, titleStr);
                    }
                }
            }.show();
        }
    }

    /**
     * 反射：读取字段的值
     */
    private <T> T getFieldValue(Object obj, Field field) {
        // Returns null for a null field or when access fails. The cast is unchecked, so a value of
        // the wrong type only fails at the caller's assignment.
        if (field == null) {
            return null;
        }
        try {
            field.setAccessible(true);
            return (T) field.get(obj);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Builds a white rounded card in code: a text area, a divider, and a row of two equal-weight
     * buttons. Subclasses supply the button actions. Sizes are multiples of the value returned by
     * UtilTools.dip2px(5), so the corners use one unit, padding two, the button row eight and the
     * minimum text height fourteen.
     */
    public abstract static class PermissionTipsDialog extends Dialog{
        PermissionTipsDialog(Activity activity, String title, String positiveButton, String negativeButton){
            super(activity,R.style.mdialog);
            int width = UtilTools.dip2px(5);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
            drawable.setCornerRadii(new float[] { width, width, width, width, width, width, width, width });
            LinearLayout rootView = new LinearLayout(getContext());
            rootView.setOrientation(LinearLayout.VERTICAL);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            rootView.setBackground(drawable);
            View emptyView = new View(getContext());
            // Despite its name, this value is a width: four fifths of the screen width, used by a
            // zero-height spacer to fix the card's width. For example, 1080 px gives 864 px, which
            // also caps the text width.
            int emptyHeight = (activity.getResources().getDisplayMetrics().widthPixels * 4) / 5;
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(emptyHeight,0));
            rootView.addView(emptyView);
            TextView contentTv = new TextView(getContext());
            contentTv.setTextSize(16);
            contentTv.setTextColor(getContext().getResources().getColor(R.color.near_black));
            contentTv.setGravity(Gravity.CENTER_VERTICAL);
            contentTv.setMaxWidth(emptyHeight);
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            tvParams.gravity = Gravity.CENTER;
            contentTv.setLayoutParams(tvParams);
            contentTv.setMinHeight(width * 14);
            contentTv.setPadding(width * 2,width * 2,width * 2,width * 2);
            rootView.addView(contentTv);

            View line = new View(getContext());
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilTools.dip2px(1)));
            line.setBackgroundColor(getContext().getResources().getColor(R.color.dividing_line));
            rootView.addView(line);

            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,width * 8));
            rootView.addView(layout);

            TextView negativeBtn = new TextView(getContext());
            negativeBtn.setTextSize(15);
            negativeBtn.setTextColor(getContext().getResources().getColor(R.color.gray));
            negativeBtn.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams negativeBtnParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
            negativeBtnParams.weight = 1;
            negativeBtn.setLayoutParams(negativeBtnParams);
            layout.addView(negativeBtn);

            View vLine = new View(getContext());
            vLine.setLayoutParams(new LinearLayout.LayoutParams(UtilTools.dip2px(1), LinearLayout.LayoutParams.MATCH_PARENT));
            vLine.setBackgroundColor(getContext().getResources().getColor(R.color.dividing_line));
            layout.addView(vLine);

            TextView positiveBtn = new TextView(getContext());
            positiveBtn.setTextSize(15);
            positiveBtn.setTextColor(getContext().getResources().getColor(R.color.sc_blue));
            positiveBtn.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams positiveBtnParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
            positiveBtnParams.weight = 1;
            positiveBtn.setLayoutParams(positiveBtnParams);
            layout.addView(positiveBtn);

            super.setContentView(rootView);

            // An empty title or button label leaves that view blank, with no default text.
            if(!TextUtils.isEmpty(title)){
                contentTv.setText(title);
            }
            if(!TextUtils.isEmpty(positiveButton)){
                positiveBtn.setText(positiveButton);
            }
            if(!TextUtils.isEmpty(negativeButton)){
                negativeBtn.setText(negativeButton);
            }

            this.setCanceledOnTouchOutside(false);

            // Consuming every key event, including back, together with no cancel on outside touch
            // means the dialog closes only through its two buttons.
            this.setOnKeyListener((dialog, keyCode, event) -> true);

            // The subclass action runs before dismiss, so it can still use the dialog's activity.
            positiveBtn.setOnClickListener((v)->{
                positiveButton();
                dismiss();
            });
            negativeBtn.setOnClickListener((v)->{
                negativeButton();
                dismiss();
            });

        }
        protected abstract void positiveButton();
        protected abstract void negativeButton();
    }
}
