/*
 * Reads platform window and navigation state: the window manager service through
 * WindowManagerGlobal, and the secure navigation_mode setting for gesture navigation.
 */
package app.safecenter.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.IWindowManager;
import android.view.WindowManagerGlobal;

public class ScreenHelper {
    public static IWindowManager getWindowManager() {
        return WindowManagerGlobal.getWindowManagerService();
    }

    /** Navigation mode 2 is the platform's gesture navigation. */
    public static boolean isGestureNavigation(Context context) {
        // An unset setting reads as 0, so it counts as not gesture.
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2;
    }

    /** With gesture navigation the content can reach under the thin navigation bar. */
    public static boolean supportsEdgeToEdge(Context context) {
        return isGestureNavigation(context);
    }
}
