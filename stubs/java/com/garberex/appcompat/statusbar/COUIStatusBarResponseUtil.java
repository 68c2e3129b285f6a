/*
 * Stand-in for the UI library's status-bar tap helper: while the activity is resumed, the system
 * UI's status-bar tap broadcast (ACTION_STATUS_BAR_CLICKED) reaches the listener.
 */
package com.garberex.appcompat.statusbar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class COUIStatusBarResponseUtil {
    public static final String ACTION_STATUS_BAR_CLICKED = "com.garberex.appcompat.action.STATUS_BAR_CLICKED";

    public interface StatusBarClickListener {
        void onStatusBarClicked();
    }

    private final Activity activity;
    private StatusBarClickListener listener;
    private boolean registered;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                listener.onStatusBarClicked();
            }
        }
    };

    public COUIStatusBarResponseUtil(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarClickListener(StatusBarClickListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        if (!registered) {
            activity.registerReceiver(receiver, new IntentFilter(ACTION_STATUS_BAR_CLICKED), Context.RECEIVER_EXPORTED);
            registered = true;
        }
    }

    public void onPause() {
        if (registered) {
            activity.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
