/*
 * Identifiers for four layouts: a keyboard view and a key preview, each in a security form and an
 * unlock form.
 */
package com.oplus.securitykeyboardui;

public final class R$layout
{

    public static final int sku_security_keyboard_key_preview = 2131493145;
    public static final int sku_security_keybord_view = 2131493146;
    public static final int sku_unlock_keyboard_key_preview = 2131493147;
    public static final int sku_unlock_keybord_view = 2131493148;

    private R$layout()
    {
    }
}
