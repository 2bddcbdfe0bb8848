/*
 * Guesses whether the app runs on an emulator from the static Build properties alone, by matching
 * known prefixes and substrings in the fingerprint, hardware, model, manufacturer and product.
 */
package com.garvadex;

import android.app.Activity;
import android.os.Build;

public class FindEmulator {
	/**
	 * True when the device's build properties say it is an emulator.
	 */
	public static boolean isEmulator(Activity activity) {
		// Evaluation stops at the first match, and each match is case-sensitive, so only these
		// exact spellings count.
		return Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.contains("emulator")
				|| Build.HARDWARE.contains("goldfish")
				|| Build.HARDWARE.contains("ranchu")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| Build.PRODUCT.contains("sdk")
				|| Build.PRODUCT.contains("emulator");
	}
}
