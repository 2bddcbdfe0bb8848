package com.garvadex;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game's activity up, as when Lua calls the static methods; what reached Lua read back. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	AppActivity game;

	@Before
	public void startGame() {
		game = Robolectric.setupActivity(AppActivity.class);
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
