/*
 * Gathers the auto-start and associate-start lists for backup, and reads or writes such lists as
 * one-entry-per-line UTF-8 text through OplusSettings config storage. A lazily created singleton
 * keeps one Context. loadStartupBackupData fills six caller-owned lists from a single
 * content-provider call. getDataFromColorSettings reads a config file into trimmed lines, and
 * getAssociateCheckList uses it to list every installed package missing from the whitelist file.
 * The static saveDataToColorSettings writes a list back the same way; the constants ending in
 * _Restore are paths under /startup/, the others bare file names.
 */
package com.oplus.safecenter.backup;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.oplus.settings.OplusSettings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import app.log2.SafeCenterLog;

public class StartupBackupUtils {

    /**
     * Config path read by getAssociateCheckList; packages listed here are left out of its result.
     */
    public static final String ASSOCIATE_STARTUP_WHITE_FILE = "/startup/associate_startup_whitelist.txt";
    private static final String STARTUP_PROVIDER_AUTHORITY = "com.oplus.startup.provider";
    /**
     * Method name passed to ContentProviderClient.call; the returned Bundle is read by the six
     * BACKUP_ keys below.
     */
    private static final String METHOD_GET_STARTUP_BACKUP_DATA = "getStartupBackupData";

    public static final String ASSOCIATE_CHECK_BACKUP_FILE = "ass_check.txt";

    public static final String ASSOCIATE_CHECK_BACKUP_FILE_Restore = "/startup/ass_check.txt";
    public static final String ASSOCIATE_FIXED_BACKUP_FILE = "ass_fixed.txt";

    public static final String ASSOCIATE_FIXED_BACKUP_FILE_Restore = "/startup/ass_fixed.txt";
    public static final String ASSOCIATE_WHITE_BACKUP_FILE = "ass_allow.txt";

    public static final String ASSOCIATE_WHITE_BACKUP_FILE_Restore = "/startup/ass_allow.txt";
    public static final String AUTOSTART_USERMODIFIED_BACKUP_FILE = "bootfixed.txt";

    public static final String AUTOSTART_USERMODIFIED_BACKUP_FILE_Restore = "/startup/auto_fixed.txt";
    public static final String AUTOSTART_DENIED_BACKUP_FILE = "bootoption.txt";

    public static final String AUTOSTART_DENIED_BACKUP_FILE_Restore = "/startup/auto_option.txt";
    public static final String AUTOSTART_ALLOWED_BACKUP_FILE = "bootallow.txt";

    public static final String AUTOSTART_ALLOWED_BACKUP_FILE_Restore = "/startup/auto_allow.txt";
    /**
     * Bundle keys of the provider reply, each copied into one output list of
     * loadStartupBackupData.
     */
    private static final String BACKUP_AUTO_START_ALLOW = "backup_auto_start_allow";
    private static final String BACKUP_AUTO_START_DENY = "backup_auto_start_deny";
    private static final String BACKUP_AUTO_START_USER_FIXED = "backup_auto_start_user_fixed";
    private static final String BACKUP_ASSOCIATE_START_ALLOW = "backup_associate_start_allow";
    private static final String BACKUP_ASSOCIATE_START_DENY = "backup_associate_start_deny";
    private static final String BACKUP_ASSOCIATE_START_USER_FIXED = "backup_associate_start_user_fixed";
    public static final String ACTION_RESTORE_BROADCAST = "oplus.intent.action.UPDATERESTOREFILE";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile StartupBackupUtils sStartupBackupUtils;
    private static final String TAG = "StartupBackupUtils";
    private Context mContext;

    private StartupBackupUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Only the first caller's Context is stored; contexts passed on later calls are ignored.
     */
    public static StartupBackupUtils getInstance(Context context) {
        if (sStartupBackupUtils == null) {
            synchronized (StartupBackupUtils.class) {
                if (sStartupBackupUtils == null) {
                    sStartupBackupUtils = new StartupBackupUtils(context);
                }
            }
        }
        return sStartupBackupUtils;
    }

