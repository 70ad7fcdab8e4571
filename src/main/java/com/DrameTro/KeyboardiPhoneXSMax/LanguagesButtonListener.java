/*
 * Click handler for the languages button on setKeyboard. It either shows a loaded interstitial
 * first or opens LanguagesActivity directly.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Intent;
import android.view.View;

class LanguagesButtonListener implements View.OnClickListener {
    final setKeyboard keyboard;

    LanguagesButtonListener(setKeyboard k) {
        keyboard = k;
    }

    @Override
    public void onClick(View view) {
        // With a loaded ad, navigation waits for LanguagesAdListener.onAdClosed. Without one, it
        // happens here.
        if (keyboard.interstitialAd.isLoaded()) {
            keyboard.interstitialAd.setAdListener(new LanguagesAdListener(this));
            keyboard.interstitialAd.show();
        } else {
            Intent intent = new Intent(keyboard, LanguagesActivity.class);
            // LanguagesActivity reads this extra at once in onCreate, so it must always be
            // supplied.
            intent.putExtra("config", keyboard.config);
            keyboard.startActivity(intent);
        }
    }
}
