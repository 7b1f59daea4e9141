/*
 * Stores a single value in the private "privacy" preferences file, picking the setter from the
 * value's runtime type.
 */
package com.galtatra.nltjdbp.vivo.privacyview;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    private static final String FILE_NAME = "privacy";

    /**
     * 按值的类型保存到SharedPreferences
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Every other type goes in as text: an Integer 5 becomes "5" and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }
}
