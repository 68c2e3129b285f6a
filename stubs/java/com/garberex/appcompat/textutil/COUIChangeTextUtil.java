/*
 * Stand-in for the UI library's text-size helper: a size already scaled by the user's font scale
 * grows no further than the level allows (level 1 not at all, each level 15% more).
 */
package com.garberex.appcompat.textutil;

public final class COUIChangeTextUtil {
    private COUIChangeTextUtil() {
    }

    public static float getSuitableFontSize(float size, float fontScale, int level) {
        float maxScale = 1f + 0.15f * Math.max(0, level - 1);
        return fontScale <= maxScale ? size : size / fontScale * maxScale;
    }
}
