/*
 * Shows one checkbox per language code and keeps each box's state as a boolean in the PrefsFile
 * shared preferences. onCreate reads the AppConfig passed in the intent, adds a banner ad when
 * enabled, opens the preferences and an editor, then restores the boxes. Each later click writes
 * that box's key and commits it at once.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class LanguagesActivity extends AppCompatActivity {

    /**
     * Static, so one editor is shared by every instance. It is assigned in onCreate and must be
     * set before any checkbox click.
     */
    static SharedPreferences.Editor editor;

    SharedPreferences prefs;
    /**
     * Passed in through the intent extra "config". A missing extra makes it null and fails at the
     * bannerEnabled check.
     */
    AppConfig config;
    /**
     * Sets each of the thirteen boxes from its stored flag. A flag never written reads as false,
     * so a fresh install shows every box unchecked.
     */
    private void restoreCheckStates() {
        ((CheckBox)findViewById(R.id.AR)).setChecked(prefs.getBoolean("AR", false));
        ((CheckBox)findViewById(R.id.EN)).setChecked(prefs.getBoolean("EN", false));
        ((CheckBox)findViewById(R.id.FR)).setChecked(prefs.getBoolean("FR", false));
        ((CheckBox)findViewById(R.id.RU)).setChecked(prefs.getBoolean("RU", false));
        ((CheckBox)findViewById(R.id.GR)).setChecked(prefs.getBoolean("GR", false));
        ((CheckBox)findViewById(R.id.DU)).setChecked(prefs.getBoolean("DU", false));
        ((CheckBox)findViewById(R.id.IN)).setChecked(prefs.getBoolean("IN", false));
        ((CheckBox)findViewById(R.id.JP)).setChecked(prefs.getBoolean("JP", false));
        ((CheckBox)findViewById(R.id.KR)).setChecked(prefs.getBoolean("KR", false));
        ((CheckBox)findViewById(R.id.IT)).setChecked(prefs.getBoolean("IT", false));
        ((CheckBox)findViewById(R.id.SP)).setChecked(prefs.getBoolean("SP", false));
        ((CheckBox)findViewById(R.id.CH)).setChecked(prefs.getBoolean("CH", false));
        ((CheckBox)findViewById(R.id.PR)).setChecked(prefs.getBoolean("PR", false));
    }

    /**
     * Public, takes a single View and returns void, the shape a layout onClick handler needs. The
     * view must be a CheckBox, or the cast fails.
     */
    public void onCheckboxClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        // An id with no matching case falls through the switch and writes nothing.
        switch(view.getId()) {
            // The key strings match the checkbox id names. Adding a language means a new id, a
            // case here and a line in restoreCheckStates.
            case R.id.AR:
                // Both branches store the current checked state, the same as putBoolean with
                // checked.
                if (checked)

                    editor.putBoolean("AR", true);
                else
                    editor.putBoolean("AR", false);

                // commit writes to disk synchronously before returning, so the stored state
                // matches the box right away.
                editor.commit();

                // Without the break, control would fall into the EN case and also write the EN
                // flag.
                break;
            case R.id.EN:
                if (checked)

                    editor.putBoolean("EN", true);
                else
                    editor.putBoolean("EN", false);

                editor.commit();


                break;
            case R.id.FR:
                if (checked)

                    editor.putBoolean("FR", true);
                else
                    editor.putBoolean("FR", false);

                editor.commit();


                break;
            case R.id.RU:
                if (checked)

                    editor.putBoolean("RU", true);
                else
                    editor.putBoolean("RU", false);

                editor.commit();


                break;

            case R.id.GR:
                if (checked)

                    editor.putBoolean("GR", true);
                else
                    editor.putBoolean("GR", false);

                editor.commit();

                break;
            case R.id.DU:
                if (checked)

                    editor.putBoolean("DU", true);
                else
                    editor.putBoolean("DU", false);

                editor.commit();


                break;
            case R.id.IN:
                if (checked)

                    editor.putBoolean("IN", true);
                else
                    editor.putBoolean("IN", false);

                editor.commit();


                break;
            case R.id.JP:
                if (checked)

                    editor.putBoolean("JP", true);
                else
                    editor.putBoolean("JP", false);

                editor.commit();


                break;
            case R.id.KR:
                if (checked)

                    editor.putBoolean("KR", true);
                else
                    editor.putBoolean("KR", false);

                editor.commit();


                break;
            case R.id.IT:
                if (checked)

                    editor.putBoolean("IT", true);
                else
                    editor.putBoolean("IT", false);

                editor.commit();


                break;
            case R.id.SP:
                if (checked)

                    editor.putBoolean("SP", true);
                else
                    editor.putBoolean("SP", false);

                editor.commit();


                break;
            case R.id.CH:
                if (checked)

                    editor.putBoolean("CH", true);
                else
                    editor.putBoolean("CH", false);

                editor.commit();


                break;

            // Last case. Each case ends in its own commit, so a single click never writes more
            // than one key.
            case R.id.PR:
                if (checked)

                    editor.putBoolean("PR", true);
                else
                    editor.putBoolean("PR", false);

                editor.commit();


                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);
        config = (AppConfig) getIntent().getSerializableExtra("config");
        // The banner is built in code and added to the adWrapper layout only when the config
        // enables it.
        if (config.bannerEnabled) {
            AdView view = new AdView(this);
            view.setAdUnitId(config.bannerId);
            view.setAdSize(AdSize.SMART_BANNER);
            ((RelativeLayout) findViewById(R.id.adWrapper)).addView(view);
            AdRequest request = new AdRequest.Builder().build();
            view.loadAd(request);
        }
        // This is the same file name MainActivity uses, so language flags and the theme live in
        // one preferences file.
        prefs = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Runs after setContentView, because findViewById needs the inflated layout.
        restoreCheckStates();



    }


}
