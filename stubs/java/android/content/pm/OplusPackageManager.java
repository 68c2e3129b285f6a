/*
 * Stand-in for the vendor's package manager extension. An app left disabled until used is what
 * this host has of a frozen app: state 2 (frozen), otherwise 1.
 */
package android.content.pm;

import android.content.Context;
import android.os.RemoteException;

public final class OplusPackageManager {
    private final PackageManager packageManager;

    private OplusPackageManager(Context context) {
        packageManager = context.getPackageManager();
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
