/*
 * Stand-in for the UI library's theme overlay: lays the library's accent overlay over an
 * activity's theme.
 */
package com.garberex.appcompat.theme;

import android.content.Context;

public class COUIThemeOverlay {
    private static final COUIThemeOverlay INSTANCE = new COUIThemeOverlay();

    public static COUIThemeOverlay getInstance() {
        return INSTANCE;
    }

    public void applyThemeOverlays(Context context) {
        context.getTheme().applyStyle(com.support.appcompat.R.style.COUIThemeOverlay, true);
    }
}
