package com.garvadex;

import android.app.Activity;

import com.garvadex.ljws.R;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;

import org.cocos2dx.lib.Cocos2dxActivity;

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

						// An empty title falls back to the app name.
						if (title.isEmpty())
							msg.setTitle(me.getResources().getString(
									R.string.app_name));
						else
							msg.setTitle(title);

						msg.setContent(content);
						msg.setDate(date);
						// Hour and minute are zero-padded to two digits, so 7 becomes "07". A
						// minute of 0 or less is never set.
						msg.setHour(String.format("%02d", hour));
						if (min > 0)
							msg.setMin(String.format("%02d", min));
						msg.setAction_type(1);
						XGPushManager.addLocalNotification((Activity) Cocos2dxActivity.getContext(), msg);
					}
				});
	}

	public static boolean isSupport() {
		return true;
	}

	public static void registerPush(int luaFunc) {
		((Activity) Cocos2dxActivity.getContext())
				.runOnUiThread(new XGPush$1(luaFunc));
	}

	public static void unregisterPush() {
		((Activity) Cocos2dxActivity.getContext())
				.runOnUiThread(new Runnable() {
					public void run() {
						XGPushManager.unregisterPush((Cocos2dxActivity) Cocos2dxActivity.getContext());
					}
				});
	}
}
