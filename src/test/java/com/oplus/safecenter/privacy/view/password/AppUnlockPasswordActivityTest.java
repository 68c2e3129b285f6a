/*
 * Drives AppUnlockPasswordActivity, the screen shown over a locked app, with each kind of privacy
 * password set through PrivacyPasswordUtils.setPasswordForTest. UnlockScreens supplies the shared
 * steps: start opens the screen for its PKG, type and draw enter a PIN, password or pattern, and
 * settle lets the result run. A right entry must start the app's MAIN component, mark PKG as
 * passed for user 0 and finish. Wrong entries must start nothing and count toward the retry limit.
 */
package com.oplus.safecenter.privacy.view.password;

import static com.oplus.safecenter.privacy.view.password.UnlockScreens.MAIN;
import static com.oplus.safecenter.privacy.view.password.UnlockScreens.PKG;
import static com.oplus.safecenter.privacy.view.password.UnlockScreens.draw;
import static com.oplus.safecenter.privacy.view.password.UnlockScreens.settle;
import static com.oplus.safecenter.privacy.view.password.UnlockScreens.start;
import static com.oplus.safecenter.privacy.view.password.UnlockScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import app.protect.util.PrivacyPasswordHelper;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUnlockPasswordActivityTest {
    @Test
    public void rightPinStartsTheLockedAppAndCloses() throws Exception {
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        AppUnlockPasswordActivity activity = start(AppUnlockPasswordActivity.class);
        type(activity, "1234");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAIN, started.getComponent());
        // isEncryptPass for PKG and user 0 is how the test sees the unlock was recorded.
        assertTrue(OPlusAccessControlManager.getInstance().isEncryptPass(PKG, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sixDigitPinRejectsAWrongEntryThenOpens() throws Exception {
        // Type 2 pairs with a six-digit PIN.
        PrivacyPasswordUtils.setPasswordForTest("246810", 2);
        AppUnlockPasswordActivity activity = start(AppUnlockPasswordActivity.class);
        type(activity, "135791");
        // A wrong six-digit entry starts nothing and shows the forgot-password link.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(com.oplus.safecenter.privacy.R.id.privacy_forget).getVisibility());
        type(activity, "246810");
        assertEquals(MAIN, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void patternOpensOnlyWithTheRightCells() throws Exception {
        // The pattern is stored as the cell string 1235 with type 5.
        PrivacyPasswordUtils.setPasswordForTest("1235", 5);
        AppUnlockPasswordActivity activity = start(AppUnlockPasswordActivity.class);
        View pattern = activity.findViewById(com.oplus.safecenter.privacy.R.id.lock_pattern);
        // A three-cell pattern is not counted as an attempt, so no retry is used.
        draw(pattern, 0, 1, 2);
        settle();
        assertEquals(0, PrivacyPasswordHelper.getRetryCountUsed(activity));
        // Cells 0, 1, 2, 5 are a full-length wrong pattern and use one retry.
        draw(pattern, 0, 1, 2, 5);
        settle();
        assertEquals(1, PrivacyPasswordHelper.getRetryCountUsed(activity));
        // draw takes 0-based cell indexes while the stored string is 1-based: cells 0, 1, 2, 4
        // read as 1235.
        draw(pattern, 0, 1, 2, 4);
        settle();
        assertEquals(MAIN, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void complexPasswordIsTypedOnTheSecureKeyboard() throws Exception {
        PrivacyPasswordUtils.setPasswordForTest("pass1", 4);
        AppUnlockPasswordActivity activity = start(AppUnlockPasswordActivity.class);
        type(activity, "pasx\u232bs1\u2713");
        assertEquals(MAIN, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void fiveWrongEntriesLockInputUntilTheCountdownEnds() throws Exception {
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        AppUnlockPasswordActivity activity = start(AppUnlockPasswordActivity.class);
        // Five wrong PINs reach the limit that starts the countdown and disables the keypad.
        for (int i = 0; i < 5; i++) {
            type(activity, "0000");
        }
        TextView title = activity.findViewById(com.oplus.safecenter.privacy.R.id.privacy_title);
        View keypad = activity.findViewById(com.oplus.safecenter.privacy.R.id.keyguard_bouncer_frame);
        assertTrue(title.getText().toString().contains("Try again in"));
        assertFalse(keypad.isEnabled());
        // Idling 30 s of looper time runs the countdown to its end, which enables the keypad
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(keypad.isEnabled());
        // After the countdown the right PIN is accepted as usual.
        type(activity, "1234");
        assertEquals(MAIN, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
