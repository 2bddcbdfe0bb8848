/*
 * Checks XGPush through the push stub. Registration answers Lua with a token that stays the same
 * across calls until unregistering clears it. With no active network, the answer has errCode and
 * errMsg but no token. Local notifications are posted at once; an empty title falls back to ljws,
 * and the hour and minute are zero-padded in the subtext.
 */
package com.garvadex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;

/** Push registration and local notifications as Lua asks for them. */
public class XGPushTest extends GameTest {
	@Test
	public void registersWithATokenUntilUnregistered() throws Exception {
		// The stub refuses to register without a connected network, so one is set up first.
		connect(ConnectivityManager.TYPE_WIFI, 0, "");
		XGPush.registerPush(1);
		String token = lua(1).getString("token");
		XGPush.registerPush(2);
		assertEquals(token, lua(2).getString("token"));

		XGPush.unregisterPush();
		XGPush.registerPush(3);
		// Unregistering drops the stored token, so the next registration makes a new random one.
		assertNotEquals(token, lua(3).getString("token"));

		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		XGPush.registerPush(4);
		assertTrue(lua(4).has("errCode"));
		assertTrue(lua(4).has("errMsg"));
		assertFalse(lua(4).has("token"));
	}

	@Test
	public void postsLocalNotifications() {
		NotificationManager nm = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		XGPush.addLocalNotification("", "Come back", "20261217", 7, 0);
		Notification first = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("ljws", first.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back", first.extras.getString(Notification.EXTRA_TEXT));
		// Hour 7 and minute 0 come out as 07:00, so both are padded to two digits before they
		// reach the message.
		assertEquals("20261217 07:00", first.extras.getString(Notification.EXTRA_SUB_TEXT));

		XGPush.addLocalNotification("Daily", "Gift", "20261218", 21, 5);
		Notification second = shadowOf(nm).getAllNotifications().get(1);
		assertEquals("Daily", second.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("20261218 21:05", second.extras.getString(Notification.EXTRA_SUB_TEXT));
	}
}
