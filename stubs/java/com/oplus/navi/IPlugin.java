/*
 * Stand-in for the Navi SDK's plugin entry interface.
 */
package com.oplus.navi;

import android.content.Context;

public interface IPlugin {
    void onCreate(Context host, Context plugin);

    void onDestroy();
}
