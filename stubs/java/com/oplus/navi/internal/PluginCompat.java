/*
 * Stand-in for the Navi SDK's wrapper of a plugin entry object. An entry that does not implement
 * this SDK's IPlugin is a legacy one, which this stand-in cannot run: it gives no plugin.
 */
package com.oplus.navi.internal;

import com.oplus.navi.IPlugin;

public class PluginCompat {
    private final Object mEntry;

    PluginCompat(Object entry) {
        mEntry = entry;
    }

    public IPlugin getPlugin() {
        return isLegacy() ? null : (IPlugin) mEntry;
    }

    public boolean isLegacy() {
        return !(mEntry instanceof IPlugin);
    }
}
