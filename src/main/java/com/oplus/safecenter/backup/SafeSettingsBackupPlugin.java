/*
 * Backs up safety settings through the backup SDK's plugin lifecycle. onCreate builds the XML
 * composer, and onPrepare derives the SafeCenter folder and encrypted XML path from the engine's
 * backup root. onBackup writes the composed XML to that path, then writes six text files of
 * startup entries, one entry per line. onCancel only sets a flag: the flag skips the XML step if
 * set before onBackup, and changes the onDestroy result from 1 to 3. Progress is reported as a
 * single item.
 */
package com.oplus.safecenter.backup;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.oplus.backup.sdk.common.host.BREngineConfig;
import com.oplus.backup.sdk.compat.DataSizeUtils;
import com.oplus.backup.sdk.component.BRPluginHandler;
import com.oplus.backup.sdk.component.plugin.BackupPlugin;
import com.oplus.backup.sdk.host.listener.ProgressHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.log2.SafeCenterLog;

public class SafeSettingsBackupPlugin extends BackupPlugin {
    private static final String TAG = "SafeSettingsBackupPlugin";
    private SafeXMLComposer mComposer;
    private Context mContext;
    private String mSafeBackupFile;
    private String mSafeDataRoot;
    /**
     * Set only by onCancel and never reset, so a cancelled instance stays cancelled.
     */
    private boolean mbCancel = false;

