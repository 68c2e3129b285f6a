/*
 * Reads the OS version code by reflectively calling a static no-argument method on a system build
 * class, and returns 0 when the class or method is absent or the call fails.
 */
package app.safecenter.utils;

import android.util.Log;

import java.lang.reflect.Method;

public class RomVersionUtils {
    public static int getRomVersionCode() {
        try {
            Class clazz = Class.forName("com.oplus.os.OplusBuild");
            Method method = clazz.getDeclaredMethod("getOplusOsVERSION", new Class[0]);
            return (Integer) method.invoke(clazz, new Object[0]);
        } catch (Exception exception) {
            Log.e("RomVersionUtil", "getRomVersionCode failed. error = " + exception.getMessage());
            return 0;
        }
    }
}
