/*
 * Stand-in for the UI library's move curve: a cubic Bezier that starts fast and settles.
 */
package com.garberex.appcompat.animation;

import android.view.animation.PathInterpolator;

public class COUIMoveEaseInterpolator extends PathInterpolator {
    public COUIMoveEaseInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
