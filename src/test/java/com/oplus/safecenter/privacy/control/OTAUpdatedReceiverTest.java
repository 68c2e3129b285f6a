/*
 * Checks that the OTA and self-update broadcasts move the old privacy-protect settings into app
 * lock. It also checks that, within one process, the move runs only once, whichever of those
 * broadcasts comes next. Each test seeds the old tables through TestDbProvider, sends the first
 * broadcast and waits for the preference that marks the run. It then clears preferences and sends
 * more broadcasts to show the run is not repeated.
 */
package com.oplus.safecenter.privacy.control;

import static com.oplus.safecenter.privacy.control.Host.await;
import static com.oplus.safecenter.privacy.control.Host.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.protect.AppProtectDataManager;
import app.protect.TestDbProvider;
import app.protect.util.SpUtils;

import com.oplus.app.OPlusAccessControlManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OTAUpdatedReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        install("com.example.notes");
        // The static flag outlives a test in the same JVM, so it is reset before each one. Without
        // the reset, the first broadcast would already count as handled.
        UpdateNewVersionReceiver.sHasUpdatedNewVersion = false;
    }

    private void assertRunsOnceAfter(String action, String laterAction) throws InterruptedException {
        // The old settings say protection is on, and notes has protected set to 2 in the old
        // table.
        TestDbProvider.putSafeRow(app, "settings", "key", "pp_privacy_protect", "value", "1");
        TestDbProvider.putSafeRow(app, "pp_privacy_protect", "pkg_name", "com.example.notes", "protected", 2);
        app.sendBroadcast(new Intent(action));
        // key_hide_all_notification appearing is the sign that the run finished.
        await(() -> SpUtils.hasPref(app, "key_hide_all_notification"));
        assertTrue(AppProtectDataManager.isEncryptEnabled());
        // The old protected value 2 for notes must come out as 8 in the encrypt list.
        assertEquals(Integer.valueOf(8), OPlusAccessControlManager.getInstance()
                .getAccessControlAppsInfo("type_encrypt", AppProtectDataManager.currentUser).get("com.example.notes"));
        // Clearing the preference file removes the marker, so a repeated run by either later
        // broadcast would put it back.
        app.getSharedPreferences("app_protect_sp_file", 0).edit().clear().commit();
        app.sendBroadcast(new Intent(action));
        app.sendBroadcast(new Intent(laterAction));
        shadowOf(Looper.getMainLooper()).idle();
        // An absence cannot be awaited, so the test waits a fixed 200 ms before checking that the
        // marker stayed away.
        Thread.sleep(200);
        assertFalse(SpUtils.hasPref(app, "key_hide_all_notification"));
    }

    @Test
    public void anOtaRunsInitProtectionOncePerProcess() throws InterruptedException {
        assertRunsOnceAfter("oplus.intent.action.OPLUS_OTA_UPDATE_SUCCESSED", Intent.ACTION_MY_PACKAGE_REPLACED);
    }

    @Test
    public void theAppsOwnUpdateRunsItOncePerProcessToo() throws InterruptedException {
        assertRunsOnceAfter(Intent.ACTION_MY_PACKAGE_REPLACED, "oplus.intent.action.OPLUS_RECOVER_UPDATE_SUCCESSED");
    }
}
