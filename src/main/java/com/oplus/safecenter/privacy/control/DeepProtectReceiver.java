/*
 * Handles four broadcasts. An open-hidden-apps request is accepted only for the system user with a
 * secure privacy password, and is verified by a password extra or, where FeatureUtils.isRlmExp
 * holds, by a fingerprint id. Once verified, OpenFolderTask runs on a new thread. Package removals
 * from the clone user (suffix 999) or the current user update the hide and encryption records on
 * background threads, and they are skipped when the package is being replaced. Clearing the
 * launcher's data is forwarded to the launcher's own receiver.
 */
package com.oplus.safecenter.privacy.control;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.lock.AppProtectManager;
import app.protect.AppProtectDataManager;
import app.protect.util.DeviceUtils;
import app.protect.util.MultiAppUtils;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;
import app.safecenter.utils.IntentUtils;
import app.safecenter.utils.PackageUtils;
import feature.FeatureUtils;

/**
 * Broadcast receiver to receive the open deep protect folder event.
 */
public class DeepProtectReceiver extends BroadcastReceiver {
    private static final String TAG = "DeepProtectReceiver";

    @Override
    @SuppressLint("LongLogTag")
    public void onReceive(final Context context, final Intent intent) {
        if ("com.oplus.engineer.OpenHideApp".equals(intent.getAction())) {
            if (!DeviceUtils.isSystemUser()) {
                return;
            }
            if (!PrivacyPasswordHelper.isPasswordSecure(context)) {
                return;
            }
            // A password extra takes precedence: when it is present, the fingerprint path is not
            // tried, even if the password fails.
            boolean passVerify = false;
            final String password = IntentUtils.getStringExtra(intent, "password");
            if (password != null) {
                passVerify = AppProtectManager.checkPassword(context, password);
            } else if (FeatureUtils.isRlmExp()) {
                NewAppEncryptLog.logDebug(TAG, "open folder. rlm exp");
                //通过指纹密匙验证
                String fingerprintId = IntentUtils.getStringExtra(intent, "finger_print_id");
                if (fingerprintId != null) {
                    NewAppEncryptLog.logDebug(TAG, "open folder.by fingerprint");
                    // The pattern allows an optional minus and one to nine digits, so
                    // Integer.parseInt cannot overflow. Example: "123" is parsed and checked,
                    // while "12345678901" fails the match and is never parsed.
                    passVerify = fingerprintId.matches("-?\\d{1,9}") && AppProtectManager.containsFingerprintId(context, Integer.parseInt(fingerprintId));
                }
            }
            if (passVerify) {
                NewAppEncryptLog.logDebug(TAG, "open folder.");
                new Thread(new OpenFolderTask(this, context)).start();
            }
        } else if ("oplus.intent.action.MULTI_APP_PACKAGE_REMOVED".equals(intent.getAction())) {
            // The removed package name is the data URI's scheme-specific part.
            final String packageName = intent.getData()
                    .getSchemeSpecificPart();
            // EXTRA_REPLACING true means the package is being updated, so its records are left
            // alone.
            if (packageName != null && !IntentUtils.getBooleanExtra(intent, Intent.EXTRA_REPLACING, false)) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Uses the same user id 999 that the tile service assigns to clone tasks.
                        // The record updates run on a new thread, off the receiver's thread.
                        String clonePackageName = MultiAppUtils.appendSuffix(packageName,
                                999);
                        AppProtectDataManager.hideApp(clonePackageName, -2);
                        AppProtectDataManager.removeEncryptedApp(clonePackageName);
                        NewAppEncryptLog.logDebug(TAG, "multi remove " + PackageUtils.maskMiddle(packageName));
                    }
                }).start();
            }
        } else if ("oplus.intent.action.PACKAGE_REMOVED".equals(intent.getAction())) {
            final String packageName = intent.getData().getEncodedSchemeSpecificPart();
            if (packageName != null && !IntentUtils.getBooleanExtra(intent, Intent.EXTRA_REPLACING, false)) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Regular removals use the current user's suffix, so only that user's
                        // records are touched.
                        String userPackageName = MultiAppUtils.appendSuffix(packageName,
                                AppProtectDataManager.currentUser);
                        AppProtectDataManager.hideApp(userPackageName, -2);
                        AppProtectDataManager.removeEncryptedApp(userPackageName);
                        NewAppEncryptLog.logDebug(TAG, "remove " + PackageUtils.maskMiddle(packageName));
                    }
                }).start();
            }
        } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_DATA_CLEARED)) {
            // A Handler built with no looper binds to the receiving thread's looper, so the
            // runnable runs there after onReceive returns. The intent data is read inside the
            // runnable.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    String pkgName = intent.getData().getSchemeSpecificPart();
                    NewAppEncryptLog.logDebug(TAG, "receive action " + Intent.ACTION_PACKAGE_DATA_CLEARED + " pkgName:" + PackageUtils.maskMiddle(pkgName));
                    if (TextUtils.equals("com.android.launcher", pkgName)) {
                        Intent launcherClearData = new Intent("com.android.launcher.action.OPLUS_LAUNCHER_DATA_CLEARED");
                        launcherClearData.setComponent(new ComponentName("com.android.launcher", "com.android.launcher.LauncherDataClearedReceiver"));
                        // Only receivers holding the named permission get this broadcast, and the
                        // explicit component limits it to the launcher's receiver.
                        context.sendBroadcast(launcherClearData, "oplus.permission.OPLUS_COMPONENT_SAFE");
                    }
                }
            });
        }
    }
}
