/*
 * Stand-in for the secure keyboard's key area: rows of character keys with shift, delete and done
 * keys, drawn by the app itself so no input method sees the text. Each key is sent to the
 * listener as (text, type): type 0 a character, 1 delete, 2 done.
 */
package com.oplus.securitykeyboardui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SecurityKeyboardView extends LinearLayout {
    public interface g_2 {
        void onKey(String text, int type);
    }

    private static final String[] ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "\u21e7zxcvbnm\u232b", "\u2713"};
    private g_2 listener;
    private boolean shifted;

    public SecurityKeyboardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int height = (int) (getResources().getDisplayMetrics().density * 44);
        for (String row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            addView(line, LayoutParams.MATCH_PARENT, height);
            for (char c : row.toCharArray()) {
                TextView key = new TextView(context);
                key.setGravity(Gravity.CENTER);
                key.setText(String.valueOf(c));
                key.setOnClickListener(v -> onKey(key));
                line.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    private void onKey(TextView key) {
        String text = key.getText().toString();
        if (text.equals("\u21e7")) {
            X(shifted ? 0 : 1, 0);
        } else if (listener != null) {
            int type = text.equals("\u232b") ? 1 : text.equals("\u2713") ? 2 : 0;
            listener.onKey(type == 0 ? text : "", type);
        }
    }

    public void setOnKeyboardCharListener(g_2 listener) {
        this.listener = listener;
    }

    /** Sets the letter case: 1 upper, anything else lower. */
    public void X(int shift, int unused) {
        shifted = shift == 1;
        for (int i = 1; i < getChildCount(); i++) {
            LinearLayout line = (LinearLayout) getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++) {
                TextView key = (TextView) line.getChildAt(j);
                String text = key.getText().toString();
                if (Character.isLetter(text.charAt(0))) {
                    key.setText(shifted ? text.toUpperCase() : text.toLowerCase());
                }
            }
        }
    }
}
