/*
 * Identifiers for two array resources; the class holds only these constants and cannot be
 * instantiated.
 */
package com.oplus.securitykeyboardui;

public final class R$array
{

    public static final int sku_need_translate_up_special_symbols = 2130903055;
    public static final int sku_numeric_keyboard_special_symbol = 2130903056;

    private R$array()
    {
    }
}
