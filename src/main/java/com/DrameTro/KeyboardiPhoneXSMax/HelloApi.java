/*
 * Retrofit 1 interface: the hello call is a POST with pkg and cc query parameters, and it answers
 * asynchronously through the callback.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Query;

public interface HelloApi {

	@POST("/api/v1/hello")
	void sendHello(@Query("pkg") String pkg, @Query("cc") String cc, Callback<JsonElement> callback);

}
