package com.oplus.safecenter.privacy.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.lock.AppProtectManager;
import app.protect.AppProtectDataManager;
import app.protect.TestDbProvider;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DeepProtectReceiverTest {
    private static final String SHOW = "oplus.intent.action.SHOW_DEEP_PROTECT_APPS";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestDbProvider.register("com.oplus.provider.SafeProvider");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private long shown() {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> SHOW.equals(i.getAction())).count();
    }

    @Test
    public void theAccessNumberOpensTheHiddenApps() throws InterruptedException {
        PrivacyPasswordUtils.setPasswordForTest("1111", 1);
        AppProtectManager.saveEncodedDeepProtectPassword(app, "#1234#");
        app.sendBroadcast(new Intent("com.oplus.engineer.OpenHideApp").putExtra("password", "4321"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown());
        app.sendBroadcast(new Intent("com.oplus.engineer.OpenHideApp").putExtra("password", "1234"));
        await(() -> shown() == 1);
    }

    @Test
    public void removingAPackageUnhidesAndUnlocksIt() throws InterruptedException {
        AppProtectDataManager.hideApp("com.example.notes", 7);
        AppProtectDataManager.addEncryptedApp("com.example.notes");
        // The host registers a manifest receiver with its actions only, so a package: broadcast is handed over as Android would.
        new DeepProtectReceiver().onReceive(app, new Intent("oplus.intent.action.PACKAGE_REMOVED", Uri.parse("package:com.example.notes")));
        OPlusAccessControlManager service = OPlusAccessControlManager.getInstance();
        await(() -> service.getAccessControlAppsInfo("type_hide", AppProtectDataManager.currentUser) == null
                && service.getAccessControlAppsInfo("type_encrypt", AppProtectDataManager.currentUser) == null);
    }
}
