/*
 * Stand-in for the UI library's pattern helper: the platform's string form of a pattern, one
 * character per cell from '1' (top left) to '9' (bottom right).
 */
package com.garberex.appcompat.lockview;

import java.util.List;

public final class COUILockPatternUtils {
    private COUILockPatternUtils() {
    }

    public static String patternToString(List<COUILockPatternView.Cell> pattern) {
        StringBuilder builder = new StringBuilder();
        for (COUILockPatternView.Cell cell : pattern) {
            builder.append((char) ('1' + cell.getRow() * 3 + cell.getColumn()));
        }
        return builder.toString();
    }
}
