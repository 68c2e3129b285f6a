/*
 * Stand-in for the UI library's context helper: resolves a colour attribute of the context's theme.
 */
package com.garberex.appcompat.contextutil;

import android.content.Context;
import android.util.TypedValue;

public final class COUIContextUtil {
    private COUIContextUtil() {
    }

    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
