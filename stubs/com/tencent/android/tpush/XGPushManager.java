// Stand-in for the XG push SDK's client, whose service can't be reached here: a small working
// replacement that registers this install with a token of its own and posts local messages
// through the system's NotificationManager.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public class XGPushManager {
	private static final String TOKEN = "token";
	private static int nextId = 1;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("xgpush", Context.MODE_PRIVATE);
	}

	/** Hands this install's token to onSuccess, made on first registration; onFail with no network. */
	public static void registerPush(Context context, XGIOperateCallback callback) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			callback.onFail(null, -1, "no network");
			return;
		}
		String token = prefs(context).getString(TOKEN, null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			prefs(context).edit().putString(TOKEN, token).apply();
		}
		callback.onSuccess(token, 0);
	}

	public static void unregisterPush(Context context) {
		prefs(context).edit().remove(TOKEN).apply();
	}

	/** Posts the message now, showing the date, hour and minute it is set for. */
	public static void addLocalNotification(Context context, XGLocalMessage msg) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel("xg", "Push", NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, "xg")
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(msg.title)
				.setContentText(msg.content)
				.setSubText(msg.date + " " + msg.hour + ":" + msg.min)
				.build();
		nm.notify(nextId++, notification);
	}
}
