/*
 * Asks a system content provider for a count of optional permissions, either for one package or,
 * with the argument "all", across all packages. Each call acquires a client for providerUri,
 * invokes the provider method "getOptPermissionNum" and reads the int stored under "result",
 * closing the client in finally. An unavailable provider, a missing result key or a
 * RemoteException all give 0.
 */
package app.safecenter.utils;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

public class PermissionUtils {
    public static final Uri providerUri;

    public static int getOptPermissionNum(Context context, String packageName) {
        // An unstable client keeps the caller's process alive if the provider's process dies; null
        // means the provider could not be found.
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(providerUri);
        if (client == null) {
            return 0;
        }
        int count = 0;
        try {
            Bundle bundle = client.call("getOptPermissionNum", packageName, new Bundle());
            if (bundle != null && bundle.containsKey("result")) {
                count = bundle.getInt("result");
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        } finally {
            client.close();
        }
        return count;
    }

    public static int getAllOptPermissionNum(Context context) {
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(providerUri);
        if (client == null) {
            return 0;
        }
        int count = 0;
        try {
            Bundle bundle = client.call("getOptPermissionNum", "all", new Bundle());
            if (bundle != null && bundle.containsKey("result")) {
                count = bundle.getInt("result");
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        } finally {
            client.close();
        }
        return count;
    }

    static {
        providerUri = Uri.parse("content://com.oplusos.provider.PermissionProvider");
    }
}
