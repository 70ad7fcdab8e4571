/*
 * Drives LanguagesActivity under Robolectric to check three things. Clicking a language checkbox
 * stores its state as a boolean in the "PrefsFile" preferences, and a second click clears it. A
 * newly built activity shows the stored states. The banner view goes into adWrapper only when the
 * config enables it and gives it a unit id.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {
    /**
     * BOXES and KEYS are parallel arrays: index i pairs a checkbox id with the preference key it
     * must be saved under, so both need the same order and length.
     */
    private static final int[] BOXES = {R.id.AR, R.id.EN, R.id.FR, R.id.RU, R.id.GR, R.id.DU, R.id.IN, R.id.JP, R.id.KR, R.id.IT, R.id.SP, R.id.CH, R.id.PR};
    private static final String[] KEYS = {"AR", "EN", "FR", "RU", "GR", "DU", "IN", "JP", "KR", "IT", "SP", "CH", "PR"};

    /**
     * setup() runs create, start and resume, so the layout and its listeners exist before any view
     * is clicked.
     */
    private static LanguagesActivity languages(AppConfig config) {
        return Robolectric.buildActivity(LanguagesActivity.class, new Intent().putExtra("config", config)).setup().get();
    }

    @Test
    public void everyBoxIsSavedAndRestored() {
        LanguagesActivity activity = languages(new AppConfig());
        SharedPreferences prefs = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        for (int i = 0; i < BOXES.length; i++) {
            activity.findViewById(BOXES[i]).performClick();
            // The default false means the assertion passes only if the click actually wrote true
            // under that key.
            assertEquals(KEYS[i], true, prefs.getBoolean(KEYS[i], false));
        }
        // EN was already checked by the loop above, so this second click must store false; the
        // default true would fail the check if nothing were written.
        activity.findViewById(R.id.EN).performClick();
        assertEquals(false, prefs.getBoolean("EN", true));

        // The preferences outlive the first activity, so the new one must show every box checked
        // except EN.
        LanguagesActivity reopened = languages(new AppConfig());
        for (int i = 0; i < BOXES.length; i++) {
            assertEquals(KEYS[i], BOXES[i] != R.id.EN, ((CheckBox) reopened.findViewById(BOXES[i])).isChecked());
        }
    }

    @Test
    public void bannerIsAddedOnlyWhenConfigured() {
        // A default AppConfig leaves the banner off, so the wrapper gets no child.
        assertEquals(0, ((ViewGroup) languages(new AppConfig()).findViewById(R.id.adWrapper)).getChildCount());
        AppConfig config = new AppConfig();
        config.setBannerEnabled(true);
        config.setBannerId("banner");
        ViewGroup wrapper = languages(config).findViewById(R.id.adWrapper);
        assertEquals("banner", ((AdView) wrapper.getChildAt(0)).getAdUnitId());
    }
}
