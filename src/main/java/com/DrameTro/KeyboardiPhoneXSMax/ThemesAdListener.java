/*
 * After the interstitial shown from the themes button closes, opens MainActivity in theme-picker
 * mode and requests a new ad.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class ThemesAdListener extends AdListener {
    final ThemesButtonListener listener;

    ThemesAdListener(ThemesButtonListener l) {
        listener = l;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(listener.keyboard, MainActivity.class);
        // Any non-null "extra" keeps MainActivity.onStart from redirecting back to setKeyboard.
        intent.putExtra("extra", "extra");
        intent.putExtra("config", listener.keyboard.config);
        listener.keyboard.startActivity(intent);
        // A fresh load is needed so the next click can show an ad again.
        listener.keyboard.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
