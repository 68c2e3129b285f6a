/*
 * Stand-in for the Navi SDK's listener of plugin load results.
 */
package com.oplus.navi;

import android.content.Context;

public interface IPluginListener {
    void onPluginConnected(IPlugin plugin, Context pluginContext);

    void onPluginDisconnected(IPlugin plugin);

    void onPluginNotFound();
}
