/*
 * Holds build-wide flags that anyone can read or reassign at runtime; both start true.
 */
package app.config;

/**
 * Features of this build: unlocking protected apps by face and by fingerprint.
 */
public class FeatureConfig {
    public static boolean faceUnlockSupported = true;
    public static boolean fingerprintUnlockSupported = true;
}
