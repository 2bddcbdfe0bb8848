/*
 * Bridges Lua to the push SDK: schedules local notifications, registers and unregisters the device
 * for push, and reports the registration result back to Lua. SDK calls are posted to the UI
 * thread. The registration outcome arrives in RegisterCallback, which sends a JSON string to the
 * Lua function handle on the GL thread.
 */
package com.garvadex;

import android.app.Activity;

import com.garvadex.ljws.R;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class XGPush {
	public static void addLocalNotification(final String title,
			final String content, final String date, final int hour,
			final int min) {
		((Activity) Cocos2dxActivity.getContext())
				.runOnUiThread(new Runnable() {
					public void run() {
						Activity me = (Activity) Cocos2dxActivity.getContext();
						XGLocalMessage msg = new XGLocalMessage();
						msg.setType(1);

						// An empty title falls back to the app name from resources.
						if (title.isEmpty())
							msg.setTitle(me.getResources().getString(
									R.string.app_name));
						else
							msg.setTitle(title);

						msg.setContent(content);
						msg.setDate(date);
						// The hour is zero-padded to two digits, so 7 becomes "07". Minutes are
						// set only when positive, so min 0 leaves the minute unset.
						msg.setHour(String.format("%02d", hour));
						if (min > 0)
							msg.setMin(String.format("%02d", min));
						msg.setAction_type(1);
						XGPushManager.addLocalNotification(me, msg);
					}
				});
	}

	public static boolean isSupport() {
		return true;
	}

	public static void registerPush(int luaFunc) {
		((Activity) Cocos2dxActivity.getContext())
				.runOnUiThread(new RegisterTask(luaFunc));
	}

	public static void unregisterPush() {
		((Activity) Cocos2dxActivity.getContext())
				.runOnUiThread(new Runnable() {
					public void run() {
						XGPushManager.unregisterPush(Cocos2dxActivity.getContext());
					}
				});
	}

	/**
	 * Registration, run on the UI thread by registerPush. The token or the error reaches Lua
	 * through RegisterCallback.
	 */
	static class RegisterTask implements Runnable {
		private final int luaFunc;
		RegisterTask(int luaFunc) {
			this.luaFunc = luaFunc;
		}

		@Override
		public void run() {
			// Returns as soon as the SDK call is made; the token or the error comes later through
			// the callback.
			XGPushManager.registerPush(Cocos2dxActivity.getContext(), new RegisterCallback(this, luaFunc));
		}
	}

	/**
	 * Turns the SDK's registration result into JSON for the Lua function handle it holds. Both
	 * outcomes switch to the GL thread before calling Lua.
	 */
	static class RegisterCallback implements XGIOperateCallback {
		final RegisterTask owner;
		private final int luaFunc;
		RegisterCallback(RegisterTask owner, int luaFunc) {
			this.owner = owner;
			this.luaFunc = luaFunc;
		}

		@Override
		public void onFail(final Object data, final int errCode, final String msg) {
			((Cocos2dxActivity)Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
				public void run() {
					try {
						JSONObject json = new JSONObject();
						// The failure JSON carries the SDK's error code and message. If building
						// it throws a JSONException, Lua is never called.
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
		public void onSuccess(final Object data, final int flag) {
			((Cocos2dxActivity)Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
				public void run() {
					try {
						JSONObject json = new JSONObject();
						// Success JSON holds only token, taken from data. flag is not sent.
						json.put("token", data);
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, json.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
}
