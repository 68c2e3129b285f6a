/*
 * Stand-in for the secure keyboard's panel: a top bar above a SecurityKeyboardView.
 */
package com.oplus.securitykeyboardui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class COUIKeyboardView extends LinearLayout {
    private final View topView;
    private final SecurityKeyboardView keyboardView;
    private a_2 keyboardHelper;

    public COUIKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topView = new View(context);
        keyboardView = new SecurityKeyboardView(context);
        addView(topView, LayoutParams.MATCH_PARENT, (int) (getResources().getDisplayMetrics().density * 40));
        addView(keyboardView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public View getTopView() {
        return topView;
    }

    public SecurityKeyboardView getKeyboardView() {
        return keyboardView;
    }

    public void setKeyboardHelper(a_2 helper) {
        keyboardHelper = helper;
    }
}
