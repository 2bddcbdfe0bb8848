package com.garvadex;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The game's activity up, as when Lua calls the static methods; what reached Lua read back. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	AppActivity game;

	@Before
	public void startGame() {
		game = Robolectric.setupActivity(AppActivity.class);
	}

	/** The device on a connected network of this type. */
	void connect(int type, int subtype, String subtypeName) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype,
				true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(info, "mSubtypeName", subtypeName);
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(info);
	}

	static String last(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	/** The last answer that reached Lua's callback luaFunc. */
	static JSONObject lua(int luaFunc) throws Exception {
		String msg = last("Cocos2dxLuaJavaBridge");
		assertTrue(msg.startsWith(luaFunc + " "));
		return new JSONObject(msg.substring(msg.indexOf(' ') + 1));
	}
}
