/*
 * Holds integer resource identifiers for responsive layout dimensions: grid gutters and margins in
 * compat, medium, expanded, small and large forms, responsive UI margins and gutters in half and
 * negative variants, and an extended-hierarchy parent width. Each field is a compile-time
 * constant, so code reading them gets the value inlined.
 */
package com.support.responsive;

public final class R$dimen {
    /**
     * These are resource IDs for lookups such as getDimensionPixelOffset, not pixel sizes.
     */
    public static final int layout_grid_margin_large = 2131166274;
    public static final int layout_grid_margin_small = 2131166277;
    public static final int responsive_ui_extend_hierarchy_parent_width = 2131166743;
    public static final int responsive_ui_gutter = 2131166744;
    public static final int responsive_ui_gutter_half = 2131166745;
    public static final int responsive_ui_gutter_half_negative = 2131166746;
    public static final int responsive_ui_gutter_negative = 2131166747;
    public static final int responsive_ui_margin_large = 2131166748;
    public static final int responsive_ui_margin_large_half = 2131166749;
    public static final int responsive_ui_margin_negative = 2131166750;
    public static final int responsive_ui_margin_negative_half = 2131166751;
    public static final int responsive_ui_margin_small = 2131166752;
    public static final int responsive_ui_margin_small_half = 2131166753;
    public static final int responsive_ui_margin_small_negative = 2131166754;
    public static final int responsive_ui_margin_small_negative_half = 2131166755;
    public static final int layout_grid_gutter = 2131166269;
    public static final int layout_grid_margin_compat_large = 2131166270;
    public static final int layout_grid_margin_compat_small = 2131166271;
    public static final int layout_grid_margin_expanded_large = 2131166272;
    public static final int layout_grid_margin_expanded_small = 2131166273;
    public static final int layout_grid_margin_medium_large = 2131166275;
    public static final int layout_grid_margin_medium_small = 2131166276;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private R$dimen() {}
}
