// Stand-in for the push notification SDK, which is not served here: it only records that the app
// started it. No notifications are received.
package com.onesignal;

import android.content.Context;

public class bc {
    /** The context of the last start, null until the app starts the SDK. */
    public static Context started;

    private final Context context;

    private bc(Context context) {
        this.context = context;
    }

    public static bc a(Context context) {
        return new bc(context);
    }

    public void a() {
        started = context;
    }
}
