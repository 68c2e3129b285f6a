/*
 * Stand-in for the UI library's jump preference: a preference row that opens another screen.
 */
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

public class COUIJumpPreference extends COUIPreference {
    public COUIJumpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
