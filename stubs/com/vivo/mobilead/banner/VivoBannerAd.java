// Stand-in for the vivo ad SDK, which can't be had here: written from the app's calls.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final IAdListener listener;
    private FrameLayout strip;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.listener = listener;
        AdError error = VivoAdManager.check(activity, params.getPositionId());
        if (error != null) {
            VivoAdManager.post(() -> {
                if (!destroyed) {
                    listener.onAdFailed(new VivoAdError(error.getErrorCode(), error.getErrorMsg()));
                }
            }, 0);
            return;
        }
        strip = new FrameLayout(activity);
        strip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        VivoAdManager.paint(strip, "横幅广告", 0xFFD35400, this::close);
        strip.setOnClickListener(v -> listener.onAdClick());
        VivoAdManager.post(() -> {
            if (!destroyed) {
                listener.onAdReady();
                listener.onAdShow();
            }
        }, 0);
    }

    private void close() {
        Log.d(VivoAdManager.TAG, "banner closed");
        ((ViewGroup) strip.getParent()).removeView(strip);
        listener.onAdClosed();
    }

    /** The placeholder strip, or null when the load failed. */
    public View getAdView() {
        return strip;
    }

    /**
     * Only sets a flag that mutes the pending ready, show or failed callback; the strip stays
     * attached, and its click and close still reach the listener.
     */
    public void destroy() {
        destroyed = true;
    }
}
