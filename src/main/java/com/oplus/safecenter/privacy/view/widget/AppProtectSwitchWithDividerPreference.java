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
        // The view is looked up by id and may be absent from this layout, so it is skipped when
        // null.
        LinearLayout linearLayout = (LinearLayout) holder.findViewById(R.id.switch_layout);
        if (linearLayout != null) {
            int dimensionPixelOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.search_bar_offset2);
            // The offset always goes on the end side, left in RTL and right in LTR, while the
            // current start padding is kept.
            if (DeviceUtils.isRtlLayout()) {
                linearLayout.setPadding(dimensionPixelOffset, linearLayout.getPaddingTop(), linearLayout.getPaddingStart(), linearLayout.getPaddingBottom());
            } else {
                linearLayout.setPadding(linearLayout.getPaddingStart(), linearLayout.getPaddingTop(), dimensionPixelOffset, linearLayout.getPaddingBottom());
            }
        }
    }

    public AppProtectSwitchWithDividerPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
