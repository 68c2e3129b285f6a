/*
 * Stand-in for the UI library's density-independent length, as a plain class Java can call.
 */
package com.garberex.component.responsiveui.unit;

import android.content.Context;

public final class Dp {
    public static final Companion Companion = new Companion();
    private final float mValue;

    public Dp(float value) {
        mValue = value;
    }

    public float getValue() {
        return mValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Dp pixel2Dp(Context context, int pixel) {
            return new Dp(pixel / context.getResources().getDisplayMetrics().density);
        }
    }
}
