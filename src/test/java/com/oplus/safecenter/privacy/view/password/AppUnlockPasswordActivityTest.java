package com.oplus.safecenter.privacy.view.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import app.protect.util.PrivacyPasswordHelper;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUnlockPasswordActivityTest {
    private static final String PKG = "com.example.locked";

    /** The access-control service opens the unlock screen over a locked app's launch. */
    private AppUnlockPasswordActivity startUnlock() {
        ActivityInfo info = new ActivityInfo();
        info.packageName = PKG;
        info.name = PKG + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        Intent target = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(PKG, PKG + ".Main"));
        Intent intent = new Intent().putExtra(Intent.EXTRA_INTENT, target)
                .putExtra("Access_Control_Package_Name", PKG)
                .putExtra("Access_Control_Package_UserId", 0)
                .putExtra("task_id", -1)
                .putExtra("Launch_Windowing_Mode", 1);
        return Robolectric.buildActivity(AppUnlockPasswordActivity.class, intent).setup().get();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static TextView key(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = key(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(AppUnlockPasswordActivity activity, String keys) {
        View keyboard = activity.findViewById(com.oplus.safecenter.privacy.R.id.keyboard_container);
        for (char c : keys.toCharArray()) {
            key(keyboard, String.valueOf(c)).performClick();
        }
    }

    @Test
    public void rightPinStartsTheLockedAppAndCloses() throws Exception {
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        AppUnlockPasswordActivity activity = startUnlock();
        type(activity, "1234");
        settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(PKG, PKG + ".Main"), started.getComponent());
        assertTrue(OPlusAccessControlManager.getInstance().isEncryptPass(PKG, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sixDigitPinRejectsAWrongEntryThenOpens() throws Exception {
        PrivacyPasswordUtils.setPasswordForTest("246810", 2);
        AppUnlockPasswordActivity activity = startUnlock();
        type(activity, "135791");
        settle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(com.oplus.safecenter.privacy.R.id.privacy_forget).getVisibility());
        type(activity, "246810");
        settle();
        assertEquals(new ComponentName(PKG, PKG + ".Main"), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    private static void draw(View pattern, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = pattern.getWidth() * (cells[i] % 3 + 0.5f) / 3;
            float y = pattern.getHeight() * (cells[i] / 3 + 0.5f) / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pattern.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
    }

    @Test
    public void patternOpensOnlyWithTheRightCells() throws Exception {
        PrivacyPasswordUtils.setPasswordForTest("1235", 5);
        AppUnlockPasswordActivity activity = startUnlock();
        View pattern = activity.findViewById(com.oplus.safecenter.privacy.R.id.lock_pattern);
        draw(pattern, 0, 1, 2);
        settle();
        assertEquals(0, PrivacyPasswordHelper.getRetryCountUsed(activity));
        draw(pattern, 0, 1, 2, 5);
        settle();
        assertEquals(1, PrivacyPasswordHelper.getRetryCountUsed(activity));
        draw(pattern, 0, 1, 2, 4);
        settle();
        assertEquals(new ComponentName(PKG, PKG + ".Main"), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void complexPasswordIsTypedOnTheSecureKeyboard() throws Exception {
        PrivacyPasswordUtils.setPasswordForTest("pass1", 4);
        AppUnlockPasswordActivity activity = startUnlock();
        type(activity, "pasx\u232bs1\u2713");
        settle();
        assertEquals(new ComponentName(PKG, PKG + ".Main"), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void fiveWrongEntriesLockInputUntilTheCountdownEnds() throws Exception {
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        AppUnlockPasswordActivity activity = startUnlock();
        for (int i = 0; i < 5; i++) {
            type(activity, "0000");
            settle();
        }
        TextView title = activity.findViewById(com.oplus.safecenter.privacy.R.id.privacy_title);
        View keypad = activity.findViewById(com.oplus.safecenter.privacy.R.id.keyguard_bouncer_frame);
        assertTrue(title.getText().toString().contains("Try again in"));
        assertFalse(keypad.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(keypad.isEnabled());
        type(activity, "1234");
        settle();
        assertEquals(new ComponentName(PKG, PKG + ".Main"), shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
