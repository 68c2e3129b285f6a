/*
 * Stand-in for the Navi SDK's loaded plugin: its entry object and its context.
 */
package com.oplus.navi.internal;

import android.content.Context;

import com.oplus.navi.IPlugin;

public class PluginData {
    private final IPlugin mPlugin;
    private final Context mContext;

    public PluginData(IPlugin plugin, Context context) {
        mPlugin = plugin;
        mContext = context;
    }

    public IPlugin getPlugin() {
        return mPlugin;
    }

    public Context getContext() {
        return mContext;
    }
}
