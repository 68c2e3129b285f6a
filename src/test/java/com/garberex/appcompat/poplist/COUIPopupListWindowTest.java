/*
 * Tests the pop-up list window: showing it from a button, clicking items, opening sub-menus, and
 * placing it above or below its anchor. Each test builds a fresh activity with one button, fills
 * the window with items and drives clicks on its list view. A sub-menu opens as a separate pop-up,
 * found as the latest pop-up window Robolectric has seen. The looper is idled around each click so
 * the list is laid out and posted work has run.
 */
package com.garberex.appcompat.poplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class COUIPopupListWindowTest {
    @Test
    public void showsItemsByButtonAndOpensTheSubMenu() {
        // The button sits at the top of the screen.
        Button button = button(Gravity.TOP);
        List<PopupListItem> sub = Arrays.asList(item("Small"), item("Large"));
        // The middle item has a sub-list, so clicking it opens a sub-menu, while the others are
        // plain items.
        List<PopupListItem> items = Arrays.asList(item("Copy"), new PopupListItem(0, null, "Size", sub), item("Delete"));
        List<String> clicks = new ArrayList<>();
        COUIPopupListWindow popup = new COUIPopupListWindow(button.getContext());
        popup.setItemList(items);
        // The two listeners record the titles they receive, so the list at the end shows the order
        // of clicks.
        popup.setOnItemClickListener((parent, view, position, id) -> clicks.add(items.get(position).getTitle()));
        popup.setSubMenuClickListener((parent, view, position, id) -> clicks.add(sub.get(position).getTitle()));
        button.setOnClickListener(popup::show);

        button.performClick();
        assertTrue(popup.isShowing());
        assertEquals(3, popup.getListView().getCount());
        click(popup, 0);
        // Clicking the item with a sub-list calls the item listener as well as opening a new
        // pop-up.
        click(popup, 1);
        COUIPopupListWindow subPopup = (COUIPopupListWindow)
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotSame(popup, subPopup);
        assertTrue(subPopup.isShowing());
        // A click in the sub-menu goes to the sub-menu listener, not the main one.
        click(subPopup, 1);
        assertEquals(Arrays.asList("Copy", "Size", "Large"), clicks);
    }

    @Test
    public void eachItemOpensItsOwnSubMenuWithOrWithoutACallerListener() {
        Button button = button(Gravity.TOP);
        List<PopupListItem> colours = Arrays.asList(item("Red"), item("Blue"));
        List<PopupListItem> sizes = Arrays.asList(item("Small"), item("Large"));
        COUIPopupListWindow popup = new COUIPopupListWindow(button.getContext());
        // Both items have sub-lists, and each click must open the list of the item clicked.
        popup.setItemList(Arrays.asList(new PopupListItem(0, null, "Colour", colours),
                new PopupListItem(0, null, "Size", sizes)));

        popup.show(button);
        click(popup, 0);
        // The sub-menu holds the very list passed in, not a copy.
        assertSame(colours, latestPopup().getItemList());
        latestPopup().dismiss();

        // A listener present at show time and cleared afterwards.
        popup.dismiss();
        popup.setOnItemClickListener((parent, view, position, id) -> { });
        popup.show(button);
        popup.setOnItemClickListener(null);
        click(popup, 1);
        assertSame(sizes, latestPopup().getItemList());
    }

    @Test
    public void showsAboveTheAnchorWhenThereIsRoomElseBelow() {
        // A button at the top leaves no room above, so the window must sit below it; a button at
        // the bottom leaves room above.
        for (int gravity : new int[]{Gravity.TOP, Gravity.BOTTOM}) {
            Button button = button(gravity);
            COUIPopupListWindow popup = new COUIPopupListWindow(button.getContext());
            popup.setItemList(Arrays.asList(item("A"), item("B"), item("C")));
            popup.showAtAboveOrBelow(button);
            // The window's y comes from the layout parameters of its root view.
            int y = ((WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams()).y;
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // Below means it starts at or past the button's bottom; above means it ends at or
            // before the button's top.
            assertTrue(gravity == Gravity.TOP ? y >= at[1] + button.getHeight() : y + popup.getHeight() <= at[1]);
        }
    }

    private static COUIPopupListWindow latestPopup() {
        return (COUIPopupListWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static PopupListItem item(String title) {
        // A plain item with no sub-list.
        return new PopupListItem(0, null, title, null);
    }

    private static Button button(int gravity) {
        // Each call sets up a new activity, so tests and loop rounds don't share a button.
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        Button button = new Button(activity);
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        activity.setContentView(root);
        // Idling lays out the button, so its size and position are known before the window is
        // placed.
        shadowOf(Looper.getMainLooper()).idle();
        return button;
    }

    private static void click(COUIPopupListWindow popup, int position) {
        // Idling before the click lets the list create its children, since getChildAt needs them;
        // idling after runs the click's posted work.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = popup.getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
