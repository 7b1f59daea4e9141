// Stand-in for the vivo union (sign-in) SDK, which can't be had here: written from the app's calls.
// Sign-in answers for a local account of this device once the SDK was initialised with privacy passed.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    /** The application whose init passed privacy; a new application starts signed out. */
    private static Context passedApp;
    private static String appId;
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo info) {
        Log.d(TAG, "initSdk appId=" + appId + " passPrivacy=" + info.passPrivacy);
        VivoUnionSDK.appId = appId;
        passedApp = info.passPrivacy ? context.getApplicationContext() : null;
    }

    public static void onPrivacyAgreed(Context context) {
        Log.d(TAG, "onPrivacyAgreed");
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        Log.d(TAG, "login");
        VivoAccountCallback callback = accountCallback;
        // Unlike the real SDK, no vivo account signs in: the open id comes from the app id and
        // ANDROID_ID, and the token is random.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (passedApp != null && passedApp == activity.getApplicationContext()) {
                String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                String openId = UUID.nameUUIDFromBytes((appId + device).getBytes()).toString();
                callback.onVivoAccountLogin("vivo_" + openId.substring(0, 8), openId, UUID.randomUUID().toString());
            } else {
                callback.onVivoAccountLoginCancel();
            }
        });
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        Log.d(TAG, "exit dialog");
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
