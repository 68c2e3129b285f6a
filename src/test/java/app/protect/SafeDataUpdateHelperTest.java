/*
 * Tests that rule updates from the ROM-update provider are imported into the access-control
 * service once for each version. A fake provider serves an update row with its XML; the helper is
 * run and the three lists it imports are read back. Setup records which data folders were missing
 * so teardown removes only files and folders the test made.
 */
package app.protect;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.oplus.app.OPlusAccessControlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SafeDataUpdateHelperTest {
    /**
     * Listed parent first; the last entry is the folder the helper writes its files into.
     */
    private static final String[] DIRS = {"/data", "/data/oplus", "/data/oplus/os", "/data/oplus/os/safecenter"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<File> made = new ArrayList<>();
    private TestDbProvider romUpdate;

    @Before
    public void setUp() {
        // Registers the in-memory provider under the ROM-update authority, so the helper's queries
        // reach it.
        romUpdate = TestDbProvider.register("com.oplus.romupdate.provider.db");
        for (String dir : DIRS) {
            if (!new File(dir).exists()) {
                // Missing folders are added at the front, so teardown deletes the deepest one
                // first; a folder can only be deleted once empty.
                made.add(0, new File(dir));
            }
        }
    }

    // The helper keeps its lists in the device's data folder: what this test made there goes.
    @After
    public void tearDown() {
        for (String name : new String[]{"filter", "hide", "advice", "motor_down_delay"}) {
            new File(DIRS[3], name + "_app_protect_data_update.txt").delete();
        }
        new File(DIRS[3], "app_protect_rus_config.xml").delete();
        made.forEach(File::delete);
    }

    private void offer(int version, String filter, String hide, String ignore) {
        // Inserts one update row whose filter name the helper looks for; the version appears both
        // in the column and inside the XML.
        romUpdate.put("update_list", "filtername", "safe_appprotectdataupdatekey_list", "version", version, "xml",
                "<filter-conf><version>" + version + "</version><encrypt_filter_activity_Q att=\"" + filter
                        + "\"/><encrypt_hide_activity_Q att=\"" + hide + "\"/><ignore_switch_app_activity_Q att=\""
                        + ignore + "\"/></filter-conf>");
    }

    @Test
    public void importsTheRomUpdateListsOncePerVersion() {
        offer(3, "com.example.a.LoginActivity", "com.example.b", "com.example.c");
        SafeDataUpdateHelper.updateRUSProtectedData(app, true);
        OPlusAccessControlManager service = OPlusAccessControlManager.getInstance();
        // List 0 holds the filter activities, list 1 the hide entries and list 2 the ignore-switch
        // entries.
        assertEquals(Arrays.asList("com.example.a.LoginActivity"), service.getRusList(0));
        assertEquals(Arrays.asList("com.example.b"), service.getRusList(1));
        assertEquals(Arrays.asList("com.example.c"), service.getRusList(2));
        // The old row is removed and a new row with the same version but different lists is
        // offered.
        romUpdate.delete(Uri.parse("content://com.oplus.romupdate.provider.db/update_list"), null, null);
        offer(3, "com.example.d.MainActivity", "com.example.e", "com.example.f");
        SafeDataUpdateHelper.updateRUSProtectedData(app, true);
        // The lists stay as before, so an already imported version is not imported again.
        assertEquals(Arrays.asList("com.example.b"), service.getRusList(1));
        assertEquals(Arrays.asList("com.example.c"), service.getRusList(2));
    }
}
