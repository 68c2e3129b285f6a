/*
 * Stand-in for the Navi SDK's load result: the action and, on success, the plugin data.
 */
package com.oplus.navi.internal;

public class LoadResult {
    private final String mAction;
    private final PluginData mPluginData;

    public LoadResult(String action, PluginData pluginData) {
        mAction = action;
        mPluginData = pluginData;
    }

    public String getAction() {
        return mAction;
    }

    public PluginData getPluginData() {
        return mPluginData;
    }
}
