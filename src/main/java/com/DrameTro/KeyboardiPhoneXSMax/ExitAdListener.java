/*
 * Closes the exit dialog only once the interstitial ad shown from it has been closed.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.DialogInterface;

import com.google.android.gms.ads.AdListener;

class ExitAdListener extends AdListener {
    final ExitDialogListener parent;
    final DialogInterface dialog;

    ExitAdListener(ExitDialogListener p, DialogInterface d) {
        parent = p;
        dialog = d;
    }

    @Override
    public void onAdClosed() {
        // Dismissal is deferred to this point, so the dialog stays up behind the ad.
        dialog.dismiss();
    }
}
