/*
 * Opens the system input-method settings screen when its view is clicked.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
    final setKeyboard keyboard;

    OpenSettingsListener(setKeyboard k) {
        keyboard = k;
    }

    @Override
    public void onClick(View v) {
        // The intent is the standard settings action, so it needs no extras or target class.
        Intent intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
        keyboard.startActivity(intent);
    }
}
