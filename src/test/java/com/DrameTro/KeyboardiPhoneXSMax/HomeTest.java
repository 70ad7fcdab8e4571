/*
 * Drives the setKeyboard home screen under Robolectric, built with an AppConfig passed as the
 * "config" extra. It checks that the enable and select buttons open the system's input method
 * settings and picker. Themes and languages must open their screens carrying the config, with an
 * interstitial loaded only when enabled. The step buttons must follow whether this keyboard is
 * enabled and default each time the window regains focus, and the options menu must show and open
 * only the configured links.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.Menu;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTest.PickerShadow.class)
public class HomeTest {
    /** Records that the input method picker was asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test can reset and read it; nothing else clears it, so a test must reset
         * it before the click it checks.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the activity through create, start and resume, so its buttons are ready to
     * click.
     */
    private static setKeyboard home(AppConfig config) {
        Intent intent = new Intent().putExtra("config", config);
        return Robolectric.buildActivity(setKeyboard.class, intent).setup().get();
    }

    /**
     * Clicks the button and returns the next intent the activity started, or null if it started
     * none.
     */
    private static Intent click(setKeyboard home, int buttonId) {
        ((Button) home.findViewById(buttonId)).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void enableAndSelectOpenTheSystemsInputMethodScreens() {
        setKeyboard home = home(new AppConfig());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, click(home, R.id.enableButton).getAction());
        // Reset so the assertion below proves that the select click itself asked for the picker.
        PickerShadow.pickerShown = false;
        click(home, R.id.selectButton);
        assertTrue(PickerShadow.pickerShown);
    }

    @Test
    public void themesAndLanguagesOpenTheirScreensWithOrWithoutInterstitial() {
        AppConfig withAd = new AppConfig();
        withAd.setInterstitialEnabled(true);
        withAd.setInterstitialId("interstitial");
        // One pass with a default config and one with the interstitial on, so the last assertion
        // expects a loaded ad only in the second pass.
        for (AppConfig config : new AppConfig[] {new AppConfig(), withAd}) {
            setKeyboard home = home(config);
            Intent themes = click(home, R.id.themesButton);
            assertEquals(MainActivity.class.getName(), themes.getComponent().getClassName());
            // The themes screen must also receive an "extra" extra whose value is "extra".
            assertEquals("extra", themes.getStringExtra("extra"));
            assertTrue(themes.getSerializableExtra("config") instanceof AppConfig);
            Intent languages = click(home, R.id.languagesButton);
            assertEquals(LanguagesActivity.class.getName(), languages.getComponent().getClassName());
            assertTrue(languages.getSerializableExtra("config") instanceof AppConfig);
            assertEquals(config.interstitialEnabled, home.interstitialAd.isLoaded());
        }
    }

    @Test
    public void stepsTurnDoneOnceThisKeyboardIsEnabledAndDefault() {
        // Starts with only another keyboard enabled and set as default, so both steps are still to
        // do.
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo("other.keyboard", "other.keyboard.Ime", "Other", null)));
        Settings.Secure.putString(context.getContentResolver(), "default_input_method", "other.keyboard/.Ime");
        setKeyboard home = home(new AppConfig());
        Button enable = home.findViewById(R.id.enableButton);
        Button select = home.findViewById(R.id.selectButton);
        assertTrue(enable.isEnabled());
        assertTrue(select.isEnabled());
        // Index 2 of the compound drawables is the end drawable, which shows the step's state.
        assertEquals(R.drawable.step_todo, shadowOf(enable.getCompoundDrawables()[2]).getCreatedFromResId());

        imm.setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(context.getPackageName(), KeyboardService.class.getName(), "Keyboard", null)));
        // The screen re-reads the system state on window focus, so each change to the fake
        // settings is followed by this call.
        home.onWindowFocusChanged(true);
        assertFalse(enable.isEnabled());
        assertTrue(select.isEnabled());
        assertEquals(R.drawable.step_done, shadowOf(enable.getCompoundDrawables()[2]).getCreatedFromResId());
        // A finished step also gets the black_overlay colour as its background.
        assertEquals(context.getColor(R.color.black_overlay), ((ColorDrawable) enable.getBackground()).getColor());

        // The default input method is stored as package/class, and the short ".KeyboardService"
        // form names this app's service.
        Settings.Secure.putString(context.getContentResolver(), "default_input_method", context.getPackageName() + "/.KeyboardService");
        home.onWindowFocusChanged(true);
        assertFalse(select.isEnabled());
        assertEquals(R.drawable.step_done, shadowOf(select.getCompoundDrawables()[2]).getCreatedFromResId());

        // Disabled again in the system's settings: both steps can be taken again.
        imm.setEnabledInputMethodInfoList(Collections.emptyList());
        Settings.Secure.putString(context.getContentResolver(), "default_input_method", "other.keyboard/.Ime");
        home.onWindowFocusChanged(true);
        assertTrue(enable.isEnabled());
        assertTrue(select.isEnabled());
        assertEquals(R.drawable.step_todo, shadowOf(select.getCompoundDrawables()[2]).getCreatedFromResId());
        assertFalse(enable.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void menuShowsConfiguredItemsAndOpensTheirUrls() {
        AppConfig config = new AppConfig();
        config.setItem1Text("Help");
        config.setItem1Url("https://apps.example/help");
        config.setItem3Text("Contact");
        config.setItem3Url("https://apps.example/contact");
        setKeyboard home = home(config);
        // A PopupMenu supplies a Menu object to pass to onCreateOptionsMenu.
        Menu menu = new PopupMenu(home, home.findViewById(R.id.enableButton)).getMenu();
        home.onCreateOptionsMenu(menu);

        assertTrue(menu.findItem(R.id.action_rate).isVisible());
        assertEquals("Help", menu.findItem(R.id.action_link1).getTitle());
        assertFalse(menu.findItem(R.id.action_link2).isVisible());
        assertTrue(menu.findItem(R.id.action_link3).isVisible());
        assertFalse(menu.findItem(R.id.action_more_apps).isVisible());

        // The rate item is shown even with nothing configured, and it opens this app's store page
        // built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(), open(home, R.id.action_rate));
        assertEquals("https://apps.example/help", open(home, R.id.action_link1));
        // A hidden item starts nothing, so open returns null.
        assertNull(open(home, R.id.action_link2));
        assertEquals("https://apps.example/contact", open(home, R.id.action_link3));
        assertNull(open(home, R.id.action_more_apps));

        config.setItem2Text("Privacy");
        config.setItem2Url("https://apps.example/privacy");
        config.setMoreAppsEnabled(true);
        config.setMoreAppsUrl("https://apps.example/more");
        // Rebuilds the screen with the extended config so the menu reflects the added link and
        // more-apps settings.
        home = home(config);
        menu = new PopupMenu(home, home.findViewById(R.id.enableButton)).getMenu();
        home.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_link2).isVisible());
        assertTrue(menu.findItem(R.id.action_more_apps).isVisible());
        assertEquals("https://apps.example/privacy", open(home, R.id.action_link2));
        assertEquals("https://apps.example/more", open(home, R.id.action_more_apps));
    }

    /**
     * Clicks a menu item and returns the URL of the VIEW intent it started, or null if none was
     * started.
     */
    private static String open(setKeyboard home, int itemId) {
        shadowOf(home).clickMenuItem(itemId);
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
