package com.oplus.safecenter.privacy.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.lock.about.AppLockFragment;
import app.protect.list.AppProtectListFragment;

/**
 * The app-lock list, the app's main screen: hosts AppLockFragment. Back closes search first.
 */
public class AppProtectListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new AppLockFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(fragment instanceof AppProtectListFragment) || !((AppProtectListFragment) fragment).exitSearchMode()) {
            super.onBackPressed();
        }
    }
}
