/*
 * Runs as a launch guide page: it warns when the device looks rooted and finishes itself unless it
 * is the root of its task. Otherwise it refreshes the WebView config and, two seconds later, runs
 * a runnable that only reports a thread start and end to MobileDispatcher. The root check in
 * isRoot looks for an su binary in two system folders and asks isCanExecute whether it is
 * executable. checkRootWhichSU, executeCommand and killAppProcess are static or public helpers
 * beside it.
 */
package com.evlenor.tmh;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.android.util.UIUtil;
import com.evlenor.frame.BaseActivity;
import com.evlenor.model.WebViewConfig;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 展示引导页
 */
@ContentView(R.layout.view_guidepage)
public class GuidePageActivity extends BaseActivity {
    private Context ctx = this;

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
    	// The root warning is informational only; onView continues after showing it.
    	if (isRoot()) {
			UIUtil.showInfo(ctx,
					ctx.getString(R.string.in_root_tips));
    	}
    	
    	// A copy opened on top of an existing task is not the task root, so it closes before the
    	// config refresh and the delayed runnable.
    	if(!GuidePageActivity.this.isTaskRoot()){
    	    GuidePageActivity.this.finish();
		    return;
		}
    	
        WebViewConfig.refreshConfigNoIMEI(ctx, true);
        
    	Handler handler = new Handler();
    	Runnable runnable = new Runnable() {
    	    @Override
    	    public void run() {
    	    	MobileDispatcher.CloudwiseThreadStart();
    	    	MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
    	    }
    	};
    	// 延迟2秒
    	handler.postDelayed(runnable, 2000L); 
    
    }
    @Override
    protected void onViewAfter() {
    }

	@Override
	public void onClick(View v) {
		
	}
	
    /**
     * Returns true whenever executeCommand gives a list, which it does whenever the which process
     * starts, even if it prints nothing.
     */
    public static boolean checkRootWhichSU() {
        return executeCommand(new String[] { "/system/xbin/which", "su" }) != null;
    }
	
	/**
	 * Returns null only when exec throws. Otherwise it collects standard output line by line until
	 * end of stream; a read error is printed and the lines read so far are returned.
	 */
	public static ArrayList<String> executeCommand(String[] shellCmd) {
        String line = null;
        ArrayList<String> fullResponse = new ArrayList<String>();
        Process localProcess = null;
        try {
            localProcess = Runtime.getRuntime().exec(shellCmd);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
                localProcess.getOutputStream()));
        BufferedReader in = new BufferedReader(new InputStreamReader(
                localProcess.getInputStream()));
        try {
            while ((line = in.readLine()) != null) {
                fullResponse.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullResponse;
    }
	 
	 
	/**
	 * Checks /system/bin/su first and returns true at once if it exists and is executable, then
	 * applies the same test to /system/xbin/su.
	 */
	public boolean isRoot() {
	        File f = null;
	        final String kSuSearchPaths[] = { "/system/bin/", "/system/xbin/" };
	        
	        LogUtils.i("zzzzzzisRoot");
	        
	        f=new File(kSuSearchPaths[0] + "su");
	        if(f != null && f.exists() && isCanExecute(kSuSearchPaths[0] + "su")) {
	                return true;
	        }
	        f=new File(kSuSearchPaths[1] + "su");
	        LogUtils.i("zzzzzisRoot="+(f != null && f.exists()&&isCanExecute(kSuSearchPaths[1] + "su")));
	        if(f != null && f.exists()&&isCanExecute(kSuSearchPaths[1] + "su")){
	            return true;
	        }else{
	            return false;
	        }
	}
	/**
	 * Kills each listed running process other than its own pid, then its own process, and finally
	 * calls System.exit(0).
	 */
	public void killAppProcess() { 
	    //注意不能系统应用如杀系统关键进程
	       ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE); 
	       List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses(); 
	       for (ActivityManager.RunningAppProcessInfo rapi : mList) { 
	            if (rapi.pid != android.os.Process.myPid()) {
	                android.os.Process.killProcess(rapi.pid); 
	            }
	       }
	       android.os.Process.killProcess(android.os.Process.myPid()); 
	       System.exit(0);

	}
	private boolean isCanExecute(String cmd) {
		java.lang.Process process = null;
		try {
			process = Runtime.getRuntime().exec("ls -l " + cmd);
		
			BufferedReader in = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String str = in.readLine();
			// The first line of "ls -l" begins with the permission string, and index 3 is the
			// owner-execute slot. For "-rwsr-xr-x", charAt(3) is 's' (setuid), and for
			// "-rwxr-xr-x" it is 'x'; both count as executable. A missing or shorter line, or an
			// IOException, gives false, and the process is destroyed in every case.
			if (str != null && str.length() >= 4) {
				char flag = str.charAt(3);
				if (flag == 's' || flag == 'x')
					// 过滤符合要求的结果
					return true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (process != null) {
				process.destroy();
			}
		}
		return false;
	}
}
