/*
 * Shows centered short or long toasts through two static Toast instances, one per duration. A
 * toast that already exists gets its text replaced instead of a new one being built. cancel hides
 * both and clears them.
 */
package com.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class HToast
{
	private static Toast	toastShort;
	private static Toast	toastLong;

	public static void shortToast(Context context, String msg)
	{
		if (context != null && !TextUtils.isEmpty(msg))
		{
			if (toastShort == null)
			{
				toastShort = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
				toastShort.setGravity(Gravity.CENTER, 0, 0);
			}
			else
			{
				toastShort.setText(msg);
			}
			toastShort.show();
		}
	}

	public static void longToast(Context context, String msg)
	{
		if (context != null && !TextUtils.isEmpty(msg))
		{
			if (toastLong == null)
			{
				toastLong = Toast.makeText(context, msg, Toast.LENGTH_LONG);
				toastLong.setGravity(Gravity.CENTER, 0, 0);
			}
			else
			{
				toastLong.setText(msg);
			}
			toastLong.show();
		}
	}

	public static void cancel()
	{
		if (toastShort != null)
		{
			toastShort.cancel();
			// Clearing the field makes the next shortToast or longToast build a new toast instead
			// of reusing the cancelled one.
			toastShort = null;
		}
		if (toastLong != null)
		{
			toastLong.cancel();
			toastLong = null;
		}
	}
}
