/*
 * Tests the about screen for app lock opened with type 1: which introduction preferences it shows,
 * the animation at the top, the version at the bottom, and the hardware entry that appears only
 * when the device reports a StrongBox keystore.
 */
package app.lock.about;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.view.AboutAppLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tall screen lets the list lay out every row, so the last child read below is the version
 * row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class AboutAppLockFragmentTest {
    /**
     * Starts the activity with type 1 and runs the main looper so the fragment is attached, then
     * returns the fragment in the activity's container.
     */
    private AboutAppLockFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutAppLockActivity.class).putExtra("app_protect_type", 1);
        FragmentActivity activity = Robolectric.buildActivity(AboutAppLockActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (AboutAppLockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void aboutShowsTheAnimationAndVersionAndTheChipOnlyWhereThereIsOne() {
        AboutAppLockFragment about = open();
        assertNull(about.findPreference("key_introduce_hardware"));
        assertNotNull(about.findPreference("key_introduce_password"));
        RecyclerView list = about.getListView();
        assertTrue(list.getChildAt(0).findViewById(R.id.animation_view) instanceof LottieAnimationView);
        TextView version = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_version);
        assertTrue(version.getText().toString().endsWith(" 1.0"));

        // The first screen is left as it is; a new one is opened after the feature is declared, to
        // check that the hardware entry now appears.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE, true);
        assertNotNull(open().findPreference("key_introduce_hardware"));
    }
}
