// Stand-in for the vivo ad SDK, which can't be had here: written from the app's calls.
// Besides the app's calls it holds what every ad of the stand-in shares: the load check, the
// main-looper callbacks and the placeholder art.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.function.Consumer;

public class VivoAdManager {
    public static final String TAG = "VivoAdSDK";
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private Application initialised;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        Log.d(TAG, "init mediaId=" + config.getMediaId());
        boolean ok = !TextUtils.isEmpty(config.getMediaId());
        if (ok) {
            initialised = application;
        }
        post(() -> {
            if (ok) {
                callback.suceess();
            } else {
                callback.failed(new VivoAdError(40210, "媒体ID为空"));
            }
        }, 0);
    }

    /** Why an ad with this position id can't load in this activity's app, or null when it can. */
    public static AdError check(Activity activity, String positionId) {
        Log.d(TAG, "load positionId=" + positionId);
        if (INSTANCE.initialised != activity.getApplication()) {
            return new AdError(40211, "广告SDK未初始化");
        }
        if (TextUtils.isEmpty(positionId)) {
            return new AdError(40212, "广告位ID为空");
        }
        return null;
    }

    /** Checks a unified ad's load and answers on the main looper with ready or failed. */
    public static void load(Activity activity, String positionId, Runnable ready, Consumer<VivoAdError> failed) {
        AdError error = check(activity, positionId);
        post(() -> {
            if (error != null) {
                failed.accept(new VivoAdError(error.getErrorCode(), error.getErrorMsg()));
            } else {
                ready.run();
            }
        }, 0);
    }

    public static void post(Runnable step, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(step, delayMillis);
    }

    /** Paints the box as a placeholder ad: a solid colour, a word, and a close mark when closable. */
    public static void paint(FrameLayout box, String word, int color, Runnable onClose) {
        box.setBackgroundColor(color);
        TextView text = new TextView(box.getContext());
        text.setText(word);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        box.addView(text, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            TextView close = new TextView(box.getContext());
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setTextSize(20);
            close.setPadding(16, 0, 16, 0);
            close.setOnClickListener(v -> onClose.run());
            box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
    }
}
