/*
 * Stand-in for the UI library's window width class: Compact below 600dp, Medium below 840dp.
 */
package com.garberex.component.responsiveui.window;

public enum WindowWidthSizeClass {
    Compact, Medium, Expanded
}
