/*
 * Stand-in for the vendor's zoom-window (floating window) manager. The host has no zoom windows:
 * the activity starts in a task of its own with the options given.
 */
package com.oplus.zoomwindow;

import android.app.ActivityThread;
import android.content.Intent;
import android.os.Bundle;

public final class OplusZoomWindowManager {
    private static final OplusZoomWindowManager INSTANCE = new OplusZoomWindowManager();

    public static OplusZoomWindowManager getInstance() {
        return INSTANCE;
    }

    public void startZoomWindow(Intent intent, Bundle options, int userId, String callingPackage) {
        Intent zoomed = new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityThread.currentApplication().startActivity(zoomed, options);
    }
}
