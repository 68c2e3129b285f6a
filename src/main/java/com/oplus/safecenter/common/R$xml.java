/*
 * Holds fixed int identifiers for XML resources, letting other code refer to each resource through
 * a named static constant rather than a raw number.
 */
package com.oplus.safecenter.common;

public final class R$xml {
    public static final int common_settings_list = 2131951616;
    public static final int standalone_badge = 2131951642;
    public static final int standalone_badge_gravity_bottom_end = 2131951643;
    public static final int standalone_badge_gravity_bottom_start = 2131951644;
    public static final int standalone_badge_gravity_top_start = 2131951645;
    public static final int standalone_badge_offset = 2131951646;

    /**
     * The private constructor stops instances being created, so only the static constants are
     * used.
     */
    private R$xml() {
    }
}
