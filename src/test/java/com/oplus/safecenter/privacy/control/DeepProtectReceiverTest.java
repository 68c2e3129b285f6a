/*
 * Checks DeepProtectReceiver's two jobs. The first is opening the hidden-app list when the access
 * number is broadcast; the second is dropping a removed package from the hide and lock lists.
 * Results are read from the broadcasts the application sent, counted with Host.sent, and from
 * OPlusAccessControlManager. Host.await polls for them, because the tests do not expect them as
 * soon as the broadcast is sent.
 */
package com.oplus.safecenter.privacy.control;

import static com.oplus.safecenter.privacy.control.Host.await;
import static com.oplus.safecenter.privacy.control.Host.sent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.lock.AppProtectManager;
import app.protect.AppProtectDataManager;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepProtectReceiverTest {
    private static final String SHOW = "oplus.intent.action.SHOW_DEEP_PROTECT_APPS";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAccessNumberOpensTheHiddenApps() throws InterruptedException {
        PrivacyPasswordUtils.setPasswordForTest("1111", 1);
        // The access number is saved with its surrounding # signs, while the broadcast carries
        // only the digits. The test expects 1234 to match it.
        AppProtectManager.saveEncodedDeepProtectPassword(app, "#1234#");
        app.sendBroadcast(new Intent("com.oplus.engineer.OpenHideApp").putExtra("password", "4321"));
        shadowOf(Looper.getMainLooper()).idle();
        // A wrong number, 4321, must send no SHOW broadcast.
        assertEquals(0, sent(SHOW));
        app.sendBroadcast(new Intent("com.oplus.engineer.OpenHideApp").putExtra("password", "1234"));
        // Exactly one SHOW broadcast: the earlier wrong attempt added none.
        await(() -> sent(SHOW) == 1);
    }

    @Test
    public void removingAPackageUnhidesAndUnlocksIt() throws InterruptedException {
        // Notes is both hidden (with 7 as the second argument) and locked, so removing it must
        // clear both lists.
        AppProtectDataManager.hideApp("com.example.notes", 7);
        AppProtectDataManager.addEncryptedApp("com.example.notes");
        // The host registers a manifest receiver with its actions only, so a package: broadcast is handed over as Android would.
        new DeepProtectReceiver().onReceive(app, new Intent("oplus.intent.action.PACKAGE_REMOVED", Uri.parse("package:com.example.notes")));
        OPlusAccessControlManager service = OPlusAccessControlManager.getInstance();
        // Both lists must read back null for the current user, not just lack the entry.
        await(() -> service.getAccessControlAppsInfo("type_hide", AppProtectDataManager.currentUser) == null
                && service.getAccessControlAppsInfo("type_encrypt", AppProtectDataManager.currentUser) == null);
    }
}
