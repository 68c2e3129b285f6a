/*
 * Integer identifiers for six animation resources, four with an sku_ prefix and two with an
 * android_ prefix; the private constructor keeps this constant holder from being instantiated.
 */
package com.oplus.securitykeyboardui;

public final class R$anim {
    public static final int android_decelerate_quint = 2130771984;
    public static final int android_grow_fade_in = 2130771985;
    public static final int android_shrink_fade_out = 2130771986;
    public static final int sku_decelerate_cubic = 2130772077;
    public static final int sku_grow_fade_in_from_bottom = 2130772078;
    public static final int sku_shrink_fade_out_from_bottom = 2130772079;

    private R$anim() {
    }
}
