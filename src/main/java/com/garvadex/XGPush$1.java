package com.garvadex;

import org.cocos2dx.lib.Cocos2dxActivity;

import com.tencent.android.tpush.XGPushManager;

/**
 * Registration, run on the UI thread by XGPush.registerPush. The token or the error reaches Lua
 * through XGPush$1$1.
 */
class XGPush$1 implements Runnable {
	private final int luaFunc;
	XGPush$1(int luaFunc) {
		this.luaFunc = luaFunc;
	}

	@Override
	public void run() {
		XGPushManager.registerPush(Cocos2dxActivity.getContext(), new XGPush$1$1(this, luaFunc));
	}

}
