/*
 * Stand-in for the UI library's animated search view: an appcompat SearchView and a cancel button
 * in a row. Placed behind a toolbar, it stays hidden (and its menu item shows an icon) until
 * showInToolBar, which lays it over the toolbar's title and menu item until hideInToolBar.
 */
package com.garberex.appcompat.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

public class COUISearchViewAnimate extends LinearLayout {
    private final SearchView searchView;
    private final Button functionalButton;
    private Toolbar toolbar;
    private MenuItem menuItem;
    private CharSequence toolbarTitle;
    private boolean itemVisible;

    public COUISearchViewAnimate(Context context) {
        this(context, null);
    }

    public COUISearchViewAnimate(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchView = new SearchView(context);
        searchView.setIconifiedByDefault(false);
        addView(searchView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        functionalButton = new Button(context);
        functionalButton.setText(android.R.string.cancel);
        functionalButton.setVisibility(GONE);
        addView(functionalButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setQueryHint(CharSequence hint) {
        searchView.setQueryHint(hint);
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public View getFunctionalButton() {
        return functionalButton;
    }

    public void setAtBehindToolBar(Toolbar toolbar, int gravity, MenuItem menuItem) {
        this.toolbar = toolbar;
        this.menuItem = menuItem;
        menuItem.setActionView(null);
        setVisibility(GONE);
        toolbar.addView(this, new Toolbar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public void showInToolBar() {
        toolbarTitle = toolbar.getTitle();
        toolbar.setTitle(null);
        itemVisible = menuItem.isVisible();
        menuItem.setVisible(false);
        setVisibility(VISIBLE);
        functionalButton.setVisibility(VISIBLE);
        searchView.requestFocus();
    }

    public void hideInToolBar() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        setVisibility(GONE);
        functionalButton.setVisibility(GONE);
        toolbar.setTitle(toolbarTitle);
        menuItem.setVisible(itemVisible);
    }
}
