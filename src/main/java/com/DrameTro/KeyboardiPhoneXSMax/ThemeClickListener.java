/*
 * Handles a tap on a theme in MainActivity's grid. It saves that image as Base64 PNG text under
 * "theme", then shows the thanks dialog.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.view.View;
import android.widget.AdapterView;

class ThemeClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ThemeClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent, View view, int position, long id) {

        // The cast assumes the grid's adapter returns ThemeImage items.
        ThemeImage image = (ThemeImage) parent.getItemAtPosition(position);
        // Uses MainActivity's static editor, which onCreate has set before the grid can be tapped.
        MainActivity.editor.putString("theme", activity.encodeBitmap(image.getBitmap()));
        // commit saves the theme before the dialog appears.
        MainActivity.editor.commit();

        activity.showThanksDialog();
    }
}
