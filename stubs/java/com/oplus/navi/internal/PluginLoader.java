/*
 * Stand-in for the Navi SDK's plugin factory: instantiates the entry class.
 */
package com.oplus.navi.internal;

public final class PluginLoader {
    private PluginLoader() {
    }

    @SuppressWarnings("deprecation")
    public static PluginCompat getCompat(Class<?> entryClass)
            throws InstantiationException, IllegalAccessException {
        return new PluginCompat(entryClass.newInstance());
    }
}
