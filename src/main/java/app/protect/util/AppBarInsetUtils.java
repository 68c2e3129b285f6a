/*
 * Styles an app bar for edge-to-edge layouts. It paints the card background color. Instead of
 * letting the system fit windows, it pads the bar's top by the status bar height each time insets
 * are dispatched.
 */
package app.protect.util;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.safecenter.privacy.R;

public class AppBarInsetUtils {
    
    // 给 AppBarLayout 设置背景色和顶部 Inset 适配
    public static void setupAppBar(Context context, AppBarLayout appBarLayout) {
        // 设置背景色
        appBarLayout.setBackgroundColor(
            COUIContextUtil.getAttrColor(context, R.attr.couiColorBackgroundWithCard));
        
        // 取消默认系统窗口适配
        appBarLayout.setFitsSystemWindows(false);
        
        // 动态调整顶部 padding
        appBarLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // getInsetsIgnoringVisibility uses the status bar height even while the bar is
                // hidden. Left, right and bottom padding are always set to 0.
                v.setPadding(0, insets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.statusBars()).top, 0, 0);
                return insets;
            }
        });
    }
}
