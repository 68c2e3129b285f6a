/*
 * Stand-in for the vendor's fingerprint-manager extension: the failed attempts and the lockout
 * deadline (in elapsed realtime) the fingerprint service reports. The host has no fingerprint
 * engine, so the state is plain: the code that drives fingerprint sets it.
 */
package android.hardware.fingerprint;

import android.content.Context;

public class OplusFingerprintManager {
    private static int failedAttempts;
    private static long lockoutDeadline;

    public OplusFingerprintManager(Context context) {
    }

    public int getFailedAttempts() {
        return failedAttempts;
    }

    public long getLockoutAttemptDeadline(int userId) {
        return lockoutDeadline;
    }

    public static void setFailedAttempts(int attempts) {
        failedAttempts = attempts;
    }

    public static void setLockoutAttemptDeadline(long deadline) {
        lockoutDeadline = deadline;
    }
}
