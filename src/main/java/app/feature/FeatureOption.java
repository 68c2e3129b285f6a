/*
 * Holds build-wide feature switches, both on by default.
 */
package app.feature;

/**
 * Options of this build: protected apps run for several users (the clone user among them), and may
 * open in a floating window.
 */
public class FeatureOption {
    /**
     * Public and writable from anywhere.
     */
    public static boolean multiUserSupported = true;
    /**
     * Private with only a getter, so code outside this class can only read it.
     */
    private static boolean freeformSupported = true;

    public static boolean isFreeformSupported() {
        return freeformSupported;
    }
}
