/*
 * Shows the theme images bundled in assets in a grid and saves the chosen one. A tap stores the
 * image, PNG-encoded and Base64 text, under "theme" in PrefsFile and shows a dialog. The dialog's
 * button may show an interstitial before closing. onCreate sets up ads and the grid from the
 * AppConfig in the intent. onStart sends launches without the "extra" extra on to setKeyboard and
 * finishes this activity.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    AppConfig config;
    /**
     * Static, so ThemeClickListener can write through it. It is reassigned on each onCreate.
     */
    static SharedPreferences.Editor editor;
    AssetManager assets;
    /**
     * Always created, even when interstitials are disabled. In that case it never loads, so the
     * listeners that check isLoaded take their no-ad branch.
     */
    InterstitialAd interstitialAd;

    String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 90.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);

        // DEFAULT inserts line breaks in the Base64 text, so whatever reads "theme" must decode
        // with line breaks allowed.
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    private ArrayList<ThemeImage> loadThemes() throws IOException {
        assets = this.getBaseContext().getAssets();
        ArrayList<ThemeImage> images = new ArrayList<ThemeImage>();
        // Lists only the top level of the assets folder.
        String[] files = assets.list("");

        for (String file : files) {
            String[] parts = file.split("\\.");
            // Takes the text after the last dot and compares it case-sensitively, so "a.PNG" is
            // skipped. A name with no dot makes the whole name the extension.
            String ext = parts[parts.length - 1];
            if (ext.equals("jpg") || ext.equals("png") || ext.equals("jpeg")) {
                // Each ThemeImage decodes its bitmap here, so every theme is in memory before the
                // grid appears.
                images.add(new ThemeImage(this, file));
            }
        }

        return images;
    }



    public void showThanksDialog()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Congratulations!");
        dialog.setMessage("Your keyboard's theme has changed.");
        dialog.setPositiveButton("OK", null);

        // This call replaces the OK button set just above, so the dialog has one positive button,
        // "Ok", handled by ExitDialogListener.
        dialog.setPositiveButton("Ok", new ExitDialogListener(this));
        Dialog exitDialog = dialog.create();

        exitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        config = (AppConfig) getIntent().getSerializableExtra("config");
        SharedPreferences prefs = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        editor = prefs.edit();
        interstitialAd = new InterstitialAd(getApplicationContext());
        if (config.interstitialEnabled) {
            interstitialAd.setAdUnitId(config.interstitialId);
            AdRequest interstitialRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(interstitialRequest);
        }
        if (config.bannerEnabled) {
            AdView view = new AdView(this);
            view.setAdUnitId(config.bannerId);
            view.setAdSize(AdSize.SMART_BANNER);
            ((RelativeLayout) findViewById(R.id.adWrapper)).addView(view);
            AdRequest request = new AdRequest.Builder().build();
            view.loadAd(request);
        }
        GridView gridview = findViewById(R.id.gridView);
        try {
            // If listing the assets fails, the stack trace is printed and the grid is left with no
            // adapter.
            gridview.setAdapter(new ThemeImageAdapter(this, R.layout.item_main_grid, loadThemes()));
        } catch (IOException e) {
            e.printStackTrace();
        }

        gridview.setOnItemClickListener(new ThemeClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        String extra = getIntent().getStringExtra("extra");

        // SplashActivity.openMain sends no "extra", so a launch from the splash screen goes to
        // setKeyboard. ThemesButtonListener and ThemesAdListener set it, so their launches stay
        // here.
        if (extra == null) {
            Intent intent = new Intent(MainActivity.this, setKeyboard.class);
            intent.putExtra("config", config);
            startActivity(intent);
            finish();
        }
    }
}
