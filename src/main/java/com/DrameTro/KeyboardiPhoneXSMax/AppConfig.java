/*
 * Holds the settings that drive the ads, the sharing option and the menu links. It is Serializable
 * so that it can travel as an intent extra. Its setters only store values, so each field keeps its
 * default of false or null until it is set.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import java.io.Serializable;

/**
 * The options read from the config server, handed from screen to screen under "config".
 */
public class AppConfig implements Serializable {
	/**
	 * Fields are package-private; HomeTest reads interstitialEnabled directly to decide whether an
	 * ad should have loaded.
	 */
	boolean bannerEnabled;
	String bannerId;
	boolean interstitialEnabled;
	String interstitialId;
	boolean viralityEnabled;
	/**
	 * Controls the more-apps menu entry, which opens moreAppsUrl; HomeTest shows the entry hidden
	 * while this is false.
	 */
	boolean moreAppsEnabled;
	String moreAppsUrl;
	/**
	 * Each menu link pairs a title with a URL; in HomeTest a pair left unset is hidden and opens
	 * nothing.
	 */
	String item1Text;
	String item1Url;
	String item2Text;
	String item2Url;
	String item3Text;
	String item3Url;

	public void setBannerEnabled(boolean bannerEnabled) {
		this.bannerEnabled = bannerEnabled;
	}

	public void setBannerId(String bannerId) {
		this.bannerId = bannerId;
	}

	public void setInterstitialEnabled(boolean interstitialEnabled) {
		this.interstitialEnabled = interstitialEnabled;
	}

	public void setInterstitialId(String interstitialId) {
		this.interstitialId = interstitialId;
	}

	public void setViralityEnabled(boolean viralityEnabled) {
		this.viralityEnabled = viralityEnabled;
	}

	public void setMoreAppsEnabled(boolean moreAppsEnabled) {
		this.moreAppsEnabled = moreAppsEnabled;
	}

	public void setMoreAppsUrl(String moreAppsUrl) {
		this.moreAppsUrl = moreAppsUrl;
	}

	public void setItem1Text(String item1Text) {
		this.item1Text = item1Text;
	}

	public void setItem1Url(String item1Url) {
		this.item1Url = item1Url;
	}

	public void setItem2Text(String item2Text) {
		this.item2Text = item2Text;
	}

	public void setItem2Url(String item2Url) {
		this.item2Url = item2Url;
	}

	public void setItem3Text(String item3Text) {
		this.item3Text = item3Text;
	}

	public void setItem3Url(String item3Url) {
		this.item3Url = item3Url;
	}
}
