/*
 * Runs after the splash delay. It shows the interstitial if it has loaded by then, otherwise it
 * moves on to MainActivity right away.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;
    final AppConfig config;

    SplashDelayRunnable(SplashActivity a, AppConfig c) {
        activity = a;
        config = c;
    }

    @Override
    public void run() {
        // When the ad is shown, moving on is left to SplashAdListener.onAdClosed.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else  activity.openMain(config);
    }
}
