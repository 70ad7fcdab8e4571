/*
 * Adds a Cookie header to each outgoing request, but only while ConfigClient.cookie holds a
 * non-empty string.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import retrofit.RequestInterceptor;

final class CookieInterceptor implements RequestInterceptor {
	@Override
	public void intercept(RequestInterceptor.RequestFacade request) {
		if (ConfigClient.cookie != null && ConfigClient.cookie.length() > 0) {
			request.addHeader("Cookie", ConfigClient.cookie);
		}
	}
}
