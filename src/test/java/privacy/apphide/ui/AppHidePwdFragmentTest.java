/*
 * Types an access number on AppHideSetPwdActivity's keyboard, confirms it from the toolbar, and
 * follows the result into AppHidePwdDemoActivity. The next menu item stays disabled until the
 * number is closed with '#'. The demo activity is then set up, so a test broadcast carrying the
 * digits must lead to one SHOW_DEEP_PROTECT_APPS broadcast.
 */
package privacy.apphide.ui;

import static com.oplus.safecenter.privacy.control.Host.await;
import static com.oplus.safecenter.privacy.control.Host.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;
import com.oplus.safecenter.privacy.view.apphide.AppHidePwdDemoActivity;
import com.oplus.safecenter.privacy.view.apphide.AppHideSetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class AppHidePwdFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;

    /** Taps the keys of the screen's keyboard: "#" is its left key. */
    private void type(String keys) {
        ViewGroup keyboard = activity.findViewById(R.id.keyboard);
        for (char c : keys.toCharArray()) {
            // Keys sit in rows of three: '1' to '9' map to 0 to 8, '#' to 9 and '0' to 10. For
            // example, '#' is row 3, column 0, and '0' is row 3, column 1.
            int index = c == '#' ? 9 : c == '0' ? 10 : c - '1';
            ((ViewGroup) keyboard.getChildAt(index / 3)).getChildAt(index % 3).performClick();
        }
    }

    private boolean nextEnabled() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_next).isEnabled();
    }

    @Test
    public void anAccessNumberTypedOnTheScreenOpensTheHiddenApps() throws InterruptedException {
        PrivacyPasswordUtils.setPasswordForTest("1357", 131072);
        activity = Robolectric.buildActivity(AppHideSetPwdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(nextEnabled());
        // #12 has no closing '#', so it shows the end warning and keeps next disabled.
        type("#12");
        assertEquals(app.getString(R.string.privacy_deep_protect_input_passwd_warning_end),
                ((TextView) activity.findViewById(R.id.text_input_error)).getText().toString());
        assertFalse(nextEnabled());
        type("34#");
        assertTrue(nextEnabled());

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_next, 0);
        // Confirming returns result 201, finishes the activity and passes #1234# to the demo in
        // the key extra.
        assertEquals(201, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        Intent demo = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppHidePwdDemoActivity.class.getName(), demo.getComponent().getClassName());
        assertEquals("#1234#", demo.getStringExtra("key"));
        // The demo activity is set up before the broadcast it has to answer.
        Robolectric.buildActivity(AppHidePwdDemoActivity.class, demo).setup();

        // The broadcast carries the digits without the '#' marks, and await waits until the show
        // action has been sent exactly once.
        app.sendBroadcast(new Intent("com.oplus.engineer.OpenHideApp").putExtra("password", "1234"));
        await(() -> sent("oplus.intent.action.SHOW_DEEP_PROTECT_APPS") == 1);
    }
}
