/*
 * Carries one authentication event's type code, 0 to 4 as listed. A biometric id is set only for
 * successes, so results of other types keep 0.
 */
package app.fingerprint;

public class FingerprintResult {
    static final int TYPE_FINGERPRINT_AUTH_SUCCESS = 0;
    static final int TYPE_FINGERPRINT_AUTH_FAILED = 1;
    static final int TYPE_FINGERPRINT_AUTH_ERROR = 2;
    static final int TYPE_FINGERPRINT_AUTH_HELP = 3;
    static final int TYPE_FINGERPRINT_AUTH_ACQUIRED = 4;

    int type;
    private int biometricId;

    public FingerprintResult(int type) {
        this.type = type;
    }

    public int getBiometricId() {
        return biometricId;
    }

    public int getType() {
        return type;
    }

    public void setBiometricId(int biometricId) {
        this.biometricId = biometricId;
    }
}
