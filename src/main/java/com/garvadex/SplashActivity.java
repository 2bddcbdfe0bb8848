/*
 * Shows the splash screen on white, then starts AppActivity and closes itself. The static isRuning
 * flag makes later splash stops in the same process back out instead of starting it again.
 */
package com.garvadex;

import android.content.Intent;
import android.graphics.Color;

import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

import org.cocos2dx.lua.AppActivity;

public class SplashActivity extends SFOnlineSplashActivity {
	private static boolean isRuning = false;
	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		if (isRuning) {
			onBackPressed();
		} else {
			isRuning = true;
			startActivity(new Intent(this, AppActivity.class));
			finish();
		}
	}
}
