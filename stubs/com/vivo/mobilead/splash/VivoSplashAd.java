// Stand-in for the vivo ad SDK, which can't be had here: written from the app's calls.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {
    /** How long the placeholder splash stays before it dismisses itself. */
    private static final int COUNTDOWN_MILLIS = 3000;
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /**
     * Unlike the real SDK, no ad is fetched: a placeholder is added over the content and dismissed
     * after a fixed 3 s, and it is never removed from its parent.
     */
    public void loadAd() {
        AdError error = VivoAdManager.check(activity, params.getPositionId());
        if (error != null) {
            VivoAdManager.post(() -> listener.onNoAD(error), 0);
            return;
        }
        FrameLayout splash = new FrameLayout(activity);
        VivoAdManager.paint(splash, params.appTitle + "\n" + params.appDesc + "\n\n开屏广告", 0xFF1A3C8C, null);
        splash.setOnClickListener(v -> {
            Log.d(VivoAdManager.TAG, "splash clicked");
            listener.onADClicked();
        });
        activity.addContentView(splash, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        VivoAdManager.post(listener::onADPresent, 0);
        VivoAdManager.post(() -> {
            Log.d(VivoAdManager.TAG, "splash countdown over");
            listener.onADDismissed();
        }, COUNTDOWN_MILLIS);
    }
}
