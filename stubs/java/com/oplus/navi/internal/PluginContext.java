/*
 * Stand-in for the Navi SDK's plugin context: the host context seen through the plugin's class
 * loader and file.
 */
package com.oplus.navi.internal;

import android.content.Context;
import android.content.ContextWrapper;

import com.oplus.navi.ILoadedApk;

public class PluginContext extends ContextWrapper {
    private final String mApkPath;
    private final ClassLoader mClassLoader;
    private final ILoadedApk mLoadedApk;

    public PluginContext(Context base, String apkPath, ClassLoader classLoader, ILoadedApk loadedApk) {
        super(base);
        mApkPath = apkPath;
        mClassLoader = classLoader;
        mLoadedApk = loadedApk;
    }

    @Override
    public ClassLoader getClassLoader() {
        return mClassLoader;
    }

    @Override
    public String getPackageCodePath() {
        return mApkPath;
    }

    public ILoadedApk getLoadedApk() {
        return mLoadedApk;
    }
}
