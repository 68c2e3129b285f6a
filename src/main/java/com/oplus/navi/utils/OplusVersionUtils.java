/*
 * Works out once, when the class loads, whether the running OS reports a version at or above a
 * threshold. Both the threshold field and the version getter are read reflectively from a platform
 * build class.
 */
package com.oplus.navi.utils;

import com.oplus.navi.Navi;

public class OplusVersionUtils {
    public static final boolean IS_OS_VERSION_11_3 = isOsVersion_11_3();

    private static boolean isOsVersion_11_3() {
        try {
            Class cls = Class.forName("com.oplus.os.OplusBuild");
            int minVersion = (Integer) cls.getField("OplusOS_11_3").get(null);
            int oplusOSVersion = (Integer) cls.getMethod("getOplusOSVERSION").invoke(null);
            if (oplusOSVersion >= minVersion) {
                return true;
            }
            return false;
        } catch (Exception e) {
            // Any reflection failure is logged and treated as below the threshold. This covers a
            // missing class, field or method, or a value that is null or not an Integer.
            Navi.getLogger().u("Get OsVersion Exception : " + e.toString());
            return false;
        }
    }
}
