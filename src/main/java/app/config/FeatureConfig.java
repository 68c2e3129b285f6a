package app.config;

/**
 * Features of this build: unlocking protected apps by face (deep protect) and by fingerprint
 * (app protect).
 */
public class FeatureConfig {
    public static boolean deepProtectSupported = true;
    public static boolean appProtectSupported = true;
}
