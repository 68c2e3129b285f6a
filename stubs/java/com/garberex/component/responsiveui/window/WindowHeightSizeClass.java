/*
 * Stand-in for the UI library's window height class: Compact below 480dp, Medium below 900dp.
 */
package com.garberex.component.responsiveui.window;

public enum WindowHeightSizeClass {
    Compact, Medium, Expanded
}
