/*
 * Stand-in for the backup SDK's engine configuration: the folders the backup app backs up to and
 * restores from.
 */
package com.oplus.backup.sdk.common.host;

public class BREngineConfig {
    private final String mBackupRootPath;
    private final String mRestoreRootPath;

    public BREngineConfig(String backupRootPath, String restoreRootPath) {
        mBackupRootPath = backupRootPath;
        mRestoreRootPath = restoreRootPath;
    }

    public String getBackupRootPath() {
        return mBackupRootPath;
    }

    public String getRestoreRootPath() {
        return mRestoreRootPath;
    }
}
