/*
 * Stand-in for the UI library's view helpers: the status bar height and a coloured view shadow.
 */
package com.garberex.appcompat.uiutil;

import android.content.Context;
import android.view.View;

public final class UIUtil {
    private UIUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setElevationToView(View view, int elevation, int shadowColor) {
        view.setElevation(elevation);
        view.setOutlineAmbientShadowColor(shadowColor);
        view.setOutlineSpotShadowColor(shadowColor);
    }
}
