/*
 * Finds a running process's name by pid in the activity manager's list of running app processes,
 * and uses that to tell whether the current process is the one named exactly after the app
 * package.
 */
package com.caldevan.usagestats.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.support.annotation.Keep;

import java.util.List;

@Keep
public class ProcessUtil {
    private static final String TAG = "ProcessUtils";

    public static String getProcessName(Context context, int pid) {
        String processName = "";
        if (context != null && pid > 0) {
						ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						
						List<RunningAppProcessInfo> runningAppList = manager.getRunningAppProcesses();

						// Scans the whole list, so a later match would overwrite an earlier one;
						// if no entry matches, the empty string is returned.
						for (RunningAppProcessInfo processInfo : runningAppList) {
								if (processInfo.pid == pid) {
										processName = processInfo.processName;
								}
						}
        }
				
        return processName;
    }
		
    public static boolean isMainProcess(Context context) {
			boolean result = false;
			if (context != null) {
				String processName = getProcessName(context, android.os.Process.myPid());
					
				// Any process whose name differs from the package name, including the empty-string
				// result, gives false.
				result = context.getPackageName().equals(processName);
			}
			
			return result;
    }
}
