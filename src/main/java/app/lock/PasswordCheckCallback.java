/*
 * Adapts the result of the privacy password check to the VerifyCallback held by a
 * PasswordCheckTask: success calls onPass and anything else calls onFail.
 */
package app.lock;

import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;

class PasswordCheckCallback implements PrivacyPasswordUtils.OnCheckPasswordCallback {
    final PasswordCheckTask task;

    PasswordCheckCallback(PasswordCheckTask checkTask) {
        this.task = checkTask;
    }

    @Override
    public void onChecked(boolean success, byte[] bytes) {
        if (success) {
            this.task.callback.onPass();
        } else {
            this.task.callback.onFail();
        }
    }
}
