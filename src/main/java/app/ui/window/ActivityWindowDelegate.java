/*
 * Applies window settings that the activity declares by implementing WindowConfig. It sets a
 * translucent status bar for mode 2 at construction and applies StatusBarHelper's style on
 * request. Once the action bar exists it sets the up button and shortened title, and it finishes
 * the activity when the home item is chosen.
 */
package app.ui.window;

import android.app.Activity;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

public class ActivityWindowDelegate {

    private final Activity activity;
    private final WindowConfig config;
    
    public ActivityWindowDelegate(Activity activity) {
        this.activity = activity;
        // The activity must implement WindowConfig, or this cast throws ClassCastException.
        this.config = (WindowConfig) activity;
        
        if (config.getStatusBarMode() == 2) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    
    public void applyStatusBarMode() {
        StatusBarHelper.applyStatusBarStyle(activity, config.getStatusBarMode());
    }
    
    public void setupActionBar(androidx.appcompat.app.AppCompatDelegate delegate) {
        ActionBar actionBar = delegate.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(config.isHomeAsUpEnabled());
        }

        if (config.isTitleDelegated()) {
            TitleHelper.applyShortTitle(activity);
        }
    }
    
    public void onHomeItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
        }
    }

}
