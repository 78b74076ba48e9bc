/*
 * Checks runtime permissions for an activity, asks the system only for the missing ones, and turns
 * the answer into a single granted or denied callback. checkAndRequestPermissions stores the
 * listener and six dialog texts in the shared singleton, then fires the request. The activity must
 * forward its onRequestPermissionsResult here, and that call uses the stored listener once.
 * Depending on whether the system would still show a rationale, a denial leads to a dialog that
 * asks again or to one that opens the app's settings page.
 */
package com.evlenor.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查、申请，拒绝后再次申请或引导去设置
 */
public class PermissionUtil {
	/**
	 * Results carrying any other request code are ignored by onRequestPermissionsResult.
	 */
	private static final int REQUEST_CODE = 0x2001;
	private static PermissionUtil instance;

	private PermissionListener listener;
	/**
	 * The texts are stored in the order deniedTip, deniedOk, deniedNo, againTip, againOk, againNo,
	 * and onRequestPermissionsResult reads them by index 0 to 5.
	 */
	private String[] tips;

	public interface PermissionListener {
		void onPermissionGranted();

		void onPermissionDenied();
	}

	public static synchronized PermissionUtil getInstance() {
		if (instance == null) {
			instance = new PermissionUtil();
		}
		return instance;
	}

	public void checkAndRequestPermission(Activity activity, String permission, PermissionListener listener) {
		checkAndRequestPermissions(activity, new String[]{permission}, listener);
	}

	public void checkAndRequestPermission(Activity activity, String permission, PermissionListener listener,
										  String deniedTip, String deniedOk, String deniedNo,
										  String againTip, String againOk, String againNo) {
		checkAndRequestPermissions(activity, new String[]{permission}, listener,
				deniedTip, deniedOk, deniedNo, againTip, againOk, againNo);
	}

	public void checkAndRequestPermissions(Activity activity, String[] permissions, PermissionListener listener) {
		checkAndRequestPermissions(activity, permissions, listener, null, null, null, null, null, null);
	}

	/**
	 * @param deniedTip 不再询问后的提示，确定去设置
	 * @param againTip  拒绝后的提示，确定再次申请
	 */
	public void checkAndRequestPermissions(Activity activity, String[] permissions, PermissionListener listener,
										   String deniedTip, String deniedOk, String deniedNo,
										   String againTip, String againOk, String againNo) {
		List<String> denied = new ArrayList<String>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				denied.add(permission);
			}
		}
		// When nothing is missing, the listener is answered at once, no system dialog appears, and
		// the stored listener and texts are left as they were.
		if (denied.isEmpty()) {
			if (listener != null) listener.onPermissionGranted();
			return;
		}
		// A request that finds missing permissions overwrites any listener and texts still pending
		// from an earlier request.
		this.listener = listener;
		this.tips = new String[]{deniedTip, deniedOk, deniedNo, againTip, againOk, againNo};
		// Only the missing permissions are requested. For example, asking for camera and storage
		// while camera is already granted requests storage alone.
		ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
	}

	public void onRequestPermissionsResult(final Activity activity, int requestCode, final String[] permissions, int[] grantResults) {
		// 结果为空是这次申请被打断（前一次申请还在等用户）：不算拒绝，等那一次的结果
		if (requestCode != REQUEST_CODE || listener == null || grantResults.length == 0) return;
		// Local copies are taken and the field is cleared before any callback. A second result for
		// the same request is therefore dropped, and a retry from the dialog can store its own
		// listener.
		final PermissionListener l = listener;
		final String[] t = tips;
		listener = null;
		boolean granted = grantResults.length > 0;
		boolean rationale = false;
		// One denial makes the whole request denied. rationale turns true if at least one denied
		// permission may still be asked again, and that is what separates a plain refusal from
		// "don't ask again".
		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				granted = false;
				rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
			}
		}
		if (granted) {
			l.onPermissionGranted();
		} else if (rationale && t[3] != null) {
			// 拒绝了但可再次申请
			new AlertDialog.Builder(activity).setMessage(t[3]).setCancelable(false)
					.setPositiveButton(t[4], new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The retry reuses the permissions from this result, which are the
							// ones that were missing, together with the same texts, so a second
							// denial is handled the same way.
							checkAndRequestPermissions(activity, permissions, l, t[0], t[1], t[2], t[3], t[4], t[5]);
						}
					})
					.setNegativeButton(t[5], new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							l.onPermissionDenied();
						}
					}).show();
		} else if (!rationale && t[0] != null) {
			// 不再询问：去设置打开
			new AlertDialog.Builder(activity).setMessage(t[0]).setCancelable(false)
					.setPositiveButton(t[1], new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
									Uri.fromParts("package", activity.getPackageName(), null));
							activity.startActivity(intent);
							// Denied is reported as soon as the settings page opens. A grant made
							// there does not reach this listener.
							l.onPermissionDenied();
						}
					})
					.setNegativeButton(t[2], new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							l.onPermissionDenied();
						}
					}).show();
		} else {
			// This branch is reached when the matching dialog text is null, for example through
			// the three-argument overloads, which pass no texts.
			l.onPermissionDenied();
		}
	}
}
