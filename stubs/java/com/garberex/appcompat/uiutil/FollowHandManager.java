/*
 * Stand-in for the UI library's popup placement helper. init records, in the anchor's window, the
 * anchor, the decor view, the window's place on screen and the click point: the anchor's centre,
 * or its top-left corner moved by the given (negated) offset when one is set. The boundaries are
 * the limit rect (the decor view rect when unset) inside the margins.
 */
package com.garberex.appcompat.uiutil;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class FollowHandManager {
    private static final Rect ANCHOR = new Rect();
    private static final Rect DECOR = new Rect();
    private static final Rect MARGIN = new Rect();
    private static final int[] WINDOW_ON_SCREEN = new int[2];
    private static Rect sLimit;
    private static boolean sOffsetSet;
    private static int sClickX;
    private static int sClickY;

    private FollowHandManager() {
    }

    public static void init(View anchor, int offsetX, int offsetY) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        ANCHOR.set(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        View root = anchor.getRootView();
        root.getLocationInWindow(location);
        DECOR.set(location[0], location[1], location[0] + root.getWidth(), location[1] + root.getHeight());
        root.getLocationOnScreen(WINDOW_ON_SCREEN);
        sLimit = null;
        MARGIN.setEmpty();
        sOffsetSet = offsetX != 0 || offsetY != 0;
        sClickX = sOffsetSet ? ANCHOR.left - offsetX : ANCHOR.centerX();
        sClickY = sOffsetSet ? ANCHOR.top - offsetY : ANCHOR.centerY();
    }

    public static void setMargin(Rect margin) {
        MARGIN.set(margin);
    }

    public static void setLimitRectInWindow(Rect limit) {
        sLimit = limit;
    }

    public static Rect getLimitRectInWindow() {
        return sLimit;
    }

    public static Rect getDecorViewRectInWindow() {
        return DECOR;
    }

    public static Rect getAnchorRectInWindow() {
        return ANCHOR;
    }

    private static Rect limit() {
        return sLimit != null ? sLimit : DECOR;
    }

    public static int getBoundaryTopInWindow() {
        return limit().top + MARGIN.top;
    }

    public static int getBoundaryBottomInWindow() {
        return limit().bottom - MARGIN.bottom;
    }

    public static int getBoundaryLeftInWindow() {
        return limit().left + MARGIN.left;
    }

    public static int getBoundaryRightInWindow() {
        return limit().right - MARGIN.right;
    }

    public static int getClickPositionXInWindow() {
        return sClickX;
    }

    public static int getClickPositionYInWindow() {
        return sClickY;
    }

    public static int[] getWindowLocationOnScreen() {
        return WINDOW_ON_SCREEN;
    }

    public static boolean ifSetOffset() {
        return sOffsetSet;
    }

    /**
     * Centred on the click x within the boundaries; below the anchor (or click point) when it
     * fits, else above when that fits, else on the roomier side (above first when preferAbove),
     * kept inside the boundaries.
     */
    public static Point calculatePosition(Context context, int width, int height, boolean preferAbove) {
        int x = Math.max(getBoundaryLeftInWindow(), Math.min(sClickX - width / 2, getBoundaryRightInWindow() - width));
        int below = sOffsetSet ? sClickY : ANCHOR.bottom;
        int above = sOffsetSet ? sClickY : ANCHOR.top;
        int roomBelow = getBoundaryBottomInWindow() - below;
        int roomAbove = above - getBoundaryTopInWindow();
        int first = preferAbove ? roomAbove : roomBelow;
        int second = preferAbove ? roomBelow : roomAbove;
        boolean useFirst = first >= height || (second < height && first >= second);
        int y = useFirst != preferAbove ? below : above - height;
        y = Math.max(getBoundaryTopInWindow(), Math.min(y, getBoundaryBottomInWindow() - height));
        return new Point(x, y);
    }
}
