/*
 * Tracks which app pages are open and when each was entered, and maps page class names to page
 * codes. addActivity appends a class name to a shared static list, drops repeats and stamps the
 * entry time. currentName, preName and targetName read from the tail of that list, and popName
 * removes a name from it. preID turns a class name into its code from a static table, and
 * getEntryTime returns a page's stamped time. All state is static and reached through the single
 * instance from getAppManager.
 */
package com.evlenor.utils;

import com.android.util.StringUtil;
import com.evlenor.tmh.BuildingListActivity;
import com.evlenor.tmh.ChooseAreaActivity;
import com.evlenor.tmh.ClientPoolActivity;
import com.evlenor.tmh.ClientResourceActivity;
import com.evlenor.tmh.CountActivity;
import com.evlenor.tmh.DetailRoomActivity;
import com.evlenor.tmh.ExclusiveBuildingActivity;
import com.evlenor.tmh.ForgetPwdActivity2;
import com.evlenor.tmh.HomeFragment;
import com.evlenor.tmh.LoginActivity;
import com.evlenor.tmh.LoginByPwdActivity;
import com.evlenor.tmh.ProjectListActivity;
import com.evlenor.tmh.ProjectListFragment;
import com.evlenor.tmh.ProjectListFragmentWD;
import com.evlenor.tmh.RecommendClientsActivity;
import com.evlenor.tmh.SRoomChooseClientActivity;
import com.evlenor.tmh.SRoomDetailActivity;
import com.evlenor.tmh.SearchActivity;
import com.evlenor.tmh.SpecialRoomActivity;
import com.evlenor.tmh.VisitorRemActivity;
import com.evlenor.view.BuildingInfoShareDialog;
import com.evlenor.view.CustomPosShareDialog;
import com.evlenor.view.FXBuildingInfoShareDialog;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashSet;

public class AppPageManagerUtil {
	private static AppPageManagerUtil instance;
	/**
	 * Ordered page class names, oldest first. addActivity creates the list on first use, so reads
	 * before any add hit a null list, and the readers' catch blocks turn that into an empty
	 * result.
	 */
	private static List<String> classNameStack;
	
	/**
	 * Maps a page class name to its page code; several pages share one code, such as P00218 and
	 * P00225.
	 */
	private static Map<String, String> map = new HashMap<String, String>();
	private static Map<String, String> timeMap = new HashMap<String, String>();
	static {
		map.put(HomeFragment.class.getName(), "P00211");
		map.put(SpecialRoomActivity.class.getName(), "P00212");
		map.put(SRoomDetailActivity.class.getName(), "P00213");
		map.put(ClientResourceActivity.class.getName(), "P00214");
		// Same key as the line above, so this later put replaces it and ClientResourceActivity
		// maps to P00215.
		map.put(ClientResourceActivity.class.getName(), "P00215");
		map.put(VisitorRemActivity.class.getName(), "P00216");
		map.put(CountActivity.class.getName(), "P00217");
		map.put(ProjectListFragmentWD.class.getName(), "P00218");
		map.put(ProjectListActivity.class.getName(), "P00218");
		map.put(ProjectListFragment.class.getName(), "P00218");
		
		// 客户列表的各个页签
		map.put(RecommendClientsActivity.class.getName()+0, "P00219");
		// The tab index is appended as text, so there are four keys: the class name followed by 0,
		// 1, 2 or 3, one per tab.
		map.put(RecommendClientsActivity.class.getName()+1, "P00220");
		map.put(RecommendClientsActivity.class.getName()+2, "P00221");
		map.put(RecommendClientsActivity.class.getName()+3, "P00222");
		map.put(BuildingListActivity.class.getName(), "P00224");
		// 分享
		map.put(BuildingInfoShareDialog.class.getName(), "P00225");
		map.put(CustomPosShareDialog.class.getName(), "P00225");
		map.put(FXBuildingInfoShareDialog.class.getName(), "P00225");
		
		// 客户公池
		map.put(ClientPoolActivity.class.getName(), "P00226");
		// 搜索页
		map.put(SearchActivity.class.getName(), "P00227");
		// 专属楼栋
		map.put(ExclusiveBuildingActivity.class.getName(), "P00228");
		// 房间详情
		map.put(DetailRoomActivity.class.getName(), "P00273");
		// 选择客户
		map.put(SRoomChooseClientActivity.class.getName(), "P00275");
		// 选择区域
		map.put(ChooseAreaActivity.class.getName(), "P00276");
		// 登录
		map.put(LoginActivity.class.getName(), "P00277");
		// 密码登录
		map.put(LoginByPwdActivity.class.getName(), "P00278");
		// 忘记密码
		map.put(ForgetPwdActivity2.class.getName(), "P00279");
	}
	
