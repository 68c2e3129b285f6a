/*
 * Switch-with-divider preference that, after the base class binds its row, sets the end-side
 * padding of the switch_layout container to the search_bar_offset2 dimension. It chooses the left
 * or right padding slot from the layout direction.
 */
package com.oplus.safecenter.privacy.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.preference.PreferenceViewHolder;

import app.protect.util.DeviceUtils;

import com.garberex.appcompat.preference.COUISwitchWithDividerPreference;
import com.oplus.safecenter.privacy.R;

public class AppProtectSwitchWithDividerPreference extends COUISwitchWithDividerPreference {
    public AppProtectSwitchWithDividerPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The lookup can return null when the bound layout has no switch_layout view, so the
        // padding is changed only when the view exists.
        LinearLayout switchLayout = (LinearLayout) holder.findViewById(R.id.switch_layout);
        if (switchLayout != null) {
            int endOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.search_bar_offset2);
            if (DeviceUtils.isRtlLayout()) {
                // setPadding takes absolute left, top, right and bottom values, so in
                // right-to-left layout the end offset goes into the left slot.
                switchLayout.setPadding(endOffset, switchLayout.getPaddingTop(), switchLayout.getPaddingStart(), switchLayout.getPaddingBottom());
            } else {
                switchLayout.setPadding(switchLayout.getPaddingStart(), switchLayout.getPaddingTop(), endOffset, switchLayout.getPaddingBottom());
            }
        }
    }

    public AppProtectSwitchWithDividerPreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
