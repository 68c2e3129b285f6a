/*
 * Stand-in for the Navi SDK's Uri converter, which hands plugin Uris to the host provider manager.
 */
package com.oplus.navi.internal;

public final class UriConverter {
    private static volatile PluginContentProviderManager sDelegate;

    private UriConverter() {
    }

    public static void setUriParseDelegate(PluginContentProviderManager delegate) {
        sDelegate = delegate;
    }
}
