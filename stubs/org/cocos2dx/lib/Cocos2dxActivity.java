// Stand-in for the Cocos2d-x engine's activity (plain stand-in, no engine, no GL thread).
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;

	/** The engine's activity last created. */
	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	/** There is no GL thread here: the task runs on the main thread. */
	public void runOnGLThread(Runnable task) {
		runOnUiThread(task);
	}
}
