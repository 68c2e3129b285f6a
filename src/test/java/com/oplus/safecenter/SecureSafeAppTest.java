/*
 * Checks SecureSafeApp's start-up. The application Robolectric builds must already have added two
 * packages, read from string resources, to PackageLists.customWhitelist and set up the tracker's
 * configuration. A second instance, whose base context reports user 10, must then disable
 * AppLockSwitchTileService from a background thread.
 */
package com.oplus.safecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import app.whitelist.PackageLists;

import com.oplus.safecenter.privacy.control.AppLockSwitchTileService;
import com.oplus.statistics.OplusTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureSafeAppTest {
    @Test
    public void startFillsTheWhitelistStartsTheTrackerAndDropsTheTileForASecondaryUser() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        // Robolectric creates the application named in the manifest, so this checks that the
        // manifest names SecureSafeApp.
        assertTrue(host instanceof SecureSafeApp);
        // The whitelist entries are compared with resource strings, not fixed package names.
        assertTrue(PackageLists.customWhitelist.contains(host.getString(com.oplus.safecenter.privacy.R.string.pk_bd_input)));
        assertTrue(PackageLists.customWhitelist.contains(host.getString(com.oplus.safecenter.privacy.R.string.pk_airtelx_airtelkiosk)));
        assertNotNull(OplusTrack.getConfig());

        // The same app started for user 10 turns the tile off in the background.
        SecureSafeApp app = new SecureSafeApp();
        app.attachBaseContext(new ContextWrapper(host) {
            @Override
            public int getUserId() {
                return 10;
            }
        });
        app.onCreate();
        ComponentName tile = new ComponentName(host, AppLockSwitchTileService.class);
        PackageManager pm = host.getPackageManager();
        // The tile is switched off on another thread, so this polls while the setting is still 0
        // (the default state), at most 200 times 10 ms, about 2 s, and stops as soon as it
        // changes.
        for (int i = 0; i < 200 && pm.getComponentEnabledSetting(tile) == 0; i++) {
            Thread.sleep(10);
        }
        // If the wait ran out, the setting is still the default and this fails.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(tile));
    }
}
