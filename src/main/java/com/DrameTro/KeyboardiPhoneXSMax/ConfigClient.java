/*
 * Builds a Retrofit 1 client for the HelloApi endpoint and offers helpers that read one string
 * field out of a JSON reply. The static cookie, when it is set, is attached to every request by
 * the shared CookieInterceptor.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;

public class ConfigClient implements java.io.Serializable {
	RestAdapter restAdapter;
	HelloApi api;
	/**
	 * Static, so CookieInterceptor can read it without a ConfigClient reference. Null or empty
	 * means no Cookie header is sent.
	 */
	static String cookie;
	private static final RequestInterceptor cookieInterceptor = new CookieInterceptor();

	public ConfigClient() {
		// The endpoint comes from the config.endpoint system property and falls back to the
		// default URL. FULL logging writes request and response bodies to logcat.
		restAdapter = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.FULL).setLog(new AndroidLog("Retrofit Tag")).setEndpoint(System.getProperty("config.endpoint", "http://api.config-service.example/")).setRequestInterceptor(cookieInterceptor).build();
		api = restAdapter.create(HelloApi.class);
	}

	/**
	 * Returns null when the text is not JSON, is a JSON array, or has no such key, because each of
	 * these cases leaves result unset.
	 */
	public String getJsonValue(String jsonStr, String key) {
		String result = null;

		if (isJson(jsonStr)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				result = jsonObject.getString(key);
			} catch (JSONException e) {
				Log.e("Yparser Error", e.getMessage());
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * True when the text parses as either a JSON object or a JSON array.
	 */
	public boolean isJson(String jsonStr) {
		try {
			new JSONObject(jsonStr);
		} catch (JSONException e) {
			try {
				new JSONArray(jsonStr);
			} catch (JSONException ee) {
				return false;
			}
		}
		return true;
	}
}
