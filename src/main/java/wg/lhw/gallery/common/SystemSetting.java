/*
 * Builds one application details settings Intent and starts it from either kind of fragment.
 */
package wg.lhw.gallery.common;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转到本应用的系统设置页（手动开启权限），返回时以 requestCode 回到 onActivityResult
 */
public final class SystemSetting {

    private static Intent intent(String packageName) {
        // The data Uri package:<packageName> selects the app whose page opens.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }

    /**
     * Two overloads, so the result reaches onActivityResult of whichever framework or support
     * fragment started it.
     */
    public static void goSystemSetting(android.app.Fragment fragment, String packageName, int requestCode) {
        fragment.startActivityForResult(intent(packageName), requestCode);
    }

    public static void goSystemSetting(android.support.v4.app.Fragment fragment, String packageName, int requestCode) {
        fragment.startActivityForResult(intent(packageName), requestCode);
    }
}
