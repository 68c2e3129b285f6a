/*
 * Stand-in for the UI library's numeric keypad: four rows of keys (1-9, then left, 0, right) that
 * tell an OnClickItemListener which key was pressed while the keypad is enabled.
 */
package com.garberex.appcompat.lockview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class COUINumericKeyboard extends LinearLayout {
    public interface OnClickItemListener {
        void onClickLeft();

        void onClickNumber(int number);

        void onClickRight();
    }

    public static class SideStyle {
        private Drawable drawable;
        private String description;

        public static class Builder {
            private final SideStyle style = new SideStyle();

            public Builder drawable(Drawable drawable) {
                style.drawable = drawable;
                return this;
            }

            public Builder description(String description) {
                style.description = description;
                return this;
            }

            public SideStyle build() {
                return style;
            }
        }
    }

    public SideStyle mDeleteStyle = new SideStyle.Builder().description("\u232b").build();
    private final TextView[] keys = new TextView[12];
    private OnClickItemListener listener;

    public COUINumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int height = (int) (getResources().getDisplayMetrics().density * 56);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            addView(line, LayoutParams.MATCH_PARENT, height);
            for (int column = 0; column < 3; column++) {
                final int index = row * 3 + column;
                TextView key = new TextView(context);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(24);
                key.setText(index < 9 ? String.valueOf(index + 1) : index == 10 ? "0" : "");
                key.setOnClickListener(v -> onKey(index));
                line.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                keys[index] = key;
            }
        }
    }

    private void onKey(int index) {
        if (listener == null || !isEnabled()) {
            return;
        }
        if (index == 9) {
            listener.onClickLeft();
        } else if (index == 11) {
            listener.onClickRight();
        } else {
            listener.onClickNumber(index == 10 ? 0 : index + 1);
        }
    }

    public void setLeftStyle(SideStyle style) {
        applyStyle(keys[9], style);
    }

    public void setRightStyle(SideStyle style) {
        applyStyle(keys[11], style);
    }

    private static void applyStyle(TextView key, SideStyle style) {
        key.setText(style.drawable == null ? style.description : null);
        key.setContentDescription(style.description);
        key.setCompoundDrawablesRelativeWithIntrinsicBounds(null, style.drawable, null, null);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }
}
