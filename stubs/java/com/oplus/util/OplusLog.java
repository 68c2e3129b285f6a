/*
 * Stand-in for the vendor's log helper: the platform log.
 */
package com.oplus.util;

import android.util.Log;

public final class OplusLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
