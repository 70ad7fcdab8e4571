/*
 * Maps each name to a distinct int identifier, and these constants are also copied into callers at
 * compile time.
 */
package com.google.android.gms;

public final class R$id {
    /**
     * Values do not follow declaration order, so no code may compute one field's value from
     * another's position.
     */
    public static final int adjust_height = 2131624012;
    public static final int adjust_width = 2131624013;
    public static final int auto = 2131623987;
    public static final int center = 2131623989;
    public static final int dark = 2131624028;
    public static final int icon_only = 2131624025;
    public static final int light = 2131624029;
    public static final int none = 2131623969;
    public static final int normal = 2131623965;
    public static final int progressBar = 2131624084;
    public static final int radio = 2131624059;
    public static final int standard = 2131624026;
    public static final int text = 2131623952;
    public static final int text2 = 2131623953;
    public static final int wide = 2131624027;
    public static final int wrap_content = 2131623986;
}
