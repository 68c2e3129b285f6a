package app.safecenter.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.oplus.safecenter.common.R;

public class StatusBarUtils {
    /**
     * Full-width view as tall as the status bar. The height is 0 when the
     * system dimension cannot be found.
     */
    public static View createStatusBarPlaceholder(Context context) {
        int statusBarHeight = WindowInsetsUtils.getStatusBarHeight(context);
        View view = new View(context);
        view.setBackgroundColor(COUIContextUtil.getAttrColor(context, R.attr.couiColorBackground));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        return view;
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, the status and navigation bar colors set
        // below are not applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 9232 and 1296 differ in SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.setSystemUiVisibility(!activity.getResources().getBoolean(R.bool.is_status_white) ? 9232 : 1296);
        int backgroundAttr = R.attr.couiColorBackgroundWithCard;
        window.setStatusBarColor(COUIContextUtil.getAttrColor(activity, backgroundAttr));
        window.setNavigationBarColor(COUIContextUtil.getAttrColor(activity, backgroundAttr));
    }
}
