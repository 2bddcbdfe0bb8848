package com.garvadex;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Registration callback. Both outcomes reach Lua as a JSON string on the GL thread.
 */
class XGPush$1$1 implements XGIOperateCallback {
	final XGPush$1 owner;
	private final int luaFunc;
	XGPush$1$1(XGPush$1 owner, int luaFunc) {
		this.owner = owner;
		this.luaFunc = luaFunc;
	}

	@Override
	public void onFail(final Object data, final int errCode, final String msg) {
		((Cocos2dxActivity)Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
			public void run() {
				try {
					JSONObject json = new JSONObject();
					// Failure JSON holds errCode and errMsg. A null msg leaves errMsg out, since
					// JSONObject.put removes the key for a null value.
					json.put("errCode", errCode);
					json.put("errMsg", msg);
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, json.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onSuccess(final Object data, final int errCode) {
		((Cocos2dxActivity)Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
			public void run() {
				try {
					JSONObject json = new JSONObject();
					// Success JSON holds only token, taken from data. errCode is not sent.
					json.put("token", data);
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, json.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

}
