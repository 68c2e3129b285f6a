/*
 * Exercises AppLockSwitchTileService as the quick-settings host would. A QsHost binder stands in
 * for the system side and is handed to the service in the bind intent's extras; the test then
 * calls the tile's binder interface to start listening and to click. The host's lock-screen
 * answers come from the shadowed KeyguardManager, and a click's PendingIntent is sent at once, so
 * the started activity can be read from the application shadow. The tests cover turning app lock
 * on for whichever app is on top after a PIN check, being sent to set a password when none exists,
 * and the tile state following the switch and the keyguard.
 */
package com.oplus.safecenter.privacy.control;

import static com.oplus.safecenter.privacy.control.Host.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.IQSTileService;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import java.util.Collections;

import app.protect.AppProtectDataManager;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;
import com.oplus.safecenter.privacy.view.ExchangePasswordActivity;
import com.oplus.safecenter.privacy.view.password.CheckPasswordActivity;
import com.oplus.safecenter.privacy.view.password.UnlockScreens;
import com.oplus.statistics.OplusTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLockSwitchTileServiceTest {
    private static final String PKG = "com.example.notes";
    private static final String MAPS = "com.example.maps";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by bind and read by state. It stays null until a test binds.
     */
    private AppLockSwitchTileService service;

    /** The quick-settings host's side: the keyguard's state, and activities started from a click. */
    private static class QsHost extends IQSService.Stub {
        public Tile getTile(IBinder token) { return new Tile(); }
        public void updateQsTile(Tile tile, IBinder token) { }
        public void updateStatusIcon(IBinder token, Icon icon, String description) { }
        public void onShowDialog(IBinder token) { }
        public void onStartActivity(IBinder token) { }
        /**
         * Sending the PendingIntent right away makes the activity the tile asked for appear as the
         * application's next started activity.
         */
        public void startActivity(IBinder token, PendingIntent intent) {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
        }
        public boolean isLocked() { return keyguard().isKeyguardLocked(); }
        /**
         * The keyguard counts as secure only while it is also locked, so unlocking the shadow
         * changes both answers together.
         */
        public boolean isSecure() { return keyguard().isKeyguardLocked() && keyguard().isKeyguardSecure(); }
        public void startUnlockAndRun(IBinder token) { }
        public void onDialogHidden(IBinder token) { }
        public void onStartSuccessful(IBinder token) { }

        private static KeyguardManager keyguard() {
            return RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class);
        }
    }

    /** The host binds the tile and starts listening, as when the shade opens. */
    private IQSTileService bind() throws Exception {
        Bundle extras = new Bundle();
        // TileService.onBind reads the host binder and the token from these two extras.
        extras.putBinder(TileService.EXTRA_SERVICE, new QsHost());
        extras.putBinder(TileService.EXTRA_TOKEN, new Binder());
        Intent intent = new Intent(TileService.ACTION_QS_TILE).putExtras(extras);
        service = Robolectric.buildService(AppLockSwitchTileService.class, intent).create().get();
        IQSTileService tile = IQSTileService.Stub.asInterface(service.onBind(intent));
        // Listening is what makes the service refresh its tile. The idle runs any refresh the
        // service posted before state() reads it.
        tile.onStartListening();
        shadowOf(Looper.getMainLooper()).idle();
        return tile;
    }

    private int state() {
        // The service's current Tile, as the service last set its state.
        return service.getQsTile().getState();
    }

    private void click(IQSTileService tile) throws Exception {
        // The idle after the click lets work posted to the main looper finish before the test
        // checks.
        tile.onClick(new Binder());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clickWithLockOffShowsItOnAndTheRightPasswordTurnsAppLockOn() throws Exception {
        // Stores 1234 as the privacy password with type 1, the same pairing the numeric-PIN tests
        // use.
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        install(PKG, MAPS);
        // Makes notes the top activity of the only running task. The tile's click follows the top
        // task, as the later switch to maps shows.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.taskId = 12;
        task.topActivity = new ComponentName(PKG, PKG + ".Main");
        task.configuration.windowConfiguration.setWindowingMode(1);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        IQSTileService tile = bind();
        // App lock starts off, so the tile is inactive.
        assertEquals(Tile.STATE_INACTIVE, state());
        click(tile);
        // The tile turns active straight after the click, before any PIN is entered.
        assertEquals(Tile.STATE_ACTIVE, state());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The click opens the password check for the top app instead of locking it directly.
        assertEquals(CheckPasswordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PKG, started.getStringExtra("pkg_name"));
        // Backed out with no PIN; the shade reopens with Maps on top and the next click is for Maps.
        task.topActivity = new ComponentName(MAPS, MAPS + ".Main");
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // Stopping and restarting listening stands in for closing and reopening the shade. The
        // next click must pick up maps, not the notes of the first click.
        tile.onStopListening();
        tile.onStartListening();
        click(tile);
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MAPS, started.getStringExtra("pkg_name"));

        // Running the started intent as a real activity lets the PIN be typed into it.
        CheckPasswordActivity check = Robolectric.buildActivity(CheckPasswordActivity.class, started).setup().get();
        UnlockScreens.type(check, "1234");
        // The right PIN turns the global switch on and marks maps as passed for the user id the
        // intent carried. It also shows the enable toast, logs an event with key_fast_switch set
        // to 1, and closes the check.
        assertTrue(AppProtectDataManager.isEncryptEnabled());
        assertTrue(OPlusAccessControlManager.getInstance().isEncryptPass(MAPS, started.getIntExtra("user_id", 0)));
        assertEquals(app.getString(R.string.privacy_app_lock_toast_enable_lock), ShadowToast.getTextOfLatestToast());
        assertTrue(OplusTrack.getEvents().stream().anyMatch(e -> "1".equals(e.data.get("key_fast_switch"))));
        assertTrue(check.isFinishing());
    }

    @Test
    public void clickWithoutPasswordAsksSettingsForOne() throws Exception {
        // No password was set in this test, so the click goes to ExchangePasswordActivity. That
        // activity hands off to the system settings screen for choosing one and finishes.
        click(bind());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExchangePasswordActivity.class.getName(), started.getComponent().getClassName());
        ExchangePasswordActivity exchange = Robolectric.buildActivity(ExchangePasswordActivity.class, started).setup().get();
        assertEquals("com.oplus.settings.privacy.ChooseGenericPrivacy",
                shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void tileFollowsTheSwitchAndIsUnavailableUnderTheKeyguard() throws Exception {
        bind();
        assertEquals(Tile.STATE_INACTIVE, state());
        assertEquals(app.getString(R.string.privacy_app_lock_name), service.getQsTile().getLabel());
        // The tile only picks up the changed switch and keyguard on a refresh, which the
        // USER_PRESENT broadcast triggers.
        AppProtectDataManager.setEncryptEnabled(app, true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        // Under a locked, secure keyguard the tile is unavailable even though the switch is on.
        assertEquals(Tile.STATE_UNAVAILABLE, state());
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the keyguard unlocks, the next refresh shows the switch's real state, active.
        assertEquals(Tile.STATE_ACTIVE, state());
    }
}
