// Stand-in for the channel SDK's splash (plain stand-in): shows a plain view in the game's
// background colour, then calls onSplashStop.
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class SFOnlineSplashActivity extends Activity {
	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View splash = new View(this);
		splash.setBackgroundColor(getBackgroundColor());
		setContentView(splash);
		splash.post(new Runnable() {
			public void run() {
				onSplashStop();
			}
		});
	}
}
