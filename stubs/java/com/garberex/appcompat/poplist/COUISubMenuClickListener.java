/*
 * Stand-in for the UI library's sub-menu click callback.
 */
package com.garberex.appcompat.poplist;

import android.view.View;
import android.widget.AdapterView;

public interface COUISubMenuClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
