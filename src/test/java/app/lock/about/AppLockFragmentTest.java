/*
 * Drives the app lock list as a user would: the launcher intent opens AppProtectListActivity,
 * whose AppLockFragment lists the apps installed in setUp. Tests cover the first-run guide, the
 * master switch and its password setup, locking rows, and the locked-only and full lists. They
 * also cover search with its highlight and empty view, the toolbar entries, and package
 * broadcasts. Locks are read back from the access-control manager for the current user. The list
 * loads off the main thread, so helpers pair real sleeps with timed runs of the main looper.
 */
package app.lock.about;

import static com.oplus.safecenter.privacy.control.Host.installLaunchable;
import static com.oplus.safecenter.privacy.control.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceCategory;
import androidx.preference.TwoStatePreference;

import app.protect.AppCache;
import app.protect.AppProtectDataManager;
import app.protect.util.SpUtils;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;
import com.oplus.safecenter.privacy.view.AboutAppLockActivity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A tall screen keeps every row on screen at once for the taps made through the list view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class AppLockFragmentTest {
    /**
     * Titles in a non-Latin script; the tests check the places they take among the Latin titles
     * when sorted.
     */
    private static final String ALIPAY = "\u652f\u4ed8\u5b9d";
    private static final String WECHAT = "\u5fae\u4fe1";
    private static final String BAIDU = "\u767e\u5ea6";
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;
    private AppLockFragment fragment;

    @Before
    public void setUp() {
        // Clears the process-wide app cache so that only the five apps installed here are listed.
        AppCache.getInstance().clear();
        installLaunchable("com.example.camera", "Camera");
        installLaunchable("com.example.alipay", ALIPAY);
        installLaunchable("com.example.wechat", WECHAT);
        installLaunchable("com.example.browser", "Browser");
        installLaunchable("com.example.baidu", BAIDU);
    }

    /** Starts the app as the launcher does and waits for the list to load. */
    private void start() throws InterruptedException {
        // Resolves the app's own launch intent, so the test also checks that the launcher entry is
        // this list activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppProtectListActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(AppProtectListActivity.class, launch).setup().get();
        fragment = (AppLockFragment) ((AppProtectListActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Polls up to 1000 times at 20 ms until rows appear, then settles once more for the
        // updates posted after loading.
        for (int i = 0; i < 1000 && shown().isEmpty(); i++) {
            Thread.sleep(20);
            settle();
        }
        settle();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private PreferenceCategory appList() {
        return fragment.findPreference("key_app_list");
    }

    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        // Only switch rows count as apps; headers and other preferences in the category are
        // skipped.
        for (int i = 0; i < appList().getPreferenceCount(); i++) {
            if (appList().getPreference(i) instanceof TwoStatePreference) {
                titles.add(appList().getPreference(i).getTitle().toString());
            }
        }
        return titles;
    }

    /** Taps the list row titled so; the master switch and the search icon take one tap in 300 ms. */
    private void tapRow(String title) throws InterruptedException {
        Thread.sleep(310);
        row(fragment.getListView(), title).performClick();
        settle();
    }

    /**
     * Waits past the same 300 ms window before tapping a view by id, because the search icon is
     * throttled too.
     */
    private void tap(int id) throws InterruptedException {
        Thread.sleep(310);
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Setting the search field's text is enough to run the query; settle then lets the filtered
     * list post.
     */
    private void search(String query) {
        ((TextView) activity.findViewById(R.id.search_src_text)).setText(query);
        settle();
    }

    /**
     * Returns null both when the manager has no map for the current user and when the package is
     * not locked.
     */
    private static Integer locked(String packageName) {
        Map<String, Integer> apps = OPlusAccessControlManager.getInstance().getAccessControlAppsInfo("type_encrypt", AppProtectDataManager.currentUser);
        return apps == null ? null : apps.get(packageName);
    }

    @Test
    public void launcherListsAppsLocksOneAndSearches() throws Exception {
        // With a password already set, the master switch turns on without any setup screen.
        PrivacyPasswordUtils.setPasswordForTest("1357", 131072);
        start();
        // The first launch shows a guide dialog, and its button dismisses it.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.btn_guide).performClick();
        assertFalse(guide.isShowing());
        // The comparator's order for these five titles, with Latin and non-Latin titles
        // interleaved.
        assertEquals(Arrays.asList("Browser", BAIDU, "Camera", WECHAT, ALIPAY), shown());

        tapRow("App lock");
        assertTrue(AppProtectDataManager.isEncryptEnabled());
        tapRow("Camera");
        // A locked app is read back with the value 8.
        assertEquals(Integer.valueOf(8), locked("com.example.camera"));
        // btn2 shows only the locked apps, and btn1 shows all of them again.
        tap(R.id.btn2);
        assertEquals(Arrays.asList("Camera"), shown());
        tap(R.id.btn1);
        assertEquals(5, shown().size());

        tap(R.id.search_icon);
        // A query in Latin letters matches exactly one title written in another script.
        search("zfb");
        assertEquals(Arrays.asList(ALIPAY), shown());

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_use_about, 0);
        // The about item starts AboutAppLockActivity with type 1, this list's type; the settings
        // item starts AppProtectSettingActivity.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutAppLockActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(1, about.getIntExtra("app_protect_type", 0));
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(AppProtectSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAppInstalledWhileOpenTakesItsPinyinPlace() throws Exception {
        // first_enter_app_lock is preset to 1 here; the first test, which leaves it unset, is the
        // one that expects the guide dialog.
        SpUtils.putPrefInt(app, "first_enter_app_lock", 1);
        start();
        // Each new package is then announced with an ACTION_PACKAGE_ADDED broadcast that names it
        // in a package: URI.
        installLaunchable("com.example.aliyun", "\u963f\u91cc\u4e91");
        installLaunchable("com.example.zoom", "Zoom");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.aliyun")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.zoom")));
        settle();
        // The new rows go to their sorted places: Zoom lands second to last, and the other new
        // title comes first.
        assertEquals(Arrays.asList("\u963f\u91cc\u4e91", "Browser", BAIDU, "Camera", WECHAT, "Zoom", ALIPAY), shown());
        // Camera is still installed; the removal broadcast alone takes its row out.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.camera")));
        settle();
        assertFalse(shown().contains("Camera"));
    }

    @Test
    public void searchMarksTheMatchAndShowsTheEmptyViewWhenNothingMatches() throws Exception {
        PrivacyPasswordUtils.setPasswordForTest("1357", 131072);
        // Enabling the lock and presetting the first-entry value before start lets the test go
        // straight to search.
        AppProtectDataManager.setEncryptEnabled(app, true);
        SpUtils.putPrefInt(app, "first_enter_app_lock", 1);
        start();
        tap(R.id.search_icon);
        search("wx");
        assertEquals(Arrays.asList(WECHAT), shown());
        // The matched part of the title carries a ForegroundColorSpan, which covers characters 0
        // to 2 for this query.
        Spanned title = (Spanned) appList().getPreference(0).getTitle();
        ForegroundColorSpan mark = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, title.getSpanStart(mark));
        assertEquals(2, title.getSpanEnd(mark));

        // A query with no match shows the empty container and leaves no switch rows.
        search("qq");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_empty_container).getVisibility());
        assertTrue(shown().isEmpty());

        // Back first closes the search, not the activity: the activity keeps running, the empty
        // view hides, and all five rows return.
        activity.onBackPressed();
        settle();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.search_empty_container).getVisibility());
        assertEquals(5, shown().size());
    }

    @Test
    public void masterSwitchWithoutPasswordAsksForOneAndStaysOffUntilSet() throws Exception {
        // No password is set in this test, so turning the master switch on starts the password
        // setup screen for a result.
        SpUtils.putPrefInt(app, "first_enter_app_lock", 1);
        start();
        tapRow("App lock");
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.oplus.settings.privacy.ChooseGenericPrivacy", setup.getComponent().getClassName());
        // Cancelling leaves the switch unchecked and the lock disabled, and app rows lock nothing
        // in the meantime.
        shadowOf(activity).receiveResult(setup, Activity.RESULT_CANCELED, null);
        settle();
        assertFalse(((TwoStatePreference) ((PreferenceCategory) fragment.findPreference("key_usage_tip")).getPreference(0)).isChecked());
        assertFalse(AppProtectDataManager.isEncryptEnabled());
        tapRow("Camera");
        assertNull(locked("com.example.camera"));

        tapRow("App lock");
        setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The password is set before the OK result arrives, as the setup screen would have stored
        // one; the switch then turns on and row taps lock.
        PrivacyPasswordUtils.setPasswordForTest("1357", 131072);
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        settle();
        assertTrue(AppProtectDataManager.isEncryptEnabled());
        tapRow("Camera");
        assertEquals(Integer.valueOf(8), locked("com.example.camera"));
        // A second tap on a locked row unlocks it and removes its entry.
        tapRow("Camera");
        assertNull(locked("com.example.camera"));
    }
}
