// Stand-in for the TalkingData GA SDK, whose service can't be reached here: in place of sending,
// each call writes one log line with the call and its values.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

public class TalkingDataGA {
	static void report(String line) {
		Log.i("TalkingDataGA", line);
	}

	public static void init(Context context, String appId, String channelId) {
		report("init " + appId + " " + channelId);
	}

	public static void onEvent(String eventId, Map<String, Object> params) {
		report("onEvent " + eventId + " " + new JSONObject(params));
	}

	public static void onPause(Activity activity) {
		report("onPause " + activity);
	}

	public static void onResume(Activity activity) {
		report("onResume " + activity);
	}
}
