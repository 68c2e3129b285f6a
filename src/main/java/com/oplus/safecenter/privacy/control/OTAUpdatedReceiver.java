/*
 * Re-runs AppProtectDataManager.initProtection in the background after an OTA or recovery update
 * succeeds. The static flag UpdateNewVersionReceiver.sHasUpdatedNewVersion, shared with that
 * receiver, keeps the work from repeating, and it is cleared again on failure so a later broadcast
 * retries.
 */
package com.oplus.safecenter.privacy.control;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import app.protect.AppProtectDataManager;
import app.protect.util.NewAppEncryptLog;

/**
 * BroadcastReceiver to receive OTA update successful event.
 */
public class OTAUpdatedReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint({"LongLogTag", "StaticFieldLeak"})
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        NewAppEncryptLog
                .logInfo("OTAUpdatedReceiver",
                        "onReceive action==" + action + " sHasUpdatedNewVersion=" + UpdateNewVersionReceiver.sHasUpdatedNewVersion);
        // The flag is checked and set on the receiving thread before the background work starts,
        // so a second broadcast that arrives while initialisation is still running is skipped.
        if ((TextUtils.equals(action, "oplus.intent.action.OPLUS_OTA_UPDATE_SUCCESSED")
                || TextUtils.equals(action, "oplus.intent.action.OPLUS_RECOVER_UPDATE_SUCCESSED"))
                && !UpdateNewVersionReceiver.sHasUpdatedNewVersion) {
            UpdateNewVersionReceiver.sHasUpdatedNewVersion = true;
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        AppProtectDataManager.initProtection(context);
                    } catch (Exception e) {
                        NewAppEncryptLog.logErrorWithTag("OTAUpdatedReceiver", "doInBackground: " + e.getMessage());
                        return false;
                    }
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    // The flag is cleared only on failure. Example: initProtection throws,
                    // doInBackground returns false, the flag becomes false, and the next success
                    // broadcast runs initialisation again.
                    if (!result) {
                        UpdateNewVersionReceiver.sHasUpdatedNewVersion = false;
                    }
                }
            }.execute();
        }
    }
}
