/*
 * Stand-in for the backup SDK's restore plugin: backup files are opened read-only unless a mode
 * says otherwise.
 */
package com.oplus.backup.sdk.component.plugin;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;

public abstract class RestorePlugin extends AbstractPlugin {
    public abstract void onRestore(Bundle params);

    public FileDescriptor getFileDescriptor(String path) {
        return open(path, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public FileDescriptor getFileDescriptor(String path, int mode) {
        return open(path, mode);
    }
}
