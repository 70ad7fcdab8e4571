/*
 * Caches a row's image view so recycled rows skip the view lookup.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.widget.ImageView;

class ImageHolder {
	ImageView image;
}