    /**
     * Appends to the given lists and never clears them. The lists gain nothing on a null argument,
     * a missing provider, a null reply or an exception before the first addAll. A key missing from
     * the reply gives a null list, and addAll then throws for standard lists. The catch only logs
     * it, so lists filled before that key keep their entries.
     */
    public void loadStartupBackupData(List<String> autoStartAllow, List<String> autoStartDeny, List<String> autoStartUserFixed
            , List<String> associateStartAllow, List<String> associateStartDeny
            , List<String> associateStartUserFixed) {
        // All six are checked before the call so no list is left unfilled just because a later
        // target was null.
        if (autoStartAllow == null || autoStartDeny == null || autoStartUserFixed == null
                || associateStartAllow == null || associateStartDeny == null || associateStartUserFixed == null) {
            Log.d(TAG, "loadStartupBackupData failed for null list");
            return;
        }
        ContentProviderClient cp = null;
        try {
            // An unstable client lets a crash of the provider's process reach this code as an
            // exception, which the catch below logs.
            cp = mContext.getContentResolver().acquireUnstableContentProviderClient(STARTUP_PROVIDER_AUTHORITY);
            if (cp != null) {
                Bundle bundleArg = new Bundle();
                Bundle res = cp.call(METHOD_GET_STARTUP_BACKUP_DATA, null, bundleArg);
                if (res != null) {
                    autoStartAllow.addAll(res.getStringArrayList(BACKUP_AUTO_START_ALLOW));
                    autoStartDeny.addAll(res.getStringArrayList(BACKUP_AUTO_START_DENY));
                    autoStartUserFixed.addAll(res.getStringArrayList(BACKUP_AUTO_START_USER_FIXED));
                    associateStartAllow.addAll(res.getStringArrayList(BACKUP_ASSOCIATE_START_ALLOW));
                    associateStartDeny.addAll(res.getStringArrayList(BACKUP_ASSOCIATE_START_DENY));
                    associateStartUserFixed.addAll(res.getStringArrayList(BACKUP_ASSOCIATE_START_USER_FIXED));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "loadStartupBackupData failed.");
        } finally {
            if (cp != null) {
                cp.close();
            }
        }
    }

    /**
     * Writes each entry followed by a newline through OplusSettings.writeConfig with mode 0. A
     * null path, null data or empty data returns before opening the file, so an empty list never
     * replaces existing content. Failures are logged, not thrown.
     */
    public static void saveDataToColorSettings(Context context, String filePath, List<String> data) {

        if (data == null || data.isEmpty() || filePath == null) {

            SafeCenterLog.logWarning("StartupBackupUtils", "saveDataToColorSettings, invalid args, data=" + data);

            return;

        }

        BufferedWriter bufferedWriter = null;

        OutputStreamWriter outputStreamWriter = null;

        OutputStream outputStream = null;

        try {

            outputStream = OplusSettings.writeConfig(context, filePath, 0);

            outputStreamWriter = new OutputStreamWriter(outputStream, "utf-8");

            bufferedWriter = new BufferedWriter(outputStreamWriter);

            for (String temp : data) {

                bufferedWriter.write(temp);

                bufferedWriter.newLine();

            }

            // Pushes buffered text to the config stream before the finally block closes it.
            bufferedWriter.flush();

        } catch (Exception e) {

            SafeCenterLog.logErrorTagged("StartupBackupUtils", "saveDataToColorSettings, error:" + e.toString());

        } finally {

            try {

                // Closed from outer wrapper to inner stream; if one close throws, the remaining
                // closes are skipped and only a stack trace is printed.
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }


            } catch (Exception e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Keeps installed packages not in the whitelist. Example: installed a, b, c with whitelist [b]
     * gives [a, c]. If the whitelist cannot be read, it comes back empty and every installed
     * package is returned.
     */
    public List<String> getAssociateCheckList() {
        List<String> associateStartCheckList = new ArrayList<>();
        List<String> whiteList = getDataFromColorSettings(mContext, ASSOCIATE_STARTUP_WHITE_FILE);
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> installedList = pm.getInstalledPackages(0);
        for (PackageInfo info : installedList) {
            // Trimmed to match the whitelist entries, which getDataFromColorSettings also trims.
            String pkgName = info.packageName.trim();
            if (!whiteList.contains(pkgName)) {
                associateStartCheckList.add(pkgName);
            }
        }

        return associateStartCheckList;

    }

    /**
     * Returns a new list each time; a null context or path yields an empty list without touching
     * storage.
     */
    public ArrayList<String> getDataFromColorSettings(Context context, String filePath) {

        ArrayList<String> list = new ArrayList<>();

        if (context == null || filePath == null) {

            SafeCenterLog.logWarning("StartupManager", "getDataFromColorSettings, invalid args, context=" + context + ", filePath=" + filePath);

            return list;

        }

        InputStream inputStream = null;

        InputStreamReader inputStreamReader = null;

        BufferedReader bufferedReader = null;

        try {

            inputStream = OplusSettings.readConfig(context, filePath, 0);

            inputStreamReader = new InputStreamReader(inputStream, "utf-8");

            bufferedReader = new BufferedReader(inputStreamReader);

            String line;

            while ((line = bufferedReader.readLine()) != null) {

                // Only zero-length lines are skipped. A line of spaces passes this test and is
                // stored as an empty string after trimming. Example: lines "a", "", " b " give [a,
                // b].
                if (!TextUtils.isEmpty(line)) {

                    list.add(line.trim());

                }

            }

        } catch (Exception e) {

            // Drops lines read before the failure, so callers get either the whole file or an
            // empty list.
            list.clear();

            SafeCenterLog.logErrorTagged("StartupManager", "getDataFromColorSettings, error:" + e.toString());

        } finally {

            try {

                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (Exception e) {

                e.printStackTrace();

            }

        }

        return list;

    }


}
