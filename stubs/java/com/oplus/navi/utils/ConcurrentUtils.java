/*
 * Stand-in for the Navi SDK's thread helper.
 */
package com.oplus.navi.utils;

import android.os.Looper;

public final class ConcurrentUtils {
    private ConcurrentUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
