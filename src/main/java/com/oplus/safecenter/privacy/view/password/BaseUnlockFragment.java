/*
 * Shared base for the unlock fragments. In onCreate it keeps the host activity and the target
 * class name from the arguments, and keeps the host as a reset listener when it implements one. It
 * also gives subclasses helpers to go back, report a successful check, and launch the emergency
 * dialer.
 */
package com.oplus.safecenter.privacy.view.password;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.lock.PasswordLockManager;
import app.protect.util.NewAppEncryptLog;
import app.safecenter.utils.WindowInsetsUtils;
import app.protect.util.DeviceUtils;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.safecenter.privacy.R;

@SuppressLint("NewApi")
public abstract class BaseUnlockFragment extends BaseResizeFragment {

    /**
     * 通过此变量监听外部结果
     */
    private PasswordLockManager.ResetListener hostCallback;

    /**
     * parent activity
     */
    protected Activity hostActivity;

    /**
     * target activity or fragment
     */
    protected String targetClassName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            targetClassName = args.getString("extra_target_class_name");
        }

        if (hostActivity instanceof PasswordLockManager.ResetListener) {
            this.hostCallback = (PasswordLockManager.ResetListener) hostActivity;
        }
    }

    @Override
    protected void setupToolbar(COUIToolbar toolbar) {
        // In multi-window mode no Cancel menu is added at all.
        if (!DeviceUtils.isInMultiWindow(getActivity())) {
            toolbar.inflateMenu(R.menu.privacy_single_item_menu);
            toolbar.setOnMenuItemClickListener(
                    new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.menu_cancel) {
                                navigateBack();
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * Adds a blank view as tall as the status bar at index 0 of the app bar, so it sits above the
     * toolbar. That view is returned as the hideable view.
     */
    @Override
    protected View findHideableView(View view) {
        ViewGroup appBarLayout = view.findViewById(R.id.appbar_layout);
        int heightPadding = WindowInsetsUtils.getStatusBarHeight(context);
        View padding = new View(context);
        padding.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPadding));
        appBarLayout.addView(padding, 0, padding.getLayoutParams());
        return padding;
    }

    protected void navigateBack() {
        hostActivity.onBackPressed();
    }

    protected void notifyCheckSuccess() {
        NewAppEncryptLog.logDebug("BaseUnlockFragment", "onCheckedSuccess()");
        if (hostCallback != null) {
            hostCallback.onReset();
        }
    }

    /**
     * The host is finished only after startActivity returns. If no activity handles the action,
     * the error is logged and the host stays open.
     */
    protected void startEmergencyCall() {
        try {
            final Intent intent = new Intent("com.android.phone.EmergencyDialer.DIAL");
            intent.putExtra("open_from_app_protection", true);
            intent.setFlags(
                    (Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
            startActivity(intent);
            hostActivity.finish();
        } catch (ActivityNotFoundException e) {
            NewAppEncryptLog.logErrorWithTag("BaseUnlockFragment", "startEmergencyCall error = " + e.getMessage());
        }
    }
}
