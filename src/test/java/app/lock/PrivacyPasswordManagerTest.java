package app.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPasswordManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    private final PasswordLockManager.LockStateListener listener = new PasswordLockManager.LockStateListener() {
        public void onReady(int failedTimes) { events.add("ready " + failedTimes); }
        public void onLocked(long remaining) { events.add("locked"); }
        public void onUnlocked() { events.add("unlocked"); }
        public void onFailed() { events.add("failed"); }
    };

    private String verify(PasswordLockManager manager, String entry) {
        events.clear();
        manager.verifyPassword(context, 0, new String[]{entry}, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        return String.join(",", events);
    }

    @Test
    public void fiveWrongEntriesLockOutUntilTheCountdownEnds() {
        PrivacyPasswordUtils.setPasswordForTest("2580", 1);
        PrivacyPasswordManager manager = new PrivacyPasswordManager(context, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ready 0", String.join(",", events));
        for (int i = 0; i < 4; i++) {
            assertEquals("failed", verify(manager, "1111"));
        }
        assertEquals("failed,locked", verify(manager, "1111"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("ready 0", events.get(events.size() - 1));
        assertEquals("unlocked", verify(manager, "2580"));
    }
}
