package org.cocos2dx.lua;

import android.os.Bundle;

import com.garvadex.TalkingData;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It binds itself to TalkingData when created, since Lua can't pass an
 * activity.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalkingData.bindActivity(this);
    }
}
