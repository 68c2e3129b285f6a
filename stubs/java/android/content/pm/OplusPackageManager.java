/*
 * Stand-in for the vendor's package manager extension. An app left disabled until used is what
 * this host has of a frozen app: state 2 (frozen), otherwise 1. The device's lists of apps that
 * may not be uninstalled or hidden come from its configuration, which the host does not have.
 */
package android.content.pm;

import android.app.ActivityThread;
import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class OplusPackageManager {
    private final PackageManager packageManager;

    private OplusPackageManager(Context context) {
        packageManager = context.getPackageManager();
    }

    public OplusPackageManager() {
        this(ActivityThread.currentApplication());
    }

    /** The configured apps of the type (4: apps that may not be hidden); the host configures none. */
    public List<String> getUninstallableAppConfig(int type) {
        return new ArrayList<>();
    }

    public static OplusPackageManager getOplusPackageManager(Context context) {
        return new OplusPackageManager(context);
    }

    public int getOplusFreezePackageState(String packageName, int userId) throws RemoteException {
        try {
            return packageManager.getApplicationEnabledSetting(packageName)
                    == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED ? 2 : 1;
        } catch (IllegalArgumentException e) {
            throw new RemoteException(e.getMessage());
        }
    }
}
