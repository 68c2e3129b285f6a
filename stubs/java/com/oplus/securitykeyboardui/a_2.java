/*
 * Stand-in for the secure keyboard's helper: while its keyboard is in use, the activity's system
 * input method stays hidden.
 */
package com.oplus.securitykeyboardui;

import android.app.Activity;
import android.view.WindowManager;

public class a_2 {
    public a_2(Activity activity, SecurityKeyboardView keyboardView, Object unused) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
}
