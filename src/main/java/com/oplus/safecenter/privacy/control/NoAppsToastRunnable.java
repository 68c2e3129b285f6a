/*
 * Shows a long "no hidden apps" toast using the owning OpenFolderTask's context; that task posts
 * it to the main looper.
 */
package com.oplus.safecenter.privacy.control;

import android.widget.Toast;

import com.oplus.safecenter.privacy.R;

class NoAppsToastRunnable implements Runnable {
    final OpenFolderTask owner;

    NoAppsToastRunnable(OpenFolderTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.context, R.string.privacy_app_hide_no_hided_apps, Toast.LENGTH_LONG).show();
    }
}
