// Stand-in for the vivo union (sign-in) SDK, which can't be had here: written from the app's calls.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
