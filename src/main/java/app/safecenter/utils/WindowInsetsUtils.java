/*
 * Works out the display density and the status-bar height. getDefaultDisplayContext asks
 * getDefaultDisplayDensity for display 0 and builds a context whose configuration carries that
 * density. Only a copy of the configuration is changed, so the given context's configuration stays
 * as it was.
 */
package app.safecenter.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.RemoteException;

import com.oplus.wrapper.os.SystemProperties;

import app.log2.SafeCenterLog;

public class WindowInsetsUtils {

    public static Context getDefaultDisplayContext(Context context) {
        if (context == null) {
            SafeCenterLog.logWarning("WindowInsetsUtil", "getDefaultDisplayContext context = null");
            return null;
        }
        int density = WindowInsetsUtils.getDefaultDisplayDensity(0);
        Configuration configuration = context.getResources().getConfiguration();
        configuration = new Configuration(configuration);
        configuration.densityDpi = density;
        return context.createConfigurationContext(configuration);
    }

    /**
     * Tries a persistent system property first, then the window manager's initial density for
     * displayId, and finally 480; -1 marks each failed step.
     */
    public static int getDefaultDisplayDensity(int displayId) {
        int density;
        try {
            density = SystemProperties.getInt("persist.sys.display.density", -1);
        } catch (Exception exception) {
            SafeCenterLog.logErrorTagged("WindowInsetsUtil", "getInitialDisplayDensity error0: " + exception.getMessage());
            density = -1;
        }
        if (density == -1) {
            try {
                density = ScreenHelper.getWindowManager().getInitialDisplayDensity(displayId);
            } catch (RemoteException remoteException) {
                SafeCenterLog.logDebug("WindowInsetsUtil", "getInitialDisplayDensity error: " + remoteException.getMessage());
            }
        }
        if (density == -1) {
            SafeCenterLog.logWarning("WindowInsetsUtil", "getDefaultDisplayDensity: densityDpi = -1");
            density = 480;
        }
        return density;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, which gives height 0;
        // otherwise the dimension is converted to whole pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
