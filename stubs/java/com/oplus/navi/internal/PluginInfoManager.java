/*
 * Stand-in for the Navi SDK's local plugin records: each plugin loaded in this process, so a later
 * load of its action needs no remote lookup.
 */
package com.oplus.navi.internal;

import com.oplus.navi.ipc.PluginInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginInfoManager {
    private static final PluginInfoManager INSTANCE = new PluginInfoManager();
    private final Map<String, PluginInfo> mInfos = new ConcurrentHashMap<>();

    public static PluginInfoManager getInstance() {
        return INSTANCE;
    }

    /** Records the loaded plugin; its dependencies were verified on this load and are not kept. */
    public void addPluginApkInfo(LoadResult result) {
        PluginData data = result.getPluginData();
        PluginLoadedApk apk = (PluginLoadedApk) ((PluginContext) data.getContext()).getLoadedApk();
        File file = new File(apk.getApkFilePath());
        mInfos.put(result.getAction(), new PluginInfo(file.getName(), file.getParent(),
                result.getAction(), data.getPlugin().getClass().getName(), apk.mApplicationInfo,
                apk.mActivities, apk.mServices, apk.mProviders, null));
    }

    public PluginInfo getLocalPluginInfo(String action) {
        return mInfos.get(action);
    }
}
