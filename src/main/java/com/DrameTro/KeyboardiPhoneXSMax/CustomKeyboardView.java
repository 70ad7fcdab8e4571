/*
 * Adds a layout picker to the platform keyboard view. showPicker reads the per-language flags from
 * the "PrefsFile" preferences, shows one button per layout whose language is checked, and pops the
 * picker up at the bottom. The select listeners use the editor field to save the chosen layout and
 * the popup field to close the picker. So showPicker must run before any of its buttons is
 * clicked.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The keyboard's view, with the picker that switches between the layouts of the languages chosen
 * on the languages screen (all of them when none is chosen).
 */
public class CustomKeyboardView extends KeyboardView {
    /**
     * Preference keys of the language flags; a flag not listed here is never counted when deciding
     * that none is checked.
     */
    private static final String[] LANGUAGES = {"AR", "EN", "FR", "RU", "GR", "DU", "IN", "JP", "KR", "IT", "SP", "CH", "PR"};

    SharedPreferences.Editor editor;
    /**
     * Replaced on every showPicker call, so listeners dismiss the most recently shown popup.
     */
    PopupWindow popup;

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editor = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit();
    }

    void showPicker() {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        View picker = LayoutInflater.from(context).inflate(R.layout.keyboard_picker, null);
        boolean noneChecked = true;
        for (String language : LANGUAGES) {
            // Stays true only while every flag is false or missing; with only IT set it turns
            // false at IT.
            noneChecked &= !prefs.getBoolean(language, false);
        }
        // Several languages share the qwerty layout, so checking any of EN, DU, IT, SP, PR or IN
        // shows that one button.
        offer(picker, R.id.pick_qwerty, new KeyboardSelectQwertyListener(this, context), prefs, noneChecked, "EN", "DU", "IT", "SP", "PR", "IN");
        offer(picker, R.id.pick_azerty, new KeyboardSelectAzertyListener(this, context), prefs, noneChecked, "FR");
        offer(picker, R.id.pick_qwertz, new KeyboardSelectQwertzListener(this, context), prefs, noneChecked, "GR");
        offer(picker, R.id.pick_arabic, new KeyboardSelectArabicListener(this, context), prefs, noneChecked, "AR");
        offer(picker, R.id.pick_cyrillic, new KeyboardSelectCyrillicListener(this, context), prefs, noneChecked, "RU");
        offer(picker, R.id.pick_hiragana, new KeyboardSelectHiraganaListener(this, context), prefs, noneChecked, "JP");
        offer(picker, R.id.pick_hangul, new KeyboardSelectHangulListener(this, context), prefs, noneChecked, "KR");
        offer(picker, R.id.pick_zhuyin, new KeyboardSelectZhuyinListener(this, context), prefs, noneChecked, "CH");
        popup = new PopupWindow(picker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    // Shows the layout's button when one of its languages is checked, or when none is.
    private static void offer(View picker, int buttonId, View.OnClickListener listener, SharedPreferences prefs, boolean noneChecked, String... languages) {
        // Starting from noneChecked shows every button when nothing is checked; otherwise the OR
        // leaves it hidden unless one of its own languages is true.
        boolean shown = noneChecked;
        for (String language : languages) {
            shown |= prefs.getBoolean(language, false);
        }
        View button = picker.findViewById(buttonId);
        button.setOnClickListener(listener);
        // GONE rather than INVISIBLE, so hidden buttons take no room in the picker.
        button.setVisibility(shown ? VISIBLE : GONE);
    }
}
