/*
 * Click handler for the Zhuyin entry of the layout picker. Each click builds a fresh Keyboard from
 * that XML layout using the held context, publishes it in the static KeyboardService.keyboard
 * field, and then hands it to the keyboard view to display.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.view.View;

class KeyboardSelectZhuyinListener implements View.OnClickListener {
    final CustomKeyboardView keyboardView;
    final Context context;

    KeyboardSelectZhuyinListener(CustomKeyboardView keyboardView, Context context) {
        this.keyboardView = keyboardView;
        this.context = context;
    }

    // Switches to this layout, stores it as the current one and closes the picker.
    public void onClick(View view) {
        KeyboardService.keyboard = new Keyboard(this.context, R.layout.keyboard_zhuyin);
        this.keyboardView.setKeyboard(KeyboardService.keyboard);
        this.keyboardView.editor.putInt("currentK", R.layout.keyboard_zhuyin);
        // commit() writes synchronously, so the chosen layout id is on disk before the picker
        // closes.
        this.keyboardView.editor.commit();
        this.keyboardView.popup.dismiss();
    }
}
