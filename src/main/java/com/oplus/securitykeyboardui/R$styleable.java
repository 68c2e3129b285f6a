/*
 * Attribute arrays and their index constants, used for reading view and XML attributes. Each array
 * lists attribute ids in ascending order. Each Name_attr constant gives the position of that
 * attribute's id within the array Name, so after a TypedArray is obtained with an array, the
 * matching constant is the index to read from it. Most ids equal fields in R$attr; the rest are
 * platform attribute ids, which are named here with an android_ prefix.
 */
package com.oplus.securitykeyboardui;

public final class R$styleable
{

    /**
     * Indices into SecurityKeyboardView, in alphabetical order, which matches the array's order.
     * Index 0 holds 2130970094, the same value as R$attr.skuEndKeyBg, and index 21 holds
     * 2130970135, R$attr.skuVerticalCorrection.
     */
    public static final int SecurityKeyboardView_skuEndKeyBg = 0;
    public static final int SecurityKeyboardView_skuGoTextColor = 1;
    public static final int SecurityKeyboardView_skuItemSymbolsColor = 2;
    public static final int SecurityKeyboardView_skuKeyBoardType = 3;
    public static final int SecurityKeyboardView_skuKeyPreviewHeight = 4;
    public static final int SecurityKeyboardView_skuKeyPreviewLayout = 5;
    public static final int SecurityKeyboardView_skuKeyPreviewOffset = 6;
    public static final int SecurityKeyboardView_skuKeyPreviewWidth = 7;
    public static final int SecurityKeyboardView_skuKeyboardViewStyle = 8;
    public static final int SecurityKeyboardView_skuLabelTextSize = 9;
    public static final int SecurityKeyboardView_skuPopupLayout = 10;
    public static final int SecurityKeyboardView_skuSecurityKeyBackground = 11;
    public static final int SecurityKeyboardView_skuSecurityKeyBg = 12;
    public static final int SecurityKeyboardView_skuSecurityKeyTextColor = 13;
    public static final int SecurityKeyboardView_skuSecurityKeyTextSize = 14;
    public static final int SecurityKeyboardView_skuShadowColor = 15;
    public static final int SecurityKeyboardView_skuShadowRadius = 16;
    public static final int SecurityKeyboardView_skuSpecialAllItemBg = 17;
    public static final int SecurityKeyboardView_skuSpecialItemBg = 18;
    public static final int SecurityKeyboardView_skuSpecialKeyBg = 19;
    public static final int SecurityKeyboardView_skuTextColor = 20;
    public static final int SecurityKeyboardView_skuVerticalCorrection = 21;
    /**
     * Twenty-two ids, matching indices 0 through 21 above. The array's order fixes those indices,
     * so reordering its entries changes which attribute each constant reads.
     */
    public static final int SecurityKeyboardView[] = {
        2130970094, 2130970095, 2130970101, 2130970103, 2130970109, 2130970110, 2130970111, 2130970112, 2130970115, 2130970117, 
        2130970120, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 
        2130970132, 2130970135
    };
    /**
     * SkuKeyboardView indices: 0 is R$attr.skuKeyboardViewType (2130970116), 1 is skuTitleName and
     * 2 is skuWidthOffset.
     */
    public static final int SkuKeyboardView_skuKeyboardViewType = 0;
    public static final int SkuKeyboardView_skuTitleName = 1;
    public static final int SkuKeyboardView_skuWidthOffset = 2;
    public static final int SkuKeyboardView[] = {
        2130970116, 2130970133, 2130970137
    };
    /**
     * The platform id 16843465 sits at index 0 here but at index 1 in SkuPopupWindow, so each
     * array must be read with its own constants.
     */
    public static final int SkuPopupWindowCompat_android_popupAnimationStyle = 0;
    public static final int SkuPopupWindowCompat_supportPopupElevation = 1;
    public static final int SkuPopupWindowCompat[] = {
        16843465, 2130970210
    };
    /**
     * These constants are not in declaration order. popupBackground is 0 and popupAnimationStyle
     * is 1, following the ascending ids 16843126 and 16843465, and overlapAnchor,
     * R$attr.overlapAnchor, is 2.
     */
    public static final int SkuPopupWindow_android_popupAnimationStyle = 1;
    public static final int SkuPopupWindow_android_popupBackground = 0;
    public static final int SkuPopupWindow_overlapAnchor = 2;
    public static final int SkuPopupWindow[] = {
        16843126, 16843465, 2130969957
    };
    /**
     * Thirteen key attribute indices, from 0 for R$attr.skuCodes (2130970093) to 12 for
     * skuPopupKeyboard (2130970119).
     */
    public static final int SkuSecurityKeyboard_Key_skuCodes = 0;
    public static final int SkuSecurityKeyboard_Key_skuIconPreview = 1;
    public static final int SkuSecurityKeyboard_Key_skuIsModifier = 2;
    public static final int SkuSecurityKeyboard_Key_skuIsRepeatable = 3;
    public static final int SkuSecurityKeyboard_Key_skuIsSticky = 4;
    public static final int SkuSecurityKeyboard_Key_skuKeyAnnounce = 5;
    public static final int SkuSecurityKeyboard_Key_skuKeyEdgeFlags = 6;
    public static final int SkuSecurityKeyboard_Key_skuKeyIcon = 7;
    public static final int SkuSecurityKeyboard_Key_skuKeyLabel = 8;
    public static final int SkuSecurityKeyboard_Key_skuKeyOutputText = 9;
    public static final int SkuSecurityKeyboard_Key_skuKeyboardMode = 10;
    public static final int SkuSecurityKeyboard_Key_skuPopupCharacters = 11;
    public static final int SkuSecurityKeyboard_Key_skuPopupKeyboard = 12;
    public static final int SkuSecurityKeyboard_Key[] = {
        2130970093, 2130970097, 2130970098, 2130970099, 2130970100, 2130970102, 2130970104, 2130970106, 2130970107, 2130970108, 
        2130970114, 2130970118, 2130970119
    };
    /**
     * Rows reuse skuKeyboardMode, which is at index 0 here but at index 10 in
     * SkuSecurityKeyboard_Key; using one array's constant with the other array would read the
     * wrong slot.
     */
    public static final int SkuSecurityKeyboard_Row_skuKeyboardMode = 0;
    public static final int SkuSecurityKeyboard_Row_skuRowEdgeFlags = 1;
    public static final int SkuSecurityKeyboard_Row[] = {
        2130970114, 2130970121
    };
    /**
     * Keyboard-level sizes at indices 0 to 3: horizontal gap, key height, key width and vertical
     * gap, matching R$attr ids 2130970096, 2130970105, 2130970113 and 2130970136.
     */
    public static final int SkuSecurityKeyboard_skuHorizontalGap = 0;
    public static final int SkuSecurityKeyboard_skuKeyHeight = 1;
    public static final int SkuSecurityKeyboard_skuKeyWidth = 2;
    public static final int SkuSecurityKeyboard_skuVerticalGap = 3;
    public static final int SkuSecurityKeyboard[] = {
        2130970096, 2130970105, 2130970113, 2130970136
    };
    /**
     * These indices follow the array's order, not the order the fields are declared in: focused is
     * 0 and matches the first id, 16842908, while pressed is 4 and matches 16842919.
     */
    public static final int SkuViewDrawableStates_android_state_accelerated = 6;
    public static final int SkuViewDrawableStates_android_state_activated = 5;
    public static final int SkuViewDrawableStates_android_state_drag_can_accept = 8;
    public static final int SkuViewDrawableStates_android_state_drag_hovered = 9;
    public static final int SkuViewDrawableStates_android_state_enabled = 2;
    public static final int SkuViewDrawableStates_android_state_focused = 0;
    public static final int SkuViewDrawableStates_android_state_hovered = 7;
    public static final int SkuViewDrawableStates_android_state_pressed = 4;
    public static final int SkuViewDrawableStates_android_state_selected = 3;
    public static final int SkuViewDrawableStates_android_state_window_focused = 1;
    public static final int SkuViewDrawableStates[] = {
        16842908, 16842909, 16842910, 16842913, 16842919, 16843518, 16843547, 16843623, 16843624, 16843625
    };

    private R$styleable()
    {
    }
}
