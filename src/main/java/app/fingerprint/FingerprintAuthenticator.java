/*
 * Runs fingerprint authentication through the system FingerprintManager for the constructing
 * context's user. Each system event is relayed to the caller's FingerprintCallback, and its type
 * is also reported through FingerprintStatusUploader. Callers set the callback, call
 * startAuthentication, and end with stopAuthentication. The state field gates every event:
 * anything arriving while state is not 1 is dropped. Static helpers query enrollment, the
 * failed-attempt count and the lockout time without needing an instance.
 */
package app.fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.OplusFingerprintManager;
import android.os.CancellationSignal;
import android.os.SystemClock;

import app.log2.SafeCenterLog;

import com.oplus.wrapper.os.UserHandle;

import java.lang.reflect.Field;

/**
 * 通过系统验证指纹
 */
public class FingerprintAuthenticator {
    private static final String TAG = "SafeCenterFingerprintWrapper";
    /**
     * Sent as the module_type value with every status upload.
     */
    private final String tag = "SafeCenter";
    private final FingerprintStatusUploader statusUploader;
    private FingerprintManager fingerprintManager;
    private FingerprintCallback callback;
    /**
     * Replaced on each startAuthentication; canceling it in stopAuthentication ends the running
     * request.
     */
    private CancellationSignal cancellationSignal;
    private Context context;
    /**
     * Captured at construction and passed to every authenticate call.
     */
    private int userId;
    /**
     * 认证状态：1 表示正在认证，3 表示已停止
     */
    private int state = -1;

    /**
     * 在需要执行指纹识别时
     * 实例化FingerprintAuthenticator，
     * 并设置实例 setCallback()和startAuthentication()
     */
    @SuppressLint("NewApi")
    public FingerprintAuthenticator(Context context) {
        this.context = context;
        this.userId = context.getUserId();
        // Obtained from the application context. It is null on a device without the service, and
        // null again after stopAuthentication until startAuthentication fetches it.
        this.fingerprintManager = (FingerprintManager) context.getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
        this.statusUploader = new FingerprintStatusUploader();
    }

    public void setCallback(FingerprintCallback callback) {
        this.callback = callback;
    }


    /**
     * 停止指纹认证并释放相关资源
     */
    public void stopAuthentication() {
        // Set first, so any event the system still delivers from this point on is ignored by the
        // state check.
        state = 3;
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }

