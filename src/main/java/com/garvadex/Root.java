package com.garvadex;

import android.os.Build;

import java.io.File;

public class Root {
	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su",
			"/system/sbin/su", "/system/bin/failsafe/su", "/system/sd/xbin/su",
			"/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
			"/system/app/Superuser.apk" };

	/**
	 * True when the build is signed with test-keys, or an su binary stands in a system path.
	 */
	public static boolean isDeviceRooted() {
		String tags = Build.TAGS;
		if (tags != null && tags.contains("test-keys")) {
			return true;
		}
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}
}
