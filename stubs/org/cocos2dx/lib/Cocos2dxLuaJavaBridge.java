// Stand-in for the Cocos2d-x Lua-Java bridge (plain stand-in): in place of the Lua side, each
// answer is written as one log line, so a run sees what reached Lua.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static void callLuaFunctionWithString(int luaFunc, String value) {
		Log.i("Cocos2dxLuaJavaBridge", luaFunc + " " + value);
	}
}
