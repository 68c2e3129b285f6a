/*
 * Tests the lockout of PrivacyPasswordManager once a test password is set. Four wrong entries each
 * fail, and the fifth fails and locks at once. Thirty seconds of looper time then end the
 * countdown, after which the right password unlocks.
 */
package app.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPasswordManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LockEvents events = new LockEvents();

    @Test
    public void fiveWrongEntriesLockOutUntilTheCountdownEnds() {
        PrivacyPasswordUtils.setPasswordForTest("2580", 1);
        PrivacyPasswordManager manager = new PrivacyPasswordManager(context, events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ready 0", String.join(",", events));
        for (int i = 0; i < 4; i++) {
            assertEquals("failed", events.verify(manager, "1111"));
        }
        // Here locked comes in the same verification as the fifth failure, with no extra waiting.
        assertEquals("failed,locked", events.verify(manager, "1111"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("ready 0", events.get(events.size() - 1));
        assertEquals("unlocked", events.verify(manager, "2580"));
    }
}
