/*
 * Turns an outer-screen pattern into the same string the base pattern utilities produce.
 */
package com.oplus.safecenter.privacy.view.widget;

import com.garberex.appcompat.lockview.COUILockPatternUtils;
import com.garberex.appcompat.lockview.COUILockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only; the private constructor blocks instances.
 */
public final class TinyPatternUtils {
    private TinyPatternUtils() {
    }

    /**
     * The same string as COUILockPatternUtils.patternToString, so a pattern drawn on the small
     * screen checks against the same privacy password.
     */
    public static String hashPattern(List<TinyLockPatternView.Cell> pattern) {
        // The copy is allowed because each Tiny cell is a base Cell, and the list is copied before
        // it is passed on.
        return COUILockPatternUtils.patternToString(new ArrayList<COUILockPatternView.Cell>(pattern));
    }
}
