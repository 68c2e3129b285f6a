/*
 * Tests static helpers of AppProtectManager against Robolectric's package manager. They build the
 * lock list from launchable apps and multi-app copies, read styled labels as plain text, and keep
 * the fingerprint and face unlock switches apart. The comparator's handling of empty names and the
 * accepted format of the access number are checked too. Each test sets up its own packages or
 * settings.
 */
package app.lock;

import static com.oplus.safecenter.privacy.control.Host.installLaunchable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.SpannableString;

import app.protect.AppCache;
import app.text.index.ChineseNameComparator;

import com.oplus.multiapp.OplusMultiAppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppProtectManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a list item with only its name set, which is all the comparator tests need.
     */
    private static AppProtectManager.AppItem item(String name) {
        AppProtectManager.AppItem item = new AppProtectManager.AppItem();
        item.setAppName(name);
        return item;
    }

    @Test
    public void lockListShowsLaunchableAppsPinyinFirst() {
        // The cache is a process-wide singleton, so clearing it first keeps apps from earlier
        // tests out of the list.
        AppCache.getInstance().clear();
        installLaunchable("com.example.wechat", "\u5fae\u4fe1");
        installLaunchable("com.example.wallet", "Wallet");
        installLaunchable("com.example.alipay", "\u652f\u4ed8\u5b9d");
        installLaunchable("com.example.aliyun", "\u963f\u91cc\u4e91");
        installLaunchable("com.example.apple", "Apple");
        // The settings package is installed as launchable but does not appear in the expected list
        // below.
        installLaunchable("com.android.settings", "Settings");
        // Registers a second copy of the wallet app, which shows up as its own row with its own
        // label suffix and name.
        OplusMultiAppManager.getInstance().addMultiApp("com.example.wallet", "Wallet 2");
        List<String> shown = new ArrayList<>();
        for (AppProtectManager.AppItem item : AppProtectManager.getLockItems(app)) {
            shown.add(item.getLabel() + " " + item.getAppName());
            assertNotNull(item.icon);
        }
        // Each label is the package name plus a suffix. The order comes from the comparator and
        // mixes Latin names with the others, and the two wallet rows sit side by side.
        assertEquals("[com.example.apple.-2 Apple, com.example.aliyun.-2 \u963f\u91cc\u4e91, com.example.wallet.-2 Wallet,"
                + " com.example.wallet.999 Wallet 2, com.example.wechat.-2 \u5fae\u4fe1, com.example.alipay.-2 \u652f\u4ed8\u5b9d]",
                shown.toString());
    }

    @Test
    public void styledAppLabelIsReadAsText() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.maps";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // The label is a SpannableString; String.equals needs a String, so the assertion passes
        // only if getAppLabel converts the label to text.
        info.applicationInfo.nonLocalizedLabel = new SpannableString("Maps");
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals("Maps", AppProtectManager.getAppLabel(app, "com.example.maps"));
    }

    @Test
    public void unlockSwitchesReadBackWhatTheirSettersWrote() {
        // The two switches are stored apart: turning one on leaves the other at its off default,
        // and turning fingerprint off after face on leaves face on.
        AppProtectManager.setFingerprintUnlockEnabled(app, true);
        assertTrue(AppProtectManager.isFingerprintUnlockEnabled(app));
        assertFalse(AppProtectManager.isFaceUnlockEnabled(app));
        AppProtectManager.setFaceUnlockEnabled(app, true);
        AppProtectManager.setFingerprintUnlockEnabled(app, false);
        assertTrue(AppProtectManager.isFaceUnlockEnabled(app));
        assertFalse(AppProtectManager.isFingerprintUnlockEnabled(app));
    }

    @Test
    public void twoEmptyNamesSortEqual() {
        // Two empty names compare equal, and an empty name sorts before a non-empty one.
        assertEquals(0, ChineseNameComparator.PINYIN_FIRST_COMPARATOR.compare(item(""), item("")));
        assertTrue(ChineseNameComparator.PINYIN_FIRST_COMPARATOR.compare(item(""), item("Apple")) < 0);
    }

    @Test
    public void accessNumberIsDigitsBetweenHashes() {
        // Accepted means one to sixteen digits between two hashes; the cases without hashes, with
        // no digits, with a letter, with a minus sign or with seventeen digits are rejected.
        assertTrue(AppProtectManager.isPasswordFormat("#1234#"));
        assertTrue(AppProtectManager.isPasswordFormat("#0#"));
        assertFalse(AppProtectManager.isPasswordFormat("1234"));
        assertFalse(AppProtectManager.isPasswordFormat("##"));
        assertFalse(AppProtectManager.isPasswordFormat("#12a4#"));
        assertFalse(AppProtectManager.isPasswordFormat("#-12#"));
        assertTrue(AppProtectManager.isPasswordFormat("#1234567890123456#"));
        assertFalse(AppProtectManager.isPasswordFormat("#12345678901234567#"));
    }
}
