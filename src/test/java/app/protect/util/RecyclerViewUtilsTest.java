/*
 * Tests the RecyclerView helpers for finding visible items and their positions in the window. The
 * list is built with fixed 100 px rows in a 600 px tall activity, scrolled so item 10 is at the
 * top, and the helpers' results are compared with what the views report.
 */
package app.protect.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewUtilsTest {
    @Test
    public void childTopIsReadForTheAdapterPositionAfterScrolling() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        // Fifty rows of 100 px each are far more than the list can show, so scrolling moves real
        // items out of view.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        // A 600 px list shows six rows at a time.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        // Idling runs layout; without it the list has no children to scroll or read.
        ShadowLooper.idleMainLooper();
        // Puts item 10 at the top with no offset, so children 0 to 5 are items 10 to 15.
        layoutManager.scrollToPositionWithOffset(10, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(10, RecyclerViewUtils.getFirstVisibleItemPosition(list));

        int[] location = new int[2];
        // Position 12 is an adapter position: here it is the third child, so the helper must map
        // positions rather than use child indexes.
        RecyclerViewUtils.getViewAtPosition(list, 12).getLocationInWindow(location);
        // Two rows lie above it in the list, so its top is below the window's top.
        assertTrue(location[1] > 0);
        assertEquals(location[1], RecyclerViewUtils.getChildTopInWindow(list, 12));
    }
}
