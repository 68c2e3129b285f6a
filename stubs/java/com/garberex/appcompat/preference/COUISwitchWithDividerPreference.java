/*
 * Stand-in for the UI library's switch preference with a divider before its switch: the switch
 * preference stand-in.
 */
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.support.appcompat.R;

public class COUISwitchWithDividerPreference extends COUISwitchPreference {
    public COUISwitchWithDividerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.coui_preference_widget_switch_with_divider);
    }

    public COUISwitchWithDividerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWidgetLayoutResource(R.layout.coui_preference_widget_switch_with_divider);
    }
}
