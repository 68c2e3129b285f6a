package app.safecenter.utils;

import android.view.IWindowManager;
import android.view.WindowManagerGlobal;

public class ScreenHelper {
    public static IWindowManager getWindowManager() {
        return WindowManagerGlobal.getWindowManagerService();
    }
}
