package app.broadcast;

import static org.junit.Assert.assertSame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalBroadcastManagerTest {
    @Test
    public void oneManagerTakesReceivers() {
        Context context = RuntimeEnvironment.getApplication();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        assertSame(manager, LocalBroadcastManager.getInstance(context));
        IntentFilter filter = new IntentFilter("a");
        filter.addAction("b");
        manager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
            }
        }, filter);
        manager.executePendingBroadcasts();
    }
}
