/*
 * Switch preference that keeps the holder from its latest bind, so other code can reach the row's
 * views through getViewHolder.
 */
package com.oplus.safecenter.privacy.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import com.garberex.appcompat.preference.COUISwitchPreference;

public class HighLightSwitchPreference extends COUISwitchPreference {

    /**
     * Null until onBindViewHolder first runs, and after that the holder passed to the most recent
     * bind.
     */
    private PreferenceViewHolder viewHolder;

    public HighLightSwitchPreference(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public PreferenceViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Stored after super returns, so callers see a holder whose views the base class has
        // already bound.
        this.viewHolder = holder;
    }

    public HighLightSwitchPreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public HighLightSwitchPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HighLightSwitchPreference(Context context) {
        super(context);
    }
}
