/*
 * Stand-in for the backup SDK's plugin base: what the backup app gives a plugin on onCreate, the
 * lifecycle it drives, and the backup files a plugin opens by path.
 */
package com.oplus.backup.sdk.component.plugin;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.oplus.backup.sdk.common.host.BREngineConfig;
import com.oplus.backup.sdk.component.BRPluginHandler;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class AbstractPlugin {
    private BRPluginHandler mHandler;
    private BREngineConfig mConfig;

    public void onCreate(Context context, BRPluginHandler handler, BREngineConfig config) {
        mHandler = handler;
        mConfig = config;
    }

    public abstract Bundle onPrepare(Bundle params);

    public abstract Bundle onPreview(Bundle params);

    public abstract void onPause(Bundle params);

    public abstract void onContinue(Bundle params);

    public abstract void onCancel(Bundle params);

    public abstract Bundle onDestroy(Bundle params);

    public BRPluginHandler getPluginHandler() {
        return mHandler;
    }

    public BREngineConfig getBREngineConfig() {
        return mConfig;
    }

    /** Opens the file read-only for MODE_READ_ONLY, else for writing (made anew); null if it can't. */
    FileDescriptor open(String path, int mode) {
        try {
            File file = new File(path);
            if (mode == ParcelFileDescriptor.MODE_READ_ONLY) {
                return new FileInputStream(file).getFD();
            }
            file.getParentFile().mkdirs();
            return new FileOutputStream(file).getFD();
        } catch (IOException e) {
            return null;
        }
    }
}
