/*
 * Opens MainActivity with the parsed config once the splash interstitial is closed.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;
    final AppConfig config;

    SplashAdListener(SplashActivity a, AppConfig c) {
        activity = a;
        config = c;
    }

    @Override
    public void onAdClosed() {
        activity.openMain(config);
    }
}
