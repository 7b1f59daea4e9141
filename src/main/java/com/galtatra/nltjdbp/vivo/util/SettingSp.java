/*
 * Process-wide reader over the private "setting" preferences; getInstance returns null until init
 * runs, which GameApplication.onCreate does.
 */
package com.galtatra.nltjdbp.vivo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置（广告位ID、标题等），存于SharedPreferences；没有存值时返回默认值
 */
public class SettingSp {
    private static SettingSp instance;
    private final SharedPreferences sp;

    private SettingSp(Context context) {
        sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Uses the application context so that a passed activity is not retained by the static
        // instance.
        instance = new SettingSp(context.getApplicationContext());
    }

    public static SettingSp getInstance() {
        return instance;
    }

    public String getStringValue(String key, String def) {
        return sp.getString(key, def);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }
}
