package com.oplus.safecenter.privacy.view.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.protect.AppProtectDataManager;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;
import com.oplus.safecenter.privacy.view.AboutAppLockActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckPasswordActivityTest {
    private static TextView key(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = key(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types a PIN on the keypad and waits for the check, which runs on a thread of its own. */
    public static void type(Activity activity, String pin) throws InterruptedException {
        for (char c : pin.toCharArray()) {
            key(activity.findViewById(R.id.keyboard_container), String.valueOf(c)).performClick();
        }
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void rightPasswordTurnsAppLockOffAndClosesTheLockScreens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        AppProtectDataManager.setEncryptEnabled(app, true);
        Activity about = Robolectric.buildActivity(AboutAppLockActivity.class).setup().get();
        Intent intent = new Intent(app, CheckPasswordActivity.class).putExtra("pkg_name", "com.example.notes");
        CheckPasswordActivity check = Robolectric.buildActivity(CheckPasswordActivity.class, intent).setup().get();
        type(check, "1234");
        assertFalse(AppProtectDataManager.isEncryptEnabled());
        assertEquals(app.getString(R.string.privacy_app_lock_toast_diable_lock), ShadowToast.getTextOfLatestToast());
        assertTrue(about.isFinishing());
        assertFalse(OPlusAccessControlManager.getInstance().isEncryptPass("com.example.notes", AppProtectDataManager.currentUser));
        assertTrue(check.isFinishing());
    }
}
