/*
 * Stand-in for the vendor's settings-search base provider: the platform's SearchIndexablesProvider,
 * which checks the manifest entry and answers the index queries.
 */
package com.oplus.settingslib.provider;

import android.provider.SearchIndexablesProvider;

public abstract class OplusSearchIndexablesProvider extends SearchIndexablesProvider {
}
