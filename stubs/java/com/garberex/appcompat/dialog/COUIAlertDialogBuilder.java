/*
 * Stand-in for the UI library's alert dialog builder: the appcompat AlertDialog builder, which
 * tells whether the display's real size is a small screen (under 600dp on its short side).
 */
package com.garberex.appcompat.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

public class COUIAlertDialogBuilder extends AlertDialog.Builder {
    public COUIAlertDialogBuilder(Context context) {
        super(context);
    }

    public COUIAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public boolean isSmallScreenBaseOnRealSize(Context context) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) < 600 * metrics.density;
    }
}
