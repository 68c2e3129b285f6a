/*
 * Stand-in for the Navi SDK's loaded plugin file: its path, odex and native library folders, and
 * the components recorded for it.
 */
package com.oplus.navi.internal;

import android.content.pm.ApplicationInfo;

import com.oplus.navi.ILoadedApk;

import java.util.List;

public class PluginLoadedApk implements ILoadedApk {
    final String mApkFilePath;
    final String mOdexDir;
    final String mLibraryPath;
    final ApplicationInfo mApplicationInfo;
    String mAction;
    List<String> mActivities;
    List<String> mServices;
    List<String> mProviders;

    public PluginLoadedApk(String apkFilePath, String odexDir, String libraryPath,
            ApplicationInfo applicationInfo) {
        mApkFilePath = apkFilePath;
        mOdexDir = odexDir;
        mLibraryPath = libraryPath;
        mApplicationInfo = applicationInfo;
    }

    @Override
    public void setActionName(String action) {
        mAction = action;
    }

    @Override
    public void setActivities(List<String> activities) {
        mActivities = activities;
    }

    @Override
    public void setServices(List<String> services) {
        mServices = services;
    }

    @Override
    public void setProviders(List<String> providers) {
        mProviders = providers;
    }

    @Override
    public String getApkFilePath() {
        return mApkFilePath;
    }

    @Override
    public String toString() {
        return "PluginLoadedApk{" + mAction + ", " + mApkFilePath + ", lib=" + mLibraryPath + "}";
    }
}
