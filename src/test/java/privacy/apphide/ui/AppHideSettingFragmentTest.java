/*
 * Drives the app-hide settings screen under Robolectric, checking that its rows follow the stored
 * passwords and that the hide-all-notifications switch applies the hide bits. It opens
 * AppProtectSettingActivity with app_protect_type 2 and takes the AppHideSettingFragment hosted in
 * fragment_container. It then changes the stored passwords in steps, pausing and resuming the
 * activity after each one. Each step checks what the access-number row and the switch show, and
 * which screen a click starts.
 */
package privacy.apphide.ui;

import static com.oplus.safecenter.privacy.control.Host.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.lock.AppProtectManager;
import app.protect.AppProtectDataManager;
import app.protect.util.SpUtils;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;
import com.oplus.safecenter.privacy.view.AppProtectSettingActivity;
import com.oplus.safecenter.privacy.view.apphide.AppHideSetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppHideSettingFragmentTest {
    /**
     * Used both to build the launch intent and, through shadowOf, to read the activities the
     * fragment starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rowsFollowThePasswordsAndHideAllNotificationsAppliesTheBits() {
        // The package gets value 1 under type_hide_ignore_enable for the current user, and the end
        // of the test expects its type_hide entry to read 7.
        install("com.example.notes");
        OPlusAccessControlManager.getInstance().setAccessControlAppsInfo("type_hide_ignore_enable",
                Map.of("com.example.notes", 1), AppProtectDataManager.currentUser);

        Intent intent = new Intent(app, AppProtectSettingActivity.class).putExtra("app_protect_type", 2);
        ActivityController<AppProtectSettingActivity> controller = Robolectric.buildActivity(AppProtectSettingActivity.class, intent).setup();
        // Runs the work still queued on the main looper after setup, so the fragment and its
        // preferences exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AppHideSettingFragment fragment = (AppHideSettingFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Preference number = fragment.findPreference("change_access_number");
        TwoStatePreference hideAll = fragment.findPreference("key_hide_all_notification");
        // With no password stored yet, the access-number row is hidden and the switch is disabled.
        assertFalse(number.isVisible());
        assertFalse(hideAll.isEnabled());

        PrivacyPasswordUtils.setPasswordForTest("1357", 131072);
        // Pausing and resuming is what lets the fragment pick up the new password; the checks that
        // follow depend on that refresh.
        controller.pause().resume();
        assertTrue(number.isVisible());
        assertEquals(app.getString(R.string.privacy_deep_protect_set_passwd), number.getTitle());
        assertFalse(hideAll.isEnabled());
        number.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the read after the
        // modify-password click sees only that click's intent.
        assertEquals(AppHideSetPwdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once the deep-protect password is stored too, the row's title changes and the switch
        // becomes enabled.
        AppProtectManager.saveEncodedDeepProtectPassword(app, "#1234#");
        controller.pause().resume();
        assertEquals(app.getString(R.string.privacy_app_hide_change_access_number), number.getTitle());
        assertTrue(hideAll.isEnabled());
        // Clicking the switch is expected both to store the all-hidden flag and to rewrite the
        // package's type_hide value to 7.
        hideAll.performClick();
        assertTrue(SpUtils.isAllNotificationHidden(app));
        assertEquals(Integer.valueOf(7), OPlusAccessControlManager.getInstance()
                .getAccessControlAppsInfo("type_hide", AppProtectDataManager.currentUser).get("com.example.notes"));

        fragment.findPreference("app_protect_modify_privacy_password").performClick();
        Intent modify = shadowOf(app).getNextStartedActivity();
        // The modify-password row must hand off to the system settings package with this action
        // rather than open a screen of its own.
        assertEquals("oplus.intent.action.settings.PRIVACY_PWD_SETTINGS", modify.getAction());
        assertEquals("com.android.settings", modify.getPackage());
    }
}