	/**
	 * Latest entry time set by addActivity or setEntryTime; it is the fallback when a page has no
	 * time of its own.
	 */
	private String entryTime = ""; // 进入页面时间

	public void setEntryTime(String time, String className) {
		this.entryTime = time;
		if (timeMap != null) {
			timeMap.put(className, time);
		}
	}

	public String getEntryTime(String className) {
		// Falls back to the latest entry time of any page when this class has no stored time or an
		// empty one.
		if (timeMap != null && StringUtil.isNotNullOrEmpty(timeMap.get(className))) {
			return timeMap.get(className);
		} else {
			return entryTime;
		}
	}
	
	/** 单一实例 **/
	private AppPageManagerUtil() {
	}
	
	/**
	 * Creates the instance on the first call; later calls return that same object.
	 */
	public static AppPageManagerUtil getAppManager() {
		if (instance == null) {
			instance = new AppPageManagerUtil();
		}
		return instance;
	}
	
	/** 添加类名 **/
	public void addActivity(String className) {
		if (classNameStack == null) {
			classNameStack = new ArrayList<String>();
		}
		// 记录进入页面时间
		entryTime = String.valueOf(System.currentTimeMillis());
		timeMap.put(className, entryTime);
		
		classNameStack.add(className);
        // 移除重复节点  
		Collection<String> tmpSet = new LinkedHashSet<String>(classNameStack);  
		// Rebuilding from a LinkedHashSet drops duplicates and keeps the order in which pages
		// were first added.
		classNameStack.clear();
        // Example: with [A, B], adding A gives [A, B, A] and then [A, B]. A keeps its old place
        // and B stays last, while A's entry time is still updated.
        classNameStack.addAll(tmpSet); 
	}
	
	public String currentName() {
		String className = "";
		try {
			// Needs at least two entries, so a single page yields an empty string here, unlike
			// targetName.
			if (classNameStack.size() > 1) {
				className = classNameStack.get(classNameStack.size() - 1);
			}
		} catch (Exception e) {
			LogUtils.e("获取当前类名异常:" + e);
		}
		LogUtils.i("当前类名:" + className);
		return className;
	}
	
	public String preName() {
	    String name = "";
	    try {
	        if (classNameStack.size() > 1) {
	            // The loop returns on its second step, at i = size - 2, the entry just below the
	            // last; for example [A, B, C] gives B.
	            for (int i = classNameStack.size() - 1; i >= 0; i--) {
	                if (i == classNameStack.size() - 2) {
	                    return classNameStack.get(i);
	                }
	            }
	        } else if (classNameStack.size() == 1) {
	            name = classNameStack.get(0);
	        }
	    } catch (Exception e) {
	        LogUtils.e("获取上一个类名异常:" + e);
	    }
	    return name;
	}
	
	public String preID(String name) {
	    if (StringUtil.isNotNullOrEmpty(name)) {
	        // Matches keys exactly; unknown names, null and empty input give an empty string. For
	        // tab pages the caller must pass the class name with its tab digit.
	        for (String key : map.keySet()) {
	            if (key.equals(name)) {
	                return map.get(key);
	            }
	        }
	    }
	    return "";
	}

	/** 获取目标的类名 **/
	public String targetName() {
		String className = "";
		try {
			if (classNameStack.size() > 0) {
				className = classNameStack.get(classNameStack.size() - 1);
			}
		} catch (Exception e) {
			LogUtils.e("获取上一个类名异常:" + e);
		}
		LogUtils.i("上一个类名:" + className);
		return className;
	}
	
	/**
	 * 指定类名移除
	 * @param name 类名
	 */
	public void popName(String name) {
        try {
            if (classNameStack.size() > 0) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop. Every equal entry is removed, and a null name removes nothing.
                Iterator<String> iterator = classNameStack.iterator();
                while (iterator.hasNext()) {
                    String className = iterator.next();
                    if (className != null && className.equals(name)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("指定类名移除异常:" + e);
        }
        
	}
}
