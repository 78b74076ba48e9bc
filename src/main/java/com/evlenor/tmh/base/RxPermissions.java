/*
 * Asks for Android runtime permissions through a headless Fragment attached to an activity and
 * reports the outcome to a single RequestPermissionsResult listener. RxPermissions only locates
 * the activity and forwards calls to the PermissionsFragment, which it finds or adds under a fixed
 * tag. The fragment checks which permissions are denied and requests them. On denial it either
 * reports error or, when a dialog title was set, offers a trip to system settings and rechecks on
 * return. Until the fragment is attached, requests are queued by code and replayed in onAttach.
 */
package com.evlenor.tmh.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import com.evlenor.frame.MyApplication;
import com.evlenor.view.PermissionDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wg.lhw.gallery.common.SystemSetting;

public class RxPermissions {
    /**
     * Stays null when no activity could be found; every public method then does nothing.
     */
    private PermissionsFragment tag;

    /**
     * Finds the activity without being given one: takes the class name of the front task's top
     * activity, then reads ActivityThread's private mActivities map by reflection and picks the
     * record whose activity class name matches.
     */
    public RxPermissions() {
        try {
            ActivityManager manager = (ActivityManager) MyApplication.ctx.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
                String name = runningTaskInfos.get(0).topActivity.getClassName();
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method activityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
                activityThreadMethod.setAccessible(true);
                Object activityThread = activityThreadMethod.invoke(null);
                Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
                mActivitiesField.setAccessible(true);
                Map activities = getFieldValue(activityThread, mActivitiesField);

                //获取mActivities的chirld，就是ActivityClientRecord
                Field activityField = Class.forName("android.app.ActivityThread$ActivityClientRecord").getDeclaredField("activity");
                Iterator iterator = activities.keySet().iterator();
                while (iterator.hasNext()) {
                    //主要是activity的对象，具有一个Activity的子类
                    Object object = iterator.next();
                    Activity ac = getFieldValue(activities.get(object), activityField);
                    // The first matching instance wins; if none matches or any step throws, init
                    // is never called and tag stays null.
                    if (name.equals(ac.getClass().getCanonicalName())) {
                        init(ac);
                        return;
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    public RxPermissions(Activity ac) {
        init(ac);
    }


    /**
     * The code is handed back to the listener so several requests can share it. If the fragment is
     * already attached and every permission is already granted, success fires during this call, so
     * a listener set only afterwards won't hear it.
     */
    public RxPermissions requestPermissions(int code, String... permissions) {
        if (tag != null) {
            tag.requestPermissions2(permissions, code);
        }
        return this;
    }

    public RxPermissions isShowDialog(String title, String positive, String negative) {
        if (tag != null) {
            tag.isShowDialog(title, positive, negative);
        }
        return this;
    }

    public void setResultListener(RequestPermissionsResult result) {
        if (tag != null) tag.setResultListener(result);
    }

    private void init(Activity ac) {
        if (ac == null) return;
        FragmentManager fragmentManager = ac.getFragmentManager();
        // Reusing the tagged fragment means every RxPermissions on the same activity drives one
        // fragment, one listener and one set of dialog texts.
        tag = (PermissionsFragment) fragmentManager.findFragmentByTag("PermissionsFragment");
        if (tag == null) {
            tag = new PermissionsFragment();
            // commitAllowingStateLoss runs the add later and doesn't throw after state is saved,
            // so the fragment may not be attached when the first request arrives;
            // requestPermissions2 queues for that case.
            fragmentManager.beginTransaction().add(android.R.id.content, tag, "PermissionsFragment").commitAllowingStateLoss();
        }
    }

    /**
     * Returns null when field is null or can't be read; the unchecked cast means a wrong T only
     * fails where the value is used.
     */
    private <T> T getFieldValue(Object object, Field field) {
        if (field == null) return null;
        try {
            field.setAccessible(true);
            return (T) field.get(object);
        } catch (IllegalAccessException e) {

        }
        return null;
    }

    public static final class PermissionsFragment extends Fragment {
        private RequestPermissionsResult result;
        /**
         * Requests queued by code while getActivity() is null, replayed on attach.
         */
        private SparseArray<String[]> permissions;
        /**
         * Denied permissions keyed by code, kept while the user is in system settings so
         * onActivityResult can recheck them.
         */
        private SparseArray<ArrayList<String>> curPermissions;
        /**
         * A non-empty titleStr switches denials to the dialog; all three are cleared after one
         * dialog is shown.
         */
        private String titleStr, positiveButton, negativeButton;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (permissions != null) {
                int size = permissions.size();
                for (int i = 0; i < size; i++) {
                    // Replays queued requests in the SparseArray's key order, then drops the queue
                    // so they never run twice.
                    request(permissions.valueAt(i), permissions.keyAt(i));
                }
                permissions.clear();
                permissions = null;
            }
        }

        void requestPermissions2(String[] permissions, int code) {
            if (getActivity() != null) {
                request(permissions, code);
            } else {
                if (this.permissions == null) {
                    this.permissions = new SparseArray<>();
                }
                // SparseArray.append replaces an entry with the same code, so only the last array
                // queued for a code is requested.
                this.permissions.append(code, permissions);
            }
        }

        void isShowDialog(String title, String positive, String negative) {
            titleStr = title;
            positiveButton = positive;
            negativeButton = negative;
        }

        private void request(String[] permissions, int code) {
            boolean shouldRequest = false;
            // One denied permission is enough to send the whole array to the system request; e.g.
            // with CAMERA granted and RECORD_AUDIO denied, both are asked for. With none denied,
            // success is reported without any prompt.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                    shouldRequest = true;
                    break;
                }
            }
            if (shouldRequest) {
                requestPermissions(permissions, code);
            } else {
                if (result != null) result.success(code);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (result != null) {
                // An empty grantResults leaves both lists empty and so counts as success.
                ArrayList<String> permission = new ArrayList<>(2);
                ArrayList<Integer> grantResult = new ArrayList<>(2);
                for (int i = 0, l = grantResults.length; i < l; i++) {
                    // Only denied entries go on to error or the dialog.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        permission.add(permissions[i]);
                        grantResult.add(grantResults[i]);
                    }
                }
                if (grantResult.isEmpty()) {
                    result.success(requestCode);
                } else {
                    // E.g. for [CAMERA, RECORD_AUDIO] with grantResults [GRANTED, DENIED], only
                    // RECORD_AUDIO and one DENIED reach the dialog or error.
                    if (!TextUtils.isEmpty(titleStr)) {
                        showDialog(requestCode, permission, grantResult);
                    } else {
                        result.error(requestCode, permission, grantResult);
                    }
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (curPermissions != null) {
                ArrayList<String> permissions = curPermissions.get(requestCode);
                // Rechecks each stored permission after return from settings; the first one still
                // denied reports error with a null grant list and leaves the entry stored.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                        if (result != null) result.error(requestCode, permissions, null);
                        return;
                    }
                }
                if (result != null) result.success(requestCode);
                // The stored list is dropped only after full success.
                curPermissions.remove(requestCode);
            }
        }

        void setResultListener(RequestPermissionsResult result) {
            this.result = result;
        }

        private void showDialog(int code, ArrayList<String> arr, ArrayList<Integer> code2) {
            PermissionDialog dialog = new PermissionDialog(getActivity(), titleStr, positiveButton, negativeButton, new PermissionDialog.DiaClickListener() {
                @Override
                public void positiveButton() {
                    if (curPermissions == null) {
                        curPermissions = new SparseArray<>(1);
                    }
                    // Stored before leaving so onActivityResult can find the list under the same
                    // code.
                    curPermissions.put(code, arr);
                    // This fragment and the code are passed on, and onActivityResult looks up
                    // curPermissions by that requestCode.
                    SystemSetting.goSystemSetting(PermissionsFragment.this, getActivity().getPackageName(), code);
                }

                @Override
                public void negativeButton() {
                    if (result != null) result.error(code, arr, code2);
                }
            });
            dialog.show();
            // The dialog was built with the texts already, so clearing them here only makes it
            // one-shot: the next denial goes straight to error unless isShowDialog is called
            // again.
            negativeButton = null;
            positiveButton = null;
            titleStr = null;
        }

    }

    /**
     * code2 holds the denied grant results, or null when the error comes from the recheck after
     * system settings.
     */
    public interface RequestPermissionsResult {
        void success(int code);

        void error(int code, ArrayList<String> permissions, ArrayList<Integer> code2);
    }

}
