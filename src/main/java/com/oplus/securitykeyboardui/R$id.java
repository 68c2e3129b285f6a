/*
 * Integer identifiers for view ids inside the keyboard layouts. keyboard_view and keyboardview are
 * two distinct ids, so a view lookup has to use the exact one its layout assigns.
 */
package com.oplus.securitykeyboardui;

public final class R$id
{

    public static final int key_preview = 2131296612;
    public static final int keyboard_logo = 2131296615;
    public static final int keyboard_view = 2131296617;
    public static final int keyboardview = 2131296618;
    public static final int sku_keyboard_view_close = 2131296880;
    public static final int sku_keyboard_view_detail = 2131296881;
    public static final int sku_keyboard_view_text = 2131296882;
    public static final int sku_keyboard_view_top = 2131296883;

    private R$id()
    {
    }
}
