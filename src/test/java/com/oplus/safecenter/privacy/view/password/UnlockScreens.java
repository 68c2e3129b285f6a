/*
 * Shared fixtures for the unlock-screen tests: a locked package whose launcher activity is
 * registered with the package manager, and a starter that opens an unlock screen with the extras
 * the access-control service passes. Helpers cover key taps, looper settling and pattern gestures.
 * Tests call start first, then press, type or draw, and compare what the screen launches with
 * MAIN.
 */
package com.oplus.safecenter.privacy.view.password;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.control.Host;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The password screens' side in tests: a locked app, its unlock screen, and input on keypads and patterns. */
public final class UnlockScreens {
    public static final String PKG = "com.example.locked";
    public static final ComponentName MAIN = new ComponentName(PKG, PKG + ".Main");

    private UnlockScreens() {
    }

    /** The access-control service opens the unlock screen over a locked app's launch. */
    public static <T extends Activity> T start(Class<T> screen) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = PKG;
        info.name = MAIN.getClassName();
        // Registering MAIN lets the package manager resolve the component that tests expect to be
        // started after a successful unlock.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        // The launcher intent travels in EXTRA_INTENT, together with the package and the user 0 it
        // belongs to.
        Intent intent = new Intent().putExtra(Intent.EXTRA_INTENT, new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER).setComponent(MAIN))
                .putExtra("Access_Control_Package_Name", PKG)
                .putExtra("Access_Control_Package_UserId", 0)
                .putExtra("Launch_Windowing_Mode", 1);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the keys that show these characters, anywhere under root. */
    public static void press(View root, String keys) {
        for (char c : keys.toCharArray()) {
            // Each character must appear as the text of some view under root, and Host.findText's
            // result is clicked directly.
            Host.findText(root, String.valueOf(c)).performClick();
        }
    }

    /** Types on the screen's keypad and waits for the check, which runs on a thread of its own. */
    public static void type(Activity activity, String keys) throws InterruptedException {
        press(activity.findViewById(R.id.keyboard_container), keys);
        settle();
    }

    public static void settle() throws InterruptedException {
        // Fifty rounds of running due tasks and sleeping 10 ms give the background check about
        // half a second to post back. One further second of clock time then lets delayed UI work
        // finish.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Draws a line through these cells of a 3x3 lock pattern, numbered row by row from 0. */
    public static void draw(View pattern, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cell centres: on a 300 by 300 view, cell 5 sits in column 2 and row 1, so x = 300 *
            // 2.5 / 3 = 250 and y = 300 * 1.5 / 3 = 150.
            float x = pattern.getWidth() * (cells[i] % 3 + 0.5f) / 3;
            float y = pattern.getHeight() * (cells[i] / 3 + 0.5f) / 3;
            // The first cell presses, the last lifts and the cells between move. A single cell
            // sends only ACTION_DOWN because the first test wins, and all events share one
            // timestamp.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pattern.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
    }
}
