/*
 * Stand-in for the vendor's window attributes: a back-gesture restriction other than 0 takes the
 * whole window out of the system's back gesture.
 */
package com.oplus.view;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import java.util.Collections;

public final class OplusWindowAttributesManager {
    private OplusWindowAttributesManager() {
    }

    public static void setBackGestureRestriction(Window window, int restriction) {
        window.getDecorView().addOnLayoutChangeListener((View v, int l, int t, int r, int b,
                int ol, int ot, int or, int ob) -> v.setSystemGestureExclusionRects(restriction == 0
                ? Collections.emptyList()
                : Collections.singletonList(new Rect(0, 0, r - l, b - t))));
    }
}
