/*
 * Application subclass whose onCreate, after the base setup, makes one chained call on bc from the
 * com.onesignal package.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

import com.onesignal.bc;

public class UILApplication extends Application {

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();
		bc.a(this).a();
	}
}