    /**
     * Writes each entry plus a newline, in UTF-8, to the descriptor the SDK gives for fileName; an
     * empty list writes nothing. Exceptions are printed and swallowed, so one failing file does
     * not stop the others.
     */
    private void doBackupFile(String fileName, List<String> fileList) {
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getFileDescriptor(fileName)), "UTF-8"));
            for (String perFile : fileList) {
                bw.write(perFile + "\n");
            }
            bw.flush();
            try {
                bw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "doBackupFile: " + e.getStackTrace().toString());
            if (bw != null) {
                try {
                    bw.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (bw != null) {
                try {
                    bw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Gets all six lists from one StartupBackupUtils call, then writes each to its own file. The
     * file names must match what SafeSettingsRestorePlugin reads; for example, bootallow.txt here
     * is restored into /startup/auto_allow.txt.
     */
    private void startupBackupData(String safeBackupRoot) {
        List<String> autoStartupList = new ArrayList<>();
        List<String> autoStartupOptionList = new ArrayList<>();
        List<String> autoStartupFixedList = new ArrayList<>();
        List<String> associateStartupList = new ArrayList<>();
        List<String> associateStartupCheckList = new ArrayList<>();
        List<String> associateStartupFixedList = new ArrayList<>();
        StartupBackupUtils.getInstance(this.mContext).loadStartupBackupData(autoStartupList, autoStartupOptionList, autoStartupFixedList, associateStartupList, associateStartupCheckList, associateStartupFixedList);
        doBackupFile(safeBackupRoot + File.separator + "bootallow.txt", autoStartupList);
        doBackupFile(safeBackupRoot + File.separator + "bootoption.txt", autoStartupOptionList);
        doBackupFile(safeBackupRoot + File.separator + "bootfixed.txt", autoStartupFixedList);
        doBackupFile(safeBackupRoot + File.separator + "ass_allow.txt", associateStartupList);
        doBackupFile(safeBackupRoot + File.separator + "ass_check.txt", associateStartupCheckList);
        doBackupFile(safeBackupRoot + File.separator + "ass_fixed.txt", associateStartupFixedList);
    }

    /**
     * Writes the whole array in one call. IOExceptions are printed and swallowed, so onBackup
     * still goes on to the startup files.
     */
    private void writeToFile(String fileName, byte[] data) {
        SafeCenterLog.logDebug(TAG, "writeToFile()");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(getFileDescriptor(fileName));
            fos.write(data, 0, data.length);
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
    }

    @Override
    public void onBackup(Bundle params) {
        SafeCenterLog.logDebug(TAG, "onBackup, start");
        // Composition starts before the cancel check. getXmlInputString reads the composed result,
        // and endCompose is reached only when not cancelled.
        if (this.mComposer != null) {
            this.mComposer.startCompose();
        }
        try {
            if (!this.mbCancel) {
                if (this.mComposer != null) {
                    String backupStr = this.mComposer.getXmlInputString();
                    // A null XML string skips the write but still ends composition.
                    if (backupStr != null) {
                        writeToFile(this.mSafeBackupFile, backupStr.getBytes(StandardCharsets.UTF_8));
                    }
                    this.mComposer.endCompose();
                }
            }
        } catch (Exception e) {
            // Failures while composing or writing are logged and do not stop the startup-list
            // backup below.
            SafeCenterLog.logErrorTagged(TAG, "onBackup, start");
        }
        // Runs whether or not the run was cancelled. It uses mSafeDataRoot from onPrepare; if
        // onPrepare has not run, the paths start with "null".
        startupBackupData(this.mSafeDataRoot);
        Bundle bundle = new Bundle();
        // Reports one of one completed even when a write failed.
        ProgressHelper.putMaxCount(bundle, 1);
        ProgressHelper.putCompletedCount(bundle, 1);
        getPluginHandler().updateProgress(bundle);
        SafeCenterLog.logDebug(TAG, "onBackup, end");
    }

    @Override
    public void onCancel(Bundle params) {
        SafeCenterLog.logDebug(TAG, "onCancel");
        this.mbCancel = true;
    }

    @Override
    public void onContinue(Bundle params) {
        SafeCenterLog.logDebug(TAG, "onContinue");
    }

    @Override
    public void onCreate(Context context, BRPluginHandler handler, BREngineConfig config) {
        SafeCenterLog.logDebug(TAG, "onCreate");
        this.mContext = context;
        this.mComposer = new SafeXMLComposer(this.mContext);
        super.onCreate(context, handler, config);
    }

    @Override
    public Bundle onDestroy(Bundle params) {
        SafeCenterLog.logDebug(TAG, "onDestroy");
        Bundle result = new Bundle();
        // Only mbCancel decides the code: a run whose writes failed still returns 1.
        ProgressHelper.putBRResult(result, this.mbCancel ? 3 : 1);
        ProgressHelper.putMaxCount(result, 1);
        ProgressHelper.putCompletedCount(result, 1);
        return result;
    }

    @Override
    public void onPause(Bundle params) {
        SafeCenterLog.logDebug(TAG, "onPause");
    }

    @Override
    public Bundle onPrepare(Bundle params) {
        SafeCenterLog.logDebug(TAG, "onPrepare");
        Bundle bundle = new Bundle();
        ProgressHelper.putMaxCount(bundle, 1);
        // Both paths come from the engine's backup root. For a root of /data/bk they become
        // /data/bk/SafeCenter and /data/bk/SafeCenter/safecenter_encrypt_backup.xml.
        this.mSafeDataRoot = getBREngineConfig().getBackupRootPath() + File.separator + SafeBackupUtil.SAFE_ROOT_FOLDER;
        this.mSafeBackupFile = this.mSafeDataRoot + File.separator + SafeBackupUtil.SAFE_ENCRYPT_BACKUP_FILE;
        SafeCenterLog.logDebug(TAG, "onPrepare, end");
        return bundle;
    }

    @Override
    public Bundle onPreview(Bundle params) {
        SafeCenterLog.logDebug(TAG, "onPreview");
        Bundle result = new Bundle();
        ProgressHelper.putMaxCount(result, 1);
        // The size is an SDK estimate for the fixed id 870 and a count of 1, not a measure of the
        // actual data.
        long size = DataSizeUtils.estimateSize(SafeBackupUtil.SAFE_BACKUP_ID, 1);
        ProgressHelper.putPreviewDataSize(result, size);
        return result;
    }
}
