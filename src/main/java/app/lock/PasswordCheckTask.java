/*
 * Runs one privacy password check on whatever thread runs it, handing the first password to
 * PrivacyPasswordHelper. The result comes back through a PasswordCheckCallback that wraps this
 * task.
 */
package app.lock;

import android.content.Context;

import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;

class PasswordCheckTask implements Runnable {
    private static final String TAG = "PrivacyPwdManager";
    final PasswordLockManager.VerifyCallback callback;
    final String[] passwords;
    final Context context;
    final int mode;

    PasswordCheckTask(PrivacyPasswordManager manager, PasswordLockManager.VerifyCallback callback, String[] passwords, Context context, int mode) {
        this.callback = callback;
        this.passwords = passwords;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            if (this.callback == null) {
                NewAppEncryptLog.logErrorWithTag(TAG, "PrivacyPwdManager checkPwd failed! callback is null!!");
            } else if (this.passwords == null) {
                NewAppEncryptLog.logErrorWithTag(TAG, "PrivacyPwdManager checkPwd failed! pwd is null!!");
                this.callback.onFail();
            } else {
                PrivacyPasswordHelper.checkPassword(this.context, this.mode, this.passwords[0], new PasswordCheckCallback(this));
            }
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "checkPwdintenal: " + e.getMessage());
            this.callback.onFail();
        }
    }
}
