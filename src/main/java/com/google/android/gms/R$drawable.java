/*
 * Holds only compile-time int constants, one per named drawable, so other code can pass a field
 * instead of the raw number. Because each field is a static final primitive with a constant value,
 * the compiler copies the value into any class that uses it, so changing a number means
 * recompiling those classes.
 */
package com.google.android.gms;

/**
 * Final with no instance members, so it acts only as a namespace for the constants below.
 */
public final class R$drawable {
    /**
     * From here through the last sign-in text background, each value is one more than the field
     * before, so every name maps to a distinct number.
     */
    public static final int common_full_open_on_phone = 2130837593;
    public static final int common_google_signin_btn_icon_dark = 2130837594;
    public static final int common_google_signin_btn_icon_dark_focused = 2130837595;
    public static final int common_google_signin_btn_icon_dark_normal = 2130837596;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2130837597;
    public static final int common_google_signin_btn_icon_disabled = 2130837598;
    public static final int common_google_signin_btn_icon_light = 2130837599;
    public static final int common_google_signin_btn_icon_light_focused = 2130837600;
    public static final int common_google_signin_btn_icon_light_normal = 2130837601;
    public static final int common_google_signin_btn_icon_light_normal_background = 2130837602;
    public static final int common_google_signin_btn_text_dark = 2130837603;
    public static final int common_google_signin_btn_text_dark_focused = 2130837604;
    public static final int common_google_signin_btn_text_dark_normal = 2130837605;
    public static final int common_google_signin_btn_text_dark_normal_background = 2130837606;
    public static final int common_google_signin_btn_text_disabled = 2130837607;
    public static final int common_google_signin_btn_text_light = 2130837608;
    public static final int common_google_signin_btn_text_light_focused = 2130837609;
    public static final int common_google_signin_btn_text_light_normal = 2130837610;
    public static final int common_google_signin_btn_text_light_normal_background = 2130837611;
    /**
     * These two values resume after a gap in the numbering instead of following directly from the
     * previous field.
     */
    public static final int googleg_disabled_color_18 = 2130837618;
    public static final int googleg_standard_color_18 = 2130837619;
}
