/*
 * Drives TinyAppUnlockPasswordActivity on a 240 by 260 dp screen, where input happens inside a
 * dialog fragment found by the tag TINY_BOTTOM_SHEET. Each test fixes a password and type, starts
 * the screen through UnlockScreens.start, types or draws inside the sheet, and lets the main
 * looper and background checks run with settle. Success is read from the next started activity,
 * which must be the locked app's MAIN component, and from the access pass and finishing state.
 * Failures are read from the sheet's texts and from PrivacyPasswordHelper's retry count.
 */
package com.oplus.safecenter.privacy.view.password;

import static com.oplus.safecenter.privacy.view.password.UnlockScreens.MAIN;
import static com.oplus.safecenter.privacy.view.password.UnlockScreens.PKG;
import static com.oplus.safecenter.privacy.view.password.UnlockScreens.press;
import static com.oplus.safecenter.privacy.view.password.UnlockScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.protect.util.PrivacyPasswordHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.app.OPlusAccessControlManager;

import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;
import com.oplus.safecenter.privacy.view.BaseActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h260dp")
public class TinyAppUnlockPasswordActivityTest {
    private TinyAppUnlockPasswordActivity startUnlock() {
        TinyAppUnlockPasswordActivity activity = start(TinyAppUnlockPasswordActivity.class);
        settle();
        return activity;
    }

    /**
     * Runs 30 rounds that each advance the main looper clock by 100 ms and sleep 10 ms of real
     * time. About 3 s of delayed work, and any result posted back from another thread, both get to
     * run before the assertions.
     */
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static View sheet(TinyAppUnlockPasswordActivity activity) {
        // Casts without a check: if no fragment has the tag, getDialog is called on null and the
        // test fails with a NullPointerException.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TINY_BOTTOM_SHEET");
        return sheet.getDialog().getWindow().getDecorView();
    }

    private static void type(View sheet, String keys) {
        press(sheet, keys);
        settle();
    }

    @Test
    public void rightPinOnTheSmallScreenStartsTheApp() {
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        TinyAppUnlockPasswordActivity activity = startUnlock();
        type(sheet(activity), "1234");
        assertEquals(MAIN, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(OPlusAccessControlManager.getInstance().isEncryptPass(PKG, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPinsShowTheErrorAndTheAttemptsLeftAndCancelCloses() {
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        TinyAppUnlockPasswordActivity activity = startUnlock();
        View sheet = sheet(activity);
        for (int i = 0; i < 3; i++) {
            type(sheet, "0000");
        }
        // Three wrong PINs must start nothing and must show the error title and the remaining
        // count in the summary.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("Wrong password", ((TextView) sheet.findViewById(R.id.privacy_title)).getText().toString());
        assertEquals("2 attempts left", ((TextView) sheet.findViewById(R.id.privacy_summary)).getText().toString());
        sheet.findViewById(R.id.keyboard_numeric_cancel_tv).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelRightAfterAThirdWrongPinClosesCleanly() throws Exception {
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        TinyAppUnlockPasswordActivity activity = startUnlock();
        View sheet = sheet(activity);
        type(sheet, "0000");
        type(sheet, "0000");
        // The third wrong PIN is pressed without settle, and the loop below only runs tasks
        // already due without advancing the clock. Cancel is therefore clicked while any delayed
        // work queued after the third check is still pending.
        press(sheet, "0000");
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // All three wrong entries have been counted before cancel is pressed.
        assertEquals(3, PrivacyPasswordHelper.getRetryCountUsed(activity));
        sheet.findViewById(R.id.keyboard_numeric_cancel_tv).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    private static void draw(View pattern, int... cells) {
        UnlockScreens.draw(pattern, cells);
        settle();
    }

    @Test
    public void patternOpensOnlyWithTheRightCells() {
        // The stored string numbers cells from 1, so cells 0, 1, 2, 4 drawn below spell 1235.
        // Cells 0, 1, 2, 5 spell 1236 and count as one used retry.
        PrivacyPasswordUtils.setPasswordForTest("1235", 5);
        TinyAppUnlockPasswordActivity activity = startUnlock();
        View pattern = sheet(activity).findViewById(R.id.lock_pattern);
        draw(pattern, 0, 1, 2, 5);
        assertEquals(1, PrivacyPasswordHelper.getRetryCountUsed(activity));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        draw(pattern, 0, 1, 2, 4);
        assertEquals(MAIN, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void screenOffClosesTheUnlockScreen() {
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        TinyAppUnlockPasswordActivity activity = startUnlock();
        // Sent through the application, so a receiver the screen registered for ACTION_SCREEN_OFF
        // gets it.
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void complexPasswordAsksToUnfoldAndHandsOverOnUnfold() {
        // With this password the sheet's expand_tips_tv asks the user to unfold the phone.
        PrivacyPasswordUtils.setPasswordForTest("pass1", 4);
        TinyAppUnlockPasswordActivity activity = startUnlock();
        View sheet = sheet(activity);
        assertEquals("Unfold the phone to enter it", ((TextView) sheet.findViewById(R.id.expand_tips_tv)).getText().toString());
        // The hint's animation has played.
        assertTrue(((LottieAnimationView) sheet.findViewById(R.id.lottie_animation_view)).getProgress() > 0.9f);
        // The fold listener hands over on pads only; the host has no hinge, so it is told directly.
        ShadowSystemProperties.override("ro.build.characteristics", "tablet");
        new BaseActivity.FoldOrientationListener(activity).onFoldStatusChanged(1);
        Intent handover = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubAppUnlockPasswordActivity.class.getName(), handover.getComponent().getClassName());
        // The handover must go to SubAppUnlockPasswordActivity flagged with
        // is_tiny_complex_pwd_fragment, and the tiny screen must finish so only the larger screen
        // remains.
        assertTrue(handover.getBooleanExtra("is_tiny_complex_pwd_fragment", false));
        assertTrue(activity.isFinishing());
    }
}
