/*
 * Stand-in for the UI library's footer preference: an empty row that keeps room below the last
 * preference.
 */
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class COUIPagerFooterPreference extends Preference {
    public COUIPagerFooterPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
