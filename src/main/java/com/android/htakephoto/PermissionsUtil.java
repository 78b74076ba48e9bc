/*
 * Checks runtime permissions on Android 6.0 and later and requests only the missing ones in a
 * single request.
 */
package com.android.htakephoto;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查：缺少的权限向用户申请，全部已授予时返回true
 */
public class PermissionsUtil {
    /**
     * Request code to match in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 1010;

    public static boolean hasPermission(Activity activity, String... permissions) {
        // Below API 23 permissions are granted at install, so the result is true there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty())
            return true;
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        // False means a request is now pending; the answer arrives later in the activity's
        // onRequestPermissionsResult.
        return false;
    }
}
