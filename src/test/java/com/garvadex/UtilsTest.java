/*
 * Exercises Utils against Robolectric's shadowed system services. Each test puts a fake network,
 * memory, phone, package or Build state on the activity from GameTest, then checks the value that
 * Utils reads back. Network naming maps Wi-Fi and mobile subtypes to WIFI, 2G, 3G or 4G. It falls
 * back to the subtype name and answers unknow when no network is active. The app lists go through
 * ReflectionHelper, so the JSON array is checked as Lua receives it.
 */
package com.garvadex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.Collections;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWifiInfo;

/** Device, network and app facts as Lua asks for them. */
public class UtilsTest extends GameTest {
	@Test
	public void namesTheNetworkType() {
		connect(ConnectivityManager.TYPE_WIFI, 0, "");
		assertEquals("WIFI", Utils.GetNetworkType());
		android.net.wifi.WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setSSID("home");
		shadowOf((WifiManager) game.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		// The answer is compared with wifi.getSSID(), not the literal "home", so any quoting the
		// platform adds on read is matched.
		assertEquals(wifi.getSSID(), Utils.getWifiSSID());

		connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, "LTE");
		assertEquals("4G", Utils.GetNetworkType());
		// Off Wi-Fi, getWifiSSID answers with the network type instead of an SSID.
		assertEquals("4G", Utils.getWifiSSID());
		connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA, "HSPA");
		assertEquals("3G", Utils.GetNetworkType());
		connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, "EDGE");
		assertEquals("2G", Utils.GetNetworkType());
		connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_TD_SCDMA, "TD-SCDMA");
		assertEquals("3G", Utils.GetNetworkType());
		connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, "NR");
		// A subtype with no mapping, here NR, is reported by its subtype name, which connect sets
		// through the mSubtypeName field.
		assertEquals("NR", Utils.GetNetworkType());

		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertEquals("unknow", Utils.GetNetworkType());
	}

	@Test
	public void readsDeviceFacts() {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.availMem = 123456789L;
		shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		// Available memory comes back in bytes, exactly as MemoryInfo holds it, with no scaling.
		assertEquals(123456789L, Utils.getAvailMemory());

		// The phone-state permission is granted first, because the platform requires it to read
		// the device id and SIM serial.
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager phone = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("356938035643809");
		shadowOf(phone).setSimSerialNumber("8986001");
		assertEquals("356938035643809", Utils.getIMEI());
		assertEquals("8986001", Utils.getSn());

		assertEquals("com.garvadex.ljws", Utils.getPackageName());
		assertEquals("official", Utils.getMetaData("CHANNEL"));
		// A key that is absent from the meta-data gives null rather than an empty string.
		assertNull(Utils.getMetaData("NOT_THERE"));
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo("com.garvadex.ljws").applicationInfo.metaData
				.putInt("VERSION", 7);
		// A non-string meta-data value, here the int 7, comes back in its string form.
		assertEquals("7", Utils.getMetaData("VERSION"));
		assertNotNull(Utils.getWifiMac());
	}

	@Test
	public void listsAppsThroughTheBridge() throws Exception {
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.other";
		shadowOf(game.getPackageManager()).installPackage(other);
		ReflectionHelper.onAnyStaticMethod("com.garvadex.Utils", "getInstalledApps", 1);
		// The array arrives as retValue and is matched on the quoted name, so order and other
		// installed packages don't matter.
		assertTrue(lua(1).getJSONArray("retValue").toString().contains("\"com.example.other\""));

		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = "com.example.other:remote";
		shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(process));
		ReflectionHelper.onAnyStaticMethod("com.garvadex.Utils", "getRunningAppProcesses", 2);
		// With a single process set, the whole array can be compared exactly.
		assertEquals(new JSONArray().put("com.example.other:remote").toString(),
				lua(2).getJSONArray("retValue").toString());
	}

	@Test
	public void checksEmulatorAndRoot() {
		// A phone-like build with a release fingerprint and no emulator markers reads as a real
		// device, so changing the hardware alone to ranchu flips the result.
		ShadowBuild.setFingerprint("google/oriole/oriole:14/UP1A/1:user/release-keys");
		ShadowBuild.setHardware("oriole");
		ShadowBuild.setModel("Pixel 6");
		ShadowBuild.setProduct("oriole");
		assertFalse(Utils.isEmulator());
		ShadowBuild.setHardware("ranchu");
		assertTrue(Utils.isEmulator());

		ShadowBuild.setTags("release-keys");
		assertFalse(Utils.isRoot());
		ShadowBuild.setTags("test-keys");
		assertTrue(Utils.isRoot());
	}

	@Test
	public void sendsEmailIntent() {
		// The mailto URI, subject and body must land in a SENDTO intent that is started from the
		// game activity.
		Utils.sendEmail("mailto:help@example.com", "Bug", "It broke");
		Intent email = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:help@example.com", email.getDataString());
		assertEquals("Bug", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("It broke", email.getStringExtra(Intent.EXTRA_TEXT));
	}
}
