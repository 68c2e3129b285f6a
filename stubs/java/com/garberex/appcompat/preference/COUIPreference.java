/*
 * Stand-in for the UI library's preference: the androidx Preference; its assignment (the value
 * shown on the row) is the summary, and drawDivider decides the divider under the row.
 */
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class COUIPreference extends Preference {
    public COUIPreference(Context context) {
        super(context);
    }

    public COUIPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAssignment(String assignment) {
        setSummary(assignment);
    }

    public boolean drawDivider() {
        return true;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        if (!drawDivider()) {
            holder.setDividerAllowedBelow(false);
        }
    }
}
