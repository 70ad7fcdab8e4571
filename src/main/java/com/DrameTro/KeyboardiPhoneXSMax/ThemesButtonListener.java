/*
 * Click handler for the themes button on setKeyboard. It shows a loaded interstitial first, or
 * opens the theme grid directly.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Intent;
import android.view.View;

class ThemesButtonListener implements View.OnClickListener {
    final setKeyboard keyboard;

    ThemesButtonListener(setKeyboard k) {
        keyboard = k;
    }

    @Override
    public void onClick(View view) {
        if (keyboard.interstitialAd.isLoaded()) {
            keyboard.interstitialAd.setAdListener(new ThemesAdListener(this));
            keyboard.interstitialAd.show();
        } else {
            Intent intent = new Intent(keyboard, MainActivity.class);
            // Both extras are needed: MainActivity reads "config" in onCreate and checks "extra"
            // in onStart.
            intent.putExtra("config", keyboard.config);
            intent.putExtra("extra", "extra");
            keyboard.startActivity(intent);
        }
    }
}
