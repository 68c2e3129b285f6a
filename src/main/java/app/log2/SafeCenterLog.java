/*
 * Writes Android log lines under the SafeCenter tag or SafeCenter.<bizTag>. Only debug output is
 * gated, by a flag computed once at class load from two system properties and from whether the
 * SafeCenter tag is loggable at DEBUG.
 */
package app.log2;

import android.util.Log;

import com.oplus.wrapper.os.SystemProperties;

/**
 * 可以通过adb shell setprop log.tag.SafeCenter DEBUG 打开debug调试
 */
public class SafeCenterLog {
    private static final String BASE_TAG = "SafeCenter";
    private static boolean assertPanic = false;
    private static boolean assertEnable = false;
    private static boolean debugTagOn = false;
    /**
     * Field initializers run before the static block, so this starts as false and is recomputed at
     * the end of that block.
     */
    private static boolean logOn = debugTagOn || assertPanic || assertEnable;

    static {
        // If reading the properties throws, both stay false, and only the loggable check can
        // enable debug output.
        try {
            assertPanic = SystemProperties.getBoolean("persist.sys.assert.panic", false);
            assertEnable = SystemProperties.getBoolean("persist.sys.assert.enable", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        debugTagOn = Log.isLoggable(BASE_TAG, Log.DEBUG);
        logOn = assertPanic || assertEnable || debugTagOn;

        Log.i(BASE_TAG, "OLog, sQELogOn = " + assertPanic + ", sQELogOnMTK = " + assertEnable + ", sIsDebugTagOn = " + debugTagOn);
    }

    public static void logDebug(String bizTag, String msg) {
        // Debug lines appear only when one of the three flags was true at class load; later
        // property changes have no effect within this process.
        if (logOn) {
            Log.d(BASE_TAG + "." + bizTag, msg);
        }
    }

    public static void logInfo(String bizTag, String msg) {
        Log.i(BASE_TAG + "." + bizTag, msg);
    }

    public static void logError(String msg) {
        Log.e(BASE_TAG, msg);
    }

    public static void logWarning(String bizTag, String msg) {
        Log.w(BASE_TAG + "." + bizTag, msg);
    }

    public static void logWarningThrowable(String bizTag, String msg, Throwable e) {
        Log.w(BASE_TAG + "." + bizTag, msg, e);
    }


    public static void logErrorTagged(String bizTag, String msg) {
        Log.e(BASE_TAG + "." + bizTag, msg);
    }

    public static void logErrorThrowable(String bizTag, String msg, Throwable e) {
        Log.e(BASE_TAG + "." + bizTag, msg, e);
    }
}
