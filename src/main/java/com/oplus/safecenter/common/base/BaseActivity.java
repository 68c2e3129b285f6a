/*
 * Base activity that hands window and action-bar setup to an ActivityWindowDelegate and answers
 * that delegate's WindowConfig queries with fixed values. These are status-bar mode 1, home-as-up
 * enabled and a delegated title.
 */
package com.oplus.safecenter.common.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.garberex.appcompat.theme.COUIThemeOverlay;
import com.oplus.safecenter.common.R;

import app.ui.window.ActivityWindowDelegate;
import app.ui.window.WindowConfig;

public abstract class BaseActivity extends AppCompatActivity implements WindowConfig {

    private ActivityWindowDelegate featureDelegate = null;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Dereferences the delegate with no null check, so it must already exist when content is
        // set.
        this.featureDelegate.applyStatusBarMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the delegate exists before any later lifecycle callback
        // uses it.
        this.featureDelegate = new ActivityWindowDelegate(this);
        super.onCreate(savedInstanceState);
        COUIThemeOverlay.getInstance().applyThemeOverlays(this);
        // Applied after the theme overlays and before the action bar is set up from the AppCompat
        // delegate.
        setTheme(R.style.DarkForceStyle);
        this.featureDelegate.setupActionBar(getDelegate());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delegate sees every item first; the superclass result is returned either way.
        this.featureDelegate.onHomeItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getStatusBarMode() {
        return 1;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean isTitleDelegated() {
        return true;
    }
}
