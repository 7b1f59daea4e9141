// Stand-in for the vivo ad SDK, which can't be had here: written from the app's calls.
package com.vivo.mobilead.banner;

import com.vivo.mobilead.unified.base.AdParams;

public class BannerAdParams extends AdParams {
    int refreshIntervalSeconds;

    BannerAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdParams.Builder {
        private final BannerAdParams banner;

        public Builder(String positionId) {
            super(new BannerAdParams(positionId));
            banner = (BannerAdParams) params;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            banner.refreshIntervalSeconds = seconds;
            return this;
        }

        @Override
        public BannerAdParams build() {
            return banner;
        }
    }
}
