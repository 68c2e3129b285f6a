/*
 * Shortens an activity title to the text after its last slash, so "Settings/Privacy" becomes
 * "Privacy"; a title without a slash is kept whole.
 */
package app.ui.window;

import android.app.Activity;
import android.util.Log;

public class TitleHelper {
    
    public static String lastPathSegment(String path) {
        String[] segments = path.split("\\/");
        return segments[segments.length - 1];
    }
    
    public static void applyShortTitle(Activity activity) {
        String fullTitle = activity.getTitle().toString();
        Log.d("TitleDelegate", "setTitle fullTitle:" + fullTitle);
        activity.setTitle(lastPathSegment(fullTitle));
    }

}
