/*
 * Stand-in for the backup SDK's plugin handler: the backup app's end that receives a plugin's
 * progress.
 */
package com.oplus.backup.sdk.component;

import android.os.Bundle;

public interface BRPluginHandler {
    void updateProgress(Bundle progress);
}
