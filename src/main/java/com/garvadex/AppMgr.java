/*
 * Gives two device lists as JSON arrays of strings: the package names of installed packages and
 * the process names of running app processes. Both methods take the engine's current activity from
 * Cocos2dxActivity.getContext(), so they must run after that activity has been created.
 */
package com.garvadex;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;

public class AppMgr {
	/**
	 * Package names of the packages installed on the device.
	 */
	public static JSONArray getInstalledApps() {
		Activity me = (Activity) Cocos2dxActivity.getContext();
		JSONArray apps = new JSONArray();
		// Flag 0 asks for no extra package details, since only packageName is read.
		for (PackageInfo info : me.getPackageManager().getInstalledPackages(0)) {
			apps.put(info.packageName);
		}
		return apps;
	}

	/**
	 * Process names of the app processes running.
	 */
	public static JSONArray getRunningAppProcesses() {
		Activity me = (Activity) Cocos2dxActivity.getContext();
		ActivityManager am = (ActivityManager) me
				.getSystemService(Context.ACTIVITY_SERVICE);
		JSONArray apps = new JSONArray();
		for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
			apps.put(info.processName);
		}
		return apps;
	}
}
