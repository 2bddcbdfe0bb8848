/*
 * Follows the launch path that the manifest sets up, with no GameTest base. First it reads the
 * Application's startup logging and crash-report setup. Then it checks that a splash starts
 * AppActivity and finishes. Finally it checks that a second splash, created once the game is up,
 * starts nothing.
 */
package com.garvadex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start through the manifest: the Application, the splash, the game's activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsTheGameOnceThenBacksOut() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
		// The first TalkingDataGA line comes from the Application's init: the placeholder app id,
		// then the package name in the channel slot.
		assertEquals("init YOUR_TALKINGDATA_APP_ID com.garvadex.ljws",
				ShadowLog.getLogsForTag("TalkingDataGA").get(0).msg);
		assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());

		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		View shown = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Color.WHITE, ((ColorDrawable) shown.getBackground()).getColor());

		// Building the game from the same intent the splash sent makes it the context that
		// Cocos2dxActivity.getContext returns.
		AppActivity game = Robolectric.buildActivity(AppActivity.class, started).setup().get();
		assertSame(game, Cocos2dxActivity.getContext());

		SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
		assertNull(shadowOf(again).getNextStartedActivity());
		assertTrue(again.isFinishing());
	}
}
