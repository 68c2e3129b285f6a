/*
 * Stand-in for the Navi SDK's record of one plugin dependency: the library and how the plugin was
 * built against it ("compileOnly", "implementation", ...).
 */
package com.oplus.navi.internal;

public class PluginDependency {
    private final String mName;
    private final String mDependency;

    public PluginDependency(String name, String dependency) {
        mName = name;
        mDependency = dependency;
    }

    public String getName() {
        return mName;
    }

    public String getDependency() {
        return mDependency;
    }
}
