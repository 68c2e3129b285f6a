/*
 * Tests hide-flag bookkeeping in the app-protect data manager against the access-control service.
 * Settings are written per user, the current user and a second user id 999, and each test reads
 * back the stored hide map to see how values were combined. A last test checks that cloning
 * protected-app data keeps its fields.
 */
package app.protect;

import static com.oplus.safecenter.privacy.control.Host.install;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.oplus.app.OPlusAccessControlManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppProtectDataManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void hideIgnoreSettingsSetBitFourAndAddBitTwo() {
        // The packages are installed first so the manager treats them as present apps.
        install("com.example.a", "com.example.b");
        OPlusAccessControlManager service = OPlusAccessControlManager.getInstance();
        Map<String, Integer> ignored = new HashMap<>();
        // Different ignore values for the two packages show the result does not depend on them:
        // both come out the same.
        ignored.put("com.example.a", 5);
        ignored.put("com.example.b", 3);
        service.setAccessControlAppsInfo("type_hide_ignore_enable", ignored, AppProtectDataManager.currentUser);
        // The second user has its own ignore entry, so applying the setting must update that user
        // too.
        service.setAccessControlAppsInfo("type_hide_ignore_enable", Map.of("com.example.a", 1), 999);

        // With the flag false every hidden package ends at 3, bits 1 and 2 set; with true it ends
        // at 7, adding bit 4 (3 | 4 = 7).
        AppProtectDataManager.applyHideIgnoreSettings(app, false);
        Map<String, Integer> hidden = service.getAccessControlAppsInfo("type_hide", AppProtectDataManager.currentUser);
        // A TreeMap sorts the keys, so the map's string form is stable for comparison.
        assertEquals("{com.example.a=3, com.example.b=3}", new java.util.TreeMap<>(hidden).toString());
        assertEquals(Integer.valueOf(3), service.getAccessControlAppsInfo("type_hide", 999).get("com.example.a"));

        AppProtectDataManager.applyHideIgnoreSettings(app, true);
        hidden = service.getAccessControlAppsInfo("type_hide", AppProtectDataManager.currentUser);
        assertEquals("{com.example.a=7, com.example.b=7}", new java.util.TreeMap<>(hidden).toString());
        assertEquals(Integer.valueOf(7), service.getAccessControlAppsInfo("type_hide", 999).get("com.example.a"));
    }

    @Test
    public void restoredCloneKeepsItsOwnHideFlags() {
        // The current user and user 999 each end with their own hide value, 7 and 1, from one
        // restore call.
        AppProtectDataManager.restoreHideState("com.example.c", 1, false, false, 1, true, true);
        OPlusAccessControlManager service = OPlusAccessControlManager.getInstance();
        assertEquals(Integer.valueOf(7), service.getAccessControlAppsInfo("type_hide", AppProtectDataManager.currentUser).get("com.example.c"));
        assertEquals(Integer.valueOf(1), service.getAccessControlAppsInfo("type_hide", 999).get("com.example.c"));
    }

    @Test
    public void cloneKeepsProtectFlags() {
        // Only the package name and protect flags are set; comparing string forms checks the clone
        // carries them.
        ProtectedAppData data = new ProtectedAppData();
        data.packageName = "com.example.a";
        data.protect = 3;
        assertEquals(data.toString(), data.clone().toString());
    }
}
