/*
 * Setup screen that walks the user through enabling this app's input method and then choosing it
 * as the default, with extra buttons for themes and languages. onCreate reads an AppConfig from
 * the launching intent, optionally loads an interstitial ad, opens the "PrefsFile" preferences,
 * and binds the buttons before refreshing them. updateButtons checks the enabled-method list and
 * the default-method setting and greys out each finished step. It reruns at several lifecycle
 * points and on focus changes, and the options menu is shaped by the same config.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class setKeyboard extends AppCompatActivity {
	
	/**
	 * Reads the secure DEFAULT_INPUT_METHOD setting, a flattened package/class name, and compares
	 * only its package with this app's, so any input method service in this package counts.
	 */
	public static boolean isDefaultInputMethod(Context context) {
	    String defaultIme = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
	    return isSameInputMethodPackage(defaultIme, context.getPackageName());
	}

	// True when the flattened component name belongs to the given package.
	public static boolean isSameInputMethodPackage(String componentName, String packageName) {
	    // A null or empty setting, as when no default is stored, yields false before any parsing.
	    return TextUtils.isEmpty(componentName)?false:ComponentName.unflattenFromString(componentName).getPackageName().equals(packageName);
	}
	
	Button enableButton;
    Button selectButton;
    Button themesButton;
    Button languagesButton;
    Drawable enableBackground;
    Drawable selectBackground;
    InterstitialAd interstitialAd;
    AppConfig config;
    /**
     * Static, so all instances share one editor; each onCreate replaces it with a new editor on
     * the same file.
     */
    static SharedPreferences.Editor editor;
    
    SharedPreferences prefs;
    
    /**
     * Must run before updateButtons: it fills the button fields and keeps each step button's
     * original background for later restoring.
     */
    void bindButtons() {
        this.enableButton = this.findViewById(R.id.enableButton);
        this.enableBackground = this.enableButton.getBackground();
        this.enableButton.setOnClickListener(new OpenSettingsListener(this));
        this.selectButton = this.findViewById(R.id.selectButton);
        this.selectBackground = this.selectButton.getBackground();
        this.selectButton.setOnClickListener(new ShowPickerListener(this));
        this.themesButton = this.findViewById(R.id.themesButton);
        this.themesButton.setOnClickListener(new ThemesButtonListener(this));
        this.languagesButton = this.findViewById(R.id.languagesButton);
        this.languagesButton.setOnClickListener(new LanguagesButtonListener(this));
    }

    /**
     * Scans the enabled input methods and stops at the first one from this app's package; an empty
     * list or no match gives false.
     */
    public boolean isImeEnabled() {
    	InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    	boolean result = false;
    	for (InputMethodInfo inputMethodInfo : imm.getEnabledInputMethodList()) {
    	    if (inputMethodInfo.getPackageName().equals(getPackageName())) {
    	        result = true;
    	        break;
    	    }
    	}
    	return result;
	}

    // Marks the enable/select steps as done once the keyboard is enabled or chosen, and as to do
    // again once it no longer is.
    void updateButtons() {
    	if(isImeEnabled()) {
    		editor.putInt("EnabledIcon", R.drawable.step_done);
            editor.commit();
            // The icon is written and read straight back, so the drawable shown is the stored
            // value, with step_todo as fallback.
            this.enableButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, prefs.getInt("EnabledIcon", R.drawable.step_todo), 0);
    		this.enableButton.setEnabled(false);
    		// A finished step is disabled and painted with the overlay colour, which replaces the
    		// background; the else branch restores the copy taken in bindButtons.
    		this.enableButton.setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(),R.color.black_overlay));
    	} else {
    		// Not enabled, for example after being turned off in settings: show the to-do icon and
    		// make the button tappable again.
    		this.enableButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.step_todo, 0);
    		this.enableButton.setEnabled(true);
    		this.enableButton.setBackground(this.enableBackground);
    	}
    	if(isDefaultInputMethod(getApplicationContext())) {
    		editor.putInt("SelectedIcon", R.drawable.step_done);
            editor.commit();
            // Same write-then-read pattern as the enable step, under the SelectedIcon key.
            this.selectButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, prefs.getInt("SelectedIcon", R.drawable.step_todo), 0);
    		this.selectButton.setEnabled(false);
    		this.selectButton.setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(),R.color.black_overlay));
    	} else {
    		this.selectButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.step_todo, 0);
    		this.selectButton.setEnabled(true);
    		this.selectButton.setBackground(this.selectBackground);
    	}
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_set_keyboard);
        // Precondition: the launching intent carries an AppConfig extra named "config", whose
        // fields this method and the menu read directly.
        this.config = (AppConfig)this.getIntent().getSerializableExtra("config");
        // The ad object is always created, but it gets a unit id and starts loading only when
        // interstitials are enabled.
        this.interstitialAd = new InterstitialAd(this.getApplicationContext());
        if(this.config.interstitialEnabled) {
            this.interstitialAd.setAdUnitId(this.config.interstitialId);
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        // The editor and prefs must both be set before updateButtons, which writes and reads the
        // icon keys through them.
        editor = getSharedPreferences("PrefsFile", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        this.bindButtons();
        this.updateButtons();
    }

    /**
     * Each link item is hidden when its text is null and retitled otherwise; more-apps is hidden
     * when disabled.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        if(!this.config.moreAppsEnabled) {
            menu.findItem(R.id.action_more_apps).setVisible(false);
        }
		if(this.config.item1Text == null) {
			menu.findItem(R.id.action_link1).setVisible(false);
		} else {
			menu.findItem(R.id.action_link1).setTitle(this.config.item1Text);
		}
		if(this.config.item2Text == null) {
			menu.findItem(R.id.action_link2).setVisible(false);
		} else {
			menu.findItem(R.id.action_link2).setTitle(this.config.item2Text);
		}
		if(this.config.item3Text == null) {
			menu.findItem(R.id.action_link3).setVisible(false);
		} else {
			menu.findItem(R.id.action_link3).setTitle(this.config.item3Text);
		}
        return true;
    }

    /**
     * Every branch returns true; link and more-apps items open only when the config supplies a URL
     * or enables the feature.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_rate:
            	// Builds the store page address from this app's package name and opens it with a
            	// view intent.
            	this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
            	break;
            case R.id.action_link1:
            	if(this.config.item1Url != null) {
            		this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.config.item1Url)));
            	}
            	break;
            case R.id.action_link2:
            	if(this.config.item2Url != null) {
            		this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.config.item2Url)));
            	}
            	break;
            case R.id.action_link3:
            	if(this.config.item3Url != null) {
            		this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.config.item3Url)));
            	}
            	break;
            case R.id.action_more_apps:
                if(this.config.moreAppsEnabled) {
                    this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.config.moreAppsUrl)));
                }
                break;
            case android.R.id.home:
                this.onBackPressed();
        }
        return true;
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        // Rechecking here and in the following lifecycle callbacks keeps the steps current after
        // the user returns from system settings or the picker.
        updateButtons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateButtons();
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateButtons();
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged( hasFocus );
        // Focus also returns when an overlaid system dialog closes, which need not pause the
        // activity, so the state is rechecked here as well.
        updateButtons();
    }
}
