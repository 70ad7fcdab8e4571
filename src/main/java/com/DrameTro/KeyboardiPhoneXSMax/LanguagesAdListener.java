/*
 * After the interstitial shown from the languages button closes, opens LanguagesActivity with the
 * same config and requests a new ad.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class LanguagesAdListener extends AdListener {
    final LanguagesButtonListener listener;

    LanguagesAdListener(LanguagesButtonListener l) {
        listener = l;
    }

    @Override
    public void onAdClosed() {
        // Goes through the button listener to reach the setKeyboard activity, its config and its
        // ad.
        Intent intent = new Intent(listener.keyboard, LanguagesActivity.class);
        intent.putExtra("config", listener.keyboard.config);
        listener.keyboard.startActivity(intent);
        // Loads a fresh ad so the next button click can show one. A shown interstitial cannot be
        // shown again.
        listener.keyboard.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
