/*
 * Opens the system keyboard picker when its view is clicked.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowPickerListener implements View.OnClickListener {
    final setKeyboard keyboard;

    ShowPickerListener(setKeyboard k) {
        keyboard = k;
    }

    @Override
    public void onClick(View v) {
        // Gets the manager through the application context held by the setKeyboard activity.
        InputMethodManager imeManager = (InputMethodManager)keyboard.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        imeManager.showInputMethodPicker();
    }
}
