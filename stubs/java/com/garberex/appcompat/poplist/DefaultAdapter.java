/*
 * Stand-in for the UI library's popup list adapter: one text row per item, its icon at the start,
 * in the item text colour, and in the select colour while selected.
 */
package com.garberex.appcompat.poplist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class DefaultAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PopupListItem> mItems;
    private ColorStateList mItemTextColor;
    private int mSelectItemColor;

    public DefaultAdapter(Context context, List<PopupListItem> items) {
        mContext = context;
        mItems = items;
    }

    public void setItemTextColor(ColorStateList color) {
        mItemTextColor = color;
        notifyDataSetChanged();
    }

    public void setSelectItemColor(int color) {
        mSelectItemColor = color;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public PopupListItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setMinHeight((int) (48 * density));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        PopupListItem item = getItem(position);
        Drawable icon = item.getIcon() != null || item.getIconId() == 0 ? item.getIcon()
                : mContext.getDrawable(item.getIconId());
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        row.setText(item.getTitle());
        if (mItemTextColor != null) {
            row.setTextColor(mItemTextColor);
        }
        if (mSelectItemColor != 0) {
            row.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{mSelectItemColor, row.getCurrentTextColor()}));
        }
        return row;
    }
}
