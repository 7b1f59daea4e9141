/*
 * Gives SettingSp the application context when the process starts, before any page reads settings.
 */
package com.galtatra.nltjdbp.vivo;

import android.app.Application;

import com.galtatra.nltjdbp.vivo.util.SettingSp;

/**
 * 应用入口：在任何页面创建前把应用上下文交给SettingSp
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SettingSp.init(this);
    }
}
