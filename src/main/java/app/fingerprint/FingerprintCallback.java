/*
 * Receives the five kinds of event FingerprintAuthenticator relays, each with a FingerprintResult
 * of matching type; errors and acquisitions also carry the system's integer code.
 */
package app.fingerprint;

public interface FingerprintCallback {

    /**
     * 接收鉴别指纹的Help
     */
    void onHelp(FingerprintResult result);

    /**
     * 接收鉴别指纹的失败结果
     */
    void onFailed(FingerprintResult result);

    /**
     * 接收鉴别指纹的成功结果
     */
    void onSucceeded(FingerprintResult result);

    /**
     * 接收鉴别指纹过程中的错误提示
     */
    void onError(FingerprintResult result, int errorCode);

    /**
     * 接收鉴别指纹过程中指纹芯片状态迁移
     */
    void onAcquired(FingerprintResult result, int acquireInfo);
}
