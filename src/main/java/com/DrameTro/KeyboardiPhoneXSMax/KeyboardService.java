/*
 * Runs the input method. onCreateInputView builds a CustomKeyboardView with the layout id saved
 * under "currentK", falling back to qwerty. onStartInputView paints the saved theme image behind
 * the keys. onKey turns key codes into edits on the current input connection. The static keyboard
 * field is shared with the picker's listeners, which replace it when a layout is chosen.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The input method: shows the layout saved under "currentK" over the chosen theme and sends the
 * typed keys to the focused editor.
 */
public class KeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Static so the select listeners can swap in a new layout without holding a reference to the
     * service.
     */
    static Keyboard keyboard;
    CustomKeyboardView keyboardView;

    @Override
    public View onCreateInputView() {
        keyboardView = new CustomKeyboardView(this, null);
        keyboard = new Keyboard(this, getSharedPreferences("PrefsFile", MODE_PRIVATE).getInt("currentK", R.layout.keyboard_qwerty));
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        String theme = getSharedPreferences("PrefsFile", MODE_PRIVATE).getString("theme", null);
        if (theme != null) {
            // The theme is a Base64 string of encoded image bytes; KeyboardTest stores a PNG and
            // expects its pixels as the background.
            byte[] image = Base64.decode(theme, Base64.DEFAULT);
            keyboardView.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(image, 0, image.length)));
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection connection = getCurrentInputConnection();
        switch (primaryCode) {
            // This code opens the layout picker instead of typing anything.
            case -2:
                keyboardView.showPicker();
                break;
            case Keyboard.KEYCODE_DELETE:
                // Removes one character before the cursor; for example, "qw e" becomes "qw ".
                connection.deleteSurroundingText(1, 0);
                break;
            case Keyboard.KEYCODE_DONE:
                // Done sends a full Enter press and release, which puts a newline into the
                // multi-line field used in KeyboardTest.
                connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                break;
            default:
                // Any other code is committed as one char; for example, 'q' commits "q" and 32
                // commits a space.
                connection.commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    @Override
    public void onText(CharSequence text) {
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
