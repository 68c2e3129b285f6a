/*
 * Resolves the stealth introduction's intent action to StealthIntroduceActivity, starts the
 * activity with that intent, and checks its card list and back navigation. Once the main looper
 * has run pending work, the list's top padding must equal the app bar height and be positive. The
 * permission and chip cards must also have backgrounds.
 */
package com.oplus.safecenter.stealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StealthIntroduceActivityTest {
    @Test
    public void introductionOpensFromItsActionWithTheCardListAndGoesBack() {
        Intent intent = new Intent("oplus.safecenter.intent.action.STEALTH_INTRODUCE_ACTIVITY")
                .setPackage("com.oplus.safecenter");
        // Resolution goes through the application's package manager, so the action must be
        // declared for this package's activity.
        assertEquals(StealthIntroduceActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        StealthIntroduceActivity activity = Robolectric.buildActivity(StealthIntroduceActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.stealth_recycler_view);
        View permission = list.findViewById(R.id.layout_permission);
        assertNotNull(permission.getBackground());
        assertNotNull(list.findViewById(R.id.layout_chip).getBackground());
        assertEquals(activity.findViewById(R.id.appbar_layout).getHeight(), list.getPaddingTop());
        assertTrue(list.getPaddingTop() > 0);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, which covers its navigation button,
        // and the activity must then be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
