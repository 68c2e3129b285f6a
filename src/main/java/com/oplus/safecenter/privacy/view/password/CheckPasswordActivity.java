/*
 * Runs a password check whose onReset flips app encryption on or off, shows a matching toast,
 * sends the close-lock broadcast when turning it off and tracks the new switch value. It trims
 * fragment arguments to the title and verify state and finishes whenever it stops. On back press
 * with the lock just enabled, it grants an encrypt pass for the package, window mode and user
 * named in the intent.
 */
package com.oplus.safecenter.privacy.view.password;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.protect.AppProtectDataManager;
import app.protect.util.SpUtils;
import app.protect.util.TrackUtils;
import app.safecenter.utils.IntentUtils;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.view.BaseSelfFinishActivity;

public class CheckPasswordActivity extends BasePasswordActivity {
    private boolean lockEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected Bundle buildPwdFragmentArgs(int pwdMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_pwd_manager", 0);
        bundle.putInt("extra_pwd_type", pwdMode);
        bundle.putInt("extra_verify_state", this.verifyState);
        bundle.putString("extra_title_text", getTitleText());
        return bundle;
    }

    @Override
    protected Bundle buildFragmentArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title_text", getTitleText());
        bundle.putInt("extra_verify_state", this.verifyState);
        return bundle;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on every stop means that leaving the screen always requires a fresh check when
        // it is opened again.
        finish();
    }

    @Override
    public void onReset() {
        // Example: with encryption on, enable becomes false, the disable toast shows and the close
        // broadcast goes out; with it off, protection is first enabled unless app lock is
        // disabled, then the flag turns on.
        boolean isEncryptEnabled = AppProtectDataManager.isEncryptEnabled();
        if (!(isEncryptEnabled || SpUtils.isAppLockDisabled(this))) {
            AppProtectDataManager.enableEncryptProtection(this);
        }
        boolean enable = !isEncryptEnabled;
        this.lockEnabled = enable;
        AppProtectDataManager.setEncryptEnabled(this, enable);
        String toastText = this.lockEnabled ? getString(R.string.privacy_app_lock_toast_enable_lock) : getString(R.string.privacy_app_lock_toast_diable_lock);
        if (!this.lockEnabled) {
            BaseSelfFinishActivity.sendCloseLockBroadcast(this);
        }
        Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
        // Runs before tracking, and lockEnabled is already updated, so onBackPressed sees the new
        // value.
        onBackPressed();
        saveFastSwitchState(this.lockEnabled);
    }

    private void saveFastSwitchState(boolean enabled) {
        TrackUtils.trackClickValue(this, "key_fast_switch", String.valueOf(enabled ? 1 : 0));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.lockEnabled) {
            Intent intent = getIntent();
            // Defaults are the current user and window mode 1 when the extras are absent.
            int targetUserId = IntentUtils.getIntExtra(intent, "user_id", AppProtectDataManager.currentUser);
            String pkgName = IntentUtils.getStringExtra(intent, "pkg_name");
            int windowMode = IntentUtils.getIntExtra(intent, "window_mode", 1);
            OPlusAccessControlManager.getInstance().addEncryptPass(pkgName, windowMode, targetUserId);
        }
    }
}
