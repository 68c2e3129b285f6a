/*
 * Launches FakeActivity through its full lifecycle and checks that it starts exactly the
 * permission screen, with no animation, and finishes itself.
 */
package com.oplus.safecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FakeActivityTest {
    @Test
    public void relaysToThePermissionScreenAndFinishes() {
        // setup() runs create, start and resume, so a start made in any of them is recorded.
        FakeActivity activity = Robolectric.buildActivity(FakeActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.oplus.safe.permission.PermissionTopActivity", next.getAction());
        assertEquals(new ComponentName("com.oplus.safecenter", "com.oplus.privacypermissionsentry"), next.getComponent());
        // The flag is tested by mask, so other flags on the intent do not matter.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertTrue(activity.isFinishing());
    }
}
