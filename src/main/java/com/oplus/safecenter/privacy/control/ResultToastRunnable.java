/*
 * Shows a long toast for the resource id that OpenFolderTask chose, using that task's context, on
 * the main looper where the task posts it.
 */
package com.oplus.safecenter.privacy.control;

import android.widget.Toast;

class ResultToastRunnable implements Runnable {
    final OpenFolderTask owner;
    final int toastRes;

    ResultToastRunnable(OpenFolderTask owner, int toastRes) {
        this.owner = owner;
        this.toastRes = toastRes;
    }

    @Override
    public void run() {
        Toast.makeText(owner.context, toastRes, Toast.LENGTH_LONG).show();
    }
}
