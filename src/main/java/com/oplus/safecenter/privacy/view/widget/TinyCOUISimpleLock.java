/*
 * PIN dot indicator for the outer screen; it adds nothing to COUISimpleLock but the constructor.
 */
package com.oplus.safecenter.privacy.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garberex.appcompat.lockview.COUISimpleLock;

/**
 * The PIN dots of the small outer screen.
 */
public class TinyCOUISimpleLock extends COUISimpleLock {
    public TinyCOUISimpleLock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
