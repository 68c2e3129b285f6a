/*
 * Numeric keypad for the outer screen that exposes its right key's style as a public field.
 */
package com.oplus.safecenter.privacy.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garberex.appcompat.lockview.COUINumericKeyboard;

/**
 * The numeric keypad of the small outer screen; its right key deletes (mStyleRight).
 */
public class TinyCOUINumericKeyboard extends COUINumericKeyboard {
    public interface OnClickItemListener extends COUINumericKeyboard.OnClickItemListener {
    }

    /**
     * Initialised after the superclass constructor, so it holds mDeleteStyle's object as it was
     * then and does not follow any later reassignment.
     */
    public SideStyle mStyleRight = mDeleteStyle;

    public TinyCOUINumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
