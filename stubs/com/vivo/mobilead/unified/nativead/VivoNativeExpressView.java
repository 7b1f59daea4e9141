// Stand-in for the vivo ad SDK, which can't be had here: written from the app's calls.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** The placeholder native ad: the params' width × height in dp, with a word and a close mark. */
public class VivoNativeExpressView extends FrameLayout {
    private final UnifiedVivoNativeExpressAdListener listener;
    private MediaListener mediaListener;
    private boolean destroyed;

    VivoNativeExpressView(Context context, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        float dp = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (params.getNativeExpressWidth() * dp));
        setMinimumHeight((int) (params.getNativeExpressHeight() * dp));
        VivoAdManager.paint(this, "原生广告", 0xFF1E8449, () -> {
            if (!destroyed) {
                listener.onAdClose(this);
            }
        });
        setOnClickListener(v -> {
            if (!destroyed) {
                listener.onAdClick(this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!destroyed) {
            listener.onAdShow(this);
        }
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        destroyed = true;
    }
}
