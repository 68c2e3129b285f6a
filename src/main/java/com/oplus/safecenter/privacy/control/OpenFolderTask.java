/*
 * Runs on a worker thread after the hidden-folder request is verified. When children mode or focus
 * mode is on, it posts a toast for that mode and notifies the protected apps. Otherwise it sends
 * the deep-protect broadcast, posts a toast if no apps are hidden, and records the click. Toasts
 * go through a Handler on the main looper because run() is not on the main thread. The context
 * field is read by the toast runnables.
 */
package com.oplus.safecenter.privacy.control;

import android.content.Context;
import android.os.Handler;

import app.lock.AppProtectManager;
import app.protect.AppProtectDataManager;
import app.protect.util.TrackUtils;

import com.oplus.safecenter.privacy.R;

class OpenFolderTask implements Runnable {

    final Context context;

    OpenFolderTask(DeepProtectReceiver deepProtectReceiver, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        boolean isChildrenModeOn = AppProtectManager.isChildrenModeOn(context);
        boolean isFocusModeOn = AppProtectManager.isFocusModeOn(context);
        if (isChildrenModeOn || isFocusModeOn) {
            // Children mode wins when both modes are on.
            int toastRes = isChildrenModeOn ? R.string.privacy_deep_protect_toast_kids_space : R.string.privacy_app_hide_toast_focus_mode_unsupport;
            new Handler(context.getMainLooper()).post(new ResultToastRunnable(this, toastRes));
            AppProtectManager.notifyContactsProtectApps(context);
        } else {
            AppProtectManager.sendDeepProtectAppsBroadcast(context);
            if (!AppProtectDataManager.hasHiddenApps()) {
                new Handler(context.getMainLooper()).post(new NoAppsToastRunnable(this));
            }
            TrackUtils.trackClick(context, "key_open_hide_folder");
        }
    }
}
