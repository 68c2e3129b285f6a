/*
 * Stand-in for the backup SDK's backup plugin: backup files are opened for writing.
 */
package com.oplus.backup.sdk.component.plugin;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;

public abstract class BackupPlugin extends AbstractPlugin {
    public abstract void onBackup(Bundle params);

    public FileDescriptor getFileDescriptor(String path) {
        return open(path, ParcelFileDescriptor.MODE_WRITE_ONLY);
    }
}
