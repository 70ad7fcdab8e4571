package com.DrameTro.KeyboardiPhoneXSMax;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Sends the hello to the config server when created and hands the answer to loadConfig: its JSON
 * text, or "" when there is no answer.
 */
public abstract class ConfigLoaderActivity extends AppCompatActivity {
	ConfigClient configClient;
	InterstitialAd interstitialAd;

	public void loadInterstitial(String id) {
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId(id);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public abstract void loadConfig(String data);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configClient = new ConfigClient();
		String country = getResources().getConfiguration().locale.getCountry();
		configClient.api.sendHello(getPackageName(), country, new HelloCallback(this));
	}
}
