/*
 * Starts AppProtectDataManager.initProtection on ThreadPoolUtils when MY_PACKAGE_REPLACED arrives,
 * guarded by the static sHasUpdatedNewVersion flag.
 */
package com.oplus.safecenter.privacy.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.protect.AppProtectDataManager;
import app.protect.util.NewAppEncryptLog;
import app.safecenter.utils.ThreadPoolUtils;

/**
 * After the app's own update, runs initProtection once per process, sharing the flag with
 * OTAUpdatedReceiver; a failed run clears it so a later broadcast retries.
 */
public class UpdateNewVersionReceiver extends BroadcastReceiver {
    public static boolean sHasUpdatedNewVersion = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction()) || sHasUpdatedNewVersion) {
            return;
        }
        // The flag is set before the task is queued, so a second broadcast that arrives while the
        // first run is in progress is ignored.
        sHasUpdatedNewVersion = true;
        // The task outlives onReceive, so it captures the application context rather than the
        // receiver's.
        final Context appContext = context.getApplicationContext();
        ThreadPoolUtils.execute(() -> {
            try {
                AppProtectDataManager.initProtection(appContext);
            } catch (Exception e) {
                NewAppEncryptLog.logErrorWithTag("UpdateNewVersionReceiver", "initProtection: " + e.getMessage());
                sHasUpdatedNewVersion = false;
            }
        });
    }
}
