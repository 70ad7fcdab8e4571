/*
 * Retrofit callback for the hello request. On success it keeps the session cookie in
 * ConfigClient.cookie and passes the JSON text to loadConfig; on failure it passes an empty
 * string.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

class HelloCallback implements Callback<JsonElement> {
    final ConfigLoaderActivity activity;

    HelloCallback(ConfigLoaderActivity a) {
        activity = a;
    }

    @Override
    public void success(JsonElement json, Response response) {
        for (Header header : response.getHeaders()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getName())) {
                // Keeps only the part before the first ';'; with several Set-Cookie headers, the
                // last one wins.
                ConfigClient.cookie = header.getValue().split(";")[0];
            }
        }
        activity.loadConfig(String.valueOf(json));
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loadConfig("");
    }
}
