/*
 * Static device and app queries for the game: network type, Wi-Fi SSID, free memory, telephony
 * identifiers, manifest meta-data and hardware address, plus process exit and an email intent. It
 * delegates the installed-app, running-process, emulator and root queries to other helpers. Each
 * method reaches Android services through the current Cocos2dxActivity context. exit and sendEmail
 * post their work to the UI thread, while the queries run on the calling thread.
 */
package com.garvadex;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;

public class Utils {
	public static String GetNetworkType() {
		Activity activity = (Activity) Cocos2dxActivity.getContext();
		ConnectivityManager connMgr = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connMgr.getActiveNetworkInfo();
		// Only a connected network is classified. No network, or a type other than Wi-Fi or
		// mobile, falls through to "unknow".
		if (info != null && info.isConnected()) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				return "WIFI";
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				String netType = info.getSubtypeName();
				int netSubType = info.getSubtype();

				// Known mobile subtypes map to "2G", "3G" or "4G"; for example NETWORK_TYPE_LTE
				// gives "4G".
				switch (netSubType) {
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_LTE:
					return "4G";
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					return "2G";
				default:
					// Unlisted subtypes are matched by their reported name, ignoring case.
					// TD-SCDMA, WCDMA and CDMA2000 count as 3G; any other name is returned
					// unchanged.
					if (netType.equalsIgnoreCase("TD-SCDMA")
							|| netType.equalsIgnoreCase("WCDMA")
							|| netType.equalsIgnoreCase("CDMA2000")) {
						return "3G";
					} else {
						return netType;
					}
				}
			}
		}

		return "unknow";
	}

	public static void exit() {
		Activity me = (Activity) Cocos2dxActivity.getContext();
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Ends the whole process with status 0. It is queued on the UI thread, so it runs
				// after work already posted there.
				System.exit(0);
			}
		});
	}

	public static long getAvailMemory() {// 获取android当前可用内存大小
		Activity me = (Activity) Cocos2dxActivity.getContext();
		ActivityManager am = (ActivityManager) me
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// Bytes of memory the system reports as available, not this process's own usage.
		return mi.availMem;
	}

	public static String getIMEI() {
		// 获取TelephonyManager对象
		Activity me = (Activity) Cocos2dxActivity.getContext();
		TelephonyManager tm = (TelephonyManager) me
				.getSystemService(Context.TELEPHONY_SERVICE);
		// 获取IMEI号
		return tm.getDeviceId();
	}

	public static JSONArray getInstalledApps() {
		return AppMgr.getInstalledApps();
	}

	public static String getMetaData(String strName) {
		try {
			Activity me = (Activity) Cocos2dxActivity.getContext();
			ApplicationInfo appInfo = me.getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			// Meta-data values are typed. A string value is returned directly and a missing key
			// gives null. A non-string value makes the cast throw, and it is then read as an int:
			// 5 becomes "5", and a value that is not an int reads as 0.
			try {
				return (String) appInfo.metaData.get(strName);
			} catch (Throwable e) {
				return "" + appInfo.metaData.getInt(strName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached only when the package lookup fails.
		return "";
	}

	public static String getPackageName() {
		return Cocos2dxActivity.getContext().getPackageName();
	}

	public static JSONArray getRunningAppProcesses() {
		return AppMgr.getRunningAppProcesses();
	}

	public static String getSn() {
		TelephonyManager tm = (TelephonyManager) Cocos2dxActivity.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimSerialNumber();
	}

	public static String getWifiMac() {
		String mac = "";
		// First tries the wlan0 address through a shell cat and keeps the first output line,
		// trimmed. If there is no output, mac is left empty.
		try {
			Process process = Runtime.getRuntime()
					.exec("cat /sys/class/net/wlan0/address ");
			LineNumberReader lnr = new LineNumberReader(
					new InputStreamReader(process.getInputStream()));

			while (null != mac) {
				mac = lnr.readLine();
				if (mac != null) {
					mac = mac.trim();
					break;
				}
			}
			lnr.close();
			process.destroy();
			if (mac == null) {
				mac = "";
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			mac = "";
		}

		// Falls back to eth0's address file, upper-cased and cut to 17 characters, the length of
		// six two-digit hex pairs joined by five colons. Any failure there returns the empty
		// string.
		if (mac == null || "".equals(mac)) {
			try {
				FileReader fl = new FileReader("/sys/class/net/eth0/address");
				StringBuilder sb = new StringBuilder();

				char[] buffer = new char[4096];
				int readLength = fl.read(buffer);
				while (readLength >= 0) {
					sb.append(buffer, 0, readLength);
					readLength = fl.read(buffer);
				}
				String output = sb.toString();
				fl.close();
				return output.toUpperCase().substring(0, 17);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return mac;
	}

	public static String getWifiSSID() {
		String netType = GetNetworkType();
		// Outside Wi-Fi, the network type itself (for example "4G" or "unknow") is returned in
		// place of an SSID.
		if (netType == "WIFI") {
			Activity me = (Activity) Cocos2dxActivity.getContext();
			WifiManager wifi_service = (WifiManager) me
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiinfo = wifi_service.getConnectionInfo();
			return wifiinfo.getSSID();
		} else {
			return netType;
		}
	}

	public static boolean isEmulator() {
		return FindEmulator
				.isEmulator((Activity) Cocos2dxActivity.getContext());
	}

	public static boolean isRoot() {
		return Root.isDeviceRooted();
	}

	public static void sendEmail(final String addr, final String title,
			final String content) {
		((Activity) Cocos2dxActivity.getContext())
				.runOnUiThread(new Runnable() {
					public void run() {
						Activity me = (Activity) Cocos2dxActivity.getContext();
						try {
							Intent email = new Intent(Intent.ACTION_SENDTO);
							email.setType("text/html");
							// addr becomes the intent's data URI exactly as given, so the caller
							// must pass a full URI, for example one using the mailto: scheme.
							email.setData(Uri.parse(addr));
							email.putExtra(Intent.EXTRA_SUBJECT, title);
							email.putExtra(Intent.EXTRA_TEXT, content);
							// A failure to start, such as no app handling the intent, is caught
							// and only printed.
							me.startActivity(email);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
