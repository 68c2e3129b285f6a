/*
 * Drives the hidden-apps list end to end: AppProtectListActivity opened with type 2 hosts
 * AppHideFragment, whose rows come from the apps installed in setUp. Tests tap the master switch
 * and app rows, and switch between the full list and the hidden-only list with two buttons. They
 * read back what got hidden from the access-control manager, open settings from the toolbar, open
 * hidden apps by broadcast, and answer the restore dialog. The list loads off the main thread, so
 * helpers mix real sleeps with runs of the main looper.
 */
package app.lock.about;

import static com.oplus.safecenter.privacy.control.Host.await;
import static com.oplus.safecenter.privacy.control.Host.installLaunchable;
import static com.oplus.safecenter.privacy.control.Host.row;
import static com.oplus.safecenter.privacy.control.Host.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceCategory;
import androidx.preference.TwoStatePreference;

import app.lock.AppProtectManager;
import app.protect.AppCache;
import app.protect.AppProtectDataManager;
import app.protect.util.SpUtils;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;
import com.oplus.safecenter.privacy.view.AppProtectListActivity;
import com.oplus.safecenter.privacy.view.AppProtectSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class AppHideFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;
    private AppHideFragment fragment;

    /**
     * Runs main-looper work that falls due within the next 500 ms, which covers UI updates posted
     * after a tap.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Collects the titles of switch rows only, skipping any other kind of preference in the
     * app-list category.
     */
    private List<String> shown() {
        PreferenceCategory list = fragment.findPreference("key_app_list");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getPreferenceCount(); i++) {
            if (list.getPreference(i) instanceof TwoStatePreference) {
                titles.add(list.getPreference(i).getTitle().toString());
            }
        }
        return titles;
    }

    /** Taps the row titled so; the switch takes one tap in 300 ms. */
    private void tapRow(String title) throws InterruptedException {
        // 310 ms of real time clears the 300 ms window since the previous tap, with a margin.
        Thread.sleep(310);
        row(fragment.getListView(), title).performClick();
        settle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Opens the hidden-apps list from its intent and waits for it to load. */
    private void open() throws InterruptedException {
        // Type 2 selects the hidden-apps list; the fragment is then looked up in the activity's
        // content view.
        activity = Robolectric.buildActivity(AppProtectListActivity.class,
                new Intent(app, AppProtectListActivity.class).putExtra("app_protect_type", 2)).setup().get();
        fragment = (AppHideFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Polls up to 1000 times at 20 ms, about 20 seconds, until rows appear; if none do it
        // returns anyway, and the next assertion fails.
        for (int i = 0; i < 1000 && shown().isEmpty(); i++) {
            Thread.sleep(20);
            settle();
        }
    }

    @Before
    public void setUp() {
        // The app cache is process-wide, so it is cleared to keep out apps from other tests.
        AppCache.getInstance().clear();
        installLaunchable("com.example.notes", "Notes");
        // The contacts package is installed but is absent from every list the tests expect.
        installLaunchable("com.android.contacts", "Phone");
        installLaunchable("com.example.camera", "Camera");
        installLaunchable("com.example.browser", "Browser");
        PrivacyPasswordUtils.setPasswordForTest("1357", 131072);
    }

    @Test
    public void hiddenAppsChosenInTheListOpenWithTheAccessNumber() throws Exception {
        // The access number is stored with its hashes; the broadcast below sends only the digits.
        AppProtectManager.saveEncodedDeepProtectPassword(app, "#24680#");
        open();
        assertEquals(Arrays.asList("Browser", "Camera", "Notes"), shown());

        // Turning the master switch on enables hiding before any app row is tapped.
        tapRow("Hide apps");
        assertTrue(AppProtectDataManager.isHideEnabled());
        tapRow("Camera");
        tapRow("Notes");
        // Each tapped app gets an entry for the current user; the camera entry's value has both of
        // its two lowest bits set.
        Map<String, Integer> hidden = OPlusAccessControlManager.getInstance().getAccessControlAppsInfo("type_hide", AppProtectDataManager.currentUser);
        assertEquals(2, hidden.size());
        assertEquals(3, hidden.get("com.example.camera") & 3);
        // btn2 narrows the list to the hidden apps.
        tap(R.id.btn2);
        assertEquals(Arrays.asList("Camera", "Notes"), shown());
        // Tapping a hidden app again removes its entry altogether.
        tapRow("Notes");
        assertNull(OPlusAccessControlManager.getInstance().getAccessControlAppsInfo("type_hide", AppProtectDataManager.currentUser).get("com.example.notes"));

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.settings, 0);
        // The settings screen is started with the same type, 2, as this list.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppProtectSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(2, settings.getIntExtra("app_protect_type", 0));

        // The broadcast carries the access number without its hashes; await polls until exactly
        // one SHOW_DEEP_PROTECT_APPS intent has been sent.
        app.sendBroadcast(new Intent("com.oplus.engineer.OpenHideApp").putExtra("password", "24680"));
        await(() -> sent("oplus.intent.action.SHOW_DEEP_PROTECT_APPS") == 1);
        settle();
        // No toast appeared at any point in the test, the broadcast included.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoredHiddenAppsAreHiddenAgainOnlyWhenChosen() throws Exception {
        // Hides the notes app directly and raises the restore flag, so opening the list shows the
        // restore dialog.
        AppProtectDataManager.hideApp("com.example.notes", 7);
        SpUtils.setNeedRestoreData(app, "key_need_restore_app_hide", true);
        open();
        AlertDialog restore = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.privacy_app_hide_restore_data_dialog_title), ((TextView) restore.findViewById(R.id.alertTitle)).getText().toString());
        restore.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two seconds of looper time let the restore finish before its effects are checked: hiding
        // is on and the flag is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppProtectDataManager.isHideEnabled());
        assertFalse(SpUtils.isFlagSet(app, "key_need_restore_app_hide"));
        tap(R.id.btn2);
        // Only the restored notes app is hidden.
        assertEquals(Arrays.asList("Notes"), shown());
    }
}
