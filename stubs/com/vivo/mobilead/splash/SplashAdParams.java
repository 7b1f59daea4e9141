// Stand-in for the vivo ad SDK, which can't be had here: written from the app's calls.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.unified.base.AdParams;

public class SplashAdParams extends AdParams {
    /**
     * Stored only: no stub code reads fetchTimeout, so the splash never waits on a fetch and
     * always ends on its fixed countdown.
     */
    int fetchTimeout;
    String appTitle;
    String appDesc;

    SplashAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdParams.Builder {
        private final SplashAdParams splash;

        public Builder(String positionId) {
            super(new SplashAdParams(positionId));
            splash = (SplashAdParams) params;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            splash.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            splash.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            splash.appDesc = appDesc;
            return this;
        }

        @Override
        public SplashAdParams build() {
            return splash;
        }
    }
}
