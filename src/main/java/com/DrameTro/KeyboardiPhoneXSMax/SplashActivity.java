/*
 * Turns the config JSON it receives into an AppConfig and then opens MainActivity. configClient,
 * interstitialAd and loadInterstitial are inherited. When an interstitial ID is present, it waits
 * 3.5 seconds, then shows the ad if loaded and opens main after the ad closes; otherwise it opens
 * main at once.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends ConfigLoaderActivity {
	final Handler handler = new Handler();

	/**
	 * finish removes the splash screen from the back stack.
	 */
	public void openMain(AppConfig config) {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		intent.putExtra("config", config);
		startActivity(intent);
		finish();
	}

	@Override
	public void loadConfig(String data) {
		AppConfig config = new AppConfig();

		// Each lookup is null when the field is missing or the data is not a JSON object.
		String bannerId = configClient.getJsonValue(data, "AdmobBanner");
		String interstitialId = configClient.getJsonValue(data, "AdmobInterstitial");
		String virality = configClient.getJsonValue(data, "Virality");
		String others = configClient.getJsonValue(data, "MoreAppsUrl");

		String item1_text = configClient.getJsonValue(data, "item1_text");
		String item2_text = configClient.getJsonValue(data, "item2_text");
		String item3_text = configClient.getJsonValue(data, "item3_text");

		String item1_url = configClient.getJsonValue(data, "item1_url");
		String item2_url = configClient.getJsonValue(data, "item2_url");
		String item3_url= configClient.getJsonValue(data, "item3_url");


		if (bannerId == null || bannerId.isEmpty()) {
			config.setBannerEnabled(false);
		} else {
			config.setBannerEnabled(true);
			config.setBannerId(bannerId);
		}

		if (interstitialId == null || interstitialId.isEmpty()) {
			config.setInterstitialEnabled(false);
		} else {
			// The ad load starts before the 3500 ms delay, giving it that long to finish.
			loadInterstitial(interstitialId);
			config.setInterstitialEnabled(true);
			config.setInterstitialId(interstitialId);
		}

		// Only "0" and "1" are acted on. Any other virality value leaves the AppConfig default
		// unchanged.
		if (virality == null || virality.isEmpty() || virality.equalsIgnoreCase("0")) {
			config.setViralityEnabled(false);
		} else if (virality.equalsIgnoreCase("1")) {
			config.setViralityEnabled(true);
		}

		if (others == null || others.isEmpty() || others.equalsIgnoreCase("0")) {
			config.setMoreAppsEnabled(false);
		} else {
			config.setMoreAppsEnabled(true);
			config.setMoreAppsUrl(others);
		}

		// A text is stored only together with its URL. If either one is missing, neither is set.
		if ((item1_text != null && item1_url != null))
		{
			config.setItem1Text(item1_text);
			config.setItem1Url(item1_url);
		}

		if ((item2_text != null && item2_url != null))
		{
			config.setItem2Text(item2_text);
			config.setItem2Url(item2_url);
		}

		if ((item3_text != null && item3_url != null))
		{
			config.setItem3Text(item3_text);
			config.setItem3Url(item3_url);
		}




		if (config.interstitialEnabled) {
			SplashDelayRunnable r = new SplashDelayRunnable(this, config);
			interstitialAd.setAdListener(new SplashAdListener(this, config));
			// After 3500 ms the runnable shows the ad if it has loaded, and SplashAdListener opens
			// main when it closes. Otherwise the runnable opens main itself.
			handler.postDelayed(r, 3500);
		} else {
			openMain(config);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}

	@Override
	protected void onDestroy() {
		// Drops the pending delayed runnable, so openMain does not run after the activity is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
