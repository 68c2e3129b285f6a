/*
 * Identifiers for style resources: four popup animation styles and five keyboard view styles that
 * cover security, dark and unlock variants. Each style is a separate constant.
 */
package com.oplus.securitykeyboardui;

public final class R$style
{

    public static final int Animation_sku = 2131820587;
    public static final int Animation_sku_DropDownDown = 2131820588;
    public static final int Animation_sku_DropDownUp = 2131820589;
    public static final int Animation_sku_PopupWindow = 2131820590;
    public static final int SkuKeyBoardView = 2131821242;
    public static final int SkuKeyBoardView_Unlock = 2131821243;
    public static final int SkuSecurityKeyboardView = 2131821244;
    public static final int SkuSecurityKeyboardView_Dark = 2131821245;
    public static final int SkuUnlockKeyboardView = 2131821246;

    private R$style()
    {
    }
}
