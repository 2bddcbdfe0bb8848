// Stand-in for the channel SDK's Application (plain stand-in: no channel is set up here).
package com.snowfish.cn.ganga.helper;

import android.app.Application;

public class SFOnlineApplication extends Application {
}
