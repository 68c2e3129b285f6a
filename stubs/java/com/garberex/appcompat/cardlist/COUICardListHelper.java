/*
 * Stand-in for the UI library's card list helper: gives an item the card background of its
 * place in the group (1 first, 2 middle, 3 last, 4 alone), rounded at the group's outer corners.
 */
package com.garberex.appcompat.cardlist;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.garberex.appcompat.contextutil.COUIContextUtil;

public final class COUICardListHelper {
    private static final float RADIUS_DP = 16f;

    private COUICardListHelper() {
    }

    public static void setItemCardBackground(View view, int position) {
        float r = RADIUS_DP * view.getResources().getDisplayMetrics().density;
        float top = position == 1 || position == 4 ? r : 0f;
        float bottom = position == 3 || position == 4 ? r : 0f;
        GradientDrawable card = new GradientDrawable();
        card.setCornerRadii(new float[] {top, top, top, top, bottom, bottom, bottom, bottom});
        card.setColor(COUIContextUtil.getAttrColor(view.getContext(), android.R.attr.colorBackground));
        view.setBackground(card);
    }
}
