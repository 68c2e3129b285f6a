/*
 * Reads build flags from system properties.
 */
package feature;

import com.oplus.wrapper.os.SystemProperties;

/**
 * Build features read from the system properties. An RLM export build opens the hidden apps with
 * a fingerprint id as well as with the access number.
 */
public class FeatureUtils {
    public static boolean isRlmExp() {
        // False when the property is absent or cannot be read as a boolean.
        return SystemProperties.getBoolean("ro.build.rlm.exp", false);
    }
}
