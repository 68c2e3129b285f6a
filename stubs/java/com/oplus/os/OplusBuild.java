/*
 * Stand-in for the vendor's build information: the vendor SDK version and sub-version, read from
 * the system properties a vendor build sets (0 elsewhere).
 */
package com.oplus.os;

import com.oplus.wrapper.os.SystemProperties;

public final class OplusBuild {
    private OplusBuild() {
    }

    public static final class VERSION {
        public static final int SDK_VERSION = SystemProperties.getInt("ro.build.version.oplus.sdk", 0);
        public static final int SDK_SUB_VERSION = SystemProperties.getInt("ro.build.version.oplus.sdk_sub", 0);

        private VERSION() {
        }
    }
}
