/*
 * Stand-in for the Navi SDK's host provider bookkeeping: the host's application id gives the
 * authority of the provider that plugins' provider calls go through.
 */
package com.oplus.navi.internal;

public final class PluginContentProviderManager {
    private static final PluginContentProviderManager INSTANCE = new PluginContentProviderManager();
    private volatile String mApplicationId;

    public static PluginContentProviderManager getInstance() {
        return INSTANCE;
    }

    public void setApplicationId(String applicationId) {
        mApplicationId = applicationId;
    }

    /** A full content Uri, e.g. "content://com.example.navi.host". */
    public String getHostContentProviderAuthority() {
        return "content://" + mApplicationId + ".navi.host";
    }
}
