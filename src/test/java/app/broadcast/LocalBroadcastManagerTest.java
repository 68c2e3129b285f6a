/*
 * Tests the local broadcast manager: it keeps one instance per context, picks receivers by the
 * actions in their filters, and delivers once the main looper runs.
 */
package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalBroadcastManagerTest {
    @Test
    public void oneManagerDeliversToTheMatchingReceivers() {
        Context context = RuntimeEnvironment.getApplication();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        // A second getInstance call on the same context returns the same manager, so registrations
        // made through either one are shared.
        assertSame(manager, LocalBroadcastManager.getInstance(context));
        List<String> got = new ArrayList<>();
        IntentFilter filter = new IntentFilter("a");
        filter.addAction("b");
        // The first filter takes actions a and b, the second only a; so a reaches both receivers
        // in registration order, and c reaches neither.
        manager.registerReceiver(receiver("first", got), filter);
        manager.registerReceiver(receiver("second", got), new IntentFilter("a"));
        manager.sendBroadcast(new Intent("a"));
        manager.sendBroadcast(new Intent("c"));
        // Runs the main looper's queued work so that any posted delivery finishes before the list
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first a", "second a"), got);
    }

    /**
     * Returns a receiver that appends its name and the received action to got.
     */
    private static BroadcastReceiver receiver(String name, List<String> got) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(name + " " + intent.getAction());
            }
        };
    }
}