        if (fingerprintManager != null) {
            Class<?> fingerprintManagerClass = fingerprintManager.getClass();

            try {
                // getDeclaredField looks only at the manager's runtime class, not its
                // superclasses. A missing or inaccessible field is logged as a warning, and the
                // rest of the stop still runs.
                Field innerCallback = fingerprintManagerClass.getDeclaredField("mAuthenticationCallback");
                innerCallback.setAccessible(true);
                // Clears the manager's reference to authCallback, which in turn refers to this
                // object.
                innerCallback.set(fingerprintManager, null);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                SafeCenterLog.logWarning(TAG, e.toString());
            }

            // Dropping the manager makes the next startAuthentication fetch it again.
            fingerprintManager = null;
        }
    }


    /**
     * 已经录入的指纹数据
     */
    @SuppressLint("MissingPermission")
    public static boolean hasEnrolledFingerprints(Context context) {
        // Uses the given context directly, and returns false when the service is absent or the
        // query throws.
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        if (fingerprintManager != null) {
            try {
                return fingerprintManager.hasEnrolledFingerprints();
            } catch (Exception e) {
                SafeCenterLog.logWarning(TAG, e.toString());
            }
        }
        return false;
    }

    /**
     * @return 指纹失败次数达到 20 次时返回 true
     */
    public static boolean isFingerprintDisabled(Context context) {
        // Unlike getFailedAttempts, this query's exceptions are not caught and reach the caller.
        // The count is logged at error level on each call; 19 failures give false and 20 give
        // true.
        OplusFingerprintManager fm = new OplusFingerprintManager(context);
        int errorTime = fm.getFailedAttempts();
        SafeCenterLog.logErrorTagged(TAG, "getIsDisableFingerprint error times = " + errorTime);
        return errorTime >= 20;
    }

    public static long getLockoutRemainingTime(Context context) {
        OplusFingerprintManager fm = new OplusFingerprintManager(context);
        // The result is deadline minus elapsedRealtime: a deadline of 120000 with now at 90000
        // gives 30000. It is zero or negative once the deadline has passed.
        long lockoutDeadline = fm.getLockoutAttemptDeadline(UserHandle.myUserId());
        long now = SystemClock.elapsedRealtime();
        return lockoutDeadline - now;
    }

    public static int getFailedAttempts(Context context) {
        OplusFingerprintManager fm = new OplusFingerprintManager(context);
        int failedAttempts = 0;
        try {
            // Stays 0 when the query throws.
            failedAttempts = fm.getFailedAttempts();
        } catch (Exception e) {
            SafeCenterLog.logWarning(TAG, e.toString());
        }
        return failedAttempts;
    }

    /**
     * 开始通过系统调用指纹
     */
    public void startAuthentication() {

        // Set before authenticate, so events from the new request pass the state check.
        this.state = 1;
        cancellationSignal = new CancellationSignal();
        if (fingerprintManager == null) {
            fingerprintManager = (FingerprintManager) context.getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
        }
        // No crypto object and no handler are passed; the user id from construction selects the
        // user. A device without the fingerprint service has no manager and nothing starts.
        if (fingerprintManager != null) {
            fingerprintManager.authenticate(null, cancellationSignal, authCallback,
                    null, userId);
        }
    }

    /**
     * Each handler returns early unless state is 1, builds a FingerprintResult of the matching
     * type, and notifies the callback when one is set. It then uploads the type as a decimal
     * string, even when no callback is set.
     */
    private FingerprintManager.AuthenticationCallback authCallback = new FingerprintManager.AuthenticationCallback() {

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {

            if (state != 1) {
                return;
            }
            FingerprintResult result = new FingerprintResult(FingerprintResult.TYPE_FINGERPRINT_AUTH_ERROR);
            if (callback != null) {
                callback.onError(result, errorCode);
            }
            statusUploader.uploadStatus(context, String.valueOf(FingerprintResult.TYPE_FINGERPRINT_AUTH_ERROR), tag);
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

            if (state != 1) {
                return;
            }
            FingerprintResult result = new FingerprintResult(FingerprintResult.TYPE_FINGERPRINT_AUTH_HELP);
            if (helpString != null) {
                helpString.toString();
            }
            if (callback != null) {
                callback.onHelp(result);
            }
            statusUploader.uploadStatus(context, String.valueOf(FingerprintResult.TYPE_FINGERPRINT_AUTH_HELP), tag);
        }


        @Override
        public void onAuthenticationFailed() {

            if (state != 1) {
                return;
            }
            FingerprintResult result = new FingerprintResult(FingerprintResult.TYPE_FINGERPRINT_AUTH_FAILED);
            if (callback != null) {
                callback.onFailed(result);
            }
            statusUploader.uploadStatus(context, String.valueOf(FingerprintResult.TYPE_FINGERPRINT_AUTH_FAILED), tag);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

            if (state != 1) {
                return;
            }
            FingerprintResult fingerprintResult = new FingerprintResult(FingerprintResult.TYPE_FINGERPRINT_AUTH_SUCCESS);
            // The biometric id is copied only here, so results of every other type keep the
            // default 0.
            fingerprintResult.setBiometricId(result.getFingerprint().getBiometricId());
            if (callback != null) {
                callback.onSucceeded(fingerprintResult);
            }
            statusUploader.uploadStatus(context, String.valueOf(FingerprintResult.TYPE_FINGERPRINT_AUTH_SUCCESS), tag);
        }

        @Override
        public void onAuthenticationAcquired(int acquireInfo) {

            if (state != 1) {
                return;
            }
            FingerprintResult result = new FingerprintResult(FingerprintResult.TYPE_FINGERPRINT_AUTH_ACQUIRED);
            if (callback != null) {
                callback.onAcquired(result, acquireInfo);
            }
            statusUploader.uploadStatus(context, String.valueOf(FingerprintResult.TYPE_FINGERPRINT_AUTH_ACQUIRED), tag);
        }
    };
}
