/*
 * Checks that typing the stored PIN on CheckPasswordActivity, opened for one package, switches app
 * encryption off, shows the disable toast, and finishes both the check screen and an
 * AboutAppLockActivity started before it. The password is fixed and encryption is switched on
 * first, so the assertions measure only the change the typing causes.
 */
package com.oplus.safecenter.privacy.view.password;

import static com.oplus.safecenter.privacy.view.password.UnlockScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.protect.AppProtectDataManager;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;
import com.oplus.safecenter.privacy.view.AboutAppLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckPasswordActivityTest {
    @Test
    public void rightPasswordTurnsAppLockOffAndClosesTheLockScreens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        AppProtectDataManager.setEncryptEnabled(app, true);
        // Built before the check screen and kept so its isFinishing can be asserted, because the
        // right password is expected to close it too.
        Activity about = Robolectric.buildActivity(AboutAppLockActivity.class).setup().get();
        Intent intent = new Intent(app, CheckPasswordActivity.class).putExtra("pkg_name", "com.example.notes");
        CheckPasswordActivity check = Robolectric.buildActivity(CheckPasswordActivity.class, intent).setup().get();
        type(check, "1234");
        assertFalse(AppProtectDataManager.isEncryptEnabled());
        assertEquals(app.getString(R.string.privacy_app_lock_toast_diable_lock), ShadowToast.getTextOfLatestToast());
        assertTrue(about.isFinishing());
        // The package given in pkg_name must not be left holding an access pass for the current
        // user.
        assertFalse(OPlusAccessControlManager.getInstance().isEncryptPass("com.example.notes", AppProtectDataManager.currentUser));
        assertTrue(check.isFinishing());
    }
}
