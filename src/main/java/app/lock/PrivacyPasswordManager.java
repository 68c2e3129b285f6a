/*
 * Handles the privacy password, whose check, retry count and lock time all live in
 * PrivacyPasswordHelper, so this class keeps no counters of its own. Checks are posted as a
 * PasswordCheckTask to the caller's Handler, and the result arrives through PasswordCheckCallback.
 * Forgotten passwords are sent to the Settings reset screen.
 */
package app.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;

public class PrivacyPasswordManager extends PasswordLockManager {
    private static final String TAG = "PrivacyPwdManager";

    public PrivacyPasswordManager(Context context, LockStateListener listener) {
        super(context, listener);
        NewAppEncryptLog.logVerbose(TAG, "new PrivacyPwdManager");
    }

    /**
     * Starts the Settings reset activity with FLAG_ACTIVITY_NEW_TASK. A return of false, whether
     * for a null activity or any exception, tells bindActivity to try again.
     */
    private boolean openResetPrivacy(Context appContext, Activity activity) {
        try {
            if (activity != null) {
                Intent intent = new Intent();
                intent.setClassName("com.android.settings", "com.oplus.settings.privacy.ResetGenericPrivacy");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return true;
            }
            NewAppEncryptLog.logWarn(TAG, "checkForgetPwdInternal failed! activity is null!");
            return false;
        } catch (Exception e) {
            NewAppEncryptLog.logWarn(TAG, "checkForgetPwdInternal failed! e=" + e.toString());
            return false;
        }
    }

    /**
     * Starts the same component without FLAG_ACTIVITY_NEW_TASK, so it opens in the caller's task.
     * It is used only after the first attempt fails.
     */
    private boolean openOldResetPrivacy(Context appContext, Activity activity) {
        try {
            if (activity != null) {
                Intent intent = new Intent();
                intent.setClassName("com.android.settings", "com.oplus.settings.privacy.ResetGenericPrivacy");
                activity.startActivity(intent);
                return true;
            }
            NewAppEncryptLog.logWarn(TAG, "checkOldForgetPwdInternal failed! activity is null!");
            return false;
        } catch (Exception e) {
            NewAppEncryptLog.logWarn(TAG, "checkOldForgetPwdInternal failed! e=" + e.toString());
            return false;
        }
    }

    /**
     * The second reset launch runs only when the first one returned false. This activity is not
     * finished afterwards.
     */
    @SuppressLint("NewApi")
    @Override
    public void bindActivity(Context context, Activity activity) {
        if (activity != null) {
            boolean newResetDone = openResetPrivacy(context, activity);
            NewAppEncryptLog.logDebug(TAG, "checkForgetPwdInternal result=" + newResetDone);
            if (!newResetDone) {
                boolean oldResetDone = openOldResetPrivacy(context, activity);
                NewAppEncryptLog.logDebug(TAG, "checkOldForgetPwdInternal result=" + oldResetDone);
                return;
            }
            return;
        }
        NewAppEncryptLog.logWarn(TAG, "checkForgetPwd failed! activity is null!");
    }

    /**
     * The handler must not be null. Posting the check means it runs on the handler's thread and
     * returns to the caller right away.
     */
    @Override
    protected void checkPassword(Context context, int mode, String[] passwords, VerifyCallback callback, Handler handler) {
        PasswordCheckTask task = new PasswordCheckTask(this, callback, passwords, context, mode);
        handler.post(task);
    }

    @Override
    protected int loadFailedTimes(Context context) {
        return PrivacyPasswordHelper.getRetryCountUsed(context);
    }

    @Override
    protected long loadLockRemaining(Context context) {
        return PrivacyPasswordHelper.getLockTimeLeftMillis(context);
    }

    /**
     * Does not add to any count here, because PrivacyPasswordHelper tracks retries. From 5 used
     * retries onwards, every failure starts the 29999 ms lock.
     */
    @Override
    protected void handleFailedState(Context context) {
        super.handleFailedState(context);

        int failedCount = loadFailedTimes(context);
        if (failedCount >= 5) {
            handleLockState(context, 29999L, true);
        }
    }

    /**
     * Left empty because loadLockRemaining reads the lock time from PrivacyPasswordHelper.
     */
    @Override
    protected void saveLockTime(Context context, long ms) {
    }
}
