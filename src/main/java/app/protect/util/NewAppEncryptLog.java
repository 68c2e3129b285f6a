/*
 * Wraps android.util.Log under the "NewAppEncrypt" tag, prefixing caller tags as
 * "NewAppEncrypt.<tag>". Debug and verbose output is gated by a flag fixed once in the static
 * initializer. Error, warning and info messages always log.
 */
package app.protect.util;

import android.util.Log;

import com.oplus.wrapper.os.SystemProperties;

public class NewAppEncryptLog {
    private static boolean sDebugPanic = false;
    private static boolean sDebugEnable = false;
    /**
     * Evaluated at class load, before the static block, because field initializers run in textual
     * order.
     */
    private static boolean sDebugTagOn = Log.isLoggable("NewAppEncrypt", Log.DEBUG);
    /**
     * Debug and verbose log only when a property below is set or the tag is loggable at debug.
     */
    private static boolean sLogOn = false;

    static {
        // Either system property, or a loggable tag, turns sLogOn on. Nothing resets it
        // afterwards, so it holds for the process.
        sDebugPanic = SystemProperties.getBoolean("persist.sys.assert.panic", false);
        sDebugEnable = SystemProperties.getBoolean("persist.sys.assert.enable", false);
        // This line uses Log.i, so it prints whatever the flags are.
        Log.i("NewAppEncrypt", "Log, sQELogOn = " + sDebugPanic + ", sQELogOnMTK = " + sDebugEnable
                + ", sIsDebugTagOn = " + sDebugTagOn);
        if (sDebugPanic || sDebugEnable || sDebugTagOn) {
            sLogOn = true;
        }
    }

    public static void logDebug(final String tag, final String message) {
        if (sLogOn) {
            Log.d("NewAppEncrypt." + tag, message);
        }
    }
    
    public static void logError(final String message) {
        Log.e("NewAppEncrypt", message);
    }
    
    public static void logErrorWithTag(final String tag, final String message) {
        Log.e("NewAppEncrypt." + tag, message);
    }
    
    public static void logErrorWithThrowable(final String tag, final String message, final Throwable throwable) {
        Log.e("NewAppEncrypt." + tag, message, throwable);
    }
    
    public static void logInfo(final String tag, final String message) {
        Log.i("NewAppEncrypt." + tag, message);
    }
    
    /**
     * Reports the same flag that gates logDebug and logVerbose.
     */
    public static boolean isLogOn() {
        return sLogOn;
    }

    public static void logVerbose(final String tag, final String message) {
        if (sLogOn) {
            Log.v("NewAppEncrypt." + tag, message);
        }
    }
    
    public static void logWarn(final String tag, final String message) {
        Log.w("NewAppEncrypt." + tag, message);
    }
}
