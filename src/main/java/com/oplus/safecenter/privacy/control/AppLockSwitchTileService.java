package com.oplus.safecenter.privacy.control;

import app.protect.AppProtectDataManager;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;

import android.app.OplusActivityManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.oplus.app.OplusAppInfo;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.view.ExchangePasswordActivity;
import com.oplus.safecenter.privacy.view.password.CheckPasswordActivity;

import java.util.List;

/**
 * Quick-settings tile for app lock whose state mirrors AppProtectDataManager.isEncryptEnabled. The
 * state is recomputed each time the tile starts listening, and whenever the user unlocks, through
 * an ACTION_USER_PRESENT receiver registered in onCreate and unregistered in onDestroy. While
 * TileService reports the device as secure or locked, the tile is shown as unavailable. A tap
 * flips the shown state and opens either the password check, with details of the top app attached,
 * or the password setup screen when no secure privacy password exists.
 */
public class AppLockSwitchTileService extends TileService {

    private UnlockScreenReceiver unlockScreenReceiver;

    @Override
    public void onClick() {
        super.onClick();
        Tile tile = getQsTile();
        if (tile != null) {
            int state = tile.getState();
            NewAppEncryptLog.logDebug("AppLockSwitchTileService", "onClick state: " + state);
            // The flip is visual only; the next refreshTileState resets the tile from the stored
            // setting. An unavailable tile is left as it is.
            if (state == Tile.STATE_INACTIVE) {
                updateTileState(Tile.STATE_ACTIVE);
            } else if (state == Tile.STATE_ACTIVE) {
                updateTileState(Tile.STATE_INACTIVE);
            }
        }
        Intent clickIntent;
        if (PrivacyPasswordHelper.isPasswordSecure(this)) {
            clickIntent = new Intent(this, CheckPasswordActivity.class);
            // This runs after the flip, so extras are attached only when the tile has just become
            // active. Example: an inactive tile is tapped, set active, and the top app's details
            // are added. An active tile is tapped, set inactive, and no extras are added.
            fillTileIntentExtras(clickIntent);
        } else {
            clickIntent = new Intent(this, ExchangePasswordActivity.class);
            clickIntent.setAction(TileService.ACTION_QS_TILE_PREFERENCES);
        }
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A fixed request code combined with FLAG_UPDATE_CURRENT reuses one PendingIntent slot,
        // and each tap replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        startActivityAndCollapse(pendingIntent);
    }

    private void fillTileIntentExtras(Intent clickIntent) {
        Tile tile = getQsTile();
        if (tile == null) {
            NewAppEncryptLog.logWarn("AppLockSwitchTileService", "getQsTile is null");
            return;
        }
        int state = tile.getState();
        if (state == Tile.STATE_ACTIVE) {
            OplusActivityManager activityManager = new OplusActivityManager();
            try {
                // The first entry of the top app list is taken as the app to act on. A null or
                // empty list leaves the intent without extras.
                List<OplusAppInfo> runningTasks = activityManager.getAllTopAppInfos();
                if (runningTasks != null && !runningTasks.isEmpty()) {
                    OplusAppInfo task = runningTasks.get(0);
                    String packageName = task.appInfo.packageName;
                    int windowMode = task.windowingMode;
                    int taskId = task.taskId;
                    // The user id defaults to the current user.
                    int user = AppProtectDataManager.currentUser;
                    // tasks of the cloned-app user have ids above this bound
                    if (taskId > 9990000) {
                        user = 999;
                    }
                    clickIntent.putExtra("pkg_name", packageName);
                    clickIntent.putExtra("window_mode", windowMode);
                    clickIntent.putExtra("user_id", user);
                    NewAppEncryptLog.logDebug("AppLockSwitchTileService", "buildData: pkg: " + packageName + ",taskId: " + taskId + ",windowMode: " + windowMode);
                }
            } catch (RemoteException remoteException) {
                NewAppEncryptLog.logErrorWithTag("AppLockSwitchTileService", "buildData: " + remoteException.getMessage());
            }
        }
    }

    private void updateTileState(int newState) {
        Tile tile = getQsTile();
        if (tile != null) {
            // The state is set only when it changes, but the label and updateTile are always
            // applied so the tile redraws.
            if (newState != tile.getState()) {
                tile.setState(newState);
            }
            tile.setLabel(getResources().getString(R.string.privacy_app_lock_name));
            tile.updateTile();
        }
    }

    private void refreshTileState() {
        // Unavailable takes priority over the encryption setting.
        if (isSecure() || isLocked()) {
            updateTileState(Tile.STATE_UNAVAILABLE);
        } else {
            int newState = AppProtectDataManager.isEncryptEnabled() ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE;
            updateTileState(newState);
        }
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        refreshTileState();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        unlockScreenReceiver = new UnlockScreenReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        registerReceiver(unlockScreenReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(unlockScreenReceiver);
    }

    public class UnlockScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Recomputes the tile after an unlock, so the locked-state check is evaluated again.
            if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
                refreshTileState();
            }
        }

    }
}
