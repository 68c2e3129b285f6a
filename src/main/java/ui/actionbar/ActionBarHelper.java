/*
 * Applies an activity's ActivityStyle settings: the translucent status flag at construction,
 * home-as-up and title shortening in setupActionBar, and finishing on the home item.
 */
package ui.actionbar;

import android.app.Activity;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

public class ActionBarHelper {


    private final Activity activity;
    private final ActivityStyle style;

    public ActionBarHelper(Activity activity) {
        this.activity = activity;
        // The activity must implement ActivityStyle, or this cast throws ClassCastException.
        this.style = (ActivityStyle) activity;

        if (style.getStatusBarMode() == 2) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setupActionBar(androidx.appcompat.app.AppCompatDelegate delegate) {
        ActionBar actionBar = delegate.getSupportActionBar();
        // Without an action bar only the up setting is skipped; title shortening still runs.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(style.isHomeAsUpEnabled());
        }
        if (style.shouldShortenTitle()) {
            TitleUtils.shortenTitle(activity);
        }
    }

    public void handleHomeClick(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
        }
    }
}
