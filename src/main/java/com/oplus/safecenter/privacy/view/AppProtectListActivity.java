/*
 * Picks its fragment once from the launch intent and places it in the content root. Back presses
 * go through an AppProtectListFragment before the activity handles them.
 */
package com.oplus.safecenter.privacy.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.lock.about.AppHideFragment;
import app.lock.about.AppLockFragment;
import app.protect.list.AppProtectListFragment;

/**
 * The app-lock list, the app's main screen: hosts AppLockFragment, or AppHideFragment (the hidden
 * apps) when extra app_protect_type is not 1, as AppProtectSettingActivity picks its page. Back
 * closes search first.
 */
public class AppProtectListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment, so replacing only on a first
        // create avoids a second copy.
        if (savedInstanceState == null) {
            // A missing extra gives 1.
            Fragment fragment = getIntent().getIntExtra("app_protect_type", 1) == 1 ? new AppLockFragment() : new AppHideFragment();
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // super runs when the fragment is of another kind, or when exitSearchMode returns false.
        if (!(fragment instanceof AppProtectListFragment) || !((AppProtectListFragment) fragment).exitSearchMode()) {
            super.onBackPressed();
        }
    }
}
