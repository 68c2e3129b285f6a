/*
 * Restores safety settings saved by the backup plugin. onCreate keeps the StartupBackupUtils
 * instance. onPrepare opens the encrypted XML in the restore root's SafeCenter folder for a parser
 * and records that folder. onRestore then runs the parser, saves three associate-start and three
 * auto-start lists into settings files, and sends a permission-guarded broadcast. onDestroy ends
 * parsing and returns 3 if onCancel was called, otherwise 1; progress is a single item.
 */
package com.oplus.safecenter.backup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.oplus.backup.sdk.common.host.BREngineConfig;
import com.oplus.backup.sdk.component.BRPluginHandler;
import com.oplus.backup.sdk.component.plugin.RestorePlugin;
import com.oplus.backup.sdk.host.listener.ProgressHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.log2.SafeCenterLog;

public class SafeSettingsRestorePlugin extends RestorePlugin {
    private static final String TAG = "SafeSettingsRestorePlugin";
    private Context mContext;
    private SafeXMLParser mParser;
    private StartupBackupUtils mStartupBackupUtils;
    /**
     * Set in onPrepare; both restore helpers build their input file paths from it.
     */
    private String mStartupRestoreDir;
    private boolean mbCancel = false;

    /**
     * Skipped when onCreate has not run, since mStartupBackupUtils is then null.
     */
    private void associateStartupRestore() {
        if (this.mStartupBackupUtils != null) {
            restoreAssociateStartFile(this.mStartupRestoreDir);
        }
    }

    private void autoStartupRestore() {
        if (this.mStartupBackupUtils != null) {
            restoreAutostartCfg(this.mStartupRestoreDir);
        }
    }

