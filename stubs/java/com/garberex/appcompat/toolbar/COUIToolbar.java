/*
 * Stand-in for the UI library's toolbar: an appcompat Toolbar whose title can be centred.
 */
package com.garberex.appcompat.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class COUIToolbar extends Toolbar {
    private boolean titleCenter;

    public COUIToolbar(Context context) {
        super(context);
    }

    public COUIToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsTitleCenterStyle(boolean center) {
        titleCenter = center;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!titleCenter) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView && android.text.TextUtils.equals(((TextView) getChildAt(i)).getText(), getTitle())) {
                TextView title = (TextView) getChildAt(i);
                title.setGravity(Gravity.CENTER);
                title.offsetLeftAndRight((getWidth() - title.getWidth()) / 2 - title.getLeft());
            }
        }
    }
}
