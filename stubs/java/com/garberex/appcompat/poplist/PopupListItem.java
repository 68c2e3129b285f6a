/*
 * Stand-in for the UI library's popup list entry: an icon (resource or drawable), a title and an
 * optional sub-menu.
 */
package com.garberex.appcompat.poplist;

import android.graphics.drawable.Drawable;

import java.util.List;

public class PopupListItem {
    private final int mIconId;
    private final Drawable mIcon;
    private final String mTitle;
    private final List<PopupListItem> mSubArray;

    public PopupListItem(int iconId, Drawable icon, String title, List<PopupListItem> subArray) {
        mIconId = iconId;
        mIcon = icon;
        mTitle = title;
        mSubArray = subArray;
    }

    public int getIconId() {
        return mIconId;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean hasSubArray() {
        return mSubArray != null && !mSubArray.isEmpty();
    }

    public List<PopupListItem> getSubArray() {
        return mSubArray;
    }
}
