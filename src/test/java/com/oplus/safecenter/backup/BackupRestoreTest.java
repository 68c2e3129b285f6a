/*
 * Acts as an outside backup app toward the app's backup service. setUp registers a start-up
 * provider under its authority, installs three packages and stores a privacy password, two locked
 * apps, one hidden app and a numeric access code. plugin() finds the service through its action,
 * binds it and creates a backup or restore plugin that works in the temporary folder. The tests
 * check the files a backup writes, the result of a cancelled backup, a full restore after
 * clearData, and the parser on an older XML form. Every progress bundle the plugin reports is
 * collected in progress.
 */
package com.oplus.safecenter.backup;

import static com.oplus.safecenter.privacy.control.Host.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.lock.AppProtectManager;
import app.protect.AppProtectDataManager;
import app.protect.SafeProviderUris;
import app.protect.TestDbProvider;
import app.protect.util.Md5Utils;
import app.protect.util.SpUtils;

import com.oplus.backup.sdk.common.host.BREngineConfig;
import com.oplus.backup.sdk.component.BRPluginService;
import com.oplus.backup.sdk.component.plugin.AbstractPlugin;
import com.oplus.backup.sdk.component.plugin.BackupPlugin;
import com.oplus.backup.sdk.component.plugin.RestorePlugin;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * Installed in setUp; clearData unlocks and unhides each of them.
     */
    private static final String[] APPS = {"com.a", "com.b", "com.c"};
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled through progress::add, in the order the plugin reports.
     */
    private final List<Bundle> progress = new ArrayList<>();

    /** The start-up provider (outside the app): its backup lists, one app under each key. */
    public static class StartupProvider extends TestDbProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle lists = new Bundle();
            for (String key : new String[]{"allow", "deny", "user_fixed"}) {
                // Each key yields one list entry per kind: key "deny" gives
                // backup_auto_start_deny=[auto.deny] and backup_associate_start_deny=[ass.deny].
                lists.putStringArrayList("backup_auto_start_" + key, new ArrayList<>(List.of("auto." + key)));
                lists.putStringArrayList("backup_associate_start_" + key, new ArrayList<>(List.of("ass." + key)));
            }
            // Any other method gets null.
            return "getStartupBackupData".equals(method) ? lists : null;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(StartupProvider.class, "com.oplus.startup.provider");
        install(APPS);
        // The user's state: a privacy password, two apps locked, one hidden, access number 1234.
        PrivacyPasswordUtils.setPasswordForTest("1357", 1);
        AppProtectDataManager.setEncryptEnabled(app, true);
        AppProtectDataManager.setHideEnabled(true);
        AppProtectDataManager.addEncryptedApp("com.a");
        AppProtectDataManager.addEncryptedApp("com.b");
        AppProtectDataManager.hideApp("com.c", 1);
        // Only the MD5 digest of "1234" is stored. The backup XML must carry that same digest, and
        // after a restore checkPassword(app, "1234") must pass.
        AppProtectManager.saveDeepProtectPassword(app, Md5Utils.md5("1234"));
    }

    /** The backup app's part: finds the plugin service by its action, binds it and gets a plugin. */
    private AbstractPlugin plugin(String kind) throws Exception {
        // Restricting the intent to this package means only the app's own service can match. A
        // missing service makes resolveService return null and the next line throws.
        Intent intent = new Intent("com.oplus.backup.sdk.component.BRPluginService").setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        // The class is taken from the manifest entry that resolved, not named in the test.
        BRPluginService service = (BRPluginService) Robolectric.buildService(
                Class.forName(name).asSubclass(BRPluginService.class), intent).create().get();
        // Both config paths are the same folder, so a restore plugin reads what an earlier backup
        // in the same test wrote there.
        String root = folder.getRoot().getPath();
        // kind is "backup_plugin" or "restore_plugin", and the result is cast to the matching
        // plugin type by the callers.
        return ((BRPluginService.PluginBinder) service.onBind(intent)).createPlugin(kind, progress::add,
                new BREngineConfig(root, root));
    }

    private Bundle backup(boolean cancel) throws Exception {
        BackupPlugin plugin = (BackupPlugin) plugin("backup_plugin");
        // Calls follow the backup app's order: prepare, preview, optional cancel, backup, destroy.
        // The bundle from onDestroy carries br_result.
        plugin.onPrepare(new Bundle());
        // The seeded state gives the preview something to report, so the size must be positive.
        assertTrue(plugin.onPreview(new Bundle()).getLong("preview_data_size") > 0);
        if (cancel) {
            // The cancel comes before onBackup, so the backup runs already cancelled.
            plugin.onCancel(new Bundle());
        }
        plugin.onBackup(new Bundle());
        return plugin.onDestroy(new Bundle());
    }

    private String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    private Map<String, Integer> apps(String type) {
        return AppProtectDataManager.getAppInfos(app, type);
    }

    /** Clears the app's data, and the device's lock state as on a new phone. */
    private void clearData() {
        // A null selection deletes every settings row, including the stored access code.
        app.getContentResolver().delete(SafeProviderUris.settingsUri, null, null);
        for (String pkg : APPS) {
            AppProtectDataManager.removeEncryptedApp(pkg);
            // Unhides each app using the value -2. The restored keys below end in ".-2" as well.
            AppProtectDataManager.hideApp(pkg, -2);
        }
        AppProtectDataManager.setEncryptEnabled(app, false);
        AppProtectDataManager.setHideEnabled(false);
        // commit writes synchronously, so later reads in the same test see the file empty.
        app.getSharedPreferences("app_protect_sp_file", 0).edit().clear().commit();
    }

    @Test
    public void backupWritesTheLockedAndHiddenAppsAndTheStartupLists() throws Exception {
        assertEquals(1, backup(false).getInt("br_result"));
        // The first progress report says one item is done.
        assertEquals(1, progress.get(0).getInt("completed_count"));
        File dir = new File(folder.getRoot(), "SafeCenter");
        String xml = read(new File(dir, "safecenter_encrypt_backup.xml"));
        assertTrue(xml, xml.contains("<deep_protect_pwd>" + Md5Utils.md5("1234") + "</deep_protect_pwd>"));
        // com.b is written with type_encrypt and value 8, and com.c below with type_hide and value
        // 1, the value given to hideApp in setUp.
        assertTrue(xml, xml.contains("<app_version_R type=\"type_encrypt\" value=\"8\">com.b"));
        assertTrue(xml, xml.contains("<app_version_R type=\"type_hide\" value=\"1\">com.c"));
        // Each start-up list becomes one file with one entry per line: the auto-start allow list
        // goes to bootallow.txt and the associate user_fixed list to ass_fixed.txt.
        assertEquals("auto.allow\n", read(new File(dir, "bootallow.txt")));
        assertEquals("ass.user_fixed\n", read(new File(dir, "ass_fixed.txt")));
    }

    @Test
    public void cancelledBackupReportsCancelled() throws Exception {
        assertEquals(3, backup(true).getInt("br_result"));
    }

    @Test
    public void restoreAfterClearingDataBringsBackLocksHidingNumberAndStartupLists() throws Exception {
        backup(false);
        clearData();
        // Shows that the clearing worked, so the assertions after the restore can only pass
        // because of the restore.
        assertTrue(apps("type_encrypt").isEmpty());
        assertTrue(!AppProtectManager.checkPassword(app, "1234"));

        RestorePlugin plugin = (RestorePlugin) plugin("restore_plugin");
        plugin.onPrepare(new Bundle());
        plugin.onRestore(new Bundle());
        assertEquals(1, plugin.onDestroy(new Bundle()).getInt("br_result"));
        // Both apps locked in setUp come back with value 8, keyed by package plus ".-2".
        assertEquals(Map.of("com.a.-2", 8, "com.b.-2", 8), apps("type_encrypt"));
        assertEquals(Map.of("com.c.-2", 1), apps("type_hide"));
        assertTrue(AppProtectManager.checkPassword(app, "1234"));
        // Restoring also sets this flag in the app's preferences.
        assertTrue(SpUtils.isFlagSet(app, "key_need_restore_app_lock"));
        // Restored lists go under files/startup with their own names: the auto-start deny list
        // becomes auto_option.txt and the associate allow list becomes ass_allow.txt.
        assertEquals("auto.deny\n", read(new File(app.getFilesDir(), "startup/auto_option.txt")));
        assertEquals("ass.allow\n", read(new File(app.getFilesDir(), "startup/ass_allow.txt")));
        // The first broadcast the app sent is the update action checked here.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("oplus.intent.action.UPDATERESTOREFILE", sent.getAction());
    }

    @Test
    public void parserRestoresTheOldAppForm() throws Exception {
        clearData();
        File file = folder.newFile();
        // The older form describes an app through attributes (protected, protect_type,
        // show_notification, show_in_background) instead of app_version_R entries.
        Files.write(file.toPath(), ("<safecenter><encrypt><app protected=\"2\" protect_type=\"1\""
                + " show_notification=\"0\" show_in_background=\"1\">com.a</app></encrypt></safecenter>").getBytes());
        new SafeXMLParser(app, new FileInputStream(file).getFD()).startParse();
        // One older entry gives two records: locked with value 8 and hidden with value 5.
        assertEquals(Map.of("com.a.-2", 8), apps("type_encrypt"));
        assertEquals(Map.of("com.a.-2", 5), apps("type_hide"));
    }
}
