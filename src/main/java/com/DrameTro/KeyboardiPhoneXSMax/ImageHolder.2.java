package com.DrameTro.KeyboardiPhoneXSMax;

import android.widget.ImageView;

class ImageHolder {
    ImageView image;
}
