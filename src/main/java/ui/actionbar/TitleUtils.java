/*
 * Shortens an activity title to its last slash-separated segment, so "Settings/Privacy" becomes
 * "Privacy".
 */
package ui.actionbar;

import android.app.Activity;

public class TitleUtils {


    public static void shortenTitle(Activity activity) {
        String[] parts = activity.getTitle().toString().split("\\/");
        activity.setTitle(parts[parts.length - 1]);
    }
}
