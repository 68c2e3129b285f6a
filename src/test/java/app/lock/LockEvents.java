/*
 * Test helper shared by the password manager tests: it records each lock callback as a string and
 * runs one verification through the main looper, so results compare as comma-joined text.
 */
package app.lock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A password manager's listener that writes down what it hears, in order. */
class LockEvents extends ArrayList<String> implements PasswordLockManager.LockStateListener {
    public void onReady(int failedTimes) { add("ready " + failedTimes); }
    /**
     * The remaining time is not recorded, so tests match locked whatever the countdown length.
     */
    public void onLocked(long remaining) { add("locked"); }
    public void onUnlocked() { add("unlocked"); }
    public void onFailed() { add("failed"); }

    /** Checks the entries and returns what was heard for them. */
    String verify(PasswordLockManager manager, String... entries) {
        // Earlier entries are cleared first, so the returned text holds only this verification's
        // events; idling then delivers the callbacks posted to the main-looper handler.
        clear();
        manager.verifyPassword(RuntimeEnvironment.getApplication(), 0, entries, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        return String.join(",", this);
    }
}
