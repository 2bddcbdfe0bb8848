/*
 * Calls ReflectionHelper's three entry points the way Lua would, with a class name, a method name,
 * an optional string argument and a callback id. It then reads back the JSON that reached that
 * callback through GameTest.lua. One test covers successful calls, including a void method and an
 * existence check. The other covers each error kind reported in errMsg.
 */
package com.garvadex;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;

/** Lua's calls by class and method name, and the JSON answers that reach its callback. */
public class ReflectionHelperTest extends GameTest {
	@Test
	public void callsByNameAndAnswersLua() throws Exception {
		// The callback id tags the answer, and lua(1) checks that the logged line starts with that
		// id before it parses the rest.
		ReflectionHelper.onAnyStaticMethod("com.garvadex.Utils", "getPackageName", 1);
		JSONObject answer = lua(1);
		assertEquals("com.garvadex.Utils", answer.getString("classname"));
		assertEquals("getPackageName", answer.getString("methodname"));
		assertTrue(answer.getBoolean("ret"));
		assertEquals("com.garvadex.ljws", answer.getString("retValue"));

		ReflectionHelper.onAnyStaticMethodWithString("com.garvadex.Utils", "getMetaData", "CHANNEL", 2);
		assertEquals("official", lua(2).getString("retValue"));

		// A void method answers ret with no retValue.
		ReflectionHelper.onAnyStaticMethod("com.garvadex.TalkingData", "onPause", 3);
		assertTrue(lua(3).getBoolean("ret"));
		assertFalse(lua(3).has("retValue"));

		ReflectionHelper.onExistMethod("com.garvadex.XGPush", "isSupport", 4);
		assertTrue(lua(4).getBoolean("retValue"));
	}

	@Test
	public void answersErrorsWithoutRet() throws Exception {
		ReflectionHelper.onAnyStaticMethod("com.garvadex.Missing", "isSupport", 1);
		assertEquals("ClassNotFoundException", lua(1).getString("errMsg"));
		assertFalse(lua(1).has("ret"));

		// getMetaData takes a String, so asking for it with no argument finds no matching method.
		ReflectionHelper.onAnyStaticMethod("com.garvadex.Utils", "getMetaData", 2);
		assertEquals("NoSuchMethodException", lua(2).getString("errMsg"));

		// parseInt("x") throws inside the invoked method, so reflection wraps the error and it is
		// reported as InvocationTargetException, not NumberFormatException.
		ReflectionHelper.onAnyStaticMethodWithString("java.lang.Integer", "parseInt", "x", 3);
		assertEquals("InvocationTargetException", lua(3).getString("errMsg"));

		// Only methods with no parameters count as existing.
		ReflectionHelper.onExistMethod("com.garvadex.Utils", "getMetaData", 4);
		assertEquals("NoSuchMethodException", lua(4).getString("errMsg"));
		assertFalse(lua(4).has("retValue"));

		ReflectionHelper.onExistMethod("com.garvadex.Missing", "isSupport", 5);
		assertEquals("ClassNotFoundException", lua(5).getString("errMsg"));
	}
}
