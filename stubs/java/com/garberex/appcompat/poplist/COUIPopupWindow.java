/*
 * Stand-in for the UI library's popup window: a PopupWindow that can cast its shadow by window
 * elevation and be dismissed by a touch outside.
 */
package com.garberex.appcompat.poplist;

import android.content.Context;
import android.widget.PopupWindow;

import com.support.appcompat.R;

public class COUIPopupWindow extends PopupWindow {
    private final Context mContext;

    public COUIPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    public void setElevationInPopupwindow(boolean enable) {
        setElevation(enable ? mContext.getResources()
                .getDimensionPixelSize(R.dimen.support_shadow_size_level_three) : 0);
    }

    public void setDismissTouchOutside(boolean dismiss) {
        setOutsideTouchable(dismiss);
        setFocusable(dismiss);
    }
}
