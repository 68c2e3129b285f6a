/*
 * Identifiers for four integer resources: a security type and an unlock type value, each with a
 * sku_pad_ counterpart.
 */
package com.oplus.securitykeyboardui;

public final class R$integer
{

    public static final int sku_keyboard_type_security = 2131361881;
    public static final int sku_keyboard_type_unlock = 2131361882;
    public static final int sku_pad_keyboard_type_security = 2131361883;
    public static final int sku_pad_keyboard_type_unlock = 2131361884;

    private R$integer()
    {
    }
}
