/*
 * Sets up the game-analytics and crash-reporting SDKs when the application object is created,
 * after the base class's own setup in super.onCreate.
 */
package com.garvadex;

import com.snowfish.cn.ganga.helper.SFOnlineApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TalkingDataGA;

public class BaseApplication extends SFOnlineApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", this.getPackageName());

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }
}