    /**
     * Reads the file line by line as UTF-8, skipping empty lines and trimming the rest. So "  a.b
     * " becomes "a.b", while a line of only spaces is kept as "". Any Exception, such as a null
     * descriptor for a missing file, is printed, and the lines read so far are returned. The
     * method never returns null.
     */
    private List<String> getFileList(String fileName) {
        List<String> list = new ArrayList<>();
        InputStream in = null;
        BufferedReader reader = null;
        try {
            in = new FileInputStream(getFileDescriptor(fileName, ParcelFileDescriptor.MODE_READ_ONLY));
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (!TextUtils.isEmpty(line)) {
                    list.add(line.trim());
                }
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
        return list;
    }

    /**
     * The associate-start files keep their names, moved under /startup/ in settings.
     */
    private void restoreAssociateStartFile(String safeRestoreDir) {
        List<String> allowList = getFileList(safeRestoreDir + File.separator + "ass_allow.txt");
        List<String> checkList = getFileList(safeRestoreDir + File.separator + "ass_check.txt");
        List<String> fixedList = getFileList(safeRestoreDir + File.separator + "ass_fixed.txt");
        StartupBackupUtils.saveDataToColorSettings(this.mContext, "/startup/ass_allow.txt", allowList);
        StartupBackupUtils.saveDataToColorSettings(this.mContext, "/startup/ass_check.txt", checkList);
        StartupBackupUtils.saveDataToColorSettings(this.mContext, "/startup/ass_fixed.txt", fixedList);
    }

    /**
     * The auto-start files are renamed on restore: bootallow becomes auto_allow, bootoption
     * becomes auto_option, and bootfixed becomes auto_fixed. These names must stay aligned with
     * the backup plugin's startupBackupData.
     */
    private void restoreAutostartCfg(String safeRestoreDir) {
        List<String> allowList = getFileList(safeRestoreDir + File.separator + "bootallow.txt");
        List<String> optionList = getFileList(safeRestoreDir + File.separator + "bootoption.txt");
        List<String> fixedList = getFileList(safeRestoreDir + File.separator + "bootfixed.txt");
        StartupBackupUtils.saveDataToColorSettings(this.mContext, "/startup/auto_allow.txt", allowList);
        StartupBackupUtils.saveDataToColorSettings(this.mContext, "/startup/auto_option.txt", optionList);
        StartupBackupUtils.saveDataToColorSettings(this.mContext, "/startup/auto_fixed.txt", fixedList);
    }

    @Override
    public void onCancel(Bundle params) {
        SafeCenterLog.logDebug(TAG, "onCancel");
        this.mbCancel = true;
    }

    @Override
    public void onContinue(Bundle params) {
    }

    @Override
    public void onCreate(Context context, BRPluginHandler handler, BREngineConfig config) {
        SafeCenterLog.logDebug(TAG, "onCreate");
        this.mContext = context;
        this.mStartupBackupUtils = StartupBackupUtils.getInstance(this.mContext);
        super.onCreate(context, handler, config);
    }

    @Override
    public Bundle onDestroy(Bundle params) {
        Bundle result = new Bundle();
        ProgressHelper.putBRResult(result, this.mbCancel ? 3 : 1);
        ProgressHelper.putMaxCount(result, 1);
        ProgressHelper.putCompletedCount(result, 1);
        // Runs whenever onPrepare created a parser, even if a cancelled onRestore never started
        // parsing.
        if (this.mParser != null) {
            this.mParser.endParse();
        }
        SafeCenterLog.logDebug(TAG, "onDestroy, result: " + result);
        return result;
    }

    @Override
    public void onPause(Bundle params) {
    }

    @Override
    public Bundle onPrepare(Bundle params) {
        BREngineConfig config = getBREngineConfig();
        // The part in parentheses is the SafeCenter folder, the same value stored in
        // mStartupRestoreDir below.
        String restoreFilePath = (config.getRestoreRootPath() + File.separator + SafeBackupUtil.SAFE_ROOT_FOLDER + File.separator) + SafeBackupUtil.SAFE_ENCRYPT_BACKUP_FILE;
        SafeCenterLog.logDebug(TAG, "onPrepare, restoreFilePath - " + restoreFilePath);
        FileDescriptor fileDescriptor = getFileDescriptor(restoreFilePath);
        // A null descriptor leaves mParser null. onRestore then skips the XML settings but still
        // restores the startup lists.
        if (fileDescriptor != null) {
            this.mParser = new SafeXMLParser(this.mContext, fileDescriptor);
        } else {
            SafeCenterLog.logErrorTagged(TAG, "onPrepare, restoreFile not exist!!!");
        }
        this.mStartupRestoreDir = config.getRestoreRootPath() + File.separator + SafeBackupUtil.SAFE_ROOT_FOLDER;
        Bundle preview = new Bundle();
        preview.putInt("max_count", 1);
        SafeCenterLog.logDebug(TAG, "onPrepare, end, preview: " + preview);
        return preview;
    }

    @Override
    public Bundle onPreview(Bundle params) {
        Bundle preview = new Bundle();
        preview.putInt("max_count", 1);
        return preview;
    }

    @Override
    public void onRestore(Bundle params) {
        SafeCenterLog.logDebug(TAG, "onRestore");
        // Cancellation is checked only here; if onCancel arrives mid-restore, the remaining steps
        // still run.
        if (!this.mbCancel) {
            if (this.mParser != null) {
                this.mParser.startParse();
            }
            // Associate-start lists are restored before auto-start lists, and both after the XML
            // settings.
            associateStartupRestore();
            autoStartupRestore();
            Intent intent = new Intent("oplus.intent.action.UPDATERESTOREFILE");
            // Only receivers holding the named permission get this broadcast, sent after the
            // restored files are saved.
            this.mContext.sendBroadcast(intent, "oplus.permission.OPLUS_COMPONENT_SAFE");
        }
        // Reports one of one completed, even for a cancelled restore.
        Bundle bundle = new Bundle();
        ProgressHelper.putMaxCount(bundle, 1);
        ProgressHelper.putCompletedCount(bundle, 1);
        getPluginHandler().updateProgress(bundle);
    }
}
