/*
 * Tests MainActivity's theme grid. themes() builds the activity with a config and an "extra"
 * extra. tap() clicks a grid cell through the adapter's own view and returns the dialog shown
 * last. The checks cover the image assets listed in the grid, the Base64 copy of the chosen image
 * stored under "theme", closing the dialog with and without an interstitial, the banner, and the
 * move to the home screen when "extra" is missing.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private static MainActivity themes(AppConfig config) {
        // Without the "extra" extra the activity forwards to setKeyboard and finishes, as the last
        // test shows, so it must be present to keep the grid.
        Intent intent = new Intent().putExtra("config", config).putExtra("extra", "extra");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Dialog tap(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridView);
        // The adapter builds a view for the position, and the click reaches the item listener with
        // the position passed as both position and id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void gridListsTheImageAssetsAndATapStoresTheTheme() {
        MainActivity activity = themes(new AppConfig());
        GridView grid = activity.findViewById(R.id.gridView);
        // Robolectric lists the framework's own asset images too (on a device, their folders).
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            String path = ((ThemeImage) grid.getAdapter().getItem(i)).getPath();
            assertTrue(path, path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg"));
            paths.add(path);
        }
        assertTrue(paths.containsAll(Arrays.asList("theme1.png", "theme2.png", "theme3.png")));

        // The index is looked up because the framework's own images share the list, so theme2.png
        // has no fixed position.
        Dialog dialog = tap(activity, paths.indexOf("theme2.png"));
        String theme = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).getString("theme", null);
        // The stored string is decoded from Base64 into PNG bytes and then into a bitmap; its
        // pixel at (10, 10) must equal the fixed ARGB value asserted below.
        byte[] png = Base64.decode(theme, Base64.DEFAULT);
        Bitmap stored = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(0xFFFB8C00, stored.getPixel(10, 10));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void dialogButtonClosesItWithOrWithoutInterstitial() {
        AppConfig withAd = new AppConfig();
        withAd.setInterstitialEnabled(true);
        withAd.setInterstitialId("interstitial");
        // Runs once with the default config and once with an interstitial enabled and given an id.
        for (AppConfig config : new AppConfig[] {new AppConfig(), withAd}) {
            MainActivity activity = themes(config);
            AlertDialog dialog = (AlertDialog) tap(activity, 0);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs the posted work, so the dismissal has finished before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // InterstitialAd reports loaded only after loadAd with an id, and show() clears that
            // flag, so false means no ad was loaded or one was shown.
            assertFalse(activity.interstitialAd.isLoaded());
        }
    }

    @Test
    public void bannerIsAddedOnlyWhenConfigured() {
        assertEquals(0, ((ViewGroup) themes(new AppConfig()).findViewById(R.id.adWrapper)).getChildCount());
        AppConfig config = new AppConfig();
        config.setBannerEnabled(true);
        config.setBannerId("banner");
        ViewGroup wrapper = themes(config).findViewById(R.id.adWrapper);
        assertEquals("banner", ((AdView) wrapper.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void withoutExtraItOpensTheHomeScreen() {
        // This intent has no "extra", so the activity should start setKeyboard and finish itself.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("config", new AppConfig())).setup().get();
        assertEquals(setKeyboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
