/*
 * Stand-in for the UI library's menu preference: an androidx ListPreference whose assignment (the
 * chosen entry shown on the row) is the summary.
 */
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class COUIMenuPreference extends ListPreference {
    public COUIMenuPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAssignment(String assignment) {
        setSummary(assignment);
    }
}
