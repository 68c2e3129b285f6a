/*
 * Reads values from an Intent without letting a null intent or a failing read reach the caller.
 * Each getter checks for null, calls the matching Intent accessor inside a try block, logs any
 * exception and then falls back. The fallback is "" for the action and string getters, the
 * caller's default for the boolean and int getters, and null for the bundle, parcelable and
 * string-list getters.
 */
package app.safecenter.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

import app.log2.SafeCenterLog;

public class IntentUtils {

    public static String getAction(Intent intent) {
        if (intent != null) {
            try {
                // A non-null intent with no action still returns null here; "" comes only from a
                // null intent or a thrown exception.
                return intent.getAction();
            } catch (Exception exception) {
                SafeCenterLog.logErrorThrowable("CommonUtils", "getAction", exception);
            }
        }
        return "";
    }

    public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue) {
        if (intent != null) {
            try {
                // A missing key already yields defaultValue from the Intent, so one value covers
                // an absent key, a null intent and a failed read.
                return intent.getBooleanExtra(key, defaultValue);
            } catch (Exception exception) {
                SafeCenterLog.logErrorThrowable("CommonUtils", "getBooleanExtra", exception);
            }
        }
        return defaultValue;
    }

    public static Bundle getBundleExtra(Intent intent, String key) {
        if (intent != null) {
            try {
                return intent.getBundleExtra(key);
            } catch (Exception exception) {
                SafeCenterLog.logErrorThrowable("CommonUtils", "getAction", exception);
            }
        }
        return null;
    }

    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        if (intent != null) {
            try {
                return intent.getIntExtra(key, defaultValue);
            } catch (Exception exception) {
                SafeCenterLog.logErrorThrowable("CommonUtils", "getIntExtra", exception);
            }
        }
        return defaultValue;
    }

    /**
     * The caller chooses the result type; null comes back for a null intent, a failed read or a
     * missing key.
     */
    public static <T extends Parcelable> T getParcelableExtra(Intent intent, String key) {
        if (intent != null) {
            try {
                return intent.getParcelableExtra(key);
            } catch (Exception exception) {
                SafeCenterLog.logErrorThrowable("CommonUtils", "getParcelableExtra", exception);
            }
        }
        return null;
    }

    public static ArrayList<String> getStringArrayListExtra(Intent intent, String key) {
        if (intent != null) {
            try {
                return intent.getStringArrayListExtra(key);
            } catch (Exception exception) {
                SafeCenterLog.logErrorThrowable("CommonUtils", "getStringArrayListExtra", exception);
            }
        }
        return null;
    }

    public static String getStringExtra(Intent intent, String key) {
        if (intent != null) {
            try {
                // A missing key yields null from the intent rather than "", so callers must handle
                // both values.
                return intent.getStringExtra(key);
            } catch (Exception exception) {
                SafeCenterLog.logErrorThrowable("CommonUtils", "getStringExtra", exception);
            }
        }
        return "";
    }
}
