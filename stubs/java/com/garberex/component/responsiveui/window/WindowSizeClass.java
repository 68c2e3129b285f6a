/*
 * Stand-in for the UI library's window size class, as a plain class Java can call.
 */
package com.garberex.component.responsiveui.window;

import com.garberex.component.responsiveui.unit.Dp;

public final class WindowSizeClass {
    public static final Companion Companion = new Companion();
    private final WindowWidthSizeClass mWidth;
    private final WindowHeightSizeClass mHeight;

    private WindowSizeClass(WindowWidthSizeClass width, WindowHeightSizeClass height) {
        mWidth = width;
        mHeight = height;
    }

    public WindowWidthSizeClass getWindowWidthSizeClass() {
        return mWidth;
    }

    public WindowHeightSizeClass getWindowHeightSizeClass() {
        return mHeight;
    }

    public static final class Companion {
        private Companion() {
        }

        public WindowSizeClass calculateFromSize(Dp width, Dp height) {
            float w = width.getValue();
            float h = height.getValue();
            return new WindowSizeClass(
                    w < 600 ? WindowWidthSizeClass.Compact : w < 840 ? WindowWidthSizeClass.Medium : WindowWidthSizeClass.Expanded,
                    h < 480 ? WindowHeightSizeClass.Compact : h < 900 ? WindowHeightSizeClass.Medium : WindowHeightSizeClass.Expanded);
        }
    }
}
