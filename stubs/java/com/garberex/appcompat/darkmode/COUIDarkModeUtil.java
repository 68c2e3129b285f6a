/*
 * Stand-in for the UI library's dark-mode helper: the platform's force-dark switch of a view.
 */
package com.garberex.appcompat.darkmode;

import android.view.View;

public final class COUIDarkModeUtil {
    private COUIDarkModeUtil() {
    }

    public static void setForceDarkAllow(View view, boolean allow) {
        view.setForceDarkAllowed(allow);
    }
}
