/*
 * Exercises KeyboardService against a real EditText under Robolectric. startInput focuses a
 * multi-line editor in a throwaway activity and binds the service's input connection to it, so
 * each onKey call edits that text. The tests cover typing, the layout picker and its saved choice,
 * which picker buttons the language flags show, and the stored theme background.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private KeyboardService service;
    private EditText editor;
    private EditorInfo info;
    private SharedPreferences prefs;

    @Before
    public void startInput() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        editor = new EditText(controller.get());
        // Multi-line, so the Enter sent for KEYCODE_DONE inserts a newline into the text.
        editor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        controller.get().setContentView(editor);
        editor.requestFocus();
        controller.windowFocusChanged(true);
        service = Robolectric.setupService(KeyboardService.class);
        prefs = service.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        info = new EditorInfo();
        // Binds the editor's input connection so that getCurrentInputConnection in the service
        // reaches this EditText.
        service.onCreateInputMethodInterface().startInput(editor.onCreateInputConnection(info), info);
    }

    private CustomKeyboardView showKeyboard() {
        // Each call builds a fresh view from the saved currentK, which lets the picker test check
        // that the choice was kept.
        CustomKeyboardView view = (CustomKeyboardView) service.onCreateInputView();
        service.onStartInputView(info, false);
        return view;
    }

    private void press(int code) {
        service.onKey(code, new int[] {code});
        // Runs queued main-thread work so the edits reach the editor before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keysAreTypedIntoTheEditor() {
        CustomKeyboardView view = showKeyboard();
        // With no saved choice the qwerty layout is used, and its first key is q.
        Keyboard.Key q = view.getKeyboard().getKeys().get(0);
        assertEquals("q", q.label);
        press(q.codes[0]);
        press('w');
        press(32);
        press('e');
        press(Keyboard.KEYCODE_DELETE);
        press(Keyboard.KEYCODE_DONE);
        // Trace: q, w, space and e give "qw e"; delete drops the e; done adds the newline.
        assertEquals("qw \n", editor.getText().toString());
    }

    @Test
    public void pickerSwitchesAndSavesTheLayout() {
        CustomKeyboardView view = showKeyboard();
        press(-2);
        assertTrue(view.popup.isShowing());
        // The hiragana button is visible because no language flag is set in this test.
        view.popup.getContentView().findViewById(R.id.pick_hiragana).performClick();

        assertEquals("あ", view.getKeyboard().getKeys().get(0).label);
        assertEquals(R.layout.keyboard_hiragana, prefs.getInt("currentK", 0));
        assertFalse(view.popup.isShowing());
        // A newly created view reads currentK again and starts on hiragana.
        assertEquals("あ", showKeyboard().getKeyboard().getKeys().get(0).label);
    }

    @Test
    public void pickerOffersTheCheckedLanguagesLayoutsOrAllWhenNoneIsChecked() {
        CustomKeyboardView view = showKeyboard();
        int[] buttons = {R.id.pick_qwerty, R.id.pick_azerty, R.id.pick_qwertz, R.id.pick_arabic,
                R.id.pick_cyrillic, R.id.pick_hiragana, R.id.pick_hangul, R.id.pick_zhuyin};
        view.showPicker();
        for (int button : buttons) {
            assertEquals(View.VISIBLE, view.popup.getContentView().findViewById(button).getVisibility());
        }
        view.popup.dismiss();

        // IT maps to qwerty and KR to hangul, so only those two buttons should be shown.
        prefs.edit().putBoolean("IT", true).putBoolean("KR", true).commit();
        view.showPicker();
        for (int button : buttons) {
            boolean offered = button == R.id.pick_qwerty || button == R.id.pick_hangul;
            assertEquals(offered ? View.VISIBLE : View.GONE, view.popup.getContentView().findViewById(button).getVisibility());
        }
    }

    @Test
    public void storedThemeBecomesTheBackground() {
        Bitmap theme = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        theme.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the magenta pixel survives the round trip; the quality value does
        // not apply to PNG.
        theme.compress(Bitmap.CompressFormat.PNG, 90, png);
        prefs.edit().putString("theme", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).commit();

        BitmapDrawable background = (BitmapDrawable) showKeyboard().getBackground();
        assertEquals(Color.MAGENTA, background.getBitmap().getPixel(1, 1));
    }
}
