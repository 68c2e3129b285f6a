/*
 * Sets status bar styling for an activity, but only for mode 1, on API 20 and up, and when the ROM
 * version code is 0 or at least 6. In that case it lets the window draw the status bar background
 * and ORs an extra flag into the decor view's system UI visibility, keeping the existing bits.
 */
package app.ui.window;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import app.safecenter.utils.RomVersionUtils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class StatusBarHelper {
    
    public static void applyStatusBarStyle(Activity activity, int mode) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return;
        }
        
        int romVersion = RomVersionUtils.getRomVersionCode();
        
        if ((romVersion < 6 && romVersion != 0) || mode != 1) {
            return;
        }
        
        View decorView = activity.getWindow().getDecorView();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
        }
    }

}
