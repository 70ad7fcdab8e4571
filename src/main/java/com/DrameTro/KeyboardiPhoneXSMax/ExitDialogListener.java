/*
 * Handles the OK button of the theme-changed dialog. If MainActivity's interstitial is loaded, it
 * is shown and the dialog closes after the ad; otherwise the dialog closes at once.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // isLoaded is false when ads were disabled in the config, because no ad unit or request
        // was set up.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.setAdListener(new ExitAdListener(this, dialog));
            activity.interstitialAd.show();
        } else {
            dialog.dismiss();
        }
    }
}
